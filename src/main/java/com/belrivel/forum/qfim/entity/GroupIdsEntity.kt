/*
 * Wraps a mutable list of GroupId pairs as one entity.
 */
package com.belrivel.forum.qfim.entity

data class GroupIdsEntity(var list: ArrayList<GroupId>) {
}
