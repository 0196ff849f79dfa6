/*
 * Holds the name of a privacy-policy consent key and two privacy-policy page addresses.
 */
package com.valnora.geography.networkutils;

public class Constants {

    public static final class SpKey {
        public static final String KEY_PRIVACY_POLICY = "isAgree";
    }

    public static final String PRIVACY_POLICY_URL = "http://privacy-a.example/policy/";
    public static final String TW_PRIVACY_POLICY_URL = "http://privacy-b.example/policy/";
}
