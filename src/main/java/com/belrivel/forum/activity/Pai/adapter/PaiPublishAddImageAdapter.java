/*
 * Backs an image grid with one square tile per picked file, plus a trailing add tile while the
 * list holds fewer than maxCount files. The adapter works directly on the list it is given, so
 * deletes, preview removals and drag reordering change the caller's list too. Each bound image
 * tile registers itself as its file's upload listener, so progress and state changes from the
 * upload task redraw that tile through updateState. The resend icon that updateState shows calls
 * back into the task. Removal by the delete button waits for an explosion animation before the
 * list changes.
 */
package com.belrivel.forum.activity.Pai.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrivel.forum.R;
import com.belrivel.forum.activity.Forum.explosion.ExplosionField;
import com.belrivel.forum.activity.photo.PhotoAndVideoPreviewActivity;
import com.belrivel.forum.entity.pai.PaiPublishTask;
import com.belrivel.forum.newforum.callback.ChooseImageTouchCallback;
import com.qianfanyun.base.entity.photo.FileEntity;
import com.qianfanyun.base.wedgit.JsReplyProgressBar;

import app.image.ImageLoader;
import app.base.core.ui.click.NoDoubleClickListener;
import app.util2.ScreenUtils2;
import app.util2.Logger;
import app.common.DataCallback;

import java.util.Collections;
import java.util.List;

/**
 * 添加图片
 */
public class PaiPublishAddImageAdapter extends RecyclerView.Adapter<PaiPublishAddImageAdapter.ViewHolder> implements ChooseImageTouchCallback.ItemTouchAdapter {

    private LayoutInflater inflater;
    private List<FileEntity> files;
    /**
     * Cap on tiles: once the list holds this many files, getItemCount drops the add tile.
     */
    private int maxCount = 9;
    private Context context;
    /**
     * Tile edge in pixels: the screen width less 50dp, split into four columns. On a
     * 1080-pixel-wide screen where 50dp is 150 pixels, this gives (1080 - 150) / 4 = 232.
     */
    private int itemSize;

    public static final int TYPE_ADD = 1;
    public static final int TYPE_IMAGE = 2;
    public NoDoubleClickListener addListener;
    public PaiPublishTask task;
    public ExplosionField explosionField;

    public PaiPublishAddImageAdapter(Context context, List<FileEntity> files, PaiPublishTask task) {
        this.files = files;
        this.context = context;
        this.task = task;
        itemSize = (ScreenUtils2.getScreenWidth(context) - ScreenUtils2.dpToPx(context, 50.0F)) / 4;
        inflater = LayoutInflater.from(context);
        explosionField = new ExplosionField(context);
    }

    /**
     * 是否显示添加按钮
     */
    private boolean isShowAddItem(int position) {
        // True only for the position just past the last file, which is where the add tile sits.
        int size = files.size() == 0 ? 0 : files.size();
        return position == size;
    }

    @Override
    public int getItemCount() {
        // For example, 5 files give 6 rows, the last of them the add tile; 9 files give exactly 9
        // image rows.
        if (files.size() < maxCount) {
            return files.size() + 1;
        }
        return files.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The add tile sits at index files.size(); when the list is full no row reaches that
        // index, so every row is an image.
        return position == files.size() ? TYPE_ADD : TYPE_IMAGE;
    }

    public NoDoubleClickListener getAddListener() {
        return addListener;
    }

