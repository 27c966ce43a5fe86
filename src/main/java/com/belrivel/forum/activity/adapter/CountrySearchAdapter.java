/*
 * Holds its own copy of the matching countries, which setData replaces and clearData empties; both
 * redraw the whole list. Binding fills in the country name and dialling prefix and attaches a tap
 * handler that hands the bound country object to the listener. The listener is read only when a
 * tap happens, so it can be set or replaced at any time.
 */
package com.belrivel.forum.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belrivel.forum.databinding.ItemSearchCountryDetailBinding;
import com.belrivel.forum.entity.login.CountryDetailEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The countries that match the search in SelectCountryActivity: name and dialling prefix; a tap
 * hands the country to the listener.
 */
public class CountrySearchAdapter extends RecyclerView.Adapter<CountrySearchAdapter.CountryHolder> {

    public interface OnItemClickListener {
        void onItemClick(CountryDetailEntity entity);
    }

    private final Context context;
    private final List<CountryDetailEntity> countries = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    public CountrySearchAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<CountryDetailEntity> list) {
        countries.clear();
        // The caller's list is copied in, so the row count changes only through setData and
        // clearData.
        countries.addAll(list);
        notifyDataSetChanged();
    }

    public void clearData() {
        countries.clear();
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    @NonNull
    @Override
    public CountryHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CountryHolder(ItemSearchCountryDetailBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CountryHolder holder, int position) {
        // Captured when the row is bound, so a tap delivers the country shown in that row.
        final CountryDetailEntity country = countries.get(position);
        holder.binding.tvCountryName.setText(country.getCountry());
        holder.binding.tvCountryCode.setText(country.getMobile_prefix());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, taps are ignored.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(country);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return countries.size();
    }

    static class CountryHolder extends RecyclerView.ViewHolder {
        final ItemSearchCountryDetailBinding binding;

        CountryHolder(ItemSearchCountryDetailBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
