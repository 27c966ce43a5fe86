/*
 * Declares Retrofit endpoints for the chat features: service accounts, group chats (creating,
 * joining, members, notices, mute checks), message lists, contacts and nearby users. Each method
 * only builds a Call, and nothing is sent until the caller executes or enqueues it. Paths are
 * resolved against the base URL of the Retrofit instance that created the proxy. Every response is
 * wrapped in BaseEntity, with Void where only the envelope matters. Parameters travel in one of
 * three ways: as query strings, as form-encoded fields, or as a map body handed to the client's
 * converter.
 */
package app.api2;

import com.belrivel.forum.entity.chat.AddGroupCheckEntity;
import com.belrivel.forum.entity.chat.ChatCommentMessageEntity;
import com.belrivel.forum.entity.chat.ChatFriendEntity;
import com.belrivel.forum.entity.chat.ChatGroupConnectedHomePageEntity;
import com.belrivel.forum.entity.chat.ChatMessageEntity;
import com.belrivel.forum.entity.chat.EnterServiceListEntity;
import com.belrivel.forum.entity.chat.GroupCanCreateEntity;
import com.belrivel.forum.entity.chat.GroupDetailEntity;
import com.belrivel.forum.entity.chat.GroupInfoEntity;
import com.belrivel.forum.entity.chat.GroupInformEntity;
import com.belrivel.forum.entity.chat.GroupMemberAddEntity;
import com.belrivel.forum.entity.chat.GroupMembersEntity;
import com.belrivel.forum.entity.chat.GroupPendEntity;
import com.belrivel.forum.entity.chat.GroupSelectContactsEntity;
import com.belrivel.forum.entity.chat.GroupsEntity;
import com.belrivel.forum.entity.chat.MyGroupEntity;
import com.belrivel.forum.entity.chat.RelateEntity;
import com.belrivel.forum.entity.chat.ResultContactsEntity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.chat.CanAddGroupEntity;
import com.qianfanyun.base.entity.chat.ChatInsertBean;
import com.qianfanyun.base.entity.chat.ChatPermissionEntity;
import com.qianfanyun.base.entity.chat.InfoFlowNearByPeople;
import com.qianfanyun.base.entity.chat.RecommendListEntity;
import com.qianfanyun.base.entity.chat.service.ServiceDetailEntity;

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
 * chatgroup/is-forbid and chatgroup/info each back two methods, one keyed by im_group_id and one
 * by eid. Each of those methods sends only its own identifier.
 */
public interface ChatApi {
    /**
     * A paged lookup of one service account. serviceId and page are primitive ints, so both always
     * appear in the query string, even when they are zero.
     */
    @GET("user/service-account-info")
    Call<BaseEntity<ServiceDetailEntity.DataEntity>> getServiceAccountInfo(
            @Query("serviceId") int serviceId,
            @Query("page") int page
    );

    /**
     * Takes no parameters and returns the whole list in one response, with no paging.
     */
    @GET("user/service-account-list")
    Call<BaseEntity<List<EnterServiceListEntity.DataEntity>>> getServiceAccountList();

    @FormUrlEncoded
    @POST("chatgroup/quit")
    Call<BaseEntity<Void>> quitGroup(
            @Field("gid") int gid
    );

    //获取陪聊互动列表
    @GET("message/jiaoyou-message-list")
    Call<BaseEntity<List<ChatFriendEntity.ChatFriendData>>> getJiaoyouMessageList(
            @Query("last_id") int lastId
    );

    /**
     * The group is identified here by a String sent as group_id, unlike the int gid used by
     * quitGroup and most other group calls. ignore is sent as an int flag.
     */
    @FormUrlEncoded
    @POST("chatgroup/set-ignore")
    Call<BaseEntity<String>> setGroupIgnore(
            @Field("group_id") String gid,
            @Field("ignore") int ignore
    );

    //个人主页群聊列表
    @FormUrlEncoded
    @POST("user/profile-chatgroup")
    Call<BaseEntity<ChatGroupConnectedHomePageEntity.DataEntity>> getProfileChatGroup(
            @Field("page") int page
    );

    //清除消息列表
    @GET("message/clear")
    Call<BaseEntity<Void>> clearMessages(
            @Query("type") int type
    );

    /**
     * 身份是否被禁言
     */
    @FormUrlEncoded
    @POST("chatgroup/is-forbid")
    Call<BaseEntity<ChatPermissionEntity>> isGroupForbidden(
            @Field("im_group_id") String imGroupId
    );

