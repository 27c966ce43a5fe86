// Stand-in for Android-PickerView's TimePickerView (contrarywind, not served): a bottom dialog of
// wheels (year, month, day, hour, minute, second; the builder's type says which show). The custom
// layout, if given, holds WheelViews with the ids year, month, day, hour, min and second.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.contrarywind.view.WheelView;

import java.util.Calendar;

public class TimePickerView {

    private static final String[] IDS = {"year", "month", "day", "hour", "min", "second"};
    private final TimePickerBuilder builder;
    private final Dialog dialog;
    private final View content;
    private final WheelView[] wheels = new WheelView[6];

    public TimePickerView(TimePickerBuilder builder) {
        this.builder = builder;
        Context context = builder.context;
        if (builder.layoutRes != 0) {
            content = LayoutInflater.from(context).inflate(builder.layoutRes, null);
            for (int i = 0; i < 6; i++) {
                int id = context.getResources().getIdentifier(IDS[i], "id", context.getPackageName());
                View v = id == 0 ? null : content.findViewById(id);
                wheels[i] = v instanceof WheelView ? (WheelView) v : new WheelView(context);
            }
            if (builder.customListener != null) {
                builder.customListener.customLayout(content);
            }
        } else {
            // This default layout has only a confirm button, while the library's default also has
            // a cancel button and a title.
            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            Button done = new Button(context);
            done.setText("确定");
            done.setOnClickListener(v -> {
                returnData();
                dismiss();
            });
            root.addView(done, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END));
            LinearLayout row = new LinearLayout(context);
            for (int i = 0; i < 6; i++) {
                wheels[i] = new WheelView(context);
                row.addView(wheels[i], new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            }
            root.addView(row);
            content = root;
        }
        Calendar start = builder.startDate;
        Calendar end = builder.endDate;
        Calendar now = builder.date != null ? builder.date : Calendar.getInstance();
        // With no range set, this stub spans 100 years either side of the date, while the
        // library's picker defaults to 1900 through 2100.
        int firstYear = start != null ? start.get(Calendar.YEAR) : now.get(Calendar.YEAR) - 100;
        int lastYear = end != null ? end.get(Calendar.YEAR) : now.get(Calendar.YEAR) + 100;
        int[][] ranges = {{firstYear, lastYear}, {1, 12}, {1, 31}, {0, 23}, {0, 59}, {0, 59}};
        int[] values = {now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1, now.get(Calendar.DAY_OF_MONTH),
                now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), now.get(Calendar.SECOND)};
        for (int i = 0; i < 6; i++) {
            wheels[i].setRange(ranges[i][0], ranges[i][1], builder.labels[i]);
            wheels[i].setValue(Math.max(ranges[i][0], Math.min(ranges[i][1], values[i])));
            wheels[i].setWrapSelectorWheel(builder.cyclic);
            wheels[i].setVisibility(builder.type[i] ? View.VISIBLE : View.GONE);
        }
        WheelView.OnValueChangeListener fitDays = (picker, oldVal, newVal) -> fitDays();
        wheels[0].setOnValueChangedListener(fitDays);
        wheels[1].setOnValueChangedListener(fitDays);
        fitDays();
        // The picker is always shown in a Dialog here, while the library by default adds it to the
        // activity's decor view unless dialog mode is set.
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(content);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private void fitDays() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(wheels[0].getValue(), wheels[1].getValue() - 1, 1);
        wheels[2].setRange(1, c.getActualMaximum(Calendar.DAY_OF_MONTH), builder.labels[2]);
    }

    public void show() {
        dialog.show();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    /** Reports the time on the wheels, kept inside the builder's range, to the select listener. */
    public void returnData() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(wheels[0].getValue(), wheels[1].getValue() - 1, wheels[2].getValue(),
                wheels[3].getValue(), wheels[4].getValue(), wheels[5].getValue());
        if (builder.startDate != null && c.before(builder.startDate)) {
            c.setTimeInMillis(builder.startDate.getTimeInMillis());
        }
        if (builder.endDate != null && c.after(builder.endDate)) {
            c.setTimeInMillis(builder.endDate.getTimeInMillis());
        }
        if (builder.listener != null) {
            builder.listener.onTimeSelect(c.getTime(), content);
        }
    }
}
