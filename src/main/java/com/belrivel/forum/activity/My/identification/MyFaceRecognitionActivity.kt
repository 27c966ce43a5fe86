/*
 * Records a short front-camera video of the user doing a prompted action, shows a thumbnail of it,
 * uploads it to Qiniu storage and submits the stored file name with identity details from the
 * Intent. Control runs through the recorder callbacks: init prepares PLShortVideoRecorder, onReady
 * enables the button, a click begins a section, onRecordStarted starts a countdown that ends the
 * section, and onRecordStopped concatenates the sections. onSaveVideoSuccess then turns the button
 * into a submit button, whose click runs uploadQiNiu and, on success, commitInfo. The flags
 * isAuthNotCommit and isRecord and the recording path held in mRecordSetting are shared across all
 * these steps.
 */
package com.belrivel.forum.activity.My.identification

import android.app.ProgressDialog
import android.content.Intent
import android.graphics.Color
import android.media.MediaMetadataRetriever
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.View
import android.widget.Toast

import com.belrivel.forum.MyApplication
import com.belrivel.forum.R
import com.belrivel.forum.base.BaseActivity
import com.belrivel.forum.databinding.ActivityFaceRecognitionBinding
import com.belrivel.forum.databinding.LayoutAuthStepBinding
import com.quadalio.qfim.qiniu.uploadtoken.Position
import com.quadalio.qfim.qiniu.uploadtoken.QiNiuTokenProvider
import com.quadalio.qfim.qiniu.uploadtoken.SpaceType
import com.quadalio.qfim.qiniu.uploadtoken.TokenMineType
import com.qianfanyun.base.entity.BaseEntity
import com.qianfanyun.base.entity.my.LinkedPhoneEntity
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog
import com.qiniu.android.storage.UploadManager
import com.qiniu.pili.droid.shortvideo.PLAudioEncodeSetting
import com.qiniu.pili.droid.shortvideo.PLCameraSetting
import com.qiniu.pili.droid.shortvideo.PLMicrophoneSetting
import com.qiniu.pili.droid.shortvideo.PLRecordSetting
import com.qiniu.pili.droid.shortvideo.PLRecordStateListener
import com.qiniu.pili.droid.shortvideo.PLShortVideoRecorder
import com.qiniu.pili.droid.shortvideo.PLVideoEncodeSetting
import com.qiniu.pili.droid.shortvideo.PLVideoSaveListener

import app.runtime.AppConfig
import app.api.UserApi
import app.net.callback.ApiCallback
import app.dialog.ProgressDialogs
import app.dialog2.SingleButtonDialog
import app.model.media.StatusHolder
import app.database.user.UserManager
import app.util2.Logger
import com.bumptech.glide.Glide
import app.network.ApiClient
import retrofit2.Call

import java.io.File
import java.text.SimpleDateFormat
import java.util.Date

class MyFaceRecognitionActivity : BaseActivity() ,PLRecordStateListener, PLVideoSaveListener{
    private val binding: ActivityFaceRecognitionBinding by lazy(MyFaceRecognitionBindingInflater(this))
    private lateinit var stepBinding: LayoutAuthStepBinding

    var dialog: ProgressDialog? = null
    var permissionDialog: Custom2btnDialog? = null
    var mTimer: CountDownTimer? = null
    /**
     * Cleared as soon as recording begins, long before the file is saved; the upload branch still
     * can't run early because btFace stays disabled until onSaveVideoSuccess re-enables it.
     */
    var isAuthNotCommit = true
    var mCameraSetting: PLCameraSetting? = null
    var mRecordSetting: PLRecordSetting? = null
    var mVideoEncodeSetting: PLVideoEncodeSetting? = null
    /**
     * Assigned in init; onPause, onResume and onDestroy all call it, so they rely on init having
     * run first.
     */
    lateinit var mShortVideoRecorder: PLShortVideoRecorder
    /**
     * True from beginSection until onRecordStopped; onPause reads it to end an active section, and
     * onStop reads it to show a notice.
     */
    var isRecord: Boolean = false
    var authedDialog: SingleButtonDialog? = null

