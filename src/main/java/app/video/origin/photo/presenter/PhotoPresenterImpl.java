/*
 * Handles a captured photo: it shows the photo on construction and, on acceptance, tries to copy
 * it into the gallery. The resulting path is then queued for cropping or upload, and the photo and
 * camera screens are closed. A successful gallery copy deletes the original. A failed copy, or a
 * missing permission below Android R, queues the original path instead. discardPhoto only deletes
 * the file.
 */
package app.video.origin.photo.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import app.util.ImageSaver;
import app.util.PermissionHelper;
import app.util2.AppContext;
import app.video.origin.photo.contract.PhotoContract;
import com.belrivel.forum.activity.photo.NewCropImageActivity;
import com.belrivel.forum.activity.photo.refactor.NewCameraActivity;
import com.belrivel.forum.activity.photo.refactor.NewPhotoActivity;
import com.qianfanyun.base.entity.photo.FileEntity;

import app.photo.picker.MediaUploader;
import app.util2.io.StreamUtil;

public class PhotoPresenterImpl implements PhotoContract.Presenter {

    private Context context;
    private PhotoContract.View2 view;
    private String path;


    public PhotoPresenterImpl(Context context, PhotoContract.View2 view, String path) {

        this.context = context;
        this.view = view;
        this.path = path;
        // The view is filled from the constructor, so it must be able to show a photo before the
        // presenter is stored anywhere.
        view.showPhoto(path);

    }

    private void selectPhoto(Activity activity, String imagePath) {


        // Closes both the photo and camera screens before the entry is queued.
        AppContext.finishActivity(NewPhotoActivity.class);
        AppContext.finishActivity(NewCameraActivity.class);

        FileEntity entity = new FileEntity();
        entity.setPath(imagePath);
        entity.setType(0);
        MediaUploader.getInstance().selectedFiles.add(entity);

        // Cropping opens only when the uploader's cropped flag is set and this entry is the sole
        // selected file, for example a first photo with cropping on. Otherwise the upload starts
        // at once on the calling thread.
        if (MediaUploader.getInstance().cropped && MediaUploader.getInstance().selectedFiles.size() == 1) {
            activity.startActivity(new Intent(context, NewCropImageActivity.class));
        } else {
            MediaUploader.getInstance().startUpload();
        }
    }

    private void processImage(Activity activity) {
        ImageSaver.copyToGallery(context, path, new ImageSaver.ResultCallback() {
            @Override
            public void onSuccess(String imagePath) {
                selectPhoto(activity, imagePath);
                // The source file is deleted only after the gallery copy has been queued; onError
                // queues the source itself and so keeps it.
                StreamUtil.deleteFile(path);

            }

            @Override
            public void onError(String error) {
                selectPhoto(activity, path);
            }
        });
    }

    @Override
    public void openPhoto(Activity activity) {
        // From Android R the gallery copy is tried without a permission check. Below R it needs
        // storage permission; otherwise the original path is queued directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            processImage(activity);
        } else {
            if (PermissionHelper.checkStoragePermission(activity)) {
                processImage(activity);
            } else {
                selectPhoto(activity, path);
            }
        }

    }

    @Override
    public void discardPhoto() {
        // Only deletes the photo file; nothing is added to or removed from the upload queue.
        StreamUtil.deleteFile(path);
    }

    @Override
    public void onDestroy() {

    }


}
