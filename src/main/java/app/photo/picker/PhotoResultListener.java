/*
 * Callback interface that receives a list of photo file entities.
 */
package app.photo.picker;

import com.qianfanyun.base.entity.photo.FileEntity;

import java.util.List;

public interface PhotoResultListener {
    void onResult(List<FileEntity> photoList);
}
