/*
 * Lists the shipping addresses with a default label on the default one. When the screen was opened
 * from a web page, setFromJs stores the page's tag and function name. A row tap then posts a
 * QfH5_AddressEvent with the address id and closes the hosting activity. addData replaces all rows
 * on each load. getItem is range-checked, while removeItem changes the list and animates the
 * removal.
 */
package com.belrivel.forum.activity.My.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belrivel.forum.MyApplication;
import com.belrivel.forum.R;
import com.qianfanyun.base.entity.event.webview.QfH5_AddressEvent;
import com.qianfanyun.base.entity.wallet.MyShippingAddressEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The shipping addresses (MyShippingAddressActivity), the default one marked. Opened by a web
 * page (fromJs), a tap picks the address for it: its id goes back to the page's callback and the
 * screen closes.
 */
public class MyShippingAddressAdapter extends RecyclerView.Adapter<MyShippingAddressAdapter.AddressHolder> {
    private final Context context;
    private final List<MyShippingAddressEntity.MyShippingAddressData> addresses = new ArrayList<>();
    /**
     * False by default. Until setFromJs(true, …) is called, tapping a row does nothing.
     */
    private boolean fromJs;
    private String tag;
    private String functionName;

    public MyShippingAddressAdapter(Context context) {
        this.context = context;
    }

    public void setFromJs(boolean fromJs, String tag, String functionName) {
        this.fromJs = fromJs;
        this.tag = tag;
        this.functionName = functionName;
    }

    /** Each load brings the whole list, so it replaces the rows shown. */
    public void addData(List<MyShippingAddressEntity.MyShippingAddressData> list) {
        // The list is cleared before it is refilled, so a reload never shows an address twice.
        addresses.clear();
        addresses.addAll(list);
        notifyDataSetChanged();
    }

    public void cleanData() {
        addresses.clear();
        notifyDataSetChanged();
    }

    public MyShippingAddressEntity.MyShippingAddressData getItem(int position) {
        // Out-of-range positions, such as -1 or size(), return null instead of throwing.
        return position >= 0 && position < addresses.size() ? addresses.get(position) : null;
    }

    public void removeItem(int position) {
        addresses.remove(position);
        notifyItemRemoved(position);
    }

    @NonNull
    @Override
    public AddressHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AddressHolder(LayoutInflater.from(context).inflate(R.layout.item_my_shipping_address, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull AddressHolder holder, int position) {
        final MyShippingAddressEntity.MyShippingAddressData address = addresses.get(position);
        holder.nameView.setText(address.getName());
        holder.phoneView.setText(address.getMobile());
        holder.detailView.setText(address.getProvince() + address.getCity() + address.getArea() + address.getDetail());
        holder.defaultView.setVisibility(address.getIs_default() == 1 ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (fromJs) {
                    // The id is sent as a string together with the page's tag and function name,
                    // which the receiver uses to answer the right web callback.
                    MyApplication.getBus().post(new QfH5_AddressEvent(tag, String.valueOf(address.getAid()), functionName));
                    ((Activity) context).finish();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return addresses.size();
    }

    static class AddressHolder extends RecyclerView.ViewHolder {
        final TextView nameView;
        final TextView phoneView;
        final TextView detailView;
        final TextView defaultView;

        AddressHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_name);
            phoneView = itemView.findViewById(R.id.tv_phone);
            detailView = itemView.findViewById(R.id.tv_address_detail);
            defaultView = itemView.findViewById(R.id.tv_default);
        }
    }
}
