/*
 * Measures how long a user views an item and queues the result for upload. startPreview records
 * the source, ids, user and start time, then a self-reposting task counts seconds. stopPreview
 * cancels that task, stores the count as the duration and saves the record through DraftDao for
 * logged-in users. uploadPreviews sends every saved record as one JSON list and clears them once
 * the server reports success. A single shared instance holds the current record and counter, so
 * only one preview is timed at a time.
 */
package app.chat.notify;

import com.alibaba.fastjson.JSON;
import com.qianfanyun.base.entity.BaseEntity;
import com.wangjing.dbhelper.model.PreviewEntity;

import app.api.ForumApi;
import app.net.callback.ApiCallback;
import app.draft.DraftDao;
import app.database.user.UserManager;
import app.network.ApiClient;
import app.util2.Logger;
import app.util2.TaskExecutor;
import retrofit2.Call;

import java.util.Date;
import java.util.List;

public class PreviewTimer {
    public static PreviewTimer instance;
    public PreviewEntity previewEntity;
    /**
     * Lazily creates the shared instance. synchronized keeps two threads from each creating one.
     */
    public static synchronized PreviewTimer getInstance() {
        if (instance == null) {
            instance = new PreviewTimer();
        }
        return instance;
    }

    /**
     * Seconds counted since the last startPreview, which resets it to 0.
     */
    public int durationSeconds = 0;
    public Runnable timerRunnable;


    //开始添加
    public void startPreview(int source, int source_id,int fid) {
        durationSeconds = 0;
        previewEntity = new PreviewEntity();
        // Epoch milliseconds divided by 1000 gives whole seconds, so 1700000000123 ms becomes
        // 1700000000.
        previewEntity.timeline = new Date().getTime() / 1000;
        previewEntity.fid = fid;
        previewEntity.source = source;
        previewEntity.source_id = source_id;
        previewEntity.uid = UserManager.getInstance().getUid();
        timerRunnable = new Runnable() {
            @Override
            public void run() {
                // Each run schedules the next one, so counting goes on until stopPreview removes
                // the pending run.
                durationSeconds++;
                TaskExecutor.getInstance().postDelayed(timerRunnable, 1000);
            }
        };
        TaskExecutor.getInstance().postDelayed(timerRunnable, 1000);
    }

    //结束
    public void stopPreview() {
        if (timerRunnable != null) {
            TaskExecutor.getInstance().remove(timerRunnable);
        }
        if (previewEntity!=null){
            // The tick count becomes the duration. Stopping after three ticks stores 3, even if a
            // little more time has passed.
            previewEntity.duration = durationSeconds;
        }

        if (UserManager.getInstance().isLogin()){
            DraftDao.savePreview(previewEntity);
        }
    }

    public void uploadPreviews() {
        List<PreviewEntity> list = DraftDao.getPreviews();
        // Nothing is sent when no records are stored or the user is logged out.
        if (list.size() > 0 && UserManager.getInstance().isLogin()) {
            String jsonList = JSON.toJSONString(list);
            ApiClient.getInstance().create(ForumApi.class)
                    .uploadPreviewRecords(jsonList)
                    .enqueue(new ApiCallback<BaseEntity<String>>() {
                        @Override
                        public void onSuc(BaseEntity<String> ret) {
                            // Records are cleared only on success. After a failure they stay
                            // stored and are sent again with the next call.
                            DraftDao.clearPreviews();
                            Logger.logDebug("上传返回数据" + ret.getData());
                        }

                        @Override
                        public void onAfter() {

                        }

                        @Override
                        public void onFail(Call<BaseEntity<String>> call, Throwable error, int id) {

                        }

                        @Override
                        public void onOtherRet(BaseEntity<String> ret, int id) {

                        }
                    });
        }
    }
}
