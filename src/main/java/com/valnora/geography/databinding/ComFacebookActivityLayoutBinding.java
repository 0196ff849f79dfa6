/*
 * Wraps the com_facebook_activity_layout view tree, whose only named view is its FrameLayout root.
 * inflate builds the tree, and bind wraps it without any child lookup, so the root and
 * comFacebookFragmentContainer refer to the same object.
 */
package com.valnora.geography.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valnora.geography.R;

public final class ComFacebookActivityLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout comFacebookFragmentContainer;

  private ComFacebookActivityLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout comFacebookFragmentContainer) {
    this.rootView = rootView;
    this.comFacebookFragmentContainer = comFacebookFragmentContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComFacebookActivityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComFacebookActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params for the root. Attaching happens below, so inflate returns
    // the new root; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.com_facebook_activity_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComFacebookActivityLayoutBinding bind(@NonNull View rootView) {
    // No child is searched here, so this check alone stops a null root before the casts below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The container is the root itself, which therefore must be a FrameLayout.
    FrameLayout comFacebookFragmentContainer = (FrameLayout) rootView;

    return new ComFacebookActivityLayoutBinding((FrameLayout) rootView,
        comFacebookFragmentContainer);
  }
}
