/*
 * Builds a full-width bottom sheet dialog for clearing messages. The constructor inflates the
 * layout, pins the window to the bottom with a slide animation and wires the cancel button to
 * dismiss. The clear button gets no listener here; callers fetch it with getClearButton and attach
 * their own action.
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
import android.widget.LinearLayout;

import com.quadalio.baidu.R;

import app.util2.ScreenUtils2;

public class ClearMessageDialog extends Dialog {
    private Button cancelButton;
    private Button clearButton;
    private LinearLayout contentLayout;

    public ClearMessageDialog(Context context) {
        super(context, R.style.DialogTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        contentLayout = (LinearLayout) inflater.inflate(com.belrivel.forum.R.layout.dialog_clear_msg, null, false);
        setContentView(contentLayout);

        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.qf_anim_bottom);
        // Width is the full screen width in pixels so the sheet spans edge to edge, while height
        // wraps the inflated content.
        window.setLayout(ScreenUtils2.getScreenWidth(context), WindowManager.LayoutParams.WRAP_CONTENT);
        initViews();
    }

    private void initViews() {
        clearButton = contentLayout.findViewById(com.belrivel.forum.R.id.btn_clear_msg);
        cancelButton = contentLayout.findViewById(R.id.btn_cancel);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

    }

    public Button getClearButton() {
        return clearButton;
    }

}
