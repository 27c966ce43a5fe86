/*
 * Shows a transparent, undimmed bottom sheet with a horizontal list of built-in short-video
 * filters. Each row shows a thumbnail read from assets, a display name, and a marker on the
 * selected filter. The public constructor copies the filters, stores the selected name and builds
 * the views once. show() then scrolls the list so the selected filter sits about two items from
 * the start. A tap refreshes the old and new selected rows and reports the choice to the listener,
 * while updateSelection changes the highlight from outside; selectedName is the state the adapter,
 * indexOfFilter and show all read.
 */
package com.belrivel.forum.wedgit.camera.filter;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.belrivel.forum.R;
import com.qianfanyun.base.business.photo.CameraConfig;
import com.qianfanyun.qfui.recycleview.adapter.BaseViewHolder;
import com.qiniu.pili.droid.shortvideo.PLBuiltinFilter;

import app.util2.DialogUtils;
import app.utils.lib.BitmapUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ChooseFilterBottomSheetDialog extends BottomSheetDialog {

    private RecyclerView recyclerView;
    private String selectedName;
    private Context context;
    private List<PLBuiltinFilter> filters = new ArrayList<>();
    private FilterSelectListener filterListener;
    private LinearLayoutManager layoutManager;
    private FilterAdapter adapter;

    /**
     * Fields are assigned before initViews because it and the adapter read context and filters; a
     * null context here would fail when inflating.
     */
    public ChooseFilterBottomSheetDialog(@NonNull Context context, PLBuiltinFilter[] plBuiltinFilters, String selectedName) {
        this(context, R.style.transparent_dialog);
        this.context = context;
        this.selectedName = selectedName;
        // The array's elements are copied into the list, so later changes to the caller's array
        // are not seen by the dialog.
        this.filters.addAll(Arrays.asList(plBuiltinFilters));
        initViews();
    }

    private ChooseFilterBottomSheetDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    private ChooseFilterBottomSheetDialog(@NonNull Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    private void initViews() {
        // Zero dim and a transparent background keep the screen behind the sheet fully visible.
        if (getWindow() != null) {
            getWindow().setDimAmount(0f);
            getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
            setCanceledOnTouchOutside(true);
        }
        View view = LayoutInflater.from(context).inflate(R.layout.layout_choose_filter, null, false);
        setContentView(view);
        // Turning off fitsSystemWindows on the bottom sheet's container, coordinator and sheet
        // views stops them adding system-bar insets as padding.
        ViewGroup decorView = (ViewGroup) getWindow().getDecorView();
        ((ViewGroup) decorView.findViewById(R.id.container)).setFitsSystemWindows(false);
        ((ViewGroup) decorView.findViewById(R.id.coordinator)).setFitsSystemWindows(false);
        ((ViewGroup) decorView.findViewById(R.id.design_bottom_sheet)).setFitsSystemWindows(false);
        // Tapping the fl_down area closes the sheet.
        FrameLayout frameLayout = view.findViewById(R.id.fl_down);
        frameLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        recyclerView = view.findViewById(R.id.recyclerView);
        layoutManager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new FilterAdapter();
        recyclerView.setAdapter(adapter);
        getWindow().setWindowAnimations(R.style.qf_anim_bottom);
    }

    /**
     * Binds one row per entry of the outer filters list, reading the dialog's context and
     * selectedName directly.
     */
    public class FilterAdapter extends RecyclerView.Adapter<BaseViewHolder> {

        @Override
        public int getItemCount() {
            return filters.size();
        }

        @Override
        public void onViewRecycled(@NonNull BaseViewHolder holder) {
            super.onViewRecycled(holder);
        }

        @Override
        public void onBindViewHolder(@NonNull BaseViewHolder holder, final int position) {
            final PLBuiltinFilter filter = filters.get(position);
            ImageView imageView = (ImageView) holder.getView(R.id.imv_filter);
            // The thumbnail is decoded from assets on every bind; this class keeps no cache.
            Bitmap thumbnail = BitmapUtils.getBitmapFromAssets(context, filter.getAssetFilePath());
            imageView.setImageBitmap(thumbnail);
            TextView textView = (TextView) holder.getView(R.id.tv_filter);
            textView.setText(CameraConfig.getFilterDisplayName(filter.getName()));
            RelativeLayout relativeLayout = (RelativeLayout) holder.getView(R.id.rl_choose);
            // Only the row whose name equals selectedName shows the marker; a null selectedName
            // matches no row.
            if (filter.getName().equals(selectedName)) {
                relativeLayout.setVisibility(View.VISIBLE);
            } else {
                relativeLayout.setVisibility(View.GONE);
            }
            holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no listener set, a tap does nothing, not even a highlight change.
                    if (filterListener != null) {
                        //更新选择状态
                        int unSelectedPos = indexOfFilter(selectedName);
                        // The old row is notified first so its rebind hides its marker.
                        notifyItemChanged(unSelectedPos);

                        // 然后这一步void onBindViewHolder 会重走
                        selectedName = filter.getName();
                        int newSelectedPos = indexOfFilter(selectedName);
                        notifyItemChanged(newSelectedPos);
                        // Reports the position captured when this row was bound, together with
                        // that filter's name.
                        filterListener.onFilterSelected(position, filters.get(position).getName());
                    }
                }
            });
        }

        @NonNull
        @Override
        public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context)
                    .inflate(R.layout.item_choose_filter, parent, false);
            return new BaseViewHolder(view);
        }
    }

    /**
     * Linear search returning the first matching index, or filters.size() when nothing matches;
     * for filters a, b, c, "b" gives 1 and "x" gives 3.
     */
    public int indexOfFilter(String name) {
        int index = 0;
        for (PLBuiltinFilter f : filters) {
            if (f.getName().equals(name)) {
                break;
            }
            index++;
        }
        return index;
    }

    /**
     * Redraws every row and does not call the listener.
     */
    public void updateSelection(String name) {
        selectedName = name;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public interface FilterSelectListener {
        void onFilterSelected(int position, String name);
    }

    /**
     * Until a listener is set, taps on items are ignored.
     */
    public void setFilterListener(FilterSelectListener listener) {
        filterListener = listener;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The window is passed to DialogUtils.configureWindow again each time the dialog gains
        // focus.
        if (hasFocus) {
            Window window = this.getWindow();
            if (window != null)
                DialogUtils.configureWindow(window);
        }
    }


    @Override
    public void show() {
        // Starts the scroll two items before the selection, so index 5 scrolls to 3; indices 0 and
        // 1 clamp to 0.
        int index = indexOfFilter(selectedName) - 2;
        if (index < 0) {
            index = 0;
        }
        // The list is positioned before super.show() so it is already in place when the sheet
        // appears.
        layoutManager.scrollToPositionWithOffset(index, 0);
        super.show();
    }
}
