/*
 * Base Reactive Streams subscriber for network calls: it hands each item to onSuccess and sorts
 * failures into business-result or HTTP cases. Business errors, from a RetException or from an
 * HTTP error body parsed as BaseEntity, go through RetrofitHelper.handleResponse and then
 * onOtherRet. All other failures go to onFail with a code and show a toast. onAfter runs at the
 * end of both onError and onComplete, so subclasses put their cleanup there.
 */
package app.rx;

import android.widget.Toast;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.retrofit.rx.RetException;

import app.net.callback.RetrofitHelper;
import app.util.LogFileManager;
import app.util2.AppContext;
import app.util2.Logger;

import retrofit2.HttpException;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

import retrofit2.Response;

public abstract class BaseObserver<T> implements Subscriber<T> {
    public static final int NO_NETWORK = -1000;//没有网
    public static final int OTHER_HTTP_CODE = -100;//其他错误


    public static final int ERROR_MSG_MAX_LENGTH = 20;
    /**
     * 服务器返回的状态
     */
    public static final int STATUS_SUCCESS = 200;
    public String currentTimeStemp;
    public static final String STATUS_SERVER_MAINTAIN = "5050";


    public BaseObserver() {
    }


    @Override
    public void onSubscribe(Subscription s) {
        // Requests unbounded demand, so the upstream can emit without further request calls.
        s.request(Long.MAX_VALUE);
    }

    /**
     * 交给 onSuccess 处理，出错时转给 onError
     **/
    @Override
    public void onNext(T entity) {
        // A throwing onSuccess is treated like a stream error, so onError handles it and then
        // calls onAfter.
        try {
            onSuccess(entity);
        } catch (Exception e) {
            e.printStackTrace();
            onError(e);
        }
    }

    public abstract void onOtherRet(BaseEntity entity, int ret);

    public abstract void onSuccess(T entity);

    public abstract void onFail(Throwable t, int code);

    public abstract void onAfter();


    @Override
    public void onError(Throwable t) {
        Logger.log("tracer-->onError");
        try {
            LogFileManager.getInstance().writeLog("onError==message==" + t.getMessage() + "\ncause==" + t.getCause());
            if (t instanceof RetException) {
                RetException ex = (RetException) t;
                // A RetException carries its BaseEntity, but no request URL is known for it here.
                handleRet(ex.getBaseEntity(), "");
            } else if (t instanceof HttpException) {
                HttpException exception = (HttpException) t;
                Response response = exception.response();
                if (response != null) {
                    int code = response.raw().code();
                    if (response.errorBody() != null) {
                        // string() reads the whole body and consumes it, so it is read only once
                        // here.
                        String responseString = response.errorBody().string();
                        // If the body is not valid JSON, or it parses to null, the exception falls
                        // to the outer catch and onFail receives OTHER_HTTP_CODE.
                        BaseEntity entity = JSON.parseObject(responseString, BaseEntity.class);
                        handleRet(entity, response.raw().request().url().toString());
                    } else {
                        // With no error body, the raw status code, for example 502, is passed to
                        // onFail and shown in the toast.
                        onFail(t, code);
                        Toast.makeText(AppContext.getContext(), "" + code, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    onFail(t, OTHER_HTTP_CODE);
                    Toast.makeText(AppContext.getContext(), "", Toast.LENGTH_SHORT).show();
                }
            } else {
                onFail(t, OTHER_HTTP_CODE);
                Toast.makeText(AppContext.getContext(), "", Toast.LENGTH_SHORT).show();
            }
            Logger.error("" + t.getMessage());
        } catch (Exception e1) {
            // Any failure while sorting the error, including reading or parsing the body, ends up
            // here with OTHER_HTTP_CODE.
            onFail(t, OTHER_HTTP_CODE);
            Toast.makeText(AppContext.getContext(), "" + e1.getMessage(), Toast.LENGTH_SHORT).show();
            e1.printStackTrace();
        }
        // Placed outside the try so that it runs whichever branch was taken.
        onAfter();
    }

    @Override
    public void onComplete() {
        onAfter();
        Logger.log("tracer-->onComplete");
    }

    private void handleRet(@NonNull BaseEntity entity, String url) {
        int ret = entity.getRet();
        //业务处理
        RetrofitHelper.handleResponse(entity, url);
        onOtherRet(entity, ret);
    }
}
