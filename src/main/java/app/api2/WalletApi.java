package app.api2;

import com.belrivel.forum.entity.my.MyAssetBalanceEntity;
import com.belrivel.forum.entity.my.MyRewardBalanceEntity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.packet.ReceiveRedPacketEntity;
import com.qianfanyun.base.entity.packet.RedPacketShareEntity;
import com.qianfanyun.base.entity.wallet.AddressAreaEntity;
import com.qianfanyun.base.entity.wallet.BindThirdEntity;
import com.qianfanyun.base.entity.wallet.CreateOrderEntity;
import com.qianfanyun.base.entity.wallet.MyAssetBalanceDetailEntity;
import com.qianfanyun.base.entity.wallet.MyShippingAddressEntity;
import com.qianfanyun.base.entity.wallet.MyWalletDetailEntity;
import com.qianfanyun.base.entity.wallet.MyWithdrawalEntity;
import com.qianfanyun.base.entity.wallet.NewAccountRechargeInfoEntity;
import com.qianfanyun.base.entity.wallet.NewGoldInfoEntity;
import com.qianfanyun.base.entity.wallet.SendShareRedPacketEntity;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 钱包相关api
 */
public interface WalletApi {

    /**
     * 获取地址列表
     */
    @GET("address/list")
    Call<BaseEntity<List<MyShippingAddressEntity.MyShippingAddressData>>> getAddressList();

    /**
     * 新增地址
     *
     * @param name     姓名
     * @param mobile   电话
     * @param province 省
     * @param city     市
     * @param area     区
     * @param detail   详细地址
     */
    @FormUrlEncoded
    @POST("address/add")
    Call<BaseEntity<String>> addAddress(@Field("name") String name, @Field("mobile") String mobile, @Field("province") String province, @Field("is_default") int isDefault
            , @Field("city") String city, @Field("area") String area, @Field("detail") String detail);

    /**
     * 地址删除
     *
     * @param aid 地址id
     */
    @FormUrlEncoded
    @POST("address/delete")
    Call<BaseEntity<String>> deleteAddress(@Field("aid") int aid);

    /**
     * 地址修改
     *
     * @param aid 地址id
     */
    @FormUrlEncoded
    @POST("address/modify")
    Call<BaseEntity<String>> modifyAddress(@Field("aid") int aid, @Field("name") String name, @Field("mobile") String mobile, @Field("is_default") int isDefault
            , @Field("province") String province, @Field("city") String city, @Field("area") String area, @Field("detail") String detail);

    /**
     * 地址设置默认
     *
     * @param aid 地址id
     */
    @FormUrlEncoded
    @POST("address/set-default")
    Call<BaseEntity<String>> setDefaultAddress(@Field("aid") int aid);

    /**
     * 省列表
     */
    @GET("address/get-provinces")
    Call<BaseEntity<List<AddressAreaEntity.AddressAreaData>>> getProvinces();

    /**
     * 市列表
     *
     * @param id 省的id
     */
    @FormUrlEncoded
    @POST("address/get-cities")
    Call<BaseEntity<List<AddressAreaEntity.AddressAreaData>>> getCities(@Field("id") int id);

    /**
     * 区列表
     */
    @FormUrlEncoded
    @POST("address/get-areas")
    Call<BaseEntity<List<AddressAreaEntity.AddressAreaData>>> getAreas(@Field("id") int id);

    /**
     * 获取第三方绑定
     */
    @GET("user/platform-account")
    Call<BaseEntity<BindThirdEntity.BindThirdData>> getPlatformAccount();

    /**
     * 修改第三方账号绑定
     *
     * @param param 请求参数
     */
    @POST("user/change-platform-account")
    Call<BaseEntity<String>> changePlatformAccount(@Body Map<String, Object> param);

    /**
     * 我的 -> 账户余额
     */
    @GET("wallet/account")
    Call<BaseEntity<MyWalletDetailEntity.MyWalletDetailData>> getWalletAccount();

    /**
     * 获取账户充值页面相关数据
     */
    @GET("wallet/charge-index")
    Call<BaseEntity<NewAccountRechargeInfoEntity>> getChargeIndex();

    /**
     * 充值
     *
     * @param amount 金额
     */
    @FormUrlEncoded
    @POST("wallet/recharge")
    Call<BaseEntity<NewAccountRechargeInfoEntity>> rechargeWallet(@Field("amount") float amount);

