/*
 * Shows the attachments of a forum post being composed as a grid of square thumbnails, followed by
 * an add tile while there are fewer than nine. The adapter holds the caller's list by reference
 * and edits it in place. The add tile starts the media picker and appends what it returns. A
 * thumbnail tap opens the preview screen, whose callback replaces the list contents and the item's
 * attach_type. Drag moves reorder entries by swapping them. Adapter position equals list index,
 * and the position just past the last entry is the add tile.
 */
package com.belrivel.forum.newforum.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrivel.forum.R;
import com.belrivel.forum.newforum.activity.ImagePreviewAndPingTuActivity;
import com.belrivel.forum.newforum.callback.ChooseImageTouchCallback;
import com.belrivel.forum.newforum.utils.ForumPublishDataManager;
import com.quadalio.qfim.qiniu.uploadtoken.Position;
import com.qianfanyun.base.entity.common.CommonAttachEntity;
import com.qianfanyun.base.entity.forum.newforum.ForumItemEntity;
import com.qianfanyun.base.entity.photo.FileEntity;
import com.qianfanyun.qfui.rlayout.RImageView;

import app.image.ImageLoader;
import app.image.ImageOptions;
import app.photo.picker.MediaUploader;
import app.photo.picker.PhotoResultListener;
import app.base.core.ui.click.NoDoubleClickListener;
import app.util2.Logger;
import app.util2.ScreenUtils2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AddImageAdapter extends RecyclerView.Adapter<AddImageAdapter.ViewHolder> implements ChooseImageTouchCallback.ItemTouchAdapter{
    private Context context;
    public static final int TYPE_CAMERA = 1;
    public static final int TYPE_PICTURE = 2;
    private LayoutInflater mInflater;
    /**
     * Side length in pixels shared by every thumbnail and the add tile, fixed once in the
     * constructor.
     */
    private int imageHeight;
    private List<CommonAttachEntity> list;
    private ForumItemEntity forumItemEntity;
    /**
     * Caps the grid: getItemCount drops the add tile once the list reaches this size.
     */
    private int selectMax = 9;//最大选择数量
    private List<FileEntity> selectFiles = new ArrayList<FileEntity>();

    public AddImageAdapter(Context context, List<CommonAttachEntity> list, ForumItemEntity forumItemEntity) {
        this.list = list;
        this.context = context;
        this.forumItemEntity = forumItemEntity;
        int screenWidth = ScreenUtils2.getScreenWidth(context);
        int paddingWidth = ScreenUtils2.dpToPx(context, 72.0f);
        // Four tiles share the width left after 72dp of padding. For example, a 1080 px wide
        // screen at density 3 loses 216 px, giving (1080 - 216) / 4 = 216 px per side.
        imageHeight = (screenWidth - paddingWidth) / 4;
        mInflater = LayoutInflater.from(context);

    }

    /**
     * True only for the slot right after the last attachment, the same test getItemViewType uses.
     */
    private boolean isShowAddItem(int position) {
        int size = list.size() == 0 ? 0 : list.size();
        return position == size;
    }

    private void openImagePreview(ViewHolder itemHolder, View view) {
        // The preview starts at the tapped holder's current adapter position. Its callback copies
        // the returned entries into this adapter's existing list object, rather than swapping the
        // reference, and then redraws everything.
        ImagePreviewAndPingTuActivity.navToActivity(context, list, itemHolder.getAdapterPosition()
                , forumItemEntity.attach_type, new ImagePreviewAndPingTuActivity.PingTuDataCallBack() {
                    @Override
                    public void getData(List<CommonAttachEntity> list, String attach_type) {
                        AddImageAdapter.this.list.clear();
                        AddImageAdapter.this.list.addAll(list);
                        forumItemEntity.attach_type = attach_type;
                        notifyDataSetChanged();
                    }
                });
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_image)
        public ImageView itemImage;
        @BindView(R.id.add_image)
        public RImageView add_image;
        @BindView(R.id.imv_play)
        public ImageView imv_play;
        @BindView(R.id.pgb_holder)
        public ProgressBar pgb_holder;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public int getItemCount() {
        //未达到最大数量时额外显示一个添加按钮
        if (list.size() < selectMax) {
            // The extra slot is the add tile; with 9 entries the count is 9 and no add tile
            // appears.
            return list.size() + 1;
        } else {
            return list.size();
        }
    }

    /**
     * Only position list.size() is the add tile. Since getItemCount leaves that slot out when the
     * list is full, every position is a picture then.
     */
    @Override
    public int getItemViewType(int position) {
        //这里我利用getItemViewType来判断我们是不是把相机按钮添加到item了
        return position == list.size() ? TYPE_CAMERA : TYPE_PICTURE;
    }

    /**
     * Moves one entry by swapping it step by step toward its target, so the entries in between
     * shift by one. Moving A from 0 to 2 in A,B,C swaps 0/1 and then 1/2, giving B,C,A.
     */
    @Override
    public void onMove(int fromPosition, int toPosition, RecyclerView.ViewHolder holder) {
        if (fromPosition < toPosition) {
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(list, i, i + 1);
            }
        } else {
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(list, i, i - 1);
            }
        }
        notifyItemMoved(fromPosition, toPosition);
    }

    @Override
    public void onSwiped(int position) {
        list.remove(position);
    }

    /**
     * Replaces the held list reference, so later edits from the picker, the preview and drags go
     * to the new list.
     */
    public void updateData(List<CommonAttachEntity> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // Both image views are sized to the computed square on every bind, overriding whatever
        // size the layout file gives them.
        RelativeLayout.LayoutParams itemImageLp = (RelativeLayout.LayoutParams) holder.itemImage.getLayoutParams();
        itemImageLp.width = imageHeight;
        itemImageLp.height = imageHeight;

        RelativeLayout.LayoutParams addImageLp = (RelativeLayout.LayoutParams) holder.add_image.getLayoutParams();
        addImageLp.width = imageHeight;
        addImageLp.height = imageHeight;
        holder.add_image.setLayoutParams(addImageLp);
        holder.itemImage.setLayoutParams(itemImageLp);
        if (getItemViewType(position) == TYPE_CAMERA) {
            holder.add_image.setVisibility(View.VISIBLE);
            holder.add_image.setBackgroundColor(context.getResources().getColor(R.color.color_f7f7f7));
            holder.itemImage.setVisibility(View.GONE);
            ImageLoader.INSTANCE.loadResource(holder.add_image, R.mipmap.add_beauty_pic);

            holder.add_image.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    // The picker limit is the number of free slots; with 4 attachments it allows 5
                    // more.
                    MediaUploader
                            .createReset()
                            .setUploadPosition(Position.FORUM)
                            .setMaxCount(9 - list.size())
                            .startPicker(new PhotoResultListener() {

                                @Override
                                public void onResult(List<FileEntity> result) {
                                    for (FileEntity fileEntity : result) {
                                        CommonAttachEntity commonAttachEntity = new CommonAttachEntity();
                                        // For type 2 entries the display url adds a query suffix
                                        // to the prefixed upload key, while origin_url keeps the
                                        // bare prefixed key. Other types use the same prefixed key
                                        // for both.
                                        if(fileEntity.getType()==2){
                                            commonAttachEntity.setUrl(ForumPublishDataManager.getInstance().publishInitConfig.qiniu_prefix
                                                    + fileEntity.getUrlKey()+"?vframe/png/offset/0");
                                            commonAttachEntity.setOrigin_url(ForumPublishDataManager.getInstance().publishInitConfig.qiniu_prefix
                                                    + fileEntity.getUrlKey());
                                        }else {
                                            commonAttachEntity.setUrl(ForumPublishDataManager.getInstance().publishInitConfig.qiniu_prefix
                                                    + fileEntity.getUrlKey());
                                            commonAttachEntity.setOrigin_url(ForumPublishDataManager.getInstance().publishInitConfig.qiniu_prefix
                                                    + fileEntity.getUrlKey());
                                        }
                                        commonAttachEntity.setWidth(fileEntity.getWidth());
                                        commonAttachEntity.setHeight(fileEntity.getHeight());
                                        commonAttachEntity.setType(fileEntity.getType());
                                        // Results are appended after existing entries in the order
                                        // the picker returned them, and one full redraw follows
                                        // the loop.
                                        list.add(commonAttachEntity);

                                    }
                                    notifyDataSetChanged();
                                }
                            });

                }
            });
        } else {
            holder.add_image.setVisibility(View.GONE);
            holder.itemImage.setVisibility(View.VISIBLE);
            String url = list.get(position).getUrl();
            Logger.d("当前url为" + url);
            ImageLoader.INSTANCE.loadUrlWithOptions(holder.itemImage, url, ImageOptions.Companion.placeholder(R.color.color_c3c3c3).error(R.color.color_c3c3c3).build().defaults());
            // Type 2 entries get the play overlay; the else branch hides it so a recycled holder
            // does not keep it.
            if (list.get(position).getType() == 2) {
                holder.imv_play.setVisibility(View.VISIBLE);
            } else {
                holder.imv_play.setVisibility(View.GONE);
            }

            // The listener captures the holder, and openImagePreview reads its adapter position at
            // tap time, so the position stays correct after moves.
            holder.itemImage.setOnClickListener(v -> {
                openImagePreview(holder, v);
            });

        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Both view types share one layout; onBindViewHolder toggles which image view is visible.
        View view = mInflater.inflate(R.layout.item_post_image_add, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Drag start and finish need no extra work here, since onMove already keeps the list in step
     * with the grid.
     */
    @Override
    public void onStartDrag(int position, RecyclerView.ViewHolder holder) {

    }

    @Override
    public void onFinishDrag(int position, RecyclerView.ViewHolder holder) {

    }

}
