/*
 * Gives typed access to the views of the item_pager_image layout: two ImageViewTouch views, a
 * progress bar and the RelativeLayout root. inflate builds the view tree and passes its root to
 * bind, which looks up the three children by id in a fixed order. It then uses the root itself as
 * viewpagerItemLay. A missing child stops the search and raises a NullPointerException naming its
 * id.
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
import com.valnora.geography.view.ImageViewTouch;

public final class ItemPagerImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageViewTouch defaultImage;

  @NonNull
  public final ImageViewTouch image;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final RelativeLayout viewpagerItemLay;

  private ItemPagerImageBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageViewTouch defaultImage, @NonNull ImageViewTouch image,
      @NonNull ProgressBar loading, @NonNull RelativeLayout viewpagerItemLay) {
    this.rootView = rootView;
    this.defaultImage = defaultImage;
    this.image = image;
    this.loading = loading;
    this.viewpagerItemLay = viewpagerItemLay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPagerImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPagerImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params for the root. Attaching is done by hand so the returned
    // view is the root itself, and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_pager_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPagerImageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is set before each lookup, so on a break it names the missing view; if image is absent,
    // loading is never searched.
    missingId: {
      id = R.id.default_image;
      ImageViewTouch defaultImage = ViewBindings.findChildViewById(rootView, id);
      if (defaultImage == null) {
        break missingId;
      }

      id = R.id.image;
      ImageViewTouch image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      // viewpagerItemLay is the root itself rather than a looked-up child, so it and getRoot
      // return the same object, and the root must be a RelativeLayout.
      RelativeLayout viewpagerItemLay = (RelativeLayout) rootView;

      return new ItemPagerImageBinding((RelativeLayout) rootView, defaultImage, image, loading,
          viewpagerItemLay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
