/*
 * Reports whether a nested scrollable view is at its top, and flings it with a given vertical
 * velocity. The view is fetched from the provider on every call, so the provider may return a
 * different view over time. AdapterView, ScrollView, RecyclerView with a LinearLayoutManager, and
 * WebView are handled. With no provider or a null view, isScrolledToTop returns true and fling
 * does nothing.
 */
package app.scroll.api;

import android.annotation.SuppressLint;
import android.os.Build;
import android.view.View;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ScrollView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class ScrollableHelperCompat {

    /**
     * Null until setScrollCheck is called.
     */
    private ScrollableViewProvider scrollCheck;

    private View currentScrollableView() {
        if (scrollCheck == null) {
            return null;
        }
        return scrollCheck.getScrollableView();
    }

    private static boolean isAdapterViewAtTop(AdapterView adapterView) {
        if (adapterView != null) {
            int firstVisiblePosition = adapterView.getFirstVisiblePosition();
            View firstView = adapterView.getChildAt(0);
            // An empty list (no child at index 0) counts as at top. Otherwise position 0 must be
            // first and its top edge at exactly 0, so position 0 with top -12 gives false.
            return (firstView == null) || (firstVisiblePosition == 0 && firstView.getTop() == 0);
        }
        return false;
    }


    private static boolean isRecyclerViewAtTop(RecyclerView rv) {
        //第一个item是否可见
        if (rv != null) {
            RecyclerView.LayoutManager layoutManager = rv.getLayoutManager();
            // Only LinearLayoutManager and its subclasses are checked; any other layout manager,
            // or none, gives false.
            if (layoutManager instanceof LinearLayoutManager) {
                int firstVisibleItemPos = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
                View firstView = rv.getChildAt(0);
                // Three cases count as at top: no child, first position 0 with a decorated top >=
                // 0, or NO_POSITION when nothing is visible. Using the decorated top means a top
                // item decoration does not mask the top state.
                return (firstView == null) || (firstVisibleItemPos == 0 && layoutManager.getDecoratedTop(firstView) >= 0) || firstVisibleItemPos == RecyclerView.NO_POSITION;
            }
        }
        return false;
    }


    private static boolean isScrollViewAtTop(ScrollView scrollView) {
        if (scrollView == null) return false;
        // getScrollY() <= 0 also counts negative scroll offsets as at top.
        return scrollView.getScrollY() <= 0;
    }


    private static boolean isWebViewAtTop(WebView webView) {
        if (webView == null) return false;
        return webView.getScrollY() <= 0;
    }


    public boolean isScrolledToTop() {
        View scrollableView = currentScrollableView();
        // A missing view is reported as at top; ScrollableHelper throws in this case instead.
        if (scrollableView == null) return true;
        if (scrollableView instanceof AdapterView) {
            return isAdapterViewAtTop((AdapterView) scrollableView);
        } else if (scrollableView instanceof ScrollView) {
            return isScrollViewAtTop((ScrollView) scrollableView);
        } else if (scrollableView instanceof RecyclerView) {
            return isRecyclerViewAtTop((RecyclerView) scrollableView);
        } else if (scrollableView instanceof WebView) {
            return isWebViewAtTop((WebView) scrollableView);
        }
        // Any view type other than the four checked above throws.
        throw new IllegalStateException("scrollableView must be a instance of AdapterView|ScrollView|RecyclerView");
    }


    /**
     * Set the container which wraps {@link ScrollView} or {@link RecyclerView}.
     * <p>
     * 设置当前的ScrollableView的容器view
     *
     * @param scrollCheck ScrollableContainer
     */
    public void setScrollCheck(ScrollableViewProvider scrollCheck) {
        this.scrollCheck = scrollCheck;
    }

    /**
     * 当前ScrollableView进行惯性滑动
     */
    @SuppressLint("NewApi")
    public void flingScrollableView(int vY, int fD, int duration) {
        View currentScrollableView = currentScrollableView();
        if (currentScrollableView instanceof AbsListView) {
            AbsListView absListView = (AbsListView) currentScrollableView;
            // AbsListView.fling exists from API 21. Older versions instead scroll fD pixels over
            // duration, and the version guard is why NewApi is suppressed.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                absListView.fling(vY); //走惯性滑动
            } else {
                absListView.smoothScrollBy(fD, duration); //针对sdk小于21时的ListView及子类
            }
        } else if (currentScrollableView instanceof ScrollView) {
            ScrollView scrollView = (ScrollView) currentScrollableView;
            scrollView.fling(vY);
        } else if (currentScrollableView instanceof RecyclerView) {
            RecyclerView recyclerView = (RecyclerView) currentScrollableView;
            // Horizontal velocity is 0, so only vertical motion is flung.
            recyclerView.fling(0, vY);
        } else if (currentScrollableView instanceof WebView) {
            WebView webView = (WebView) currentScrollableView;
            webView.flingScroll(0, vY);
        }
    }

    /**
     * 通过{@link ScrollableHelperCompat#setScrollCheck(ScrollableViewProvider)}设置的容器
     */
    public interface ScrollableViewProvider {
        /**
         * 获取被嵌套的可以上下滑动的容器
         *
         * @return View view
         */
        View getScrollableView();
    }

}
