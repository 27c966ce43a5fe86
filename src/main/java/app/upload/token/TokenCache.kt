/*
 * Records one token with its SpaceType, mineType, Position, deadline, rename value and host, all
 * fixed at creation.
 */
package app.upload.token

import com.quadalio.qfim.qiniu.uploadtoken.Position
import com.quadalio.qfim.qiniu.uploadtoken.SpaceType
import com.quadalio.qfim.qiniu.uploadtoken.TokenMineType

data class TokenCache(
        val type: SpaceType,
        val mineType: TokenMineType,
        val position: Position,
        val deadline: Long,
        val token: String,
        val rename: Int,
        val host: String
)
