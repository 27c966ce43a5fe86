/*
 * Shows one header row above a user's article list. It fills an avatar, a "<username>的内容作品" title
 * and a post count from a single UserEntity, and a tap on the avatar opens that user's
 * PersonHomeActivity. The holder's views are filled by ButterKnife in its constructor, so
 * onBindViewHolder can use them directly. The user reference is read on each bind and on each
 * click, so a null user fails at bind time.
 */
package com.belrivel.forum.activity.My.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.belrivel.forum.R;
import com.belrivel.forum.activity.My.PersonHomeActivity;
import com.qianfanyun.base.entity.my.PayListEntity;
import com.qianfanyun.base.module.base.QfModuleAdapter;
import com.qianfanyun.qfui.rlayout.RImageView;

import app.image.ImageLoader;
import app.image.ImageOptions;

public class PersonArticleHeaderAdapter extends QfModuleAdapter<PayListEntity.DataEntity.UserEntity, PersonArticleHeaderAdapter.HeaderHolder> {
    private Context context;
    private PayListEntity.DataEntity.UserEntity user;

    public PersonArticleHeaderAdapter(Context context, PayListEntity.DataEntity.UserEntity user) {
        this.context = context;
        this.user = user;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // A linear helper lays out the single header row as a full-width vertical item.
        return new LinearLayoutHelper();
    }

    @Override
    public PayListEntity.DataEntity.UserEntity getData() {
        return user;
    }

    @NonNull
    @Override
    public HeaderHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_person_article_header, parent, false);
        return new HeaderHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull HeaderHolder holder, int position, int viewType) {
        //显示头像
        ImageLoader.INSTANCE.loadUrlWithOptions(holder.ivAvatar, user.getIcon(), ImageOptions.Companion.builder().placeholder(R.mipmap.icon_default_avatar).error(R.mipmap.icon_default_avatar).build());
        //显示用户标题和发布数
        holder.titleTv.setText(user.getUsername() + "的内容作品");
        // For example, a post_num of 12 gives "发布作品 12 篇".
        holder.numTv.setText("发布作品 " + user.getPost_num() + " 篇");
        //点击头像跳转到其个人主页
        holder.ivAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each bind replaces the previous listener, and the uid is read when the tap
                // happens rather than when the row is bound.
                Intent intent = new Intent(context, PersonHomeActivity.class);
                // Concatenating with "" turns the id into a String extra under the "uid" key.
                intent.putExtra("uid", "" + user.getUser_id());
                context.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        // The count is fixed at one row, whatever the user data holds.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports this same constant, which differs from the item adapter's view
        // type.
        return 999999;
    }

    public static class HeaderHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_avatar_article_head)
        public RImageView ivAvatar;
        @BindView(R.id.name_article_head)
        public TextView titleTv;
        @BindView(R.id.num_article_head)
        public TextView numTv;

        public HeaderHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the @BindView fields through
            // PersonArticleHeaderAdapter$HeaderHolder_ViewBinding, so the views are ready before
            // any bind.
            ButterKnife.bind(this, itemView);
        }
    }
}
