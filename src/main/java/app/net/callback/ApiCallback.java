/*
 * Retrofit callback that routes each HTTP outcome to four abstract hooks and finishes each reply
 * with onAfter. Bodies of 200 replies and parsed error bodies of other codes both go through
 * handleRet, which branches on the entity's ret. An exception on that path is logged to
 * LogFileManager, passed to onFail with the HTTP code, and shown as a toast of that code.
 */
package app.net.callback;

import android.widget.Toast;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.qianfanyun.base.entity.BaseEntity;

import app.runtime.AppConstants;
import app.util.LogFileManager;
import app.util2.AppContext;
import app.util2.Logger;
import app.util2.codec.Base64Util;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class ApiCallback<T extends BaseEntity> implements Callback<T> {

    private static final int HTTP_SUCCESS = 200;

    /**
     * URL of the latest response, set in onResponse and read by handleRet.
     */
    private String requestUrl = "";

    public abstract void onSuc(T data) throws JSONException;

    public abstract void onFail(Call<T> call, Throwable t, int code);

    public abstract void onOtherRet(T data, int ret);

    public abstract void onAfter();


    @Override
    public void onFailure(Call<T> call, Throwable t) {
        call.request();
        String url = call.request().url().toString();
        Logger.e(AppConstants.LogConfig.httpLogName, "url-->" + url + "\n" + t.toString());
        // The code given to onFail is whatever RetrofitHelper.handleError returns for the cause,
        // message and URL.
        onFail(call, t, RetrofitHelper.INSTANCE.handleError("cause==>" + t.getCause() + "\nmessage==>" + t.getMessage(), url));
        onAfter();
    }


    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        requestUrl = call.request().url().toString();
        int httpcode = response.raw().code();
        try {
            if (httpcode == HTTP_SUCCESS) {
                T t = response.body();
                if (t != null) {
                    handleRet(t, call, response);
                } else {
                    onFail(call, new Exception("response.body() == null"), httpcode);
                    Toast.makeText(AppContext.getContext(), httpcode + "", Toast.LENGTH_SHORT).show();
                }
            } else {
                // Error bodies are parsed into T as well, so a non-200 reply whose body has ret 0
                // still reaches onSuc.
                if (response.errorBody() != null) {
                    // T comes from the runtime class's direct generic superclass, so for new
                    // SimpleHttpCallback<Foo>() {} it is Foo. An unparameterized superclass makes
                    // the cast throw, and the catch reports that through onFail.
                    Type superclass = getClass().getGenericSuperclass();
                    Type genType = ((ParameterizedType) superclass).getActualTypeArguments()[0];
                    T guide = JSON.parseObject(response.errorBody().string(), genType);
                    handleRet(guide, call, response);
                } else {
                    onFail(call, new Exception("response.errorBody() == null"), httpcode);
                    Toast.makeText(AppContext.getContext(), httpcode + "", Toast.LENGTH_SHORT).show();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogFileManager.getInstance().saveCallbackErrorLog(response.raw().request(), response.code(), response.body(), e);
            onFail(call, e, httpcode);
            Toast.makeText(AppContext.getContext(), httpcode + "", Toast.LENGTH_SHORT).show();
        }
        onAfter();
    }


    private void handleRet(@NonNull T data, Call<T> call, Response<T> response) throws JSONException {
        int ret = data.getRet();
        response.raw().request();
        if (ret == 0) {
            onSuc(data);
        } else if (ret == -200) {
            String mi = data.getMi();
            StringBuffer sb = new StringBuffer(mi);
            String s = sb.reverse().toString();
            s = new String(Base64Util.decode(s));
            StringBuffer sb2 = new StringBuffer(s);
            String decoded = sb2.reverse().toString();
            decoded = new String(Base64Util.decode(decoded));
            JSONObject json = (JSONObject) JSON.toJSON(data);
            json.put("", 0);
            json.put("data", JSON.parse(decoded));
            Type superclass = getClass().getGenericSuperclass();
            Type genType = ((ParameterizedType) superclass).getActualTypeArguments()[0];
            onSuc(json.toJavaObject(genType));
        } else {
            // Other ret values go to RetrofitHelper.handleResponse with the request URL before
            // onOtherRet.
            RetrofitHelper.INSTANCE.handleResponse(data, requestUrl);
            onOtherRet(data, ret);
        }
    }
}
