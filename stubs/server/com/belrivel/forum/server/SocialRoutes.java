/*
 * Stands in for the app's backend (the server behind R.string.host, which can't be had): the endpoints of
 * the social part (make friends, contacts and follows, message center), answered from the
 * replacement server's state. Test code.
 */
package com.belrivel.forum.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import com.belrivel.forum.server.ReplacementBackend.ApiError;
import com.belrivel.forum.server.ReplacementBackend.Route;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/** message/reply-notice-list, message/list, message/clear, user/my-friends, user/follow, user/followers, meet/list,
 *  meet/recommend-ad, meet/notice, the encounter screen (meet/view, meet/view-again, meet/choice), the nearby people
 *  (user/near-list, side/near-user-list), the make-friends profile (user/profile-jiaoyou, meet/edit), the membership
 *  (meet/vip-shop-view, meet/vip-buy),
 *  message/alert-list and message/alert-change. */
final class SocialRoutes {

    /** Rows in one page of a list. */
    static final int PAGE_SIZE = 10;
    /** The module type of a nearby user (ChatNearByDelegateAdapter). */
    static final int TYPE_NEAR_USER = 141;
    /** The nearby filter's last-active limits (NearbyDialog: any, 15 minutes, an hour, a day, three days), in seconds. */
    static final long[] ACTIVE_SECONDS = {0, 15 * 60, 3600, 86400, 3 * 86400};
    /** The nearby filter's age ranges (NearbyDialog.AGE_SPACES: any, 18-22, 23-26, 27-35, over 35). */
    static final int[] AGE_FROM = {0, 18, 23, 27, 36};
    static final int[] AGE_TO = {0, 22, 26, 35, 200};
    /** How far back each time_type of the notice lists reaches, in days (30 days, half a year, a year). */
    static final int[] TIME_TYPE_DAYS = {30, 183, 365};
    /** The answer to a caller whose make-friends choices are used up until they open a membership (NetErrorHandler's 开通会员). */
    static final int RET_MEET_NEED_VIP = 1560;
    /** The type of a make-friends membership's order (meet/vip-buy). */
    static final String ORDER_MEET_VIP = "meet_vip";

    private SocialRoutes() {
    }

