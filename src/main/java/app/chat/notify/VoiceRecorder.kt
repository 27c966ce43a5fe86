/*
 * Records microphone audio to an AMR file and reports its loudness and length. startRecording
 * configures a new MediaRecorder and picks the output path through buildOutputPath. It then starts
 * a thread that sends the recorder's amplitude to the handler every 100 ms while isRecording is
 * true. stopAndGetDuration or discardRecording then clears isRecording, which ends that thread,
 * and releases the recorder; stopAndGetDuration keeps the file and discardRecording deletes it.
 */
package app.chat.notify

import android.media.MediaRecorder
import android.os.Handler
import android.os.Message
import android.os.SystemClock
import app.util2.AppContext
import app.util2.Logger
import app.util2.StringUtils2
import java.io.File
import java.io.IOException
import java.util.Date
import java.util.GregorianCalendar

class VoiceRecorder {

    val tag = "VoiceRecordUtil"
    val failureCode = 401
    val extension = ".amr"
    val category = "voice"
    /**
     * The polling thread reads this as its loop condition; only this class sets it.
     */
    var isRecording = false; private set
    var recorder: MediaRecorder? = null
    private var startTime: Long = 0
    private var outputPath: String? = null
    private var outputFile: File? = null

    /**
     * 用户自定义文件路径
     */
    private var customPath: String? = null
    /**
     * 用户自定义文件名称
     */
    private var voiceName = ""

    /**
     * 输出文件路径
     */
    private var outputDir = (AppContext.getContext().getExternalFilesDir(category)?.path + File.separator)

    var handler: Handler? = null

    constructor(handler: Handler?) {
        this.handler = handler
    }

    fun finalize() {
        recorder?.release()
    }

    fun release() {
        recorder?.release()
    }

    /**
     * 取消录音，并删除录音文件
     */
    fun discardRecording() {
        if (recorder != null) {
            try {
                recorder!!.stop()
                recorder!!.release()
                recorder = null

                if (outputFile != null && outputFile!!.exists() && !outputFile!!.isDirectory) {
                    outputFile!!.delete()
                }
            } catch (e: IllegalStateException) {
                Logger.e(tag, e.message)
            } catch (e: RuntimeException) {
                Logger.e(tag, e.message)
            }

            isRecording = false
        }
    }

    /**
     * 生成录音文件路径，未指定路径和名称时以当前时间命名
     */
    fun buildOutputPath(): String {
        // A custom path wins over everything else; otherwise a set voiceName gives outputDir plus
        // the name plus ".amr".
        if (StringUtils2.isEmpty(customPath)) {
            if (StringUtils2.isEmpty(voiceName)){
                val sDate = GregorianCalendar().getTime()
                // Uses the start time in milliseconds, so each recording gets its own name.
                return outputDir + (sDate.getTime().toString() + extension);
            } else {
                return outputDir + voiceName + extension;
            }
        } else {
            return customPath!!;
        }
    }

    fun startRecording(path: String?, name: String): String? {
        customPath = path
        voiceName = name
        outputFile = null

        try {
            // Any recorder left from an earlier call is released before a new one is built, so
            // only one is held at a time.
            if (recorder != null) {
                recorder!!.release()
                recorder = null
            }

            recorder = MediaRecorder()
            recorder?.apply {
                // MediaRecorder needs this order: source, format, encoder and output file before
                // prepare, and prepare before start.
                setAudioSource(MediaRecorder.AudioSource.MIC)
                setOutputFormat(MediaRecorder.OutputFormat.AMR_NB)
                setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB)
                setAudioChannels(1)
                setAudioSamplingRate(8000)
                setAudioEncodingBitRate(64)
                outputFile = File(buildOutputPath())
                setOutputFile(outputFile!!.absolutePath)
                prepare()
                // Set before start so that the polling thread, launched after this block, sees
                // true on its first check.
                isRecording = true
                start()
            }
        } catch (e: IOException) {
            // Only IOException is caught; if prepare fails, the recorder is released and no
            // polling thread is started.
            Logger.e(tag, "startRecording failed");
            recorder?.release()
            recorder = null
            return ""
        }

        Thread(Runnable {
            try
            {
                while (isRecording)
                {
                    val msg = Message()
                    // Scales the amplitude, which runs from 0 to 32767, to a level from 0 to 13:
                    // 16384 gives 212992 / 32767, which is 6 after integer division.
                    msg.what = recorder!!.maxAmplitude * 13 / 32767
                    handler!!.sendMessage(msg)
                    SystemClock.sleep(100)
                }
            } catch (e: Exception) {
                Logger.e("voice", e.toString());
            }
        }).start();

        startTime = Date().getTime();
        Logger.info(
                "voice", "start voice recording to file:"
                + outputFile!!.absolutePath
        );

        if (outputFile != null) {
            return outputFile!!.absolutePath
        } else {
            Logger.e(tag, "file is Empty,please check")
            return ""
        }
    }

    fun stopAndGetDuration(): Int {
        if (recorder != null) {
            // Cleared first so that the polling thread leaves its loop at its next check.
            isRecording = false;
            try {
                recorder!!.stop()
            } catch (e: RuntimeException) {
                Logger.e(tag, e.message)
                outputFile?.delete()
            }
            recorder!!.release()
            recorder = null;

            if (outputFile != null && outputFile!!.exists() && outputFile!!.isFile){
                // An empty file means nothing was recorded, so the file is deleted and failureCode
                // 401 is returned.
                if (outputFile!!.length() == 0L) {
                    outputFile!!.delete()
                    return failureCode
                }
                // Whole seconds since startRecording, truncated: 2999 ms gives 2.
                val seconds = (Date().getTime() - startTime).toInt() / 1000
                Logger.info("voice", ("voice recording finished. seconds:" + seconds
                        + " file length:" + outputFile!!.length()))
                return seconds
            } else {
                return failureCode
            }
        }

        // Without an active recorder there is nothing to stop, so the duration is 0.
        return 0;
    }
}
