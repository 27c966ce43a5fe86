/*
 * Builds a centred, content-sized dialog for jumping to a chosen page, holding a current-page
 * label, a page-number input and cancel and confirm actions. Only cancel is wired here, to
 * dismiss. Callers use the getters to set the current-page text, read the input and attach the
 * confirm action.
 */
package app.dialog2;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.quadalio.baidu.R;

/**
 * Description:指定页数跳转 dialog
 */
public class JumpPageDialog extends Dialog {

    private TextView currentPageView;
    private EditText pageEdit;
    private TextView cancelView;
    private TextView confirmView;
    private View contentView;

    private Context context;

    public JumpPageDialog(@NonNull Context context) {
        super(context, R.style.DialogTheme);
        this.context = context;
        contentView = LayoutInflater.from(context).inflate(com.belrivel.forum.R.layout.dialog_forum_jump_page, null);
        setContentView(contentView);

        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        // Uses the shared DialogAnimation style for the enter and exit transitions.
        window.setWindowAnimations(com.belrivel.forum.R.style.DialogAnimation);
        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Outside touches do not close it, but the back key still cancels because the dialog stays
        // cancelable.
        setCanceledOnTouchOutside(false);
        initViews();
    }

    private void initViews() {
        cancelView = contentView.findViewById(R.id.btn_cancel);
        confirmView = contentView.findViewById(R.id.btn_confirm);
        pageEdit = contentView.findViewById(com.belrivel.forum.R.id.edit_page);
        currentPageView = contentView.findViewById(com.belrivel.forum.R.id.tv_forum_current_page);
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public TextView getCancelView() {
        return cancelView;
    }

    public TextView getConfirmView() {
        return confirmView;
    }

    public TextView getCurrentPageView() {
        return currentPageView;
    }

    /**
     * Returns the input field; its text is neither parsed nor range-checked here, so the caller
     * must turn it into a page number.
     */
    public EditText getPageEdit() {
        return pageEdit;
    }
}
