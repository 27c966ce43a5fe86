/*
 * Lets the user pick a music track for a forum post: it shows the current selection, lists history
 * songs through ChooseMusicAdapter, and hands the chosen SongEntity back through a DataCallback.
 * All state passed in lives in the companion object, which navToActivity fills before the activity
 * starts, so it must be the entry point. A tapped song is returned as is when no publish config is
 * loaded; otherwise it is first uploaded and its public URL is stored on the entity before the
 * callback runs.
 */
package com.belrivel.forum.newforum.activity

import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import com.belrivel.forum.R
import com.belrivel.forum.base.BaseActivity
import com.belrivel.forum.databinding.ActivityChooseMusicBinding
import com.belrivel.forum.newforum.adapter.ChooseMusicAdapter
import com.belrivel.forum.newforum.utils.ForumPublishDataManager
import com.quadalio.qfim.qiniu.uploadtoken.Position
import com.quadalio.qfim.qiniu.uploadtoken.QiNiuTokenProvider
import com.quadalio.qfim.qiniu.uploadtoken.SpaceType
import com.quadalio.qfim.qiniu.uploadtoken.TokenMineType
import com.qianfanyun.base.entity.forum.newforum.MusicModel
import com.wangjing.dbhelper.model.SongEntity
import app.common.DataCallback
import app.database.user.UserManager
import app.util.LogFileManager
import app.util.UploadManagerHolder
import app.util2.TaskExecutor
import app.util2.io.StreamUtil
import androidx.recyclerview.widget.RecyclerView
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date

/**
 * 选择音乐的页面
 */
class ChooseMusicActivity : BaseActivity(), View.OnClickListener {


    /**
     * The first access inflates the layout, runs initExtraViews and sets it as content, so the
     * first read of viewBinding (in initView) is what puts the page on screen.
     */
    private val viewBinding: ActivityChooseMusicBinding by lazy {
        ActivityChooseMusicBinding.inflate(layoutInflater).apply {
            initExtraViews()
            setContentView(this.root)
            // 检查的是Activity本身而不是binding
            if ((this@ChooseMusicActivity as Any) is ViewDataBinding){
                ((this@ChooseMusicActivity as Any) as ViewDataBinding).lifecycleOwner = this@ChooseMusicActivity
            }
        }
    }


    /**
     * Created in initView; initListeners registers the song listener only if this is already set.
     */
    private var adapter: ChooseMusicAdapter? = null

    /**
     * When false, the cancel button is made INVISIBLE rather than GONE, so it keeps its layout
     * space; when true, the label shows the companion songEntity title.
     */
    private fun changeMusicState(hasPublish: Boolean) {
        if (!hasPublish) {
            viewBinding.tvNowMusic.text = "无音乐"
            viewBinding.tvNowMusic.setCompoundDrawables(null, null, null, null)
            viewBinding.rlCancel.visibility = View.INVISIBLE
        } else {
            viewBinding.tvNowMusic.text = songEntity.title
            viewBinding.tvNowMusic.setCompoundDrawables(mContext.resources.getDrawable(R.mipmap.music), null, null, null)
            viewBinding.rlCancel.visibility = View.VISIBLE
        }
    }

    private fun initListeners() {
        viewBinding.tvFinish.setOnClickListener(this)
        viewBinding.rlCancel.setOnClickListener(this)
        viewBinding.tvUploadMusic.setOnClickListener(this)
        if (adapter != null) {
            // The publish config decides the path: without it the local song is returned directly;
            // with it the callback fires only after a successful upload.
            adapter!!.setMusicLisener(object : ChooseMusicAdapter.MusicChoosedListener {
                override fun musicChoose(song: SongEntity) {
                    if (ForumPublishDataManager.getInstance().publishInitConfig == null) {
                        songEntity = song
                        callBack?.getData(song)
                        finish()
                    } else {
                        uploadMusic(song)
                    }//选择音乐了

                }

            })
        }
    }

