/*
 * Keeps a thread-safe map from request id to callback. sendRequest registers a callback before
 * writing the frame, ImWebSocketConnector passes every incoming text to onResponse, and failAll
 * empties the map when the connection ends. Each callback is removed before it runs, so it fires
 * at most once, on whichever path reaches it first.
 */
package com.quadalio.qfim.core

import com.alibaba.fastjson.JSON
import okhttp3.WebSocket
import java.util.concurrent.ConcurrentHashMap

/**
 * Pairs each request frame sent on the IM socket with its answer: the answer carries the same
 * request_id, a code (0 is success) and, on failure, a message.
 */
object AckRequestManager {

    interface AckCallback {
        fun onSuccess(message: String)
        fun onFailure(code: Int, reason: String)
    }

    /** Code reported when the frame could not be written to the socket. */
    const val CODE_NOT_CONNECTED = -1

    private val pending = ConcurrentHashMap<String, AckCallback>()

    fun sendRequest(webSocket: WebSocket?, message: String, requestId: String, callback: AckCallback) {
        // Registered before sending, so an answer that arrives at once still finds its callback.
        pending[requestId] = callback
        // send returns false when OkHttp refuses to queue the frame; the entry is then removed and
        // the caller is told synchronously.
        if (webSocket == null || !webSocket.send(message)) {
            pending.remove(requestId)
            callback.onFailure(CODE_NOT_CONNECTED, "IM not connected")
        }
    }

    /** Hands an incoming frame to the callback waiting for it; false when none waits for it. */
    fun onResponse(text: String): Boolean {
        val json = try {
            JSON.parseObject(text)
        } catch (e: Exception) {
            return false
        } ?: return false
        val requestId = json.getString("request_id") ?: return false
        // remove rather than get: a second answer with the same id finds nothing and is reported
        // as unmatched.
        val callback = pending.remove(requestId) ?: return false
        // getIntValue reads a missing code as 0, so an answer without a code counts as success.
        val code = json.getIntValue("code")
        if (code == 0) {
            callback.onSuccess(text)
        } else {
            callback.onFailure(code, json.getString("message") ?: "")
        }
        return true
    }

    /** The socket closed: every request still waiting fails. */
    fun failAll(reason: String) {
        // A ConcurrentHashMap allows removal while its keys are iterated; a null from remove skips
        // an id that onResponse took in the meantime.
        for (requestId in pending.keys) {
            pending.remove(requestId)?.onFailure(CODE_NOT_CONNECTED, reason)
        }
    }
}
