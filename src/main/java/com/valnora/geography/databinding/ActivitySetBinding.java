/*
 * Holds typed references to the views of layout activity_set so callers use fields instead of
 * repeated lookups. Both inflate methods build the view tree and pass it to bind. bind finds each
 * required child by id in a fixed order, binds the included title layout through
 * ActivityTitleBinding, and only then calls the private constructor. All fields are final and
 * point into the same tree that getRoot returns. If any view is absent, binding stops with a
 * NullPointerException naming the first missing id, so a partly filled binding is never returned.
 */
package com.valnora.geography.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnora.geography.R;

/**
 * The constructor is private, so instances come only from bind, and holding one means every listed
 * view was found.
 */
public final class ActivitySetBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; it is the same object that was passed to bind, cast to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout aboutus;

  @NonNull
  public final ImageButton aboutusBt;

  @NonNull
  public final RelativeLayout appRecommend;

  @NonNull
  public final ImageButton appRecommendBt;

  @NonNull
  public final TextView cacheTv;

  @NonNull
  public final RelativeLayout checkUpdate;

  @NonNull
  public final ImageButton checkUpdateBt;

  @NonNull
  public final RelativeLayout clearcache;

  @NonNull
  public final ImageButton clearcacheBt;

  @NonNull
  public final RelativeLayout collect;

  @NonNull
  public final ImageButton collectBt;

  @NonNull
  public final RelativeLayout language;

  @NonNull
  public final RelativeLayout rlIconLay;

  @NonNull
  public final ImageButton shareAppBt;

  @NonNull
  public final RelativeLayout shareAppRl;

  @NonNull
  public final ImageButton shopBt;

  @NonNull
  public final RelativeLayout shopRl;

  @NonNull
  public final RelativeLayout shoutext;

  @NonNull
  public final TextView shoutextIntroduce;

  @NonNull
  public final TextView shoutextSimplified;

  @NonNull
  public final ToggleButton showSimplifiedBt;

  @NonNull
  public final ToggleButton showTextBt;

  /**
   * A nested binding rather than a plain view: its own fields reach the buttons and text inside
   * the included layout whose root carries R.id.title.
   */
  @NonNull
  public final ActivityTitleBinding title;

  @NonNull
  public final TextView tvVersion;

  /**
   * Only stores references; bind has already checked every argument, so none of them is null here.
   */
  private ActivitySetBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout aboutus,
      @NonNull ImageButton aboutusBt, @NonNull RelativeLayout appRecommend,
      @NonNull ImageButton appRecommendBt, @NonNull TextView cacheTv,
      @NonNull RelativeLayout checkUpdate, @NonNull ImageButton checkUpdateBt,
      @NonNull RelativeLayout clearcache, @NonNull ImageButton clearcacheBt,
      @NonNull RelativeLayout collect, @NonNull ImageButton collectBt,
      @NonNull RelativeLayout language, @NonNull RelativeLayout rlIconLay,
      @NonNull ImageButton shareAppBt, @NonNull RelativeLayout shareAppRl,
      @NonNull ImageButton shopBt, @NonNull RelativeLayout shopRl, @NonNull RelativeLayout shoutext,
      @NonNull TextView shoutextIntroduce, @NonNull TextView shoutextSimplified,
      @NonNull ToggleButton showSimplifiedBt, @NonNull ToggleButton showTextBt,
      @NonNull ActivityTitleBinding title, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.aboutus = aboutus;
    this.aboutusBt = aboutusBt;
    this.appRecommend = appRecommend;
    this.appRecommendBt = appRecommendBt;
    this.cacheTv = cacheTv;
    this.checkUpdate = checkUpdate;
    this.checkUpdateBt = checkUpdateBt;
    this.clearcache = clearcache;
    this.clearcacheBt = clearcacheBt;
    this.collect = collect;
    this.collectBt = collectBt;
    this.language = language;
    this.rlIconLay = rlIconLay;
    this.shareAppBt = shareAppBt;
    this.shareAppRl = shareAppRl;
    this.shopBt = shopBt;
    this.shopRl = shopRl;
    this.shoutext = shoutext;
    this.shoutextIntroduce = shoutextIntroduce;
    this.shoutextSimplified = shoutextSimplified;
    this.showSimplifiedBt = showSimplifiedBt;
    this.showTextBt = showTextBt;
    this.title = title;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes have no container to produce layout
   * params from; use the three-argument form when the view will sit in a known parent.
   */
  @NonNull
  public static ActivitySetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the parent build layout params from the XML,
    // and the attach decision stays with the check below.
    View root = inflater.inflate(R.layout.activity_set, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in a fixed order and the first null wins: if both cache_tv and language were
   * absent, id would still hold R.id.cache_tv when the break fires, so only cache_tv is named.
   */
  @NonNull
  public static ActivitySetBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Every break lands after this block and reaches the throw; the return inside the block is the
    // only way out without an exception.
    missingId: {
      id = R.id.aboutus;
      RelativeLayout aboutus = ViewBindings.findChildViewById(rootView, id);
      if (aboutus == null) {
        break missingId;
      }

      id = R.id.aboutus_bt;
      ImageButton aboutusBt = ViewBindings.findChildViewById(rootView, id);
      if (aboutusBt == null) {
        break missingId;
      }

      id = R.id.app_recommend;
      RelativeLayout appRecommend = ViewBindings.findChildViewById(rootView, id);
      if (appRecommend == null) {
        break missingId;
      }

      id = R.id.app_recommend_bt;
      ImageButton appRecommendBt = ViewBindings.findChildViewById(rootView, id);
      if (appRecommendBt == null) {
        break missingId;
      }

      id = R.id.cache_tv;
      TextView cacheTv = ViewBindings.findChildViewById(rootView, id);
      if (cacheTv == null) {
        break missingId;
      }

      id = R.id.check_update;
      RelativeLayout checkUpdate = ViewBindings.findChildViewById(rootView, id);
      if (checkUpdate == null) {
        break missingId;
      }

      id = R.id.check_update_bt;
      ImageButton checkUpdateBt = ViewBindings.findChildViewById(rootView, id);
      if (checkUpdateBt == null) {
        break missingId;
      }

      id = R.id.clearcache;
      RelativeLayout clearcache = ViewBindings.findChildViewById(rootView, id);
      if (clearcache == null) {
        break missingId;
      }

      id = R.id.clearcache_bt;
      ImageButton clearcacheBt = ViewBindings.findChildViewById(rootView, id);
      if (clearcacheBt == null) {
        break missingId;
      }

      id = R.id.collect;
      RelativeLayout collect = ViewBindings.findChildViewById(rootView, id);
      if (collect == null) {
        break missingId;
      }

      id = R.id.collect_bt;
      ImageButton collectBt = ViewBindings.findChildViewById(rootView, id);
      if (collectBt == null) {
        break missingId;
      }

      id = R.id.language;
      RelativeLayout language = ViewBindings.findChildViewById(rootView, id);
      if (language == null) {
        break missingId;
      }

      id = R.id.rl_icon_lay;
      RelativeLayout rlIconLay = ViewBindings.findChildViewById(rootView, id);
      if (rlIconLay == null) {
        break missingId;
      }

      id = R.id.share_app_bt;
      ImageButton shareAppBt = ViewBindings.findChildViewById(rootView, id);
      if (shareAppBt == null) {
        break missingId;
      }

      id = R.id.share_app_rl;
      RelativeLayout shareAppRl = ViewBindings.findChildViewById(rootView, id);
      if (shareAppRl == null) {
        break missingId;
      }

      id = R.id.shop_bt;
      ImageButton shopBt = ViewBindings.findChildViewById(rootView, id);
      if (shopBt == null) {
        break missingId;
      }

      id = R.id.shop_rl;
      RelativeLayout shopRl = ViewBindings.findChildViewById(rootView, id);
      if (shopRl == null) {
        break missingId;
      }

      id = R.id.shoutext;
      RelativeLayout shoutext = ViewBindings.findChildViewById(rootView, id);
      if (shoutext == null) {
        break missingId;
      }

      id = R.id.shoutext_introduce;
      TextView shoutextIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (shoutextIntroduce == null) {
        break missingId;
      }

      id = R.id.shoutext_simplified;
      TextView shoutextSimplified = ViewBindings.findChildViewById(rootView, id);
      if (shoutextSimplified == null) {
        break missingId;
      }

      id = R.id.show_simplified_bt;
      ToggleButton showSimplifiedBt = ViewBindings.findChildViewById(rootView, id);
      if (showSimplifiedBt == null) {
        break missingId;
      }

      id = R.id.show_text_bt;
      ToggleButton showTextBt = ViewBindings.findChildViewById(rootView, id);
      if (showTextBt == null) {
        break missingId;
      }

      id = R.id.title;
      // Fetched as a plain View because it is the root of an included layout;
      // ActivityTitleBinding.bind below checks the children inside it.
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // This nested bind can throw its own missing-view exception, naming an id inside the title
      // layout, before tv_version is ever checked.
      ActivityTitleBinding binding_title = ActivityTitleBinding.bind(title);

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout. Any other root type fails here
      // with ClassCastException instead of the missing-view message.
      return new ActivitySetBinding((RelativeLayout) rootView, aboutus, aboutusBt, appRecommend,
          appRecommendBt, cacheTv, checkUpdate, checkUpdateBt, clearcache, clearcacheBt, collect,
          collectBt, language, rlIconLay, shareAppBt, shareAppRl, shopBt, shopRl, shoutext,
          shoutextIntroduce, shoutextSimplified, showSimplifiedBt, showTextBt, binding_title,
          tvVersion);
    }
    // id still holds the identifier whose lookup returned null, and getResourceName turns it into
    // the package:type/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
