/*
 * Retrofit call that joins a tribe activity by id through a GET and returns a string payload.
 */
package app.api;

import com.qianfanyun.base.entity.BaseEntity;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface TribeActivityApi {
    @GET("tribe/activity-join")
    Call<BaseEntity<String>> joinActivity(@Query("activity_id") String activityId);
}
