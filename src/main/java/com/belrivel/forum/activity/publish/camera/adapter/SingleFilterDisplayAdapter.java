/*
 * Binds an array of built-in video filters to items in a looping list. Each item shows a round
 * preview image and a display name, and a tap reports that filter's array index to an optional
 * listener. getRealItemCount exposes the array length, onCreateViewHolder inflates the item
 * layout, and onBindLoopViewHolder fills each item from filters[position].
 */
package com.belrivel.forum.activity.publish.camera.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.belrivel.forum.R;
import com.belrivel.forum.wedgit.camera.filter.SingleLoopAdapter;
import com.qianfanyun.base.business.photo.CameraConfig;
import com.qianfanyun.qfui.recycleview.adapter.BaseViewHolder;
import com.qiniu.pili.droid.shortvideo.PLBuiltinFilter;

import de.hdodenhof.circleimageview.CircleImageView;

public class SingleFilterDisplayAdapter extends SingleLoopAdapter<BaseViewHolder> {
    private Context context;
    private PLBuiltinFilter[] filters;
    private FilterSelectedListener listener;

    public SingleFilterDisplayAdapter(Context context, PLBuiltinFilter[] filters) {
        this.context = context;
        this.filters = filters;
    }

    @Override
    public int getRealItemCount() {
        // The count is the filter array's length, so position in onBindLoopViewHolder is expected
        // to be a valid index into filters.
        return filters.length;
    }

    @Override
    public void onBindLoopViewHolder(@NonNull BaseViewHolder holder, int position, int loopPos) {
        CircleImageView filterImg = holder.getView(R.id.imv_filter);
        TextView filterDesc = holder.getView(R.id.tv_filter);
        //设置滤镜
        if ("0_none".equals(filters[position].getName())) {
            filterImg.setImageResource(R.mipmap.icon_camera_no_filter);
            filterDesc.setText("滤镜");
        } else {
            filterImg.setImageBitmap(app.utils.lib.BitmapUtils.getBitmapFromAssets(context, filters[position].getAssetFilePath()));
            filterDesc.setText(CameraConfig.getFilterDisplayName(filters[position].getName()));
        }
        // A new click listener is set on every bind so it captures this item's position. The
        // listener field is read only when the tap happens, so a listener set after binding still
        // works, and a null listener makes the tap do nothing.
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != listener) {
                    listener.onFilterSelected(position);
                }
            }
        });
    }

    /**
     * The callback receives the index into the constructor's filters array, not loopPos.
     */
    public interface FilterSelectedListener {
        void onFilterSelected(int index);//滤镜选中监听
    }

    public void setListener(FilterSelectedListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_display_filter, parent, false);
        return new BaseViewHolder(view);
    }
}
