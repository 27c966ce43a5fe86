/*
 * Lists pushed mixed items, each as a title and a cover image that opens the item's link when
 * tapped, and supplies a divider decoration for such a list. setData swaps in the caller's list
 * and redraws everything, and each row is bound straight from the item at its position.
 * ItemDivider reserves space below every row in getItemOffsets and paints a grey line into that
 * space in onDraw. The line's left and right insets come from dp2px of 20 and 95.
 */
package com.belrivel.forum.activity.Chat.adapter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belrivel.forum.R;
import com.qianfanyun.base.entity.chat.ServicePushMixedEntity;
import com.qianfanyun.qfui.recycleview.adapter.BaseViewHolder;

import app.image.ImageLoader;
import app.image.ImageOptions;
import app.util2.ScreenUtils2;
import app.chat.notify.UrlRouter;

import java.util.ArrayList;
import java.util.List;

public class MixedItemAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    private Context context;
    private LayoutInflater inflater;
    /**
     * Starts empty, so getItemCount is 0 until setData is called.
     */
    private List<ServicePushMixedEntity> items = new ArrayList<>();

    public MixedItemAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setData(List<ServicePushMixedEntity> data) {
        // Keeps the given list itself rather than a copy, so changes the caller makes later show
        // up at the next bind.
        this.items = data;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        ServicePushMixedEntity entity = items.get(position);
        TextView title = holder.getView(R.id.tv_title);
        ImageView cover = holder.getView(R.id.riv_cover);

        title.setText(entity.getTitle());
        // Appending "" turns the icon value into a string; the default failure image shows while
        // loading and on error.
        ImageLoader.Companion.loadUrlWithOptions(cover, entity.getIcon() + "",
            ImageOptions.Companion.placeholder(R.drawable.default_failure_image)
                .error(R.drawable.default_failure_image)
                .build());

        //点击item
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 设置点击监听
                UrlRouter.openUrlNoExtras(context, entity.getDirect(), false);
            }
        });
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        BaseViewHolder holder;
        // Every row uses the same layout, because getItemViewType is not overridden.
        View contentView = inflater.inflate(R.layout.item_push_mixed, parent, false);
        holder = new BaseViewHolder(contentView);
        return holder;
    }

    public static class ItemDivider extends RecyclerView.ItemDecoration {

        private int dividerHeight;
        private int leftOffset;
        private int rightOffset;
        private Paint dividerPaint;

        public ItemDivider(Context context) {
            dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            dividerPaint.setColor(Color.parseColor("#E5E5E5"));
            // 分割线高度
            dividerHeight = 1;
            // 分割线距左边起点的距离
            leftOffset = ScreenUtils2.dp2px(context, 20);
            // 分割线距右边终点的距离
            rightOffset = ScreenUtils2.dp2px(context, 95);
        }

        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
            @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            // Every row, the last included, gets dividerHeight pixels of bottom space, though
            // onDraw paints no line under the last attached child.
            outRect.bottom = dividerHeight;
        }

        public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            super.onDraw(c, parent, state);
            int left;
            int top;
            int right;
            int bottom;
            // 除最后一个item外，每个item下方画分割线
            if (parent.getChildCount() > 1) {
                for (int i = 0; i < parent.getChildCount() - 1; i++) {
                    View child = parent.getChildAt(i);
                    left = leftOffset;
                    top = child.getBottom();
                    right = parent.getWidth() - rightOffset;
                    bottom = top + dividerHeight;
                    c.drawRect(left, top, right, bottom, dividerPaint);
                }

            }
        }

        public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent,
            @NonNull RecyclerView.State state) {
            super.onDrawOver(c, parent, state);
        }
    }
}
