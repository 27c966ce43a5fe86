/*
 * Records a voice clip of up to 60 seconds while the record button is held, then shows it as a bar
 * that can be tapped to play it back, replaced by a new take, or deleted. The screen starts from a
 * clip in the "audio" intent extra, or else from the path cached under "audio_record_path" and the
 * length under "audio_record_time". Each accepted take rewrites both cache keys and starts
 * UpLoadService with type 6. The touch listener starts a VoiceRecorder and a one-second runnable
 * that feeds timerHandler, and both release and the 60-second tick lead into finishRecording,
 * which either saves the take directly or asks before overwriting an existing clip.
 */
package com.belrivel.forum.activity.My;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belrivel.forum.MyApplication;
import com.belrivel.forum.R;
import com.belrivel.forum.base.BaseActivity;
import com.belrivel.forum.service.UpLoadService;
import com.qianfanyun.base.entity.my.AudioInfoEntity;
import com.wangjing.dbhelper.model.UserDataEntity;

import app.util.AvatarImageLoader;
import app.dialog.TitledDialog;
import app.database.user.UserManager;
import app.util2.cache.CacheManager;
import app.util2.ScreenUtils2;
import app.util2.StringUtils2;
import app.chat.notify.VoiceRecorder;
import app.chat.notify.Permissions;
import app.model.media.MediaDetail;

import java.io.File;
import java.io.IOException;

/**
 * 录音界面
 */

public class RecordAudioActivity extends BaseActivity {
    @BindView(R.id.img_head)
    public ImageView img_head;
    @BindView(R.id.btn_record)
    public Button btn_record;
    @BindView(R.id.ll_yuyintiao)
    public LinearLayout ll_yuyintiao;
    @BindView(R.id.tv_description)
    public TextView tv_description;
    @BindView(R.id.ll_delete)
    public LinearLayout ll_delete;
    @BindView(R.id.tv_yuyin_time)
    public TextView tv_yuyin_time;
    @BindView(R.id.rl_finish)
    public LinearLayout rl_finish;
    @BindView(R.id.tv_second)
    public TextView tv_second;//录音界面的计时器
    @BindView(R.id.ll_time)
    public LinearLayout ll_time;
    @BindView(R.id.tv_text_time)
    public TextView tv_text_time;
    @BindView(R.id.btn_play_anim)
    public Button btn_play_anim;
    @BindView(R.id.tv_tips)
    public TextView tv_tips;
    /**
     * Set true only after the permission check passes on press; the short-press branch uses it to
     * choose between the "too short" toast and the no-permission toast.
     */
    private boolean recording;          // 是否正在录音
    private AnimationDrawable recordAnim;           // 录音动画
    private TitledDialog dialog;        // 录音时弹出的对话框
    private String recordPath;          // 录音文件路径,用来状态恢复
    /**
     * Empty or null means no clip is kept; a value containing "http" is treated as a remote clip,
     * anything else as a local file path.
     */
    private String uploadPath;          // 用来上传的路径
    private VoiceRecorder recorder;     // 录音管理器
    private MediaPlayer player;         // 播放录音的播放器

    /**
     * Compared with the release time, so a hold shorter than 3000 ms never saves a take.
     */
    private long pressTime;             // 记录按下时的时间

    private AnimationDrawable playAnim;

    @Override
    public void setAppTheme() {

    }

    /**
     * Handles any message, whatever its what value, by redrawing the counter, so messages the
     * VoiceRecorder sends through this handler also refresh it. When seconds passes 59 it stops
     * the animation, cancels the already rescheduled runnable and saves the take without waiting
     * for the finger to lift.
     */
    private Handler timerHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            tv_second.setText(String.valueOf(seconds) + "''");

