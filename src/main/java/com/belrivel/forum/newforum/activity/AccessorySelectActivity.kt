/*
 * Lets the user pick a local file as a forum post attachment, set its reward step and an optional
 * new name, then uploads it to Qiniu and returns the updated entity. The caller must go through
 * navToActivity, which stores the edit flag, the entity and the callback in the companion before
 * the screen starts. init builds the views and the reward dialog, then opens the file picker for a
 * new attachment. onActivityResult stores the picked file on the entity. The complete button fills
 * in the entity's name and path, and the upload handler puts the remote address in url before
 * calling back.
 */
package com.belrivel.forum.newforum.activity

import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.Toast
import androidx.databinding.ViewDataBinding
import app.common.DataCallback
import app.util.LogFileManager
import app.chat.notify.Navigator
import app.chat.notify.FilePathUtils
import app.database.user.UserManager
import app.util2.Logger
import app.util2.TaskExecutor
import app.util2.io.StreamUtil
import com.belrivel.forum.base.BaseActivity
import com.belrivel.forum.databinding.ActivityAccessorySelectBinding
import com.belrivel.forum.newforum.utils.ForumPublishDataManager
import com.belrivel.forum.newforum.widget.RewardDialog
import com.quadalio.qfim.qiniu.uploadtoken.Position
import com.quadalio.qfim.qiniu.uploadtoken.QiNiuTokenProvider
import com.quadalio.qfim.qiniu.uploadtoken.SpaceType
import com.quadalio.qfim.qiniu.uploadtoken.TokenMineType
import com.qianfanyun.base.entity.forum.newforum.ForumItemEntity
import com.qiniu.android.storage.Configuration
import com.qiniu.android.storage.UpCompletionHandler
import com.qiniu.android.storage.UploadManager
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date

class AccessorySelectActivity : BaseActivity() {
    /**
     * The first read of viewBinding inflates the layout and makes it the content view, so
     * initView's first use of the binding is what shows the screen.
     */
    private val viewBinding: ActivityAccessorySelectBinding by lazy {
        // The binding's static inflate method is looked up by its compiled name
        val binding = ActivityAccessorySelectBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityAccessorySelectBinding
        initExtraViews()
        setContentView(binding.root)
        val activity: Any = this
        if (activity is ViewDataBinding) {
            activity.lifecycleOwner = this
        }
        binding
    }
    /**
     * Built in initView, so it stays null until init runs, which is why the click listener calls
     * it with ?.
     */
    private var rewardDialog: RewardDialog? = null

    /**
     * initView must run before initListeners so that rewardDialog exists when the visibility row
     * is tapped. In edit mode no picker is opened, and the entity keeps its earlier file data.
     */
    override fun init(savedInstanceState: Bundle?) {
        initView()
        initListeners()
        if (!isEdit) {
            goSystemFolder()
        }
    }

    /**
     * If no installed app can handle the intent, nothing is launched and the screen stays open.
     * Request code 1002 is the one onActivityResult checks for.
     */
    private fun goSystemFolder() {
        val intent = Navigator.createFilePickerIntent("*/*")
        if (intent.resolveActivity(mContext.packageManager) != null) {
            startActivityForResult(intent, 1002)
        }
    }

    /**
     * Reward steps come from the shared publish config. In a new post the first step is the
     * default, so the list must not be empty. In edit mode the step whose cash equals reward_cash
     * is marked selected. For steps with cash 0, 5 and 10 and a reward_cash of 5, only the second
     * step is selected and its title is shown. If no step matches, none is selected and the label
     * keeps its layout text.
     */
    private fun initView() {
        val instance = ForumPublishDataManager.getInstance()
        val rewardSteps = instance.publishInitConfig.reward_step
        if (isEdit) {
            viewBinding.etRename.setText(forumItemEntity.reName)
            viewBinding.tvFilename.setText(forumItemEntity.content)
            for (rewardStep in rewardSteps) {
                rewardStep.isSelect = false
                if (forumItemEntity.reward_cash == rewardStep.cash) {
                    rewardStep.isSelect = true
                    viewBinding.tvVisibility.setText(rewardStep.title)
                }
            }
        } else {
            forumItemEntity.reward_cash = (rewardSteps[0].cash)
            viewBinding.tvVisibility.setText(rewardSteps[0].title)
        }
        rewardDialog = RewardDialog(this).apply {
            // A null selection is ignored. Otherwise the entity's reward_cash and the label follow
            // the chosen step.
            setData(rewardSteps) {
                it?.run {
                    forumItemEntity.reward_cash = cash
                    viewBinding.tvVisibility.setText(title)
                }
            }
        }
    }

