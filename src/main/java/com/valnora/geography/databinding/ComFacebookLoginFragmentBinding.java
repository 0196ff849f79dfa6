/*
 * Gives typed access to the progress bar in the com_facebook_login_fragment layout. inflate builds
 * the view tree from the resource and passes its root to bind. bind searches the root's children
 * for the single required id, then either wraps the root and the bar together or throws, naming
 * the id it did not find.
 */
package com.valnora.geography.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnora.geography.R;

public final class ComFacebookLoginFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar comFacebookLoginActivityProgressBar;

  private ComFacebookLoginFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar comFacebookLoginActivityProgressBar) {
    this.rootView = rootView;
    this.comFacebookLoginActivityProgressBar = comFacebookLoginActivityProgressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComFacebookLoginFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComFacebookLoginFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params, and attaching is done by hand below so the returned view
    // is the layout's root. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.com_facebook_login_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComFacebookLoginFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // With one required view the labeled block has a single exit, and id is already set when the
    // break runs.
    missingId: {
      id = R.id.com_facebook_login_activity_progress_bar;
      ProgressBar comFacebookLoginActivityProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (comFacebookLoginActivityProgressBar == null) {
        break missingId;
      }

      // The top-level view of this layout must be a RelativeLayout for this cast to pass.
      return new ComFacebookLoginFragmentBinding((RelativeLayout) rootView,
          comFacebookLoginActivityProgressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
