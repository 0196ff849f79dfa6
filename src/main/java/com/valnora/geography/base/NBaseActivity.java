/*
 * Fixes the start-up order for its subclasses: onCreate calls setContentView(Bundle) to set the
 * layout, then initView, which may rely on the views being present. onResume and onPause report
 * each screen to MobclickAgent.
 */
package com.valnora.geography.base;

import android.app.Activity;
import android.os.Bundle;

import com.umeng.analytics.MobclickAgent;

/**
 * 基类: onCreate sets the subclass's layout, then lets it find its views.
 */
public abstract class NBaseActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(savedInstanceState);
        initView();
    }

    protected abstract void setContentView(Bundle savedInstanceState);

    protected abstract void initView();

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
