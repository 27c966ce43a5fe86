/*
 * Initialization endpoints returning about-us data, the offline pack, and the offline H5 list.
 */
package app.api2;

import com.belrivel.forum.entity.init.OfflineH5ListEntity;
import com.belrivel.forum.entity.init.OfflinePackEntity;
import com.belrivel.forum.entity.my.AboutUsEntity;
import com.qianfanyun.base.entity.BaseEntity;

import retrofit2.Call;
import retrofit2.http.GET;

/**
 * description : 初始化相关
 */
public interface InitApi {
    /*
    关于我们
    * */
    @GET("init/about")
    Call<BaseEntity<AboutUsEntity>> getAboutUs();

    //离线包
    @GET("init/off-line-pack")
    Call<BaseEntity<OfflinePackEntity>> getOfflinePack();

    /**
     * Shares the init/ prefix with getOfflinePack but uses a different path and returns
     * OfflineH5ListEntity. Neither method takes parameters.
     */
    @GET("init/off-line")
    Call<BaseEntity<OfflineH5ListEntity>> getOfflineH5List();
}
