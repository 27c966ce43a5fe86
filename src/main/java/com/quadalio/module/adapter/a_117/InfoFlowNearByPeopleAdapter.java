/*
 * Shows one nearby user as a single row: the holder looks up the views once, and each bind copies
 * the entity's name, avatar with badges, tags, sign, time and distance into them. A sign that is
 * null or empty is replaced by a fixed placeholder line. The container's click handler starts
 * PersonHomeActivity with the user id as a string extra. The row has view type 117 and a linear
 * layout.
 */
package com.quadalio.module.adapter.a_117;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.belrivel.forum.R;
import com.belrivel.forum.activity.My.PersonHomeActivity;
import com.qianfanyun.base.entity.chat.InfoFlowNearByPeople;
import com.qianfanyun.base.module.base.QfModuleAdapter;
import com.qianfanyun.base.wedgit.LayerIconsAvatar;
import com.qianfanyun.base.wedgit.UserLevelLayout;

/**
 * Info-flow module 117: one person nearby (avatar with badges, name, tags, sign, when and how far);
 * a tap opens their home page.
 */
public class InfoFlowNearByPeopleAdapter extends QfModuleAdapter<InfoFlowNearByPeople, InfoFlowNearByPeopleAdapter.ItemViewHolder> {
    private final Context mContext;
    /**
     * Fixed for the adapter's life; binding always shows this one entity.
     */
    private final InfoFlowNearByPeople entity;

    public InfoFlowNearByPeopleAdapter(Context context, InfoFlowNearByPeople entity) {
        this.mContext = context;
        this.entity = entity;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public InfoFlowNearByPeople getEntity() {
        return entity;
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The constant matches the module number and is the same for every instance.
        return 117;
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false so the parent only supplies layout params and RecyclerView adds
        // the view itself.
        return new ItemViewHolder(LayoutInflater.from(mContext).inflate(R.layout.nearby_list_item, parent, false));
    }

    @Override
    public void onBindModuleViewHolder(@NonNull ItemViewHolder holder, int position, int offsetTotal) {
        // The layout's footer is hidden on every bind, so this module never shows it.
        holder.footer.setVisibility(View.GONE);
        holder.name.setText(entity.getUser_name());
        holder.avatar.loadAvatar(entity.getUser_icon(), entity.getBadges());
        holder.tags.setTags(entity.getTags());
        // Null and empty signs both fall back to the placeholder, so the line is never blank.
        if (entity.getUser_sign_message() == null || entity.getUser_sign_message().isEmpty()) {
            holder.signMessage.setText("这人很懒，什么都没有留下...");
        } else {
            holder.signMessage.setText(entity.getUser_sign_message());
        }
        holder.nearbyTime.setText(entity.getNear_last_time());
        holder.nearbyDistance.setText(entity.getNear_distance());
        // The listener goes on the container view, not on itemView, so taps outside the container
        // do nothing.
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, PersonHomeActivity.class);
                // The id goes as a string extra; a user id of 42 becomes "42".
                intent.putExtra("uid", entity.getUser_id() + "");
                mContext.startActivity(intent);
            }
        });
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        final LayerIconsAvatar avatar;
        final TextView name;
        final UserLevelLayout tags;
        final TextView signMessage;
        final TextView nearbyTime;
        final TextView nearbyDistance;
        final View container;
        final View footer;

        public ItemViewHolder(View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.la_avatar);
            name = itemView.findViewById(R.id.name_nearby);
            // The tags are put into the UserLevelLayout found under id sex_nearby.
            tags = itemView.findViewById(R.id.sex_nearby);
            signMessage = itemView.findViewById(R.id.sign_message);
            nearbyTime = itemView.findViewById(R.id.nearby_time);
            nearbyDistance = itemView.findViewById(R.id.nearby_distance);
            container = itemView.findViewById(R.id.nearby_List_item_container);
            footer = itemView.findViewById(R.id.ll_footer);
        }
    }
}
