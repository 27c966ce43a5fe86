package com.belrivel.forum.fragment.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.belrivel.forum.databinding.ItemMyMeetBinding;
import com.belrivel.forum.entity.my.MyMeetEntity;
import com.qianfanyun.base.entity.BaseEntity;

import app.api2.MeetApi;
import app.net.callback.ApiCallback;
import app.network.ApiClient;

import retrofit2.Call;

/**
 * Paged list of meets under the paging footer of FooterListAdapter. A tap on a row's unlike drops
 * that like and removes the row.
 */
public class MyMeetFragmentAdapter extends FooterListAdapter<MyMeetEntity.MyMeetList> {
    /** The list's meet type, as the fragment requests it. */
    private final int pageType;

    public MyMeetFragmentAdapter(Context context, Handler handler, int pageType) {
        super(context, handler);
        this.pageType = pageType;
    }

    @Override
    protected RecyclerView.ViewHolder createItemHolder(LayoutInflater inflater, ViewGroup parent) {
        return new ItemViewHolder(ItemMyMeetBinding.inflate(inflater, parent, false));
    }

    @Override
    protected void bindItem(RecyclerView.ViewHolder holder, final MyMeetEntity.MyMeetList data, int position) {
        ItemMyMeetBinding binding = ((ItemViewHolder) holder).binding;
        binding.caAvatar.loadAvatar(data.getAvatar(), data.getBadges());
        binding.tvName.setText(data.getUsername());
        binding.tvAge.setText(String.valueOf(data.getAge()));
        binding.tvUnlike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dropLike(data);
            }
        });
    }

    private void dropLike(final MyMeetEntity.MyMeetList data) {
        ApiClient.getInstance().create(MeetApi.class).dropLike(data.getUid()).enqueue(new ApiCallback<BaseEntity<Void>>() {
            @Override
            public void onSuc(BaseEntity<Void> entity) {
                int index = items.indexOf(data);
                if (index >= 0) {
                    items.remove(index);
                    notifyItemRemoved(index);
                }
            }

            @Override
            public void onFail(Call<BaseEntity<Void>> call, Throwable t, int errorCode) {
                Toast.makeText(context, "操作失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onOtherRet(BaseEntity<Void> entity, int ret) {
            }

            @Override
            public void onAfter() {
            }
        });
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {
        final ItemMyMeetBinding binding;

        ItemViewHolder(ItemMyMeetBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