    //服务范围获取
    @GET("service/recommend-list")
    Call<BaseEntity<List<RecommendListEntity.KeyWordEntity>>> getRecommendKeywords(
            @Query("serviceId") int serviceId
    );

    /**
     * 群公告列表
     */
    @FormUrlEncoded
    @POST("chatgroup/group-notice")
    Call<BaseEntity<GroupInformEntity.DataEntity>> getGroupNotice(
            @Field("page") int page
    );

    /**
     * 获取申请信息
     */
    @FormUrlEncoded
    @POST("chatgroup/apply-info")
    Call<BaseEntity<AddGroupCheckEntity.DataEntity>> getApplyInfo(
            @Field("apply_id") int applyId
    );

    //个人详情关联群信息
    @FormUrlEncoded
    @POST("user/profile-chatgroup-switch")
    Call<BaseEntity<RelateEntity.DataBean>> getProfileChatGroupSwitch(
            @Field("gid") int gid
    );

    /**
     * 身份是否被禁言
     */
    @FormUrlEncoded
    @POST("chatgroup/is-forbid")
    Call<BaseEntity<ChatPermissionEntity>> isEidForbidden(
            @Field("eid") String eid
    );

    /**
     * 获取群详情 imGroupId
     */
    @FormUrlEncoded
    @POST("chatgroup/info")
    Call<BaseEntity<GroupDetailEntity.GroupDetailData>> getGroupInfoByImId(
            @Field("im_group_id") String imGroupId
    );

    //审核入群申请
    @FormUrlEncoded
    @POST("chatgroup/apply-verify")
    Call<BaseEntity<Void>> applyVerify(
            @Field("apply_id") int applyId,
            @Field("type") int type,
            @Field("reason") String reason
    );

    /**
     * 获取群详情 eid
     */
    @FormUrlEncoded
    @POST("chatgroup/info")
    Call<BaseEntity<GroupDetailEntity.GroupDetailData>> getGroupInfoByEid(
            @Field("eid") String eid
    );

    /**
     * 删除陪聊互动列表
     */
    @GET("message/jiaoyou-message-list-del")
    Call<BaseEntity<Void>> deleteJiaoyouMessage(
            @Query("last_id") int lastId
    );

    /**
     * 修改群搜索设置
     */
    @FormUrlEncoded
    @POST("chatgroup/change-search")
    Call<BaseEntity<Void>> changeSearch(
            @Field("gid") int gid,
            @Field("type") int type
    );

    /**
     * 获取消息列表
     */
    @GET("message/list")
    Call<BaseEntity<List<ChatMessageEntity.ChatMessageData>>> getMessageList(
            @Query("type") String type,
            @Query("last_id") String last_id,
            @Query("time_type") int timeType
    );

    /**
     * 群列表
     */
    @GET("chatgroup/list")
    Call<BaseEntity<GroupsEntity.GroupsList>> getGroupList(
            @Query("page") int page
    );

    /**
     * 删除群
     */
    @FormUrlEncoded
    @POST("chatgroup/close")
    Call<BaseEntity<Void>> closeGroup(
            @Field("gid") int gid,
            @Field("type") int isReject
    );

    /**
     * 邀请用户入群
     */
    @POST("chatgroup/invite-user")
    Call<BaseEntity<GroupMemberAddEntity.DataEntity>> inviteUser(
            @Body Map<String, Object> map
    );

    /**
     * 修改群信息
     */
    @FormUrlEncoded
    @POST("chatgroup/modify")
    Call<BaseEntity<Void>> modifyGroup(
            @Field("gid") int gid,
            @Field("name") String name,
            @Field("cover") String cover,
            @Field("desc") String desc
    );

    //获取欢迎者信息
    @POST("site/welcome")
    Call<BaseEntity<Void>> welcome();

    /**
     * Returns one page of the user's groups. getMyAllGroups returns the same MyGroupList type
     * without a page parameter.
     */
    @GET("chatgroup/my-group")
    Call<BaseEntity<MyGroupEntity.MyGroupList>> getMyGroup(
            @Query("page") int page
    );

    /**
     * The unpaged variant: one request with the same result type as getMyGroup, so both can share
     * the same parsing.
     */
    @GET("chatgroup/my-all-group")
    Call<BaseEntity<MyGroupEntity.MyGroupList>> getMyAllGroups();

    /**
     * Returns the members of group gid, paged. searchUser returns the same GroupMembersData, so a
     * full member list and a search result have one shape.
     */
    @GET("chatgroup/group-user-list")
    Call<BaseEntity<GroupMembersEntity.GroupMembersData>> getGroupUserList(
            @Query("gid") int gid,
            @Query("page") int page
    );

