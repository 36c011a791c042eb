/*
 * Runs the app with no device under Robolectric. It points the app at a server through the
 * obmerel.server property and resolves the launcher activity from the package manager. It then
 * drives that activity to the resumed state, walks its decor view printing visible texts, and
 * draws the view into a bitmap saved as a PNG. Native graphics mode makes that drawing produce
 * real pixels.
 */
package com.hk.obmerel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import server.StubServer;

/**
 * The host's part of starting the app (README): mvn -q test -Dtest=AppStart [-Dobmerel.server=URL] [-Dscreenshot=FILE].
 * Starts the replacement server unless one is given, launches the manifest's launcher activity, prints the
 * texts on its screen and writes a PNG of it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        // A given address is kept; otherwise a stub server is started on port 0, which picks a
        // free port.
        if (System.getProperty("obmerel.server") == null) {
            StubServer server = StubServer.start(0);
            // The trailing slash is there because a Retrofit base URL must end in /.
            System.setProperty("obmerel.server", "http://127.0.0.1:" + server.getPort() + "/");
        }
        System.out.println("server: " + System.getProperty("obmerel.server"));
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // setup runs create, start, post-create, resume and visible, so the layout has a measured
        // size before the bitmap is made.
        Activity activity = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch)
                .setup().get();
        View root = activity.getWindow().getDecorView();
        System.out.println("screen: " + activity.getClass().getName());
        print(root);
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The screenshot property overrides the default path under target.
        File file = new File(System.getProperty("screenshot", "target/app-start.png"));
        // getAbsoluteFile gives even a bare file name a parent, so the directories can be created.
        file.getAbsoluteFile().getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + file.getAbsolutePath());
    }

    private static void print(View view) {
        // A view that is not visible skips its whole subtree.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // An empty text prints its hint in brackets. With no hint either, the string becomes
            // [null] and is skipped.
            String shown = text.getText().length() > 0 ? text.getText().toString() : "[" + text.getHint() + "]";
            if (!shown.equals("[null]")) System.out.println("  " + shown);
        }
        if (view instanceof ViewGroup) {
            // Depth first, in child order, so texts print in hierarchy order.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }
}
