/*
 * Stands in for the app's backend (the server behind R.string.host, which can't be had): the wallet
 * endpoints, answered from the replacement server's state: the wallet, its bills, the withdrawal page,
 * the pay password (with the SMS check of the caller's phone), a payment from the balance (for payment/pay) and the
 * shipping addresses. Test code.
 */
package com.belrivel.forum.server;

import com.alibaba.fastjson.JSONObject;

import com.belrivel.forum.server.ReplacementBackend.ApiError;
import com.belrivel.forum.server.ReplacementBackend.Request;
import com.belrivel.forum.server.ReplacementBackend.Route;

import com.alibaba.fastjson.JSONArray;

import java.util.Map;

/** wallet/account, wallet/cash-index, wallet/charge-index, wallet/recharge, wallet/gold-index, wallet/buy-gold, wallet/bill-list, reward/my-list, wallet/set-payment-key,
 *  wallet/bill-info, user/send-my-verify-code, user/verify-my-phone-type, user/verify-my-phone-code, address/list|add|modify|delete|set-default,
 *  address/get-provinces|get-cities|get-areas. */
final class WalletRoutes {

    /** The ret of a request that needs a signed-in user. */
    static final int RET_NOT_SIGNED_IN = 401;
    /** The types of a recharge's order (paid outside the site: it stays unpaid here) and of a gold purchase's order (paid from
     *  the balance, payment/pay credits its gold). */
    static final String ORDER_RECHARGE = "recharge";
    static final String ORDER_GOLD = "gold";
    /** Where the consumption details pages are (RECORD + the wallet's key). */
    static final String RECORD = "wap/wallet/record/";

    private WalletRoutes() {
    }

