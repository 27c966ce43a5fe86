/*
 * Serves WebView requests from locally stored offline H5 packages. init requests the package list,
 * and each package is either reused from disk or downloaded and unzipped. Its files are then
 * indexed into pathMap by their path inside the package. Both WebView hooks answer through
 * resolveResponse, which serves only listed domains and indexed paths. pathMap is filled from
 * background threads and read from WebView threads, so every access synchronizes on it.
 */
package app.offline

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import app.api2.InitApi
import app.network.ApiClient
import app.runtime.AppConfig
import app.util.DownloadHelper
import app.util2.Logger
import app.util2.cache.CacheManager
import com.belrivel.forum.entity.init.OfflineH5Entity
import java.io.File
import java.io.FileInputStream
import java.io.IOException

object OfflineH5Manager {
    private const val TAG = "OFFLINE_H5"
    private const val SP_PRE = "offline_h5_"
    private var domains: List<String>? = null
    private val OFFLINE_DIR =
        AppConfig.OFFLINE_PACK_DIR + "h5_offline"
    /**
     * Maps a request path like /js/app.js to the extracted file and its package version; all
     * packages share it, so a later package with the same relative path replaces the earlier
     * entry.
     */
    private val pathMap: HashMap<String, PathData> =
        HashMap<String, PathData>()

    fun setDomains(domains: List<String>?) {
        this.domains = domains
    }

    /**
     * Each package lives in OFFLINE_DIR/<name>, with its zip downloaded beside it as <name>.zip;
     * the download callback unzips and indexes it later.
     */
    internal fun fetchPackages(context: Context, list: List<OfflineH5Entity>?) {
        if (list == null || list.isEmpty()) {
            return
        }
        for (h5Entity in list) {
            val version = getSavedVersion(h5Entity.name)
            val url = h5Entity.url
            val fileDir: String = OFFLINE_DIR + File.separator + h5Entity.name
            val filePath = "$fileDir.zip"
            val file = File(fileDir)
            // The canonical check skips names that would land outside OFFLINE_DIR, such as one
            // containing ../.
            if (!isInsideOfflineDir(file)) {
                Logger.d(TAG, "离线包名称无效:" + h5Entity.name)
                continue
            }
            // The same version is already extracted, so the existing files are indexed instead of
            // being downloaded again.
            if (file.exists() && version == h5Entity.ver) {
                //已经下载过该版本
                Logger.d(TAG, "已经有本地的版本,直接加载")
                indexPackage(fileDir, h5Entity)
                continue
            }
            DownloadHelper.downloadWithPermission(
                context,
                false,
                url,
                0,
                filePath,
                OfflineDownloadCallback(
                    filePath,
                    fileDir,
                    h5Entity
                )
            )
        }
    }

    private fun isInsideOfflineDir(dir: File): Boolean {
        return try {
            val base = File(OFFLINE_DIR).canonicalFile
            // Requiring a separator after the base rejects the base itself and sibling folders
            // like h5_offline2, not only paths that are fully outside it.
            dir.canonicalFile.path.startsWith(base.path + File.separator)
        } catch (e: IOException) {
            false
        }
    }

    private fun getSavedVersion(name: String): String {
        val offlineVersionStr = CacheManager.getInstance().getString(
            SP_PRE + name, ""
        )
        return offlineVersionStr
    }

    /**
     * Indexes under the directory's own name, the last segment of fileDir, so the stored keys
     * start after OFFLINE_DIR/<name>.
     */
    internal fun indexPackage(fileDir: String, entity: OfflineH5Entity) {
        val offlinePackage = File(fileDir)
        if (offlinePackage.isDirectory) {
            indexFiles(
                offlinePackage,
                offlinePackage.name,
                entity.ver
            )
        }
        synchronized(pathMap) { Logger.printMap(pathMap) }
    }

    internal fun storeVersion(name: String, ver: String) {
        CacheManager.getInstance().put(
            SP_PRE + name, ver
        )
    }

    private fun indexFiles(file: File, name: String, ver: String) {
        if (file.isDirectory) {
            val listFiles = file.listFiles()
            if (listFiles != null) {
                for (inFile in listFiles) {
                    indexFiles(inFile, name, ver)
                }
            }
        } else {//文件
            synchronized(pathMap) {
                // The key is the absolute path with OFFLINE_DIR/<name> removed:
                // .../h5_offline/news/js/app.js in package news gives /js/app.js, which matches
                // Uri.path of the request.
                pathMap[file.absolutePath.replace(OFFLINE_DIR + File.separator + name, "")] =
                    PathData(file.absolutePath, ver)
            }
        }
    }

    fun shouldInterceptRequest(request: WebResourceRequest): WebResourceResponse? {
        val response = resolveResponse(request.url) ?: return null
        return WebResourceResponse(response.mineType, "", response.inputStream)
    }

    fun resolveResponse(uri: Uri): QfResourceResponse? {
        val scheme = uri.scheme
        val domain = "$scheme://${uri.host}"
        if (domains == null || !domains!!.contains(domain)) {
            Logger.d(TAG, "$domain"+"不在domains中")
            return null
        }
        Logger.d(TAG, "handleIntercept url-->$uri")
        var response: QfResourceResponse? = null
        val path = uri.path
        Logger.d(TAG, "handleIntercept path-->$path")
        val pathData =
            synchronized(pathMap) { pathMap[path] }
        if (pathData != null) {
            val version = uri.getQueryParameter("v")
            // path is non-null here: only non-null keys are stored in pathMap
            val mimeType = MimeUtils.getMimeTypeByUrl(path!!)
            // With no v parameter any indexed file is served; with v, it must equal the package
            // version (?v=3 for a package at version 3), or the result stays null and the request
            // goes to the network.
            if (TextUtils.isEmpty(version)) {
                Logger.d(TAG, "handleIntercept 匹配到了-->mimeType:$mimeType path:$path")
                val file = File(pathData.path)
                if (file.exists()) {
                    try {
                        response = QfResourceResponse(mimeType, FileInputStream(pathData.path))
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            } else if (version == pathData.version) {
                Logger.d(TAG, "handleIntercept 根据v匹配到了-->mimeType:$mimeType path:$path")
                val file = File(pathData.path)
                if (file.exists()) {
                    try {
                        response = QfResourceResponse(mimeType, FileInputStream(pathData.path))
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            } else {
                Logger.d(
                    TAG,
                    "handleIntercept 匹配到了-->但是版本不对，mimeType:$mimeType path:$path"
                )
            }
        }
        return response
    }

    fun shouldInterceptLegacy(request: com.tencent.smtt.export.external.interfaces.WebResourceRequest): com.tencent.smtt.export.external.interfaces.WebResourceResponse? {
        val response = resolveResponse(request.url) ?: return null
        return com.tencent.smtt.export.external.interfaces.WebResourceResponse(
            response.mineType,
            "",
            response.inputStream
        )
    }

    /**
     * Fetches the package list asynchronously; nothing is served until OfflineListCallback sets
     * the domains.
     */
    fun init(context: Context) {
        ApiClient.getInstance().create(InitApi::class.java).offlineH5List
            .enqueue(OfflineListCallback(context))
    }

    data class PathData(var path: String, var version: String)
}
