/*
 * Drives a drag-sortable list of column entries, where each row shows a name and a delete icon. A
 * long press on any name switches the whole adapter into edit mode and rebinds every row. In edit
 * mode, rows not marked top show a delete icon, pressing a name starts a drag, and the delete icon
 * reports the row's current position. Outside edit mode, a name tap throttled by isFastClick goes
 * to the OnItemClickListener. selectedPosition picks the row colored with the main theme color.
 */
package com.belrivel.forum.fragment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belrivel.forum.MyApplication;
import com.belrivel.forum.R;
import com.belrivel.forum.wedgit.AutoResizeTextView;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;
import com.wangjing.dbhelper.model.ColumnEditEntity;
import com.wangjing.recyclerview_drag.DragRecyclerView;

import app.bus.core.event.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class HomePWRecommendAdapter extends RecyclerView.Adapter {

    /**
     * Holds the caller's list itself, not a copy, so addItem and removeItem change that same list.
     */
    private List<ColumnEditEntity> entities = null;
    private Context context;
    private boolean editMode = false;//表示当前适配器是否是 编辑模式
    private DragRecyclerView dragRecyclerView;
    private OnItemClickListener itemClickListener;
    private HomePWRecommendAdapter.OnDeleteListener deleteListener;
    /**
     * Defaults to 0, so the first row is highlighted until setSelectedPosition is called. It is
     * read only while binding, so a change shows once rows are rebound.
     */
    private int selectedPosition;

   public interface OnDeleteListener {
        void onDelete(int position);
    }
    public void setOnDeleteListener(HomePWRecommendAdapter.OnDeleteListener listener) {
        this.deleteListener = listener;
    }
    public interface OnItemClickListener {
        void onItemClick(int position);
    }



    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public HomePWRecommendAdapter(Context context, List<ColumnEditEntity> entities, DragRecyclerView dragRecyclerView) {
        this.context = context;
        this.entities = new ArrayList<>();
        this.dragRecyclerView = dragRecyclerView;
        if (entities != null) {
            this.entities = entities;
        } else {
            this.entities = new ArrayList<>();
        }
    }

    @Override
    public int getItemCount() {
        return entities.size();
    }

    public void addItem(ColumnEditEntity colDataEntity) {
        if (entities == null) {
            entities = new ArrayList<>();
        }
        entities.add(colDataEntity);
        // The entry is appended, so its index is the new size minus one; with 5 entries before the
        // call, it is inserted at 5.
        notifyItemInserted(entities.size() - 1);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        try{
            final ItemViewHolder hold = (ItemViewHolder) holder;

            final ColumnEditEntity entity = entities.get(position);
            // For top-pinned entries the background is cleared and the delete icon hidden. The
            // text color set in this block is replaced by the next block, which colors every row
            // by selection alone.
            if(entity.getIs_top() == 1){
                if(selectedPosition == position){
                    hold.nameView.setTextColor(ConfigHelper.getColorMainInt(context));
                }else{
                    hold.nameView.setTextColor(context.getResources().getColor(R.color.color_cccccc));
                }
                hold.nameView.setBackgroundResource(0);
                hold.deleteView.setVisibility(View.GONE);
            }
            if(selectedPosition == position){
                hold.nameView.setTextColor(ConfigHelper.getColorMainInt(context));
            }else{
                hold.nameView.setTextColor(context.getResources().getColor(R.color.color_666666));
            }
            hold.nameView.setText(entity.getCol_name());
            hold.nameView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    editMode = true;
                    notifyDataSetChanged();
                    // Posts a ToastUtils event carrying "LONG" and "FINISH" on the application
                    // bus. Returning true consumes the press, so no click follows it.
                    MyApplication.getBus().post(new ToastUtils("LONG", "FINISH"));
                    return true;
                }
            });
            hold.nameView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isFastClick()) {
                        return;
                    }
                    if (!editMode) {
                        // Uses the position captured when the row was bound, and calls the
                        // listener without a null check, so one must be set before taps outside
                        // edit mode.
                        itemClickListener.onItemClick(position);
                    }
                }
            });
            if (editMode) {

                // 当前是编辑模式，需要有删除按钮

                if(entity.getIs_top() == 1){
                    hold.deleteView.setVisibility(View.GONE);
                    hold.nameView.setTextColor(context.getResources().getColor(R.color.color_cccccc));
                }else{
                    hold.deleteView.setVisibility(View.VISIBLE);
                }
                hold.deleteView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (deleteListener != null) {
                            // The layout position is read at tap time rather than taken from the
                            // bound position, so it reflects where the row sits after drags.
                            deleteListener.onDelete(holder.getLayoutPosition());
                        }

                    }
                });

                hold.nameView.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        if (event.getAction() == MotionEvent.ACTION_DOWN && isEditMode()) {
                            dragRecyclerView.startDrag(hold);
                        }
                        // Returning false lets the view still handle the touch, so clicks and long
                        // presses keep working alongside the drag start.
                        return false;
                    }
                });

            } else {
                // 当前不是编辑模式，不需要有删除按钮
                hold.deleteView.setVisibility(View.GONE);
                if(entity.getIs_top() == 1){
                    if(selectedPosition == position){
                        hold.nameView.setTextColor(ConfigHelper.getColorMainInt(context));
                    }else{
                        hold.nameView.setTextColor(context.getResources().getColor(R.color.color_666666));
                    }
                    hold.deleteView.setVisibility(View.GONE);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        holder = new ItemViewHolder(LayoutInflater.from(context).inflate(R.layout.item_home_pw, parent, false));
        return holder;
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        private AutoResizeTextView nameView;
        private ImageView deleteView;
        public ItemViewHolder(View view) {
            super(view);
            nameView =  view.findViewById(R.id.tv_name);
            deleteView =  view.findViewById(R.id.iv_delete);

        }
    }

    // 防止快速点击
    public long lastClickTime = 0;

    /**
     * Reports a call as fast when it comes within 1000 ms of the previous one, and stores the time
     * on every call. Calls at 5000 and 5800 ms differ by 800, so the second is fast and 5800 is
     * stored.
     */
    public boolean isFastClick() {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        lastClickTime = time;
        if (timeD <= 1000) {
            return true;
        }
        return false;
    }

    public boolean isEditMode() {
        return this.editMode;
    }

    public void removeItem(int position) {
        entities.remove(position);
        notifyItemRemoved(position);
        // Rebinding every remaining row refreshes the positions captured by their listeners;
        // removing index 1 of 4 makes old rows 2 and 3 rebind as 1 and 2.
        notifyItemRangeChanged(0, entities.size());
    }

    public void setSelectedPosition(int selectedPosition){
        this.selectedPosition = selectedPosition;
    }
    /**
     * Does not notify the adapter, so rows show the new mode only when they are next bound.
     */
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }


}