    static void register(Map<String, Route> routes, BackendState state) {
        // WalletApi.getWalletAccount (MyWalletDetailActivity): the caller's balance, gold and reward balance.
        routes.put("wallet/account", r -> {
            JSONObject wallet = wallet(state, r);
            JSONObject data = new JSONObject(true);
            data.put("balance", wallet.getString("balance"));
            data.put("gold", String.valueOf(wallet.getIntValue("gold")));
            data.put("gold_name", state.site.getJSONObject("index").getString("gold_name"));
            data.put("encourage_coin", wallet.getString("encourage_coin"));
            data.put("buy_gold", 1);
            data.put("cash", 1);
            data.put("charge", 1);
            // The recharge, withdraw and buy-gold buttons' row shows (show_store_entry).
            data.put("show_store_entry", 1);
            // Without a pay password the page asks for one (tips_type 2: the tip's "去设置" opens the setting).
            boolean payKey = wallet.getString("pay_key") != null && !wallet.getString("pay_key").isEmpty();
            data.put("tips", payKey ? "" : "为了您的资金安全，请先设置支付密码，去设置");
            data.put("tips_type", payKey ? 0 : 2);
            data.put("record", recordLink(wallet));
            // 金币中心: the site's gold page, as init/index names it.
            data.put("gold_url", ReplacementBackend.HOST + StartRoutes.GOLD_PAGE + "?uid=" + wallet.getIntValue("uid"));
            return data;
        });

        // WalletApi.getCashIndex (MyWalletWithdrawalActivity): the limits of a withdrawal: at least 1 yuan, at most
        // the balance; whether the pay password is set (pwd) and the phone bound (phone); Alipay only.
        routes.put("wallet/cash-index", r -> {
            JSONObject wallet = wallet(state, r);
            JSONObject user = state.currentUser(r.header("Authorization"));
            JSONObject data = new JSONObject(true);
            data.put("max", wallet.getString("balance"));
            data.put("min", 1);
            data.put("fee", 0);
            data.put("fee_min", 0);
            data.put("fee_max", 0);
            data.put("nickname", "");
            data.put("balance", wallet.getString("balance"));
            data.put("pwd", wallet.getString("pay_key") == null || wallet.getString("pay_key").isEmpty() ? 0 : 1);
            data.put("tips", "At most the balance can be withdrawn");
            data.put("phone", user.getString("phone") == null || user.getString("phone").isEmpty() ? 0 : 1);
            data.put("is_wx", 0);
            data.put("is_ali", 1);
            data.put("account", "");
            data.put("ali_nickname", "");
            return data;
        });

        // WalletApi.getChargeIndex (MyWalletRechargeActivity): the least a recharge may be, in whole yuan (seed key
        // wallet_settings charge_min).
        routes.put("wallet/charge-index", r -> {
            wallet(state, r);
            JSONObject data = new JSONObject(true);
            data.put("min", String.valueOf(state.later().getJSONObject("wallet_settings").getIntValue("charge_min")));
            return data;
        });

        // WalletApi.rechargeWallet (MyWalletRechargeActivity's 下一步): an order for amount yuan (at least the minimum) into
        // the caller's balance, which PayActivity pays; its answer is the order_id.
        routes.put("wallet/recharge", r -> {
            JSONObject wallet = wallet(state, r);
            java.math.BigDecimal amount = new java.math.BigDecimal(r.param("amount") == null ? "0" : r.param("amount")).setScale(2, java.math.RoundingMode.HALF_UP);
            int min = state.later().getJSONObject("wallet_settings").getIntValue("charge_min");
            if (amount.compareTo(java.math.BigDecimal.valueOf(min)) < 0) {
                throw new ApiError(StartRoutes.RET_BAD_REQUEST, "Recharge at least " + min + " yuan");
            }
            JSONObject data = new JSONObject(true);
            data.put("order_id", order(state, wallet.getIntValue("uid"), ORDER_RECHARGE, "Recharge", amount).getIntValue("order_id"));
            return data;
        });

        // WalletApi.getGoldIndex (MyWalletPurchaseActivity): the price of one gold in yuan (seed key wallet_settings
        // gold_price) and the site's gold name.
        routes.put("wallet/gold-index", r -> {
            wallet(state, r);
            JSONObject data = new JSONObject(true);
            data.put("price", state.later().getJSONObject("wallet_settings").getString("gold_price"));
            data.put("gold_name", state.site.getJSONObject("index").getString("gold_name"));
            return data;
        });

        // WalletApi.buyGold (MyWalletPurchaseActivity's 下一步): an order for gold (at least 1) at the price, which PayActivity
        // pays; once paid (payment/pay) the gold goes into the caller's wallet (creditGold). The answer is the order id.
        routes.put("wallet/buy-gold", r -> {
            JSONObject wallet = wallet(state, r);
            int gold = r.param("gold") == null ? 0 : Integer.parseInt(r.param("gold"));
            java.math.BigDecimal amount = new java.math.BigDecimal(state.later().getJSONObject("wallet_settings").getString("gold_price"))
                    .multiply(java.math.BigDecimal.valueOf(gold)).setScale(2, java.math.RoundingMode.HALF_UP);
            if (gold < 1 || amount.signum() <= 0) {
                throw new ApiError(StartRoutes.RET_BAD_REQUEST, "Buy at least 1 gold");
            }
            JSONObject order = order(state, wallet.getIntValue("uid"), ORDER_GOLD,
                    gold + " " + state.site.getJSONObject("index").getString("gold_name"), amount);
            order.put("gold", gold);
            return order.getIntValue("order_id");
        });

        // The consumption details page that wallet/account links (record): the wallet's spendings, newest first,
        // as HTML. The page opens in a web view, which carries no session: its address holds the wallet's own key.
        routes.put(RECORD + "*", r -> {
            String key = r.exchange.getRequestURI().getPath().substring(r.exchange.getRequestURI().getPath().lastIndexOf('/') + 1);
            for (JSONObject wallet : state.wallets.values()) {
                if (key.equals(wallet.getString("record_key"))) {
                    StringBuilder html = new StringBuilder("<html><body><h1>消费明细</h1>");
                    for (Object b : bills(wallet, "bills", null)) {
                        JSONObject bill = (JSONObject) b;
                        if (bill.getString("amount").startsWith("-")) {
                            html.append("<p>").append(ForumRoutes.escape(bill.getString("date"))).append(" ")
                                    .append(ForumRoutes.escape(bill.getString("title"))).append(" ").append(bill.getString("amount")).append("</p>");
                        }
                    }
                    return new ReplacementBackend.Raw("text/html; charset=utf-8", html.append("</body></html>").toString().getBytes(java.nio.charset.StandardCharsets.UTF_8));
                }
            }
            return new ReplacementBackend.Raw(404, "text/plain", "no such page".getBytes(java.nio.charset.StandardCharsets.UTF_8));
        });

        // WalletApi.applyCash (MyWalletWithdrawalActivity): a withdrawal of amt (at least 1, at most the balance) with
        // the pay password (key, as the app signs it) to the account given; the balance drops and a bill is kept.
        routes.put("wallet/cash-apply", r -> {
            JSONObject wallet = wallet(state, r);
            if (wallet.getString("pay_key") == null || wallet.getString("pay_key").isEmpty() || !wallet.getString("pay_key").equals(r.param("key"))) {
                throw new ApiError(StartRoutes.RET_BAD_REQUEST, "The pay password is wrong");
            }
            java.math.BigDecimal amount = new java.math.BigDecimal(r.param("amt") == null ? "0" : r.param("amt")).setScale(2, java.math.RoundingMode.HALF_UP);
            java.math.BigDecimal balance = new java.math.BigDecimal(wallet.getString("balance"));
            if (amount.compareTo(java.math.BigDecimal.ONE) < 0 || amount.compareTo(balance) > 0) {
                throw new ApiError(StartRoutes.RET_BAD_REQUEST, "Withdraw at least 1 yuan and at most the balance");
            }
            if (r.param("account") == null || r.param("account").trim().isEmpty()) {
                throw new ApiError(StartRoutes.RET_BAD_REQUEST, "account is required");
            }
            wallet.put("balance", balance.subtract(amount).toPlainString());
            bill(wallet, "Withdrawal to " + r.param("account"), amount);
            return "";
        });

        // WalletApi.getBillList (MyAssetBalanceFragment...): the caller's bills of the asked type, newest first,
        // ten a page (the wallet's bills: title, date, amount, balance after).
        routes.put("wallet/bill-list", r -> page(bills(wallet(state, r), "bills", r.param("type")), r));

        // WalletApi.getBillInfo (MyAssetBalanceDetailActivity, from a bill's row in 资产明细): the caller's bill id as
        // label and value rows and its tips as the note. The page lists the rows bottom-up, so they come last first.
        routes.put("wallet/bill-info", r -> {
            for (Object b : bills(wallet(state, r), "bills", null)) {
                JSONObject bill = (JSONObject) b;
                if (String.valueOf(bill.getIntValue("id")).equals(r.param("id"))) {
                    JSONArray rows = new JSONArray();
                    for (String[] row : new String[][]{{"余额", "balance"}, {"时间", "date"}, {"金额", "amount"}, {"名称", "title"}}) {
                        JSONObject kv = new JSONObject(true);
                        kv.put("key", row[0]);
                        kv.put("val", bill.getString(row[1]));
                        rows.add(kv);
                    }
                    JSONObject data = new JSONObject(true);
                    data.put("list", rows);
                    data.put("note", bill.getString("tips"));
                    return data;
                }
            }
            throw new ApiError(StartRoutes.RET_BAD_REQUEST, "no such bill");
        });

        // WalletApi.getMyRewardList (the reward details): the caller's rewards of the asked type, ten a page.
        routes.put("reward/my-list", r -> page(bills(wallet(state, r), "rewards", r.param("type")), r));

        // WalletApi.sendVerifyCode (VerifySetPayPwdActivity, SetPayPasswordActivity): a code to the caller's own
        // phone, kept as user/send-verify-code keeps one.
        routes.put("user/send-my-verify-code", r -> {
            wallet(state, r);
            String phone = UserRoutes.phone(state.currentUser(r.header("Authorization")).getString("phone"));
            if (phone.isEmpty()) {
                throw new ApiError(StartRoutes.RET_BAD_REQUEST, "Bind a phone first");
            }
            state.verifyCodes.put(phone, String.format("%06d", new java.security.SecureRandom().nextInt(1000000)));
            return "";
        });

        // UserApi.getVerifyPhoneType (VerifyBindPhoneActivity, 更换手机号's first check): how the caller shows the phone is
        // theirs before changing it: 0, a code sent to it (user/send-my-verify-code, user/verify-my-phone-code); 2, no
        // phone to check.
        routes.put("user/verify-my-phone-type", r -> {
            wallet(state, r);
            JSONObject data = new JSONObject(true);
            data.put("type", UserRoutes.phone(state.currentUser(r.header("Authorization")).getString("phone")).isEmpty() ? 2 : 0);
            return data;
        });

        // WalletApi.verifyPhoneCode (VerifySetPayPwdActivity, SetPayPasswordActivity): the code sent to the caller's
        // phone; a right one lets the caller set the pay password (wallet/set-payment-key) once.
        routes.put("user/verify-my-phone-code", r -> {
            wallet(state, r);
            String phone = UserRoutes.phone(state.currentUser(r.header("Authorization")).getString("phone"));
            UserRoutes.checkCode(state, phone, r.param("code"));
            state.verifyCodes.remove(phone);
            state.verifiedPhones.add(phone);
            return "";
        });

        // WalletApi.setPaymentKey (NewSetPayPwdActivity, SetPayPasswordActivity): the caller's pay password (as
        // the app signs it), after the phone check; a first one needs none.
        routes.put("wallet/set-payment-key", r -> {
            JSONObject wallet = wallet(state, r);
            String phone = UserRoutes.phone(state.currentUser(r.header("Authorization")).getString("phone"));
            boolean first = wallet.getString("pay_key") == null || wallet.getString("pay_key").isEmpty();
            if (!state.verifiedPhones.remove(phone) && !first) {
                throw new ApiError(UserRoutes.RET_CODE_EXPIRED, "Verify your phone first");
            }
            if (r.param("key") == null || r.param("key").isEmpty()) {
                throw new ApiError(StartRoutes.RET_BAD_REQUEST, "key is required");
            }
            wallet.put("pay_key", r.param("key"));
            return "";
        });

        // WalletApi.getProvinces / getCities / getAreas (AddressProvinceActivity): the regions (seed key regions:
        // id, name, parent) under the one asked (id; the provinces under none).
        Route regions = r -> {
            JSONArray under = new JSONArray();
            int parent = r.param("id") == null ? 0 : Integer.parseInt(r.param("id"));
            JSONArray all = state.later().getJSONArray("regions");
            for (int i = 0; all != null && i < all.size(); i++) {
                if (all.getJSONObject(i).getIntValue("parent") == parent) {
                    JSONObject region = new JSONObject(true);
                    region.put("id", all.getJSONObject(i).getIntValue("id"));
                    region.put("name", all.getJSONObject(i).getString("name"));
                    under.add(region);
                }
            }
            return under;
        };
        routes.put("address/get-provinces", regions);
        routes.put("address/get-cities", regions);
        routes.put("address/get-areas", regions);

        // WalletApi.getAddressList (MyShippingAddressActivity): the caller's addresses, the default first.
        routes.put("address/list", r -> {
            JSONArray list = new JSONArray();
            for (Object a : addresses(wallet(state, r))) {
                list.add(((JSONObject) a).getIntValue("is_default") == 1 ? 0 : list.size(), a);
            }
            return list;
        });

        // WalletApi.addAddress (AddShippingAddressActivity): a new address of the caller; the first one, or one
        // asked to be, is the default.
        routes.put("address/add", r -> {
            JSONArray addresses = addresses(wallet(state, r));
            JSONObject address = new JSONObject(true);
            address.put("aid", addresses.stream().mapToInt(a -> ((JSONObject) a).getIntValue("aid")).max().orElse(0) + 1);
            fill(address, r);
            addresses.add(address);
            if (addresses.size() == 1 || address.getIntValue("is_default") == 1) {
                makeDefault(addresses, address.getIntValue("aid"));
            }
            return "";
        });

        // WalletApi.modifyAddress: the caller's address aid, changed.
        routes.put("address/modify", r -> {
            JSONArray addresses = addresses(wallet(state, r));
            JSONObject address = address(addresses, r);
            fill(address, r);
            if (address.getIntValue("is_default") == 1) {
                makeDefault(addresses, address.getIntValue("aid"));
            }
            return "";
        });

        // WalletApi.deleteAddress: the caller's address aid goes.
        routes.put("address/delete", r -> {
            JSONArray addresses = addresses(wallet(state, r));
            addresses.remove(address(addresses, r));
            return "";
        });

        // WalletApi.setDefaultAddress: the caller's address aid becomes the default, the others not.
        routes.put("address/set-default", r -> {
            JSONArray addresses = addresses(wallet(state, r));
            makeDefault(addresses, address(addresses, r).getIntValue("aid"));
            return "";
        });
    }

