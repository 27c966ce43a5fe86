package app.offline

import android.content.Context
import android.text.TextUtils
import app.api2.InitApi
import app.network.ApiClient
import app.net.callback.ApiCallback
import app.net.callback.ResultCallback
import app.runtime.AppConfig
import app.util.DownloadHelper
import app.util2.BackgroundExecutor
import app.util2.Logger
import app.util2.io.StreamUtil
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONArray
import com.belrivel.forum.entity.init.OfflinePackEntity
import com.qianfanyun.base.entity.BaseEntity
import com.tencent.mmkv.MMKV
import okhttp3.Request
import retrofit2.Call
import java.io.File
import java.io.FileInputStream
import java.security.MessageDigest

/**
 * 离线包缓存助手：MMKV 按离线包 name 存 md5 与 router，离线包解压在 PACK_ROOT_DIR/<name> 下。
 */
object OfflinePackCache {
    private val PACK_ROOT_DIR: String = AppConfig.offlinePackDir+"h5_pack"

    private const val TAG = "H5_PACK"
    /**
     * Keys are the prefix plus the pack name with no separator, so a pack named news is stored
     * under full_pack_md5news and full_pack_routernews.
     */
    private const val MD5_KEY_PREFIX = "full_pack_md5"
    private const val ROUTER_KEY_PREFIX = "full_pack_router"

    /**
     * 逐包比对 MMKV 中的 md5：一致且本地目录存在则跳过，否则下载 zip，下载成功后解压并写入新的 md5 与 router。
     * @param mContex Context
     * @param data 拉回的离线包清单
     */
    fun downloadPacks(mContex: Context, data: OfflinePackEntity) {
        for (mData in data.list) {

            val mmkv: MMKV? = MMKV.defaultMMKV()
            val md5 = getCachedMd5(mData.name)
            val zipUrl = mData.zipUrl
            val fileFullPath = PACK_ROOT_DIR + File.separator + mData.name
            val filePath = fileFullPath + ".zip"
            // Pack names that resolve outside the root are skipped. With root /a/h5_pack, the name
            // "../x" resolves to /a/x, which does not start with "/a/h5_pack/". An empty name
            // resolves to the root itself, which lacks the trailing separator and is skipped too.
            if (!File(fileFullPath).canonicalPath.startsWith(File(PACK_ROOT_DIR).canonicalPath + File.separator)) {
                Logger.log(TAG, "离线包名称无效")
                continue
            }
            // This comparison is case-sensitive, while the check after download ignores case. When
            // MMKV is unavailable, md5 is null and matches only a null manifest md5.
            if (md5.equals(mData.md5, false) && File(fileFullPath).exists()) {
                Logger.log(TAG, "离线包已经有本地的版本,直接加载")
            } else {
                Logger.log(TAG, "开始下载离线包")
                // The zip goes to <name>.zip next to the directory it will be unpacked into.
                DownloadHelper.downloadWithPermission(
                    mContex, false, zipUrl, 0, filePath,
                    PackDownloadCallback(filePath, fileFullPath, mmkv, mData)
                )
            }
        }
    }

    /**
     * 读取 MMKV 中该离线包记录的 md5，MMKV 不可用时返回 null。
     */
    fun getCachedMd5(packName: String): String? {
        val mmkv: MMKV? = MMKV.defaultMMKV()
        // An absent key gives "", so a pack seen for the first time never matches a non-empty
        // manifest md5.
        return mmkv?.decodeString("$MD5_KEY_PREFIX$packName", "")
    }

    /**
     * Reads the file in 8 KB chunks and returns 32 lowercase hex characters; any I/O or digest
     * error gives null.
     */
    private fun fileMd5(path: String): String? = try {
        val digest = MessageDigest.getInstance("MD5")
        FileInputStream(path).use { input ->
            val buffer = ByteArray(8192)
            var read = input.read(buffer)
            while (read != -1) {
                digest.update(buffer, 0, read)
                read = input.read(buffer)
            }
        }
        // "%02x" prints each byte as two hex digits, treating it as unsigned, so the byte -1
        // becomes "ff".
        digest.digest().joinToString("") { "%02x".format(it) }
    } catch (e: Exception) {
        null
    }

