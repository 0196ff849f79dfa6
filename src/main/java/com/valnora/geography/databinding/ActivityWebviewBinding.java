/*
 * Binds layout activity_webview to typed fields for a WebView, four buttons, two TextViews, two
 * RelativeLayouts and an included title bar bound as ActivityWebTitleBinding. Inflation delegates
 * to bind, which looks up each child in a fixed order, binds the nested title before the last
 * lookup, and only then constructs the object. relativeLay is the root itself, so it and getRoot
 * refer to one view.
 */
package com.valnora.geography.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnora.geography.R;

public final class ActivityWebviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final WebView adWebview;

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

  @NonNull
  public final RelativeLayout relativeLay;

  /**
   * A nested binding whose getRoot is the view found under R.id.title_lay; its own fields reach
   * that layout's buttons and title text.
   */
  @NonNull
  public final ActivityWebTitleBinding titleLay;

  @NonNull
  public final TextView twoCutOff;

  /**
   * Private and check-free: bind guarantees every argument is non-null before calling it.
   */
  private ActivityWebviewBinding(@NonNull RelativeLayout rootView, @NonNull WebView adWebview,
      @NonNull TextView oneCutOff, @NonNull Button operateCancel, @NonNull Button operateGoback,
      @NonNull RelativeLayout operateLay, @NonNull Button operateRefresh,
      @NonNull Button operateSystemweb, @NonNull RelativeLayout relativeLay,
      @NonNull ActivityWebTitleBinding titleLay, @NonNull TextView twoCutOff) {
    this.rootView = rootView;
    this.adWebview = adWebview;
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
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, because parent.addView is called
   * unconditionally in that branch.
   */
  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebviewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Example: a missing operate_refresh leaves id equal to R.id.operate_refresh at the break, so
    // operate_systemweb, title_lay and two_cut_off are never looked up and the message names
    // operate_refresh.
    missingId: {
      id = R.id.ad_webview;
      WebView adWebview = ViewBindings.findChildViewById(rootView, id);
      if (adWebview == null) {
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

      // The root is taken by cast rather than by id, so relativeLay is the same object as rootView
      // and this step records no id.
      RelativeLayout relativeLay = (RelativeLayout) rootView;

      id = R.id.title_lay;
      // Fetched as a plain View because only its presence matters here; the include's inner views
      // are checked by ActivityWebTitleBinding.bind.
      View titleLay = ViewBindings.findChildViewById(rootView, id);
      if (titleLay == null) {
        break missingId;
      }
      // A view missing inside the title layout surfaces from this call as its own
      // NullPointerException, before two_cut_off is checked.
      ActivityWebTitleBinding binding_titleLay = ActivityWebTitleBinding.bind(titleLay);

      id = R.id.two_cut_off;
      TextView twoCutOff = ViewBindings.findChildViewById(rootView, id);
      if (twoCutOff == null) {
        break missingId;
      }

      return new ActivityWebviewBinding((RelativeLayout) rootView, adWebview, oneCutOff,
          operateCancel, operateGoback, operateLay, operateRefresh, operateSystemweb, relativeLay,
          binding_titleLay, twoCutOff);
    }
    // Reached only through a break, with id holding the first identifier whose lookup returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