    override fun setAppTheme() {

    }
    override fun init(savedInstanceState: Bundle?) {
        // stepBinding is bound to the same root view as binding, so the step indicator is part of
        // this screen's layout; here the second step icon is marked as current.
        stepBinding=LayoutAuthStepBinding.bind(binding.root)
        MyApplication.getBus().register(this)
        stepBinding.ivTwoIdentification.setImageResource(R.mipmap.ic_auth_two_blue)
        // Stays disabled until the recorder reports onReady.
        binding.btFace.setEnabled(false)
        binding.tvActionFace.text=intent?.getStringExtra("actionStr")
        //for thumbnail
        retriever = MediaMetadataRetriever()

        /**
         * CameraSetting 中可以设置即将使用的 Camera 的参数: 包括摄像头 id, 预览的尺寸等
         */
        mCameraSetting = PLCameraSetting()
        /**
         * CAMERA_FACING_ID 可设置使用后置摄像头或者前置摄像头
         */
        mCameraSetting?.setCameraId(PLCameraSetting.CAMERA_FACING_ID.CAMERA_FACING_FRONT)
        /**
         * 设置视频的一些录制参数, 还有视频的缓存目录和保存路径
         */
        mRecordSetting = PLRecordSetting()
        mRecordSetting?.setRecordSpeedVariable(true) // 是否根据速度调节码率
        mRecordSetting?.setVideoCacheDir(File(this.cacheDir.toString() + "/video_section/"))
        // Initial path only; the click handler replaces it with a fresh timestamped path before
        // each recording.
        mRecordSetting?.setVideoFilepath(AppConfig.videoRecordDir + "camera_" + System.currentTimeMillis() + "comp.mp4")

        /**
         * 视频硬编码部分, 允许设置 视频编码的格式, 帧率, 码率等
         */
        mVideoEncodeSetting = PLVideoEncodeSetting(this)
        mVideoEncodeSetting?.setConstFrameRateEnabled(true)

        mShortVideoRecorder = PLShortVideoRecorder()
        // Binds the camera preview to glSurfaceViewFace; the recorder's state callbacks then
        // arrive on this activity through setRecordStateListener.
        mShortVideoRecorder.prepare(binding.glSurfaceViewFace, mCameraSetting,
                PLMicrophoneSetting(), mVideoEncodeSetting,
                PLAudioEncodeSetting(), null, mRecordSetting)
        mShortVideoRecorder.setRecordStateListener(this)

        mShortVideoRecorder.setRecordSpeed(1.0)

        // One shared spinner, shown by uploadQiNiu and dismissed on token failure, on upload
        // failure or in commitInfo's onAfter.
        dialog = ProgressDialogs.createProgressDialog(this)
        dialog?.setProgressStyle(ProgressDialog.STYLE_SPINNER)
        dialog?.setMessage("加载中...")
        dialog?.setCanceledOnTouchOutside(false)

        binding.backFace.setOnClickListener(View.OnClickListener { finish() })
        binding.btFace.setOnClickListener(View.OnClickListener {

            // The button has two roles: while isAuthNotCommit is true it starts a recording, and
            // after that it uploads the saved video. btAgainFace resets the flag to true for a
            // retake.
            if (isAuthNotCommit) {
                isAuthNotCommit = false
                // The timer is built once and reused for every retake; it is started in
                // onRecordStarted, not here.
                if (mTimer == null) {
                    // With 3050 ms and a 1000 ms interval, onTick fires at about 3050, 2050 and
                    // 1050 ms remaining, so integer division shows 提交3s, 提交2s and 提交1s before
                    // onFinish ends the section, giving roughly three seconds of video.
                    mTimer = object : CountDownTimer(3050, 1000) {
                        override fun onTick(l: Long) {
                            val mhearl = l / 1000
                            binding.btFace.text = "提交" + mhearl + "s"
                        }

                        override fun onFinish() {
                            binding.tvActionFace.visibility = View.GONE
                            mTimer?.cancel()
                            // Ending the section leads to onRecordStopped, which concatenates and
                            // saves the file.
                            mShortVideoRecorder.endSection()
                        }
                    }
                }
                // A new timestamped path is set before each recording so a retake does not reuse
                // the file that btAgainFace just deleted.
                mRecordSetting?.setVideoFilepath(AppConfig.videoRecordDir + "camera_" + System.currentTimeMillis() + "comp.mp4")
                // record
                isRecord = true
                mShortVideoRecorder.beginSection() // 开始录制新片段
                // Kept disabled through recording and concatenation; onSaveVideoSuccess enables it
                // again.
                binding.btFace.isEnabled = false
                binding.btFace.setBgColor(Color.parseColor("#884B8DFF"))
            } else {
                uploadQiNiu()
            }
        })
        binding.btAgainFace.setOnClickListener {
            // Drops the recorded section and deletes the saved file at the current path, so the
            // next click records from scratch.
            mShortVideoRecorder.deleteLastSection()
            deleteVideoPath()
            isAuthNotCommit = true
            binding.btAgainFace.visibility = View.GONE
            binding.tvActionFace.visibility = View.VISIBLE
            binding.btFace.text = "开始"
            binding.ivFace.visibility = View.GONE
        }

    }
    fun commitInfo(video: String) {
        // Sends username and idcard from the Intent, the action extra (1 when it is absent or
        // there is no Intent) and the uploaded file name.
        ApiClient.getInstance().create(UserApi::class.java).submitFaceAuth((""+intent?.getStringExtra("username")),(""+intent?.getStringExtra("idcard")),(intent?.getIntExtra("action",1)?:1),video)?.enqueue(object : ApiCallback<BaseEntity<LinkedPhoneEntity>>(){
            override fun onFail(call: Call<BaseEntity<LinkedPhoneEntity>>?, t: Throwable?, ret: Int) {

            }

            override fun onOtherRet(t: BaseEntity<LinkedPhoneEntity>?, ret: Int) {

            }

            override fun onSuc(bean: BaseEntity<LinkedPhoneEntity>?) {
                // An is_auth of 1 shows the server message in a dialog whose button broadcasts
                // StatusHolder(1) and closes the screen; any other value, including a null data,
                // opens IdentificationFinishActivity.
                if(bean?.data?.is_auth==1){
                    // The dialog is built on the first such response only; later responses just
                    // update its text.
                    if (authedDialog == null) {
                        authedDialog = SingleButtonDialog.create(mContext)
                                .setTitleText("提醒")
                                .setOkText("好的")
                                .setOkTextColor(resources.getColor(R.color.color_4B8DFF))
                                .setOkClickListener {
                                    authedDialog?.dismiss()
                                    // This activity's own onEvent also handles StatusHolder by
                                    // calling finish.
                                    MyApplication.getBus().post(StatusHolder(1))
                                    finish()
                                }
                    }
                    authedDialog?.setContentText(bean?.data?.message)
                    authedDialog?.show()
                }else{
                    startActivity(Intent(mContext,IdentificationFinishActivity::class.java))
                }

            }

            // Runs after every outcome and closes the spinner opened in uploadQiNiu.
            override fun onAfter() {
                dialog?.dismiss()
            }
        })
    }

