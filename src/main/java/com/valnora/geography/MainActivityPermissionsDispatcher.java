/*
 * Runs MainActivity.initMiPushSDK only once both external storage permissions are held; otherwise
 * it requests them with code 1, and the activity must pass its permission results here. A denial,
 * or a target SDK below 23 without the permissions, simply leaves initMiPushSDK uncalled, with no
 * rationale or message.
 */
package com.valnora.geography;

import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class MainActivityPermissionsDispatcher {
  private static final int REQUEST_INITMIPUSHSDK = 1;

  private static final String[] PERMISSION_INITMIPUSHSDK = new String[] {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

  private MainActivityPermissionsDispatcher() {
  }

  static void initMiPushSDKWithCheck(MainActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_INITMIPUSHSDK)) {
      target.initMiPushSDK();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_INITMIPUSHSDK, REQUEST_INITMIPUSHSDK);
    }
  }

  static void onRequestPermissionsResult(MainActivity target, int requestCode, int[] grantResults) {
    switch (requestCode) {
      case REQUEST_INITMIPUSHSDK:
      if (PermissionUtils.getTargetSdkVersion(target) < 23 && !PermissionUtils.hasSelfPermissions(target, PERMISSION_INITMIPUSHSDK)) {
          return;
      }
      // Every entry in grantResults must be granted for the call to happen.
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.initMiPushSDK();
      }
        break;
      default:
        break;
    }
  }
}
