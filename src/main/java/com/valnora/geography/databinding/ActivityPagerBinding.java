/*
 * Gives typed access to the views of the activity_pager layout. inflate builds the view tree and
 * hands its root to bind, which resolves twenty-three children by ID in field order. bind either
 * returns a binding holding all of them or throws an exception naming the first absent ID. Every
 * field is final and set once in the private constructor, so the binding keeps the same views for
 * its whole life and never looks them up again.
 */
package com.valnora.geography.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnora.geography.R;
import com.valnora.geography.view.ViewPager;

// view对象绑定界面
public final class ActivityPagerBinding implements ViewBinding {
  /**
   * Root of the bound layout, private and reached only through getRoot, which returns it typed as
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button backBt;

  @NonNull
  public final Button btnAgain;

  /**
   * ToggleButton fields keep a checked state, unlike the plain Button fields. collectBt,
   * horizontalCollectBt and shareSaveStateBt are the three of this type.
   */
  @NonNull
  public final ToggleButton collectBt;

  @NonNull
  public final ToggleButton horizontalCollectBt;

  @NonNull
  public final Button horizontalSaveBt;

  @NonNull
  public final Button horizontalShareBt;

  @NonNull
  public final LinearLayout horizontalShareSaveLay;

  @NonNull
  public final FrameLayout introduceLy;

  @NonNull
  public final RelativeLayout loaddata;

  /**
   * This is the project's own ViewPager class from its view package, not an AndroidX pager, and
   * bind types the lookup to it.
   */
  @NonNull
  public final ViewPager pager;

  @NonNull
  public final RelativeLayout pagerNoload;

  /**
   * saveBt and shareBt are ImageButtons, while horizontalSaveBt and horizontalShareBt are plain
   * Buttons, so the only type each pair has in common is View.
   */
  @NonNull
  public final ImageButton saveBt;

  @NonNull
  public final ImageButton shareBt;

  @NonNull
  public final RelativeLayout shareSaveLayout;

  @NonNull
  public final ToggleButton shareSaveStateBt;

  @NonNull
  public final RelativeLayout shareSaveStateLay;

  @NonNull
  public final ScrollView textScroll;

  /**
   * A RelativeLayout container, not a text view; tvTitle is the TextView with the similar name.
   */
  @NonNull
  public final RelativeLayout title;

  @NonNull
  public final ImageView titleLogo;

  @NonNull
  public final TextView tvAgainRequest;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvPage;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameter order must match the call in bind position by position. Several neighbours share a
   * type, such as the four trailing TextViews, so a swap would still compile and bind the wrong
   * view.
   */
  private ActivityPagerBinding(@NonNull RelativeLayout rootView, @NonNull Button backBt,
      @NonNull Button btnAgain, @NonNull ToggleButton collectBt,
      @NonNull ToggleButton horizontalCollectBt, @NonNull Button horizontalSaveBt,
      @NonNull Button horizontalShareBt, @NonNull LinearLayout horizontalShareSaveLay,
      @NonNull FrameLayout introduceLy, @NonNull RelativeLayout loaddata, @NonNull ViewPager pager,
      @NonNull RelativeLayout pagerNoload, @NonNull ImageButton saveBt,
      @NonNull ImageButton shareBt, @NonNull RelativeLayout shareSaveLayout,
      @NonNull ToggleButton shareSaveStateBt, @NonNull RelativeLayout shareSaveStateLay,
      @NonNull ScrollView textScroll, @NonNull RelativeLayout title, @NonNull ImageView titleLogo,
      @NonNull TextView tvAgainRequest, @NonNull TextView tvContent, @NonNull TextView tvPage,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.backBt = backBt;
    this.btnAgain = btnAgain;
    this.collectBt = collectBt;
    this.horizontalCollectBt = horizontalCollectBt;
    this.horizontalSaveBt = horizontalSaveBt;
    this.horizontalShareBt = horizontalShareBt;
    this.horizontalShareSaveLay = horizontalShareSaveLay;
    this.introduceLy = introduceLy;
    this.loaddata = loaddata;
    this.pager = pager;
    this.pagerNoload = pagerNoload;
    this.saveBt = saveBt;
    this.shareBt = shareBt;
    this.shareSaveLayout = shareSaveLayout;
    this.shareSaveStateBt = shareSaveStateBt;
    this.shareSaveStateLay = shareSaveStateLay;
    this.textScroll = textScroll;
    this.title = title;
    this.titleLogo = titleLogo;
    this.tvAgainRequest = tvAgainRequest;
    this.tvContent = tvContent;
    this.tvPage = tvPage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form: no parent, and the root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Passing parent still lets the inflater build layout
    // parameters for it, and attaching is done by hand below, so the returned root is this
    // layout's root and not parent.
    View root = inflater.inflate(R.layout.activity_pager, parent, false);
    // Attaching needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Whether or not the root was attached, the binding is built the same way from the inflated
    // root.
    return bind(root);
  }

