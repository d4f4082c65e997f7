/*
 * Passes a context straight to Glide.with and returns Glide's request manager for it.
 */
package com.aldalin.carton_inazumaeleven_video_arabic_rossom_motaharika_atfal_freekids.utils;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

public class ImageLoader {

    public static RequestManager with(Context context) {
        return Glide.with(context);
    }
}
