/*
 * Declares Retrofit calls for search: reporting a keyword, loading the top-search ranking and
 * fetching related keywords, all on paths relative to the client's base URL.
 */
package app.api

import com.qianfanyun.base.entity.BaseEntity
import com.qianfanyun.base.entity.InfoFlowTopSearchEntity

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface SearchApi {

    @GET("search/stats")
    fun getSearchStats(@Query("keyword") keyword: String): Call<BaseEntity<Any>>

    @GET("search/rank")
    fun getRank(): Call<BaseEntity<InfoFlowTopSearchEntity>>

    /**
     * A null keyword is left out of the query string, while feed_id is always sent.
     */
    @GET("search/relate-search")
    fun getRelateSearch(@Query("keyword") keyword: String?, @Query("feed_id") feed_id: Int): Call<BaseEntity<List<String>>>
}
