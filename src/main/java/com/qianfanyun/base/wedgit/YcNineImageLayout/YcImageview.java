/*
 * An image view for one cell of YcNineGridView, together with the listener type the grid calls on
 * a tap and a handler that joins that listener to FashionYcImageview's click handling.
 */
package com.qianfanyun.base.wedgit.YcNineImageLayout;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.qianfanyun.base.entity.AttachesEntity;
import com.qianfanyun.base.entity.infoflowmodule.InfoFlowPaiEntity;
import com.quadalio.module.adapter.a_121.FashionYcImageview;

import java.util.List;

/**
 * One image of a YcNineGridView: square-cropped, and a tap tells the grid's listener its index.
 */
public class YcImageview extends AppCompatImageView {

    public YcImageview(Context context) {
        this(context, null);
    }

    public YcImageview(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Centre crop fills the square cell the grid measures, cutting off whatever overflows.
        setScaleType(ScaleType.CENTER_CROP);
    }

    public interface OnImageClickListener {
        /**
         * startNum is the tapped image's index within the grid, counted from 0.
         */
        void onImageClick(int startNum);
    }

    /**
     * The tap on an image of a feed entity, as FashionYcImageview's handler takes it: an ad opens
     * its target, a single video its link, and other images the photo preview from that image.
     */
    public static class ImageClickHandler extends FashionYcImageview.ImageClickHandler implements OnImageClickListener {

        public ImageClickHandler(InfoFlowPaiEntity entity) {
            super(entity);
        }

        public ImageClickHandler(InfoFlowPaiEntity entity, List<AttachesEntity> detailAttachesList) {
            super(entity, detailAttachesList);
        }

        @Override
        public void onImageClick(int startNum) {
            // Passes the index straight on to the inherited onItemClick, which does the ad, video
            // or preview handling.
            onItemClick(startNum);
        }
    }
}
