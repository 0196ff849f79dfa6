/*
 * Binds the umeng_fb_list_header layout, a RelativeLayout root with one required ImageView. Both
 * inflate overloads build the layout and then call bind, which checks that the image exists,
 * throws if it does not, and otherwise returns a binding whose fields are final.
 */
package com.valnora.geography.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnora.geography.R;

public final class UmengFbListHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView umengFbConversationUmengLogo;

  private UmengFbListHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView umengFbConversationUmengLogo) {
    this.rootView = rootView;
    this.umengFbConversationUmengLogo = umengFbConversationUmengLogo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UmengFbListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UmengFbListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only informs the layout params of the root. Attaching is done separately, and only on
    // request.
    View root = inflater.inflate(R.layout.umeng_fb_list_header, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UmengFbListHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // With a single lookup, a break here always reports umeng_fb_conversation_umeng_logo.
    missingId: {
      id = R.id.umeng_fb_conversation_umeng_logo;
      ImageView umengFbConversationUmengLogo = ViewBindings.findChildViewById(rootView, id);
      if (umengFbConversationUmengLogo == null) {
        break missingId;
      }

      return new UmengFbListHeaderBinding((RelativeLayout) rootView, umengFbConversationUmengLogo);
    }
    // Maps the id to its resource name for the message. This throws Resources.NotFoundException if
    // the id has no resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
