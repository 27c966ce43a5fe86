/*
 * Shows one NewDetailVideoFragment for a video detail screen. init decides how back navigation
 * ends, from either a VIEW scheme link or the isGoToMain extra, reads the fragment's arguments
 * from intent extras, then calls jumpFragment. jumpFragment restores or builds the fragment,
 * attaches it to fl_content and keeps the loading view up until the fragment reports it has
 * loaded. onSaveInstanceState saves the fragment under fragmentTag, which jumpFragment sets.
 */
package com.belrivel.forum.activity.Pai

import android.content.Intent
import android.os.Bundle

import app.util2.Logger

import com.belrivel.forum.R
import com.belrivel.forum.base.BaseActivity
import com.belrivel.forum.fragment.pai.NewDetailVideoFragment
import com.qianfanyun.base.BaseFragment

import app.ui.statusbar.ActivityThemeUtil

class VideoDetailActivity : BaseActivity() {
    private var goToMain = false
    private var fragment: BaseFragment? =null
    private var firstRelateId = 0
    private var scenario: String? =null
    private var fragmentTag = ""
    /**
     * These defaults stand only when intent is null; otherwise the extras' own defaults apply, so
     * a missing "mode" extra gives 3, not 2, and a missing first_target_type gives 0.
     */
    private var mode = 2
    private var firstTargetType = 1
    private var firstTargetId = "0"
    private var cursor: String ="0"

    override fun setAppTheme() {}

    override fun init(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_pai_detail)
        // Swipe-back goes through onBackPressed, so it follows goToMain the same way the back key
        // does.
        setSlideBack { panel, _ ->
            panel.close(true)
            onBackPressed()
        }
        val action = intent.action
        try {
            if (Intent.ACTION_VIEW == action) { //scheme跳转
                val uri = intent.data
                if (uri != null) {
                    // A link that opened this screen as the root of its task makes back call
                    // finishAndGoToMain instead of plain finish.
                    goToMain = isTaskRoot()
                    scenario = uri.getQueryParameter("scenario")
                }
            } else {
                goToMain = intent.extras?.getBoolean("isGoToMain", false) ?: false
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        mLoadingView.showLoading()
        mLoadingView.loadingRootView.setFitsSystemWindows(false)

        // These extras are read after the scheme branch, so a missing SCENARIO extra keeps
        // the uri's scenario.
        val intent = intent
        if (intent != null){
            mode = intent.getIntExtra(
                "mode",
                3
            )
            firstTargetType =
                intent.getIntExtra("first_target_type", 0)
            firstTargetId =
                intent.getStringExtra("first_target_id") ?:"0"
            firstRelateId =
                intent.getIntExtra("first_relate_id", 0)
            cursor = intent.getStringExtra("mCursor")?:"0"
            scenario = intent.getStringExtra("SCENARIO") ?: scenario
        }
        jumpFragment(savedInstanceState)
    }

    fun jumpFragment(savedInstanceState: Bundle?){
        fragmentTag = "video_detail"
        ActivityThemeUtil.applyTheme(this@VideoDetailActivity)
        if (savedInstanceState != null) {
            // On restore the saved fragment is reused rather than rebuilt, so the extras are not
            // passed again; a missing entry leaves fragment null and nothing is attached.
            fragment = supportFragmentManager.getFragment(
                savedInstanceState,
                "video_detail"
            ) as NewDetailVideoFragment?
        } else {
            val target_x = intent.getIntExtra(
                "target_x",
                0
            )
            val target_y = intent.getIntExtra(
                "target_y",
                0
            )
            val target_width = intent.getIntExtra(
                "target_width",
                0
            )
            val target_height = intent.getIntExtra(
                "target_height",
                0
            )
            fragment = NewDetailVideoFragment.newInstance(
                mode,
                this.firstTargetType,
                this.firstTargetId,
                this.firstRelateId,
                this.cursor,
                0,
                false,
                false,
                null,
                target_x,
                target_y,
                target_width,
                target_height,
                scenario
            )
        }
        // With restored state the loading view is dismissed at once instead of waiting for
        // onFragmentLoaded.
        if (savedInstanceState != null) {
            mLoadingView?.dismissLoadingView()
        }
        val fragment = this.fragment
        if (fragment != null) {
            supportFragmentManager.beginTransaction().replace(R.id.fl_content, fragment).commit()

            // commit() runs the transaction later on the main thread, so this callback is in place
            // before the transaction executes.
            fragment.setLoadFinishCallback {
                onFragmentLoaded()
            }
        }
    }

    override fun onBackPressed() {
        if (goToMain) {
            finishAndGoToMain()
        } else {
            finish()
        }
    }

    private fun onFragmentLoaded() {
        Logger.d("Fragment加载结束")
        mLoadingView?.dismissLoadingView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        val fragment = this.fragment
        // putFragment throws for a fragment that is not attached to this manager, which is why
        // isAdded is checked first.
        if (fragment != null && fragment.isAdded()) {
            supportFragmentManager.putFragment(outState, fragmentTag, fragment)
        }
        super.onSaveInstanceState(outState)
    }
}
