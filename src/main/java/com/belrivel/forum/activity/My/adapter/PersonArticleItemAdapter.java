/*
 * Renders one article entry as a single row from one InfoFlowListEntity. The row shows a title
 * with an optional tag, a price label, a description, a time and the first attachment image. A tap
 * on the row hands the entity's direct link to UrlRouter. The item count is fixed at 1, so each
 * entry needs its own adapter instance. The holder's views are filled by ButterKnife in its
 * constructor before any bind.
 */
package com.belrivel.forum.activity.My.adapter;

import android.content.Context;
import android.text.TextUtils;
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
import com.qianfanyun.base.entity.infoflowmodule.InfoFlowListEntity;
import com.qianfanyun.base.module.base.QfModuleAdapter;
import com.qianfanyun.qfui.rlayout.RImageView;

import app.chat.notify.UrlRouter;
import app.image.ImageLoader;
import app.image.ImageOptions;
import app.util.RichTextUtils;

public class PersonArticleItemAdapter extends QfModuleAdapter<InfoFlowListEntity, PersonArticleItemAdapter.ItemHolder> {
    private Context context;
    private InfoFlowListEntity infoFlowList;

    public PersonArticleItemAdapter(Context context, InfoFlowListEntity infoFlowList) {
        this.context = context;
        this.infoFlowList = infoFlowList;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public InfoFlowListEntity getData() {
        return infoFlowList;
    }

    @NonNull
    @Override
    public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_person_article, parent, false);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemHolder holder, int position, int viewType) {

        //标题
        if (!TextUtils.isEmpty(infoFlowList.getTitle_tag_text())) {
            holder.titleTv.setText(RichTextUtils.getTagContent(context, infoFlowList.getTitle_tag_text(), infoFlowList.getTitle()));
        } else {
            holder.titleTv.setText(infoFlowList.getTitle());
        }
        //作品价格
        holder.priceTv.setText(infoFlowList.getDesc_tag_text());
        holder.numTv.setText(infoFlowList.getDesc());
        //时间
        holder.dateTv.setText(infoFlowList.getTime_text());
        //图片
        try {
            // An empty or null URL hides the image. A null attaches list, an empty list or a null
            // first element throws, and the catch hides the image in that case too.
            if (!TextUtils.isEmpty(infoFlowList.getAttaches().get(0).getUrl())) {
                holder.iv.setVisibility(View.VISIBLE);
                // Default options set no placeholder, so the view stays blank until the load
                // finishes.
                ImageLoader.INSTANCE.loadUrlWithOptions(holder.iv, infoFlowList.getAttaches().get(0).getUrl(), ImageOptions.Companion.builder().build());
            } else {
                holder.iv.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
            holder.iv.setVisibility(View.GONE);
        }

        //跳转至文章
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no direct link, a tap does nothing.
                if (!TextUtils.isEmpty(infoFlowList.getDirect())) {
                    // need_login becomes true only when it equals 1; for example, 0 or 2 give
                    // false.
                    UrlRouter.openUrlNoExtras(context, infoFlowList.getDirect(), infoFlowList.getNeed_login() == 1);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // One entity yields exactly one row.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position uses this constant, which differs from the header adapter's view type.
        return 108;
    }

    public static class ItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.title_item_article)
        public TextView titleTv;
        @BindView(R.id.price_item_article)
        public TextView priceTv;
        @BindView(R.id.num_item_article)
        public TextView numTv;
        @BindView(R.id.date_item_article)
        public TextView dateTv;
        @BindView(R.id.iv_item_article)
        public RImageView iv;

        public ItemHolder(@NonNull View itemView) {
            super(itemView);
            // Binding here fills all five fields through
            // PersonArticleItemAdapter$ItemHolder_ViewBinding.
            ButterKnife.bind(this, itemView);
        }
    }
}
