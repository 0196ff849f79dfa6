/**
 * Stand-in for the privacy-policy library's dialog (not served): a framework AlertDialog with the
 * policy link (tapping it opens it with ACTION_VIEW), agree / disagree, not cancelable.
 */
package com.nan.privacypolicy;

import android.app.Activity;
import android.app.AlertDialog;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.widget.TextView;

import com.nan.privacypolicy.listener.DefaultPrivacyPolicyListener;
import com.nan.privacypolicy.listener.PrivacyPolicyListener;

public final class PrivacyPolicyDialog {
    private PrivacyPolicyDialog() {
    }

    public static class Builder {
        private final Activity activity;
        private boolean askAgain;
        private String policyUrl;
        private PrivacyPolicyListener listener;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setAskAgainEnable(boolean askAgain) {
            this.askAgain = askAgain;
            return this;
        }

        public Builder setPolicyUrl(String policyUrl) {
            this.policyUrl = policyUrl;
            return this;
        }

        public Builder setListener(PrivacyPolicyListener listener) {
            this.listener = listener;
            return this;
        }

        public AlertDialog show() {
            String text = "请阅读并同意隐私政策后继续使用：";
            SpannableString message = new SpannableString(text + (policyUrl == null ? "" : policyUrl));
            if (policyUrl != null) {
                message.setSpan(new URLSpan(policyUrl), text.length(), message.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            final AlertDialog dialog = new AlertDialog.Builder(activity)
                    .setTitle("隐私政策")
                    .setMessage(message)
                    .setCancelable(false)
                    .setPositiveButton("同意", (d, which) -> {
                        if (listener != null) listener.onPolicyAgree();
                    })
                    .setNegativeButton("不同意", (d, which) -> {
                        if (listener != null) listener.onPolicyDisagree();
                    })
                    .create();
            dialog.setCanceledOnTouchOutside(false);
            if (listener instanceof DefaultPrivacyPolicyListener) {
                // Asked again once the click has dismissed the dialog.
                ((DefaultPrivacyPolicyListener) listener).setAskAgain(askAgain ? () -> dialog.setOnDismissListener(d -> {
                    dialog.setOnDismissListener(null);
                    if (!activity.isFinishing()) dialog.show();
                }) : null);
            }
            dialog.show();
            TextView messageView = dialog.findViewById(android.R.id.message);
            if (messageView != null) messageView.setMovementMethod(LinkMovementMethod.getInstance());
            return dialog;
        }
    }
}
