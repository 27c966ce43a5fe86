/*
 * Popup bubble that shows a tip text and, when tapped, fetches the latest task data to open a red
 * packet dialog for that data's envelope. setTipText stores the text, and initViews copies it into
 * the layout's tv_tip and attaches the click handler. initAttributes sets the content layout, a
 * 40dp height and focus and outside-touch handling.
 */
package app.redpacket.task;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.quadalio.baidu.R;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.forum.PreviewConfigResult;

import app.api.ForumApi;
import app.dialog.RedPacketOpenDialog;
import app.net.callback.SimpleHttpCallback;
import app.network.ApiClient;
import app.util2.ScreenUtils2;
import lib.popup.base.GenericPopup;

public class RedPacketTipPopup extends GenericPopup<RedPacketTipPopup> {
    /**
     * Used for the popup, the height conversion and the dialog opened on tap.
     */
    public Context context;
    /**
     * Read only once, in initViews.
     */
    private String tipText;

    public RedPacketTipPopup(Context context) {
        this.context = context;
        setContext(context);
    }

    @Override
    public void initViews(View view, RedPacketTipPopup basePopup) {
        TextView tv_tip = view.findViewById(R.id.tv_tip);
        // Copied once; a setTipText call after this doesn't reach the already-filled TextView.
        tv_tip.setText(tipText);
        // A tap claims the finished task's red packet: its open dialog, as the server has it now (opened, its details).
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ApiClient.getInstance().create(ForumApi.class).getTaskViewInfo().enqueue(new SimpleHttpCallback<BaseEntity<PreviewConfigResult>>() {
                    @Override
                    public void onData(BaseEntity<PreviewConfigResult> data) {
                        // Without an envelope the tap opens nothing.
                        if (data.getData().task_info.envelope != null) {
                            new RedPacketOpenDialog(context, data.getData().task_info.envelope).show();
                        }
                    }
                });
            }
        });
    }

    public void setTipText(String tipText) {
        this.tipText = tipText;
    }
    @Override
    public void initAttributes() {
        setContentView(com.belrivel.forum.R.layout.popupwindow_redpacket_tip);
        setHeight(ScreenUtils2.dpToPx(this.context, 40));
        setFocusAndOutsideEnable(true);
    }
}
