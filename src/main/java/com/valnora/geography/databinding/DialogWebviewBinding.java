/*
 * Gives typed access to the dialog_webview layout's two buttons, its title text view and the
 * LinearLayout held as llParentLay. inflate builds the view tree and passes its root to bind,
 * which looks up the four children by id in a fixed order. It returns a holder only if all four
 * are present; otherwise it throws, naming the first id not found. getRoot returns the
 * LinearLayout the lookups started from.
 */
package com.valnora.geography.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnora.geography.R;

public final class DialogWebviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAffirm;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final LinearLayout llParentLay;

  @NonNull
  public final TextView tvAlertTitle;

  private DialogWebviewBinding(@NonNull LinearLayout rootView, @NonNull Button btnAffirm,
      @NonNull Button btnCancel, @NonNull LinearLayout llParentLay,
      @NonNull TextView tvAlertTitle) {
    this.rootView = rootView;
    this.btnAffirm = btnAffirm;
    this.btnCancel = btnCancel;
    this.llParentLay = llParentLay;
    this.tvAlertTitle = tvAlertTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params for the root. Attaching is done by hand so the returned
    // view is the root itself, and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWebviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is set before each lookup, so a break leaves it naming the missing view; if ll_parent_lay
    // is absent, tv_alert_title is never searched.
    missingId: {
      id = R.id.btn_affirm;
      Button btnAffirm = ViewBindings.findChildViewById(rootView, id);
      if (btnAffirm == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.ll_parent_lay;
      LinearLayout llParentLay = ViewBindings.findChildViewById(rootView, id);
      if (llParentLay == null) {
        break missingId;
      }

      id = R.id.tv_alert_title;
      TextView tvAlertTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAlertTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new DialogWebviewBinding((LinearLayout) rootView, btnAffirm, btnCancel, llParentLay,
          tvAlertTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
