/*
 * Declares an empty serializable class that carries no data of its own.
 */
package com.belrivel.forum.entity.my;

import java.io.Serializable;

public class ResultUserCheckRelationEntity implements Serializable {
}
