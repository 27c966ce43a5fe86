/*
 * Implements VideoCardProvider with no behaviour: every create method returns a new, empty
 * Fragment, and every other method ignores its arguments and returns at once.
 * VideoCardProviderHolder hands out an instance when no provider has been set, so callers can use
 * the interface without null checks. initSdk starts nothing, so load, show and bind calls leave
 * the container untouched.
 */
package app.video.provider

import android.app.Activity
import android.app.Application
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.qianfanyun.base.pangolin.videoandarticle.VideoMethodType

class EmptyVideoCardProvider : VideoCardProvider {



    override fun onResume() {
    }

    override fun onPause() {
    }

    override fun createVideoFragment(
        key: String,
        mutable: Boolean,
        muted: Boolean,
        listener: VideoCardListener?
    ): Fragment {
        // A new Fragment() on each call; it has no layout, so the page it fills stays blank, and
        // no two calls share an instance.
        return Fragment()
    }

    override fun createArticleFragment(key: String): Fragment {
        return Fragment()
    }

    override fun createAdFragment(
        key: String,
        listener: VideoCardListener?
    ): Fragment {
        return Fragment()
    }

    override fun createCardFragment(key: String): Fragment {
        return Fragment()
    }

    override fun createFeedFragment(key: String): Fragment {
        return Fragment()
    }

    override fun setVideoMethod(type: VideoMethodType, key: String, value: Boolean) {
    }

    /**
     * The width default of 200 comes from the interface; listener is never called here or in any
     * other method.
     */
    override fun loadCustomVideoCard(
        activity: Activity,
        container: ViewGroup?,
        listener: VideoCardListener?,
        cache: Boolean,
        width: Int
    ) {
    }

    override fun bindVideoCard(
        container: ViewGroup?,
        listener: VideoCardListener?
    ) {
    }

    override fun unbindVideoCard(
        container: ViewGroup?,
        listener: VideoCardListener?
    ) {
    }

    override fun initSdk(
        application: Application,
        appLogId: String,
        debug: Boolean,
        appId: String,
        appName: String,
        supportMultiProcess: Boolean,
        sdkJsonName: String,
        versionName: String,
        devKey: Int
    ) {
    }

    override fun preloadVideo(key: String) {
    }

    override fun loadVideoCard(
        activity: Activity,
        container: ViewGroup?,
        listener: VideoCardListener?,
        cache: Boolean
    ) {
    }

    override fun showVideoCard(
        activity: Activity,
        container: ViewGroup?,
        listener: VideoCardListener?,
        cache: Boolean
    ) {
    }

    override fun createSingleTabFragment(tag: String): Fragment {
        return Fragment()
    }

    override fun createMultiTabFragment(tag: String): Fragment {
        return Fragment()
    }

    override fun createFavouriteFragment(tag: String): Fragment {
        return Fragment()
    }

    override fun createListFragment(tag: String): Fragment {
        return Fragment()
    }

    override fun createDetailFragment(tag: String): Fragment {
        return Fragment()
    }

    override fun release(tag: String) {
    }

    override fun createGridFragment(tag: String, listener: VideoCardListener?): Fragment {
        return Fragment()
    }

    override fun createNovelFragment(tag: String): Fragment {
        return Fragment()
    }

    override fun createCatalogFragment(tag: String): Fragment {
        return Fragment()
    }

    /**
     * Nothing is held, so both release overloads have nothing to free.
     */
    override fun release() {
    }
}
