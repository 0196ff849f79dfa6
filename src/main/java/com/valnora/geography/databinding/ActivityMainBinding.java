/*
 * Gives typed access to the views of the activity_main layout. The inflate methods build the view
 * tree from that layout and pass its root to bind. bind looks up twelve required children by ID
 * and keeps them in public final fields next to the root. Binding is all-or-nothing: the first
 * missing child stops the lookups and throws an exception naming that ID, so a returned object
 * holds every view.
 */
package com.valnora.geography.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnora.geography.R;
import com.valnora.geography.view.SingleLayoutListView;

// view对象绑定界面
public final class ActivityMainBinding implements ViewBinding {
  /**
   * Root of the bound layout, kept private and exposed only through getRoot, which narrows the
   * return type to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout mainAdBg;

  @NonNull
  public final ImageButton mainAdClose;

  @NonNull
  public final ImageView mainAdImg;

  @NonNull
  public final RelativeLayout mainAdLay;

  @NonNull
  public final Button mainAgain;

  /**
   * bind types this lookup to the project's list view class, so the element under main_list must
   * be that class or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SingleLayoutListView mainList;

  @NonNull
  public final RelativeLayout mainNoload;

  @NonNull
  public final RelativeLayout mainProgressbar;

  @NonNull
  public final ImageButton mainSetBt;

  @NonNull
  public final ImageView nonetIge;

  @NonNull
  public final FrameLayout titleLay;

  @NonNull
  public final TextView tvAgainRequest;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so each argument is non-null.
   */
  private ActivityMainBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout mainAdBg,
      @NonNull ImageButton mainAdClose, @NonNull ImageView mainAdImg,
      @NonNull RelativeLayout mainAdLay, @NonNull Button mainAgain,
      @NonNull SingleLayoutListView mainList, @NonNull RelativeLayout mainNoload,
      @NonNull RelativeLayout mainProgressbar, @NonNull ImageButton mainSetBt,
      @NonNull ImageView nonetIge, @NonNull FrameLayout titleLay, @NonNull TextView tvAgainRequest) {
    this.rootView = rootView;
    this.mainAdBg = mainAdBg;
    this.mainAdClose = mainAdClose;
    this.mainAdImg = mainAdImg;
    this.mainAdLay = mainAdLay;
    this.mainAgain = mainAgain;
    this.mainList = mainList;
    this.mainNoload = mainNoload;
    this.mainProgressbar = mainProgressbar;
    this.mainSetBt = mainSetBt;
    this.nonetIge = nonetIge;
    this.titleLay = titleLay;
    this.tvAgainRequest = tvAgainRequest;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and nothing attached; the caller must place getRoot into a hierarchy or set it as
    // content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attaching. Passing parent still lets the
    // inflater build layout parameters that suit it. Attaching is then done by hand, so the root
    // returned is the layout's own root and not parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      // Attaching needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the failure code after it can still read which lookup
    // broke out.
    int id;
    // The labeled block works as a forward jump: a failed lookup breaks out of it, skips the
    // return and falls into the exception code below.
    missingId: {
      id = R.id.main_ad_bg;
      RelativeLayout mainAdBg = ViewBindings.findChildViewById(rootView, id);
      if (mainAdBg == null) {
        break missingId;
      }

      id = R.id.main_ad_close;
      ImageButton mainAdClose = ViewBindings.findChildViewById(rootView, id);
      if (mainAdClose == null) {
        break missingId;
      }

      id = R.id.main_ad_img;
      ImageView mainAdImg = ViewBindings.findChildViewById(rootView, id);
      if (mainAdImg == null) {
        break missingId;
      }

      id = R.id.main_ad_lay;
      RelativeLayout mainAdLay = ViewBindings.findChildViewById(rootView, id);
      if (mainAdLay == null) {
        break missingId;
      }

      id = R.id.main_again;
      Button mainAgain = ViewBindings.findChildViewById(rootView, id);
      if (mainAgain == null) {
        break missingId;
      }

      id = R.id.main_list;
      SingleLayoutListView mainList = ViewBindings.findChildViewById(rootView, id);
      if (mainList == null) {
        break missingId;
      }

      id = R.id.main_noload;
      RelativeLayout mainNoload = ViewBindings.findChildViewById(rootView, id);
      if (mainNoload == null) {
        break missingId;
      }

      id = R.id.main_progressbar;
      RelativeLayout mainProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (mainProgressbar == null) {
        break missingId;
      }

      id = R.id.main_set_bt;
      ImageButton mainSetBt = ViewBindings.findChildViewById(rootView, id);
      if (mainSetBt == null) {
        break missingId;
      }

      id = R.id.nonet_ige;
      ImageView nonetIge = ViewBindings.findChildViewById(rootView, id);
      if (nonetIge == null) {
        break missingId;
      }

      id = R.id.title_lay;
      FrameLayout titleLay = ViewBindings.findChildViewById(rootView, id);
      if (titleLay == null) {
        break missingId;
      }

      id = R.id.tv_again_request;
      TextView tvAgainRequest = ViewBindings.findChildViewById(rootView, id);
      if (tvAgainRequest == null) {
        break missingId;
      }

      // The root is cast, not looked up, so bind expects a RelativeLayout root and throws
      // ClassCastException for any other view type.
      return new ActivityMainBinding((RelativeLayout) rootView, mainAdBg, mainAdClose, mainAdImg,
          mainAdLay, mainAgain, mainList, mainNoload, mainProgressbar, mainSetBt, nonetIge, titleLay,
          tvAgainRequest);
    }
    // Example: if the first four lookups succeed and main_again is absent, id still holds
    // R.id.main_again. getResourceName gives its full package:type/entry name, and the message
    // ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
