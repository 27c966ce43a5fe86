/*
 * A bottom sheet whose only content is a padded SeekBar counted in milliseconds of video. setData
 * sets the bar's range and start position. While the user drags, each change the user makes goes
 * to onCoverSeek. The position when the finger lifts goes to onCoverTimeChanged. A listener can
 * therefore preview frames during the drag and commit one at the end.
 */
package com.belrivel.forum.wedgit.camera.cover;

import android.content.Context;
import android.widget.SeekBar;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * Bottom sheet for picking a video's cover frame: a slider over the video's length. Dragging seeks
 * the preview to the frame under the slider; letting go keeps that time as the cover.
 */
public class SelectCoverBottomSheetDialog extends BottomSheetDialog {

    public interface CoverSelectListener {
        void onCoverSeek(int position);

        void onCoverTimeChanged(int time);
    }

    private final SeekBar seekBar;
    private CoverSelectListener coverListener;

    public SelectCoverBottomSheetDialog(@NonNull Context context) {
        super(context);
        seekBar = new SeekBar(context);
        // Converts 24dp to pixels; on a screen with density 2 this is 48px on every side.
        int padding = (int) (24 * context.getResources().getDisplayMetrics().density);
        seekBar.setPadding(padding, padding, padding, padding);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                // The fromUser check skips changes made by setData's setProgress, so filling in
                // the bar never fires a seek.
                if (fromUser && coverListener != null) {
                    coverListener.onCoverSeek(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
                if (coverListener != null) {
                    coverListener.onCoverTimeChanged(bar.getProgress());
                }
            }
        });
        setContentView(seekBar);
    }

    public void setCoverListener(CoverSelectListener coverListener) {
        this.coverListener = coverListener;
    }

    /** The video's length and the current cover time, both in milliseconds. */
    public void setData(String videoPath, long durationMs, long coverTimeMs) {
        // SeekBar holds ints, so the millisecond values are cast. Only durations up to
        // Integer.MAX_VALUE, about 24.8 days, keep their value.
        seekBar.setMax((int) durationMs);
        // Clamped to the duration, so a cover time past the end shows as the end; for example,
        // duration 8000 and cover 9500 give 8000.
        seekBar.setProgress((int) Math.min(coverTimeMs, durationMs));
    }
}