    static void register(Map<String, Route> routes, BackendState state) {
        // ChatApi.getReplyNoticeList (MessageCommentNoticeActivity): the replies others wrote on the caller's
        // posts within the time range, newest first; cursor is the id of the last row of the page before.
        routes.put("message/reply-notice-list", r -> {
            JSONObject me = signedIn(state, r);
            int cursor = intParam(r, "cursor", 0);
            int timeType = intParam(r, "time_type", 0);
            if (timeType < 0 || timeType >= TIME_TYPE_DAYS.length) {
                throw new ApiError(StartRoutes.RET_BAD_REQUEST, "no such time_type: " + timeType);
            }
            long since = System.currentTimeMillis() / 1000 - TIME_TYPE_DAYS[timeType] * 86400L;
            List<JSONObject> replies = new ArrayList<>(state.replies.values());
            Collections.reverse(replies);
            java.util.Set<String> cleared = cleared(state, me);
            JSONArray page = new JSONArray();
            for (JSONObject reply : replies) {
                JSONObject post = state.posts.get(reply.getIntValue("tid"));
                JSONObject author = state.users.get(reply.getIntValue("uid"));
                if (post == null || author == null || post.getIntValue("uid") != me.getIntValue("uid")
                        || reply.getIntValue("uid") == me.getIntValue("uid") || reply.getLongValue("created_at") < since
                        || (cursor > 0 && reply.getIntValue("pid") >= cursor) || page.size() == PAGE_SIZE
                        || cleared.contains(NOTICE_REPLIES + ":" + reply.getIntValue("pid"))) {
                    continue;
                }
                // A reply sent with 匿名 (hide_user 1) names no one, as on the thread's page.
                boolean hidden = reply.getIntValue("hide_user") == 1;
                JSONObject user = new JSONObject(true);
                user.put("uid", hidden ? "0" : String.valueOf(author.getIntValue("uid")));
                user.put("username", hidden ? "匿名用户" : author.getString("username"));
                user.put("avatar", hidden ? "" : author.getString("avatar"));
                JSONObject row = new JSONObject(true);
                row.put("id", reply.getIntValue("pid"));
                row.put("user", user);
                row.put("desc", "replied to your post");
                row.put("content", reply.getString("content"));
                row.put("created_at", shownTime(reply.getLongValue("created_at")));
                row.put("show_type", 0);
                row.put("post_title", post.getString("subject"));
                row.put("direct", THREAD_LINK + reply.getIntValue("tid") + "&replyid=" + reply.getIntValue("pid"));
                page.add(row);
            }
            return page;
        });

        // ChatApi.getMessageList (MessageLikeActivity type 0, MessageAtActivity type 2): the likes others gave the
        // caller's threads and short posts (the state keeps no time of a like, so time_type takes none out), or
        // the threads and replies of others that name the caller with @, newest first; last_id is the id of the
        // last row of the page before (ids count down from the newest).
        routes.put("message/list", r -> {
            JSONObject me = signedIn(state, r);
            int type = intParam(r, "type", 0);
            int lastId = intParam(r, "last_id", 0);
            if (type != NOTICE_LIKES && type != NOTICE_AT) {
                throw new ApiError(StartRoutes.RET_BAD_REQUEST, "no such type: " + type);
            }
            List<JSONObject> rows = notices(state, me, type);
            JSONArray page = new JSONArray();
            for (int i = 0; i < rows.size(); i++) {
                int id = rows.size() - i;
                if ((lastId <= 0 || id < lastId) && page.size() < PAGE_SIZE) {
                    rows.get(i).put("id", id);
                    rows.get(i).remove("time");
                    page.add(rows.get(i));
                }
            }
            return page;
        });

        // ChatApi.clearMessages (the clear action of MessageLikeActivity type 0, MessageCommentNoticeActivity type 1,
        // MessageAtActivity type 2): the caller's notices of that type as they are now are cleared; they list no more.
        routes.put("message/clear", r -> {
            JSONObject me = signedIn(state, r);
            int type = intParam(r, "type", -1);
            java.util.Set<String> cleared = cleared(state, me);
            if (type == NOTICE_REPLIES) {
                for (JSONObject reply : state.replies.values()) {
                    JSONObject post = state.posts.get(reply.getIntValue("tid"));
                    if (post != null && post.getIntValue("uid") == me.getIntValue("uid") && reply.getIntValue("uid") != me.getIntValue("uid")) {
                        cleared.add(NOTICE_REPLIES + ":" + reply.getIntValue("pid"));
                    }
                }
            } else if (type == NOTICE_LIKES || type == NOTICE_AT) {
                for (JSONObject row : notices(state, me, type)) {
                    cleared.add(type + ":" + row.getString("user_id") + " " + row.getString("direct"));
                }
            } else {
                throw new ApiError(StartRoutes.RET_BAD_REQUEST, "no such type: " + type);
            }
            return null;
        });

        // UserApi.getMyFriends (MyFriendActivity and its follows/fans tabs): tab_id 0 lists whom the caller
        // follows, 1 who follows the caller; ext names the tabs.
        routes.put("user/my-friends", r -> {
            JSONObject me = signedIn(state, r);
            int tab = intParam(r, "tab_id", 0);
            int page = Math.max(1, intParam(r, "page", 1));
            if (tab != 0 && tab != 1) {
                throw new ApiError(StartRoutes.RET_BAD_REQUEST, "no such tab_id: " + tab);
            }
            int uid = me.getIntValue("uid");
            List<Integer> ids = new ArrayList<>();
            for (int[] follow : state.follows) {
                if (follow[tab] == uid) {
                    ids.add(follow[1 - tab]);
                }
            }
            JSONArray feed = new JSONArray();
            for (int i = (page - 1) * PAGE_SIZE; i < Math.min(ids.size(), page * PAGE_SIZE); i++) {
                JSONObject user = state.users.get(ids.get(i));
                JSONObject data = new JSONObject(true);
                data.put("uid", String.valueOf(user.getIntValue("uid")));
                data.put("username", user.getString("username"));
                data.put("show_name", user.getString("username"));
                data.put("signature", user.getString("signature"));
                data.put("avatar", user.getString("avatar"));
                data.put("is_followed", state.follows(uid, user.getIntValue("uid")) ? 1 : 0);
                JSONObject row = new JSONObject(true);
                row.put("data", data);
                feed.add(row);
            }
            JSONArray tabs = new JSONArray();
            for (String name : new String[]{"Follows", "Fans"}) {
                JSONObject t = new JSONObject(true);
                t.put("tab_name", name);
                tabs.add(t);
            }
            JSONObject ext = new JSONObject(true);
            ext.put("tab_id", String.valueOf(tab));
            ext.put("tabs", tabs);
            JSONObject answer = new JSONObject(true);
            answer.put("feed", feed);
            answer.put("ext", ext);
            return answer;
        });

        // UserApi.followUser / followUsers (user homes, the fans list, threads, pai): follow 1 makes the caller
        // follow follower_id (or each of the comma-separated follower_ids), 0 stops it; the follow and fans
        // counts (user/profile) are counted from these rows.
        routes.put("user/follow", r -> {
            int uid = signedIn(state, r).getIntValue("uid");
            int follow = intParam(r, "follow", 1);
            String ids = r.param("follower_ids") == null || r.param("follower_ids").trim().isEmpty() ? r.param("follower_id") : r.param("follower_ids");
            for (String id : String.valueOf(ids).split(",")) {
                JSONObject user = ChatRoutes.findUser(state, id);
                if (user == null || user.getIntValue("uid") == uid) {
                    throw new ApiError(StartRoutes.RET_BAD_REQUEST, "no user to follow: " + id);
                }
                int followed = user.getIntValue("uid");
                if (follow == 1 && !state.follows(uid, followed)) {
                    state.follows.add(new int[]{uid, followed});
                }
                state.follows.removeIf(f -> follow == 0 && f[0] == uid && f[1] == followed);
            }
            return follow == 1 ? "关注成功" : "已取消关注";
        });

        // MeetApi2.getMeetList (the make-friends tabs): the other users of a gender (1 men, 2 women, 0 all),
        // paged; a signed-in caller is not listed.
        routes.put("meet/list", r -> {
            JSONObject me = state.currentUser(r.header("Authorization"));
            int gender = intParam(r, "gender", 0);
            int page = Math.max(1, intParam(r, "page", 1));
            List<JSONObject> found = new ArrayList<>();
            for (JSONObject user : state.users.values()) {
                if ((gender == 0 || user.getIntValue("gender") == gender)
                        && (me == null || me.getIntValue("uid") != user.getIntValue("uid"))) {
                    found.add(user);
                }
            }
            JSONArray rows = new JSONArray();
            for (int i = (page - 1) * PAGE_SIZE; i < Math.min(found.size(), page * PAGE_SIZE); i++) {
                JSONObject row = new JSONObject(true);
                row.put("user_id", found.get(i).getIntValue("uid"));
                row.put("user_name", found.get(i).getString("username"));
                row.put("avatar", found.get(i).getString("avatar"));
                JSONObject profile = meetProfile(state, found.get(i).getIntValue("uid"));
                row.put("age", profile == null ? "0岁" : profile.getIntValue("age") + "岁");
                row.put("height", profile == null ? "" : profile.getIntValue("height") + "cm");
                row.put("distance", distance(state, me, found.get(i).getIntValue("uid")));
                rows.add(row);
            }
            return rows;
        });

        // ChatApi.getFollowers (ChatContactsFragment, the Messages tab's contacts): whom the caller follows under
        // the first letters of their names (list: [{letter, list}]), after the fixed entries the fragment shows
        // on top (fixed: [{target_type, nickname, avatar}]: 1 my fans, 2 my groups, 3 system notices, 4 service
        // accounts; ChatContactsTopAdapter opens each by its type).
        routes.put("user/followers", r -> {
            int uid = signedIn(state, r).getIntValue("uid");
            java.util.TreeMap<String, JSONArray> letters = new java.util.TreeMap<>();
            for (int[] follow : state.follows) {
                JSONObject user = state.users.get(follow[1]);
                if (follow[0] == uid && user != null) {
                    JSONObject row = new JSONObject(true);
                    row.put("uid", String.valueOf(follow[1]));
                    row.put("user_id", String.valueOf(follow[1]));
                    row.put("nickname", user.getString("username"));
                    row.put("show_name", user.getString("username"));
                    row.put("avatar", user.getString("avatar"));
                    letters.computeIfAbsent(user.getString("username").substring(0, 1).toUpperCase(java.util.Locale.ROOT), k -> new JSONArray()).add(row);
                }
            }
            JSONArray list = new JSONArray();
            for (Map.Entry<String, JSONArray> letter : letters.entrySet()) {
                JSONObject group = new JSONObject(true);
                group.put("letter", letter.getKey());
                group.put("list", letter.getValue());
                list.add(group);
            }
            JSONArray fixed = new JSONArray();
            String[] names = {"我的粉丝", "我的群", "系统通知", "服务号列表"};
            for (int i = 0; i < names.length; i++) {
                JSONObject entry = new JSONObject(true);
                entry.put("target_type", i + 1);
                entry.put("nickname", names[i]);
                entry.put("avatar", "");
                entry.put("target_val", "");
                fixed.add(entry);
            }
            JSONObject data = new JSONObject(true);
            data.put("list", list);
            data.put("fixed", fixed);
            return data;
        });

        // MeetApi2.getRecommendAd (PaiFriendRecommendFragment): the ads the make-friends page puts on top.
        routes.put("meet/recommend-ad", r -> state.later().getJSONArray("meet_ads"));

        // MeetApi2.getHiList (the make-friends tabs, a user's home): the greetings the caller can send uid.
        routes.put("meet/hi-list", r -> {
            signedIn(state, r);
            if (!state.users.containsKey(intParam(r, "uid", 0))) {
                throw new ApiError(StartRoutes.RET_BAD_REQUEST, "no such user: " + r.param("uid"));
            }
            return state.later().getJSONArray("meet_hi");
        });

        // MeetApi2.sayHi: the caller sends uid the greeting notifytext_id; the server keeps it and answers what the
        // app puts in its chat message (the greeting, and who it goes to).
        routes.put("meet/say-hi", r -> {
            JSONObject me = signedIn(state, r);
            JSONObject to = state.users.get(intParam(r, "uid", 0));
            JSONObject hi = null;
            for (Object h : state.later().getJSONArray("meet_hi")) {
                hi = ((JSONObject) h).getIntValue("id") == intParam(r, "notifytext_id", 0) ? (JSONObject) h : hi;
            }
            if (to == null || hi == null || to.getIntValue("uid") == me.getIntValue("uid")) {
                throw new ApiError(StartRoutes.RET_BAD_REQUEST, "no such user or greeting");
            }
            JSONObject greeting = new JSONObject(true);
            greeting.put("uid", me.getIntValue("uid"));
            greeting.put("to_uid", to.getIntValue("uid"));
            greeting.put("text", hi.getString("text"));
            greeting.put("created_at", System.currentTimeMillis() / 1000);
            state.greetings.add(greeting);
            JSONObject profile = meetProfile(state, to.getIntValue("uid"));
            JSONObject data = new JSONObject(true);
            data.put("message", hi.getString("text"));
            data.put("uid", String.valueOf(to.getIntValue("uid")));
            data.put("u_name", to.getString("username"));
            data.put("u_icon", to.getString("avatar"));
            data.put("age", profile == null ? "" : profile.getIntValue("age") + "岁");
            data.put("height", profile == null ? "" : profile.getIntValue("height") + "cm");
            data.put("distance", distance(state, me, to.getIntValue("uid")));
            return data;
        });

        // The encounter choices each caller made today, by "uid:date"; a day allows one who is not a member (meetVipUntil)
        // the seed's meet_day_choices and then the encounter answers RET_MEET_NEED_VIP.
        Map<String, Integer> chosenToday = new java.util.concurrent.ConcurrentHashMap<>();
        java.util.function.Function<JSONObject, String> today = me -> me.getIntValue("uid") + ":" + java.time.LocalDate.now();
        java.util.function.Consumer<JSONObject> allowed = me -> {
            int allowance = state.later().getIntValue("meet_day_choices");
            if (chosenToday.getOrDefault(today.apply(me), 0) >= allowance && meetVipUntil(state, me.getIntValue("uid")) == null) {
                throw new ApiError(RET_MEET_NEED_VIP, "You have made today's " + allowance + " choices; more come tomorrow");
            }
        };
        // MeetApi2.getMeetView (PaiFriendMeetActivity, the encounter screen): a page of cards of the make-friends users
        // after last_user_id (by uid), other than the caller and those the caller has chosen; edit_tip asks a caller whose
        // make-friends profile is less than complete to complete it (the seed's meet_notice words, as meet/notice).
        routes.put("meet/view", r -> {
            JSONObject me = signedIn(state, r);
            allowed.accept(me);
            int after = intParam(r, "last_user_id", 0);
            return meetCards(state, me, uid -> uid > after && state.meetChoices.stream().noneMatch(
                    c -> c.getIntValue("uid") == me.getIntValue("uid") && c.getIntValue("user_id") == uid), 0)
                    .fluentPut("edit_tip", editTip(routes, state, me, r));
        });

        // MeetApi2.getViewAgain (the encounter screen's 重试 once no card is left): it starts over: the first page forgets
        // the caller's choices, and the pages go through all the make-friends users but the caller again.
        routes.put("meet/view-again", r -> {
            JSONObject me = signedIn(state, r);
            allowed.accept(me);
            int page = Math.max(1, intParam(r, "page", 1));
            if (page == 1) {
                state.meetChoices.removeIf(c -> c.getIntValue("uid") == me.getIntValue("uid"));
            }
            return meetCards(state, me, uid -> true, (page - 1) * PAGE_SIZE).fluentPut("edit_tip", editTip(routes, state, me, r));
        });

        // MeetApi2.choiceFriend (a card sent right or left on the encounter screen): the caller's choice of user_id,
        // type 1 like or 2 pass, is kept, within the day's allowance; a later choice of the same user takes its place.
        routes.put("meet/choice", r -> {
            JSONObject me = signedIn(state, r);
            allowed.accept(me);
            JSONObject user = state.users.get(intParam(r, "user_id", 0));
            int type = intParam(r, "type", 0);
            if (user == null || user.getIntValue("uid") == me.getIntValue("uid") || (type != 1 && type != 2)) {
                throw new ApiError(StartRoutes.RET_BAD_REQUEST, "no such user or choice");
            }
            state.meetChoices.removeIf(c -> c.getIntValue("uid") == me.getIntValue("uid") && c.getIntValue("user_id") == user.getIntValue("uid"));
            JSONObject choice = new JSONObject(true);
            choice.put("uid", me.getIntValue("uid"));
            choice.put("user_id", user.getIntValue("uid"));
            choice.put("type", type);
            choice.put("times", intParam(r, "times", 0));
            state.meetChoices.add(choice);
            chosenToday.merge(today.apply(me), 1, Integer::sum);
            return new JSONObject();
        });

        // UserApi.getVipShopView (PayForMakeFriendsActivity): the membership cards on sale (seed key meet_vip_cards: type,
        // name, price, months), each with its time and average price a month, and until when the caller is a member.
        routes.put("meet/vip-shop-view", r -> {
            java.time.LocalDate until = meetVipUntil(state, signedIn(state, r).getIntValue("uid"));
            JSONArray cards = new JSONArray();
            for (Object c : state.later().getJSONArray("meet_vip_cards")) {
                JSONObject card = (JSONObject) c;
                java.math.BigDecimal price = new java.math.BigDecimal(card.getString("price"));
                JSONObject shown = new JSONObject(true);
                shown.put("type", card.getIntValue("type"));
                shown.put("name", card.getString("name"));
                shown.put("price", "¥" + price.toPlainString());
                shown.put("time", card.getIntValue("months") + "个月");
                shown.put("average_price", "¥" + price.divide(java.math.BigDecimal.valueOf(card.getIntValue("months")), 2, java.math.RoundingMode.HALF_UP) + "/月");
                cards.add(shown);
            }
            JSONObject data = new JSONObject(true);
            data.put("list", cards);
            data.put("expire_time", until == null ? "未开通" : until.toString());
            return data;
        });

        // WalletApi.buyVip (PayForMakeFriendsActivity's 立即开通): an order for num cards of the type, unpaid until
        // PayActivity's payment pays it (payment/pay); a paid one makes the caller a member (meetVipUntil). The answer is
        // its order_id.
        routes.put("meet/vip-buy", r -> {
            JSONObject me = signedIn(state, r);
            JSONObject card = null;
            for (Object c : state.later().getJSONArray("meet_vip_cards")) {
                card = ((JSONObject) c).getIntValue("type") == intParam(r, "type", 0) ? (JSONObject) c : card;
            }
            int num = intParam(r, "num", 0);
            if (card == null || num < 1) {
                throw new ApiError(StartRoutes.RET_BAD_REQUEST, "no such card or number");
            }
            synchronized (state.orders) {
                JSONObject order = new JSONObject(true);
                order.put("order_id", state.orders.size() + 1);
                order.put("uid", me.getIntValue("uid"));
                order.put("target_id", card.getIntValue("type"));
                order.put("type", ORDER_MEET_VIP);
                order.put("name", card.getString("name"));
                order.put("amount", new java.math.BigDecimal(card.getString("price")).multiply(java.math.BigDecimal.valueOf(num)).doubleValue());
                order.put("months", card.getIntValue("months") * num);
                order.put("created_at", System.currentTimeMillis() / 1000);
                order.put("status", VideoRoutes.ORDER_UNPAID);
                state.orders.put(order.getIntValue("order_id"), order);
                return order.getIntValue("order_id");
            }
        });

        // MeetApi2.getNotice (PaiFriendFragment's tip strip, asked on opening make friends with the caller's place, or
        // "" without one): number 2 (the strip stays, with no close, and opens the profile editor) while the caller has
        // no make-friends profile, 3 (opens the location settings) when no place came, 1 (may be closed, opens the
        // editor) while the profile is less than complete, else 0 (no strip); txt is the seed's meet_notice words for
        // the number. A place that came is kept as the caller's.
        routes.put("meet/notice", r -> {
            JSONObject me = state.currentUser(r.header("Authorization"));
            JSONObject mine = me == null ? null : meetProfile(state, me.getIntValue("uid"));
            int number;
            if (me == null) {
                number = 0;
            } else if (mine == null) {
                number = 2;
            } else if (r.param("latitude") == null || r.param("latitude").isEmpty() || r.param("longitude") == null || r.param("longitude").isEmpty()) {
                number = 3;
            } else {
                locate(state, me, r);
                JSONObject profile = (JSONObject) routes.get("user/profile-jiaoyou").answer(r);
                number = profile.getJSONObject("profile_percent").getIntValue("percent_int") < 100 ? 1 : 0;
            }
            JSONObject data = new JSONObject(true);
            data.put("number", number);
            data.put("txt", number == 0 ? "" : state.later().getJSONObject("meet_notice").getString(String.valueOf(number)));
            return data;
        });

        // ChatApi.getNearList (RadarActivity): the caller's place (longitude, latitude) is kept, and the others with a
        // place are listed nearest first, a page of PAGE_SIZE; gender 1 or 2 keeps those of that gender.
        routes.put("user/near-list", r -> {
            JSONObject me = signedIn(state, r);
            JSONObject mine = locate(state, me, r);
            int gender = intParam(r, "gender", 0);
            List<JSONObject> near = new ArrayList<>();
            for (Object p : state.later().getJSONArray("meet_profiles")) {
                JSONObject user = state.users.get(((JSONObject) p).getIntValue("uid"));
                if (p != mine && user != null && ((JSONObject) p).containsKey("latitude") && (gender == 0 || user.getIntValue("gender") == gender)) {
                    near.add((JSONObject) p);
                }
            }
            near.sort(java.util.Comparator.comparingDouble(p -> metres(mine, p)));
            int page = Math.max(1, intParam(r, "page", 1));
            JSONArray rows = new JSONArray();
            for (int i = (page - 1) * PAGE_SIZE; i < Math.min(near.size(), page * PAGE_SIZE); i++) {
                JSONObject user = state.users.get(near.get(i).getIntValue("uid"));
                JSONObject row = new JSONObject(true);
                row.put("user_id", String.valueOf(user.getIntValue("uid")));
                row.put("user_name", user.getString("username"));
                row.put("user_icon", user.getString("avatar"));
                row.put("user_gender", String.valueOf(user.getIntValue("gender")));
                row.put("user_sign_message", user.getString("signature"));
                row.put("near_distance", distance(state, me, user.getIntValue("uid")));
                rows.add(row);
            }
            return rows;
        });

        // ChatApi.delLbsInfo (RadarActivity's clear-location button): the caller's place is dropped, so the radar
        // lists them to nobody until they locate again.
        routes.put("user/del-lbs-info", r -> {
            JSONObject mine = meetProfile(state, signedIn(state, r).getIntValue("uid"));
            if (mine != null) {
                mine.remove("latitude");
                mine.remove("longitude");
            }
            return null;
        });

        // SideApi.getNearUserList (PaiNearPersonFragment, the nearby page's people): like user/near-list, as module
        // items (141), kept to the nearby filter: gender (0 all, 1 men, 2 women), expirelimit (placed within
        // ACTIVE_SECONDS) and age (an AGE_FROM..AGE_TO range).
        routes.put("side/near-user-list", r -> {
            JSONObject me = signedIn(state, r);
            JSONObject mine = locate(state, me, r);
            int gender = intParam(r, "gender", 0);
            int expire = Math.max(0, Math.min(ACTIVE_SECONDS.length - 1, intParam(r, "expirelimit", 0)));
            int age = Math.max(0, Math.min(AGE_FROM.length - 1, intParam(r, "age", 0)));
            long now = System.currentTimeMillis() / 1000;
            List<JSONObject> near = new ArrayList<>();
            for (Object p : state.later().getJSONArray("meet_profiles")) {
                JSONObject profile = (JSONObject) p;
                JSONObject user = state.users.get(profile.getIntValue("uid"));
                if (profile != mine && user != null && profile.containsKey("latitude") && (gender == 0 || user.getIntValue("gender") == gender)
                        && (expire == 0 || profile.containsKey("located_at") && now - profile.getLongValue("located_at") <= ACTIVE_SECONDS[expire])
                        && (age == 0 || profile.getIntValue("age") >= AGE_FROM[age] && profile.getIntValue("age") <= AGE_TO[age])) {
                    near.add(profile);
                }
            }
            near.sort(java.util.Comparator.comparingDouble(p -> metres(mine, p)));
            int page = Math.max(1, intParam(r, "page", 1));
            JSONArray feed = new JSONArray();
            for (int i = (page - 1) * PAGE_SIZE; i < Math.min(near.size(), page * PAGE_SIZE); i++) {
                JSONObject profile = near.get(i);
                JSONObject user = state.users.get(profile.getIntValue("uid"));
                JSONObject tag = new JSONObject(true);
                tag.put("show", 1);
                tag.put("text", (user.getIntValue("gender") == 2 ? "♀ " : "♂ ") + (profile.containsKey("age") ? profile.getIntValue("age") + "岁" : ""));
                tag.put("bgcolor", user.getIntValue("gender") == 2 ? "#FF6C9C" : "#4B8DFF");
                JSONObject row = new JSONObject(true);
                row.put("user_id", String.valueOf(user.getIntValue("uid")));
                row.put("user_name", user.getString("username"));
                row.put("user_icon", user.getString("avatar"));
                row.put("badges", "");
                row.put("tags", new JSONArray(Collections.singletonList(tag)).toJSONString());
                row.put("user_gender", String.valueOf(user.getIntValue("gender")));
                row.put("user_sign_message", user.getString("signature"));
                row.put("near_last_time", profile.containsKey("located_at") ? shownTime(profile.getLongValue("located_at")) : "");
                row.put("near_distance", distance(state, me, user.getIntValue("uid")));
                feed.add(PaiRoutes.module(TYPE_NEAR_USER, row));
            }
            JSONObject data = new JSONObject(true);
            data.put("feed", feed);
            data.put("ext", new JSONObject());
            data.put("cursors", String.valueOf(page));
            return data;
        });

        // UserApi.getMakeFriendsProfile (EditPersonInfoActivity, a user's home): user_id's make-friends profile, its
        // choices as the editor shows them (seed key meet_options lists each choice's words), how complete it is and
        // what the caller may see of it (DataListFragment).
        routes.put("user/profile-jiaoyou", r -> {
            JSONObject me = state.currentUser(r.header("Authorization"));
            int uid = intParam(r, "user_id", me == null ? 0 : me.getIntValue("uid"));
            JSONObject user = state.users.get(uid);
            if (user == null) {
                throw new ApiError(StartRoutes.RET_BAD_REQUEST, "no such user: " + r.param("user_id"));
            }
            JSONObject profile = meetProfile(state, uid);
            profile = profile != null ? profile : new JSONObject();
            JSONObject options = state.later().getJSONObject("meet_options");
            JSONObject words = state.config.getJSONObject("other_setting").getJSONObject("copywriting");
            String[] genders = {"", words.getString("male"), words.getString("female"), "不限"};
            JSONObject list = new JSONObject(true);
            list.put("gender", genders[Math.max(0, Math.min(2, user.getIntValue("gender")))]);
            list.put("birthday", profile.getString("birthday") == null ? "" : profile.getString("birthday"));
            list.put("age", profile.containsKey("age") ? profile.getIntValue("age") + "岁" : "");
            list.put("height", profile.getIntValue("height") > 0 ? profile.getIntValue("height") + "CM" : "");
            list.put("weight", profile.getIntValue("weight") > 0 ? profile.getIntValue("weight") + "KG" : "");
            list.put("constellation", constellation(profile.getString("birthday")));
            JSONObject visible = new JSONObject(true);
            visible.put("constellation", 1);
            visible.put("weight", 1);
            int filled = (profile.getIntValue("height") > 0 ? 1 : 0) + (profile.getIntValue("weight") > 0 ? 1 : 0)
                    + (profile.containsKey("birthday") ? 1 : 0) + (profile.getJSONArray("photos") == null || profile.getJSONArray("photos").isEmpty() ? 0 : 1);
            for (String field : options.keySet()) {
                int chosen = profile.getIntValue(field);
                list.put(field, chosen > 0 && chosen <= options.getJSONArray(field).size() ? options.getJSONArray(field).getString(chosen - 1) : "");
                visible.put(field, 1);
                filled += chosen > 0 ? 1 : 0;
            }
            int wanted = profile.getIntValue("want_gender");
            list.put("want_gender", wanted > 0 && wanted < genders.length ? genders[wanted] : "");
            filled += wanted > 0 ? 1 : 0;
            JSONObject percent = new JSONObject(true);
            percent.put("percent_int", filled * 100 / (options.size() + 5));
            JSONObject data = new JSONObject(true);
            data.put("list_visible", visible);
            data.put("profile_percent", percent);
            data.put("photos", profile.getJSONArray("photos") == null ? new JSONArray() : profile.getJSONArray("photos"));
            data.put("photos_num", data.getJSONArray("photos").size());
            data.put("sync_avatar", profile.getIntValue("sync_avatar"));
            data.put("list", list);
            // No voice yet is an audio without an address (the editor compares the audio it loaded with the one it saves).
            JSONObject audio = new JSONObject(true);
            audio.put("url", "");
            audio.put("attach_time", 0);
            audio.put("txt", "");
            audio.put("status", 1);
            data.put("audio", profile.getJSONObject("audio") != null ? profile.getJSONObject("audio") : audio);
            data.put("declaration", profile.getString("declaration") == null ? "" : profile.getString("declaration"));
            data.put("declaration_status", 1);
            data.put("tags", meetTags(state, profile));
            data.put("join_status", profile.isEmpty() ? 0 : 1);
            data.put("privacy_status", profile.getIntValue("privacy_status"));
            // The caller's side: joined while they have a profile (kept profiles have passed review, -1 without one),
            // a friend of a user they follow (a friends-only profile masks itself from one who doesn't); the site needs no
            // VIP to see a profile; a meet VIP is one whose bought membership runs (meetVipUntil).
            int myUid = me == null ? 0 : me.getIntValue("uid");
            boolean joined = me != null && meetProfile(state, myUid) != null;
            data.put("join_status_me", joined ? 1 : 0);
            data.put("is_friend", me != null && state.follows(myUid, uid) ? 1 : 0);
            data.put("review_status_me", joined ? 1 : -1);
            data.put("admin_need_vip", 0);
            data.put("is_meet_vip", me != null && meetVipUntil(state, myUid) != null ? 1 : 0);
            data.put("distance", distance(state, me, uid));
            return data;
        });

        // UserApi.getMeetTags (CharacterTagsActivity, the profile editor's 添加标签): the tags a make-friends profile can
        // carry (seed key meet_tags: id, name).
        routes.put("meet/tag-list", r -> state.later().getJSONArray("meet_tags"));

        // UserApi.setMeetTag (CharacterTagsActivity on leaving): the caller's make-friends profile carries the tags of
        // these ids (tags_id "3,7,9"; empty for none), which user/profile-jiaoyou then gives.
        routes.put("meet/set-tag", r -> {
            JSONArray ids = new JSONArray();
            for (String id : String.valueOf(r.param("tags_id")).split(",")) {
                if (id.matches("\\d+") && meetTags(state, null).stream().anyMatch(t -> ((JSONObject) t).getIntValue("id") == Integer.parseInt(id))) {
                    ids.add(Integer.parseInt(id));
                }
            }
            ownMeetProfile(state, signedIn(state, r)).put("tags", ids);
            return "";
        });

        // UserApi.editMeet (EditPersonInfoActivity's save): the caller's make-friends profile takes the form: its photos
        // (uploaded ones by key, on the files' host; photo_del_ids dropped), gender (also the user's), birthday (epoch
        // seconds; the age follows it), height, weight and the meet_options choices (1-based), the wanted gender, the
        // declaration and the voice (audio). The answer is the photos as kept and the words a shared post starts with.
        routes.put("meet/edit", r -> {
            JSONObject me = signedIn(state, r);
            JSONObject profile = ownMeetProfile(state, me);
            java.util.Set<String> deleted = new java.util.HashSet<>(java.util.Arrays.asList(String.valueOf(r.param("photo_del_ids")).split(",")));
            JSONArray sent = r.param("photos") == null ? new JSONArray() : com.alibaba.fastjson.JSON.parseArray(r.param("photos"));
            JSONArray photos = new JSONArray();
            int nextId = 1;
            for (Object p : profile.getJSONArray("photos") == null ? new JSONArray() : profile.getJSONArray("photos")) {
                nextId = Math.max(nextId, ((JSONObject) p).getIntValue("id") + 1);
            }
            for (int i = 0; i < sent.size(); i++) {
                JSONObject photo = sent.getJSONObject(i);
                if (deleted.contains(String.valueOf(photo.getIntValue("id")))) {
                    continue;
                }
                String key = photo.getString("key");
                String url = key != null && state.uploads.containsKey(key) ? UploadRoutes.FILES + "/" + key : photo.getString("big_url") != null ? photo.getString("big_url") : photo.getString("url");
                JSONObject kept = new JSONObject(true);
                kept.put("id", photo.getIntValue("id") > 0 ? photo.getIntValue("id") : nextId++);
                kept.put("url", url);
                kept.put("big_url", url);
                kept.put("key", key);
                kept.put("width", photo.getIntValue("width"));
                kept.put("height", photo.getIntValue("height"));
                kept.put("sort", photos.size() + 1);
                photos.add(kept);
            }
            profile.put("photos", photos);
            int gender = intParam(r, "gender", 0);
            if (gender == 1 || gender == 2) {
                me.put("gender", gender);
            }
            if (r.param("birthday") != null && !r.param("birthday").trim().isEmpty()) {
                long seconds = (long) Double.parseDouble(r.param("birthday"));
                java.time.LocalDate born = java.time.Instant.ofEpochSecond(seconds).atZone(java.time.ZoneId.systemDefault()).toLocalDate();
                profile.put("birthday", born.toString());
                profile.put("age", java.time.Period.between(born, java.time.LocalDate.now()).getYears());
            }
            for (String field : new String[]{"height", "weight", "want_gender", "privacy_status", "sync_avatar"}) {
                profile.put(field, intParam(r, field, profile.getIntValue(field)));
            }
            for (String field : state.later().getJSONObject("meet_options").keySet()) {
                profile.put(field, intParam(r, field, profile.getIntValue(field)));
            }
            if (r.param("audio") != null) {
                profile.put("audio", com.alibaba.fastjson.JSON.parseObject(r.param("audio")));
            }
            if (r.param("declaration") != null) {
                profile.put("declaration", r.param("declaration"));
            }
            JSONArray all = new JSONArray();
            for (int i = 0; i < photos.size(); i++) {
                JSONObject back = new JSONObject(true);
                back.put("url", photos.getJSONObject(i).getString("url"));
                back.put("big_url", photos.getJSONObject(i).getString("big_url"));
                back.put("key", photos.getJSONObject(i).getString("key"));
                back.put("width", photos.getJSONObject(i).getIntValue("width"));
                back.put("height", photos.getJSONObject(i).getIntValue("height"));
                back.put("video_url", "");
                all.add(back);
            }
            JSONObject data = new JSONObject(true);
            data.put("all_photos", all);
            data.put("share_txt", me.getString("username") + " 更新了交友资料");
            return data;
        });

        // UserApi.getAlertList (SettingEMChatActivity, the Messages tab's message settings): the notice kinds one can
        // mute (seed key alert_items), each with whether the caller ignores it.
        routes.put("message/alert-list", r -> {
            JSONArray ignored = ignoredAlerts(signedIn(state, r));
            JSONArray items = new JSONArray();
            for (Object i : state.later().getJSONArray("alert_items")) {
                JSONObject item = new JSONObject(true);
                item.putAll((JSONObject) i);
                item.put("ignore_notice", ignored.contains(item.getIntValue("item")));
                items.add(item);
            }
            return items;
        });

        // UserApi.changeAlertSetting (a message setting's switch): is_ignore 1 mutes the item for the caller, 0 unmutes it.
        routes.put("message/alert-change", r -> {
            JSONArray ignored = ignoredAlerts(signedIn(state, r));
            Integer item = intParam(r, "item", -1);
            if (state.later().getJSONArray("alert_items").stream().noneMatch(i -> item.equals(((JSONObject) i).getInteger("item")))) {
                throw new ApiError(StartRoutes.RET_BAD_REQUEST, "no such item: " + item);
            }
            synchronized (ignored) {
                ignored.remove(item);
                if (intParam(r, "is_ignore", 0) == 1) {
                    ignored.add(item);
                }
            }
            return null;
        });
    }

