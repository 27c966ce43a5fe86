/*
 * Requests download tokens for media, and makes raw POSTs to arbitrary URLs that return RxJava
 * Flowables of the unparsed Response<String>.
 */
package app.api2;

import com.quadalio.qfim.entity.PrivateUrlsEntity;
import com.qianfanyun.base.entity.BaseEntity;

import java.util.Map;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Url;
import retrofit2.Call;

public interface DownloadTokenApi {
    @POST("tool/download-token")
    Call<BaseEntity<PrivateUrlsEntity>> getDownloadToken(@Body Map<String, Object> map);

    @POST
    io.reactivex.Flowable<Response<String>> postRawUrl(@Url String url, @HeaderMap Map<String, Object> map);

    @POST
    io.reactivex.Flowable<Response<String>> postRawUrlWithBody(@Url String url, @HeaderMap Map<String, Object> headMap, @Body Map<String, Object> map);

}
