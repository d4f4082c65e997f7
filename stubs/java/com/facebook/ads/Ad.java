// Stand-in for Facebook's ad SDK: loads no ad.
package com.facebook.ads;

public interface Ad {
}
