/**
 * Stand-in for RxEasyHttp's ApiException (not served): a failed request (HTTP status or IO error).
 */
package com.zhouyou.http.exception;

public class ApiException extends Exception {
    public ApiException(String message, Throwable cause) {
        super(message, cause);
    }
}
