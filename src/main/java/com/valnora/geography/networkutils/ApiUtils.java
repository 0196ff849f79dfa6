/*
 * Holds the API path suffix that HttpClientUtil appends to the host; UrlType has source retention
 * only.
 */
package com.valnora.geography.networkutils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ApiUtils {

    public static final String DEFAULT = "/api/";
    @Retention(RetentionPolicy.SOURCE)
    public @interface UrlType {}
}
