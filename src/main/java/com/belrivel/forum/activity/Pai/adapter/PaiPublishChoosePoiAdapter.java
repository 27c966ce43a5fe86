/*
 * Fills the place picker list from a shared list of places, with one header row ahead of them, so
 * adapter position p shows pois[p - 1]. Each bound row builds the MapAddressResultData that a tap
 * delivers through the static PaiPublishChoosePoiActivity.dataListener. The listener is cleared
 * after one delivery, and the activity is finished either way.
 */
package com.belrivel.forum.activity.Pai.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belrivel.forum.activity.Pai.PaiPublishChoosePoiActivity;
import com.belrivel.forum.databinding.ItemChoosepoiBinding;
import com.belrivel.forum.databinding.ItemChoosepoiHeadBinding;
import com.qianfanyun.base.entity.MapAddressResultData;
import com.qianfanyun.base.entity.PoisEntity;

import java.util.List;

/**
 * The places around the publisher: a first row "不显示位置" (no place), then one row per place.
 * A tap hands the choice to PaiPublishChoosePoiActivity.dataListener once and closes the screen;
 * the no-place row hands on empty data.
 */
public class PaiPublishChoosePoiAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_HEAD = 0;
    private static final int TYPE_POI = 1;

    /**
     * Held by reference, so clear and addData change the caller's list too.
     */
    private final List<PoisEntity> pois;
    private final Context context;
    private final Activity activity;

    public PaiPublishChoosePoiAdapter(List<PoisEntity> pois, Context context, Activity activity) {
        this.pois = pois;
        this.context = context;
        this.activity = activity;
    }

    /**
     * The header row stays, since getItemCount is always pois.size() + 1.
     */
    public void clear() {
        pois.clear();
        notifyDataSetChanged();
    }

    /** Adds places; position is the adapter position the first one takes. */
    public void addData(List<PoisEntity> list, int position) {
        pois.addAll(list);
        notifyItemRangeInserted(position, list.size());
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? TYPE_HEAD : TYPE_POI;
    }

    @Override
    public int getItemCount() {
        return pois.size() + 1;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = viewType == TYPE_HEAD ? ItemChoosepoiHeadBinding.inflate(inflater, parent, false).getRoot()
                : ItemChoosepoiBinding.inflate(inflater, parent, false).getRoot();
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Built on each bind and captured by the click listener, so a tap always delivers the
        // values of the row as last bound.
        final MapAddressResultData data = new MapAddressResultData();
        if (position == 0) {
            ItemChoosepoiHeadBinding.bind(holder.itemView).poiInfo.setText("不显示位置");
        } else {
            PoisEntity poi = pois.get(position - 1);
            ItemChoosepoiBinding item = ItemChoosepoiBinding.bind(holder.itemView);
            item.poiInfo.setText(poi.getName());
            item.poiLocation.setText(poi.getAddr());
            data.poi_name = poi.getName();
            data.address = poi.getAddr();
            // Without a point the coordinates stay unset; y goes to latitude and x to lontitude.
            if (poi.getPoint() != null) {
                data.latitude = String.valueOf(poi.getPoint().getY());
                data.lontitude = String.valueOf(poi.getPoint().getX());
            }
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PaiPublishChoosePoiActivity.dataListener != null) {
                    PaiPublishChoosePoiActivity.dataListener.getData(data);
                    // Clearing the static listener means a second tap before the screen closes
                    // delivers nothing.
                    PaiPublishChoosePoiActivity.dataListener = null;
                }
                // The screen closes even when no listener was set.
                activity.finish();
            }
        });
    }
}
