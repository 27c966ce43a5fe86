/*
 * Callback contract in which every method is a default no-op, so an implementer overrides only the
 * events it handles. Event data travels as string-keyed maps, lists of such maps, or plain ints,
 * booleans and strings. With no abstract method the interface is not functional, so it cannot be
 * written as a lambda; implementations must be classes or anonymous classes.
 */
package app.video.provider;

import androidx.annotation.Nullable;

import java.util.List;
import java.util.Map;

public interface VideoCardListener {
    /**
     * The default bodies hold no state, so calling these hooks in any order, or repeatedly, has no
     * effect unless they are overridden.
     */
    default void onStart() {}
    default void onLoad(Map<String,Object>  map) {}
    default void onRefresh() {}
    default void onCreate(Map<String,Object>  map) {}
    default void onUpdate(Map<String,Object>  map) {}
    default void onDelete(Map<String,Object>  map) {}
    default void onSave(Map<String,Object>  map) {}
    default void onSubmit(Map<String,Object>  map) {}
    default void onCancel(Map<String,Object>  map) {}
    /**
     * onPage takes only a page number. The map-taking hooks receive whatever map the caller
     * builds, because no keys are defined here.
     */
    default void onPage(int page) {}
    default void onItem(int positon,Map<String,Object> map) {}
    default void onDetail(Map<String,Object>  map) {}

    default void onToggle(boolean isPlay, Map<String,Object> map) {}
    /**
     * onVisible is overloaded: a boolean argument selects this version and a map selects the one
     * further down. A null argument can only match the map version.
     */
    default void onVisible(boolean isPlay) {}
    default void onList(List<Map<String,Object>> listMap) {}
    default void onEmpty(@Nullable Map<String,Object>  map) {}
    /**
     * There are two onError overloads: a call with a single map argument lands here, and a call
     * with a code, a message and a map lands on the three-argument form.
     */
    default void onError(Map<String,Object>  map) {}
    default void onResult(int code,String msg, @Nullable Map<String,Object>  map) {}
    default void onFinish(Map<String,Object>  map) {}
    default void onRetry(Map<String,Object> map) {}
    default void onChecked(boolean isPlay,Map<String,Object> map) {}

    // The callbacks the screens' listeners take; each one is optional.
    default void onListLoaded(List<Map<String, Object>> list) {}
    default void onItemClick(Map<String, Object> data) {}
    default void onItemShow(Map<String, Object> data) {}
    default void onLike(Map<String, Object> data) {}
    default void onCollect(Map<String, Object> data) {}
    default void onShare(Map<String, Object> data) {}
    default void onPlay(Map<String, Object> data) {}
    default void onDataReceived(Map<String, Object> data) {}
    default void onError(int errorCode, String errorMsg, @Nullable Map<String, Object> data) {}
    default void onFollow(boolean isSelect, Map<String, Object> data) {}
    default void onLoadingChanged(boolean pullToRefresh) {}
    default void onItemChanged(int index, Map<String, Object> data) {}
    default void onPageChanged(int index) {}
    default void onPageStart() {}
    default void onComment(Map<String, Object> data) {}
    default void onPause(Map<String, Object> data) {}
    default void onResume(Map<String, Object> data) {}
    default void onSelected(boolean isVisible, Map<String, Object> data) {}
    default void onDownload(Map<String, Object> data) {}
    default void onCreated() {}
    default void onAttached(Map<String, Object> dataContext) {}
    default void onReady() {}
    default void onVisible(Map<String, Object> dataContext) {}
    default void onEvent(Map<String, Object> dataContext) {}
    default void onInfoChanged(Map<String, Object> dataContext) {}
    default void onProgress(Map<String, Object> dataContext) {}
    default void onPlayed(Map<String, Object> dataContext) {}
    default void onPaused(Map<String, Object> dataContext) {}
    /**
     * onStateChanged and onTypeChanged pass bare ints whose meanings are not defined in this
     * interface.
     */
    default void onStateChanged(int state) {}
    default void onTypeChanged(int type, Map<String, Object> dataContext) {}
    default void onCompleted(Map<String, Object> dataContext) {}
    default void onFullScreenChanged(boolean isFullScreen, Map<String, Object> dataContext) {}
    default void onVisibilityChanged(boolean isVisibility) {}
    default void onLoadFailed(int state, String msg, @Nullable Map<String, Object> dataContext) {}
    default void onRefreshed(Map<String, Object> dataContext) {}
    default void onCommit(Map<String, Object> dataContext) {}
    default void onClick(Map<String, Object> dataContext) {}
    default void onSwitch(boolean prev, Map<String, Object> dataContext) {}
    default void onRefreshFinish() {}
    default void onVideoPlay(Map<String, Object> map) {}
    default void onClose() {}
    default void onVideoPause(Map<String, Object> map) {}
    default void onVideoContinue(Map<String, Object> map) {}
    default void onVideoCompletion(Map<String, Object> map) {}
    default void onVideoOver(Map<String, Object> map) {}
    default void onClickAvatar(Map<String, Object> map) {}
    default void onClickAuthorName(Map<String, Object> map) {}
    /**
     * onPageChanged, onPageChange and onPageSelected are separate methods, so overriding one does
     * not catch calls made to another.
     */
    default void onPageChange(int i) {}
    default void onPageSelected(int i, Map<String, Object> map) {}
    default void onClickComment(Map<String, Object> map) {}
    default void onClickLike(boolean b, Map<String, Object> map) {}
    default void onReportResult(boolean b) {}
    /**
     * onRequestSuccess delivers a list of maps, while onRequestFail carries an int, a string and
     * an optional map.
     */
    default void onRequestSuccess(List<Map<String, Object>> list) {}
    default void onRequestStart(@Nullable Map<String, Object> map) {}
    default void onClickShare(Map<String, Object> map) {}
    default void onRequestFail(int i, String s, @Nullable Map<String, Object> map) {}
    default void onReportFinish(boolean b, Map<String, Object> map) {}
}
