/*
 * Stands in for the app's backend (the server behind R.string.host, which can't be had): the tip endpoints
 * (RewardApi), answered from the replacement server's state. A gold tip moves gold between wallets; a
 * cash tip makes an order, which the payment step pays (payment/pay, from the balance): then the tipped user gets it. And the
 * virtual gifts (GiftApi): a gift costs its price in gold from the sender's wallet and is recorded for the receiver; no gold is
 * sold here. Test code.
 */
package com.belrivel.forum.server;

import static com.belrivel.forum.server.VideoRoutes.parseInt;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import com.belrivel.forum.server.ReplacementBackend.ApiError;
import com.belrivel.forum.server.ReplacementBackend.Route;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** reward/user-info, reward/reward, reward/reward-list, gift/dialog, gift/send, side/gift-list and user/hot-list; a user's own
 *  gifts (user/mygift-receive, user/mygift-send) and the received gifts' gold turned into the wallet (gift/convert-index,
 *  gift/convert, gift/convert-list). */
final class GiftRoutes {

    /** The rewardtype of a gold tip and of a cash tip (RewardActivity's MODE_GOLD, MODE_CASH). */
    static final int TIP_GOLD = 1;
    static final int TIP_CASH = 2;
    /** The type of a cash tip's order (payment/pay credits the tipped user). */
    static final String ORDER_TYPE = "reward";
    /** The ret of a tip the server refuses (to oneself, a closed kind, an amount out of range, too little gold). */
    static final int RET_REFUSED = 400;
    /** The ret of a gift the sender's gold can't pay (GiftDialog's RET_GOLD_LOW: it opens the gold-low dialog). */
    static final int RET_GOLD_LOW = 3001;
    /** The span of user/hot-list's weekly list, in seconds. */
    static final long WEEK = 7 * 86400L;
    /** Tippers per page of reward/reward-list. */
    static final int RANK_PAGE = 10;
    /** The rows of a page of the gift lists (user/mygift-receive, user/mygift-send, gift/convert-list; MyReceivedGiftFragment
     *  takes fewer than 10 for the last page). */
    static final int GIFT_PAGE = 10;
    /** Where a gift was given (gift/send's type, as GiftSourceEntity sets it), as the gift lists name it. */
    static final Map<Integer, String> SOURCES = Map.of(1, "帖子", 2, "动态", 4, "主页", 5, "聊天");

    private GiftRoutes() {
    }

