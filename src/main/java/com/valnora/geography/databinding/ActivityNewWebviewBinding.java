/*
 * Gives typed access to the views of the activity_new_webview layout, including a nested title
 * section wrapped in its own binding class. inflate builds the tree and passes its root to bind.
 * bind looks up nine children by ID in a fixed order and, on the first one that is absent, throws
 * an exception naming it. The root is held twice: as the private rootView returned by getRoot and
 * as the public relativeLay field.
 */
package com.valnora.geography.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnora.geography.R;

public final class ActivityNewWebviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llParentLay;

  @NonNull
  public final TextView oneCutOff;

  @NonNull
  public final Button operateCancel;

  @NonNull
  public final Button operateGoback;

  @NonNull
  public final RelativeLayout operateLay;

  @NonNull
  public final Button operateRefresh;

  @NonNull
  public final Button operateSystemweb;

  /**
   * Same object as the root returned by getRoot, because bind assigns the root view itself here.
   */
  @NonNull
  public final RelativeLayout relativeLay;

  /**
   * A nested binding for the title section, built by ActivityWebTitleBinding.bind from the view
   * found under title_lay, not a plain view reference.
   */
  @NonNull
  public final ActivityWebTitleBinding titleLay;

  @NonNull
  public final TextView twoCutOff;

  /**
   * Parameter order must match the call in bind position by position; four arguments are Buttons,
   * so a swap would still compile and bind the wrong view.
   */
  private ActivityNewWebviewBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llParentLay, @NonNull TextView oneCutOff,
      @NonNull Button operateCancel, @NonNull Button operateGoback,
      @NonNull RelativeLayout operateLay, @NonNull Button operateRefresh,
      @NonNull Button operateSystemweb, @NonNull RelativeLayout relativeLay,
      @NonNull ActivityWebTitleBinding titleLay, @NonNull TextView twoCutOff) {
    this.rootView = rootView;
    this.llParentLay = llParentLay;
    this.oneCutOff = oneCutOff;
    this.operateCancel = operateCancel;
    this.operateGoback = operateGoback;
    this.operateLay = operateLay;
    this.operateRefresh = operateRefresh;
    this.operateSystemweb = operateSystemweb;
    this.relativeLay = relativeLay;
    this.titleLay = titleLay;
    this.twoCutOff = twoCutOff;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching. Passing parent still lets the inflater build
    // layout parameters for it, and attaching is done by hand so the returned root is the layout's
    // own root.
    View root = inflater.inflate(R.layout.activity_new_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewWebviewBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block, skips the return and falls through to the
    // exception code, with id still holding the ID that failed.
    missingId: {
      id = R.id.ll_parent_lay;
      LinearLayout llParentLay = ViewBindings.findChildViewById(rootView, id);
      if (llParentLay == null) {
        break missingId;
      }

      id = R.id.one_cut_off;
      TextView oneCutOff = ViewBindings.findChildViewById(rootView, id);
      if (oneCutOff == null) {
        break missingId;
      }

      id = R.id.operate_cancel;
      Button operateCancel = ViewBindings.findChildViewById(rootView, id);
      if (operateCancel == null) {
        break missingId;
      }

      id = R.id.operate_goback;
      Button operateGoback = ViewBindings.findChildViewById(rootView, id);
      if (operateGoback == null) {
        break missingId;
      }

      id = R.id.operate_lay;
      RelativeLayout operateLay = ViewBindings.findChildViewById(rootView, id);
      if (operateLay == null) {
        break missingId;
      }

      id = R.id.operate_refresh;
      Button operateRefresh = ViewBindings.findChildViewById(rootView, id);
      if (operateRefresh == null) {
        break missingId;
      }

      id = R.id.operate_systemweb;
      Button operateSystemweb = ViewBindings.findChildViewById(rootView, id);
      if (operateSystemweb == null) {
        break missingId;
      }

      // The root view itself is used, so no lookup is needed and this step cannot fail; id keeps
      // its previous value.
      RelativeLayout relativeLay = (RelativeLayout) rootView;

      id = R.id.title_lay;
      // Found as a plain View because it is not stored directly but wrapped in a binding below.
      View titleLay = ViewBindings.findChildViewById(rootView, id);
      if (titleLay == null) {
        break missingId;
      }
      // An exception thrown while binding the title section's own children comes from this call,
      // not from this method's missing-ID path.
      ActivityWebTitleBinding binding_titleLay = ActivityWebTitleBinding.bind(titleLay);

      id = R.id.two_cut_off;
      TextView twoCutOff = ViewBindings.findChildViewById(rootView, id);
      if (twoCutOff == null) {
        break missingId;
      }

      // The root is cast, so bind expects a RelativeLayout root and throws ClassCastException for
      // any other type.
      return new ActivityNewWebviewBinding((RelativeLayout) rootView, llParentLay, oneCutOff,
          operateCancel, operateGoback, operateLay, operateRefresh, operateSystemweb, relativeLay,
          binding_titleLay, twoCutOff);
    }
    // Example: if every lookup through title_lay succeeds but two_cut_off is absent, id holds
    // R.id.two_cut_off and its full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
