/*
 * Stands in for the app's backend (the server behind R.string.host, which can't be had): the endpoints of
 * the start path (StartActivity, MainTabActivity), answered from the replacement server's state. Test code.
 */
package com.belrivel.forum.server;

import com.alibaba.fastjson.JSONObject;

import com.belrivel.forum.server.ReplacementBackend.ApiError;
import com.belrivel.forum.server.ReplacementBackend.Raw;
import com.belrivel.forum.server.ReplacementBackend.Route;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/** init/start_ad, init/start and its skin package, share words, offline packs, init/index (and its wallet notice and gold pages), the caller's user info
 *  and record, the service account's welcome, and the version check. */
final class StartRoutes {

    /** The ret that site/update-remote gives when the app is already at the latest version. */
    static final int RET_LATEST_VERSION = 10001;
    /** The ret of a request that lacks a parameter it needs. */
    static final int RET_BAD_REQUEST = 1;
    /** The ret of a request that needs a signed-in user and has none (the app signs out and opens login). */
    static final int RET_NOT_SIGNED_IN = 401;
    /** The wallet notice page that init/index names. */
    static final String WALLET_NOTICE_PAGE = "wap/wallet-notice";
    /** The site's gold page that init/index names (gold_url). */
    static final String GOLD_PAGE = "wap/gold";

    private StartRoutes() {
    }

    static void register(Map<String, Route> routes, BackendState state) {
        // HomeApi.getStartAds: the splash ads, each a module item {type: 500 own / 501 GDT / 510 cloud, data}.
        routes.put("init/start_ad", r -> state.startAds);

        // HomeApi.getInitStart: the skin dispatch. Time "0" means no skin; any other time names the skin
        // package below, which the app downloads when the time is newer than the one it has.
        routes.put("init/start", r -> {
            String time = state.site.getString("skin_time");
            JSONObject dispatch = new JSONObject(true);
            dispatch.put("time", time);
            dispatch.put("url", "0".equals(time) ? "" : ReplacementBackend.HOST + "skin/package?time=" + time);
            JSONObject start = new JSONObject(true);
            start.put("dispatch", dispatch);
            return start;
        });

        // The skin package that init/start's dispatch points at: a zip whose assets/config.json is the
        // layout and skin config (ConfigProvider's base_setting, layout_setting with the main tabs, other_setting).
        routes.put("skin/package", r -> {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
                zip.putNextEntry(new ZipEntry("assets/config.json"));
                zip.write(state.config.toJSONString().getBytes(StandardCharsets.UTF_8));
                zip.closeEntry();
            }
            return new Raw("application/vnd.android.package-archive", bytes.toByteArray());
        });

        // HomeApi.getShareWords
        routes.put("init/share-words", r -> state.site.getJSONArray("share_words"));

        // InitApi.getOfflinePack (OfflinePackCache): the offline H5 packs {list: [{name, zipUrl, md5, router}]}.
        routes.put("init/off-line-pack", r -> {
            JSONObject packs = new JSONObject(true);
            packs.put("list", state.site.getJSONArray("offline_packs"));
            return packs;
        });

        // InitApi.getOfflineH5List (OfflineH5Manager.init): {list, domains}.
        routes.put("init/off-line", r -> state.site.getJSONObject("offline_h5"));

        // HomeApi/LoginApi.getInitIndex (AppSettings.requestSettings): the site's settings, with the admin's IM
        // account (the customer-service conversation of the Messages tab), made as user/im-account makes one.
        routes.put("init/index", r -> {
            JSONObject index = new JSONObject(true);
            index.putAll(state.site.getJSONObject("index"));
            index.put("admin_easemob_account", ChatRoutes.ACCOUNT_PREFIX + index.getIntValue("admin_uid"));
            JSONObject caller = state.currentUser(r.header("Authorization"));
            index.put("wallet_notice_url", ReplacementBackend.HOST + WALLET_NOTICE_PAGE + (caller == null ? "" : "?uid=" + caller.getIntValue("uid")));
            index.put("gold_url", ReplacementBackend.HOST + GOLD_PAGE + (caller == null ? "" : "?uid=" + caller.getIntValue("uid")));
            return index;
        });

