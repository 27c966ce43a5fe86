/*
 * Declares two Retrofit endpoints: init/index as an RxJava Flowable, matching
 * HomeApi.getInitIndex, and init/login as a Call.
 */
package app.api;

import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.InitIndexEntity;
import com.qianfanyun.base.entity.user.FindPwdEntity;

import retrofit2.Call;
import retrofit2.http.GET;

public interface LoginApi {

    @GET("init/index")
    io.reactivex.Flowable<BaseEntity<InitIndexEntity>> getInitIndex();


    @GET("init/login")
    Call<BaseEntity<FindPwdEntity>> getLoginInfo();

}
