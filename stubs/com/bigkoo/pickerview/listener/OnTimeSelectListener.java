// Stand-in for Android-PickerView's OnTimeSelectListener (contrarywind, not served): gets the
// chosen time and the picker's view.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
