/*
 * Shows a one-time hint dialog about share red packets over the top activity. It runs only while
 * the cached "share_red_packet_hint" flag is false and the config switch equals 1. Confirm opens
 * the explanation page under the app host; cancel just closes the dialog. With no top activity
 * nothing is shown and the flag stays false, so a later call can still show the hint.
 */
package app.chat.notify;

import android.app.Activity;
import android.view.View;

import com.belrivel.forum.R;

import app.dialog.InfoDialog;
import com.qianfanyun.skinlibrary.ConfigProvider;
import app.util2.AppContext;
import app.util2.ResourceUtils;
import app.util2.cache.CacheManager;

public class RedPacketHintUtils {
    /**
     * 分享红包提示，只提示一次
     */
    public static void showShareRedPacketHint() {
        if (!CacheManager.getInstance().getBoolean("share_red_packet_hint", false) && ConfigProvider.getInstance().getShareRedPacketSwitch() == 1) {
            final Activity activity = AppContext.getTopActivity();
            if (activity != null) {
                final InfoDialog dialog = new InfoDialog(activity);
                dialog.showInfo("设置分享红包", "在发布的内容中，设置红包促进内容分享", "查看详情", "我知道了");
                // Makes the title bold by having its paint draw fake-bold text.
                dialog.getTitleView().getPaint().setFakeBoldText(true);
                dialog.setOnConfirmClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Navigator.openWebUrl(activity, ResourceUtils.getString(R.string.host) + "html/package_explain.php", null);
                        dialog.dismiss();
                    }
                });
                dialog.setOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                // Set as soon as the dialog is built, before any button is pressed, so the hint
                // counts as shown however the dialog is closed.
                CacheManager.getInstance().putBoolean("share_red_packet_hint", true);
            }
        }
    }
}
