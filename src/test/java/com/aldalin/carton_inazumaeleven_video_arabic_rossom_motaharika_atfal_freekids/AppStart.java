/*
 * Runs the app under Robolectric with native graphics so its real screen can be inspected. It
 * starts the splash and, if asked, the main list, then prints every TextView and renders the
 * window to a PNG. The remoteUrl and screen system properties choose the list source and the
 * screen captured.
 */
package com.aldalin.carton_inazumaeleven_video_arabic_rossom_motaharika_atfal_freekids;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.aldalin.carton_inazumaeleven_video_arabic_rossom_motaharika_atfal_freekids.config.AdConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

// The start (see README): prints the screen's texts and saves it as target/screen.png
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        // Keeps the configured URL when the remoteUrl property is unset.
        AdConfig.remoteUrl = System.getProperty("remoteUrl", AdConfig.remoteUrl);
        Activity activity = Robolectric.setupActivity(SplashActivity.class);
        settle();
        // Only the value main captures the list screen; the splash still runs first so its load
        // can store the list MainActivity reads.
        if ("main".equals(System.getProperty("screen"))) {
            activity = Robolectric.setupActivity(MainActivity.class);
            settle();
        }
        View root = activity.getWindow().getDecorView();
        print(root);
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /**
     * Thirty rounds of 100 ms real sleep plus 100 ms of looper time, about 3 s in all, so work on
     * other threads can finish and post back before the screen is read.
     */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 30; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
        }
    }

    /**
     * Depth first, so texts print in view-tree order.
     */
    private static void print(View view) {
        if (view instanceof TextView) {
            System.out.println(((TextView) view).getText());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            print(((ViewGroup) view).getChildAt(i));
        }
    }
}
