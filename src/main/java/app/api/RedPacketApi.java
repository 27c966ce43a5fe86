/*
 * Declares Retrofit endpoints for the red packet flow: reading the packet config for a type,
 * creating or sending a packet, receiving and opening one, and reading a packet's details and a
 * user's records. Every method returns a Call for the caller to execute or enqueue. The write
 * methods and the record list are url-encoded form posts, while config and detail pass their
 * arguments in the query string. Ids, counts, types and pages are ints, but the total sum is a
 * String. Because of that, the amount is sent exactly as the caller formats it.
 */
package app.api;

import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.packet.PackageConfigEntity;
import com.qianfanyun.base.entity.packet.PacketDetailEntity;
import com.qianfanyun.base.entity.packet.ReceiveRedPacketEntity;
import com.qianfanyun.base.entity.packet.RedPacketShareEntity;
import com.qianfanyun.base.entity.wallet.SendShareRedPacketEntity;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * receiveRedPacket and openRedPacket both form-post only package_id and return
 * ReceiveRedPacketEntity.DataBean. getRedPacketRecord reads data through a form POST, whereas
 * getRedPacketDetail passes package_id, page and uid in the query.
 */
public interface RedPacketApi {

    /**
     * 获取红包配置
     * @param type 红包类型
     * @return BaseEntity<PackageConfigEntity>
     */
    @GET("package/config")
    Call<BaseEntity<PackageConfigEntity>> getPackageConfig(@Query("type") int type);

    /**
     * 生成红包
     * @param type          发放范围
     * @param source        发放部位
     * @param source_id     来源id
     * @param num           红包个数
     * @param sum           发放总额
     * @param msg           留言
     * @return BaseEntity<SendShareRedPacketEntity.DataEntity>
     */
    @FormUrlEncoded
    @POST("package/add")
    Call<BaseEntity<SendShareRedPacketEntity.DataEntity>> addRedPacket(@Field("type") int type,
                                                                                    @Field("source") int source,
                                                                                    @Field("source_id") int source_id,
                                                                                    @Field("num") int num,
                                                                                    @Field("sum") String sum,
                                                                                    @Field("msg") String msg);
    /**
     * Posts exactly the same six fields as addRedPacket and returns the same type, so only the
     * path differs. A sum such as "10.00" reaches the server as that exact text.
     */
    @FormUrlEncoded
    @POST("package/send")
    Call<BaseEntity<SendShareRedPacketEntity.DataEntity>> sendRedPacket(@Field("type") int type,
                                                                        @Field("source") int source,
                                                                        @Field("source_id") int source_id,
                                                                        @Field("num") int num,
                                                                        @Field("sum") String sum,
                                                                        @Field("msg") String msg);

    /**
     * 接收红包
     * @param package_id 红包id
     * @return BaseEntity<ReceiveRedPacketEntity.DataBean>
     */
    @FormUrlEncoded
    @POST("package/recv")
    Call<BaseEntity<ReceiveRedPacketEntity.DataBean>> receiveRedPacket(@Field("package_id") int package_id);

    /**
     * @param package_id 红包id
     * @param page       分页
     * @param uid        用户id
     * @return BaseEntity<PacketDetailEntity>
     */

    @GET("package/detail-v2")
    Call<BaseEntity<PacketDetailEntity>> getRedPacketDetail(@Query("package_id") int package_id, @Query("page") int page, @Query("uid") int uid);

    /**
     * 获取红包记录
     * @param type 记录类型
     * @param page 页码
     * @return BaseEntity<RedPacketShareEntity.DataBean>
     */
    @FormUrlEncoded
    @POST("package/record")
    Call<BaseEntity<RedPacketShareEntity.DataBean>> getRedPacketRecord(@Field("type") int type, @Field("page") int page);

    /**
     * 打开红包
     * @param package_id 红包id
     * @return BaseEntity<ReceiveRedPacketEntity.DataBean>
     */
    @FormUrlEncoded
    @POST("package/open")
    Call<BaseEntity<ReceiveRedPacketEntity.DataBean>> openRedPacket(@Field("package_id") int package_id);
}
