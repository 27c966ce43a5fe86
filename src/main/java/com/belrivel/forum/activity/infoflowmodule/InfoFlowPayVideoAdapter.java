/*
 * Renders a paid-video module of the info flow as one outer row whose view holds a nested
 * RecyclerView of ContentPayVideoInfo items. The outer adapter keeps the module entity and hands a
 * LinearLayoutHelper to the vlayout host. On each bind it picks a two-column grid or a vertical
 * list from the entity's items-per-row value and creates a new inner adapter over the entity's
 * item list. Each inner adapter fills one cell per item and attaches a listener that passes the
 * item id to PayContentVideoDetailActivity.naveToActivity. The grid adapter reads the outer
 * adapter's entity to find each item's index for margin placement.
 */
package com.belrivel.forum.activity.infoflowmodule;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.graphics.Color;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.belrivel.forum.R;
import com.belrivel.forum.entity.infoflowmodule.ContentPayVideoInfo;
import com.belrivel.forum.entity.infoflowmodule.InfoFlowVideoEntity;
import com.belrivel.forum.fragment.video.PayContentVideoDetailActivity;
import com.qianfanyun.base.module.base.QfModuleAdapter;
import com.qianfanyun.base.wedgit.BaseRecyclerViewAdapterHelper.BaseQuickAdapter;
import com.qianfanyun.qfui.recycleview.adapter.BaseViewHolder;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;

import app.image.ImageLoader;
import app.image.ImageOptions;
import app.net.url.media.DrawableTinter;
import app.util2.ScreenUtils2;
import app.forum.core.popup.PopupBackgroundHelper;

import java.util.List;

/**
 * @describe 付费推荐视频位adapter
 */

public class InfoFlowPayVideoAdapter extends QfModuleAdapter<InfoFlowVideoEntity, InfoFlowPayVideoAdapter.PayVideoViewHolder> {

    /**
     * Used both to inflate the outer row and to build the nested list's layout managers on every
     * bind.
     */
    private Context context;
    /**
     * Supplies the items and the per-row setting, and is read directly by
     * PayVideoGridAdapter.convert for its index lookup.
     */
    private InfoFlowVideoEntity entity;

    public InfoFlowPayVideoAdapter(Context context, InfoFlowVideoEntity entity) {
        this.context = context;
        this.entity = entity;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // A new helper is built on every call rather than cached.
        return new LinearLayoutHelper();
    }

    @Override
    public InfoFlowVideoEntity getEntity() {
        return entity;
    }