    @FormUrlEncoded
    @POST("chatgroup/modify-notice")
    Call<BaseEntity<Void>> modifyNotice(
            @Field("gid") int gid,
            @Field("notice") String notice
    );

    /**
     * Returns candidates for @-mentions in group gid, as a list of ContactsEntity, the same
     * element type that getFollowUserList returns.
     */
    @GET("chatgroup/at-user-list")
    Call<BaseEntity<List<GroupSelectContactsEntity.ContactsEntity>>> getAtUserList(
            @Query("gid") int gid
    );

    /**
     * Has the same response shape as getAtUserList but a different path, and is also scoped by
     * gid.
     */
    @GET("chatgroup/follow-user-list")
    Call<BaseEntity<List<GroupSelectContactsEntity.ContactsEntity>>> getFollowUserList(
            @Query("gid") int gid
    );

    /**
     * Fetches group details by numeric gid as GroupInfoEntity, a different type from the
     * GroupDetailData returned by chatgroup/info.
     */
    @FormUrlEncoded
    @POST("chatgroup/info-for-apply")
    Call<BaseEntity<GroupInfoEntity.DataEntity>> getGroupInfoForApply(
            @Field("gid") int gid
    );

    @GET("chatgroup/search-user")
    Call<BaseEntity<GroupMembersEntity.GroupMembersData>> searchUser(
            @Query("gid") int gid,
            @Query("text") String text
    );

    /**
     * Sends no parameters from this interface.
     */
    @GET("user/followers")
    Call<BaseEntity<ResultContactsEntity.ContactsDataEntity>> getFollowers();

    /**
     * The coordinates are sent as strings, so the caller chooses their format and precision.
     * gender, expirelimit, age and page are ints and so are always present in the form body.
     */
    @FormUrlEncoded
    @POST("user/near-list")
    Call<BaseEntity<List<InfoFlowNearByPeople>>> getNearList(
            @Field("longitude") String longitude,
            @Field("latitude") String latitude,
            @Field("gender") int gender,
            @Field("expirelimit") int expireimit,
            @Field("age") int age,
            @Field("page") int page
    );

    //是否可以创建群聊
    @POST("chatgroup/can-create")
    Call<BaseEntity<GroupCanCreateEntity.GroupCanCreateData>> canCreateGroup();

    /**
     * Fetches creation details for group gid. createGroupAgain takes the same gid, plus name,
     * cover and desc.
     */
    @FormUrlEncoded
    @POST("chatgroup/create-info")
    Call<BaseEntity<GroupPendEntity.GroupPendData>> getCreateInfo(
            @Field("gid") int gid
    );

    //搜索群聊
    @GET("chatgroup/search")
    Call<BaseEntity<GroupsEntity.GroupsList>> searchGroups(
            @Query("page") int page,
            @Query("text") String text
    );


    //再次创建群聊
    @FormUrlEncoded
    @POST("chatgroup/create-again")
    Call<BaseEntity<Void>> createGroupAgain(
            @Field("gid") int gid,
            @Field("name") String name,
            @Field("cover") String cover,
            @Field("desc") String desc
    );

    //可否重新加入群聊
    @FormUrlEncoded
    @POST("chatgroup/can-add")
    Call<BaseEntity<CanAddGroupEntity.DataEntity>> canAddGroup(
            @Field("gid") int gid
    );

    //回复消息和评论消息
    @GET("message/reply-notice-list")
    Call<BaseEntity<List<ChatCommentMessageEntity.ChatCommentMessageData>>> getReplyNoticeList(
            @Query("cursor") int cursor,
            @Query("time_type") int timeType
    );

    //移除群成员
    @POST("chatgroup/del-user")
    Call<BaseEntity<Void>> delUser(
            @Body Map<String, Object> map
    );

    //钱包新增通知清空
    @POST("wallet/clear-wallet-notice")
    Call<BaseEntity<Void>> clearWalletNotice();

    //创建群聊聊天
    @FormUrlEncoded
    @POST("chatgroup/create")
    Call<BaseEntity<Void>> createGroup(
            @Field("name") String name,
            @Field("cover") String cover,
            @Field("desc") String desc
    );

    /**
     * A POST with no body and no parameters, so only the path carries meaning.
     */
    @POST("user/del-lbs-info")
    Call<BaseEntity<Void>> delLbsInfo();

    /**
     * Takes no parameters and returns a list of ChatInsertBean entries.
     */
    @GET("message/service-recommend")
    Call<BaseEntity<List<ChatInsertBean>>> getServiceRecommend();
}
