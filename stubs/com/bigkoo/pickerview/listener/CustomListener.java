// Stand-in for Android-PickerView's CustomListener (contrarywind, not served): called with the
// inflated custom layout so the caller can bind its own views.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}
