/*
 * Hosts a web page in an activity and gives subclasses fixed hook points. onCreate builds the
 * layout and an AgentWeb-managed WebView, then calls the hooks and starts loading the URL the
 * subclass supplies.
 */
package com.valnora.geography.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.just.agentweb.AgentWeb;
import com.valnora.geography.databinding.ActivityNewWebviewBinding;

/**
 * Base of the web page screens: inflates activity_new_webview, puts an AgentWeb WebView into
 * llParentLay, shows the page title in the title bar, then runs setWebSetting(), initView() and
 * loads getUrl(). The WebView follows the activity's pause, resume and destroy.
 */
public abstract class BaseWebViewActivity extends Activity {

    protected ActivityNewWebviewBinding viewBinding;
    protected AgentWeb mAgentWeb;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewBinding = ActivityNewWebviewBinding.inflate(getLayoutInflater());
        setContentView(viewBinding.getRoot());

        // The WebView fills llParentLay, and the chrome client only copies each received page
        // title into the title bar.
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(viewBinding.llParentLay, new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                .setWebChromeClient(new WebChromeClient() {
                    @Override
                    public void onReceivedTitle(WebView view, String title) {
                        super.onReceivedTitle(view, title);
                        viewBinding.titleLay.titleTv.setText(title);//显示网页标题
                    }
                })
                .createAgentWeb();

        // Settings must be in place before the first load, and initView runs before loadUrl so
        // that subclass views exist when the page starts.
        setWebSetting();
        initView();
        // getUrl() is called after initView, so a subclass may build the URL from state set up
        // there.
        mAgentWeb.getUrlLoader().loadUrl(getUrl());
    }

    /** 子类在此设置 WebSettings（mAgentWeb 已建好） */
    public void setWebSetting() {
    }

    /** 子类在此初始化界面，之后才开始加载 getUrl() */
    protected void initView() {
    }

    /** 要加载的网址 */
    public abstract String getUrl();

    @Override
    protected void onPause() {
        // Forwards the activity's lifecycle to the WebView; mAgentWeb is built in onCreate, so it
        // exists whenever these run.
        mAgentWeb.getWebLifeCycle().onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        mAgentWeb.getWebLifeCycle().onResume();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed before the activity, and mAgentWeb must not be used after this.
        mAgentWeb.getWebLifeCycle().onDestroy();
        super.onDestroy();
    }
}
