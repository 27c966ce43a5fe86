/*
 * Declares two modes, BIND and INFLATE, for callers to choose between.
 */
package com.belrivel.forum.base

enum class Method {
    /**
     * 绑定的类型
     */
    BIND,

    /**
     * 膨胀的类型
     */
    INFLATE
}
