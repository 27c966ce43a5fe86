/*
 * Retrofit GET that sends the given ids as repeated huanxin_group_ids[] query parameters and
 * returns a GroupIdsEntity.
 */
package app.push.em

import com.belrivel.forum.qfim.entity.GroupIdsEntity
import com.qianfanyun.base.entity.BaseEntity
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface GroupIdsApi {
    @GET("chatgroup/im-group-ids")
    fun fetchGroupIds(@Query(value = "huanxin_group_ids[]") groupIds: Array<String>): Call<BaseEntity<GroupIdsEntity>>
}
