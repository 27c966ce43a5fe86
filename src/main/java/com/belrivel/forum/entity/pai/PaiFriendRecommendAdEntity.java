/*
 * Declares an empty outer class and an empty nested DataBean with no fields.
 */
package com.belrivel.forum.entity.pai;

import java.io.Serializable;

public class PaiFriendRecommendAdEntity implements Serializable {

    public static class DataBean implements Serializable {
    }
}
