/*
 * Cache entries also match on the constant, so public and private tokens never mix.
 */
package com.quadalio.qfim.qiniu.uploadtoken

/**
 * The storage space a token is asked for; value is the "type" sent to tool/upload-token and the
 * number pages pass for it.
 */
enum class SpaceType(val value: Int) {
    PUBLIC(1),
    PRIVATE(2)
}
