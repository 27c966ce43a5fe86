/*
 * Previews a video through the short-video editor on the view's GL surface, applies built-in
 * filters and lets the user pick a cover time. On save it composes the edited video, copies it
 * into the shared video collection through MediaStore and queues it with a cover image for upload.
 * initEditor must run first, because every method other than onPause and onResume uses editor
 * without a null check. The filter and coverTime fields carry the choices made in the filter and
 * cover sheets through to the save callback.
 */
package app.video.edit.presenter;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.provider.MediaStore;
import android.widget.Toast;

import app.photo.picker.MediaUploader;
import app.runtime.AppConfig;
import app.net.url.media.BitmapSaver;
import app.util.PermissionHelper;
import app.util2.Logger;
import app.video.edit.contract.EditContract;
import com.qianfanyun.base.entity.photo.FileEntity;
import com.qiniu.pili.droid.shortvideo.PLBuiltinFilter;
import com.qiniu.pili.droid.shortvideo.PLMediaFile;
import com.qiniu.pili.droid.shortvideo.PLShortVideoEditor;
import com.qiniu.pili.droid.shortvideo.PLVideoEditSetting;
import com.qiniu.pili.droid.shortvideo.PLVideoFrame;
import com.qiniu.pili.droid.shortvideo.PLVideoSaveListener;

import app.media.AppPaths;
import app.util2.io.MediaScanner;
import app.util2.io.StreamUtil;
import app.util2.uri.FileUriUtil;
import app.util2.TaskExecutor;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

public class GalleryEditPresenter implements EditContract.Presenter {

    private Context context;
    private EditContract.View2 view;
    private String path;

    private PLShortVideoEditor editor;
    private PLVideoEditSetting editSetting;

    /**
     * Name of the active filter. "0_none" is the sentinel for no filter; it is also the start
     * value, so stepFilter begins from it.
     */
    private String filter = "0_none";

    /**
     * Cover frame position in milliseconds. setCoverTime writes it; showCover and seek read it to
     * place the preview, and it picks the frame extracted after saving.
     */
    private int coverTime = 0;

    /**
     * Built with no looper argument, so it binds to the looper of the thread that constructs the
     * presenter; seek posts its delayed pause here.
     */
    private Handler handler = new Handler();

    public GalleryEditPresenter(Context context, EditContract.View2 view, String path) {

        this.context = context;
        this.view = view;
        this.path = path;
    }

    /**
     * Decodes the frame at timeMs at the video's own width and height and converts it to a Bitmap;
     * the false flag is passed unchanged to getVideoFrameByTime.
     */
    private Bitmap extractFrame(String filePath, long timeMs) {
        PLMediaFile plMediaFile = new PLMediaFile(filePath);
        PLVideoFrame plVideoFrame = plMediaFile.getVideoFrameByTime(timeMs, false,
                plMediaFile.getVideoWidth(), plMediaFile.getVideoHeight());
        return plVideoFrame.toBitmap();
    }

    /**
     * Posts through runOnUiThread because this is reached from the editor's save callback, which
     * may run off the UI thread.
     */
    private void showToast(final Activity activity, final String msg) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * Copies the composed file at path into the shared video collection. It then writes a cover
     * beside it, queues the MediaStore copy for upload and deletes the composed file.
     */
    private void saveToGallery(String path, Activity activity) {

        ContentValues values = new ContentValues();
        // 设置保存的文件名
        String fileName = new File(path).getName();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);

        // 保存修改日期，单位 毫秒
        values.put(MediaStore.MediaColumns.DATE_MODIFIED, System.currentTimeMillis());


