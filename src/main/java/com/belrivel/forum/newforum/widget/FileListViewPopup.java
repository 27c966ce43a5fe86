/*
 * Shows the post editor's attachments in a bottom popup, where each row has a file name,
 * thumbnail, delete button and upload progress bar or retry icon. The constructor keeps the
 * caller's list and the editor activity. addData and removeData change that shared list, rebind
 * the adapter and hide the add button once six or more files are present. The add button asks the
 * system for any openable file through the current activity with request code 1111, so the result
 * arrives in that activity, not here. Upload progress comes back through a listener that each
 * bound row installs on its FileEntity.
 */
package com.belrivel.forum.newforum.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroupOverlay;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrivel.forum.R;
import com.belrivel.forum.newforum.activity.NewForumPublish2Activity;
import com.qianfanyun.base.entity.photo.FileEntity;
import com.qianfanyun.base.wedgit.BaseRecyclerViewAdapterHelper.BaseQuickAdapter;
import com.qianfanyun.base.wedgit.JsReplyProgressBar;
import com.qianfanyun.qfui.recycleview.adapter.BaseViewHolder;
import com.qianfanyun.qfui.rlayout.RTextView;

import app.image.ImageLoader;
import app.image.ImageOptions;
import app.util2.AppContext;
import app.util2.Logger;

import java.util.List;

public class FileListViewPopup extends PopupWindow {
    public Context mContext;
    private View mView;
    public BaseQuickAdapter adapter;
    /**
     * The same list object the caller passed in, so changes made here and by the caller are
     * visible to both.
     */
    public List<FileEntity> fileEntities;
    public RecyclerView rv_list;
    public RTextView tv_add_file;
    /**
     * Used to restart a failed upload through its backgroundPublishTask.
     */
    public NewForumPublish2Activity newForumPublish2Activity;
    /**
     * The parent view from the last showPopup call.
     */
    public View child;

