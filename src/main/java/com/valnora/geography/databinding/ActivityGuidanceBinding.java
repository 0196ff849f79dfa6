/*
 * View binding for the guidance layout, whose FrameLayout root holds a single required androidx
 * ViewPager. With only one view to find, bind skips the labeled-block pattern and checks it
 * directly. It throws NullPointerException naming guid_vp when that view is absent.
 */
package com.valnora.geography.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.valnora.geography.R;

public final class ActivityGuidanceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ViewPager guidVp;

  private ActivityGuidanceBinding(@NonNull FrameLayout rootView, @NonNull ViewPager guidVp) {
    this.rootView = rootView;
    this.guidVp = guidVp;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuidanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuidanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; if attachToParent is true, the root is then added to parent by
    // hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_guidance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuidanceBinding bind(@NonNull View rootView) {
    ViewPager guidVp = ViewBindings.findChildViewById(rootView, R.id.guid_vp);
    if (guidVp == null) {
      String missingId = rootView.getResources().getResourceName(R.id.guid_vp);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a FrameLayout, or this cast throws ClassCastException.
    return new ActivityGuidanceBinding((FrameLayout) rootView, guidVp);
  }
}
