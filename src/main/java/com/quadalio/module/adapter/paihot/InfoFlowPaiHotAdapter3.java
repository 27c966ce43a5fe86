/*
 * Lays the posts out in a two-column vlayout grid, with one cell per list element, inflated from
 * item_pai_hot and bound by position. getItemCount and onBindModuleViewHolder read the same list
 * reference the constructor received, so size and contents always come from the owner's current
 * list. A null element keeps its cell but hides it, so the other posts keep their grid positions.
 */
package com.quadalio.module.adapter.paihot;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.belrivel.forum.R;
import com.qianfanyun.base.entity.infoflowmodule.InfoFlowPaiEntity;
import com.qianfanyun.base.module.base.QfModuleAdapter;

import java.util.List;

import app.image.ImageLoader;
import pai.infoflow.action.PaiDetailClickListener;

/**
 * The hot posts in two columns: each shows its first picture (or its video's cover), its text and
 * its likes; a tap opens the post. The list is the owner's, so its changes show after a notify.
 */
public class InfoFlowPaiHotAdapter3 extends QfModuleAdapter<List<InfoFlowPaiEntity>, InfoFlowPaiHotAdapter3.HotViewHolder> {

    private final Context mContext;
    private final List<InfoFlowPaiEntity> entities;

    public InfoFlowPaiHotAdapter3(Context context, List<InfoFlowPaiEntity> entities) {
        this.mContext = context;
        this.entities = entities;
    }

    @Override
    public List<InfoFlowPaiEntity> getData() {
        return entities;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // Two spans: positions 0 and 1 share the first row, 2 and 3 the second, and so on; an odd
        // count leaves the last row half filled.
        return new GridLayoutHelper(2);
    }

    @Override
    public int getItemCount() {
        return entities.size();
    }

    @NonNull
    @Override
    public HotViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new HotViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_pai_hot, parent, false));
    }

    @Override
    public void onBindModuleViewHolder(@NonNull HotViewHolder holder, int position, int offsetTotal) {
        InfoFlowPaiEntity entity = entities.get(position);
        if (entity == null) {
            // INVISIBLE rather than GONE keeps the cell's space, so the neighbouring posts stay in
            // their columns.
            holder.itemView.setVisibility(View.INVISIBLE);
            return;
        }
        // Holders are reused, so a cell hidden for a null post earlier must be shown again here.
        holder.itemView.setVisibility(View.VISIBLE);
        String cover = "";
        // Attachments take priority: the video URL is used only when the attachment list is null
        // or empty, and with neither the cover stays "".
        if (entity.getAttaches() != null && !entity.getAttaches().isEmpty()) {
            cover = entity.getAttaches().get(0).getUrl();
        } else if (entity.getVideo() != null) {
            cover = entity.getVideo().getUrl();
        }
        // The concatenation always yields a String; a null URL from the entity becomes the text
        // "null".
        ImageLoader.INSTANCE.loadUrl(holder.cover, "" + cover);
        holder.content.setText(entity.getContent());
        // Appends the character 赞 to the count, so 12 likes shows as "12赞".
        holder.likeNum.setText(entity.getLike_num() + "赞");
        // A new listener is set on each bind because the reused holder may now show a different
        // post; the id is passed as a string.
        holder.itemView.setOnClickListener(new PaiDetailClickListener(mContext, String.valueOf(entity.getId())));
    }

    public static class HotViewHolder extends RecyclerView.ViewHolder {
        final ImageView cover;
        final TextView content;
        final TextView likeNum;

        /**
         * Finds the three views once per inflated cell, so binding does not search the view tree
         * every time.
         */
        HotViewHolder(View itemView) {
            super(itemView);
            cover = itemView.findViewById(R.id.iv_pai_hot_cover);
            content = itemView.findViewById(R.id.tv_pai_hot_content);
            likeNum = itemView.findViewById(R.id.tv_pai_hot_like_num);
        }
    }
}
