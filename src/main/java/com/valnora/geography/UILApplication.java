/*
 * Sets up process-wide services when the app starts and holds the pieces that other code reaches
 * through getInstance. onCreate stores the instance, gives HttpClientUtil the base server URL,
 * routes Glide's loading through an OkHttp client wrapped by ProgressManager, and starts
 * statistics only if the privacy policy was accepted. The handler field is the link between
 * MainActivity and SetActivity.
 */
package com.valnora.geography;

import android.app.Application;

import com.bumptech.glide.Glide;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.model.GlideUrl;
import com.valnora.geography.networkutils.HttpClientUtil;
import com.valnora.geography.util.CommentUtils;
import com.valnora.geography.util.ums.UmsHelper;

import java.io.InputStream;

import me.jessyan.progressmanager.ProgressManager;
import okhttp3.OkHttpClient;

public class UILApplication extends Application {
    private static UILApplication instance;
    /**
     * Set by MainActivity while it lives; SetActivity sends the language messages to it.
     */
    private MainActivity.MyHandler handler;

    /**
     * Null until onCreate has run.
     */
    public static UILApplication getInstance() {
        return instance;
    }

    public MainActivity.MyHandler getHandler() {
        return handler;
    }

    public void setHandler(MainActivity.MyHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, so everything started below can already call getInstance.
        instance = this;
        HttpClientUtil.getInstance().init(this, BuildConfig.BASE_SERVER_URL);
        // Glide loads through OkHttp so that ProgressManager sees the download progress.
        OkHttpClient client = ProgressManager.getInstance().with(new OkHttpClient.Builder()).build();
        Glide.get(this).getRegistry().replace(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory(client));
        // 统计只在用户同意隐私政策后开启
        if (CommentUtils.getAgreePrivacyPolicyStatus()) {
            UmsHelper.init(this);
        }
    }
}
