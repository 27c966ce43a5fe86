/*
 * Declares an empty outer class and an empty nested data class, neither with fields.
 */
package com.belrivel.forum.entity.pai;

import java.io.Serializable;

public class PaiFriendChooseEntity implements Serializable {

    public static class PaiFriendChooseData implements Serializable {
    }
}
