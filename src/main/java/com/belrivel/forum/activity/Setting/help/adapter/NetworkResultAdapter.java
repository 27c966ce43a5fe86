/*
 * Keeps its own list of result rows, which only grows. Each addItem appends one result and
 * announces just that inserted row, so earlier rows are not rebound. The caller supplies the row
 * layout, and the view holder finds the name and result text views in it by id, so any layout
 * passed in must contain both.
 */
package com.belrivel.forum.activity.Setting.help.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belrivel.forum.R;
import com.belrivel.forum.entity.NetworkResultBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The network test's results, one row per check (its name and its result), appended as each check
 * ends.
 */
public class NetworkResultAdapter extends RecyclerView.Adapter<NetworkResultAdapter.ResultViewHolder> {
    private final Context context;
    private final int layoutId;
    private final List<NetworkResultBean> items = new ArrayList<>();

    public NetworkResultAdapter(Context context, int layoutId) {
        this.context = context;
        this.layoutId = layoutId;
    }

    public void addItem(NetworkResultBean item) {
        items.add(item);
        // The new row is the last one, at index size - 1; announcing a single insertion lets the
        // list animate it in.
        notifyItemInserted(items.size() - 1);
    }

    @NonNull
    @Override
    public ResultViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ResultViewHolder(LayoutInflater.from(context).inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ResultViewHolder holder, int position) {
        NetworkResultBean item = items.get(position);
        holder.name.setText(item.getName());
        holder.param.setText(item.getParam());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ResultViewHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView param;

        /**
         * Both text views are looked up once when the row is created, so binding only sets text.
         */
        ResultViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.item_activity_result_rv_tv);
            param = itemView.findViewById(R.id.item_activity_result_rv_tv_param);
        }
    }
}
