/*
 * Holds one hot-search row's state as three MutableLiveData fields that callers fill and observe.
 * Nothing here works out odd or style, and each value stays null until it is set. As an
 * AndroidViewModel it is built with the Application, so it needs a factory that supplies one.
 */
package com.qianfanyun.base.viewmodel.search;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.qianfanyun.base.entity.TopSearchItemEntity;

/**
 * One row of the hot-search list: its entry, the list's style and whether the row is odd when
 * counted from one.
 */
public class TopSearchItemModel extends AndroidViewModel {
    private final MutableLiveData<TopSearchItemEntity> item = new MutableLiveData<>();
    private final MutableLiveData<Integer> style = new MutableLiveData<>();
    private final MutableLiveData<Boolean> odd = new MutableLiveData<>();

    public TopSearchItemModel(@NonNull Application application) {
        super(application);
    }

    public MutableLiveData<TopSearchItemEntity> item() {
        return item;
    }

    public MutableLiveData<Integer> style() {
        return style;
    }

    public MutableLiveData<Boolean> odd() {
        return odd;
    }
}
