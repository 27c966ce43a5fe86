package com.quadalio.qfim.qiniu.uploadtoken

import com.qiniu.android.storage.UploadManager

/**
 * Holds the one Qiniu UploadManager that uploads share.
 */
class QiNiuUploader {
    companion object {
        val uploadManager: UploadManager by lazy { UploadManager() }
    }
}
