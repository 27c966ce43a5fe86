/*
 * Spreads a list of icon entrances over the pages of a ViewPager that sits in one module row.
 * Every bind sets a fresh IconPagerAdapter. It derives the page count from perPage, and for each
 * page it builds a grid RecyclerView whose IconAdapter receives that page's slice of items. items
 * and perPage are worked out from the entity on every call, so they always follow its current
 * values.
 */
package com.quadalio.module.adapter.a_209;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.belrivel.forum.R;
import com.qianfanyun.base.entity.infoflowmodule.InfoFlowIconEntranceEntity;
import com.qianfanyun.base.module.base.QfModuleAdapter;

import app.chat.notify.UrlRouter;
import app.image.ImageLoader;

import java.util.List;

/**
 * User-page module 209: the entrance icons in pages of a ViewPager. Each page is a RecyclerView of
 * row_num × item_per_row icons (all icons on one page when row_num is 0), item_per_row to a row;
 * each icon has its picture, its title and its badge (cs_subscript1), and a tap opens its link. The
 * icons' views (type 1000) share the page's pool.
 */
public class InfoFlowUserEntranceAdapter extends QfModuleAdapter<InfoFlowIconEntranceEntity, InfoFlowUserEntranceAdapter.EntranceViewHolder> {
    /**
     * Every icon reports 1000, and the shared pool hands out views of this type to any list that
     * asks for that type.
     */
    private static final int ICON_VIEW_TYPE = 1000;
    private final Context mContext;
    private final InfoFlowIconEntranceEntity entity;
    private final RecyclerView.RecycledViewPool recycledViewPool;

    public InfoFlowUserEntranceAdapter(Context context, InfoFlowIconEntranceEntity entity, RecyclerView.RecycledViewPool recycledViewPool) {
        this.mContext = context;
        this.entity = entity;
        this.recycledViewPool = recycledViewPool;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public InfoFlowIconEntranceEntity getEntity() {
        return entity;
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return 209;
    }

    @NonNull
    @Override
    public EntranceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new EntranceViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_info_flow_user_entrance, parent, false));
    }

    @Override
    public void onBindModuleViewHolder(@NonNull EntranceViewHolder holder, int position, int offsetTotal) {
        // A new pager adapter on each bind makes the ViewPager rebuild its pages from the current
        // entity, and the old pages go through destroyItem.
        holder.viewPager.setAdapter(new IconPagerAdapter());
    }

    private List<InfoFlowIconEntranceEntity.ItemEntity> items() {
        // A null items list counts as empty, so the later size and subList calls never meet null.
        return entity.getItems() == null ? java.util.Collections.<InfoFlowIconEntranceEntity.ItemEntity>emptyList() : entity.getItems();
    }

    private int perPage() {
        // The page size is row_num × item_per_row. When that is 0 or less, all items go on one
        // page, and the size is at least 1 so getCount never divides by zero. For example, row_num
        // 2 and item_per_row 4 give 8; row_num 0 with 5 items gives 5; row_num 0 with no items
        // gives 1.
        int perPage = entity.getRow_num() * entity.getItem_per_row();
        return perPage > 0 ? perPage : Math.max(1, items().size());
    }

    private class IconPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            // This is ceiling division. For example, 17 icons at 8 per page give (17 + 7) / 8 = 3
            // pages, the last with one icon, and no icons give 0 pages.
            return (items().size() + perPage() - 1) / perPage();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // instantiateItem returns the page view itself as its key, so comparing identity is
            // enough.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int page) {
            RecyclerView recyclerView = new RecyclerView(mContext);
            // Every page takes icon views from the same pool and returns them to it, so a view can
            // outlive the page that created it.
            recyclerView.setRecycledViewPool(recycledViewPool);
            // GridLayoutManager rejects a span count below 1, so an item_per_row of 0 or less is
            // raised to 1.
            recyclerView.setLayoutManager(new GridLayoutManager(mContext, Math.max(1, entity.getItem_per_row())));
            // from is the index of the page's first icon, and the end is clipped to the list size.
            // For example, with 17 items at 8 per page, page 2 gets subList(16, 17).
            int from = page * perPage();
            recyclerView.setAdapter(new IconAdapter(items().subList(from, Math.min(items().size(), from + perPage()))));
            // ViewPager shows only the views that instantiateItem attaches to the container, so
            // the page is added here.
            container.addView(recyclerView);
            return recyclerView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int page, @NonNull Object object) {
            // Removes the same view that instantiateItem added and returned as the key.
            container.removeView((View) object);
        }
    }

    private class IconAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final List<InfoFlowIconEntranceEntity.ItemEntity> icons;

        IconAdapter(List<InfoFlowIconEntranceEntity.ItemEntity> icons) {
            this.icons = icons;
        }

        @Override
        public int getItemViewType(int position) {
            return ICON_VIEW_TYPE;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass, and the
            // child views are looked up again on every bind.
            return new RecyclerView.ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_info_flow_user_entrance_icon, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            final InfoFlowIconEntranceEntity.ItemEntity icon = icons.get(position);
            ((TextView) holder.itemView.findViewById(R.id.tv_title)).setText(icon.getTitle());
            // Concatenating with an empty string always gives the loader a String, and a null icon
            // becomes the text null.
            ImageLoader.INSTANCE.loadUrl((ImageView) holder.itemView.findViewById(R.id.iv_icon), "" + icon.getIcon());
            // The listener is replaced on every bind and captures this position's icon, so a
            // recycled view opens the link of the icon it now shows.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // When the link is null or empty, a tap does nothing.
                    if (!TextUtils.isEmpty(icon.getDirect())) {
                        UrlRouter.openUrlNoExtras(mContext, icon.getDirect(), true);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            // This is the length of the page's slice, at most perPage.
            return icons.size();
        }
    }

    public static class EntranceViewHolder extends RecyclerView.ViewHolder {
        final ViewPager viewPager;

        public EntranceViewHolder(View itemView) {
            super(itemView);
            viewPager = itemView.findViewById(R.id.viewpager);
        }
    }
}
