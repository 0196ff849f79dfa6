/*
 * Binds layout activity_web_title to a settings button, a return button and a title text under a
 * RelativeLayout root, and it is the binding that ActivityWebviewBinding uses for its included
 * title bar. bind checks the three children in order. The root itself fills smalltitleTv, so that
 * field and getRoot share one view.
 */
package com.valnora.geography.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnora.geography.R;

public final class ActivityWebTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton mainSetBt;

  @NonNull
  public final ImageButton returnBt;

  @NonNull
  public final RelativeLayout smalltitleTv;

  @NonNull
  public final TextView titleTv;

  private ActivityWebTitleBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton mainSetBt,
      @NonNull ImageButton returnBt, @NonNull RelativeLayout smalltitleTv,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.mainSetBt = mainSetBt;
    this.returnBt = returnBt;
    this.smalltitleTv = smalltitleTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params during inflation; attaching happens in the addView step
   * and needs a non-null parent.
   */
  @NonNull
  public static ActivityWebTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_web_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Called directly or through ActivityWebviewBinding with the view found under R.id.title_lay,
   * which therefore must contain all three ids below.
   */
  @NonNull
  public static ActivityWebTitleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.main_set_bt;
      ImageButton mainSetBt = ViewBindings.findChildViewById(rootView, id);
      if (mainSetBt == null) {
        break missingId;
      }

      id = R.id.return_bt;
      ImageButton returnBt = ViewBindings.findChildViewById(rootView, id);
      if (returnBt == null) {
        break missingId;
      }

      // Taken by cast rather than by lookup, because this field names the root view; nothing can
      // be missing at this step, so id stays at R.id.return_bt.
      RelativeLayout smalltitleTv = (RelativeLayout) rootView;

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Reached only after main_set_bt, return_bt and title_tv are all found; a missing title_tv
      // breaks out with id equal to R.id.title_tv.
      return new ActivityWebTitleBinding((RelativeLayout) rootView, mainSetBt, returnBt,
          smalltitleTv, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
