// Stand-in for Facebook's ad SDK: loads no ad.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd implements Ad {
    private InterstitialAdListener listener;

    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    /** Fails on the looper's next turn. */
    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onError(this, new AdError());
        });
    }

    public void destroy() {
    }

    public boolean isAdLoaded() {
        // Always false; the real one turns true once an ad loads.
        return false;
    }

    public void show() {
    }
}