    /** The notice kinds (alert_items' item) the user has muted, kept on the user. */
    static synchronized JSONArray ignoredAlerts(JSONObject me) {
        if (me.getJSONArray("ignored_alerts") == null) {
            me.put("ignored_alerts", new JSONArray());
        }
        return me.getJSONArray("ignored_alerts");
    }

    /** The caller's make-friends profile (made if they have none), with the request's place (latitude,
     *  longitude) and when it was given (located_at, epoch seconds) kept in it. */
    static JSONObject locate(BackendState state, JSONObject me, ReplacementBackend.Request r) {
        JSONObject found = meetProfile(state, me.getIntValue("uid"));
        JSONObject mine = found != null ? found : new JSONObject(true);
        if (found == null) {
            mine.put("uid", me.getIntValue("uid"));
            state.later().getJSONArray("meet_profiles").add(mine);
        }
        try {
            mine.put("latitude", Double.parseDouble(r.param("latitude")));
            mine.put("longitude", Double.parseDouble(r.param("longitude")));
        } catch (NumberFormatException | NullPointerException e) {
            throw new ApiError(StartRoutes.RET_BAD_REQUEST, "no place: " + r.param("latitude") + "," + r.param("longitude"));
        }
        mine.put("located_at", System.currentTimeMillis() / 1000);
        return mine;
    }