    static void register(Map<String, Route> routes, BackendState state) throws IOException {
        state.rewardSettings = JSON.parseObject(new String(Files.readAllBytes(Paths.get(System.getProperty("basedir",
                System.getProperty("user.dir"))).resolve(BackendState.SEED)), StandardCharsets.UTF_8)).getJSONObject("reward");

        // RewardApi.getRewardUserInfo (JS jumpReward): who is tipped, their tip words (reward_txt, else the site's) and the open kinds with their steps.
        routes.put("reward/user-info", r -> {
            JSONObject to = state.users.get(parseInt(r.param("uid"), 0));
            if (to == null) {
                throw new ApiError(ReplacementBackend.RET_NOT_SERVED, "no such user: " + r.param("uid"));
            }
            JSONObject user = new JSONObject(true);
            user.put("default_desc", to.getString("reward_txt") == null || to.getString("reward_txt").isEmpty()
                    ? state.rewardSettings.getString("default_desc") : to.getString("reward_txt"));
            user.put("default_placeholder_desc", state.rewardSettings.getString("default_placeholder_desc"));
            user.put("avatar", to.getString("avatar"));
            user.put("username", to.getString("username"));
            JSONObject reward = new JSONObject(true);
            reward.put("gold", state.rewardSettings.getJSONObject("gold"));
            reward.put("cash", state.rewardSettings.getJSONObject("cash"));
            JSONObject data = new JSONObject(true);
            data.put("user", user);
            data.put("reward", reward);
            return data;
        });

        // RewardApi.sendReward (RewardActivity): a tip from the signed-in user. Gold is paid from the wallet at
        // once (gold: the tip's id); cash makes an unpaid order (cash: its order id) that the app's payment step pays.
        routes.put("reward/reward", r -> {
            JSONObject from = state.currentUser(r.header("Authorization"));
            if (from == null) {
                throw new ApiError(StartRoutes.RET_NOT_SIGNED_IN, "not signed in");
            }
            int toUid = parseInt(r.param("touid"), 0);
            int type = parseInt(r.param("rewardtype"), 0);
            double amount = Double.parseDouble(String.valueOf(r.param("gold")));
            JSONObject kind = state.rewardSettings.getJSONObject(type == TIP_GOLD ? "gold" : type == TIP_CASH ? "cash" : "none");
            if (!state.users.containsKey(toUid)) {
                throw new ApiError(ReplacementBackend.RET_NOT_SERVED, "no such user: " + toUid);
            } else if (toUid == from.getIntValue("uid")) {
                throw new ApiError(RET_REFUSED, "no tips to oneself");
            } else if (kind == null || kind.getIntValue("is_open") != 1) {
                throw new ApiError(RET_REFUSED, "this kind of tip is closed");
            } else if (amount <= 0 || amount > 10000) {
                throw new ApiError(RET_REFUSED, "the amount is out of range");
            }
            JSONObject tip = new JSONObject(true);
            JSONObject data = new JSONObject(true);
            synchronized (state.orders) {
                tip.put("id", state.rewards.size() + 1);
                tip.put("uid", from.getIntValue("uid"));
                tip.put("to_uid", toUid);
                tip.put("type", type);
                tip.put("amount", amount);
                tip.put("target_id", parseInt(r.param("targetid"), 0));
                tip.put("target_type", parseInt(r.param("targettype"), 0));
                tip.put("desc", r.param("desc"));
                if (type == TIP_GOLD) {
                    JSONObject wallet = WalletRoutes.wallet(state, r);
                    if (wallet.getIntValue("gold") < amount) {
                        throw new ApiError(RET_REFUSED, "not enough gold");
                    }
                    wallet.put("gold", wallet.getIntValue("gold") - (int) amount);
                    JSONObject toWallet = state.wallets.get(toUid);
                    if (toWallet != null) {
                        toWallet.put("gold", toWallet.getIntValue("gold") + (int) amount);
                    }
                    data.put("gold", String.valueOf(tip.getIntValue("id")));
                    data.put("cash", "");
                } else {
                    JSONObject order = new JSONObject(true);
                    order.put("order_id", state.orders.size() + 1);
                    order.put("uid", from.getIntValue("uid"));
                    order.put("target_id", tip.getIntValue("id"));
                    order.put("type", ORDER_TYPE);
                    order.put("amount", amount);
                    order.put("status", VideoRoutes.ORDER_UNPAID);
                    state.orders.put(order.getIntValue("order_id"), order);
                    tip.put("order_id", order.getIntValue("order_id"));
                    data.put("gold", "");
                    data.put("cash", String.valueOf(order.getIntValue("order_id")));
                }
                state.rewards.add(tip);
            }
            return data;
        });

        // RewardApi.getRewardRankList (RankListActivity, from the thread page's tip list and a video's tip row): who tipped
        // the thread (type 1) or the video (type 2) id, each one's tips summed, the most first, RANK_PAGE a page (floor: the place).
        routes.put("reward/reward-list", r -> {
            List<Map.Entry<Integer, double[]>> tippers = tippers(state, parseInt(r.param("type"), 0), parseInt(r.param("id"), 0));
            String goldName = state.site.getJSONObject("index").getString("gold_name");
            int page = Math.max(1, parseInt(r.param("page"), 1));
            JSONArray list = new JSONArray();
            for (int i = (page - 1) * RANK_PAGE; i < Math.min(tippers.size(), page * RANK_PAGE); i++) {
                double[] sum = tippers.get(i).getValue();
                JSONObject row = new JSONObject(true);
                row.put("floor", i + 1);
                row.put("amount", ((sum[0] > 0 ? String.format(java.util.Locale.ROOT, "%.2f元 ", sum[0]) : "")
                        + (sum[1] > 0 ? (int) sum[1] + " " + goldName : "")).trim());
                row.put("user", PaiRoutes.user(state, tippers.get(i).getKey()));
                list.add(row);
            }
            JSONObject data = new JSONObject(true);
            data.put("list", list);
            return data;
        });

        state.gifts = state.later().getJSONArray("gifts");
        // GiftApi.getGiftDialog (GiftDialog): the gifts on offer and the signed-in user's gold.
        routes.put("gift/dialog", r -> {
            JSONObject data = new JSONObject(true);
            data.put("list", state.gifts);
            data.put("gold", String.valueOf(WalletRoutes.wallet(state, r).getIntValue("gold")));
            return data;
        });

        // GiftApi.sendGift (GiftDialog): num of gift gid from the signed-in user to to_uid, paid in gold at once.
        routes.put("gift/send", r -> {
            JSONObject wallet = WalletRoutes.wallet(state, r);
            int toUid = parseInt(r.param("to_uid"), 0);
            int num = parseInt(r.param("num"), 0);
            JSONObject gift = null;
            for (int i = 0; i < state.gifts.size(); i++) {
                if (state.gifts.getJSONObject(i).getIntValue("gid") == parseInt(r.param("gid"), 0)) {
                    gift = state.gifts.getJSONObject(i);
                }
            }
            if (gift == null || !state.users.containsKey(toUid)) {
                throw new ApiError(ReplacementBackend.RET_NOT_SERVED, "no such gift or user");
            } else if (toUid == wallet.getIntValue("uid") || num <= 0) {
                throw new ApiError(RET_REFUSED, "no gifts to oneself, and at least one");
            }
            int cost = gift.getIntValue("price") * num;
            JSONObject sent = new JSONObject(true);
            synchronized (state.orders) {
                if (wallet.getIntValue("gold") < cost) {
                    throw new ApiError(RET_GOLD_LOW, "not enough gold: " + cost + " needed");
                }
                wallet.put("gold", wallet.getIntValue("gold") - cost);
                sent.put("id", state.giftsSent.size() + 1);
                sent.put("uid", wallet.getIntValue("uid"));
                sent.put("to_uid", toUid);
                sent.put("gid", gift.getIntValue("gid"));
                sent.put("num", num);
                sent.put("gold", cost);
                sent.put("type", parseInt(r.param("type"), 0));
                sent.put("target_id", parseInt(r.param("target_id"), 0));
                sent.put("fid", parseInt(r.param("fid"), 0));
                sent.put("time", System.currentTimeMillis() / 1000);
                state.giftsSent.add(sent);
            }
            JSONObject data = new JSONObject(true);
            data.put("order_id", String.valueOf(sent.getIntValue("id")));
            return data;
        });

        // UserApi.getGiftList (GiftListActivity, JS jumpThreadGiftRank): the gifts a target got (items: cover, num), its
        // senders ranked by the gold they spent (10 a page) and the signed-in user's own place (user_send).
        routes.put("side/gift-list", r -> {
            Map<Integer, Integer> goldBySender = new LinkedHashMap<>();
            Map<Integer, Integer> numByGift = new LinkedHashMap<>();
            for (JSONObject sent : state.giftsSent) {
                if (sent.getIntValue("type") == parseInt(r.param("type"), 0) && sent.getIntValue("target_id") == parseInt(r.param("target_id"), 0)) {
                    goldBySender.merge(sent.getIntValue("uid"), sent.getIntValue("gold"), Integer::sum);
                    numByGift.merge(sent.getIntValue("gid"), sent.getIntValue("num"), Integer::sum);
                }
            }
            JSONArray items = new JSONArray();
            for (int i = 0; i < state.gifts.size(); i++) {
                JSONObject gift = state.gifts.getJSONObject(i);
                if (numByGift.containsKey(gift.getIntValue("gid"))) {
                    JSONObject item = new JSONObject(true);
                    item.put("cover", gift.getString("cover"));
                    item.put("num", String.valueOf(numByGift.get(gift.getIntValue("gid"))));
                    items.add(item);
                }
            }
            JSONObject data = ranking(state, r, goldBySender);
            data.put("items", items);
            return data;
        });

        // UserApi.getHotList (PopularityListActivity, from a user home's popularity): who gave the user uid the most
        // gold in gifts, type 0 in the last WEEK seconds, 1 ever (hot: the gold; 10 a page), the signed-in user's own
        // place (user_send) and the first one's name (hot_king).
        routes.put("user/hot-list", r -> {
            int uid = parseInt(r.param("uid"), 0);
            long since = parseInt(r.param("type"), 0) == 0 ? System.currentTimeMillis() / 1000 - WEEK : 0;
            Map<Integer, Integer> goldBySender = new LinkedHashMap<>();
            for (JSONObject sent : state.giftsSent) {
                if (sent.getIntValue("to_uid") == uid && sent.getLongValue("time") >= since) {
                    goldBySender.merge(sent.getIntValue("uid"), sent.getIntValue("gold"), Integer::sum);
                }
            }
            JSONObject data = ranking(state, r, goldBySender);
            data.put("hot_king", data.getJSONArray("rank").isEmpty() || parseInt(r.param("page"), 1) != 1 ? ""
                    : data.getJSONArray("rank").getJSONObject(0).getString("sender_name"));
            return data;
        });

        // UserApi.getReceivedGifts (MyGiftActivity's 收到的礼物, MyReceivedGiftFragment): the gifts the caller got (gift/send),
        // newest first, GIFT_PAGE a page; how many in all, and the gold of those not yet turned into the wallet (gift/convert),
        // which the income screen can convert (gold_convert; no gift is paid in cash here).
        routes.put("user/mygift-receive", r -> {
            int uid = WalletRoutes.wallet(state, r).getIntValue("uid");
            int num = 0;
            int gold = 0;
            for (JSONObject sent : state.giftsSent) {
                if (sent.getIntValue("to_uid") == uid) {
                    num += sent.getIntValue("num");
                    gold += sent.getBooleanValue("converted") ? 0 : sent.getIntValue("gold");
                }
            }
            JSONObject data = new JSONObject(true);
            data.put("cash_convert", 0);
            data.put("gold_convert", 1);
            data.put("gifts_num", String.valueOf(num));
            data.put("pay_enable", 0);
            data.put("cash", "0.00");
            data.put("gold", String.valueOf(gold));
            data.put("log", giftLog(state, r, uid, false));
            return data;
        });

        // UserApi.getSentGifts (MyGiftActivity's 送出的礼物, MySentGiftFragment): the gifts the caller sent, each kind with how
        // many (items), and the sendings, newest first, GIFT_PAGE a page (log).
        routes.put("user/mygift-send", r -> {
            int uid = WalletRoutes.wallet(state, r).getIntValue("uid");
            Map<Integer, Integer> numByGift = new LinkedHashMap<>();
            for (JSONObject sent : state.giftsSent) {
                if (sent.getIntValue("uid") == uid) {
                    numByGift.merge(sent.getIntValue("gid"), sent.getIntValue("num"), Integer::sum);
                }
            }
            JSONArray items = new JSONArray();
            for (int i = 0; i < state.gifts.size(); i++) {
                JSONObject gift = state.gifts.getJSONObject(i);
                if (numByGift.containsKey(gift.getIntValue("gid"))) {
                    JSONObject item = new JSONObject(true);
                    item.put("cover", gift.getString("cover"));
                    item.put("num", String.valueOf(numByGift.get(gift.getIntValue("gid"))));
                    items.add(item);
                }
            }
            JSONObject data = new JSONObject(true);
            data.put("items", items);
            data.put("log", giftLog(state, r, uid, true));
            return data;
        });

        // UserApi.getConvertIndex (GiftIncomeActivity, from 收到的礼物's header): what the caller's received gifts can turn
        // into: gold (the gold of those not yet converted); no cash (gifts are paid in gold).
        routes.put("gift/convert-index", r -> {
            int gold = unconverted(state, WalletRoutes.wallet(state, r).getIntValue("uid")).stream().mapToInt(g -> g.getIntValue("gold")).sum();
            JSONObject data = new JSONObject(true);
            data.put("cash", income(0, "0.00", "Gifts are paid in gold here, so none turns into cash."));
            data.put("gold", income(1, String.valueOf(gold), "The gold of the gifts you got goes into your wallet's gold."));
            return data;
        });

        // UserApi.convertGift (GiftIncomeActivity's 提现): type 0 puts the gold of the caller's received gifts not yet converted
        // into the wallet's gold, kept as a conversion (gift/convert-list); type 1 (cash) is not open.
        routes.put("gift/convert", r -> {
            JSONObject wallet = WalletRoutes.wallet(state, r);
            if (parseInt(r.param("type"), 0) != 0) {
                throw new ApiError(RET_REFUSED, "Gifts are paid in gold here, so none turns into cash");
            }
            int gold;
            synchronized (state.orders) {
                List<JSONObject> gifts = unconverted(state, wallet.getIntValue("uid"));
                gold = gifts.stream().mapToInt(g -> g.getIntValue("gold")).sum();
                if (gold == 0) {
                    throw new ApiError(RET_REFUSED, "No gift's gold to convert");
                }
                gifts.forEach(g -> g.put("converted", true));
                wallet.put("gold", wallet.getIntValue("gold") + gold);
                if (wallet.getJSONArray("gift_converts") == null) {
                    wallet.put("gift_converts", new JSONArray());
                }
                JSONObject convert = new JSONObject(true);
                convert.put("type", 0);
                convert.put("num", String.valueOf(gold));
                convert.put("time", java.time.LocalDateTime.now().format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")));
                wallet.getJSONArray("gift_converts").add(convert);
            }
            JSONObject data = new JSONObject(true);
            data.put("title", "Converted");
            data.put("msg", gold + " " + state.site.getJSONObject("index").getString("gold_name") + " went into your wallet");
            return data;
        });

        // UserApi.getConvertList (CashDetailActivity, the income screen's details): the caller's conversions of this type,
        // newest first, GIFT_PAGE a page, and their sum (total).
        routes.put("gift/convert-list", r -> {
            JSONObject wallet = WalletRoutes.wallet(state, r);
            int type = parseInt(r.param("type"), 0);
            int page = Math.max(1, parseInt(r.param("page"), 1));
            List<JSONObject> converts = new ArrayList<>();
            int total = 0;
            JSONArray kept = wallet.getJSONArray("gift_converts") == null ? new JSONArray() : wallet.getJSONArray("gift_converts");
            for (int i = kept.size() - 1; i >= 0; i--) {
                if (kept.getJSONObject(i).getIntValue("type") == type) {
                    converts.add(kept.getJSONObject(i));
                    total += kept.getJSONObject(i).getIntValue("num");
                }
            }
            JSONObject data = new JSONObject(true);
            data.put("total", String.valueOf(total));
            data.put("list", new JSONArray(new ArrayList<Object>(converts.subList(Math.min(converts.size(), (page - 1) * GIFT_PAGE),
                    Math.min(converts.size(), page * GIFT_PAGE)))));
            return data;
        });
    }

    /** The caller's received gifts (to_uid) or sent gifts (uid), newest first, the request's page (GIFT_PAGE a page), each with
     *  the other user, the gift and how many, where it was given (type, target_id) and its gold (GiftRecordEntity). */
    static JSONArray giftLog(BackendState state, ReplacementBackend.Request r, int uid, boolean sentByMe) {
        List<JSONObject> gifts = new ArrayList<>();
        for (JSONObject sent : state.giftsSent) {
            if ((sentByMe ? sent.getIntValue("uid") : sent.getIntValue("to_uid")) == uid) {
                gifts.add(0, sent);
            }
        }
        int page = Math.max(1, parseInt(r.param("page"), 1));
        JSONArray log = new JSONArray();
        for (JSONObject sent : gifts.subList(Math.min(gifts.size(), (page - 1) * GIFT_PAGE), Math.min(gifts.size(), page * GIFT_PAGE))) {
            int other = sentByMe ? sent.getIntValue("to_uid") : sent.getIntValue("uid");
            String name = "";
            for (int i = 0; i < state.gifts.size(); i++) {
                if (state.gifts.getJSONObject(i).getIntValue("gid") == sent.getIntValue("gid")) {
                    name = state.gifts.getJSONObject(i).getString("name");
                }
            }
            JSONObject row = new JSONObject(true);
            row.put("user_id", other);
            row.put("type", sent.getIntValue("type"));
            row.put("target_id", sent.getIntValue("target_id"));
            row.put("user_name", ForumRoutes.userName(state, other));
            row.put("avatar", state.users.containsKey(other) ? state.users.get(other).getString("avatar") : "");
            row.put("gift_info", ForumRoutes.escape(name) + " x" + sent.getIntValue("num"));
            row.put("type_name", SOURCES.getOrDefault(sent.getIntValue("type"), ""));
            row.put("cost", sent.getIntValue("gold") + " " + state.site.getJSONObject("index").getString("gold_name"));
            row.put("is_vip", 0);
            log.add(row);
        }
        return log;
    }

    /** The gifts the user got whose gold is not yet in their wallet (gift/convert marks them converted). */
    static List<JSONObject> unconverted(BackendState state, int uid) {
        List<JSONObject> gifts = new ArrayList<>();
        for (JSONObject sent : state.giftsSent) {
            if (sent.getIntValue("to_uid") == uid && !sent.getBooleanValue("converted")) {
                gifts.add(sent);
            }
        }
        return gifts;
    }

    /** One kind of the gift income (GiftIncomeDetailEntity): open or not, the amount, the words its tip shows. */
    static JSONObject income(int open, String num, String text) {
        JSONObject income = new JSONObject(true);
        income.put("is_open", open);
        income.put("num", num);
        income.put("text", text);
        return income;
    }

    /** A paid cash tip: its amount goes into the tipped user's balance. */
    static void credit(BackendState state, JSONObject tip) {
        JSONObject toWallet = state.wallets.get(tip.getIntValue("to_uid"));
        if (toWallet != null) {
            toWallet.put("balance", new java.math.BigDecimal(toWallet.getString("balance"))
                    .add(java.math.BigDecimal.valueOf(tip.getDoubleValue("amount"))).setScale(2, java.math.RoundingMode.HALF_UP).toPlainString());
        }
    }

    /** Who tipped the target (a tip's target_type and target_id; a cash tip once its order is paid), by uid the cash and
     *  the gold they gave, the most cash first, then the most gold. */
    static List<Map.Entry<Integer, double[]>> tippers(BackendState state, int targetType, int targetId) {
        Map<Integer, double[]> sums = new LinkedHashMap<>();
        for (JSONObject tip : state.rewards) {
            JSONObject order = state.orders.get(tip.getIntValue("order_id"));
            if (tip.getIntValue("target_type") == targetType && tip.getIntValue("target_id") == targetId
                    && (tip.getIntValue("type") == TIP_GOLD || order != null && !VideoRoutes.ORDER_UNPAID.equals(order.getString("status")))) {
                sums.computeIfAbsent(tip.getIntValue("uid"), k -> new double[2])[tip.getIntValue("type") == TIP_GOLD ? 1 : 0] += tip.getDoubleValue("amount");
            }
        }
        List<Map.Entry<Integer, double[]>> tippers = new ArrayList<>(sums.entrySet());
        tippers.sort((a, b) -> a.getValue()[0] != b.getValue()[0] ? Double.compare(b.getValue()[0], a.getValue()[0])
                : Double.compare(b.getValue()[1], a.getValue()[1]));
        return tippers;
    }

    /** Who sent gifts to the target (a gift's type and target_id), by uid the gold they spent, the most first. */
    static List<Map.Entry<Integer, Integer>> senders(BackendState state, int type, int targetId) {
        Map<Integer, Integer> goldBySender = new LinkedHashMap<>();
        for (JSONObject sent : state.giftsSent) {
            if (sent.getIntValue("type") == type && sent.getIntValue("target_id") == targetId) {
                goldBySender.merge(sent.getIntValue("uid"), sent.getIntValue("gold"), Integer::sum);
            }
        }
        List<Map.Entry<Integer, Integer>> senders = new ArrayList<>(goldBySender.entrySet());
        senders.sort((a, b) -> b.getValue() - a.getValue());
        return senders;
    }

    /** The senders ranked by the gold they gave (rank: the page asked for, 10 a page) and the caller's own place (user_send). */
    static JSONObject ranking(BackendState state, ReplacementBackend.Request r, Map<Integer, Integer> goldBySender) {
        List<Integer> senders = new ArrayList<>(goldBySender.keySet());
        senders.sort((a, b) -> goldBySender.get(b) - goldBySender.get(a));
        JSONArray rank = new JSONArray();
        JSONObject me = state.currentUser(r.header("Authorization"));
        JSONObject mine = new JSONObject(true);
        mine.put("hot", me == null ? "Sign in to send gifts" : "0");
        mine.put("rank", "-");
        for (int i = 0; i < senders.size(); i++) {
            JSONObject user = state.users.get(senders.get(i));
            JSONObject row = new JSONObject(true);
            row.put("hot", String.valueOf(goldBySender.get(senders.get(i))));
            row.put("rank", String.valueOf(i + 1));
            row.put("avatar", user == null ? "" : user.getString("avatar"));
            row.put("is_vip", 0);
            row.put("sender_name", user == null ? "" : user.getString("username"));
            row.put("cash_cost", "0");
            row.put("gold_cost", row.getString("hot"));
            row.put("sender_id", senders.get(i));
            if (i / 10 + 1 == parseInt(r.param("page"), 1)) {
                rank.add(row);
            }
            if (me != null && senders.get(i) == me.getIntValue("uid")) {
                mine = row;
            }
        }
        if (me != null) {
            mine.put("avatar", me.getString("avatar"));
        }
        JSONObject data = new JSONObject(true);
        data.put("rank", rank);
        data.put("user_send", mine);
        return data;
    }
}
