/*
 * Declares the camera preferences the presenter reads and writes: filter name, facing, beauty
 * toggle, one-time hint flag, maximum record duration and an album cover bitmap.
 */
package app.main.core.feature.camera.record.model;

import android.content.Context;
import android.graphics.Bitmap;

import com.qiniu.pili.droid.shortvideo.PLCameraSetting;

public interface CameraSettings {

    void setFilter(String filter);

    boolean shouldShowHint();

    PLCameraSetting.CAMERA_FACING_ID getCameraFacing();

    void setCameraFacing(PLCameraSetting.CAMERA_FACING_ID caid);

    void setMaxDuration(int duration);

    boolean isBeautyEnabled();

    void setBeautyEnabled(boolean enable);

    String getFilter();

    Bitmap getAlbumCover(Context context);

    int getMaxDuration();

    void disableHint();

}
