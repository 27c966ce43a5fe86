package com.qianfanyun.base.wedgit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.Button;
import android.widget.TextView;

import com.belrivel.forum.R;

import app.util2.SettingsLauncher;
import app.util2.cache.CacheManager;
import app.util2.log.LogFileHelper;

/**
 * Asks to switch on the app's notifications, which are off: "去开启" opens the app's notification
 * settings, "暂不开启" closes. Closed either way, it is not asked again the same day (the date is
 * kept under notification_dialog_open_date, which the notification helper reads).
 */
public class NotificationCloseDialog extends Dialog {

    private static final String OPEN_DATE_KEY = "notification_dialog_open_date";

    public NotificationCloseDialog(Context context, int branch) {
        super(context, R.style.DialogTheme);
        setContentView(R.layout.dialog_custom_2btn);
        ((TextView) findViewById(R.id.tv_title)).setText("开启消息通知");
        ((TextView) findViewById(R.id.content)).setText("开启通知，及时收到回复、私信和活动提醒");
        Button ok = findViewById(R.id.ok);
        ok.setText("去开启");
        ok.setOnClickListener(v -> {
            new SettingsLauncher(getContext()).openNotificationSettings();
            dismiss();
        });
        Button cancel = findViewById(R.id.cancel);
        cancel.setText("暂不开启");
        cancel.setOnClickListener(v -> dismiss());
        setOnDismissListener(dialog -> CacheManager.getInstance().putString(OPEN_DATE_KEY,
                LogFileHelper.formatCurrentDate("yyyy-MM-dd")));
    }
}