    lateinit var retriever: MediaMetadataRetriever

    /**
     * The current video file is deleted here even after a successful submit, and the retriever is
     * released last.
     */
    override fun onDestroy() {
        super.onDestroy()
        MyApplication.getBus().unregister(this)
        mShortVideoRecorder.destroy()
        deleteVideoPath()
        retriever.release()
    }
    /**
     * Finishes on any StatusHolder, whatever its value, null included.
     */
    fun onEvent(event: StatusHolder?) {
            finish()
    }

    /**
     * Deletes the file at the current recording path if one is set and exists; any exception is
     * printed and swallowed, so callers go on either way.
     */
    fun deleteVideoPath()
    {
        try {
            if (!TextUtils.isEmpty(mRecordSetting?.videoFilepath))
            {
                val file = File(mRecordSetting?.videoFilepath ?: "")
                if(file.exists())
                    file.delete()
            }
        }catch (ex:java.lang.Exception)
        {
            ex.printStackTrace()
        }

    }
    override fun onPause() {
        super.onPause()
        mShortVideoRecorder.pause() // 暂停录制
        // endSection only runs when a recording is in progress.
        if (isRecord) {
            mShortVideoRecorder.endSection() // 停止录制
        }
    }

    override fun onResume() {
        super.onResume()
        // Restarts the camera preview after onPause paused it.
        mShortVideoRecorder.resume() // 继续录制
    }

    //-------------------------ShortVideoRecorder 录制回调函数------------------------

    override fun onReady() {
        // The recorder has finished preparing, so the button becomes clickable; this colour
        // differs from the recording colour #884B8DFF only in its alpha.
        binding.btFace.isEnabled = true
        binding.btFace.setBgColor(Color.parseColor("#4B8DFF"))
    }

    override fun onDurationTooShort() {

    }

    override fun onRecordStarted() {
        // The countdown begins only once the recorder confirms recording, so the three seconds
        // count real recording time.
        mTimer?.start()

    }

    override fun onRecordStopped() {
        // Clearing the flag here keeps onPause from ending a section that has already stopped.
        isRecord = false
        // The result comes back through onSaveVideoSuccess, onSaveVideoFailed or
        // onSaveVideoCanceled.
        mShortVideoRecorder.concatSections(this@MyFaceRecognitionActivity) // 合成视频片段，保存在 videoFilepath 目录下
    }

