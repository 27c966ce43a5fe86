/*
 * Shows the managed addresses and lets each row act on its own address. Making an address the
 * default or deleting it calls the server first and changes the local list only when the response
 * has ret 0. Editing starts AddShippingAddressActivity for a result from the hosting activity. The
 * listener hears onChanged after a new default and onDeleted after a delete. setDataList stores
 * the caller's list itself, so both sides work on one shared list.
 */
package com.belrivel.forum.activity.My.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belrivel.forum.activity.My.wallet.AddShippingAddressActivity;
import com.belrivel.forum.databinding.ItemManageAddressBinding;
import com.qianfanyun.base.entity.wallet.MyShippingAddressEntity;
import com.qianfanyun.base.entity.BaseEntity;

import app.api2.WalletApi;
import app.net.callback.ApiCallback;
import app.network.ApiClient;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * The addresses on the manage screen: each row makes its address the default
 * (address/set-default), opens it in the editor, or deletes it (address/delete); the listener
 * hears of every change.
 */
public class ManageShippingAddressAdapter extends RecyclerView.Adapter<ManageShippingAddressAdapter.AddressHolder> {

    public interface OnAddressChangedListener {
        void onChanged();

        void onDeleted();
    }

    private final Context context;
    /**
     * Not final, because setDataList swaps in the caller's list. cleanData and delete then change
     * that caller's list too.
     */
    private List<MyShippingAddressEntity.MyShippingAddressData> addresses = new ArrayList<>();
    private OnAddressChangedListener onAddressChangedListener;

    public ManageShippingAddressAdapter(Context context) {
        this.context = context;
    }

    public void setOnAddressChangedListener(OnAddressChangedListener listener) {
        onAddressChangedListener = listener;
    }

    public List<MyShippingAddressEntity.MyShippingAddressData> getDataList() {
        return addresses;
    }

    /** Takes the list as it is; the caller dispatches the row changes itself. */
    public void setDataList(List<MyShippingAddressEntity.MyShippingAddressData> list) {
        addresses = list;
    }

    public void cleanData() {
        addresses.clear();
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public AddressHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AddressHolder(ItemManageAddressBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final AddressHolder holder, int position) {
        final MyShippingAddressEntity.MyShippingAddressData address = addresses.get(position);
        holder.binding.nameText.setText(address.getName());
        holder.binding.phoneText.setText(address.getMobile());
        // The parts are joined with no separator.
        holder.binding.addressDetailText.setText(address.getProvince() + address.getCity() + address.getArea() + address.getDetail());
        holder.binding.defaultIcon.setSelected(address.getIs_default() == 1);
        holder.binding.defaultLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the row is tapped, not when it is bound, because a
                // removal shifts later rows and a bound position would point at the wrong address.
                setDefault(addresses.get(holder.getAdapterPosition()));
            }
        });
        holder.binding.editLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, AddShippingAddressActivity.class);
                intent.putExtra("type_address_edit", true);
                // The address goes to the editor whole, with request code 100. This requires the
                // context to be an Activity.
                intent.putExtra("data_address_edit", addresses.get(holder.getAdapterPosition()));
                ((Activity) context).startActivityForResult(intent, 100);
            }
        });
        holder.binding.deleteLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                delete(addresses.get(holder.getAdapterPosition()));
            }
        });
    }

    private void setDefault(final MyShippingAddressEntity.MyShippingAddressData address) {
        ApiClient.getInstance().create(WalletApi.class).setDefaultAddress(address.getAid()).enqueue(new ApiCallback<BaseEntity<String>>() {
            @Override
            public void onSuc(BaseEntity<String> data) {
                // A non-zero ret leaves the list unchanged, and the listener is not told.
                if (data.getRet() != 0) {
                    return;
                }
                for (MyShippingAddressEntity.MyShippingAddressData each : addresses) {
                    // The comparison is by identity: the tapped object gets 1 and every other row
                    // gets 0, so at most one row is shown as default.
                    each.setIs_default(each == address ? 1 : 0);
                }
                notifyDataSetChanged();
                if (onAddressChangedListener != null) {
                    onAddressChangedListener.onChanged();
                }
            }

            @Override
            public void onFail(Call<BaseEntity<String>> call, Throwable t, int code) {
            }

            @Override
            public void onOtherRet(BaseEntity<String> data, int ret) {
            }

            @Override
            public void onAfter() {
            }
        });
    }

    private void delete(final MyShippingAddressEntity.MyShippingAddressData address) {
        ApiClient.getInstance().create(WalletApi.class).deleteAddress(address.getAid()).enqueue(new ApiCallback<BaseEntity<String>>() {
            @Override
            public void onSuc(BaseEntity<String> data) {
                if (data.getRet() != 0) {
                    return;
                }
                // The index is looked up after the response, because the list may have changed
                // since the tap. If the address is gone, nothing is removed, but the listener is
                // still told.
                int index = addresses.indexOf(address);
                if (index >= 0) {
                    addresses.remove(index);
                    notifyItemRemoved(index);
                }
                if (onAddressChangedListener != null) {
                    onAddressChangedListener.onDeleted();
                }
            }

            @Override
            public void onFail(Call<BaseEntity<String>> call, Throwable t, int code) {
            }

            @Override
            public void onOtherRet(BaseEntity<String> data, int ret) {
            }

            @Override
            public void onAfter() {
            }
        });
    }

    @Override
    public int getItemCount() {
        return addresses.size();
    }

    static class AddressHolder extends RecyclerView.ViewHolder {
        final ItemManageAddressBinding binding;

        AddressHolder(ItemManageAddressBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
