// Stand-in for Google Mobile Ads: loads no ad.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    /**
     * Does nothing here; the real call initializes the SDK.
     */
    public static void initialize(Context context, String appId) {
    }
}
