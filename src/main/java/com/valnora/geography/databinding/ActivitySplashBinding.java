/*
 * Binds layout activity_splash to four typed fields: a skip button, a FrameLayout and two
 * ImageViews under a RelativeLayout root. Both inflate paths delegate to bind, which looks up each
 * child in turn and fails with the first missing id.
 */
package com.valnora.geography.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnora.geography.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSkip;

  @NonNull
  public final FrameLayout flAdLay;

  @NonNull
  public final ImageView splashAdImg;

  @NonNull
  public final ImageView splashLogoImg;

  /**
   * Private, so bind is the only way to create an instance, and it runs only after all four views
   * are found.
   */
  private ActivitySplashBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSkip,
      @NonNull FrameLayout flAdLay, @NonNull ImageView splashAdImg,
      @NonNull ImageView splashLogoImg) {
    this.rootView = rootView;
    this.btnSkip = btnSkip;
    this.flAdLay = flAdLay;
    this.splashAdImg = splashAdImg;
    this.splashLogoImg = splashLogoImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation itself never attaches the view, so the addView below is the only attach step; with
   * attachToParent true, parent must not be null.
   */
  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Example: if splash_ad_img is absent, btn_skip and fl_ad_lay are found first, the break fires
    // with id equal to R.id.splash_ad_img, and splash_logo_img is never searched.
    missingId: {
      id = R.id.btn_skip;
      Button btnSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnSkip == null) {
        break missingId;
      }

      id = R.id.fl_ad_lay;
      FrameLayout flAdLay = ViewBindings.findChildViewById(rootView, id);
      if (flAdLay == null) {
        break missingId;
      }

      id = R.id.splash_ad_img;
      ImageView splashAdImg = ViewBindings.findChildViewById(rootView, id);
      if (splashAdImg == null) {
        break missingId;
      }

      id = R.id.splash_logo_img;
      ImageView splashLogoImg = ViewBindings.findChildViewById(rootView, id);
      if (splashLogoImg == null) {
        break missingId;
      }

      // The cast assumes activity_splash has a RelativeLayout root; otherwise a ClassCastException
      // escapes instead of the named missing-view exception.
      return new ActivitySplashBinding((RelativeLayout) rootView, btnSkip, flAdLay, splashAdImg,
          splashLogoImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
