/*
 * Builds request parameter maps for user-profile and red-envelope calls and sends each through the
 * app.api.UserApi service created by ApiClient. Each call is handed off with enqueue, and its
 * result reaches the caller's ApiCallback. No state is kept between calls.
 */
package app.util;

import com.alibaba.fastjson.JSONArray;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.my.EditInfoEntity;
import com.qianfanyun.base.entity.my.EnvelopeDetail;
import com.qianfanyun.base.entity.my.PhotoBackEntity;
import com.qianfanyun.base.entity.my.ResultUploadAvatarEntity;

import app.database.user.UserManager;
import app.network.ApiClient;
import app.net.callback.ApiCallback;

import java.util.HashMap;
import java.util.Map;

public class UserApi<T> {
    /**
     * Several names share a value: VALUE_ONE, VALUE_ONE_B and VALUE_ONE_C are 1, and VALUE_TWO and
     * VALUE_TWO_B are 2, so comparisons cannot tell them apart. updateUserField uses VALUE_TWO,
     * VALUE_THREE and VALUE_FOUR as field selectors.
     */
    public static final int VALUE_ZERO = 0;
    public static final int VALUE_ONE = 1;
    public static final int VALUE_ONE_B = 1;
    public static final int VALUE_TWO = 2;
    public static final int VALUE_ONE_C = 1;
    public static final int VALUE_TWO_B = 2;
    public static final int VALUE_THREE = 3;
    public static final int VALUE_FOUR = 4;
    public static final int VALUE_FIVE = 5;

    /**
     * @param user_envelop_id    红包记录id
     * @param envelope_id        红包id
     */
    public void openEnvelope(int from_list, int user_envelop_id, int envelope_id,
                             String source, String scheme, ApiCallback<BaseEntity<EnvelopeDetail>> apiCallback) {
        Map<String, Object> params = new HashMap<String, Object>();
        try {
            // Request keys differ from the parameter names: user_envelop_id is sent as
            // "user_envelope_id" and envelope_id as "envelop_id". Renaming the keys changes the
            // request.
            params.put("user_envelope_id", user_envelop_id);
            params.put("envelop_id", envelope_id);
            params.put("source", source);
            params.put("scheme", scheme);
            params.put("from_list", from_list);
        } catch (Exception e) {
            e.printStackTrace();
        }
        ApiClient.getInstance().create(app.api.UserApi.class).consumeEnvelope(params).enqueue(apiCallback);
    }

    /**
     * 编辑妹么资料
     */
    public void updateProfile(boolean isFromUpdateInfo, boolean isFromUpdateVoice, EditInfoEntity editInfoEntity,
                              ApiCallback<BaseEntity<PhotoBackEntity.DataEntity>> apiCallback) {
        Map<String, Object> params = new HashMap<String, Object>();
        // If a getter throws, e.g. getPhotos() returns null, the exception is only printed and the
        // request still goes out with the keys put so far.
        try {
            params.put("photo_del_ids", editInfoEntity.getPhoto_del_ids());
            params.put("sync_avatar", editInfoEntity.getSync_avatar());
            // photos is sent only when non-empty, copied element by element into a fastjson
            // JSONArray.
            if (editInfoEntity.getPhotos().size() > VALUE_ZERO) {
                JSONArray array = new JSONArray();
                for (int i = 0; i < editInfoEntity.getPhotos().size(); i++) {
                    array.add(editInfoEntity.getPhotos().get(i));
                }
                params.put("photos", array);
            }
            // audio is sent only for the voice edit flow and declaration only for the info edit
            // flow. The fields after them are put on every call.
            if (isFromUpdateVoice) {
                params.put("audio", editInfoEntity.getAudio());
            }
            if (isFromUpdateInfo) {
                params.put("declaration", editInfoEntity.getDeclaration());
            }
            params.put("gender", editInfoEntity.getGender());
            params.put("birthday", editInfoEntity.getBirthday());
            params.put("height", editInfoEntity.getHeight());
            params.put("weight", editInfoEntity.getWeight());
            params.put("education", editInfoEntity.getEducation());
            params.put("job", editInfoEntity.getJob());
            params.put("income", editInfoEntity.getIncome());
            params.put("want_gender", editInfoEntity.getWant_gender());
            params.put("house", editInfoEntity.getHouse());
            params.put("car", editInfoEntity.getCar());
            params.put("marital_status", editInfoEntity.getMarital_status());
            params.put("privacy_status", editInfoEntity.getPrivacy_status());
        } catch (Exception e) {
            e.printStackTrace();
        }
        ApiClient.getInstance().create(app.api.UserApi.class).editMeet(params).enqueue(apiCallback);
    }
    /**
     * 修改头像
     */
    public void updateAvatar(String user_id, String avatar, ApiCallback<BaseEntity<ResultUploadAvatarEntity.AvatarEntity>> apiCallback) {
        Map<String, Object> params = new HashMap<String, Object>();
        try {
            params.put("user_id", user_id);
            params.put("avatar", avatar);
            // isDefaultAvatar is 0 on every call from this method. This method and updateUserField
            // both use the updateUser endpoint.
            params.put("isDefaultAvatar", 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        ApiClient.getInstance().create(app.api.UserApi.class).updateUser(params).enqueue(apiCallback);
    }

    /**
     * 更改用户资料
     */
    public void updateUserField(int type, String updateData, ApiCallback<BaseEntity<ResultUploadAvatarEntity.AvatarEntity>> apiCallback) {
        Map<String, Object> params = new HashMap<String, Object>();

        // The user id comes from UserManager, not a parameter, and is put before the try, so every
        // request from this method carries it.
        params.put("user_id", UserManager.getInstance().getUserId());

        params.put("isDefaultAvatar", 0);
        try {
            // type selects the field: 3 is sign, 2 is gender and 4 is birthday. Any other type
            // sends only user_id and isDefaultAvatar.
            if (VALUE_THREE == type) {
                params.put("sign", updateData);
            } else if (VALUE_TWO == type) {
                params.put("gender", updateData);
            } else if (VALUE_FOUR == type) {
                params.put("birthday", updateData);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        ApiClient.getInstance().create(app.api.UserApi.class).updateUser(params).enqueue(apiCallback);
    }
}
