/*
 * Turns a share-info API response for a feed item into the two share models that a
 * ForumShareDialog needs, then opens that dialog with them. On success it reads the response's
 * share block and fills in a blank title, URL or image. It then joins these with the feed entity's
 * ids, the red-packet data and the video URL passed in at construction. The dialog is shown first
 * and only then given a ShareDismissAction listener. Failure, other return codes and completion do
 * nothing, so nothing appears unless the response carries data and a share block.
 */
package com.belrivel.forum.activity.infoflowmodule

import android.content.Context
import android.text.TextUtils
import app.dialog.ForumShareDialog
import app.net.callback.ApiCallback
import com.qianfanyun.base.entity.BaseEntity
import com.qianfanyun.base.entity.follow.InfoFollowEntity
import com.qianfanyun.base.entity.video.VideoShareInfoEntity
import com.qianfanyun.base.entity.webview.LocalShareEntity
import com.qianfanyun.base.entity.webview.ShareEntity
import com.qianfanyun.skinlibrary.helper.ConfigHelper
import retrofit2.Call

class ShareInfoCallback(private var entity: InfoFollowEntity, private var context: Context, private var videoUrl: String, private  var shareDialog : ForumShareDialog) : ApiCallback<BaseEntity<VideoShareInfoEntity>>() {
    override fun onSuc(response: BaseEntity<VideoShareInfoEntity>?) {
        // A null response or null data ends the callback silently.
        val data = response?.data ?: return
        val infoShareInfo = data.share
        val artId = "" + entity.target_id
        val source = entity.feed.title
        if (infoShareInfo != null) {
            val title = if (!TextUtils.isEmpty(infoShareInfo.title)) {
                infoShareInfo.title
            } else {
                "来自" + entity.user.username + "的" + ConfigHelper.getPaiName(context)
            }
            val url = if (!TextUtils.isEmpty(infoShareInfo.url)) {
                infoShareInfo.url
            } else {
                ""
            }

            val image = if (!TextUtils.isEmpty(infoShareInfo.image)) {
                infoShareInfo.image
            } else {
                ""
            }

            // The red-packet id is 0 when the response has no red package or no id for it.
            val id = data.red_package?.id?:0
            val redpkg = entity.feed.redpkg
            // A target_type of 1 maps to share type 0; every other value, including 0, maps to 1.
            val type = if (entity.target_type == 1) {
                0
            } else {
                1
            }
            val direct = infoShareInfo.direct
            val shareEntity = ShareEntity(artId, title, url, source, image, type, id, redpkg, 1, direct)
            shareEntity.setWxParams(infoShareInfo.wxMiniProgram)
            // collect and download are forced non-null, so a response missing either one throws a
            // NullPointerException inside this callback and the dialog is never shown.
            val iscollect = data.collect!!
            val localShareEntity = LocalShareEntity(artId, url, type, id, redpkg, iscollect, null)

            localShareEntity.setAuthorId(entity.user.user_id)
            localShareEntity.setReportUid(entity.user.user_id)
            localShareEntity.setReportType(1)
            localShareEntity.setReportBelongId(entity.target_id)
            localShareEntity.setVideoUrl(videoUrl)
            localShareEntity.setPid(id)
            localShareEntity.setVideoAllow(data.download!!)
            localShareEntity.tTitle = title
            shareDialog.showLocalShare(shareEntity, localShareEntity)
            shareDialog.setListener(ShareDismissAction())

        }
    }

    override fun onFail(call: Call<BaseEntity<VideoShareInfoEntity>>?, throwable: Throwable?, code: Int) {

    }

    override fun onOtherRet(response: BaseEntity<VideoShareInfoEntity>?, ret: Int) {

    }

    override fun onAfter() {

    }


}
