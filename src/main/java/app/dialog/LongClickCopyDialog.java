/*
 * A dialog that asks whether to copy one fixed string. Confirming puts the string on the
 * clipboard, shows a toast and closes; cancelling only closes. The text and context are set in the
 * constructor, and setupViews builds the views and sizes the window.
 */
package app.dialog;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.wangjing.base.R;

public class LongClickCopyDialog extends Dialog {
    public LinearLayout copyLayout;
    public TextView sureCopyView;
    public TextView cancelCopyView;
    public String copyText;
    public Context context;

    public LongClickCopyDialog(Context context, String copyText) {
        super(context, R.style.DialogTheme);
        this.copyText = copyText;
        this.context = context;
        setupViews();
    }

    private void setupViews() {
        // The layout must be set before the findViewById calls below, otherwise they return null.
        setContentView(R.layout.dialog_item_long_click);
        WindowManager m = getWindow().getWindowManager();
        WindowManager.LayoutParams p = getWindow().getAttributes();  //获取对话框当前的参数值
        DisplayMetrics dm = new DisplayMetrics();
        m.getDefaultDisplay().getMetrics(dm);
        // Multiplying before dividing keeps integer precision. For example, a 1081-pixel-wide
        // screen gives 4324 / 5 = 864 pixels.
        p.width = dm.widthPixels * 4 / 5; //宽度设置为屏幕的4/5
        getWindow().setAttributes(p);     //设置生效
        copyLayout = findViewById(R.id.rl_copy);
        sureCopyView = (TextView) findViewById(R.id.btn_sure_copy);
        sureCopyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the context passed to the constructor, not getContext(). The clip carries
                // the label "onItemLongClick".
                ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData mClipData = ClipData.newPlainText("onItemLongClick", copyText);
                cm.setPrimaryClip(mClipData);
                Toast.makeText(context, "复制成功", Toast.LENGTH_SHORT).show();
                dismiss();
            }
        });
        cancelCopyView = (TextView) findViewById(R.id.btn_cancle_copy);
        cancelCopyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }
}
