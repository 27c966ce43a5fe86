/*
 * A bottom-animated chooser dialog that answers a web page's file-chooser request from either the
 * system WebView or the X5 WebView, depending on AppSettings.isX5CoreEnabled. The caller hands
 * over the pending callback with setFileChooser or setX5FileChooser, which also derive the capture
 * mode and label from the accepted types, and then calls show. Cancel answers null directly.
 * Camera and album launch MediaUploader, whose files are turned into URIs by notifyFiles.
 * needToSetNull decides whether dismissing answers the pending callback with null, so each path
 * answers the callback once and then clears it.
 */
package com.belrivel.forum.wedgit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrivel.forum.R;
import com.qianfanyun.base.entity.photo.FileEntity;

import app.util2.ScreenUtils2;
import app.util2.uri.UriParser;
import app.photo.picker.MediaUploader;
import app.photo.picker.PhotoResultListener;
import app.setting.base.AppSettings;

import java.io.File;
import java.util.List;

public class PhotoDialog extends Dialog {
    @BindView(R.id.linear_cancel)
    public LinearLayout linear_cancel;
    @BindView(R.id.relative_camera)
    public RelativeLayout relative_camera;
    @BindView(R.id.relative_album)
    public RelativeLayout relative_album;
    @BindView(R.id.tv_left)
    public TextView tvLeft;

    /**
     * The context is used to inflate the layout and to read the screen width.
     */
    public Context context;

    /**
     * These flags are set to true by the chooser setters. Apart from the public setters, nothing
     * resets them, so a later request on the same dialog keeps earlier flags.
     */
    private boolean acceptsImage = false; // 是否接受image
    private boolean acceptsVideo = false; // 是否接受video

    /**
     * The capture mode is passed to MediaUploader as its source type.
     */
    public int captureMode;//拍照模式 -1视频图片都能拍 0只能拍照 1只能拍视频

    /**
     * Only one of these two callbacks is consulted, chosen by isX5CoreEnabled at the moment of
     * use.
     */
    private ValueCallback<Uri[]> valueCallback;
    private com.tencent.smtt.sdk.ValueCallback<Uri[]> x5ValueCallback;

    /**
     * When true, dismissing answers the pending callback with null. The buttons clear it before
     * dismissing, and the picker's cancel listener sets it back.
     */
    public boolean needToSetNull = true;

    public PhotoDialog(Context context) {
        super(context, R.style.DialogTheme);
        this.context = context;
        setupWindow();
    }

    /**
     * This constructor behaves like the one-argument one; its int argument is not read.
     */
    public PhotoDialog(Context context, int delete) {
        super(context, R.style.DialogTheme);
        this.context = context;
        setupWindow();
    }