    /**
     * 按 pageName 取路由，把 path 拼成 `file://<PACK_ROOT_DIR>/<packName>/index.html#<path>`，filePath 为 `<PACK_ROOT_DIR>/<packName>/index.html`；path 为空时两者置空。
     * @param packName 包名
     * @param pageName 页面名
     * @return Router?，未找到返回 null
     */
    fun getPageRouter(packName: String, pageName: String): OfflinePackEntity.Pack.Router? {
        val mmkv = MMKV.defaultMMKV()
        val json = mmkv?.decodeString("$ROUTER_KEY_PREFIX$packName", "")
        // A missing or empty router entry means the pack was never unpacked, so there is no
        // router.
        if (TextUtils.isEmpty(json)) return null
        val list = JSON.parseArray(json, OfflinePackEntity.Pack.Router::class.java)
        for (router in list) {
            // The first router whose page_name matches wins. Its fields are rewritten on a list
            // parsed fresh for this call, so the JSON stored in MMKV is not changed.
            if (pageName == router.page_name) {
                if (TextUtils.isEmpty(router.path)) {
                    router.path = ""
                    router.filePath = ""
                } else {
                    router.path = "file://" + PACK_ROOT_DIR + File.separator + packName + File.separator + "index.html#" + router.path
                    router.filePath = PACK_ROOT_DIR + File.separator + packName + File.separator + "index.html"
                }
                return router
            }
        }
        return null
    }

    /**
     * 拉取离线包清单并交给 downloadPacks。
     * @param mContext Context
     */
    fun fetchPackList(mContext: Context) {
        // The request is fire-and-forget; the result arrives only through PackListCallback.
        ApiClient.getInstance().create(InitApi::class.java).getOfflinePack().enqueue(PackListCallback(mContext))
    }

    /** 拉清单回调：response 非空时交给 downloadPacks。 */
    class PackListCallback(private val mContext: Context) : ApiCallback<BaseEntity<OfflinePackEntity>>() {
        override fun onSuc(response: BaseEntity<OfflinePackEntity>?) {
            // A response whose data is null is skipped, since downloadPacks reads data.list.
            val data = response?.data
            if (data != null) {
                downloadPacks(mContext, data)
            }
        }

        override fun onOtherRet(response: BaseEntity<OfflinePackEntity>?, ret: Int) {}

        override fun onFail(call: Call<BaseEntity<OfflinePackEntity>>?, error: Throwable?, errorCode: Int) {}

        override fun onAfter() {}
    }

    /** 离线包 zip 下载回调：成功后在后台线程核对 zip 的 md5，一致才解压到 fileDir，再把新的 md5 与 router 写入 MMKV。 */
    class PackDownloadCallback(
        private val filePath: String,
        private val fileDir: String,
        private val mmkv: MMKV?,
        private val pack: OfflinePackEntity.Pack,
    ) : ResultCallback<String>() {
        override fun onSuccess(response: String?) {
            Logger.log(TAG, "离线包加载成功")
            BackgroundExecutor.submit {
                val actualMd5 = fileMd5(filePath)
                // Case is ignored, so an uppercase manifest md5 matches the lowercase hex from
                // fileMd5.
                if (actualMd5 == null || !actualMd5.equals(pack.md5, true)) {
                    Logger.log(TAG, "离线包加载失败")
                    // The bad zip is deleted and MMKV is left alone, so the next manifest triggers
                    // a new download.
                    File(filePath).delete()
                    return@submit
                }
                // The zip is unpacked over any existing directory for this pack, and the zip file
                // itself is kept.
                StreamUtil.unzip(filePath, fileDir)
                Logger.log(TAG, "离线包解压成功")
                if (mmkv != null) mmkv.encode("$MD5_KEY_PREFIX${pack.name}", pack.md5)
                // The router list is stored as a JSON array string, the form getPageRouter parses
                // back.
                if (mmkv != null) mmkv.encode("$ROUTER_KEY_PREFIX${pack.name}", JSONArray(pack.router as MutableList<Any?>?).toJSONString())
            }
        }
        /**
         * A failed download only logs, so the cached md5, router and directory stay as they were.
         */
        override fun onFailure(request: Request?, e: Exception?, code: Int) {
            Logger.log(TAG, "离线包加载失败")
        }
    }
}
