/*
 * Holds typed references to the eight views of the umeng_fb_activity_conversation layout under a
 * RelativeLayout root: two buttons, an EditText, a ListView, a FrameLayout and three
 * RelativeLayouts. Both inflate overloads build the layout and then call bind. bind may also be
 * called directly on an existing view. bind tries each id in a fixed order and throws on the first
 * one absent, so any returned instance holds non-null views in every field. The view typed here as
 * EditText under umeng_fb_reply_content is a TextView in the list item binding, because each
 * binding types its fields from its own layout.
 */
package com.valnora.geography.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnora.geography.R;

public final class UmengFbActivityConversationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button umengFbBack;

  @NonNull
  public final RelativeLayout umengFbConversationContactEntry;

  @NonNull
  public final FrameLayout umengFbConversationHeader;

  @NonNull
  public final RelativeLayout umengFbConversationListWrapper;

  @NonNull
  public final EditText umengFbReplyContent;

  @NonNull
  public final RelativeLayout umengFbReplyContentWrapper;

  @NonNull
  public final ListView umengFbReplyList;

  @NonNull
  public final Button umengFbSend;

  /**
   * Private so that every instance goes through bind's eight non-null checks.
   */
  private UmengFbActivityConversationBinding(@NonNull RelativeLayout rootView,
      @NonNull Button umengFbBack, @NonNull RelativeLayout umengFbConversationContactEntry,
      @NonNull FrameLayout umengFbConversationHeader,
      @NonNull RelativeLayout umengFbConversationListWrapper, @NonNull EditText umengFbReplyContent,
      @NonNull RelativeLayout umengFbReplyContentWrapper, @NonNull ListView umengFbReplyList,
      @NonNull Button umengFbSend) {
    this.rootView = rootView;
    this.umengFbBack = umengFbBack;
    this.umengFbConversationContactEntry = umengFbConversationContactEntry;
    this.umengFbConversationHeader = umengFbConversationHeader;
    this.umengFbConversationListWrapper = umengFbConversationListWrapper;
    this.umengFbReplyContent = umengFbReplyContent;
    this.umengFbReplyContentWrapper = umengFbReplyContentWrapper;
    this.umengFbReplyList = umengFbReplyList;
    this.umengFbSend = umengFbSend;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UmengFbActivityConversationBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the root stays detached and gets no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UmengFbActivityConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when present, is used only so the inflater can build layout params for the root.
    // Attachment never happens inside inflate itself.
    View root = inflater.inflate(R.layout.umeng_fb_activity_conversation, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, else NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UmengFbActivityConversationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each id is recorded before its lookup. For example, if only umeng_fb_reply_list is missing,
    // the seven earlier lookups succeed and the break leaves that id for the message, so
    // umeng_fb_send is never searched.
    missingId: {
      id = R.id.umeng_fb_back;
      Button umengFbBack = ViewBindings.findChildViewById(rootView, id);
      if (umengFbBack == null) {
        break missingId;
      }

      id = R.id.umeng_fb_conversation_contact_entry;
      RelativeLayout umengFbConversationContactEntry = ViewBindings.findChildViewById(rootView, id);
      if (umengFbConversationContactEntry == null) {
        break missingId;
      }

      id = R.id.umeng_fb_conversation_header;
      FrameLayout umengFbConversationHeader = ViewBindings.findChildViewById(rootView, id);
      if (umengFbConversationHeader == null) {
        break missingId;
      }

      id = R.id.umeng_fb_conversation_list_wrapper;
      RelativeLayout umengFbConversationListWrapper = ViewBindings.findChildViewById(rootView, id);
      if (umengFbConversationListWrapper == null) {
        break missingId;
      }

      id = R.id.umeng_fb_reply_content;
      EditText umengFbReplyContent = ViewBindings.findChildViewById(rootView, id);
      if (umengFbReplyContent == null) {
        break missingId;
      }

      id = R.id.umeng_fb_reply_content_wrapper;
      RelativeLayout umengFbReplyContentWrapper = ViewBindings.findChildViewById(rootView, id);
      if (umengFbReplyContentWrapper == null) {
        break missingId;
      }

      id = R.id.umeng_fb_reply_list;
      ListView umengFbReplyList = ViewBindings.findChildViewById(rootView, id);
      if (umengFbReplyList == null) {
        break missingId;
      }

      id = R.id.umeng_fb_send;
      Button umengFbSend = ViewBindings.findChildViewById(rootView, id);
      if (umengFbSend == null) {
        break missingId;
      }

      // Reached only when every lookup found a view. If rootView is not a RelativeLayout, the cast
      // throws ClassCastException.
      return new UmengFbActivityConversationBinding((RelativeLayout) rootView, umengFbBack,
          umengFbConversationContactEntry, umengFbConversationHeader,
          umengFbConversationListWrapper, umengFbReplyContent, umengFbReplyContentWrapper,
          umengFbReplyList, umengFbSend);
    }
    // The numeric id is mapped to its resource name for the message. getResourceName throws
    // Resources.NotFoundException if no resource has that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
