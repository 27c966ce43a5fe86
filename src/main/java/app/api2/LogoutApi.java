package app.api2;

import com.qianfanyun.base.entity.BaseEntity;

import retrofit2.Call;
import retrofit2.http.POST;

/**
 * description : 注销账号
 */
public interface LogoutApi {
    //注销帐号
    @POST("user/account-del")
    Call<BaseEntity<String>> logout();
}
