/*
 * Shows the full-screen start screen. Each creation bumps a launch counter, sets up banner and
 * interstitial ads, and compares the installed package name to decide whether the start button may
 * go on. The start button stays inactive, with no click listener, until AppDataStore reports
 * loaded data, either at creation or after ConfigLoadTask's background load. In a build judged
 * original, a tap on a connected device goes through a two-tap sequence tracked by a static flag,
 * while an offline device opens MainActivity at once; other builds only get a toast. Lifecycle
 * callbacks pause, resume and destroy the ad views this activity created.
 */
package com.aldalin.carton_inazumaeleven_video_arabic_rossom_motaharika_atfal_freekids;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.app.AppCompatDelegate;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.aldalin.carton_inazumaeleven_video_arabic_rossom_motaharika_atfal_freekids.data.AppDataStore;
import com.aldalin.carton_inazumaeleven_video_arabic_rossom_motaharika_atfal_freekids.utils.LaunchCounter;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;

import java.io.IOException;

public class SplashActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Set on every onCreate from the package comparison and read in onClick; being public and
     * static, it keeps its last value for the whole process, not per instance.
     */
    public static boolean isOriginalBuild = false;
    private ImageButton startButton;
    public AppDataStore dataStore;
    private LaunchCounter launchCounter;
    private com.google.android.gms.ads.InterstitialAd interstitialAd;
    private InterstitialAd facebookInterstitialAd;
    private TextView copyrightText;
    private RelativeLayout adContainer;
    private com.google.android.gms.ads.AdView adView;
    private AdView facebookBannerAd;
    /**
     * Static, so the half-finished two-tap sequence survives the activity being finished and
     * recreated; it is reset only by the second connected tap.
     */
    private static boolean startPending = false;


    static {
        // Runs once when the class is loaded, before any onCreate, so vector drawables referenced
        // from other drawable resources can be inflated through AppCompat.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, otherwise Android throws; hence
        // this order.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);

        dataStore = new AppDataStore(this);

        if (!"".equals("") && (!"".equals("") || !"".equals(""))) {
            MobileAds.initialize(getApplicationContext(), "");
        }



        launchCounter = new LaunchCounter(this);
        // Incremented on every onCreate, including recreations such as rotation, so the banner
        // choice below flips whenever the activity is rebuilt.
        launchCounter.setCount(launchCounter.getCount() + 1);


        adContainer = findViewById(R.id.containerAds);
        copyrightText = findViewById(R.id.tvCopyright);
        startButton = findViewById( R.id.ibStart);
        // Starts with the inactive image and no listener, so taps do nothing until the data is
        // ready.
        startButton.setImageResource(R.drawable.start_inactif);

        if ( dataStore.isLoaded() ) {
            startButton.setImageResource(R.drawable.start);
            startButton.setOnClickListener(this);
        }
        else {
            // The argument is ignored by the task; only dataStore.load() runs in the background,
            // and the button is enabled in onPostExecute.
            new ConfigLoadTask().execute("");
        }

        if ( !"".equals( "" )) {
            facebookInterstitialAd = new InterstitialAd(this, "");
            facebookInterstitialAd.setAdListener(new InterstitialAdListener() {
                @Override
                public void onInterstitialDisplayed(Ad ad) {

                }

                @Override
                public void onInterstitialDismissed(Ad ad) {

                }

                @Override
                public void onError(Ad ad, AdError adError) {

                }

                @Override
                public void onAdLoaded(Ad ad) {

                }

                @Override
                public void onAdClicked(Ad ad) {

                }

                @Override
                public void onLoggingImpression(Ad ad) {

                }
            });

            facebookInterstitialAd.loadAd();
        }

        if ( !"".equals( "" )){
            interstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
            interstitialAd.setAdUnitId( "" );
            AdRequest adRequest = new AdRequest.Builder().build();
            interstitialAd.loadAd(adRequest);

            // Each close requests a fresh ad, so a later show() finds one loaded instead of the
            // already-shown one.
            interstitialAd.setAdListener(new com.google.android.gms.ads.AdListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    AdRequest requestAd = new AdRequest.Builder().build();
                    interstitialAd.loadAd(requestAd );
                }

                @Override
                public void onAdLeftApplication() {
                    super.onAdLeftApplication();
                }
            });
        }

        // Alternates between the Facebook and the AdMob banner from one launch to the next
        if ( ( "".equals("") && !"".equals("") ) || ( ("".equals("") || !"".equals("") ) && launchCounter.getCount() % 2 != 0 )) {
            loadFacebookBanner();
        }
        else {
            loadAdMobBanner();
        }

        // The reversed expected package name must match the installed package to count as the original build
        String defaultPackage = "";
        if ( new StringBuilder( defaultPackage ).reverse().toString().equalsIgnoreCase( getApplicationContext().getPackageName().replace("","") )) {
            isOriginalBuild = true;
            copyrightText.setText( String.format( getString( R.string.copyright  ), getString( R.string.app_name) + " " + getString( R.string.version ) + "") + "" + getString( R.string.original_version ) + "" );
        }
        else {
            isOriginalBuild = false;
            copyrightText.setText( String.format( getString( R.string.copyright  ), getString( R.string.app_name) + " " + getString( R.string.version ) + "") + "" + getString( R.string.fake_version )  + "" );
        }
    }

    private boolean isNetworkAvailable() {
        ConnectivityManager manager = (ConnectivityManager) this.getSystemService("");
        NetworkInfo networkInfo = manager.getActiveNetworkInfo();

        return networkInfo != null && networkInfo.isConnected();
    }

    private void loadFacebookBanner() {

        // The banner is attached to the container before loading; the container is made visible
        // only once an ad arrives, and an error leaves its visibility unchanged.
        facebookBannerAd = new AdView(this, "", AdSize.BANNER_HEIGHT_50);

        adContainer.addView( facebookBannerAd );

        facebookBannerAd.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {

            }

            @Override
            public void onAdLoaded(Ad ad) {
                adContainer.setVisibility( View.VISIBLE );
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });

        facebookBannerAd.loadAd();
    }


    private void loadAdMobBanner() {

        adView = new com.google.android.gms.ads.AdView( this );
        adView.setAdUnitId( "" );
        adView.setAdSize( com.google.android.gms.ads.AdSize.BANNER );
        adContainer.addView (adView );

        AdRequest adRequest = new AdRequest.Builder().build();

        adView.loadAd( adRequest  );

        // Unlike the Facebook banner, a failed load hides the container entirely, so no empty slot
        // stays on screen.
        adView.setAdListener( new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
            }

            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
                adContainer.setVisibility( View.GONE );
            }

            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
                adContainer.setVisibility( View.VISIBLE );
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();

                adContainer.setVisibility( View.VISIBLE );
            }
        });


    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        if ( v == startButton ) {
            // A build not judged original never reaches MainActivity from here; it only shows the
            // fake-version toast.
            if ( isOriginalBuild ) {

                if ( isNetworkAvailable() ) {

                    // The first tap shows the Facebook interstitial, the next one opens the main screen
                    if ( startPending == false ) {
                        // The first tap returns before finish(), so the splash stays visible even
                        // when no Facebook interstitial is loaded yet and shown.
                        startPending = true;
                        if (facebookInterstitialAd != null && facebookInterstitialAd.isAdLoaded()) {
                            facebookInterstitialAd.show();
                        }
                        return;
                    }
                    else {
                        startPending = false;

                        // MainActivity is started before the AdMob interstitial is shown, so the
                        // ad appears on top of the new screen.
                        startActivity(new Intent(this, MainActivity.class));

                        if (interstitialAd != null && interstitialAd.isLoaded()) {
                            interstitialAd.show();
                        }
                    }
                }
                else {
                    startActivity(new Intent(this, MainActivity.class));
                }

                // Reached after either the second connected tap or the offline path, closing the
                // splash so back does not return to it.
                finish();
            }
            else {
                Toast.makeText( this, getString( R.string.fake_version ), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onDestroy() {

        // Only ads this instance created are non-null here; the banner that was not chosen at
        // launch stays null and is skipped.
        if (adView != null) {
            adView.destroy();
        }

        if (facebookBannerAd != null) {
            facebookBannerAd.destroy();
        }

        if (facebookInterstitialAd != null) {
            facebookInterstitialAd.destroy();
        }

        super.onDestroy();
    }

    @Override
    protected void onPause() {
        // Only the AdMob banner is paused and resumed; the Facebook views get just the destroy in
        // onDestroy.
        if (adView != null) {
            adView.pause();
        }

        super.onPause();
    }

    @Override
    public void onResume(){
        super.onResume();

        if (adView != null) {
            adView.resume();
        }

    }



    private class ConfigLoadTask extends AsyncTask<String, Integer, String> {
        protected String loadData(String... url) {

            try {
                dataStore.load();
            } catch (IOException e) {
                e.printStackTrace();
                // cancel(false) makes AsyncTask skip onPostExecute, so after a load failure the
                // start button stays inactive for this activity.
                cancel(false);
            }
            return null;
        }

        protected void updateProgress(Integer... progress) {

        }

        /**
         * The data argument is always null because loadData returns null, so only the UI change
         * matters; it runs on the main thread.
         */
        protected void showStartButton(String data) {
            startButton.setImageResource(R.drawable.start );
            startButton.setOnClickListener(SplashActivity.this);
        }

        @Override
        protected void onPreExecute() {

        }

        @Override
        protected String doInBackground(String... url) {
            return loadData( url );
        }

        @Override
        protected void onProgressUpdate(Integer... progress) {
            updateProgress(progress);
        }

        @Override
        protected void onPostExecute(String data) {
            showStartButton(data);
        }
    }
}
