/*
 * Stands in for the app's backend (the server behind R.string.host, which can't be had): the red packet
 * endpoints and the reading task's, answered from the replacement server's state. A new packet waits for its payment
 * (payment/pay from the balance); until then it can't be claimed; a chat's paid packet goes into the chat through the IM stand-in's
 * server. Test code.
 */
package com.belrivel.forum.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import com.belrivel.forum.server.ReplacementBackend.ApiError;
import com.belrivel.forum.server.ReplacementBackend.Request;
import com.belrivel.forum.server.ReplacementBackend.Route;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMCmdMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Random;

/** package/config, package/add, package/record, package/send, package/recv and package/detail-v2; encourage/task-view-info,
 *  task-view-complete, task-reply-info and view-counts;
 *  evnelope/user-evnelope, skin and consume-v2. */
final class RedPacketRoutes {

    static final int RET_NOT_SIGNED_IN = 401;
    static final int RET_BAD_REQUEST = 400;
    static final int RET_NO_PACKET = 404;
    /** The packet types (RedPacketApi "type"): the same share each, or lucky (random) shares. */
    static final int TYPE_EQUAL = 0;
    static final int TYPE_LUCKY = 1;
    /** The source of a packet sent in a one-to-one chat (SendPacketEntity's RED_PACKET_TARGET_TYPE_CHAT). */
    static final int SOURCE_CHAT = 3;
    /** The claim statuses ReceiveRedPacketEntity carries: 2 claimed (details open), 3 none left, 4 not claimable. */
    static final int STATUS_CLAIMED = 2;
    static final int STATUS_NONE_LEFT = 3;
    static final int STATUS_NOT_CLAIMABLE = 4;
    /** The type of a user_list row that names a user who has claimed a share (RedPackageDetailAdapter). */
    static final int ROW_USER = 0;
    /** The rows of a package/record page. */
    static final int RECORD_PAGE = 10;
    /** The statuses of a row of user_envelopes (RedPacketListViewHolder): 1 not opened yet (拆红包), 3 its money in the wallet
     *  (已到账). */
    static final int ROW_NOT_OPENED = 1;
    static final int ROW_PAID = 3;
    /** The statuses of an envelope (RedPacketOpenDialog): 0 can be opened (the coin), 1 opened (its notice and 查看详情). */
    static final int ENVELOPE_CLOSED = 0;
    static final int ENVELOPE_OPENED = 1;
    /** The source of the reading task's red packets, and the unit of a cash reward ("1.00元"). */
    static final String SOURCE_READING = "Reading task";
    static final String YUAN = "元";

    /** The type of a red packet's order (payment/pay marks the packet paid). */
    static final String ORDER_TYPE = "red_packet";

    private static final Random RANDOM = new Random();

    private RedPacketRoutes() {
    }