    /** The encounter screen's cards (meet/view, meet/view-again): the make-friends users but the caller that keep, by
     *  uid, a page of PAGE_SIZE from the skip-th; a card's picture is the user's first make-friends photo. */
    static JSONObject meetCards(BackendState state, JSONObject me, java.util.function.IntPredicate keep, int skip) {
        List<JSONObject> profiles = new ArrayList<>();
        for (Object p : state.later().getJSONArray("meet_profiles")) {
            int uid = ((JSONObject) p).getIntValue("uid");
            if (uid != me.getIntValue("uid") && state.users.containsKey(uid) && keep.test(uid)) {
                profiles.add((JSONObject) p);
            }
        }
        profiles.sort(java.util.Comparator.comparingInt(p -> p.getIntValue("uid")));
        JSONArray list = new JSONArray();
        for (int i = skip; i < Math.min(profiles.size(), skip + PAGE_SIZE); i++) {
            JSONObject profile = profiles.get(i);
            JSONObject user = state.users.get(profile.getIntValue("uid"));
            JSONArray photos = profile.getJSONArray("photos");
            JSONObject card = new JSONObject(true);
            card.put("user_id", user.getIntValue("uid"));
            card.put("user_name", user.getString("username"));
            card.put("user_avatar", photos == null || photos.isEmpty() ? user.getString("avatar") : photos.getJSONObject(0).getString("url"));
            card.put("user_avatar_type", 1);
            card.put("age", profile.containsKey("age") ? profile.getIntValue("age") + "岁" : "");
            card.put("height", profile.getIntValue("height") > 0 ? profile.getIntValue("height") + "cm" : "");
            card.put("constellation", constellation(profile.getString("birthday")));
            card.put("like_times_total", String.valueOf(state.meetChoices.stream().filter(
                    c -> c.getIntValue("user_id") == user.getIntValue("uid") && c.getIntValue("type") == 1).count()));
            card.put("distance", distance(state, me, user.getIntValue("uid")));
            list.add(card);
        }
        JSONObject data = new JSONObject(true);
        data.put("list", list);
        return data;
    }

