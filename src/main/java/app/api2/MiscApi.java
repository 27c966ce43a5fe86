/*
 * Declares Retrofit calls for assorted services: push-token reporting, location lookup, weather,
 * upload tokens, version checks and share-word checks. Most calls send @FormUrlEncoded fields, so
 * ints go as decimal text and Retrofit leaves out any field whose value is null. Every result
 * comes wrapped in BaseEntity except fetchPoiByUrl, which returns PaiLocationPoiEntity directly
 * from a full URL. updatePushToken and reportPushToken post the same three fields to the same
 * path; only updatePushToken adds caller-supplied headers.
 */
package app.api2;

import com.belrivel.forum.entity.CheckShareWordEntity;
import com.belrivel.forum.entity.CheckVersionEntity;
import com.quadalio.qfim.entity.UploadTokenEntity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.PaiLocationPoiEntity;
import com.qianfanyun.base.entity.weather.Weather15DayEntity;
import com.qianfanyun.base.entity.weather.WeatherCityEntity;
import com.qianfanyun.base.entity.weather.WeatherDetailDataEntity;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * 其他接口
 */
public interface MiscApi {

    /**
     * 更新推送token
     *
     * @param headers     请求头
     * @param umengToken  推送token
     * @param umengUmid   umid
     * @param isAllowPush 是否允许推送
     */
    @FormUrlEncoded
    @POST("home/up-token")
    Call<BaseEntity<Void>> updatePushToken(@HeaderMap Map<String, String> headers, @Field("umeng_token") String umengToken, @Field("umid") String umengUmid, @Field("is_allow_push") int isAllowPush);

    /**
     * 上报推送token
     */
    @FormUrlEncoded
    @POST("home/up-token")
    Call<BaseEntity<Void>> reportPushToken(@Field("umeng_token") String umengToken, @Field("umid") String umengUmid, @Field("is_allow_push") int isAllowPush);

    /**
     * 根据完整url获取位置POI
     */
    @GET
    Call<PaiLocationPoiEntity> fetchPoiByUrl(@Url String url);

    /**
     * Posts the city name and area code to tool/city-more; all three weather calls take this same
     * pair of form fields.
     */
    @FormUrlEncoded
    @POST("tool/city-more")
    Call<BaseEntity<WeatherCityEntity.DataBean>> getCityWeather(@Field("name") String name, @Field("area_code") String areaCode);

    /**
     * Takes the same inputs as getCityWeather, but the result is a single WeatherDetailDataEntity.
     */
    @FormUrlEncoded
    @POST("tool/city-weather-detail")
    Call<BaseEntity<WeatherDetailDataEntity>> getWeatherDetail(@Field("name") String name, @Field("area_code") String areaCode);

    /**
     * Unlike the two calls above, the payload is a list of Weather15DayEntity.DataEntity items
     * rather than one object.
     */
    @FormUrlEncoded
    @POST("tool/city-weather-more")
    Call<BaseEntity<List<Weather15DayEntity.DataEntity>>> getWeatherForecast(@Field("name") String name, @Field("area_code") String areaCode);

    /***
     * 获取上传的token
     */
    @GET("tool/upload-token")
    Call<BaseEntity<UploadTokenEntity.Data>> getUploadToken(@Query("type") int type, @Query("mine_type") String mineType, @Query("multi") int multi);

    /**
     * 检测版本是否有更新
     */
    @POST("site/update-remote")
    @FormUrlEncoded
    Call<BaseEntity<CheckVersionEntity.VersionInfoEntity>> checkVersion(@Field("version_code_out") String versionCode, @Field("cpu_type") int cpuType);

    /**
     * 检测分享口令
     */
    @FormUrlEncoded
    @POST("site/check-share-word")
    Call<BaseEntity<CheckShareWordEntity.DataBean>> checkShareWord(@Field("word") String word);

}
