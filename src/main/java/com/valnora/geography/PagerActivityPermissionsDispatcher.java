/*
 * Gates PagerActivity.loadImg behind the two external storage permissions under request code 2,
 * which differs from the codes 0 and 1 used for the other activities. loadImgWithCheck loads at
 * once when both permissions are held. Otherwise it stores the URL in a static pending request and
 * either asks directly or lets showRationaleForExternal decide via proceed() or cancel().
 * onRequestPermissionsResult, fed by the activity, runs the pending load on a grant or reports the
 * denial, then drops the pending request.
 */
package com.valnora.geography;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

final class PagerActivityPermissionsDispatcher {
  private static final int REQUEST_LOADIMG = 2;

  private static final String[] PERMISSION_LOADIMG = new String[] {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

  private static GrantableRequest PENDING_LOADIMG;

  private PagerActivityPermissionsDispatcher() {
  }

  static void loadImgWithCheck(PagerActivity target, String url) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_LOADIMG)) {
      target.loadImg(url);
    } else {
      // The request is saved before asking, so the result callback or the rationale's
      // proceed/cancel can still reach this URL; a newer check overwrites it.
      PENDING_LOADIMG = new LoadImgPermissionRequest(target, url);
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_LOADIMG)) {
        target.showRationaleForExternal(PENDING_LOADIMG);
      } else {
        ActivityCompat.requestPermissions(target, PERMISSION_LOADIMG, REQUEST_LOADIMG);
      }
    }
  }

  static void onRequestPermissionsResult(PagerActivity target, int requestCode, int[] grantResults) {
    switch (requestCode) {
      case REQUEST_LOADIMG:
      // For apps targeting below SDK 23, grantResults is not trusted, so the current permission
      // state is queried instead.
      if (PermissionUtils.getTargetSdkVersion(target) < 23 && !PermissionUtils.hasSelfPermissions(target, PERMISSION_LOADIMG)) {
          target.showDeniedForExternal();
          return;
      }
      if (PermissionUtils.verifyPermissions(grantResults)) {
        if (PENDING_LOADIMG != null) {
          PENDING_LOADIMG.grant();
        }
      } else {
        // No rationale after a denial means the system will not show further requests, so the
        // activity gets the never-ask callback.
        if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_LOADIMG)) {
          target.showNeverAskForExternal();
        } else {
          target.showDeniedForExternal();
        }
      }
      PENDING_LOADIMG = null;
        break;
      default:
        break;
    }
  }

  private static final class LoadImgPermissionRequest implements GrantableRequest {
    private final WeakReference<PagerActivity> weakTarget;

    private final String url;

    private LoadImgPermissionRequest(PagerActivity target, String url) {
      this.weakTarget = new WeakReference<PagerActivity>(target);
      this.url = url;
    }

    @Override
    public void proceed() {
      PagerActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_LOADIMG, REQUEST_LOADIMG);
    }

    @Override
    public void cancel() {
      PagerActivity target = weakTarget.get();
      if (target == null) return;
      target.showDeniedForExternal();
    }

    @Override
    public void grant() {
      PagerActivity target = weakTarget.get();
      if (target == null) return;
      target.loadImg(url);
    }
  }
}
