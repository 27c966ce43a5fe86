/*
 * Builds a toast whose custom layout shows a given time text, centered vertically and shifted down
 * by 25 dp.
 */
package app.ui;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.wangjing.base.R;

import app.util2.AppContext;
import app.util2.ScreenUtils2;

public class ReachTimeToast extends Toast {


    public ReachTimeToast(Context context) {
        super(context);
    }

    private static void bindView(Toast toast, Context context, CharSequence time) {
        // With a null root the layout's own root layout params are not applied; the view is only
        // attached to the toast afterwards.
        View dialogView = LayoutInflater.from(context).inflate(R.layout.toast_reach_time, null, false);
        TextView tv_open_time = (TextView) dialogView.findViewById(R.id.tv_open_time);
        tv_open_time.setText(time);
        toast.setView(dialogView);
    }

    /**
     * Returns a plain Toast built here, not a ReachTimeToast, so the public constructor plays no
     * part.
     */
    public static Toast makeText(Context context, CharSequence time, int duration) {
        Toast toast = new Toast(context);
        bindView(toast, context, time);
        // The 25 dp offset is converted with the app-wide context, not the caller's context.
        toast.setGravity(Gravity.CENTER_VERTICAL, 0, ScreenUtils2.dp2px(AppContext.getContext(), 25.0F));
        toast.setDuration(duration);
        return toast;
    }


}
