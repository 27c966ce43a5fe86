/*
 * Chat setup endpoints: chatInit posts a map body built by the caller, and getImAccount takes no
 * arguments and returns a String.
 */
package app.api2;

import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.chat.ChatInitEntity;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ChatInitApi {
    //初始化聊天数据
    @POST("message/chat-init")
    Call<BaseEntity<ChatInitEntity.DataEntity>> chatInit(
            @Body Map<String, Object> map
    );

    //获取当前用户IM账号
    @POST("user/im-account")
    Call<BaseEntity<String>> getImAccount();
}
