/*
 * Shows a user's group tags as a row of coloured labels. The list given to the constructor or to
 * setGroups is read on every bind, and setGroups swaps it and asks RecyclerView to redraw all
 * rows. Each row shows the tag's text on a rounded background in the tag's colour, and a row whose
 * text is empty is hidden.
 */
package com.belrivel.forum.activity.My.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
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
import com.qianfanyun.base.entity.my.UserTagEntity;

import app.util2.ScreenUtils2;

import java.util.List;

public class PersonLevelAdapter extends RecyclerView.Adapter {

    private Context context;

    private List<UserTagEntity.GroupsBean> groups;

    public PersonLevelAdapter(Context context, List<UserTagEntity.GroupsBean> groups) {
        this.context = context;
        this.groups = groups;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter may be created before any groups arrive.
        return groups == null ? 0 : groups.size();
    }

    public void setGroups(List<UserTagEntity.GroupsBean> groups) {
        this.groups = groups;
        // The list reference is replaced as given, and every row is rebound because no finer
        // change is reported.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        UserTagEntity.GroupsBean item = groups.get(position);
        // A null entry is skipped entirely, so its row keeps whatever visibility and text it had
        // from an earlier bind.
        if (item != null) {
            if (TextUtils.isEmpty(item.getText())) {
                // Rows are recycled, so both this hide and the show below must be set explicitly
                // on every bind.
                itemViewHolder.itemView.setVisibility(View.GONE);
                return;
            }
            itemViewHolder.itemView.setVisibility(View.VISIBLE);
            itemViewHolder.tv.setVisibility(View.VISIBLE);
            itemViewHolder.iv.setVisibility(View.GONE);

            itemViewHolder.tv.setText(item.getText());
            GradientDrawable drawable = new GradientDrawable();
            int bgcolor;
            // Color.parseColor throws IllegalArgumentException for text it cannot read. For
            // example, "#3F51B5" becomes that colour, while "3F51B5" without the hash throws and
            // falls back to the grey resource, as an empty value does.
            try {
                bgcolor = TextUtils.isEmpty(item.getBgcolor()) ? context.getResources().getColor(R.color.color_bbbbbb) : Color.parseColor(item.getBgcolor());
            } catch (Exception e) {
                e.printStackTrace();
                bgcolor = context.getResources().getColor(R.color.color_bbbbbb);
            }
            drawable.setColor(bgcolor);
            drawable.setCornerRadius(ScreenUtils2.dp2px(context, 3f));
            itemViewHolder.tv.setBackground(drawable);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_person_home_level, parent, false);
        return new ItemViewHolder(view);
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_level_person)
        public TextView tv;
        @BindView(R.id.iv_level_person)
        public ImageView iv;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
