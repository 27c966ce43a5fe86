/*
 * Contract for a task that owns several file uploads. It exposes its files, progress as a sum
 * against a total, its id and state, per-file restart and cancellation.
 */
package app.forum.publish2;

import com.qianfanyun.base.entity.photo.FileEntity;

import java.util.List;

public interface UploadTaskGroup {
    void cancel();

    List<FileEntity> getAllFile();

    double getCurrentProgress();

    List<FileUploader> getFileUploadTasks();

    String getTaskId();

    int getTaskState();

    double getTotalProgress();

    void addEveryUploadFileTask(FileEntity fileEntity);

    void restartTask(FileEntity fileEntity);
}
