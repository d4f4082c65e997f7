/*
 * Fetches a JSON array of apps from AdConfig.remoteUrl, keeps its text in private shared
 * preferences and turns it back into AppItem objects on demand. load writes the text only after it
 * has parsed as an array, so isLoaded and getApps see either nothing or a whole parseable list,
 * and getApps never touches the network.
 */
package com.aldalin.carton_inazumaeleven_video_arabic_rossom_motaharika_atfal_freekids.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.aldalin.carton_inazumaeleven_video_arabic_rossom_motaharika_atfal_freekids.config.AdConfig;
import com.aldalin.carton_inazumaeleven_video_arabic_rossom_motaharika_atfal_freekids.models.AppItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

public class AppDataStore {

    private static final String KEY_APPS = "apps";
    private SharedPreferences preferences;

    public AppDataStore(Context context) {
        preferences = context.getSharedPreferences("app_data", Context.MODE_PRIVATE);
    }

    public boolean isLoaded() {
        return preferences.contains(KEY_APPS);
    }

    /**
     * Blocks on the network, so it must not run on Android's main thread. A status other than 200,
     * a read error or a body that is not a JSON array throws IOException and leaves any earlier
     * stored list as it was.
     */
    public void load() throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(AdConfig.remoteUrl).openConnection();
        try {
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode());
            }
            BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF-8"));
            StringBuilder text = new StringBuilder();
            for (String line; (line = reader.readLine()) != null; ) {
                text.append(line).append('\n');
            }
            try {
                new JSONArray(text.toString());
            } catch (JSONException e) {
                throw new IOException(e);
            }
            preferences.edit().putString(KEY_APPS, text.toString()).apply();
        } finally {
            connection.disconnect();
        }
    }

    public ArrayList<AppItem> getApps() {
        ArrayList<AppItem> apps = new ArrayList<>();
        try {
            // The "[]" default gives an empty list when nothing has been stored.
            JSONArray array = new JSONArray(preferences.getString(KEY_APPS, "[]"));
            for (int i = 0; i < array.length(); i++) {
                JSONObject app = array.getJSONObject(i);
                apps.add(new AppItem(app.optString("title"), app.optString("image"), app.optString("url")));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return apps;
    }
}