    private void bindListeners() {
        linear_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel answers null and clears the callback itself, so the dismiss listener then
                // has nothing left to answer.
                needToSetNull = false;
                if (AppSettings.getInstance().isX5CoreEnabled()) {
                    if (x5ValueCallback != null) {
                        x5ValueCallback.onReceiveValue(null);
                        x5ValueCallback = null;
                    }
                } else {
                    if (valueCallback != null) {
                        valueCallback.onReceiveValue(null);
                        valueCallback = null;
                    }
                }
                dismiss();
            }
        });

        relative_camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flag is cleared before the dismiss below, so the dismiss listener leaves the
                // callback pending while the picker is open.
                needToSetNull = false;
                MediaUploader.createReset()
                        .setSourceType(captureMode)
                        .setOpenCamera(true)
                        .setCancelListener(new MediaUploader.CancelListener() {
                            @Override
                            public void cancel() {
                                // If the picker is cancelled, the flag is restored and null is
                                // delivered, because this dialog has already been dismissed and
                                // cannot do it.
                                needToSetNull = true;
                                String s = "isNeedToSetNull:" + needToSetNull;
                                if (AppSettings.getInstance().isX5CoreEnabled()) {
                                    if (x5ValueCallback != null && needToSetNull) {
                                        x5ValueCallback.onReceiveValue(null);
                                        x5ValueCallback = null;
                                    }
                                } else {
                                    if (valueCallback != null && needToSetNull) {
                                        valueCallback.onReceiveValue(null);
                                        valueCallback = null;
                                    }
                                }
                            }
                        })
                        .startPicker(new PhotoResultListener() {
                            @Override
                            public void onResult(List<FileEntity> fileEntities) {
                                notifyFiles(fileEntities);
                            }
                        });
                // Dismissing after startPicker fires the dismiss listener, which now does nothing
                // because needToSetNull is false.
                dismiss();
            }
        });

        relative_album.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                needToSetNull = false;
                // The album path allows up to nine files.
                MediaUploader.createReset()
                        .setSourceType(captureMode)
                        .setMaxCount(9)
                        .setCancelListener(new MediaUploader.CancelListener() {
                            @Override
                            public void cancel() {
                                needToSetNull = true;
                                String s = "isNeedToSetNull:" + needToSetNull;
                                if (AppSettings.getInstance().isX5CoreEnabled()) {
                                    if (x5ValueCallback != null && needToSetNull) {
                                        x5ValueCallback.onReceiveValue(null);
                                        x5ValueCallback = null;
                                    }
                                } else {
                                    if (valueCallback != null && needToSetNull) {
                                        valueCallback.onReceiveValue(null);
                                        valueCallback = null;
                                    }
                                }
                            }
                        })
                        .startPicker(new PhotoResultListener() {
                            @Override
                            public void onResult(List<FileEntity> fileEntities) {
                                notifyFiles(fileEntities);
                            }
                        });
                dismiss();
            }
        });

        // This covers dismissal by back press or an outside touch: show set needToSetNull to true,
        // so the pending callback receives null.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                String s = "isNeedToSetNull:" + needToSetNull;
                if (AppSettings.getInstance().isX5CoreEnabled()) {
                    if (x5ValueCallback != null && needToSetNull) {
                        x5ValueCallback.onReceiveValue(null);
                        x5ValueCallback = null;
                    }
                } else {
                    if (valueCallback != null && needToSetNull) {
                        valueCallback.onReceiveValue(null);
                        valueCallback = null;
                    }
                }
            }
        });
    }

    /**
     * 处理回传文件
     *
     * @param files List of files processed
     */
    private void notifyFiles(List<FileEntity> files) {
        // An empty list leaves uris null, which the callback receives the same way as a cancel.
        Uri[] uris = null;
        if (files.size() > 0) {
            uris = new Uri[files.size()];
            for (int i = 0; i < files.size(); i++) {
                // URIs are built from each file's compressed path; for example, two entities
                // produce a two-element array in list order.
                File cur = new File(files.get(i).getCompressPath());
                Uri uri = UriParser.fromFile(cur);
                uris[i] = uri;
            }
        }
        if (AppSettings.getInstance().isX5CoreEnabled()) {
            if (x5ValueCallback != null) {
                x5ValueCallback.onReceiveValue(uris);
                x5ValueCallback = null;
            }
        } else {
            if (valueCallback != null) {
                valueCallback.onReceiveValue(uris);
                valueCallback = null;
            }
        }
    }

    private void setupWindow() {
        // Inflating with a null parent is acceptable here because setContentView attaches the view
        // to the dialog.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_photo, null, false);
        setContentView(view);

        // Binding happens in the constructor, so tvLeft exists before setLeftText or either
        // chooser setter is called.
        ButterKnife.bind(this, view);

        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.qf_anim_bottom);
        // The width is 78% of the screen, truncated: 1080 px gives 842. The height wraps the
        // content.
        window.setLayout((int) (ScreenUtils2.getScreenWidth(context) * 0.78), ViewGroup.LayoutParams.WRAP_CONTENT);

        bindListeners();
    }

    /**
     * 判断当前是否可接受图片资源
     *
     * @return is acceptsImage
     */
    public boolean isAcceptsImage() {
        return acceptsImage;
    }

    /**
     * 判断当前是否可接受视频资源
     *
     * @return is acceptsVideo
     */
    public boolean isAcceptsVideo() {
        return acceptsVideo;
    }

    /**
     * 设置当前可以接受图片
     *
     * @param acceptsImage true or false
     */
    public void setAcceptsImage(boolean acceptsImage) {
        this.acceptsImage = acceptsImage;
    }

    /**
     * 设置当前可以接受视频
     *
     * @param acceptsVideo true or false
     */
    public void setAcceptsVideo(boolean acceptsVideo) {
        this.acceptsVideo = acceptsVideo;
    }


    /**
     * This label is overwritten again by any later call to a chooser setter.
     */
    public void setLeftText(String text){
        tvLeft.setText(text);
    }

    public void setFileChooser(ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams params) {
        // An earlier pending callback is answered with null before it is replaced, so that request
        // is not left unanswered.
        if (valueCallback != null) {
            valueCallback.onReceiveValue(null);
        }
        valueCallback = filePathCallback;
        // Accept types are only read on API 21 and above. Below that, the flags keep their current
        // values.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            String[] strings = params.getAcceptTypes();
            if (strings != null) {
                for (int i = 0; i < strings.length; i++) {
                    if (strings[i].contains("image")) {
                        acceptsImage = true;
                    } else if (strings[i].contains("video")) {
                        acceptsVideo = true;
                    }
                }
            }
        }
        // Exactly one of these four conditions holds. Both types or neither gives mode -1 with
        // "拍摄", image only gives 0 with "拍照", and video only gives 1 with "拍摄".
        if (acceptsImage && acceptsVideo) {
            captureMode = -1;
            tvLeft.setText("拍摄");
        }
        if (acceptsImage && !acceptsVideo) {
            captureMode = 0;
            tvLeft.setText("拍照");
        }
        if (!acceptsImage && acceptsVideo) {
            captureMode = 1;
            tvLeft.setText("拍摄");
        }
        if (!acceptsImage && !acceptsVideo) {
            captureMode = -1;
            tvLeft.setText("拍摄");
        }
    }

    public void setX5FileChooser(com.tencent.smtt.sdk.ValueCallback<Uri[]> filePathCallback, com.tencent.smtt.sdk.WebChromeClient.FileChooserParams params) {
        // This mirrors setFileChooser for the X5 callback: an old callback gets null, then the
        // accept types set the flags, mode and label.
        if (x5ValueCallback != null) {
            x5ValueCallback.onReceiveValue(null);
        }
        x5ValueCallback = filePathCallback;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            String[] strings = params.getAcceptTypes();
            if (strings != null) {
                for (int i = 0; i < strings.length; i++) {
                    // The same substring test is applied: "image" takes priority and "video" is
                    // checked only otherwise.
                    if (strings[i].contains("image")) {
                        acceptsImage = true;
                    } else if (strings[i].contains("video")) {
                        acceptsVideo = true;
                    }
                }
            }
        }
        // The mode and label rules are the same as for the system chooser: -1, 0 or 1 depending on
        // the two flags.
        if (acceptsImage && acceptsVideo) {
            captureMode = -1;
            tvLeft.setText("拍摄");
        }
        if (acceptsImage && !acceptsVideo) {
            captureMode = 0;
            tvLeft.setText("拍照");
        }
        if (!acceptsImage && acceptsVideo) {
            captureMode = 1;
            tvLeft.setText("拍摄");
        }
        if (!acceptsImage && !acceptsVideo) {
            captureMode = -1;
            tvLeft.setText("拍摄");
        }
    }

    @Override
    public void show() {
        // The flag is reset on every show, so dismissing without a button answers the pending
        // callback with null.
        needToSetNull = true;
        super.show();
    }

    public interface UriCallback {
        void onUrisReady(Uri[] uris);
    }
}
