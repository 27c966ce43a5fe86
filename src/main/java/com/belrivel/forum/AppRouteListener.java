/*
 * Connects the router in the shared library to this app's screens. Page opens, intent building and
 * URL jumps are all handed to UrlRouter. resolveClass turns a QfRouterClass constant into its
 * activity class through a fixed switch. openWithRequestCode builds an intent from a path, tags it
 * with a type extra and starts it. It expects a result only when it was called from an Activity.
 */
package com.belrivel.forum;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.belrivel.forum.activity.Chat.ApplyAddGroupActivity;
import com.belrivel.forum.activity.Chat.BaiduMapActivity;
import com.belrivel.forum.activity.Chat.ChatActivity;
import com.belrivel.forum.activity.Chat.ChatFriendActivity;
import com.belrivel.forum.activity.Chat.ChatRecentlyActivity;
import com.belrivel.forum.activity.Chat.MessageCommentNoticeActivity;
import com.belrivel.forum.activity.Chat.MessageLikeActivity;
import com.belrivel.forum.activity.LoginActivity;
import com.belrivel.forum.activity.My.PersonDetailActivity;
import com.belrivel.forum.activity.My.SelectContactsActivity;
import com.belrivel.forum.activity.My.wallet.PayActivity;
import com.belrivel.forum.activity.Pai.PaiDetailActivity;
import com.belrivel.forum.activity.StartActivity;
import com.belrivel.forum.activity.photo.NewCropImageActivity;
import com.belrivel.forum.activity.photo.SeeSelectedPhotoActivity;
import com.belrivel.forum.activity.photo.editpic.EditPicActivity;
import com.belrivel.forum.activity.photo.refactor.NewCameraActivity;
import com.belrivel.forum.activity.photo.refactor.NewEditPicListActivity;
import com.belrivel.forum.activity.photo.refactor.NewEditVideoActivity;
import com.belrivel.forum.activity.photo.refactor.NewFilePhotoSeeSelectedActivity;
import com.belrivel.forum.activity.photo.refactor.NewPhotoActivity;
import com.belrivel.forum.activity.photo.refactor.NewPublishEditPhotoActivity;
import com.belrivel.forum.activity.photo.refactor.NewViewVideoActivity;
import com.belrivel.forum.activity.publish.edit.video.NewPublishEditVideoActivity;
import com.belrivel.forum.activity.redpacket.RedPacketDetailsActivity;
import com.belrivel.forum.activity.redpacket.RewardRedPackDetailActivity;
import com.qianfanyun.base.router.QfRouterClass;

import app.chat.notify.UrlRouter;
import app.router.RouteListener;

/**
 * The app's side of {@link app.router.Router}: maps each {@link QfRouterClass} name to its activity
 * and hands URL jumps, intents and typed pages on to {@link UrlRouter}. MyApplication registers it.
 */
public class AppRouteListener implements RouteListener {

    /**
     * Passes everything straight to UrlRouter, but in UrlRouter's own parameter order: directUrl
     * comes before flag, and extra comes last.
     */
    @Override
    public void openPage(Context context, int type, String toId, String title, String extra, int flag, String directUrl) {
        // Note the reordering relative to this method's signature. Swapping these arguments would
        // send the URL and the extra to the wrong parameters.
        UrlRouter.openByTypeCode(context, type, toId, title, directUrl, flag, extra);
    }

    /**
     * Returns whatever UrlRouter builds, which may be null for a path it cannot handle.
     */
    @Override
    public Intent buildIntent(Context context, String path, Bundle bundle) {
        return UrlRouter.parseUriToIntent(context, path, bundle);
    }

    /**
     * The unchecked cast is needed because the interface asks for Class<Object> while the switch
     * returns wildcard classes.
     */
    @SuppressWarnings("unchecked")
    @Override
    public Class<Object> resolveClass(QfRouterClass routerClass) {
        return (Class<Object>) activityOf(routerClass);
    }

    /**
     * The case names are the enum's constant names. Most match their class name, but Login maps to
     * LoginActivity. A constant added to QfRouterClass needs a case here, or it resolves to null.
     */
    private static Class<?> activityOf(QfRouterClass routerClass) {
        switch (routerClass) {
            case ApplyAddGroupActivity:
                return ApplyAddGroupActivity.class;
            case BaiduMapActivity:
                return BaiduMapActivity.class;
            case ChatActivity:
                return ChatActivity.class;
            case ChatFriendActivity:
                return ChatFriendActivity.class;
            case ChatRecentlyActivity:
                return ChatRecentlyActivity.class;
            case EditPicActivity:
                return EditPicActivity.class;
            case Login:
                return LoginActivity.class;
            case MessageCommentNoticeActivity:
                return MessageCommentNoticeActivity.class;
            case MessageLikeActivity:
                return MessageLikeActivity.class;
            case NewCameraActivity:
                return NewCameraActivity.class;
            case NewCropImageActivity:
                return NewCropImageActivity.class;
            case NewEditPicListActivity:
                return NewEditPicListActivity.class;
            case NewEditVideoActivity:
                return NewEditVideoActivity.class;
            case NewFilePhotoSeeSelectedActivity:
                return NewFilePhotoSeeSelectedActivity.class;
            case NewPhotoActivity:
                return NewPhotoActivity.class;
            case NewPublishEditPhotoActivity:
                return NewPublishEditPhotoActivity.class;
            case NewPublishEditVideoActivity:
                return NewPublishEditVideoActivity.class;
            case NewViewVideoActivity:
                return NewViewVideoActivity.class;
            case PaiDetailActivity:
                return PaiDetailActivity.class;
            case PayActivity:
                return PayActivity.class;
            case PersonDetailActivity:
                return PersonDetailActivity.class;
            case RedPacketDetailsActivity:
                return RedPacketDetailsActivity.class;
            case RewardRedPackDetailActivity:
                return RewardRedPackDetailActivity.class;
            case SeeSelectedPhotoActivity:
                return SeeSelectedPhotoActivity.class;
            case SelectContactsActivity:
                return SelectContactsActivity.class;
            case StartActivity:
                return StartActivity.class;
            // Unmapped constants give null, so callers of resolveClass must handle a missing
            // class.
            default:
                return null;
        }
    }

    /** 0 opened, 1 sent to login, 2 could not open (UrlRouter's codes). */
    @Override
    public int onJump(Context context, String path, Boolean needLogin) {
        // A null needLogin counts as false, because Boolean.TRUE.equals(null) is false.
        return UrlRouter.openUrlNoExtras(context, path, Boolean.TRUE.equals(needLogin));
    }

    @Override
    public void openWithRequestCode(Context context, String path, int requestCode, int type) {
        // Passing a null bundle leaves the intent with only what UrlRouter puts in it from the
        // path.
        Intent intent = UrlRouter.parseUriToIntent(context, path, null);
        if (intent == null) {
            return;
        }
        // The target screen reads the type from the intent's "type" extra.
        intent.putExtra("type", type);
        // Only an Activity can receive a result, so only then is requestCode used.
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, requestCode);
        } else {
            // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK. On
            // this path the result and requestCode are lost.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }
}
