/*
 * Each post is bound in two steps: a date column, chosen by comparing the post's day with the row
 * above it, and then either the image block or the text-only block. Taps go through onItemClick,
 * which the placeholderOnTop flag steers, so MyPaiReplyAdapter reuses all of this by clearing that
 * flag. The footer keeps its own small state number for getFooterState and passes
 * FooterListAdapter the matching code from FOOTER_STATES. After release clears the activity, a tap
 * on the placeholder does nothing.
 */
package com.belrivel.forum.activity.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.belrivel.forum.databinding.ItemMyPaiPublishDetailBinding;
import com.belrivel.forum.fragment.adapter.FooterListAdapter;
import com.qianfanyun.base.entity.my.NewMyPublishOrReplyEntity;
import com.qianfanyun.base.entity.my.PaiImageEntity;

import app.chat.notify.Navigator;
import pai.infoflow.action.PaiDetailClickListener;

import java.util.Calendar;
import java.util.List;

/**
 * The user's pai posts as a timeline: the day and month stand beside the first post of each day
 * ("今天" for today), then the post's images (or its text alone) and its text. The first row of
 * the list is the fragment's placeholder, whose tap opens the pai publish page; another row's tap
 * opens its post's page (PaiDetailActivity). A footer is always
 * last: 1 loading, 2 no more, 3 error (a tap asks the owner's handler to load again, message 1),
 * 4 load more.
 */
public class MyPaiPublishAdapter extends FooterListAdapter<NewMyPublishOrReplyEntity.FeedEntity> {
    private static final int MSG_REFRESH = 1;
    /** This list's footer states 1-4 as FooterListAdapter's. */
    private static final int[] FOOTER_STATES = {0, 1103, 1105, 1106, 1104};

    private Activity activity;
    private int footerState = 1;
    /** Whether the first row is the fragment's publish placeholder. */
    protected boolean placeholderOnTop = true;

    /**
     * The activity may be null; it is used only to open the publish page.
     */
    public MyPaiPublishAdapter(Context context, Activity activity, Handler handler) {
        super(context, handler);
        this.activity = activity;
    }

    public void clear() {
        // Only the rows are removed; the footer and its stored state stay.
        items.clear();
        notifyDataSetChanged();
    }

    @Override
    public void setFooterState(int state) {
        // footerState is written before the lookup. setFooterState(2) stores 2 and passes 1105,
        // while a state outside 0 to 4 throws ArrayIndexOutOfBoundsException after footerState has
        // already changed.
        footerState = state;
        super.setFooterState(FOOTER_STATES[state]);
    }

    public int getFooterState() {
        return footerState;
    }

    @Override
    protected int retryMessage() {
        return MSG_REFRESH;
    }

    /** Drops the rows and the screen's activity and handler, once the screen is gone. */
    @Override
    public void release() {
        super.release();
        activity = null;
    }

    @Override
    protected RecyclerView.ViewHolder createItemHolder(LayoutInflater inflater, ViewGroup parent) {
        return new ItemViewHolder(ItemMyPaiPublishDetailBinding.inflate(inflater, parent, false));
    }

    @Override
    protected void bindItem(RecyclerView.ViewHolder holder, NewMyPublishOrReplyEntity.FeedEntity item, final int position) {
        ItemMyPaiPublishDetailBinding binding = ((ItemViewHolder) holder).binding;
        NewMyPublishOrReplyEntity.DataEntity data = item.getData();
        Calendar day = dayOf(data.getDateline());
        // The row above decides the date column. Position 0 always starts a day, and if rows 3 and
        // 4 fall on the same day, only row 3 shows the date.
        Calendar previous = position > 0 ? dayOf(items.get(position - 1).getData().getDateline()) : null;
        boolean firstOfDay = previous == null || !sameDay(day, previous);
        boolean today = sameDay(day, Calendar.getInstance());
        // A first-of-day row shows exactly one label set, and every other row shows none, so a
        // recycled row never keeps the date of the post it showed before.
        binding.tvToday.setVisibility(firstOfDay && today ? View.VISIBLE : View.GONE);
        binding.day.setVisibility(firstOfDay && !today ? View.VISIBLE : View.GONE);
        binding.month.setVisibility(firstOfDay && !today ? View.VISIBLE : View.GONE);
        binding.tvToday.setText("今天");
        // The day is padded to two digits, so 5 becomes 05. Calendar months start at 0, so month 0
        // is shown as 1月.
        binding.day.setText(String.format("%02d", day.get(Calendar.DAY_OF_MONTH)));
        binding.month.setText((day.get(Calendar.MONTH) + 1) + "月");
        // The video mark is never shown in this timeline.
        binding.imvVideo.setVisibility(View.GONE);
        List<PaiImageEntity> images = data.getImages();
        // A null or empty image list falls back to the text-only layout.
        if (images != null && images.size() > 0) {
            binding.llRight.setVisibility(View.VISIBLE);
            binding.llRightOnlyText.setVisibility(View.GONE);
            binding.squareupfour.setDatas(images);
            binding.photoNum.setText("共" + images.size() + "张");
            // The photo count is hidden on the placeholder row.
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
                onItemClick(v, position);
            }
        });
    }

    /** The placeholder on top of the list opens the pai publish page; any other row opens its post's page. */
    protected void onItemClick(View v, int position) {
        // If the activity is null on the placeholder row, neither branch runs and the tap does
        // nothing.
        if (placeholderOnTop && position == 0 && activity != null) {
            Navigator.openPaiPublish(activity);
        } else if (!placeholderOnTop || position > 0) {
            new PaiDetailClickListener(context, String.valueOf(items.get(position).getData().getId())).onClick(v);
        }
    }

    /** The day of a dateline in seconds; an empty or unreadable one counts as now. */
    private static Calendar dayOf(String dateline) {
        Calendar calendar = Calendar.getInstance();
        if (!TextUtils.isEmpty(dateline)) {
            try {
                // Seconds become milliseconds, so "90" gives 90000. The calendar is created first,
                // so a failed parse leaves its current time in place.
                calendar.setTimeInMillis(Long.parseLong(dateline) * 1000);
            } catch (NumberFormatException ignored) {
            }
        }
        return calendar;
    }

    private static boolean sameDay(Calendar a, Calendar b) {
        // Both calendars use the default time zone, so the day boundary is local.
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
