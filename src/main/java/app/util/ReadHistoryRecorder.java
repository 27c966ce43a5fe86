/*
 * Buffers item-view records in memory, keeps the local database in step with them, and uploads
 * them to the server in batches. recordItem loads any stored records on first use, appends one
 * stamped with the current time, rewrites the stored table to match, and starts an upload once 20
 * or more are held. Only a successful upload empties both the buffer and the table. No record is
 * taken while the MMKV switch "not_save_read_history" is on.
 */
package app.util;

import com.qianfanyun.base.entity.BaseEntity;
import com.tencent.mmkv.MMKV;
import com.wangjing.dbhelper.model.StatisticsEntity;

import app.api.StatisticsApi;
import app.database.LocalDatabase;
import app.network.ApiClient;
import app.net.callback.ApiCallback;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class ReadHistoryRecorder {
    /**
     * Double-checked locking; volatile makes sure other threads see the fully constructed instance
     * once it is assigned.
     */
    private static volatile ReadHistoryRecorder instance = null;

    private ReadHistoryRecorder() {
    }

    public static ReadHistoryRecorder getInstance() {
        if (instance == null) {
            synchronized (ReadHistoryRecorder.class) {
                if (instance == null) {
                    instance = new ReadHistoryRecorder();
                }
            }
        }
        return instance;
    }

    private List<StatisticsEntity> records;

    private static final int UPLOAD_BATCH_SIZE = 20;

    public void recordItem(int id) {
        if (MMKV.defaultMMKV().getBoolean("not_save_read_history", false)) {
            return;
        }
        // The database is read only once per process; a null result becomes an empty list so later
        // adds never hit null.
        if (records == null) {
            records = LocalDatabase.getInstance().getAllStatistics();
            if (records == null) {
                records = new ArrayList<>();
            }
        }
        StatisticsEntity record = new StatisticsEntity(id, System.currentTimeMillis());
        records.add(record);
        replaceStoredRecords();

        // Because the check is >= and not ==, a failed upload at 20 records is retried on the next
        // call with all 21.
        if (records.size() >= UPLOAD_BATCH_SIZE) {
            uploadRecords();
        }
    }

    private void uploadRecords() {
        ApiClient.getInstance().create(StatisticsApi.class).uploadCardLog(records).enqueue(new ApiCallback<BaseEntity<Void>>() {
            @Override
            public void onSuc(BaseEntity<Void> entity) {
                // Clears whatever list the field holds at response time, then rewrites the table
                // so that it is empty too.
                records.clear();
                replaceStoredRecords();
            }

            @Override
            public void onOtherRet(BaseEntity<Void> entity, int ret) {

            }

            @Override
            public void onFail(Call<BaseEntity<Void>> call, Throwable t, int code) {

            }

            @Override
            public void onAfter() {

            }
        });
    }

    /**
     * Copies each record, deletes every stored row, inserts the copies and then makes the copy the
     * live list, so the table matches memory after each call; with an empty list it only clears
     * the table.
     */
    private void replaceStoredRecords() {
        List<StatisticsEntity> lastUploadRecord = new ArrayList<>();
        for (StatisticsEntity record : records) {
            lastUploadRecord.add(new StatisticsEntity(record.getItem_id(), record.getTimestamp()));
        }
        LocalDatabase.getInstance().deleteAllStatistics();
        for (StatisticsEntity record : lastUploadRecord) {
            LocalDatabase.getInstance().insertStatistics(record);
        }
        records = lastUploadRecord;
    }
}
