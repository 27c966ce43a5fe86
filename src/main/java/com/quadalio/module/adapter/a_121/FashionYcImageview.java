/*
 * Loads one attachment from a list into this image view through Glide, choosing the corner
 * rounding and a random placeholder from four corner flags, then draws a GIF badge and an optional
 * dimmed "+N" count over the image. setData must run before drawing or clicking, because it stores
 * the list and index that onDraw reads for the badge and that onClick forwards to the registered
 * OnImageClickListener. ImageClickHandler is one such listener. It opens a video link or a photo
 * preview for normal entities, and for ads it opens the ad target and records the click.
 * setTotalNum switches the count overlay on.
 */
package com.quadalio.module.adapter.a_121;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.qianfanyun.base.entity.AttachesEntity;
import com.qianfanyun.base.entity.infoflowmodule.InfoFlowPaiEntity;
import com.qianfanyun.base.entity.photo.PhotoPreviewEntity;
import com.wangjing.utilslibrary.ActivityUtils;
import com.wangjing.utilslibrary.ClickUtils;
import com.wangjing.utilslibrary.DensityUtils;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import constants.PlaceholderConstants;

import media.GifUtils;

import app.router.Router;
import app.util.UmengEventTracker;

public class FashionYcImageview extends AppCompatImageView implements View.OnClickListener {
    public int mode = 0;
    public List<AttachesEntity> attaches = new ArrayList<>();
    public OnImageClickListener listener;
    /**
     * Any value of zero or below, including this default, means no "+N" overlay is drawn.
     */
    public int totalNum = -1;
    public Paint numPaint;
    /**
     * One generator per view, so each setData call draws a fresh placeholder index.
     */
    public Random random = new Random();
    /**
     * Index into attaches, shared by onDraw for the GIF check and by onClick as the reported item.
     */
    public int position;


    public FashionYcImageview(Context context) {
        this(context, null);
    }

    public FashionYcImageview(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FashionYcImageview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Precondition: attaches is non-null and index is below its size, otherwise the get calls
     * below throw.
     */
    public void setData(List<AttachesEntity> attaches, int mode, int index, boolean isGroupTopLeft, boolean isGroupTopRight, boolean isGroupBottomLeft, boolean isGroupBottomRight, OnImageClickListener listener) {
        this.listener = listener;
        this.attaches = attaches;
        this.mode = mode;
        this.position = index;
        int errorResId;
        if (isGroupTopLeft || isGroupTopRight || isGroupBottomLeft || isGroupBottomRight) {
            // nextInt(7) yields 0 to 6, so both placeholder arrays need at least seven entries.
            errorResId = PlaceholderConstants.ROUNDED_PLACEHOLDERS[random.nextInt(7)];
        } else {
            errorResId = PlaceholderConstants.PLACEHOLDERS[random.nextInt(7)];
        }
        int radius;
        if (isGroupTopLeft || isGroupTopRight || isGroupBottomLeft || isGroupBottomRight) {
            radius = DensityUtils.dp2px(getContext(), 10);
        } else {
            radius = 0;
        }
        // Round only the corners whose flags are set
        RoundedCornersTransformation.CornerType cornerType = RoundedCornersTransformation.CornerType.ALL;
        // Combinations not listed keep the ALL default. For example, top-left plus top-right
        // alone, or top-left plus bottom-right, still round every corner.
        if (isGroupTopLeft && isGroupTopRight && isGroupBottomLeft && isGroupBottomRight) {
            cornerType = RoundedCornersTransformation.CornerType.ALL;
        } else if (isGroupTopLeft && isGroupBottomLeft && !isGroupTopRight && !isGroupBottomRight) {
            cornerType = RoundedCornersTransformation.CornerType.LEFT;
        } else if (isGroupTopLeft && !isGroupBottomLeft && !isGroupTopRight && !isGroupBottomRight) {
            cornerType = RoundedCornersTransformation.CornerType.TOP_LEFT;
        } else if (!isGroupTopLeft && !isGroupBottomLeft && isGroupTopRight && isGroupBottomRight) {
            cornerType = RoundedCornersTransformation.CornerType.RIGHT;
        } else if (!isGroupTopLeft && !isGroupBottomLeft && isGroupTopRight && !isGroupBottomRight) {
            cornerType = RoundedCornersTransformation.CornerType.TOP_RIGHT;
        } else if (!isGroupTopLeft && isGroupBottomLeft && !isGroupTopRight && isGroupBottomRight) {
            cornerType = RoundedCornersTransformation.CornerType.BOTTOM;
        } else if (!isGroupTopLeft && isGroupBottomLeft && !isGroupTopRight && !isGroupBottomRight) {
            cornerType = RoundedCornersTransformation.CornerType.BOTTOM_LEFT;
        } else if (!isGroupTopLeft && !isGroupBottomLeft && !isGroupTopRight && isGroupBottomRight) {
            cornerType = RoundedCornersTransformation.CornerType.BOTTOM_RIGHT;
        }
        MultiTransformation<Bitmap> requestOptions;
        // The same CenterCrop is applied in both branches. Rounding runs after it only when the
        // radius is non-zero.
        if (radius == 0) {
            requestOptions = new MultiTransformation<>(new CenterCrop());
        } else {
            requestOptions = new MultiTransformation<>(new CenterCrop(), new RoundedCornersTransformation(radius, 0, cornerType));

        }
        // An empty url falls back to origin_url, so attachments that only carry an original link
        // still load.
        String url = attaches.get(index).getUrl();
        if (TextUtils.isEmpty(attaches.get(index).getUrl())) {
            url = attaches.get(index).getOrigin_url();
        }
        // errorResId is passed to both placeholder and error, so the placeholder and the error image come from
        // the same random pick.
        Glide.with(this).load(url).transform(requestOptions)
                .placeholder(errorResId).error(errorResId).into(this);
        // Registered on every bind, so a tap always reports the position from the latest setData.
        setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            listener.onItemClick(position);
        }
    }

