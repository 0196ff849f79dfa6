/*
 * Gives typed access to the views of the collect_listview_items layout. Either inflate overload
 * builds the view tree from the layout resource and hands its root to bind. bind finds the five
 * required children by id in a fixed order and builds the holder only if every one is found;
 * otherwise it throws, naming the first id it did not find. All fields are final, so a holder does
 * not change after bind returns.
 */
package com.valnora.geography.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnora.geography.R;

public final class CollectListviewItemsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView collectListBg;

  @NonNull
  public final ImageView collectListIge;

  @NonNull
  public final ImageView downIge;

  @NonNull
  public final RelativeLayout relativeLayout1;

  @NonNull
  public final ImageView topIge;

  private CollectListviewItemsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView collectListBg, @NonNull ImageView collectListIge,
      @NonNull ImageView downIge, @NonNull RelativeLayout relativeLayout1,
      @NonNull ImageView topIge) {
    this.rootView = rootView;
    this.collectListBg = collectListBg;
    this.collectListIge = collectListIge;
    this.downIge = downIge;
    this.relativeLayout1 = relativeLayout1;
    this.topIge = topIge;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CollectListviewItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CollectListviewItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater give the root layout params that suit that parent. Passing
    // false keeps inflate returning the layout's own root instead of the parent, and attaching is
    // done by hand below.
    View root = inflater.inflate(R.layout.collect_listview_items, parent, false);
    // A true attachToParent requires a non-null parent; the one-argument overload passes null with
    // false and never enters this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CollectListviewItemsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is set before each lookup, so a break leaves it naming the missing view; if down_ige is
    // absent, relativeLayout1 and top_ige are never searched.
    missingId: {
      id = R.id.collect_list_bg;
      ImageView collectListBg = ViewBindings.findChildViewById(rootView, id);
      if (collectListBg == null) {
        break missingId;
      }

      id = R.id.collect_list_ige;
      ImageView collectListIge = ViewBindings.findChildViewById(rootView, id);
      if (collectListIge == null) {
        break missingId;
      }

      id = R.id.down_ige;
      ImageView downIge = ViewBindings.findChildViewById(rootView, id);
      if (downIge == null) {
        break missingId;
      }

      id = R.id.relativeLayout1;
      RelativeLayout relativeLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout1 == null) {
        break missingId;
      }

      id = R.id.top_ige;
      ImageView topIge = ViewBindings.findChildViewById(rootView, id);
      if (topIge == null) {
        break missingId;
      }

      // The cast means the layout's top-level view must be a LinearLayout.
      return new CollectListviewItemsBinding((LinearLayout) rootView, collectListBg,
          collectListIge, downIge, relativeLayout1, topIge);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
