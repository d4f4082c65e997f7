// Stand-in for Google Mobile Ads: loads no ad.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    /** Initializes the SDK: nothing to set up. */
    public static void a(Context context, String appId) {
    }
}
