/*
 * View binding for the app-list layout: inflate builds R.layout.activity_applist, and bind
 * collects a ListView and a title view into one holder with a RelativeLayout root. The title is
 * found as a plain View and then wrapped by ActivityTitleBinding.bind before the holder is built.
 */
package com.valnora.geography.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnora.geography.R;

public final class ActivityApplistBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView applistListview;

  @NonNull
  public final ActivityTitleBinding titleLay;

  private ActivityApplistBinding(@NonNull RelativeLayout rootView,
      @NonNull ListView applistListview, @NonNull ActivityTitleBinding titleLay) {
    this.rootView = rootView;
    this.applistListview = applistListview;
    this.titleLay = titleLay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityApplistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityApplistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the view afterwards only when asked. A null parent with
    // attachToParent set to true fails at addView.
    View root = inflater.inflate(R.layout.activity_applist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityApplistBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.applist_listview;
      ListView applistListview = ViewBindings.findChildViewById(rootView, id);
      if (applistListview == null) {
        break missingId;
      }

      id = R.id.title_lay;
      // Found as a plain View and wrapped in its own binding on the next line. A failure inside
      // that nested bind comes from that call, not from the throw below.
      View titleLay = ViewBindings.findChildViewById(rootView, id);
      if (titleLay == null) {
        break missingId;
      }
      ActivityTitleBinding binding_titleLay = ActivityTitleBinding.bind(titleLay);

      return new ActivityApplistBinding((RelativeLayout) rootView, applistListview,
          binding_titleLay);
    }
    // Reached only after a break, while id still holds the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
