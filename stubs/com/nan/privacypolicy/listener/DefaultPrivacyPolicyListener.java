/**
 * Stand-in for the privacy-policy library's DefaultPrivacyPolicyListener (not served). On
 * disagree the dialog asks again when ask-again is enabled, otherwise the activity finishes.
 */
package com.nan.privacypolicy.listener;

import android.app.Activity;

public abstract class DefaultPrivacyPolicyListener implements PrivacyPolicyListener {
    protected final Activity activity;
    private Runnable askAgain;

    public DefaultPrivacyPolicyListener(Activity activity) {
        this.activity = activity;
    }

    /** Set by PrivacyPolicyDialog.Builder.show(): shows the dialog again; null when ask-again is off. */
    public void setAskAgain(Runnable askAgain) {
        this.askAgain = askAgain;
    }

    @Override
    public void onPolicyDisagree() {
        if (askAgain != null) {
            askAgain.run();
        } else {
            activity.finish();
        }
    }
}
