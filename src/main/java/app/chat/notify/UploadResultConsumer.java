/*
 * Collects the results of one upload batch from QiniuUploader and reports the batch once every
 * path has a result. For a private space it passes the list to PrivateUrlsRequest, and
 * PrivateUrlsCallback reads this object's public fields to post the outcome. For any other space
 * it builds public URLs from the token host and posts them to the web page itself.
 */
package app.chat.notify;

import com.alibaba.fastjson.JSON;
import com.belrivel.forum.MyApplication;
import com.quadalio.qfim.entity.QiNiuMediaInfoEntity;
import com.quadalio.qfim.qiniu.uploadtoken.SpaceType;
import com.qianfanyun.base.entity.event.webview.JsUploadEvent;
import com.qianfanyun.base.entity.js.JsUploadOptions;

import app.request.PrivateUrlsRequest;
import app.upload.token.QiNiuToken;
import app.util2.Logger;

import io.reactivex.functions.Consumer;

import java.util.List;

public final class UploadResultConsumer implements Consumer<QiNiuMediaInfoEntity> {
    /**
     * Shared list created by compressAndUpload and extended here as items arrive.
     */
    public final List results;
    public final List paths;
    public final int spaceType;
    public final JsUploadOptions options;
    public final String callbackName;
    public final String webviewTag;
    public final QiniuUploader.UploadCallback callback;
    public final QiNiuToken token;

    public UploadResultConsumer(List results, List paths, int spaceType, JsUploadOptions options, String callbackName, String webviewTag, QiniuUploader.UploadCallback callback, QiNiuToken parameter) {
        this.results = results;
        this.paths = paths;
        this.spaceType = spaceType;
        this.options = options;
        this.callbackName = callbackName;
        this.webviewTag = webviewTag;
        this.callback = callback;
        this.token = parameter;
    }

    @Override
    public void accept(QiNiuMediaInfoEntity qiNiuMediaInfoEntity) throws Exception {
        if (qiNiuMediaInfoEntity != null) {
            // Null items are skipped, but the size check still runs.
            results.add(qiNiuMediaInfoEntity);
        }
        // Completion is decided by count: with three paths, the batch finishes on the third
        // accepted item.
        if (results.size() == paths.size()) {
            if (spaceType == SpaceType.PRIVATE.getValue()) {
                new PrivateUrlsRequest().requestPrivateUrls(spaceType, options.getUploadType(), results, new PrivateUrlsCallback(this));
            } else {
                //返回值及url拼接
                if (results != null && results.isEmpty() == false) {
                    // Each URL is host + "/" + key, so host "H" and key "k.mp4" give "H/k.mp4".
                    // For uploadType 1 the thumbnail is that URL plus the Qiniu video-frame query,
                    // which takes a JPEG frame at offset 0.1.
                    for (int i = 0; i < results.size(); i++) {
                        ((QiNiuMediaInfoEntity) results.get(i)).setUrl(token.getHostValue() + "/" + ((QiNiuMediaInfoEntity) results.get(i)).getKey());
                        if (options.getUploadType() == 1) {
                            ((QiNiuMediaInfoEntity) results.get(i)).setThumbnailUrl(((QiNiuMediaInfoEntity) results.get(i)).getUrl() + "?vframe/jpg/offset/0.1");
                        }
                    }
                }
                Logger.e("JsonTOString", "" + JSON.toJSONString(results));
                // Status 1 marks success; the payload is the whole list as JSON, sent after the
                // URLs are filled in.
                MyApplication.getBus().post(new JsUploadEvent(callbackName, webviewTag, JSON.toJSONString(results), 1));
                if (callback != null) {
                    callback.onSuccess();
                }
            }
        }
    }
}
