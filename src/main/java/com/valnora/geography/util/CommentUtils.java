/*
 * Reads and writes the app's settings in one private preferences file (privacy consent, whether
 * picture text is shown, and simplified versus traditional script). From those settings and the
 * locale it derives the privacy policy URL and the script code used in server paths. The rest are
 * stateless helpers for JSON checks, screen size, URL file names, the media scanner, cleanup after
 * an interrupted copy and the version code. Every preference write uses commit, so the value is on
 * disk before the setter returns.
 */
package com.valnora.geography.util;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.media.MediaScannerConnection;
import android.util.DisplayMetrics;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.valnora.geography.BuildConfig;
import com.valnora.geography.UILApplication;
import com.valnora.geography.networkutils.Constants;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.util.Locale;

/**
 * 公共方法: settings kept in the "imagetext" preferences, screen size, region and small helpers.
 */
public class CommentUtils {

    /**
     * The preferences are looked up from the application instance on each call, so these methods
     * work before any activity exists.
     */
    private static SharedPreferences getSp() {
        return UILApplication.getInstance().getSharedPreferences("imagetext", Activity.MODE_PRIVATE);
    }

    /**
     * 是否同意隐私政策
     */
    public static boolean getAgreePrivacyPolicyStatus() {
        return getSp().getBoolean(Constants.SpKey.KEY_PRIVACY_POLICY, false);
    }

    public static void saveAgreePrivacyPolicyStatus(boolean agree) {
        // commit writes synchronously on the calling thread.
        getSp().edit().putBoolean(Constants.SpKey.KEY_PRIVACY_POLICY, agree).commit();
    }

    public static String getPrivacyPolicyUrl() {
        // Only the CN country gets the first URL; zh_TW, en_US or any other locale gets the TW
        // one.
        return IsMainlandChina() ? Constants.PRIVACY_POLICY_URL : Constants.TW_PRIVACY_POLICY_URL;
    }

    /**
     * 是否中国大陆: the default locale's country is CN.
     */
    public static boolean IsMainlandChina() {
        // Goes by the device language setting, not by the SIM or the network, so changing the
        // system locale changes the answer.
        return "CN".equals(Locale.getDefault().getCountry());
    }

    /**
     * 是否显示图片文字, "YES" or "NO"; shown by default.
     */
    public static void setIsText(String isText) {
        getSp().edit().putString("IsText", isText).commit();
    }

    public static boolean isShowText() {
        // Any stored value other than exactly YES, such as NO or yes, turns the text off.
        return "YES".equals(getSp().getString("IsText", "YES"));
    }

    /**
     * 简体 "YES" or 繁体 "NO"; the default follows the build flavor.
     */
    public static void setIsSimplified(String isSimplified) {
        getSp().edit().putString("IsSimplified", isSimplified).commit();
    }

    /**
     * The script part of the server paths: "s" for simplified, "" for traditional.
     */
    public static String getLanguage() {
        // Example: the simplified flavor with nothing stored gives def YES and so "s"; after
        // setIsSimplified("NO") the result is "" whatever the flavor.
        String def = "simplified".equals(BuildConfig.FLAVOR) ? "YES" : "NO";
        return "YES".equals(getSp().getString("IsSimplified", def)) ? "s" : "";
    }

    public static boolean isJSONString(String text) {
        try {
            Object json = JSON.parse(text);
            // A JSON scalar such as 123 parses but gives false, because only objects and arrays
            // count; a parse error is caught and also gives false.
            return json instanceof JSONObject || json instanceof JSONArray;
        } catch (Exception e) {
            return false;
        }
    }

    private static DisplayMetrics getMetrics() {
        return UILApplication.getInstance().getResources().getDisplayMetrics();
    }

    public static int getScreenWidth() {
        return getMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return getMetrics().heightPixels;
    }

    /**
     * 从url取文件名, e.g. "http://host/a/b.png?x=1" gives "b.png".
     */
    public static String getFileName(String url) {
        // With no slash, lastIndexOf gives -1, so the substring starts at 0 and the whole string
        // is kept; a trailing slash gives an empty name.
        String name = url.substring(url.lastIndexOf('/') + 1);
        int query = name.indexOf('?');
        return query >= 0 ? name.substring(0, query) : name;
    }

    /**
     * 通知图库扫描新保存的图片
     */
    public static void scanPhotos(String path) {
        // With a null MIME type the scanner infers the type from the file extension; with no
        // callback, this returns before the scan ends.
        MediaScannerConnection.scanFile(UILApplication.getInstance(), new String[]{path}, null, null);
    }

    /**
     * Closes a database copy that broke off and deletes the partial file, so the next call copies
     * it again. out is set only once the file has been opened for writing.
     */
    public static void dropBrokenCopy(Closeable in, Closeable out, String path) {
        try {
            if (in != null) in.close();
            if (out != null) {
                // The partial file is deleted only when out was open and only after it is closed,
                // so a failure before the file was opened leaves any existing file alone.
                out.close();
                new File(path).delete();
            }
        } catch (IOException ignored) {
        }
    }

    public static int getAppVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // Falls back to the code compiled into BuildConfig if the package manager cannot find
            // this package.
            return BuildConfig.VERSION_CODE;
        }
    }
}
