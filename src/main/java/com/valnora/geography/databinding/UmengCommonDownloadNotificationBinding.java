/*
 * Holds typed references to the views of the umeng_common_download_notification layout: a
 * LinearLayout root with an icon view, a title, a progress bar with its text, two LinearLayout
 * containers and two buttons. Both inflate overloads build the layout and pass it to bind. bind
 * may also be called directly on a view that is already inflated. bind looks up each required id
 * and throws if any is missing, so every instance it returns holds eight non-null views. The
 * fields are final, so the views can be read directly for as long as the view tree is in use.
 */
package com.valnora.geography.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnora.geography.R;

public final class UmengCommonDownloadNotificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView umengCommonIconView;

  @NonNull
  public final LinearLayout umengCommonNotification;

  @NonNull
  public final LinearLayout umengCommonNotificationController;

  @NonNull
  public final ProgressBar umengCommonProgressBar;

  @NonNull
  public final TextView umengCommonProgressText;

  @NonNull
  public final Button umengCommonRichNotificationCancel;

  @NonNull
  public final Button umengCommonRichNotificationContinue;

  @NonNull
  public final TextView umengCommonTitle;

  /**
   * Private so that instances come only from bind, after every lookup has returned a non-null
   * view.
   */
  private UmengCommonDownloadNotificationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView umengCommonIconView, @NonNull LinearLayout umengCommonNotification,
      @NonNull LinearLayout umengCommonNotificationController,
      @NonNull ProgressBar umengCommonProgressBar, @NonNull TextView umengCommonProgressText,
      @NonNull Button umengCommonRichNotificationCancel,
      @NonNull Button umengCommonRichNotificationContinue, @NonNull TextView umengCommonTitle) {
    this.rootView = rootView;
    this.umengCommonIconView = umengCommonIconView;
    this.umengCommonNotification = umengCommonNotification;
    this.umengCommonNotificationController = umengCommonNotificationController;
    this.umengCommonProgressBar = umengCommonProgressBar;
    this.umengCommonProgressText = umengCommonProgressText;
    this.umengCommonRichNotificationCancel = umengCommonRichNotificationCancel;
    this.umengCommonRichNotificationContinue = umengCommonRichNotificationContinue;
    this.umengCommonTitle = umengCommonTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UmengCommonDownloadNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is left detached and no parent is offered for
    // building its layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UmengCommonDownloadNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only so it can build layout params for the root.
    // Attaching is always false here and is done by hand below.
    View root = inflater.inflate(R.layout.umeng_common_download_notification, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UmengCommonDownloadNotificationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step stores its id before searching, so a break carries that id out of the block. For
    // example, if only the progress bar is absent, the first three lookups succeed and id holds
    // umeng_common_progress_bar when control reaches the throw.
    missingId: {
      id = R.id.umeng_common_icon_view;
      // Lookups run in the listed order, and only the first missing view is reported even if
      // several are absent.
      TextView umengCommonIconView = ViewBindings.findChildViewById(rootView, id);
      if (umengCommonIconView == null) {
        break missingId;
      }

      id = R.id.umeng_common_notification;
      LinearLayout umengCommonNotification = ViewBindings.findChildViewById(rootView, id);
      if (umengCommonNotification == null) {
        break missingId;
      }

      id = R.id.umeng_common_notification_controller;
      LinearLayout umengCommonNotificationController = ViewBindings.findChildViewById(rootView, id);
      if (umengCommonNotificationController == null) {
        break missingId;
      }

      id = R.id.umeng_common_progress_bar;
      ProgressBar umengCommonProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (umengCommonProgressBar == null) {
        break missingId;
      }

      id = R.id.umeng_common_progress_text;
      TextView umengCommonProgressText = ViewBindings.findChildViewById(rootView, id);
      if (umengCommonProgressText == null) {
        break missingId;
      }

      id = R.id.umeng_common_rich_notification_cancel;
      Button umengCommonRichNotificationCancel = ViewBindings.findChildViewById(rootView, id);
      if (umengCommonRichNotificationCancel == null) {
        break missingId;
      }

      id = R.id.umeng_common_rich_notification_continue;
      Button umengCommonRichNotificationContinue = ViewBindings.findChildViewById(rootView, id);
      if (umengCommonRichNotificationContinue == null) {
        break missingId;
      }

      id = R.id.umeng_common_title;
      TextView umengCommonTitle = ViewBindings.findChildViewById(rootView, id);
      if (umengCommonTitle == null) {
        break missingId;
      }

      // Reached only when all eight lookups found a view. The cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new UmengCommonDownloadNotificationBinding((LinearLayout) rootView, umengCommonIconView,
          umengCommonNotification, umengCommonNotificationController, umengCommonProgressBar,
          umengCommonProgressText, umengCommonRichNotificationCancel,
          umengCommonRichNotificationContinue, umengCommonTitle);
    }
    // Turns the numeric id into its full resource name so the message says which view is absent.
    // getResourceName throws Resources.NotFoundException if the id has no resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