            // Example: a hold that reaches the 59th tick takes seconds from 59 to 60, and this
            // branch finishes the recording; at ACTION_UP the seconds < 60 test then skips a
            // second finishRecording.
            if (seconds > 59) {
                recordAnim.stop();
                timerHandler.removeCallbacks(timerRunnable);
                finishRecording();
            }
            super.handleMessage(msg);
        }
    };
    private Runnable timerRunnable;     // 每秒计时
    /**
     * Starts at 1 on each press, so a take counts one second before the first tick.
     */
    private int seconds = 0;            // 计时器使用秒表走

    /**
     * Comes from the "audio" intent extra; when it carries a URL, that clip takes priority over
     * anything cached.
     */
    private AudioInfoEntity audioInfo;
    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_record_audio);
        setSlideBack();
        ButterKnife.bind(this);
        restoreState();
        setupRecordTouch();
    }

    /**
     * Picks the starting state in this order: the intent clip when its URL is non-empty, then a
     * cached path whose file still exists, otherwise the empty prompt. Example: a cached value
     * that is an http URL fails the File.exists() test, so with no intent extra the screen opens
     * empty.
     */
    private void restoreState() {

        UserDataEntity userDataEntity = UserManager.getInstance().getUserDataEntity();
        // 初始化UI
        btn_record.setBackgroundResource(R.mipmap.icon_recording_off);

        // showDeleteDialog reuses this instance, so it must exist before the delete button can be
        // tapped.
        dialog = new TitledDialog(this);

        audioInfo = (AudioInfoEntity) getIntent().getSerializableExtra("audio");
        if(audioInfo!=null){
            tv_tips.setText(audioInfo.getTxt());
        }



        if(userDataEntity!=null){
            AvatarImageLoader.INSTANCE.loadUri(img_head, Uri.parse(userDataEntity.getAvatar()));
        }

        // The intent clip is written into the cache so that playRecording, which reads only the
        // cache, plays this clip.
        if(audioInfo!=null && !StringUtils2.isEmpty(audioInfo.getUrl())){
            recordPath = audioInfo.getUrl();

            CacheManager.getInstance().putString("audio_record_path", audioInfo.getUrl());
            CacheManager.getInstance().putInt("audio_record_time",audioInfo.getAttach_time());
            tv_description.setVisibility(View.GONE);
            ll_yuyintiao.setVisibility(View.VISIBLE);
            uploadPath = recordPath;
            updateVoiceWidth(audioInfo.getAttach_time());
            ll_delete.setVisibility(View.VISIBLE);
            tv_yuyin_time.setText(audioInfo.getAttach_time()+"''");
        }else{


            recordPath = CacheManager.getInstance().getString("audio_record_path", "");

            if(!StringUtils2.isEmpty(recordPath)){
                File audioFile = new File(recordPath);
                // A cached path whose file was removed falls back to the empty prompt but is left
                // in the cache.
                if (!audioFile.exists()) {
                    tv_description.setVisibility(View.VISIBLE);
                    ll_yuyintiao.setVisibility(View.GONE);
                    ll_delete.setVisibility(View.GONE);
                } else {

                    tv_description.setVisibility(View.GONE);
                    ll_yuyintiao.setVisibility(View.VISIBLE);
                    updateVoiceWidth(CacheManager.getInstance().getInt("audio_record_time", 0));
                    tv_yuyin_time.setText(CacheManager.getInstance().getInt("audio_record_time", 0) + "''");
                    ll_delete.setVisibility(View.VISIBLE);
                    uploadPath = recordPath;
                }
            }else{
                tv_description.setVisibility(View.VISIBLE);
                ll_yuyintiao.setVisibility(View.GONE);
                ll_delete.setVisibility(View.GONE);
            }
        }



    }

    /**
     * The press starts recording and the release decides between dropping and saving. The listener
     * always returns false, so the Button's own touch handling still runs and keeps delivering the
     * later UP and CANCEL events.
     */
    private void setupRecordTouch() {
        btn_record.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // 开始录音
                        pressTime = System.currentTimeMillis();
                        // A new recorder is made on every press; the later branches and the
                        // dialogs read the path and duration from this latest instance.
                        recorder = new VoiceRecorder(timerHandler);

                        // 先检查录音权限
                        if (!Permissions.checkVoicePermission(RecordAudioActivity.this))
                        {
                            recording = false;
                            return false;
                        }

                        btn_record.setBackgroundResource(R.drawable.record_audio_anim);
                        recordAnim = (AnimationDrawable) btn_record.getBackground();
                        recording = true;
                        seconds = 1; // 开始计时,录音不足一秒的要记入一秒

                        recordAnim.start();
                        ll_time.setVisibility(View.VISIBLE);
                        tv_text_time.setVisibility(View.GONE);
                        tv_second.setText(seconds+"''");

                        try {
                            // The current time in milliseconds is passed as a string for this
                            // take. The tick runnable is created and posted only after start
                            // succeeds, so a failed start never begins counting.
                            recorder.startRecording("", String.valueOf(System.currentTimeMillis()));

                            // 每秒运行一次计时的运行
                            timerRunnable = new Runnable() {
                                @Override
                                public void run() {
                                    // Counts first, reschedules itself, then asks the handler to
                                    // redraw; the stop at 60 happens in the handler, which removes
                                    // the pending repost.
                                    seconds++;
                                    // 每秒运行一次直到60秒
                                    timerHandler.postDelayed(this, 1000);
                                    timerHandler.sendEmptyMessage(1);
                                }
                            };
                            timerHandler.postDelayed(timerRunnable, 1000);

                        } catch (Exception e) {
                            // A failed start drops the partial recording and restores the idle
                            // button, counter text and timer before the press is given up.
                            e.printStackTrace();
                            v.setPressed(false);

                            if (recorder != null) {
                                recorder.discardRecording();
                            }

                            Toast.makeText(RecordAudioActivity.this, R.string.recoding_fail, Toast.LENGTH_SHORT).show();
                            if(recordAnim!=null){
                                recordAnim.stop();
                            }

                            ll_time.setVisibility(View.GONE);
                            tv_text_time.setVisibility(View.VISIBLE);
                            tv_text_time.setText("0s/60s");
                            btn_record.setBackgroundResource(R.mipmap.icon_recording_off);
                            timerHandler.removeCallbacks(timerRunnable);
                            return false;
                        }
                        break;

                    case MotionEvent.ACTION_UP:
                        // Uses wall-clock time, not the tick counter, so a hold of 2.9 s is too
                        // short even though seconds may already show 3.
                        if (System.currentTimeMillis() - pressTime < 3000) { // 3秒之内
                            // 录音时间太短，抛弃
                            try {
                                // The recorder is stopped here as well, but none of recordPath,
                                // uploadPath or the cache is updated, so any earlier clip stays
                                // shown.
                                int duration = recorder.stopAndGetDuration();
                                boolean b = RecordAudioActivity.this.hasRecordPermission();
                                // A duration of -1011 takes the same branch as a failed open of
                                // the output file: both reset the UI and show the no-permission
                                // toast.
                                if (duration == -1011 || !b) {
                                    ll_time.setVisibility(View.GONE);
                                    tv_text_time.setVisibility(View.VISIBLE);
                                    tv_text_time.setText("0s/60s");
                                    Toast.makeText(RecordAudioActivity.this, getResources().getString(R.string.Recording_without_permission), Toast.LENGTH_SHORT).show();
                                    if(recordAnim!=null){
                                        recordAnim.stop();
                                    }
                                    btn_record.setBackgroundResource(R.mipmap.icon_recording_off);
                                    timerHandler.removeCallbacks(timerRunnable);
                                    return false;
                                }
                                if (recording) {
                                    Toast.makeText(RecordAudioActivity.this, "录制时间太短", Toast.LENGTH_LONG).show();
                                } else {
                                    Toast.makeText(RecordAudioActivity.this, getResources().getString(R.string.Recording_without_permission), Toast.LENGTH_SHORT).show();
                                }
                                // The bar is hidden only when no earlier path exists; otherwise
                                // the previous clip stays visible.
                                if(StringUtils2.isEmpty(recordPath)){
                                    ll_yuyintiao.setVisibility(View.GONE);
                                    tv_description.setVisibility(View.VISIBLE);
                                }
                                ll_time.setVisibility(View.GONE);
                                tv_text_time.setVisibility(View.VISIBLE);
                                tv_text_time.setText("0s/60s");
                            } catch (Exception e) {
                                e.printStackTrace();
                                resetRecording();
                                Toast.makeText(RecordAudioActivity.this, "录制时间太短", Toast.LENGTH_LONG).show();
                            }
                        } else {             // 否则保存录音
                            // At 60 the handler has already called finishRecording.
                            if (seconds < 60) {
                                finishRecording();
                            }
                        }
                        if(recordAnim!=null){
                            recordAnim.stop();
                        }
                        btn_record.setBackgroundResource(R.mipmap.icon_recording_off);
                        timerHandler.removeCallbacks(timerRunnable);
                        break;


                    case MotionEvent.ACTION_CANCEL:
                        // Cancel stops the UI and timer and discards the partial recording, unless
                        // the 60-second tick has already saved it.
                        if (recorder != null && seconds < 60) {
                            recorder.discardRecording();
                        }
                        if(recordAnim!=null&&recordAnim.isRunning()){
                            recordAnim.stop();
                        }
                        btn_record.setBackgroundResource(R.mipmap.icon_recording_off);
                        timerHandler.removeCallbacks(timerRunnable);
                        break;
                }
                return false;
            }
        });
    }

    /**
     * Called on release after at least 3 s, or from the handler at 60 s. With no clip kept it
     * saves the take only when both the recorder duration and seconds exceed 3. A remote clip or
     * an existing local file leads to the overwrite dialog instead. A kept path whose file is gone
     * is replaced directly after the permission check.
     */
    private void finishRecording() {



        // First take: the recorder is stopped here; in the dialog branches it is stopped inside
        // showOverwriteDialog.
        if (StringUtils2.isEmpty(uploadPath)) {
            if (recorder != null) {
                int duration = recorder.stopAndGetDuration();

                if (duration == -1011) {
                    ll_time.setVisibility(View.GONE);
                    tv_text_time.setVisibility(View.VISIBLE);
                    tv_text_time.setText("0s/60s");
                    Toast.makeText(RecordAudioActivity.this, getResources().getString(R.string.Recording_without_permission), Toast.LENGTH_SHORT).show();
                } else {
                    // Both values must pass, so a take whose counter reached 4 still fails when
                    // the recorder reports 3 or less.
                    if (duration > 3 && seconds > 3) {
                        tv_description.setVisibility(View.GONE);
                        ll_yuyintiao.setVisibility(View.VISIBLE);
                        tv_yuyin_time.setText(seconds + "''");
                        updateVoiceWidth(seconds);
                        ll_delete.setVisibility(View.VISIBLE);
                        recordPath = recorder.buildOutputPath();
                        uploadPath = recordPath;

                        CacheManager.getInstance().putString("audio_record_path", recorder.buildOutputPath());
                        CacheManager.getInstance().putInt("audio_record_time", seconds);
                        // The upload service gets only type 6 and no path; the new path is
                        // available to it through the cache keys written just above.
                        Intent uploadService = new Intent(mContext, UpLoadService.class);
                        uploadService.putExtra("type", 6);
                        startService(uploadService);
                        ll_time.setVisibility(View.GONE);
                        tv_text_time.setVisibility(View.VISIBLE);
                        tv_text_time.setText(seconds + "s/60s");
                    }
                    else {
                        ll_time.setVisibility(View.GONE);
                        tv_text_time.setVisibility(View.VISIBLE);
                        tv_text_time.setText("0s/60s");
                        Toast.makeText(RecordAudioActivity.this, "录制时间太短", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        } else if (uploadPath.contains("http")) {
            // 弹出覆盖录音的对话框或是直接上传录音文件
            showOverwriteDialog();
        } else if (new File(uploadPath).exists()) {
            // A local clip whose file still exists also needs confirmation before it is replaced.
            showOverwriteDialog();
        } else {
            // The kept path no longer points to a file, so the new take replaces it without
            // asking.
            int duration = recorder.stopAndGetDuration();
            boolean b = RecordAudioActivity.this.hasRecordPermission();
            if (duration == -1011 || !b) {
                ll_time.setVisibility(View.GONE);
                tv_text_time.setVisibility(View.VISIBLE);
                tv_text_time.setText("0s/60s");
                Toast.makeText(RecordAudioActivity.this, getResources().getString(R.string.Recording_without_permission), Toast.LENGTH_SHORT).show();
            } else {
                tv_description.setVisibility(View.GONE);
                ll_yuyintiao.setVisibility(View.VISIBLE);
                tv_yuyin_time.setText(seconds + "''");
                updateVoiceWidth(seconds);
                ll_delete.setVisibility(View.VISIBLE);

                recordPath = recorder.buildOutputPath();
                uploadPath = recordPath;

                CacheManager.getInstance().putString("audio_record_path", recordPath);
                CacheManager.getInstance().putInt("audio_record_time", seconds);
                Intent uploadService = new Intent(mContext, UpLoadService.class);
                uploadService.putExtra("type", 6);
                startService(uploadService);
                ll_time.setVisibility(View.GONE);
                tv_text_time.setVisibility(View.VISIBLE);
                tv_text_time.setText(seconds + "s/60s");
            }
        }
    }

    // 恢复录音前的界面状态
    private void resetRecording() {
        ll_time.setVisibility(View.GONE);
        tv_text_time.setVisibility(View.VISIBLE);
        tv_text_time.setText("0s/60s");
        if(recordAnim!=null){
            recordAnim.stop();
        }
        btn_record.setBackgroundResource(R.mipmap.icon_recording_off);
        timerHandler.removeCallbacks(timerRunnable);
    }

    /**
     * Sets the bar width from the clip length: 78 dp plus 2 dp for each second after the first,
     * and a fixed 78 + 120 dp from 60 seconds on. Example: 10 s gives 78 + 18 = 96 dp, 59 s gives
     * 194 dp, 60 s gives 198 dp. Each dp value is converted separately before adding.
     */
    public void updateVoiceWidth(int second) {
        LinearLayout.LayoutParams layoutParam = (LinearLayout.LayoutParams) ll_yuyintiao.getLayoutParams();

        int width = 0;
        if (second < 60) {
            width = ScreenUtils2.dp2px(this, 78) +
                    ScreenUtils2.dp2px(this, 2) * (second-1);
        } else {
            width = ScreenUtils2.dp2px(this, 78) +
                    ScreenUtils2.dp2px(this, 2) * 60;
        }

        layoutParam.width = width;
        ll_yuyintiao.setLayoutParams(layoutParam);
    }

    // 已有录音时，弹出是否覆盖的对话框
    private void showOverwriteDialog() {
        // Does nothing when no press has created a recorder yet.
        if (recorder != null) {
            // 检查录音权限时也获取录音的时长
            try {
                // Stopping here ends the new take before the user chooses, so both buttons work on
                // a finished file.
                int duration = recorder.stopAndGetDuration();
                boolean b = hasRecordPermission();
                if (duration == -1011 || !b) {
                    ll_time.setVisibility(View.GONE);
                    tv_text_time.setVisibility(View.VISIBLE);
                    tv_text_time.setText("0s/60s");
                    Toast.makeText(RecordAudioActivity.this, getResources().getString(R.string.Recording_without_permission), Toast.LENGTH_SHORT).show();
                    if(recordAnim!=null){
                        recordAnim.stop();
                    }
                    btn_record.setBackgroundResource(R.mipmap.icon_recording_off);
                    timerHandler.removeCallbacks(timerRunnable);
                    return;
                }

                // The dialog built in restoreState is replaced with a new one, which
                // showDeleteDialog later reuses.
                dialog = new TitledDialog(mContext);
                dialog.showAll("提示", "确定覆盖之前的录音吗？", "确定", "取消");
                // Cancel keeps the earlier clip. It deletes the new take's file and clears
                // recordPath only when that file existed, while uploadPath and the cache still
                // point to the old clip.
                dialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        //还原到进入界面返回按键的状态
                        recordPath = recorder.buildOutputPath();
                        if (!StringUtils2.isEmpty(recordPath)) {
                            File audioFile = new File(recordPath);
                            if (audioFile.exists()) {
                                audioFile.delete();
                                recordPath = "";
                            }
                        }
                        ll_time.setVisibility(View.GONE);
                        tv_text_time.setVisibility(View.VISIBLE);
                        tv_text_time.setText("0s/60s");
                    }
                });
                // Confirm deletes the earlier file at recordPath, adopts the new take as both
                // paths, rewrites the cache and starts the upload.
                dialog.getOkButton().setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();

                        tv_description.setVisibility(View.GONE);
                        ll_yuyintiao.setVisibility(View.VISIBLE);
                        tv_yuyin_time.setText(seconds + "''");
                        updateVoiceWidth(seconds);
                        ll_delete.setVisibility(View.VISIBLE);

                        // 删除之前的录音文件
                        File prevFile = new File(recordPath);
                        // When recordPath holds an http URL, exists() is false, so nothing is
                        // deleted locally.
                        if (prevFile.exists()) {
                            prevFile.delete();
                        }
                        recordPath = recorder.buildOutputPath();
                        uploadPath = recordPath;

                        // 保存记录
                        CacheManager.getInstance().putString("audio_record_path", recordPath);
                        CacheManager.getInstance().putInt("audio_record_time", seconds);
                        Intent uploadService = new Intent(mContext, UpLoadService.class);
                        uploadService.putExtra("type", 6);
                        startService(uploadService);
                        ll_time.setVisibility(View.GONE);
                        tv_text_time.setVisibility(View.VISIBLE);
                        tv_text_time.setText(seconds + "s/60s");
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
                resetRecording();
                Toast.makeText(this, R.string.recoding_fail, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Confirming hides the bar and then reports the deletion on the application bus.
     */
    private void showDeleteDialog() {
        dialog.showAll("提示", "确定删除这段录音吗？", "确定", "取消");
        dialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.getOkButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                tv_description.setVisibility(View.VISIBLE);
                ll_yuyintiao.setVisibility(View.GONE);
                ll_delete.setVisibility(View.GONE);
                // is_delete is set to 1 for a remote clip and to 0 for a deleted local file; with
                // no kept path the entity is posted without either value being set.
                AudioInfoEntity audioInfoEntity = new AudioInfoEntity();

                if (!StringUtils2.isEmpty(uploadPath)) {
                    if (uploadPath.contains("http")) {
                        audioInfoEntity.setIs_delete(1);
                    }else {
                        File prevFile = new File(uploadPath);
                        if (prevFile.exists()) {
                            prevFile.delete();
                        }
                        audioInfoEntity.setIs_delete(0);
                    }

                    // Only the path key is cleared; the cached length stays until the next take
                    // rewrites it.
                    CacheManager.getInstance().putString("audio_record_path", "");
                    uploadPath = null;
                    tv_text_time.setText("0s/60s");

                }
                // Index 15 with the audio info is posted even when no clip was kept.
                MediaDetail mediaDetail = new MediaDetail();
                mediaDetail.setIndex(15);
                mediaDetail.setAudioInfo(audioInfoEntity);
                MyApplication.getBus().post(mediaDetail);

            }
        });
    }

    // 检测是否有录音权限
    private boolean hasRecordPermission() {
        // Reports false when the recorder's output path cannot be set as a MediaPlayer data
        // source. The probe player is always released before returning.
        MediaPlayer p = new MediaPlayer();
        boolean canRecord = true;
        try {
            p.reset();
            p.setAudioStreamType(AudioManager.STREAM_MUSIC);
            p.setDataSource(recorder.buildOutputPath());
        } catch (Exception e) {
            e.printStackTrace();
            canRecord = false;
        }
        p.release();
        p = null;
        return canRecord;
    }
    private void playRecording() {
        // Only one player exists at a time; tapping again restarts playback from the start.
        if (player != null) {
            player.release();
            player = null;
        }
        player = new MediaPlayer();
        btn_play_anim.setBackgroundResource(R.drawable.play_audio_anim);
        playAnim = (AnimationDrawable) btn_play_anim.getBackground();
        playAnim.start();
        player.reset();
        player.setAudioStreamType(AudioManager.STREAM_MUSIC);
        try {
            // Plays from the cache key, not from uploadPath, which is why restoreState and each
            // save also write that key.
            player.setDataSource(CacheManager.getInstance().getString("audio_record_path", ""));
            player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mp.start();
                }
            });
            // Prepares without blocking the UI thread; playback starts in onPrepared.
            player.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
            // On failure the animation stops and the unprepared player is released.
            playAnim.stop();
            // An unprepared player is dropped so the next tap starts fresh.
            player.release();
            player = null;
            return;
        }
        // 播放完成后释放播放器并重置为null
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Releases through the field, which holds this same player unless another tap has
                // replaced it.
                player.release();
                player = null;

                playAnim.stop();
                btn_play_anim.setBackgroundResource(R.mipmap.icon_yuyin3);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A recording still under way when the screen closes is dropped with its timer.
        timerHandler.removeCallbacksAndMessages(null);
        if (recorder != null) {
            recorder.discardRecording();
        }

        // The idle icon is restored, and then any player is stopped and released so it does not
        // outlive the screen.
        btn_record.setBackgroundResource(R.mipmap.icon_recording_off);
        if (player != null) {
            // Stops playback when the screen closes.
            if (player.isPlaying()) {
                player.stop();
            }
            player.release();
            player = null;
        }
    }


    /**
     * One handler for three views, each chosen by its view id.
     */
    @OnClick({R.id.ll_yuyintiao, R.id.ll_delete, R.id.rl_finish})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_yuyintiao: // 播放录音
                playRecording();
                break;
            case R.id.ll_delete: // 删除录音
                showDeleteDialog();
                break;
            case R.id.rl_finish:
                finish();
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // No result is handled here; only the parent class sees the outcome of a permission
        // request.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onBackPressed() {
        // Closes the screen directly, as the finish button does.
        finish();
    }
}
