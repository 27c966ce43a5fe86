package app.forum.core.api;

import com.belrivel.forum.entity.login.v5_0.NewUserInfoEntity;
import com.qianfanyun.base.entity.BaseEntity;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The registration flow's profile update: the same user/update endpoint as app.api.UserApi's
 * updateUser, read as the signed-up user's new info.
 */
public interface UserApi {

    /** Body: user_id, avatar, isDefaultAvatar. */
    @POST("user/update")
    Call<BaseEntity<NewUserInfoEntity>> updateAvatar(@Body Map<String, Object> params);
}
