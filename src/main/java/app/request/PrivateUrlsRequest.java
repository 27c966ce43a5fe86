/*
 * Builds the parameter map for a download-token request and sends it asynchronously through
 * DownloadTokenApi, reporting the result to the given callback.
 */
package app.request;

import com.quadalio.qfim.entity.PrivateUrlsEntity;
import com.quadalio.qfim.entity.QiNiuMediaInfoEntity;
import com.qianfanyun.base.entity.BaseEntity;

import app.api2.DownloadTokenApi;
import app.net.callback.ApiCallback;
import app.network.ApiClient;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PrivateUrlsRequest {

    public void requestPrivateUrls(
            int type
            , int isVideo
            , List<QiNiuMediaInfoEntity> mediaKeys
            , ApiCallback<BaseEntity<PrivateUrlsEntity>> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("type", type);
        params.put("is_video", isVideo);
        // The list object itself goes into the body map under keys, and the client's converter
        // serializes it. enqueue returns at once, and the callback fires later with the response
        // or the failure.
        params.put("keys", mediaKeys);
        ApiClient.getInstance()
                .create(DownloadTokenApi.class)
                .getDownloadToken(params)
                .enqueue(callback);
    }
}
