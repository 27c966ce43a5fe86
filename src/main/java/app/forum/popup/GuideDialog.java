/*
 * Shows a guide layout in a dialog that closes from its single button and spans the full screen
 * width.
 */
package app.forum.popup;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.quadalio.baidu.R;

import app.util2.AppContext;
import app.util2.ScreenUtils2;

public class GuideDialog extends Dialog {
    public GuideDialog(Context context) {
        this(context, R.style.DialogTheme);
        initView();
    }

    public GuideDialog(Context context, int themeResId) {
        super(context, themeResId);
        initView();
    }

    private void initView() {
        setContentView(com.belrivel.forum.R.layout.forum_newfunction_guide_dialog);
        findViewById(R.id.tv_i_know).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        Window window = getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        // The width comes from the screen width via the application context, e.g. 1080 px, so the
        // window spans the screen whatever width the theme would give.
        int width = ScreenUtils2.getScreenWidth(AppContext.getContext());
        wl.width = width;
        window.setAttributes(wl);
    }
}