    /** Pays this amount from the signed-in caller's balance with the pay password (key, as the app signs it): refused when none
     *  is set, the key is wrong or the balance is short; else the balance drops and a bill is kept under this title. */
    static void pay(BackendState state, Request r, java.math.BigDecimal amount, String title) {
        JSONObject wallet = wallet(state, r);
        synchronized (wallet) {
            if (wallet.getString("pay_key") == null || wallet.getString("pay_key").isEmpty()) {
                throw new ApiError(StartRoutes.RET_BAD_REQUEST, "Set a pay password first");
            } else if (!wallet.getString("pay_key").equals(r.param("key"))) {
                throw new ApiError(StartRoutes.RET_BAD_REQUEST, "The pay password is wrong");
            }
            java.math.BigDecimal balance = new java.math.BigDecimal(wallet.getString("balance"));
            if (amount.compareTo(balance) > 0) {
                throw new ApiError(StartRoutes.RET_BAD_REQUEST, "The balance is too small");
            }
            wallet.put("balance", balance.subtract(amount).toPlainString());
            bill(wallet, title, amount);
        }
    }

    /** A new unpaid order of the user for this amount, as the other orders are kept (payment/info-for-pay, payment/pay read it). */
    private static JSONObject order(BackendState state, int uid, String type, String name, java.math.BigDecimal amount) {
        synchronized (state.orders) {
            JSONObject order = new JSONObject(true);
            order.put("order_id", state.orders.size() + 1);
            order.put("uid", uid);
            order.put("type", type);
            order.put("name", name);
            order.put("amount", amount.doubleValue());
            order.put("status", VideoRoutes.ORDER_UNPAID);
            state.orders.put(order.getIntValue("order_id"), order);
            return order;
        }
    }

