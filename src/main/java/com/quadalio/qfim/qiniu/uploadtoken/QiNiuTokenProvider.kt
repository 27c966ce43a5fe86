/*
 * Serves upload tokens through one shared instance. requestToken asks cachedToken first. On a miss
 * it calls MiscApi.getUploadToken asynchronously, and a good answer goes through store before the
 * success listener runs. cachedToken, store and clear touch the cache only under the instance
 * monitor.
 */
package com.quadalio.qfim.qiniu.uploadtoken

import app.api2.MiscApi
import app.network.ApiClient
import app.upload.token.QiNiuToken
import app.upload.token.TokenCache
import com.quadalio.qfim.entity.UploadTokenEntity
import com.qianfanyun.base.entity.BaseEntity
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Gives upload tokens for a space, position and file kinds: from its cache while a token is more
 * than a minute from its deadline, else from the backend (tool/upload-token), whose answer is
 * cached. clear() drops the cache (settings reload, sign-out).
 */
class QiNiuTokenProvider {

    /**
     * Holds at most one entry per space, position and kind, since store removes the old match
     * before adding.
     */
    private val cache = mutableListOf<TokenCache>()

    fun requestToken(
        spaceType: SpaceType,
        position: Position,
        mineTypes: Array<out TokenMineType>,
        tokenValuesListener: (QiNiuToken) -> Unit,
        tokenFailListener: (String) -> Unit
    ) {
        // A hit calls the success listener at once on the caller's thread and sends no request.
        val cached = cachedToken(spaceType, position, mineTypes)
        if (cached != null) {
            tokenValuesListener(cached)
            return
        }
        // For example, [IMG, VIDEO] sends "img,video" with 1 as the last argument, while [ZIP]
        // sends "zip" with 0.
        val mineType = mineTypes.joinToString(",") { it.value }
        ApiClient.getInstance().create(MiscApi::class.java)
            .getUploadToken(spaceType.value, mineType, if (mineTypes.size > 1) 1 else 0)
            .enqueue(object : Callback<BaseEntity<UploadTokenEntity.Data>> {
                override fun onResponse(
                    call: Call<BaseEntity<UploadTokenEntity.Data>>,
                    response: Response<BaseEntity<UploadTokenEntity.Data>>
                ) {
                    val body = response.body()
                    val data = body?.data
                    // A missing body, a nonzero ret or missing data each count as failure,
                    // reported with the body's text or else a fixed fallback message.
                    if (body == null || body.ret != 0 || data == null) {
                        tokenFailListener(body?.text ?: "uploadToken获取失败")
                        return
                    }
                    // Storing first means a listener that asks again for the same kinds is
                    // answered from the cache.
                    store(spaceType, position, mineTypes, data)
                    tokenValuesListener(QiNiuToken(data.img ?: "", data.video ?: "", data.zip ?: "", data.rename, data.host ?: ""))
                }

                // Transport failures arrive here, and the throwable's message is passed on, or
                // else the same fallback text.
                override fun onFailure(call: Call<BaseEntity<UploadTokenEntity.Data>>, t: Throwable) {
                    tokenFailListener(t.message ?: "uploadToken获取失败")
                }
            })
    }

    fun fetchToken(
        spaceType: SpaceType,
        position: Position,
        mineTypes: Array<out TokenMineType>,
        tokenValuesListener: (QiNiuToken) -> Unit,
        tokenFailListener: (String) -> Unit
    ) = requestToken(spaceType, position, mineTypes, tokenValuesListener, tokenFailListener)

    /**
     * Empties the cache, so every following request goes to the backend.
     */
    @Synchronized
    fun clear() {
        cache.clear()
    }

    /**
     * Returns a token only when every asked kind has a live entry, because the return inside map
     * leaves the function with null at the first miss. An entry is live while deadline minus 60
     * exceeds now in seconds, so a deadline of 1000 serves at now 939 but not at 940. An empty
     * array also yields null. Kinds not asked get empty tokens, and rename and host come from the
     * first entry found.
     */
    @Synchronized
    private fun cachedToken(spaceType: SpaceType, position: Position, mineTypes: Array<out TokenMineType>): QiNiuToken? {
        val now = System.currentTimeMillis() / 1000
        val found = mineTypes.map { mineType ->
            cache.firstOrNull { it.type == spaceType && it.position == position && it.mineType == mineType && it.deadline - 60 > now }
                ?: return null
        }
        fun tokenOf(mineType: TokenMineType) = found.firstOrNull { it.mineType == mineType }?.token ?: ""
        val first = found.firstOrNull() ?: return null
        return QiNiuToken(tokenOf(TokenMineType.IMG), tokenOf(TokenMineType.VIDEO), tokenOf(TokenMineType.ZIP), first.rename, first.host)
    }

    /**
     * A kind whose token is null in the answer is skipped, so any older entry for it stays.
     */
    @Synchronized
    private fun store(spaceType: SpaceType, position: Position, mineTypes: Array<out TokenMineType>, data: UploadTokenEntity.Data) {
        for (mineType in mineTypes) {
            val token = when (mineType) {
                TokenMineType.IMG -> data.img
                TokenMineType.VIDEO -> data.video
                TokenMineType.ZIP -> data.zip
            } ?: continue
            cache.removeAll { it.type == spaceType && it.position == position && it.mineType == mineType }
            cache.add(TokenCache(spaceType, mineType, position, data.deadline, token, data.rename, data.host ?: ""))
        }
    }

    /**
     * instance is the same object as INSTANCE, so all callers share one cache, and the four
     * functions below differ only in name.
     */
    companion object {
        @JvmField
        val INSTANCE = QiNiuTokenProvider()

        @JvmField
        val instance = INSTANCE

        fun requestToken(
            spaceType: SpaceType,
            position: Position,
            mineTypes: Array<out TokenMineType>,
            tokenValuesListener: (QiNiuToken) -> Unit,
            tokenFailListener: (String) -> Unit
        ) = INSTANCE.requestToken(spaceType, position, mineTypes, tokenValuesListener, tokenFailListener)

        fun fetchToken(
            spaceType: SpaceType,
            position: Position,
            mineTypes: Array<out TokenMineType>,
            tokenValuesListener: (QiNiuToken) -> Unit,
            tokenFailListener: (String) -> Unit
        ) = INSTANCE.requestToken(spaceType, position, mineTypes, tokenValuesListener, tokenFailListener)

        fun getToken(
            spaceType: SpaceType,
            position: Position,
            mineTypes: Array<out TokenMineType>,
            tokenValuesListener: (QiNiuToken) -> Unit,
            tokenFailListener: (String) -> Unit
        ) = INSTANCE.requestToken(spaceType, position, mineTypes, tokenValuesListener, tokenFailListener)

        fun getUploadToken(
            spaceType: SpaceType,
            position: Position,
            mineTypes: Array<out TokenMineType>,
            tokenValuesListener: (QiNiuToken) -> Unit,
            tokenFailListener: (String) -> Unit
        ) = INSTANCE.requestToken(spaceType, position, mineTypes, tokenValuesListener, tokenFailListener)
    }
}
