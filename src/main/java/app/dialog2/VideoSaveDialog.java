/*
 * Offers a bottom sheet with a single save action that copies a video file into the device album
 * through VideoUtils. It shows a toast with the outcome and closes itself either way. The
 * constructor builds the layout and a progress dialog. setVideoPath must be called before the
 * buttons do anything, because that is where both click listeners are attached.
 */
package app.dialog2;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.belrivel.forum.R;
import com.wangjing.utilslibrary.video.VideoUtils;

import java.io.File;

import app.dialog.ProgressDialogs;
import app.util2.ScreenUtils2;

public class VideoSaveDialog extends Dialog {

    private ProgressDialog progressDialog;
    private TextView saveButton;
    private TextView cancelButton;
    private Context context;
    private String videoPath;

    public VideoSaveDialog(@NonNull Context context) {
        this(context, R.style.quick_option_dialog);
    }

    /**
     * Both callbacks dismiss the progress dialog and then this one, so the sheet closes on failure
     * as well as success. The toast uses the stored context rather than the parameter.
     */
    private void saveToGallery(Context context, File file) {
        VideoUtils.saveVideoToAlbum(context, file.getPath(), new VideoUtils.SaveListener() {
            @Override
            public void onFail() {
                Toast.makeText(VideoSaveDialog.this.context, "保存失败", Toast.LENGTH_SHORT).show();
                progressDialog.dismiss();
                dismiss();
            }

            @Override
            public void onSuccess() {
                Toast.makeText(VideoSaveDialog.this.context, "保存成功", Toast.LENGTH_LONG).show();
                progressDialog.dismiss();
                dismiss();
            }
        });

    }


    /**
     * Each call replaces both listeners, and the save listener captures this call's path argument.
     */
    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
        saveButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                //保存视频
                saveToGallery(context, new File(videoPath));
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                //取消
                dismiss();
            }
        });

    }

    public void show() {
        super.show();
    }

    /**
     * Relies on getWindow being non-null after setContentView. It sizes the sheet to the full
     * screen width with content height.
     */
    public VideoSaveDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        progressDialog = ProgressDialogs.createProgressDialog(context);
        progressDialog.setMessage("保存中...");
        setContentView(R.layout.long_click_dialog);
        saveButton = (TextView) findViewById(R.id.tv_save);
        cancelButton = (TextView) findViewById(com.quadalio.baidu.R.id.tv_cancel);
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        saveButton.setText("保存视频");
        getWindow().setLayout(ScreenUtils2.getScreenWidth(getContext()), ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM);
    }
}
