/*
 * View binding for the collect-list layout: inflate builds R.layout.activity_collect_list, and
 * bind gathers six required views into one immutable holder with a RelativeLayout root. The six
 * are a ListView, a no-data ImageView, TextView and RelativeLayout, a progress RelativeLayout and
 * a title. Lookups run in a fixed order inside a labeled block, and the first one that returns
 * null stops the sequence. Bind then throws with that view's resource name. The title is wrapped
 * through ActivityTitleBinding.bind before construction.
 */
package com.valnora.geography.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnora.geography.R;

public final class ActivityCollectListBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is private, unlike the child view fields.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView collectList;

  @NonNull
  public final ImageView collectNodataAnimation;

  @NonNull
  public final RelativeLayout collectNodataLay;

  @NonNull
  public final TextView collectNodataTv;

  @NonNull
  public final RelativeLayout collectProgressbar;

  @NonNull
  public final ActivityTitleBinding title;

  private ActivityCollectListBinding(@NonNull RelativeLayout rootView,
      @NonNull ListView collectList, @NonNull ImageView collectNodataAnimation,
      @NonNull RelativeLayout collectNodataLay, @NonNull TextView collectNodataTv,
      @NonNull RelativeLayout collectProgressbar, @NonNull ActivityTitleBinding title) {
    this.rootView = rootView;
    this.collectList = collectList;
    this.collectNodataAnimation = collectNodataAnimation;
    this.collectNodataLay = collectNodataLay;
    this.collectNodataTv = collectNodataTv;
    this.collectProgressbar = collectProgressbar;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCollectListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCollectListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here stops the inflater from attaching. When attachment is requested, addView
    // below does it, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_collect_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCollectListBinding bind(@NonNull View rootView) {
    int id;
    // Each id is assigned before its lookup, so after a break id names exactly the view that was
    // missing. For example, if collect_nodata_tv is absent, the first three lookups succeed and
    // the message names collect_nodata_tv.
    missingId: {
      id = R.id.collect_list;
      ListView collectList = ViewBindings.findChildViewById(rootView, id);
      if (collectList == null) {
        break missingId;
      }

      id = R.id.collect_nodata_animation;
      ImageView collectNodataAnimation = ViewBindings.findChildViewById(rootView, id);
      if (collectNodataAnimation == null) {
        break missingId;
      }

      id = R.id.collect_nodata_lay;
      RelativeLayout collectNodataLay = ViewBindings.findChildViewById(rootView, id);
      if (collectNodataLay == null) {
        break missingId;
      }

      id = R.id.collect_nodata_tv;
      TextView collectNodataTv = ViewBindings.findChildViewById(rootView, id);
      if (collectNodataTv == null) {
        break missingId;
      }

      id = R.id.collect_progressbar;
      RelativeLayout collectProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (collectProgressbar == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      ActivityTitleBinding binding_title = ActivityTitleBinding.bind(title);

      // Casting the root to RelativeLayout requires the layout's top element to be one; otherwise
      // the cast throws ClassCastException.
      return new ActivityCollectListBinding((RelativeLayout) rootView, collectList,
          collectNodataAnimation, collectNodataLay, collectNodataTv, collectProgressbar,
          binding_title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
