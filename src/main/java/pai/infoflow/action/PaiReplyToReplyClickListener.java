/*
 * Opens the reply composer addressed to one existing reply of a feed post and records the posted
 * answer locally. Logged-out users go to login. Logged-in users must pass the phone-binding and
 * face-auth checks before the composer opens. The target reply is found by replyIndex in the
 * entity's replies, and its id and nickname address the composer. On posting, a Reply carrying the
 * target user's name and uid is prepended, reply_num is incremented, and the feed is asked to
 * redraw. The composer instance is created once and reused.
 */
package pai.infoflow.action;

import android.content.Context;
import android.os.IBinder;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.qianfanyun.base.entity.common.CommonUserEntity;
import com.qianfanyun.base.entity.infoflowmodule.InfoFlowPaiEntity;
import com.qianfanyun.base.entity.pai.newpai.PaiReplyCallBackEntity;
import com.qianfanyun.base.util.FaceAuthLimitUtil;
import com.qianfanyun.base.wedgit.pai.PaiNewReplyView;
import com.wangjing.dbhelper.model.UserDataEntity;

import app.feed.FeedItemListener;
import app.util.PhoneBindGuard;
import app.router.AppNavigator;
import app.database.user.UserManager;

public class PaiReplyToReplyClickListener implements View.OnClickListener {
    private PaiNewReplyView replyView;
    private InfoFlowPaiEntity entity;
    private IBinder windowToken;
    private FragmentManager fragmentManager;
    private FeedItemListener callback;
    private Context context;
    /**
     * This is a position in entity.getReplies(), not a reply id.
     */
    private int replyIndex;

    public PaiReplyToReplyClickListener(
            InfoFlowPaiEntity entity,
            int replyIndex,
            Context context,
            IBinder windowToken,
            FragmentManager fragmentManager,
            FeedItemListener callback
    ) {
        this.entity = entity;
        this.replyIndex = replyIndex;
        this.context = context;
        this.windowToken = windowToken;
        this.fragmentManager = fragmentManager;
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        if (UserManager.getInstance().isLogin()) {
            if (!PhoneBindGuard.checkPhoneBound(context, 3)) {//是否需要绑定手机号
                return;
            }

            if (FaceAuthLimitUtil.Companion.isLimited(1)) {
                return;
            }

            if (replyView == null) {
                replyView = new PaiNewReplyView();
            }
            // The lookup happens at each click, so replyIndex must be a valid index into the
            // replies list at that moment. An insert at index 0 shifts which reply that position
            // holds.
            InfoFlowPaiEntity.Reply reply = entity.getReplies().get(replyIndex);
            // The post content is passed along with the post id, the target reply id and the
            // nickname so the composer can show what is being answered.
            replyView.showReplyTo(fragmentManager, entity.getId(), reply.getId(), reply.getNickname(), 2, entity.getContent());
            replyView.setOnReplyListener(new PaiNewReplyView.OnReplyListener() {
                @Override
                public void onReplyPosted(PaiReplyCallBackEntity entityData) {
                    InfoFlowPaiEntity.Reply aReply = new InfoFlowPaiEntity.Reply();
                    UserDataEntity userDataEntity = UserManager.getInstance().getUserDataEntity();

                    // to_user can be null. In that case reply_nickname and reply_user_id stay
                    // unset and the reply shows as a plain comment.
                    CommonUserEntity replyTo = entityData.getReply().getData().getTo_user();

                    aReply.setContent(entityData.getReply().getData().getContent());
                    aReply.setUser_id(UserManager.getInstance().getUid());
                    aReply.setNickname(userDataEntity.getUsername());


                    if (replyTo != null) {
                        aReply.setReply_nickname(replyTo.getUsername());
                        aReply.setReply_user_id(replyTo.getUid());
                    }

                    aReply.setId(entityData.getId());
                    // The new reply is put at the head of the list, pushing existing replies one
                    // position down.
                    entity.getReplies().add(0, aReply);
                    entity.setReply_num(entity.getReply_num() + 1);
                    // The refresh comes after both the list and the count are updated, so the
                    // redraw sees both changes.
                    callback.onRefresh();
                }
            });
        } else {
            AppNavigator.openLogin(context);
        }
    }
}
