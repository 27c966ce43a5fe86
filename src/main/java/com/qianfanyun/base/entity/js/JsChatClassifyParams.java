/*
 * Declares no fields or methods and only marks itself Serializable.
 */
package com.qianfanyun.base.entity.js;

import java.io.Serializable;

public class JsChatClassifyParams implements Serializable {
}
