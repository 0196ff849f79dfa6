/*
 * Wraps the umeng_fb_new_reply_alert_dialog layout, whose LinearLayout root is the only view this
 * binding holds. Both inflate overloads build the layout and then call bind, which only checks the
 * root and casts it.
 */
package com.valnora.geography.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valnora.geography.R;

public final class UmengFbNewReplyAlertDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private UmengFbNewReplyAlertDialogBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UmengFbNewReplyAlertDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is built detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UmengFbNewReplyAlertDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for the layout params of the root. Attaching is done by hand below when
    // requested.
    View root = inflater.inflate(R.layout.umeng_fb_new_reply_alert_dialog, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UmengFbNewReplyAlertDialogBinding bind(@NonNull View rootView) {
    // With no child views to look up, the only check is the root itself, which is rejected with a
    // NullPointerException whose message is rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the given root is not a LinearLayout.
    return new UmengFbNewReplyAlertDialogBinding((LinearLayout) rootView);
  }
}