        // The site's gold page (init/index gold_url, the gold-low dialog's 去充值): the user's gold.
        routes.put(GOLD_PAGE, r -> {
            JSONObject wallet = state.wallets.get(SocialRoutes.intParam(r, "uid", 0));
            String gold = ForumRoutes.escape(state.site.getJSONObject("index").getString("gold_name"));
            String html = "<html><body><h1>" + gold + "</h1><p>" + (wallet == null ? "登录后查看" : "我的" + gold + ": " + wallet.getIntValue("gold"))
                    + "</p></body></html>";
            return new Raw("text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        });

        // The wallet notice page (init/index wallet_notice_url, the 钱包通知 entry): the changes of the user's wallet, newest first.
        routes.put(WALLET_NOTICE_PAGE, r -> {
            JSONObject wallet = state.wallets.get(SocialRoutes.intParam(r, "uid", 0));
            com.alibaba.fastjson.JSONArray bills = wallet == null ? null : wallet.getJSONArray("bills");
            StringBuilder html = new StringBuilder("<html><body><h1>钱包通知</h1><ul>");
            for (int i = bills == null ? -1 : bills.size() - 1; i >= 0; i--) {
                JSONObject bill = bills.getJSONObject(i);
                html.append("<li>").append(ForumRoutes.escape(bill.getString("date"))).append(" ").append(ForumRoutes.escape(bill.getString("title")))
                        .append(" ").append(ForumRoutes.escape(bill.getString("amount"))).append("</li>");
            }
            html.append("</ul>").append(bills == null || bills.isEmpty() ? "<p>暂无钱包通知</p>" : "").append("</body></html>");
            return new Raw("text/html; charset=utf-8", html.toString().getBytes(StandardCharsets.UTF_8));
        });

        // UserApi.getUserInfo (AppSettings.requestSettings, beside init/index): who the caller is.
        // login_status 1 with the user's uid, name and admin flag when the request carries a session token; the wap and third-app tokens.
        routes.put("user/user-info", r -> {
            JSONObject user = state.currentUser(r.header("Authorization"));
            JSONObject info = new JSONObject(true);
            info.put("login_status", user == null ? 0 : 1);
            // The tokens the app's web pages and third-party pages carry (AppSettings.isFullyLoaded wants both): the caller's session, or a guest's.
            String token = user == null ? "guest-" + r.param("umid") : r.header("Authorization");
            info.put("wapToken", "wap-" + token);
            info.put("third_app_token", "third-" + token);
            if (user != null) {
                info.put("uid", user.getIntValue("uid"));
                info.put("username", user.getString("username"));
                info.put("is_admin", user.getIntValue("uid") == state.site.getJSONObject("index").getIntValue("admin_uid") ? 1 : 0);
            }
            return info;
        });

        // UserApi.getUserView (AppSettings.fetchUserData, for a signed-in user): the user's record; id 0 is the caller.
        routes.put("user/view", r -> {
            String id = r.param("id");
            boolean caller = id == null || "0".equals(id);
            JSONObject user = caller ? state.currentUser(r.header("Authorization")) : state.users.get(Integer.parseInt(id));
            if (user == null) {
                throw caller ? new ApiError(RET_NOT_SIGNED_IN, "not signed in")
                        : new ApiError(ReplacementBackend.RET_NOT_SERVED, "no such user: " + id);
            }
            JSONObject view = new JSONObject(true);
            view.put("user_id", user.getIntValue("uid"));
            view.put("username", user.getString("username"));
            view.put("gender", user.getIntValue("gender"));
            view.put("avatar", user.getString("avatar"));
            view.put("phone", user.getString("phone"));
            view.put("sign", user.getString("signature"));
            if (caller) {
                // the caller's own row, as login gave it: with the session's token
                view.put("bearerToken", r.header("Authorization"));
            }
            return view;
        });

        // ChatApi.welcome (the Messages tab of a signed-in user with no chat with the site's service account): the service
        // account (init/index admin_uid) sends the caller the site's welcome (site key welcome) through the IM server, as the
        // site's server sends a message; once per user.
        java.util.Set<Integer> welcomed = java.util.concurrent.ConcurrentHashMap.newKeySet();
        routes.put("site/welcome", r -> {
            JSONObject user = state.currentUser(r.header("Authorization"));
            if (user == null) {
                throw new ApiError(RET_NOT_SIGNED_IN, "not signed in");
            }
            JSONObject admin = state.users.get(state.site.getJSONObject("index").getIntValue("admin_uid"));
            if (welcomed.add(user.getIntValue("uid")) && admin.getIntValue("uid") != user.getIntValue("uid")) {
                EMMessage message = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
                message.addBody(new EMTextMessageBody(state.site.getString("welcome")));
                message.setFrom(ChatRoutes.ACCOUNT_PREFIX + admin.getIntValue("uid"));
                message.setTo(ChatRoutes.ACCOUNT_PREFIX + user.getIntValue("uid"));
                message.setAttribute("from", admin.getString("username"));
                message.setAttribute("fromid", String.valueOf(admin.getIntValue("uid")));
                message.setAttribute("fheadimg", admin.getString("avatar"));
                message.setAttribute("to", user.getString("username"));
                message.setAttribute("theadimg", user.getString("avatar"));
                EMClient.getInstance().chatManager().deliver(message);
            }
            return "";
        });

        // MiscApi version check: the latest version when the app's (version_code_out) is older, else ret 10001.
        routes.put("site/update-remote", r -> {
            String current = r.param("version_code_out");
            if (current == null || current.trim().isEmpty()) {
                throw new ApiError(RET_BAD_REQUEST, "version_code_out is required");
            }
            JSONObject latest = state.site.getJSONObject("latest_version");
            if (compareVersions(current, latest.getString("version_name")) >= 0) {
                throw new ApiError(RET_LATEST_VERSION, "This is the latest version");
            }
            return latest;
        });
    }

    /** Compares dotted versions part by part as numbers ("1.10" after "1.9"; "1.0" equals "1.0.0"). */
    static int compareVersions(String a, String b) {
        String[] x = a.trim().split("\\D+");
        String[] y = b.trim().split("\\D+");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            long p = i < x.length && !x[i].isEmpty() ? Long.parseLong(x[i]) : 0;
            long q = i < y.length && !y[i].isEmpty() ? Long.parseLong(y[i]) : 0;
            if (p != q) {
                return Long.compare(p, q);
            }
        }
        return 0;
    }
}