    private fun initListeners() {
        viewBinding.tvFinish.setOnClickListener {
            onBackPressed()
        }
        viewBinding.rlVisibility.setOnClickListener {
            rewardDialog?.show()
        }
        viewBinding.llFile.setOnClickListener {
            goSystemFolder()
        }
        viewBinding.tvComplete.setOnClickListener {
            var reName = viewBinding.etRename.text.toString()
            // If a rename is given and copied, url points to the copy, but the block below overwrites
            // url with the picked file's path whenever file is set.
            reName = "" + reName.trim()
            // Because of the trim, a name made only of spaces counts as no rename, and "  notes  "
            // becomes "notes".
            if (reName.isNotEmpty()) {
                val path = forumItemEntity.file?.path
                val targetFile = StreamUtil.renameFile(mContext, path, reName)
                targetFile?.let { forumItemEntity.url = it.path }
                forumItemEntity.reName = (reName)
            }
            // When no file was picked, content and url keep the values they already had.
            forumItemEntity.file?.let { file ->
                forumItemEntity.content = StreamUtil.formatFileName(file.name)
                forumItemEntity.url = file.absolutePath
            }
            uploadAccessory(forumItemEntity)
        }
    }


    //上传附件
    private fun uploadAccessory(forumItemEntity: ForumItemEntity) {
        // 显示进度框
        val dialog = ProgressDialog(mContext)
        dialog.setMessage("正在加载...")
        dialog.setCancelable(true)
        dialog.show()
        //上传文件
        val config = Configuration.Builder()
            .connectTimeout(30) // 链接超时
            .responseTimeout(120) // 服务器响应超时
            .build()
        val uploadManager = UploadManager(config)
        // The first lambda runs once a token is obtained. The second only closes the progress
        // dialog, so a failed token request leaves the screen open without uploading.
        QiNiuTokenProvider.requestToken(
            SpaceType.PUBLIC
            , Position.FORUM
            , arrayOf(TokenMineType.IMG)
            , { uploadToken ->
                var token: String? = ""
                token += uploadToken.imageValue
                val format = SimpleDateFormat("yyyyMMdd")
                val logoFile = File(forumItemEntity.url)
                // The key has the form yyyyMMdd_userId_millis followed directly by the file name,
                // with no separator before the name. The millisecond part gives uploads of the
                // same file at different times different keys.
                val fileKey = format.format(Date()) + "_" + UserManager.getInstance().getUserId() + "_" + System.currentTimeMillis() + logoFile.name
                // The result is handled on the TaskExecutor. On success, url is replaced by
                // qiniu_prefix plus the stored key, so the callback gets the remote address and
                // not the local path. On failure the response info is logged and url still holds
                // the local path. The dialog is dismissed in both cases.
                val upCompletionHandler = UpCompletionHandler { key, info, response ->
                    TaskExecutor.getInstance().execute {
                        if (info.isOK) {
                            try {
                                val qiNiuPrefix = ForumPublishDataManager.getInstance().publishInitConfig.qiniu_prefix
                                forumItemEntity.url = (qiNiuPrefix + key)
                                callBack?.getData(forumItemEntity)
                                finish()
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        } else {
                            showToast("文件上传失败")
                            LogFileManager.getInstance().logQiniuResponse(info)
                        }
                        dialog.dismiss()
                    }
                }
                // Uploads the file at the local path in url under fileKey. The last argument
                // passes no upload options.
                uploadManager.put(forumItemEntity.url, fileKey, token, upCompletionHandler, null)
            }
            , {
                dialog.dismiss()
            })
    }

    /**
     * Any result other than RESULT_OK closes the screen, including a cancelled picker in edit
     * mode. The Uri is turned into a file path. An empty path shows an unsupported-file toast and
     * closes the screen. A path to a missing file closes it without a message.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            if (requestCode == 1002) {
                if (data == null) finish()
                val uri = data?.data
                Logger.log("AccessorySelectActivity", "File Uri: $uri")
                // Get the File path from the Uri
                val path = FilePathUtils.getPath(this, uri)
                Logger.log("AccessorySelectActivity", "File Path: $path")
                if (!path.isNullOrEmpty()) {
                    forumItemEntity.file = File(path)
                    if (forumItemEntity.file!!.exists()) {
                        viewBinding.tvFilename.setText(forumItemEntity.file?.name ?: "")
                    } else {
                        finish()
                    }
                } else {
                    Toast.makeText(mContext, "暂不支持此文件", Toast.LENGTH_SHORT).show()
                    finish()
                }
            }
        } else {
            finish()
        }
    }

    override fun setAppTheme() {

    }

    /**
     * These fields are shared by every instance and stay set after the activity finishes until the
     * next navToActivity call. forumItemEntity holds the caller's own object, so all changes made
     * here, and the object passed to callBack, are that same instance.
     */
    companion object Instance {
        private var isEdit: Boolean = false
        private var forumItemEntity: ForumItemEntity = ForumItemEntity()
        var callBack: DataCallback<ForumItemEntity>? = null

        /**
         * @param isEdit 是否是编辑状态
         */
        @JvmStatic
        fun navToActivity(
            context: Context,
            isEdit: Boolean,
            forumItemEntity: ForumItemEntity,
            dataCallback: DataCallback<ForumItemEntity>?
        ) {
            val intent = Intent(context, AccessorySelectActivity::class.java)
            this.isEdit = isEdit
            this.forumItemEntity = forumItemEntity
            this.callBack = dataCallback
            context.startActivity(intent)
        }
    }

}
