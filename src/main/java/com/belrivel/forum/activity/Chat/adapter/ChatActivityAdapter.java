/*
 * Feeds the RecyclerView of one chat screen, turning each message into one of the row types 0 to
 * 40. Rows come either from an EMMessage array taken from the Hyphenate conversation or from a
 * QfMessage list taken from the QfConversation. Several AppConfig flags pick the side, and a flag
 * equal to 1 selects the EMMessage. refreshHandler rebuilds the rows, the image-preview lists and
 * the unread-voice lists, then notifyDataSetChanged drives getItemViewType, onCreateViewHolder and
 * onBindViewHolder. onBindViewHolder dispatches on the holder class to one bind method per row
 * kind, and those methods share helpers for time, avatar, sender name, read labels, send progress
 * and the long-press menu.
 */
package com.belrivel.forum.activity.Chat.adapter;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMFileMessageBody;
import com.hyphenate.chat.EMImageMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.exceptions.HyphenateException;
import com.belrivel.forum.R;
import com.belrivel.forum.activity.Chat.ChatActivity;
import com.belrivel.forum.activity.Chat.ServiceDetailActivity;
import com.belrivel.forum.activity.My.PersonHomeActivity;
import com.qianfanyun.base.entity.chat.ServicePushImageEntity;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import com.wangjing.dbhelper.model.im.QfConversation;
import com.wangjing.dbhelper.model.im.QfMessage;
import com.wangjing.dbhelper.model.im.content.QfImageMessageContent;
import com.wangjing.dbhelper.model.im.content.QfVoiceMessageContent;

import app.im.chat.ConversationManager;
import app.im.chat.ImChatManager;
import com.quadalio.qfim.core.ImMessageSender;
import app.im.cache.MessageCache;
import app.chat.message.AppConfig;
import app.util.AvatarImageLoader;
import app.util2.Logger;
import app.util2.ScreenUtils2;
import app.chat.notify.ChatNotifier;
import app.chat.ui.VoicePlayClickListener;
import app.database.user.UserManager;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Timer;

import android.graphics.Bitmap;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMVideoMessageBody;
import com.hyphenate.util.TextFormater;
import com.belrivel.forum.activity.Pai.VideoPlayActivity;
import com.wangjing.dbhelper.model.im.content.QfVideoMessageContent;
import com.wangjing.utilslibrary.video.VideoUtils;
import app.util.PermissionHelper;
import app.util.ImageSaver;
import app.cache.bitmap.BitmapCache;
import app.setting.base.AppSettings;
import app.database.user.UserManager;
import app.net.url.media.ImageUtil;
import app.util2.log.LogFileHelper;
import app.forum.core.load.video.VideoThumbnailTask;
import app.image.ImageLoader;
import app.image.ImageOptions;
import android.graphics.drawable.AnimationDrawable;
import android.os.AsyncTask;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import com.hyphenate.chat.EMVoiceMessageBody;
import app.media.AppPaths;
import app.chat.message.AppConfig;
import app.dialog.ProgressDialogs;
import app.video.download.DownloadCallback;
import app.video.download.VideoDownloader;
import app.database.user.UserManager;
import app.chat.notify.UrlRouter;
import app.network.download.DownloadListener2;
import app.network.download.VoiceDownloader;
import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;
import android.widget.FrameLayout;
import com.hyphenate.chat.EMNormalFileMessageBody;
import com.hyphenate.util.FileUtils;
import com.belrivel.forum.activity.Chat.ShowNormalFileActivity;
import com.belrivel.forum.activity.photo.PhotoSeeAndSaveChatActivity;
import com.qianfanyun.base.entity.photo.PhotoPreviewEntity;
import app.util2.StringUtils2;
import app.database.user.UserManager;
import android.widget.ProgressBar;
import app.util2.log.LogFileHelper;
import app.chat.notify.TimeUtils;
import java.util.Date;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.hyphenate.chat.EMLocationMessageBody;
import com.hyphenate.util.LatLng;
import com.belrivel.forum.MyApplication;
import com.qianfanyun.base.entity.MapAddressResultData;
import com.qianfanyun.base.entity.chat.KeyWordReplyEntity;
import com.qianfanyun.base.entity.event.chat.SendClassifyEvent;
import com.wangjing.dbhelper.model.im.content.QfLocationMessageContent;
import app.common.DataCallback;
import app.router.AppNavigator;
import app.util2.ClickFilter;
import app.util2.uri.UriParser;
import android.text.SpannableStringBuilder;
import androidx.annotation.NonNull;
import com.belrivel.forum.entity.chat.ChatAdminDirectEntity;
import com.belrivel.forum.util.SmileUtils;
import com.qianfanyun.base.BaseView;
import com.qianfanyun.base.entity.chat.ServicePushMixedEntity;
import app.util.RichTextUtils;
import app.chat.notify.TimeUtils;
import app.util2.log.LogFileHelper;
import app.database.user.UserManager;
import org.json.JSONArray;
import android.content.ClipData;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import com.qianfanyun.base.entity.chat.ChatRedPacketEntity;
import com.qianfanyun.base.entity.packet.SendPacketEntity;
import app.util.RedPacketHelper;
import app.database.user.UserManager;
import android.text.method.LinkMovementMethod;
import com.hyphenate.util.PathUtil;
import com.qianfanyun.base.entity.chat.ServicePushTextEntity;
import com.qianfanyun.base.entity.chat.ServicePushTemplateEntity;
import com.wangjing.dbhelper.model.im.content.QfTextMessageContent;
import app.chat.message2.ChatMessageSender;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import java.util.Collections;
import java.util.Comparator;
import android.widget.Button;
import com.belrivel.forum.wedgit.FullyLinearLayoutManager;
import com.belrivel.forum.wedgit.MaxWidthRecyclerView;
import androidx.constraintlayout.widget.ConstraintLayout;
import app.router.AppNavigator.MapNavigator;

// Adapter for the rows of a chat conversation.
/**
 * 聊天界面adapter
 *
 * Adapter for chat rows. Every bind method branches on AppConfig.appMode: mode 1 reads the
 * EMMessage body, any other mode reads the QfMessage content object.
 *
 * Binds chat rows from one of two message models. When AppConfig.mode is 1 the EMMessage fields
 * are read; otherwise the QfMessage fields are read. Every bind method repeats this branch, so
 * both models must be supplied consistently for the active mode.
 *
 * RecyclerView adapter for one chat conversation; each bind method casts the holder to the type
 * its row needs, and AppConfig.chatMode picks whether fields come from the EMMessage (mode 1) or
 * the QfMessage.
 *
 * RecyclerView adapter for a chat screen. Each message has two possible sources, an EMMessage and
 * a QfMessage. AppConfig.mode decides which one a bind method reads: mode 1 reads the EMMessage,
 * and any other value reads the QfMessage.
 */
