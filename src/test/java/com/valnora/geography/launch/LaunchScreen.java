/*
 * launch() starts the content server and uses it as the proxy, builds the app's launcher activity
 * and pumps the main looper. It then prints the view tree and saves the screen, plus any dialog
 * still showing over it, through the dump, draw and write helpers. The finally block stops the
 * server even when a step throws.
 */
package com.valnora.geography.launch;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import server.ContentServer;

/**
 * Not a test (surefire does not pick it up): the body that LaunchMain runs inside Robolectric. The
 * stand-in content server runs and the JVM reaches it as its HTTP proxy; the manifest's LAUNCHER
 * activity is launched, its view tree printed, and PNGs of the screen and of the consent dialog
 * over it are written to launch.out (a folder).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class LaunchScreen {
    @Test
    public void launch() throws Exception {
        // The proxy is set from server.port(), the port the server reports, rather than from the
        // argument given to start.
        ContentServer server = ContentServer.start(0);
        ContentServer.useAsProxy(server.port());
        try {
            Context context = RuntimeEnvironment.getApplication();
            // A MAIN/LAUNCHER intent limited to this package resolves to the manifest's launcher
            // activity; if there is none, launcher is null and the next line but one throws
            // NullPointerException. Setting the class name afterwards makes the intent explicit
            // for that activity.
            Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setPackage(context.getPackageName());
            ResolveInfo launcher = context.getPackageManager().resolveActivity(main, 0);
            String name = launcher.activityInfo.name;
            main.setClassName(context, name);
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(name);
            Activity activity = Robolectric.buildActivity(cls, main).setup().get();
            // let the splash ad arrive from the server and its image load
            for (long end = System.currentTimeMillis() + 3000; System.currentTimeMillis() < end; Thread.sleep(50)) {
                shadowOf(Looper.getMainLooper()).idle();
            }

            View root = activity.getWindow().getDecorView();
            System.out.println("launched " + name + " (" + root.getWidth() + "x" + root.getHeight() + ")");
            dump(root, "");
            File dir = new File(System.getProperty("launch.out", "target/screenshots"));
            Bitmap screen = draw(root, null);
            write(screen, new File(dir, "launch.png"));

            // getLatestDialog returns the last dialog created by any code, which may already be
            // dismissed, hence the isShowing check.
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                View top = dialog.getWindow().getDecorView();
                System.out.println("dialog over it:");
                dump(top, "");
                write(draw(top, screen), new File(dir, "launch-dialog.png"));
            }
        } finally {
            server.stop();
        }
    }

    /** Draws v alone, or centred over a dimmed copy of under. */
    private static Bitmap draw(View v, Bitmap under) {
        // Drawn alone, the bitmap takes the view's own laid-out size, so a view with zero width or
        // height makes createBitmap throw IllegalArgumentException.
        if (under == null) {
            Bitmap bitmap = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
            v.draw(new Canvas(bitmap));
            return bitmap;
        }
        // Over a background: draw onto a mutable copy, fill it with translucent black, then draw
        // the view from an offset that centres it. For a 1233x2673 background (411x891 dp at
        // xxhdpi's 3 px per dp) and a 1000x600 dialog, the offset is (116.5, 1036.5).
        Bitmap bitmap = under.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(0x99000000);
        canvas.translate((bitmap.getWidth() - v.getWidth()) / 2f, (bitmap.getHeight() - v.getHeight()) / 2f);
        v.draw(canvas);
        return bitmap;
    }

    private static void write(Bitmap bitmap, File out) throws Exception {
        // getAbsoluteFile gives even a relative path a parent folder that can be created.
        out.getAbsoluteFile().getParentFile().mkdirs();
        try (FileOutputStream fos = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
        }
        System.out.println("screenshot " + out.getAbsolutePath());
    }

    private static void dump(View v, String indent) {
        // Prints one line per view, indented two spaces per level, such as `  TextView #title
        // [0,48 1233x96] gone "Hi"`: the id name, position in its parent, size, the visibility
        // when it is not VISIBLE, and a TextView's text.
        StringBuilder sb = new StringBuilder(indent).append(v.getClass().getSimpleName());
        if (v.getId() != View.NO_ID) {
            try {
                sb.append(" #").append(v.getResources().getResourceEntryName(v.getId()));
            } catch (Resources.NotFoundException e) {
                // Ids with no resource entry, such as generated ones, are printed in hex instead.
                sb.append(" #0x").append(Integer.toHexString(v.getId()));
            }
        }
        sb.append(" [").append(v.getLeft()).append(',').append(v.getTop()).append(' ')
                .append(v.getWidth()).append('x').append(v.getHeight()).append(']');
        if (v.getVisibility() != View.VISIBLE) {
            sb.append(v.getVisibility() == View.GONE ? " gone" : " invisible");
        }
        if (v instanceof TextView) {
            sb.append(" \"").append(((TextView) v).getText()).append('"');
        }
        System.out.println(sb);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                dump(g.getChildAt(i), indent + "  ");
            }
        }
    }
}
