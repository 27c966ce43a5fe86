/*
 * Handles one offline package download: on success it unzips the zip into the package directory on
 * a background thread, then indexes the files and saves the version through OfflineH5Manager; a
 * failure is only logged.
 */
package app.offline

import app.net.callback.ResultCallback
import app.util2.BackgroundExecutor
import app.util2.Logger
import app.util2.io.StreamUtil
import com.belrivel.forum.entity.init.OfflineH5Entity
import okhttp3.Request

class OfflineDownloadCallback(
    private val filePath: String,
    private val fileDir: String,
    private val h5Entity: OfflineH5Entity
) : ResultCallback<String>() {
    override fun onSuccess(s: String?) {
        Logger.d("OFFLINE_H5", "离线包加载成功")
        BackgroundExecutor.submit(object : Runnable {
            override fun run() {
                StreamUtil.unzip(filePath, fileDir)
                Logger.d("OFFLINE_H5", "离线包解压成功")
                OfflineH5Manager.indexPackage(fileDir, h5Entity)
                // Saved last, so a later fetchPackages reuses this directory only after extraction
                // and indexing have run.
                OfflineH5Manager.storeVersion(h5Entity.name, h5Entity.ver)
            }
        })
    }

    override fun onFailure(call: Request?, e: Exception?, id: Int) {
        Logger.d("OFFLINE_H5", "离线包加载失败")
    }
}
