/*
 * Shows a group's avatar, name, description and QR code image taken from the launching intent, and
 * lets the user save or share a snapshot of the QR layout. init reads the extras first, then
 * initView loads the images and wires the two buttons to onClick. The qrReady flag is set only
 * when the QR image loads, and it gates both actions. savedPath is filled by a successful save or
 * share, so later shares reuse the same file. Leaving through finish clears the temp directory.
 */
package com.belrivel.forum.activity.Chat;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.android.material.snackbar.Snackbar;
import com.belrivel.forum.R;
import com.belrivel.forum.base.BaseActivity;

import app.runtime.AppConfig;
import app.util.AvatarImageLoader;
import app.util.ImageSaver;
import app.util2.StringUtils2;
import app.util2.io.StreamUtil;
import app.net.url.media.BitmapSaver;
import app.chat.notify.Navigator;

import java.io.File;

public class GroupQrCodeActivity extends BaseActivity implements View.OnClickListener {


    private String groupName;
    private String groupDesc;
    private String avatarUrl;
    private String qrCodeUrl;
    /**
     * Set only from Glide's success callback. While false, save and share just show a loading
     * snackbar, so a null qrcode_url extra blocks both for the life of the activity.
     */
    private boolean qrReady = false;
    /**
     * Empty until an ImageSaver callback succeeds; a non-empty value makes share skip the capture
     * and reuse this file.
     */
    public String savedPath = "";

    //控件
    @BindView(R.id.imv_finish)
    public ImageView imvFinish;
    @BindView(R.id.tv_name)
    public TextView tvName;
    @BindView(R.id.tool_bar)
    public Toolbar toolBar;
    @BindView(R.id.iv_group)
    public ImageView ivGroup;
    @BindView(R.id.tv_group_name)
    public TextView tvGroupName;
    @BindView(R.id.tv_group_desc)
    public TextView tvGroupDesc;
    @BindView(R.id.tv_save)
    public TextView tvSave;
    @BindView(R.id.tv_share)
    public TextView tvShare;
    @BindView(R.id.rl_button)
    public RelativeLayout rlButton;
    @BindView(R.id.tv_hello)
    public TextView tvHello;

    /**
     * Looked up in initView rather than bound by ButterKnife; onDestroy dereferences it, so
     * initView must have run.
     */
    private RelativeLayout qrCodeLayout;
    private ImageView qrCodeImage;

    //截取二维码所在布局并保存为图片
    private String captureQrCode(String path) {
        tvHello.setVisibility(View.VISIBLE);
        rlButton.setVisibility(View.INVISIBLE);
        qrCodeLayout.buildDrawingCache();
        BitmapSaver.saveBitmap(qrCodeLayout.getDrawingCache(), new File(path), 100, false);
        tvHello.setVisibility(View.INVISIBLE);
        rlButton.setVisibility(View.VISIBLE);
        return path;
    }

