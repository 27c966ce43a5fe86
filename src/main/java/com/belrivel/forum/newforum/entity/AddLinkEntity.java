/*
 * Serializable pair of a link's url and its introduce text.
 */
package com.belrivel.forum.newforum.entity;

import java.io.Serializable;

public class AddLinkEntity implements Serializable {

    public String introduce;
    public String url;
}
