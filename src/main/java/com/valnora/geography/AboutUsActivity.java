/*
 * Shows the about screen: NBaseActivity calls setContentView(Bundle) to inflate the binding, then
 * initView, which fills the version line from BuildConfig.VERSION_NAME and makes the
 * privacy-policy text open the policy URL in WebViewActivity.
 */
package com.valnora.geography;

import android.os.Bundle;
import android.view.View;

import com.valnora.geography.base.NBaseActivity;
import com.valnora.geography.databinding.ActivityAboutusBinding;
import com.valnora.geography.util.CommentUtils;

/**
 * 关于我们: name, logo, version, contact and the privacy-policy link.
 */
public class AboutUsActivity extends NBaseActivity implements View.OnClickListener {
    private ActivityAboutusBinding binding;

    @Override
    protected void setContentView(Bundle savedInstanceState) {
        binding = ActivityAboutusBinding.inflate(getLayoutInflater());
        // This calls the platform's setContentView(View) overload, not the Bundle one above, so it
        // does not call itself.
        setContentView(binding.getRoot());
    }

    @Override
    protected void initView() {
        binding.auVersionTv.setText(getString(R.string.au_version_tv, BuildConfig.VERSION_NAME));
        binding.privatePolicyTv.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.private_policy_tv) {
            WebViewActivity.start(this, CommentUtils.getPrivacyPolicyUrl());
        }
    }
}
