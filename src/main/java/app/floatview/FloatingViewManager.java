/*
 * Keeps a single floating publish view and moves it between host containers, normally an
 * activity's content FrameLayout. The attach methods record the host weakly and move an existing
 * view into it; show creates the view on first use and adds it to the recorded host; the detach
 * methods remove it and forget the host; hide removes and drops the view on the main thread.
 * Attach and show may come in either order, because a view created before any host exists is added
 * by the next attach.
 */
package app.floatview;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;

import app.util2.AppContext;

import com.belrivel.forum.wedgit.floatview.FloatingMagnetView;

import java.lang.ref.WeakReference;

/**
 * 悬浮窗工具类
 */
public class FloatingViewManager {
    // 单例模式
    private static volatile FloatingViewManager instance;
    /**
     * Held weakly so the manager does not keep a destroyed activity's layout alive; it may wrap
     * null after attaching a null layout.
     */
    private WeakReference<FrameLayout> hostLayout;
    /**
     * Null until show creates it and again after the task posted by hide runs.
     */
    private FloatingMagnetView floatingView;
    /**
     * 默认的布局参数
     */
    private ViewGroup.LayoutParams layoutParams = createDefaultLayoutParams();

    private FloatingViewManager() {
    }

    /**
     * Double-checked creation; the volatile field makes the finished instance visible to other
     * threads.
     */
    public static FloatingViewManager getInstance() {
        if (instance == null) {
            synchronized (FloatingViewManager.class) {
                if (instance == null) {
                    instance = new FloatingViewManager();
                }
            }
        }
        return instance;
    }

    /**
     * 从Activity中寻找合适的根容器
     *
     * @param activity 目标Activity
     * @return 用于添加悬浮窗的容器
     */
    private FrameLayout findContentLayout(Activity activity) {
        if (activity == null) {
            return null;
        }
        try {
            // Returns the standard content container from the decor view; any exception during the
            // lookup is printed and yields null.
            return activity.getWindow().getDecorView().findViewById(android.R.id.content);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private FrameLayout getHostLayout() {
        if (hostLayout == null) {
            return null;
        }
        return hostLayout.get();
    }

    /**
     * Does nothing when no host is recorded or the weak reference has been cleared.
     */
    private void addToHost(View view) {
        if (getHostLayout() == null) {
            return;
        }
        getHostLayout().addView(view);
    }

    /**
     * 创建悬浮窗默认的布局参数
     *
     * @return 默认的布局参数
     */
    private FrameLayout.LayoutParams createDefaultLayoutParams() {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.START | Gravity.BOTTOM;
        // Left margin 13 and bottom margin 500 are raw pixel values placing the view near the
        // bottom-left corner; top and right keep their defaults.
        params.setMargins(13, params.topMargin, params.rightMargin, 500);
        return params;
    }

    /**
     * 如果悬浮窗没有添加，就进行添加
     */
    private void ensureAttached() {
        // Locks on the manager so concurrent calls create at most one view.
        synchronized (this) {
            if (floatingView != null) {
                return;
            }

            // Uses the current activity as context, which may differ from the activity owning the
            // recorded host.
            floatingView = new FloatingPublishView(AppContext.getCurrentActivity());
            // 设置布局参数
            floatingView.setLayoutParams(layoutParams);
            addToHost(floatingView);
        }
    }

    /**
     * 把悬浮窗添加的指定的view中，注意这个view最好是一个FrameLayout,参考createDefaultLayoutParams里使用到的布局参数
     *
     * @param activity 要附加到的activity
     * @see #createDefaultLayoutParams()
     */
    public FloatingViewManager attachToActivity(Activity activity) {
        attachToLayout(findContentLayout(activity));
        return this;
    }

    /**
     * 如果悬浮窗未add,则直接显示, 可check view是否已经addView
     */
    public FloatingViewManager show() {
        ensureAttached();
        return this;
    }

    /**
     * 把悬浮窗添加的指定的view中，注意这个view最好是一个FrameLayout,参考createDefaultLayoutParams里使用到的布局参数
     *
     * @param layout 布局容器
     * @see #createDefaultLayoutParams()
     */
    public FloatingViewManager attachToLayout(FrameLayout layout) {
        // Without a view yet, or with a null layout, only the host is recorded, so a later show
        // adds the view there.
        if (layout == null || floatingView == null) {
            hostLayout = new WeakReference<>(layout);
            return this;
        }

        // Already a child of this layout, so nothing is re-added.
        if (floatingView.getParent() == layout) {
            return this;
        }

        // A view can have only one parent, so it is removed from its old host before being added
        // here.
        if (floatingView.getParent() != null) {
            ((ViewGroup) floatingView.getParent()).removeView(floatingView);
        }
        hostLayout = new WeakReference<>(layout);
        layout.addView(floatingView);
        return this;
    }

    public FloatingViewManager detachFromActivity(Activity activity) {
        detachFromLayout(findContentLayout(activity));
        return this;
    }

    public FloatingViewManager detachFromLayout(FrameLayout layout) {
        // The view is removed only while attached to a window; removing it from a layout it is not
        // in changes nothing.
        if (floatingView != null && layout != null) {
            if (ViewCompat.isAttachedToWindow(floatingView)) {
                layout.removeView(floatingView);
            }
        } else {
            // With no view or no layout, only a host reference matching the given layout is
            // forgotten.
            if (getHostLayout() == layout) {
                hostLayout = null;
            }
            return this;
        }
        //仅当 从当前层布局移除时，把布局引用清空
        if (getHostLayout() == layout) {
            hostLayout = null;
        }
        return this;
    }

    @Nullable
    public FloatingMagnetView getFloatingView() {
        return floatingView;
    }

    /**
     * 把view从容器中移除，如果容器设置为null，也能移除
     */
    public FloatingViewManager hide() {
        // Work is posted to the main looper, so removal and clearing happen later; a show called
        // before the task runs still sees the old view and returns without adding a new one.
        Handler mHandler = new Handler(Looper.getMainLooper());
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (floatingView == null) {
                    return;
                }
                // A view not attached to a window is just dropped without being removed from the
                // host.
                if (ViewCompat.isAttachedToWindow(floatingView)) {
                    if (getHostLayout() != null) {
                        getHostLayout().removeView(floatingView);
                    }
                }
                floatingView = null;
            }
        });
        return this;
    }

    public FloatingViewManager setLayoutParams(@NonNull ViewGroup.LayoutParams params) {
        return null;
    }
}
