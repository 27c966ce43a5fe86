package app.video.provider

import android.app.Activity
import android.app.Application
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.qianfanyun.base.pangolin.videoandarticle.VideoMethodType

/**
 * Contract for a pluggable video and article card integration; callers reach it through
 * VideoCardProviderHolder and must not assume a real implementation is present.
 */
interface VideoCardProvider {
    /**
     * Expected to run before any fragment or card call; initSdk passes configuration only and
     * returns nothing to confirm success.
     */
    fun initSdk(
        application: Application,
        appLogId: String,
        debug: Boolean,
        appId: String,
        appName: String,
        supportMultiProcess: Boolean,
        sdkJsonName: String,
        versionName: String,
        devKey: Int
    )


    /**
     * 预加载视频
     */
    fun preloadVideo(key: String)

    /**
     * onResume and onPause are meant to be forwarded from the host lifecycle so playback can
     * follow screen visibility.
     */
    fun onResume()
    fun onPause()

    fun createVideoFragment(
        key: String,
        mutable: Boolean,
        volumeOn: Boolean,
        listener: VideoCardListener?
    ): Fragment

    fun createArticleFragment(key: String): Fragment

    fun createAdFragment(
        key: String,
        listener: VideoCardListener?
    ): Fragment

    fun createCardFragment(key: String): Fragment

    fun createFeedFragment(key: String): Fragment

    /**
     * 视频卡片和内容卡片支持的方法设置
     * @param type setVideoMethodType
     * @param key 广告位key
     * @param value 当前方法的开关设置
     */
    fun setVideoMethod(type: VideoMethodType, key: String, value: Boolean)

    /**
     * 加载视频卡片
     */
    fun loadVideoCard(
        activity: Activity,
        container: ViewGroup?,
        listener: VideoCardListener?,
        cache: Boolean
    )

    /**
     * 展示视频卡片
     */
    fun showVideoCard(
        activity: Activity,
        container: ViewGroup?,
        listener: VideoCardListener?,
        cache: Boolean
    )


    /**
     * width defaults to 200 when the caller omits it; overriding implementations inherit this
     * default and cannot declare their own.
     */
    fun loadCustomVideoCard(
        activity: Activity,
        container: ViewGroup?,
        listener: VideoCardListener?,
        cache: Boolean,
        width: Int = 200
    )


    /**
     * bindVideoCard and unbindVideoCard take the same container and listener, so callers should
     * pass matching pairs.
     */
    fun bindVideoCard(
        container: ViewGroup?,
        listener: VideoCardListener?
    )

    fun unbindVideoCard(
        container: ViewGroup?,
        listener: VideoCardListener?
    )

    /** The article page of one tab (yun_info) or of several tabs (tabs_yun_info); tag names the page. */
    fun createSingleTabFragment(tag: String): Fragment

    fun createMultiTabFragment(tag: String): Fragment

    /** The videos the user collected. */
    fun createFavouriteFragment(tag: String): Fragment

    /** The content list of a column, and the detail page of its content. */
    fun createListFragment(tag: String): Fragment

    fun createDetailFragment(tag: String): Fragment

    /** Frees what the page of this tag holds. */
    fun release(tag: String)

    /** The grid of videos of the page of this tag, and the novel page and its catalogue. */
    fun createGridFragment(tag: String, listener: VideoCardListener?): Fragment

    fun createNovelFragment(tag: String): Fragment

    fun createCatalogFragment(tag: String): Fragment

    /** Frees what every page holds (the main screen calls it when it closes). */
    fun release()
}