    /** The words asking the caller to complete their make-friends profile (meet_notice 2 without one, 1 while it is less
     *  than complete, as user/profile-jiaoyou counts it), or "" once it is complete. */
    static String editTip(Map<String, Route> routes, BackendState state, JSONObject me, ReplacementBackend.Request r) throws Exception {
        int percent = ((JSONObject) routes.get("user/profile-jiaoyou").answer(r)).getJSONObject("profile_percent").getIntValue("percent_int");
        int number = meetProfile(state, me.getIntValue("uid")) == null ? 2 : percent < 100 ? 1 : 0;
        return number == 0 ? "" : state.later().getJSONObject("meet_notice").getString(String.valueOf(number));
    }

    /** Until when the user is a make-friends member: each paid membership order (ORDER_MEET_VIP) adds its months from
     *  when it was ordered or the end of the one before; null when none runs today. */
    static java.time.LocalDate meetVipUntil(BackendState state, int uid) {
        java.time.LocalDate until = null;
        for (JSONObject order : new java.util.TreeMap<>(state.orders).values()) {
            if (order.getIntValue("uid") == uid && ORDER_MEET_VIP.equals(order.getString("type")) && !VideoRoutes.ORDER_UNPAID.equals(order.getString("status"))) {
                java.time.LocalDate from = java.time.Instant.ofEpochSecond(order.getLongValue("created_at")).atZone(java.time.ZoneId.systemDefault()).toLocalDate();
                until = (until == null || until.isBefore(from) ? from : until).plusMonths(order.getIntValue("months"));
            }
        }
        return until == null || until.isBefore(java.time.LocalDate.now()) ? null : until;
    }

