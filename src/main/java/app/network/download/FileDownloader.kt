/*
 * Downloads a URL to a file path with progress callbacks. Retrofit enqueues a streamed GET, its
 * callback runs on a single background executor, and the body is copied to disk there in 8192-byte
 * chunks. Listener calls are posted to the main looper through mainHandler, so onStart, onProgress
 * and then onSuccess or onFailure reach the UI thread in the order they were posted.
 */
package app.network.download

import android.os.Handler
import android.os.Looper
import app.util2.Logger
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.concurrent.Executors
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit

/**
 * 带进度回调的文件下载
 */
object FileDownloader {

    var retrofit: Retrofit = Retrofit.Builder().baseUrl("https://baidu.com")
        .callbackExecutor(Executors.newSingleThreadExecutor()).client(OkHttpClient()).build()

    val mainHandler = Handler(Looper.getMainLooper())
    fun download(url: String, path: String, listener: DownloadListener2) {
        val call = retrofit.create(DownloadApi::class.java)
            .downloadFile(url)
        call.enqueue(DownloadCallback(path, listener))
    }

    class DownloadCallback(private val path: String, private val listener: DownloadListener2) :
        Callback<ResponseBody> {
        override fun onFailure(call: Call<ResponseBody>, e: Throwable) {
            // Reports the throwable's cause as text, which reads "null" when there is no cause.
            mainHandler.post { listener.onFailure("${e.cause}") }
        }

        override fun onResponse(
            call: Call<ResponseBody>,
            response: Response<ResponseBody>
        ) {
            if (response.body() != null) {
                writeResponseBody(path, response, listener)
            } else {
                // Runs directly on the callback executor thread, not through mainHandler.
                listener.onFailure("body is null")
            }
        }
    }

    private fun writeResponseBody(
        path: String, response: Response<ResponseBody>,
        listener: DownloadListener2
    ) {
        val file = File(path)
        val inputStream = response.body()!!.byteStream()
        // contentLength() is -1 when the server sends no length, and writeToFile then skips
        // percentages.
        val total = response.body()!!.contentLength()
        writeToFile(file, inputStream, total, listener)
    }

    private fun writeToFile(
        file: File,
        inputStream: InputStream,
        total: Long,
        listener: DownloadListener2
    ) {
        var `is`: InputStream? = null
        var fos: BufferedOutputStream? = null
        mainHandler.post {
            listener.onStart()
        }
        // Only the immediate parent directory is created; if creating the file fails, the failure
        // is posted but the write below is still attempted.
        if (!file.exists()) {
            if (!file.parentFile.exists()) {
                file.parentFile.mkdir()
            }
            try {
                file.createNewFile()
            } catch (e: IOException) {
                e.printStackTrace()
                mainHandler.post {
                    listener.onFailure("createNewFile IOException")
                }
            }

        }
        try {
            `is` = inputStream
            fos = BufferedOutputStream(FileOutputStream(file))
            val buf = ByteArray(BUFFER_SIZE)
            var len = 0
            var sum: Long = 0
            while (true) {
                // read returns -1 at the end of the stream; otherwise len bytes are appended.
                if ((`is`.read(buf,0,BUFFER_SIZE).also { len = it }) != -1) {
                    Logger.debug("length->$len")
                    fos.write(buf, 0, len)
                    sum += len
                    // The percentage comes from bytes written so far; e.g. 4096 of 16384 bytes
                    // posts 25. One callback is posted per chunk, so the same value may repeat.
                    if (total > 0) mainHandler.post {
                        listener.onProgress((sum * 100 / total).toInt())
                    }
                } else {
                    break
                }
            }
            // With no known length the loop posted no progress, so a single 100 is sent here.
            if (total < 0) mainHandler.post { listener.onProgress(100) }

            // Posted after fos is flushed, so the listener sees the file with all buffered bytes
            // written.
            fos.flush()
            mainHandler.post { listener.onSuccess(file.absolutePath) }
        } catch (e: IOException) {
            e.printStackTrace()
            mainHandler.post {
                listener.onFailure("IOException")
            }
        } finally {
            try {
                if (`is` != null) {
                    `is`.close()
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }

            try {
                fos?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }

        }
    }

    /**
     * Chunk size for each read and write.
     */
    private const val BUFFER_SIZE = 8192
}
