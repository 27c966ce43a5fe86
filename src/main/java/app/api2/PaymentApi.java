/*
 * Declares Retrofit calls for paying server-side orders. createOrder and readOrder both yield
 * CreateOrderEntity.DataEntity, but readOrder looks an order up by target_id and type instead of
 * creating one. getPayInfo, payOrder and queryIsPaid each identify the order by an integer
 * order_id, and getPayInfo and payOrder also carry a position value. queryIsPaid returns only a
 * string payload inside BaseEntity.
 */
package app.api2;

import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.wallet.CreateOrderEntity;
import com.qianfanyun.base.entity.wallet.PayInfoEntity;
import com.qianfanyun.base.entity.wallet.PayResultEntity;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * payOrder sends its key as an ordinary form field next to order_id and pay_type, while getPayInfo
 * passes its values as GET query parameters.
 */
public interface PaymentApi {

    /**
     * 创建需要支付的订单
     */
    @FormUrlEncoded
    @POST("payment/create-for-js-v22")
    Call<BaseEntity<CreateOrderEntity.DataEntity>> createOrder(@Field("type") int type, @Field("item") String item, @Field("send_type") int send_type, @Field("address") String address, @Field("pay_target") int pay_target, @Field("allow_pay_type") int allow_pay_type);

    /**
     * 支付
     */
    @FormUrlEncoded
    @POST("payment/pay")
    Call<BaseEntity<PayResultEntity.PayResultData>> payOrder(@Field("order_id") int orderid, @Field("pay_type") int payType, @Field("key") String key, @Field("position") int position);

    /**
     * 获取支付订单数据
     */
    @GET("payment/info-for-pay")
    Call<BaseEntity<PayInfoEntity.PayInfoData>> getPayInfo(@Query("order_id") int orderId, @Query("position") int postion);

    /**
     * 查询订单是否已支付
     */
    @FormUrlEncoded
    @POST("payment/query-is-pay")
    Call<BaseEntity<String>> queryIsPaid(@Field("order_id") int orderid);

    /**
     * 读取需要支付的订单
     *
     * @param moduleId target_id
     * @param type     类型
     */
    @FormUrlEncoded
    @POST("payment/order-read")
    Call<BaseEntity<CreateOrderEntity.DataEntity>> readOrder(@Field("target_id") int moduleId, @Field("type") int type);
}
