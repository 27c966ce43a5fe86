/*
 * Builds a full-width options sheet anchored to the bottom from dialog_share_options. The
 * constructor sets up the layout, the window and the cancel button. The caller then fills in the
 * two option buttons' texts and listeners before showing the sheet.
 */
package app.forum.core.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;

import com.belrivel.forum.R;

/**
 * A dialog at the bottom of the screen with two options and a cancel button; the caller gives the
 * options' texts and what each one does.
 */
public class ShareDialog extends Dialog {
    private final Button firstOption;
    private final Button secondOption;

    public ShareDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_share_options);
        // Sizing is skipped when no window is returned. Otherwise the sheet spans the screen
        // width, takes its content's height and sits at the bottom.
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        setCanceledOnTouchOutside(true);
        firstOption = findViewById(R.id.btn_option_first);
        secondOption = findViewById(R.id.btn_option_second);
        findViewById(R.id.btn_option_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void setOptionTexts(String first, String second) {
        firstOption.setText(first);
        secondOption.setText(second);
    }

    /**
     * These listeners do not dismiss the dialog; only the cancel button and a touch outside close
     * it. A listener that should close the sheet must call dismiss itself.
     */
    public void setOptionClickListeners(View.OnClickListener first, View.OnClickListener second) {
        firstOption.setOnClickListener(first);
        secondOption.setOnClickListener(second);
    }
}
