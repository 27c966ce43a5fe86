/*
 * Lays out the attachments of one feed item as a tiled image grid of one to five tiles, and shows
 * a "+N" badge when there are more than five. setData and setDataWithRetweet pick the attachment
 * list, rebuild the click handler, clear old children and hand the first attachments to the add
 * method that matches the count. The two- to five-tile layouts are inflated once and kept in
 * fields for reuse, while the single-tile layout is inflated again on each call. Every tile's
 * click listener reads the shared imageClickListener field when tapped, so the handler set by the
 * latest data call is the one used.
 */
package com.quadalio.module.adapter.a_121;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.quadalio.module.R;
import com.qianfanyun.base.entity.AttachesEntity;
import com.qianfanyun.base.entity.infoflowmodule.InfoFlowPaiEntity;
import com.qianfanyun.base.wedgit.AspectRatioImageView;
import com.qianfanyun.base.wedgit.YcNineImageLayout.YcImageview;
import com.wangjing.utilslibrary.DensityUtils;
import app.util2.StringUtils2;

import app.image.ImageLoader;
import app.image.ImageOptions;

import app.router.Router;

import java.util.List;
import java.util.Random;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import constants.PlaceholderConstants;


/**
 * Frame container whose only child, after a data call, is one puzzle layout chosen by attachment
 * count.
 */
public class FashionPuzzleImageView extends FrameLayout {
    /**
     * Kept for inflating the puzzle layouts and for opening links from the single-image click.
     */
    public Context context;
    /**
     * Replaced by a fresh inflation on every single-image call. The multi-tile fields below are
     * filled lazily and then reused.
     */
    public ViewGroup puzzle1Layout;
    public ViewGroup puzzle2Layout;
    public ViewGroup puzzle3Layout;
    public ViewGroup puzzle4Layout;
    public ViewGroup puzzle5Layout;
    /**
     * Read at click time rather than captured, so reused tiles always forward taps to the handler
     * from the most recent data call.
     */
    public YcImageview.ImageClickHandler imageClickListener;
    /**
     * One generator per view, shared by every add method to pick placeholder covers.
     */
    public Random random = new Random();

    public FashionPuzzleImageView(Context context) {
        this(context, null);
    }

