/*
 * Stands in for the app's backend (the server behind R.string.host, which can't be had): the endpoints of
 * the chat: a user's IM account, the chat set-up and the sync of sent messages, the chat groups, and the
 * group and make-friends notices, answered from the replacement server's state. Test code.
 */
package com.belrivel.forum.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import com.belrivel.forum.server.ReplacementBackend.ApiError;
import com.belrivel.forum.server.ReplacementBackend.Route;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** user/im-account, message/chat-init (GET and POST), message/sync, message/chat-privacy-check, user/black-list|black-add|black-remove,
 *  user/service-account-list and -info,
 *  the chat groups (chatgroup/*) and message/jiaoyou-message-list(-del). */
final class ChatRoutes {

    /** A user's IM account is this prefix and the uid: none, as the app takes the account to be the uid
     *  (ChatRecentlyActivity, ImManager and PersonDetailActivity compare a message's sender with it). */
    static final String ACCOUNT_PREFIX = "";
    /** The ret of a chat with a user the server doesn't know. */
    static final int RET_NO_USER = 2;
    /** The ret of a request that needs a signed-in user. */
    static final int RET_NOT_SIGNED_IN = 3;
    /** An application's status (AddGroupCheckActivity): waiting for the owner, agreed, refused. */
    static final int APPLY_PENDING = 1;
    static final int APPLY_AGREED = 2;
    static final int APPLY_REFUSED = 3;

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
        // that are service accounts (seed key service_accounts: their uids and menus).
        routes.put("user/service-account-list", r -> {
            SocialRoutes.signedIn(state, r);
            JSONArray list = new JSONArray();
            for (Object account : state.later().getJSONArray("service_accounts")) {
                JSONObject user = state.users.get(((JSONObject) account).getIntValue("uid"));
                JSONObject row = new JSONObject(true);
                row.put("uid", user.getIntValue("uid"));
                row.put("username", user.getString("username"));
                row.put("avatar", user.getString("avatar"));
                list.add(row);
            }
            return list;
        });

        // ChatApi.getServiceAccountInfo (ChatActivity's 菜单, ServiceDetailActivity): a service account (serviceId: its uid)
        // with its menu (name, direct, child); another user is no service account.
        routes.put("user/service-account-info", r -> {
            for (Object account : state.later().getJSONArray("service_accounts")) {
                int uid = ((JSONObject) account).getIntValue("uid");
                if (String.valueOf(uid).equals(r.param("serviceId"))) {
                    JSONObject user = state.users.get(uid);
                    JSONObject data = new JSONObject(true);
                    data.put("uid", uid);
                    data.put("username", user.getString("username"));
                    data.put("avatar", user.getString("avatar"));
                    data.put("desc", user.getString("signature"));
                    data.put("menu", ((JSONObject) account).getJSONArray("menu"));
                    return data;
                }
            }
            throw new ApiError(RET_NO_USER, "no such service account: " + r.param("serviceId"));
        });
        // UserApi.getBlackList (隐私设置 → 黑名单, BlackListActivity): the users the caller blacklisted (the user's "black": their
        // uids, in the order added), a page of SocialRoutes.PAGE_SIZE.
        routes.put("user/black-list", r -> {
            JSONObject me = SocialRoutes.signedIn(state, r);
            int page = Math.max(1, SocialRoutes.intParam(r, "page", 1));
            JSONArray black = me.getJSONArray("black") == null ? new JSONArray() : me.getJSONArray("black");
            JSONArray rows = new JSONArray();
            for (int i = (page - 1) * SocialRoutes.PAGE_SIZE; i < Math.min(black.size(), page * SocialRoutes.PAGE_SIZE); i++) {
                JSONObject user = state.users.get(black.getIntValue(i));
                JSONObject row = new JSONObject(true);
                row.put("avatar", user.getString("avatar"));
                row.put("nickname", user.getString("username"));
                row.put("user_id", user.getIntValue("uid"));
                row.put("hx_id", ACCOUNT_PREFIX + user.getIntValue("uid"));
                rows.add(row);
            }
            return rows;
        });

        // UserApi.addToBlackList / removeFromBlackList (ApiRequester: the chat detail's 黑名单 switch, BlackListActivity's rows):
        // badman_id, the IM account or uid of the user the caller blacklists or takes off.
        Route blacklist = r -> {
            JSONObject me = SocialRoutes.signedIn(state, r);
            JSONObject badman = findUser(state, r.param("badman_id"));
            if (badman == null || badman == me) {
                throw new ApiError(RET_NO_USER, "no such user: " + r.param("badman_id"));
            }
            synchronized (me) {
                JSONArray black = me.getJSONArray("black") == null ? new JSONArray() : me.getJSONArray("black");
                black.remove((Object) badman.getIntValue("uid"));
                if (r.exchange.getRequestURI().getPath().endsWith("black-add")) {
                    black.add(badman.getIntValue("uid"));
                }
                me.put("black", black);
            }
            return null;
        };
        routes.put("user/black-add", blacklist);
        routes.put("user/black-remove", blacklist);
        registerGroupJoin(routes, state);
        registerGroupDetail(routes, state);
        registerNotices(routes, state);
    }

    /**
     * The chat groups (seed key chat_groups: gid, name, desc, cover, im_group_id, owner, members, max, need_verify,
     * is_close) as the join page (a group's QR code) shows and joins them: chatgroup/info-for-apply,
     * chatgroup/can-add and chatgroup/apply-add; a group that asks for verification keeps the application. The groups
     * a user is in: chatgroup/my-group and chatgroup/my-all-group; the open ones: chatgroup/list and chatgroup/search; a new one:
     * chatgroup/can-create and chatgroup/create.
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
                        apply.put("apply_id", applies(state).size() + 1);
                        apply.put("uid", me.getIntValue("uid"));
                        apply.put("reason", r.param("reason"));
                        apply.put("created_at", System.currentTimeMillis() / 1000);
                        apply.put("status", APPLY_PENDING);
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

        // ChatApi.canCreateGroup (Messages' 更多 → 创建群组, UrlRouter.openNewGroup): the groups a user may create (seed key
        // group_create: max) and how many open ones the caller owns; limit 1 (the form tells both) while a limit is set,
        // answered at the max too (the form opens and chatgroup/create refuses).
        routes.put("chatgroup/can-create", r -> {
            int me = SocialRoutes.signedIn(state, r).getIntValue("uid");
            int max = state.later().getJSONObject("group_create").getIntValue("max");
            int now = (int) state.later().getJSONArray("chat_groups").stream()
                    .filter(g -> ((JSONObject) g).getIntValue("owner") == me && ((JSONObject) g).getIntValue("is_close") == 0).count();
            JSONObject data = new JSONObject(true);
            data.put("limit", max > 0 ? 1 : 0);
            data.put("max", max);
            data.put("now", now);
            return data;
        });

        // ChatApi.createGroup (NewGroupActivity, UpLoadService): a group of the caller's with its name, description and cover
        // (the key of the file uploaded here, or an address), open to join and to search, of the seed's group_create members.
        routes.put("chatgroup/create", r -> {
            JSONObject me = SocialRoutes.signedIn(state, r);
            JSONObject quota = (JSONObject) routes.get("chatgroup/can-create").answer(r);
            if (quota.getIntValue("limit") == 1 && quota.getIntValue("now") >= quota.getIntValue("max")) {
                throw new ApiError(StartRoutes.RET_BAD_REQUEST, "您一共可以创建" + quota.getIntValue("max") + "个群组，已创建" + quota.getIntValue("now") + "个");
            }
            if (r.param("name") == null || r.param("name").trim().isEmpty()) {
                throw new ApiError(StartRoutes.RET_BAD_REQUEST, "请输入群名称");
            }
            JSONArray groups = state.later().getJSONArray("chat_groups");
            synchronized (groups) {
                int gid = groups.stream().mapToInt(g -> ((JSONObject) g).getIntValue("gid")).max().orElse(0) + 1;
                JSONObject group = new JSONObject(true);
                group.put("gid", gid);
                group.put("name", r.param("name").trim());
                group.put("desc", r.param("desc"));
                String cover = r.param("cover") == null ? "" : r.param("cover");
                group.put("cover", cover.isEmpty() || cover.startsWith("http") ? cover : UploadRoutes.FILES + "/" + cover);
                group.put("im_group_id", "g" + gid);
                group.put("owner", me.getIntValue("uid"));
                group.put("members", new JSONArray(new ArrayList<>(List.of(me.getIntValue("uid")))));
                group.put("max", state.later().getJSONObject("group_create").getIntValue("members"));
                group.put("need_verify", 0);
                group.put("is_close", 0);
                group.put("can_search", 1);
                groups.add(group);
            }
            return null;
        });

        // ChatApi.getMyGroup (MyGroupActivity, the contacts' my groups entry): the groups the caller is a member of,
        // a page of SocialRoutes.PAGE_SIZE.
        routes.put("chatgroup/my-group", r -> {
            JSONArray mine = myGroups(state, r);
            int page = Math.max(1, SocialRoutes.intParam(r, "page", 1));
            JSONObject data = new JSONObject(true);
            data.put("list", new JSONArray(mine.subList(Math.min(mine.size(), (page - 1) * SocialRoutes.PAGE_SIZE),
                    Math.min(mine.size(), page * SocialRoutes.PAGE_SIZE))));
            return data;
        });

        // ChatApi.getMyAllGroups (ChatRecentlyActivity, the groups a share may go to): all the groups the caller is in.
        routes.put("chatgroup/my-all-group", r -> {
            JSONObject data = new JSONObject(true);
            data.put("list", myGroups(state, r));
            return data;
        });

        // ChatApi.getGroupList / searchGroups (GroupsActivity, the Messages tab's room list): the open groups, a page of
        // SocialRoutes.PAGE_SIZE; the search keeps those that may be searched (can_search) whose name or description holds
        // the text (case-blind).
        Route listGroups = r -> {
            int page = Math.max(1, SocialRoutes.intParam(r, "page", 1));
            String text = r.param("text") == null ? "" : r.param("text").trim().toLowerCase(java.util.Locale.ROOT);
            JSONArray open = new JSONArray();
            for (Object g : state.later().getJSONArray("chat_groups")) {
                JSONObject group = (JSONObject) g;
                if (group.getIntValue("is_close") == 1 || r.param("text") != null && group.getIntValue("can_search") == 0
                        || !(group.getString("name") + "\n" + group.getString("desc")).toLowerCase(java.util.Locale.ROOT).contains(text)) {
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

    /**
     * A group's detail page (GroupDetailActivity) and what its rows ask: chatgroup/info (by its IM id), the group's QR
     * code picture chatgroup/qrcode/GID (the join link that the scanner opens, share_host/wap/group/index?gid=), the
     * mute and search switches (chatgroup/set-ignore, chatgroup/change-search), the owner's edit of the name, description
     * and cover (chatgroup/modify), the notice (chatgroup/modify-notice),
     * the members (chatgroup/group-user-list, their search chatgroup/search-user; the "+" tile's chatgroup/follow-user-list and chatgroup/invite-user, the
     * owner's "-" tile's chatgroup/at-user-list and chatgroup/del-user), leaving (chatgroup/quit) and the owner's
     * dissolving (chatgroup/close). A group keeps its notice, notice_at, can_search and the uids that muted it (ignored).
     */
    static void registerGroupDetail(Map<String, Route> routes, BackendState state) {
        // ChatApi.getGroupInfoByImId / getGroupInfoByEid: the group as the caller sees it.
        routes.put("chatgroup/info", r -> {
            int me = SocialRoutes.signedIn(state, r).getIntValue("uid");
            String imId = r.param("im_group_id") != null ? r.param("im_group_id") : r.param("eid");
            JSONObject group = null;
            for (Object g : state.later().getJSONArray("chat_groups")) {
                group = ((JSONObject) g).getString("im_group_id").equals(imId) ? (JSONObject) g : group;
            }
            if (group == null || !group.getJSONArray("members").contains(me)) {
                throw new ApiError(RET_NO_USER, "not in the group " + imId);
            }
            JSONObject data = new JSONObject(true);
            data.put("gid", group.getIntValue("gid"));
            data.put("can_search", group.getIntValue("can_search"));
            data.put("cover", group.getString("cover"));
            data.put("name", group.getString("name"));
            data.put("notice", group.getString("notice"));
            data.put("notice_at", group.getString("notice_at"));
            data.put("desc", group.getString("desc"));
            data.put("num", group.getJSONArray("members").size());
            data.put("max_num", group.getIntValue("max"));
            data.put("users", members(state, group, 0, group.getJSONArray("members").size()));
            data.put("is_admin", group.getIntValue("owner") == me ? 1 : 0);
            data.put("is_edit", group.getIntValue("owner") == me ? 1 : 0);
            data.put("ignore", group.getJSONArray("ignored") != null && group.getJSONArray("ignored").contains(me) ? 1 : 0);
            data.put("qr_url", ReplacementBackend.HOST + "chatgroup/qrcode/" + group.getIntValue("gid"));
            return data;
        });

        // GroupQrCodeActivity shows it: a QR code of the group's join link.
        routes.put("chatgroup/qrcode/*", r -> {
            String path = r.exchange.getRequestURI().getPath();
            JSONObject group = findGroup(state, path.substring(path.lastIndexOf('/') + 1));
            String link = state.site.getJSONObject("index").getString("share_host") + "/wap/group/index?gid=" + group.getIntValue("gid");
            com.google.zxing.common.BitMatrix bits = new com.google.zxing.qrcode.QRCodeWriter()
                    .encode(link, com.google.zxing.BarcodeFormat.QR_CODE, 256, 256);
            java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(256, 256, java.awt.image.BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < 256; x++) {
                for (int y = 0; y < 256; y++) {
                    image.setRGB(x, y, bits.get(x, y) ? 0x000000 : 0xFFFFFF);
                }
            }
            java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
            javax.imageio.ImageIO.write(image, "png", png);
            return new ReplacementBackend.Raw("image/png", png.toByteArray());
        });

        // ChatApi.setGroupIgnore (the mute switch): whether the caller muted the group.
        routes.put("chatgroup/set-ignore", r -> {
            int me = SocialRoutes.signedIn(state, r).getIntValue("uid");
            JSONObject group = findGroup(state, r.param("group_id"));
            synchronized (group) {
                JSONArray ignored = group.getJSONArray("ignored") == null ? new JSONArray() : group.getJSONArray("ignored");
                ignored.remove((Object) me);
                if (SocialRoutes.intParam(r, "ignore", 0) == 1) {
                    ignored.add(me);
                }
                group.put("ignored", ignored);
            }
            return "";
        });

        // ChatApi.changeSearch (the owner's search switch): whether chatgroup/search finds the group.
        routes.put("chatgroup/change-search", r -> {
            JSONObject group = owned(state, r);
            group.put("can_search", SocialRoutes.intParam(r, "type", 0) == 1 ? 1 : 0);
            return null;
        });

        // ChatApi.modifyGroup (GroupEditInfoActivity through UpLoadService): the owner's name, description and cover (an
        // address, or the key of a file uploaded here), kept at once.
        routes.put("chatgroup/modify", r -> {
            JSONObject group = owned(state, r);
            synchronized (group) {
                group.put("name", r.param("name"));
                group.put("desc", r.param("desc"));
                group.put("cover", r.param("cover").startsWith("http") ? r.param("cover") : UploadRoutes.FILES + "/" + r.param("cover"));
            }
            return null;
        });

        // ChatApi.modifyNotice (GroupAnnouncementEditActivity): the owner's notice, with who wrote it and when.
        routes.put("chatgroup/modify-notice", r -> {
            JSONObject group = owned(state, r);
            group.put("notice", r.param("notice"));
            group.put("notice_at", SocialRoutes.signedIn(state, r).getString("username") + " 编辑于"
                    + new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date()));
            return null;
        });

        // ChatApi.getGroupUserList (GroupMembersActivity): the members, a page of SocialRoutes.PAGE_SIZE.
        routes.put("chatgroup/group-user-list", r -> {
            JSONObject group = member(state, r);
            int page = Math.max(1, SocialRoutes.intParam(r, "page", 1));
            int size = group.getJSONArray("members").size();
            JSONObject data = new JSONObject(true);
            data.put("users", members(state, group, (page - 1) * SocialRoutes.PAGE_SIZE, page * SocialRoutes.PAGE_SIZE));
            data.put("is_end", page * SocialRoutes.PAGE_SIZE >= size ? 1 : 0);
            return data;
        });

        // ChatApi.searchUser (GroupMembersActivity's 搜索群成员): the members whose name holds the word (text).
        routes.put("chatgroup/search-user", r -> {
            JSONObject group = member(state, r);
            JSONArray users = new JSONArray();
            for (int uid : group.getJSONArray("members").toJavaList(Integer.class)) {
                if (state.users.get(uid).getString("username").contains(String.valueOf(r.param("text")))) {
                    users.add(contact(state, group, uid));
                }
            }
            JSONObject data = new JSONObject(true);
            data.put("users", users);
            return data;
        });

        // ChatApi.getFollowUserList (GroupMemberAddActivity): whom the caller follows, by first letter, in_group 1 for members.
        routes.put("chatgroup/follow-user-list", r -> {
            JSONObject group = member(state, r);
            int me = SocialRoutes.signedIn(state, r).getIntValue("uid");
            List<Integer> followed = new ArrayList<>();
            for (int[] follow : state.follows) {
                if (follow[0] == me) {
                    followed.add(follow[1]);
                }
            }
            return byLetter(state, group, followed);
        });

        // ChatApi.getAtUserList (GroupMemberDeleteActivity, the @ picker): the other members, by first letter.
        routes.put("chatgroup/at-user-list", r -> {
            JSONObject group = member(state, r);
            List<Integer> others = new ArrayList<>(group.getJSONArray("members").toJavaList(Integer.class));
            others.remove((Object) SocialRoutes.signedIn(state, r).getIntValue("uid"));
            return byLetter(state, group, others);
        });

        // ChatApi.inviteUser: a member adds users (uids) while the group has room; those left out are cancel_uids.
        routes.put("chatgroup/invite-user", r -> {
            JSONObject group = member(state, r);
            JSONArray cancelled = new JSONArray();
            synchronized (group) {
                JSONArray members = group.getJSONArray("members");
                for (Integer uid : com.alibaba.fastjson.JSON.parseArray(r.param("uids"), Integer.class)) {
                    if (members.size() >= group.getIntValue("max") || !state.users.containsKey(uid)) {
                        cancelled.add(uid);
                    } else if (!members.contains(uid)) {
                        members.add(uid);
                    }
                }
            }
            JSONObject data = new JSONObject(true);
            data.put("result", cancelled.isEmpty() ? 1 : 0);
            data.put("text", cancelled.isEmpty() ? "" : "此群已满");
            data.put("cancel_uids", cancelled);
            return data;
        });

        // ChatApi.delUser: the owner removes members (uids), never himself.
        routes.put("chatgroup/del-user", r -> {
            JSONObject group = owned(state, r);
            synchronized (group) {
                for (Integer uid : com.alibaba.fastjson.JSON.parseArray(r.param("uids"), Integer.class)) {
                    if (uid != group.getIntValue("owner")) {
                        group.getJSONArray("members").remove(uid);
                    }
                }
            }
            return null;
        });

        // ChatApi.quitGroup: a member who is not the owner leaves.
        routes.put("chatgroup/quit", r -> {
            JSONObject group = member(state, r);
            int me = SocialRoutes.signedIn(state, r).getIntValue("uid");
            if (group.getIntValue("owner") == me) {
                throw new ApiError(StartRoutes.RET_BAD_REQUEST, "the owner dissolves the group");
            }
            synchronized (group) {
                group.getJSONArray("members").remove((Object) me);
            }
            return null;
        });

        // ChatApi.closeGroup (解散群聊): the owner closes the group and every member is out.
        routes.put("chatgroup/close", r -> {
            JSONObject group = owned(state, r);
            synchronized (group) {
                group.put("is_close", 1);
                group.put("members", new JSONArray());
            }
            return null;
        });
    }

    /** The groups the signed-in caller is a member of, as MyGroupEntity's rows; each one is approved (status 1: a tap opens its chat). */
    private static JSONArray myGroups(BackendState state, ReplacementBackend.Request r) {
        JSONObject me = SocialRoutes.signedIn(state, r);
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
        return mine;
    }

    /** The group (gid) of a request whose caller is a member; else the error. */
    private static JSONObject member(BackendState state, ReplacementBackend.Request r) {
        JSONObject group = findGroup(state, r.param("gid"));
        if (!group.getJSONArray("members").contains(SocialRoutes.signedIn(state, r).getIntValue("uid"))) {
            throw new ApiError(StartRoutes.RET_BAD_REQUEST, "not in the group");
        }
        return group;
    }

    /** The group (gid) of a request whose caller is its owner; else the error. */
    private static JSONObject owned(BackendState state, ReplacementBackend.Request r) {
        JSONObject group = member(state, r);
        if (group.getIntValue("owner") != SocialRoutes.signedIn(state, r).getIntValue("uid")) {
            throw new ApiError(StartRoutes.RET_BAD_REQUEST, "only the group's owner may");
        }
        return group;
    }

    /** The group's members from index from to to (ContactsDetailEntity). */
    private static JSONArray members(BackendState state, JSONObject group, int from, int to) {
        JSONArray all = group.getJSONArray("members");
        JSONArray rows = new JSONArray();
        for (int i = Math.max(0, from); i < Math.min(all.size(), to); i++) {
            rows.add(contact(state, group, all.getIntValue(i)));
        }
        return rows;
    }

    /** A user as a group's contact rows show them (ContactsDetailEntity), in_group 1 for a member. */
    private static JSONObject contact(BackendState state, JSONObject group, int uid) {
        JSONObject user = state.users.get(uid);
        JSONObject row = new JSONObject(true);
        row.put("uid", String.valueOf(uid));
        row.put("user_id", String.valueOf(uid));
        row.put("nickname", user.getString("username"));
        row.put("show_name", user.getString("username"));
        row.put("avatar", user.getString("avatar"));
        row.put("in_group", group.getJSONArray("members").contains(uid) ? 1 : 0);
        return row;
    }

    /** These users under the first letters of their names ([{letter, list}], GroupSelectContactsEntity). */
    private static JSONArray byLetter(BackendState state, JSONObject group, List<Integer> uids) {
        java.util.TreeMap<String, JSONArray> letters = new java.util.TreeMap<>();
        for (int uid : uids) {
            JSONObject row = contact(state, group, uid);
            letters.computeIfAbsent(row.getString("nickname").substring(0, 1).toUpperCase(java.util.Locale.ROOT), k -> new JSONArray()).add(row);
        }
        JSONArray list = new JSONArray();
        for (Map.Entry<String, JSONArray> letter : letters.entrySet()) {
            JSONObject entry = new JSONObject(true);
            entry.put("letter", letter.getKey());
            entry.put("list", letter.getValue());
            list.add(entry);
        }
        return list;
    }

    /**
     * The system notices' pages: the group notices (chatgroup/group-notice: the applications to the caller's groups,
     * type 1, each opening AddGroupCheckActivity, and how the caller's own applications were decided), an application
     * (chatgroup/apply-info) and the owner's decision (chatgroup/apply-verify: 1 agrees and adds the member, 2 refuses);
     * the make-friends page (喜欢, message/jiaoyou-message-list: the greetings others sent the caller, meet/say-hi) and
     * its clearing (message/jiaoyou-message-list-del).
     */
    static void registerNotices(Map<String, Route> routes, BackendState state) {
        // ChatApi.getGroupNotice (GroupInformActivity): newest first, a page of SocialRoutes.PAGE_SIZE.
        routes.put("chatgroup/group-notice", r -> {
            int me = SocialRoutes.signedIn(state, r).getIntValue("uid");
            int page = Math.max(1, SocialRoutes.intParam(r, "page", 1));
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject[] groupApply : applies(state)) {
                JSONObject group = groupApply[0];
                JSONObject apply = groupApply[1];
                int status = apply.getIntValue("status");
                JSONObject row = new JSONObject(true);
                row.put("created_at", apply.getLongValue("created_at"));
                row.put("time", SocialRoutes.shownTime(apply.getLongValue("created_at")));
                if (group.getIntValue("owner") == me) {
                    row.put("type", 1);
                    row.put("apply_id", apply.getIntValue("apply_id"));
                    row.put("content", state.users.get(apply.getIntValue("uid")).getString("username") + " 申请加入「" + group.getString("name") + "」");
                    row.put("action", status == APPLY_PENDING ? "去审核" : status == APPLY_AGREED ? "已同意" : "已拒绝");
                    rows.add(row);
                } else if (apply.getIntValue("uid") == me && status != APPLY_PENDING) {
                    row.put("type", 0);
                    row.put("content", "你加入「" + group.getString("name") + "」的申请" + (status == APPLY_AGREED ? "已通过" : "被拒绝"));
                    rows.add(row);
                }
            }
            rows.sort((a, b) -> Long.compare(b.getLongValue("created_at"), a.getLongValue("created_at")));
            JSONObject data = new JSONObject(true);
            data.put("list", new JSONArray(new ArrayList<>(rows.subList(Math.min(rows.size(), (page - 1) * SocialRoutes.PAGE_SIZE),
                    Math.min(rows.size(), page * SocialRoutes.PAGE_SIZE)))));
            return data;
        });

        // ChatApi.getApplyInfo (AddGroupCheckActivity): an application to one of the caller's groups.
        routes.put("chatgroup/apply-info", r -> {
            JSONObject[] groupApply = ownedApply(state, r);
            JSONObject apply = groupApply[1];
            JSONObject data = new JSONObject(true);
            data.put("username", state.users.get(apply.getIntValue("uid")).getString("username"));
            data.put("group_name", groupApply[0].getString("name"));
            data.put("time", SocialRoutes.shownTime(apply.getLongValue("created_at")));
            data.put("reason", apply.getString("reason"));
            data.put("uid", apply.getIntValue("uid"));
            data.put("status", apply.getIntValue("status"));
            return data;
        });

        // ChatApi.applyVerify: the owner agrees (type 1: the applicant joins, while the group has room) or refuses (2).
        routes.put("chatgroup/apply-verify", r -> {
            JSONObject[] groupApply = ownedApply(state, r);
            JSONObject group = groupApply[0];
            JSONObject apply = groupApply[1];
            synchronized (group) {
                JSONArray members = group.getJSONArray("members");
                if (apply.getIntValue("status") != APPLY_PENDING) {
                    throw new ApiError(StartRoutes.RET_BAD_REQUEST, "此申请已处理");
                }
                boolean agree = SocialRoutes.intParam(r, "type", 0) == 1;
                if (agree && members.size() >= group.getIntValue("max")) {
                    throw new ApiError(StartRoutes.RET_BAD_REQUEST, "此群已满");
                }
                if (agree && !members.contains(apply.getIntValue("uid"))) {
                    members.add(apply.getIntValue("uid"));
                }
                apply.put("status", agree ? APPLY_AGREED : APPLY_REFUSED);
            }
            return null;
        });

        // ChatApi.getJiaoyouMessageList (ChatFriendActivity): the greetings sent to the caller, newest first, a page of
        // SocialRoutes.PAGE_SIZE below the id last_id (0: from the newest); a greeting's id is its place in the sent ones.
        routes.put("message/jiaoyou-message-list", r -> {
            JSONObject me = SocialRoutes.signedIn(state, r);
            int lastId = SocialRoutes.intParam(r, "last_id", 0);
            JSONArray rows = new JSONArray();
            for (int id = state.greetings.size(); id > 0 && rows.size() < SocialRoutes.PAGE_SIZE; id--) {
                JSONObject greeting = state.greetings.get(id - 1);
                if ((lastId == 0 || id < lastId) && greeting.getIntValue("to_uid") == me.getIntValue("uid")
                        && !SocialRoutes.cleared(state, me).contains(GREETING + id)) {
                    JSONObject from = state.users.get(greeting.getIntValue("uid"));
                    JSONObject row = new JSONObject(true);
                    row.put("id", id);
                    row.put("user_id", String.valueOf(from.getIntValue("uid")));
                    row.put("user_name", from.getString("username"));
                    row.put("user_icon", from.getString("avatar"));
                    row.put("content", greeting.getString("text"));
                    row.put("created_at", SocialRoutes.shownTime(greeting.getLongValue("created_at")));
                    rows.add(row);
                }
            }
            return rows;
        });

        // ChatApi.deleteJiaoyouMessage (清空): clears the caller's greetings, all of them for last_id 0, else those from
        // last_id up.
        routes.put("message/jiaoyou-message-list-del", r -> {
            JSONObject me = SocialRoutes.signedIn(state, r);
            int lastId = SocialRoutes.intParam(r, "last_id", 0);
            for (int id = Math.max(1, lastId); id <= state.greetings.size(); id++) {
                if (state.greetings.get(id - 1).getIntValue("to_uid") == me.getIntValue("uid")) {
                    SocialRoutes.cleared(state, me).add(GREETING + id);
                }
            }
            return null;
        });
    }

    /** The cleared notices' (BackendState.clearedNotices) key of a greeting: this and its id. */
    private static final String GREETING = "jiaoyou:";

    /** Every application to a group ({group, application}), in the order filed. */
    private static List<JSONObject[]> applies(BackendState state) {
        List<JSONObject[]> all = new ArrayList<>();
        for (Object g : state.later().getJSONArray("chat_groups")) {
            JSONArray applies = ((JSONObject) g).getJSONArray("applies");
            for (int i = 0; applies != null && i < applies.size(); i++) {
                all.add(new JSONObject[] {(JSONObject) g, applies.getJSONObject(i)});
            }
        }
        all.sort((a, b) -> Integer.compare(a[1].getIntValue("apply_id"), b[1].getIntValue("apply_id")));
        return all;
    }

    /** The application apply_id ({group, application}) to a group the caller owns; else the error. */
    private static JSONObject[] ownedApply(BackendState state, ReplacementBackend.Request r) {
        int me = SocialRoutes.signedIn(state, r).getIntValue("uid");
        for (JSONObject[] groupApply : applies(state)) {
            if (groupApply[1].getIntValue("apply_id") == SocialRoutes.intParam(r, "apply_id", 0) && groupApply[0].getIntValue("owner") == me) {
                return groupApply;
            }
        }
        throw new ApiError(StartRoutes.RET_BAD_REQUEST, "no such application");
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
