/*
 * Owns at most one OkHttp WebSocket, held in webSocket and changed only under the object's lock.
 * connect either reuses the existing socket or opens a new one. Incoming text goes first to
 * AckRequestManager, and only unmatched frames reach the listeners as warnings. When the socket
 * closes or fails, or disconnect is called, the reference is dropped, the state returns to
 * disconnected, and every pending request fails.
 */
package com.quadalio.qfim.core

import app.im.chat.ImChatManager
import im.storage.ImConfig
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import java.util.concurrent.TimeUnit

/**
 * The IM WebSocket to ImConfig.serverUrl. States: 1 disconnected, 2 connecting or open but not
 * logged in, 3 logged in.
 */
object ImWebSocketConnector {

    const val STATE_DISCONNECTED = 1
    const val STATE_CONNECTING = 2
    const val STATE_LOGGED_IN = 3

    @Volatile
    var connectState = STATE_DISCONNECTED
        private set

    private var webSocket: WebSocket? = null

    private val client: OkHttpClient by lazy {
        // Built on first use; the 30-second ping lets OkHttp detect a dead link and report it
        // through onFailure.
        OkHttpClient.Builder().pingInterval(30, TimeUnit.SECONDS).build()
    }

    fun connectionState(): Int = connectState

    fun currentWebSocket(): WebSocket? = webSocket

    fun getWebSocket(): WebSocket? = webSocket

    /** Opens the socket; onOpen runs once it is open (the login frame goes there). */
    @Synchronized
    fun connect(onOpen: (WebSocket) -> Unit) {
        // An existing socket is passed to onOpen at once, even one still opening, so the callback
        // can run before that socket's open event.
        if (webSocket != null) {
            onOpen(webSocket!!)
            return
        }
        connectState = STATE_CONNECTING
        val request = Request.Builder().url(ImConfig.serverUrl).build()
        // closed() is synchronized too, so a failure reported immediately waits until this
        // assignment finishes and then matches the new socket.
        webSocket = client.newWebSocket(request, object : WebSocketListener() {
            override fun onOpen(webSocket: WebSocket, response: Response) {
                for (listener in ImChatManager.listeners) {
                    listener.onConnected()
                }
                // Runs on OkHttp's callback thread, after every listener has received onConnected.
                onOpen(webSocket)
            }

            override fun onMessage(webSocket: WebSocket, text: String) {
                if (!AckRequestManager.onResponse(text)) {
                    for (listener in ImChatManager.listeners) {
                        listener.onWarning(text)
                    }
                }
            }

            override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
                closed(webSocket, reason)
            }

            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                // The state is cleared before listeners receive onException, so they see the
                // connection as already disconnected.
                closed(webSocket, t.toString())
                for (listener in ImChatManager.listeners) {
                    listener.onException(t, response)
                }
            }
        })
    }

    fun setLoggedIn() {
        connectState = STATE_LOGGED_IN
    }

    @Synchronized
    private fun closed(socket: WebSocket, reason: String) {
        // Only the current socket resets the state; a close from a socket already replaced, or
        // dropped by disconnect, changes nothing.
        if (socket == webSocket) {
            webSocket = null
            connectState = STATE_DISCONNECTED
            AckRequestManager.failAll(reason)
        }
    }

    @Synchronized
    fun disconnect() {
        // The reference is cleared before close, so the onClosed that follows finds a different
        // socket and does nothing; 1000 is the normal-closure code, and failAll then reports
        // "logout" to every pending callback.
        val socket = webSocket ?: return
        webSocket = null
        connectState = STATE_DISCONNECTED
        socket.close(1000, "logout")
        AckRequestManager.failAll("logout")
    }
}
