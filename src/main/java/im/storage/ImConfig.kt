/*
 * Holds IM settings: a recent count limit of 20, image and voice folders under the app's external
 * files directory, and the server address.
 */
package im.storage

import app.util2.AppContext
import java.io.File

/**
 * IM基础配置
 */
object ImConfig {
    const val maxRecentCount: Int = 20

    val imageDir: String = AppContext.getContext().getExternalFilesDir("im_image")?.path + File.separator

    val voiceDir: String = AppContext.getContext().getExternalFilesDir("im_voice")?.path + File.separator

    // 服务器地址
    var serverUrl: String = "wss://ims.messaging.example"
}
