/*
 * Builds a new Apache HttpClient on every call. The client gets the given connect and read
 * timeouts and a pooled connection manager that knows only the http scheme. Each returned client
 * owns its own connection pool.
 */
package com.valnora.geography.util;

import org.apache.http.client.HttpClient;
import org.apache.http.client.config.RequestConfig;
import org.apache.http.config.RegistryBuilder;
import org.apache.http.conn.socket.ConnectionSocketFactory;
import org.apache.http.conn.socket.PlainConnectionSocketFactory;
import org.apache.http.impl.client.HttpClientBuilder;
import org.apache.http.impl.conn.PoolingHttpClientConnectionManager;

/**
 * 网络请求客户端: connTimeout 连接超时, soTimeout 读取超时 (毫秒), 走 JVM 代理设置 (http.proxyHost/http.proxyPort).
 * Plain http only: the app's urls are all http, and the Android jar's own org.apache.http.conn.ssl
 * classes break httpclient's SSLConnectionSocketFactory, so the default https registry is not built.
 */
public class MyHttpClient {

    public static HttpClient getHttpClient(int connTimeout, int soTimeout) {
        // Times are in milliseconds; in HttpClient a value of 0 means no time limit.
        RequestConfig config = RequestConfig.custom()
                .setConnectTimeout(connTimeout)
                .setSocketTimeout(soTimeout)
                .build();
        // Only http is registered, so a request to an https URL fails because no socket factory
        // exists for that scheme.
        PoolingHttpClientConnectionManager manager = new PoolingHttpClientConnectionManager(
                RegistryBuilder.<ConnectionSocketFactory>create()
                        .register("http", PlainConnectionSocketFactory.getSocketFactory())
                        .build());
        return HttpClientBuilder.create()
                .useSystemProperties()
                .setConnectionManager(manager)
                .setDefaultRequestConfig(config)
                .build();
    }
}
