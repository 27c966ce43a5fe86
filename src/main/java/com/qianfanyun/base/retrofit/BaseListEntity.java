/*
 * A generic, serializable list response holder that declares no fields.
 */
package com.qianfanyun.base.retrofit;

import java.io.Serializable;

public class BaseListEntity<T> implements Serializable {
}
