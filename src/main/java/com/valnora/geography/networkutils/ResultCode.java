/*
 * Holds one integer result code constant, 101.
 */
package com.valnora.geography.networkutils;

public class ResultCode {

    /**
     * 微信绑定的账号，未绑定手机号
     */
    public static final int WX_UNBIND_MOBILE = 101;
}
