/*
 * View binding for the about-us layout: inflate builds the view tree from
 * R.layout.activity_aboutus and passes it to bind. Bind looks up six required child views by id
 * and wraps them, with the RelativeLayout root, in an immutable holder. Callers use getRoot as the
 * content view and the public fields to reach the children. If any view is absent, bind throws
 * rather than returning a partial binding.
 */
package com.valnora.geography.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnora.geography.R;

public final class ActivityAboutusBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView auAppNameTv;

  @NonNull
  public final TextView auEmailTv;

  @NonNull
  public final ImageView auLogoIv;

  @NonNull
  public final TextView auTv;

  @NonNull
  public final TextView auVersionTv;

  @NonNull
  public final TextView privatePolicyTv;

  private ActivityAboutusBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView auAppNameTv, @NonNull TextView auEmailTv, @NonNull ImageView auLogoIv,
      @NonNull TextView auTv, @NonNull TextView auVersionTv, @NonNull TextView privatePolicyTv) {
    this.rootView = rootView;
    this.auAppNameTv = auAppNameTv;
    this.auEmailTv = auEmailTv;
    this.auLogoIv = auLogoIv;
    this.auTv = auTv;
    this.auVersionTv = auVersionTv;
    this.privatePolicyTv = privatePolicyTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutusBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attachment, so the inflated root gets no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This always passes false to the inflater and attaches by hand afterwards, so the parent only
    // supplies layout params. Passing attachToParent as true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_aboutus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutusBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each lookup stores its id first, so a break leaves id naming the first
    // missing view in the order below. Control then falls to the throw after the block.
    missingId: {
      id = R.id.au_app_name_tv;
      TextView auAppNameTv = ViewBindings.findChildViewById(rootView, id);
      if (auAppNameTv == null) {
        break missingId;
      }

      id = R.id.au_email_tv;
      TextView auEmailTv = ViewBindings.findChildViewById(rootView, id);
      if (auEmailTv == null) {
        break missingId;
      }

      id = R.id.au_logo_iv;
      ImageView auLogoIv = ViewBindings.findChildViewById(rootView, id);
      if (auLogoIv == null) {
        break missingId;
      }

      id = R.id.au_tv;
      TextView auTv = ViewBindings.findChildViewById(rootView, id);
      if (auTv == null) {
        break missingId;
      }

      id = R.id.au_version_tv;
      TextView auVersionTv = ViewBindings.findChildViewById(rootView, id);
      if (auVersionTv == null) {
        break missingId;
      }

      id = R.id.private_policy_tv;
      TextView privatePolicyTv = ViewBindings.findChildViewById(rootView, id);
      if (privatePolicyTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a RelativeLayout.
      return new ActivityAboutusBinding((RelativeLayout) rootView, auAppNameTv, auEmailTv,
          auLogoIv, auTv, auVersionTv, privatePolicyTv);
    }
    // Reached only through a break; getResourceName turns the stored id into readable text for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
