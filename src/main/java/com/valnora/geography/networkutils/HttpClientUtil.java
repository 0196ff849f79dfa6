/*
 * Configures the shared EasyHttp client once per process through a lazily created singleton. init
 * must run before requests are made, because it sets the base URL, 60-second timeouts and the
 * CustomSignInterceptor that every request passes through.
 */
package com.valnora.geography.networkutils;

import android.app.Application;
import android.text.TextUtils;

import com.valnora.geography.networkutils.interceptor.CustomSignInterceptor;
import com.zhouyou.http.EasyHttp;

public class HttpClientUtil {

    private volatile static HttpClientUtil singleton;


    /**
     * Double-checked locking: the volatile field lets later calls skip the lock once the instance
     * exists.
     */
    public static HttpClientUtil getInstance() {
        if (singleton == null) {
            synchronized (HttpClientUtil.class) {
                if (singleton == null) {
                    singleton = new HttpClientUtil();
                }
            }
        }
        return singleton;
    }

    public void init(Application application, String devHost) {
        EasyHttp.init(application);//默认初始化,必须

        final String baseUrl = devHost + ApiUtils.DEFAULT;

        EasyHttp.getInstance()
                .debug("RxEasyHttp", true)
                .setReadTimeOut(60 * 1000)//全局的读取超时时间
                .setWriteTimeOut(60 * 1000)//全局的写入超时时间
                .setConnectTimeout(60 * 1000)//全局的连接超时时间
                .setRetryCount(0)//默认网络不好自动重试0次
                .setRetryDelay(500)//每次延时500ms重试
                .setRetryIncreaseDelay(500)//每次延时叠加500ms
                .setBaseUrl(baseUrl)
                .addInterceptor(new CustomSignInterceptor());//参数添加
    }

    /**
     * 设置 BaseUrl
     *
     * @param baseUrl
     */
    public void resetBaseUrl(String baseUrl) {
        // A null or empty URL leaves the current base URL in place.
        if (!TextUtils.isEmpty(baseUrl)) EasyHttp.getInstance().setBaseUrl(baseUrl);
    }
}