    override fun onSectionIncreased(incDuration: Long, totalDuration: Long, sectionCount: Int) {

    }

    override fun onSectionDecreased(decDuration: Long, totalDuration: Long, sectionCount: Int) {

    }

    override fun onRecordCompleted() {

    }
    override fun onSectionRecording(sectionDuration: Long, totalDuration: Long, sectionCount: Int) {

    }
    override fun onSaveVideoSuccess(path: String?) {
        // Save callbacks are posted to the UI thread because they change views and show toasts.
        runOnUiThread {
            binding.btFace.isEnabled = true
            binding.btFace.text = "提交"
            binding.btFace.setBgColor(Color.parseColor("#4B8DFF"))
            binding.btAgainFace.visibility = View.VISIBLE

            try {
                if (!TextUtils.isEmpty(mRecordSetting?.videoFilepath))
                {
                    // For the frame time, a 3000 ms video gives 3000 * 500 = 1,500,000
                    // microseconds, its 1.5 s midpoint; a missing duration becomes 0 and picks a
                    // frame at the start.
                    retriever.setDataSource(mRecordSetting?.videoFilepath)
                    // 取得视频的长度(单位为毫秒)
                    val duration = retriever.extractMetadata(9)?.toInt() ?: 0
                    // 取视频中间位置的画面
                    val mpbitmap = retriever.getFrameAtTime((duration * 500).toLong(), MediaMetadataRetriever.OPTION_CLOSEST_SYNC)
                    if (mpbitmap == null) {
                        // 如果 Bitmap 为 null 则加载的第一帧代替
                        Glide.with(mContext).load(mRecordSetting?.videoFilepath ?: "").into(binding.ivFace)
                    } else {
                        Glide.with(mContext).load(mpbitmap).into(binding.ivFace)
                    }
                    binding.ivFace.visibility = View.VISIBLE
                }
            } catch (ex: java.lang.Exception) {
                ex.printStackTrace()
                // A failure while reading the file hides the thumbnail but leaves the submit
                // button enabled.
                binding.ivFace.visibility = View.GONE
            }
        }
    }

    override fun onSaveVideoFailed(error: Int) {
        // Only a toast is shown; the button state set during recording is left as it is.
        runOnUiThread { Toast.makeText(mContext, "视频合成失败", Toast.LENGTH_SHORT).show() }
    }

    override fun onSaveVideoCanceled() {
        runOnUiThread { Toast.makeText(mContext, "视频合成取消", Toast.LENGTH_SHORT).show() }
    }

    override fun onProgressUpdate(percentage: Float) {

    }

    override fun onStop() {
        super.onStop()
        // The notice is shown only when isRecord is true.
        if (isRecord) {
            Toast.makeText(mContext, "录制停止", Toast.LENGTH_SHORT).show()
        }

    }

    override fun onError(error: Int) {
    }

    //-------------------------七牛上传------------------------
    fun uploadQiNiu() {
        // The spinner stays up until the token request fails, the upload fails or commitInfo's
        // onAfter runs.
        dialog?.show()
        // Asks for a public-space, user-position token for video; the first lambda receives the
        // token, and the second only dismisses the spinner.
        QiNiuTokenProvider.requestToken(SpaceType.PUBLIC, Position.USER, arrayOf(TokenMineType.VIDEO), {
            val sim = SimpleDateFormat("yyyyMMdd")
            // The key follows yyyyMMdd_<userId>_faceauth_<millis>.mp4, so each upload, including
            // retakes on the same day, gets its own key.
            var key = sim.format(Date()) + "_" + UserManager.getInstance()
                    .getUserId() + "_faceauth_" + System.currentTimeMillis() + ".mp4"
            val uploadManager = UploadManager()
            // Uploads the file at the current recording path under that key with the token's video
            // value; the final null passes no upload options.
            uploadManager.put(mRecordSetting?.videoFilepath, key, it.videoValue, { key, info, response ->
                Logger.log("FaceCameraPresenter", mRecordSetting?.videoFilepath)
                if (info.isOK) {
                    // The name field of the storage response is what the server receives; a
                    // missing field sends an empty string.
                    commitInfo(response?.getString("name") ?: "")
                } else {
                    // The spinner is closed here because commitInfo, and with it onAfter, never
                    // runs on this path.
                    dialog?.dismiss()
                    Toast.makeText(mContext, "提交失败", Toast.LENGTH_SHORT).show()
                }
            }, null)
        }, { dialog?.dismiss() })
    }

}
