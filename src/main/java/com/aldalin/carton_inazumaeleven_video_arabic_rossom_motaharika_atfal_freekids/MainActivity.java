/*
 * Shows the app list that an earlier load stored as a two-column grid and opens an entry's URL
 * when it is tapped. onCreate reads the list once into apps, and the adapter and layout manager
 * get that same data in the same order, so the position onItemClick receives indexes apps
 * directly.
 */
package com.aldalin.carton_inazumaeleven_video_arabic_rossom_motaharika_atfal_freekids;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.aldalin.carton_inazumaeleven_video_arabic_rossom_motaharika_atfal_freekids.adapters.AppListAdapter;
import com.aldalin.carton_inazumaeleven_video_arabic_rossom_motaharika_atfal_freekids.adapters.MyGridLayoutManager;
import com.aldalin.carton_inazumaeleven_video_arabic_rossom_motaharika_atfal_freekids.data.AppDataStore;
import com.aldalin.carton_inazumaeleven_video_arabic_rossom_motaharika_atfal_freekids.models.AppItem;

import java.util.ArrayList;

public class MainActivity extends AppCompatActivity implements AppListAdapter.OnItemClickListener {

    private ArrayList<AppItem> apps;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Reads only what is already stored and does no network work, so before any successful
        // load the grid is empty.
        apps = new AppDataStore(this).getApps();
        RecyclerView appList = findViewById(R.id.rvApps);
        appList.setLayoutManager(new MyGridLayoutManager(this, 2, new ArrayList<Object>(apps)));
        AppListAdapter adapter = new AppListAdapter(apps, this);
        adapter.setClickListener(this);
        appList.setAdapter(adapter);
    }

    @Override
    public void onItemClick(int position, View v) {
        // The URL comes from the JSON unchanged and may be an empty string when the entry had no
        // url key.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(apps.get(position).getUrl())));
    }
}
