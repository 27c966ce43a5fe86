/*
 * Holds the about-us screen's data in a LiveData that ActivityAboutUsBinding observes, so setting
 * new data updates the text.
 */
package com.binding;

import androidx.lifecycle.MutableLiveData;

import com.belrivel.forum.entity.my.AboutUsEntity;

/**
 * The view model of the about-us screen: the about-us data the server sent.
 */
public class AboutUsViewModel {
    private final MutableLiveData<AboutUsEntity> aboutUsData = new MutableLiveData<>();

    public MutableLiveData<AboutUsEntity> getAboutUsData() {
        return aboutUsData;
    }

    public void setAboutUsData(AboutUsEntity data) {
        // setValue must run on the main thread, as LiveData requires.
        aboutUsData.setValue(data);
    }
}
