package app.api2;

import com.belrivel.forum.entity.WaiMaiAuthorizationEntity;
import com.belrivel.forum.entity.WaiMaiLinkEntity;
import com.qianfanyun.base.entity.BaseEntity;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 淘宝客
 */
public interface TbkApi {

    /**
     * 淘宝客导购转链
     */
    @FormUrlEncoded
    @POST("tbk/tbk-link")
    Call<BaseEntity<WaiMaiLinkEntity>> getTbkLink(@Field("platform") int type);

    /**
     * 检测用户授权
     */
    @FormUrlEncoded
    @POST("tbk/check-auth")
    Call<BaseEntity<WaiMaiAuthorizationEntity>> checkTbkAuth(@Field("platform") int type);
}
