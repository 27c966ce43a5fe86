/*
 * Retrofit interface with one GET to follow/recommend-users that sends page, limit and scene as
 * query parameters and returns a BaseEntity-wrapped result.
 */
package app.api2

import com.qianfanyun.base.entity.BaseEntity
import com.qianfanyun.base.entity.follow.FollowRecommendEntity
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface FollowApi {

    @GET("follow/recommend-users")
    fun getRecommendUsers(
        @Query("page") page: Int,
        @Query("limit") limit: Int,
        @Query("scene") scene: Int
    ): Call<BaseEntity<FollowRecommendEntity>>
}
