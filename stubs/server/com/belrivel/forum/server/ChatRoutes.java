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

/** user/im-account, message/chat-init (GET and POST), message/sync, message/chat-privacy-check, user/service-account-list
 *  and the chat groups (chatgroup/*). */
final class ChatRoutes {

    /** A user's IM account is this prefix and the uid: none, as the app takes the account to be the uid
     *  (ChatRecentlyActivity, ImManager and PersonDetailActivity compare a message's sender with it). */
    static final String ACCOUNT_PREFIX = "";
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

        // ChatApi.getServiceAccountList (ServiceAccountListActivity, the contacts' service accounts entry): the users
        // that are service accounts (seed key service_accounts: their uids).
        routes.put("user/service-account-list", r -> {
            SocialRoutes.signedIn(state, r);
            JSONArray list = new JSONArray();
            for (Object uid : state.later().getJSONArray("service_accounts")) {
                JSONObject user = state.users.get(((Number) uid).intValue());
                JSONObject row = new JSONObject(true);
                row.put("uid", user.getIntValue("uid"));
                row.put("username", user.getString("username"));
                row.put("avatar", user.getString("avatar"));
                list.add(row);
            }
            return list;
        });
        registerGroupJoin(routes, state);
    }

    /**
     * The chat groups (seed key chat_groups: gid, name, desc, cover, im_group_id, owner, members, max, need_verify,
     * is_close) as the join page (a group's QR code, J28) shows and joins them: chatgroup/info-for-apply,
     * chatgroup/can-add and chatgroup/apply-add; a group that asks for verification keeps the application. The groups
     * a user is in: chatgroup/my-group; the open ones: chatgroup/list and chatgroup/search.
     */
    static void registerGroupJoin(Map<String, Route> routes, BackendState state) {
        // ChatApi.getGroupInfoForApply (JoinGroupConfirmActivity): the group's name, description, size and state.
        routes.put("chatgroup/info-for-apply", r -> {
            JSONObject group = findGroup(state, r.param("gid"));
            JSONObject shown = new JSONObject(true);
            shown.put("is_close", group.getIntValue("is_close"));
            shown.put("cover", group.getString("cover"));
            shown.put("name", group.getString("name"));
            shown.put("desc", group.getString("desc"));
            shown.put("num", String.valueOf(group.getJSONArray("members").size()));
            shown.put("is_max", group.getJSONArray("members").size() >= group.getIntValue("max") ? 1 : 0);
            shown.put("eid", group.getString("im_group_id"));
            shown.put("im_group_id", group.getString("im_group_id"));
            JSONObject data = new JSONObject(true);
            data.put("group", shown);
            return data;
        });

        // ChatApi.checkCanAddGroup (GroupJoiner.openGroupChat): the signed-in user's standing in the group.
        routes.put("chatgroup/can-add", r -> {
            JSONObject me = SocialRoutes.signedIn(state, r);
            JSONObject group = findGroup(state, r.param("gid"));
            JSONObject data = new JSONObject(true);
            data.put("in", group.getJSONArray("members").contains(me.getIntValue("uid")) ? 1 : 0);
            data.put("close", group.getIntValue("is_close"));
            data.put("full", group.getJSONArray("members").size() >= group.getIntValue("max") ? 1 : 0);
            data.put("need_verify", group.getIntValue("need_verify"));
            data.put("text", group.getIntValue("need_verify") == 0 ? "" : "The group's owner confirms each member");
            return data;
        });

        // ChatApi.applyAddGroup (GroupJoiner.joinGroupDirect, the apply page): joins an open group, or files the
        // application (reason) of one that asks for verification.
        routes.put("chatgroup/apply-add", r -> {
            JSONObject me = SocialRoutes.signedIn(state, r);
            JSONObject group = findGroup(state, r.param("gid"));
            synchronized (group) {
                JSONArray members = group.getJSONArray("members");
                if (group.getIntValue("is_close") == 1 || members.size() >= group.getIntValue("max")) {
                    throw new ApiError(StartRoutes.RET_BAD_REQUEST, group.getIntValue("is_close") == 1 ? "此群已被解散" : "此群已满");
                }
                if (!members.contains(me.getIntValue("uid"))) {
                    if (group.getIntValue("need_verify") == 0) {
                        members.add(me.getIntValue("uid"));
                    } else {
                        JSONObject apply = new JSONObject(true);
                        apply.put("uid", me.getIntValue("uid"));
                        apply.put("reason", r.param("reason"));
                        JSONArray applies = group.getJSONArray("applies");
                        if (applies == null) {
                            applies = new JSONArray();
                            group.put("applies", applies);
                        }
                        applies.add(apply);
                    }
                }
            }
            return null;
        });

        // ChatApi.getMyGroup (MyGroupActivity, the contacts' my groups entry): the groups the caller is a member of,
        // a page of SocialRoutes.PAGE_SIZE; each one is approved (status 1: a tap opens its chat).
        routes.put("chatgroup/my-group", r -> {
            JSONObject me = SocialRoutes.signedIn(state, r);
            int page = Math.max(1, SocialRoutes.intParam(r, "page", 1));
            JSONArray mine = new JSONArray();
            for (Object g : state.later().getJSONArray("chat_groups")) {
                JSONObject group = (JSONObject) g;
                if (group.getJSONArray("members").contains(me.getIntValue("uid"))) {
                    JSONObject row = new JSONObject(true);
                    row.put("gid", group.getIntValue("gid"));
                    row.put("name", group.getString("name"));
                    row.put("cover", group.getString("cover"));
                    row.put("status", 1);
                    row.put("eid", group.getString("im_group_id"));
                    row.put("im_group_id", group.getString("im_group_id"));
                    mine.add(row);
                }
            }
            JSONObject data = new JSONObject(true);
            data.put("list", new JSONArray(mine.subList(Math.min(mine.size(), (page - 1) * SocialRoutes.PAGE_SIZE),
                    Math.min(mine.size(), page * SocialRoutes.PAGE_SIZE))));
            return data;
        });

        // ChatApi.getGroupList / searchGroups (GroupsActivity, the Messages tab's room list): the open groups, a page of
        // SocialRoutes.PAGE_SIZE; the search keeps those whose name or description holds the text (case-blind).
        Route listGroups = r -> {
            int page = Math.max(1, SocialRoutes.intParam(r, "page", 1));
            String text = r.param("text") == null ? "" : r.param("text").trim().toLowerCase(java.util.Locale.ROOT);
            JSONArray open = new JSONArray();
            for (Object g : state.later().getJSONArray("chat_groups")) {
                JSONObject group = (JSONObject) g;
                if (group.getIntValue("is_close") == 1 || !(group.getString("name") + "\n" + group.getString("desc"))
                        .toLowerCase(java.util.Locale.ROOT).contains(text)) {
                    continue;
                }
                JSONObject row = new JSONObject(true);
                row.put("gid", group.getIntValue("gid"));
                row.put("name", group.getString("name"));
                row.put("cover", group.getString("cover"));
                row.put("desc", group.getString("desc"));
                row.put("is_max", group.getJSONArray("members").size() >= group.getIntValue("max") ? 1 : 0);
                row.put("eid", group.getString("im_group_id"));
                row.put("im_group_id", group.getString("im_group_id"));
                open.add(row);
            }
            JSONObject data = new JSONObject(true);
            data.put("list", new JSONArray(open.subList(Math.min(open.size(), (page - 1) * SocialRoutes.PAGE_SIZE),
                    Math.min(open.size(), page * SocialRoutes.PAGE_SIZE))));
            return data;
        };
        routes.put("chatgroup/list", listGroups);
        routes.put("chatgroup/search", listGroups);
    }

    private static JSONObject findGroup(BackendState state, String gid) {
        JSONArray groups = state.later().getJSONArray("chat_groups");
        for (int i = 0; groups != null && i < groups.size(); i++) {
            if (String.valueOf(groups.getJSONObject(i).getIntValue("gid")).equals(gid)) {
                return groups.getJSONObject(i);
            }
        }
        throw new ApiError(RET_NO_USER, "no such group: " + gid);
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