public class ChatActivityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Row-type numbers. Several constants in this class share a value (VIEW_TYPE_1,
     * VIEW_TYPE_SENT_TEXT and VIEW_TYPE_SENT_TEXT_ALT are all 1, for example), so the number
     * returned by getItemViewType is what counts, and onCreateViewHolder must map that same number
     * to the layout its bind method expects.
     */
    private static final int VIEW_TYPE_38 = 38;
    private static final int VIEW_TYPE_39 = 39;
    private static final int VIEW_TYPE_40 = 40;
    /**
     * Codes understood by refreshHandler: 0 rebuilds the lists and redraws, 1 scrolls to the last
     * row, 2 scrolls to the row in arg1. A Handler runs its messages in the order they were
     * queued, so a refresh queued before a seek has finished rebuilding the list when the seek
     * reads it.
     */
    private static final int HANDLER_MESSAGE_REFRESH_LIST = 0;
    private static final int HANDLER_MESSAGE_SELECT_LAST = 1;
    private static final int HANDLER_MESSAGE_SEEK_TO = 2;
    private static final String TAG = "ChatActivityAdapter";
    private static final int VIEW_TYPE_0 = 0;
    private static final int VIEW_TYPE_1 = 1;
    private static final int VIEW_TYPE_2 = 2;
    private static final int VIEW_TYPE_3 = 3;
    private static final int VIEW_TYPE_4 = 4;
    private static final int VIEW_TYPE_5 = 5;
    private static final int VIEW_TYPE_6 = 6;
    private static final int VIEW_TYPE_7 = 7;
    private static final int VIEW_TYPE_8 = 8;
    private static final int VIEW_TYPE_9 = 9;
    private static final int VIEW_TYPE_10 = 10;
    private static final int VIEW_TYPE_11 = 11;
    private static final int VIEW_TYPE_12 = 12;
    private static final int VIEW_TYPE_13 = 13;
    private static final int VIEW_TYPE_14 = 14;
    private static final int VIEW_TYPE_15 = 15;
    private static final int VIEW_TYPE_16 = 16;
    private static final int VIEW_TYPE_17 = 17;
    private static final int VIEW_TYPE_18 = 18;
    private static final int VIEW_TYPE_19 = 19;
    private static final int VIEW_TYPE_20 = 20;
    private static final int VIEW_TYPE_21 = 21;
    private static final int VIEW_TYPE_22 = 22;
    private static final int VIEW_TYPE_23 = 23;
    private static final int VIEW_TYPE_24 = 24;
    private static final int VIEW_TYPE_25 = 25;
    private static final int VIEW_TYPE_26 = 26;
    private static final int VIEW_TYPE_27 = 27;
    private static final int VIEW_TYPE_28 = 28;
    private static final int VIEW_TYPE_29 = 29;
    private static final int VIEW_TYPE_30 = 30;
    private static final int VIEW_TYPE_31 = 31;
    private static final int VIEW_TYPE_32 = 32;
    private static final int VIEW_TYPE_33 = 33;
    private static final int VIEW_TYPE_34 = 34;
    private static final int VIEW_TYPE_35 = 35;
    private static final int VIEW_TYPE_36 = 36;
    private static final int VIEW_TYPE_37 = 37;

    /**
     * Id of the other side of the conversation. It looks up both conversations in the constructor,
     * is the uid opened from the partner's avatar in one-to-one rows, and is the receiver when a
     * keyword reply is sent.
     */
    private final String chatUserId;
    /**
     * Passed as the sender to the keyword-reply send calls, and parsed as an avatar Uri by
     * setupAvatar when a message carries no avatar and by the encounter rows.
     */
    private final String userId;
    /**
     * Loaded as my own avatar by the older text, file and say-hi rows; the constructor also copies
     * it into toUserAvatar, which the red packet code uses as the other side's avatar.
     */
    private final String avatarUrl;
    /**
     * Handler owned by the caller. The adapter only posts codes to it: 2 from triggerRefresh and 4
     * from openRedPacket. These codes are separate from refreshHandler's codes.
     */
    private final Handler handler;
    private final String sessionName;
    private final String peerName;
    /**
     * Both conversations are looked up in the constructor whatever the mode; refreshMessages reads
     * only the one that AppConfig.imType selects.
     */
    private final EMConversation conversation;
    private final QfConversation qfConversation;
    /**
     * Result listener handed to every QfMessage send made from here (keyword replies and resends).
     */
    private final ImChatManager.MessageAckListener chatCallback;
    private final Activity activity;
    private final ClipboardManager clipboardManager;
    private final Context context;
    private final LayoutInflater inflater;
    /**
     * Bubble sizes in pixels, all derived in the constructor from baseSize (145dp) and read only
     * by computeImageSize.
     */
    private final float baseSize;
    private final float bubbleMaxWidth;
    private final float bubbleMinHeight;
    private final float bubbleMaxHeight;
    private final float bubbleMargin;
    /**
     * Received voice messages not yet listened to. Each refresh replaces both lists with new ones:
     * the first one is filled on the EM side and the second one on the Qf side.
     */
    public List<EMMessage> unreadVoiceMessages;
    public List<QfMessage> unreadQfVoiceMessages;
    private final Map<String, Timer> timers = new Hashtable<>();
    private final List<String> emImageUrls = new ArrayList<>();
    private final List<String> qfImageUrls = new ArrayList<>();
    /**
     * Built with the no-argument Handler constructor, so it is bound to the looper of the thread
     * that constructs the adapter. SDK callbacks that call requestRefresh from other threads have
     * the refresh run on that looper.
     */
    public Handler refreshHandler = new Handler() {

        // Rebuilds the row source and its side lists, then redraws. pendingIds (returned by
        // getEmImageUrls) and failedIds (returned by getLoadedIds) are cleared first and refilled
        // in row order, so an entry's index is its page in the image preview. An exception stops
        // the rebuild, prints its trace and skips notifyDataSetChanged.
        private void refreshMessages() {
            try {
                getEmImageUrls(ChatActivityAdapter.this).clear();
                getLoadedIds(ChatActivityAdapter.this).clear();
                // New list objects rather than clear(), so a reference someone took before this
                // refresh keeps the old contents.
                unreadVoiceMessages = new ArrayList<>();
                unreadQfVoiceMessages = new ArrayList<>();
                if (AppConfig.imType == 1) {
                    if (conversation != null) {
                        // Every message of the conversation is marked read before the rows are
                        // copied out.
                        conversation.markAllMessagesAsRead();
                    }
                    // Without a conversation the row array becomes empty, so getItemCount returns
                    // 0 on this side.
                    List<EMMessage> emMessages = conversation != null ? conversation.getAllMessages() : new ArrayList<EMMessage>();
                    // The list is ordered by ChatNotifier.sortByTime and then copied into the
                    // array that getMessageAt, getItemCount and the timestamp grouping read by
                    // position.
                    ChatNotifier.sortByTime(emMessages);
                    setEmMessages(ChatActivityAdapter.this, emMessages.toArray(new EMMessage[emMessages.size()]));
                    for (int i = 0; i < getEmMessages(ChatActivityAdapter.this).length; i++) {
                        EMMessage emMessage = getEmMessages(ChatActivityAdapter.this)[i];
                        EMMessage.Type emType = emMessage.getType();
                        EMMessage.Direct emDirect = emMessage.direct();
                        // Received images add their thumbnail url. Sent images add the local file
                        // while it still exists and the remote url otherwise. showImagePreview
                        // opens on the EM side only for a url found in this list, starting at its
                        // index.
                        if (emType == EMMessage.Type.IMAGE) {
                            final EMImageMessageBody emImageMessageBody = (EMImageMessageBody) emMessage.getBody();
                            if (emDirect == EMMessage.Direct.RECEIVE) {
                                getEmImageUrls(ChatActivityAdapter.this).add(emImageMessageBody.getThumbnailUrl());
                                Logger.debug("remote image====>" + emImageMessageBody.getThumbnailUrl());
                            } else {
                                // The null check matters because new File(null) throws a
                                // NullPointerException.
                                if (emImageMessageBody.getLocalUrl() != null && new File(emImageMessageBody.getLocalUrl()).exists()) {
                                    getEmImageUrls(ChatActivityAdapter.this).add(emImageMessageBody.getLocalUrl());
                                } else {
                                    getEmImageUrls(ChatActivityAdapter.this).add(emImageMessageBody.getRemoteUrl());
                                }
                            }
                        } else if (emType == EMMessage.Type.FILE) {
                            final EMFileMessageBody emFileMessageBody = (EMFileMessageBody) emMessage.getBody();
                            // File messages whose name ends in .GIF are drawn as pictures by the
                            // file rows, so they join the preview list with the same
                            // local-if-present, else remote choice that bindReceiveFile makes.
                            // endsWith is case-sensitive, so a name ending in .gif is not added
                            // here.
                            if (emFileMessageBody.getFileName().endsWith(".GIF")) {
                                if (new File(emFileMessageBody.getLocalUrl()).exists()) {
                                    getEmImageUrls(ChatActivityAdapter.this).add(emFileMessageBody.getLocalUrl());
                                } else {
                                    getEmImageUrls(ChatActivityAdapter.this).add(emFileMessageBody.getRemoteUrl());
                                }

                            }
                        } else if (emType == EMMessage.Type.TXT) {
                            // A text message with showType 200 is a pushed picture (row type 36).
                            // Its icon url joins the list, which is the same url that
                            // bindReceiveImage passes to the preview for that row.
                            if (emMessage.getIntAttribute("showType", -1) == 200) {
                                String showData = (String) emMessage.ext().get("showData");
                                ServicePushImageEntity dataBean = JSON.parseObject(showData, ServicePushImageEntity.class);
                                getEmImageUrls(ChatActivityAdapter.this).add(dataBean.getIcon());
                            }
                        } else if (emType == EMMessage.Type.VOICE) {
                            // Only received voice messages that are not yet marked listened count
                            // as unread.
                            if (emDirect == EMMessage.Direct.RECEIVE) {
                                if (!emMessage.isListened()) {
                                    unreadVoiceMessages.add(emMessage);
                                }
                            }

                        }
                    }
                } else {
                    // Qf side: the conversation's list becomes the row source and is sorted by
                    // send time. It is marked read only while the activity is not destroyed.
                    if (getQfConversation(ChatActivityAdapter.this) != null) {
                        setMessages(ChatActivityAdapter.this, getQfConversation(ChatActivityAdapter.this).getMessageList());
                        // setQfMessages sorts in place. setMessages has just stored this same list
                        // object in qfMessages, so the rows come out oldest first.
                        setQfMessages(getMessages(ChatActivityAdapter.this));
                        if (!getActivity(ChatActivityAdapter.this).isDestroyed()) {
                            getQfConversation(ChatActivityAdapter.this).markAllMessageRead(MessageCache.getImId());
                        }
                    }
                    // Type 2 (picture) and type 1 (text) messages store imagePosition as the index
                    // of the last entry in failedIds so far; showImagePreview opens the Qf preview
                    // at that index. Example: pictures at rows 3 and 7 get positions 0 and 1.
                    for (QfMessage qfMessage : (List<QfMessage>) getMessages(ChatActivityAdapter.this)) {
                        if (qfMessage.getType() == 2) {
                            QfImageMessageContent imageMessageContent = (QfImageMessageContent) qfMessage.getContentObject();
                            // received images and successfully sent ones use the remote url, the rest the local file
                            if (qfMessage.getDirect() == 0 || (qfMessage.getDirect() == 1 && qfMessage.getSend_status() == 2)) {
                                getLoadedIds(ChatActivityAdapter.this).add(imageMessageContent.getUrl());
                            } else {
                                getLoadedIds(ChatActivityAdapter.this).add(imageMessageContent.getLocal_path());
                            }
                            qfMessage.setImagePosition(getLoadedIds(ChatActivityAdapter.this).size() - 1);
                        }
                        if (qfMessage.getType() == 1) {
                            // showType 200 marks a pushed picture; its icon url joins the preview
                            // list as an image does.
                            if (qfMessage.containsKey("showType")) {
                                if (qfMessage.getIntExt("showType") == 200) {
                                    String showData = qfMessage.getStringExt("showData");
                                    ServicePushImageEntity dataBean = JSON.parseObject(showData, ServicePushImageEntity.class);
                                    getLoadedIds(ChatActivityAdapter.this).add(dataBean.getIcon());
                                }
                            }
                            qfMessage.setImagePosition(getLoadedIds(ChatActivityAdapter.this).size() - 1);
                        }
                        if (qfMessage.getType() == 3) {
                            // Direct 0 is the side that getItemViewType draws with the received
                            // layouts; only those voice messages are checked for the listened
                            // flag.
                            if (qfMessage.getDirect() == 0) {
                                QfVoiceMessageContent voiceContent = (QfVoiceMessageContent) qfMessage.getContentObject();
                                if (!voiceContent.getListened()) {
                                    unreadQfVoiceMessages.add(qfMessage);
                                }
                            }
                        }
                    }
                }
                // Redraws every row; RecyclerView then reads getItemCount and the view types again
                // from the new source.
                notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Runs on refreshHandler's looper. The scroll cases act only when the adapter's activity
        // is a ChatActivity, whose getListView supplies the LinearLayoutManager, and they print
        // and swallow any exception.
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case HANDLER_MESSAGE_REFRESH_LIST:
                    refreshMessages();
                    break;
                case HANDLER_MESSAGE_SELECT_LAST:
                    try {
                        if (getActivity(ChatActivityAdapter.this) instanceof ChatActivity) {
                            LinearLayoutManager listView = ((ChatActivity) getActivity(ChatActivityAdapter.this)).getListView();
                            if (AppConfig.imType == 1) {
                                if (getEmMessages(ChatActivityAdapter.this).length > 0) {
                                    // Offset 0 aligns the top of the last row with the top of the
                                    // list as far as the layout allows; an empty list is not
                                    // scrolled.
                                    listView.scrollToPositionWithOffset(getEmMessages(ChatActivityAdapter.this).length - 1, 0);
                                }
                            } else {
                                if (getMessages(ChatActivityAdapter.this).size() > 0) {
                                    listView.scrollToPositionWithOffset(getMessages(ChatActivityAdapter.this).size() - 1, 0);
                                }
                            }
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    break;
                case HANDLER_MESSAGE_SEEK_TO:
                    try {
                        // arg1 carries the target row. scrollToPosition2 sets it, and so does the
                        // delete action of showMessageMenu.
                        int position = msg.arg1;
                        if (getActivity(ChatActivityAdapter.this) instanceof ChatActivity) {
                            ((ChatActivity) getActivity(ChatActivityAdapter.this)).getListView().scrollToPosition(position);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    };
    /**
     * Latest resend dialog built by showResendDialog. getConfirmDialog reads this field, so the
     * buttons dismiss whichever dialog it holds at the moment of the click.
     */
    private Custom2btnDialog confirmDialog;
    /**
     * Set by setPairActionListener. A long press on a group sender's avatar reports that sender's
     * id and nickname to it.
     */
    private ActionListener listener;
    private ProgressDialog progressDialog;
    /**
     * Set by setTextActionListener and called by notifyUserClick with a user id.
     */
    private OnUserClickListener userClickListener;
    /**
     * EM row source, replaced by each EM refresh. It stays null until the first refresh, and
     * getItemCount reports 0 until then.
     */
    private EMMessage[] messages = null;
    /**
     * Holds what setChatId stores and getChatId returns. Both voice rows compare it with their
     * message id to decide whether to animate.
     */
    private String avatarUrl2;
    private String chatTitle;

    /**
     * Starts at -1. setupAvatar opens a personal profile while it is negative and the service
     * detail screen otherwise.
     */
    private int serviceId = -1;
    /**
     * One flag shared by all rows. It is read by isMessageSent, written by setPlaying, and set by
     * a sent video in SUCCESS state. The EM send callbacks call ChatActivity.synMsg on success
     * only while it is true.
     */
    private boolean isBusy = false;

    /**
     * Set by setPlayerCallback and returned by getPresenter.
     */
    private VoicePlayClickListener presenter = null;
    /**
     * Received voice holders keyed by EM message id. bindVoiceReceived puts the first holder bound
     * for each id here and leaves it in place on later binds of that id.
     */
    public Map<String, ItemVoice_ReceivedViewHolder> holdersByMsgId = new HashMap<>();

    /**
     * A grey (#c3c3c3) placeholder and a fully transparent one. Picture rows use the transparent
     * one when the EM side is active and the grey one otherwise.
     */
    private final ColorDrawable placeholderDrawable = new ColorDrawable(Color.parseColor("#c3c3c3"));
    private final ColorDrawable placeholderDrawable2 = new ColorDrawable(Color.parseColor("#00000000"));

    /**
     * The context must be an Activity, because the constructor casts it and the callbacks use it
     * for runOnUiThread. The EM conversation is fetched without a create flag, while the Qf one is
     * fetched or created. Only the Qf conversation is marked read here, and only when imType is
     * not 1.
     */
    public ChatActivityAdapter(Context context, String chatUserId, String sessionName, String userId, String avatarUrl, int chatType
            , String peerName, Handler handler, ImChatManager.MessageAckListener listener) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.activity = (Activity) context;
        this.chatUserId = chatUserId;
        this.userId = userId;
        this.avatarUrl = avatarUrl;
        this.handler = handler;
        this.sessionName = sessionName;
        this.peerName = peerName;
        // The red packet rows read the two sides' names and avatars under these names.
        this.toUserName = peerName;
        this.toUserAvatar = avatarUrl;
        // myAvatar is read once in the constructor, so an avatar change shows up only in an
        // adapter built after it.
        this.myAvatar = UserManager.getInstance().getAvatar();
        // The result can be null; refreshMessages and getMessageCount both handle a null
        // conversation.
        this.conversation = EMClient.getInstance().chatManager().getConversation(chatUserId, ChatNotifier.toConversationType(chatType));
        this.qfConversation = ConversationManager.instance.getOrCreateConversation(chatUserId, chatType);
        if (AppConfig.imType != 1) {
            if (qfConversation != null) {
                qfConversation.markAllMessageRead(MessageCache.getImId());
            }
        }
        this.chatCallback = listener;
        this.clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Derivation example at density 2: baseSize 145dp is 290px, bubbleMaxWidth is 1.094 × 290
        // = 317.3px, bubbleMinHeight is 1.25 × 290 = 362.5px, bubbleMaxHeight is 317.3 / 2.5 =
        // 126.9px and bubbleMargin is 362.5 / 2.5 = 145px, always half of baseSize.
        this.baseSize = ScreenUtils2.dpToPx(context, 145.0F);
        this.bubbleMaxWidth = 1.094f * baseSize;
        this.bubbleMinHeight = baseSize * 1.25f;
        this.bubbleMaxHeight = bubbleMaxWidth / 2.5f;
        this.bubbleMargin = bubbleMinHeight / 2.5f;
    }

    /**
     * Static helper that calls handleUri on the given adapter; the save item of the long-press
     * menu goes through it.
     */
    public static void requestHandleUri(ChatActivityAdapter adapter, Uri uri) {
        adapter.handleUri(uri);
    }

    /** Saves the picture of an image row to the gallery ("保存" in its long-press menu). */
    private void handleUri(Uri uri) {
        // The uri is handed to ImageSaver as a string, and the outcome is reported only by toast:
        // 保存成功 (saved) or 保存失败 (save failed).
        ImageSaver.saveImageWithPermission(String.valueOf(uri), new ImageSaver.ResultCallback() {
            @Override
            public void onSuccess(String success) {
                Toast.makeText(context, "保存成功", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(String error) {
                Toast.makeText(context, "保存失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Picks the timestamp helper by imType. The EM helper reads the messages array and the Qf
     * helper reads qfMessages, so the flag must match the list the rows came from.
     */
    private void bindTimestamp(TextView textView, int position) {
        if (AppConfig.imType == 1) {
            bindTimestampNew(textView, position);
        } else {
            bindSendTime(textView, position);
        }
    }

    /**
     * Static helper for the video save item. The first argument is the download url and the second
     * is the name used for the saved file; saveVideo receives the position as its third argument.
     */
    public static void requestPerformAction(ChatActivityAdapter adapter, String first, String second, int value) {
        adapter.saveVideo(first, second, value);
    }

    /**
     * EM-only shortcut to setupAvatar with a null QfMessage. setupAvatar reads the QfMessage when
     * imType is not 1, so this helper suits only the EM side.
     */
    private void bindAvatar(EMMessage message, ImageView view) {
        setupAvatar(message, null, view);
    }

    /**
     * Gives the anonymous download callbacks in saveVideo access to the shared progress dialog.
     */
    public static ProgressDialog getProgressDialog(ChatActivityAdapter adapter) {
        return adapter.progressDialog;
    }

    /**
     * Loads the sender's avatar from ext "fheadimg" (EM) or "from_avatar" (Qf); when that is empty
     * it parses userId as the Uri instead. A tap opens the sender's profile while serviceId is
     * negative and the service detail screen otherwise. A long press in a group reports the sender
     * to listener. Every long press is consumed.
     */
    private void setupAvatar(final EMMessage emMessage, final QfMessage qfMessage, ImageView view) {
        String avatar;
        if (AppConfig.imType == 1) {
            avatar = emMessage.getStringAttribute("fheadimg", "");
        } else {
            avatar = qfMessage.getStringExt("from_avatar");
        }
        if (TextUtils.isEmpty(avatar)) {
            AvatarImageLoader.INSTANCE.loadUri(view, Uri.parse("" + userId));
        } else {
            AvatarImageLoader.INSTANCE.loadUri(view, Uri.parse("" + avatar));
        }
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (serviceId < 0) {
                        Intent intent = new Intent(context, PersonHomeActivity.class);
                        if (AppConfig.imType == 1) {
                            // In a one-to-one chat the sender is the partner, so chatUserId is the
                            // uid. In groups the uid comes from the "fromid" attribute; the getter
                            // without a default throws HyphenateException when it is missing,
                            // which the catch prints.
                            if (emMessage.getChatType() == EMMessage.ChatType.Chat) {
                                intent.putExtra("uid", "" + getChatUserId(ChatActivityAdapter.this));
                            } else {
                                intent.putExtra("uid", emMessage.getStringAttribute("fromid"));
                            }
                        } else {
                            intent.putExtra("uid", qfMessage.getStringExt("from_uid"));
                        }
                        context.startActivity(intent);
                    } else {
                        Intent intent = new Intent(context, ServiceDetailActivity.class);
                        intent.putExtra("service_id", serviceId);
                        context.startActivity(intent);
                    }
                } catch (HyphenateException e) {
                    e.printStackTrace();
                }
            }
        });
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (AppConfig.imType == 1) {
                    // Only group rows report on a long press; a one-to-one long press is consumed
                    // with no action.
                    if (emMessage.getChatType() != EMMessage.ChatType.Chat) {
                        try {
                            String fromName = emMessage.getStringAttribute("from");
                            if (listener != null) {
                                listener.onAction(emMessage.getFrom(), fromName);
                            }
                        } catch (HyphenateException e) {
                            e.printStackTrace();
                        }
                    }
                } else if (qfMessage.getChat_type() != 1) {
                    String nickname = qfMessage.getStringExt("from_nickname");
                    String fromUid = qfMessage.getStringExt("from_uid");
                    if (listener != null) {
                        listener.onAction(fromUid, nickname);
                    }
                }
                return true;
            }
        });
    }

    /**
     * Static access to the EM row array; it is null before the first EM refresh.
     */
    public static EMMessage[] getEmMessages(ChatActivityAdapter adapter) {
        return adapter.messages;
    }

    /**
     * Binds a received video-call row (type 15). The avatar tap that bindAvatar installs is
     * replaced right after with one that opens chatUserId's profile. A long press opens menu type
     * 2 (cancel and delete).
     */
    private void bindReceivedTextHolder(RecyclerView.ViewHolder holder, final int position, EMMessage message) {
        final ReceivedTextHolder h = (ReceivedTextHolder) holder;
        bindTimestampNew(h.time, position);
        bindAvatar(message, h.avatarView);
        h.avatarView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, PersonHomeActivity.class);
                intent.putExtra("uid", "" + getChatUserId(ChatActivityAdapter.this));
                context.startActivity(intent);
            }
        });
        // A video-call row shows the text body of the EMMessage; the "" prefix turns a null body
        // text into "null" rather than throwing.
        EMTextMessageBody txtBody = (EMTextMessageBody) message.getBody();
        h.content.setText("" + txtBody.getMessage());
        h.content.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                showLongPressMenu(ChatActivityAdapter.this, h.content, null, 2, position);
                return true;
            }
        });
    }

    /**
     * Replaces the EM row array and returns the array it was given.
     */
    public static EMMessage[] setEmMessages(ChatActivityAdapter adapter, EMMessage[] messages) {
        adapter.messages = messages;
        return messages;
    }

    /**
     * Binds a sent video-call row (type 14): my avatar comes from avatarUrl, a tap opens my
     * profile and a long press gives menu type 2.
     */
    private void bindSentTextHolder(RecyclerView.ViewHolder holder, final int position, EMMessage message) {
        final SentTextHolder h = (SentTextHolder) holder;
        bindTimestampNew(h.time, position);
        AvatarImageLoader.INSTANCE.loadUri(h.avatarView, Uri.parse("" + avatarUrl));
        h.avatarView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, PersonHomeActivity.class);
                intent.putExtra("uid", "" + UserManager.getInstance().getUid());
                context.startActivity(intent);
            }
        });
        EMTextMessageBody txtBody = (EMTextMessageBody) message.getBody();
        h.chatContent.setText("" + txtBody.getMessage());
        h.chatContent.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                showLongPressMenu(ChatActivityAdapter.this, h.chatContent, null, 2, position);
                return true;
            }
        });
    }

    /**
     * Gives nested holder classes and listeners access to the Qf conversation, for example when
     * the recall item chooses a delete call.
     */
    public static QfConversation getQfConversation(ChatActivityAdapter adapter) {
        return adapter.qfConversation;
    }
    /**
     * Received voice holders keyed by Qf message id; this is the Qf counterpart of holdersByMsgId,
     * filled by bindVoiceReceived.
     */
    public Map<String, ItemVoice_ReceivedViewHolder> voiceHolders = new HashMap<>();
    private final List<String> imageUrls = new ArrayList<>();
    private final List<String> imagePaths = new ArrayList<>();
    private float imageMaxWidth;
    private float imageMaxHeight;
    private float imageMinWidth;
    private float imageMinHeight;
    private float imageScale;

    /**
     * Raw-typed access to qfMessages; refreshMessages casts its elements to QfMessage when it
     * iterates.
     */
    public static List getMessages(ChatActivityAdapter adapter) {
        return adapter.qfMessages;
    }

    /**
     * Stores the given list object itself as qfMessages and returns it, so later sorting or
     * removal on the list changes the rows.
     */
    public static List setMessages(ChatActivityAdapter adapter, List list) {
        adapter.qfMessages = list;
        return list;
    }

    /**
     * Holder for a received voice-call row (type 13, row_received_voice_call).
     */
    public static class ItemTextReceivedViewHolder extends RecyclerView.ViewHolder {
        public TextView time;
        public ImageView head;
        public TextView content;

        public ItemTextReceivedViewHolder(View itemView) {
            super(itemView);
            time = itemView.findViewById(R.id.timestamp);
            head = itemView.findViewById(R.id.iv_userhead);
            content = itemView.findViewById(R.id.tv_chatcontent);
        }
    }

    /**
     * Holder for a sent voice-call row (type 12, row_sent_voice_call).
     */
    public static class ItemTextSentViewHolder extends RecyclerView.ViewHolder {
        public TextView time;
        public ImageView head;
        public TextView content;
        public ImageView msgStatus;
        public TextView ack;

        public ItemTextSentViewHolder(View itemView) {
            super(itemView);
            time =  itemView.findViewById(R.id.timestamp);
            head =  itemView.findViewById(R.id.iv_userhead);
            content =  itemView.findViewById(R.id.tv_chatcontent);
            msgStatus =  itemView.findViewById(R.id.msg_status);
            ack = itemView.findViewById(R.id.tv_ack);
        }
    }

    /**
     * EM-only binder for the received voice-call row: the time through bindTimestampNew, the
     * avatar through bindAvatar and the text body. A long press offers menu type 2.
     */
    private void bindReceivedText(RecyclerView.ViewHolder holder, int position, EMMessage msg) {
        final ChatActivityAdapter.ItemTextReceivedViewHolder t = (ChatActivityAdapter.ItemTextReceivedViewHolder) holder;
        bindTimestampNew(t.time, position);
        bindAvatar(msg, t.head);
        EMTextMessageBody txtBody = (EMTextMessageBody) msg.getBody();
        t.content.setText(txtBody.getMessage() + "");

        t.content.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                showLongPressMenu(ChatActivityAdapter.this, t.content, null, 2, position);
                return true;
            }
        });
    }

    /**
     * EM-only binder for the sent voice-call row. My avatar comes from avatarUrl, a tap opens my
     * own profile, and a long press offers menu type 2.
     */
    private void bindSentText(RecyclerView.ViewHolder holder, int position, EMMessage msg) {

        final ChatActivityAdapter.ItemTextSentViewHolder t = (ChatActivityAdapter.ItemTextSentViewHolder) holder;
        bindTimestampNew(t.time, position);
        AvatarImageLoader.INSTANCE.loadUri(t.head, Uri.parse(avatarUrl + ""));
        t.head.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext2(ChatActivityAdapter.this), PersonHomeActivity.class);
                intent.putExtra("uid", UserManager.getInstance().getUid() + "");
                getContext2(ChatActivityAdapter.this).startActivity(intent);
            }
        });
        EMTextMessageBody txtBody = (EMTextMessageBody) msg.getBody();
        t.content.setText(txtBody.getMessage() + "");
        t.content.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                showLongPressMenu(ChatActivityAdapter.this, t.content, null, 2, position);
                return true;
            }
        });
    }

    /**
     * Gives the anonymous listeners access to the hosting activity for startActivity and
     * runOnUiThread.
     */
    public static Activity getActivity(ChatActivityAdapter adapter) {
        return adapter.activity;
    }

    /**
     * Returns isBusy. The send callbacks use it to decide whether to call ChatActivity.synMsg
     * after a success.
     */
    public static boolean isMessageSent(ChatActivityAdapter adapter) {
        return adapter.isBusy;
    }

    /**
     * Binds a received video row. When appMode is 1 the EM thumbnail is drawn into contentImage,
     * and otherwise the Qf cover url is loaded into coverImage. A long press opens menu type 4,
     * whose 保存 item downloads the video.
     */
    private void bindReceivedVideo(RecyclerView.ViewHolder holder, int position, EMMessage msg, QfMessage qfMessage) {
        final ItemVideoReceivedViewHolder t = (ItemVideoReceivedViewHolder) holder;
        bindTimestamp(t.timeText, position);
        setupAvatar(msg, qfMessage, t.avatarImage);
        bindSenderName(msg, qfMessage, t.receiverNameText);

        // On the Qf side the long press sits on coverImage, the view that is visible there, while
        // the menu is anchored at contentImage.
        if(AppConfig.appMode == 1) {
            t.contentImage.setOnLongClickListener(new View.OnLongClickListener() {

                @Override
                public boolean onLongClick(View v) {
                    showLongPressMenu(ChatActivityAdapter.this, t.contentImage, null, 4, position);
                    return true;
                }
            });
        } else {
            t.coverImage.setOnLongClickListener(new View.OnLongClickListener() {

                @Override
                public boolean onLongClick(View v) {
                    showLongPressMenu(ChatActivityAdapter.this, t.contentImage, null, 4, position);
                    return true;
                }
            });
        }

        //视频本地路径
        String local_path = null;
        //视频封面路径
        String local_cover = null;
        //视频实际路径
        String url = null;
        //视频封面
        String cover = null;
        //视频时长
        float videoLength = 0;
        //视频大小
        long videoSize = 0;

        EMVideoMessageBody videoBody = null;
        QfVideoMessageContent content = null;
        // Gathers six values from whichever model appMode selects, so the labels and the Qf branch
        // below are shared.
        if(AppConfig.appMode == 1) {
            videoBody = (EMVideoMessageBody) msg.getBody();
             local_path = videoBody.getLocalUrl();
             local_cover = videoBody.getLocalThumb();
            url = videoBody.getRemoteUrl();
            cover =videoBody.getThumbnailUrl();
            videoLength = videoBody.getDuration();
            videoSize = videoBody.getVideoFileLength();
        } else {
            content = ((QfVideoMessageContent) qfMessage.getContentObject());
            local_path = content.getLocal_path();
            local_cover = content.getLocal_cover();
            url = content.getUrl();
            cover =content.getCover();
            videoLength = content.getLength();
            videoSize = content.getSize();
        }

        // The duration goes into sizeText and the byte size into lengthText. A value of 0 leaves
        // that label's text unchanged.
        if (videoLength > 0) {
            String Video_time=LogFileHelper.formatDuration((int) videoLength);
            t.sizeText.setText("" + Video_time);
        }
        if (videoSize > 0) {
            String dataSize = TextFormater.getDataSize(videoSize);
            t.lengthText.setText(dataSize);
        }

        if(AppConfig.appMode == 1) {
            t.contentImage.setVisibility(View.VISIBLE);
            t.coverImage.setVisibility(View.GONE);

            // While the SDK is still fetching the thumbnail, a placeholder shows and
            // VideoThumbnailCallback redraws this row when the fetch succeeds.
            if (videoBody.thumbnailDownloadStatus() == EMFileMessageBody.EMDownloadStatus.DOWNLOADING ||
                    videoBody.thumbnailDownloadStatus() == EMFileMessageBody.EMDownloadStatus.PENDING) {
                t.contentImage.setImageResource(R.mipmap.preview_default);
                msg.setMessageStatusCallback(new VideoThumbnailCallback(this, position));
            } else {
                t.contentImage.setImageResource(R.mipmap.preview_default);
                // With a local cover path: if storage permission is granted, a frame is taken from
                // the local video file; otherwise the cached bitmap for the cover path is used. A
                // null local_cover leaves only the placeholder and no tap handler.
                if (local_cover != null) {
                    Bitmap bitmap = null;
                    if (PermissionHelper.checkStoragePermission(context)) {
                        bitmap = VideoUtils.createVideoThumbnail(local_path);
                    } else {
                        bitmap = BitmapCache.getInstance().get(local_cover);
                    }
                    if (bitmap != null) {
                        t.contentImage.setImageBitmap(bitmap);
                        t.contentImage.setClickable(true);
                        final Bitmap finalBitmap = bitmap;
                        t.contentImage.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                EMVideoMessageBody videoBody = (EMVideoMessageBody) msg.getBody();
                                // Plays the remote url with the bitmap's pixel size as width and
                                // height. When read receipts are on, a received one-to-one message
                                // that is not yet acked is acknowledged as read.
                                Intent intent = new Intent(getActivity(ChatActivityAdapter.this), VideoPlayActivity.class);
                                intent.putExtra("video_path", videoBody.getRemoteUrl());
                                intent.putExtra("show_long_click_dialog", false);
                                intent.putExtra("cover_url", videoBody.getThumbnailUrl());
                                intent.putExtra("width", finalBitmap.getWidth());
                                intent.putExtra("height", finalBitmap.getHeight());
                                intent.putExtra("no_loop", false);
                                getActivity(ChatActivityAdapter.this).startActivity(intent);
                                if (AppSettings.getInstance().getInformationIsShowCall() == 1) {
                                    if (msg != null && msg.direct() == EMMessage.Direct.RECEIVE &&
                                        !msg.isAcked() && msg.getChatType() != EMMessage.ChatType.GroupChat && msg.getChatType() != EMMessage.ChatType.ChatRoom) {
                                        try {
                                            EMClient.getInstance().chatManager().ackMessageRead(msg.getFrom(), msg.getMsgId());
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                            }
                        });
                    }
                    // show video thumbnail image
                    else {
                        // No bitmap from either source: VideoThumbnailTask is given the local
                        // cover, the remote thumbnail url, the view, the activity, the message and
                        // this adapter.
                        new VideoThumbnailTask().execute(local_cover, videoBody.getThumbnailUrl(), t.contentImage, activity, msg, this);
                    }
                }
            }
        } else {
            t.contentImage.setVisibility(View.GONE);
            t.coverImage.setVisibility(View.VISIBLE);

            // The grey placeholder also serves as the error image, so a failed cover load looks
            // the same as one still loading.
            Uri coverUri = Uri.parse(cover);

            ImageLoader.Companion.loadUriWithOptions(t.coverImage, coverUri, ImageOptions.Companion
                    .placeholderDrawable(placeholderDrawable)
                    .errorDrawable(placeholderDrawable)
                    .build());
            final String videoUrl = url;
            final String coverUrl = cover;
            final QfVideoMessageContent videoContent = content;
            t.coverImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(ChatActivityAdapter.this), VideoPlayActivity.class);
                    intent.putExtra("video_path", videoUrl);
                    intent.putExtra("show_long_click_dialog", false);
                    intent.putExtra("cover_url", coverUrl);
                    intent.putExtra("width", videoContent.getWidth());
                    intent.putExtra("height", videoContent.getHeight());
                    intent.putExtra("no_loop", false);
                    // retryQfMessage passes the message to reportMessageStatus before the player
                    // starts.
                    retryQfMessage(ChatActivityAdapter.this, qfMessage);
                    getActivity(ChatActivityAdapter.this).startActivity(intent);
                }
            });
        }
    }

    /**
     * Binds a sent video row: picture, duration and size labels, a long press with menu type 2 (no
     * save item), and the upload state with a live percentage.
     */
    private void bindSentVideo(RecyclerView.ViewHolder holder, int position, EMMessage msg, QfMessage qfMessage) {
        final ChatActivityAdapter.ItemVideoSentViewHolder t = (ChatActivityAdapter.ItemVideoSentViewHolder) holder;
        bindTimestamp(t.timeText, position);
        bindMyAvatar(t.avatarImage);
        bindNickname(t.ackText, t.deliveredText, msg, qfMessage);

        //视频本地路径
        String local_path = null;
        //视频封面路径
        String local_cover = null;
        //视频实际路径
        String url = null;
        //视频封面
        String cover = null;
        //视频时长
        float videoLength = 0;
        //视频大小
        long videoSize = 0;

        EMVideoMessageBody videoBody = null;
        QfVideoMessageContent content = null;

        if(AppConfig.appMode == 1) {
            videoBody = ((EMVideoMessageBody) msg.getBody());
            local_path = videoBody.getLocalUrl();
            local_cover = videoBody.getLocalThumb();
            url = videoBody.getRemoteUrl();
            cover =videoBody.getThumbnailUrl();
            videoLength = videoBody.getDuration();
            // The size is the length of the local file. File.length returns 0 for a missing file,
            // and the size label is then left unchanged.
            videoSize = new File(local_path).length();

        } else {
            content = ((QfVideoMessageContent) qfMessage.getContentObject());
            local_path = content.getLocal_path();
            local_cover = content.getLocal_cover();
            url = content.getUrl();
            cover =content.getCover();
            videoLength = content.getLength();
            videoSize = content.getSize();

        }

        if(AppConfig.appMode == 1) {
            t.contentImage.setVisibility(View.VISIBLE);
            t.coverImage.setVisibility(View.GONE);
            // The EM thumbnail is chosen as for a received video: with storage permission a frame
            // is taken from the local file, otherwise the cached cover bitmap is used, and
            // VideoThumbnailTask runs when neither gives a bitmap.
            if (local_cover != null) {
                Bitmap bitmap = null;
                if (PermissionHelper.checkStoragePermission(context)) {
                    bitmap = VideoUtils.createVideoThumbnail(local_path);
                } else {
                    bitmap = BitmapCache.getInstance().get(local_cover);
                }
                if (bitmap != null) {
                    t.contentImage.setImageBitmap(bitmap);
                    t.contentImage.setClickable(true);
                    final Bitmap finalBitmap = bitmap;
                    final String finalLocal_path = local_path;
                    final String finalLocal_cover = local_cover;
                    t.contentImage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            Intent intent = new Intent(getActivity(ChatActivityAdapter.this), VideoPlayActivity.class);
                            // A sent video plays from its local path, with the local cover as
                            // cover_url.
                            intent.putExtra("video_path", finalLocal_path);
                            intent.putExtra("show_long_click_dialog", false);
                            intent.putExtra("cover_url", finalLocal_cover);
                            intent.putExtra("width", finalBitmap.getWidth());
                            intent.putExtra("height", finalBitmap.getHeight());
                            intent.putExtra("no_loop", false);
                            if (msg != null && msg.direct() == EMMessage.Direct.RECEIVE &&
                                !msg.isAcked() && msg.getChatType() != EMMessage.ChatType.GroupChat && msg.getChatType() != EMMessage.ChatType.ChatRoom) {
                                try {
                                    EMClient.getInstance().chatManager().ackMessageRead(msg.getFrom(), msg.getMsgId());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            getActivity(ChatActivityAdapter.this).startActivity(intent);

                        }
                    });
                }
                // show video thumbnail image
                else {
                    new VideoThumbnailTask().execute(local_cover, cover + "", t.contentImage, activity, msg, this);
                }
            }
        } else {
            t.contentImage.setVisibility(View.GONE);
            t.coverImage.setVisibility(View.VISIBLE);

            Uri coverUri = null;
            if (!TextUtils.isEmpty(local_cover)) {
                coverUri = Uri.parse("file://" + (ImageUtil.toFilePath(local_cover)));
            } else {
                coverUri = Uri.parse(cover);
            }

            ImageLoader.Companion.loadUriWithOptions(t.coverImage, coverUri, ImageOptions.Companion
                    .errorDrawable(placeholderDrawable)
                    .build());
            final String videoUrl = url;
            final String coverUrl = cover;
            final String finalLocal_cover1 = local_cover;
            final String finalLocal_path = local_path;
            final QfVideoMessageContent videoContent = content;
            t.coverImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A non-empty local video path and local cover win over the remote ones; the
                    // files are not checked for existence.
                    String playUrl = finalLocal_path;
                    if (TextUtils.isEmpty(playUrl)) {
                        playUrl = videoUrl;
                    }

                    String coverUrlNew = finalLocal_cover1;
                    if (TextUtils.isEmpty(coverUrlNew)) {
                        coverUrlNew = coverUrl;
                    }

                    Intent intent = new Intent(getActivity(ChatActivityAdapter.this), VideoPlayActivity.class);
                    intent.putExtra("video_path", playUrl);
                    intent.putExtra("show_long_click_dialog", false);
                    intent.putExtra("cover_url", coverUrlNew);
                    intent.putExtra("width", videoContent.getWidth());
                    intent.putExtra("height", videoContent.getHeight());
                    intent.putExtra("no_loop", false);
                    getActivity(ChatActivityAdapter.this).startActivity(intent);
                }
            });
        }

        if (videoLength > 0) {
            String Video_time=LogFileHelper.formatDuration((int) videoLength);
            t.sizeText.setText(Video_time);
        }
        if (videoSize > 0) {
            String dataSize = TextFormater.getDataSize(videoSize);
            t.lengthText.setText(dataSize);
        }

        if(AppConfig.appMode == 1) {
            t.contentImage.setOnLongClickListener(new View.OnLongClickListener() {

                @Override
                public boolean onLongClick(View v) {

                    showLongPressMenu(ChatActivityAdapter.this, t.contentImage, null, 2, position);
                    return true;
                }
            });
        } else {
            t.coverImage.setOnLongClickListener(new View.OnLongClickListener() {

                @Override
                public boolean onLongClick(View v) {
                    showLongPressMenu(ChatActivityAdapter.this, t.contentImage, null, 2, position);
                    return true;
                }
            });
        }

        // updateSendProgress sets the spinner and fail icon from the stored status first; the code
        // below then adjusts the percentage and the live callbacks.
        updateSendProgress(position, t.progressBar, t.statusImage);

        if(AppConfig.appMode == 1) {
            // SUCCESS hides the progress views and sets isBusy. FAIL shows a resend icon that
            // opens the confirm dialog. Any other status shows 0% and attaches a callback that
            // updates the views on the UI thread; on success that callback calls synMsg while
            // isBusy is set and then clears it.
            switch (msg.status()) {
                case SUCCESS:
                    isBusy = true;
                    t.progressBar.setVisibility(View.GONE);
                    t.statusImage.setVisibility(View.GONE);
                    t.percentageText.setVisibility(View.GONE);
                    break;
                case FAIL:
                    t.progressBar.setVisibility(View.GONE);
                    t.percentageText.setVisibility(View.GONE);
                    t.statusImage.setVisibility(View.VISIBLE);
                    t.statusImage.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            retryEmMessage(ChatActivityAdapter.this, msg, position);
                        }
                    });
                    break;
                default:
                    try {
                        msg.getTo();
                        t.statusImage.setVisibility(View.GONE);
                        t.progressBar.setVisibility(View.VISIBLE);
                        t.percentageText.setVisibility(View.VISIBLE);
                        t.percentageText.setText("0%");
                        msg.setMessageStatusCallback(new EMCallBack() {

                            @Override
                            public void onSuccess() {
                                getActivity(ChatActivityAdapter.this).runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        t.progressBar.setVisibility(View.GONE);
                                        t.percentageText.setVisibility(View.GONE);
                                    }
                                });
                                if (isMessageSent(ChatActivityAdapter.this)) {
                                    ChatActivity.synMsg(msg, ChatActivity.toUserUid, 0, null);
                                }
                                setPlaying(ChatActivityAdapter.this, false);
                            }

                            @Override
                            public void onProgress(final int progress, String status) {
                                getActivity(ChatActivityAdapter.this).runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        t.percentageText.setText(progress + "%");
                                    }
                                });
                            }

                            @Override
                            public void onError(int code, String error) {
                                getActivity(ChatActivityAdapter.this).runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        t.progressBar.setVisibility(View.GONE);
                                        t.percentageText.setVisibility(View.GONE);
                                        t.statusImage.setVisibility(View.VISIBLE);
                                    }
                                });
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    break;
            }

        } else {
            // Send status 1 is the one that gets a live listener: the percentage starts at 0% and
            // follows progress, success hides it, and an error shows the fail icon. Any other
            // status hides the percentage.
            if (qfMessage.getSend_status() == 1) {
                t.percentageText.setVisibility(View.VISIBLE);
                t.percentageText.setText("0%");
                qfMessage.setMessageSendStatusListener(new QfMessage.MessageSendStatusListener() {
                    @Override
                    public void onSuccess() {
                        getActivity(ChatActivityAdapter.this).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                t.progressBar.setVisibility(View.GONE);
                                t.percentageText.setVisibility(View.GONE);
                            }
                        });
                    }

                    @Override
                    public void onProgress(int progress) {
                        getActivity(ChatActivityAdapter.this).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                t.percentageText.setText(progress + "%");
                            }
                        });
                    }

                    @Override
                    public void onError(int code, String errorMsg) {
                        getActivity(ChatActivityAdapter.this).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                t.progressBar.setVisibility(View.GONE);
                                t.percentageText.setVisibility(View.GONE);
                                t.statusImage.setVisibility(View.VISIBLE);
                            }
                        });
                    }
                });
            } else {
                t.percentageText.setVisibility(View.GONE);
            }
        }
    }
    /**
     * More row-type and menu-type constants; their values overlap those above (TYPE_OTHER and
     * TYPE_RESERVED_3 are both 3, for example).
     */
    private static final int TYPE_TEXT = 0x00;
    private static final int TYPE_VOICE = 0x0a;
    private static final int TYPE_GIF = 0x0d;
    private static final int TYPE_CODE_30 = 0x1e;
    private static final int TYPE_OTHER = 0x03;
    private static final int TYPE_CODE_40 = 40;

    private static final int VIEW_TYPE_SENT_TEXT = 1;
    private static final int VIEW_TYPE_SENT_PICTURE = 2;
    private static final int VIEW_TYPE_FILE_RECEIVED = 23;

    private static final int TYPE_CARD_RECEIVED = 38;

    private static final int ROW_TYPE_BASE = 14;
    /**
     * Image preview sources, filled in row order by refreshMessages. pendingIds is returned by
     * getEmImageUrls and serves the EM side; failedIds is returned by getLoadedIds and serves the
     * Qf side.
     */
    private final List<String> pendingIds = new ArrayList<>();
    private final List<String> failedIds = new ArrayList<>();


    /**
     * Holder for a received classify card (type 33, row_recv_classify_item).
     */
    public static class ClassifyReceivedViewHolder extends RecyclerView.ViewHolder {
        public TextView timeText;
        public ImageView avatarImage;
        public ImageView classifyImage;
        public TextView contentText;
        public LinearLayout classifyLayout;

        public ClassifyReceivedViewHolder(View itemView) {
            super(itemView);
            timeText = itemView.findViewById(R.id.timestamp);
            avatarImage = itemView.findViewById(R.id.iv_userhead);
            classifyImage = itemView.findViewById(R.id.sdv_classify);
            contentText = itemView.findViewById(R.id.tv_content);
            classifyLayout = itemView.findViewById(R.id.row_recv_classify);
        }
    }


    //收到信息 语音文件等
    private void bindVoiceReceived(RecyclerView.ViewHolder holder, int position, EMMessage message, QfMessage qfMessage) {
        // Binds a received voice row. It registers the holder by message id, shows the duration,
        // the unread dot and the play animation, and starts a download when the attachment is
        // pending or failed.
        ItemVoice_ReceivedViewHolder vh = (ItemVoice_ReceivedViewHolder) holder;
        if (AppConfig.mode == 1) {
            // EM side: the first holder bound for a message id stays in holdersByMsgId, and later
            // binds of that id do not replace it.
            if (holdersByMsgId.containsKey(message.getMsgId())) {
            } else {
                holdersByMsgId.put(message.getMsgId(), vh);
            }
        } else {
            if (voiceHolders.containsValue(qfMessage.getId())) {
            } else {
                voiceHolders.put(qfMessage.getId(), vh);
            }
        }
        int length = 0;
        bindTimestamp(vh.timeText, position);//显示时间

        setupAvatar(message, qfMessage, vh.avatarImage);


        bindSenderName(message, qfMessage, vh.receiverNameText);

        //该文本可见时头像下移
        if (vh.receiverNameText.getVisibility() == View.VISIBLE) {
            ((RelativeLayout.LayoutParams) vh.avatarImage.getLayoutParams()).topMargin = ScreenUtils2.dip2px(context, 7);
        } else {
            ((RelativeLayout.LayoutParams) vh.avatarImage.getLayoutParams()).topMargin = ScreenUtils2.dip2px(context, 0);
        }

        EMVoiceMessageBody body = null;
        QfVoiceMessageContent content = null;
        if (AppConfig.mode == 1) {
            body = (EMVoiceMessageBody) message.getBody();
            length = body.getLength();
        } else {
            content = (QfVoiceMessageContent) qfMessage.getContentObject();
            length = content.getLength();
        }
        // The duration is shown in seconds with a trailing quote, for example 12 becomes 12". A
        // value of 0 or less hides the label but keeps its space (INVISIBLE).
        if (length > 0) {
            vh.lengthText.setText(length + "\"");//显示 语音时长
            vh.lengthText.setVisibility(View.VISIBLE);
        } else {
            vh.lengthText.setVisibility(View.INVISIBLE);
        }

        boolean listened = false;
        if (AppConfig.mode == 1) {
            listened = message.isListened();
        } else {
            listened = content.getListened();
        }

        // A new listener is made on every bind. It carries both models, the voice icon, the unread
        // dot, this adapter and whether the message is still unread.
        final VoicePlayClickListener clickListener =
                new VoicePlayClickListener(qfMessage, message, vh.voiceImage, vh.unreadVoiceImage, ChatActivityAdapter.this, !listened);
        vh.voiceLayout.setOnClickListener(clickListener);
        vh.voiceLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                showLongPressMenu(ChatActivityAdapter.this, vh.voiceLayout, null, 2, position);
                return true;
            }
        });

        // The row animates when its message id equals getChatId(). The started AnimationDrawable
        // keeps running until a later bind replaces it with the static icon.
        boolean isPlaying = false;
        if (AppConfig.mode == 1) {
            if (getChatId() != null && getChatId().equals(message.getMsgId())) {
                isPlaying = true;
            }
        } else {
            if (getChatId() != null && getChatId().equals(qfMessage.getId())) {
                isPlaying = true;
            }
        }
        if (isPlaying) {
            vh.voiceImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.voice_from_icon));
            ((AnimationDrawable) vh.voiceImage.getDrawable()).start();
        } else {
            vh.voiceImage.setImageResource(R.mipmap.icon_voice_chatfrom_playing_03);
        }

        if (AppConfig.mode == 1) {
            if (message.isListened()) {//听过 小绿点隐藏
                vh.unreadVoiceImage.setVisibility(View.INVISIBLE);
            } else {//没听过 小绿点显示
                vh.unreadVoiceImage.setVisibility(View.VISIBLE);
            }
        } else {
            if (content.getListened()) {//听过 小绿点隐藏
                vh.unreadVoiceImage.setVisibility(View.INVISIBLE);
            } else {//没听过 小绿点显示
                vh.unreadVoiceImage.setVisibility(View.VISIBLE);
            }
        }

        // PENDING and FAILED both start a download. When it completes without failing,
        // notifyItemChanged rebinds the row, which then reads the new status.
        if (AppConfig.mode == 1) {
            EMFileMessageBody.EMDownloadStatus downloadStatus = body.downloadStatus();
            switch (downloadStatus) {
                case PENDING:
                case FAILED:
                    vh.sendingProgress.setVisibility(View.GONE);
                    downloadAttachment(message, position);
                    break;
                case DOWNLOADING:
                    vh.sendingProgress.setVisibility(View.VISIBLE);
                    break;
                case SUCCESSED:
                    vh.sendingProgress.setVisibility(View.GONE);
                    break;
            }
        } else {
            // The Qf download status is handled like the EM switch above: 0 and 3 start
            // downloadQfMessage, 1 shows the spinner and 2 hides it. A successful download redraws
            // the row, which then reads the new status.
            switch (content.getDownload_status()) {
                case 0:
                case 3:
                    vh.sendingProgress.setVisibility(View.GONE);
                    downloadQfMessage(qfMessage, position);
                    break;
                case 2:
                    vh.sendingProgress.setVisibility(View.GONE);
                    break;
                case 1:
                    vh.sendingProgress.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }

    /**
     * Sets isBusy and returns the new value.
     */
    public static boolean setPlaying(ChatActivityAdapter adapter, boolean playing) {
        return adapter.isBusy = playing;
    }

    /**
     * Binds a sent voice row: duration label, a bubble width that grows with the duration, play
     * animation and upload state. While the upload runs, every callback event asks for a refresh,
     * and requestRefresh merges requests that are already queued.
     */
    private void bindVoiceSent(RecyclerView.ViewHolder holder, int position, EMMessage message, QfMessage qfMessage) {
        SentVoiceViewHolder vh = (SentVoiceViewHolder) holder;

        bindTimestamp(vh.timeText, position);
        bindMyAvatar(vh.avatarImage);

        bindNickname(vh.ackText, vh.deliveredText, message, qfMessage);

        int length = 0;
        if (AppConfig.mode == 1) {
            EMVoiceMessageBody body = (EMVoiceMessageBody) message.getBody();
            length = body.getLength();
        } else {
            QfVoiceMessageContent content = (QfVoiceMessageContent) qfMessage.getContentObject();
            length = content.getLength();
        }
        if (length > 0) {
            vh.lengthText.setText(length + "\"");//显示 语音时长
            vh.lengthText.setVisibility(View.VISIBLE);
        } else {
            vh.lengthText.setVisibility(View.INVISIBLE);
        }

        //设置气泡长度
        setBubbleWidth(length, vh.voiceLayout);
        // The last argument is false, so a sent voice is passed to the listener as already heard.
        vh.voiceLayout.setOnClickListener(new VoicePlayClickListener(qfMessage, message, vh.voiceImage, vh.statusImage, this, false));
        vh.voiceLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                showLongPressMenu(ChatActivityAdapter.this, vh.voiceLayout, null, 2, position);
                return true;
            }
        });


        boolean isPlaying = false;
        if (AppConfig.mode == 1) {
            if (getChatId() != null && getChatId().equals(message.getMsgId())) {
                isPlaying = true;
            }
        } else {
            if (getChatId() != null && getChatId().equals(qfMessage.getId())) {
                isPlaying = true;
            }
        }
        if (isPlaying) {
            vh.voiceImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.voice_to_icon));
            ((AnimationDrawable) vh.voiceImage.getDrawable()).start();
        } else {
            vh.voiceImage.setImageResource(R.mipmap.icon_voice_chatto_playing_03);
        }

        updateSendProgress(position, vh.sendingProgress, vh.statusImage);

        // Only an EM message still INPROGRESS gets the send callback, and only a Qf message with
        // send status 1 gets the listener; finished messages rely on the stored status alone.
        if (AppConfig.mode == 1) {
            if (message.status() == EMMessage.Status.INPROGRESS) {
                setSendCallback(message);
            }
        } else {
            if (qfMessage.getSend_status() == 1) {
                qfMessage.setMessageSendStatusListener(new QfMessage.MessageSendStatusListener() {
                    @Override
                    public void onError(int code, String error) {
                        requestRefresh();
                    }

                    @Override
                    public void onSuccess() {
                        requestRefresh();
                    }

                    @Override
                    public void onProgress(int progress) {
                        requestRefresh();
                    }
                });
            }
        }
    }

    /**
     * Static entry to showMessageMenu. menuType picks the first button (1 copy, 2 cancel, 3 save
     * picture, 4 save video, 5 none, anything else cancel) and position picks the message.
     */
    public static void showLongPressMenu(ChatActivityAdapter adapter, View view, Uri uri, int menuType, int position) {
        adapter.showMessageMenu(view, uri, menuType, position);
    }

    /**
     * Downloads a video and saves it to the album, showing download progress in a shared dialog.
     * The file name is md5 + ".mp4" inside AppPaths.dcimVideoDir.
     */
    private void saveVideo(String url, String md5, int position) {
        // Example: md5 "abc" gives dcimVideoDir followed by abc.mp4. A file already at that path
        // counts as saved, so the success toast shows and nothing is downloaded.
        String path = AppPaths.dcimVideoDir + md5 + ".mp4";
        File file = new File(path);
        if (file.exists()) {
            Toast.makeText(context, "保存成功", Toast.LENGTH_SHORT).show();
            return;
        }

        // A single progress dialog is created lazily and reused across saves; each save only
        // resets its text to 0%.
        if (progressDialog == null) {
            progressDialog = ProgressDialogs.createProgressDialog(context);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        }
        progressDialog.setMessage("正在下载中" + "0" + "%");
        // Every download callback does its UI work through runOnUiThread; the dialog is shown when
        // the download starts.
        VideoDownloader.getInstance().download(url, new DownloadCallback() {

            @Override
            public void onStartDownload(okhttp3.Call task) {
                getActivity(ChatActivityAdapter.this).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        getProgressDialog(ChatActivityAdapter.this).show();
                    }
                });
            }

            @Override
            public void onDownloadSuccess(String path) {

                getActivity(ChatActivityAdapter.this).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The downloaded file goes to VideoUtils.saveToAlbum, and the dialog
                        // closes only when the album save reports success or failure.
                        VideoUtils.saveToAlbum(getContext2(ChatActivityAdapter.this), path, new VideoUtils.SaveCallback() {
                            @Override
                            public void onFail() {
                                if (getProgressDialog(ChatActivityAdapter.this) != null && getProgressDialog(ChatActivityAdapter.this).isShowing())
                                    getProgressDialog(ChatActivityAdapter.this).dismiss();
                                Toast.makeText(getContext2(ChatActivityAdapter.this), "保存失败", Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onSuccess() {

                                if (getProgressDialog(ChatActivityAdapter.this) != null && getProgressDialog(ChatActivityAdapter.this).isShowing())
                                    getProgressDialog(ChatActivityAdapter.this).dismiss();
                                Toast.makeText(getContext2(ChatActivityAdapter.this), "保存成功", Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                });

            }

            @Override
            public void onDownloadFailure(String msg) {
                getActivity(ChatActivityAdapter.this).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (getProgressDialog(ChatActivityAdapter.this) != null && getProgressDialog(ChatActivityAdapter.this).isShowing())
                            getProgressDialog(ChatActivityAdapter.this).dismiss();
                        Toast.makeText(getContext2(ChatActivityAdapter.this), "保存失败", Toast.LENGTH_SHORT).show();

                    }
                });
            }

            @Override
            public void onDownloadProgress(long current, long total, boolean done) {
                getActivity(ChatActivityAdapter.this).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The percentage is current / total × 100, truncated to an int; for
                        // example 512000 of 2048000 bytes shows 正在下载中25%.
                        getProgressDialog(ChatActivityAdapter.this).setMessage("正在下载中" + (int) (current * 1f / total * 100f) + "%");
                    }
                });
            }

            @Override
            public void onCancel() {
            }
        });
    }

    /**
     * Static helper that opens the image preview for a picture row through showImagePreview,
     * passing the url and, on the Qf side, the message whose imagePosition gives the start page.
     */
    public static void openClassify(ChatActivityAdapter adapter, String url, @Nullable QfMessage message) {
        adapter.showImagePreview(url, message);
    }

    //下载语音附件,成功后刷新该条目
    private void downloadQfMessage(QfMessage qfMessage, int position) {
        // Start, progress and failure are ignored. On success the row at the position captured at
        // bind time is redrawn and shows the new download status.
        VoiceDownloader.INSTANCE.downloadVoice(qfMessage, new DownloadListener2() {
            @Override
            public void onStart() {
            }

            @Override
            public void onProgress(int progress) {
            }

            @Override
            public void onSuccess(@NotNull String attachmentWebUrl) {
                notifyItemChanged(position);
            }

            @Override
            public void onFailure(@NotNull String error) {
            }
        });
    }


    //异步下载语音文件
    private synchronized void downloadAttachment(final EMMessage message, final int position) {
        // The SDK download runs in doInBackground. onPostExecute runs on the UI thread and redraws
        // the row unless the body reports FAILED. synchronized covers only creating and starting
        // the task, not the download itself.
        new AsyncTask<Void, Void, Void>() {
            @Override
            public Void doInBackground(Void... voids) {
                EMClient.getInstance().chatManager().downloadAttachment(message);
                return null;
            }

            @Override
            public void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                if (((EMFileMessageBody) message.getBody()).downloadStatus() != EMFileMessageBody.EMDownloadStatus.FAILED) {
                    notifyItemChanged(position);
                }
            }
        }.execute(new Void[]{});
    }

    /**
     * Picks the read-label binder by mode: bindReadStatus for the EM side and
     * updateSendStatusViews for the Qf side. Either view may be null.
     */
    private void bindNickname(@Nullable TextView ack, @Nullable TextView delivered, EMMessage message, QfMessage qfMessage) {
        if (AppConfig.mode == 1) {
            bindReadStatus(ack, delivered, message);
        } else {
            updateSendStatusViews(ack, delivered, qfMessage);
        }
    }

    /**
     * Binds a received classify card from the "classify_info" object. Missing keys become empty
     * strings, an empty image shows the bg_classify_noimage picture, and a tap opens
     * classify_info_direct. Without the object only the time, avatar and long press are set.
     */
    private void bindClassifyReceived(RecyclerView.ViewHolder holder, int position, EMMessage message, QfMessage qfMessage) {
        try {
            ClassifyReceivedViewHolder vh = (ClassifyReceivedViewHolder) holder;
            bindTimestamp(vh.timeText, position);
            setupAvatar(message, qfMessage, vh.avatarImage);
            try {
                JSONObject classifyInfo = null;
                if (AppConfig.mode == 1) {
                    if (message.ext().containsKey("classify_info")) {
                        classifyInfo = message.getJSONObjectAttribute("classify_info");
                    }
                } else {
                    if (qfMessage.containsKey("classify_info")) {
                        classifyInfo = qfMessage.getJsonObjectExt("classify_info");
                    }
                }
                if (classifyInfo != null) {
                    String content = classifyInfo.has("classify_info_content") ? classifyInfo.getString("classify_info_content") : "";
                    String image = classifyInfo.has("classify_info_image") ? classifyInfo.getString("classify_info_image") : "";
                    String url = classifyInfo.has("classify_info_direct") ? classifyInfo.getString("classify_info_direct") : "";
                    vh.contentText.setText(content);
                    if (!TextUtils.isEmpty(image)) {
                        ImageLoader.INSTANCE.loadUrlWithOptions(vh.classifyImage,
                                image, ImageOptions.Companion.builder().placeholder(R.color.color_c3c3c3).error(R.color.color_c3c3c3).build());
                    } else {
                        ImageLoader.INSTANCE.loadResourceWithOptions(vh.classifyImage,
                                R.mipmap.bg_classify_noimage, ImageOptions.Companion.builder().placeholder(R.color.color_c3c3c3).error(R.color.color_c3c3c3).build());
                    }
                    vh.classifyLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The url is routed without extras through UrlRouter; an empty url is
                            // passed as it is.
                            UrlRouter.openUrlNoExtras(getContext2(ChatActivityAdapter.this), url, false);
                        }
                    });
                }
            } catch (HyphenateException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            }

            vh.classifyLayout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    showLongPressMenu(ChatActivityAdapter.this, vh.classifyLayout, null, 2, position);
                    return true;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Binds a sent classify card. It uses the same "classify_info" fields as the received card
     * plus read labels and send state, and a tap on the avatar opens my profile by getUserId.
     */
    private void bindClassifySent(RecyclerView.ViewHolder holder, int position, EMMessage message, QfMessage qfMessage) {
        try {
            ClassifySentViewHolder vh = (ClassifySentViewHolder) holder;
            bindTimestamp(vh.timeText, position);
            bindMyAvatar(vh.avatarImage);
            bindNickname(vh.ackText, vh.deliveredText, message, qfMessage);
            updateSendProgress(position, vh.sendingProgress, vh.statusImage);
            try {
                JSONObject classifyInfo = null;
                if (AppConfig.mode == 1) {
                    if (message.ext().containsKey("classify_info")) {
                        classifyInfo = message.getJSONObjectAttribute("classify_info");
                    }
                } else {
                    if (qfMessage.containsKey("classify_info")) {
                        classifyInfo = qfMessage.getJsonObjectExt("classify_info");
                    }
                }
                if (classifyInfo != null) {
                    String content = classifyInfo.has("classify_info_content") ? classifyInfo.getString("classify_info_content") : "";
                    String image = classifyInfo.has("classify_info_image") ? classifyInfo.getString("classify_info_image") : "";
                    String url = classifyInfo.has("classify_info_direct") ? classifyInfo.getString("classify_info_direct") : "";
                    vh.contentText.setText(content);
                    if (!TextUtils.isEmpty(image)) {
                        ImageLoader.INSTANCE.loadUrlWithOptions(vh.classifyImage,
                                image, ImageOptions.Companion.builder().error(R.color.color_c3c3c3).placeholder(R.color.color_c3c3c3).build());
                    } else {
                        ImageLoader.INSTANCE.loadResourceWithOptions(vh.classifyImage,
                                R.mipmap.bg_classify_noimage, ImageOptions.Companion.builder().error(R.color.color_c3c3c3).placeholder(R.color.color_c3c3c3).build());
                    }
                    vh.classifyLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            UrlRouter.openUrlNoExtras(getContext2(ChatActivityAdapter.this), url, false);
                        }
                    });
                }
            } catch (HyphenateException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            }
            vh.avatarImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getContext2(ChatActivityAdapter.this), PersonHomeActivity.class);
                    intent.putExtra("uid", "" + UserManager.getInstance().getUserId());
                    getContext2(ChatActivityAdapter.this).startActivity(intent);
                }
            });

            vh.classifyLayout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    showLongPressMenu(ChatActivityAdapter.this, vh.classifyLayout, null, 2, position);
                    return true;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    private static final int TYPE_CARD_SENT = 39;
    /**
     * Transparent placeholder shown while a GIF picture loads.
     */
    private final ColorDrawable TRANSPARENT_PLACEHOLDER = new ColorDrawable(Color.parseColor("#00000000"));
    private final List<String> imageUrlList = new ArrayList<>();
    /**
     * TYPE_MARK_R (3) also serves as the menu type for a received GIF's long press, which gives
     * the 保存 (save) item.
     */
    private static final int                                               TYPE_MARK_R  = 3;
    private static final int                                               TYPE_IMAGE = 4;
    private static final int                                               TYPE_CARD  = 5;
    private static final int                                               TYPE_CODE_14 = 14;
    private static final int                                               TYPE_CODE_17 = 17;
    private static final int                                               TYPE_CODE_18 = 18;
    private static final int                                               TYPE_CODE_25 = 25;

    /** Redraws a video row once the SDK has fetched its thumbnail. */
    private static class VideoThumbnailCallback implements EMCallBack {
        /**
         * Holds the position captured at bind time; if rows move before the thumbnail arrives,
         * that position is what gets redrawn.
         */
        private final ChatActivityAdapter adapter;
        private final int position;

        VideoThumbnailCallback(ChatActivityAdapter adapter, int position) {
            this.adapter = adapter;
            this.position = position;
        }

        @Override
        public void onSuccess() {
            // notifyItemChanged is posted to the UI thread. Errors and progress leave the
            // placeholder as it is.
            adapter.activity.runOnUiThread(() -> adapter.notifyItemChanged(position));
        }

        @Override
        public void onError(int code, String error) {
        }

        @Override
        public void onProgress(int progress, String status) {
        }
    }

    /** The "shareInfo" of a share message (a link, or a user's card when is_user is 1), or null. */
    private JSONObject shareInfoOf(EMMessage message, QfMessage qfMessage) {
        try {
            // chatProvider 1 reads the EM attribute and any other value reads the Qf ext. A
            // HyphenateException turns into null instead of propagating.
            if (AppConfig.chatProvider == 1) {
                return message.ext().containsKey("shareInfo") ? message.getJSONObjectAttribute("shareInfo") : null;
            }
            return qfMessage.containsKey("shareInfo") ? qfMessage.getJsonObjectExt("shareInfo") : null;
        } catch (HyphenateException e) {
            return null;
        }
    }

    /** Opens the share's link: shareDirect before shareURL, as on a received share. */
    private void openShare(JSONObject info) {
        // optString returns "" for a missing key, so an absent or empty shareDirect falls back to
        // shareURL.
        String direct = info.optString("shareDirect");
        UrlRouter.openUrlNoExtras(context, !TextUtils.isEmpty(direct) ? direct : info.optString("shareURL"), false);
    }

    /** Binds a link I shared: the card of a received share, with the send state and read labels. */
    private void bindShareMessage(RecyclerView.ViewHolder viewHolder, final int index, EMMessage message, QfMessage qfMessage) {
        // An empty shareContent shows 点击查看详情 (tap for details), and a missing shareImageURL shows
        // the launcher icon. Without shareInfo only the long press is wired.
        final SentShareHolder holder = (SentShareHolder) viewHolder;
        bindTimestamp(holder.time, index);
        bindMyAvatar(holder.head);
        bindNickname(holder.ack, holder.delivered, message, qfMessage);
        updateSendProgress(index, holder.progress, holder.status);
        final JSONObject info = shareInfoOf(message, qfMessage);
        if (info != null) {
            String content = info.optString("shareContent");
            holder.shareTitle.setText(info.optString("shareTitle"));
            holder.shareContent.setText(TextUtils.isEmpty(content) ? "点击查看详情" : content);
            String image = info.optString("shareImageURL");
            ImageOptions options = ImageOptions.Companion.builder().placeholder(R.color.color_c3c3c3).error(R.color.color_c3c3c3).build();
            if (!TextUtils.isEmpty(image)) {
                ImageLoader.INSTANCE.loadUrlWithOptions(holder.image, image, options);
            } else {
                ImageLoader.INSTANCE.loadResourceWithOptions(holder.image, R.mipmap.ic_launcher, options);
            }
            holder.pictureRow.setOnClickListener(v -> openShare(info));
        }
        holder.pictureRow.setOnLongClickListener(v -> {
            showLongPressMenu(ChatActivityAdapter.this, holder.pictureRow, null, 2, index);
            return true;
        });
    }

    /** Binds a received user card (a share with is_user 1): the user's avatar and name; a tap opens the card's link. */
    private void bindShareCardMessage(RecyclerView.ViewHolder viewHolder, final int index, EMMessage message, QfMessage qfMessage) {
        final ReceivedNamedPictureHolder holder = (ReceivedNamedPictureHolder) viewHolder;
        bindTimestamp(holder.time, index);
        setupAvatar(message, qfMessage, holder.head);
        bindSenderName(message, qfMessage, holder.receiveName);
        // bindUserCard fills the card and wires the tap. With a null info the card views keep
        // whatever an earlier bind left, and only the long press is set.
        bindUserCard(shareInfoOf(message, qfMessage), holder.avatar, holder.userName, holder.message, holder.pictureRow, index);
    }

    /** Binds a user card I sent, with the send state and read labels. */
    private void bindCardMessage2(RecyclerView.ViewHolder viewHolder, final int index, EMMessage message, QfMessage qfMessage) {
        final SentNamedMessageHolder holder = (SentNamedMessageHolder) viewHolder;
        bindTimestamp(holder.time, index);
        bindMyAvatar(holder.head);
        bindNickname(holder.ack, holder.delivered, message, qfMessage);
        updateSendProgress(index, holder.progress, holder.status);
        bindUserCard(shareInfoOf(message, qfMessage), holder.avatar, holder.userName, holder.message, holder.pictureRow, index);
    }

    /**
     * Shared by both user-card rows: avatar from shareImageURL, name from shareTitle, text from
     * shareContent, and a tap through openShare. The long press, menu type 2, is set even when
     * info is null.
     */
    private void bindUserCard(final JSONObject info, ImageView avatar, TextView userName, TextView text, final View row, final int index) {
        if (info != null) {
            AvatarImageLoader.INSTANCE.loadAvatar(avatar, Uri.parse(info.optString("shareImageURL")));
            userName.setText(info.optString("shareTitle"));
            text.setText(info.optString("shareContent"));
            row.setOnClickListener(v -> openShare(info));
        }
        row.setOnLongClickListener(v -> {
            showLongPressMenu(ChatActivityAdapter.this, row, null, 2, index);
            return true;
        });
    }

    /** Binds a gift I sent: the "card" a received gift row shows, with the send state. */
    private void bindSentGift(RecyclerView.ViewHolder viewHolder, final int index, EMMessage message, QfMessage qfMessage) {
        final SentGiftHolder holder = (SentGiftHolder) viewHolder;
        bindTimestamp(holder.time, index);
        bindMyAvatar(holder.head);
        bindNickname(holder.ack, holder.delivered, message, qfMessage);
        updateSendProgress(index, holder.progress, holder.status);
        JSONObject card = null;
        try {
            // messageMode picks the source. A HyphenateException leaves card null, and then only
            // the long press is wired.
            card = AppConfig.messageMode == 1 ? message.getJSONObjectAttribute("card") : qfMessage.getJsonObjectExt("card");
        } catch (HyphenateException e) {
            e.printStackTrace();
        }
        if (card != null) {
            ImageLoader.instance.loadUrlWithOptions(holder.picture, card.optString("icon"),
                    ImageOptions.Companion.centerCrop().placeholder(R.color.color_c3c3c3).error(R.color.color_c3c3c3).build());
            holder.giftName.setText(card.optString("title"));
            holder.giftHot.setText(card.optString("desc"));
            holder.giftValue.setText(card.optString("right"));
            String bottom = card.optString("bottom");
            // The bottom line and its divider show only when "bottom" is non-empty.
            holder.sendMore.setVisibility(TextUtils.isEmpty(bottom) ? View.GONE : View.VISIBLE);
            holder.detailLine.setVisibility(TextUtils.isEmpty(bottom) ? View.GONE : View.VISIBLE);
            holder.sendMore.setText(bottom);
            final String url = card.optString("url");
            holder.pictureRow.setOnClickListener(v -> UrlRouter.openUrlNoExtras(context, url, false));
        }
        holder.pictureRow.setOnLongClickListener(v -> {
            showLongPressMenu(ChatActivityAdapter.this, holder.pictureRow, null, 2, index);
            return true;
        });
    }

    /** Binds a service account's template notice (show type 101): title, date, text and its key/value rows; a tap opens its url. */
    private void bindServicePushMessage(RecyclerView.ViewHolder viewHolder, int position, EMMessage message, QfMessage qfMessage) {
        TemplateViewHolder holder = (TemplateViewHolder) viewHolder;
        bindTimestamp(holder.timeText, position);
        String showData = AppConfig.platformType == 1 ? (String) message.ext().get("showData") : qfMessage.getStringExt("showData");
        final ServicePushTemplateEntity entity = JSON.parseObject(showData, ServicePushTemplateEntity.class);
        // A null parse result, for example from a missing showData, stops the bind right after the
        // timestamp.
        if (entity == null) {
            return;
        }
        holder.titleText.setText(entity.getTitle());
        holder.dateText.setText(entity.getDate());
        holder.contentText.setText(entity.getContent());
        holder.templateAdapter.setData(entity.getSetting());
        boolean hasUrl = !TextUtils.isEmpty(entity.getUrl());
        holder.detailLayout.setVisibility(hasUrl ? View.VISIBLE : View.GONE);
        holder.dividerView.setVisibility(hasUrl ? View.VISIBLE : View.GONE);
        // Setting null when there is no url clears a tap handler left on this recycled holder by
        // an earlier bind.
        holder.itemView.setOnClickListener(hasUrl ? v -> UrlRouter.openUrlNoExtras(context, entity.getUrl(), false) : null);
    }

    public interface MessageItemListener {

        void onAction(String action, String msgId);
    }

    /**
     * Binds a received file, EM side only. A name ending in .GIF is shown as a picture sized from
     * the name. Other files show name, size and a downloaded or not-downloaded label, and a tap
     * opens the local file or ShowNormalFileActivity.
     */
    private void bindReceiveFile(RecyclerView.ViewHolder holder, final int position, final EMMessage message) {
        ChatActivityAdapter.ReceivedFileViewHolder fileHolder = (ChatActivityAdapter.ReceivedFileViewHolder) holder;
        bindTimestampNew(fileHolder.timeText, position);
        bindAvatar(message, fileHolder.avatarImage);
        bindSenderName(message, null, fileHolder.receiverNameText);
        final EMNormalFileMessageBody fileMsgBody = (EMNormalFileMessageBody) message.getBody();
        final String listedFilePath = fileMsgBody.getLocalUrl();
        fileHolder.gifImage.setVisibility(View.VISIBLE);

        if(fileMsgBody.getFileName()
                .endsWith(".GIF")){
            fileHolder.fileContainer.setVisibility(View.GONE);
            fileHolder.gifImage.setVisibility(View.VISIBLE);
            // GIF file names carry their size as "{width,height}.GIF"
            String trimmedName = fileMsgBody.getFileName().replace("{", "");
            String sizeText = trimmedName.replace("}.GIF","");
            Coordinates bs = new Coordinates();
            bs.height = 0;
            bs.width = 0;
            try {

                // Example: "{320,240}.GIF" becomes "320,240", then width 320 and height 240;
                // spaces are removed only from the height part. Without a comma both stay 0, and
                // computeImageSize then gives a baseSize square. A bad number is caught, keeping
                // whatever was parsed before it.
                String[] sizeParts = sizeText.split(",");
                if (sizeParts.length > 1) {
                    bs.width = Integer.parseInt(sizeParts[0]);
                    bs.height = Integer.parseInt(sizeParts[1].replace(" ",""));
                }

            }catch (NumberFormatException e){
                e.printStackTrace();
            }
            Logger.log("adapter","width==>"+bs.width+"==>height==>"+bs.height);
            Coordinates c = computeImageSize(bs);
            android.widget.FrameLayout.LayoutParams mm = new android.widget.FrameLayout.LayoutParams((int)c.width,(int)c.height);
            fileHolder.gifImage.setLayoutParams(mm);
            Uri uri;
            // The local file wins when it exists; the tap handler makes the same choice for the
            // url it looks up in pendingIds.
            if(new File(listedFilePath).exists()){
                uri = Uri.parse("file://"+ImageUtil.getLocalPath(listedFilePath));
            }else{
                uri = Uri.parse("" + fileMsgBody.getRemoteUrl());
            }
            ImageLoader.instance.loadUriWithOptions(fileHolder.gifImage, uri, ImageOptions.Companion.centerCrop().error(R.color.color_c3c3c3).placeholderDrawable(TRANSPARENT_PLACEHOLDER).build());

            fileHolder.gifImage.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    Logger.log("setOnLongClickListener","sdv_gif_receive");
                    // TYPE_MARK_R is 3, so the menu offers 保存 (save) for this GIF's uri.
                    showLongPressMenu(ChatActivityAdapter.this,fileHolder.gifImage,uri,TYPE_MARK_R,position);
                    return true;

                }
            });

            fileHolder.gifImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    String picUrls;
                    if(new File(listedFilePath).exists()){
                        picUrls = listedFilePath;
                    }else{
                        picUrls = "" + fileMsgBody.getRemoteUrl();
                    }

                    // The preview opens only when refreshMessages put this url into pendingIds;
                    // the start page is its index there.
                    if(getEmImageUrls(ChatActivityAdapter.this).size()>0 && getEmImageUrls(ChatActivityAdapter.this).contains(picUrls)){
                        List<PhotoPreviewEntity> photoList = new ArrayList<>();
                        for(int i = 0;i<getEmImageUrls(ChatActivityAdapter.this).size();i++){
                            PhotoPreviewEntity entity = new PhotoPreviewEntity();
                            entity.src = getEmImageUrls(ChatActivityAdapter.this).get(i);
                            photoList.add(entity);
                        }
                        if (photoList.size() > 0) {
                            PhotoSeeAndSaveChatActivity.navToActivity(getContext2(ChatActivityAdapter.this), photoList, getEmImageUrls(ChatActivityAdapter.this).indexOf(picUrls),true);
                        }
                    }



                }
            });

        }else{

            fileHolder.fileContainer.setVisibility(View.VISIBLE);
            fileHolder.gifImage.setVisibility(View.GONE);
            fileHolder.fileNameText.setText("" + fileMsgBody.getFileName());
            fileHolder.fileSizeText.setText("" + TextFormater.getDataSize(fileMsgBody.getFileSize()));
            fileHolder.fileContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    File file = new File(listedFilePath);
                    if (file.exists()) {
                        FileUtils.openFile(file, (Activity) getContext2(ChatActivityAdapter.this));
                    } else {
                        getContext2(ChatActivityAdapter.this).startActivity(new Intent(getContext2(ChatActivityAdapter.this), ShowNormalFileActivity.class).putExtra("msgbody", fileMsgBody));
                    }
                    // Read acks for the file tap depend on the same getInformationIsShowCall
                    // setting as sendReadAck.
                    if (AppSettings.getInstance().getInformationIsShowCall() == 1) {
                        // acknowledge a received one-to-one message as read
                        if (message.direct() == EMMessage.Direct.RECEIVE && !message.isAcked()
                                && message.getChatType() != EMMessage.ChatType.GroupChat && message.getChatType() != EMMessage.ChatType.ChatRoom) {
                            try {
                                EMClient.getInstance().chatManager().ackMessageRead(message.getFrom(), message.getMsgId());
                            } catch (HyphenateException e) {
                                e.printStackTrace();
                            }
                        }
                    }


                }
            });
        }



        // The state label reflects whether the local file exists at bind time; it is refreshed
        // only by a later bind.
        String Have_downloaded = context.getResources().getString(R.string.Have_downloaded);
        String Did_not_download = context.getResources().getString(R.string.Did_not_download);
        // show the file state
        File file = new File(listedFilePath);
        if (file.exists()) {
            fileHolder.fileStateText.setText(Have_downloaded);
        } else {
            fileHolder.fileStateText.setText(Did_not_download);
        }
    }

    /**
     * Binds a sent file, EM side only: avatar from avatarUrl, read labels, a GIF picture or file
     * details, and the send-state switch at the end.
     */
    private void bindSentFile(RecyclerView.ViewHolder holder, final int position, final EMMessage message) {
        ChatActivityAdapter.SentFileViewHolder tv = ( ChatActivityAdapter.SentFileViewHolder) holder;
        bindTimestampNew(tv.timeText, position);
        AvatarImageLoader.INSTANCE.loadAvatar(tv.avatarImage, Uri.parse(""+avatarUrl));
        tv.avatarImage.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext2(ChatActivityAdapter.this), PersonHomeActivity.class);
                intent.putExtra("uid",""+UserManager.getCurrentUser().getUid());
                getContext2(ChatActivityAdapter.this).startActivity(intent);
            }
        });



        bindReadStatus(tv.ackText, tv.deliveredText, message);
        final EMNormalFileMessageBody fileMsgBody = (EMNormalFileMessageBody) message.getBody();
        final String filePath = fileMsgBody.getLocalUrl();
        if(fileMsgBody.getFileName().endsWith(".GIF")){
            tv.fileContainer.setVisibility(View.GONE);
            tv.gifLayout.setVisibility(View.VISIBLE);

            // GIF file names carry their size as "{width,height}.GIF"
            String trimmedName = fileMsgBody.getFileName().replace("{", "");
            String sizeText = trimmedName.replace("}.GIF","");
            Coordinates bs = new Coordinates();
            bs.height = 0;
            bs.width = 0;
            try {

                String[] sizeParts = sizeText.split(",");
                if (sizeParts.length > 1) {
                    bs.width = Integer.parseInt(sizeParts[0]);

                    bs.height = Integer.parseInt(sizeParts[1].replace(" ",""));
                }

            }catch (NumberFormatException e){
                e.printStackTrace();
            }

            Logger.log("adapter","width==>"+bs.width+"==>height==>"+bs.height);
            Coordinates c = computeImageSize(bs);
            LinearLayout.LayoutParams mm = new LinearLayout.LayoutParams((int)c.width,(int)c.height);
            tv.gifImage.setLayoutParams(mm);

            Uri uri;
            // Here the local path is used whenever it is a non-empty string, without checking that
            // the file exists.
            if(!StringUtils2.isEmpty(filePath)){
                uri = Uri.parse("file://"+ ImageUtil.getLocalPath(filePath));
            }else{
                uri = Uri.parse("" + fileMsgBody.getRemoteUrl());
            }
            ImageLoader.instance.loadUriWithOptions(tv.gifImage, uri, ImageOptions.Companion.centerCrop().error(R.color.color_c3c3c3).placeholderDrawable(TRANSPARENT_PLACEHOLDER).build());


            tv.gifImage.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    showLongPressMenu(ChatActivityAdapter.this,tv.gifImage,null,2,position);
                    return true;
                }
            });

            tv.gifImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    int intPos = 0;
                    // The preview opens only when pendingIds contains filePath. intPos is that
                    // path's index, or the remote url's index when filePath is empty.
                    if(getEmImageUrls(ChatActivityAdapter.this).size()>0 && getEmImageUrls(ChatActivityAdapter.this).contains(filePath)){
                        if(!StringUtils2.isEmpty(filePath))

                            intPos = getEmImageUrls(ChatActivityAdapter.this).indexOf(filePath);
                        else
                            intPos = getEmImageUrls(ChatActivityAdapter.this).indexOf(fileMsgBody.getRemoteUrl());

                        List<PhotoPreviewEntity> photoList = new ArrayList<>();
                        for(int i = 0;i<getEmImageUrls(ChatActivityAdapter.this).size();i++){
                            PhotoPreviewEntity entity = new PhotoPreviewEntity();
                            entity.src = getEmImageUrls(ChatActivityAdapter.this).get(i);
                            photoList.add(entity);
                        }
                        if (photoList.size() > 0) {
                            PhotoSeeAndSaveChatActivity.navToActivity(getContext2(ChatActivityAdapter.this), photoList, intPos ,true);
                        }

                    }


                }
            });

        }else{
            tv.gifLayout.setVisibility(View.GONE);
            tv.fileContainer.setVisibility(View.VISIBLE);
            tv.fileNameText.setText(fileMsgBody.getFileName());
            tv.fileSizeText.setText(TextFormater.getDataSize(fileMsgBody.getFileSize()));
            tv.fileContainer.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    File file = new File(filePath);
                    if (file.exists()) {
                        // open files
                        FileUtils.openFile(file, (Activity) getContext2(ChatActivityAdapter.this));
                    } else {

                        getContext2(ChatActivityAdapter.this).startActivity(new Intent(getContext2(ChatActivityAdapter.this), ShowNormalFileActivity.class).putExtra("msgbody", fileMsgBody));
                    }
                    // The long-press toast 长按了 ("long pressed") is attached only once the
                    // container has been tapped.
                    tv.fileContainer.setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View v) {
                            Toast.makeText(getContext2(ChatActivityAdapter.this), "长按了", Toast.LENGTH_SHORT).show();
                            return true;
                        }
                    });
                }
            });
        }




        // SUCCESS hides the spinner, the percentage and the resend icon. FAIL shows a resend icon
        // that asks for confirmation. Any other status shows the spinner.
        switch (message.status()) {
            case SUCCESS:
                tv.sendingProgress.setVisibility(View.GONE);
                tv.percentageText.setVisibility(View.INVISIBLE);
                tv.statusImage.setVisibility(View.INVISIBLE);
                break;

            case FAIL:
                tv.sendingProgress.setVisibility(View.GONE);
                tv.percentageText.setVisibility(View.INVISIBLE);
                tv.statusImage.setVisibility(View.VISIBLE);
                tv.statusImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        retryEmMessage(ChatActivityAdapter.this, message, position);
                    }
                });
                break;

            default:
                tv.statusImage.setVisibility(View.GONE);
                tv.sendingProgress.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Binds a received gift card (type 23, CardViewHolder) from the "card" object: icon, title,
     * desc, right, bottom, url and type. A null object makes json.has throw, which only the outer
     * catch handles, so the rest of the row keeps its earlier content.
     */
    private void bindCardMessage(RecyclerView.ViewHolder holder, final int position, final EMMessage message, QfMessage msg) {

        try {
            final ChatActivityAdapter.CardViewHolder baby2 = (ChatActivityAdapter.CardViewHolder) holder;
            bindTimestamp(baby2.time, position);
            setupAvatar(message, msg, baby2.head);

            String icon = "";
            String des = "";
            String hot = "";
            String detail = "";
            String url = "";
            int type = 0;
            String buyNow ="";
            try {
                // the card data is read from the chat message or from the stored message, depending on the mode
                JSONObject json;
                if (AppConfig.messageMode == 1) {
                    json = message.getJSONObjectAttribute("card");
                } else {
                    json = msg.getJsonObjectExt("card");
                }
                if(json.has("icon")){
                    icon = json.getString("icon");
                }

                if(json.has("title")){
                    des = json.getString("title");
                }

                if(json.has("desc")){
                    hot = json.getString("desc");
                }

                if(json.has("right")){
                    buyNow = json.getString("right");
                }

                if(json.has("bottom")){
                    detail = json.getString("bottom");
                }
                if(json.has("url")){
                    url = json.getString("url");
                }
                if(json.has("type")){
                    type = json.getInt("type");
                }
            } catch (HyphenateException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            }


            ImageLoader.instance.loadUrlWithOptions(baby2.picture, icon,
                    ImageOptions.Companion.centerCrop()
                            .placeholder(R.color.color_c3c3c3)
                            .error(R.color.color_c3c3c3).build());

            baby2.giftName.setText(des);
            baby2.giftHot.setText(hot);
            baby2.giftValue.setText(buyNow);
            // The detail text and its divider show only when "bottom" is non-empty.
            if(!TextUtils.isEmpty(detail)){
                baby2.detail.setVisibility(View.VISIBLE);
                baby2.detail.setText(detail);
                baby2.detailLine.setVisibility(View.VISIBLE);
            }else{
                baby2.detail.setVisibility(View.GONE);
                baby2.detailLine.setVisibility(View.GONE);
            }
            final String  finalUrl = url;
            baby2.messageLayout.setOnClickListener(new View.OnClickListener(){

                @Override
                public void onClick(View v) {
                    UrlRouter.openUrlNoExtras(getContext2(ChatActivityAdapter.this), finalUrl,false);
                }
            });
            // Type 1 shows the buy button. Its tap posts code 2 to the caller's handler through
            // triggerRefresh.
            if(type == 1){
                baby2.buyLayout.setVisibility(View.VISIBLE);
                baby2.buyGift.setOnClickListener(new View.OnClickListener(){

                    @Override
                    public void onClick(View v) {
                        triggerRefresh(ChatActivityAdapter.this);
                    }

                });
            }else{
                baby2.buyLayout.setVisibility(View.GONE);
            }


            baby2.messageLayout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    showLongPressMenu(ChatActivityAdapter.this,baby2.messageLayout,null,2,position);
                    return true;
                }
            });


        }catch (Exception ex){
            ex.printStackTrace();
        }

    }

    private static final int VIEW_TYPE_SENT_VOICE = 6;

    private static final int VIEW_TYPE_RECEIVED_VOICE = 7;

    private static final int VIEW_TYPE_SENT_VIDEO = 8;

    private static final int VIEW_TYPE_RECEIVED_VIDEO = 9;
    private static final int  VIEW_TYPE_VOICE_SEND           = 11;

    private static final int TYPE_MARK_G = 18;
    private Custom2btnDialog dialog;

    /**
     * Callback carrying two strings; no member of this class takes one.
     */
    public interface OnStringPairListener {
        void onResult(String first, String second);
    }

    /**
     * Receives a user id from notifyUserClick.
     */
    public interface OnUserClickListener {
        void onResult(String userId);
    }

    /**
     * Binds a received say-hi card (type 20) from the "sayHi" object: cover, age, distance, height
     * and message. org.json getString throws for a missing key, which the outer catch handles, so
     * the fields after it stay unbound. The divider shows only when both height and distance are
     * non-empty.
     */
    private void bindSayHiReceived(RecyclerView.ViewHolder holder, int position, final EMMessage message, QfMessage item_qf) {
        ReceivedPictureViewHolder picHolder = (ReceivedPictureViewHolder) holder;

        try {
            bindTimestamp(picHolder.timeText, position);
            setupAvatar(message, item_qf, picHolder.avatarImage);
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
            ImageLoader.instance.loadUrlWithOptions(picHolder.coverImage, ImageUtil.toImageUrl(sayHi_image), ImageOptions.Companion.centerCrop().placeholderDrawable(placeholderDrawable2).error(R.mipmap.icon_pai_friend_failure).build());
            // Tapping the picture opens the partner's profile with enter_type enter_jiayou;
            // tapping the avatar opens it without.
            picHolder.pictureImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        Intent intent = new Intent(context, PersonHomeActivity.class);
                        intent.putExtra("uid", String.valueOf(chatUserId));
                        intent.putExtra("enter_type", "enter_jiayou");
                        context.startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            picHolder.avatarImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, PersonHomeActivity.class);
                    intent.putExtra("uid", "" + chatUserId);
                    context.startActivity(intent);
                }
            });
            picHolder.contentText.setTag(position);
            picHolder.ageText.setText(sayHi_age);
            picHolder.distanceText.setText(sayHi_distance);
            picHolder.heightText.setText(sayHi_height);
            picHolder.contentText.setText(sayHi_msg);
            if (!TextUtils.isEmpty(sayHi_height) && !TextUtils.isEmpty(sayHi_distance)) {
                picHolder.divider.setVisibility(View.VISIBLE);
            } else {
                picHolder.divider.setVisibility(View.INVISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * EM-only wrapper around bindSenderName with a null QfMessage.
     */
    private void bindGroupSender(final EMMessage item, TextView mTvGroupSender) {
        bindSenderName(item, null, mTvGroupSender);
    }

    /**
     * Binds a sent say-hi card (type 21): the same fields as the received card plus read labels
     * and send state. An age of exactly "0岁" (0 years) hides the age text and its icon.
     */
    private void bindSayHiSent(RecyclerView.ViewHolder holder, int position, final EMMessage message, QfMessage item_qf) {
        SentPictureViewHolder picHolder = (SentPictureViewHolder) holder;
        try {
            bindTimestamp(picHolder.timeText, position);
            updateSendProgress(position, picHolder.progressBar, picHolder.statusImage);
            bindNickname(picHolder.ackText, picHolder.deliveredText, message, item_qf);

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

            AvatarImageLoader.INSTANCE.loadUri(picHolder.avatarImage, Uri.parse("" + avatarUrl));
            ImageLoader.instance.loadUrlWithOptions(picHolder.coverImage, ImageUtil.toImageUrl(sayHi_image), ImageOptions.Companion.centerCrop().placeholderDrawable(placeholderDrawable2).error(R.mipmap.icon_pai_friend_failure).build());
            picHolder.pictureImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        Intent intent = new Intent(context, PersonHomeActivity.class);
                        intent.putExtra("uid", String.valueOf(UserManager.getInstance().getUserId()));
                        intent.putExtra("enter_type", "enter_jiayou");
                        context.startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            picHolder.avatarImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, PersonHomeActivity.class);
                    intent.putExtra("uid", String.valueOf(UserManager.getInstance().getUserId()));
                    context.startActivity(intent);
                }
            });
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
            picHolder.contentText.setText(sayHi_msg);
            if (!TextUtils.isEmpty(sayHi_height) && !TextUtils.isEmpty(sayHi_distance)) {
                picHolder.divider2.setVisibility(View.VISIBLE);
            } else {
                picHolder.divider2.setVisibility(View.INVISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The sender's name is shown only outside one-to-one chats: the EM side reads "from" with an
     * empty default, and the Qf side reads from_nickname. On the Qf side a null message leaves the
     * view untouched.
     */
    private void bindSenderName(final EMMessage item, QfMessage item_qf, TextView mTvGroupSender) {
        if (AppConfig.chatMode == 1) {
            if (item.getChatType() == EMMessage.ChatType.Chat) {
                mTvGroupSender.setVisibility(View.GONE);
            } else {
                mTvGroupSender.setVisibility(View.VISIBLE);
                mTvGroupSender.setText(item.getStringAttribute("from", ""));
            }
        } else {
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
        // The text is either the EM text body or the Qf content; any exception is printed and the
        // row keeps its earlier content.
        try {
            GroupNoticeAltHolder textHolder = (GroupNoticeAltHolder) holder;
            bindTimestamp(textHolder.time, position);
            String message;
            message = AppConfig.chatMode == 1 ? ((EMTextMessageBody) item.getBody()).getMessage() : item_qf.getContent();
            textHolder.notice.setText(message);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * True when the setting that also gates read acks in sendReadAck and the read labels is 1.
     */
    private boolean isInformationShown() {
        return AppSettings.getInstance().getInformationIsShowCall() == 1;
    }

    /**
     * With the setting on and a chat type other than GroupChat, an acked message shows
     * msgStatusView and hides mTvDeliver, and an unacked one does the reverse. With the setting
     * off or in a group both are hidden. Null views are skipped.
     */
    private void bindReadStatus(@Nullable TextView msgStatusView, @Nullable TextView mTvDeliver, EMMessage item) {
        if (AppSettings.getInstance().getInformationIsShowCall() == 1 && item.getChatType() != EMMessage.ChatType.GroupChat) {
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

    /**
     * EM send-state binder for sent rows. Received rows are left as they are, and a null message
     * at the position would throw.
     */
    private void bindSendState(final int position, ProgressBar progressBar, ImageView statusView) {
        final EMMessage message = getMessageAt(position);
        if (message.direct() == EMMessage.Direct.SEND) {
            switch (message.status()) {
                case SUCCESS:
                    progressBar.setVisibility(View.GONE);
                    statusView.setVisibility(View.GONE);
                    break;

                case FAIL:
                    progressBar.setVisibility(View.GONE);
                    statusView.setVisibility(View.VISIBLE);
                    statusView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ChatActivityAdapter.retryEmMessage(ChatActivityAdapter.this, message, position);
                        }
                    });
                    break;

                default:
                    progressBar.setVisibility(View.VISIBLE);
                    statusView.setVisibility(View.GONE);
                    break;
            }
        }
    }

    /**
     * On the chatMode 1 side the preview opens only when imageUrl is in pendingIds, starting at
     * its index. On the other side it opens when failedIds is non-empty and the message's
     * imagePosition is not negative, starting at that position.
     */
    private void showImagePreview(String imageUrl, QfMessage item) {
        if (AppConfig.chatMode == 1) {
            if (pendingIds.size() > 0 && pendingIds.contains(imageUrl)) {
                final List<PhotoPreviewEntity> pics = new ArrayList<>();
                for (int i = 0; i < pendingIds.size(); i++) {
                    PhotoPreviewEntity photoPreviewEntity = new PhotoPreviewEntity();
                    photoPreviewEntity.src = pendingIds.get(i);
                    pics.add(photoPreviewEntity);
                }
                if (pics.size() > 0) {
                    PhotoSeeAndSaveChatActivity.navToActivity(context, pics, pendingIds.indexOf(imageUrl), true);
                }
            }
        } else {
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


    /**
     * Row 0 always shows its time. Each later row hides its time when LogFileHelper.isCloseEnough
     * returns true for its time and the previous row's, and otherwise shows its own time.
     */
    private void bindTimestampNew(TextView time, int position) {
        EMMessage message = getMessageAt(position);
        long msgTime = message.getMsgTime();
        if (position == 0) {
            time.setText(TimeUtils.formatTime(new Date(msgTime)));
            time.setVisibility(View.VISIBLE);
        } else {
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
     * Forwards a user id to userClickListener when one is set.
     */
    private void notifyUserClick(String objectIdId) {
        if (userClickListener != null) {
            userClickListener.onResult(objectIdId);
        }
    }
    /**
     * Value 0. onCreateViewHolder builds the received text row (ReceivedMessageViewHolder) for it,
     * and getItemViewType returns it for plain received text.
     */
    private static final int VIEW_TYPE_LOCATION_RECEIVE = 0;
    private static final int TYPE_IMAGE_RECEIVE = 3;

    private static final int VIEW_TYPE_KEYWORD_REPLY = 15;
    /**
     * Values derived from ROW_TYPE_BASE (14): 16, 22 and 24. Type 22 builds the group hint row
     * (GroupNoticeAltHolder), and 24 is the sent gift row.
     */
    private static final int VIEW_TYPE_CLASSIFY = ROW_TYPE_BASE + 2;


    private static final int VIEW_TYPE_ENCOUNTER_SENT = ROW_TYPE_BASE + 8;
    private static final int VIEW_TYPE_LOCATION = ROW_TYPE_BASE + 10;
    private int selectedPosition = -1;

    /**
     * Holder for received pictures (type 3) and pushed pictures (type 36), both from
     * row_received_picture.
     */
    public static class PictureReceiveHolder extends RecyclerView.ViewHolder {
        public TextView timestamp;
        public ImageView avatar;
        public TextView receiveName;
        public ImageView picture;
        public TextView percentage;
        public ProgressBar progressBar;

        public PictureReceiveHolder(View itemView) {
            super(itemView);
            timestamp = (TextView) itemView.findViewById(R.id.timestamp);
            receiveName = (TextView) itemView.findViewById(R.id.tv_receive_name);
            avatar = (ImageView) itemView.findViewById(R.id.iv_userhead);
            picture = (ImageView) itemView.findViewById(R.id.iv_receive_Picture);
            progressBar = (ProgressBar) itemView.findViewById(R.id.progressBar);
            percentage = (TextView) itemView.findViewById(R.id.percentage);
        }
    }

    /**
     * Mutable width and height in pixels. computeImageSize rewrites the object it is given and
     * returns that same object.
     */
    public class Coordinates {
        public float width;
        public float height;
    }


    /**
     * Binds a received picture: a normal image (type 3) or a pushed picture (type 36, from
     * showData). The view is sized by computeImageSize, the thumbnail is loaded, a tap opens the
     * preview with the full url, and a long press offers to save it.
     */
    private void bindReceiveImage(RecyclerView.ViewHolder holder, final int position, EMMessage message, QfMessage qfMessage) {
        final PictureReceiveHolder receivePictureHolder = (PictureReceiveHolder) holder;
        try {
            bindTimestamp(receivePictureHolder.timestamp, position);
            setupAvatar(message, qfMessage, receivePictureHolder.avatar);
            bindSenderName(message, qfMessage, receivePictureHolder.receiveName);
            receivePictureHolder.progressBar.setTag(position);
            float imageWidth = 0;
            float imageHeight = 0;
            String thumbUrl = "";
            String imageUrl = "";
            if (getItemViewType(position) == ChatActivityAdapter.TYPE_IMAGE_RECEIVE) {
                if (AppConfig.mode == 1) {
                    EMImageMessageBody eMImageMessageBody = (EMImageMessageBody) message.getBody();
                    imageWidth = eMImageMessageBody.getWidth();
                    imageHeight = eMImageMessageBody.getHeight();
                    thumbUrl = eMImageMessageBody.getThumbnailUrl();
                    imageUrl = eMImageMessageBody.getRemoteUrl();
                } else {
                    QfImageMessageContent qfImageMessageContent = (QfImageMessageContent) qfMessage.getContentObject();
                    imageWidth = qfImageMessageContent.getWidth();
                    imageHeight = qfImageMessageContent.getHeight();
                    thumbUrl = qfImageMessageContent.getCover();
                    imageUrl = qfImageMessageContent.getUrl();
                    // A Qf image without a cover shows the full image url as its thumbnail.
                    if (StringUtils2.isEmpty(thumbUrl)) {
                        thumbUrl = imageUrl;
                    }
                }
            } else {
                // A pushed picture uses its icon url for both the thumbnail and the full image.
                ServicePushImageEntity servicePushImageEntity = AppConfig.mode == 1 ? JSON.parseObject((String) message.ext().get("showData"), ServicePushImageEntity.class) : JSON.parseObject(qfMessage.getStringExt("showData"), ServicePushImageEntity.class);
                imageWidth = servicePushImageEntity.getWidth();
                imageHeight = servicePushImageEntity.getHeight();
                thumbUrl = servicePushImageEntity.getIcon();
                imageUrl = servicePushImageEntity.getIcon();
            }

            Coordinates coordinates = new Coordinates();
            coordinates.width = imageWidth;
            coordinates.height = imageHeight;
            Coordinates newCoordinates = computeImageSize(coordinates);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams((int) newCoordinates.width, (int) newCoordinates.height);
            receivePictureHolder.picture.setLayoutParams(layoutParams);
            // Appending "" turns a null url into the string "null" instead of passing null to
            // Uri.parse.
            Uri uri = Uri.parse(thumbUrl + "");
            ImageLoader.INSTANCE.loadUriWithOptions(receivePictureHolder.picture, uri, ImageOptions.Companion.builder().placeholderDrawable(AppConfig.mode == 1 ? placeholderDrawable2 : placeholderDrawable).error(R.color.color_c3c3c3).build());

            final String finalImageUrl = imageUrl;
            receivePictureHolder.picture.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openClassify(ChatActivityAdapter.this, finalImageUrl, qfMessage);
                }
            });
            receivePictureHolder.picture.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    Logger.error("setOnLongClickListener", "iv_receive_Picture");
                    showLongPressMenu(ChatActivityAdapter.this, receivePictureHolder.picture, Uri.parse(finalImageUrl), 3, position);
                    return true;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Binds a sent picture. When a local file exists, its bounds give the size and the file is
     * shown; otherwise Glide loads the remote thumbnail and, on the EM side, resizes the view once
     * the drawable is ready. Upload progress is then tracked per mode.
     */
    private void bindSendImage(RecyclerView.ViewHolder holder, final int position, EMMessage message, QfMessage qfMessage) {
        try {
            final SentPictureHolder sendPictureHolder = (SentPictureHolder) holder;
            bindTimestamp(sendPictureHolder.time, position);
            bindMyAvatar(sendPictureHolder.head);
            bindNickname(sendPictureHolder.ack, sendPictureHolder.delivered, message, qfMessage);

            String filePath = null;
            EMImageMessageBody imgBody = null;
            QfImageMessageContent qfImageMessageContent = null;
            if (AppConfig.mode == 1) {
                imgBody = (EMImageMessageBody) message.getBody();
                filePath = imgBody.getLocalUrl();
            } else {
                qfImageMessageContent = (QfImageMessageContent) qfMessage.getContentObject();
                filePath = qfImageMessageContent.getLocal_path();
            }
            if (filePath != null && new File(filePath).exists()) {
                Logger.error("图片", "文件存在");
                BitmapFactory.Options bo = new BitmapFactory.Options();
                // inJustDecodeBounds reads only the header and fills outWidth and outHeight
                // without allocating a bitmap. A file it cannot read leaves them at 0 or below,
                // and the view falls back to 200×200 px.
                bo.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(filePath, bo);
                Coordinates coordinates = new Coordinates();
                coordinates.width = (float) bo.outWidth;
                coordinates.height = (float) bo.outHeight;
                Logger.error("bitmap", "bitmapWidth==>" + coordinates.width);
                Logger.error("bitmap", "bitmapHeight==>" + coordinates.height);
                if (bo.outWidth > 0 && bo.outHeight > 0) {
                    coordinates = computeImageSize(coordinates);
                } else {
                    coordinates.width = 200;
                    coordinates.height = 200;
                }
                // The sent picture is kept against the right edge of its layout.
                sendPictureHolder.pictureLayout.setGravity(Gravity.RIGHT);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((int) coordinates.width, (int) coordinates.height);
                sendPictureHolder.picture.setLayoutParams(layoutParams);

                final String filePathFinal = filePath;
                Uri imageUri = UriParser.parse(context, filePath);
                ImageLoader.INSTANCE.loadUriWithOptions(sendPictureHolder.picture, imageUri, ImageOptions.Companion.builder().error(R.color.color_c3c3c3).placeholderDrawable(AppConfig.mode == 1 ? placeholderDrawable2 : placeholderDrawable).build());
                sendPictureHolder.picture.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openClassify(ChatActivityAdapter.this, filePathFinal, qfMessage);
                    }
                });
                bindNickname(sendPictureHolder.ack, sendPictureHolder.delivered, message, qfMessage);
            } else {
                final String remoteFilePath;
                String remoteThumbnailUrl;
                if (AppConfig.mode == 1) {
                    remoteFilePath = imgBody.getRemoteUrl();
                    remoteThumbnailUrl = imgBody.getThumbnailUrl();
                } else {
                    remoteFilePath = qfImageMessageContent.getUrl();
                    remoteThumbnailUrl = qfImageMessageContent.getCover();
                    if (StringUtils2.isEmpty(remoteThumbnailUrl)) {
                        remoteThumbnailUrl = remoteFilePath;
                    }
                }
                // EM side: 200×200 px until Glide reports the real size. Qf side: the size comes
                // from the stored width and height.
                if (AppConfig.mode == 1) {
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(200, 200);
                    sendPictureHolder.picture.setLayoutParams(layoutParams);
                } else {
                    Coordinates coordinates = new Coordinates();
                    coordinates.width = qfImageMessageContent.getWidth();
                    coordinates.height = qfImageMessageContent.getHeight();
                    // computeImageSize changes coordinates in place, so its return value is not
                    // needed here.
                    computeImageSize(coordinates);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((int) coordinates.width, (int) coordinates.height);
                    sendPictureHolder.picture.setLayoutParams(layoutParams);
                }
                Glide.with(sendPictureHolder.picture).load(Uri.parse(remoteThumbnailUrl)).placeholder(AppConfig.mode == 1 ? placeholderDrawable2 : placeholderDrawable).dontAnimate().error(R.color.color_c3c3c3).listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // Returning false lets Glide show the error drawable itself.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        if (AppConfig.mode == 1) {
                            if (resource == null) {
                                return false;
                            }
                            // Only drawables with positive intrinsic sizes resize the view; the
                            // size runs through computeImageSize as it does for a local file.
                            if (resource.getIntrinsicWidth() > 0 && resource.getIntrinsicHeight() > 0) {
                                Coordinates coordinates = new Coordinates();
                                coordinates.width = resource.getIntrinsicWidth();
                                coordinates.height = resource.getIntrinsicHeight();
                                computeImageSize(coordinates);
                                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((int) coordinates.width, (int) coordinates.height);
                                sendPictureHolder.picture.setLayoutParams(layoutParams);
                            }
                        }
                        // After the load, the read labels are bound again; returning false still
                        // lets Glide put the drawable into the view.
                        bindMessageRow(ChatActivityAdapter.this, sendPictureHolder.ack, sendPictureHolder.delivered, message, qfMessage);
                        return false;
                    }
                }).into(sendPictureHolder.picture);


                sendPictureHolder.picture.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openClassify(ChatActivityAdapter.this, remoteFilePath, qfMessage);
                    }
                });
            }
            sendPictureHolder.picture.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    showLongPressMenu(ChatActivityAdapter.this, sendPictureHolder.picture, null, 2, position);
                    return true;
                }
            });

            // 状态更新
            updateSendProgress(position, sendPictureHolder.progress, sendPictureHolder.status);
            // An EM upload still INPROGRESS starts at 0%. Success calls ChatActivity.synMsg and
            // hides the progress views. An error shows the fail icon and logs the local path
            // through ChatActivity.saveLog.
            if (AppConfig.mode == 1) {
                if (message.status() == EMMessage.Status.INPROGRESS) {
                    sendPictureHolder.percentage.setVisibility(View.VISIBLE);
                    sendPictureHolder.percentage.setText("0%");
                    String filePath2 = filePath;
                    message.setMessageStatusCallback(new EMCallBack() {

                        @Override
                        public void onSuccess() {
                            ChatActivity.synMsg(message, ChatActivity.toUserUid, 0, null);
                            getActivity(ChatActivityAdapter.this).runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    sendPictureHolder.progress.setVisibility(View.GONE);
                                    sendPictureHolder.percentage.setVisibility(View.GONE);
                                }
                            });

                        }

                        @Override
                        public void onError(int code, String error) {
                            getActivity(ChatActivityAdapter.this).runOnUiThread(new Runnable() {

                                @Override
                                public void run() {
                                    sendPictureHolder.progress.setVisibility(View.GONE);
                                    sendPictureHolder.percentage.setVisibility(View.GONE);
                                    sendPictureHolder.status.setVisibility(View.VISIBLE);
                                }
                            });
                            ChatActivity.saveLog(message.getType(), filePath2, code, error);
                        }

                        @Override
                        public void onProgress(final int progress, String status) {
                            getActivity(ChatActivityAdapter.this).runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    sendPictureHolder.percentage.setText(progress + "%");
                                }
                            });
                        }

                    });
                } else {

                    sendPictureHolder.percentage.setVisibility(View.GONE);
                }
            } else {
                // The Qf upload with send status 1 gets the same percentage, success and error
                // handling on the UI thread; any other status hides the percentage.
                if (qfMessage.getSend_status() == 1) {
                    sendPictureHolder.percentage.setVisibility(View.VISIBLE);
                    sendPictureHolder.percentage.setText("0%");
                    qfMessage.setMessageSendStatusListener(new QfMessage.MessageSendStatusListener() {
                        @Override
                        public void onError(int code, String error) {
                            getActivity(ChatActivityAdapter.this).runOnUiThread(new Runnable() {

                                @Override
                                public void run() {
                                    sendPictureHolder.progress.setVisibility(View.GONE);
                                    sendPictureHolder.percentage.setVisibility(View.GONE);
                                    sendPictureHolder.status.setVisibility(View.VISIBLE);
                                }
                            });
                        }

                        @Override
                        public void onProgress(int progress) {
                            getActivity(ChatActivityAdapter.this).runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    sendPictureHolder.percentage.setText(progress + "%");
                                }
                            });
                        }

                        @Override
                        public void onSuccess() {
                            getActivity(ChatActivityAdapter.this).runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    sendPictureHolder.progress.setVisibility(View.GONE);
                                    sendPictureHolder.percentage.setVisibility(View.GONE);
                                }
                            });

                        }
                    });
                } else {
                    sendPictureHolder.percentage.setVisibility(View.GONE);
                }
            }


        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Acks a received EM message as read; onBindViewHolder calls it after the received rows bind.
     * Nothing is sent when the setting is off, the message is null (as it always is on the Qf
     * side) or already acked.
     */
    private void sendReadAck(EMMessage message) {
        if (AppSettings.getInstance().getInformationIsShowCall() != 1) {
            return;
        }
        if (message == null) {
            return;
        }
        if (message.isAcked()) {
            return;
        }

        //群聊、聊天室和语音通话消息不发送已读回执
        if (message.getChatType() == EMMessage.ChatType.GroupChat || message.getChatType() == EMMessage.ChatType.ChatRoom ||
                message.getBooleanAttribute("is_voice_call", false)) {
            return;
        }

        try {
            EMClient.getInstance().chatManager().ackMessageRead(message.getFrom(), message.getMsgId());
            Logger.debug("标记已读内容" + message.getBody().toString() + "msgId--->" + message.getMsgId());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Binds a service keyword-reply row (type 39). showData is a JSON array of KeyWordReplyEntity;
     * a null or empty list stops after the header. Tapping a keyword sends it through
     * sendKeywordReply.
     */
    private void bindKeywordReply(RecyclerView.ViewHolder holder, int position, EMMessage message, QfMessage qfMessage) {
        ReceivedKeywordViewHolder keywordViewHolder = (ReceivedKeywordViewHolder) holder;

        List<KeyWordReplyEntity> keywordReplyList = JSON.parseArray(AppConfig.mode == 1 ? (String) message.ext().get("showData") : qfMessage.getStringExt("showData"), KeyWordReplyEntity.class);
        bindTimestamp(keywordViewHolder.timestampText, position);
        setupAvatar(message, qfMessage, keywordViewHolder.avatarImage);
        bindSenderName(message, qfMessage, keywordViewHolder.receiverNameText);

        if (keywordReplyList == null || keywordReplyList.size() <= 0) {
            return;
        }

        keywordViewHolder.keywordAdapter.setKeywords(keywordReplyList);
        keywordViewHolder.keywordAdapter.setListener(words -> sendKeywordReply(words));
    }

    /** A tapped keyword of a service account's reply is sent to it as a text message. */
    private void sendKeywordReply(String keyword) {
        // imType 1 sends through ChatMessageSender, and any other value sends through
        // ImMessageSender with chatCallback. Either way a refresh is queued so the new message
        // appears.
        if (AppConfig.imType == 1) {
            ChatMessageSender.sendTextWithSubtitle(keyword, EMMessage.ChatType.Chat, userId, chatUserId, peerName, avatarUrl, 0, 0, false, null);
        } else {
            ImMessageSender.sendTextMessage(1, keyword, userId, peerName, avatarUrl, chatUserId, 0, false, chatCallback);
        }
        requestRefresh();
    }

    /**
     * Qf counterpart of sendReadAck. A one-to-one message (chat_type 1) whose status is not 2 goes
     * to ImChatManager.updateChatMessage. Status 2 is the value that updateSendStatusViews shows
     * like an acked EM message. On the EM side the argument is null and nothing happens.
     */
    private void reportMessageStatus(QfMessage qfMessage) {
        if (qfMessage == null) {
            return;
        }
        if (qfMessage.getStatus() == 2) {
            return;
        }
        if (qfMessage.getChat_type() != 1) {
            return;
        }
        ImChatManager.INSTANCE.updateChatMessage(qfMessage);
    }

    /**
     * Binds the local classify prompt (type 34) from "classify_temp": content text, image, and a
     * send button that posts SendClassifyEvent to the app bus and ignores fast repeat taps.
     * Without the key only the timestamp is bound.
     */
    private void bindClassifyInfo(RecyclerView.ViewHolder holder, int position, EMMessage message, QfMessage qfMessage) {
        SentTextViewHolder sentTextViewHolder = (SentTextViewHolder) holder;
        bindTimestamp(sentTextViewHolder.timeText, position);
        try {
            JSONObject classifyInfo = null;
            if (AppConfig.mode == 1) {
                if (message.ext().containsKey("classify_temp")) {
                    classifyInfo = message.getJSONObjectAttribute("classify_temp");
                }
            } else {
                if (qfMessage.containsKey("classify_temp")) {
                    classifyInfo = (qfMessage.getJsonObjectExt("classify_temp"));
                }
            }
            if (classifyInfo != null) {
                String contentStr = "";
                String imageUrl = "";
                if (classifyInfo.has("classify_info_content")) {
                    contentStr = classifyInfo.getString("classify_info_content");
                }
                if (classifyInfo.has("classify_info_image")) {
                    imageUrl = classifyInfo.getString("classify_info_image");
                }
                if (classifyInfo.has("classify_info_direct")) {
                    classifyInfo.getString("classify_info_direct");
                }
                sentTextViewHolder.contentText.setText(contentStr + "");

                ImageLoader.INSTANCE.loadUrlWithOptions(sentTextViewHolder.contentImage, imageUrl, ImageOptions.Companion.placeholder(R.mipmap.bg_classify_noimage).error(R.mipmap.bg_classify_noimage).centerCropOption().build());

                sentTextViewHolder.sendButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (ClickFilter.isFastClick()) return;
                        // 发送分类信息
                        MyApplication.getBus().post(new SendClassifyEvent());
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Binds a received location: the address text, a tap that opens the map through
     * LocationClickListener, and a long press with menu type 2 anchored at the address text.
     */
    private void bindReceiveLocation(RecyclerView.ViewHolder holder, int position, EMMessage message, QfMessage qfMessage) {
        final LocationReceiveHolder receiveLocationHolder = (LocationReceiveHolder) holder;
        bindTimestamp(receiveLocationHolder.timestamp, position);
        setupAvatar(message, qfMessage, receiveLocationHolder.avatar);
        bindSenderName(message, qfMessage, receiveLocationHolder.receiveName);
        String locationAddress = null;
        // These zero starting values are always overwritten by one of the two branches below.
        double longitude = 0f;
        double latitude = 0f;
        if (AppConfig.mode == 1) {
            EMLocationMessageBody locBody = (EMLocationMessageBody) message.getBody();
            locationAddress = locBody.getAddress();
            longitude = locBody.getLongitude();
            latitude = locBody.getLatitude();

        } else {
            QfLocationMessageContent qfLocationMessageContent = (QfLocationMessageContent) qfMessage.getContentObject();
            locationAddress = qfLocationMessageContent.getAddress();
            longitude = qfLocationMessageContent.getLng();
            latitude = qfLocationMessageContent.getLat();
        }
        receiveLocationHolder.location.setText(locationAddress);

        final LatLng latLng = new LatLng(latitude, longitude);
        final String finalLocationAddress = locationAddress;
        receiveLocationHolder.locationRow.setOnClickListener(new LocationClickListener(latLng, finalLocationAddress));

        receiveLocationHolder.locationRow.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                showLongPressMenu(ChatActivityAdapter.this, receiveLocationHolder.location, null, 2, position);
                return true;
            }
        });
    }

    /**
     * Binds a sent location: the same address, map tap and long press as a received one, plus read
     * labels and send state.
     */
    private void bindSendLocation(RecyclerView.ViewHolder holder, final int position, EMMessage message, QfMessage qfMessage) {
        final SentLocationHolder sendLocationHolder = (SentLocationHolder) holder;
        bindTimestamp(sendLocationHolder.time, position);
        bindMyAvatar(sendLocationHolder.head);
        bindNickname(sendLocationHolder.ack, sendLocationHolder.delivered, message, qfMessage);
        String locationAddress;
        double longitude;
        double latitude;
        if (AppConfig.mode == 1) {
            EMLocationMessageBody locBody = (EMLocationMessageBody) message.getBody();
            locationAddress = locBody.getAddress();
            longitude = locBody.getLongitude();
            latitude = locBody.getLatitude();
        } else {
            QfLocationMessageContent qfLocationMessageContent = (QfLocationMessageContent) qfMessage.getContentObject();
            locationAddress = qfLocationMessageContent.getAddress();
            longitude = qfLocationMessageContent.getLng();
            latitude = qfLocationMessageContent.getLat();
        }
        sendLocationHolder.location.setText(locationAddress);
        final LatLng latLng = new LatLng(latitude, longitude);
        final String finalLocationAddress = locationAddress;

        sendLocationHolder.locationRow.setOnClickListener(new LocationClickListener(latLng, finalLocationAddress));
        sendLocationHolder.locationRow.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                showLongPressMenu(ChatActivityAdapter.this, sendLocationHolder.location, null, 2, position);
                return true;
            }
        });
        updateSendProgress(position, sendLocationHolder.progress, sendLocationHolder.status);
    }

    /**
     * Send-state dispatcher shared by every sent row kind. It uses bindVoiceSendStatus on the EM
     * side (mode 1) and bindSendStatus otherwise, and either one reads the message at position
     * from its own list again.
     */
    private void updateSendProgress(int position, ProgressBar progress, ImageView status) {
        if (AppConfig.mode == 1) {
            bindVoiceSendStatus(position, progress, status);
        } else {
            bindSendStatus(position, progress, status);
        }
    }

    /** bindSendStatus for the Easemob message at the position: sent hides both, failed shows the resend icon, else the spinner. */
    private void bindVoiceSendStatus(int position, ProgressBar mProgressbar, ImageView mSendErrorImg) {
        final EMMessage message = getMessageAt(position);
        if (message.direct() != EMMessage.Direct.SEND) {
            return;
        }
        // Example: INPROGRESS shows the spinner and hides the icon, FAIL hides the spinner and
        // shows the icon, SUCCESS hides both. The click handler is set in every case but can be
        // reached only while the icon is visible.
        mProgressbar.setVisibility(message.status() == EMMessage.Status.SUCCESS || message.status() == EMMessage.Status.FAIL ? View.GONE : View.VISIBLE);
        mSendErrorImg.setVisibility(message.status() == EMMessage.Status.FAIL ? View.VISIBLE : View.GONE);
        mSendErrorImg.setOnClickListener(v -> showEmResendDialog(message, position));
    }
    private static final int VIEW_TYPE_SENT_FILE = 25;
    private static final int VIEW_TYPE_SENT_CARD = 26;

    private static final int TYPE_RESERVED_3 = 3;

    private static final int VIEW_TYPE_RECEIVED_CMD_GREET = 20;

    private static final int VIEW_TYPE_HINT_RED_PACKET = 27;
    private static final int VIEW_TYPE_RECEIVED_CHAT_SHARE = 28;
    private String toName;
    private boolean playing = false;
    private String chatId;
    private String orderId;
    private EMConversation emConversation;

    /**
     * Binds a mixed push (type 38). showData is an array whose first entry gives the top image and
     * title, and the rest go to the inner list. Example: 3 entries put an inner title on top and 2
     * items in the list; 1 entry uses the outer title and hides the list; 0 entries change nothing
     * after the timestamp.
     */
    private void bindServicePush(RecyclerView.ViewHolder holder, int position, EMMessage message, QfMessage qfMessage) {
        MixedViewHolder mixedViewHolder = (MixedViewHolder) holder;
        String showData = null;
        if (AppConfig.platformType == 1) {
            showData = (String) message.ext().get("showData");
        } else {
            showData = qfMessage.getStringExt("showData");
        }
        List<ServicePushMixedEntity> entity = JSON.parseArray(showData, ServicePushMixedEntity.class);
        bindTimestamp(mixedViewHolder.timeText, position);

        if (entity.size() > 0) {
            ServicePushMixedEntity mixedEntity = entity.get(0);
            ImageLoader.INSTANCE.loadUrlWithOptions(mixedViewHolder.topImage, mixedEntity.getIcon(), ImageOptions.Companion.builder().placeholder(R.color.color_c3c3c3).error(R.color.color_c3c3c3).circleCropOption().build());
            mixedViewHolder.topImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UrlRouter.openUrlNoExtras(context, mixedEntity.getDirect(), false);
                }
            });
            if (entity.size() == 1) {
                mixedViewHolder.topInnerTitle.setVisibility(View.GONE);
                mixedViewHolder.topOuterTitle.setVisibility(View.VISIBLE);
                mixedViewHolder.topOuterTitle.setText(mixedEntity.getTitle());
                mixedViewHolder.topOuterTitle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        UrlRouter.openUrlNoExtras(context, mixedEntity.getDirect(), false);
                    }
                });
                mixedViewHolder.itemRecycler.setVisibility(View.GONE);
            } else {
                mixedViewHolder.topOuterTitle.setVisibility(View.GONE);
                mixedViewHolder.topInnerTitle.setVisibility(View.VISIBLE);
                mixedViewHolder.topInnerTitle.setText(mixedEntity.getTitle());
                mixedViewHolder.itemRecycler.setVisibility(View.VISIBLE);
                mixedViewHolder.getMixedAdapter().setData(entity.subList(1, entity.size()));
            }
        }
    }

    /**
     * Sets the status back to CREATE and hands the message to the SDK again, then queues a refresh
     * and a scroll to the row.
     */
    private void sendEmMessage(EMMessage emMessage, int position) {
        emMessage.setStatus(EMMessage.Status.CREATE);
        EMClient.getInstance().chatManager().sendMessage(emMessage);
        scrollToPosition2(position);
    }

    /**
     * Returns pendingIds, the EM preview list filled by refreshMessages.
     */
    public static List<String> getEmImageUrls(ChatActivityAdapter adapter) {
        return adapter.pendingIds;
    }

    /**
     * Binds a received encounter card (type 18) from the "encounter" object (age, distance,
     * height). myHeaderImage and avatarImage load userId, and heHeaderImage loads the sender's
     * avatar (theadimg or from_avatar). "0岁" hides the age and its divider. Both taps open the
     * partner's profile, and the cover tap adds enter_type enter_jiayou.
     */
    private void bindEncounter(final RecyclerView.ViewHolder holder, int position, EMMessage emMessage, QfMessage qfMessage) {
        try {
            EncounterHolder encounterHolder = (EncounterHolder) holder;
            bindTimestamp(encounterHolder.timeText, position);

            JSONObject encounter = null;
            try {
                if (AppConfig.platformType == 1) {
                    encounter = emMessage.getJSONObjectAttribute("encounter");
                } else {
                    encounter = qfMessage.getJsonObjectExt("encounter");
                }
            } catch (HyphenateException e) {
            }
            String age = "";
            String distance = "";
            String height = "";
            if (encounter != null) {
                age = encounter.getString("age");
                distance = encounter.getString("distance");
                height = encounter.getString("height");
                if (age == null) {
                    age = "";
                }
                if (distance == null) {
                    distance = "";
                }
                if (height == null) {
                    height = "";
                }
            }
            String imageUrl = "";
            try {
                if (AppConfig.platformType == 1) {
                    imageUrl = emMessage.getStringAttribute("theadimg");
                } else {
                    imageUrl = qfMessage.getStringExt("from_avatar");
                }
            } catch (HyphenateException ex) {

            }
            AvatarImageLoader avatarImageLoader = AvatarImageLoader.INSTANCE;
            avatarImageLoader.loadUri(encounterHolder.myHeaderImage, Uri.parse("" + userId));
            avatarImageLoader.loadUri(encounterHolder.heHeaderImage, Uri.parse("" + imageUrl));
            avatarImageLoader.loadUri(encounterHolder.avatarImage, Uri.parse("" + userId));

            encounterHolder.avatarImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, PersonHomeActivity.class);
                    intent.putExtra("uid", "" + chatUserId);
                    context.startActivity(intent);
                }
            });

            encounterHolder.coverImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    try {
                        Intent intent = new Intent(context, PersonHomeActivity.class);
                        intent.putExtra("uid", String.valueOf(chatUserId));
                        intent.putExtra("enter_type", "enter_jiayou");
                        context.startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            if ("0岁".equals(age)) {
                encounterHolder.ageText.setVisibility(View.GONE);
                encounterHolder.divider.setVisibility(View.GONE);
            } else {
                encounterHolder.ageText.setVisibility(View.VISIBLE);
                encounterHolder.divider.setVisibility(View.VISIBLE);
                encounterHolder.ageText.setText(age);
            }
            encounterHolder.distanceText.setText(distance);
            encounterHolder.heightText.setText(height);


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Marks the message as sending (status 1) and sends types 1 to 5 through the IM message sender
     * with chatCallback. Any other type is only marked and is not sent. A refresh and a scroll to
     * the row follow in every case.
     */
    private void sendQfMessage(QfMessage qfMessage, int position) {
        qfMessage.setSend_status(1);
        switch (qfMessage.getType()) {
            case 1:
                ImChatManager.INSTANCE.getMessageSender().sendMessage(qfConversation.getType(), qfMessage, chatCallback);
                break;
            case 2:
                ImChatManager.INSTANCE.getMessageSender().sendMessage(qfConversation.getType(), qfMessage, chatCallback);
                break;
            case 3:
                ImChatManager.INSTANCE.getMessageSender().sendMessage(qfConversation.getType(), qfMessage, chatCallback);
                break;
            case 4:
                ImChatManager.INSTANCE.getMessageSender().sendMessage(qfConversation.getType(), qfMessage, chatCallback);
                break;
            case 5:
                ImChatManager.INSTANCE.getMessageSender().sendMessage(qfConversation.getType(), qfMessage, chatCallback);
                break;
            default:

                break;
        }
        scrollToPosition2(position);
    }

    /**
     * Returns failedIds, the Qf preview list filled by refreshMessages.
     */
    public static List<String> getLoadedIds(ChatActivityAdapter adapter) {
        return adapter.failedIds;
    }

    /**
     * Binds a sent encounter card (type 19): the same JSON as the received card plus read labels
     * and send state. avatarImage loads userId, myHeaderImage avatarUrl and heHeaderImage the ext
     * avatar. The avatar tap opens my profile and the cover tap opens the partner's.
     */
    private void bindEncounterSent(final RecyclerView.ViewHolder holder, int position, EMMessage message, QfMessage qfMessage) {
        try {
            EncounterSentHolder encounterHolder = (EncounterSentHolder) holder;
            bindTimestamp(encounterHolder.timeText, position);
            bindNickname(encounterHolder.ackText, encounterHolder.deliveredText, message, qfMessage);
            updateSendProgress(position, encounterHolder.sendingProgress, encounterHolder.statusImage);

            JSONObject encounter = null;
            try {
                if (AppConfig.platformType == 1) {
                    encounter = message.getJSONObjectAttribute("encounter");
                } else {
                    encounter = qfMessage.getJsonObjectExt("encounter");
                }
            } catch (HyphenateException e) {
            }
            String age = "";
            String distance = "";
            String height = "";
            if (encounter != null) {
                age = encounter.getString("age");
                distance = encounter.getString("distance");
                height = encounter.getString("height");
                if (age == null) {
                    age = "";
                }
                if (distance == null) {
                    distance = "";
                }
                if (height == null) {
                    height = "";
                }
            }
            String imageUrl = "";
            try {
                if (AppConfig.platformType == 1) {
                    imageUrl = message.getStringAttribute("theadimg");
                } else {
                    imageUrl = qfMessage.getStringExt("from_avatar");
                }
            } catch (HyphenateException ex) {

            }
            AvatarImageLoader avatarImageLoader = AvatarImageLoader.INSTANCE;
            avatarImageLoader.loadUri(encounterHolder.avatarImage, Uri.parse("" + userId));
            avatarImageLoader.loadUri(encounterHolder.myHeaderImage, Uri.parse("" + avatarUrl));
            avatarImageLoader.loadUri(encounterHolder.heHeaderImage, Uri.parse("" + imageUrl));

            encounterHolder.avatarImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, PersonHomeActivity.class);
                    intent.putExtra("uid", "" + UserManager.getInstance().getUid());
                    context.startActivity(intent);
                }
            });

            encounterHolder.coverImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    try {
                        Intent intent = new Intent(context, PersonHomeActivity.class);
                        intent.putExtra("uid", String.valueOf(chatUserId));
                        intent.putExtra("enter_type", "enter_jiayou");
                        context.startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            if ("0岁".equals(age)) {
                encounterHolder.ageText.setVisibility(View.GONE);
                encounterHolder.divider1.setVisibility(View.GONE);
            } else {
                encounterHolder.ageText.setVisibility(View.VISIBLE);
                encounterHolder.divider1.setVisibility(View.VISIBLE);
                encounterHolder.ageText.setText(age);
            }
            encounterHolder.distanceText.setText(distance);
            encounterHolder.heightText.setText(height);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    /**
     * Progress events set isBusy and queue refreshes. Success queues a refresh, calls
     * ChatActivity.synMsg if isBusy is set, then clears isBusy. Example: progress 40 then success
     * runs synMsg once; success with no progress event before it and isBusy clear runs no synMsg.
     * Voice errors are logged with the local file path.
     */
    private void setSendCallback(EMMessage emMessage) {
        emMessage.setMessageStatusCallback(new EMCallBack() {

            @Override
            public void onSuccess() {
                requestRefresh();
                if (ChatActivityAdapter.isMessageSent(ChatActivityAdapter.this)) {
                    ChatActivity.synMsg(emMessage, ChatActivity.toUserUid, 0, null);
                }
                ChatActivityAdapter.setPlaying(ChatActivityAdapter.this, false);
            }

            @Override
            public void onProgress(int progress, String status) {
                ChatActivityAdapter.setPlaying(ChatActivityAdapter.this, true);
                requestRefresh();
            }

            @Override
            public void onError(int code, String error) {
                requestRefresh();

                if (emMessage.getType() == EMMessage.Type.VOICE) {
                    EMFileMessageBody emVoiceMessageBody = (EMVoiceMessageBody) emMessage.getBody();
                    ChatActivity.saveLog(emMessage.getType(), emVoiceMessageBody.getLocalUrl(), code, error);
                }
            }
        });
    }
    /**
     * Static route to bindNickname, used by the Glide listener in bindSendImage after the picture
     * loads.
     */
    public static void bindMessageRow(ChatActivityAdapter adapter, TextView bubbleText, TextView timeText, EMMessage message, QfMessage qfMessage) {
        adapter.bindNickname(bubbleText, timeText, message, qfMessage);
    }

    /**
     * Qf read labels. They show only when the setting is on, the chat is one-to-one (chat_type 1)
     * and send_status is 2: message status 2 shows receivedView and any other status shows
     * sendingView. Every other case hides both, and null views are skipped.
     */
    private void updateSendStatusViews(TextView receivedView, TextView sendingView, QfMessage qfMessage) {
        if (AppSettings.getInstance().getInformationIsShowCall() == 1) {
            int chatType = qfMessage.getChat_type();
            if (chatType == 1) {
                int send_status = qfMessage.getSend_status();
                if (send_status == 2) {
                    if (qfMessage.getStatus() == 2) {
                        if (sendingView != null) {
                            sendingView.setVisibility(View.INVISIBLE);
                        }
                        if (receivedView != null) {
                            receivedView.setVisibility(View.VISIBLE);
                        }

                    } else {
                        if (receivedView != null) {
                            receivedView.setVisibility(View.INVISIBLE);
                        }

                        if (sendingView != null) {
                            sendingView.setVisibility(View.VISIBLE);
                        }

                    }
                } else {
                    if (receivedView != null) {
                        receivedView.setVisibility(View.INVISIBLE);
                    }
                    if (sendingView != null) {
                        sendingView.setVisibility(View.INVISIBLE);
                    }
                }

            } else {
                if (receivedView != null) {
                    receivedView.setVisibility(View.INVISIBLE);
                }
                if (sendingView != null) {
                    sendingView.setVisibility(View.INVISIBLE);
                }
            }

        } else {
            if (receivedView != null) {
                receivedView.setVisibility(View.INVISIBLE);
            }
            if (sendingView != null) {
                sendingView.setVisibility(View.INVISIBLE);
            }
        }
    }
    /**
     * Bubble width follows the voice length in seconds: 2 or less gives 60dp, 3 to 60 gives 60dp
     * plus 2dp per second, and over 60 gives 180dp. Example: 10 s gives about 80dp and 60 s about
     * 180dp, so the width meets the cap without a jump; the sum uses separately rounded pixel
     * values, so it can differ by a pixel.
     */
    private void setBubbleWidth(int timetanlength, RelativeLayout tanchuangLaout) {
        // 获取当前控件的布局对象
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) tanchuangLaout.getLayoutParams();
        int deittime = ScreenUtils2.dpToPx(context, 2); // 每单位长度增加的宽度
        int cont = ScreenUtils2.dpToPx(context, 60);   // 最小宽度
        if (timetanlength > 2) {
            if (timetanlength > 60) {
                cont = ScreenUtils2.dpToPx(context, 180);
            } else {
                cont = cont + timetanlength * deittime;
            }

        }

        // 设置控件的宽度
        params.width = cont;

        // 将设置好宽度的布局对象设置给当前控件
        tanchuangLaout.setLayoutParams(params);
    }
    /**
     * Static route to the resend dialog for an EM message at a row.
     */
    public static void retryEmMessage(ChatActivityAdapter adapter, EMMessage dropTargetMessage, int clickedPosition) {
        adapter.showEmResendDialog(dropTargetMessage, clickedPosition);
    }

    private void showEmResendDialog(final EMMessage message, final int position) {
        // The resend runs only after the user confirms, and then goes through callSendEmMessage.
        showResendDialog(() -> callSendEmMessage(this, message, position));
    }

    /** A message that failed is sent again only once the user confirms. */
    private void showResendDialog(final Runnable resend) {
        // Each call makes a new dialog and stores it in confirmDialog. The prompt 重发该消息？ asks
        // "Resend this message?" with the buttons 重发 (resend) and 取消 (cancel).
        confirmDialog = new Custom2btnDialog(context);
        confirmDialog.getConfirmButton().setOnClickListener(v -> {
            getConfirmDialog(this).dismiss();
            resend.run();
        });
        confirmDialog.getCancelButton().setOnClickListener(v -> getConfirmDialog(this).dismiss());
        confirmDialog.showInfo("重发该消息？", "重发", "取消");
    }

    /**
     * Qf send state for sent rows (direct 1). Status 2 hides the spinner and icon, 3 shows an icon
     * that opens the resend dialog, and any other status shows the spinner. Received rows are left
     * as they are.
     */
    private void bindSendStatus(int position, ProgressBar mProgressbar, ImageView mSendErrorImg) {
        QfMessage qfMessage = qfMessages.get(position);

        if (1 == qfMessage.getDirect()) {
            int sendStatus = qfMessage.getSend_status();
            switch (sendStatus) {
                case 2:
                    mProgressbar.setVisibility(View.GONE);
                    mSendErrorImg.setVisibility(View.GONE);
                    break;
                case 3:
                    mProgressbar.setVisibility(View.GONE);
                    mSendErrorImg.setVisibility(View.VISIBLE);
                    mSendErrorImg.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showResendDialog(() -> callSendQfMessage(ChatActivityAdapter.this, qfMessage, position));
                        }
                    });
                    break;
                default:
                    mProgressbar.setVisibility(View.VISIBLE);
                    mSendErrorImg.setVisibility(View.GONE);
                    break;
            }
        }
    }
    /**
     * Static route to reportMessageStatus; the Qf video tap calls it before the player opens.
     */
    public static void retryQfMessage(ChatActivityAdapter adapter, QfMessage clickedMessage) {
        adapter.reportMessageStatus(clickedMessage);
    }

    /**
     * Qf timestamp. Row 0 always shows its time, and a later row hides its time when
     * LogFileHelper.isSameDay returns true for its send time and the previous row's.
     */
    private void bindSendTime(TextView timeView, int position) {
        QfMessage qfMessage = qfMessages.get(position);
        long msgTime = qfMessage.getSend_time();
        if (position == 0) {

            timeView.setText(TimeUtils.formatTime(new Date(msgTime)));
            timeView.setVisibility(View.VISIBLE);
        } else {
            QfMessage item = qfMessages.get(position - 1);
            if (item != null && LogFileHelper.isSameDay(msgTime, item.getSend_time())) {
                timeView.setVisibility(View.GONE);
            } else {
                timeView.setText(TimeUtils.formatTime(new Date(msgTime)));
                timeView.setVisibility(View.VISIBLE);
            }
        }
    }
    /**
     * Gives nested holders and listeners the adapter's context.
     */
    public static Context getContext2(ChatActivityAdapter adapter) {
        return adapter.context;
    }

    /**
     * Binds a recall notice (type 40, Qf type -1). A recall by me (direct 1) shows the send_recall
     * string, and any other shows the stored content.
     */
    private void bindRecall(RecyclerView.ViewHolder holder, int position, QfMessage qfMessage) {
        RecallViewHolder recallViewHolder = (RecallViewHolder) holder;
        bindTimestamp(recallViewHolder.time, position);
        if (qfMessage.getDirect() == 1) {
            recallViewHolder.recall.setText(context.getString(R.string.send_recall));
        } else {
            String tips = qfMessage.getContent();
            recallViewHolder.recall.setText(tips);
        }
    }
    public static String getChatUserId(ChatActivityAdapter adapter) {
        return adapter.chatUserId;
    }

    /**
     * Binds a system hint (type 27). The text is the message body unless a "sys_msg" object
     * supplies type and text. Type 1 adds the red packet icon at its minimum size with 14px
     * padding. Each "redirct" entry turns its name in the text into a link to its url. Any
     * exception is swallowed.
     */
    private void bindSystemNotice(RecyclerView.ViewHolder holder, int position, EMMessage emMessage, QfMessage qfMessage) {
        try {
            GroupNoticeHolder groupNoticeHolder = (GroupNoticeHolder) holder;
            bindTimestamp(groupNoticeHolder.time, position);
            String message = "";
            if (AppConfig.platformType == 1) {
                EMTextMessageBody msg = (EMTextMessageBody) emMessage.getBody();
                message = msg.getMessage();
            } else {
                message = qfMessage.getContent();
            }
            int type = 0;
            JSONArray redirct = null;
            try {
                if (AppConfig.platformType == 1) {
                    if (emMessage.ext().containsKey("sys_msg")) {
                        JSONObject sysMsg = emMessage.getJSONObjectAttribute("sys_msg");
                        type = sysMsg.getInt("type");
                        message = sysMsg.getString("text");
                    }
                } else {
                    if (qfMessage.containsKey("sys_msg")) {
                        JSONObject sysMsg = qfMessage.getJsonObjectExt("sys_msg");
                        type = sysMsg.getInt("type");
                        message = sysMsg.getString("text");
                    }

                }
            } catch (HyphenateException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (type == 0) {
                groupNoticeHolder.groupNoticeText.setCompoundDrawables(null, null, null, null);
            } else if (type == 1) {
                // setBounds is needed because setCompoundDrawables, unlike the WithIntrinsicBounds
                // variant, does not size the drawable; without bounds it would draw at zero size.
                Drawable drawable = context.getResources().getDrawable(R.mipmap.icon_chat_red_packet);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                groupNoticeHolder.groupNoticeText.setCompoundDrawables(drawable, null, null, null);
                groupNoticeHolder.groupNoticeText.setCompoundDrawablePadding(14);
            }

            SpannableStringBuilder spannable = SmileUtils.getSmiledText(context, message, groupNoticeHolder.groupNoticeText, R.color.color_15bfff);
            if (AppConfig.platformType == 1) {
                if (emMessage.ext().containsKey("redirct")) {
                    redirct = emMessage.getJSONArrayAttribute("redirct");
                }
            } else {
                if (qfMessage.containsKey("redirct")) {
                    try {
                        redirct = qfMessage.getJsonArrayExt("redirct");
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                }
            }

            if (redirct != null) {
                List<ChatAdminDirectEntity> chatAdminDirectEntityList = JSON.parseArray(redirct.toString(), ChatAdminDirectEntity.class);

                for (ChatAdminDirectEntity chatAdminDirectEntity : chatAdminDirectEntityList) {
                    RichTextUtils.setRegexLinkSpans(context, groupNoticeHolder.groupNoticeText, spannable, chatAdminDirectEntity.getRedirect_name(), chatAdminDirectEntity.getRedirct_url(), R.color.color_15bfff);
                }
            }


            groupNoticeHolder.groupNoticeText.setText(spannable);
        } catch (Exception e) {

        }
    }
    /**
     * Static route that posts code 2 to the caller's handler.
     */
    public static void triggerRefresh(ChatActivityAdapter adapter) {
        adapter.sendUpdateMessage();
    }

    /**
     * Binds a received red packet (type 25). red_packet_status 2 shows 已领取 (claimed), 3 红包已领完 (all
     * claimed) and 4 红包已失效 (expired), each on the faded colour. Any other value shows 查看红包 (view
     * packet) on the full colour. A tap opens the packet, and a long press gives menu type 5,
     * which has no first button.
     */
    private void bindRedPacket(RecyclerView.ViewHolder holder, int position, EMMessage message, QfMessage qfMessage) {
        try {
            String redMsg = "";
            ReceivedPacketHolder receivedPacketHolder = (ReceivedPacketHolder) holder;
            bindTimestamp(receivedPacketHolder.time, position);
            setupAvatar(message, qfMessage, receivedPacketHolder.head);
            bindSenderName(message, qfMessage, receivedPacketHolder.receiveName);
            int redStatus = 0;
            if (AppConfig.platformType == 1) {
                JSONObject redJson = null;
                try {
                    if (message.ext().containsKey("red_packet")) {
                        redJson = message.getJSONObjectAttribute("red_packet");
                        if (redJson.has("red_packet_msg")) {
                            redMsg = redJson.getString("red_packet_msg");
                        }

                        if (redJson.has("red_packet_status")) {
                            redStatus = redJson.getInt("red_packet_status");
                        }
                    }
                } catch (HyphenateException e) {
                    e.printStackTrace();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                com.alibaba.fastjson.JSONObject redJson = qfMessage.getFastJsonObjectExt("red_packet");
                redMsg = redJson.getString("red_packet_msg");
                // On the Qf side the status defaults to 0 and is read only when the key is
                // present, which gives the 查看红包 state.
                if (redJson.containsKey("red_packet_status")) {
                    redStatus = redJson.getIntValue("red_packet_status");
                }
            }


            receivedPacketHolder.message.setText(redMsg);
            switch (redStatus) {
                case 4:
                    receivedPacketHolder.statusText.setText("红包已失效");
                    receivedPacketHolder.packet.setBackgroundColor(context.getResources().getColor(R.color.color_cf3a3f_40));
                    break;
                case 3:
                    receivedPacketHolder.statusText.setText("红包已领完");
                    receivedPacketHolder.packet.setBackgroundColor(context.getResources().getColor(R.color.color_cf3a3f_40));
                    break;
                case 2:
                    receivedPacketHolder.statusText.setText("已领取");
                    receivedPacketHolder.packet.setBackgroundColor(context.getResources().getColor(R.color.color_cf3a3f_40));
                    break;
                default:
                    receivedPacketHolder.statusText.setText("查看红包");
                    receivedPacketHolder.packet.setBackgroundColor(context.getResources().getColor(R.color.color_cf3a3f));
                    break;
            }
            receivedPacketHolder.pictureRow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ChatActivityAdapter.handleMessageClick(ChatActivityAdapter.this, message, qfMessage);
                }
            });

            receivedPacketHolder.pictureRow.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    ChatActivityAdapter.showLongPressMenu(ChatActivityAdapter.this, receivedPacketHolder.pictureRow, null, 5, position);
                    return true;
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    /**
     * Static route to openRedPacket.
     */
    public static void handleMessageClick(ChatActivityAdapter adapter, EMMessage emMessage, QfMessage message) {
        adapter.openRedPacket(emMessage, message);
    }
    private static final int VIEW_TYPE_RECEIVED_CHAT_SHARE_USER = 31;
    private String currentMessageId;
    private String localFilePath;
    private EMMessage[] emMessages = null;
    private int playingPosition = -1;
    private boolean isPlaying = false;
    private VoicePlayClickListener voicePlayClickListener = null;
    private final ColorDrawable transparentDrawable = new ColorDrawable(Color.parseColor("#00000000"));
    private final String toUserAvatar;
    private final String myAvatar;
    private final String toUserName;
    private String eid;

    /**
     * Binds a sent red packet (type 26) with the same status texts and colours as bindRedPacket,
     * plus send state. A missing red_packet leaves jsonObject null, and the resulting exception
     * ends the bind silently in the outer catch.
     */
    private void bindSentRedPacket(RecyclerView.ViewHolder viewHolder, int index, EMMessage message, QfMessage qfMessage) {
        try {
            String packetMessage = "";
            final SentPacketHolder sentHolder = (SentPacketHolder) viewHolder;
            bindTimestamp(sentHolder.time, index);
            bindMyAvatar(sentHolder.head);
            updateSendProgress(index, sentHolder.progress, sentHolder.status);
            JSONObject jsonObject = null;
            int packetStatus = 0;
            try {
                if (AppConfig.chatProvider == 1) {
                    if (message.ext().containsKey("red_packet")) {
                        jsonObject = message.getJSONObjectAttribute("red_packet");
                    }
                } else if (qfMessage.containsKey("red_packet")) {
                    jsonObject = qfMessage.getJsonObjectExt("red_packet");
                }
                if (jsonObject.has("red_packet_msg")) {
                    packetMessage = jsonObject.getString("red_packet_msg");
                }
                if (jsonObject.has("red_packet_status")) {
                    packetStatus = jsonObject.getInt("red_packet_status");
                }
                Logger.debug("绑定红包状态 -->" + jsonObject.toString());
            } catch (HyphenateException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            }
            sentHolder.message.setText(packetMessage);
            switch (packetStatus) {
                case 2:
                    sentHolder.statusText.setText("已领取");
                    sentHolder.packet.setBackgroundColor(context.getResources()
                            .getColor(R.color.color_cf3a3f_40));
                    break;
                case 3:
                    sentHolder.statusText.setText("红包已领完");
                    sentHolder.packet.setBackgroundColor(context.getResources()
                            .getColor(R.color.color_cf3a3f_40));
                    break;
                case 4:
                    sentHolder.statusText.setText("红包已失效");
                    sentHolder.packet.setBackgroundColor(context.getResources()
                            .getColor(R.color.color_cf3a3f_40));
                    break;
                default:
                    sentHolder.statusText.setText("查看红包");
                    sentHolder.packet.setBackgroundColor(context.getResources()
                            .getColor(R.color.color_cf3a3f));
                    break;
            }
            sentHolder.pictureRow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ChatActivityAdapter.handleMessageClick(ChatActivityAdapter.this, message, qfMessage);
                }
            });
            sentHolder.pictureRow.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    ChatActivityAdapter.showLongPressMenu(ChatActivityAdapter.this, sentHolder.pictureRow, null, 5, index);
                    return true;
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Posts code 2 to the caller's handler. On refreshHandler, code 2 means seek, so the two
     * handlers must not be confused.
     */
    private void sendUpdateMessage() {
        handler.sendEmptyMessage(2);
    }

    public static Custom2btnDialog getConfirmDialog(ChatActivityAdapter adapter) {
        return adapter.confirmDialog;
    }

    /**
     * Loads myAvatar and makes a tap open my own profile.
     */
    private void bindMyAvatar(ImageView view) {
        AvatarImageLoader.INSTANCE.loadAvatar(view, Uri.parse("" + myAvatar));
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, PersonHomeActivity.class);
                intent.putExtra("uid", "" + UserManager.getInstance().getUid());
                context.startActivity(intent);
            }
        });
    }

    private void openRedPacket(EMMessage message, QfMessage qfMessage) {
        handler.sendEmptyMessage(4);
        if (ClickFilter.isFastClick()) {
            return;
        }
        try {
            JSONObject jsonObject = null;
            if (AppConfig.chatProvider == 1) {
                if (message.ext().containsKey("red_packet")) {
                    jsonObject = message.getJSONObjectAttribute("red_packet");
                }
            } else if (qfMessage.containsKey("red_packet")) {
                jsonObject = qfMessage.getJsonObjectExt("red_packet");
            }
            if (jsonObject == null) {
                return;
            }
            int packetStatus = 0;
            int packetId = jsonObject.has("red_packet_id") ? jsonObject.getInt("red_packet_id") : 0;
            String packetMessage = jsonObject.has("red_packet_msg") ? jsonObject.getString("red_packet_msg") : "";
            if (jsonObject.has("red_packet_status")) {
                packetStatus = jsonObject.getInt("red_packet_status");
            }
            String failureMessage = jsonObject.has("red_packet_failure_msg") ? jsonObject.getString("red_packet_failure_msg") : "";
            ChatRedPacketEntity entity = new ChatRedPacketEntity();
            if (AppConfig.chatProvider == 1) {
                entity.setEmMessageId(message.getMsgId());
            } else {
                entity.setEmMessageId(qfMessage.getId());
            }
            entity.setEid(eid);
            // && binds tighter than ||, so this reads as (EM side and one-to-one) or (Qf side and
            // chat_type 1).
            if (AppConfig.chatProvider == 1 && message.getChatType() == EMMessage.ChatType.Chat
                    || AppConfig.chatProvider != 1 && qfMessage.getChat_type() == 1) {
                entity.setTargetType(SendPacketEntity.RedPacketTargetType.RED_PACKET_TARGET_TYPE_CHAT);
                if (AppConfig.chatProvider == 1 && message.direct() == EMMessage.Direct.SEND
                        || AppConfig.chatProvider != 1 && qfMessage.getDirect() == 1) {
                    entity.setUid(UserManager.getInstance().getUid());
                    entity.setUserName(UserManager.getInstance().getUserName());
                    entity.setUserAvatar(myAvatar);
                } else {
                    // The partner's uid comes from ChatActivity.toUserUid. A non-numeric value,
                    // for example "", throws NumberFormatException, which the catch below prints,
                    // and nothing opens.
                    entity.setUid(Integer.parseInt(ChatActivity.toUserUid));
                    entity.setUserName(toUserName);
                    entity.setUserAvatar(toUserAvatar);
                }
            } else {
                entity.setTargetType(SendPacketEntity.RedPacketTargetType.RED_PACKET_TARGET_TYPE_GROUP);
                if (AppConfig.chatProvider == 1 && message.direct() == EMMessage.Direct.SEND
                        || AppConfig.chatProvider != 1 && qfMessage.getDirect() == 1) {
                    entity.setUid(UserManager.getInstance().getUid());
                    entity.setUserName(UserManager.getInstance().getUserName());
                    entity.setUserAvatar(myAvatar);
                } else {
                    // A missing fromid falls back to "", which fails to parse in the same way and
                    // stops the open.
                    entity.setUid(Integer.parseInt(AppConfig.chatProvider == 1 ? message.getStringAttribute("fromid", "")
                            : qfMessage.getStringExt("from_uid")));
                    entity.setUserName(AppConfig.chatProvider == 1 ? message.getStringAttribute("from", "")
                            : qfMessage.getStringExt("from_nickname"));
                    entity.setUserAvatar(AppConfig.chatProvider == 1 ? message.getStringAttribute("fheadimg", "")
                            : qfMessage.getStringExt("from_avatar"));
                }
            }
            entity.setPid(packetId);
            entity.setStatus(packetStatus);
            entity.setMsg(packetMessage);
            entity.setFailureMsg(failureMessage);
            RedPacketHelper.handleRedPacketClick(entity);
        } catch (HyphenateException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    /**
     * Static route to sendEmMessage, used by the confirm button of the resend dialog.
     */
    public static void callSendEmMessage(ChatActivityAdapter adapter, EMMessage message, int position) {
        adapter.sendEmMessage(message, position);
    }

    /**
     * Binds a received link share (type 28): title, content (点击查看详情 when empty), image or the
     * launcher icon, and a tap that opens shareDirect, or shareURL when shareDirect is empty.
     */
    private void bindReceivedShare(RecyclerView.ViewHolder viewHolder, int index, EMMessage message, QfMessage qfMessage) {
        try {
            final ReceivedShareHolder receivedHolder = (ReceivedShareHolder) viewHolder;
            bindTimestamp(receivedHolder.time, index);
            setupAvatar(message, qfMessage, receivedHolder.head);
            bindSenderName(message, qfMessage, receivedHolder.receiveName);
            try {
                JSONObject jsonObject = null;
                if (AppConfig.chatProvider == 1) {
                    if (message.ext().containsKey("shareInfo")) {
                        jsonObject = message.getJSONObjectAttribute("shareInfo");
                    }
                } else {
                    if (qfMessage.containsKey("shareInfo")) {
                        jsonObject = qfMessage.getJsonObjectExt("shareInfo");
                    }
                }
                if (jsonObject != null) {

                    String shareTitle = "";
                    if (jsonObject.has("shareTitle")) {
                        shareTitle = jsonObject.getString("shareTitle");
                    }
                    String shareContent = "";
                    if (jsonObject.has("shareContent")) {
                        shareContent = jsonObject.getString("shareContent");

                    }
                    String shareImageURL = "";
                    if (jsonObject.has("shareImageURL")) {
                        shareImageURL = jsonObject.getString("shareImageURL");
                    }
                    String shareDirect = "";
                    if (jsonObject.has("shareDirect")) {
                        shareDirect = jsonObject.getString("shareDirect");
                    }
                    String shareURL = "";
                    if (jsonObject.has("shareURL")) {
                        shareURL = jsonObject.getString("shareURL");
                    }
                    if (TextUtils.isEmpty(shareContent)) {
                        shareContent = "点击查看详情";
                    }
                    receivedHolder.shareTitle.setText(shareTitle);
                    receivedHolder.shareContent.setText(shareContent);
                    if (!TextUtils.isEmpty(shareImageURL)) {
                        ImageLoader.INSTANCE.loadUrlWithOptions(receivedHolder.image, shareImageURL, ImageOptions.Companion.builder()
                                .placeholder(R.color.color_c3c3c3)
                                .error(R.color.color_c3c3c3)
                                .build());
                    } else {
                        ImageLoader.INSTANCE.loadResourceWithOptions(receivedHolder.image, R.mipmap.ic_launcher, ImageOptions.Companion.builder()
                                .placeholder(R.color.color_c3c3c3)
                                .error(R.color.color_c3c3c3)
                                .build());

                    }
                    final String finalS = shareDirect;
                    final String finalShareURL = shareURL;
                    receivedHolder.pictureRow.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            UrlRouter.openUrlNoExtras(context,
                                    !TextUtils.isEmpty(finalS) ? finalS : finalShareURL, false);
                        }
                    });
                }

            } catch (HyphenateException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            }

            receivedHolder.pictureRow.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    ChatActivityAdapter.showLongPressMenu(ChatActivityAdapter.this, receivedHolder.pictureRow, null, 2, index);
                    return true;
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void showMessageMenu(View view, Uri imgUri, int rowType, int verticalOffset) {
        EMMessage emMessage = null;
        QfMessage qfMessage = null;
        if (AppConfig.chatProvider == 1) {
            emMessage = getMessageAt(verticalOffset);
        } else {
            qfMessage = qfMessages.get(verticalOffset);

        }
        View popupContent = LayoutInflater.from(context).inflate(R.layout.chat_popwindow_choose, null);
        final TextView tvCopy = (TextView) popupContent.findViewById(R.id.tv_copy);
        final TextView tvDelete = (TextView) popupContent.findViewById(R.id.tv_delete);
        final View divier = popupContent.findViewById(R.id.divier);
        final PopupWindow popupWindow = new PopupWindow(popupContent, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        switch (rowType) {
            case 1:
                tvCopy.setVisibility(View.VISIBLE);
                divier.setVisibility(View.VISIBLE);

                final EMMessage finalEmMessage = emMessage;
                final QfMessage finalQfMessage = qfMessage;
                tvCopy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (ChatActivityAdapter.getClipboardManager(ChatActivityAdapter.this) != null) {
                            try {
                                if (AppConfig.chatProvider == 1) {
                                    if (finalEmMessage != null) {
                                        // Copy reads the message again from the conversation by id
                                        // and puts its text body on the clipboard as plain text;
                                        // the toast 复制成功 confirms it.
                                        EMMessage message = conversation
                                                .getMessage(finalEmMessage.getMsgId(), true);
                                        final EMTextMessageBody txtBody = (EMTextMessageBody) message.getBody();
                                        ClipData clip = ClipData.newPlainText(null, txtBody.getMessage() + "");
                                        ChatActivityAdapter.getClipboardManager(ChatActivityAdapter.this).setPrimaryClip(clip);
                                        Toast.makeText(tvCopy.getContext(), "复制成功", Toast.LENGTH_SHORT).show();
                                    }
                                } else {
                                    if (finalQfMessage != null) {
                                        ClipData clip =
                                                ClipData.newPlainText(null, finalQfMessage.getContent() + "");
                                        ChatActivityAdapter.getClipboardManager(ChatActivityAdapter.this).setPrimaryClip(clip);
                                        Toast.makeText(tvCopy.getContext(), "复制成功", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        popupWindow.dismiss();
                    }
                });
                break;
            case 2:
                tvCopy.setVisibility(View.VISIBLE);
                divier.setVisibility(View.VISIBLE);
                tvCopy.setText("取消");
                tvCopy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupWindow.dismiss();
                    }
                });
                break;
            case 3:
                tvCopy.setVisibility(View.VISIBLE);
                divier.setVisibility(View.VISIBLE);
                tvCopy.setText("保存");
                tvCopy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        requestHandleUri(ChatActivityAdapter.this, imgUri);
                        popupWindow.dismiss();
                    }
                });
                break;
            case 4:
                tvCopy.setVisibility(View.VISIBLE);
                divier.setVisibility(View.VISIBLE);
                tvCopy.setText("保存");
                final EMMessage finalEmMessage1 = emMessage;
                final QfMessage finalQfMessage1 = qfMessage;
                tvCopy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupWindow.dismiss();
                        String remoteUrl = "";
                        String fileName = "";
                        if (AppConfig.chatProvider == 1) {
                            EMVideoMessageBody videoBody =
                                    (EMVideoMessageBody) finalEmMessage1.getBody();
                            remoteUrl = videoBody.getRemoteUrl();
                            fileName = videoBody.getFileName();
                        } else {
                            QfVideoMessageContent contentObject =
                                    (QfVideoMessageContent) finalQfMessage1.getContentObject();
                            remoteUrl = contentObject.getUrl();
                            // The Qf side has no file name here, so one is built from the current
                            // millisecond time. Each save then gets a new name, so saveVideo never
                            // finds an earlier file and always downloads.
                            fileName = "qf_im_video_" + System.currentTimeMillis();
                        }
                        requestPerformAction(ChatActivityAdapter.this, remoteUrl, fileName, verticalOffset);
                    }
                });
                break;
            case 5:
                tvCopy.setVisibility(View.GONE);
                divier.setVisibility(View.GONE);
                break;
            default:
                tvCopy.setVisibility(View.VISIBLE);
                divier.setVisibility(View.VISIBLE);
                tvCopy.setText("取消");
                tvCopy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupWindow.dismiss();
                    }
                });
                break;
        }
        // 撤回功能

        View divierRecall = popupContent.findViewById(R.id.divier_recall);
        final TextView tvRecall = (TextView) popupContent.findViewById(R.id.tv_recall);

        if (AppConfig.chatProvider == 1) {
            divierRecall.setVisibility(View.GONE);
            tvRecall.setVisibility(View.GONE);
        } else {
            if (qfMessage.getDirect() == 1) { // 自己发的消息才有撤回
                divierRecall.setVisibility(View.VISIBLE);
                tvRecall.setVisibility(View.VISIBLE);
                final QfMessage finalQfMessage2 = qfMessage;

                tvRecall.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // A conversation of type 1 uses deleteChatMessage, and any other type uses
                        // deleteGroupChatMessage.
                        if (ChatActivityAdapter.getQfConversation(ChatActivityAdapter.this).getType() == 1) {
                            ImChatManager.INSTANCE.deleteChatMessage(finalQfMessage2);
                        } else {
                            ImChatManager.INSTANCE.deleteGroupChatMessage(finalQfMessage2);
                        }
                        popupWindow.dismiss();
                    }
                });
            } else {
                divierRecall.setVisibility(View.GONE);
                tvRecall.setVisibility(View.GONE);

            }
        }

        final EMMessage finalEmMessage2 = emMessage;
        final QfMessage finalQfMessage3 = qfMessage;

        tvDelete.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try {
                    if (AppConfig.chatProvider == 1) {
                        if (finalEmMessage2 != null) {
                            conversation.removeMessage(finalEmMessage2.getMsgId());
                        }
                    } else {
                        if (finalQfMessage3 != null) {
                            // A Qf delete removes the entry at this position from the
                            // conversation's list and then passes the message to
                            // MessageCache.saveMessage.
                            ChatActivityAdapter.getQfConversation(ChatActivityAdapter.this).getMessageList().remove(verticalOffset);
                            MessageCache.INSTANCE.saveMessage(finalQfMessage3);
                        }
                    }
                    refreshHandler.sendEmptyMessage(HANDLER_MESSAGE_REFRESH_LIST);
                    // The scroll target is getItemCount() - 1, taken now, before the queued
                    // refresh has run.
                    Message message = refreshHandler.obtainMessage(HANDLER_MESSAGE_SEEK_TO);
                    int lastItemIndex = getItemCount() - 1;
                    message.arg1 = lastItemIndex;
                    refreshHandler.sendMessage(message);
                    popupWindow.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

        // The popup is placed in screen coordinates at the anchor's left edge, with y taken from
        // the anchor's top minus the value popupWindow.getHeight() returns.
        popupWindow.showAtLocation(view, 0, location[0], location[1] - popupWindow.getHeight());

    }

    /**
     * Static route to sendQfMessage, used by the resend dialog of a failed Qf row.
     */
    public static void callSendQfMessage(ChatActivityAdapter adapter, QfMessage message, int position) {
        adapter.sendQfMessage(message, position);
    }
    private static final int TYPE_RESERVED = 3;
    private static final int TYPE_CODE_36 = 36;
    private static final int TYPE_CODE_37 = 37;
    /**
     * Qf row source. It starts as an empty list, so getItemCount is 0 before the first refresh.
     */
    private List<QfMessage> qfMessages = new ArrayList<QfMessage>();
    private String chatUserName;
    private String chatUserAvatar;

    /**
     * Binds received text for types 0 and 35: type 0 reads the text body and type 35 (showType
     * 100) reads the content from showData. Limited messages show limitedStr, or 暂不支持此类型消息
     * ("message type not supported yet") when it is empty. Other text goes through SmileUtils with
     * coloured links. Each "redirct" entry then adds a link span.
     */
    private void bindReceivedText(final RecyclerView.ViewHolder holderQf, final int position, EMMessage message, QfMessage qfMessage) {
        try {
            final ReceivedMessageViewHolder receivedMessageViewHolder = (ReceivedMessageViewHolder) holderQf;
            bindTimestamp(receivedMessageViewHolder.time, position);
            setupAvatar(message, qfMessage, receivedMessageViewHolder.head);
            bindSenderName(message, qfMessage, receivedMessageViewHolder.receiveName);

            SpannableStringBuilder span = new SpannableStringBuilder();
            String txtTmp = "";

            if (AppConfig.imType == 1) {
                if (getItemViewType(position) == TYPE_TEXT) {
                    EMTextMessageBody messageBody = (EMTextMessageBody) message.getBody();
                    txtTmp = messageBody.getMessage();
                } else {
                    ServicePushTextEntity entity = JSON.parseObject((String) message.ext().get("showData"), ServicePushTextEntity.class);
                    txtTmp = entity.getContent();
                }
            } else {
                if (getItemViewType(position) == TYPE_TEXT) {
                    if (qfMessage.getContentObject() instanceof QfTextMessageContent) {
                        QfTextMessageContent messageBody = (QfTextMessageContent) qfMessage.getContentObject();
                        txtTmp = messageBody.getMessageText();
                    }
                } else {
                    ServicePushTextEntity entity = JSON.parseObject(qfMessage.getStringExt("showData"), ServicePushTextEntity.class);
                    txtTmp = entity.getContent();
                }
            }

            if (AppConfig.imType == 1) {
                // On the EM side, text that fully matches one of the chat_file, chat_map,
                // chat_picture, chat_voice or chat_video resources has that part replaced by
                // replace_chat_error. String.matches needs the whole text to match the resource as
                // a regular expression, while replace treats it literally.
                if (txtTmp.matches(context.getResources().getString(R.string.chat_file))) {
                    String messageText = txtTmp.replace(context.getResources().getString(R.string.chat_file), context.getResources().getString(R.string.replace_chat_error));
                    span = SmileUtils.getSmiledText(context, messageText);
                } else if (txtTmp.matches(context.getResources().getString(R.string.chat_map))) {
                    String messageText = txtTmp.replace(context.getResources().getString(R.string.chat_map), context.getResources().getString(R.string.replace_chat_error));
                    span = SmileUtils.getSmiledText(context, messageText);
                } else if (txtTmp.matches(context.getResources().getString(R.string.chat_picture))) {
                    String messageText = txtTmp.replace(context.getResources().getString(R.string.chat_picture), context.getResources().getString(R.string.replace_chat_error));
                    span = SmileUtils.getSmiledText(context, messageText);
                } else if (txtTmp.matches(context.getResources().getString(R.string.chat_voice))) {
                    String messageText = txtTmp.replace(context.getResources().getString(R.string.chat_voice), context.getResources().getString(R.string.replace_chat_error));
                    span = SmileUtils.getSmiledText(context, messageText);
                } else if (txtTmp.matches(context.getResources().getString(R.string.chat_video))) {
                    String messageText = txtTmp.replace(context.getResources().getString(R.string.chat_video), context.getResources().getString(R.string.replace_chat_error));
                    span = SmileUtils.getSmiledText(context, messageText);
                } else {
                    if (ChatMessageSender.isLimitedMessage(message)) {
                        span = SmileUtils.getSmiledText(context, message.getStringAttribute("limitedStr", "暂不支持此类型消息"));
                    } else {
                        span = SmileUtils.getSmiledText(context, txtTmp, receivedMessageViewHolder.content, R.color.color_15bfff);
                    }
                }
            } else {
                if (ChatMessageSender.isLimitedMessage(qfMessage)) {
                    String limitedStr = qfMessage.getStringExt("limitedStr");
                    if (TextUtils.isEmpty(limitedStr)) {
                        limitedStr = "暂不支持此类型消息";
                    }
                    span = SmileUtils.getSmiledText(context, limitedStr);
                } else {
                    span = SmileUtils.getSmiledText(context, txtTmp, receivedMessageViewHolder.content, R.color.color_15bfff);
                }
            }

            JSONArray array = null;
            try {
                if (AppConfig.imType == 1) {
                    array = message.getJSONArrayAttribute("redirct");
                } else {
                    array = qfMessage.getJsonArrayExt("redirct");

                }
                if (array != null) {
                    List<ChatAdminDirectEntity> entities = JSON.parseArray(array.toString(), ChatAdminDirectEntity.class);
                    for (ChatAdminDirectEntity entity : entities) {
                        RichTextUtils.setRegexLinkSpans(context, receivedMessageViewHolder.content, span, entity.getRedirect_name(), entity.getRedirct_url(), R.color.color_15bfff);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            receivedMessageViewHolder.content.setText(span, TextView.BufferType.SPANNABLE);
            // LinkMovementMethod makes the link spans react to taps.
            receivedMessageViewHolder.content.setMovementMethod(LinkMovementMethod.getInstance());
            receivedMessageViewHolder.content.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    showLongPressMenu(ChatActivityAdapter.this, receivedMessageViewHolder.content, null, 1, position);
                    return true;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static ClipboardManager getClipboardManager(ChatActivityAdapter chatActivityAdapter) {
        return chatActivityAdapter.clipboardManager;
    }

    /**
     * Binds sent text (type 1) with the same pattern replacement and limited-message handling as
     * received text, for both sides. Links use color_b0edff, and read labels and send state are
     * bound as well.
     */
    private void bindSentText(final RecyclerView.ViewHolder holderQf, final int position,
                              EMMessage message, QfMessage qfMessage) {
        try {
            final SendTextViewHolder holder = (SendTextViewHolder) holderQf;
            bindTimestamp(holder.time, position);
            bindMyAvatar(holder.head);
            bindNickname(holder.ack, holder.delivered, message, qfMessage);
            updateSendProgress(position, holder.progress, holder.failIcon);
            String txt;
            if (AppConfig.imType == 1) {
                EMTextMessageBody messageBody = (EMTextMessageBody) message.getBody();
                txt = messageBody.getMessage();
            } else {
                QfTextMessageContent messageBody = (QfTextMessageContent) qfMessage.getContentObject();
                txt = messageBody.getMessageText();
            }

            SpannableStringBuilder span = new SpannableStringBuilder();

            if (txt.matches(context.getResources().getString(R.string.chat_file))) {
                String messageText = txt.replace(context.getResources().getString(R.string.chat_file), context.getResources().getString(R.string.replace_chat_error));
                span = SmileUtils.getSmiledText(context, messageText);
            } else if (txt.matches(context.getResources().getString(R.string.chat_map))) {
                String messageText = txt.replace(context.getResources().getString(R.string.chat_map), context.getResources().getString(R.string.replace_chat_error));
                span = SmileUtils.getSmiledText(context, messageText);
            } else if (txt.matches(context.getResources().getString(R.string.chat_picture))) {
                String messageText = txt.replace(context.getResources().getString(R.string.chat_picture), context.getResources().getString(R.string.replace_chat_error));
                span = SmileUtils.getSmiledText(context, messageText);
            } else if (txt.matches(context.getResources().getString(R.string.chat_voice))) {
                String messageText = txt.replace(context.getResources().getString(R.string.chat_voice), context.getResources().getString(R.string.replace_chat_error));
                span = SmileUtils.getSmiledText(context, messageText);
            } else if (txt.matches(context.getResources().getString(R.string.chat_video))) {
                String messageText = txt.replace(context.getResources().getString(R.string.chat_video), context.getResources().getString(R.string.replace_chat_error));
                span = SmileUtils.getSmiledText(context, messageText);
            } else {
                if (AppConfig.imType == 1 && ChatMessageSender.isLimitedMessage(message)) {
                    span = SmileUtils.getSmiledText(context, message.getStringAttribute("limitedStr", "暂不支持此类型消息"));
                } else if (AppConfig.imType != 1 && ChatMessageSender.isLimitedMessage(qfMessage)) {
                    String limitedStr = qfMessage.getStringExt("limitedStr");
                    if (TextUtils.isEmpty(limitedStr)) {
                        limitedStr = "暂不支持此类型消息";
                    }
                    span = SmileUtils.getSmiledText(context, limitedStr);
                } else {
                    span = SmileUtils.getSmiledText(context, txt, holder.content, R.color.color_b0edff);
                }
            }

            holder.content.setText(span, TextView.BufferType.SPANNABLE);
            holder.content.setMovementMethod(LinkMovementMethod.getInstance());
            holder.content.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    showLongPressMenu(ChatActivityAdapter.this, holder.content, null, 1, position);
                    return true;
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 消息列表获取第一条消息
     *
     * @return QfMessage
     */
    public QfMessage getFirstMessage() {
        // Returns the oldest Qf message after sorting; on an empty list ArrayList.get throws
        // IndexOutOfBoundsException.
        return qfMessages.get(0);
    }

    /**
     * 消息列表中指定位置的消息
     *
     * @param position 位置
     * @return EMMessage
     */
    public EMMessage getMessageAt(int position) {
        // Only the upper bound is checked: the result is null when the array is missing or the
        // position is at or past its end.
        if (messages != null && position < messages.length) {
            return messages[position];
        } else {
            return null;
        }

    }

    /**
     * Example: a remote url ending in /chat/abc123 gives the SDK video directory plus /abc123.mp4.
     * A url without a slash is used whole.
     */
    public String getVideoFilePath(String remoteUrl) {
        String videoPath;
        if (remoteUrl.contains("/")) {
            videoPath = PathUtil.getInstance().getVideoPath().getAbsolutePath() + "/"
                    + remoteUrl.substring(remoteUrl.lastIndexOf("/") + 1) + ".mp4";
        } else {
            videoPath = PathUtil.getInstance().getVideoPath().getAbsolutePath() + "/" + remoteUrl
                    + ".mp4";
        }

        return videoPath;
    }

    public int getMessageCount() {
        // Counts getAllMessages of the EM conversation, or 0 without one; this is separate from
        // the rows shown.
        return conversation != null ? conversation.getAllMessages().size() : 0;
    }

    /**
     * Returns what setChatId stored; the voice rows compare it with their message id.
     */
    public String getChatId() {
        return avatarUrl2;
    }

    public QfConversation getConversation4() {
        return qfConversation;
    }

    /**
     * 根据宽高比计算图片的显示尺寸
     */
    public Coordinates computeImageSize(Coordinates request) {
        // Fits a picture into a bubble keeping its aspect ratio, and turns zero sides into
        // baseSize. With baseSize 290px: 300×200 has ratio 1.5, so the width becomes 290 and the
        // height 193.3. 400×100 has ratio 4, so the width becomes 317.3 and the height 79.3,
        // raised to 126.9. 100×400 gives a height of 362.5 and a width of 90.6, raised to 145.
        float requestWidth = request.width;
        float requestHeight = request.height;

        if (requestWidth == 0) {
            requestWidth = baseSize;
        }
        if (requestHeight == 0) {
            requestHeight = baseSize;
        }

        float max;
        float min;
        if (requestWidth > requestHeight) {
            max = requestWidth / requestHeight;
            if (max <= 2) {
                requestWidth = baseSize;
                requestHeight = requestWidth / max;
            } else {
                requestWidth = bubbleMaxWidth;
                requestHeight = requestWidth / max;
                // max now holds the height floor bubbleMaxHeight.
                max = bubbleMaxHeight;

                if (requestHeight < max) {
                    requestHeight = max;
                }
            }
        } else {
            min = requestHeight / requestWidth;
            if (min < 2) {
                requestHeight = baseSize;
                requestWidth = requestHeight / min;
            } else {
                requestHeight = bubbleMinHeight;
                requestWidth = requestHeight / min;
                // max now holds the width floor bubbleMargin.
                max = bubbleMargin;

                if (requestWidth < max) {
                    requestWidth = max;
                }
            }
        }

        request.height = requestHeight;
        request.width = requestWidth;
        return request;
    }

    public VoicePlayClickListener getPresenter() {
        return presenter;
    }

    public Context getContext() {
        return context;
    }

    /**
     * Counts the source that imType selects: the EM array length or the Qf list size, and 0 while
     * that source is null.
     */
    @Override
    public int getItemCount() {
        if (AppConfig.imType == 1) {
            return messages != null ? messages.length : 0;
        } else {
            return qfMessages != null ? qfMessages.size() : 0;
        }

    }

    /**
     * True once setChatId has stored a non-null id.
     */
    public boolean hasChatId() {
        return avatarUrl2 != null;
    }

    /**
     * 请求刷新消息列表
     */
    public void requestRefresh() {
        // A refresh still waiting in the queue covers this request too, so a burst of calls before
        // the handler runs gives one rebuild.
        if (refreshHandler.hasMessages(HANDLER_MESSAGE_REFRESH_LIST)) {
            // remove repeated request
            return;
        }
        Message msg = refreshHandler.obtainMessage(HANDLER_MESSAGE_REFRESH_LIST);
        refreshHandler.sendMessage(msg);
    }

    /**
     * 滚动到指定messageId的item
     *
     * @param messageId 某条消息id
     */
    public void scrollToMessageId(String messageId) {
        // Linear search over the EM array. An unknown id returns without scrolling, and a found
        // one queues a refresh and a scroll to its row.
        int i = 0;
        while (true) {
            if (i >= messages.length) return;
            if (messages[i].getMsgId().equals(messageId)) {
                break;
            }
            i++;
        }
        scrollToPosition2(i);
    }

    /**
     * 刷新后滚动到指定item
     *
     * @param position 某个item位置
     */
    public void scrollToPosition2(int position) {
        // The refresh and the seek are queued back to back, so the seek runs on the rebuilt list;
        // unlike requestRefresh, this does not skip a refresh that is already queued.
        refreshHandler.sendMessage(refreshHandler.obtainMessage(HANDLER_MESSAGE_REFRESH_LIST));
        Message msg = refreshHandler.obtainMessage(HANDLER_MESSAGE_SEEK_TO);
        msg.arg1 = position;
        refreshHandler.sendMessage(msg);
    }
    private static final int VIEW_TYPE_SENT_TEXT_ALT = 1;
    private static final int TYPE_RECEIVED_TEXT_BASE = 2;
    private static final int VIEW_TYPE_RECEIVED_PICTURE = 3;
    private static final int TYPE_MARK_J = 21;
    private static final int TYPE_MARK_O = 26;
    private static final int VIEW_TYPE_SENT_CHAT_SHARE = 29;
    private static final int VIEW_TYPE_CARD_RECEIVED = 32;
    private static final int VIEW_TYPE_CARD_SENT = 33;
    private static final int VIEW_TYPE_LOCAL_CLASSIFY_INFO = 34;
    private static final int VIEW_TYPE_RECEIVED_TEXT_ALT = 35;

    /**
     * Maps a message to a row-type number, and onCreateViewHolder turns that number into a layout.
     * The first matching rule wins. A message carrying both "card" and "red_packet" gets the card
     * row on the EM side but the red packet row on the Qf side, where red_packet is tested first.
     */
    @Override
    public int getItemViewType(int position) {

        // mode 为 1 时使用环信消息，否则使用本地 QfMessage 列表
        if (AppConfig.chatMode == 1) {
            EMMessage message = getMessageAt(position);
            if (message == null) {
                return -1;
            }
            EMMessage.Type type = message.getType();
            EMMessage.Direct direct = message.direct();
            // Limited messages always use the plain text rows, 0 received and 1 sent, before any
            // other test.
            if (ChatMessageSender.isLimitedMessage(message)) {
                if (direct == EMMessage.Direct.RECEIVE) {
                    return VIEW_TYPE_LOCATION_RECEIVE;
                } else {
                    return VIEW_TYPE_SENT_TEXT;
                }
            }
            switch (type) {
                case TXT:
                    JSONObject encounter = null;
                    JSONObject sayHi = null;
                    try {
                        if (message.ext().containsKey("encounter")) {
                            encounter = message.getJSONObjectAttribute("encounter");
                        }

                    } catch (HyphenateException e) {
                    }
                    try {
                        if (message.ext().containsKey("sayHi")) {
                            sayHi = message.getJSONObjectAttribute("sayHi");
                        }
                    } catch (HyphenateException e) {
                    }
                    // EM text rules, received/sent: group text without fromid 22; voice call
                    // 13/12; video call 15/14; encounter 18/19; sayHi 20/21; card 23/24;
                    // red_packet 25/26; classify_temp 34; classify_info 33/32; shareInfo 30/31
                    // with shareType 5, else 28/29; sys_msg 27. showType 100, 101, 200, 201 and
                    // 300 give 35, 37, 36, 38 and 39.
                    if (message.getChatType() == EMMessage.ChatType.GroupChat && TextUtils.isEmpty(message.getStringAttribute("fromid", ""))) {
                        return VIEW_TYPE_ENCOUNTER_SENT;
                    } else if (message.getBooleanAttribute("is_voice_call", false)) {
                        return direct == EMMessage.Direct.RECEIVE ? 13 : 12;
                    } else if (message.getBooleanAttribute("is_video_call", false)) {
                        return direct == EMMessage.Direct.RECEIVE ? VIEW_TYPE_KEYWORD_REPLY : ROW_TYPE_BASE;
                    } else if (encounter != null && encounter.length() > 0) {
                        return direct == EMMessage.Direct.RECEIVE ? TYPE_MARK_G : 19;
                    } else if (sayHi != null && sayHi.length() > 0) {
                        return direct == EMMessage.Direct.RECEIVE ? VIEW_TYPE_RECEIVED_CMD_GREET : TYPE_MARK_J;
                    } else if (message.ext().containsKey("card")) {
                        return direct == EMMessage.Direct.RECEIVE ? 23 : 24;
                    } else if (message.ext().containsKey("red_packet")) {
                        return direct == EMMessage.Direct.RECEIVE ? 25 : TYPE_MARK_O;
                    } else if (message.ext().containsKey("classify_temp")) {
                        return VIEW_TYPE_LOCAL_CLASSIFY_INFO;
                    } else if (message.ext().containsKey("classify_info")) {
                        return direct == EMMessage.Direct.RECEIVE ? 33 : VIEW_TYPE_CARD_RECEIVED;
                    } else if (message.ext().containsKey("shareInfo")) {
                        boolean isUser = false;
                        try {
                            // A shareInfo whose shareType cannot be read counts as a link share,
                            // not a user card.
                            if (message.getJSONObjectAttribute("shareInfo").getInt("shareType") == 5) {
                                isUser = true;
                            }

                        } catch (HyphenateException e) {
                            e.printStackTrace();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        if (isUser) {
                            return direct == EMMessage.Direct.RECEIVE ? 30 : 31;
                        } else {
                            return direct == EMMessage.Direct.RECEIVE ? VIEW_TYPE_RECEIVED_CHAT_SHARE : VIEW_TYPE_SENT_CHAT_SHARE;
                        }
                    }else if(message.ext().containsKey("sys_msg")){
                        return VIEW_TYPE_HINT_RED_PACKET;
                    } else if (message.ext().containsKey("showType")) {
                        Logger.log("EMMessage_Ext", message.ext().toString());
                        int code = message.getIntAttribute("showType", -1);
                        switch (code) {
                            case 100:
                                return VIEW_TYPE_RECEIVED_TEXT_ALT;
                            case 101:
                                return TYPE_CODE_37;
                            case 200:
                                return TYPE_CODE_36;
                            case 201:
                                return 38;
                            case 300:
                                return 39;
                        }
                    }
                    // Any other text, including an unknown showType, is a plain text row.
                    return direct == EMMessage.Direct.RECEIVE ? VIEW_TYPE_LOCATION_RECEIVE : VIEW_TYPE_SENT_TEXT;
                case IMAGE:
                    return direct == EMMessage.Direct.RECEIVE ? VIEW_TYPE_RECEIVED_PICTURE : VIEW_TYPE_SENT_PICTURE;
                case LOCATION:
                    return direct == EMMessage.Direct.RECEIVE ? TYPE_CARD : 4;
                case VOICE:
                    return direct == EMMessage.Direct.RECEIVE ? VIEW_TYPE_RECEIVED_VOICE : VIEW_TYPE_SENT_VOICE;
                case VIDEO:
                    return direct == EMMessage.Direct.RECEIVE ? VIEW_TYPE_RECEIVED_VIDEO : VIEW_TYPE_SENT_VIDEO;
                case FILE:
                    return direct == EMMessage.Direct.RECEIVE ? 11 : 10;
            }
            // Types outside these cases give -1. onCreateViewHolder has no case for -1 and returns
            // null for it.
            return -1;
        } else {

            // Qf side, by content type first: -1 is recall (40), 2 picture, 3 voice, 4 video and 5
            // location, each with direct 0 as received. Types 0 and 1 go on to the ext rules
            // below, except that type 0 with sys_msg is a hint (27) at once. Every other type is
            // plain text.
            QfMessage qfMessage = qfMessages.get(position);
            if (qfMessage == null) {
                return -1;
            }
            if (ChatMessageSender.isLimitedMessage(qfMessage)) {
                if (qfMessage.getDirect() == 0) {
                    return VIEW_TYPE_LOCATION_RECEIVE;
                } else {
                    return VIEW_TYPE_SENT_TEXT;
                }
            }
            switch (qfMessage.getType()) {
                case -1:
                    return 40;
                case 0:
                    if (qfMessage.containsKey("sys_msg")) {
                        return VIEW_TYPE_HINT_RED_PACKET;
                    }
                    break;
                case 1:
                    break;
                case 2:
                    return qfMessage.getDirect() == 0 ? VIEW_TYPE_RECEIVED_PICTURE : VIEW_TYPE_SENT_PICTURE;
                case 3:
                    return qfMessage.getDirect() == 0 ? VIEW_TYPE_RECEIVED_VOICE : VIEW_TYPE_SENT_VOICE;
                case 4:
                    return qfMessage.getDirect() == 0 ? VIEW_TYPE_RECEIVED_VIDEO : VIEW_TYPE_SENT_VIDEO;
                case 5:
                    return qfMessage.getDirect() == 0 ? TYPE_CARD : 4;
                default:
                    return qfMessage.getDirect() == 0 ? VIEW_TYPE_LOCATION_RECEIVE : VIEW_TYPE_SENT_TEXT;
            }
            // Ext rules for Qf types 0 and 1, in order: red_packet, card, non-empty sayHi,
            // non-empty encounter, sys_msg, group without from_uid, then showType, classify_temp,
            // classify_info, shareInfo, and group_notice 1 in a group. Anything left is plain
            // text.
            if (qfMessage.containsKey("red_packet")) {
                return qfMessage.getDirect() == 0 ? 25 : TYPE_MARK_O;
            } else if (qfMessage.containsKey("card")) {
                return qfMessage.getDirect() == 0 ? 23 : 24;
            } else if (qfMessage.containsKey("sayHi") && !TextUtils.isEmpty(qfMessage.getStringExt("sayHi"))) {
                return qfMessage.getDirect() == 0 ? VIEW_TYPE_RECEIVED_CMD_GREET : TYPE_MARK_J;
            } else if (qfMessage.containsKey("encounter") && qfMessage.getJsonObjectExt("encounter") != null && qfMessage.getJsonObjectExt("encounter").length() > 0) {

                return qfMessage.getDirect() == 0 ? TYPE_MARK_G : 19;
            }else if(qfMessage.containsKey("sys_msg")){
                return VIEW_TYPE_HINT_RED_PACKET;
            }  else if (qfMessage.getChat_type() == 2 && TextUtils.isEmpty(qfMessage.getStringExt("from_uid"))) {
                return VIEW_TYPE_ENCOUNTER_SENT;
            }
            if (qfMessage.containsKey("showType")) {
                int code = qfMessage.getIntExt("showType");
                switch (code) {
                    case 100:
                        return VIEW_TYPE_RECEIVED_TEXT_ALT;
                    case 101:
                        return TYPE_CODE_37;
                    case 200:
                        return TYPE_CODE_36;
                    case 201:
                        return 38;
                    case 300:
                        return 39;
                }
            }
            if (qfMessage.containsKey("classify_temp")) {
                return VIEW_TYPE_LOCAL_CLASSIFY_INFO;
            } else if (qfMessage.containsKey("classify_info")) {
                return qfMessage.getDirect() == 0 ? 33 : VIEW_TYPE_CARD_RECEIVED;
            } else if (qfMessage.containsKey("shareInfo")) {
                boolean isUser = false;
                // fastjson getIntValue gives 0 for a missing shareType, so only an explicit 5
                // makes a user card.
                if (qfMessage.getFastJsonObjectExt("shareInfo").getIntValue("shareType") == 5) {
                    isUser = true;
                }
                if (isUser) {
                    return qfMessage.getDirect() == 0 ? 30 : 31;
                } else {
                    return qfMessage.getDirect() == 0 ? VIEW_TYPE_RECEIVED_CHAT_SHARE : VIEW_TYPE_SENT_CHAT_SHARE;
                }
            } else if (qfMessage.getChat_type() == 2 && qfMessage.getIntExt("group_notice") == 1) {
                return VIEW_TYPE_ENCOUNTER_SENT;
            } else {
                return qfMessage.getDirect() == 0 ? VIEW_TYPE_LOCATION_RECEIVE : VIEW_TYPE_SENT_TEXT;
            }
        }
    }

    /**
     * Drops any queued refresh and scroll-to-last and queues both again 50 ms later. Each call
     * moves the deadline, so a burst of calls gives one refresh and one scroll 50 ms after the
     * last call.
     */
    public void postDelayedRefresh() {

        refreshHandler.removeMessages(HANDLER_MESSAGE_REFRESH_LIST);
        refreshHandler.removeMessages(HANDLER_MESSAGE_SELECT_LAST);
        refreshHandler.sendEmptyMessageDelayed(HANDLER_MESSAGE_REFRESH_LIST, 50);
        refreshHandler.sendEmptyMessageDelayed(HANDLER_MESSAGE_SELECT_LAST, 50);

    }

    /**
     * The listener receives user ids through notifyUserClick.
     */
    public void setTextActionListener(OnUserClickListener listener) {
        userClickListener = listener;
    }

    /**
     * The listener receives a group sender's id and nickname from avatar long presses.
     */
    public void setPairActionListener(ActionListener listener) {
        this.listener = listener;
    }

    /**
     * Rows pick up the new id on their next bind; nothing is redrawn here.
     */
    public void setChatId(String chatId) {
        this.avatarUrl2 = chatId;

    }

    /**
     * chatMode picks which model is fetched, and the other stays null. Dispatch goes by holder
     * class, in order. Received rows then get sendReadAck and, for most kinds,
     * reportMessageStatus, and each of these does nothing for the other side's null. The received
     * voice, video and file rows and the received voice-call and video-call rows get only the EM
     * ack.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        int mode = AppConfig.chatMode;
        EMMessage message = null;
        QfMessage qfMessage = null;
        if (mode == 1) {
            message = getMessageAt(position);
        } else {
            qfMessage = qfMessages.get(position);
        }

        if (holder instanceof SendTextViewHolder) {
            bindSentText(holder, position, message, qfMessage);
        } else if (holder instanceof ReceivedMessageViewHolder) {
            bindReceivedText(holder, position, message, qfMessage);
            sendReadAck(message);
            reportMessageStatus(qfMessage);
        } else if (holder instanceof SentPictureHolder) {
            bindSendImage(holder, position, message, qfMessage);
        } else if (holder instanceof PictureReceiveHolder) {
            bindReceiveImage(holder, position, message, qfMessage);
            sendReadAck(message);
            reportMessageStatus(qfMessage);
        } else if (holder instanceof SentVoiceViewHolder) {
            bindVoiceSent(holder, position, message, qfMessage);
        } else if (holder instanceof ItemVoice_ReceivedViewHolder) {
            bindVoiceReceived(holder, position, message, qfMessage);
            sendReadAck(message);
        } else if (holder instanceof ItemVideoSentViewHolder) {
            bindSentVideo(holder, position, message, qfMessage);
        } else if (holder instanceof ItemVideoReceivedViewHolder) {
            bindReceivedVideo(holder, position, message, qfMessage);
            sendReadAck(message);
        } else if (holder instanceof SentLocationHolder) {
            bindSendLocation(holder, position, message, qfMessage);
        } else if (holder instanceof LocationReceiveHolder) {
            bindReceiveLocation(holder, position, message, qfMessage);
            sendReadAck(message);
            reportMessageStatus(qfMessage);
        } else if (holder instanceof RecallViewHolder) {
            bindRecall(holder, position, qfMessage);
        } else if (holder instanceof ReceivedPacketHolder) {
            bindRedPacket(holder, position, message, qfMessage);
            sendReadAck(message);
            reportMessageStatus(qfMessage);
        } else if (holder instanceof SentPacketHolder) {
            bindSentRedPacket(holder, position, message, qfMessage);
        } else if (holder instanceof ItemTextReceivedViewHolder) {
            bindReceivedText(holder, position, message);
            sendReadAck(message);
        } else if (holder instanceof ItemTextSentViewHolder) {
            bindSentText(holder, position, message);
        } else if (holder instanceof ReceivedTextHolder) {
            bindReceivedTextHolder(holder, position, message);
            sendReadAck(message);

        } else if (holder instanceof SentTextHolder) {
            bindSentTextHolder(holder, position, message);
        } else if (holder instanceof ReceivedFileViewHolder) {
            bindReceiveFile(holder, position, message);
            sendReadAck(message);
        } else if (holder instanceof SentFileViewHolder) {
            bindSentFile(holder, position, message);
        } else if (holder instanceof ReceivedPictureViewHolder) {
            bindSayHiReceived(holder, position, message, qfMessage);
            sendReadAck(message);
            reportMessageStatus(qfMessage);
        } else if (holder instanceof SentPictureViewHolder) {
            bindSayHiSent(holder, position, message, qfMessage);
        } else if (holder instanceof EncounterHolder) {
            bindEncounter(holder, position, message, qfMessage);
            sendReadAck(message);
            reportMessageStatus(qfMessage);
        } else if (holder instanceof EncounterSentHolder) {
            bindEncounterSent(holder, position, message, qfMessage);
        } else if (holder instanceof GroupNoticeAltHolder) {
            bindGroupNotice(holder, position, message, qfMessage);
        }else if (holder instanceof GroupNoticeHolder) {
            bindSystemNotice(holder, position, message, qfMessage);
        }else if (holder instanceof CardViewHolder) {
            bindCardMessage(holder, position, message, qfMessage);
            sendReadAck(message);
            reportMessageStatus(qfMessage);
        }else if (holder instanceof SentGiftHolder) {
            bindSentGift(holder, position, message, qfMessage);
        }else if (holder instanceof ReceivedShareHolder) {
            bindReceivedShare(holder, position, message, qfMessage);
            sendReadAck(message);
            reportMessageStatus(qfMessage);
        }else if (holder instanceof SentShareHolder) {
            bindShareMessage(holder, position, message, qfMessage);
        }else if (holder instanceof ReceivedNamedPictureHolder) {
            bindShareCardMessage(holder, position, message, qfMessage);
            sendReadAck(message);
            reportMessageStatus(qfMessage);
        }else if (holder instanceof SentNamedMessageHolder) {
            bindCardMessage2(holder, position, message, qfMessage);
        }else if(holder instanceof SentTextViewHolder){
            bindClassifyInfo(holder,position,message,qfMessage);
        }else if(holder instanceof ClassifyReceivedViewHolder){
            bindClassifyReceived(holder,position,message,qfMessage);
            sendReadAck(message);
            reportMessageStatus(qfMessage);
        }else if (holder instanceof ClassifySentViewHolder){
            bindClassifySent(holder,position,message,qfMessage);
        }else if(holder instanceof TemplateViewHolder){
            bindServicePushMessage(holder,position,message,qfMessage);
        }else if(holder instanceof MixedViewHolder){
            bindServicePush(holder,position,message,qfMessage);
        }else if(holder instanceof ReceivedKeywordViewHolder){
            bindKeywordReply(holder,position,message,qfMessage);
        }
    }


    /**
     * Builds the holder for a row-type number. Types 0 and 35 share the received text layout and
     * types 3 and 36 the received picture layout; their bind methods tell them apart through
     * getItemViewType. Unknown numbers return null.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType){
            case VIEW_TYPE_LOCATION_RECEIVE:
                return new ReceivedMessageViewHolder(inflater.inflate(R.layout.row_received_message,parent,false));
            case VIEW_TYPE_SENT_TEXT:
                return new SendTextViewHolder(inflater.inflate(R.layout.row_sent_message,parent,false));
            case VIEW_TYPE_SENT_PICTURE:
                return new SentPictureHolder(inflater.inflate(R.layout.row_sent_picture,parent,false));
            case VIEW_TYPE_RECEIVED_PICTURE:
                return new PictureReceiveHolder(inflater.inflate(R.layout.row_received_picture,parent,false));
            case TYPE_IMAGE:
                return new SentLocationHolder(inflater.inflate(R.layout.row_sent_location,parent,false));
            case TYPE_CARD:
                return new LocationReceiveHolder(inflater.inflate(R.layout.row_received_location,parent,false));
            case VIEW_TYPE_SENT_VOICE:
                return new SentVoiceViewHolder(inflater.inflate(R.layout.row_sent_voice,parent,false));
            case VIEW_TYPE_RECEIVED_VOICE:
                return new ItemVoice_ReceivedViewHolder(inflater.inflate(R.layout.row_received_voice,parent,false));
            case VIEW_TYPE_SENT_VIDEO:
                return new ItemVideoSentViewHolder(inflater.inflate(R.layout.row_sent_video,parent,false));
            case VIEW_TYPE_RECEIVED_VIDEO:
                return new ItemVideoReceivedViewHolder(inflater.inflate(R.layout.row_received_video,parent,false));
            case 10:
                return new SentFileViewHolder(inflater.inflate(R.layout.row_sent_file,parent,false));
            case 11:
                return new ReceivedFileViewHolder(inflater.inflate(R.layout.row_received_file,parent,false));
            case 12:
                return new ItemTextSentViewHolder(inflater.inflate(R.layout.row_sent_voice_call,parent,false));
            case 13:
                return new ItemTextReceivedViewHolder(inflater.inflate(R.layout.row_received_voice_call,parent,false));
            case 14:
                return new SentTextHolder(inflater.inflate(R.layout.row_sent_video_call,parent,false));
            case 15:
                return new ReceivedTextHolder(inflater.inflate(R.layout.row_received_video_call,parent,false));
            case TYPE_MARK_G:
                return new EncounterHolder(inflater.inflate(R.layout.row_received_cmd_pair,parent,false));
            case 19:
                return new EncounterSentHolder(inflater.inflate(R.layout.row_sent_cmd_pair,parent,false));
            case VIEW_TYPE_RECEIVED_CMD_GREET:
                return new ReceivedPictureViewHolder(inflater.inflate(R.layout.row_received_cmd_greet,parent,false));
            case TYPE_MARK_J:
                return new SentPictureViewHolder(inflater.inflate(R.layout.row_sent_cmd_greet,parent,false));
            case VIEW_TYPE_ENCOUNTER_SENT:
                return new GroupNoticeAltHolder(inflater.inflate(R.layout.row_group_hint,parent,false));
            case 23:
                return new  CardViewHolder(inflater.inflate(R.layout.row_received_gift,parent,false));
            case 24:
                return new SentGiftHolder(inflater.inflate(R.layout.row_sent_gift,parent,false));
            case 25:
                return new ReceivedPacketHolder(inflater.inflate(R.layout.row_received_packet,parent,false));
            case TYPE_MARK_O:
                return new SentPacketHolder(inflater.inflate(R.layout.row_sent_packet,parent,false));
            case VIEW_TYPE_HINT_RED_PACKET:
                return new GroupNoticeHolder(inflater.inflate(R.layout.row_hint_red_packet,parent,false));
            case VIEW_TYPE_RECEIVED_CHAT_SHARE:
                return new ReceivedShareHolder(inflater.inflate(R.layout.row_received_chat_share,parent,false));
            case VIEW_TYPE_SENT_CHAT_SHARE:
                return new SentShareHolder(inflater.inflate(R.layout.row_sent_chat_share,parent,false));
            case 30:
                return new ReceivedNamedPictureHolder(inflater.inflate(R.layout.row_received_chat_share_user,parent,false));
            case 31:
                return new SentNamedMessageHolder(inflater.inflate(R.layout.row_sent_chat_share_user,parent,false));
            case 32:
                return new ClassifySentViewHolder(inflater.inflate(R.layout.row_send_classify_item,parent,false));
            case VIEW_TYPE_CARD_SENT:
                return new ClassifyReceivedViewHolder(inflater.inflate(R.layout.row_recv_classify_item,parent,false));
            case VIEW_TYPE_LOCAL_CLASSIFY_INFO:
                return new SentTextViewHolder(inflater.inflate(R.layout.raw_local_classify_info,parent,false));
            case VIEW_TYPE_RECEIVED_TEXT_ALT:
                return new ReceivedMessageViewHolder(inflater.inflate(R.layout.row_received_message,parent,false));
            case TYPE_CODE_36:
                return new PictureReceiveHolder(inflater.inflate(R.layout.row_received_picture,parent,false));
            case TYPE_CODE_37:
                return new TemplateViewHolder(inflater.inflate(R.layout.row_push_template,parent,false));
            case 38:
                return new MixedViewHolder(inflater.inflate(R.layout.row_mixed_push,parent,false));
            case 39:
               return new  ReceivedKeywordViewHolder(inflater.inflate(R.layout.row_keyword_reply,parent,false));
            case 40:
                return new  RecallViewHolder(inflater.inflate(R.layout.row_recall,parent,false));
        }
        return null;
    }


    /**
     * Stores a row position in selectedPosition.
     */
    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
    }

    /**
     * Stores the voice player returned by getPresenter.
     */
    public void setPlayerCallback(VoicePlayClickListener presenter) {
        this.presenter = presenter;
    }

    /**
     * Sorts the given list in place by send time, oldest first, and stores nothing.
     * Collections.sort is stable, so messages with equal times keep their order. refreshMessages
     * calls it on the list that setMessages has just stored.
     */
    public void setQfMessages(List<QfMessage> messages) {

        Collections.sort(messages, new Comparator<QfMessage>() {
            @Override
            public int compare(QfMessage o1, QfMessage o2) {
                if(o1.getSend_time() > o2.getSend_time()){
                    return 1;
                }
                if(o1.getSend_time() < o2.getSend_time()){
                    return -1;
                }
                return 0;
            }
        });
    }

    /**
     * setupAvatar calls it with the sender's id first and the nickname second.
     */
    public interface ActionListener {

        void onAction(String actionIndex, String msgId);
    }
    /**
     * 无下划线的点击器
     */
    public class NoUnderlineClickableSpan extends ClickableSpan {
        /**
         * A tap on this span does nothing.
         */
        @Override
        public void onClick(View widget) {

        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // The span is drawn in the paint's link colour with no underline.
            ds.setColor(ds.linkColor);
            ds.setUnderlineText(false);
        }
    }
    /**
     * 撤回消息
     */
    public class RecallViewHolder extends BaseView {
        /**
         * Views of the recall notice row (type 40).
         */
        public TextView recall;
        public TextView time;

        public RecallViewHolder(@NonNull View itemView) {
            super(itemView);
               time = (TextView) itemView.findViewById(R.id.tv_time);
               recall = (TextView) itemView.findViewById(R.id.tv_recall);
        }
    }

    private final static int ROW_TYPE_COUNT = 3;

    /**
     * Holder for the sent say-hi card (type 21, row_sent_cmd_greet).
     */
    public class SentPictureViewHolder extends RecyclerView.ViewHolder{
        public TextView timeText;
        public ImageView avatarImage;
        public ImageView pictureImage;
        public ImageView coverImage;
        public TextView ageText;
        public TextView heightText;
        public TextView distanceText;
        public TextView contentText;
        public ProgressBar progressBar;
        public TextView percentageText;
        public ImageView statusImage;
        public TextView ackText;
        public TextView deliveredText;
        public View divider1;
        public ImageView ageIcon;
        public View divider2;
        public SentPictureViewHolder(View view) {
            super(view);
            timeText = (TextView) view.findViewById(R.id.timestamp);
            avatarImage = (ImageView) view.findViewById(R.id.iv_userhead);
            pictureImage = (ImageView)view.findViewById(R.id.iv_send_Picture);
            coverImage = (ImageView) view.findViewById(R.id.smv_cover);
            ageText = (TextView) view.findViewById(R.id.tv_age);
            heightText = (TextView) view.findViewById(R.id.tv_height);
            distanceText = (TextView) view.findViewById(R.id.tv_distance);
            contentText = (TextView) view.findViewById(R.id.tv_content);
            progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
            percentageText = (TextView) view.findViewById(R.id.percentage);
            statusImage = (ImageView) view.findViewById(R.id.msg_status);
            ackText = (TextView) view.findViewById(R.id.tv_ack);
            deliveredText = (TextView) view.findViewById(R.id.tv_delivered);
            divider2 = view.findViewById(R.id.line2);
            divider1 = view.findViewById(R.id.line1);
            ageIcon = (ImageView) view.findViewById(R.id.iv_age);
        }
    }


    /**
     * Holder for the received say-hi card (type 20, row_received_cmd_greet).
     */
    public class ReceivedPictureViewHolder extends RecyclerView.ViewHolder{
        public TextView timeText;
        public ImageView avatarImage;
        public ImageView pictureImage;
        public ImageView coverImage;
        public TextView ageText;
        public TextView heightText;
        public TextView distanceText;
        public TextView contentText;
        public ProgressBar progressBar;
        public TextView percentageText;
        public View divider;
        public ReceivedPictureViewHolder(View view) {
            super(view);
            timeText = (TextView) view.findViewById(R.id.timestamp);
            avatarImage = (ImageView) view.findViewById(R.id.iv_userhead);
            pictureImage = (ImageView)view.findViewById(R.id.iv_receive_Picture);
            coverImage = (ImageView) view.findViewById(R.id.smv_cover);
            ageText = (TextView) view.findViewById(R.id.tv_age);
            heightText = (TextView) view.findViewById(R.id.tv_height);
            distanceText = (TextView) view.findViewById(R.id.tv_distance);
            contentText = (TextView) view.findViewById(R.id.tv_content);
            progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
            percentageText = (TextView) view.findViewById(R.id.percentage);
            divider = view.findViewById(R.id.line2);
        }
    }


    /**
     * Holder for the received encounter card (type 18, row_received_cmd_pair).
     */
    public class EncounterHolder extends RecyclerView.ViewHolder{

        public TextView timeText;
        public ImageView avatarImage;
        public ImageView myHeaderImage;
        public ImageView heHeaderImage;
        public ImageView coverImage;
        public TextView ageText;
        public TextView heightText;
        public TextView distanceText;
        public View divider;

        public EncounterHolder(View view) {
            super(view);
            timeText = (TextView) view.findViewById(R.id.timestamp);
            avatarImage = (ImageView) view.findViewById(R.id.iv_userhead);
            myHeaderImage = (ImageView)view.findViewById(R.id.smv_my_header);
            heHeaderImage = (ImageView) view.findViewById(R.id.smv_he_header);
            coverImage = (ImageView) view.findViewById(R.id.smv_cover);
            ageText = (TextView) view.findViewById(R.id.tv_age);
            divider = view.findViewById(R.id.line1);
            heightText = (TextView) view.findViewById(R.id.tv_height);
            distanceText = (TextView) view.findViewById(R.id.tv_distance);
        }
    }
    /**
     * Holder for the sent encounter card (type 19, row_sent_cmd_pair).
     */
    public class EncounterSentHolder extends RecyclerView.ViewHolder{

        public TextView timeText;
        public ImageView avatarImage;
        public ImageView myHeaderImage;
        public ImageView heHeaderImage;
        public ImageView coverImage;
        public TextView ageText;
        public TextView heightText;
        public TextView distanceText;
        public ImageView statusImage;
        public TextView ackText;
        public TextView deliveredText;
        public ProgressBar sendingProgress;
        public View divider1;
        public EncounterSentHolder(View view) {
            super(view);
            timeText = (TextView) view.findViewById(R.id.timestamp);
            avatarImage = (ImageView) view.findViewById(R.id.iv_userhead);
            myHeaderImage = (ImageView)view.findViewById(R.id.smv_my_header);
            heHeaderImage = (ImageView) view.findViewById(R.id.smv_he_header);
            coverImage = (ImageView) view.findViewById(R.id.smv_cover);
            ageText = (TextView) view.findViewById(R.id.tv_age);
            heightText = (TextView) view.findViewById(R.id.tv_height);
            distanceText = (TextView) view.findViewById(R.id.tv_distance);
            statusImage = (ImageView) view.findViewById(R.id.msg_status);
            ackText = (TextView) view.findViewById(R.id.tv_ack);
            deliveredText = (TextView) view.findViewById(R.id.tv_delivered);
            sendingProgress = (ProgressBar) view.findViewById(R.id.pb_sending);
            divider1 = view.findViewById(R.id.line1);
        }
    }
    //====================classify===================
    public static class ClassifySentViewHolder extends RecyclerView.ViewHolder{
        /**
         * Views of the sent classify card (type 32, row_send_classify_item).
         */
        public TextView timeText;
        public ImageView avatarImage;
        public LinearLayout classifyLayout;
        public ImageView classifyImage;
        public TextView contentText;
        public ImageView statusImage;
        public TextView ackText;
        public TextView deliveredText;
        public ProgressBar sendingProgress;
        public ClassifySentViewHolder(View view) {
            super(view);
            timeText = (TextView) view.findViewById(R.id.timestamp);
            avatarImage = (ImageView) view.findViewById(R.id.iv_userhead);
            classifyLayout = (LinearLayout)view.findViewById(R.id.row_sent_classify);
            classifyImage = (ImageView)view.findViewById(R.id.sdv_classify);
            contentText = (TextView)view.findViewById(R.id.tv_content);
            statusImage = (ImageView) view.findViewById(R.id.msg_status);
            ackText = (TextView) view.findViewById(R.id.tv_ack);
            deliveredText = (TextView) view.findViewById(R.id.tv_delivered);
            sendingProgress = (ProgressBar) view.findViewById(R.id.pb_sending);
        }
    }


    /**
     * Holder for a sent file or GIF (type 10); gifLayout wraps the GIF picture.
     */
    public static class SentFileViewHolder extends RecyclerView.ViewHolder{
        public TextView timeText;
        public ImageView avatarImage;
        public LinearLayout fileContainer;
        public ImageView gifImage;
        public TextView fileNameText;
        public TextView fileSizeText;
        public TextView fileStateText;
        public ImageView statusImage;
        public TextView ackText;
        public TextView deliveredText;
        public ProgressBar sendingProgress;
        public TextView percentageText;
        public LinearLayout gifLayout;//fl_gif

        public SentFileViewHolder(View view) {
            super(view);
            timeText = (TextView) view.findViewById(R.id.timestamp);
            avatarImage = (ImageView) view.findViewById(R.id.iv_userhead);
            fileContainer = (LinearLayout)view.findViewById(R.id.ll_file_container);
            fileNameText = (TextView) view.findViewById(R.id.tv_file_name);
            fileSizeText = (TextView)view.findViewById(R.id.tv_file_size);
            fileStateText = (TextView)view.findViewById(R.id.tv_file_state);
            statusImage = (ImageView) view.findViewById(R.id.msg_status);
            ackText = (TextView) view.findViewById(R.id.tv_ack);
            deliveredText = (TextView) view.findViewById(R.id.tv_delivered);
            sendingProgress = (ProgressBar) view.findViewById(R.id.pb_sending);
            percentageText = (TextView)view.findViewById(R.id.percentage);
            gifLayout = (LinearLayout)view.findViewById(R.id.fl_gif);
            gifImage = (ImageView)view.findViewById(R.id.sdv_gif);
        }
    }
    /**
     * Holder for a received file or GIF (type 11).
     */
    public static class ReceivedFileViewHolder extends  RecyclerView.ViewHolder{
        public TextView timeText;
        public TextView receiverNameText;
        public ImageView avatarImage;
        public LinearLayout fileContainer;
        public ImageView gifImage;
        public TextView fileNameText;
        public TextView fileSizeText;
        public TextView fileStateText;
        public ProgressBar sendingProgress;

        public ReceivedFileViewHolder(View view) {
            super(view);
            timeText = (TextView) view.findViewById(R.id.timestamp);
            receiverNameText = (TextView) view.findViewById(R.id.tv_receive_name);
            avatarImage = (ImageView) view.findViewById(R.id.iv_userhead);
            fileContainer = (LinearLayout)view.findViewById(R.id.ll_file_container);
            fileNameText = (TextView) view.findViewById(R.id.tv_file_name);
            fileSizeText = (TextView)view.findViewById(R.id.tv_file_size);
            fileStateText = (TextView)view.findViewById(R.id.tv_file_state);
            sendingProgress = (ProgressBar) view.findViewById(R.id.pb_sending);
            gifImage = (ImageView)view.findViewById(R.id.sdv_gif);
        }
    }

    /**
     * Holder for the local classify prompt (type 34, raw_local_classify_info), with its send
     * button.
     */
    public static class SentTextViewHolder extends  RecyclerView.ViewHolder{
        public TextView timeText;
        public ImageView statusImage;
        public TextView ackText;
        public TextView deliveredText;
        public ProgressBar sendingProgress;
        public ImageView contentImage;
        public TextView contentText;
        public Button sendButton;

        public SentTextViewHolder(View view) {
            super(view);
            timeText = (TextView)view.findViewById(R.id.timestamp);
            statusImage = (ImageView)view.findViewById(R.id.msg_status);
            ackText = (TextView)view.findViewById(R.id.tv_ack);
            deliveredText = (TextView)view.findViewById(R.id.tv_delivered);
            sendingProgress = (ProgressBar)view.findViewById(R.id.pb_sending);
            contentImage = (ImageView)view.findViewById(R.id.imageView);
            contentText = (TextView)view.findViewById(R.id.tv_content);
            sendButton = (Button)view.findViewById(R.id.btn_send);
        }
    }

    /**
     * Holder for the template notice (type 37), whose key/value rows sit in an inner list.
     */
    public class TemplateViewHolder extends RecyclerView.ViewHolder {

        public TextView timeText;
        public TextView contentText;
        public RelativeLayout detailLayout;
        public TextView dateText;
        public TextView titleText;
        public View dividerView;

        private final TemplateItemAdapter templateAdapter;
        public RecyclerView detailRecycler;

        public TemplateViewHolder(@NonNull View itemView) {
            super(itemView);

            timeText = (TextView) itemView.findViewById(R.id.tv_timestamp);
            titleText = (TextView) itemView.findViewById(R.id.tv_title);
            dateText = (TextView) itemView.findViewById(R.id.tv_date);
            detailRecycler = itemView.findViewById(R.id.recyclerView);
            contentText = (TextView) itemView.findViewById(R.id.tv_content);
            detailLayout = (RelativeLayout) itemView.findViewById(R.id.rl_detail);
            dividerView = itemView.findViewById(R.id.divider);
            // FullyLinearLayoutManager and disabled nested scrolling keep the inner rows from
            // scrolling on their own inside the chat list.
            detailRecycler.setLayoutManager(new FullyLinearLayoutManager(getContext2(ChatActivityAdapter.this)));
            detailRecycler.setNestedScrollingEnabled(false);
            templateAdapter = new TemplateItemAdapter(getContext2(ChatActivityAdapter.this));
            detailRecycler.setAdapter(templateAdapter);

        }

        public TemplateItemAdapter getTemplateAdapter(){
            return templateAdapter;
        }
    }

    /**
     * Holder for the keyword reply (type 39); its inner adapter lists the keywords to tap.
     */
    public class ReceivedKeywordViewHolder extends BaseView {
        public TextView timestampText;
        public ImageView avatarImage;
        public RelativeLayout picRow;
        public TextView receiverNameText;
        public MaxWidthRecyclerView keywordRecycler;
        public KeyWordReplyAdapter keywordAdapter;
        public LinearLayoutManager keywordLayoutManager;
        public LinearLayout messageLayout;

        public ReceivedKeywordViewHolder(@NonNull View itemView) {
            super(itemView);
            timestampText = (TextView) getView(R.id.timestamp);
            avatarImage = (ImageView) getView(R.id.iv_userhead);
            receiverNameText = (TextView) getView(R.id.tv_receive_name);
            picRow = (RelativeLayout) getView(R.id.row_recv_pic);
            messageLayout = (LinearLayout)getView(R.id.ll_received_message);
            keywordRecycler = (MaxWidthRecyclerView) getView(R.id.rlv_keyword_list);
            keywordLayoutManager = new LinearLayoutManager(getContext2(ChatActivityAdapter.this));
            keywordRecycler.setLayoutManager(keywordLayoutManager);
            keywordAdapter = new KeyWordReplyAdapter(getContext2(ChatActivityAdapter.this));
            keywordRecycler.setAdapter(keywordAdapter);
        }
    }

    /**
     * Holder for the mixed push (type 38); the inner list shows every entry after the first.
     */
    public class MixedViewHolder extends RecyclerView.ViewHolder {

        public TextView timeText;
        public TextView topInnerTitle;
        public TextView topOuterTitle;
        public ImageView topImage;

        public MixedItemAdapter mixedAdapter;
        public RecyclerView itemRecycler;

        public MixedViewHolder(@NonNull View itemView) {
            super(itemView);

            timeText = (TextView) itemView.findViewById(R.id.tv_timestamp);
            topImage = (ImageView) itemView.findViewById(R.id.sdv_top);
            topInnerTitle = (TextView) itemView.findViewById(R.id.tv_top_inner_title);
            topOuterTitle = (TextView) itemView.findViewById(R.id.tv_top_outer_title);
            itemRecycler = itemView.findViewById(R.id.recyclerView);
            itemRecycler.setLayoutManager(new LinearLayoutManager(getContext2(ChatActivityAdapter.this)));
            mixedAdapter = new MixedItemAdapter(getContext2(ChatActivityAdapter.this));
            // MixedItemAdapter.ItemDivider separates the inner entries.
            itemRecycler.addItemDecoration(new MixedItemAdapter.ItemDivider(getContext2(ChatActivityAdapter.this)));
            itemRecycler.setNestedScrollingEnabled(false);
            itemRecycler.setAdapter(mixedAdapter);

        }

        public MixedItemAdapter getMixedAdapter() {
            return mixedAdapter;
        }
    }



    /**
     * Holder for a received voice (type 7); unreadVoiceImage is the unread dot.
     */
    public static class ItemVoice_ReceivedViewHolder extends RecyclerView.ViewHolder{

        public TextView timeText;
        public TextView receiverNameText;
        public ImageView avatarImage;
        public RelativeLayout voiceLayout;
        public ImageView voiceImage;
        public TextView lengthText;
        public ImageView unreadVoiceImage;
        public ProgressBar sendingProgress;

        public ItemVoice_ReceivedViewHolder(View view) {
            super(view);
            timeText = (TextView) view.findViewById(R.id.timestamp);
            receiverNameText = (TextView) view.findViewById(R.id.tv_receive_name);
            avatarImage = (ImageView) view.findViewById(R.id.iv_userhead);
            voiceLayout = (RelativeLayout)view.findViewById(R.id.ll_voice);
            voiceImage = (ImageView) view.findViewById(R.id.iv_voice);
            lengthText = (TextView) view.findViewById(R.id.tv_length);
            unreadVoiceImage = (ImageView) view.findViewById(R.id.iv_unread_voice);
            sendingProgress = (ProgressBar) view.findViewById(R.id.pb_sending);
        }
    }
    /**
     * Holder for a sent voice (type 6).
     */
    public static class SentVoiceViewHolder extends RecyclerView.ViewHolder{

        public TextView timeText;
        public ImageView avatarImage;
        public RelativeLayout voiceLayout;
        public ImageView voiceImage;
        public TextView lengthText;
        public ImageView statusImage;
        public TextView ackText;
        public TextView deliveredText;
        public ProgressBar sendingProgress;

        public SentVoiceViewHolder(View view) {
            super(view);
            timeText = (TextView) view.findViewById(R.id.tv_time);
            avatarImage = (ImageView) view.findViewById(R.id.sdv_head);
            voiceLayout = (RelativeLayout)view.findViewById(R.id.ll_voice);
            voiceImage = (ImageView) view.findViewById(R.id.iv_voice);
            lengthText = (TextView) view.findViewById(R.id.tv_length);
            statusImage = (ImageView) view.findViewById(R.id.msg_status);
            ackText = (TextView) view.findViewById(R.id.tv_ack);
            deliveredText = (TextView) view.findViewById(R.id.tv_delivered);
            sendingProgress = (ProgressBar) view.findViewById(R.id.pb_sending);
        }
    }
    /**
     * Holder for a received video (type 9). contentImage serves the EM side and coverImage the Qf
     * side.
     */
    public static class ItemVideoReceivedViewHolder extends RecyclerView.ViewHolder{

        public TextView timeText;
        public TextView receiverNameText;
        public ImageView avatarImage;
        public ImageView contentImage;
        public TextView sizeText;
        public TextView lengthText;
        public ImageView statusButtonImage;
        public ImageView coverImage;

        public ItemVideoReceivedViewHolder(View view) {
            super(view);
            receiverNameText = (TextView) view.findViewById(R.id.tv_receive_name);
            timeText = (TextView) view.findViewById(R.id.timestamp);
            avatarImage = (ImageView) view.findViewById(R.id.iv_userhead);
            contentImage = (ImageView)view.findViewById(R.id.chatting_content_iv);
            sizeText = (TextView) view.findViewById(R.id.chatting_size_iv);
            lengthText = (TextView) view.findViewById(R.id.chatting_length_iv);
            statusButtonImage = (ImageView)view.findViewById(R.id.chatting_status_btn);
            coverImage = (ImageView)view.findViewById(R.id.sdv_cover);
        }
    }
    /**
     * Holder for a sent video (type 8), with upload progress and read labels.
     */
    public static class ItemVideoSentViewHolder extends RecyclerView.ViewHolder{

        public TextView timeText;
        public ImageView avatarImage;
        public ImageView contentImage;
        public TextView sizeText;
        public TextView lengthText;
        public ImageView statusButtonImage;
        public ImageView coverImage;
        public ProgressBar progressBar;
        public TextView percentageText;
        public ImageView statusImage;
        public TextView ackText;
        public TextView deliveredText;

        public ItemVideoSentViewHolder(View view) {
            super(view);
            timeText = (TextView) view.findViewById(R.id.tv_time);
            avatarImage = (ImageView) view.findViewById(R.id.sdv_head);
            contentImage = (ImageView)view.findViewById(R.id.chatting_content_iv);
            sizeText = (TextView) view.findViewById(R.id.chatting_size_iv);
            lengthText = (TextView) view.findViewById(R.id.chatting_length_iv);
            statusButtonImage = (ImageView)view.findViewById(R.id.chatting_status_btn);
            progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
            percentageText = (TextView) view.findViewById(R.id.percentage);
            statusImage = (ImageView) view.findViewById(R.id.msg_status);
            ackText = (TextView) view.findViewById(R.id.tv_ack);
            deliveredText = (TextView) view.findViewById(R.id.tv_delivered);
            coverImage = (ImageView)view.findViewById(R.id.sdv_cover);
        }
    }
    private static final int ROW_TYPE_LIMIT = ROW_TYPE_BASE + 3;





    /**
     * 位置Holder
     */
    public static class LocationReceiveHolder extends RecyclerView.ViewHolder {

        // 接收的消息
        public TextView receiveName;
        /**
         * Views of the received location row (type 5).
         */
        public TextView timestamp;
        public ImageView avatar;

        public TextView location;
        public RelativeLayout locationRow;



        public LocationReceiveHolder(View itemView)
        {
            super(itemView);
            receiveName=itemView.findViewById(R.id.tv_receive_name);
            timestamp=itemView.findViewById(R.id.timestamp);
            avatar=itemView.findViewById(R.id.iv_userhead);
            location=itemView.findViewById(R.id.tv_location);
            locationRow=itemView.findViewById(R.id.rel_location);

        }
    }

    /**
     * 位置发送消息的ViewHolder
     */
    public static class SentLocationHolder extends RecyclerView.ViewHolder {


        /**
         * Views of the sent location row (type 4).
         */
        public TextView time;
        public ImageView head;
        public TextView location;
        public ImageView status;
        public TextView ack;
        public TextView delivered;
        public ProgressBar progress;
        public RelativeLayout locationRow;

        public SentLocationHolder(View itemView)
        {
            super(itemView);
            time=itemView.findViewById(R.id.tv_time);
            head=itemView.findViewById(R.id.sdv_head);
            location=itemView.findViewById(R.id.tv_location);
            status=itemView.findViewById(R.id.msg_status);
            ack=itemView.findViewById(R.id.tv_ack);
            delivered=itemView.findViewById(R.id.tv_delivered);
            progress=itemView.findViewById(R.id.pb_sending);
            locationRow=itemView.findViewById(R.id.rel_location);
        }
    }
    /**
     * 发送图片信息的Holder
     */
    public static  class SentPictureHolder extends RecyclerView.ViewHolder{

        /**
         * Views of the sent picture row (type 2).
         */
        public LinearLayout messageLayout;
        public TextView time;
        public ImageView head;
        public LinearLayout pictureLayout;
        public ImageView picture;
        public ProgressBar progress;
        public TextView percentage;
        public ImageView status;
        public TextView ack;
        public TextView delivered;


        public SentPictureHolder(View itemView) {
            super(itemView);

            messageLayout=itemView.findViewById(R.id.ll_sent_message);
            time=itemView.findViewById(R.id.tv_time);
            head=itemView.findViewById(R.id.sdv_head);
            pictureLayout=itemView.findViewById(R.id.rl_picture);
            picture=itemView.findViewById(R.id.iv_sendPicture);
            progress=itemView.findViewById(R.id.progressBar);
            percentage=itemView.findViewById(R.id.percentage);
            status=itemView.findViewById(R.id.msg_status);
            ack=itemView.findViewById(R.id.tv_ack);
            delivered=itemView.findViewById(R.id.tv_delivered);

        }

    }

    /**
     * 文本发送方消息的ViewHolder
     */
    public static  class SentTextHolder extends RecyclerView.ViewHolder{

        /**
         * Views built for type 14 from row_sent_video_call.
         */
        public TextView time;
        public ImageView avatarView;
        public TextView chatContent;
        public ImageView status;
        public TextView ack;

        public SentTextHolder(View itemView) {
            super(itemView);

            time=itemView.findViewById(R.id.timestamp);

            avatarView=itemView.findViewById(R.id.iv_userhead);
            chatContent=itemView.findViewById(R.id.tv_chatcontent);
            status=itemView.findViewById(R.id.msg_status);
            ack=itemView.findViewById(R.id.tv_ack);

        }
    }

    /**
     * 接收到文本消息的ViewHolder
     */
    public static class ReceivedTextHolder extends RecyclerView.ViewHolder{

        /**
         * Views built for type 15 from row_received_video_call.
         */
        public TextView time;
        public ImageView avatarView;
        public TextView content;

        public ReceivedTextHolder(View itemView) {
            super(itemView);

            time=itemView.findViewById(R.id.timestamp);
            avatarView=itemView.findViewById(R.id.iv_userhead);
            content=itemView.findViewById(R.id.tv_chatcontent);

        }
    }

    /**
     * Holder for a sent user card (type 31).
     */
    public static class SentNamedMessageHolder extends RecyclerView.ViewHolder
    {
        public TextView message;
        public TextView time;
        public ImageView head;
        public ImageView status;
        public TextView ack;
        public TextView delivered;
        public ProgressBar progress;
        public LinearLayout pictureRow;
        public ImageView avatar;
        public TextView userName;

        public SentNamedMessageHolder(View itemView)
        {
            super(itemView);

            message=itemView.findViewById(R.id.tv_msg);
            time=itemView.findViewById(R.id.timestamp);
            head=itemView.findViewById(R.id.iv_userhead);
            status=itemView.findViewById(R.id.msg_status);
            ack=itemView.findViewById(R.id.tv_ack);
            delivered=itemView.findViewById(R.id.tv_delivered);
            progress=itemView.findViewById(R.id.pb_sending);
            pictureRow=itemView.findViewById(R.id.row_sent_pic);
            avatar=itemView.findViewById(R.id.smv_avatar);
            userName=itemView.findViewById(R.id.tv_user_name);
        }
    }

    /**
     * Holder for a received user card (type 30). head is the sender's avatar and avatar is the
     * shared user's.
     */
    public static class ReceivedNamedPictureHolder extends RecyclerView.ViewHolder
    {

        public ImageView head;
        public TextView time;
        public ImageView avatar;
        public TextView receiveName;
        public TextView userName;
        public LinearLayout pictureRow;
        public TextView message;

        public ReceivedNamedPictureHolder(View itemView)
        {
            super(itemView);

            head=itemView.findViewById(R.id.iv_userhead);
            time=itemView.findViewById(R.id.timestamp);
            avatar=itemView.findViewById(R.id.smv_avatar);
            receiveName=itemView.findViewById(R.id.tv_receive_name);
            userName=itemView.findViewById(R.id.tv_user_name);
            pictureRow=itemView.findViewById(R.id.row_recv_pic);
            message=itemView.findViewById(R.id.tv_msg);

        }
    }

    /**
     * Holder for a sent link share (type 29).
     */
    public static class SentShareHolder extends RecyclerView.ViewHolder
    {

        public TextView time;
        public ImageView head;
        public ImageView status;
        public TextView ack;
        public TextView delivered;
        public ProgressBar progress;
        public LinearLayout pictureRow;
        public TextView shareTitle;
        public TextView shareContent;
        public ImageView image;

        public SentShareHolder(View itemView)
        {
            super(itemView);

            pictureRow=itemView.findViewById(R.id.row_sent_pic);
            time=itemView.findViewById(R.id.timestamp);
            head=itemView.findViewById(R.id.iv_userhead);
            status=itemView.findViewById(R.id.msg_status);
            ack=itemView.findViewById(R.id.tv_ack);
            delivered=itemView.findViewById(R.id.tv_delivered);
            progress=itemView.findViewById(R.id.pb_sending);
            shareTitle=itemView.findViewById(R.id.tv_share_title);
            shareContent=itemView.findViewById(R.id.tv_share_content);
            image=itemView.findViewById(R.id.smv_image);
        }
    }

    /**
     * Holder for a received link share (type 28).
     */
    public static class ReceivedShareHolder extends RecyclerView.ViewHolder
    {


        public TextView time;
        public ImageView head;
        public TextView receiveName;
        public LinearLayout pictureRow;
        public TextView shareTitle;
        public TextView shareContent;
        public ImageView image;

        public ReceivedShareHolder(View itemView)
        {
            super(itemView);

            time=itemView.findViewById(R.id.timestamp);
            head=itemView.findViewById(R.id.iv_userhead);
            receiveName=itemView.findViewById(R.id.tv_receive_name);
            pictureRow=itemView.findViewById(R.id.row_rec_pic);
            shareTitle=itemView.findViewById(R.id.tv_share_title);
            shareContent=itemView.findViewById(R.id.tv_share_content);
            image=itemView.findViewById(R.id.smv_image);
        }
    }

    /**
     * Holder for a sent red packet (type 26); packet is the background whose colour shows the
     * status.
     */
    public static class SentPacketHolder extends RecyclerView.ViewHolder
    {


        public TextView time;
        public ImageView head;
        public ImageView status;
        public TextView ack;
        public TextView delivered;
        public ProgressBar progress;
        public TextView message;
        public LinearLayout pictureRow;

        public TextView statusText;
        public ConstraintLayout packet;


        public SentPacketHolder(View itemView)
        {
            super(itemView);
            time=itemView.findViewById(R.id.timestamp);
            head=itemView.findViewById(R.id.iv_userhead);
            status=itemView.findViewById(R.id.msg_status);
            ack=itemView.findViewById(R.id.tv_ack);
            delivered=itemView.findViewById(R.id.tv_delivered);
            progress=itemView.findViewById(R.id.pb_sending);
            message=itemView.findViewById(R.id.tv_msg);
            pictureRow=itemView.findViewById(R.id.row_sent_pic);
            statusText=itemView.findViewById(R.id.tv_status);
            packet=itemView.findViewById(R.id.cl_bg_packet);
        }
    }

    /**
     * Holder for a received red packet (type 25).
     */
    public static class ReceivedPacketHolder extends RecyclerView.ViewHolder
    {


        public TextView time;
        public ImageView head;
        public TextView receiveName;
        public TextView message;
        public LinearLayout pictureRow;
        public TextView statusText;
        public ConstraintLayout packet;


        public ReceivedPacketHolder(View itemView)
        {
            super(itemView);
            time=itemView.findViewById(R.id.timestamp);
            head=itemView.findViewById(R.id.iv_userhead);
            receiveName=itemView.findViewById(R.id.tv_receive_name);
            message=itemView.findViewById(R.id.tv_msg);
            pictureRow=itemView.findViewById(R.id.row_rec_pic);
            statusText=itemView.findViewById(R.id.tv_status);
            packet=itemView.findViewById(R.id.cl_bg_packet);
        }
    }

    /**
     * Holder for a sent gift card (type 24).
     */
    public static class SentGiftHolder extends RecyclerView.ViewHolder
    {


        public TextView time;
        public ImageView head;
        public ImageView status;
        public TextView ack;
        public TextView delivered;
        public ProgressBar progress;
        public ImageView picture;
        public TextView giftName;
        public TextView giftHot;
        public TextView giftValue;
        public TextView sendMore;
        public View detailLine;
        public LinearLayout pictureRow;

        public SentGiftHolder(View itemView)
        {
            super(itemView);

            time=itemView.findViewById(R.id.timestamp);
            head=itemView.findViewById(R.id.iv_userhead);
            status=itemView.findViewById(R.id.msg_status);
            ack=itemView.findViewById(R.id.tv_ack);
            delivered=itemView.findViewById(R.id.tv_delivered);
            progress=itemView.findViewById(R.id.pb_sending);
            picture=itemView.findViewById(R.id.iv_send_Picture);
            giftName=itemView.findViewById(R.id.tv_gift_name);
            giftHot=itemView.findViewById(R.id.tv_gift_hot);
            giftValue=itemView.findViewById(R.id.tv_gift_value);
            sendMore=itemView.findViewById(R.id.tv_send_more);
            detailLine=itemView.findViewById(R.id.detail_line);
            pictureRow=itemView.findViewById(R.id.row_sent_pic);
        }
    }

    /**
     * Holder for a received gift card (type 23); buyLayout shows only for card type 1.
     */
    public static class CardViewHolder extends RecyclerView.ViewHolder
    {
        public TextView time;
        public ImageView head;
        public TextView receiveName;
        public TextView content;
        public LinearLayout messageLayout;
        public ImageView picture;
        public LinearLayout pictureRow;
        public TextView giftName;
        public TextView giftHot;
        public TextView giftValue;
        public TextView detail;
        public TextView buyGift;
        public View detailLine;

        // 购买礼物
        public FrameLayout buyLayout;

        public CardViewHolder(View itemView)
        {
            super(itemView);

            time=itemView.findViewById(R.id.timestamp);
            head=itemView.findViewById(R.id.iv_userhead);
            receiveName=itemView.findViewById(R.id.tv_receive_name);
            content=itemView.findViewById(R.id.tv_chatcontent);
            messageLayout=itemView.findViewById(R.id.ll_received_message);
            picture=itemView.findViewById(R.id.iv_receive_Picture);
            pictureRow=itemView.findViewById(R.id.row_recv_pic);
            giftName=itemView.findViewById(R.id.tv_gift_name);
            giftHot=itemView.findViewById(R.id.tv_gift_hot);
            giftValue=itemView.findViewById(R.id.tv_gift_value);
            detail=itemView.findViewById(R.id.tv_detail);
            buyGift=itemView.findViewById(R.id.tv_buy_gift);
            detailLine=itemView.findViewById(R.id.detail_line);
            buyLayout=itemView.findViewById(R.id.fl_buy_gift);
        }
    }

    /**
     * 文本发送消息的ViewHolder
     */
    public static class SendTextViewHolder extends RecyclerView.ViewHolder {


        /**
         * Views of the sent text row (type 1); failIcon doubles as the resend button.
         */
        public TextView time;
        public ImageView head;
        public TextView content;
        public ImageView failIcon;
        public TextView ack;
        public TextView delivered;
        public ProgressBar progress;

        public SendTextViewHolder(View itemView) {
            super(itemView);

            time = itemView.findViewById(R.id.tv_time);

            head = itemView.findViewById(R.id.sdv_head);

            content = itemView.findViewById(R.id.tv_chatcontent);

            failIcon = itemView.findViewById(R.id.imv_send_fail);

            ack = itemView.findViewById(R.id.tv_ack);

            delivered = itemView.findViewById(R.id.tv_delivered);
            progress = itemView.findViewById(R.id.pb_sending);
        }

    }


    /**
     * 群通知的Holder
     */
    public static class GroupNoticeHolder extends RecyclerView.ViewHolder
    {
        /**
         * Views of the system hint row (type 27, row_hint_red_packet).
         */
        public TextView time;
        public TextView groupNoticeText;

        public GroupNoticeHolder(View itemView)
        {
            super(itemView);

            time=itemView.findViewById(R.id.timestamp);
            groupNoticeText=itemView.findViewById(R.id.tv_group_notice);
        }
    }

    /**
     * 群通知的Holder
     */
    public static class GroupNoticeAltHolder extends RecyclerView.ViewHolder
    {
        /**
         * Views of the group hint row (type 22, row_group_hint).
         */
        public TextView time;
        public TextView notice;

        public GroupNoticeAltHolder(View itemView)
        {
            super(itemView);

            time=itemView.findViewById(R.id.timestamp);
            notice=itemView.findViewById(R.id.tv_group_notice);
        }

    }
    /**
     * 接收到的文本消息的ViewHolder
     */
    public static  class ReceivedMessageViewHolder extends RecyclerView.ViewHolder {

        /**
         * Views of the received text rows, types 0 and 35.
         */
        public TextView time;
        public ImageView head;
        public TextView receiveName;
        public TextView content;
        public RelativeLayout picRow;
        public LinearLayout messageLayout;
        public ReceivedMessageViewHolder(View itemView) {
            super(itemView);

            time = itemView.findViewById(R.id.timestamp);

            head = itemView.findViewById(R.id.iv_userhead);

            receiveName = itemView.findViewById(R.id.tv_receive_name);

            content = itemView.findViewById(R.id.tv_chatcontent);

            picRow = itemView.findViewById(R.id.row_recv_pic);

            messageLayout=itemView.findViewById(R.id.ll_received_message);
        }
    }



    /**
     * 点击位置消息时打开地图
     */
    public class LocationClickListener implements android.view.View.OnClickListener {

        /**
         * Point and address captured at bind time and used when the row is tapped.
         */
        public LatLng latLng;
        public String address;

        public LocationClickListener(LatLng latLng, String address) {

            this.latLng = latLng;
            this.address = address;
        }

        @Override
        public void onClick(View view) {
            // Fast repeat taps are ignored; otherwise the map opens at the captured latitude and
            // longitude, passed as strings, with the address.
            if (ClickFilter.isFastClick()) {
                return;
            }
            ((MapNavigator) null).openMap(ChatActivityAdapter.getContext2(ChatActivityAdapter.this), "" + latLng.latitude, "" + latLng.longitude, address, true, new DataCallback<MapAddressResultData>() {
                @Override
                public void getData(MapAddressResultData result) {
                }
            });
        }
    }
}
