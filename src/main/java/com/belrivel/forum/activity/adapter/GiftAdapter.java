/*
 * Shows gifts as a count and a cover image per row. updateGifts replaces the adapter's own list
 * and redraws all rows. Binding writes the count as text and loads the cover URL with a grey
 * placeholder and error image.
 */
package com.belrivel.forum.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrivel.forum.R;
import com.qianfanyun.base.entity.gift.GiftDataEntity;

import app.image.ImageLoader;
import app.image.ImageOptions;

import java.util.ArrayList;
import java.util.List;

public class GiftAdapter extends RecyclerView.Adapter {

    private List<GiftDataEntity> gifts;
    private Context context;

    public GiftAdapter(Context context) {
        this.context = context;
        this.gifts = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return gifts.size();
    }

    /**
     * A null list is ignored and the current rows stay; otherwise the entries are copied into the
     * adapter's list.
     */
    public void updateGifts(List<GiftDataEntity> gifts) {
        if (gifts != null) {
            this.gifts.clear();
            this.gifts.addAll(gifts);
            notifyDataSetChanged();
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Any exception during binding is printed and swallowed, so a bad entry leaves its row
        // showing what the recycled view held.
        try {
            GiftDataEntity gift = gifts.get(position);
            ViewHolder viewHolder = (ViewHolder) holder;
            // Concatenating with an empty string turns the number into text; an int passed
            // straight to setText would be read as a string resource id.
            viewHolder.numView.setText("" + gift.getNum());
            // The same concatenation turns a null cover into the text "null" instead of a null
            // reference.
            ImageLoader.instance.loadUrlWithOptions(viewHolder.coverView, "" + gift.getCover(), ImageOptions.Companion.builder().placeholder(R.color.color_c3c3c3).error(R.color.color_c3c3c3).build());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_gift, parent, false));
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView numView;
        public ImageView coverView;

        public ViewHolder(View itemView) {
            super(itemView);
            numView = itemView.findViewById(R.id.tv_num);
            coverView = itemView.findViewById(R.id.sdv_gift);
        }
    }
}
