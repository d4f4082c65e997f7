/*
 * Immutable entry holding a title, an image URL and the URL opened on tap; AppDataStore gives
 * empty strings for keys the JSON lacks.
 */
package com.aldalin.carton_inazumaeleven_video_arabic_rossom_motaharika_atfal_freekids.models;

public class AppItem {

    private String title;
    private String imageUrl;
    private String url;

    public AppItem(String title, String imageUrl, String url) {
        this.title = title;
        this.imageUrl = imageUrl;
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getUrl() {
        return url;
    }
}
