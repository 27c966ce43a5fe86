/*
 * Binds a pai post's detail into one row from a PaiNewDetailEntity. setEntity swaps the entity and
 * rebinds. Each bind rebuilds the image column from scratch, one ImageView per attachment. Topics
 * and liked users' names are joined into single strings. Content, topics, address and the liked
 * line are hidden when they have nothing to show.
 */
package com.quadalio.module.adapter.a_125;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.belrivel.forum.R;
import com.qianfanyun.base.entity.common.CommonAttachEntity;
import com.qianfanyun.base.entity.common.CommonUserEntity;
import com.qianfanyun.base.entity.pai.TopicEntity;
import com.qianfanyun.base.entity.pai.newpai.PaiNewDetailEntity;
import com.qianfanyun.base.module.base.QfModuleAdapter;

import app.image.ImageLoader;

/**
 * Info-flow module 125 on a pai post's detail page: the post itself, its author, text, images,
 * topics, place and the users who liked it.
 */
public class PaiDetailContentAdapter extends QfModuleAdapter<PaiNewDetailEntity, PaiDetailContentAdapter.ContentViewHolder> {
    private final Context mContext;
    /**
     * Not final: setEntity replaces it, and every bind reads the current one.
     */
    private PaiNewDetailEntity detailEntity;

    public PaiDetailContentAdapter(Context context, PaiNewDetailEntity detailEntity) {
        this.mContext = context;
        this.detailEntity = detailEntity;
    }

    @Override
    public PaiNewDetailEntity getEntity() {
        return detailEntity;
    }

    /** The post's like state and liked users changed: the module shows this entity. */
    public void setEntity(PaiNewDetailEntity detailEntity) {
        this.detailEntity = detailEntity;
        // The one row rebinds against the new entity.
        notifyDataSetChanged();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return 125;
    }

    @NonNull
    @Override
    public ContentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ContentViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_pai_detail_content, parent, false));
    }

    @Override
    public void onBindModuleViewHolder(@NonNull ContentViewHolder holder, int position, int offsetTotal) {
        // A missing author shows an empty name and does not fail.
        holder.nickname.setText(detailEntity.getAuthor() == null ? "" : detailEntity.getAuthor().getUsername());
        holder.content.setText(detailEntity.getContent());
        holder.content.setVisibility(TextUtils.isEmpty(detailEntity.getContent()) ? View.GONE : View.VISIBLE);
        // Holders are rebound after setEntity or recycling, so old images are removed first or
        // they would pile up.
        holder.images.removeAllViews();
        if (detailEntity.getAttaches() != null) {
            for (CommonAttachEntity attach : detailEntity.getAttaches()) {
                ImageView imageView = new ImageView(mContext);
                // Full width, with adjustViewBounds letting the height follow the image's aspect
                // ratio.
                imageView.setAdjustViewBounds(true);
                imageView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                // The 12 is in raw pixels, as setPadding takes; it spaces images apart from the
                // view above.
                imageView.setPadding(0, 12, 0, 0);
                holder.images.addView(imageView);
                // An empty url falls back to origin_url, joined to "" so the loader always gets a
                // String.
                ImageLoader.INSTANCE.loadUrl(imageView, TextUtils.isEmpty(attach.getUrl()) ? "" + attach.getOrigin_url() : attach.getUrl());
            }
        }
        StringBuilder topics = new StringBuilder();
        if (detailEntity.getTopics() != null) {
            for (TopicEntity.DataEntity topic : detailEntity.getTopics()) {
                // Topics "a" and "b" build "#a# #b# ", which trim turns into "#a# #b#".
                topics.append('#').append(topic.getName()).append("# ");
            }
        }
        holder.topics.setText(topics.toString().trim());
        // The builder's length is checked, so the view is hidden only when there are no topics.
        holder.topics.setVisibility(topics.length() == 0 ? View.GONE : View.VISIBLE);
        holder.address.setText(detailEntity.getAddress());
        holder.address.setVisibility(TextUtils.isEmpty(detailEntity.getAddress()) ? View.GONE : View.VISIBLE);
        StringBuilder likers = new StringBuilder();
        if (detailEntity.getLiked_users() != null) {
            for (CommonUserEntity user : detailEntity.getLiked_users()) {
                // The separator "、" goes in only once the builder has text; users A and B give
                // "A、B".
                likers.append(likers.length() == 0 ? "" : "、").append(user.getUsername());
            }
        }
        holder.likedUsers.setText(mContext.getString(R.string.pai_detail_liked_users, detailEntity.getLike_num(), likers.toString()));
        // The line depends on like_num alone; a list of likers with a zero count stays hidden.
        holder.likedUsers.setVisibility(detailEntity.getLike_num() > 0 ? View.VISIBLE : View.GONE);
    }

    public static class ContentViewHolder extends RecyclerView.ViewHolder {
        final TextView nickname;
        final TextView content;
        final LinearLayout images;
        final TextView topics;
        final TextView address;
        final TextView likedUsers;

        public ContentViewHolder(View itemView) {
            super(itemView);
            nickname = itemView.findViewById(R.id.tv_nickname);
            content = itemView.findViewById(R.id.tv_content);
            images = itemView.findViewById(R.id.ll_images);
            topics = itemView.findViewById(R.id.tv_topics);
            address = itemView.findViewById(R.id.tv_address);
            likedUsers = itemView.findViewById(R.id.tv_liked_users);
        }
    }
}
