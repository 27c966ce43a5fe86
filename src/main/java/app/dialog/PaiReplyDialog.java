/*
 * Shows a bottom sheet for a reply, offering copy, report, manage and cancel. setup sets the
 * layout, finds the views, sizes the window and wires cancel and manage. Copy and report are left
 * to the caller through setCopyClickListener and setReportClickListener, which work only after the
 * constructor has run setup. Manage opens the admin reply page for postId and is shown when
 * getIsAdmin returns anything but 0.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.wangjing.base.R;

import app.router.AppNavigator;
import app.host.UrlPaths;
import app.setting.base.AppSettings;

public class PaiReplyDialog extends Dialog {

    public TextView copyView;
    public TextView reportView;
    public TextView cancelView;
    public TextView manageView;
    public Context context;
    public int postId;

    /**
     * Without an id, postId stays 0, so the manage link ends in "?id=0".
     */
    public PaiReplyDialog(Context context) {
        super(context, R.style.DialogTheme);
        this.context = context;
        setup();
    }

    public PaiReplyDialog(Context context, int id) {
        super(context, R.style.DialogTheme);
        this.context = context;
        this.postId = id;
        setup();
    }



    public void setup() {
        //构建DialogContent View
        this.setContentView(R.layout.pai_reply_dialog);
        bindViews();
        configureWindow();
        setListeners();
    }


    private void bindViews() {
        View view = LayoutInflater.from(context).inflate(R.layout.pai_reply_dialog, null);
        copyView = (TextView) getWindow().findViewById(R.id.copy);
        cancelView = (TextView) getWindow().findViewById(R.id.cancel);
        reportView = (TextView) getWindow().findViewById(R.id.report);
        manageView = (TextView) getWindow().findViewById(R.id.tv_manager);
        int isAdmin = AppSettings.getInstance().getIsAdmin();
        // Any nonzero admin flag shows the manager view; 0 hides it.
        if (isAdmin != 0) {
            manageView.setVisibility(View.VISIBLE);
        } else {
            manageView.setVisibility(View.GONE);
        }
    }

    private void setListeners() {
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PaiReplyDialog.this.dismiss();
            }
        });
        manageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For postId 7 the link is the built reply-admin path followed by "?id=7", and the
                // sheet closes after opening it.
                String url = UrlPaths.buildUrl(UrlPaths.ADMIN_SIDE_REPLY_PATH) + "?id=" + postId;
                AppNavigator.openUrlWithBundle(context, url, null);
                dismiss();
            }
        });
    }

    private void configureWindow() {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Full width, wrapped height and bottom gravity make it a bottom sheet; setAttributes
        // applies them.
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        // 生效
        getWindow().setAttributes(params);
    }

    /**
     * Replaces any listener on the copy view; setListeners wires none for copy or report, so those
     * views rely on these setters.
     */
    public void setCopyClickListener(View.OnClickListener listener) {
        copyView.setOnClickListener(listener);
    }


    public void setReportClickListener(View.OnClickListener listener) {
        reportView.setOnClickListener(listener);
    }

    public TextView getReportView() {
        return reportView;
    }

}
