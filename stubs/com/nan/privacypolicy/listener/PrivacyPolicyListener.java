/** Stand-in for the privacy-policy library's listener (not served): the user's choice in the dialog. */
package com.nan.privacypolicy.listener;

public interface PrivacyPolicyListener {
    void onPolicyAgree();

    void onPolicyDisagree();
}
