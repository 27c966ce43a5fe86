/*
 * A serializable base type that declares no fields or methods of its own.
 */
package com.quadalio.qfim.entity;

import java.io.Serializable;

public class BaseEntity<T> implements Serializable {
}
