/*
 * Runs the app once under Robolectric outside a normal test run: main() hands the nested Session
 * class to JUnit, which starts the activity through AppRule, closes the first-start drawer, prints
 * the toolbar title and every visible text in the main content, then draws the whole window into a
 * PNG. The exit code is 0 only when that run passed, and each failure's stack trace goes to
 * standard error.
 */
package com.jaldero.croatianphrasebook;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Not a test: starts the app under Robolectric (the Android host here), prints what the home screen
 * shows and writes a PNG of it. Robolectric builds its sandbox only inside its JUnit runner, so
 * main() runs the nested Session class.
 */
public class AppLauncher {

    public static void main(String[] args) {
        Result result = new JUnitCore().run(Request.aClass(Session.class));
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        // A non-zero exit code lets a calling script see that the session failed.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /**
     * Native graphics mode makes draw() paint real pixels, and the qualifiers fix the screen at
     * 411 by 891 dp, so the picture always has the same size.
     */
    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w411dp-h891dp")
    public static class Session {
        @Test
        public void run() throws Exception {
            AppRule app = new AppRule();
            MainActivity activity = app.activity;
            System.out.println("Toolbar: " + activity.getActionBar().getTitle());
            // The drawer opens by itself on a first start; close it with the toolbar's button.
            app.pressDrawerButton();
            print(activity.findViewById(R.id.mainContent));
            View screen = activity.getWindow().getDecorView();
            Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            screen.draw(new Canvas(bitmap));
            // The path comes from the app.screenshot system property and falls back to
            // target/screenshots/app.png relative to the working directory; mkdirs creates any
            // missing folders first.
            File png = new File(System.getProperty("app.screenshot", "target/screenshots/app.png"));
            png.getParentFile().mkdirs();
            try (OutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screenshot: " + png.getAbsolutePath());
        }

        /**
         * Walks the view tree depth first and prints each non-empty TextView text with an indent;
         * a view that is not VISIBLE is skipped together with all its children.
         */
        private static void print(View view) {
            if (view.getVisibility() != View.VISIBLE) {
                return;
            }
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                System.out.println("  " + ((TextView) view).getText());
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    print(((ViewGroup) view).getChildAt(i));
                }
            }
        }
    }
}
