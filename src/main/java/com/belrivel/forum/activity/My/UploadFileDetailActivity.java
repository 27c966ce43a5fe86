/*
 * Shows a live list of the files in one upload task group, with per-file progress, status text and
 * timing. naveToActivity stores the group in a static field before starting the activity, and
 * loadTasks copies that group's files into the list the adapter renders, so the field must be set
 * before init runs. A Runnable on a Handler reloads the list every three seconds and keeps
 * reposting itself until onDestroy removes it. The activity registers on the application bus in
 * init and closes itself when a publish-result event's source tag or a forum-publish event's title
 * equals the group's task id.
 */
package com.belrivel.forum.activity.My;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrivel.forum.MyApplication;
import com.belrivel.forum.R;
import com.belrivel.forum.base.BaseActivity;
import com.qianfanyun.base.BaseView;
import com.qianfanyun.base.entity.photo.FileEntity;
import com.qianfanyun.qfui.recycleview.adapter.BaseQuickAdapter;

import app.image.ImageLoader;
import app.common.util.format.FormatUtil;
import app.model.publish.PaiPublishResult;
import app.model.publish.ForumPublishInfo;
import app.forum.publish2.UploadTaskGroup;

import org.jetbrains.annotations.NotNull;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class UploadFileDetailActivity extends BaseActivity {

    public RecyclerView recyclerView;
    public RelativeLayout finishLayout;

    /**
     * The Intent built in naveToActivity carries no extras, so this static field is how the group
     * reaches the activity; loadTasks and both onEvent handlers read it.
     */
    private static UploadTaskGroup uploadTaskSource;
    /**
     * Handed to the adapter by reference; loadTasks clears and refills this same instance, so
     * reassigning it would leave the adapter rendering the old list.
     */
    public List<FileEntity> allFileUploadTasks = new ArrayList<>();

    public BaseQuickAdapter adapter;
    public Handler handler;
    public Runnable refreshRunnable;

    /**
     * Returns (millis - t1) in seconds, rounded half-up to two decimals; e.g. 12345 and 10000 give
     * 2345 / 1000f = 2.345, printed as "2.35". The division is done in float before the BigDecimal
     * is built, so the float's value is what gets rounded.
     */
    private String formatDuration(long millis, long t1) {
        return new BigDecimal((millis - t1) / 1000f).setScale(2, RoundingMode.HALF_UP).toString();
    }


    /**
     * Rebuilds the list from the group's getAllFile() result and redraws every row; it runs once
     * at the end of init and then on each three-second tick, so rows show each file's state as of
     * the latest poll.
     */
    private void loadTasks() {
        allFileUploadTasks.clear();
        List<FileEntity> fileEntityList = uploadTaskSource.getAllFile();
        for (FileEntity fileEntity : fileEntityList) {
            allFileUploadTasks.add(fileEntity);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * The group is stored before startActivity, so it is already in place when init later calls
     * loadTasks.
     */
    public static void naveToActivity(Context context, UploadTaskGroup taskGroup) {
        Intent intent = new Intent(context, UploadFileDetailActivity.class);
        uploadTaskSource = taskGroup;
        context.startActivity(intent);
    }


    @Override
    public void init(Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroy; the two onEvent methods receive events
        // only while registered.
        MyApplication.getBus().register(this);
        setContentView(R.layout.activity_upload_file_detail);
        recyclerView = (RecyclerView) findViewById(R.id.rv_list);
        finishLayout = (RelativeLayout) findViewById(R.id.rl_finish);
        finishLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this.mContext));
        // Binds one file row. Upload states 0 to 4 each write their own status and time text, and
        // a state outside that range leaves whatever text the recycled row last showed.
        adapter = new BaseQuickAdapter<FileEntity, BaseView>(R.layout.item_my_draft_uploading_detail, allFileUploadTasks) {
            @Override
            public void convert(
                    @NonNull @NotNull BaseView helper, FileEntity item) {
                ImageView imgLayout = helper.getView(R.id.iv_pic);
                ImageView videoView = helper.getView(R.id.iv_video_begin);
                ProgressBar progressBar = (ProgressBar) helper.getView(R.id.progress);
                TextView textView = (TextView) helper.getView(R.id.tv_sate);
                TextView timeView = (TextView) helper.getView(R.id.tv_tip);
                double progress = item.getProgress();

                // Progress is treated as a fraction: 0.42 sets the bar to 42 of 100, and the int
                // cast truncates, so 0.999 shows 99.
                progressBar.setMax(100);
                progressBar.setProgress((int) (progress * 100));

                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd/ HH:mm:ss");


                ImageLoader.INSTANCE.loadUrl(imgLayout, item.getPath());
                String allSize = FormatUtil.formatSize(item.getSize());
                // Uploaded bytes are estimated from the fraction: a 2,000,000-byte file at 0.25
                // gives 500,000 before formatting.
                String currentSize = FormatUtil.formatSize((long) (progress * item.getSize()));
                // Type 0 hides the play overlay; any other type shows it and, once the upload
                // succeeds, also reports transcode time.
                if (item.getType() == 0) {
                    videoView.setVisibility(View.GONE);
                } else {
                    videoView.setVisibility(View.VISIBLE);
                }

                if (item.getUploadState() == 0) {//没有开始
                    textView.setText("等待上传");
                    timeView.setText("");
                }

                if (item.getUploadState() == 1) {//上传中
                    timeView.setText("开始上传时间" + simpleDateFormat.format(item.getUploadStartTime()));
                    textView.setText("正在上传中" + (int) (progress * 100) + "% " + currentSize + "/" + allSize);
                }

                if (item.getUploadState() == 2) {//上传成功

                    Long startPullTime = item.getUploadStartTime();
                    Long pullSuccessTime = item.getUploadSuccessTime();
                    // Success time is passed first and start time second, so the cost is success
                    // minus start in seconds; e.g. start 1000 and success 4500 give "3.50".
                    String uploadTime = calcTimeCost(UploadFileDetailActivity.this, pullSuccessTime, startPullTime);
                    if (item.getType() == 0) {
                        timeView.setText("上传耗时" + uploadTime + "s");
                        textView.setText("上传成功大小" + FormatUtil.formatSize(item.getSize()));
                    } else {
                        Long startTransTime = item.getStartTranscodeTime();
                        Long finishTransTime = item.getTranscodeFinishTime();
                        // Same end-minus-start order for the transcode span.
                        String transTime = calcTimeCost(UploadFileDetailActivity.this, finishTransTime, startTransTime);
                        timeView.setText("上传耗时" + uploadTime + "s转码耗时" + transTime + "s");
                        textView.setText("云端转码中,大小" + allSize + ",请稍后");
                    }
                }
                if (item.getUploadState() == 3) {//上传失败
                    textView.setText("上传失败,原因" + item.getErrorMessage());
                    timeView.setText("");
                }
                // Transcoding has started but not finished, so only its start time is shown
                // alongside the upload duration.
                if (item.getUploadState() == 4) {//转码中
                    Long startPullTime = item.getUploadStartTime();
                    Long pullSuccessTime = item.getUploadSuccessTime();
                    String uploadTime = calcTimeCost(UploadFileDetailActivity.this, pullSuccessTime, startPullTime);
                    timeView.setText("上传耗时" + uploadTime + "s" + "\n开始转码" + simpleDateFormat.format(item.getStartTranscodeTime()));
                    textView.setText("云端转码中,大小" + allSize + ",请稍后");
                }

            }
        };
        // The no-argument Handler binds to the looper of the thread running init, so the refresh
        // Runnable runs on that thread.
        handler = new Handler();
        // Reloads the list and then reposts itself, giving one refresh every 3000 ms until
        // onDestroy removes the pending callback.
        refreshRunnable = new Runnable() {
            @Override
            public void run() {
                reloadTasks(UploadFileDetailActivity.this);
                UploadFileDetailActivity.this.handler.postDelayed(this, 3000);
            }
        };
        // The first repost is delayed; the loadTasks call at the end of init fills the list right
        // away.
        handler.postDelayed(refreshRunnable, 3000);
        recyclerView.setAdapter(adapter);
        loadTasks();
    }

    /**
     * Static forwarder that lets the refresh Runnable reach the private loadTasks.
     */
    public static void reloadTasks(UploadFileDetailActivity uploadFileDetailActivity) {
        uploadFileDetailActivity.loadTasks();
    }

    @Override
    public void setAppTheme() {

    }

    /**
     * Forwards its second and third arguments unchanged to formatDuration, which subtracts the
     * third from the second; callers pass the later time first.
     */
    public static String calcTimeCost(UploadFileDetailActivity uploadFileDetailActivity, long startPullTime, long pullSuccessTime) {
        return uploadFileDetailActivity.formatDuration(startPullTime, pullSuccessTime);
    }


    /**
     * Finishes the activity directly; the finish button and both event handlers all close the
     * screen through here.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
        // Removing the pending callback stops the Runnable, which would otherwise keep reposting
        // itself and keep this activity referenced after destruction.
        if (handler != null && refreshRunnable != null) {
            handler.removeCallbacks(refreshRunnable);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    /**
     * Results for other task ids are ignored; only a source tag equal to the group's task id
     * closes the screen.
     */
    public void onEvent(PaiPublishResult result) {
        String sourceTag = result.getSourceTag();
        if (sourceTag.equals(uploadTaskSource.getTaskId())) {
            onBackPressed();
        }

    }

    /**
     * Matches on the publish info's title rather than a tag: the screen closes only when the title
     * equals the task id.
     */
    public void onEvent(ForumPublishInfo forumPublishInfo) {
        String title = forumPublishInfo.getTitle();
        if (title.equals(uploadTaskSource.getTaskId())) {
            onBackPressed();
        }
    }

}
