/*
 * Changes a user's blacklist state on the server by building the matching UserApi call and
 * enqueuing it with the caller's callback.
 */
package app.api;

import com.qianfanyun.base.entity.BaseEntity;

import app.net.callback.ApiCallback;
import app.network.ApiClient;
import retrofit2.Call;

public class ApiRequester {

    public static final int TYPE_PRIMARY = 0;
    public static final int TYPE_SECONDARY = 1;

    public void request(String type, String touid, ApiCallback<BaseEntity<Void>> apiCallback) {
        Call<BaseEntity<Void>> call;
        // Only the exact string "0" adds; any other value, such as "1", removes, and a null type
        // throws a NullPointerException.
        if (type.equals("0")) {
            call = ApiClient.getInstance().create(UserApi.class).addToBlackList(touid);
        } else {
            call = ApiClient.getInstance().create(UserApi.class).removeFromBlackList(touid);
        }
        call.enqueue(apiCallback);
    }
}
