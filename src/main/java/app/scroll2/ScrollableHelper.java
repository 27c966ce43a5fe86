/*
 * Reports whether the scrollable view from a container is at its top, and flings that view
 * vertically. Unlike ScrollableHelperCompat, a container must be set first, and isScrolledToTop
 * throws when there is none. Its RecyclerView check uses the raw child top, not the decorated top.
 * The SDK level is read once, when the instance is created, and fling uses that stored value.
 */
package app.scroll2;

import android.annotation.SuppressLint;
import android.os.Build;
import android.view.View;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ScrollView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Objects;

public class ScrollableHelper {
    /**
     * Null until setCurrentScrollableContainer is called.
     */
    private ScrollableContainer container;
    /**
     * Captured at construction, so each instance keeps one SDK value for all its fling calls.
     */
    private int sdkInt = Build.VERSION.SDK_INT;

    private View currentScrollableView() {
        if (container == null) {
            return null;
        }
        return container.getScrollableView();
    }

    private boolean isAdapterViewAtTop(AdapterView adapterView) {
        if (adapterView != null) {
            int firstVisiblePosition = adapterView.getFirstVisiblePosition();
            View firstView = adapterView.getChildAt(0);
            // No first child counts as at top. Otherwise position 0 must be first with a top edge
            // of exactly 0.
            return (firstView == null) || (firstVisiblePosition == 0 && firstView.getTop() == 0);
        }
        return false;
    }


    private boolean isRecyclerViewAtTop(RecyclerView rv) {
        //第一个item是否可见
        if (rv != null) {
            RecyclerView.LayoutManager layoutManager = rv.getLayoutManager();
            if (layoutManager instanceof LinearLayoutManager) {
                int firstVisibleItemPos = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
                View firstView = rv.getChildAt(0);
                // This uses the child's own getTop() == 0. A top decoration of 8px leaves the
                // first child at top 8 and gives false. NO_POSITION is not treated as at top here,
                // and layout managers that are not linear give false.
                return (firstView == null) || (firstVisibleItemPos == 0 && firstView.getTop() == 0);
            }
        }
        return false;
    }


    private boolean isScrollViewAtTop(ScrollView scrollView) {
        if (scrollView == null) return false;
        // Scroll offsets of 0 or below count as at top.
        return scrollView.getScrollY() <= 0;
    }


    private boolean isWebViewAtTop(WebView webView) {
        if (webView == null) return false;

        return webView.getScrollY() <= 0;
    }

    public boolean isScrolledToTop() {
        View scrollableView = currentScrollableView();
        // Throws NullPointerException with this message when no container is set or the container
        // returns null.
        Objects.requireNonNull(scrollableView, "You should call ScrollableHelper.setCurrentScrollableContainer() to set ScrollableContainer.");
        if (scrollableView instanceof AdapterView) {
            return isAdapterViewAtTop((AdapterView) scrollableView);
        } else if (scrollableView instanceof ScrollView) {
            return isScrollViewAtTop((ScrollView) scrollableView);
        } else if (scrollableView instanceof RecyclerView) {
            return isRecyclerViewAtTop((RecyclerView) scrollableView);
        } else if (scrollableView instanceof WebView) {
            return isWebViewAtTop((WebView) scrollableView);
        }
        // Types other than the four checked above throw.
        throw new IllegalStateException("scrollableView must be a instance of AdapterView|ScrollView|RecyclerView");
    }


    /**
     * Set the container which wraps {@link ScrollView} or {@link RecyclerView}.
     * <p>
     * 设置当前的ScrollableView的容器view
     *
     * @param container ScrollableContainer
     */
    public void setCurrentScrollableContainer(ScrollableContainer container) {
        this.container = container;
    }

    /**
     * 当前ScrollableView进行惯性滑动
     */
    @SuppressLint("NewApi")
    public void flingScrollableView(int vY, int fD, int duration) {
        View currentScrollableView = currentScrollableView();
        if (currentScrollableView instanceof AbsListView) {
            AbsListView absListView = (AbsListView) currentScrollableView;
            // Compares against the cached sdkInt, not a fresh SDK read.
            if (sdkInt >= Build.VERSION_CODES.LOLLIPOP) {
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
     * 通过{@link ScrollableHelper#setCurrentScrollableContainer(ScrollableContainer)}设置的容器
     */
    public interface ScrollableContainer {
        /**
         * 获取被嵌套的可以上下滑动的容器
         *
         * @return View view
         */
        View getScrollableView();
    }

}
