/*
 * Issues a GET to a full URL supplied by the caller and parses the reply directly into
 * QiNiuImageInfo, without a BaseEntity wrapper.
 */
package app.api2;

import com.belrivel.forum.entity.QiNiuImageInfo;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;

public interface QiNiuImageApi {
    //    获取七牛图片的高宽
    @GET
    Call<QiNiuImageInfo> fetchImage(
            @Url String url
    );
}
