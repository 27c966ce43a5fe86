/*
 * Presents an app-update dialog in one of two modes: showDownload stores a URL and labels the
 * action button for downloading, while showInstall stores an APK path and labels it for
 * installing. onClick later picks the action by comparing the button's current text with those two
 * labels, so the label doubles as the mode state. showLowVersion only fills in a low-version
 * message and hides the close icon, without showing the dialog. An optional DownloadActionListener
 * hears both the button click and the download hand-off.
 */
package app.dialog2;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.quadalio.baidu.R;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;

import app.chat.notify.ApkFileUtil;
import app.util2.ApkInstaller;
import app.util2.ScreenUtils2;

import java.io.File;

public class DownloadDialog extends Dialog implements View.OnClickListener {

    /**
     * Button labels that double as mode markers; onClick compares the button text against these
     * exact strings.
     */
    private static final String LABEL_ONE = "去安装";
    private static final String LABEL_TWO = "下载更新";

    private Button actionButton;
    private TextView contentView;
    private ImageView topImage;
    private ImageView closeImage;
    /**
     * Empty by default, so the download branch does nothing until showDownload stores a URL.
     */
    private String downloadUrl = "";
    private String apkPath;
    private Context context;

    public void setActionListener(DownloadActionListener actionListener) {
        this.listener = actionListener;
    }

    private DownloadActionListener listener;

    public DownloadDialog(@NonNull Context context) {
        super(context, R.style.DialogTheme);
        this.context = context;
        View view = LayoutInflater.from(context).inflate(com.belrivel.forum.R.layout.dialog_download, null);
        setContentView(view);

        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        // Fixed width of 310 dp converted to pixels, centred, with height following the content.
        window.setLayout(ScreenUtils2.dp2px(context, 310), ViewGroup.LayoutParams.WRAP_CONTENT);
        initViews(view);
    }

    private void initViews(View inflate) {
        actionButton = inflate.findViewById(R.id.btn_open);
        closeImage = inflate.findViewById(R.id.iv_close);
        contentView = inflate.findViewById(R.id.tv_content);
        topImage = inflate.findViewById(com.belrivel.forum.R.id.iv_top);
        topImage.setColorFilter(ConfigHelper.getColorMainInt(context));
        actionButton.setOnClickListener(this);
        closeImage.setOnClickListener(this);
    }

    public void showLowVersion(String content) {

        closeImage.setVisibility(View.GONE);
        // Empty or null content falls back to the low_version_hint string resource.
        if (!TextUtils.isEmpty(content)) {
            contentView.setText(content);
        } else {
            contentView.setText(context.getString(R.string.low_version_hint));
        }
        setCanceledOnTouchOutside(false);
    }

    /**
     * Null or empty text leaves the label unchanged. Any other text that matches neither mode
     * label makes onClick skip both install and download and only call onOpenClick.
     */
    public void setButtonText(String text) {
        if (!TextUtils.isEmpty(text)) {
            actionButton.setText(text);
        }
    }

    public void showDownload(String content, String url) {
        this.downloadUrl = url;
        if (!TextUtils.isEmpty(content)) {
            contentView.setText(content);
        }
        actionButton.setText(LABEL_TWO);
        setCanceledOnTouchOutside(false);
        show();
    }

    public void showInstall(String content, String apkPath) {
        this.apkPath = apkPath;
        if (!TextUtils.isEmpty(content)) {
            contentView.setText(content);
        }
        actionButton.setText(LABEL_ONE);
        setCanceledOnTouchOutside(false);
        show();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btn_open) {
            // Install mode: a null apkPath makes new File throw, and that exception is only
            // printed, like any exception from the installer.
            if (actionButton.getText().toString().equals(LABEL_ONE)) {
                try {
                    ApkInstaller.installApk(context, new File(apkPath));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (actionButton.getText().toString().equals(LABEL_TWO)) {
                try {
                    if (!TextUtils.isEmpty(downloadUrl)) {
                        // URLs that ApkFileUtil accepts as an APK name go to the listener's
                        // onDownloaded; other URLs are opened in a viewer activity.
                        if (ApkFileUtil.Companion.isApkName(downloadUrl)) {
                            if (listener != null) {
                                listener.onDownloaded();
                            }
                        } else {
                            Uri uri = Uri.parse(downloadUrl + "");
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            // Checking resolveActivity first avoids an ActivityNotFoundException
                            // when no installed app can handle the URI.
                            if (intent.resolveActivity(context.getPackageManager()) != null) {//防止没有安装的情况
                                context.startActivity(intent);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Runs after either branch, and also when the label matches neither, so a set listener
            // hears every action-button click.
            if (listener != null) {
                listener.onOpenClick();
            }
        } else if (id == R.id.iv_close) {
            dismiss();
        }
    }


    public interface DownloadActionListener {
        void onOpenClick();

        void onDownloaded();
    }

}
