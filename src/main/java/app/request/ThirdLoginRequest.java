/*
 * Packs a third-party account's platform, type, openId, unionId and nickname into a map. It then
 * posts the map asynchronously through WalletApi.changePlatformAccount and hands the result to the
 * callback.
 */
package app.request;

import com.belrivel.forum.entity.my.ThirdLoginType;
import com.qianfanyun.base.entity.BaseEntity;

import app.api2.WalletApi;
import app.net.callback.ApiCallback;
import app.network.ApiClient;

import java.util.HashMap;
import java.util.Map;

public class ThirdLoginRequest {
    public void thirdLogin(@ThirdLoginType String platform, int type, String openId, String unionId, String nickname, ApiCallback<BaseEntity<String>> callback) {
        // HashMap accepts null values, so a null openId, unionId or nickname still goes into the
        // map as a key with a null value.
        Map<String, Object> params = new HashMap<>();
        try {
            params.put("thirdPartyType", platform);
            params.put("type", type);
            params.put("openId", openId);
            params.put("unionId", unionId);
            params.put("nickname", nickname);
        } catch (Exception e) {
            e.printStackTrace();
        }
        ApiClient.getInstance()
                .create(WalletApi.class)
                .changePlatformAccount(params)
                .enqueue(callback);
    }
}
