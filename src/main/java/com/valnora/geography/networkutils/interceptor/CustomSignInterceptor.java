/*
 * Passes requests through: both hooks return their input unchanged, so requests keep their
 * existing parameters.
 */
package com.valnora.geography.networkutils.interceptor;

import java.util.TreeMap;

public class CustomSignInterceptor extends BaseCustomDynamicInterceptor<CustomSignInterceptor> {

    @Override
    public TreeMap<String, String> dynamic(TreeMap<String, String> params) {
        return params;
    }

    @Override
    public String dynamicJson(String oldParamsJson) {
        return oldParamsJson;
    }
}