    public FashionPuzzleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FashionPuzzleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // Full width and content height. ViewGroup.addView(child) keeps a child's existing params,
        // so these apply when the view is added from code without explicit params.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * Shows the retweet's attachments when retweetAttaches is non-empty, and otherwise the item's
     * own attachments. For example, an item with three images that retweets a two-image post
     * renders the two-tile layout.
     */
    public void setDataWithRetweet(final InfoFlowPaiEntity infoFlow, List<AttachesEntity> retweetAttaches) {
        List<AttachesEntity> attaches = infoFlow.getAttaches();
        imageClickListener = new YcImageview.ImageClickHandler(infoFlow);
        // The handler is rebuilt with the retweet list so tap indexes refer to the same list the
        // tiles were drawn from.
        if (retweetAttaches!=null&&retweetAttaches.size()>0){
            imageClickListener = new YcImageview.ImageClickHandler(infoFlow,retweetAttaches);
            attaches = retweetAttaches;
        }
        // On empty input only the visibility changes, so children from an earlier call stay
        // attached but hidden.
        if (attaches == null || attaches.isEmpty()) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
            // Must come before any add method. The cached layouts would otherwise still have this
            // view as parent, and addView throws IllegalStateException for a child that already
            // has one.
            removeAllViews();
            if (attaches.size() == 1) {//单张图片
                // The retweet list is passed on so the single-tile click can pick the retweet's
                // link for a video.
                addSingleImageWithRetweet(attaches.get(0),infoFlow,retweetAttaches);
            } else if (attaches.size() == 2) {//两张图片
                addTwoImages(attaches.get(0), attaches.get(1));
            } else if (attaches.size() == 3) {//三张图片
                addThreeImages(attaches.get(0), attaches.get(1), attaches.get(2));
            } else if (attaches.size() == 4) {
                addFourImages(attaches.get(0), attaches.get(1), attaches.get(2), attaches.get(3));
            } else {
                // Five or more attachments: only indexes 0 to 4 are drawn, and the full size is
                // passed for the badge.
                addFiveOrMoreImages(attaches.get(0), attaches.get(1), attaches.get(2), attaches.get(3), attaches.get(4),attaches.size());
            }
        }
    }

    /**
     * Same dispatch as setDataWithRetweet, but always uses the item's own attachments. infoFlow
     * must be non-null because getAttaches is called first.
     */
    public void setData(final InfoFlowPaiEntity infoFlow) {

        List<AttachesEntity> attaches = infoFlow.getAttaches();
        imageClickListener = new YcImageview.ImageClickHandler(infoFlow);
        if (attaches == null || attaches.isEmpty()) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
            removeAllViews();
            if (attaches.size() == 1) {//单张图片
                // Single tile: video detection here uses the item's video URL.
                addSingleImage(attaches.get(0),infoFlow);
            } else if (attaches.size() == 2) {//两张图片
                addTwoImages(attaches.get(0), attaches.get(1));
            } else if (attaches.size() == 3) {//三张图片
                addThreeImages(attaches.get(0), attaches.get(1), attaches.get(2));
            } else if (attaches.size() == 4) {
                addFourImages(attaches.get(0), attaches.get(1), attaches.get(2), attaches.get(3));
            } else {
                addFiveOrMoreImages(attaches.get(0), attaches.get(1), attaches.get(2), attaches.get(3), attaches.get(4),attaches.size());
            }
        }
    }

    /**
     * Fills the five-tile layout. Each tile loads one attachment with its own corner rounding and
     * random cover, and the layout is added last so all views are set up before it becomes a
     * child.
     */
    public final void addFiveOrMoreImages(AttachesEntity attachesEntity, AttachesEntity attachesEntity2, AttachesEntity attachesEntity3, AttachesEntity attachesEntity4, AttachesEntity attachesEntity5, int size) {
        // Inflated with attachToRoot false so the layout is only added by the addView at the end.
        // Later calls reuse it and only rebind listeners and images.
        if (puzzle5Layout == null) {
            puzzle5Layout = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.item_puzzle_5, this, false);
        }
        AspectRatioImageView imageView0 = puzzle5Layout.findViewById(R.id.imageView_0);
        AspectRatioImageView imageView1 = puzzle5Layout.findViewById(R.id.imageView_1);
        AspectRatioImageView imageView2 = puzzle5Layout.findViewById(R.id.imageView_2);
        AspectRatioImageView imageView3 = puzzle5Layout.findViewById(R.id.imageView_3);
        AspectRatioImageView imageView4 = puzzle5Layout.findViewById(R.id.imageView_4);
        TextView textView = puzzle5Layout.findViewById(R.id.tv_img_num);
        // Show how many images are not displayed
        if (size>5){
            textView.setVisibility(VISIBLE);
            // For example, 8 attachments give "+3", since tiles 0 to 4 show the first five.
            textView.setText("+"+(size-5));
        }else{
            textView.setVisibility(GONE);
        }
        // Each tile reports its position in the attachment list, so tapping the fourth tile passes
        // index 3.
        imageView0.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                imageClickListener.onImageClick(0);
            }
        });
        imageView1.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                imageClickListener.onImageClick(1);
            }
        });
        imageView2.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                imageClickListener.onImageClick(2);
            }
        });
        imageView3.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                imageClickListener.onImageClick(3);
            }
        });
        imageView4.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                imageClickListener.onImageClick(4);
            }
        });
        // MultiTransformation applies its parts in order: CenterCrop fills the tile first, then
        // corners are rounded on the cropped bitmap. Only tiles 0, 2 and 4 get rounding (left,
        // top-right and bottom-right); tiles 1 and 3 are only cropped.
        MultiTransformation<Bitmap> imgTransformation0 = new MultiTransformation<>(new CenterCrop(), new RoundedCornersTransformation(DensityUtils.dp2px(context, 10.0f), 0, RoundedCornersTransformation.CornerType.LEFT));
        MultiTransformation<Bitmap> imgTransformation1 = new MultiTransformation<>(new CenterCrop());
        MultiTransformation<Bitmap> imgTransformation2 = new MultiTransformation<>(new CenterCrop(), new RoundedCornersTransformation(DensityUtils.dp2px(context, 10.0f), 0, RoundedCornersTransformation.CornerType.TOP_RIGHT));
        MultiTransformation<Bitmap> imgTransformation3 = new MultiTransformation<>(new CenterCrop());
        MultiTransformation<Bitmap> imgTransformation4 = new MultiTransformation<>(new CenterCrop(), new RoundedCornersTransformation(DensityUtils.dp2px(context, 10.0f), 0, RoundedCornersTransformation.CornerType.BOTTOM_RIGHT));
        // nextInt(7) yields 0 to 6, so ROUNDED_PLACEHOLDERS must hold at least seven entries or this
        // throws ArrayIndexOutOfBoundsException. Each tile draws its own placeholder, so
        // neighbours may differ.
        int[] covers=PlaceholderConstants.ROUNDED_PLACEHOLDERS;
        int drawable0 = covers[random.nextInt(7)];
        int drawable1 = covers[random.nextInt(7)];
        int drawable2 = covers[random.nextInt(7)];
        int drawable3 = covers[random.nextInt(7)];
        int drawable4 = covers[random.nextInt(7)];
        // The same cover serves as placeholder and error image, so a failed load keeps the cover
        // shown while loading. Glide's into() replaces any earlier request on the same view, which
        // matters because the tiles are reused.
        Glide.with(imageView0).load(attachesEntity.getUrl()).transform(imgTransformation0).placeholder(drawable0).error(drawable0).into(imageView0);
        Glide.with(imageView1).load(attachesEntity2.getUrl()).transform(imgTransformation1).placeholder(drawable1).error(drawable1).into(imageView1);
        Glide.with(imageView2).load(attachesEntity3.getUrl()).transform(imgTransformation2).placeholder(drawable2).error(drawable2).into(imageView2);
        Glide.with(imageView3).load(attachesEntity4.getUrl()).transform(imgTransformation3).placeholder(drawable3).error(drawable3).into(imageView3);
        Glide.with(imageView4).load(attachesEntity5.getUrl()).transform(imgTransformation4).placeholder(drawable4).error(drawable4).into(imageView4);
        // This is the only add; it relies on removeAllViews having detached the cached layout
        // beforehand.
        addView(puzzle5Layout);
    }

    /**
     * Four-tile version of the same steps: lazy inflation, index listeners, per-tile transforms
     * and random covers, then addView.
     */
    public final void addFourImages(AttachesEntity attachesEntity, AttachesEntity attachesEntity2, AttachesEntity attachesEntity3, AttachesEntity attachesEntity4) {
        if (puzzle4Layout == null) {
            puzzle4Layout = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.item_puzzle_4, this, false);
        }
        AspectRatioImageView imageView0 = puzzle4Layout.findViewById(R.id.imageView_0);
        AspectRatioImageView imageView1 = puzzle4Layout.findViewById(R.id.imageView_1);
        AspectRatioImageView imageView2 = puzzle4Layout.findViewById(R.id.imageView_2);
        AspectRatioImageView imageView3 = puzzle4Layout.findViewById(R.id.imageView_3);
        imageView0.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                imageClickListener.onImageClick(0);
            }
        });
        imageView1.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                imageClickListener.onImageClick(1);
            }
        });
        imageView2.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                imageClickListener.onImageClick(2);
            }
        });
        imageView3.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                imageClickListener.onImageClick(3);
            }
        });
        // Tiles 0, 1 and 3 are rounded on the left, top-right and bottom-right; tile 2 is only
        // cropped.
        MultiTransformation<Bitmap> imgTransformation0 = new MultiTransformation<>(new CenterCrop(), new RoundedCornersTransformation(DensityUtils.dp2px(context, 10.0f), 0, RoundedCornersTransformation.CornerType.LEFT));
        MultiTransformation<Bitmap> imgTransformation1 = new MultiTransformation<>(new CenterCrop(), new RoundedCornersTransformation(DensityUtils.dp2px(context, 10.0f), 0, RoundedCornersTransformation.CornerType.TOP_RIGHT));
        MultiTransformation<Bitmap> imgTransformation2 = new MultiTransformation<>(new CenterCrop());
        MultiTransformation<Bitmap> imgTransformation3 = new MultiTransformation<>(new CenterCrop(), new RoundedCornersTransformation(DensityUtils.dp2px(context, 10.0f), 0, RoundedCornersTransformation.CornerType.BOTTOM_RIGHT));
        int[] covers=PlaceholderConstants.ROUNDED_PLACEHOLDERS;
        int drawable0 = covers[random.nextInt(7)];
        int drawable1 = covers[random.nextInt(7)];
        int drawable2 = covers[random.nextInt(7)];
        int drawable3 = covers[random.nextInt(7)];
        Glide.with(imageView0).load(attachesEntity.getUrl()).transform(imgTransformation0).placeholder(drawable0).error(drawable0).into(imageView0);
        Glide.with(imageView1).load(attachesEntity2.getUrl()).transform(imgTransformation1).placeholder(drawable1).error(drawable1).into(imageView1);
        Glide.with(imageView2).load(attachesEntity3.getUrl()).transform(imgTransformation2).placeholder(drawable2).error(drawable2).into(imageView2);
        Glide.with(imageView3).load(attachesEntity4.getUrl()).transform(imgTransformation3).placeholder(drawable3).error(drawable3).into(imageView3);
        addView(puzzle4Layout);
    }

    /**
     * Three-tile version. All three tiles get a rounded corner set, so none is plain cropped.
     */
    public final void addThreeImages(AttachesEntity attachesEntity, AttachesEntity attachesEntity2, AttachesEntity attachesEntity3) {
        if (puzzle3Layout == null) {
            puzzle3Layout = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.item_puzzle_3, this, false);
        }
        AspectRatioImageView imageView0 = puzzle3Layout.findViewById(R.id.imageView_0);
        AspectRatioImageView imageView1 = puzzle3Layout.findViewById(R.id.imageView_1);
        AspectRatioImageView imageView2 = puzzle3Layout.findViewById(R.id.imageView_2);
        imageView0.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                imageClickListener.onImageClick(0);
            }
        });
        imageView1.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                imageClickListener.onImageClick(1);
            }
        });
        imageView2.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                imageClickListener.onImageClick(2);
            }
        });
        // Left, top-right and bottom-right rounding for tiles 0, 1 and 2 in that order.
        MultiTransformation<Bitmap> imgTransformation0 = new MultiTransformation<>(new CenterCrop(), new RoundedCornersTransformation(DensityUtils.dp2px(context, 10.0f), 0, RoundedCornersTransformation.CornerType.LEFT));
        MultiTransformation<Bitmap> imgTransformation1 = new MultiTransformation<>(new CenterCrop(), new RoundedCornersTransformation(DensityUtils.dp2px(context, 10.0f), 0, RoundedCornersTransformation.CornerType.TOP_RIGHT));
        MultiTransformation<Bitmap> imgTransformation2 = new MultiTransformation<>(new CenterCrop(), new RoundedCornersTransformation(DensityUtils.dp2px(context, 10.0f), 0, RoundedCornersTransformation.CornerType.BOTTOM_RIGHT));
        int[] covers=PlaceholderConstants.ROUNDED_PLACEHOLDERS;
        int drawable0 = covers[random.nextInt(7)];
        int drawable1 = covers[random.nextInt(7)];
        int drawable2 = covers[random.nextInt(7)];
        Glide.with(imageView0).load(attachesEntity.getUrl()).transform(imgTransformation0).placeholder(drawable0).error(drawable0).into(imageView0);
        Glide.with(imageView1).load(attachesEntity2.getUrl()).transform(imgTransformation1).placeholder(drawable1).error(drawable1).into(imageView1);
        Glide.with(imageView2).load(attachesEntity3.getUrl()).transform(imgTransformation2).placeholder(drawable2).error(drawable2).into(imageView2);
        addView(puzzle3Layout);
    }

    /**
     * Two-tile version: the first tile is rounded on the left and the second on the right.
     */
    public final void addTwoImages(AttachesEntity attachesEntity, AttachesEntity attachesEntity2) {
        if (puzzle2Layout == null) {
            puzzle2Layout = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.item_puzzle_2, this, false);
        }
        AspectRatioImageView imageView0 = puzzle2Layout.findViewById(R.id.imageView_0);
        AspectRatioImageView imageView1 = puzzle2Layout.findViewById(R.id.imageView_1);
        imageView0.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                imageClickListener.onImageClick(0);
            }
        });
        imageView1.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                imageClickListener.onImageClick(1);
            }
        });
        MultiTransformation<Bitmap> imgTransformation0 = new MultiTransformation<>(new CenterCrop(), new RoundedCornersTransformation(DensityUtils.dp2px(context, 10.0f), 0, RoundedCornersTransformation.CornerType.LEFT));
        MultiTransformation<Bitmap> imgTransformation1 = new MultiTransformation<>(new CenterCrop(), new RoundedCornersTransformation(DensityUtils.dp2px(context, 10.0f), 0, RoundedCornersTransformation.CornerType.RIGHT));
        int[] covers = PlaceholderConstants.ROUNDED_PLACEHOLDERS;
        int drawable0 = covers[random.nextInt(7)];
        int drawable1 = covers[random.nextInt(7)];
        Glide.with(imageView0).load(attachesEntity.getUrl()).transform(imgTransformation0).placeholder(drawable0).error(drawable0).into(imageView0);
        Glide.with(imageView1).load(attachesEntity2.getUrl()).transform(imgTransformation1).placeholder(drawable1).error(drawable1).into(imageView1);
        addView(puzzle2Layout);
    }


    /**
     * Draws one image sized by the attachment's own aspect ratio, with a play icon and a
     * link-opening click when the item has a video URL.
     */
    public final void addSingleImage(AttachesEntity attachesEntity, final InfoFlowPaiEntity infoFlow) {
        // Inflated anew on each call, unlike the cached multi-tile layouts, so this field always
        // holds the latest single-tile view.
        puzzle1Layout = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.item_puzzle_1, this, false);
        AspectRatioImageView imageView = puzzle1Layout.findViewById(R.id.imageView);
        ImageView imageV_play = puzzle1Layout.findViewById(R.id.imv_play);
        // Keep the aspect ratio between 1 and 2.5
        float attachesRatio = attachesEntity.getWidth() * 1.0f / attachesEntity.getHeight();
        // For example, 1200x400 gives 3.0 and is clamped to 2.5, 600x900 gives about 0.667 and is
        // raised to 1, and 800x600 keeps 1.333. A zero height with positive width gives Infinity,
        // which clamps to 2.5.
        if (attachesRatio > 2.5f) {
            attachesRatio = 2.5f;
        } else if (attachesRatio < 1) {
            attachesRatio = 1;
        }
        int placeHolder = PlaceholderConstants.ROUNDED_PLACEHOLDERS[random.nextInt(7)];
        // A video needs both a video object and a non-empty URL. Either missing means the tile
        // behaves as a plain image.
        final boolean isVideo = infoFlow.getVideo() != null && !StringUtils2.isEmpty(infoFlow.getVideo().getUrl());
        if (isVideo) {
            imageV_play.setVisibility(VISIBLE);
        } else {
            imageV_play.setVisibility(GONE);
        }
        // The choice between opening the link and opening image index 0 is fixed when the view is
        // bound, through the captured isVideo.
        imageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isVideo) {
                    Router.openUrl(context, infoFlow.getDirect(), Boolean.FALSE);
                } else {
                    imageClickListener.onImageClick(0);
                }
            }
        });
        // The clamped ratio drives the view's shape before the image loads, so the placeholder
        // already has the final size.
        imageView.setRatio(attachesRatio);

        // Loaded through the app's ImageLoader with corner rounding 10, instead of the Glide
        // transforms used by the multi-tile methods.
        ImageLoader.INSTANCE.loadImage(imageView, attachesEntity.getUrl(), ImageOptions.Companion.builder().placeholder(placeHolder).error(placeHolder).roundCorner(10).build());
        addView(puzzle1Layout);
    }

    /**
     * Retweet-aware single tile. It differs from addSingleImage in how a video is detected, which
     * link a video click opens, and a thumbnail fallback for the image URL.
     */
    public final void addSingleImageWithRetweet(AttachesEntity attachesEntity, final InfoFlowPaiEntity infoFlow, final List<AttachesEntity> retweetAttaches) {
        puzzle1Layout = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.item_puzzle_1, this, false);
        AspectRatioImageView imageView = puzzle1Layout.findViewById(R.id.imageView);
        ImageView imageV_play = puzzle1Layout.findViewById(R.id.imv_play);
        // Keep the aspect ratio between 1 and 2.5
        float attachesRatio = attachesEntity.getWidth() * 1.0f / attachesEntity.getHeight();
        if (attachesRatio > 2.5f) {
            attachesRatio = 2.5f;
        } else if (attachesRatio < 1) {
            attachesRatio = 1;
        }
        int placeHolder = PlaceholderConstants.ROUNDED_PLACEHOLDERS[random.nextInt(7)];
        // Video status comes from the attachment's type being 2, not from the item's video object.
        final boolean isVideo = attachesEntity.getType() == 2;
        if (isVideo) {
            imageV_play.setVisibility(VISIBLE);
        } else {
            imageV_play.setVisibility(GONE);
        }
        imageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isVideo) {
                    String videoUrl = infoFlow.getDirect();
                    // A non-empty retweet list means the attachment came from the retweet, so the
                    // retweet's link is opened instead of the item's. The retweet must then be
                    // non-null.
                    if (retweetAttaches != null && retweetAttaches.size() > 0) {
                        videoUrl = infoFlow.getRetweet().getDirect();
                    }
                    Router.openUrl(context, videoUrl, Boolean.FALSE);
                } else {
                    imageClickListener.onImageClick(0);
                }
            }
        });
        imageView.setRatio(attachesRatio);

        String url = attachesEntity.getUrl();
        // Falls back to the thumbnail URL when the main URL is null or empty, which
        // TextUtils.isEmpty treats alike.
        if (TextUtils.isEmpty(attachesEntity.getUrl())) {
            url = attachesEntity.getThumb_url();
        }

        ImageLoader.INSTANCE.loadImage(imageView, url, ImageOptions.Companion.builder().placeholder(placeHolder).error(placeHolder).roundCorner(10).build());
        // Adds the fresh layout. The earlier single-tile view was removed by removeAllViews in the
        // data call.
        addView(puzzle1Layout);
    }

}