    static void register(Map<String, Route> routes, BackendState state) {
        // The reading records the app reported (encourage/view-counts).
        List<JSONObject> viewRecords = new java.util.concurrent.CopyOnWriteArrayList<>();
        // RedPacketApi.addRedPacket / sendRedPacket (RedPacketHelper): a new packet and its order, which waits for payment.
        Route add = r -> {
            JSONObject me = me(state, r);
            int num = Integer.parseInt(r.param("num"));
            BigDecimal sum = new BigDecimal(r.param("sum")).setScale(2, RoundingMode.HALF_UP);
            if (num < 1 || sum.compareTo(new BigDecimal("0.01").multiply(BigDecimal.valueOf(num))) < 0) {
                throw new ApiError(RET_BAD_REQUEST, "each share needs at least 0.01");
            }
            JSONObject packet = new JSONObject(true);
            packet.put("id", state.redPackets.keySet().stream().mapToInt(Integer::intValue).max().orElse(0) + 1);
            packet.put("uid", me.getIntValue("uid"));
            packet.put("type", Integer.parseInt(r.param("type")));
            packet.put("source", Integer.parseInt(r.param("source")));
            packet.put("source_id", Integer.parseInt(r.param("source_id")));
            packet.put("num", num);
            packet.put("sum", sum.toPlainString());
            packet.put("msg", r.param("msg"));
            packet.put("paid", false);
            packet.put("received", new JSONArray());
            state.redPackets.put(packet.getIntValue("id"), packet);
            // Its order, which the payment step pays.
            JSONObject order = new JSONObject(true);
            synchronized (state.orders) {
                order.put("order_id", state.orders.size() + 1);
                order.put("uid", me.getIntValue("uid"));
                order.put("target_id", packet.getIntValue("id"));
                order.put("type", ORDER_TYPE);
                order.put("name", "Red packet");
                order.put("amount", sum.doubleValue());
                order.put("status", VideoRoutes.ORDER_UNPAID);
                state.orders.put(order.getIntValue("order_id"), order);
            }
            packet.put("order_id", order.getIntValue("order_id"));
            JSONObject data = new JSONObject(true);
            data.put("order_id", order.getIntValue("order_id"));
            data.put("pkg", new JSONObject(Map.of("id", packet.getIntValue("id"))));
            return data;
        };
        routes.put("package/add", add);
        routes.put("package/send", add);

        // RedPacketApi.getPackageConfig (the send screens, a short post's share menu): the site's limits for packets of
        // that kind (type 0 in posts and short posts, 1 in chats; seed key red_packet_config).
        routes.put("package/config", r -> {
            JSONObject config = state.later().getJSONObject("red_packet_config").getJSONObject(r.param("type"));
            if (config == null) {
                throw new ApiError(RET_BAD_REQUEST, "no red packet config of type " + r.param("type"));
            }
            return config;
        });

        // ForumApi.getTaskViewInfo (RedPacketTaskManager, on the thread page): the reading task (seed key view_task) and how
        // many of its rounds the caller has done; done with all of them, it is finished. A guest reads threads too and has
        // done none (the thread page asks for every reader: a refusal would send a guest to the login). A finished task carries
        // its red packet's envelope (the tip popup's tap opens it).
        routes.put("encourage/task-view-info", r -> {
            JSONObject user = state.currentUser(r.header("Authorization"));
            int uid = user == null ? 0 : user.getIntValue("uid");
            JSONObject task = state.later().getJSONObject("view_task");
            int progress = task.getJSONObject("progress").getIntValue(String.valueOf(uid));
            JSONObject info = new JSONObject(true);
            info.put("is_finish", progress >= task.getIntValue("rounds") ? 1 : 0);
            info.put("now_finish", 0);
            info.put("name", task.getString("name"));
            info.put("is_open", task.getIntValue("is_open"));
            info.put("progress", progress);
            info.put("envelope", progress >= task.getIntValue("rounds") ? readingPacket(state, uid) : null);
            info.put("ping_open", 0);
            JSONObject setting = new JSONObject(true);
            setting.put("circle_number", task.getIntValue("circle_number"));
            setting.put("circle_second", task.getIntValue("circle_second"));
            JSONObject data = new JSONObject(true);
            data.put("task_info", info);
            data.put("setting", setting);
            return data;
        });

        // ForumApi.completeViewTask (RedPacketTaskManager, when the ring of a thread's reading went round): one more round of the
        // reading task (seed key view_task) done by the caller (circle: the round the app counts, the next one). The round that
        // finishes the task (now_finish 1) gives its red packet as the site's activities do (a row of user_envelopes, status
        // 1: not opened yet), which the answer carries as envelope; a finished task takes no more rounds.
        routes.put("encourage/task-view-complete", r -> {
            int uid = me(state, r).getIntValue("uid");
            JSONObject task = state.later().getJSONObject("view_task");
            JSONObject info = new JSONObject(true);
            synchronized (task) {
                int progress = task.getJSONObject("progress").getIntValue(String.valueOf(uid));
                boolean now = false;
                if (task.getIntValue("is_open") == 1 && progress < task.getIntValue("rounds")
                        && String.valueOf(progress + 1).equals(r.param("circle"))) {
                    task.getJSONObject("progress").put(String.valueOf(uid), ++progress);
                    now = progress >= task.getIntValue("rounds");
                }
                info.put("is_finish", progress >= task.getIntValue("rounds") ? 1 : 0);
                info.put("now_finish", now ? 1 : 0);
                info.put("name", task.getString("name"));
                info.put("is_open", task.getIntValue("is_open"));
                info.put("progress", progress);
                info.put("envelope", now ? envelope(state, uid, task) : null);
                info.put("ping_open", 0);
            }
            return info;
        });

        // ForumApi.getTaskReplyInfo (PostBottomRedPacket, back on a thread): the reply task (seed key reply_task) and whether
        // the caller has finished it (its uid among finished).
        routes.put("encourage/task-reply-info", r -> {
            int uid = me(state, r).getIntValue("uid");
            JSONObject task = state.later().getJSONObject("reply_task");
            JSONObject info = new JSONObject(true);
            info.put("is_finish", task.getJSONArray("finished").contains(uid) ? 1 : 0);
            info.put("now_finish", 0);
            info.put("name", task.getString("name"));
            info.put("is_open", task.getIntValue("is_open"));
            info.put("envelope", null);
            return info;
        });

        // ForumApi.uploadPreviewRecords / submitViewCounts (PreviewTimer, at each start): the signed-in caller's reading records
        // (list or data: a JSON list of source, source_id, fid, timeline, duration), kept with the caller's uid.
        routes.put("encourage/view-counts", r -> {
            int uid = me(state, r).getIntValue("uid");
            JSONArray records = com.alibaba.fastjson.JSON.parseArray(r.param("list") != null ? r.param("list") : r.param("data"));
            for (int i = 0; records != null && i < records.size(); i++) {
                records.getJSONObject(i).put("uid", uid);
                viewRecords.add(records.getJSONObject(i));
            }
            return "";
        });

        // RedPacketApi.receiveRedPacket (RedPacketHelper, a chat bubble; WebAppInterface.openRedPackage, a post's packet): claims
        // the caller's share of a paid packet into their wallet; js_data is the packet as the post's dialog shows it.
        routes.put("package/recv", r -> {
            JSONObject me = me(state, r);
            JSONObject packet = packet(state, r.param("package_id"));
            JSONObject data = new JSONObject(true);
            JSONArray received = packet.getJSONArray("received");
            if (!packet.getBooleanValue("paid")) {
                data.put("status", STATUS_NOT_CLAIMABLE);
                data.put("msg", "红包未支付");
            } else if (share(packet, me.getIntValue("uid")) != null) {
                data.put("status", STATUS_CLAIMED);
                data.put("msg", "");
            } else if (received.size() >= packet.getIntValue("num")) {
                data.put("status", STATUS_NONE_LEFT);
                data.put("msg", "红包已领完");
            } else {
                JSONObject share = new JSONObject(true);
                share.put("uid", me.getIntValue("uid"));
                share.put("amt", nextShare(packet).toPlainString());
                share.put("time", new SimpleDateFormat("MM-dd HH:mm").format(new Date()));
                received.add(share);
                // the share goes into the claimer's wallet, and stands in its bills
                JSONObject wallet = WalletRoutes.wallet(state, r);
                wallet.put("balance", new BigDecimal(wallet.getString("balance")).add(new BigDecimal(share.getString("amt"))).toPlainString());
                WalletRoutes.bill(wallet, "Red packet from " + state.users.get(packet.getIntValue("uid")).getString("username"), new BigDecimal(share.getString("amt")).negate());
                data.put("status", STATUS_CLAIMED);
                data.put("msg", "");
            }
            JSONObject sender = state.users.get(packet.getIntValue("uid"));
            JSONObject mine = share(packet, me.getIntValue("uid"));
            JSONObject js = new JSONObject(true);
            js.put("pid", packet.getIntValue("id"));
            js.put("uid", sender.getIntValue("uid"));
            js.put("username", sender.getString("username"));
            js.put("avatar", sender.getString("avatar"));
            js.put("text", packet.getString("msg"));
            js.put("need_read", "0");
            js.put("read_time_max", "0");
            js.put("amt", mine == null ? "0.00" : mine.getString("amt"));
            js.put("read_amt", js.getString("amt"));
            data.put("js_data", js);
            return data;
        });

        // RedPacketApi.getRedPacketRecord (RedPacketListActivity's tab): type 1 the shares I claimed, 2 the paid packets I
        // sent, newest first, RECORD_PAGE a page; sum and num are the totals of all of them.
        routes.put("package/record", r -> {
            int uid = me(state, r).getIntValue("uid");
            boolean sent = "2".equals(r.param("type"));
            List<JSONObject> rows = new ArrayList<>();
            BigDecimal total = BigDecimal.ZERO;
            for (JSONObject packet : state.redPackets.values()) {
                JSONObject mine = share(packet, uid);
                if (sent ? packet.getIntValue("uid") != uid || !packet.getBooleanValue("paid") : mine == null) {
                    continue;
                }
                JSONObject row = new JSONObject(true);
                row.put("title", sent ? packet.getString("msg") : state.users.get(packet.getIntValue("uid")).getString("username"));
                row.put("time", sent ? "" : mine.getString("time"));
                row.put("read_amt", sent ? packet.getString("sum") : mine.getString("amt"));
                row.put("state", sent ? packet.getJSONArray("received").size() + "/" + packet.getIntValue("num") : "");
                row.put("type", packet.getIntValue("type"));
                row.put("direct", "");
                rows.add(0, row);
                total = total.add(new BigDecimal(row.getString("read_amt")));
            }
            int page = Integer.parseInt(r.param("page"));
            JSONObject data = new JSONObject(true);
            data.put("sum", total.setScale(2, RoundingMode.HALF_UP).toPlainString());
            data.put("num", String.valueOf(rows.size()));
            data.put("list", new JSONArray(new ArrayList<>(rows.subList(Math.min(rows.size(), (page - 1) * RECORD_PAGE),
                    Math.min(rows.size(), page * RECORD_PAGE)))));
            return data;
        });

        // UserApi.getUserEnvelopes (RedPacketListActivity's 活动红包 tab): the caller's red packets from the site's activities
        // (seed key user_envelopes), newest first, RECORD_PAGE a page, each with its envelope as the open dialog reads it.
        routes.put("evnelope/user-evnelope", r -> {
            int uid = me(state, r).getIntValue("uid");
            List<JSONObject> rows = new ArrayList<>();
            JSONArray all = state.later().getJSONArray("user_envelopes");
            for (int i = 0; all != null && i < all.size(); i++) {
                if (all.getJSONObject(i).getIntValue("uid") == uid) {
                    rows.add(0, listed(all.getJSONObject(i)));
                }
            }
            int page = r.param("page") == null ? 1 : Math.max(1, Integer.parseInt(r.param("page")));
            return new JSONArray(new ArrayList<>(rows.subList(Math.min(rows.size(), (page - 1) * RECORD_PAGE),
                    Math.min(rows.size(), page * RECORD_PAGE))));
        });

        // UserApi.consumeEnvelope (RedPacketOpenDialog's coin, app/util/UserApi.openEnvelope): opens the caller's packet
        // (user_envelope_id) once: its reward ("1.00元") goes into the wallet with a bill and the row is 已到账 (ROW_PAID); the
        // answer is its detail (RewardRedPackDetailActivity). An opened one is refused.
        routes.put("evnelope/consume-v2", r -> {
            JSONArray all = state.later().getJSONArray("user_envelopes");
            JSONObject row = userEnvelope(state, r, r.param("user_envelope_id"));
            synchronized (all) {
                if (row.getIntValue("status") != ROW_NOT_OPENED) {
                    throw new ApiError(RET_BAD_REQUEST, "红包已拆开");
                }
                row.put("open_time", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
                row.put("status", ROW_PAID);
            }
            BigDecimal amount = new BigDecimal(row.getString("reward").replace(YUAN, ""));
            JSONObject wallet = WalletRoutes.wallet(state, r);
            synchronized (wallet) {
                wallet.put("balance", new BigDecimal(wallet.getString("balance")).add(amount).toPlainString());
                WalletRoutes.bill(wallet, "Red packet: " + row.getString("name"), amount.negate());
            }
            return detail(row);
        });

        // UserApi.getEnvelopeSkin (RedPacketOpenDialog's 查看详情): an opened packet of the caller's (user_envelope_id), its
        // detail as consume-v2 answered it.
        routes.put("evnelope/skin", r -> {
            JSONObject row = userEnvelope(state, r, r.param("user_envelope_id"));
            if (row.getIntValue("status") == ROW_NOT_OPENED) {
                throw new ApiError(RET_BAD_REQUEST, "红包还没拆开");
            }
            return detail(row);
        });

        // RedPacketApi.getRedPacketDetail (RedPacketDetailsActivity): the packet, the caller's share and who claimed what.
        routes.put("package/detail-v2", r -> {
            JSONObject me = me(state, r);
            JSONObject packet = packet(state, r.param("package_id"));
            JSONObject sender = state.users.get(packet.getIntValue("uid"));
            JSONArray received = packet.getJSONArray("received");
            JSONObject mine = share(packet, me.getIntValue("uid"));
            JSONObject data = new JSONObject(true);
            data.put("user_id", packet.getIntValue("uid"));
            data.put("username", sender.getString("username"));
            data.put("avatar", sender.getString("avatar"));
            data.put("msg", packet.getString("msg"));
            data.put("type", packet.getIntValue("type"));
            data.put("source", packet.getIntValue("source"));
            data.put("sourceid", packet.getIntValue("source_id"));
            data.put("status", received.size() >= packet.getIntValue("num") ? STATUS_NONE_LEFT : STATUS_CLAIMED);
            data.put("expire", false);
            data.put("needRead", false);
            data.put("amt", mine == null ? "0.00" : mine.getString("amt"));
            data.put("read_amt", mine == null ? "0.00" : mine.getString("amt"));
            JSONArray rows = new JSONArray();
            // One page holds them all: a later page has no rows.
            if (Integer.parseInt(r.param("page")) <= 1) {
                BigDecimal best = BigDecimal.ZERO;
                for (int i = 0; i < received.size(); i++) {
                    best = best.max(new BigDecimal(received.getJSONObject(i).getString("amt")));
                }
                for (int i = 0; i < received.size(); i++) {
                    JSONObject share = received.getJSONObject(i);
                    JSONObject row = new JSONObject(true);
                    row.put("type", ROW_USER);
                    row.put("user_id", String.valueOf(share.getIntValue("uid")));
                    row.put("nickname", PaiRoutes.user(state, share.getIntValue("uid")).getString("username"));
                    row.put("avatar", PaiRoutes.user(state, share.getIntValue("uid")).getString("avatar"));
                    row.put("time", share.getString("time"));
                    row.put("amt", share.getString("amt"));
                    boolean lucky = packet.getIntValue("type") == TYPE_LUCKY && received.size() == packet.getIntValue("num")
                            && best.compareTo(new BigDecimal(share.getString("amt"))) == 0;
                    row.put("lucky", lucky ? 1 : 0);
                    rows.add(row);
                }
            }
            data.put("user_list", rows);
            return data;
        });
    }

    /** A paid packet for a one-to-one chat (source SOURCE_CHAT, source_id the other user) goes into the chat through the IM server, as
     *  the site's server sends it: the sender's device is told it was sent (the command sys_msg_send from the other user, which puts the
     *  packet in the sender's chat) and the other user gets the packet's message from the sender. A user's IM account is their uid. */
    static void sendToChat(BackendState state, JSONObject packet) {
        if (packet.getIntValue("source") != SOURCE_CHAT) {
            return;
        }
        JSONObject sender = state.users.get(packet.getIntValue("uid"));
        JSONObject to = state.users.get(packet.getIntValue("source_id"));
        org.json.JSONObject redPacket = new org.json.JSONObject(Map.of("red_packet_id", String.valueOf(packet.getIntValue("id")),
                "red_packet_msg", String.valueOf(packet.getString("msg"))));
        EMMessage told = EMMessage.createReceiveMessage(EMMessage.Type.CMD);
        told.addBody(new EMCmdMessageBody("sys_msg_send"));
        told.setFrom(String.valueOf(to.getIntValue("uid")));
        told.setTo(String.valueOf(sender.getIntValue("uid")));
        told.setAttribute("from", to.getString("username"));
        told.setAttribute("fheadimg", to.getString("avatar"));
        told.setAttribute("red_packet", redPacket);
        EMMessage message = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
        message.addBody(new EMTextMessageBody("[红包]" + redPacket.optString("red_packet_msg")));
        message.setFrom(told.getTo());
        message.setTo(told.getFrom());
        message.setAttribute("from", sender.getString("username"));
        message.setAttribute("fromid", told.getTo());
        message.setAttribute("fheadimg", sender.getString("avatar"));
        message.setAttribute("to", to.getString("username"));
        message.setAttribute("theadimg", to.getString("avatar"));
        message.setAttribute("red_packet", redPacket);
        EMClient.getInstance().chatManager().deliver(told);
        EMClient.getInstance().chatManager().deliver(message);
    }

    /** The reading task's red packet for the user, kept as the site's activities' are (seed key user_envelopes), and its envelope
     *  as the open dialog reads it (not opened yet: the coin). */
    private static JSONObject envelope(BackendState state, int uid, JSONObject task) {
        JSONArray all = state.later().getJSONArray("user_envelopes");
        JSONObject row = new JSONObject(true);
        synchronized (all) {
            row.put("user_envelope_id", all.stream().mapToInt(e -> ((JSONObject) e).getIntValue("user_envelope_id")).max().orElse(0) + 1);
            row.put("uid", uid);
            row.put("status", ROW_NOT_OPENED);
            row.put("item_id", 0);
            row.put("name", task.getString("name"));
            row.put("source", SOURCE_READING);
            row.put("get_time", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
            row.put("open_time", "");
            row.put("reward", task.getString("reward"));
            row.put("active_time", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(System.currentTimeMillis() + 7L * 24 * 3600 * 1000)));
            row.put("real_code", 0);
            all.add(row);
        }
        return skin(row);
    }

    /** The envelope of the user's newest reading task packet (null when none). */
    private static JSONObject readingPacket(BackendState state, int uid) {
        JSONArray all = state.later().getJSONArray("user_envelopes");
        for (int i = all.size() - 1; i >= 0; i--) {
            if (all.getJSONObject(i).getIntValue("uid") == uid && SOURCE_READING.equals(all.getJSONObject(i).getString("source"))) {
                return skin(all.getJSONObject(i));
            }
        }
        return null;
    }

    /** A row of user_envelopes as the open dialog reads it (Envelope_skin): not opened, it can be; else its notice. */
    private static JSONObject skin(JSONObject row) {
        JSONObject envelope = new JSONObject(true);
        envelope.put("user_envelope_id", row.getIntValue("user_envelope_id"));
        envelope.put("packetName", row.getString("name"));
        envelope.put("source", row.getString("source"));
        boolean closed = row.getIntValue("status") == ROW_NOT_OPENED;
        envelope.put("status", closed ? ENVELOPE_CLOSED : ENVELOPE_OPENED);
        envelope.put("notice", closed ? "" : "红包已拆开");
        envelope.put("cover", "");
        envelope.put("cover_theme", 0);
        return envelope;
    }

    /** A row of user_envelopes as the list has it (RedPacketListEntity.RedPacketEntity): without its uid, with its envelope. */
    private static JSONObject listed(JSONObject row) {
        JSONObject listed = new JSONObject(true);
        listed.putAll(row);
        listed.remove("uid");
        listed.put("envelope", skin(row));
        return listed;
    }

    /** The caller's row of user_envelopes with this id, else the error envelope. */
    private static JSONObject userEnvelope(BackendState state, Request r, String id) {
        int uid = me(state, r).getIntValue("uid");
        JSONArray all = state.later().getJSONArray("user_envelopes");
        for (int i = 0; id != null && i < all.size(); i++) {
            if (all.getJSONObject(i).getIntValue("uid") == uid && id.equals(all.getJSONObject(i).getString("user_envelope_id"))) {
                return all.getJSONObject(i);
            }
        }
        throw new ApiError(RET_NO_PACKET, "no such red packet: " + id);
    }

    /** An opened packet's detail (EnvelopeDetail, RewardRedPackDetailActivity): its row as listed and its status; the packet's
     *  name, its source, a cash reward's amount in 元 (item_id 0) or a prize's name, and for the page's JS (model_for_js) its id
     *  and reward. */
    private static JSONObject detail(JSONObject row) {
        JSONObject detail = new JSONObject(true);
        boolean cash = row.getIntValue("item_id") == 0;
        detail.put("user_envelope", listed(row));
        detail.put("user_envelope_id", row.getIntValue("user_envelope_id"));
        detail.put("status", row.getIntValue("status"));
        detail.put("packetName", row.getString("name"));
        detail.put("brand_desc", row.getString("source"));
        detail.put("cover", "");
        detail.put("custom_cover", 0);
        detail.put("award_name", cash ? row.getString("reward").replace(YUAN, "") : row.getString("reward"));
        detail.put("award_name_unit", cash ? YUAN : "");
        detail.put("award_desc", cash ? "已存入钱包余额" : "请在红包记录中兑奖");
        detail.put("model_for_js", new JSONObject(Map.of("user_envelope_id", row.getIntValue("user_envelope_id"),
                "reward", row.getString("reward"))));
        return detail;
    }

    /** The next share: the same each for an equal packet; for a lucky one random up to twice the mean of what is left; the last share takes the rest. */
    static BigDecimal nextShare(JSONObject packet) {
        JSONArray received = packet.getJSONArray("received");
        BigDecimal left = new BigDecimal(packet.getString("sum"));
        for (int i = 0; i < received.size(); i++) {
            left = left.subtract(new BigDecimal(received.getJSONObject(i).getString("amt")));
        }
        int sharesLeft = packet.getIntValue("num") - received.size();
        if (sharesLeft == 1) {
            return left;
        }
        if (packet.getIntValue("type") != TYPE_LUCKY) {
            return new BigDecimal(packet.getString("sum")).divide(BigDecimal.valueOf(packet.getIntValue("num")), 2, RoundingMode.DOWN);
        }
        // Each later share keeps at least 0.01.
        int cents = left.movePointRight(2).intValue();
        int max = Math.min(cents - (sharesLeft - 1), 2 * cents / sharesLeft);
        return BigDecimal.valueOf(1 + RANDOM.nextInt(Math.max(1, max)), 2);
    }

    private static JSONObject share(JSONObject packet, int uid) {
        JSONArray received = packet.getJSONArray("received");
        for (int i = 0; i < received.size(); i++) {
            if (received.getJSONObject(i).getIntValue("uid") == uid) {
                return received.getJSONObject(i);
            }
        }
        return null;
    }

    private static JSONObject packet(BackendState state, String id) {
        JSONObject packet = id == null ? null : state.redPackets.get(Integer.parseInt(id));
        if (packet == null) {
            throw new ApiError(RET_NO_PACKET, "no such red packet: " + id);
        }
        return packet;
    }

    private static JSONObject me(BackendState state, Request r) {
        JSONObject user = state.currentUser(r.header("Authorization"));
        if (user == null) {
            throw new ApiError(RET_NOT_SIGNED_IN, "not signed in");
        }
        return user;
    }
}
