/*
 * Declares Retrofit calls for login, upload tokens and download tokens. Each returns a Call for
 * the caller to execute, and relative paths resolve against the base URL of the Retrofit that
 * creates the service.
 */
package app.network

import com.quadalio.qfim.entity.BaseEntity
import com.quadalio.qfim.entity.PrivateUrlsEntity
import com.quadalio.qfim.entity.TokenEntity
import com.quadalio.qfim.entity.UploadTokenEntity
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface ApiService {

    /**
     * Form-encoded POST; password and access_key travel as form fields, which LoggingInterceptor
     * masks when it logs the request.
     */
    @FormUrlEncoded
    @POST("user_access")
    fun login(
            @Field("username") username: String,
            @Field("password") password: String,
            @Field("access_key") accessKey: String,
            @Field("scene") scene: String
    ): Call<TokenEntity>

    @GET("tool/upload-token")
    fun getUploadToken(
            @Query("type") type: Int,
            @Query("mine_type") mineType: String,
            @Query("multi") multi: Int,
            @Query("position") position: String
    ): Call<BaseEntity<UploadTokenEntity.Data>>


    /**
     * Sends params as a body serialized by the converter factory of the Retrofit that created the
     * service.
     */
    @POST("tool/download-token")
    fun getDownloadToken(
            @Body params: Map<String, Any>
    ): Call<BaseEntity<PrivateUrlsEntity>>


}
