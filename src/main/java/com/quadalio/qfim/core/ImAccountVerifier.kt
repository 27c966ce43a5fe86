/*
 * login clears the disabled flag and asks ImWebSocketConnector for an open socket. Once it has
 * one, it sends a post /login frame through AckRequestManager, which matches the answer by request
 * id. On success the connector is marked logged in before listeners are told. Any failure,
 * including a socket that could not take the frame, reaches listeners as onTokenError with its
 * code.
 */
package com.quadalio.qfim.core

import app.im.chat.ImChatManager
import app.im.chat.RequestIdGenerator
import com.alibaba.fastjson.JSONObject

/**
 * Logs the IM account in on the socket: opens it, sends the login frame and reports the answer to
 * ImChatManager's listeners.
 */
object ImAccountVerifier {

    @Volatile
    private var loginEnabled = true

    fun setLoginEnabled(enabled: Boolean) {
        loginEnabled = enabled
    }

    fun login(account: String, password: String) {
        loginEnabled = true
        ImWebSocketConnector.connect { webSocket ->
            if (!loginEnabled) {
                return@connect
            }
            val requestId = RequestIdGenerator.nextRequestId()
            val frame = JSONObject()
            frame["route"] = "post /login"
            frame["request_id"] = requestId
            frame["data"] = JSONObject().apply {
                this["username"] = account
                this["password"] = password
            }
            AckRequestManager.sendRequest(webSocket, frame.toJSONString(), requestId, object : AckRequestManager.AckCallback {
                override fun onSuccess(message: String) {
                    ImWebSocketConnector.setLoggedIn()
                    for (listener in ImChatManager.listeners) {
                        listener.onLoginSuccess()
                    }
                }

                override fun onFailure(code: Int, reason: String) {
                    for (listener in ImChatManager.listeners) {
                        listener.onTokenError(code, reason)
                    }
                }
            })
        }
    }

    fun logout() {
        val webSocket = ImWebSocketConnector.currentWebSocket() ?: return
        val requestId = RequestIdGenerator.nextRequestId()
        val frame = JSONObject()
        frame["route"] = "post /logout"
        frame["request_id"] = requestId
        // Written directly, not through AckRequestManager: no callback waits for an answer, and
        // the result of send is ignored.
        webSocket.send(frame.toJSONString())
    }
}
