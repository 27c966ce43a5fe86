/*
 * Three fields hold the shared state: mediaPlayer, surface and the pending flag playWhenReady.
 * startPlay only raises the flag and opens the video at once if a surface already exists;
 * otherwise onSurfaceTextureAvailable opens it. openVideo builds a fresh MediaPlayer, forwards
 * each of its events to the host callback and prepares it asynchronously, and the prepared
 * listener starts playback and fires the start callback. Completion, player errors, a failing
 * setDataSource and loss of the texture all end in stopPlay. stopPlay frees the player and fires
 * the stop callback.
 */
package com.belrivel.forum.wedgit.listVideo.widget;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;

/**
 * Plays one video file or URL on a texture (so it can sit in a list or a pager and be animated):
 * {@link #startPlay} prepares and starts it as soon as the texture is there, {@link #stopPlay}
 * stops it and frees the player. The host hears the player's events, and when playing starts and
 * when it stops (by a call or at the end of the video).
 */
public class TextureVideoView extends TextureView implements TextureView.SurfaceTextureListener {

    /**
     * Receives every player event forwarded by openVideo, with onPrepared arriving before playback
     * starts. The return value of onInfo is passed back to the player. The return value of onError
     * is not used, because the view always reports errors as handled.
     */
    public interface MediaPlayerCallback {
        void onPrepared(MediaPlayer mp);

        void onCompletion(MediaPlayer mp);

        void onBufferingUpdate(MediaPlayer mp, int percent);

        void onVideoSizeChanged(MediaPlayer mp, int width, int height);

        boolean onInfo(MediaPlayer mp, int what, int extra);

        boolean onError(MediaPlayer mp, int what, int extra);
    }

    public interface VideoPlayStartCallback {
        void onStartCallback();
    }

    public interface VideoPlayStopCallback {
        void onStopCallback();
    }

    private String videoPath;
    private MediaPlayer mediaPlayer;
    private Surface surface;
    /**
     * Set by startPlay and cleared when openVideo runs or stopPlay is called. A surface that
     * appears later therefore opens the video only while a start is still pending.
     */
    private boolean playWhenReady;
    private MediaPlayerCallback mediaPlayerCallback;
    private VideoPlayStartCallback videoPlayStartCallback;
    private VideoPlayStopCallback videoPlayStopCallback;

    public TextureVideoView(Context context) {
        this(context, null);
    }

    public TextureVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSurfaceTextureListener(this);
    }

    public void setVideoPath(String path) {
        videoPath = path;
    }

    public void setMediaPlayerCallback(MediaPlayerCallback callback) {
        mediaPlayerCallback = callback;
    }

    public void setVideoPlayStartCallback(VideoPlayStartCallback callback) {
        videoPlayStartCallback = callback;
    }

    public void setVideoPlayStopCallback(VideoPlayStopCallback callback) {
        videoPlayStopCallback = callback;
    }

    /** Plays the video set by {@link #setVideoPath}, from its start. */
    public void startPlay() {
        // A null or empty path is ignored and leaves any running player untouched.
        if (TextUtils.isEmpty(videoPath)) {
            return;
        }
        // Freeing the current player first makes a second call restart from the beginning. This
        // release does not fire the stop callback.
        release();
        playWhenReady = true;
        // With no surface yet, the raised flag waits for onSurfaceTextureAvailable to open the
        // video.
        if (surface != null) {
            openVideo();
        }
    }

    public void play() {
        startPlay();
    }

    /** Stops the video and frees the player. */
    public void stopPlay() {
        playWhenReady = false;
        // The stop callback fires only when a player existed. Calling this twice, or before any
        // start, notifies the host at most once.
        if (mediaPlayer != null) {
            release();
            if (videoPlayStopCallback != null) {
                videoPlayStopCallback.onStopCallback();
            }
        }
    }

    public void stopPlayback() {
        stopPlay();
    }

    private void openVideo() {
        // Clearing the flag here keeps a later surface creation from opening a second player for
        // the same start.
        playWhenReady = false;
        final MediaPlayer player = new MediaPlayer();
        mediaPlayer = player;
        player.setSurface(surface);
        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                if (mediaPlayerCallback != null) {
                    mediaPlayerCallback.onPrepared(mp);
                }
                // The host's onPrepared runs before start, so the host sees the prepared player
                // before playback begins.
                mp.start();
                if (videoPlayStartCallback != null) {
                    videoPlayStartCallback.onStartCallback();
                }
            }
        });
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                if (mediaPlayerCallback != null) {
                    mediaPlayerCallback.onCompletion(mp);
                }
                // Completion frees the player and fires the stop callback. Replaying needs another
                // startPlay.
                stopPlay();
            }
        });
        player.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {
            @Override
            public void onBufferingUpdate(MediaPlayer mp, int percent) {
                if (mediaPlayerCallback != null) {
                    mediaPlayerCallback.onBufferingUpdate(mp, percent);
                }
            }
        });
        player.setOnVideoSizeChangedListener(new MediaPlayer.OnVideoSizeChangedListener() {
            @Override
            public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
                if (mediaPlayerCallback != null) {
                    mediaPlayerCallback.onVideoSizeChanged(mp, width, height);
                }
            }
        });
        player.setOnInfoListener(new MediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(MediaPlayer mp, int what, int extra) {
                // With no host callback, info is reported to the player as not handled.
                return mediaPlayerCallback != null && mediaPlayerCallback.onInfo(mp, what, extra);
            }
        });
        player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                if (mediaPlayerCallback != null) {
                    mediaPlayerCallback.onError(mp, what, extra);
                }
                stopPlay();
                // Returning true tells MediaPlayer the error is handled, so the completion
                // listener is not also called for it.
                return true;
            }
        });
        // A bad path or a state error here is reported to the host as MEDIA_ERROR_UNKNOWN with
        // extra 0, then handled like a player error.
        try {
            player.setDataSource(videoPath);
            player.prepareAsync();
        } catch (Exception e) {
            if (mediaPlayerCallback != null) {
                mediaPlayerCallback.onError(player, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
            }
            stopPlay();
        }
    }

    private void release() {
        if (mediaPlayer != null) {
            // The player is reset before it is released. The field is then cleared so that
            // startPlay and stopPlay see no player.
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        // Each texture the system hands over gets its own Surface wrapper, which every later
        // openVideo uses.
        surface = new Surface(surfaceTexture);
        if (playWhenReady) {
            openVideo();
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        // The player is stopped before the Surface it draws on is released. Returning true lets
        // the view free the SurfaceTexture itself.
        stopPlay();
        surface.release();
        surface = null;
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
    }
}
