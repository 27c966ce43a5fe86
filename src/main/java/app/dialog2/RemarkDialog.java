/*
 * Builds a centred dialog for entering a remark about a person, with cancel wired to dismiss.
 * Callers read the text through getRemarkEdit and attach the confirm action through
 * getConfirmButton.
 */
package app.dialog2;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.quadalio.baidu.R;

import app.util2.ScreenUtils2;

public class RemarkDialog extends Dialog {
    private LinearLayout contentLayout;
    private EditText remarkEdit;
    private Button cancelButton;
    private Button confirmButton;

    public RemarkDialog(Context context) {
        super(context, R.style.DialogTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        contentLayout = (LinearLayout) inflater.inflate(com.belrivel.forum.R.layout.dialog_add_person_remark, null, false);
        setContentView(contentLayout);

        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        // Uses the DialogAnimation style. The width below truncates 85 percent of the screen
        // width, so 1080 px gives 918 px and leaves 81 px on each side.
        window.setWindowAnimations(com.belrivel.forum.R.style.DialogAnimation);
        // 设置满屏时一侧空出的距离
        window.setLayout((int) (ScreenUtils2.getScreenWidth(context) * 0.85), WindowManager.LayoutParams.WRAP_CONTENT);
        initViews();
    }

    /**
     * Looks the views up in the inflated layout; only cancel gets a listener here.
     */
    private void initViews() {
        cancelButton = contentLayout.findViewById(R.id.btn_cancel);
        confirmButton = contentLayout.findViewById(R.id.btn_confirm);
        remarkEdit = contentLayout.findViewById(com.belrivel.forum.R.id.edit_remark);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    /**
     * Has no listener until the caller sets one, so by default confirm neither acts nor dismisses.
     */
    public Button getConfirmButton() {
        return confirmButton;
    }

    public EditText getRemarkEdit() {
        return remarkEdit;
    }
}
