/*
 * Has no fields itself and only groups the nested KeyWordEntity, which holds one name string.
 */
package com.qianfanyun.base.entity.chat;

import java.io.Serializable;

public class RecommendListEntity implements Serializable {

    public static class KeyWordEntity implements Serializable {

        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
