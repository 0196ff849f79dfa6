/*
 * View binding for the collect-pager screen: inflate builds R.layout.activity_collectpager, and
 * bind resolves twenty required child views into one immutable holder rooted at a RelativeLayout.
 * The children are buttons, toggle buttons, layouts, a scroll view, text views and a pager. The
 * pager is the app's own com.valnora.geography.view.ViewPager, not the androidx class, so the
 * layout must declare that type. Lookups run one by one inside a labeled block, and the first null
 * ends the sequence; bind then throws with that view's resource name. Callers reach the views only
 * through the public final fields, which are fixed once construction finishes.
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

public final class ActivityCollectpagerBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns the RelativeLayout type rather than a
   * plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field is set once in the constructor and marked NonNull. Bind ensures this by
   * throwing rather than passing null.
   */
  @NonNull
  public final Button backBt;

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

  @NonNull
  public final ViewPager pager;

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
   * This is a plain RelativeLayout here, not an included title binding, so no nested binding is
   * built for it.
   */
  @NonNull
  public final RelativeLayout title;

  @NonNull
  public final ImageView titleLogo;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvPage;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private: only bind calls this, after every argument has been checked for null, so the
   * constructor does no checks of its own.
   */
  private ActivityCollectpagerBinding(@NonNull RelativeLayout rootView, @NonNull Button backBt,
      @NonNull ToggleButton collectBt, @NonNull ToggleButton horizontalCollectBt,
      @NonNull Button horizontalSaveBt, @NonNull Button horizontalShareBt,
      @NonNull LinearLayout horizontalShareSaveLay, @NonNull FrameLayout introduceLy,
      @NonNull RelativeLayout loaddata, @NonNull ViewPager pager, @NonNull ImageButton saveBt,
      @NonNull ImageButton shareBt, @NonNull RelativeLayout shareSaveLayout,
      @NonNull ToggleButton shareSaveStateBt, @NonNull RelativeLayout shareSaveStateLay,
      @NonNull ScrollView textScroll, @NonNull RelativeLayout title, @NonNull ImageView titleLogo,
      @NonNull TextView tvContent, @NonNull TextView tvPage, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.backBt = backBt;
    this.collectBt = collectBt;
    this.horizontalCollectBt = horizontalCollectBt;
    this.horizontalSaveBt = horizontalSaveBt;
    this.horizontalShareBt = horizontalShareBt;
    this.horizontalShareSaveLay = horizontalShareSaveLay;
    this.introduceLy = introduceLy;
    this.loaddata = loaddata;
    this.pager = pager;
    this.saveBt = saveBt;
    this.shareBt = shareBt;
    this.shareSaveLayout = shareSaveLayout;
    this.shareSaveStateBt = shareSaveStateBt;
    this.shareSaveStateLay = shareSaveStateLay;
    this.textScroll = textScroll;
    this.title = title;
    this.titleLogo = titleLogo;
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
  public static ActivityCollectpagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root has no layout params supplied by
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCollectpagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never allowed to attach; the manual addView below does that. So
    // attachToParent set to true requires a non-null parent, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_collectpager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCollectpagerBinding bind(@NonNull View rootView) {
    // Declared outside the block so the throw after it can read the id of the failed lookup.
    int id;
    // Twenty lookups run in a fixed order, and a break from any of them skips the rest, so only
    // the first missing view is reported. For example, if tv_page and tv_title were both missing,
    // the message would name tv_page.
    missingId: {
      id = R.id.back_bt;
      Button backBt = ViewBindings.findChildViewById(rootView, id);
      if (backBt == null) {
        break missingId;
      }

      id = R.id.collect_bt;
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
      // Resolved as the app's own ViewPager type. Because findChildViewById returns a generic
      // type, a view of another class under this id fails with ClassCastException at this
      // assignment.
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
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
      RelativeLayout title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_logo;
      ImageView titleLogo = ViewBindings.findChildViewById(rootView, id);
      if (titleLogo == null) {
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

      // Argument order must match the constructor's parameter order exactly. Several parameters
      // share a type (five RelativeLayouts, counting the root), so a swap would still compile.
      return new ActivityCollectpagerBinding((RelativeLayout) rootView, backBt, collectBt,
          horizontalCollectBt, horizontalSaveBt, horizontalShareBt, horizontalShareSaveLay,
          introduceLy, loaddata, pager, saveBt, shareBt, shareSaveLayout, shareSaveStateBt,
          shareSaveStateLay, textScroll, title, titleLogo, tvContent, tvPage, tvTitle);
    }
    // Reached only through a break; getResourceName turns the stored id into its package:type/name
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