    public void setOnAddClickListener(NoDoubleClickListener addListener) {
        this.addListener = addListener;
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        // Views are recycled, so each bind resets the tile size and hides the center icon before
        // the branch decides what to show.
        RelativeLayout.LayoutParams layoutParams = ((RelativeLayout.LayoutParams) holder.sdv_photo.getLayoutParams());
        layoutParams.width = layoutParams.height = itemSize;
        holder.sdv_photo.setLayoutParams(layoutParams);
        holder.imv_center.setVisibility(View.GONE);

        if (getItemViewType(position) == TYPE_ADD) {
            ImageLoader.Companion.loadResource(holder.sdv_photo, R.mipmap.ic_photoboard_add_press);
            holder.sdv_del.setVisibility(View.GONE);
            // addListener may still be null here, in which case tapping the add tile does nothing.
            holder.sdv_photo.setOnClickListener(addListener);
        } else {
            // Reads the file by the holder's current adapter position, not by the position
            // argument.
            final FileEntity fileEntity = files.get(holder.getAdapterPosition());
            holder.sdv_del.setVisibility(View.VISIBLE);

            String path = fileEntity.getPath();
            Logger.logVerbose("当前url为" + path);
            ImageLoader.Companion.loadUrl(holder.sdv_photo, path);

            holder.sdv_del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The entry leaves the list together with the refresh after 490 ms. This lets
                    // the explosion animation play on the still-attached view; exceptions from the
                    // delayed refresh are only printed.
                    v.setVisibility(View.INVISIBLE);
                    explosionField.explode(holder.sdv_photo);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // Removing by object rather than by index keeps the right entry
                                // even if the tile moved, or other files were removed, during the
                                // delay.
                                PaiPublishAddImageAdapter.getFiles(PaiPublishAddImageAdapter.this).remove(fileEntity);
                                notifyDataSetChanged();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    }, 490);

                }
            });

            // Replaces any listener the entity already had, so updates go to the holder bound most
            // recently. Progress arrives as a fraction: 0.42, for example, sets the bar to 42 of
            // 100.
            fileEntity.setUploadListener(new FileEntity.UploadListener() {
                @Override
                public void onProgressUpdate(double progress) {
                    PaiPublishAddImageAdapter.refreshItem(PaiPublishAddImageAdapter.this, holder, fileEntity);
                    holder.progressBar.setMProgress(100);
                    holder.progressBar.setProgress((int) (progress * 100));
                }

                @Override
                public void onUploadStateChange(FileEntity fileEntity) {
                    PaiPublishAddImageAdapter.refreshItem(PaiPublishAddImageAdapter.this, holder, fileEntity);

                }
            });


            updateState(holder, fileEntity);

            holder.sdv_photo.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    // The index is read at tap time, so the preview opens at the tile's current
                    // place even after reorders.
                    final int index = holder.getAdapterPosition();
                    PhotoAndVideoPreviewActivity.navToActivity(PaiPublishAddImageAdapter.getContext(PaiPublishAddImageAdapter.this), PaiPublishAddImageAdapter.getFiles(PaiPublishAddImageAdapter.this), index, new DataCallback<Integer>() {
                        @Override
                        public void getData(Integer data) {
                            // The preview reports the index of a removed file; remove(int) drops
                            // that entry by position and the grid is fully redrawn.
                            PaiPublishAddImageAdapter.getFiles(PaiPublishAddImageAdapter.this).remove(data.intValue());
                            notifyDataSetChanged();
                        }
                    });


                }
            });
        }
    }


    /**
     * Shows the upload state on the tile. State 1 shows the progress bar. States 2 and 4 hide the
     * bar and show the play icon only for files of type 2. State 3 shows the resend icon and makes
     * it restart this file in task. State 5 and unknown states only make the center icon
     * unclickable and leave visibility as it was.
     */
    private void updateState(@NonNull final ViewHolder holder, final FileEntity fileEntity){
        int type = fileEntity.getUploadState();
        switch (type) {
            case 1:
                holder.progressBar.setVisibility(View.VISIBLE);
                holder.imv_center.setVisibility(View.GONE);
                break;
            case 2:
                holder.imv_center.setClickable(false);
                if (fileEntity.getType() == 2) {
                    holder.imv_center.setImageResource(R.mipmap.ic_js_reply_attach_play);
                    holder.imv_center.setVisibility(View.VISIBLE);
                } else {
                    holder.imv_center.setVisibility(View.GONE);
                }
                holder.progressBar.setVisibility(View.GONE);
                break;
            case 3:
                holder.imv_center.setImageResource(R.mipmap.ic_js_attach_resend);
                holder.imv_center.setVisibility(View.VISIBLE);
                holder.imv_center.setClickable(true);
                holder.imv_center.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        task.restartTask(fileEntity);
                    }
                });
                holder.progressBar.setVisibility(View.GONE);
                break;
            case 4:
                holder.imv_center.setClickable(false);
                if (fileEntity.getType() == 2) {
                    holder.imv_center.setImageResource(R.mipmap.ic_js_reply_attach_play);
                    holder.imv_center.setVisibility(View.VISIBLE);
                } else {
                    holder.imv_center.setVisibility(View.GONE);
                }
                holder.progressBar.setVisibility(View.GONE);
                break;
            case 5:
            default:
                holder.imv_center.setClickable(false);
                break;
        }
    }


    @NonNull
    @Override
    public PaiPublishAddImageAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_photo_nine, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Moves a file by adjacent swaps so the files in between shift by one. From 0 to 3 it swaps
     * (0,1), (1,2) and (2,3), which leaves the moved file at 3 and the old files 1 to 3 at 0 to 2.
     */
    @Override
    public void onMove(int fromPosition, int targetPosition, RecyclerView.ViewHolder srcHolder) {
        if (fromPosition < targetPosition) {
            for (int i = fromPosition; i < targetPosition; i++) {
                Collections.swap(files, i, i + 1);
            }
        } else {
            for (int i = fromPosition; i > targetPosition; i--) {
                Collections.swap(files, i, i - 1);
            }
        }
        notifyItemMoved(fromPosition, targetPosition);
    }

    @Override
    public void onSwiped(int position) {
        files.remove(position);
    }

    @Override
    public void onStartDrag(int position, RecyclerView.ViewHolder holder) {
    }

    @Override
    public void onFinishDrag(int position, RecyclerView.ViewHolder holder) {
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.sdv_photo)
        public ImageView sdv_photo;
        @BindView(R.id.sdv_del)
        public ImageView sdv_del;
        @BindView(R.id.imv_center)
        public ImageView imv_center;
        @BindView(R.id.progressBar)
        public JsReplyProgressBar progressBar;

        public ViewHolder(View view) {
            super(view);
            // itemView is the view passed to super, so binding against it is the same as binding
            // against view.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Makes the caller's list the backing list; later edits by this adapter act on that list.
     */
    public void updateData(List<FileEntity> files) {
        this.files = files;
        notifyDataSetChanged();
    }

    /**
     * Returns the live backing list, not a copy, as a raw List.
     */
    public static List getFiles(PaiPublishAddImageAdapter adapter) {
        return adapter.files;
    }

    public static void refreshItem(PaiPublishAddImageAdapter adapter, ViewHolder holder, FileEntity fileEntity) {
        adapter.updateState(holder, fileEntity);
    }

    public static Context getContext(PaiPublishAddImageAdapter adapter) {
        return adapter.context;
    }

    /**
     * Same effect as setOnAddClickListener; both set the listener used by the add tile.
     */
    public void setAddListener(NoDoubleClickListener addListener) {
        this.addListener = addListener;
    }
}
