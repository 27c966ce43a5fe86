package app.api2;

import com.belrivel.forum.entity.home.HomeHotEntity;
import com.qianfanyun.base.entity.BaseEntity;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * description : 每日推荐
 */
public interface DailyRecommendApi {

    //每日推荐数据
    @GET("message/daily-recommend")
    Call<BaseEntity<List<HomeHotEntity>>> getDailyRecommend(@Query("page") int page);
}
