/*
 * Exposes the app's custom permission name as a string constant.
 */
package com.valnora.geography;

public final class Manifest {
    public static final class permission {
        public static final String MIPUSH_RECEIVE = "com.valnora.geography.permission.MIPUSH_RECEIVE";
    }
}
