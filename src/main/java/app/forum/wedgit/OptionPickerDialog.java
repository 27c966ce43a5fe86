/*
 * Not a Dialog subclass: it keeps a context and an option array and builds a new AlertDialog on
 * each setSelection call. When an item is tapped, it posts a MediaDetail on the bus.
 */
package app.forum.wedgit;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.belrivel.forum.MyApplication;

import app.model.media.MediaDetail;

/**
 * A list of options to pick one from. setSelection(type) shows it; the picked option goes out on
 * the bus as a MediaDetail of that type, with the option's text and its index counted from 1.
 */
public class OptionPickerDialog {
    private final Context context;
    private final String[] options;

    public OptionPickerDialog(Context context, String[] options) {
        this.context = context;
        this.options = options;
    }

    public OptionPickerDialog(Context context, int arrayRes) {
        // The string array is read once, at construction.
        this(context, context.getResources().getStringArray(arrayRes));
    }

    public void setSelection(final int type) {
        new AlertDialog.Builder(context).setItems(options, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                MediaDetail detail = new MediaDetail();
                detail.setType(type);
                // which is 0-based, so tapping the first option posts index 1 with options[0] as
                // its text. type is the value passed to setSelection.
                detail.setIndex(which + 1);
                detail.setText(options[which]);
                MyApplication.getBus().post(detail);
            }
        }).show();
    }
}
