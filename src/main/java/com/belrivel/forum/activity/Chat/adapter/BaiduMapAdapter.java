/*
 * Binds a list of places, each showing a name, an address and a selection mark. The list belongs
 * to the screen that supplies it. A tap rewrites every place's selected flag so only the tapped
 * one is set, redraws all rows, and reports the tapped position to an optional listener.
 */
package com.belrivel.forum.activity.Chat.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belrivel.forum.R;
import com.qianfanyun.base.entity.PoisEntity;

import java.util.List;

/**
 * The places around the map's centre (the screen's own list, refilled by it): name and address,
 * the selected one marked. A tap selects that place alone and tells the listener its position.
 */
public class BaiduMapAdapter extends RecyclerView.Adapter<BaiduMapAdapter.PoiViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private final LayoutInflater inflater;
    /**
     * The adapter keeps the caller's list by reference and holds no copy, so the item count and
     * rows always reflect that list.
     */
    private final List<PoisEntity> pois;
    private OnItemClickListener onItemClickListener;

    public BaiduMapAdapter(Context context, List<PoisEntity> pois) {
        this.inflater = LayoutInflater.from(context);
        this.pois = pois;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        return pois.size();
    }

    @NonNull
    @Override
    public PoiViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PoiViewHolder(inflater.inflate(R.layout.item_baidumap_address_detail, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final PoiViewHolder holder, int position) {
        PoisEntity poi = pois.get(position);
        holder.name.setText(poi.getName());
        holder.address.setText(poi.getAddr());
        // INVISIBLE rather than GONE keeps the mark's space, so rows stay aligned whether they are
        // selected or not.
        holder.choose.setVisibility(poi.isHasSelected() ? View.VISIBLE : View.INVISIBLE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time rather than bind time, since rows may have
                // moved. NO_POSITION means the row is being removed or is not laid out yet, so the
                // tap is ignored.
                int clicked = holder.getAdapterPosition();
                if (clicked == RecyclerView.NO_POSITION) {
                    return;
                }
                // This keeps the single-selection rule: every other place is cleared, and tapping
                // the place already selected leaves it selected.
                for (int i = 0; i < pois.size(); i++) {
                    pois.get(i).setHasSelected(i == clicked);
                }
                // Every row is redrawn because the previously selected row may be anywhere in the
                // list.
                notifyDataSetChanged();
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(clicked);
                }
            }
        });
    }

    static class PoiViewHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView address;
        final ImageView choose;

        PoiViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.poi_info);
            address = itemView.findViewById(R.id.poi_location);
            choose = itemView.findViewById(R.id.ic_choose);
        }
    }
}