    /** A paid gold purchase's gold goes into its buyer's wallet, with a bill of the gold (type 1, 资产明细's gold tab). */
    static void creditGold(BackendState state, JSONObject order) {
        JSONObject wallet = state.wallets.get(order.getIntValue("uid"));
        synchronized (wallet) {
            wallet.put("gold", wallet.getIntValue("gold") + order.getIntValue("gold"));
            bill(wallet, 1, order.getString("name"), java.math.BigDecimal.valueOf(-order.getIntValue("gold")), wallet.getString("gold"));
        }
    }

    /** Keeps a bill of the balance (type 2) for an amount taken from it (or, negative, put into it), with the balance after. */
    static void bill(JSONObject wallet, String title, java.math.BigDecimal amount) {
        bill(wallet, 2, title, amount, wallet.getString("balance"));
    }

    /** Keeps a bill of this type (1 gold, 2 balance) for an amount taken (or, negative, put in), with what is left after. */
    private static void bill(JSONObject wallet, int type, String title, java.math.BigDecimal amount, String after) {
        if (wallet.getJSONArray("bills") == null) {
            wallet.put("bills", new JSONArray());
        }
        JSONObject bill = new JSONObject(true);
        bill.put("id", wallet.getJSONArray("bills").size() + 1);
        bill.put("type", type);
        bill.put("title", title);
        bill.put("date", java.time.LocalDateTime.now().format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")));
        bill.put("amount", (amount.signum() < 0 ? "+" : "-") + amount.abs().toPlainString());
        bill.put("balance", after);
        bill.put("tips", "");
        wallet.getJSONArray("bills").add(bill);
    }

    /** The address of the wallet's consumption details page (its key made once, also when two requests ask at once). */
    static synchronized String recordLink(JSONObject wallet) {
        if (wallet.getString("record_key") == null) {
            wallet.put("record_key", java.util.UUID.randomUUID().toString());
        }
        return ReplacementBackend.HOST + RECORD + wallet.getString("record_key");
    }

    /** The wallet's kept list under this key (bills, rewards), of the type asked (all for type 0 or none). */
    private static JSONArray bills(JSONObject wallet, String key, String type) {
        JSONArray all = wallet.getJSONArray(key) == null ? new JSONArray() : wallet.getJSONArray(key);
        JSONArray of = new JSONArray();
        for (Object b : all) {
            if (type == null || "0".equals(type) || type.equals(String.valueOf(((JSONObject) b).get("type")))) {
                of.add(0, b);
            }
        }
        return of;
    }

    /** The request's page (1 first) of these rows, ten a page. */
    private static JSONArray page(JSONArray rows, Request r) {
        int page = r.param("page") == null ? 1 : Math.max(1, Integer.parseInt(r.param("page")));
        return new JSONArray(rows.subList(Math.min(rows.size(), (page - 1) * 10), Math.min(rows.size(), page * 10)));
    }

    /** The wallet's shipping addresses (aid, name, mobile, province, city, area, detail, is_default). */
    private static JSONArray addresses(JSONObject wallet) {
        if (wallet.getJSONArray("addresses") == null) {
            wallet.put("addresses", new JSONArray());
        }
        return wallet.getJSONArray("addresses");
    }

    /** The address the request's aid names; ends the request when there is none. */
    private static JSONObject address(JSONArray addresses, Request r) {
        for (Object a : addresses) {
            if (String.valueOf(((JSONObject) a).getIntValue("aid")).equals(r.param("aid"))) {
                return (JSONObject) a;
            }
        }
        throw new ApiError(StartRoutes.RET_BAD_REQUEST, "no such address");
    }

    /** Sets the address fields that the request gives; name, mobile and detail are needed. */
    private static void fill(JSONObject address, Request r) {
        for (String field : new String[]{"name", "mobile", "province", "city", "area", "detail"}) {
            if (r.param(field) != null) {
                address.put(field, r.param(field));
            }
        }
        for (String field : new String[]{"name", "mobile", "detail"}) {
            if (address.getString(field) == null || address.getString(field).trim().isEmpty()) {
                throw new ApiError(StartRoutes.RET_BAD_REQUEST, field + " is required");
            }
        }
        address.put("is_default", "1".equals(r.param("is_default")) ? 1 : 0);
    }

    private static void makeDefault(JSONArray addresses, int aid) {
        for (Object a : addresses) {
            ((JSONObject) a).put("is_default", ((JSONObject) a).getIntValue("aid") == aid ? 1 : 0);
        }
    }

    /** The signed-in caller's wallet (a new, empty one for a user who has none). */
    static JSONObject wallet(BackendState state, Request r) {
        JSONObject user = state.currentUser(r.header("Authorization"));
        if (user == null) {
            throw new ApiError(RET_NOT_SIGNED_IN, "not signed in");
        }
        return state.wallets.computeIfAbsent(user.getIntValue("uid"), uid -> {
            JSONObject w = new JSONObject(true);
            w.put("uid", uid);
            w.put("balance", "0.00");
            w.put("gold", 0);
            w.put("encourage_coin", "0.00");
            w.put("pay_key", "");
            return w;
        });
    }
}
