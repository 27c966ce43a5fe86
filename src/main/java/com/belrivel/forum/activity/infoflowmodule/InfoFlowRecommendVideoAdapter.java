/*
 * Renders a recommended-video module as one outer row holding a nested RecyclerView that is always
 * laid out as a two-column grid. The outer adapter creates its LinearLayoutHelper and
 * LayoutInflater once in the constructor and returns that same helper each time vlayout asks. Each
 * bind installs a new grid layout manager and a new RecommendVideoGridAdapter over the entity's
 * items. That inner adapter fills cover, view count, time, tag and title for each item, looks up
 * the item's index in the outer entity to choose a side margin, and attaches a
 * NoDoubleClickListener subclass that passes the item id to
 * PayContentVideoDetailActivity.naveToActivity.
 */
package com.belrivel.forum.activity.infoflowmodule;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.belrivel.forum.R;
import com.belrivel.forum.entity.infoflowmodule.ContentPayVideoInfo;
import com.belrivel.forum.entity.infoflowmodule.InfoFlowRecomendVideoEntity;
import com.belrivel.forum.entity.infoflowmodule.InfoFlowVideoEntity;
import com.belrivel.forum.fragment.video.PayContentVideoDetailActivity;
import com.qianfanyun.base.module.base.QfModuleAdapter;
import com.qianfanyun.base.wedgit.BaseRecyclerViewAdapterHelper.BaseQuickAdapter;
import com.qianfanyun.qfui.recycleview.adapter.BaseViewHolder;

import app.image.ImageLoader;
import app.image.ImageOptions;
import app.util2.ScreenUtils2;
import app.base.core.ui.click.NoDoubleClickListener;

import java.util.List;

public class InfoFlowRecommendVideoAdapter extends QfModuleAdapter<InfoFlowRecomendVideoEntity, InfoFlowRecommendVideoAdapter.RecommendViewHolder> {
    /**
     * Created once in the constructor and returned on every onCreateLayoutHelper call.
     */
    private LayoutHelper layoutHelper;
    private InfoFlowRecomendVideoEntity entity;
    public int itemIndex;
    private Context context;
    /**
     * Cached from the constructor's context so each onCreateViewHolder reuses it.
     */
    private LayoutInflater inflater;

    public InfoFlowRecommendVideoAdapter(Context context, InfoFlowRecomendVideoEntity entity) {
        this.context = context;
        layoutHelper = new LinearLayoutHelper();
        this.entity = entity;
        inflater = LayoutInflater.from(this.context);
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public InfoFlowRecomendVideoEntity getEntity() {
        return entity;
    }

    @Override
    public RecommendViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The inflated layout must contain the rv_video_list and title ids that the holder looks
        // up.
        View view = inflater.inflate(R.layout.infoflow_recommend_video_list, parent, false);
        return new RecommendViewHolder(view, context);
    }


    @Override
    public int getItemViewType(int position) {
        // The same constant for every position, so all rows of this module share one holder kind.
        return 0xdc;
    }

    @Override
    public void onBindModuleViewHolder(@NonNull RecommendViewHolder holder, int position, int type) {
        // Always a two-column grid; position and type are not used. The items come from the
        // entity's items field, while convert looks indexes up through getItems().
        holder.recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
        holder.recyclerView.setAdapter(new RecommendVideoGridAdapter(this, R.layout.infoflow_video_list_item_small, entity.items));
    }

    @Override
    public int getItemCount() {
        // The module occupies a single outer row; the videos are cells of the nested grid.
        return 1;
    }

    public void onEntityUpdated(InfoFlowVideoEntity entity) {

    }


    public static class RecommendViewHolder extends RecyclerView.ViewHolder {
        public RecyclerView recyclerView;
        public TextView title;

        public RecommendViewHolder(View view, Context context) {
            super(view);
            recyclerView = view.findViewById(R.id.rv_video_list);
            title = view.findViewById(R.id.title);
        }

        @Override
        public void finalize() throws Throwable {
            super.finalize();

        }

    }


    /**
     * Fills the cells of the two-column grid; keeps the outer adapter only to reach its entity for
     * index lookup.
     */
    public static class RecommendVideoGridAdapter extends BaseQuickAdapter<ContentPayVideoInfo> {
        private InfoFlowRecommendVideoAdapter recomendVideoAdapter;

        public RecommendVideoGridAdapter(InfoFlowRecommendVideoAdapter recomendVideoAdapter, int layoutResId, List<ContentPayVideoInfo> data) {
            super(layoutResId, data);
            this.recomendVideoAdapter = recomendVideoAdapter;
        }

        @Override
        public void convert(BaseViewHolder helper, ContentPayVideoInfo records) {
            // Cover is center-cropped from origin_url with the same grey color resource for
            // placeholder and error.
            ImageLoader.INSTANCE.loadUrlWithOptions((ImageView) helper.getView(R.id.video_cover),
                    records.getAttach().getOrigin_url(),
                    ImageOptions.Companion.centerCrop().placeholder(R.color.color_c3c3c3).error(R.color.color_c3c3c3).build());
            helper.setText(R.id.tv_look_number, records.getView_num() + "");
            helper.setText(R.id.tv_time, records.getTime_out());
            // Only tag_type 1 shows the tag; both branches run so a recycled cell is reset.
            if(records.getTag_type()==1){
                helper.setVisible(R.id.iv_tag,true);
            }else {
                helper.setVisible(R.id.iv_tag,false);

            }
            helper.setText(R.id.tv_title, records.getTitle());
            helper.getConvertView().setOnClickListener(new RecommendVideoGridClickListener(this, records));

            View itembiew = helper.itemView;
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) itembiew.getLayoutParams();
            // indexOf returns the first equal item or -1. Integer division pairs the indexes:
            // index 3 gives 3/2 = 1 and gets a 4dp left margin, while index 5 gives 2 and -1 gives
            // 0, both getting a 4dp right margin.
            int position = recomendVideoAdapter.entity.getItems().indexOf(records);
            if ((position / 2) == 1) {
                layoutParams.leftMargin = ScreenUtils2.dp2px(mContext, 4);
            } else {
                layoutParams.rightMargin = ScreenUtils2.dp2px(mContext, 4);
            }
            // Reassigning the params applies the changed margin.
            itembiew.setLayoutParams(layoutParams);
        }


        /**
         * Overrides onNoDoubleClick rather than onClick, so NoDoubleClickListener decides when the
         * navigation runs.
         */
        private static class RecommendVideoGridClickListener extends NoDoubleClickListener {
            private final RecommendVideoGridAdapter adapter;
            private final ContentPayVideoInfo item;

            RecommendVideoGridClickListener(RecommendVideoGridAdapter adapter, ContentPayVideoInfo item) {
                this.adapter = adapter;
                this.item = item;
            }


            @Override
            public void onNoDoubleClick(View v) {
                // The id is converted to a string by concatenation before being passed on.
                PayContentVideoDetailActivity.naveToActivity(adapter.mContext, item.getId() + "");
            }
        }

    }
}
