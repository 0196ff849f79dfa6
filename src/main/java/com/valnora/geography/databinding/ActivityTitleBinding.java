/*
 * Binds layout activity_title to two ImageButtons and a TextView under a RelativeLayout root. Both
 * inflate paths end in bind, and ActivitySetBinding calls the same bind for its included title.
 * smalltitleTv is not searched for: it is the root itself, so smalltitleTv and getRoot return the
 * same object.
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

public final class ActivityTitleBinding implements ViewBinding {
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

  private ActivityTitleBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton mainSetBt,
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
  public static ActivityTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // without a check.
    View root = inflater.inflate(R.layout.activity_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Only three ids are checked, in the order main_set_bt, return_bt, title_tv, and the first one
   * missing is the one named in the exception.
   */
  @NonNull
  public static ActivityTitleBinding bind(@NonNull View rootView) {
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

      // No lookup and no id update happen here: the root is reused by cast, so this field can
      // never be reported as missing, and a root of another type throws ClassCastException.
      RelativeLayout smalltitleTv = (RelativeLayout) rootView;

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // rootView is cast a second time for the private root field, so both casts yield the same
      // instance.
      return new ActivityTitleBinding((RelativeLayout) rootView, mainSetBt, returnBt,
          smalltitleTv, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
