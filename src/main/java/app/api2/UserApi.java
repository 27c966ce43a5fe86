package app.api2;

import com.belrivel.forum.entity.login.SelectCountryEntity;
import com.belrivel.forum.entity.login.VerifyMyPhoneTypeEntity;
import com.belrivel.forum.entity.login.v5_0.BindInfoEntity;
import com.belrivel.forum.entity.login.v5_0.ImgVerifyCodeEntity;
import com.belrivel.forum.entity.login.v5_0.NewUserInfoEntity;
import com.belrivel.forum.entity.login.v5_0.UmengTokenDecodeEntity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.user.FindPwdEntity;
import com.wangjing.dbhelper.model.UserDataEntity;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * description : 登录
 */
public interface UserApi {
    //获取登录初始化数据
    @GET("init/login")
    Call<BaseEntity<FindPwdEntity>> getLoginInit();

    //第三方账号获取token
    @POST("user/umeng-token-decode")
    Call<BaseEntity<UmengTokenDecodeEntity>> umengTokenDecode(@Body Map<String, Object> map);

    //第三方账号登录或者注册 之接口
    @POST("user/third-login")
    Call<BaseEntity<UserDataEntity>> thirdLogin(@Body Map<String, Object> map);

    //第三方账号登录或者注册
    @POST("user/umeng-login")
    Call<BaseEntity<UserDataEntity>> umengLogin(@Body Map<String, Object> map);

    //账号注册
    @POST("user/register")
    Call<BaseEntity<UserDataEntity>> register(@Body Map<String, Object> map);

    //获取图片验证码
    @POST("user/image-verify-code")
    Call<BaseEntity<ImgVerifyCodeEntity>> imageVerifyCode(@Body Map<String, Object> map);

    //发送验证码
    @POST("user/send-verify-code")
    Call<BaseEntity<String>> sendVerifyCode(@Body Map<String, Object> map);

    //校验验证码
    @POST("user/check-verify-code")
    Call<BaseEntity<String>> checkVerifyCode(@Body Map<String, Object> map);

    //忘记密码
    @POST("user/find-pwd")
    Call<BaseEntity<String>> findPassword(@Body Map<String, Object> map);

    //验证码登陆
    @POST("user/verifycode-login")
    Call<BaseEntity<UserDataEntity>> verifyCodeLogin(@Body Map<String, Object> map);

    //普通登录
    @POST("user/login")
    Call<BaseEntity<UserDataEntity>> login(@Body Map<String, Object> map);

    //获取选择国家信息列表
    @GET("user/national-mobile")
    Call<BaseEntity<List<SelectCountryEntity.CountryDataEntity>>> getNationalMobile();

    //更新用户信息
    @POST("user/update")
    Call<BaseEntity<NewUserInfoEntity>> updateUser(@Body Map<String, Object> map);

    //更换手机号前-验证手机号
    @GET("user/verify-my-phone-type")
    Call<BaseEntity<VerifyMyPhoneTypeEntity.VerifyMyPhoneTypeData>> getVerifyPhoneType(@Query("umeng") int isUmeng);

    //更换手机号前-验证手机号 默认参数
    @GET("user/verify-my-phone-type")
    Call<BaseEntity<VerifyMyPhoneTypeEntity.VerifyMyPhoneTypeData>> getVerifyPhoneTypeDefault();

    //第三方绑定符合条件的用户
    @POST("user/find-user-by-umeng")
    Call<BaseEntity<String>> findUserByUmeng(@Body Map<String, Object> map);

    //第三方绑定
    @POST("user/bind-platform-account")
    Call<BaseEntity<String>> bindPlatformAccount(@Body Map<String, Object> map);

    //第三方账号更改登陆需要的第三方账号和登陆账户已有第三方账号建立绑定关系需要的前端用户信息
    @POST("user/change-platform-pre")
    Call<BaseEntity<BindInfoEntity>> changePlatformPre(@Body Map<String, Object> map);

    //第三方账号更改手机
    @POST("user/change-mobile")
    Call<BaseEntity<String>> changeMobile(@Body Map<String, Object> map);

    //判断第三方账号是否已和其它用户绑定并执行解绑
    @POST("user/change-platform-unbind-user")
    Call<BaseEntity<String>> changePlatformUnbindUser(@Body Map<String, Object> map);

}
