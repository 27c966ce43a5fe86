/*
 * Offers the same preview, filter and cover editing as the gallery presenter. Here the composed
 * video is copied into MediaStore and handed back to the calling activity instead of being queued
 * for upload. After a successful save the cover path and the MediaStore file path are put as
 * "cover_path" and "video_path" extras on the activity's intent, then the activity finishes with
 * RESULT_OK. initEditor must run before the other calls, and the filter and coverTime fields carry
 * user choices into the save callback.
 */
package app.video.edit.presenter;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.widget.Toast;

import app.net.url.media.BitmapSaver;
import app.runtime.AppConfig;
import app.util2.Logger;
import app.video.edit.contract.EditContract;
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

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class IntentEditPresenter implements EditContract.Presenter {

    private Context context;
    private EditContract.View2 view;
    private String path;

    private PLShortVideoEditor editor;
    private PLVideoEditSetting editSetting;

    /**
     * "0_none" means no filter and is the starting value that stepFilter searches for.
     */
    private String filter = "0_none";

    /**
     * Cover position in milliseconds, used both to seek the preview and to pick the frame saved as
     * the cover.
     */
    private int coverTime = 0;

    private Handler handler = new Handler();

    public IntentEditPresenter(Context context, EditContract.View2 view, String path) {

        this.context = context;
        this.view = view;
        this.path = path;
    }

    /**
     * Reads one frame at timeMs at the video's native size and returns it as a Bitmap; the false
     * flag is forwarded unchanged.
     */
    private Bitmap extractFrame(String filePath, long timeMs) {
        PLMediaFile plMediaFile = new PLMediaFile(filePath);
        PLVideoFrame plVideoFrame = plMediaFile.getVideoFrameByTime(timeMs, false,
                plMediaFile.getVideoWidth(), plMediaFile.getVideoHeight());
        return plVideoFrame.toBitmap();
    }


    @Override
    public void onResume() {

        // Null check covers lifecycle calls that arrive before initEditor.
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
        // The duration bounds the cover sheet's range, and the preview then seeks to the stored
        // cover time.
        long duration = editor.getDurationMs();
        view.showCoverBottomSheet(path, duration, coverTime);
        seek(coverTime);
    }

    @Override
    public void saveFilterTag() {

    }

    @Override
    public void setFilter(String filter) {
        // Maps the "0_none" sentinel to null so the editor drops its filter.
        if ("0_none".equals(filter)) {
            editor.setBuiltinFilter(null);
        } else {
            editor.setBuiltinFilter(filter);
        }
        this.filter = filter;
    }


    @Override
    public void save(Activity activity) {

        editor.setVideoSaveListener(new PLVideoSaveListener() {
            @Override
            public void onSaveVideoSuccess(String path) {

                // Every successful save goes through MediaStore here; unlike the gallery presenter
                // there is no permission or SDK branch around it.
                ContentValues values = new ContentValues();
                // 设置保存的文件名
                String fileName = new File(path).getName();
                values.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);

                // 保存修改日期，单位 毫秒
                values.put(MediaStore.MediaColumns.DATE_MODIFIED, System.currentTimeMillis());


                // From Q the provider places the file under RELATIVE_PATH. Before Q the absolute
                // DATA path is set, and the directory and an empty target file are created first.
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

                // A null uri ends in showSaveError, and the activity stays open.
                Uri uri = context.getContentResolver().insert(
                        MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);

                if (uri != null) {
                    // 打开文件输入/输出流，后面用于读/写文件内容。
                    try {
                        FileInputStream fis = new FileInputStream(new File(path));


                        // The uri is opened as a file descriptor in "w" mode and wrapped in a
                        // FileOutputStream for the copy.
                        ParcelFileDescriptor iFileDescriptor = context.getContentResolver().openFileDescriptor(uri, "w");
                        FileOutputStream fos = new FileOutputStream(iFileDescriptor.getFileDescriptor());
                        boolean result = StreamUtil.copy(fos, fis);

                        if (!result) {
                            showSaveError(activity, "文件创建失败");
                        } else {
                            // Only the pre-Q absolute path is handed to the media scanner.
                            if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.Q) {
                                MediaScanner.scanFile(context, AppPaths.publicVideoDir + fileName);
                            }

                            // The cover is written next to the composed file with ".mp4" replaced
                            // by ".jpg". A failed write is only logged, and the path is returned
                            // either way.
                            String coverFilePath = path.replace(".mp4", ".jpg");
                            Bitmap bitmap = extractFrame(path, coverTime);
                            try {
                                BitmapSaver.save(bitmap, new File(coverFilePath), 100, true);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // The results travel as extras on the activity's own intent. The
                            // composed file at path is kept here, so the returned cover path stays
                            // valid.
                            Intent intent = activity.getIntent();
                            intent.putExtra("cover_path", coverFilePath);
                            intent.putExtra("video_path", FileUriUtil.getPathFromUri(context, uri));
                            activity.setResult(Activity.RESULT_OK, intent);
                            activity.finish();

                            view.dismissProgress();
                        }


                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                        showSaveError(activity, "文件创建失败");
                    }
                } else {
                    showSaveError(activity, "文件uri创建失败");
                }

            }

            @Override
            public void onSaveVideoFailed(int errorCode) {
                view.dismissProgress();
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(activity, "合成失败", Toast.LENGTH_SHORT).show();
                    }
                });

            }

            @Override
            public void onSaveVideoCanceled() {
                view.dismissProgress();
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(activity, "取消", Toast.LENGTH_SHORT).show();
                    }
                });


            }

            @Override
            public void onProgressUpdate(float percentage) {
            }
        });
        view.showProgress("合成中...");
        editor.save();


    }

    /**
     * Dismisses the progress dialog and shows msg on the UI thread; every failure branch of the
     * success callback goes through it.
     */
    private void showSaveError(final Activity activity, final String msg) {
        view.dismissProgress();
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void showFilterList() {
        view.showFilterBottomSheet(editor.getBuiltinFilterList(), filter);

    }

    @Override
    public void selectFilter(int index) {
        // index must fall inside the editor's filter list; that filter's name is shown as a hint
        // and then applied.
        PLBuiltinFilter[] filters = editor.getBuiltinFilterList();

        view.showFilterDesc(filters[index].getName());
        setFilter(filters[index].getName());
    }

    @Override
    public void stepFilter(int direction) {

        // Linear name search; when no filter matches, count equals filters.length.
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
        // Negative steps forward and wraps to 0 after the last filter; any other value steps back
        // and wraps to the last. For example, with 3 filters and no match, count is 3: negative
        // gives 0, and otherwise 2.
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
        // Resumes, seeks and posts a pause 50 ms later, so the preview ends stopped at the target.
        long durationMs = editor.getDurationMs();
        Logger.info("seekTo--->" + time);
        Logger.info("seekTo--->" + time);
        editor.resumePlayback();
        // An exact end-of-clip time is moved 10 ms earlier; for example, 5000 in a 5000 ms clip
        // seeks to 4990.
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

        // Stores the value only; nothing is re-rendered until seek or showCover.
        this.coverTime = time;

    }

    @Override
    public void resume() {

        editor.resumePlayback();

    }

    @Override
    public void initEditor() {

        // The destination name carries the current milliseconds, so repeated saves write distinct
        // files under AppConfig.videoRecordDir.
        editSetting = new PLVideoEditSetting();
        editSetting.setSourceFilepath(path);
        editSetting.setDestFilepath(AppConfig.videoRecordDir + "camera_edit_" + System.currentTimeMillis() + "comp.mp4");
        editSetting.setKeepOriginFile(false);

        editor = new PLShortVideoEditor(view.getSurface(), editSetting);
        editor.startPlayback();

        // Gesture and touch handling start only after the editor has been created.
        view.detectFilterGesture();
        view.dispatchTouchEvent();
    }


}
