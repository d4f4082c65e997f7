// Stand-in for Google Mobile Ads: loads no ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class AdView extends View {
    private AdListener listener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(AdSize size) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /** Fails on the looper's next turn. */
    public void loadAd(AdRequest request) {
        // Always reports failure; the real view requests an ad from Google's servers.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onAdFailedToLoad(3);
        });
    }

    public void resume() {
    }

    public void pause() {
    }

    public void destroy() {
    }
}
