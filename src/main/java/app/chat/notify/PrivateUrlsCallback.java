/*
 * Finishes a private-space upload: it takes the result of the private-URL request started by
 * UploadResultConsumer and reports it to the web page and to the native callback. Each outcome
 * posts a JsUploadEvent on the application bus with the consumer's callback name and webview tag.
 * On success the event has status 1 and the URL list as JSON; otherwise it has status 0 and a
 * fixed error message. After the event, the consumer's UploadCallback is called when one was
 * given.
 */
package app.chat.notify;

import com.alibaba.fastjson.JSON;
import com.belrivel.forum.MyApplication;
import com.quadalio.qfim.entity.PrivateUrlsEntity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.event.webview.JsUploadEvent;

import app.net.callback.ApiCallback;

import retrofit2.Call;

public class PrivateUrlsCallback extends ApiCallback<BaseEntity<PrivateUrlsEntity>> {
    /**
     * Supplies callbackName, webviewTag and callback for every event this class posts.
     */
    private final UploadResultConsumer consumer;

    public PrivateUrlsCallback(UploadResultConsumer consumer) {
        this.consumer = consumer;
    }

    @Override
    public void onAfter() {

    }

    @Override
    public void onFail(Call<BaseEntity<PrivateUrlsEntity>> call, Throwable t, int error) {
        // A network failure and a non-success ret code are reported exactly like a missing
        // payload.
        MyApplication.getBus().post(new JsUploadEvent(consumer.callbackName, consumer.webviewTag, "请求私人空间获取Urls报错", 0));
        if (consumer.callback != null) {
            consumer.callback.onError("请求私人空间获取Urls报错");
        }
    }

    @Override
    public void onOtherRet(BaseEntity<PrivateUrlsEntity> t, int ret) {
        MyApplication.getBus().post(new JsUploadEvent(consumer.callbackName, consumer.webviewTag, "请求私人空间获取Urls报错", 0));
        if (consumer.callback != null) {
            consumer.callback.onError("请求私人空间获取Urls报错");
        }
    }

    @Override
    public void onSuc(BaseEntity<PrivateUrlsEntity> response) {
        // Success needs both data and its URL list; an empty list still counts as success and
        // serializes to "[]".
        if (response.getData() != null && response.getData().getUrls() != null) {
            MyApplication.getBus().post(new JsUploadEvent(consumer.callbackName, consumer.webviewTag, JSON.toJSONString(response.getData().getUrls()), 1));
            if (consumer.callback != null) {
                consumer.callback.onSuccess();
            }
        } else {
            MyApplication.getBus().post(new JsUploadEvent(consumer.callbackName, consumer.webviewTag, "请求私人空间获取Urls报错", 0));
            if (consumer.callback != null) {
                consumer.callback.onError("请求私人空间获取Urls报错");
            }
        }
    }
}
