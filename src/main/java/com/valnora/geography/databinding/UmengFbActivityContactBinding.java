/*
 * Holds typed references to the five views of the umeng_fb_activity_contact layout under a
 * RelativeLayout root: two ImageViews, a FrameLayout, an EditText and a TextView. Both inflate
 * overloads build the layout and finish in bind. bind may also be called directly on a view
 * already inflated. bind checks each required id in turn and throws on the first one absent, so
 * every instance it returns has all fields filled.
 */
package com.valnora.geography.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnora.geography.R;

public final class UmengFbActivityContactBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView umengFbBack;

  @NonNull
  public final FrameLayout umengFbContactHeader;

  @NonNull
  public final EditText umengFbContactInfo;

  @NonNull
  public final TextView umengFbContactUpdateAt;

  @NonNull
  public final ImageView umengFbSave;

  /**
   * Private so that instances come only from bind, which has already checked each view.
   */
  private UmengFbActivityContactBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView umengFbBack, @NonNull FrameLayout umengFbContactHeader,
      @NonNull EditText umengFbContactInfo, @NonNull TextView umengFbContactUpdateAt,
      @NonNull ImageView umengFbSave) {
    this.rootView = rootView;
    this.umengFbBack = umengFbBack;
    this.umengFbContactHeader = umengFbContactHeader;
    this.umengFbContactInfo = umengFbContactInfo;
    this.umengFbContactUpdateAt = umengFbContactUpdateAt;
    this.umengFbSave = umengFbSave;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UmengFbActivityContactBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the layout with no parent, leaving the root detached and with no parent offered for
    // its layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UmengFbActivityContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, while false keeps it
    // unattached until the explicit step below.
    View root = inflater.inflate(R.layout.umeng_fb_activity_contact, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UmengFbActivityContactBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is set before each search, so if, say, umeng_fb_contact_info is absent, the break leaves
    // that id for the error message. The ImageView and FrameLayout lookups before it have already
    // passed.
    missingId: {
      id = R.id.umeng_fb_back;
      ImageView umengFbBack = ViewBindings.findChildViewById(rootView, id);
      if (umengFbBack == null) {
        break missingId;
      }

      id = R.id.umeng_fb_contact_header;
      FrameLayout umengFbContactHeader = ViewBindings.findChildViewById(rootView, id);
      if (umengFbContactHeader == null) {
        break missingId;
      }

      id = R.id.umeng_fb_contact_info;
      EditText umengFbContactInfo = ViewBindings.findChildViewById(rootView, id);
      if (umengFbContactInfo == null) {
        break missingId;
      }

      id = R.id.umeng_fb_contact_update_at;
      TextView umengFbContactUpdateAt = ViewBindings.findChildViewById(rootView, id);
      if (umengFbContactUpdateAt == null) {
        break missingId;
      }

      id = R.id.umeng_fb_save;
      ImageView umengFbSave = ViewBindings.findChildViewById(rootView, id);
      if (umengFbSave == null) {
        break missingId;
      }

      // Runs only after all five lookups succeeded. A root that is not a RelativeLayout throws
      // ClassCastException at this cast.
      return new UmengFbActivityContactBinding((RelativeLayout) rootView, umengFbBack,
          umengFbContactHeader, umengFbContactInfo, umengFbContactUpdateAt, umengFbSave);
    }
    // Converts the numeric id into its resource name so the message names the missing view. The
    // lookup throws Resources.NotFoundException for an id with no resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
