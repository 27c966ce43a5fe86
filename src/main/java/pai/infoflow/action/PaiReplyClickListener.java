/*
 * Opens the reply composer for a feed post and records a posted reply locally. Fast repeated taps
 * are ignored. Logged-out users go to the login screen, and the composer opens only after the
 * phone-binding and face-auth checks pass. When a reply is posted, it is prepended to the entity's
 * replies, reply_num is incremented, the feed is refreshed, and a notification dialog is offered.
 * The composer object is created on the first click and reused by later clicks of this listener.
 */
package pai.infoflow.action;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.qianfanyun.base.entity.infoflowmodule.InfoFlowPaiEntity;
import com.qianfanyun.base.entity.pai.newpai.PaiReplyCallBackEntity;
import com.qianfanyun.base.util.FaceAuthLimitUtil;
import com.qianfanyun.base.wedgit.pai.PaiNewReplyView;
import com.wangjing.dbhelper.model.UserDataEntity;

import app.feed.FeedItemListener;
import app.util.NotificationHelper;
import app.util.PhoneBindGuard;
import app.router.AppNavigator;
import app.database.user.UserManager;
import app.util2.ClickFilter;

public class PaiReplyClickListener implements View.OnClickListener {
    private PaiNewReplyView replyView;
    private InfoFlowPaiEntity entity;
    private Context context;
    private FragmentManager fragmentManager;
    private FeedItemListener callback;

    public PaiReplyClickListener(
            InfoFlowPaiEntity entity,
            Context context,
            FragmentManager fragmentManager,
            FeedItemListener callback
    ) {
        this.entity = entity;
        this.context = context;
        this.fragmentManager = fragmentManager;
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        if (ClickFilter.isFastClick()) {
            return;
        }
        if (UserManager.getInstance().isLogin()) {
            // A false result from the phone-binding check stops the click before any composer is
            // shown.
            if (!PhoneBindGuard.checkPhoneBound(context, 3)) {//是否需要绑定手机号
                return;
            }

            if (FaceAuthLimitUtil.Companion.isLimited(1)) {
                return;
            }

            if (replyView == null) {
                replyView = new PaiNewReplyView();
            }
            // A new reply listener is set on each click after the composer is shown.
            replyView.showReply(fragmentManager, entity.getId(), 2);
            replyView.setOnReplyListener(new PaiNewReplyView.OnReplyListener() {
                @Override
                public void onReplyPosted(PaiReplyCallBackEntity entityData) {
                    // The local Reply is filled from the server's returned content and id plus the
                    // current user's uid and username. This lets the feed show the reply without
                    // reloading.
                    InfoFlowPaiEntity.Reply aReply = new InfoFlowPaiEntity.Reply();
                    UserDataEntity userDataEntity = UserManager.getInstance().getUserDataEntity();

                    aReply.setContent(entityData.getReply().getData().getContent());
                    aReply.setNickname(userDataEntity.getUsername());
                    aReply.setId(entityData.getId());
                    aReply.setUser_id(UserManager.getInstance().getUid());
                    // New replies go to index 0, so they appear first in the list.
                    entity.getReplies().add(0, aReply);

                    entity.setReply_num(entity.getReply_num() + 1);
                    callback.onRefresh();

                    // The notification dialog comes after the refresh and only after a successful
                    // post.
                    NotificationHelper.INSTANCE.showNotificationDialog(context, 1);
                }
            });
        } else {
            AppNavigator.openLogin(context);
        }
    }
}
