/*
 * Binds a list of AppItem objects to card rows showing a title and an icon loaded from the item's
 * image URL, and forwards card taps to one registered listener. The adapter uses the caller's list
 * directly, so the caller must notify it of later changes.
 */
package com.aldalin.carton_inazumaeleven_video_arabic_rossom_motaharika_atfal_freekids.adapters;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.aldalin.carton_inazumaeleven_video_arabic_rossom_motaharika_atfal_freekids.R;
import com.aldalin.carton_inazumaeleven_video_arabic_rossom_motaharika_atfal_freekids.models.AppItem;
import com.aldalin.carton_inazumaeleven_video_arabic_rossom_motaharika_atfal_freekids.utils.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class AppListAdapter extends RecyclerView.Adapter<AppListAdapter.AppViewHolder> {

    private LayoutInflater inflater;
    private List<AppItem> items;
    private AppItem currentItem;
    private Context context;

    /**
     * Keeps the caller's list reference as it is, without copying, and derives the inflater from
     * the same context used for image loading.
     */
    public AppListAdapter(ArrayList<AppItem> items, Context context){
        this.items = items;
        this.inflater = LayoutInflater.from(context);
        this.context = context;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }

    private OnItemClickListener clickListener;

    @Override
    public int getItemViewType(int position) {
        // Every position reports the same view type, so all rows share one holder pool; the value
        // reaches the holder constructor, which does not keep it.
        return 2;
    }

    @Override
    public AppListAdapter.AppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rowView = inflater.inflate(R.layout.row_app, parent, false);
        return new AppListAdapter.AppViewHolder(rowView, viewType);
    }

    public void setClickListener( OnItemClickListener listener ) {
        this.clickListener = listener;
    }

    @Override
    public void onBindViewHolder(AppViewHolder holder, int position) {
        // The field holds only the item bound last; it is overwritten on each bind and read only
        // within this call.
        currentItem = items.get( position );

        holder.titleView.setText( currentItem.getTitle() );

        // With a null or empty URL, the Glide clear cancels any pending load and removes the image
        // left over from the row this recycled holder showed before.
        if ( currentItem.getImageUrl() != null && !currentItem.getImageUrl().equals("")) {
            ImageLoader.with( context ).asBitmap().load( currentItem.getImageUrl() )
                    .placeholder( R.drawable.no_image_thumbnail )
                    .centerCrop()
                    .into( holder.iconView );
        }
        else {
            Glide.with( context ).clear( holder.iconView );
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class AppViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ImageView iconView;
        private TextView titleView;
        private CardView cardView;

        private View rowView;


        public AppViewHolder(View itemView, int viewType) {
            super(itemView);
            this.rowView = itemView;
            iconView = itemView.findViewById( R.id.ivApp );
            cardView = itemView.findViewById( R.id.containerApp );
            titleView = itemView.findViewById( R.id.tvTitle );

            // Only the card area reacts to taps, not the whole row view.
            cardView.setOnClickListener( this );
        }

        @Override
        public void onClick(View v) {
            // setClickListener must have been called before any card is tapped, since the listener
            // is used without a null check; getAdapterPosition can be NO_POSITION (-1) while the
            // list is being changed.
            clickListener.onItemClick(getAdapterPosition(), v);
        }
    }
}
