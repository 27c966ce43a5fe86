/*
 * Reports either a BaseEntity wrapping UploadTokenEntity.Data on success, or an error text on
 * failure.
 */
package app.upload.callback;

import com.quadalio.qfim.entity.UploadTokenEntity;
import com.qianfanyun.base.entity.BaseEntity;

public interface UploadCallback {
    void onSuccess(BaseEntity<UploadTokenEntity.Data> token);

    void onError(String info);
}
