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

    /** Loads: fails on the looper's next turn. */
    public void a() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onError(this, new AdError());
        });
    }

    /** Destroys. */
    public void b() {
    }

    /** Is loaded: never. */
    public boolean c() {
        return false;
    }

    /** Shows: none. */
    public void d() {
    }
}
