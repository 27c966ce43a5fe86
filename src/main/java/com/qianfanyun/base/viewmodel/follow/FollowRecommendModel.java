/*
 * Exposes three MutableLiveData holders that callers both observe and set. The model loads nothing
 * and gives no starting values, so each one holds null until it is first set. Each accessor
 * returns the same instance every time, so observers stay attached across calls.
 */
package com.qianfanyun.base.viewmodel.follow;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.qianfanyun.base.entity.PersonEntity;

import java.util.List;

/**
 * The follow-recommend page's state: the people shown, whether another page of them exists and
 * whether the user has followed anyone here.
 */
public class FollowRecommendModel extends ViewModel {
    private final MutableLiveData<List<PersonEntity>> recommendUsers = new MutableLiveData<>();
    private final MutableLiveData<Boolean> hasMore = new MutableLiveData<>();
    private final MutableLiveData<Boolean> hasFollowed = new MutableLiveData<>();

    public MutableLiveData<List<PersonEntity>> recommendUsers() {
        return recommendUsers;
    }

    public MutableLiveData<Boolean> hasMore() {
        return hasMore;
    }

    public MutableLiveData<Boolean> hasFollowed() {
        return hasFollowed;
    }
}
