/*
 * QiNiuTokenProvider matches cache entries on the constant, and value is never sent with the token
 * request.
 */
package com.quadalio.qfim.qiniu.uploadtoken

/**
 * The part of the app an upload belongs to; tokens are cached per position.
 */
enum class Position(val value: String) {
    CHAT("chat"),
    CRASH("crash"),
    FORUM("forum"),
    JS("js"),
    LIVE("live"),
    MEET("meet"),
    SIDE("side"),
    USER("user")
}