    private void initView() {
        qrCodeImage = findViewById(R.id.sdv_qrcode);
        qrCodeLayout = findViewById(R.id.rl_qr_code);

        // A missing extra skips loading and leaves the view as laid out.
        if (avatarUrl != null)
            AvatarImageLoader.INSTANCE.loadUri(ivGroup, Uri.parse(avatarUrl));
        if (qrCodeUrl != null) {
            Glide.with(qrCodeImage)
                    .load(Uri.parse(qrCodeUrl))
                    .placeholder(R.color.color_grey_no_image)
                    .error(R.color.color_grey_no_image)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            qrReady = true;
                            return false;
                        }
                    })
                    .into(qrCodeImage);
        }

        tvGroupName.setText(groupName);
        tvGroupDesc.setText(groupDesc);

        // Both buttons route to onClick, which switches on the view id.
        tvSave.setOnClickListener(this);
        tvShare.setOnClickListener(this);
    }

    public void back(View v) {
        finish();
    }

    @Override
    public void finish() {

        // Removes the share snapshots written under tempFileDir. back and onBackPressed both end
        // up here, so this runs on each of those exits.
        StreamUtil.deleteFile(new File(AppConfig.tempFileDir));
        super.finish();
    }

    @Override
    public void init(Bundle savedInstanceState) {

        // The layout must be set before ButterKnife.bind, and binding must come before initView,
        // which writes to the bound text views.
        setContentView(R.layout.activity_group_qrcode);
        ButterKnife.bind(this);
        setSlideBack();
        ((Toolbar) findViewById(R.id.tool_bar)).setContentInsetsAbsolute(0, 0);

        Intent intent = getIntent();

        // The extras are read before initView because it uses them; any of them may be null.
        avatarUrl = intent.getStringExtra("group_avatar");
        groupName = intent.getStringExtra("group_name");
        groupDesc = intent.getStringExtra("group_desc");
        qrCodeUrl = intent.getStringExtra("qrcode_url");

        initView();
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_save:
                if (qrReady) {
                    // With currentTimeMillis 1700 this gives imageDir + "QR_CODE1700.jpg", so
                    // repeated saves produce separate files.
                    String path = AppConfig.imageDir + "QR_CODE" + System.currentTimeMillis() + ".jpg";
                    StreamUtil.ensureDirectory(AppConfig.imageDir);

                    captureQrCode(path);

                    // The snapshot is written first and then handed to ImageSaver, which may ask
                    // for permission; onSuccess receives the path it saved to.
                    ImageSaver.saveImageWithPermissionDialog(path, new ImageSaver.ResultCallback() {
                        @Override
                        public void onSuccess(final String path) {
                            // Remembered so a later share sends this file instead of capturing
                            // again.
                            savedPath = path;
                            Snackbar.make(qrCodeLayout, "保存成功", Snackbar.LENGTH_LONG)
                                    .setAction("查看", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            Navigator.openImageFile(mContext, path);
                                        }
                                    }).show();
                        }

                        @Override
                        public void onError(String msg) {
                            showToast(msg);
                        }
                    });

                } else {
                    Snackbar.make(qrCodeLayout, "二维码加载中~", Snackbar.LENGTH_SHORT).show();
                }
                break;
            case R.id.tv_share:
                if (qrReady) {
                    // No earlier save or share has succeeded, so a fresh snapshot is captured into
                    // the temp directory, which finish deletes.
                    if (StringUtils2.isEmpty(savedPath)) {
                        StreamUtil.ensureDirectory(AppConfig.tempFileDir);
                        String path = AppConfig.tempFileDir + "QR_CODE" + System.currentTimeMillis() + ".jpg";

                        captureQrCode(path);

                        ImageSaver.saveImageWithPermissionDialog(path, new ImageSaver.ResultCallback() {
                            @Override
                            public void onSuccess(String savedPath) {
                                // Stored on the activity so repeated shares reuse this file.
                                GroupQrCodeActivity.this.savedPath = savedPath;
                                Uri imageUri = Uri.fromFile(new File(savedPath));
                                Intent shareIntent = new Intent();
                                shareIntent.setAction(Intent.ACTION_SEND);
                                shareIntent.setType("image/*");
                                shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
                                // Wraps the send intent in a chooser so the user picks the target
                                // app each time.
                                shareIntent = Intent.createChooser(shareIntent, "分享群二维码");
                                startActivity(shareIntent);

                            }

                            @Override
                            public void onError(String msg) {
                                showToast(msg);
                            }
                        });

                    } else {
                        // Reuses the file from an earlier successful save or share without
                        // capturing again.
                        Uri imageUri = Uri.fromFile(new File(savedPath));
                        Intent shareIntent = new Intent();
                        shareIntent.setAction(Intent.ACTION_SEND);
                        shareIntent.setType("image/*");
                        shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
                        shareIntent = Intent.createChooser(shareIntent, "分享群二维码");
                        startActivity(shareIntent);
                    }
                } else {
                    Snackbar.make(qrCodeLayout, "二维码加载中~", Snackbar.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Recycles the layout's drawing-cache bitmap only if one is present.
        if (qrCodeLayout.getDrawingCache() != null) {
            qrCodeLayout.getDrawingCache().recycle();
        }
    }

    @Override
    public void setAppTheme() {

    }
}
