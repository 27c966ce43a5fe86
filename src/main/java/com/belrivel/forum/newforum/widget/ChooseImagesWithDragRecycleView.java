/*
 * Four-column grid of a post block's image attachments that the user can reorder by dragging. On
 * the first call dealWithData builds the adapter, the spacing decoration and the drag helper;
 * later calls only refresh the adapter's data. Every call then scrolls toward the last cell.
 */
package com.belrivel.forum.newforum.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.belrivel.forum.R;
import com.belrivel.forum.newforum.adapter.AddImageAdapter;
import com.belrivel.forum.newforum.adapter.AddImageGridSpaceItemDecoration;
import com.belrivel.forum.newforum.callback.ChooseImageTouchCallback;
import com.qianfanyun.base.entity.forum.newforum.ForumItemEntity;

public class ChooseImagesWithDragRecycleView extends LinearLayout {
    private AddImageAdapter addDragImageAdapter;

    private RecyclerView recyclerView;
    public Context mContext;

    public ChooseImagesWithDragRecycleView(Context context) {
        super(context);
        initView(context);
    }

    public ChooseImagesWithDragRecycleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        mContext = context;
        View view = View.inflate(mContext, R.layout.layout_choose_drag_image, this);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);

    }


    public void dealWithData(ForumItemEntity forumItemEntity, int space) {
        // Setup runs only while the RecyclerView has no adapter, so the decoration and touch
        // helper are never added twice; the space argument takes effect only on this first call.
        if (recyclerView.getAdapter() == null) {

            addDragImageAdapter = new AddImageAdapter(mContext, forumItemEntity.attaches, forumItemEntity);
            GridLayoutManager gridLayoutManger = new GridLayoutManager(mContext, 4);
            recyclerView.addItemDecoration(new AddImageGridSpaceItemDecoration(mContext, space));

            recyclerView.setLayoutManager(gridLayoutManger);

            ItemTouchHelper.Callback callback = new ChooseImageTouchCallback(addDragImageAdapter);
            ItemTouchHelper helper = new ItemTouchHelper(callback);
            helper.attachToRecyclerView(recyclerView);
            recyclerView.setAdapter(addDragImageAdapter);
        } else {
            // Later calls give the adapter only the new attaches list, not the new
            // ForumItemEntity.
            addDragImageAdapter.updateData(forumItemEntity.attaches);
        }

        // Scrolls only when there are at least two items, and then to the last position; for
        // example, 5 items scroll to index 4.
        if (addDragImageAdapter.getItemCount() - 1 > 0) {
            recyclerView.smoothScrollToPosition(addDragImageAdapter.getItemCount() - 1);
        }
    }
}
