/*
 * Shows a URL from the intent extras in an embedded web page, with a fade-in panel to open the
 * page in the system browser, go back, refresh or close the panel. The "type" extra records where
 * the user came from: type 1 is the splash ad, and leaving such a page opens MainActivity. On
 * first run it also opens GuidanceActivity and records "YES" under the same preference key the
 * splash screen writes.
 */
package com.valnora.geography;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.webkit.WebSettings;

import com.valnora.geography.base.BaseWebViewActivity;

public class WebViewActivity extends BaseWebViewActivity implements View.OnClickListener {

    /**
     * 1 when opened from the splash ad, 2 when opened through the two-argument start().
     */
    int type;
    String adurl;

    public static void start(Context activity, String url) {
        start(activity, url, 2);
    }

    /**
     * Both start() overloads and SplashActivity fill the "adurl" and "type" extras that initView
     * and getUrl read.
     */
    public static void start(Context activity, String url, int type) {
        Intent intent = new Intent(activity, WebViewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("adurl", url);
        bundle.putInt("type", type);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;
    boolean Isonestarttext = true;

    AlphaAnimation alphaAnimation1 = null;
    AlphaAnimation alphaAnimation2 = null;

    @Override
    protected void initView() {
        super.initView();

        sharedPreferences = getSharedPreferences("guidancetext", MODE_PRIVATE);//判断是否是首次进入应用程序
        editor = sharedPreferences.edit();
        // A missing key means first run: "NO" is put but not committed, and the "YES" put before
        // the later commit replaces it. After SplashActivity has run the key reads "NO", so the
        // guide is still due; only "YES" suppresses it.
        if (sharedPreferences.getString("IsOneStart", null) == null) {
            editor.putString("IsOneStart", "NO");
            Isonestarttext = false;
        } else {
            if (sharedPreferences.getString("IsOneStart", null).equals("YES")) {
                Isonestarttext = true;
            } else {
                Isonestarttext = false;
            }
        }

        // getExtras() is assumed non-null; every launch path shown attaches a bundle.
        type = getIntent().getExtras().getInt("type");
        viewBinding.titleLay.returnBt.setOnClickListener(this);
        viewBinding.titleLay.mainSetBt.setOnClickListener(this);  //设置工具栏的显示与隐藏
        viewBinding.operateCancel.setOnClickListener(this);
        viewBinding.operateSystemweb.setOnClickListener(this);
        viewBinding.operateGoback.setOnClickListener(this);
        viewBinding.operateRefresh.setOnClickListener(this);

        viewBinding.titleLay.mainSetBt.setVisibility(View.VISIBLE);
    }

    @Override
    public String getUrl() {
        // Also caches the URL in adurl for the open-in-browser action.
        adurl = getIntent().getExtras().getString("adurl");
        return adurl;
    }

    @Override
    public void setWebSetting() {
        super.setWebSetting();
        WebSettings webSettings = mAgentWeb.getAgentWebSettings().getWebSettings();
        //设置自适应屏幕，两者合用
        webSettings.setUseWideViewPort(true); //将图片调整到适合webView的大小
        webSettings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        webSettings.setDomStorageEnabled(true);
        //支持javascript
        webSettings.setJavaScriptEnabled(true);
        //不使用缓存
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // Pages loaded from file URLs get no access to other files or origins.
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setLoadsImagesAutomatically(true);
        //允许window.open打开窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.return_bt:
                mAgentWeb.getUrlLoader().stopLoading();
                // Only the splash-ad route returns to MainActivity; other callers are assumed to
                // still have their screen below this one.
                if (type == 1) {
                    startActivity(new Intent(WebViewActivity.this, MainActivity.class));
                    if (!Isonestarttext) {
                        Intent intent = new Intent();
                        intent.setClass(WebViewActivity.this, GuidanceActivity.class);
                        startActivity(intent);
                        // Committed right after the guide is launched, so it is shown once.
                        editor.putString("IsOneStart", "YES");
                        editor.commit();
                    }
                }
                finish();
                break;
            case R.id.main_set_bt:
                // Opens the panel only when it is GONE; notois() moves it off GONE at once, so
                // repeat taps during the fade-in do nothing.
                if (viewBinding.operateLay.getVisibility() == View.GONE) {
                    notois();
                }
                break;
            case R.id.operate_cancel:
                if (viewBinding.operateLay.getVisibility() == View.VISIBLE) {
                    istono();
                }
                break;
            case R.id.operate_systemweb:
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                Uri content_url = null;
                // The catch covers parsing or startActivity failures, such as no app handling the
                // URI; the panel still closes afterwards.
                try {
                    content_url = Uri.parse(adurl);
                    intent.setData(content_url);
                    startActivity(intent);
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
                if (viewBinding.operateLay.getVisibility() == View.VISIBLE) {
                    istono();
                }
                break;
            case R.id.operate_goback:
                // Steps back in the web history, unlike the Back key, which leaves the page.
                mAgentWeb.back();
                if (viewBinding.operateLay.getVisibility() == View.VISIBLE) {
                    istono();
                }
                break;
            case R.id.operate_refresh:
                mAgentWeb.getUrlLoader().reload();
                if (viewBinding.operateLay.getVisibility() == View.VISIBLE) {
                    istono();
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        mAgentWeb.getUrlLoader().stopLoading();
        if (type == 1) {
            startActivity(new Intent(WebViewActivity.this, MainActivity.class));
            if (!Isonestarttext) {
                Intent intent = new Intent();
                intent.setClass(WebViewActivity.this, GuidanceActivity.class);
                startActivity(intent);
                editor.putString("IsOneStart", "YES");
                editor.commit();
            }
        }
        finish();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops network loading whenever the page leaves the screen.
        mAgentWeb.getUrlLoader().stopLoading();
    }

    /**
     * Fades the panel out over 500 ms and sets it GONE only at the end. Until then it is still
     * VISIBLE, so another tap restarts the fade.
     */
    public void istono() {
        alphaAnimation1 = new AlphaAnimation(1, 0);
        //设置动画执行的时间
        alphaAnimation1.setDuration(500);
        //将动画添加到操作栏上
        viewBinding.operateLay.startAnimation(alphaAnimation1);
        alphaAnimation1.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                viewBinding.operateLay.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    public void notois() {
        // INVISIBLE keeps the panel hidden during the fade-in but no longer GONE, which blocks a
        // second open; VISIBLE is set when the 300 ms fade ends.
        viewBinding.operateLay.setVisibility(View.INVISIBLE);
        alphaAnimation2 = new AlphaAnimation(0, 1);
        //设置动画执行的时间
        alphaAnimation2.setDuration(300);
        //将动画添加到操作栏上
        viewBinding.operateLay.startAnimation(alphaAnimation2);
        alphaAnimation2.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                viewBinding.operateLay.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }
}
