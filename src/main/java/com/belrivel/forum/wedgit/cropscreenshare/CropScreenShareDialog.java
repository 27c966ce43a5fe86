/*
 * Shows a screenshot in a full-screen dialog with a horizontal row of share targets, and lets the
 * user save the shot. showShareDialog stores the activity, image path and ShareEntity and then
 * shows the fragment. initView loads the image, wires the close taps and the adapter, and calls
 * bindShareContent to fill the entity with the screenshot path. The adapter reports taps back
 * through a main-looper Handler: code 16 saves the image and any other code dismisses the dialog.
 */
package com.belrivel.forum.wedgit.cropscreenshare;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.belrivel.forum.R;
import com.belrivel.forum.base.BaseActivity;
import com.belrivel.forum.databinding.FragmentDialogCropShareBinding;
import com.qianfanyun.base.base.BaseDialogFragment;
import com.qianfanyun.base.entity.webview.ShareEntity;
import com.qianfanyun.base.wedgit.share.ShareDialogAdapter;

import app.util.ImageSaver;
import app.base.core.ui.click.NoDoubleClickListener;
import app.util2.StringUtils2;
import app.image.ImageLoader;
import app.lib.core.util.bitmap.BitmapHelper;

public class CropScreenShareDialog extends BaseDialogFragment {

    public FragmentDialogCropShareBinding binding;
    public ShareEntity shareEntity;
    public ShareDialogAdapter shareAdapter;
    public boolean pending;
    public BaseActivity activity;

    /**
     * 截图路径
     */
    private String imagePath;

    private int defaultValue = 12329250;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dialog_crop_share;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new Dialog(getContext(), R.style.PosterDialogTheme);
    }

    @Override
    public void initData() {

    }

    @Override
    public void loadData() {

    }

    @Override
    public void initView() {

        binding = FragmentDialogCropShareBinding.bind(viewRoot);
        binding.cancel.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                close();
            }
        });
        // Tapping the outer layout dismisses the dialog just as the cancel button does.
        binding.llOut.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                close();
            }
        });

        binding.rvSharePlat.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        // The adapter posts its events as Messages to this main-thread Handler. Returning false
        // lets the Handler's own handleMessage run too, which does nothing for a plain Handler.
        shareAdapter = new ShareDialogAdapter(getContext(), new Handler(getContext().getMainLooper(), new Handler.Callback() {
            @Override
            public boolean handleMessage(@NonNull Message msg) {
                if (msg.what == 16) {
                    saveImage();
                } else {
                    dismiss();
                }
                return false;
            }
        }));
        binding.rvSharePlat.setAdapter(shareAdapter);
        // imagePath and shareEntity must be set through showShareDialog before the dialog is
        // shown, because this step and bindShareContent read both.
        ImageLoader.Companion.loadUrl(binding.ivCropImage, imagePath);

        // 绑定数据
        bindShareContent();
    }

    private void saveImage() {
        // Saves whatever image URL the entity holds, which after bindShareContent is the local
        // screenshot path. An empty URL skips the save entirely.
        if (!StringUtils2.isEmpty(shareEntity.getImageUrl())) {
            ImageSaver.saveImageWithPermissionDialog(shareEntity.getImageUrl(), new ImageSaver.ResultCallback() {
                @Override
                public void onSuccess(String filePath) {
                    Toast.makeText(getContext(), "保存成功", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onError(String error) {

                }
            });

        }
    }

    @Override
    public void setWindowLayout(Dialog dialog) {
        // 设置dialog的宽高为全屏
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    public void close() {
        this.dismiss();
    }

    public void showShareDialog(BaseActivity activity, String imagePath, ShareEntity shareEntity) {
        this.activity = activity;
        this.imagePath = imagePath;
        this.shareEntity = shareEntity;

        // The dialog is added to the activity's fragment manager under the tag "post".
        this.show(activity.getSupportFragmentManager(), "post");
    }

    /**
     * 绑定分享内容
     */
    public void bindShareContent() {
        // Builds the preview bitmap from the screenshot file, passing 1024 for both size
        // arguments. The entity given to showShareDialog is then changed in place, so the caller's
        // object keeps the screenshot path and these type and status values after the dialog
        // closes.
        Bitmap sourceBitmap = BitmapHelper.createBitmap(imagePath,
                1024,
                1024);
        shareEntity.setImageUrl(imagePath);
        shareEntity.setShareType(2);
        shareEntity.setRedPacketStatus(0);
        shareAdapter.setShareData(shareEntity, sourceBitmap, true, false, true);
        shareAdapter.refreshItems();
        shareAdapter.setCropScreen(true);
    }

}
