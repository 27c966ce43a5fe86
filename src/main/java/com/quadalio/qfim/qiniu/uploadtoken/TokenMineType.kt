/*
 * Several kinds are joined with commas, so IMG with VIDEO sends "img,video".
 */
package com.quadalio.qfim.qiniu.uploadtoken

/**
 * The kind of file a token is asked for; value is the "mine_type" sent to tool/upload-token.
 */
enum class TokenMineType(val value: String) {
    IMG("img"),
    VIDEO("video"),
    ZIP("zip")
}
