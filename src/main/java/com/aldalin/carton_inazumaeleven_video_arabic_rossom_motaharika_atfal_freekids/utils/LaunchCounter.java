/*
 * Keeps one integer in the private "launch_counter" preferences file: getCount gives 0 until
 * setCount has been called, and setCount saves asynchronously through apply.
 */
package com.aldalin.carton_inazumaeleven_video_arabic_rossom_motaharika_atfal_freekids.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class LaunchCounter {

    private SharedPreferences preferences;

    public LaunchCounter(Context context) {
        preferences = context.getSharedPreferences("launch_counter", Context.MODE_PRIVATE);
    }

    public int getCount() {
        return preferences.getInt("count", 0);
    }

    public void setCount(int count) {
        preferences.edit().putInt("count", count).apply();
    }
}
