package com.belrivel.forum.activity.Chat.adapter;
import android.app.ProgressDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.exceptions.HyphenateException;
import com.belrivel.forum.R;
import com.belrivel.forum.activity.My.PersonHomeActivity;
import com.belrivel.forum.activity.photo.PhotoSeeAndSaveChatActivity;
import com.qianfanyun.base.entity.photo.PhotoPreviewEntity;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import com.wangjing.dbhelper.model.im.QfMessage;
import app.chat.message.AppConfig;
import app.util.AvatarImageLoader;
import app.setting.base.AppSettings;
import app.common.data.user.UserManager;
import app.common.kit.helper.LogFileHelper;
import app.net.url.media.ImageUtil;
import app.forum.core.util.TimeUtils;
import app.chat.notify.UrlRouter;
import app.image.ImageLoader;
import app.image.ImageOptions;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * RecyclerView adapter for one chat conversation; each bind method casts the holder to the type
 * its row needs, and AppConfig.chatMode picks whether fields come from the EMMessage (mode 1) or
 * the QfMessage.
 */
public class ChatActivityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_TEXT = 0;

    private static final int TYPE_MARK_R = 3;
    private static final int TYPE_CARD_RECEIVED = 38;

    private static final int VIEW_TYPE_SENT_VOICE = 6;

    private static final int VIEW_TYPE_RECEIVED_VOICE = 7;

    private static final int VIEW_TYPE_SENT_VIDEO = 8;

    private static final int VIEW_TYPE_RECEIVED_VIDEO = 9;

    private static final int  TYPE_VOICE                 = 10;
    private static final int  VIEW_TYPE_VOICE_SEND           = 11;

    private static final int TYPE_GIF = 13;

    private static final int ROW_TYPE_BASE = 14;
    private static final int ROW_TYPE_LIMIT = 17;

    private static final int TYPE_MARK_G = 18;

    private static final int TYPE_CODE_30 = 30;
    private static final int TYPE_CODE_40 = 40;

    private final LayoutInflater inflater;
    private final EMConversation conversation;
    private final ClipboardManager clipboardManager;
    private final Context context;
    private OnUserClickListener userClickListener;
    private Custom2btnDialog dialog;
    private ProgressDialog progressDialog;
    private final String peerName, userId, sessionName, avatarUrl;
    private EMMessage[] messages = null;
    private String chatTitle;
    private final List<String> pendingIds = new ArrayList<>();
    private final List<String> failedIds = new ArrayList<>();
    private boolean isBusy = false;
    /**
     * A fully transparent placeholder, so say-hi images show nothing while loading.
     */
    private final ColorDrawable placeholderDrawable2 = new ColorDrawable(Color.parseColor("#00000000"));

    public interface OnStringPairListener {
        void onResult(String first, String second);
    }

    public interface OnUserClickListener {
        void onResult(String userId);
    }

    /**
     * Binds a card row. Any missing JSON key keeps its default: an empty string, or 0 for type. A
     * parse failure falls through to the same defaults, and any other failure ends the binding
     * part way.
     */
    private void bindCardMessage(RecyclerView.ViewHolder holder, final int position, EMMessage item, QfMessage item_qf) {
        try {
            final SentGiftHolder card = (SentGiftHolder) holder;
            bindTimestamp(card.timestamp, position);

            bindHeadIcon(card.avatar);
            updateSendProgress(position, card.progressBar, card.statusView);

            String icon = "";
            String title = "";
            String des1 = "";
            String des2 = "";
            String bottom = "";
            String url = "";
            int type = 0;
            try {
                // In mode 1 a failed lookup throws HyphenateException, which is caught below. In
                // the other mode a null result would throw at object.has and fall to the outer
                // catch.
                JSONObject object = AppConfig.chatMode == 1 ? item.getJSONObjectAttribute("card") : item_qf.getJsonObjectExt("card");
                if (object.has("icon")) {
                    icon = object.getString("icon");
                }
                if (object.has("title")) {
                    title = object.getString("title");
                }
                if (object.has("desc")) {
                    des1 = object.getString("desc");
                }
                if (object.has("right")) {
                    des2 = object.getString("right");
                }
                if (object.has("bottom")) {
                    bottom = object.getString("bottom");
                }
                if (object.has("url")) {
                    url = object.getString("url");
                }
                if (object.has("type")) {
                    type = object.getInt("type");
                }
            } catch (HyphenateException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            }

            ImageLoader.instance.loadUrlWithOptions(card.icon, icon, ImageOptions.Companion.centerCrop().error(R.color.color_c3c3c3).placeholderColor(R.color.color_c3c3c3).build());
            card.title.setText(title);
            card.desc.setText(des1);
            card.rightText.setText(des2);
            // The bottom text and its divider line are shown or hidden together, and only when
            // bottom is non-empty.
            if (!TextUtils.isEmpty(bottom)) {
                card.bottomText.setVisibility(View.VISIBLE);
                card.bottomLine.setVisibility(View.VISIBLE);
                card.bottomText.setText(bottom);
            } else {
                card.bottomText.setVisibility(View.GONE);
                card.bottomLine.setVisibility(View.GONE);
            }

            // The URL is copied to a final local so the click listener captures the value read at
            // bind time.
            final String finalUrl = url;
            card.cardLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UrlRouter.openUrlNoExtras(ChatActivityAdapter.contextOf(ChatActivityAdapter.this), finalUrl, false);
                }
            });
            card.cardLayout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Long press opens the menu with a null second argument and 2 as the third.
                    ChatActivityAdapter.showLongPressMenu(ChatActivityAdapter.this, card.cardLayout, null, 2, position);
                    return true;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Binds a received say-hi card. Tapping the card or the avatar opens the chat peer's home
     * page, while the sent variant opens the current user's.
     */
    private void bindSayHiReceived(RecyclerView.ViewHolder holder, int position, final EMMessage message, QfMessage item_qf) {
        ReceivedPictureViewHolder picHolder = (ReceivedPictureViewHolder) holder;

        try {
            bindTimestamp(picHolder.timestamp, position);
            bindMessageAvatar(message, item_qf, picHolder.avatar);
            JSONObject sayHi_obj = null;
            try {
                // A failed lookup leaves sayHi_obj null, so every field stays an empty string and
                // the image loads from an empty source.
                sayHi_obj = AppConfig.chatMode == 1 ? message.getJSONObjectAttribute("sayHi") : item_qf.getJsonObjectExt("sayHi");
            } catch (HyphenateException e) {
            }

            String sayHi_age = "", sayHi_distance = "", sayHi_height = "", sayHi_image = "", sayHi_msg = "";
            if (sayHi_obj != null) {
                // getString throws JSONException for a missing key, which the outer catch takes.
                // That stops the binding before the listeners and text are set, and the null
                // checks below only cover values that are present.
                sayHi_age = sayHi_obj.getString("age");
                sayHi_distance = sayHi_obj.getString("distance");
                sayHi_height = sayHi_obj.getString("height");
                sayHi_image = sayHi_obj.getString("image");
                sayHi_msg = sayHi_obj.getString("msg");
                sayHi_age = (sayHi_age == null) ? "" : sayHi_age;
                sayHi_distance = (sayHi_distance == null) ? "" : sayHi_distance;
                sayHi_height = (sayHi_height == null) ? "" : sayHi_height;
                sayHi_image = (sayHi_image == null) ? "" : sayHi_image;
                sayHi_msg = (sayHi_msg == null) ? "" : sayHi_msg;
            }
            ImageLoader.instance.loadUrlWithOptions(picHolder.image, ImageUtil.toImageUrl(sayHi_image), ImageOptions.Companion.centerCrop().placeholderDrawable(placeholderDrawable2).error(R.mipmap.icon_pai_friend_failure).build());
            picHolder.cardLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        Intent intent = new Intent(ChatActivityAdapter.contextOf(ChatActivityAdapter.this), PersonHomeActivity.class);
                        intent.putExtra("uid", String.valueOf(ChatActivityAdapter.chatUserIdOf(ChatActivityAdapter.this)));
                        // The card tap adds the "enter_jiayou" entry type, but the avatar tap does
                        // not.
                        intent.putExtra("enter_type", "enter_jiayou");
                        ChatActivityAdapter.contextOf(ChatActivityAdapter.this).startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            picHolder.avatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(ChatActivityAdapter.contextOf(ChatActivityAdapter.this), PersonHomeActivity.class);
                    intent.putExtra("uid", "" + ChatActivityAdapter.chatUserIdOf(ChatActivityAdapter.this));
                    ChatActivityAdapter.contextOf(ChatActivityAdapter.this).startActivity(intent);
                }
            });
            // The position is stored as the content view's tag so handlers can map the view back
            // to its row.
            picHolder.contentLayout.setTag(position);
            picHolder.ageText.setText(sayHi_age);
            picHolder.distanceText.setText(sayHi_distance);
            picHolder.heightText.setText(sayHi_height);
            picHolder.msgText.setText(sayHi_msg);
            // The separator shows only when height and distance are both non-empty. It uses
            // INVISIBLE rather than GONE, so the row layout keeps its width.
            if (!TextUtils.isEmpty(sayHi_height) && !TextUtils.isEmpty(sayHi_distance)) {
                picHolder.separator.setVisibility(View.VISIBLE);
            } else {
                picHolder.separator.setVisibility(View.INVISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Passes a null QfMessage, so this only has an effect when chatMode is 1.
     */
    private void bindGroupSender(final EMMessage item, TextView mTvGroupSender) {
        bindSenderName(item, null, mTvGroupSender);
    }

    private void bindSayHiSent(RecyclerView.ViewHolder holder, int position, final EMMessage message, QfMessage item_qf) {
        SentPictureViewHolder picHolder = (SentPictureViewHolder) holder;
        try {
            bindTimestamp(picHolder.timestamp, position);
            updateSendProgress(position, picHolder.progressBar, picHolder.statusView);
            bindNickname(picHolder.readView, picHolder.deliverView, message, item_qf);

            JSONObject sayHi_obj = null;
            try {
                sayHi_obj = AppConfig.chatMode == 1 ? message.getJSONObjectAttribute("sayHi") : item_qf.getJsonObjectExt("sayHi");
            } catch (HyphenateException e) {
            }

            String sayHi_age = "", sayHi_distance = "", sayHi_height = "", sayHi_image = "", sayHi_msg = "";
            if (sayHi_obj != null) {
                sayHi_age = sayHi_obj.getString("age");
                sayHi_distance = sayHi_obj.getString("distance");
                sayHi_height = sayHi_obj.getString("height");
                sayHi_image = sayHi_obj.getString("image");
                sayHi_msg = sayHi_obj.getString("msg");
                sayHi_age = (sayHi_age == null) ? "" : sayHi_age;
                sayHi_distance = (sayHi_distance == null) ? "" : sayHi_distance;
                sayHi_height = (sayHi_height == null) ? "" : sayHi_height;
                sayHi_image = (sayHi_image == null) ? "" : sayHi_image;
                sayHi_msg = (sayHi_msg == null) ? "" : sayHi_msg;
            }

            // Prefixing "" turns a null avatarUrl into the string "null" instead of passing null
            // to Uri.parse.
            AvatarImageLoader.instance.loadUri(picHolder.avatar, Uri.parse("" + avatarUrl));
            ImageLoader.instance.loadUrlWithOptions(picHolder.image, ImageUtil.toImageUrl(sayHi_image), ImageOptions.Companion.centerCrop().placeholderDrawable(placeholderDrawable2).error(R.mipmap.icon_pai_friend_failure).build());
            picHolder.cardLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        Intent intent = new Intent(ChatActivityAdapter.contextOf(ChatActivityAdapter.this), PersonHomeActivity.class);
                        intent.putExtra("uid", String.valueOf(UserManager.getInstance().getUserId()));
                        intent.putExtra("enter_type", "enter_jiayou");
                        ChatActivityAdapter.contextOf(ChatActivityAdapter.this).startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            picHolder.avatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(ChatActivityAdapter.contextOf(ChatActivityAdapter.this), PersonHomeActivity.class);
                    intent.putExtra("uid", String.valueOf(UserManager.getInstance().getUserId()));
                    ChatActivityAdapter.contextOf(ChatActivityAdapter.this).startActivity(intent);
                }
            });
            // An age of exactly "0岁" hides the age text and icon. Any other value, including an
            // empty one, keeps them visible.
            if ("0岁".equals(sayHi_age)) {
                picHolder.ageText.setVisibility(View.GONE);
                picHolder.ageIcon.setVisibility(View.GONE);
            } else {
                picHolder.ageText.setVisibility(View.VISIBLE);
                picHolder.ageIcon.setVisibility(View.VISIBLE);
                picHolder.ageText.setText(sayHi_age);
            }
            picHolder.distanceText.setText(sayHi_distance);
            picHolder.heightText.setText(sayHi_height);
            picHolder.msgText.setText(sayHi_msg);
            if (!TextUtils.isEmpty(sayHi_height) && !TextUtils.isEmpty(sayHi_distance)) {
                picHolder.separator.setVisibility(View.VISIBLE);
            } else {
                picHolder.separator.setVisibility(View.INVISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void bindSenderName(final EMMessage item, QfMessage item_qf, TextView mTvGroupSender) {
        if (AppConfig.chatMode == 1) {
            // One-to-one chats hide the sender name. Other chat types show the "from" attribute,
            // or an empty string when it is absent.
            if (item.getChatType() == EMMessage.ChatType.Chat) {
                mTvGroupSender.setVisibility(View.GONE);
            } else {
                mTvGroupSender.setVisibility(View.VISIBLE);
                mTvGroupSender.setText(item.getStringAttribute("from", ""));
            }
        } else {
            // With chatMode other than 1, a null item_qf leaves the sender view's visibility and
            // text unchanged. Chat type 1 is treated as a one-to-one chat and hides the name.
            if (item_qf != null && item_qf.getChat_type() == 1) {
                mTvGroupSender.setVisibility(View.GONE);
            } else if (item_qf != null) {
                mTvGroupSender.setVisibility(View.VISIBLE);
                mTvGroupSender.setText(item_qf.getStringExt("from_nickname"));
            }
        }
    }

    /**
     * 收到的群通知
     */
    private void bindGroupNotice(RecyclerView.ViewHolder holder, int position, EMMessage item, QfMessage item_qf) {
        try {
            GroupNoticeAltHolder textHolder = (GroupNoticeAltHolder) holder;
            bindTimestamp(textHolder.time, position);
            String message;
            // Mode 1 assumes a text body; any other body type fails the cast, is caught, and
            // leaves the notice text unchanged.
            message = AppConfig.chatMode == 1 ? ((EMTextMessageBody) item.getBody()).getMessage() : item_qf.getContent();
            textHolder.notice.setText(message);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static class GroupNoticeAltHolder extends RecyclerView.ViewHolder {
        public TextView time, notice;

        public GroupNoticeAltHolder(View v) {
            super(v);
            time = v.findViewById(R.id.timestamp);
            notice = v.findViewById(R.id.tv_group_notice);
        }
    }

    /**
     * True only when the information-show setting equals exactly 1.
     */
    private boolean isInformationShown() {
        return AppSettings.getInstance().getInformationIsShowCall() == 1;
    }

    private void bindReadStatus(@Nullable TextView msgStatusView, @Nullable TextView mTvDeliver, EMMessage item) {
        // Read and delivered marks appear only when the information-show setting is 1 and the chat
        // is not a group chat; otherwise both are hidden. Either view may be null and is then
        // skipped.
        if (AppSettings.getInstance().getInformationIsShowCall() == 1 && item.getChatType() != EMMessage.ChatType.GroupChat) {
            // Acked shows the read view and hides the delivered view. Unacked does the reverse, so
            // at most one of the two is visible.
            if (item.isAcked()) {
                if (mTvDeliver != null) {
                    mTvDeliver.setVisibility(View.INVISIBLE);
                }
                if (msgStatusView != null) {
                    msgStatusView.setVisibility(View.VISIBLE);
                }
            } else {
                if (msgStatusView != null) {
                    msgStatusView.setVisibility(View.INVISIBLE);
                }
                if (mTvDeliver != null) {
                    mTvDeliver.setVisibility(View.VISIBLE);
                }
            }
        } else {
            if (msgStatusView != null) {
                msgStatusView.setVisibility(View.INVISIBLE);
            }
            if (mTvDeliver != null) {
                mTvDeliver.setVisibility(View.INVISIBLE);
            }
        }
    }

    private void bindSendState(final int position, ProgressBar progressBar, ImageView statusView) {
        final EMMessage message = getMessageAt(position);
        // Only outgoing messages change the spinner and failure icon; received rows keep whatever
        // visibility the recycled views had.
        if (message.direct() == EMMessage.Direct.SEND) {
            switch (message.status()) {
                case SUCCESS:
                    progressBar.setVisibility(View.GONE);
                    statusView.setVisibility(View.GONE);
                    break;

                case FAIL:
                    progressBar.setVisibility(View.GONE);
                    statusView.setVisibility(View.VISIBLE);
                    // A retry listener is attached only in the FAIL state, and it is not cleared
                    // on SUCCESS or pending. A recycled icon hides in those states, so the old
                    // listener can't be reached.
                    statusView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ChatActivityAdapter.retryEmMessage(ChatActivityAdapter.this, message, position);
                        }
                    });
                    break;

                // Any status other than SUCCESS or FAIL counts as in flight and shows the spinner.
                default:
                    progressBar.setVisibility(View.VISIBLE);
                    statusView.setVisibility(View.GONE);
                    break;
            }
        }
    }

    private void showImagePreview(String imageUrl, QfMessage item) {
        if (AppConfig.chatMode == 1) {
            // Only opens the preview when the tapped URL is in pendingIds; the gallery is built
            // from all of pendingIds and starts at the tapped URL's index, so the order of
            // pendingIds is the swipe order.
            if (pendingIds.size() > 0 && pendingIds.contains(imageUrl)) {
                final List<PhotoPreviewEntity> pics = new ArrayList<>();
                for (int i = 0; i < pendingIds.size(); i++) {
                    PhotoPreviewEntity photoPreviewEntity = new PhotoPreviewEntity();
                    photoPreviewEntity.src = pendingIds.get(i);
                    pics.add(photoPreviewEntity);
                }
                if (pics.size() > 0) {
                    // The last argument is passed as true on both paths.
                    PhotoSeeAndSaveChatActivity.navToActivity(context, pics, pendingIds.indexOf(imageUrl), true);
                }
            }
        } else {
            // In this mode the start index comes from item.getImagePosition() rather than a
            // lookup, so it must match the message's place in failedIds; a negative position means
            // no preview opens.
            if (failedIds.size() > 0 && item.getImagePosition() >= 0) {
                final List<PhotoPreviewEntity> pics = new ArrayList<>();
                for (int i = 0; i < failedIds.size(); i++) {
                    PhotoPreviewEntity photoPreviewEntity = new PhotoPreviewEntity();
                    photoPreviewEntity.src = failedIds.get(i);
                    pics.add(photoPreviewEntity);
                }
                if (pics.size() > 0) {
                    PhotoSeeAndSaveChatActivity.navToActivity(context, pics, item.getImagePosition(), true);
                }
            }
        }
    }


    private void bindTimestampNew(TextView time, int position) {
        EMMessage message = getMessageAt(position);
        long msgTime = message.getMsgTime();
        // The first row always shows its time. Later rows hide it when LogFileHelper.isCloseEnough
        // treats this message's time and the previous one's as close, so times appear only at
        // gaps.
        if (position == 0) {
            time.setText(TimeUtils.formatTime(new Date(msgTime)));
            time.setVisibility(View.VISIBLE);
        } else {
            // A null previous message counts as a gap and shows the time.
            EMMessage prevMessage = getMessageAt(position - 1);
            if (prevMessage != null && LogFileHelper.isCloseEnough(msgTime,
                    prevMessage.getMsgTime())) {
                time.setVisibility(View.GONE);
            } else {
                time.setText(TimeUtils.formatTime(new Date(message.getMsgTime())));
                time.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Does nothing when no listener is registered.
     */
    private void notifyUserClick(String objectIdId) {
        if (userClickListener != null) {
            userClickListener.onResult(objectIdId);
        }
    }

}
