/*
 * Pairs an InitIndexEntity with a UserInfoEntity in one Serializable object, so both can be passed
 * or stored together. Either may be null, since nothing sets them at construction.
 */
package com.qianfanyun.base.entity;

import com.qianfanyun.base.entity.user.UserInfoEntity;
import java.io.Serializable;

public class BaseSettingDataEntity implements Serializable {

    private InitIndexEntity initIndexEntity;
    private UserInfoEntity userInfoEntity;

    public InitIndexEntity getInitIndexEntity() {
        return initIndexEntity;
    }

    public void setInitIndexEntity(InitIndexEntity initIndexEntity) {
        this.initIndexEntity = initIndexEntity;
    }

    public UserInfoEntity getUserInfoEntity() {
        return userInfoEntity;
    }

    public void setUserInfoEntity(UserInfoEntity userInfoEntity) {
        this.userInfoEntity = userInfoEntity;
    }
}
