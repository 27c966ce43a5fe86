// Stand-in for the Aliyun Player SDK (com.aliyun.sdk.android:AliyunPlayer, not served; a media decoder is not rebuilt):
// the player, for the app's players to build on (a live-shift player, a render view). It decodes
// and fetches nothing: it walks the player's states and tells its listeners, on the main thread,
// in the order a real playback would:
//   setDataSource: initalized.  prepare: loading begin/end, prepared, onPrepared, and with auto play
//   start (AutoPlayStart).  start: started, rendering start (once per source), position 0.
//   A file source has no frames to play, so it ends at once: completion and onCompletion, or with
//   loop on, LoopingStart once and it stays started. A live source stays started until stopped.
//   pause: paused.  stop: stopped.  A source without an address: error 7 and onError.
package com.aliyun.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.bean.InfoCode;
import com.aliyun.player.source.LiveShift;
import com.aliyun.player.source.UrlSource;

public class StandInPlayer implements AliLiveShiftPlayer, AliPlayer {

    /** The error code when a source has no address. */
    public static final int ERROR_NO_SOURCE = 1;

    private final Handler main = new Handler(Looper.getMainLooper());
    private String address;
    private boolean live;
    private int state = idle;
    private boolean autoPlay;
    private boolean loop;
    private boolean mute;
    private boolean renderingStarted;
    private ScaleMode scaleMode = ScaleMode.SCALE_ASPECT_FIT;
    private OnPreparedListener onPrepared;
    private OnRenderingStartListener onRenderingStart;
    private OnStateChangedListener onStateChanged;
    private OnLoadingStatusListener onLoadingStatus;
    private OnVideoSizeChangedListener onVideoSizeChanged;
    private OnCompletionListener onCompletion;
    private OnErrorListener onError;
    private OnInfoListener onInfo;

    public StandInPlayer(Context context) {
    }

    @Override
    public void setDataSource(UrlSource source) {
        setSource(source == null ? null : source.getUri(), false);
    }

    @Override
    public void setDataSource(LiveShift source) {
        setSource(source == null ? null : source.getUrl(), true);
    }

    private void setSource(String address, boolean live) {
        this.address = address;
        this.live = live;
        renderingStarted = false;
        main.post(() -> moveTo(initalized));
    }

    @Override
    public void prepare() {
        main.post(() -> {
            if (state != initalized && state != stopped) {
                return;
            }
            if (TextUtils.isEmpty(address)) {
                moveTo(error);
                if (onError != null) {
                    onError.onError(new ErrorInfo(ERROR_NO_SOURCE, "no media source"));
                }
                return;
            }
            if (onLoadingStatus != null) {
                onLoadingStatus.onLoadingBegin();
                onLoadingStatus.onLoadingEnd();
            }
            moveTo(prepared);
            if (onPrepared != null) {
                onPrepared.onPrepared();
            }
            if (autoPlay && state == prepared) {
                play(true);
            }
        });
    }

    @Override
    public void start() {
        main.post(() -> play(false));
    }

    private void play(boolean auto) {
        if (state != prepared && state != paused && state != completion) {
            return;
        }
        moveTo(started);
        if (auto) {
            info(InfoCode.AutoPlayStart, 0);
        }
        if (!renderingStarted) {
            renderingStarted = true;
            if (onRenderingStart != null) {
                onRenderingStart.onRenderingStart();
            }
        }
        info(InfoCode.CurrentPosition, 0);
        if (live) {
            return;
        }
        if (loop) {
            info(InfoCode.LoopingStart, 0);
            return;
        }
        moveTo(completion);
        if (onCompletion != null) {
            onCompletion.onCompletion();
        }
    }

    @Override
    public void pause() {
        main.post(() -> {
            if (state == started) {
                moveTo(paused);
            }
        });
    }

    @Override
    public void stop() {
        main.post(() -> {
            if (state != idle && state != stopped) {
                moveTo(stopped);
            }
        });
    }

    @Override
    public void release() {
        // Only stops and drops the listeners, on the main thread; the SDK's release also frees the
        // player's native resources.
        stop();
        main.post(() -> {
            onPrepared = null;
            onRenderingStart = null;
            onStateChanged = null;
            onLoadingStatus = null;
            onVideoSizeChanged = null;
            onCompletion = null;
            onError = null;
            onInfo = null;
        });
    }

    /** Nothing is decoded, so every position is the start. */
    @Override
    public void seekTo(long position, SeekMode mode) {
    }

    /**
     * Always 0, since no media is opened; the SDK's player gives the prepared media's length in
     * milliseconds.
     */
    @Override
    public long getDuration() {
        return 0;
    }

    private void moveTo(int newState) {
        state = newState;
        if (onStateChanged != null) {
            onStateChanged.onStateChanged(newState);
        }
    }

    private void info(InfoCode code, long value) {
        if (onInfo != null) {
            onInfo.onInfo(new InfoBean(code, value));
        }
    }

    @Override
    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    @Override
    public boolean isAutoPlay() {
        return autoPlay;
    }

    @Override
    public void setLoop(boolean loop) {
        this.loop = loop;
    }

    @Override
    public void setMute(boolean mute) {
        // Only stored: nothing is played, so there is no sound to silence, where the SDK's player
        // mutes its output.
        this.mute = mute;
    }

    @Override
    public void setScaleMode(ScaleMode mode) {
        // The mode is kept and read back but shapes no picture; the SDK's player fits or crops its
        // frames by it.
        scaleMode = mode;
    }

    @Override
    public ScaleMode getScaleMode() {
        return scaleMode;
    }

    /** No frames are drawn, on a holder or a surface. */
    @Override
    public void setDisplay(SurfaceHolder holder) {
    }

    @Override
    public void setSurface(Surface surface) {
    }

    @Override
    public void redraw() {
    }

    @Override
    public void setOnPreparedListener(OnPreparedListener listener) {
        onPrepared = listener;
    }

    @Override
    public void setOnRenderingStartListener(OnRenderingStartListener listener) {
        onRenderingStart = listener;
    }

    @Override
    public void setOnStateChangedListener(OnStateChangedListener listener) {
        onStateChanged = listener;
    }

    @Override
    public void setOnLoadingStatusListener(OnLoadingStatusListener listener) {
        onLoadingStatus = listener;
    }

    /** No frame is decoded, so the video size is never known and this listener is never told. */
    @Override
    public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener listener) {
        onVideoSizeChanged = listener;
    }

    @Override
    public void setOnCompletionListener(OnCompletionListener listener) {
        onCompletion = listener;
    }

    @Override
    public void setOnErrorListener(OnErrorListener listener) {
        onError = listener;
    }

    @Override
    public void setOnInfoListener(OnInfoListener listener) {
        onInfo = listener;
    }

    /** No frames are drawn, so a new surface size changes nothing. */
    @Override
    public void surfaceChanged() {
    }

    @Override
    public void reset() {
        main.post(() -> {
            address = null;
            renderingStarted = false;
            if (state != idle) {
                moveTo(idle);
            }
        });
    }
}
