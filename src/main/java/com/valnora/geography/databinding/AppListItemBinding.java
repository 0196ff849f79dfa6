/*
 * Binds layout app_list_item to a button, an ImageView and two TextViews under a RelativeLayout
 * root. inflate with a parent and attachToParent false returns an unattached view built with that
 * parent's layout params, and bind also accepts a view that is already inflated. A missing child
 * ends binding with an exception that names its id.
 */
package com.valnora.geography.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnora.geography.R;

public final class AppListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button appDownload;

  @NonNull
  public final ImageView appImage;

  @NonNull
  public final TextView appInfo;

  @NonNull
  public final TextView appName;

  private AppListItemBinding(@NonNull RelativeLayout rootView, @NonNull Button appDownload,
      @NonNull ImageView appImage, @NonNull TextView appInfo, @NonNull TextView appName) {
    this.rootView = rootView;
    this.appDownload = appDownload;
    this.appImage = appImage;
    this.appInfo = appInfo;
    this.appName = appName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the parent's type turn the XML layout_ attributes into
    // layout params while the caller decides when to add the view.
    View root = inflater.inflate(R.layout.app_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails on the first absent child in the order app_download, app_image, app_info, app_name; with
   * app_info gone, the message names app_info and app_name is never searched.
   */
  @NonNull
  public static AppListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.app_download;
      Button appDownload = ViewBindings.findChildViewById(rootView, id);
      if (appDownload == null) {
        break missingId;
      }

      id = R.id.app_image;
      ImageView appImage = ViewBindings.findChildViewById(rootView, id);
      if (appImage == null) {
        break missingId;
      }

      id = R.id.app_info;
      TextView appInfo = ViewBindings.findChildViewById(rootView, id);
      if (appInfo == null) {
        break missingId;
      }

      id = R.id.app_name;
      TextView appName = ViewBindings.findChildViewById(rootView, id);
      if (appName == null) {
        break missingId;
      }

      // The cast assumes app_list_item has a RelativeLayout root; any other root raises
      // ClassCastException rather than the missing-view exception.
      return new AppListItemBinding((RelativeLayout) rootView, appDownload, appImage, appInfo,
          appName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
