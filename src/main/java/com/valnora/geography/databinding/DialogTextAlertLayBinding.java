/*
 * Gives typed access to the two buttons and two text views of the dialog_text_alert_lay layout.
 * inflate builds the view tree and passes its root to bind, which looks up the four children by id
 * in a fixed order and builds the holder only when each is found. A missing view stops the search
 * and raises a NullPointerException naming its id. The holder's fields are final, and getRoot
 * returns the LinearLayout root.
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

public final class DialogTextAlertLayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAffirm;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final TextView tvAlertMessage;

  @NonNull
  public final TextView tvAlertTitle;

  private DialogTextAlertLayBinding(@NonNull LinearLayout rootView, @NonNull Button btnAffirm,
      @NonNull Button btnCancel, @NonNull TextView tvAlertMessage, @NonNull TextView tvAlertTitle) {
    this.rootView = rootView;
    this.btnAffirm = btnAffirm;
    this.btnCancel = btnCancel;
    this.tvAlertMessage = tvAlertMessage;
    this.tvAlertTitle = tvAlertTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTextAlertLayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTextAlertLayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching is done by hand so the returned view is
    // the layout's own root, and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_text_alert_lay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTextAlertLayBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is assigned before each lookup, so after a break it names the view that was missing; if
    // btn_cancel is absent, the two text views are never searched.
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

      id = R.id.tv_alert_message;
      TextView tvAlertMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvAlertMessage == null) {
        break missingId;
      }

      id = R.id.tv_alert_title;
      TextView tvAlertTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAlertTitle == null) {
        break missingId;
      }

      // The cast requires the layout's top-level view to be a LinearLayout.
      return new DialogTextAlertLayBinding((LinearLayout) rootView, btnAffirm, btnCancel,
          tvAlertMessage, tvAlertTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
