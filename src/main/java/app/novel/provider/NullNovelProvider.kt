/*
 * Implements every NovelProvider method as a no-op, so callers can use the interface without a
 * registered backend. NovelProviderRegistry.getProvider builds a new instance of this class on
 * each call while no provider is set. Nothing is ever added to the passed ViewGroups, and no
 * callback is ever invoked.
 */
package app.novel.provider

import android.app.Application
import android.content.Context
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.qianfanyun.base.pangolin.novel.NovelConstants
import app.base.core.provider.novel.NovelListCallback

/**
 * Provider that does nothing; used when no real provider has been registered.
 */
class NullNovelProvider : NovelProvider {
    override fun initialize() {
    }

    override fun release() {
    }

    override fun bindIcon(context: Context, novelIconType: NovelConstants, viewGroup: ViewGroup) {
    }

    override fun preload(context: Context) {
    }

    /**
     * The callback is never invoked, so a caller waiting on it receives no result, not even an
     * empty list.
     */
    override fun loadRecords(callback: NovelListCallback<List<NovelEntity>>) {
    }

    /**
     * All configuration is discarded, so calling this does not make any other method here do
     * anything.
     */
    override fun init(
        application: Application,
        appId: String,
        debugMode: Boolean,
        sideId: String,
        appName: String,
        testMode: Boolean,
        sdkJsonName: String,
        versionName: String,
        versionCode: Int
    ) {
    }

    override fun showBanner(context: Context, viewGroup: ViewGroup) {
    }

    override fun showIcon(context: Context, novelIconType: NovelConstants, viewGroup: ViewGroup) {
    }

    override fun hideNovel(id: String) {
    }

    override fun showCard(
        context: Context,
        novelCardType: NovelConstants,
        novelCardStyle: NovelConstants,
        viewGroup: ViewGroup
    ) {
    }

    /**
     * The only member that returns a value: a blank Fragment, because the non-null return type
     * cannot signal absence.
     */
    override fun createNovelFragment(): Fragment {
        return Fragment()
    }

    override fun openNovelDetail(context: Context, id: String) {
    }

    override fun showIconAt(context: Context, novelIconType: NovelConstants, viewGroup: ViewGroup) {
    }

    override fun openNovel(id: String) {
    }

    /**
     * Like loadRecords, the callback is never called.
     */
    override fun requestNovelList(callback: NovelListCallback<List<NovelEntity>>) {
    }

    override fun showIconView(context: Context, novelIconType: NovelConstants, viewGroup: ViewGroup) {
    }

    /**
     * The URL is ignored, and nothing is opened.
     */
    override fun openUrl(context: Context, url: String) {
    }
}
