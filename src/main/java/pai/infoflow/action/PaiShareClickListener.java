/*
 * Shows the share dialog for a feed post. On the first click it builds the dialog once, with
 * manage, delete and report options. On every click it assembles share text, link, image and
 * title, taking them from the post's share object or from the post's own fields. It then passes a
 * ShareEntity for external sharing and a LocalShareEntity carrying the report target to the
 * dialog.
 */
package pai.infoflow.action;

import android.content.Context;
import android.view.View;

import com.qianfanyun.base.entity.infoflowmodule.InfoFlowPaiEntity;
import com.qianfanyun.base.entity.pai.PaiShareEntity;
import com.qianfanyun.base.entity.webview.LocalShareEntity;
import com.qianfanyun.base.entity.webview.ShareEntity;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;

import app.dialog.ForumShareDialog;
import app.setting.base.AppSettings;
import app.database.user.UserManager;

public class PaiShareClickListener implements View.OnClickListener {

    private ForumShareDialog shareDialog;
    private Context context;
    private InfoFlowPaiEntity entity;

    public PaiShareClickListener(Context context, InfoFlowPaiEntity entity) {
        this.context = context;
        this.entity = entity;
    }

    @Override
    public void onClick(View v) {
        // The dialog is built only once, so the manage and delete flags reflect login, ownership
        // and settings at the first click. Manage requires a non-zero isAdmin. Delete requires a
        // logged-in user who owns the post while side deletion is set to 1.
        if (shareDialog == null) {
            shareDialog = new ForumShareDialog.Builder(context, 1)
                    .setShowManage(AppSettings.getInstance().getIsAdmin() != 0)
                    .setShowDelete(UserManager.getInstance().isLogin() && UserManager.getInstance().getUid() == entity.getUser_id() && AppSettings.getInstance().getAllowSideDelete() == 1)
                    .setShowReport(true)
                    .build();
        }
        String sid = entity.getId() + "";
        PaiShareEntity share = entity.getShare();
        String content = "";
        String url = "";
        String img = "";
        String title = "";
        // Appending "" converts each value to a String, and a null value becomes the text "null".
        if (share != null) {
            content = share.getContent() + "";
            url = share.getUrl() + "";
            img = share.getImage() + "";
            title = share.getTitle() + "";
        } else {
            content = entity.getTextViewContent() + "";
            url = entity.getShare_url() + "";
            img = entity.getShare_img() + "";
            // For example, nickname "Tom" yields "来自Tom的" followed by the configured pai name.
            title = "来自" + entity.getNickname() + "的" + ConfigHelper.getPaiName(context)   ;
        }

        ShareEntity shareEntity = new ShareEntity(sid, title, url, content, img, 1, 0, entity.getRedpkg(), 1, entity.getDirect());
        shareEntity.setWxParams(entity.getWxMiniProgram());
        // The local entity carries report data: the post author's uid as the reported user, report
        // type 1, and the post id as the owning item.
        LocalShareEntity localShareEntity = new LocalShareEntity(sid, url, 1, 0, entity.getRedpkg(), 0, null);
        localShareEntity.setReportUid(entity.getUser_id());
        localShareEntity.setReportType(1);

        localShareEntity.setReportBelongId(entity.getId());

        shareDialog.showShareWithLocal(shareEntity,localShareEntity,null);

    }
}
