/*
 * Exposes a single MutableLiveData through errorText(), so every caller sets and observes the same
 * instance.
 */
package com.binding.xiaoetong;

import androidx.lifecycle.MutableLiveData;

/**
 * The view model of the shop screen (XiaoETongActivity): the text of the last load failure.
 */
public class XiaoEViewModel {
    private final MutableLiveData<String> errorText = new MutableLiveData<>();

    public MutableLiveData<String> errorText() {
        return errorText;
    }
}
