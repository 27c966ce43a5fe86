/*
 * Wraps a public list of ZhiBuEntity; the list is null until assigned.
 */
package com.belrivel.forum.entity;

import java.io.Serializable;
import java.util.List;

public class ZhiBuResponseEntity implements Serializable {

    public List<ZhiBuEntity> list;
}
