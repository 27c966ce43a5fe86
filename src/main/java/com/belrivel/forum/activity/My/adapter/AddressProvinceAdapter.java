/*
 * Lists address areas by name in a RecyclerView and reports a tapped row's area object to an
 * optional click listener. addData replaces the whole list and redraws it. Each bound row installs
 * a click handler that reads the listener field at tap time, so a listener set after binding still
 * receives clicks.
 */
package com.belrivel.forum.activity.My.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrivel.forum.R;
import com.qianfanyun.base.entity.wallet.AddressAreaEntity;

import java.util.ArrayList;
import java.util.List;

public class AddressProvinceAdapter extends RecyclerView.Adapter {
    private static final String TAG = "AddressProvinceAdapter";
    public Context context;
    public List<AddressAreaEntity.AddressAreaData> data;
    private LayoutInflater inflater;

    public AddressProvinceAdapter(Context aty) {
        this.context = aty;
        this.data = new ArrayList<>();
        inflater = LayoutInflater.from(context);
    }

    /**
     * Static accessor for the private listener; it returns null when setListener was never called.
     */
    public static OnItemClickListener getListener(AddressProvinceAdapter adapter) {
        return adapter.listener;
    }

    /**
     * Clears the current items before adding, so each call replaces the list rather than appending
     * to it.
     */
    public void addData(List<AddressAreaEntity.AddressAreaData> addressAreaDataList){
        data.clear();
        this.data.addAll(addressAreaDataList);
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public interface OnItemClickListener{
        void onItemClick(AddressAreaEntity.AddressAreaData areaData);
    }

    /**
     * The click handler captures the bound area object, so a tap reports the item that was bound
     * to this row rather than one looked up by position later.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof AddressViewHolder) {
            final AddressViewHolder viewHolder = (AddressViewHolder) holder;
            final AddressAreaEntity.AddressAreaData areaData = data.get(position);
            viewHolder.nameText.setText(areaData.getName());

            viewHolder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(listener != null){
                        listener.onItemClick(areaData);
                    }
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout; viewType is not consulted.
        return new AddressViewHolder(inflater.inflate(R.layout.item_address_province, parent, false));
    }

    public class AddressViewHolder extends RecyclerView.ViewHolder {

        public View rootView;

        public TextView nameText;

        public AddressViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            nameText = (TextView) itemView.findViewById(R.id.tv_name);
        }
    }

    /**
     * Null until setListener is called; until then taps are ignored.
     */
    private OnItemClickListener listener;

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
