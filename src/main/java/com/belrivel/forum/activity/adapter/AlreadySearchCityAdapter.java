/*
 * Puts a fixed location row at position 0 and the saved cities after it, so the city at list index
 * i sits at adapter position i + 1. The host receives clicks only if the context passed in
 * implements OnItemClickListener; otherwise taps do nothing. setLocationCity and setLocationState
 * change only fields and redraw nothing, so the caller has to set them before a rebind. setData
 * replaces the cities, and removeItem takes one out.
 */
package com.belrivel.forum.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belrivel.forum.R;
import com.belrivel.forum.databinding.ItemCityBinding;
import com.belrivel.forum.databinding.ItemCurrentCityBinding;
import com.wangjing.dbhelper.model.CityInfoEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The weather city picker's first list: the located city on top, then the cities searched before,
 * each with a delete button. Clicks report the city's index in the list, -1 for the located city.
 */
public class AlreadySearchCityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(View view, int position);

        /**
         * Both callbacks receive an index in the city list, not an adapter position; onItemClick
         * also receives -1 for the location row.
         */
        void onDeleteBtnCilck(View view, int position);
    }

    private static final int TYPE_LOCATION = 0;
    private static final int TYPE_CITY = 1;

    private final Context context;
    private final OnItemClickListener listener;
    private final List<CityInfoEntity> cities = new ArrayList<>();
    private String locationCity;
    /** 1 located; -1 no location (yet). */
    private int locationState;

    public AlreadySearchCityAdapter(Context context) {
        this.context = context;
        this.listener = context instanceof OnItemClickListener ? (OnItemClickListener) context : null;
    }

    public void setLocationCity(String locationCity) {
        this.locationCity = locationCity;
    }

    public void setLocationState(int locationState) {
        this.locationState = locationState;
    }

    public void setData(List<CityInfoEntity> data) {
        cities.clear();
        // The entries are copied into the adapter's own list, so later additions or removals in
        // the caller's list do not change the rows.
        cities.addAll(data);
        notifyDataSetChanged();
    }

    public void removeItem(int position) {
        // The city at index 2 sits at adapter position 3, hence the + 1 when announcing the
        // removal; the location row above it stays.
        cities.remove(position);
        notifyItemRemoved(position + 1);
    }

    @Override
    public int getItemCount() {
        // One more than the cities for the location row, so an empty history still shows it.
        return cities.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? TYPE_LOCATION : TYPE_CITY;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        if (viewType == TYPE_LOCATION) {
            return new LocationHolder(ItemCurrentCityBinding.inflate(inflater, parent, false));
        }
        return new CityHolder(ItemCityBinding.inflate(inflater, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof LocationHolder) {
            ItemCurrentCityBinding binding = ((LocationHolder) holder).binding;
            binding.content.setText(R.string.search_city_location_title);
            // Any state other than 1, including the initial 0, shows the failure text instead of
            // the city name.
            if (locationState == 1) {
                binding.text.setText(locationCity);
            } else {
                binding.text.setText(R.string.search_city_location_failed);
            }
            // The located city is no entry of the list: its click reports -1.
            binding.getRoot().setOnClickListener(v -> {
                if (listener != null) {
                    listener.onItemClick(v, -1);
                }
            });
            return;
        }
        ItemCityBinding binding = ((CityHolder) holder).binding;
        binding.tvContent.setText(cities.get(position - 1).getCity_name());
        binding.layoutContent.setOnClickListener(v -> {
            // The position is read at tap time rather than captured at bind time, so rows shifted
            // by a removal report their current index. NO_POSITION (-1) gives -2, which the index
            // check drops.
            int index = holder.getAdapterPosition() - 1;
            if (listener != null && index >= 0) {
                listener.onItemClick(v, index);
            }
        });
        binding.tvDelete.setOnClickListener(v -> {
            int index = holder.getAdapterPosition() - 1;
            if (listener != null && index >= 0) {
                listener.onDeleteBtnCilck(v, index);
            }
        });
    }

    static class LocationHolder extends RecyclerView.ViewHolder {
        final ItemCurrentCityBinding binding;

        LocationHolder(ItemCurrentCityBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    static class CityHolder extends RecyclerView.ViewHolder {
        final ItemCityBinding binding;

        CityHolder(ItemCityBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
