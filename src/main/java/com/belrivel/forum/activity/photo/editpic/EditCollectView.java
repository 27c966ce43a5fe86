/*
 * Wraps an IMGView canvas in a frame and ties it to one FileEntity. bindData loads the file's
 * picture within 1024 by 1024. The canvas's undo listener flags the file as edited. commitEdit
 * closes the current mode and tells the host, and saveEdit writes the canvas result and repoints
 * the file. bindData must come before saveEdit, which writes the new path into the bound file.
 */
package com.belrivel.forum.activity.photo.editpic;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.belrivel.forum.activity.photo.editpic.core.IMGMode;
import com.belrivel.forum.activity.photo.editpic.wedgit.IMGView;
import com.qianfanyun.base.entity.photo.FileEntity;

import java.io.File;

import app.common.DataCallback;
import app.lib.core.util.bitmap.BitmapHelper;
import app.main.core.activity.photo.editpic.widget.listener.DoodleMaskListener;
import app.net.url.media.BitmapSaver;
import app.runtime.AppConfig;

/**
 * One page of the multi-picture editor: the picture of one file on an editing canvas. A stroke,
 * mosaic or clip marks the file edited; saving writes the edited picture to a new file, which
 * becomes the file's path.
 */
public class EditCollectView extends FrameLayout {
    /**
     * Passed with MAX_HEIGHT to BitmapHelper as the bound for loading the picture; the saved
     * result has the loaded bitmap's size, after any clip or rotate.
     */
    private static final int MAX_WIDTH = 1024;
    private static final int MAX_HEIGHT = 1024;

    private final IMGView imageCanvas;
    private FileEntity file;
    private DataCallback<IMGMode> modeCallback;

    public EditCollectView(Context context) {
        this(context, null);
    }

    public EditCollectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        imageCanvas = new IMGView(context);
        addView(imageCanvas, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        imageCanvas.setPenColor(Color.WHITE);
        // Both callbacks report whether an undo stack is non-empty. markEdited only ever sets the
        // flag, so undoing every stroke still leaves the file marked edited.
        imageCanvas.setDoodleMaskListener(new DoodleMaskListener() {
            @Override
            public void onMskBackChanged(boolean canGoBack) {
                markEdited(canGoBack);
            }

            @Override
            public void onUndoChanged(boolean canGoBack) {
                markEdited(canGoBack);
            }
        });
    }

    /** Shows the file's picture; modeCallback hears the canvas's mode after each commit. */
    public void bindData(Context context, FileEntity file, DataCallback<IMGMode> modeCallback) {
        this.file = file;
        this.modeCallback = modeCallback;
        // The file and callback are stored before loading, since loading resets the canvas and
        // fires the listener (with false, which markEdited ignores).
        imageCanvas.setImageBitmap(BitmapHelper.createBitmap(file.getPath(), MAX_WIDTH, MAX_HEIGHT));
    }

    private void markEdited(boolean edited) {
        if (edited && file != null) {
            file.setHasEdited(true);
        }
    }

    /** Ends the mode in progress: a clip being made is applied. */
    public void commitEdit() {
        if (imageCanvas.getMode() == IMGMode.CLIP) {
            imageCanvas.finishClip();
            // finishClip bakes the strokes into the cropped picture and empties both stacks, so
            // the listener then reports false; this explicit mark records the clip itself.
            markEdited(true);
        }
        // finishClip already leaves clipping; this also ends doodle or mosaic mode, and the
        // callback lets the host reset its tools to NONE.
        imageCanvas.setMode(IMGMode.NONE);
        if (modeCallback != null) {
            modeCallback.getData(IMGMode.NONE);
        }
    }

    /** Writes the edited picture and points the file at it; the callback hears whether it worked. */
    public void saveEdit(DataCallback<Boolean> callback) {
        Bitmap result = imageCanvas.getResultBitmap();
        // A name from the current time in milliseconds makes each save a new file under
        // AppConfig.imageDir. A null canvas result and a null return from BitmapSaver both count
        // as failure.
        String path = result == null ? null
                : BitmapSaver.saveBitmap(result, new File(AppConfig.imageDir + System.currentTimeMillis() + ".jpg"), 100, true);
        if (path == null) {
            callback.getData(false);
            return;
        }
        // The entity now points at the edited copy; the file it pointed at before is not touched
        // here.
        file.setPath(path);
        callback.getData(true);
    }
}