    @Override
    public PayVideoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The inflated layout must contain a view with id recyclerView, which the holder looks up.
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_recycleview_list_new, parent, false);
        return new PayVideoViewHolder(itemView);
    }

    @Override
    public int getItemViewType(int position) {
        // The same constant is returned for every position, so all rows of this module share one
        // holder kind.
        return 0x80;
    }

    /**
     * Layout manager and adapter are both replaced on every bind, so a recycled holder never keeps
     * the previous entity's list; position and type are not used.
     */
    @Override
    public void onBindModuleViewHolder(@NonNull PayVideoViewHolder holder, int position, int type) {
        // Only the value 2 selects the grid with the small item layout; any other value (0, 1, 3,
        // ...) falls to the vertical list with the full item layout.
        if (entity.getItem_per_row() == 2) {
            holder.recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
            holder.recyclerView.setAdapter(new PayVideoGridAdapter(this, R.layout.infoflow_video_list_item_small, entity.getItems()));
        } else {
            holder.recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
            // getEntity() returns the same field as entity above, so both branches read the same
            // item list.
            holder.recyclerView.setAdapter(new PayVideoListAdapter(this, R.layout.infoflow_video_list_item, getEntity().getItems()));
        }
    }

    @Override
    public int getItemCount() {
        // The whole module is one row in the outer list; the individual videos live in the nested
        // RecyclerView.
        return 1;
    }

    public static class PayVideoViewHolder extends RecyclerView.ViewHolder {

        public RecyclerView recyclerView;

        public PayVideoViewHolder(View itemView) {
            super(itemView);
            recyclerView =  itemView.findViewById(R.id.recyclerView);
        }
    }

    /**
     * Fills cells of the two-column grid; keeps the outer adapter only to reach its entity for
     * index lookup.
     */
    public static class PayVideoGridAdapter extends BaseQuickAdapter<ContentPayVideoInfo> {
        private InfoFlowPayVideoAdapter payVideoAdapter;

        public PayVideoGridAdapter(InfoFlowPayVideoAdapter payVideoAdapter, int layoutResId, List<ContentPayVideoInfo> data) {
            super(layoutResId, data);
            this.payVideoAdapter = payVideoAdapter;
        }

        @Override
        public void convert(BaseViewHolder helper, ContentPayVideoInfo records) {
            // Cover is center-cropped from origin_url, with the same grey color resource shown
            // while loading and on failure.
            ImageLoader.INSTANCE.loadUrlWithOptions((ImageView) helper.getView(R.id.video_cover),
                    records.getAttach().getOrigin_url(),
                    ImageOptions.Companion.centerCrop().placeholder(R.color.color_c3c3c3).error(R.color.color_c3c3c3).build());
            // The view count is turned into text by string concatenation and shown as-is,
            // including "0", unlike the list adapter.
            helper.setText(R.id.tv_look_number, records.getView_num() + "");
            helper.setText(R.id.tv_time, records.getTime_out());
            helper.setText(R.id.tv_title, records.getTitle());
            helper.getConvertView().setOnClickListener(new PayVideoGridClickListener(this, records));
            View tagView = helper.getView(R.id.iv_tag);
            // A tag_type of 1 shows the tag and any other value hides it; both branches run so a
            // recycled cell does not keep a stale tag.
            if (records.getTag_type() == 1) {
                tagView.setVisibility(View.VISIBLE);
            } else {
                tagView.setVisibility(View.GONE);
            }
            //每列左右 4 部分
            View itemView = helper.itemView;
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) itemView.getLayoutParams();
            // indexOf matches by equals and returns the first match, so a duplicate item gets the
            // earlier index, and an item absent from the entity gets -1.
            int position = payVideoAdapter.entity.getItems().indexOf(records);
            // Integer division groups indexes in pairs: 2 and 3 give 1 and get a 4dp left margin;
            // 0 and 1 give 0, 4 and 5 give 2, and -1 gives 0, all getting a 4dp right margin. Each
            // branch sets only one side and leaves the other side's existing value.
            if ((position / 2) == 1) {
                layoutParams.leftMargin = ScreenUtils2.dp2px(mContext, 4);
            } else {
                layoutParams.rightMargin = ScreenUtils2.dp2px(mContext, 4);
            }
            // Reassigning the params makes the changed margin take effect on the item view.
            itemView.setLayoutParams(layoutParams);

        }

        /**
         * Holds the adapter for its mContext and the bound item for its id; a new instance is set
         * on each bind, so a recycled cell opens the item it currently shows.
         */
        private static class PayVideoGridClickListener implements View.OnClickListener {
            private final PayVideoGridAdapter adapter;
            private final ContentPayVideoInfo item;

            PayVideoGridClickListener(PayVideoGridAdapter adapter, ContentPayVideoInfo item) {
                this.adapter = adapter;
                this.item = item;
            }

            @Override
            public void onClick(View v) {
                // The numeric id is converted to a string by concatenation before being passed on.
                PayContentVideoDetailActivity.naveToActivity(adapter.mContext, item.getId() + "");
            }
        }


    }

    /**
     * Fills full-width rows of the vertical list, each with cover, tag, view count, title and a
     * like/comment bar.
     */
    public static class PayVideoListAdapter extends BaseQuickAdapter<ContentPayVideoInfo> {
        private InfoFlowPayVideoAdapter payVideoAdapter;

        public PayVideoListAdapter(InfoFlowPayVideoAdapter payVideoAdapter, int layoutResId, List<ContentPayVideoInfo> data) {
            super(layoutResId, data);
            this.payVideoAdapter = payVideoAdapter;
        }

        @Override
        public void convert(BaseViewHolder helper, ContentPayVideoInfo records) {
            boolean isTag = records.getTag_type() == 1 ? true : false;
            if (isTag) {//显示 tag 标签
                helper.getView(R.id.tv_tag).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.tv_tag).setVisibility(View.GONE);
            }
            ImageLoader.INSTANCE.loadUrlWithOptions((ImageView) helper.getView(R.id.video_cover),
                    records.getAttach().getOrigin_url(),
                    ImageOptions.Companion.centerCrop().placeholder(R.color.color_c3c3c3).error(R.color.color_c3c3c3).build());
            // View count is compared as the string "0": for example "15" shows "15次", while "0"
            // shows the "播放" label instead of a number.
            if (!records.getView_num().equals("0")) {//浏览量
                helper.setText(R.id.tv_look_number, records.getView_num() + "次");
            } else {
                helper.setText(R.id.tv_look_number, "播放");
            }
            helper.setText(R.id.tv_title, records.getTitle() + "");
            LinearLayout ll_bottom = (LinearLayout) helper.getView(R.id.ll_bottom);
            helper.getConvertView().setOnClickListener(new PayVideoListClickListener(this,records));
            ImageView iv_good = (ImageView) helper.getView(R.id.praise_icon);//点赞
            TextView praise_number = (TextView) helper.getView(R.id.tv_praise_number);//点赞数
            // When the user has liked the item, the selected icon is tinted with the main color
            // from ConfigHelper and the count uses that color; otherwise the plain icon and
            // #222222 are set, so recycled rows are reset either way.
            if (records.getIs_like()) {//当前用户是否点过赞 如果是点了赞就会改变点赞的状态和文字颜色
                iv_good.setImageDrawable(DrawableTinter.tint(ContextCompat.getDrawable(mContext, R.mipmap.praise_icon_selected), ConfigHelper.getColorMainInt(mContext)));
                praise_number.setTextColor(ConfigHelper.getColorMainInt(mContext));
            } else {
                iv_good.setImageResource(R.mipmap.praise_icon);
                praise_number.setTextColor(Color.parseColor("#222222"));
            }
            // Same rule as the view count: "0" shows the "评论" label, any other string shows the
            // number.
            if (!records.getReply_num().equals("0")) {//评论数不为0
                helper.setText(R.id.tv_comment_number, records.getReply_num() + "");
            } else {
                helper.setText(R.id.tv_comment_number, "评论");
            }


            // Writes the text of the same TextView whose color was set above; "0" shows the "点赞"
            // label.
            if (!records.getLike_num().equals("0")) {//点赞数不为0
                helper.setText(R.id.tv_praise_number, records.getLike_num() + "");
            } else {
                helper.setText(R.id.tv_praise_number, "点赞");
            }
            // Gives the bottom bar a white shadowed background with a translucent black shadow
            // color; dp values are converted to pixels for the current density.
            PopupBackgroundHelper.setShadowBackground(ll_bottom, Color.parseColor("#ffffff"), ScreenUtils2.dp2px(mContext, 0), Color.parseColor("#29000000"), ScreenUtils2.dp2px(mContext, 4), 0, ScreenUtils2.dp2px(mContext, 1.5f));
        }


        /**
         * Same pattern as the grid listener: one instance per bind, carrying the adapter for its
         * context and the item for its id.
         */
        private static class PayVideoListClickListener implements View.OnClickListener {
            private final PayVideoListAdapter adapter;
            private final ContentPayVideoInfo item;

            PayVideoListClickListener(PayVideoListAdapter adapter, ContentPayVideoInfo item) {
                this.adapter = adapter;
                this.item = item;
            }

            @Override
            public void onClick(View v) {
                PayContentVideoDetailActivity.naveToActivity(adapter.mContext, item.getId() + "");
            }
        }
    }


}
