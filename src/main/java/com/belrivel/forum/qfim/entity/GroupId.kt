/*
 * Pairs an eid with an im_group_id, both kept as strings.
 */
package com.belrivel.forum.qfim.entity

data class GroupId(var eid: String, var im_group_id: String) {

}
