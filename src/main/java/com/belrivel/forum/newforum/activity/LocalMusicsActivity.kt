/*
 * Lists the device's local songs and, when one is picked, returns it to the music chooser through
 * ChooseMusicActivity.callBack and saves it with DraftDao. Without a publish config the song is
 * returned as is; with one, an upload token is requested for the shared companion position, the
 * file is uploaded, and the song is returned only after it has a remote URL. onResume asks the
 * media scanner to scan the external storage root.
 */
package com.belrivel.forum.newforum.activity

import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.media.MediaScannerConnection
import android.os.Bundle
import android.os.Environment
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import com.belrivel.forum.base.BaseActivity
import com.belrivel.forum.databinding.ActivityLocalMusicsBinding
import com.belrivel.forum.newforum.adapter.ChooseMusicAdapter
import com.belrivel.forum.newforum.utils.ForumPublishDataManager
import com.quadalio.qfim.qiniu.uploadtoken.Position
import com.quadalio.qfim.qiniu.uploadtoken.QiNiuTokenProvider
import com.quadalio.qfim.qiniu.uploadtoken.SpaceType
import com.quadalio.qfim.qiniu.uploadtoken.TokenMineType
import com.qiniu.android.storage.UpCompletionHandler
import com.wangjing.dbhelper.model.SongEntity
import app.draft.DraftDao
import app.util.LogFileManager
import app.util.UploadManagerHolder
import app.database.user.UserManager
import app.util2.AppContext
import app.util2.TaskExecutor
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import kotlin.jvm.JvmStatic

class LocalMusicsActivity : BaseActivity() {

    companion object Instance {
        /**
         * Shared by every instance; navToActivity writes it and only uploadMusic reads it, so the
         * last value passed stays in use until the next navigation.
         */
        var position: Position = Position.FORUM

        @JvmStatic
        fun navToActivity(context: Context, position: Position) {
            val it = Intent(context, LocalMusicsActivity::class.java)
            context.startActivity(it)
            this.position = position
        }
    }

    private lateinit var adapter: ChooseMusicAdapter
    /**
     * The first access inflates the layout, runs initExtraViews before setContentView and caches
     * the binding, so every later use shares that one view tree.
     */
    private val viewBinding: ActivityLocalMusicsBinding by lazy {
        val binding = ActivityLocalMusicsBinding.inflate(layoutInflater)
        initExtraViews()
        setContentView(binding.root)
        val activity: Any = this
        if (activity is ViewDataBinding) {
            activity.lifecycleOwner = this
        }
        binding
    }

    private fun initListeners() {
        viewBinding.tvFinish.setOnClickListener {
            onBackPressed()
        }
    }

    private fun initView() {
        viewBinding.rlvLocalMusic.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
        adapter = ChooseMusicAdapter(mContext)
        viewBinding.rlvLocalMusic.adapter = adapter

        // The list is loaded once, here; nothing else in this class reloads it.
        adapter.updateLocalSongs()
        adapter.setMusicLisener(object : ChooseMusicAdapter.MusicChoosedListener{
            override fun musicChoose(song: SongEntity) {
                // With no publish config the song skips the upload and keeps whatever file URL it
                // already has.
                if (ForumPublishDataManager.getInstance().publishInitConfig == null){
                    ChooseMusicActivity.callBack?.getData(song)
                    DraftDao.saveSong(song)
                    // Closes the chooser as well, so the result goes back past it to the screen
                    // that opened ChooseMusicActivity.
                    AppContext.finishActivity(ChooseMusicActivity::class.java)
                    finish()
                }else{
                    uploadMusic(song)
                }
            }

        })
    }

    private fun uploadMusic(songEntity: SongEntity) {
        val progressDialog = ProgressDialog(mContext)
        progressDialog.setMessage("正在加载...")
        progressDialog.setCancelable(true)
        progressDialog.show()

        // The shared upload manager, which uploads to the host the setting R.string.qiniu_up_host names.
        val uploadManager = UploadManagerHolder.getInstance().uploadManager
        // The object key joins the yyyyMMdd date, the uid and the current milliseconds with
        // underscores and adds .mp3, as in <date>_42_<millis>.mp3, so each upload gets a new key.
        // The dialog is dismissed only by the token failure listener or the upload result handler.
        QiNiuTokenProvider.instance.requestToken(
                SpaceType.PUBLIC,
                position,
                arrayOf<TokenMineType>(TokenMineType.IMG),
                tokenValuesListener = {
                    val token = "" + it.imageValue
                    val format =
                            SimpleDateFormat("yyyyMMdd")
                    val date = Date()
                    val f = File(songEntity.filePath)
                    val keyPlus = format.format(date).toString() + "_" + UserManager.getInstance().getUid() + "_" + System.currentTimeMillis() + ".mp3"
                    uploadManager.put(songEntity.filePath, keyPlus, token, UpCompletionHandler { key, info, res ->
                        run {
                            // The upload result is handled in a task posted through TaskExecutor,
                            // and the dialog, toast and finish calls run there.
                            TaskExecutor.getInstance().post{
                                val status = info
                                progressDialog.dismiss()
                                if (status.isOK) {
                                    try {
                                        // The URL is qiniu_prefix followed by the response's name
                                        // field. Any exception here, such as a missing field, is
                                        // only printed, which leaves the screen open with the
                                        // dialog already gone.
                                        songEntity.setFileUrl(ForumPublishDataManager.getInstance().publishInitConfig.qiniu_prefix+status.response.get("name"))
                                        ChooseMusicActivity.callBack?.getData(songEntity)
                                        DraftDao.saveSong(songEntity)
                                        AppContext.finishActivity(ChooseMusicActivity::class.java)
                                        finish()
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }
                                } else {
                                    // A failed upload keeps the screen open so another song can be
                                    // picked, and the full response is written to the log file.
                                    showToast("文件上传失败")
                                    LogFileManager.getInstance().logQiniuResponse(status)
                                }
                            }
                        }
                    }, null)
                },
                tokenFailListener = {
                    progressDialog.dismiss()
                })
    }

    override fun setAppTheme() {
    }


    /**
     * Runs on every resume and passes no callback, so this class never refreshes its list when a
     * scan ends.
     */
    override fun onResume() {
        val root = Environment.getExternalStorageDirectory().absolutePath
        val paths = arrayOf(root)
        MediaScannerConnection.scanFile(mContext, paths, null, null)
        super.onResume()
    }

    override fun init(savedInstanceState: Bundle?) {
        // The first viewBinding access, in initView, inflates and attaches the layout.
        initView()
        initListeners()
    }
}
