/*
 * Binds the umeng_fb_list_item layout: a RelativeLayout root holding a RelativeLayout header and
 * two TextViews. Both inflate overloads build the layout and then call bind. bind may also run
 * directly on an existing row view. bind looks up the three ids in order and throws on the first
 * one missing, so any instance it returns has all three fields non-null.
 */
package com.valnora.geography.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnora.geography.R;

public final class UmengFbListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout umengFbListReplyHeader;

  @NonNull
  public final TextView umengFbReplyContent;

  @NonNull
  public final TextView umengFbReplyDate;

  /**
   * Private so that each instance is created by bind only after all three lookups have succeeded.
   */
  private UmengFbListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout umengFbListReplyHeader, @NonNull TextView umengFbReplyContent,
      @NonNull TextView umengFbReplyDate) {
    this.rootView = rootView;
    this.umengFbListReplyHeader = umengFbListReplyHeader;
    this.umengFbReplyContent = umengFbReplyContent;
    this.umengFbReplyDate = umengFbReplyDate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UmengFbListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UmengFbListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lets the inflater build layout params for the root. Attaching waits for the explicit
    // check below.
    View root = inflater.inflate(R.layout.umeng_fb_list_item, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must not be null, or NullPointerException is thrown.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UmengFbListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is set before each search. If only umeng_fb_reply_date is absent, the first two lookups
    // pass and that id reaches the throw.
    missingId: {
      id = R.id.umeng_fb_list_reply_header;
      RelativeLayout umengFbListReplyHeader = ViewBindings.findChildViewById(rootView, id);
      if (umengFbListReplyHeader == null) {
        break missingId;
      }

      id = R.id.umeng_fb_reply_content;
      TextView umengFbReplyContent = ViewBindings.findChildViewById(rootView, id);
      if (umengFbReplyContent == null) {
        break missingId;
      }

      id = R.id.umeng_fb_reply_date;
      TextView umengFbReplyDate = ViewBindings.findChildViewById(rootView, id);
      if (umengFbReplyDate == null) {
        break missingId;
      }

      // Reached only when all three views were found. A root that is not a RelativeLayout fails
      // this cast with ClassCastException.
      return new UmengFbListItemBinding((RelativeLayout) rootView, umengFbListReplyHeader,
          umengFbReplyContent, umengFbReplyDate);
    }
    // The id becomes its resource name in the message. An id with no resource throws
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
