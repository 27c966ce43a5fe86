/*
 * The companion's lazy delegate asks UploadManagerHolder once, on first access, and every later
 * read returns that same UploadManager.
 */
package com.quadalio.qfim.qiniu.uploadtoken

import app.util.UploadManagerHolder
import com.qiniu.android.storage.UploadManager

/**
 * Holds the one Qiniu UploadManager that uploads share: UploadManagerHolder's, which uploads to the host the
 * setting R.string.qiniu_up_host names.
 */
class QiNiuUploader {
    companion object {
        val uploadManager: UploadManager by lazy { UploadManagerHolder.getInstance().uploadManager }
    }
}
