/*
 * Stores camera preferences in CacheManager under fixed keys, so filter, facing, beauty and hint
 * choices outlast the presenter. The maximum duration override lives only in this object.
 * getAlbumCover queries the media store through MediaFinder and returns a small image for
 * whichever of the newest image or video was taken later.
 */
package app.main.core.feature.camera.record.model.impl;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;

import com.qiniu.pili.droid.shortvideo.PLCameraSetting;
import com.wangjing.utilslibrary.video.VideoUtils;

import app.util.PermissionHelper;
import app.setting.base.AppSettings;
import app.main.core.feature.camera.record.model.CameraSettings;
import app.util2.AppContext;
import app.util2.ScreenUtils2;
import app.util2.StringUtils2;
import app.util2.cache.CacheManager;
import app.net.url.media.BitmapSaver;
import app.utils.lib.media.MediaFinder;

public class CameraSettingsImpl implements CameraSettings {

    /**
     * 滤镜保存
     *
     * @param s
     */
    @Override
    public void setFilter(String s) {
        CacheManager.getInstance().putString("camera_filter", s);
    }

    @Override
    public boolean shouldShowHint() {
        // Defaults to true, so the hint appears until disableHint stores false.
        return CacheManager.getInstance().getBoolean("show_camera_hint", true);


    }

    /**
     * camera参数获取
     *
     * @return
     */
    @Override
    public PLCameraSetting.CAMERA_FACING_ID getCameraFacing() {
        // Facing is stored as 0 for front and 1 for back; the default 1, and any value other than
        // 0, reads as back.
        int camera = CacheManager.getInstance().getInt("camera_facing", 1);
        return camera == 0 ? PLCameraSetting.CAMERA_FACING_ID.CAMERA_FACING_FRONT : PLCameraSetting.CAMERA_FACING_ID.CAMERA_FACING_BACK;

    }

    @Override
    public void setCameraFacing(PLCameraSetting.CAMERA_FACING_ID caid) {
        // Uses the same 0/1 mapping that getCameraFacing reads back.
        int id = caid == PLCameraSetting.CAMERA_FACING_ID.CAMERA_FACING_FRONT ? 0 : 1;
        CacheManager.getInstance().putInt("camera_facing", id);
    }

    /**
     * Stays zero until setMaxDuration is called, and getMaxDuration treats zero or a negative
     * value as unset.
     */
    private int maxDuration;

    @Override
    public void setMaxDuration(int duration) {
        maxDuration = duration;
    }

    @Override
    public boolean isBeautyEnabled() {
        // Beauty is on when nothing has been saved yet.
        return CacheManager.getInstance().getBoolean("camera_open_beauty", true);
    }

    @Override
    public void setBeautyEnabled(boolean enable) {
        CacheManager.getInstance().putBoolean("camera_open_beauty", enable);
    }

    @Override
    public String getFilter() {
        // The default "0_none" is the name that selectFilter turns into no filter.
        return CacheManager.getInstance().getString("camera_filter", "0_none");
    }

    @Override
    public Bitmap getAlbumCover(Context context) {
        // 取媒体库最新照片或视频作为封面

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            // Below Android 11 (R), a missing storage permission yields no cover; from R onward no
            // permission is checked here.
            if (!PermissionHelper.hasStoragePermission(AppContext.getContext())) {
                return null;
            }
        }

        MediaFinder.ImageItem latestImage = MediaFinder.findLatestImage(context);
        MediaFinder.VideoItem latestVideo = MediaFinder.findLatestVideo(context);
        // Returns null only when both the image and the video URI are empty.
        if (StringUtils2.isEmpty(latestImage.getUri()) && StringUtils2.isEmpty(latestVideo.getUri()))
            return null;

        // The later capture wins and ties go to the video; an image is loaded scaled to a 30 dp
        // square.
        if (latestImage.getDateTaken() > latestVideo.getDateTaken()) {
            int i = ScreenUtils2.dp2px(context, 30.0f);
            return BitmapSaver.loadScaled(context, latestImage.getUri(), i, i);
        } else {
            return VideoUtils.getVideoThumbnail(context.getContentResolver(), latestVideo.getId());
        }
    }

    @Override
    public int getMaxDuration() {
        // Without an override, the app setting is read as seconds, for example 15 becomes 15000
        // ms. A setting of 0 or less becomes 10000 ms.
        if (maxDuration > 0) return maxDuration;
        int videoTime = AppSettings.getInstance().getVideoTimeMax();
        videoTime = videoTime * 1000;
        videoTime = videoTime <= 0 ? 10 * 1000 : videoTime;
        return videoTime;
    }

    @Override
    public void disableHint() {
        // Storing false makes shouldShowHint return false from then on.
        CacheManager.getInstance().putBoolean("show_camera_hint", false);
    }

}
