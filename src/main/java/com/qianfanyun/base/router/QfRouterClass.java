/*
 * Holds only names and no class references, so shared code can ask for a chat, photo, video,
 * payment, profile, login or start screen without linking to that screen's activity. The constants
 * are plain names in alphabetical order, with no fields or methods.
 */
package com.qianfanyun.base.router;

/**
 * The screens shared code opens by name: {@code app.router.Router.getActivityClass} asks the route
 * listener the application registers for the activity class of each.
 */
public enum QfRouterClass {
    ApplyAddGroupActivity,
    BaiduMapActivity,
    ChatActivity,
    ChatFriendActivity,
    ChatRecentlyActivity,
    EditPicActivity,
    Login,
    MessageCommentNoticeActivity,
    MessageLikeActivity,
    NewCameraActivity,
    NewCropImageActivity,
    NewEditPicListActivity,
    NewEditVideoActivity,
    NewFilePhotoSeeSelectedActivity,
    NewPhotoActivity,
    NewPublishEditPhotoActivity,
    NewPublishEditVideoActivity,
    NewViewVideoActivity,
    PaiDetailActivity,
    PayActivity,
    PersonDetailActivity,
    RedPacketDetailsActivity,
    RewardRedPackDetailActivity,
    SeeSelectedPhotoActivity,
    SelectContactsActivity,
    StartActivity
}
