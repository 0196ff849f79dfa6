/*
 * Gates CollectPagerActivity.loadImg behind the two external storage permissions. loadImgWithCheck
 * either loads at once or parks the URL in a static pending request and asks for permission,
 * either directly or through the activity's rationale dialog. The activity must forward its
 * onRequestPermissionsResult here, so that request code 0 can run the pending load or report the
 * denial.
 */
package com.valnora.geography;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

final class CollectPagerActivityPermissionsDispatcher {
  private static final int REQUEST_LOADIMG = 0;

  private static final String[] PERMISSION_LOADIMG = new String[] {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

  /**
   * Only one pending load is kept at a time; a second check made before the result arrives
   * replaces the first URL.
   */
  private static GrantableRequest PENDING_LOADIMG;

  private CollectPagerActivityPermissionsDispatcher() {
  }

  static void loadImgWithCheck(CollectPagerActivity target, String url) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_LOADIMG)) {
      target.loadImg(url);
    } else {
      PENDING_LOADIMG = new LoadImgPermissionRequest(target, url);
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_LOADIMG)) {
        target.showRationaleForExternal(PENDING_LOADIMG);
      } else {
        ActivityCompat.requestPermissions(target, PERMISSION_LOADIMG, REQUEST_LOADIMG);
      }
    }
  }

  static void onRequestPermissionsResult(CollectPagerActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_LOADIMG:
      // Below target SDK 23, grantResults does not reflect the real state, so the held permissions
      // are checked directly.
      if (PermissionUtils.getTargetSdkVersion(target) < 23 && !PermissionUtils.hasSelfPermissions(target, PERMISSION_LOADIMG)) {
          target.showDeniedForExternal();
          return;
      }
      if (PermissionUtils.verifyPermissions(grantResults)) {
        if (PENDING_LOADIMG != null) {
          PENDING_LOADIMG.grant();
        }
      } else {
        // A denial with no rationale to show means the user chose not to be asked again.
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
    /**
     * The static pending request holds the activity only weakly, so it does not keep a closed
     * activity alive. Each callback then does nothing.
     */
    private final WeakReference<CollectPagerActivity> weakTarget;

    private final String url;

    private LoadImgPermissionRequest(CollectPagerActivity target, String url) {
      this.weakTarget = new WeakReference<CollectPagerActivity>(target);
      this.url = url;
    }

    @Override
    public void proceed() {
      CollectPagerActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_LOADIMG, REQUEST_LOADIMG);
    }

    @Override
    public void cancel() {
      CollectPagerActivity target = weakTarget.get();
      if (target == null) return;
      target.showDeniedForExternal();
    }

    @Override
    public void grant() {
      CollectPagerActivity target = weakTarget.get();
      if (target == null) return;
      target.loadImg(url);
    }
  }
}
