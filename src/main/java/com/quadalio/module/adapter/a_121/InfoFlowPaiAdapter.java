/*
 * Binds one pai post into a single row: nickname, content and a counts line formatted from the
 * like and reply numbers. Two tap targets are set on each bind. The nickname starts
 * PersonHomeActivity with the author's id. The rest of the row routes to the post's detail through
 * Navigator and UrlRouter. The fragment manager and feed listener are only stored; the
 * two-argument constructor leaves both null.
 */
package com.quadalio.module.adapter.a_121;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.belrivel.forum.R;
import com.belrivel.forum.activity.My.PersonHomeActivity;
import com.qianfanyun.base.entity.infoflowmodule.InfoFlowPaiEntity;
import com.qianfanyun.base.module.base.QfModuleAdapter;

import app.chat.notify.Navigator;
import app.chat.notify.UrlRouter;
import app.feed.FeedItemListener;

/**
 * Info-flow module 121: one short post (pai) with its author, text and like and reply counts; a tap
 * opens the post's detail, one on the author's name their home. The page's listener is kept for the post's actions (a deleted post, a blacklisted author).
 */
public class InfoFlowPaiAdapter extends QfModuleAdapter<InfoFlowPaiEntity, InfoFlowPaiAdapter.PaiViewHolder> {
    private final Context mContext;
    private final InfoFlowPaiEntity paiEntity;
    private final FragmentManager fragmentManager;
    private final FeedItemListener feedItemListener;

    public InfoFlowPaiAdapter(Context context, InfoFlowPaiEntity paiEntity) {
        // Delegates with null fragment manager and listener.
        this(context, paiEntity, null, null);
    }

    public InfoFlowPaiAdapter(Context context, InfoFlowPaiEntity paiEntity, FragmentManager fragmentManager, FeedItemListener feedItemListener) {
        this.mContext = context;
        this.paiEntity = paiEntity;
        this.fragmentManager = fragmentManager;
        this.feedItemListener = feedItemListener;
    }

    /**
     * Returns the same object as getEntity.
     */
    public InfoFlowPaiEntity getPaiEntity() {
        return paiEntity;
    }

    @Override
    public InfoFlowPaiEntity getEntity() {
        return paiEntity;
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
        return 121;
    }

    @NonNull
    @Override
    public PaiViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PaiViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_info_flow_pai, parent, false));
    }

    @Override
    public void onBindModuleViewHolder(@NonNull PaiViewHolder holder, int position, int offsetTotal) {
        holder.nickname.setText(paiEntity.getNickname());
        holder.content.setText(paiEntity.getContent());
        // The string resource takes the like count first and the reply count second.
        holder.counts.setText(mContext.getString(R.string.info_flow_pai_counts, paiEntity.getLike_num(), paiEntity.getReply_num()));
        // The nickname has its own listener, so a tap on it opens the author's page and does not
        // reach the row's handler.
        holder.nickname.setOnClickListener(v -> mContext.startActivity(new Intent(mContext, PersonHomeActivity.class).putExtra("uid", paiEntity.getUser_id() + "")));
        // For a post with id 7, "://side?sid=7" goes to Navigator.getPinyinNameWith and the result
        // is opened without requiring login.
        holder.itemView.setOnClickListener(v -> UrlRouter.openUrlNoExtras(mContext, Navigator.getPinyinNameWith("://side?sid=" + paiEntity.getId()), false));
    }

    public static class PaiViewHolder extends RecyclerView.ViewHolder {
        final TextView nickname;
        final TextView content;
        final TextView counts;

        public PaiViewHolder(View itemView) {
            super(itemView);
            nickname = itemView.findViewById(R.id.tv_nickname);
            content = itemView.findViewById(R.id.tv_content);
            counts = itemView.findViewById(R.id.tv_counts);
        }
    }
}
