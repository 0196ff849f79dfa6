/*
 * Gives typed access to the seven views of the main_listview_items layout: five image views, a
 * text view and a RelativeLayout. inflate builds the view tree from the resource and hands its
 * root to bind, which looks up each child by id in a fixed order. The holder is built only when
 * all seven are found. The first missing view ends the search, and the method throws a
 * NullPointerException whose message names that view's resource. getRoot returns the LinearLayout
 * root the lookups started from.
 */
package com.valnora.geography.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnora.geography.R;

public final class MainListviewItemsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView downIge;

  @NonNull
  public final ImageView entryIsreadIge;

  @NonNull
  public final ImageView entryListBg;

  @NonNull
  public final ImageView entryListIge;

  @NonNull
  public final TextView entryListTxt;

  @NonNull
  public final RelativeLayout relativeLayout1;

  @NonNull
  public final ImageView topIge;

  private MainListviewItemsBinding(@NonNull LinearLayout rootView, @NonNull ImageView downIge,
      @NonNull ImageView entryIsreadIge, @NonNull ImageView entryListBg,
      @NonNull ImageView entryListIge, @NonNull TextView entryListTxt,
      @NonNull RelativeLayout relativeLayout1, @NonNull ImageView topIge) {
    this.rootView = rootView;
    this.downIge = downIge;
    this.entryIsreadIge = entryIsreadIge;
    this.entryListBg = entryListBg;
    this.entryListIge = entryListIge;
    this.entryListTxt = entryListTxt;
    this.relativeLayout1 = relativeLayout1;
    this.topIge = topIge;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainListviewItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainListviewItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater give the root layout params that suit it. Passing false
    // keeps the returned view the layout's own root, and attaching is done by hand below; a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.main_listview_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainListviewItemsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is set before each lookup, so a break leaves it naming the missing view; for example, if
    // entry_list_ige is absent, entry_list_txt, relativeLayout1 and top_ige are never searched.
    missingId: {
      id = R.id.down_ige;
      ImageView downIge = ViewBindings.findChildViewById(rootView, id);
      if (downIge == null) {
        break missingId;
      }

      id = R.id.entry_isread_ige;
      ImageView entryIsreadIge = ViewBindings.findChildViewById(rootView, id);
      if (entryIsreadIge == null) {
        break missingId;
      }

      id = R.id.entry_list_bg;
      ImageView entryListBg = ViewBindings.findChildViewById(rootView, id);
      if (entryListBg == null) {
        break missingId;
      }

      id = R.id.entry_list_ige;
      ImageView entryListIge = ViewBindings.findChildViewById(rootView, id);
      if (entryListIge == null) {
        break missingId;
      }

      id = R.id.entry_list_txt;
      TextView entryListTxt = ViewBindings.findChildViewById(rootView, id);
      if (entryListTxt == null) {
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

      // The cast requires the layout's top-level view to be a LinearLayout.
      return new MainListviewItemsBinding((LinearLayout) rootView, downIge, entryIsreadIge,
          entryListBg, entryListIge, entryListTxt, relativeLayout1, topIge);
    }
    // getResourceName turns the numeric id into its full package:type/entry resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
