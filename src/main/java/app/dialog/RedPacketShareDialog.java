/*
 * Notice after sharing, with a highlighted count of friends to invite and a highlighted number of
 * helps per friend per day, plus a don't-show-again toggle. Instances come only from create.
 * setData stores the two strings and fills the styled text and toggle icon. show does anything
 * only while the static showTip flag is true, so turning the toggle off in one dialog suppresses
 * later ones in the same process.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.wangjing.base.R;
import com.wangjing.utilslibrary.SpanUtils;

public class RedPacketShareDialog extends Dialog {
    /**
     * Static and shared by every instance; it starts true again whenever the class is loaded anew.
     */
    public static boolean showTip = true;
    private TextView tipText, inviteText, knowText;
    public String userName = "";
    public String helpCount = "";
    private RelativeLayout noTipLayout;
    private ImageView selectedIcon;

    private RedPacketShareDialog(Context context) {
        this(context, R.style.DialogTheme);
        initViews();
    }

    private RedPacketShareDialog(Context context, int themeResId) {
        super(context, themeResId);
        initViews();
    }

    private void initViews() {
        setContentView(R.layout.dialog_after_red_packet_share);
        tipText = findViewById(R.id.tv_tip);
        inviteText = findViewById(R.id.tv_yaoqing);
        knowText = findViewById(R.id.tv_i_know);
        noTipLayout = findViewById(R.id.rl_no_tip);
        selectedIcon = findViewById(R.id.iv_selected);
        knowText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    /**
     * The only way to get an instance, since both constructors are private.
     */
    public static RedPacketShareDialog create(Context context){
        return new RedPacketShareDialog(context);
    }

    private void bindContent() {
        noTipLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap flips showTip: true shows the unselected icon and false the selected
                // one, so a checked icon means later dialogs stay hidden.
                showTip = !showTip;
                if(showTip)
                    selectedIcon.setImageResource(R.mipmap.noshow_unselected);
                else
                    selectedIcon.setImageResource(R.mipmap.noshow_selected);
            }
        });
        if(showTip)
            selectedIcon.setImageResource(R.mipmap.noshow_unselected);
        else
            selectedIcon.setImageResource(R.mipmap.noshow_selected);
        // userName is inserted in color_ec4348 between the invite prefix and the text about
        // helping in WeChat; helpCount is highlighted the same way in the per-day line below.
        tipText.setText(
                new SpanUtils()
                .append("只需邀请")
                .append(userName)
                .setForegroundColor(getContext().getResources().getColor(R.color.color_ec4348))
                .append("位好友，在微信中助力        阅读，即可获得此贴的分享红包奖励")
                .create()
        );
        inviteText.setText(
                new SpanUtils()
                .append("每位好友每天只能助力")
                .append(helpCount)
                .setForegroundColor(getContext().getResources().getColor(R.color.color_ec4348))
                .append("次")
                .create()
        );
        knowText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    /**
     * Call before show, since bindContent fills the texts and icon; returns this for chaining, as
     * in create(ctx).setData(a, b).show().
     */
    public RedPacketShareDialog setData(String name, String count){
        this.userName = name;
        this.helpCount = count;
        bindContent();
        return this;
    }

    @Override
    public void show() {
        // Callers can call show unconditionally; the user's don't-show choice decides whether the
        // window appears.
        if(showTip)
            super.show();
    }
}
