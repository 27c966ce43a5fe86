package com.belrivel.forum.fragment.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belrivel.forum.R;
import com.belrivel.forum.databinding.ItemMyMeetBinding;
import com.belrivel.forum.entity.my.MyMeetEntity;
import com.qianfanyun.base.entity.BaseEntity;

import app.api2.MeetApi;
import app.net.callback.ApiCallback;
import app.network.ApiClient;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * Paged list of meets (type 1204) with a footer (type 1203) always last: 1103 loading, 1104 load
 * more, 1105 no more, 1106 retry, which asks the owner's handler (message 1103) to load again. A tap
 * on a row's unlike drops that like and removes the row.
 */
public class MyMeetFragmentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_FOOTER = 1203;
    private static final int TYPE_ITEM = 1204;

    private final Context context;
    private final Handler handler;
    /** The list's meet type, as the fragment requests it. */
    private final int pageType;
    private final List<MyMeetEntity.MyMeetList> items = new ArrayList<>();
    private int footerState = 1103;

    public MyMeetFragmentAdapter(Context context, Handler handler, int pageType) {
        this.context = context;
        this.handler = handler;
        this.pageType = pageType;
    }

    public void setData(List<MyMeetEntity.MyMeetList> list) {
        items.clear();
        items.addAll(list);
        notifyDataSetChanged();
    }

    public void addData(List<MyMeetEntity.MyMeetList> list) {
        items.addAll(list);
        notifyDataSetChanged();
    }

    public void setFooterState(int state) {
        footerState = state;
        notifyItemChanged(getItemCount() - 1);
    }

    @Override
    public int getItemCount() {
        return items.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position < items.size() ? TYPE_ITEM : TYPE_FOOTER;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        if (viewType == TYPE_FOOTER) {
            return new FooterViewHolder(inflater.inflate(R.layout.item_footer, parent, false));
        }
        return new ItemViewHolder(ItemMyMeetBinding.inflate(inflater, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            final MyMeetEntity.MyMeetList data = items.get(position);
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
            return;
        }
        FooterViewHolder footer = (FooterViewHolder) holder;
        footer.progressBar.setVisibility(footerState == 1103 ? View.VISIBLE : View.GONE);
        footer.loadMoreView.setVisibility(footerState == 1104 ? View.VISIBLE : View.GONE);
        footer.noMoreView.setVisibility(footerState == 1105 ? View.VISIBLE : View.GONE);
        footer.retryView.setVisibility(footerState == 1106 ? View.VISIBLE : View.GONE);
        footer.retryView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handler.sendEmptyMessage(1103);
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

    static class FooterViewHolder extends RecyclerView.ViewHolder {
        final ProgressBar progressBar;
        final TextView noMoreView;
        final TextView retryView;
        final TextView loadMoreView;

        FooterViewHolder(View itemView) {
            super(itemView);
            progressBar = itemView.findViewById(R.id.pro_footer);
            noMoreView = itemView.findViewById(R.id.tv_footer_nomore);
            retryView = itemView.findViewById(R.id.tv_footer_again);
            loadMoreView = itemView.findViewById(R.id.tv_footer_loadmore);
        }
    }
}
