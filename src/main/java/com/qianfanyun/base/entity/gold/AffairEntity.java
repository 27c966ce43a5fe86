/*
 * Serializable type with no fields or methods of its own.
 */
package com.qianfanyun.base.entity.gold;

import java.io.Serializable;

public class AffairEntity implements Serializable {
}