    private fun initView() {
        if (isEdit) { //get选择了音乐
            changeMusicState(true)
        } else {
            changeMusicState(false)
        }
        viewBinding.rlvHistoryMusic.layoutManager = LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
        adapter = ChooseMusicAdapter(mContext)
        viewBinding.rlvHistoryMusic.adapter = adapter
        adapter?.updateHistroySongs()
        // Returns whatever the companion songEntity holds now, which may be the empty entity from
        // navToActivity or one cleared by cancel.
        viewBinding.tvComplete.setOnClickListener {
            callBack?.getData(songEntity)
            finish()
        }
    }

    /**
     * The dialog is cancelable, but cancelling does not stop the token request or the upload.
     */
    private fun uploadMusic(songEntity: SongEntity) {
        val progressDialog = ProgressDialog(mContext)
        progressDialog.setMessage("正在加载...")
        progressDialog.setCancelable(true)
        progressDialog.show()

        // The shared upload manager, which uploads to the host the setting R.string.qiniu_up_host names.
        val uploadManager = UploadManagerHolder.getInstance().uploadManager

        QiNiuTokenProvider.getToken(SpaceType.PUBLIC, position, arrayOf(TokenMineType.IMG), { qiNiuToken ->
            val uploadToken = "" + qiNiuToken.imageValue
            val format = SimpleDateFormat("yyyyMMdd").format(Date())
            val f = File(songEntity.filePath)
            // The upload key has the form yyyyMMdd_<userId>_<currentTimeMillis>.mp3, so two
            // uploads by the same user differ by the millisecond timestamp.
            val url = format + "_" + UserManager.getInstance().userId + "_" + System.currentTimeMillis() + ".mp3"
            // The callback dismisses the dialog first, then posts the result handling to the UI
            // thread.
            uploadManager.put(songEntity.filePath, url, uploadToken, { key, info, response ->
                progressDialog.dismiss()
                TaskExecutor.getInstance().runOnUiThread(Runnable {
                    if (info.isOK) {
                        try {
                            val name = info.response["name"]
                            // The public URL is the config's qiniu_prefix followed by the name
                            // field of the upload response.
                            songEntity.fileUrl = ForumPublishDataManager.getInstance().publishInitConfig.qiniu_prefix + name

                            // The parameter shadows the companion field, so the Instance qualifier
                            // is needed to store the uploaded song for later reads.
                            Instance.songEntity = songEntity
                            callBack?.getData(songEntity)
                            finish()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    } else {
                        showToast("文件上传失败")
                        LogFileManager.getInstance().logQiniuResponse(info)
                    }
                })
            }, null)
        }) { progressDialog.dismiss() }
    }

    /**
     * initView must run first because it creates the adapter that initListeners attaches to.
     */
    override fun init(savedInstanceState: Bundle?) {
        initView()
        initListeners()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // Leaves without calling the callback.
            R.id.tv_finish -> onBackPressed()
            R.id.rl_cancel -> {
                // Only the file fields are cleared; the title stays, so a later complete returns
                // an entity with an empty URL.
                songEntity.fileName = ""
                songEntity.fileUrl = ""
                changeMusicState(false)
            }
            R.id.tv_upload_music -> {
                LocalMusicsActivity.navToActivity(mContext, position)
            }
        }
    }

    override fun setAppTheme() {

    }

    /**
     * Static state shared by every instance and kept after finish; navToActivity overwrites it on
     * each call.
     */
    companion object Instance {
        var isEdit = false
        var songEntity = SongEntity()
        var callBack: DataCallback<SongEntity>? = null
        var position = Position.FORUM

        @JvmStatic
        fun navToActivity(context: Context, isEdit: Boolean, model: MusicModel?, position: Position, callBack: DataCallback<SongEntity>?) {
            val intent = Intent(context, ChooseMusicActivity::class.java)
            this.callBack = callBack
            this.isEdit = isEdit
            this.position = position
            // songEntity starts empty on each call and is filled only when model and its url are
            // set.
            songEntity = SongEntity()
            // A URL starting with http keeps the model name as the title; any other URL is treated
            // as a local path, so for /sdcard/a/song.mp3 the file name song.mp3 is passed to
            // StreamUtil.getFileName.
            if (model?.url != null) {
                if (model.url.startsWith("http")) {
                    songEntity.title = model.name
                } else {
                    songEntity.title = StreamUtil.getFileName(File(model.url).name)
                }
                songEntity.fileUrl = model.url
            }
            context.startActivity(intent)
        }
    }
}
