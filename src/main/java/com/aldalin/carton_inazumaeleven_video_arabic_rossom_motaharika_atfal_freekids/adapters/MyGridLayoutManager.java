/*
 * Grid layout manager that gives full-width spans to an optional header at position 0 and an
 * optional footer just past the items, and always lays columns out left to right. The span size
 * depends on the size of the list passed in at construction.
 */
package com.aldalin.carton_inazumaeleven_video_arabic_rossom_motaharika_atfal_freekids.adapters;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

import java.util.List;

public class MyGridLayoutManager extends GridLayoutManager{

    private List<Object> items;
    /**
     * A copy taken in the constructor; a later setSpanCount call on the manager does not update
     * it, so full-width rows would keep the old width.
     */
    private int spanCount;
    private boolean hasHeader = false;
    private  boolean hasFooter = false;

   public GridLayoutManager.SpanSizeLookup spanSizeLookup = new GridLayoutManager.SpanSizeLookup() {
        @Override
        public int getSpanSize(int position) {
            int padding = 0;
            if ( hasHeader ) {
                padding = 1;
            }

            // Example: with a header and 5 items, the items sit at positions 1 to 5 and size is 6,
            // which is the footer's position; without a header the footer would sit at 5.
            int size = ( items.size() + padding );

            if ( ( position == 0  && hasHeader) || ( position == size && hasFooter ) ){
                return spanCount;
            }

            return 1 ;
        }
    };

    public MyGridLayoutManager(Context context, int spanCount, List<Object> list) {
        super(context, spanCount);
        this.spanCount = spanCount;
        this.items = list;

        setSpanSizeLookup(spanSizeLookup);
    }

    @Override
    protected boolean isLayoutRTL() {
        // Forces left-to-right column order even when the device layout direction is right to
        // left.
        return false;
    }
}
