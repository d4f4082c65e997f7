/*
 * Runs the app under Robolectric against a local HTTP server that serves fixture files, checking
 * the splash screen's load, its start button and banners, and the main list built from the stored
 * data. setUp starts the server and swaps the AsyncTask executor for a queue. Tests drain that
 * queue with launch or runBackground, and tearDown releases held image requests and stops the
 * server. PNG responses wait on a latch so a test can see placeholders before Glide delivers
 * bitmaps.
 */
package com.aldalin.carton_inazumaeleven_video_arabic_rossom_motaharika_atfal_freekids;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aldalin.carton_inazumaeleven_video_arabic_rossom_motaharika_atfal_freekids.config.AdConfig;
import com.bumptech.glide.Glide;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    private HttpServer server;
    private String base;
    /**
     * AsyncTask work queued by the app; it runs only when a test calls runBackground.
     */
    private final List<Runnable> background = new ArrayList<>();
    /**
     * Counted down once by a test that wants images, and always in tearDown.
     */
    private final CountDownLatch imagesHeld = new CountDownLatch(1);

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port, which base then records.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        server.createContext("/", exchange -> {
            // Request paths map onto files under stubs/server, relative to the working directory.
            Path file = Paths.get("stubs/server" + exchange.getRequestURI().getPath());
            // Images wait until the test has seen the placeholders
            try {
                // The wait blocks the server's handler thread; tearDown's countDown frees it so no
                // request outlives the test.
                if (file.toString().endsWith(".png")) imagesHeld.await();
            } catch (InterruptedException e) {
                throw new IOException(e);
            }
            byte[] body = Files.exists(file) ? Files.readAllBytes(file) : new byte[0];
            if (file.toString().endsWith(".json")) {
                body = new String(body, StandardCharsets.UTF_8).replace("http://127.0.0.1:8000", base).getBytes(StandardCharsets.UTF_8);
            }
            // An absent or empty file answers 404, and a length of -1 tells the server there is no
            // body.
            exchange.sendResponseHeaders(body.length > 0 ? 200 : 404, body.length > 0 ? body.length : -1);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        ShadowPausedAsyncTask.overrideExecutor(background::add);
    }

    @After
    public void tearDown() {
        imagesHeld.countDown();
        server.stop(0);
        Glide.tearDown();
    }

    // Runs the queued AsyncTasks off the main thread
    private void runBackground() throws InterruptedException {
        // Each task runs on a fresh thread and is joined before the next, so tasks run in order
        // and off the main thread; tasks queued meanwhile are run too, since the loop checks the
        // list again. Idling the main looper afterwards delivers the results they posted.
        while (!background.isEmpty()) {
            Thread thread = new Thread(background.remove(0));
            thread.start();
            thread.join();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The URL is set before the splash is set up, so the load it queues fetches from this server.
     */
    private SplashActivity launch(String path) throws InterruptedException {
        AdConfig.remoteUrl = base + path;
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        runBackground();
        return splash;
    }

    /**
     * Gives the drawable resource a bitmap was decoded from, using Robolectric's shadow; it throws
     * if the view holds no BitmapDrawable.
     */
    private static int imageOf(ImageView view) {
        return shadowOf(((BitmapDrawable) view.getDrawable()).getBitmap()).getCreatedFromResId();
    }

    @Test
    public void splashShowsCopyrightAndInactiveStart() {
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        TextView copyright = splash.findViewById(R.id.tvCopyright);
        String expected = String.format(splash.getString(R.string.copyright),
                splash.getString(R.string.app_name) + " " + splash.getString(R.string.version)) + splash.getString(R.string.fake_version);
        assertEquals(expected, copyright.getText().toString());
        assertNotEquals(0, splash.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);
        ImageButton start = splash.findViewById(R.id.ibStart);
        assertEquals(R.drawable.start_inactif, imageOf(start));
        assertFalse(start.hasOnClickListeners());
    }

    @Test
    public void loadKeepsListAndActivatesStart() throws Exception {
        SplashActivity splash = launch("/pub.json");
        ImageButton start = splash.findViewById(R.id.ibStart);
        assertEquals(R.drawable.start, imageOf(start));
        assertTrue(start.hasOnClickListeners());
        // Index 1 is the second entry in the served list.
        assertEquals("Blue App", splash.dataStore.getApps().get(1).getTitle());

        start = Robolectric.setupActivity(SplashActivity.class).findViewById(R.id.ibStart);
        assertTrue(background.isEmpty());
        assertTrue(start.hasOnClickListeners());
    }

    @Test
    public void failedLoadKeepsNothingAndStartStaysInactive() throws Exception {
        // Released first so the PNG request is answered; a missing file gives 404 and a PNG body
        // is not a JSON array, so both loads must fail and store nothing.
        imagesHeld.countDown();
        for (String path : new String[] {"/missing.json", "/red.png"}) {
            SplashActivity splash = launch(path);
            assertFalse(path, splash.dataStore.isLoaded());
            assertFalse(path, splash.findViewById(R.id.ibStart).hasOnClickListeners());
        }
    }

    @Test
    public void launchesAlternateBanners() {
        RelativeLayout ads = Robolectric.setupActivity(SplashActivity.class).findViewById(R.id.containerAds);
        assertTrue(ads.getChildAt(0) instanceof com.facebook.ads.AdView);
        ads = Robolectric.setupActivity(SplashActivity.class).findViewById(R.id.containerAds);
        assertTrue(ads.getChildAt(0) instanceof com.google.android.gms.ads.AdView);
        assertEquals(View.GONE, ads.getVisibility());
    }

    @Test
    public void startTapOnCopyShowsToastAndStays() throws Exception {
        SplashActivity splash = launch("/pub.json");
        splash.findViewById(R.id.ibStart).performClick();
        assertEquals(splash.getString(R.string.fake_version), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());
    }

    @Test
    public void mainScreenShowsKeptAppsWithImages() throws Exception {
        launch("/pub.json");
        RecyclerView list = Robolectric.setupActivity(MainActivity.class).findViewById(R.id.rvApps);
        assertEquals(3, list.getChildCount());
        assertEquals("Blue App", ((TextView) list.getChildAt(1).findViewById(R.id.tvTitle)).getText().toString());
        ImageView image = list.getChildAt(0).findViewById(R.id.ivApp);
        assertEquals(R.drawable.no_image_thumbnail, imageOf(image));
        assertNull(((ImageView) list.getChildAt(2).findViewById(R.id.ivApp)).getDrawable());

        // Glide loads on its own threads, then hands the bitmap to the main looper
        imagesHeld.countDown();
        // Waits up to 100 rounds of 50 ms, about 5 s, for the placeholder to be replaced.
        for (int i = 0; i < 100 && imageOf(image) == R.drawable.no_image_thumbnail; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // 160 wide, centre-cropped to the view
        assertEquals(image.getWidth(), ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth());
    }

    @Test
    public void appTapOpensItsUrl() throws Exception {
        launch("/pub.json");
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        RecyclerView list = main.findViewById(R.id.rvApps);
        list.getChildAt(1).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(base + "/blue.png", intent.getDataString());
    }
}
