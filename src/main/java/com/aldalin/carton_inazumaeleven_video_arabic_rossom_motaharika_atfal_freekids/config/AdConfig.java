/*
 * Holds static ad settings shared across the app: a default key, two empty Integer arrays and the
 * address of a remote JSON file.
 */
package com.aldalin.carton_inazumaeleven_video_arabic_rossom_motaharika_atfal_freekids.config;

public class AdConfig {

    public static String defaultKey = "";

    public static final Integer[] emptyIdsA = new Integer[] { };
    public static final Integer[] emptyIdsB = new Integer[] { };

     public static String remoteUrl = "http://cdn.example/app/pub/pub.json";
}
