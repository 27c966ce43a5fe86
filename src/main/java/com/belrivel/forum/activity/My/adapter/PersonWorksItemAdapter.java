/*
 * Fills a horizontal strip of works entries on a person's home page, one row per NumsEntity. Each
 * row shows an icon, a title, an optional count and an optional mark image, and a tap opens the
 * entry's target through UrlRouter. PersonWorksModuleAdapter builds a new instance over the
 * entity's list each time its row binds.
 */
package com.belrivel.forum.activity.My.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrivel.forum.R;
import com.belrivel.forum.entity.my.PersonWorksItemEntity;

import app.image.ImageOptions;
import app.image.ImageLoader;
import app.chat.notify.UrlRouter;

import java.util.List;

public class PersonWorksItemAdapter extends RecyclerView.Adapter {

    private List<PersonWorksItemEntity.NumsEntity> nums;
    private Context context;

    public PersonWorksItemAdapter(Context context, List<PersonWorksItemEntity.NumsEntity> nums) {
        this.context = context;
        this.nums = nums;
    }

    @Override
    public int getItemCount() {
        // A null list yields no rows.
        return nums == null ? 0 : nums.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder viewHolder = (ItemViewHolder) holder;
        final PersonWorksItemEntity.NumsEntity item = nums.get(position);
        // Only the first row shows the leading spacer, which gives the strip a gap before its
        // first entry. Every other row hides it, and recycled rows need that hide set explicitly.
        if (position == 0) {
            viewHolder.space.setVisibility(View.VISIBLE);
        } else {
            viewHolder.space.setVisibility(View.GONE);
        }
        viewHolder.tvTitle.setText(item.getTitle());
        // Only the exact string "0" hides the count. Any other value is shown after the subtitle;
        // for example, sub_title "Posts" and num "12" display "Posts 12".
        if ("0".equals(item.getNum())) {
            viewHolder.tvNum.setVisibility(View.GONE);
        } else {
            viewHolder.tvNum.setVisibility(View.VISIBLE);
            viewHolder.tvNum.setText(item.getSub_title() + " " + item.getNum());
        }
        ImageLoader.INSTANCE.loadUrlWithOptions(viewHolder.iv, item.getIcon(), ImageOptions.Companion.builder().build());

        // The mark image appears only when mark_show equals 1; any other number hides it.
        if (item.getMark_show() == 1) {
            viewHolder.ivSub.setVisibility(View.VISIBLE);
        } else {
            viewHolder.ivSub.setVisibility(View.GONE);
        }
        // A new listener is set on every bind and replaces the one from the row's previous item.
        // It captures this item, so a tap uses the entry bound last.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An entry with a null or empty direct value does nothing on tap.
                if (!TextUtils.isEmpty(item.getDirect())) {
                    UrlRouter.openUrlNoExtras(context, item.getDirect(), false);
                }
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_person_home_content_header, parent, false);
        return new ItemViewHolder(view);
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.space_person_home)
        public View space;
        @BindView(R.id.iv_content_person_home)
        public ImageView iv;
        @BindView(R.id.iv_pay_person_home)
        public ImageView ivSub;
        @BindView(R.id.tv_content_person_home)
        public TextView tvTitle;
        @BindView(R.id.num_content_person_home)
        public TextView tvNum;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
