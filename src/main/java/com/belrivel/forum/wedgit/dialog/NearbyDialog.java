/*
 * A filter dialog that keeps three choices as int indexes. Gender and time are set by tapping
 * rows, and a row's position in its array is the stored value. The age range comes from a
 * NumberPicker in a second dialog. The tapped row's text is recoloured, confirm passes the three
 * indexes to the listener and dismisses, and cancel only dismisses. The choices live only in this
 * instance, so each new dialog starts at index 0 for all three.
 */
package com.belrivel.forum.wedgit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.belrivel.forum.databinding.NearbyDialogBinding;
import com.belrivel.forum.databinding.NearbyPickerBinding;

/**
 * The nearby people filter: gender (0 all, 1 male, 2 female), last active time (0 any, 1 15
 * minutes, 2 one hour, 3 one day, 4 three days) and an age range picked from AGE_SPACES (0 any).
 * Confirm reports the three positions.
 */
public class NearbyDialog extends Dialog {

    /**
     * Labels for the age picker. The reported age index is a position in this array, so reordering
     * it changes what each index means.
     */
    public static final String[] AGE_SPACES = {"不限", "18-22岁", "23-26岁", "27-35岁", "35岁以上"};

    public interface OnFilterListener {
        void onFilter(int genderPosition, int distancePosition, int ageSpacePosition);
    }

    private final NearbyDialogBinding binding;
    private OnFilterListener listener;
    private int gender;
    private int time;
    private int ageSpace;

    public NearbyDialog(Context context) {
        super(context);
        binding = NearbyDialogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The text array and the row array must list options in the same order. A row's position
        // picks both the stored value and the text to highlight.
        final TextView[] genders = {binding.txAll, binding.txMale, binding.txFemale};
        View[] genderRows = {binding.linAll, binding.linMale, binding.linFemale};
        for (int i = 0; i < genderRows.length; i++) {
            // Each listener needs its own fixed copy of the index, since the loop counter cannot
            // be captured.
            final int position = i;
            genderRows[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    gender = position;
                    mark(genders, gender);
                }
            });
        }
        final TextView[] times = {binding.txAllTime, binding.tx15Min, binding.tx1Hour, binding.tx1Day, binding.tx3Day};
        View[] timeRows = {binding.linAllTime, binding.lin15Min, binding.lin1Hour, binding.lin1Day, binding.lin3Day};
        for (int i = 0; i < timeRows.length; i++) {
            final int position = i;
            timeRows[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    time = position;
                    mark(times, time);
                }
            });
        }
        binding.txAge.setText(AGE_SPACES[0]);
        binding.relAge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickAge();
            }
        });
        binding.linCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        binding.linConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The time index is passed as the listener's distancePosition argument.
                    listener.onFilter(gender, time, ageSpace);
                }
                dismiss();
            }
        });
        // Paints the starting state, so the index 0 options show as selected before any tap.
        mark(genders, gender);
        mark(times, time);
    }

    private void pickAge() {
        final NearbyPickerBinding picker = NearbyPickerBinding.inflate(getLayoutInflater());
        picker.nearbyPicker.setMinValue(0);
        // Picker values run from 0 to the last array index, so the value read back is directly an
        // AGE_SPACES index; with five labels that is 0 to 4.
        picker.nearbyPicker.setMaxValue(AGE_SPACES.length - 1);
        picker.nearbyPicker.setDisplayedValues(AGE_SPACES);
        // Opens on the current choice, so reopening the picker shows the last confirmed range.
        picker.nearbyPicker.setValue(ageSpace);
        new AlertDialog.Builder(getContext())
                .setView(picker.getRoot())
                .setPositiveButton("确定", (dialog, which) -> {
                    // The value is taken only on the positive button; the negative button closes
                    // with ageSpace unchanged.
                    ageSpace = picker.nearbyPicker.getValue();
                    binding.txAge.setText(AGE_SPACES[ageSpace]);
                })
                .setNegativeButton("取消", null)
                .show();
    }

    private static void mark(TextView[] options, int selected) {
        for (int i = 0; i < options.length; i++) {
            // Every option is repainted on each call, so the previously selected one turns dark
            // gray again.
            options[i].setTextColor(i == selected ? Color.parseColor("#15BFFF") : Color.DKGRAY);
        }
    }

    public void setOnFilterListener(OnFilterListener listener) {
        this.listener = listener;
    }
}
