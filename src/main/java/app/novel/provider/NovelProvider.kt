/*
 * Defines the contract a novel backend implements: setup and teardown, rendering views into
 * ViewGroups supplied by the caller, opening content by id or URL, and delivering NovelEntity
 * lists. Lists come through a NovelListCallback rather than a return value, and both list methods
 * use the same callback type.
 */
package app.novel.provider

import android.app.Application
import android.content.Context
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.qianfanyun.base.pangolin.novel.NovelConstants
import app.base.core.provider.novel.NovelListCallback

interface NovelProvider {
    fun initialize()

    fun release()

    fun bindIcon(context: Context, novelIconType: NovelConstants, viewGroup: ViewGroup)

    fun preload(context: Context)

    /**
     * Nothing is returned, so an implementation may invoke the callback later, or never.
     */
    fun loadRecords(callback: NovelListCallback<List<NovelEntity>>)

    /**
     * Passes in all configuration for the application at once, together with the Application
     * instance.
     */
    fun init(
        application: Application,
        appId: String,
        debugMode: Boolean,
        sideId: String,
        appName: String,
        testMode: Boolean,
        sdkJsonName: String,
        versionName: String,
        versionCode: Int
    )

    fun showBanner(context: Context, viewGroup: ViewGroup)

    fun showIcon(context: Context, novelIconType: NovelConstants, viewGroup: ViewGroup)

    fun hideNovel(id: String)

    /**
     * Takes two separate NovelConstants values for card type and card style, plus the container to
     * render into.
     */
    fun showCard(
        context: Context,
        novelCardType: NovelConstants,
        novelCardStyle: NovelConstants,
        viewGroup: ViewGroup
    )

    /**
     * The return type is non-null, so every implementation must produce some Fragment.
     */
    fun createNovelFragment(): Fragment

    fun openNovelDetail(context: Context, id: String)

    fun showIconAt(context: Context, novelIconType: NovelConstants, viewGroup: ViewGroup)

    fun openNovel(id: String)

    fun requestNovelList(callback: NovelListCallback<List<NovelEntity>>)

    fun showIconView(context: Context, novelIconType: NovelConstants, viewGroup: ViewGroup)

    fun openUrl(context: Context, url: String)
}
