/*
 * Shows a fixed-width popup list of strings centred horizontally just above an anchor view and
 * forwards row taps to a menu listener. The constructor builds everything once: it inflates the
 * popup layout, sets up a vertical RecyclerView with a thin divider decoration, and installs an
 * adapter. The adapter's click callback reads menuListener when the tap happens, so
 * setMenuListener can be called before or after construction. showAt measures the content,
 * computes screen coordinates in calculatePosition and shows the window there; setData swaps the
 * rows of the existing adapter.
 */
package com.belrivel.forum.wedgit;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrivel.forum.R;
import com.qianfanyun.qfui.recycleview.adapter.BaseViewHolder;

import app.util2.ScreenUtils2;

import java.util.ArrayList;
import java.util.List;

/**
 * 客服菜单的弹窗
 */
public class ServiceMenuPopWindow extends PopupWindow {

    private Context context;
    private View contentView;
    /**
     * Popup width in pixels (100 dp). It is used both as the window width and for the horizontal
     * centring in calculatePosition.
     */
    private int itemWidth;
    private RecyclerView recyclerView;
    private ServiceMenuPopItemAdapter adapter;
    /**
     * Read on each row tap rather than captured, so replacing it later takes effect at once.
     */
    public ServiceMenuPopWindow.OnMenuItemClickListener menuListener;


    public ServiceMenuPopWindow(Context context, List<String> list) {
        this.context = context;
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        itemWidth = ScreenUtils2.dp2px(this.context, 100.0F);
        setWidth(itemWidth);
        setFocusable(true);
        setBackgroundDrawable(new BitmapDrawable());
        setTouchable(true);
        // Lets the window extend past the screen edges, so the computed x or y is not pulled back
        // onto the screen when it is negative.
        setClippingEnabled(false);

        contentView = LayoutInflater.from(context).inflate(R.layout.service_menu_popupwindow, null);
        setContentView(contentView);
        //recycleView初始化
        recyclerView = (RecyclerView) contentView.findViewById(R.id.rv_serviceMenu);
        LinearLayoutManager manager = new LinearLayoutManager(this.context);
        recyclerView.setLayoutManager(manager);
        manager.setOrientation(LinearLayoutManager.VERTICAL);

        // The divider is drawn in the gap that ItemDivider reserves under each row.
        recyclerView.addItemDecoration(new ItemDivider(this.context));
        //recycleView设置条目
        adapter = new ServiceMenuPopItemAdapter(this.context, list);
        recyclerView.setAdapter(adapter);

        // Bridges the adapter's row index to the popup's listener. The same position index is
        // passed through unchanged.
        adapter.setListener(new ServiceMenuPopItemAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                OnMenuItemClickListener listener = ServiceMenuPopWindow.this.menuListener;
                if (listener != null) {
                    listener.onMenuItemClick(position);
                }
            }
        });
    }

    /**
     * Returns screen x,y for the popup's top-left corner so that its bottom edge meets the
     * anchor's top edge and its centre lines up with the anchor's centre. Example: an anchor at
     * (200, 800) that is 120 px wide, with itemWidth 300 and a measured height of 450, gives
     * xOffset (120-300)/2 = -90, so x = 110 and y = 350.
     */
    private int[] calculatePosition(View anchor, View popView) {
        int[] anchorLoc = new int[2];
        anchor.getLocationOnScreen(anchorLoc);
        // Passing UNSPECIFIED (size 0) lets the content report its natural height before it is
        // attached, because the window itself only wraps its content.
        popView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int popViewHeight = popView.getMeasuredHeight();
        int popWindowWidth = itemWidth;
        int ancherViewWidth = anchor.getWidth();
        int xOffset = (ancherViewWidth - popWindowWidth) / 2;
        int x = anchorLoc[0] + xOffset;
        int y = anchorLoc[1] - popViewHeight;
        return new int[]{x, y};
    }


    /**
     * Replaces the rows; a null list is treated as an empty list, as in the constructor.
     */
    public void setData(List<String> list) {
        if (adapter != null) {
            adapter.setItems(list);
        }
    }
    public void setMenuListener(ServiceMenuPopWindow.OnMenuItemClickListener listener) {
        this.menuListener = listener;
    }

    /**
     * 显示pop window 位置在anchor上方水平居中
     */
    public void showAt(View anchor) {
        int[] posSize = calculatePosition(anchor, contentView);
        // LEFT|TOP gravity makes the offsets absolute screen coordinates, which matches
        // getLocationOnScreen.
        showAtLocation(anchor, Gravity.LEFT | Gravity.TOP, posSize[0], posSize[1]);
        update();
    }

    /**
     * Reserves a 1 px gap under every row, then paints a grey line with 8 dp side margins in the
     * gaps between attached children.
     */
    public class ItemDivider extends RecyclerView.ItemDecoration {
        private Paint paint;
        private int dividerHeight,leftMargin,rightMargin;

        public ItemDivider(Context context) {
            paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(Color.parseColor("#BBBBBB"));
            dividerHeight = 1;
            leftMargin = ScreenUtils2.dp2px(context, 8.0f);
            rightMargin = ScreenUtils2.dp2px(context, 8.0f);
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            outRect.bottom = dividerHeight;
        }

        @Override
        public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            super.onDraw(c, parent, state);
            // Skips the last attached child, so no line is drawn under the bottom visible row even
            // though its gap is still reserved.
            for (int i = 0; i < parent.getChildCount(); i++) {
                if (i < parent.getChildCount() - 1) {
                    View view = parent.getChildAt(i);
                    int tp = view.getBottom();
                    int bt = tp + dividerHeight;
                    c.drawRect(leftMargin, tp, parent.getWidth() - rightMargin, bt, paint);
                }
            }
        }

        @Override
        public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            super.onDrawOver(c, parent, state);
        }
    }

    /**
     * Binds each string to one inflated row and reports taps by adapter position. A null list
     * becomes an empty list, so getItemCount never sees null.
     */
    public static class ServiceMenuPopItemAdapter extends RecyclerView.Adapter<BaseViewHolder> {
        private Context context;
        private List<String> items;
        private ServiceMenuPopItemAdapter.OnItemClickListener listener;

        public interface OnItemClickListener {
            void onItemClick(int position);
        }

        public ServiceMenuPopItemAdapter(Context context, List<String> items) {
            this.context = context;
            this.items = items == null ? new ArrayList<>() : items;
        }


        @Override
        public int getItemCount() {
            return items.size();
        }

        public String getItem(int position) {
            return items.get(position);
        }

        public void setItems(List<String> list) {
            this.items = list == null ? new ArrayList<>() : list;
            // Rebinds every row, so each click handler captures its new position.
            notifyDataSetChanged();
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        public void setListener(ServiceMenuPopItemAdapter.OnItemClickListener listener) {
            this.listener = listener;
        }

        @NonNull
        @Override
        public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View convertView = LayoutInflater.from(context).inflate(R.layout.item_service_menu_poplist, parent, false);
            return new BaseViewHolder(convertView);
        }

        @Override
        public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
            TextView textView = (TextView) holder.getView(R.id.tv_content_string);

            textView.setText(getItem(position));
            // The position is captured at bind time, and notifyDataSetChanged in setItems
            // refreshes it when the list changes.
            holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(position);
                    }
                }
            });

        }
    }

    public interface OnMenuItemClickListener {
        void onMenuItemClick(int position);
    }
}
