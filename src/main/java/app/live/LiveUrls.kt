/*
 * Builds the live-module endpoint URLs by appending fixed paths to HostManager.HOST once, when
 * these properties are first initialised. No slash is added between host and path, so HOST is
 * expected to end with one. The properties are vars, so callers can reassign them.
 */
@file:JvmName("LiveUrls")

package app.live

import com.belrivel.forum.base.retrofit.HostManager

private val host = HostManager.HOST

var viewUrl = "${host}live/live/view"
var createUrl = "${host}live/live/create"
var updateUrl = "${host}live/live/update"
var deleteUrl = "${host}live/live/delete"
var productIndexUrl = "${host}live/product/index"
var productCreateUrl = "${host}live/product/create"
var productDeleteUrl = "${host}live/product/delete"
var roomEnterUrl = "${host}live/room/enter"
var roomExitUrl = "${host}live/room/exit"
var roomBulletUrl = "${host}live/room/bullet"
var roomLikeUrl = "${host}live/room/like"
var roomViewBulletUrl = "${host}live/room/view-bullet"
