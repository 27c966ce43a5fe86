/*
 * Wraps one Aliyun player in a FrameLayout. player() makes the player lazily on first use, and a
 * SurfaceView or TextureView added by setSurfaceType hands it a drawing surface through the
 * surface callbacks. The setters, play controls and listener setters all pass straight through to
 * the player. The usual order is to pick a surface type (or let prepare pick a SurfaceView), set
 * the source and listeners, then prepare and start. After release, the next call makes a fresh
 * player that has none of the earlier listeners, source or settings.
 */
package com.qianfanyun.base.wedgit.playvideo;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.aliyun.player.AliPlayer;
import com.aliyun.player.AliPlayerFactory;
import com.aliyun.player.IPlayer;
import com.aliyun.player.source.UrlSource;

/**
 * A video view over the Aliyun player: it makes the player, gives it a SurfaceView or a
 * TextureView to draw on, and passes the play controls and listeners through to it. The player
 * is made by init or by the first call that needs it.
 */
public class AliyunRenderView extends FrameLayout {

    public enum SurfaceType {
        SURFACE_VIEW, TEXTURE_VIEW
    }

    /**
     * Null until first use and again after release. Every pass-through goes via player(), so it is
     * never null there.
     */
    private AliPlayer player;
    private View renderView;

    public AliyunRenderView(Context context) {
        super(context);
    }

    public AliyunRenderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void init(Context context) {
        if (player == null) {
            // The player gets the application context, not this view's context.
            player = AliPlayerFactory.createAliPlayer(context.getApplicationContext());
        }
    }

    private AliPlayer player() {
        // Creates the player if needed, so callers never have to call init first.
        init(getContext());
        return player;
    }

    /**
     * Puts a fresh surface of this type in the view and points the player at it.
     */
    public void setSurfaceType(SurfaceType type) {
        // Only one render surface is kept: the old one is taken out before the new one is added.
        if (renderView != null) {
            removeView(renderView);
        }
        if (type == SurfaceType.TEXTURE_VIEW) {
            TextureView textureView = new TextureView(getContext());
            textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
                @Override
                public void onSurfaceTextureAvailable(@NonNull SurfaceTexture surface, int width, int height) {
                    // Once the texture exists, the player draws into a Surface wrapped round it.
                    // player() here can also create the player if none was made yet.
                    player().setSurface(new Surface(surface));
                }

                @Override
                public void onSurfaceTextureSizeChanged(@NonNull SurfaceTexture surface, int width, int height) {
                    player().surfaceChanged();
                }

                @Override
                public boolean onSurfaceTextureDestroyed(@NonNull SurfaceTexture surface) {
                    // Uses the field, not player(), so a texture that goes away after release does
                    // not create a new player.
                    if (player != null) {
                        player.setSurface(null);
                    }
                    // Returning true lets the TextureView release the SurfaceTexture itself.
                    return true;
                }

                @Override
                public void onSurfaceTextureUpdated(@NonNull SurfaceTexture surface) {
                }
            });
            renderView = textureView;
        } else {
            SurfaceView surfaceView = new SurfaceView(getContext());
            surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
                @Override
                public void surfaceCreated(@NonNull SurfaceHolder holder) {
                    // A SurfaceView hands the player its holder rather than a Surface.
                    player().setDisplay(holder);
                }

                @Override
                public void surfaceChanged(@NonNull SurfaceHolder holder, int format, int width, int height) {
                    player().surfaceChanged();
                }

                @Override
                public void surfaceDestroyed(@NonNull SurfaceHolder holder) {
                    if (player != null) {
                        player.setDisplay(null);
                    }
                }
            });
            renderView = surfaceView;
        }
        // Index 0 places the surface beneath any other children of the frame.
        addView(renderView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setDataSource(UrlSource source) {
        player().setDataSource(source);
    }

    public void setScaleModel(IPlayer.ScaleMode scaleMode) {
        player().setScaleMode(scaleMode);
    }

    public void setLoop(boolean loop) {
        player().setLoop(loop);
    }

    public void setAutoPlay(boolean autoPlay) {
        player().setAutoPlay(autoPlay);
    }

    public void setMute(boolean mute) {
        player().setMute(mute);
    }

    public void prepare() {
        if (renderView == null) {
            // Without a chosen surface the player has nowhere to draw, so a SurfaceView is added
            // by default.
            setSurfaceType(SurfaceType.SURFACE_VIEW);
        }
        player().prepare();
    }

    public void start() {
        player().start();
    }

    public void pause() {
        player().pause();
    }

    public void stop() {
        player().stop();
    }

    public void reset() {
        player().reset();
    }

    public void seekTo(long position) {
        // Seeks accurately unless a mode is given.
        seekTo(position, IPlayer.SeekMode.Accurate);
    }

    public void seekTo(long position, IPlayer.SeekMode mode) {
        player().seekTo(position, mode);
    }

    public long getDuration() {
        return player().getDuration();
    }

    /**
     * Frees the player; a later call makes a new one.
     */
    public void release() {
        if (player != null) {
            player.release();
            // Cleared so the next call through player() builds a new player. Listeners, source and
            // settings given to the old player are not carried over.
            player = null;
        }
    }

    public void setOnPreparedListener(IPlayer.OnPreparedListener listener) {
        player().setOnPreparedListener(listener);
    }

    public void setOnRenderingStartListener(IPlayer.OnRenderingStartListener listener) {
        player().setOnRenderingStartListener(listener);
    }

    public void setOnCompletionListener(IPlayer.OnCompletionListener listener) {
        player().setOnCompletionListener(listener);
    }

    public void setOnErrorListener(IPlayer.OnErrorListener listener) {
        player().setOnErrorListener(listener);
    }

    public void setOnInfoListener(IPlayer.OnInfoListener listener) {
        player().setOnInfoListener(listener);
    }

    public void setOnStateChangedListener(IPlayer.OnStateChangedListener listener) {
        player().setOnStateChangedListener(listener);
    }

    public void setOnVideoSizeChangedListener(IPlayer.OnVideoSizeChangedListener listener) {
        player().setOnVideoSizeChangedListener(listener);
    }
}