    /** The sign of the zodiac of a birthday ("1993-05-12"), in the app's words; "" without one. */
    static String constellation(String birthday) {
        if (birthday == null || birthday.isEmpty()) {
            return "";
        }
        java.time.LocalDate born = java.time.LocalDate.parse(birthday);
        int[] firstDays = {20, 19, 21, 20, 21, 22, 23, 23, 23, 24, 23, 22};
        String[] signs = {"摩羯座", "水瓶座", "双鱼座", "白羊座", "金牛座", "双子座", "巨蟹座", "狮子座", "处女座", "天秤座", "天蝎座", "射手座", "摩羯座"};
        int month = born.getMonthValue() - 1;
        return born.getDayOfMonth() < firstDays[month] ? signs[month] : signs[month + 1];
    }

    /** The user's make-friends profile (age, height, place), or null. */
    static JSONObject meetProfile(BackendState state, int uid) {
        for (Object p : state.later().getJSONArray("meet_profiles")) {
            if (((JSONObject) p).getIntValue("uid") == uid) {
                return (JSONObject) p;
            }
        }
        return null;
    }

    /** The caller's make-friends profile, made empty (kept) when they have none yet. */
    static JSONObject ownMeetProfile(BackendState state, JSONObject me) {
        JSONObject profile = meetProfile(state, me.getIntValue("uid"));
        if (profile == null) {
            profile = new JSONObject(true);
            profile.put("uid", me.getIntValue("uid"));
            state.later().getJSONArray("meet_profiles").add(profile);
        }
        return profile;
    }