        // From Android Q the provider places the file using RELATIVE_PATH. Before Q the absolute
        // DATA path is given instead, and the parent directory and an empty target file are
        // created by hand.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, AppPaths.dcimVideoDir);
        } else {
            values.put(MediaStore.MediaColumns.DATA, AppPaths.publicVideoDir + fileName);
            File targetFile = new File(AppPaths.publicVideoDir + fileName);
            // 判断parentFile是否存在,不存在则先创建
            if (!targetFile.getParentFile().exists()) {
                targetFile.getParentFile().mkdirs();//在相应的路径下 创建相应的目录结构
            }
            try {
                targetFile.createNewFile();//自己生成文件
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // Insert returns null when the row cannot be created. That branch only shows a toast and
        // leaves the composed file where it is.
        Uri uri = context.getContentResolver().insert(
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);

        if (uri != null) {
            // 打开文件输入/输出流，后面用于读/写文件内容。
            try {
                FileInputStream fis = new FileInputStream(new File(path));

                boolean result = StreamUtil.copy(context.getContentResolver().openOutputStream(uri), fis);

                if (!result) {
                    showToast(activity, "文件创建失败");
                } else {
                    // Only the pre-Q DATA path is passed to the media scanner; from Q on the scan
                    // is skipped.
                    if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.Q) {
                        MediaScanner.scanFile(context, AppPaths.publicVideoDir + fileName);
                    }

                    // The cover path swaps ".mp4" for ".jpg". For example, camera_edit_123comp.mp4
                    // gives camera_edit_123comp.jpg in the same directory. The frame must be taken
                    // before the composed file is deleted below.
                    String coverFilePath = path.replace(".mp4", ".jpg");
                    Bitmap bitmap = extractFrame(path, coverTime);
                    try {
                        // A failed cover write is only logged; the upload entry still names
                        // coverFilePath.
                        BitmapSaver.save(bitmap, new File(coverFilePath), 100, true);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    FileEntity fileEntity = new FileEntity();
                    // Type 2 is used for these video entries, against 0 for the image entries
                    // queued by PhotoPresenterImpl.
                    fileEntity.setType(2);
                    // Records the path resolved from the new MediaStore uri rather than the
                    // composed file, since that file is deleted a few lines below.
                    fileEntity.setPath(FileUriUtil.getPathFromUri(context, uri));
                    fileEntity.setCoverImage(coverFilePath);
                    MediaUploader.getInstance().selectedFiles.add(fileEntity);
                    // The upload is started on TaskExecutor's worker instead of the callback
                    // thread.
                    TaskExecutor.getInstance().execute(new Runnable() {
                        @Override
                        public void run() {
                            MediaUploader.getInstance().startUpload();
                        }
                    });
                    StreamUtil.deleteFile(path);

                }


            } catch (FileNotFoundException e) {
                e.printStackTrace();
                showToast(activity, "文件创建失败");
            }
        } else {
            showToast(activity, "文件uri创建失败");
        }

    }

    @Override
    public void onResume() {

        // Guarded because lifecycle callbacks can arrive before initEditor has created the editor.
        if (editor != null) editor.startPlayback();

    }

    @Override
    public void onPause() {

        if (editor != null) editor.stopPlayback();

    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void showCover() {
        // Opens the cover sheet with the clip duration as the upper bound and the current cover
        // time as the start. It then seeks the preview to that time so the shown frame matches.
        long duration = editor.getDurationMs();
        view.showCoverBottomSheet(path, duration, coverTime);
        seek(coverTime);
    }

    @Override
    public void saveFilterTag() {

    }

    @Override
    public void setFilter(String filter) {
        // The "0_none" sentinel becomes null, which is what clears the filter in the editor; any
        // other name is passed through as is.
        if ("0_none".equals(filter)) {
            editor.setBuiltinFilter(null);
        } else {
            editor.setBuiltinFilter(filter);
        }
        this.filter = filter;
    }


    /**
     * A new listener is registered on every call before the composition starts. Each of the
     * success, failure and cancel callbacks dismisses the progress dialog shown here.
     */
    @Override
    public void save(Activity activity) {

        editor.setVideoSaveListener(new PLVideoSaveListener() {
            @Override
            public void onSaveVideoSuccess(String path) {

                Logger.debug("当前线程" + Thread.currentThread().getName());
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        view.dismissProgress();
                    }
                });
                // On Android R and later, or when storage permission is held, the result goes
                // through saveToGallery. Otherwise the composed file itself is queued with its
                // cover, with no gallery copy, and it is not deleted.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R || PermissionHelper.checkStoragePermission(activity)) {

                    saveToGallery(path, activity);
                } else {

                    String coverFilePath = path.replace(".mp4", ".jpg");
                    Bitmap bitmap = extractFrame(path, coverTime);
                    try {
                        BitmapSaver.save(bitmap, new File(coverFilePath), 100, true);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    FileEntity fileEntity = new FileEntity();
                    fileEntity.setType(2);
                    fileEntity.setPath(path);
                    fileEntity.setCoverImage(coverFilePath);
                    MediaUploader.getInstance().selectedFiles.add(fileEntity);
                    TaskExecutor.getInstance().execute(new Runnable() {
                        @Override
                        public void run() {
                            MediaUploader.getInstance().startUpload();
                        }
                    });
                }

            }

            @Override
            public void onSaveVideoFailed(int errorCode) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        view.dismissProgress();
                        Toast.makeText(activity, "合成失败", Toast.LENGTH_SHORT).show();
                    }
                });

            }

            @Override
            public void onSaveVideoCanceled() {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        view.dismissProgress();
                        Toast.makeText(activity, "取消", Toast.LENGTH_SHORT).show();
                    }
                });


            }

            @Override
            public void onProgressUpdate(float percentage) {
            }
        });
        // The listener and the dialog are both in place before editor.save() runs, so whichever
        // callback fires finds something to dismiss.
        view.showProgress("合成中...");
        editor.save();


    }

    @Override
    public void showFilterList() {
        view.showFilterBottomSheet(editor.getBuiltinFilterList(), filter);

    }

    @Override
    public void selectFilter(int index) {
        // index is used directly into the editor's filter list, so it must lie within that list's
        // bounds.
        PLBuiltinFilter[] filters = editor.getBuiltinFilterList();

        view.showFilterDesc(filters[index].getName());
        setFilter(filters[index].getName());
    }

    @Override
    public void stepFilter(int direction) {

        // Finds the current filter's index by a linear name match; count ends at the match, or at
        // filters.length when nothing matches.
        PLBuiltinFilter[] filters = editor.getBuiltinFilterList();
        int count = 0;
        for (PLBuiltinFilter filter1 : filters) {
            if (filter1.getName().equals(filter)) {
                break;
            }
            count++;
        }
        // 未找到当前滤镜时 count 等于 filters.length
        int curIdx = count;
        // Worked example with 5 filters. From index 4, a negative direction wraps to 0; from index
        // 0, a non-negative direction wraps to 4. When no filter matches, count is 5, so negative
        // gives 0 and non-negative gives 4, because 5 > 0 steps down to 4.
        if (direction < 0) {
            if (curIdx < filters.length - 1) {
                curIdx++;
            } else {
                curIdx = 0;
            }
        } else {
            if (curIdx > 0) {
                curIdx--;
            } else {
                curIdx = filters.length - 1;
            }
        }

        view.showFilterDesc(filters[curIdx].getName());
        setFilter(filters[curIdx].getName());

    }

    @Override
    public void seek(int time) {
        // Resumes playback, moves to the position and posts a pause 50 ms later, leaving the
        // preview stopped at or near the requested time.
        long durationMs = editor.getDurationMs();
        Logger.info("seekTo--->" + time);
        Logger.info("seekTo--->" + time);
        editor.resumePlayback();
        // A seek exactly to the duration is pulled back 10 ms; for example, a duration of 8000
        // seeks to 7990. Every other value is used unchanged.
        if (durationMs == time) {
            editor.seekTo(time - 10);
        } else {
            editor.seekTo(time);
        }

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                editor.pausePlayback();
            }
        }, 50);
    }


    @Override
    public void setCoverTime(int time) {

        // Only stores the value; the preview moves only when seek or showCover is called.
        this.coverTime = time;

    }

    @Override
    public void resume() {

        editor.resumePlayback();

    }

    /**
     * Must run before any other presenter call except onPause and onResume. The output name embeds
     * the current milliseconds, for example videoRecordDir plus camera_edit_123comp.mp4, so each
     * save gets a new file.
     */
    @Override
    public void initEditor() {

        editSetting = new PLVideoEditSetting();
        editSetting.setSourceFilepath(path);
        editSetting.setDestFilepath(AppConfig.videoRecordDir + "camera_edit_" + System.currentTimeMillis() + "comp.mp4");
        editSetting.setKeepOriginFile(false);

        editor = new PLShortVideoEditor(view.getSurface(), editSetting);
        editor.startPlayback();

        // Gesture and touch handling are enabled only once the editor exists.
        view.detectFilterGesture();
        view.dispatchTouchEvent();
    }


}
