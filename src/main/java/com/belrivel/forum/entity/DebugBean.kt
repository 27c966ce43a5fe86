/*
 * Holds a typeName/typeValue pair plus an isHasCopy flag and a codeImg string, all four assigned
 * by the single constructor.
 */
package com.belrivel.forum.entity

class DebugBean {
    var typeName: String? = null
    var typeValue: String? = null
    var isHasCopy: Boolean? = false
    var codeImg: String? = null

    /**
     * isHasCopy defaults to false and codeImg to null when they are omitted.
     */
    constructor(typeName: String?, typeValue: String?, isHasCopy: Boolean = false, codeImg: String? = null) {
        this.typeName = typeName
        this.typeValue = typeValue
        this.isHasCopy = isHasCopy
        this.codeImg = codeImg
    }
}
