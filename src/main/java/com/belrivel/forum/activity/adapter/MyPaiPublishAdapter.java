package com.belrivel.forum.activity.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belrivel.forum.R;
import com.belrivel.forum.databinding.ItemMyPaiPublishDetailBinding;
import com.qianfanyun.base.databinding.FooterHolder;
import com.qianfanyun.base.entity.my.NewMyPublishOrReplyEntity;
import com.qianfanyun.base.entity.my.PaiImageEntity;

import app.chat.notify.Navigator;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * The user's pai posts as a timeline: the day and month stand beside the first post of each day
 * ("今天" for today), then the post's images (or its text alone) and its text. The first row of
 * the list is the fragment's placeholder, whose tap opens the pai publish page. A footer is always
 * last: 1 loading, 2 no more, 3 error (a tap asks the owner's handler to load again, message 1),
 * 4 load more.
 */
public class MyPaiPublishAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_ITEM = 0;
    private static final int TYPE_FOOTER = 1;
    private static final int MSG_REFRESH = 1;

    protected Context context;
    private Activity activity;
    private Handler handler;
    private List<NewMyPublishOrReplyEntity.FeedEntity> items = new ArrayList<>();
    private int footerState = 1;
    /** Whether the first row is the fragment's publish placeholder. */
    protected boolean placeholderOnTop = true;

    public MyPaiPublishAdapter(Context context, Activity activity, Handler handler) {
        this.context = context;
        this.activity = activity;
        this.handler = handler;
    }

    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    public void addData(List<NewMyPublishOrReplyEntity.FeedEntity> data) {
        items.addAll(data);
        notifyDataSetChanged();
    }

    public void setFooterState(int state) {
        footerState = state;
        notifyItemChanged(getItemCount() - 1);
    }

    public int getFooterState() {
        return footerState;
    }

    /** Drops the rows and the screen's activity and handler, once the screen is gone. */
    public void release() {
        items.clear();
        activity = null;
        handler = null;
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
            return new FooterHolder(inflater.inflate(R.layout.item_footer, parent, false));
        }
        return new ItemViewHolder(ItemMyPaiPublishDetailBinding.inflate(inflater, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof FooterHolder) {
            FooterHolder footer = (FooterHolder) holder;
            footer.progressView.setVisibility(footerState == 1 ? View.VISIBLE : View.GONE);
            footer.noMoreView.setVisibility(footerState == 2 ? View.VISIBLE : View.GONE);
            footer.againView.setVisibility(footerState == 3 ? View.VISIBLE : View.GONE);
            footer.loadMoreView.setVisibility(footerState == 4 ? View.VISIBLE : View.GONE);
            footer.againView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (handler != null) {
                        handler.sendEmptyMessage(MSG_REFRESH);
                    }
                }
            });
            return;
        }
        ItemMyPaiPublishDetailBinding binding = ((ItemViewHolder) holder).binding;
        NewMyPublishOrReplyEntity.DataEntity data = items.get(position).getData();
        Calendar day = dayOf(data.getDateline());
        Calendar previous = position > 0 ? dayOf(items.get(position - 1).getData().getDateline()) : null;
        boolean firstOfDay = previous == null || !sameDay(day, previous);
        boolean today = sameDay(day, Calendar.getInstance());
        binding.tvToday.setVisibility(firstOfDay && today ? View.VISIBLE : View.GONE);
        binding.day.setVisibility(firstOfDay && !today ? View.VISIBLE : View.GONE);
        binding.month.setVisibility(firstOfDay && !today ? View.VISIBLE : View.GONE);
        binding.tvToday.setText("今天");
        binding.day.setText(String.format("%02d", day.get(Calendar.DAY_OF_MONTH)));
        binding.month.setText((day.get(Calendar.MONTH) + 1) + "月");
        binding.imvVideo.setVisibility(View.GONE);
        List<PaiImageEntity> images = data.getImages();
        if (images != null && images.size() > 0) {
            binding.llRight.setVisibility(View.VISIBLE);
            binding.llRightOnlyText.setVisibility(View.GONE);
            binding.squareupfour.setDatas(images);
            binding.photoNum.setText("共" + images.size() + "张");
            binding.photoNum.setVisibility(placeholderOnTop && position == 0 ? View.GONE : View.VISIBLE);
            binding.content.setText(data.getContent());
        } else {
            binding.llRight.setVisibility(View.GONE);
            binding.llRightOnlyText.setVisibility(View.VISIBLE);
            binding.tvContent.setText(data.getContent());
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick(position);
            }
        });
    }

    /** The placeholder on top of the list opens the pai publish page. */
    protected void onItemClick(int position) {
        if (placeholderOnTop && position == 0 && activity != null) {
            Navigator.openPaiPublish(activity);
        }
    }

    /** The day of a dateline in seconds; an empty or unreadable one counts as now. */
    private static Calendar dayOf(String dateline) {
        Calendar calendar = Calendar.getInstance();
        if (!TextUtils.isEmpty(dateline)) {
            try {
                calendar.setTimeInMillis(Long.parseLong(dateline) * 1000);
            } catch (NumberFormatException ignored) {
            }
        }
        return calendar;
    }

    private static boolean sameDay(Calendar a, Calendar b) {
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {
        final ItemMyPaiPublishDetailBinding binding;

        ItemViewHolder(ItemMyPaiPublishDetailBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