    public FileListViewPopup(Context context, NewForumPublish2Activity newForumPublish2Activity,
                             List<FileEntity> list) {
        super(context);
        this.mContext = context;
        this.fileEntities = list;
        this.newForumPublish2Activity = newForumPublish2Activity;
        mView = LayoutInflater.from(context)
                .inflate(R.layout.layout_filelist, null);
        setContentView(mView);

        // 设置宽高
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        initView(mView);


        // 设置可获取焦点
        setFocusable(true);
        setOutsideTouchable(true);

        // 设置弹出窗体的背景
        setBackgroundDrawable(new ColorDrawable());


        // android 6.0以上使用WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            setWindowLayoutType(WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG);
        }
    }

    private void applyDim(@NonNull Activity activity) {
        ViewGroup rootView = (ViewGroup) activity.getWindow().getDecorView().getRootView();

        Drawable dim = new ColorDrawable(Color.BLACK);
        dim.setBounds(0, 0, rootView.getWidth(), rootView.getHeight());
        dim.setAlpha((int) (255 * 0.5f));

        ViewGroupOverlay overlay = rootView.getOverlay();
        overlay.add(dim);

    }

    private void clearDim(Activity activity) {
        ViewGroup rootView = (ViewGroup) activity.getWindow().getDecorView().getRootView();
        ViewGroupOverlay overlay = rootView.getOverlay();
        overlay.clear();
    }

    private void initView(View mRootView) {
        rv_list = mRootView.findViewById(R.id.rv_list);
        tv_add_file = mRootView.findViewById(R.id.tv_add_file);
        tv_add_file.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_GET_CONTENT with the openable category limits the choices to files that
                // can be opened as streams.
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("*/*");//设置类型，我这里是任意类型，任意后缀的可以这样写。
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                AppContext.getCurrentActivity().startActivityForResult(intent, 1111);

            }
        });
        rv_list.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new BaseQuickAdapter<FileEntity>(R.layout.file_item, fileEntities) {
            @Override
            public void convert(BaseViewHolder helper, FileEntity item) {
                helper.setText(R.id.title, item.getFileName());
                // Types 2 and 0 load a cropped preview from the file's URI, and type 4 shows the
                // fixed attachment icon. Other types leave the icon view as it was.
                if (item.getType() == 2) {
                    ImageLoader.Companion.loadUriWithOptions((ImageView) helper.getView(R.id.icon),
                            Uri.parse(item.getFileUri()), ImageOptions.Companion.centerCrop().build());
                }
                if (item.getType() == 0) {
                    ImageLoader.Companion.loadUriWithOptions((ImageView) helper.getView(R.id.icon),
                            Uri.parse(item.getFileUri()), ImageOptions.Companion.centerCrop().build());
                }
                if (item.getType() == 4) {
                    ImageLoader.Companion.loadResourceWithOptions((ImageView) helper.getView(R.id.icon),
                            R.mipmap.fujian_icon, ImageOptions.Companion.centerCrop().build());
                }
                helper.getView(R.id.iv_delete).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read when the button is clicked, not when the row is
                        // bound, so deletes stay correct after earlier rows are removed.
                        // NO_POSITION means the row is no longer in the adapter.
                        int position = helper.getAdapterPosition();
                        if (position == RecyclerView.NO_POSITION) {
                            return;
                        }
                        removeData(position);
                    }
                });
                JsReplyProgressBar progressBar = helper.getView(R.id.progressBar);
                // Each bind installs a listener tied to this row's progress bar and center icon.
                item.setUploadListener(new FileEntity.UploadListener() {
                    @Override
                    public void onProgressUpdate(double percentDone) {
                        updateState(progressBar, (ImageView) helper.getView(R.id.imv_center), item);
                        // The bar's maximum is set to 100, so a fraction such as 0.42 becomes
                        // progress 42.
                        progressBar.setMProgress(100);
                        progressBar.setProgress((int) (percentDone * 100));
                    }

                    @Override
                    public void onUploadStateChange(FileEntity fileEntity) {
                        updateState(progressBar, (ImageView) helper.getView(R.id.imv_center), fileEntity);
                    }
                });
                // Applies the entity's current state as soon as the row is bound, before any
                // upload callback arrives.
                updateState(progressBar, (ImageView) helper.getView(R.id.imv_center), item);
            }


        };
        rv_list.setAdapter(adapter);


    }

    /**
     * State 1 shows the bar and hides the icon. State 3 shows a clickable retry icon and hides the
     * bar. State 2 hides the bar and makes the icon non-clickable. Any other value only makes the
     * icon non-clickable and leaves visibility unchanged.
     */
    private void updateState(final JsReplyProgressBar progressBar, final ImageView imv_center, final FileEntity fileEntity) {
        switch (fileEntity.getUploadState()) {
            case 1: // 上传中
                progressBar.setVisibility(View.VISIBLE);
                imv_center.setVisibility(View.GONE);
                break;
            case 3: // 上传失败，可重试
                imv_center.setImageResource(R.mipmap.ic_js_attach_resend);
                imv_center.setVisibility(View.VISIBLE);
                imv_center.setClickable(true);
                imv_center.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Retry switches the row back to the progress view at once, then asks the
                        // editor's background task to restart this file.
                        imv_center.setVisibility(View.GONE);
                        progressBar.setVisibility(View.VISIBLE);
                        newForumPublish2Activity.backgroundPublishTask.restartTask(fileEntity);
                    }
                });
                progressBar.setVisibility(View.GONE);
                break;

            case 2: // 上传成功
                imv_center.setClickable(false);
                progressBar.setVisibility(View.GONE);
                break;
            default:
                imv_center.setClickable(false);
                break;
        }
    }

    /**
     * Appends the file, rebinds every row and resizes the window with update. With 5 files, adding
     * one makes 6 and hides the add button.
     */
    public void addData(FileEntity mCurrentAttach) {
        fileEntities.add(mCurrentAttach);
        adapter.notifyDataSetChanged();
        update();
        if (fileEntities.size() >= 6) {
            tv_add_file.setVisibility(View.GONE);
        } else {
            tv_add_file.setVisibility(View.VISIBLE);
        }
    }

    // 显示PopupWindow
    public void showPopup(View parent, int keyBoardHeight) {
        // The popup is placed at the bottom, raised by keyBoardHeight pixels from the bottom edge.
        child = parent;
        // Any exception while showing is caught and not logged.
        try {
            Logger.d("mView.getHeight()" + mView.getHeight());
            Logger.d("parent.getHeight()" + parent.getHeight());
            this.showAtLocation(parent, Gravity.BOTTOM, 0, keyBoardHeight);
            adapter.notifyDataSetChanged();
            update();
        } catch (Exception e) {

        }

    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * position must be a valid index into the list. The add button is recomputed as in addData, so
     * going from 6 files to 5 shows it again.
     */
    public void removeData(int position) {
        fileEntities.remove(position);
        adapter.notifyDataSetChanged();
        update();
        if (fileEntities.size() >= 6) {
            tv_add_file.setVisibility(View.GONE);
        } else {
            tv_add_file.setVisibility(View.VISIBLE);
        }

    }
}