    /**
     * 发送红包
     *
     * @param param 请求参数
     */
    @POST("package/send")
    Call<BaseEntity<SendShareRedPacketEntity.DataEntity>> sendRedPacket(@Body Map<String, Object> param);

    /**
     * 领取红包
     *
     * @param param 请求参数
     */
    @POST("package/recv")
    Call<BaseEntity<ReceiveRedPacketEntity.DataBean>> receiveRedPacket(@Body Map<String, Object> param);

    /**
     * 打开红包
     *
     * @param param 请求参数
     */
    @POST("package/open")
    Call<BaseEntity<ReceiveRedPacketEntity.DataBean>> openRedPacket(@Body Map<String, Object> param);

    /**
     * 红包领取记录
     *
     * @param param 请求参数
     */
    @POST("package/record")
    Call<BaseEntity<RedPacketShareEntity.DataBean>> getRedPacketRecord(@Body Map<String, Object> param);

    /**
     * 提交提现
     *
     * @param amount  金额
     * @param key     支付密码
     * @param typeId  提现方式
     * @param account 提现账号
     * @param name    姓名
     */
    @FormUrlEncoded
    @POST("wallet/cash-apply")
    Call<BaseEntity<String>> applyCash(@Field("amt") float amount, @Field("key") String key, @Field("type") int typeId, @Field("account") String account, @Field("name") String name);

    /**
     * 提现页面数据
     */
    @GET("wallet/cash-index")
    Call<BaseEntity<MyWithdrawalEntity.MyWithdrawalData>> getCashIndex();

    /**
     * 余额明细页面数据
     *
     * @param type 类型
     * @param page 页数
     */
    @GET("wallet/bill-list")
    Call<BaseEntity<List<MyAssetBalanceEntity.MyAssetBalanceData>>> getBillList(@Query("type") int type, @Query("page") int page);

    /**
     * 账单详情
     */
    @GET("wallet/bill-info")
    Call<BaseEntity<MyAssetBalanceDetailEntity>> getBillInfo(@Query("id") int id);

    /**
     * 我的悬赏明细页面数据
     *
     * @param type 类型
     * @param page 页数
     */
    @GET("reward/my-list")
    Call<BaseEntity<List<MyRewardBalanceEntity.MyRewardBalanceData>>> getMyRewardList(@Query("type") int type, @Query("page") int page);

    /**
     * 设置支付密码
     *
     * @param key 密码
     */
    @FormUrlEncoded
    @POST("wallet/set-payment-key")
    Call<BaseEntity<String>> setPaymentKey(@Field("key") String key);

    /**
     * 发送验证码
     *
     * @param code     验证码
     * @param sesstKey sessKey
     * @param type     验证码类型
     */
    @FormUrlEncoded
    @POST("user/send-my-verify-code")
    Call<BaseEntity<String>> sendVerifyCode(@Field("code") String code, @Field("sessKey") String sesstKey, @Field("type") int type);

    /**
     * 验证手机验证码
     *
     * @param map 请求参数
     */
    @POST("user/verify-my-phone-code")
    Call<BaseEntity<String>> verifyPhoneCode(@Body Map<String, Object> map);

    /**
     * 修改密码
     *
     * @param oldPwd 原来密码
     * @param newPwd 新密码
     */
    @FormUrlEncoded
    @POST("user/change-pwd")
    Call<BaseEntity<String>> changePassword(@Field("old_pwd") String oldPwd, @Field("new_pwd") String newPwd);

    /**
     * 购买金币
     *
     * @param gold 金币数量
     */
    @FormUrlEncoded
    @POST("wallet/buy-gold")
    Call<BaseEntity<Integer>> buyGold(@Field("gold") int gold);

    /**
     * 购买会员
     *
     * @param pay   类型
     * @param level 数量
     */
    @FormUrlEncoded
    @POST("meet/vip-buy")
    Call<BaseEntity<Integer>> buyVip(@Field("type") int pay, @Field("num") int level);

    /**
     * 创建支付订单
     *
     * @param json 订单参数的json字符串
     */
    @FormUrlEncoded
    @POST("payment/create-for-js")
    Call<BaseEntity<CreateOrderEntity.DataEntity>> createOrderForJs(@Field("json") String json);

    /**
     * 金币兑换界面数据
     */
    @GET("wallet/gold-index")
    Call<BaseEntity<NewGoldInfoEntity>> getGoldIndex();


}
