/*
 * Bottom-anchored dialog with a male row, a female row and a cancel row. The dialog sets up its
 * own layout and the cancel row; the two gender rows are exposed as views for the caller to wire.
 */
package shared.app.forum.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.belrivel.forum.R;

/**
 * The gender choice of the profile (PersonDetailActivity): two rows named by the site's wording
 * for male and female; the caller listens on each row and dismisses.
 */
public class GenderPickerDialog extends Dialog {
    private final TextView maleView;
    private final TextView femaleView;

    public GenderPickerDialog(Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.dialog_gender_picker);
        maleView = findViewById(R.id.tv_male);
        femaleView = findViewById(R.id.tv_female);
        // Cancel is the only row given a listener here; picks on the gender rows do nothing until
        // the caller attaches listeners to them.
        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Gravity is set only when a window is returned; with one, the dialog sits at the bottom
        // edge of the screen.
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
        }
    }

    /**
     * Both rows are set together, and a second call replaces both texts.
     */
    public void setGenderTexts(String male, String female) {
        maleView.setText(male);
        femaleView.setText(female);
    }

    /**
     * The returned views are the same ones found in the constructor, so listeners set on them act
     * on the rows that are shown.
     */
    public View getMaleView() {
        return maleView;
    }

    public View getFemaleView() {
        return femaleView;
    }
}