  @NonNull
  public static ActivityPagerBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the failure path after the block can still read which
    // lookup failed.
    int id;
    // The labeled block works as a forward jump: any failed lookup breaks out, skips the return
    // and reaches the exception code below.
    missingId: {
      id = R.id.back_bt;
      Button backBt = ViewBindings.findChildViewById(rootView, id);
      if (backBt == null) {
        break missingId;
      }

      id = R.id.btn_again;
      Button btnAgain = ViewBindings.findChildViewById(rootView, id);
      if (btnAgain == null) {
        break missingId;
      }

      id = R.id.collect_bt;
      // Each lookup result is typed by the variable it is assigned to; a view of another class
      // under this ID makes the assignment throw ClassCastException rather than take the
      // missing-ID path.
      ToggleButton collectBt = ViewBindings.findChildViewById(rootView, id);
      if (collectBt == null) {
        break missingId;
      }

      id = R.id.horizontal_collect_bt;
      ToggleButton horizontalCollectBt = ViewBindings.findChildViewById(rootView, id);
      if (horizontalCollectBt == null) {
        break missingId;
      }

      id = R.id.horizontal_save_bt;
      Button horizontalSaveBt = ViewBindings.findChildViewById(rootView, id);
      if (horizontalSaveBt == null) {
        break missingId;
      }

      id = R.id.horizontal_share_bt;
      Button horizontalShareBt = ViewBindings.findChildViewById(rootView, id);
      if (horizontalShareBt == null) {
        break missingId;
      }

      id = R.id.horizontal_share_save_lay;
      LinearLayout horizontalShareSaveLay = ViewBindings.findChildViewById(rootView, id);
      if (horizontalShareSaveLay == null) {
        break missingId;
      }

      id = R.id.introduce_ly;
      FrameLayout introduceLy = ViewBindings.findChildViewById(rootView, id);
      if (introduceLy == null) {
        break missingId;
      }

      id = R.id.loaddata;
      RelativeLayout loaddata = ViewBindings.findChildViewById(rootView, id);
      if (loaddata == null) {
        break missingId;
      }

      id = R.id.pager;
      // Typed to the project ViewPager class, so a different pager type under this ID fails at
      // this assignment.
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.pager_noload;
      RelativeLayout pagerNoload = ViewBindings.findChildViewById(rootView, id);
      if (pagerNoload == null) {
        break missingId;
      }

      id = R.id.save_bt;
      ImageButton saveBt = ViewBindings.findChildViewById(rootView, id);
      if (saveBt == null) {
        break missingId;
      }

      id = R.id.share_bt;
      ImageButton shareBt = ViewBindings.findChildViewById(rootView, id);
      if (shareBt == null) {
        break missingId;
      }

      id = R.id.share_save_layout;
      RelativeLayout shareSaveLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareSaveLayout == null) {
        break missingId;
      }

      id = R.id.share_save_state_bt;
      ToggleButton shareSaveStateBt = ViewBindings.findChildViewById(rootView, id);
      if (shareSaveStateBt == null) {
        break missingId;
      }

      id = R.id.share_save_state_lay;
      RelativeLayout shareSaveStateLay = ViewBindings.findChildViewById(rootView, id);
      if (shareSaveStateLay == null) {
        break missingId;
      }

      id = R.id.text_scroll;
      ScrollView textScroll = ViewBindings.findChildViewById(rootView, id);
      if (textScroll == null) {
        break missingId;
      }

      id = R.id.title;
      // The ID named title is resolved as a RelativeLayout, so the layout element under it must be
      // a RelativeLayout or a subclass.
      RelativeLayout title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_logo;
      ImageView titleLogo = ViewBindings.findChildViewById(rootView, id);
      if (titleLogo == null) {
        break missingId;
      }

      id = R.id.tv_again_request;
      TextView tvAgainRequest = ViewBindings.findChildViewById(rootView, id);
      if (tvAgainRequest == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_page;
      TextView tvPage = ViewBindings.findChildViewById(rootView, id);
      if (tvPage == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast, not looked up, so bind requires a RelativeLayout root; the found
      // children are passed in the same order as the constructor parameters.
      return new ActivityPagerBinding((RelativeLayout) rootView, backBt, btnAgain, collectBt,
          horizontalCollectBt, horizontalSaveBt, horizontalShareBt, horizontalShareSaveLay,
          introduceLy, loaddata, pager, pagerNoload, saveBt, shareBt, shareSaveLayout,
          shareSaveStateBt, shareSaveStateLay, textScroll, title, titleLogo, tvAgainRequest,
          tvContent, tvPage, tvTitle);
    }
    // Example: if the twenty lookups before tv_page succeed and tv_page is absent, id holds
    // R.id.tv_page. The views already found are dropped, and only that one name appears in the
    // message, so a single call reports at most one missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
