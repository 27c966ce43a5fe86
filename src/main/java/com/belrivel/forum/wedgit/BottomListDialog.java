/*
 * Presents a bottom sheet containing an optional title, a scrolling list of strings and a cancel
 * button, and reports the tapped row's position to a listener. The constructors all end in
 * initViews, which inflates one of two layouts, sets it as content, sizes the sheet when the
 * layout is not fixed, applies the title and attaches the RecyclerView with ItemAdapter and
 * DividerDecoration. The adapter reads the dialog's items field on every call, so
 * setItemsWithTitle can replace the list and title after construction and refresh the rows.
 * Tapping a row calls the listener but does not dismiss the dialog; only the cancel button does.
 */
package com.belrivel.forum.wedgit;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.belrivel.forum.R;
import com.qianfanyun.qfui.recycleview.adapter.BaseViewHolder;

import app.util2.ScreenUtils2;

import java.util.List;

public class BottomListDialog extends BottomSheetDialog {
    private Context context;
    private List<String> items;
    private ItemAdapter adapter;
    private RecyclerView recyclerView;
    private OnItemClickListener onItemClickListener;
    private String title;
    /**
     * Chooses between the fixed layout and the resizable one; the shorter constructors default it
     * to true and the title to an empty string.
     */
    private boolean fixedLayout = true;

    public BottomListDialog(@NonNull Context context, List<String> items) {
        this(context, items, "");
    }

    public BottomListDialog(@NonNull Context context, List<String> items, String title) {
        this(context, items, title, true);
    }

    public BottomListDialog(@NonNull Context context, List<String> items, String title, boolean fixedLayout) {
        super(context);
        this.context = context;
        this.items = items;
        this.title = title;
        this.fixedLayout = fixedLayout;
        initViews();
    }

    /**
     * Used only for the non-fixed layout: it sets the content area to 77 percent of the screen
     * height in pixels, for example 1540 for a 2000-pixel-high display, and makes the sheet skip
     * its collapsed state. With a null window nothing is resized.
     */
    private void adjustSheetHeight(View dialogView) {
        RelativeLayout rlContent = dialogView.findViewById(R.id.rl_content);
        Window window = getWindow();
        if(window != null){
            ViewGroup bottomSheet = (ViewGroup) window.getDecorView().findViewById(R.id.design_bottom_sheet);
            BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
            float screenHeight = context.getResources().getDisplayMetrics().heightPixels;
            int height = (int) (screenHeight * 0.77f);
            ViewGroup.LayoutParams layoutParams = rlContent.getLayoutParams();
            layoutParams.height = height;
            rlContent.setLayoutParams(layoutParams);
            behavior.setPeekHeight(ScreenUtils2.dp2px(context, height));
            behavior.setSkipCollapsed(true);
        }
    }

    /**
     * Looks the views up on the dialog, so the content view must be set first; a null or empty
     * title hides both the title and its divider, and the null checks leave a layout without these
     * views untouched.
     */
    private void updateTitle() {
        TextView mTvTitle = findViewById(R.id.tv_title);
        View divider = findViewById(R.id.divider_1);
        if (mTvTitle != null && divider != null) {
            if (TextUtils.isEmpty(title)) {
                mTvTitle.setVisibility(View.GONE);
                divider.setVisibility(View.GONE);
            } else {
                mTvTitle.setVisibility(View.VISIBLE);
                divider.setVisibility(View.VISIBLE);
                mTvTitle.setText(title);
            }
        }
    }

    private void initViews() {
        View dialogView;
        if(fixedLayout){
            dialogView = LayoutInflater.from(context).inflate(R.layout.bottom_list_fix_dialog, null, false);
        }else{
            dialogView = LayoutInflater.from(context).inflate(R.layout.bottom_list_dialog, null, false);
        }
        // Must come before the sizing, title and view lookups below, since they all find views
        // inside this content.
        setContentView(dialogView);
        if(!fixedLayout){
            adjustSheetHeight(dialogView);
        }
        updateTitle();
        // 取消
        TextView cancelView = findViewById(R.id.tv_cancel);
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        //RecyclerView设置
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.addItemDecoration(new DividerDecoration(context));
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new ItemAdapter();
        recyclerView.setAdapter(adapter);

    }

    public void setItems(List<String> items) {
        setItemsWithTitle(items, "");
    }

    /**
     * setItems passes an empty title here, so replacing the items that way also hides any title
     * that was shown.
     */
    public void setItemsWithTitle(List<String> items, String title) {
        this.items = items;
        this.title = title;
        updateTitle();
        if (adapter != null)
            adapter.notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    /**
     * Binds each string in items to one row inflated from item_bottom_list; items must be non-null
     * because getItemCount reads its size directly.
     */
    public class ItemAdapter extends RecyclerView.Adapter<BaseViewHolder> {

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public void onBindViewHolder(@NonNull BaseViewHolder viewHolder, final int position) {
            TextView tvItem = (TextView) viewHolder.getView(R.id.tv_item);
            tvItem.setText(items.get(position));
            // The position is captured when the row is bound, and notifyDataSetChanged rebinds
            // rows so the captured value follows list changes.
            tvItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(position);
                    }
                }
            });
        }

        @NonNull
        @Override
        public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_bottom_list, viewGroup, false);
            return new BaseViewHolder(view);
        }
    }

    /**
     * Reserves a one-pixel strip under every row and paints it with dividerColor across the full
     * RecyclerView width.
     */
    public class DividerDecoration extends RecyclerView.ItemDecoration {

        //分割线颜色
        private int dividerColor = Color.parseColor("#E5E5E5");
        //分割线高度
        private int dividerHeight;
        private Paint paint;

        public DividerDecoration(Context context) {
            paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(dividerColor);
            dividerHeight = 1;
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            outRect.bottom = dividerHeight;
        }

        @Override
        public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            super.onDraw(c, parent, state);
            // Draws each visible child's divider just below its bottom edge, inside the space
            // reserved by getItemOffsets: a child whose bottom is at 120 gets a rectangle from 120
            // to 121.
            for (int i = 0; i < parent.getChildCount(); i++) {
                View view = parent.getChildAt(i);
                int index = recyclerView.getChildAdapterPosition(view);
                int top = view.getBottom();
                int bottom = top + dividerHeight;
                c.drawRect(0, top, parent.getWidth(), bottom, paint);
            }
        }

        @Override
        public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            super.onDrawOver(c, parent, state);
        }
    }


    public interface OnItemClickListener {
        void onItemClick(int position);
    }

}
