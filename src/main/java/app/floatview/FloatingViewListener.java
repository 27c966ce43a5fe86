package app.floatview;

import com.belrivel.forum.wedgit.floatview.FloatingMagnetView;

/**
 * Callbacks for when the floating view enters or leaves its container.
 */
public interface FloatingViewListener {
    /**
     * FloatingMagnetView被添加到容器中时调用
     *
     * @param magnetView 悬浮窗本身
     */
    void onViewAttached(FloatingMagnetView magnetView);

    /**
     * 当FloatingMagnetView从容器中移除时调用
     *
     * @param magnetView 悬浮窗本身
     */
    void onViewDetached(FloatingMagnetView magnetView);
}
