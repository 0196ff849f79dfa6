/*
 * Gives typed access to the single image view of the splash layout. inflate builds the view tree
 * and passes its root to bind. bind looks up splashimg among the root's children and wraps the
 * root and the image together, or throws, naming the id, if it is absent.
 */
package com.valnora.geography.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnora.geography.R;

public final class SplashBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView splashimg;

  private SplashBinding(@NonNull LinearLayout rootView, @NonNull ImageView splashimg) {
    this.rootView = rootView;
    this.splashimg = splashimg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent only supplies layout params for the root. Attaching is done by hand so the returned
    // view is the root itself, and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplashBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.splashimg;
      ImageView splashimg = ViewBindings.findChildViewById(rootView, id);
      if (splashimg == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new SplashBinding((LinearLayout) rootView, splashimg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
