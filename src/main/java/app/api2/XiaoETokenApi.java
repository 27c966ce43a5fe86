/*
 * Fetches a BaseEntity-wrapped token from an endpoint whose full address the caller supplies.
 */
package app.api2;

import com.belrivel.forum.entity.xiaoetong.XiaoETokenEntity;
import com.qianfanyun.base.entity.BaseEntity;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface XiaoETokenApi {
    /**
     * 获取小鹅通token
     */
    @POST
    Call<BaseEntity<XiaoETokenEntity>> getXiaoEToken(@Url String url);
}
