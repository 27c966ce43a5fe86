/*
 * Declares Retrofit calls for utility endpoints: checking content against a filter, streaming a
 * file download, posting JSON to any URL and starting cloud video transcoding jobs. The two
 * map-bodied calls use @JvmSuppressWildcards so the parameter stays Map<String, Object> in
 * bytecode, a type Retrofit can hand to its body converter.
 */
package app.api

import com.alibaba.fastjson.JSONObject
import com.qianfanyun.base.entity.BaseEntity
import com.qianfanyun.base.entity.HasFilterEntity
import com.qianfanyun.base.entity.QiNiuCompressInfo
import com.qianfanyun.base.entity.QiNiuCompressResult

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Streaming
import retrofit2.http.Url

interface ToolApi {

    /**
     * 检查审核内容
     * @param type 类型
     * @param content 内容
     */
    @POST("tool/has-filter")
    fun hasFilter(
        @Query("type") type: String?,
        @Query("content") content: String?
    ): Call<BaseEntity<HasFilterEntity>>?

    @GET
    @Streaming
    fun downloadFile(@Url url: String?): Call<ResponseBody>?
    @POST
    fun postJson(@Url url: String, @Body json: JSONObject): Call<String>

    /**
     * 视频高清转码
     */
    @POST("tool/qiniu-video-compress")
    @JvmSuppressWildcards
    fun compressVideo(@Body body: Map<String, Any>): Call<BaseEntity<QiNiuCompressResult>>

    /**
     * Takes the same kind of map body as compressVideo but posts it to the pfop path and parses
     * the reply as job info, not a compress result.
     */
    @POST("tool/qiniu-pfop")
    @JvmSuppressWildcards
    fun qiniuPfop(@Body body: Map<String, Any>): Call<BaseEntity<QiNiuCompressInfo>>

}
