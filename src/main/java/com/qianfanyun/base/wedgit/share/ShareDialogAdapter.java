/*
 * Keeps a list of platform indices, which initItems rebuilds from three flags, and shows each
 * index as a text label from LABELS. Content arrives through bindData, the setShareData overloads,
 * updateShareData or bindShareEntity. All of them store the entity, bitmap and picture mode; all
 * but bindShareEntity and the five-argument setShareData also rebuild the row. A tap builds a new
 * ShareHelper from the stored state each time, so a later binding takes effect on the next tap.
 */
package com.qianfanyun.base.wedgit.share;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.qianfanyun.base.entity.webview.ShareEntity;

import java.util.ArrayList;
import java.util.List;

import app.util.ShareHelper;

/**
 * The row of places a share dialog sends to: WeChat, Moments, QQ, Qzone and Weibo, and with a
 * picture (a poster or a cut of the screen) also saving it. A tap shares the bound content (its
 * link, or in picture mode its picture) there through ShareHelper and tells the dialog's handler
 * (MSG_SHARED, or MSG_SAVE for saving, which the dialog does itself).
 */
public class ShareDialogAdapter extends RecyclerView.Adapter<ShareDialogAdapter.ViewHolder> {

    /** Sent after a share was started; the dialog closes. */
    public static final int MSG_SHARED = 999;
    /** Sent for "save picture"; the dialog saves it. */
    public static final int MSG_SAVE = 16;

    /**
     * Platform indices that are also positions in LABELS. initItems loops from WEIXIN to SINA, so
     * these must stay consecutive, with SAVE after SINA.
     */
    private static final int WEIXIN = 0;
    private static final int MOMENTS = 1;
    private static final int QQ = 2;
    private static final int QZONE = 3;
    private static final int SINA = 4;
    private static final int SAVE = 5;
    private static final String[] LABELS = {"微信", "朋友圈", "QQ", "QQ空间", "微博", "保存图片"};

    /** Gives the path of the poster image to share, made when it is asked for. */
    public interface PosterPathProvider {
        String getPosterPath();
    }

    private final Context context;
    private final Handler handler;
    /**
     * The indices on show, in order. Only initItems rebuilds this list.
     */
    private final List<Integer> items = new ArrayList<>();
    private ShareEntity shareEntity;
    private Bitmap bitmap;
    private boolean pictureMode;
    private boolean posterMode;
    private boolean cropScreen;
    private PosterPathProvider posterPathProvider;

    public ShareDialogAdapter(Context context, Handler handler) {
        this.context = context;
        this.handler = handler;
        initItems();
    }

    /** Binds the content; picture mode shares the picture instead of the link. */
    public void bindData(ShareEntity shareEntity, Bitmap bitmap, boolean pictureMode, boolean simpleMode) {
        // Both manage flags are passed as false. The row is then rebuilt, so SAVE appears or
        // disappears with the picture mode.
        bindShareEntity(shareEntity, bitmap, false, false, pictureMode);
        refreshItems();
    }

    public void setShareData(ShareEntity shareEntity, Bitmap bitmap, boolean manageable, boolean selfOnly) {
        // Resets picture mode to false, so this overload removes SAVE unless poster or crop mode
        // is on.
        bindShareEntity(shareEntity, bitmap, manageable, selfOnly, false);
        refreshItems();
    }

    public void setShareData(ShareEntity shareEntity, Bitmap bitmap, boolean manageable, boolean selfOnly, boolean pictureMode) {
        bindShareEntity(shareEntity, bitmap, manageable, selfOnly, pictureMode);
    }

    public void updateShareData(ShareEntity shareEntity, Bitmap bitmap, boolean manageable, boolean selfOnly, boolean pictureMode) {
        bindShareEntity(shareEntity, bitmap, manageable, selfOnly, pictureMode);
        refreshItems();
    }

    /**
     * Binds the content without rebuilding the row. Managing the content (manageable, selfOnly)
     * is the other row's business; the places to share to stay the same.
     */
    public void bindShareEntity(ShareEntity shareEntity, Bitmap bitmap, boolean manageable, boolean selfOnly, boolean pictureMode) {
        this.shareEntity = shareEntity;
        this.bitmap = bitmap;
        this.pictureMode = pictureMode;
    }

    public void setPosterMode(boolean posterMode) {
        this.posterMode = posterMode;
        refreshItems();
    }

    public void setCropScreen(boolean cropScreen) {
        this.cropScreen = cropScreen;
        refreshItems();
    }

    public void setPosterPathProvider(PosterPathProvider posterPathProvider) {
        this.posterPathProvider = posterPathProvider;
    }

    /** Lists the places: the five platforms, and saving when a picture is shared. */
    public void initItems() {
        items.clear();
        for (int i = WEIXIN; i <= SINA; i++) {
            items.add(i);
        }
        // Any picture source adds saving: cropScreen on gives six items, and all flags off give
        // five. In the constructor every flag is still false, so the first row has five items.
        if (posterMode || cropScreen || pictureMode) {
            items.add(SAVE);
        }
    }

    public void refreshItems() {
        initItems();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView label = new TextView(context);
        label.setGravity(Gravity.CENTER);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        label.setPadding(padding, padding, padding, padding);
        label.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(label);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final int item = items.get(position);
        holder.label.setText(LABELS[item]);
        holder.itemView.setOnClickListener(v -> onItemClick(item));
    }

    private void onItemClick(int item) {
        // Saving never shares and never sends MSG_SHARED. The dialog acts on MSG_SAVE instead.
        if (item == SAVE) {
            handler.sendEmptyMessage(MSG_SAVE);
            return;
        }
        if (shareEntity != null) {
            share(item);
        }
        // Sent even when no entity is bound, so a tap still closes the dialog.
        handler.sendEmptyMessage(MSG_SHARED);
    }

    private void share(int item) {
        // Poster mode and screen-cut mode count as picture sharing too, not only pictureMode.
        boolean picture = pictureMode || posterMode || cropScreen;
        String image = shareEntity.getImageUrl();
        if (posterMode && posterPathProvider != null) {
            // In poster mode the provider's path replaces the entity's image url. The provider is
            // asked only now, at the tap.
            image = posterPathProvider.getPosterPath();
        }
        // Falls back to webviewUrl when the link is empty.
        String link = TextUtils.isEmpty(shareEntity.getLink()) ? shareEntity.getWebviewUrl() : shareEntity.getLink();
        // The sid becomes text by string concatenation.
        ShareHelper helper = new ShareHelper(context, "" + shareEntity.getSid(), shareEntity.getTitle(), link,
                shareEntity.getContent(), image, shareEntity.getFrom(),
                shareEntity.getShareType(), null, shareEntity.getShareWord());
        // The bitmap is handed over only for picture sharing. In link mode a bound bitmap is not
        // passed on.
        if (picture && bitmap != null) {
            helper.setShareBitmap(bitmap);
        }
        switch (item) {
            case WEIXIN:
                if (picture) {
                    helper.shareImageToWeixin();
                } else {
                    helper.shareToWeixin();
                }
                break;
            case MOMENTS:
                if (picture) {
                    helper.shareImageToWeixinMoment();
                } else {
                    helper.shareToWeixinMoment();
                }
                break;
            // QQ, Qzone and Weibo call the same helper method in both modes.
            case QQ:
                helper.shareToQQ();
                break;
            case QZONE:
                helper.shareToQzone();
                break;
            // Covers SINA. SAVE never reaches this switch because onItemClick returns first.
            default:
                helper.shareToSina();
                break;
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView label;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            label = (TextView) itemView;
        }
    }
}