    /** The tags (id, name) that a make-friends profile carries, in meet_tags' order; all of meet_tags for a null profile. */
    static JSONArray meetTags(BackendState state, JSONObject profile) {
        JSONArray tags = new JSONArray();
        for (Object tag : state.later().getJSONArray("meet_tags")) {
            if (profile == null || profile.getJSONArray("tags") != null && profile.getJSONArray("tags").contains(((JSONObject) tag).getIntValue("id"))) {
                tags.add(tag);
            }
        }
        return tags;
    }

    /** How far the user is from the caller ("1.2km"; "" when either has no place). */
    static String distance(BackendState state, JSONObject me, int uid) {
        JSONObject from = me == null ? null : meetProfile(state, me.getIntValue("uid"));
        JSONObject to = meetProfile(state, uid);
        if (from == null || to == null || !from.containsKey("latitude") || !to.containsKey("latitude")) {
            return "";
        }
        return String.format(java.util.Locale.ROOT, "%.1fkm", metres(from, to) / 1000);
    }

    /** The great-circle distance between two places, in metres. */
    static double metres(JSONObject a, JSONObject b) {
        double la1 = Math.toRadians(a.getDoubleValue("latitude"));
        double la2 = Math.toRadians(b.getDoubleValue("latitude"));
        double dLng = Math.toRadians(b.getDoubleValue("longitude") - a.getDoubleValue("longitude"));
        double h = Math.pow(Math.sin((la2 - la1) / 2), 2) + Math.cos(la1) * Math.cos(la2) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }

    /** message/list's types: the like notices and the @ notices; message/clear's also the comment notices. */
    static final int NOTICE_LIKES = 0;
    static final int NOTICE_REPLIES = 1;
    static final int NOTICE_AT = 2;
    /** The app's links (UrlRouter) to a thread and to a short post. */
    static final String THREAD_LINK = "belrivelforum://thread?tid=";
    static final String SIDE_LINK = "belrivelforum://side?sid=";

    /** The like (NOTICE_LIKES) or @ (NOTICE_AT) notices of the caller (the @ ones newest first), less those cleared. */
    static List<JSONObject> notices(BackendState state, JSONObject me, int type) {
        int uid = me.getIntValue("uid");
        List<JSONObject> rows = new ArrayList<>();
        if (type == NOTICE_LIKES) {
            for (JSONObject post : state.posts.values()) {
                for (int liker : post.getIntValue("uid") != uid ? new java.util.HashSet<Integer>()
                        : ForumRoutes.members(state.threadLikes, post.getIntValue("tid"))) {
                    rows.add(notice(state, liker, 0, "赞了你的帖子", post.getString("subject"), THREAD_LINK + post.getIntValue("tid")));
                }
            }
            for (JSONObject side : state.sides.values()) {
                for (int i = 0; side.getIntValue("uid") == uid && i < side.getJSONArray("like_uids").size(); i++) {
                    rows.add(notice(state, side.getJSONArray("like_uids").getIntValue(i), 0, "赞了你的动态",
                            side.getString("content"), SIDE_LINK + side.getIntValue("id")));
                }
            }
        } else {
            String at = "@" + me.getString("username");
            List<JSONObject> texts = new ArrayList<>(state.posts.values());
            texts.addAll(state.replies.values());
            for (JSONObject text : texts) {
                JSONObject post = state.posts.get(text.getIntValue("tid"));
                if (text.getIntValue("uid") != uid && post != null && String.valueOf(text.getString("content")).contains(at)) {
                    rows.add(notice(state, text.getIntValue("uid"), text.getLongValue("created_at"), text.getString("content"),
                            post.getString("subject"), THREAD_LINK + post.getIntValue("tid")
                                    + (text.containsKey("pid") ? "&replyid=" + text.getIntValue("pid") : "")));
                }
            }
            rows.sort((a, b) -> Long.compare(b.getLongValue("time"), a.getLongValue("time")));
        }
        java.util.Set<String> cleared = cleared(state, me);
        rows.removeIf(row -> cleared.contains(type + ":" + row.getString("user_id") + " " + row.getString("direct")));
        return rows;
    }

    /** The notices the caller cleared (message/clear). */
    static java.util.Set<String> cleared(BackendState state, JSONObject me) {
        return state.clearedNotices.computeIfAbsent(me.getIntValue("uid"), k -> java.util.concurrent.ConcurrentHashMap.newKeySet());
    }

    /** A row of message/list from this user; time 0 shows no time. */
    static JSONObject notice(BackendState state, int from, long time, String content, String about, String direct) {
        JSONObject user = state.users.get(from);
        JSONObject row = new JSONObject(true);
        row.put("user_id", String.valueOf(from));
        row.put("user_name", user.getString("username"));
        row.put("user_icon", user.getString("avatar"));
        row.put("user_badges", "");
        row.put("created_at", time == 0 ? "" : shownTime(time));
        row.put("time", time);
        row.put("content", content);
        row.put("img", "");
        row.put("img_text", about);
        row.put("direct", direct);
        return row;
    }

    /** A time in epoch seconds as the notice lists show it. */
    static String shownTime(long seconds) {
        return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date(seconds * 1000));
    }

    /** The signed-in caller; a request without a session gets the not-signed-in error. */
    static JSONObject signedIn(BackendState state, ReplacementBackend.Request r) {
        JSONObject me = state.currentUser(r.header("Authorization"));
        if (me == null) {
            throw new ApiError(StartRoutes.RET_NOT_SIGNED_IN, "not signed in");
        }
        return me;
    }

    static int intParam(ReplacementBackend.Request r, String name, int otherwise) {
        String value = r.param(name);
        if (value == null || value.trim().isEmpty()) {
            return otherwise;
        }
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            throw new ApiError(StartRoutes.RET_BAD_REQUEST, name + " is not a number: " + value);
        }
    }
}
