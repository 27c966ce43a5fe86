/*
 * Describes a token request: a SpaceType, a Position, any number of mineType values, and callbacks
 * for a QiNiuToken or a failure String.
 */
package app.upload.token

import com.quadalio.qfim.qiniu.uploadtoken.Position
import com.quadalio.qfim.qiniu.uploadtoken.SpaceType
import com.quadalio.qfim.qiniu.uploadtoken.TokenMineType

data class TokenRequest(
        val spaceType: SpaceType,
        val position: Position,
        val mineType: Array<out TokenMineType>,
        val onSuccess: (QiNiuToken)->Unit,
        val onFailure: (String)->Unit
)
