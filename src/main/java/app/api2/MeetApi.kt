/*
 * Retrofit interface for meets. It has a paged GET to meet/my-meet that returns a list of
 * MyMeetEntity.MyMeetList filtered by type. It also has a form-encoded POST to meet/drop-like that
 * sends a uid and returns a BaseEntity<Void>, which carries no usable data.
 */
package app.api2

import com.belrivel.forum.entity.my.MyMeetEntity
import com.qianfanyun.base.entity.BaseEntity
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface MeetApi {

    @GET("meet/my-meet")
    fun getMyMeets(
        @Query("type") type: Int,
        @Query("page") page: Int
    ): Call<BaseEntity<List<MyMeetEntity.MyMeetList>>>

    @FormUrlEncoded
    @POST("meet/drop-like")
    fun dropLike(@Field("uid") uid: Int): Call<BaseEntity<Void>>

}
