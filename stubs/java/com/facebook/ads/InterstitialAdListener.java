// Stand-in for Facebook's ad SDK: loads no ad.
package com.facebook.ads;

public interface InterstitialAdListener extends AdListener {
    void a(Ad ad);

    void b(Ad ad);
}
