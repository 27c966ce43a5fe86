/*
 * Binds the dialog_live_bottom_music layout to a LinearLayout root and two SeekBar fields, created
 * through inflate or bind. bind throws a NullPointerException naming the first of the two ids it
 * cannot find.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;

public final class DialogLiveBottomMusicBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final SeekBar seekBarM;
    @NonNull
    public final SeekBar seekBarP;

    private DialogLiveBottomMusicBinding(@NonNull LinearLayout rootView, @NonNull SeekBar seekBarM, @NonNull SeekBar seekBarP) {
        this.rootView = rootView;
        this.seekBarM = seekBarM;
        this.seekBarP = seekBarP;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogLiveBottomMusicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogLiveBottomMusicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false, so the layout's own root is returned and parent only supplies
        // LayoutParams. When attachToParent is true, parent must be non-null for the addView
        // below.
        View root = inflater.inflate(R.layout.dialog_live_bottom_music, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogLiveBottomMusicBinding bind(@NonNull View rootView) {
        // seekBarM is looked up before seekBarP, so if both are missing the error names
        // seekBarM_dialog_live_bottom_music. id tracks each lookup for that report.
        int id = R.id.seekBarM_dialog_live_bottom_music;
        SeekBar seekBarM = rootView.findViewById(R.id.seekBarM_dialog_live_bottom_music);
        if (seekBarM != null) {
            id = R.id.seekBarP_dialog_live_bottom_music;
            SeekBar seekBarP = rootView.findViewById(R.id.seekBarP_dialog_live_bottom_music);
            if (seekBarP != null) {
                // Throws ClassCastException if the view passed in is not a LinearLayout, even
                // though both lookups passed.
                return new DialogLiveBottomMusicBinding((LinearLayout) rootView, seekBarM, seekBarP);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