    public Paint gifPaint;
    /**
     * Field initializers run after the super constructor, so getContext() is already set here. At
     * density 2, 25 dp becomes 25*2+0.5 = 50 px wide, 30 px high, with 21 px text.
     */
    public int gifWidth = dpToPx(getContext(), 25);
    public int gifHeight = (int) (0.6f * gifWidth);
    public int gifTextSize = (int) (gifHeight * 0.7f);

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Prefixing "" turns a null url into the string "null", so isGif never receives null. The
        // size check skips the badge when position is stale for the current list.
        if (attaches != null && attaches.size() > position && GifUtils.isGif("" + attaches.get(position).getUrl())) {
            // The paint is created once and reused on later draws; only its colour changes per
            // frame.
            if (gifPaint == null) {
                gifPaint = new Paint();
                gifPaint.setAntiAlias(true);
                gifPaint.setTextSize(gifTextSize);
            }
            int w = getWidth();
            int h = getHeight();
            gifPaint.setColor(Color.parseColor("#6082AA"));
            // The badge is a gifWidth by gifHeight rectangle in the bottom-right corner of the
            // view.
            canvas.drawRect(w - gifWidth, h - gifHeight, w, h, gifPaint);
            gifPaint.setColor(Color.WHITE);
            // "GIF" starts 20% of the badge width from its left edge, with its baseline a quarter
            // of the badge height above the bottom.
            canvas.drawText("GIF", w - gifWidth * 0.8f, h - gifHeight * 0.25f, gifPaint);
        }
        if (totalNum > 0) {
            if (numPaint == null) {
                numPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                numPaint.setColor(Color.WHITE);
                numPaint.setTextSize(DensityUtils.sp2px(getContext(), 21));
                numPaint.setTextAlign(Paint.Align.CENTER);  // 设置文字居中对齐
            }

            // Dim the image under the count
            canvas.drawColor(Color.parseColor("#64000000"));

            // Calculate the vertical offset to center the text
            float textYOffset = getHeight() / 2 - (numPaint.getFontMetrics().bottom + numPaint.getFontMetrics().top) / 2;

            // Align.CENTER makes x the horizontal centre. The baseline puts the middle of the
            // font's top and bottom at the view centre, because top is negative. For example, a
            // height of 200 with top -20 and bottom 5 gives 100 - (-15)/2 = 107.5.
            canvas.drawText("+" + totalNum, getWidth() / 2, textYOffset, numPaint);
        }
    }

    /**
     * Only positive sizes show the overlay, and the value is read on the next draw.
     */
    public void setTotalNum(int size) {
        this.totalNum = size;
    }

    /**
     * Handles taps for a feed entity, either using its own attachments or an override list passed
     * in.
     */
    public static class ImageClickHandler implements OnImageClickListener {
        public List<AttachesEntity> attaches;
        public InfoFlowPaiEntity entity;

        /**
         * With no override list, onItemClick always uses entity.getAttaches().
         */
        public ImageClickHandler(InfoFlowPaiEntity entity) {
            this.entity = entity;
            this.attaches = null;
        }

        public ImageClickHandler(InfoFlowPaiEntity entity, List<AttachesEntity> detailAttachesList) {
            this.entity = entity;
            this.attaches = detailAttachesList;
        }


        @Override
        public void onItemClick(int index) {
            if (entity.getIs_ad() != 1) {
                List<AttachesEntity> attaches = entity.getAttaches();
                // The override replaces the entity's attachments only when it is non-empty.
                if (this.attaches != null && this.attaches.size() > 0) {
                    attaches = this.attaches;
                }
                if (attaches.size() == 1 && attaches.get(0).getType() == 2) {
                    //是视频
                    if (ClickUtils.isFastDoubleClick()) {
                        return;
                    }
                    Router.openUrl(ActivityUtils.getTopActivity(), attaches.get(0).getDirect(), false);
                } else {
                    List<PhotoPreviewEntity> photoPreviewEntities = new ArrayList<>();
                    // Each preview takes url_square, or thumb_url when empty, as the small image,
                    // and big_url, or origin_url when empty, as the large image, keeping the list
                    // order so the index still matches.
                    for (int i = 0; i < attaches.size(); i++) {
                        PhotoPreviewEntity photoPreviewEntity = new PhotoPreviewEntity();
                        photoPreviewEntity.src = attaches.get(i).getUrl_square();
                        if (TextUtils.isEmpty(attaches.get(i).getUrl_square())) {
                            photoPreviewEntity.src = attaches.get(i).getThumb_url();
                        }
                        photoPreviewEntity.big_src = attaches.get(i).getBig_url();
                        if (TextUtils.isEmpty(attaches.get(i).getBig_url())) {
                            photoPreviewEntity.big_src = attaches.get(i).getOrigin_url();
                        }
                        photoPreviewEntities.add(photoPreviewEntity);
                    }
                    // With no attachments nothing is opened.
                    if (photoPreviewEntities.size() > 0) {


                        // The preview list travels as a JSON string, and position is the tapped
                        // index passed in by the view.
                        Router.createBuilder("photoseeandsavechat")
                                .withParam("photo_list", JSON.toJSONString(photoPreviewEntities))
                                .withParam("position", index)
                                .withParam("hide_num", false)
                                .go(ActivityUtils.getTopActivity());
                    }
                }
            } else {
                if (entity.getIs_ad() == 1) {
                    // Ad entities open their target page, then report the click twice under the
                    // same "5_2" key with the entity id.
                    Router.openPage(ActivityUtils.getTopActivity(), entity.getTo_type(), entity.getTo_id() + "", "", entity.getTo_url(), 0, "");

                    UmengEventTracker.trackAdClick(ActivityUtils.getTopActivity(), 0, "5_2", String.valueOf(entity.getId()));
                    UmengEventTracker.reportAdClick(entity.getId(), "5_2", "");
                } else {
                    Router.createBuilder("side/")
                            .withParam("id", entity.getId() + "")
                            .go(ActivityUtils.getTopActivity());
                }

            }
        }
    }

    /**
     * Adding 0.5 before truncation rounds positive results to the nearest pixel. For example, 25
     * dp at density 1.5 gives 37.5 + 0.5 = 38.
     */
    public static int dpToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Receives the index that was stored through setData, not a view id.
     */
    public interface OnImageClickListener {
        void onItemClick(int index);
    }
}
