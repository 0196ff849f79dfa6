/**
 * Stand-in for RxEasyHttp's HttpUtil (not served): UTF-8 charset and a url built from parameters.
 */
package com.zhouyou.http.utils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Map;

public final class HttpUtil {
    public static final Charset UTF8 = StandardCharsets.UTF_8;

    private HttpUtil() {
    }

    /** url?k1=v1&k2=v2 (值做 URL 编码；url 已有 ? 时用 & 接上) */
    public static String createUrlFromParams(String url, Map<String, String> params) {
        StringBuilder sb = new StringBuilder(url);
        char sep = url.indexOf('?') >= 0 ? '&' : '?';
        try {
            for (Map.Entry<String, String> e : params.entrySet()) {
                sb.append(sep).append(e.getKey()).append('=')
                        .append(URLEncoder.encode(String.valueOf(e.getValue()), UTF8.name()));
                sep = '&';
            }
        } catch (UnsupportedEncodingException ignored) {
        }
        return sb.toString();
    }
}
