/*
 * Stands in for the app's backend (the server behind R.string.host, which can't be had): the endpoints of
 * the chat (J14): a user's IM account, the chat set-up and the sync of sent messages, answered from the
 * replacement server's state. Test code.
 */
package com.belrivel.forum.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import com.belrivel.forum.server.ReplacementBackend.ApiError;
import com.belrivel.forum.server.ReplacementBackend.Route;

import java.util.Map;

/** user/im-account, message/chat-init (GET and POST), message/sync and message/chat-privacy-check. */
final class ChatRoutes {

    /** A user's IM account is this prefix and the uid. */
    static final String ACCOUNT_PREFIX = "im";
    /** The ret of a chat with a user the server doesn't know. */
    static final int RET_NO_USER = 2;
    /** The ret of a request that needs a signed-in user. */
    static final int RET_NOT_SIGNED_IN = 3;

    private ChatRoutes() {
    }

    static void register(Map<String, Route> routes, BackendState state) {
        // ChatInitApi.getImAccount (LoginActivity): the signed-in user's IM account.
        routes.put("user/im-account", r -> {
            JSONObject user = state.currentUser(r.header("Authorization"));
            if (user == null) {
                throw new ApiError(RET_NOT_SIGNED_IN, "not signed in");
            }
            return ACCOUNT_PREFIX + user.getIntValue("uid");
        });

        // ChatApi.getChatInit / ChatInitApi.chatInit (ChatActivity, the senders): the other user's uid
        // and IM account; "uid" may be a forum uid or, from a notification or the conversation list, an account.
        routes.put("message/chat-init", r -> {
            String uid = r.param("uid");
            if (uid == null || uid.trim().isEmpty()) {
                uid = r.param("hx_id");
            }
            JSONObject user = findUser(state, uid);
            if (user == null) {
                throw new ApiError(RET_NO_USER, "no such user: " + uid);
            }
            JSONObject data = new JSONObject(true);
            data.put("uid", String.valueOf(user.getIntValue("uid")));
            data.put("account", ACCOUNT_PREFIX + user.getIntValue("uid"));
            return data;
        });

        // MessageSyncApi.syncMessages (ChatActivity.synMsg, PushMessageHelper): the message must name its
        // id; no service account here has keyword replies, so the reply list is empty.
        routes.put("message/sync", r -> {
            if (r.param("msg_id") == null) {
                throw new ApiError(StartRoutes.RET_BAD_REQUEST, "msg_id is required");
            }
            JSONObject reply = new JSONObject(true);
            reply.put("show_type", 0);
            reply.put("show_data", new JSONArray());
            return reply;
        });

        // UserApi.checkChatPrivacy (RedPacketHelper, before a share into chats): user_err_str names the picked
        // users who can't be sent to (users the server doesn't know); empty lets the share go on.
        routes.put("message/chat-privacy-check", r -> {
            SocialRoutes.signedIn(state, r);
            StringBuilder unknown = new StringBuilder();
            for (String id : String.valueOf(r.param("user_ids")).split(",")) {
                unknown.append(findUser(state, id) == null ? (unknown.length() > 0 ? "、" : "") + id : "");
            }
            JSONObject data = new JSONObject(true);
            data.put("user_err_str", unknown.length() == 0 ? "" : "用户不存在：" + unknown);
            return data;
        });
    }

    /** The user with this uid or IM account, or null. */
    static JSONObject findUser(BackendState state, String id) {
        if (id == null) {
            return null;
        }
        String digits = id.trim().startsWith(ACCOUNT_PREFIX) ? id.trim().substring(ACCOUNT_PREFIX.length()) : id.trim();
        try {
            return state.users.get(Integer.parseInt(digits));
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
