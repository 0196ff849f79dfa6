/**
 * Stand-in for AgentWeb (not served): a real android.webkit.WebView placed in a parent view,
 * with its url loader, settings, back navigation and lifecycle.
 */
package com.just.agentweb;

import android.app.Activity;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class AgentWeb {
    private final WebView webView;
    private final UrlLoader urlLoader;
    private final AgentWebSettings settings;
    private final WebLifeCycle lifeCycle;

    private AgentWeb(WebView webView) {
        this.webView = webView;
        urlLoader = new UrlLoader(webView);
        settings = new AgentWebSettings(webView);
        lifeCycle = new WebLifeCycle(webView);
    }

    public static AgentBuilder with(Activity activity) {
        return new AgentBuilder(activity);
    }

    public UrlLoader getUrlLoader() {
        return urlLoader;
    }

    public AgentWebSettings getAgentWebSettings() {
        return settings;
    }

    public WebLifeCycle getWebLifeCycle() {
        return lifeCycle;
    }

    /** 能后退时在 WebView 历史中后退并返回 true */
    public boolean back() {
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    public static final class AgentBuilder {
        private final Activity activity;
        private ViewGroup parent;
        private ViewGroup.LayoutParams layoutParams;
        private WebChromeClient webChromeClient;

        AgentBuilder(Activity activity) {
            this.activity = activity;
        }

        public AgentBuilder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            this.parent = parent;
            this.layoutParams = layoutParams;
            return this;
        }

        public AgentBuilder setWebChromeClient(WebChromeClient webChromeClient) {
            this.webChromeClient = webChromeClient;
            return this;
        }

        /** 建好 WebView 并放进 parent；页面内的链接在本 WebView 中打开 */
        public AgentWeb createAgentWeb() {
            // The WebView is built at once and the AgentWeb itself is returned, with no page
            // loaded. AgentWeb's own createAgentWeb returns a PreAgentWeb, which is readied and
            // given its first url through ready().go(url).
            WebView webView = new WebView(activity);
            webView.setWebViewClient(new WebViewClient());
            if (webChromeClient != null) webView.setWebChromeClient(webChromeClient);
            parent.addView(webView, layoutParams);
            return new AgentWeb(webView);
        }
    }

    public static final class UrlLoader {
        private final WebView webView;

        UrlLoader(WebView webView) {
            this.webView = webView;
        }

        public void loadUrl(String url) {
            webView.loadUrl(url);
        }

        public void stopLoading() {
            webView.stopLoading();
        }

        public void reload() {
            webView.reload();
        }
    }

    public static final class AgentWebSettings {
        private final WebView webView;

        AgentWebSettings(WebView webView) {
            this.webView = webView;
        }

        public WebSettings getWebSettings() {
            return webView.getSettings();
        }
    }

    public static final class WebLifeCycle {
        private final WebView webView;

        WebLifeCycle(WebView webView) {
            this.webView = webView;
        }

        public void onPause() {
            webView.onPause();
        }

        public void onResume() {
            webView.onResume();
        }

        /** 停止加载、移出父布局并销毁 WebView */
        public void onDestroy() {
            webView.stopLoading();
            ViewGroup parent = (ViewGroup) webView.getParent();
            if (parent != null) parent.removeView(webView);
            webView.destroy();
        }
    }
}
