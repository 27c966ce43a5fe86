/*
 * Stands in for the app's backend (the server behind R.string.host, which can't be had): the wallet
 * endpoint (J20), answered from the replacement server's state. No payment is served here. Test code.
 */
package com.belrivel.forum.server;

import com.alibaba.fastjson.JSONObject;

import com.belrivel.forum.server.ReplacementBackend.ApiError;
import com.belrivel.forum.server.ReplacementBackend.Request;
import com.belrivel.forum.server.ReplacementBackend.Route;

import java.util.Map;

/** wallet/account. */
final class WalletRoutes {

    /** The ret of a request that needs a signed-in user. */
    static final int RET_NOT_SIGNED_IN = 401;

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
            data.put("tips", "");
            return data;
        });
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
