/*
 * Lists the current user's pending video posts and shows their compress and upload progress as the
 * upload service reports it. At start-up the screen binds its views, builds the adapter, loads
 * matching rows from the local database into it and then binds UpLoadService. Once connected, it
 * registers itself as the service's listener. Each progress callback is posted to the UI thread
 * and updates the adapter row with the post's id, and the screen closes itself when the last row
 * finishes uploading. The service binding lasts until destroy.
 */
package com.belrivel.forum.activity.Pai;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.greendao.Pai_PublishEntityDao;
import com.belrivel.forum.R;
import com.belrivel.forum.activity.Pai.adapter.UploadVideoAdapter;
import com.belrivel.forum.base.BaseActivity;
import com.belrivel.forum.service.UpLoadService;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.qianfanyun.base.entity.pai.Pai_PublishSuccessEntity;
import com.qianfanyun.base.entity.video.VideoUploadStateEntity;
import com.wangjing.dbhelper.model.Pai_PublishEntity;
import com.wangjing.utilslibrary.video.VideoUtils;

import app.database.LocalDatabase;
import app.database.user.UserManager;
import app.base.util.file.FileUtils;
import app.util2.io.StreamUtil;
import app.util2.log.LogFileHelper;
import app.util2.Logger;

import java.util.ArrayList;
import java.util.List;

public class UploadVideoActivity extends BaseActivity implements UpLoadService.UploadListener, View.OnClickListener {


    @BindView(R.id.btn_finish)
    public RelativeLayout btnFinish;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;

    private UploadVideoAdapter adapter;

    /**
     * Null until the service connects; it is set only in onServiceConnected.
     */
    private UpLoadService.LocalBinder uploadBinder;
    /**
     * Backing list handed to the adapter; it is created on first load and appended to, one entry
     * per pending video.
     */
    private List<VideoUploadStateEntity>videoUploadStates;
    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
          // The binder is stored and this screen registers on it for the progress callbacks.
          uploadBinder =(UpLoadService.LocalBinder)iBinder;
          uploadBinder.getService().setUploadListener(UploadVideoActivity.this);
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {

        }
    };

    /**
     * Queries publish records for the logged-in uid, newest id first. It keeps only those with a
     * video, a state of 1 or 2, and a video file still present on disk, so a post whose local file
     * was deleted is left out.
     */
    private void getData() {
        List<Pai_PublishEntity> pai_publishList = LocalDatabase.getInstance().getPaiPublishQueryBuilder().where(Pai_PublishEntityDao.Properties.Uid.eq(UserManager.getInstance().getUid())).orderDesc(Pai_PublishEntityDao.Properties.Id).list();
        Logger.log("pai_publishList size====>"+pai_publishList.size());
        if (videoUploadStates == null) {
            videoUploadStates = new ArrayList<>();
        }

        if (pai_publishList!=null){
            for (Pai_PublishEntity pai_publishEntity : pai_publishList) {
                if (pai_publishEntity.getVideo() != null && (pai_publishEntity.getState() == 1 || pai_publishEntity.getState() == 2) && StreamUtil.fileExists(pai_publishEntity.getPublishVideoEntity().getUrl())) {
                    // The duration is read from the local file and then formatted as mm:ss after a
                    // round trip through a string into a Long.
                    int duration = VideoUtils.getDuration(pai_publishEntity.getPublishVideoEntity().getUrl());
                    VideoUploadStateEntity videoUploadStateEntity = new VideoUploadStateEntity();
                    videoUploadStateEntity.setId(pai_publishEntity.getId());
                    videoUploadStateEntity.setPath(pai_publishEntity.getPublishVideoEntity().getUrl());
                    // Both progress values start at 0; the service callbacks then fill them in by
                    // id.
                    videoUploadStateEntity.setCompressProgress(0);
                    videoUploadStateEntity.setUploadProgress(0);
                    videoUploadStateEntity.setState(pai_publishEntity.getState());
                    videoUploadStateEntity.setDuration(LogFileHelper.formatTime(Long.valueOf("" + duration), "mm:ss"));
                    videoUploadStateEntity.setFileSize(FileUtils.getFileSize(pai_publishEntity.getPublishVideoEntity().getUrl(), 2));
                    videoUploadStates.add(videoUploadStateEntity);
                }
            }
        }
        // Hands the whole list to the adapter, so the adapter must already exist; initView has to
        // run before this.
        adapter.setData(videoUploadStates);
    }

    private void initView() {
        adapter = new UploadVideoAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        btnFinish.setOnClickListener(this);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_upload_video);
        ButterKnife.bind(this);
        setSlideBack();
        // initView must come before getData because getData writes to the adapter. getData must
        // come before the service binding so the rows exist when the first progress callback looks
        // them up by id.
        initView();
        getData();
        bindUploadService();
    }

    private void bindUploadService() {
        Intent intent  = new Intent(this, UpLoadService.class);
        // BIND_AUTO_CREATE starts the service if it is not running. The connection callback
        // arrives later on the main thread, so listener registration happens after init returns.
        bindService(intent, serviceConnection, BIND_AUTO_CREATE);
    }

    @Override
    public void setAppTheme() {

    }

    @Override
    public void onDataReturn(ModuleDataEntity.DataEntity dataEntity) {

    }

    /**
     * Service callbacks may arrive off the main thread, so each adapter update is posted through
     * runOnUiThread; the id matches the VideoUploadStateEntity id taken from the database row.
     */
    @Override
    public void onVideoUploadProgress(long id, double progress) {
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                adapter.setUploadProgress2(id, progress);
                Logger.log("id===>" + id + "  onVideoUploadProgress===>" + progress);

            }
        });
    }

    @Override
    public void onVideoUploadFinish(long id) {
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Logger.log("id===>" + id + "  onVideoUploadFinish");
                adapter.removeById(id);
                // Once the adapter holds no more videos the screen has nothing left to show and
                // closes itself.
                if (adapter.getVideos().size()<=0){
                    finish();
                }
            }
        });
    }

    @Override
    public void onPublishSuccess(Pai_PublishSuccessEntity.DataEntity dataEntity) {

    }

    @Override
    public void onPublishFailure() {

    }

    @Override
    public void onVideoUploadStart(long id, double progress) {
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                adapter.setUploadStarted(id, progress);
                Logger.log("id===>" + id + "  onVideoUploadStart");
            }
        });
    }

    @Override
    public void onVideoCompressProgress(long id, double progress) {
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Logger.log("id===>" + id + "compress progress====>" + progress);
                adapter.setCompressProgress2(id, progress);
            }
        });
    }

    @Override
    public void onVideoCompressStart(long id) {
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Logger.log("id===>" + id + "  onVideoCompressStart");
                // The start of compression marks the row as waiting for upload rather than showing
                // compression progress.
                adapter.setWaitingForUpload(id);
            }
        });
    }

    @Override
    public void onVideoCompressFinish(long id) {
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Logger.log("id===>" + id + "  onVideoCompressFinish");
            }
        });
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onClick(View v) {
       switch (v.getId()){
           case R.id.btn_finish:
               finish();
               break;
       }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the binding made in init, so the service no longer holds this activity's
        // connection.
        unbindService(serviceConnection);
    }
}
