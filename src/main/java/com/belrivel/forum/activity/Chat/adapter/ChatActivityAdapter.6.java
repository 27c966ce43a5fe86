package com.belrivel.forum.activity.Chat.adapter;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMImageMessageBody;
import com.hyphenate.chat.EMLocationMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.util.LatLng;
import com.belrivel.forum.MyApplication;
import com.belrivel.forum.R;
import com.belrivel.forum.activity.Chat.ChatActivity;
import com.qianfanyun.base.entity.MapAddressResultData;
import com.qianfanyun.base.entity.chat.KeyWordReplyEntity;
import com.qianfanyun.base.entity.chat.ServicePushImageEntity;
import com.qianfanyun.base.entity.event.chat.SendClassifyEvent;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import com.wangjing.dbhelper.model.im.QfMessage;
import com.wangjing.dbhelper.model.im.content.QfImageMessageContent;
import com.wangjing.dbhelper.model.im.content.QfLocationMessageContent;
import app.im.chat.ImChatManager;
import app.chat.message.AppConfig;
import app.image.ImageLoader;
import app.image.ImageOptions;
import app.common.DataCallback;
import app.router.AppNavigator;
import app.setting.base.AppSettings;
import app.util2.ClickFilter;
import app.util2.Logger;
import app.util2.StringUtils2;
import app.support.util.uri.UriParser;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONObject;

/**
 * RecyclerView adapter for a chat screen. Each message has two possible sources, an EMMessage and
 * a QfMessage. AppConfig.mode decides which one a bind method reads: mode 1 reads the EMMessage,
 * and any other value reads the QfMessage.
 */
public class ChatActivityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The view-type codes are compared against getItemViewType. Some of them share a value:
     * VIEW_TYPE_LOCATION_RECEIVE and TYPE_TEXT are both 0. Several are derived from ROW_TYPE_BASE
     * (14), so VIEW_TYPE_CLASSIFY is 16, ROW_TYPE_LIMIT is 17, VIEW_TYPE_ENCOUNTER_SENT is 22 and
     * VIEW_TYPE_LOCATION is 24. Changing ROW_TYPE_BASE shifts all of the derived ones.
     */
    private static final int TYPE_CARD_RECEIVED = 38;
    private static final int VIEW_TYPE_LOCATION_RECEIVE = 0;
    private static final int TYPE_IMAGE_RECEIVE = 3;

    private static final int VIEW_TYPE_VOICE_SEND = 11;
    private static final int TYPE_GIF = 13;
    private static final int ROW_TYPE_BASE = 14;

    private static final int VIEW_TYPE_KEYWORD_REPLY = 15;
    private static final int VIEW_TYPE_CLASSIFY = ROW_TYPE_BASE + 2;
    private static final int ROW_TYPE_LIMIT = ROW_TYPE_BASE + 3;
    private static final int TYPE_MARK_G = 18;


    private static final int VIEW_TYPE_ENCOUNTER_SENT = ROW_TYPE_BASE + 8;
    private static final int VIEW_TYPE_LOCATION = ROW_TYPE_BASE + 10;

    private static final int TYPE_CODE_30 = 30;
    private static final int TYPE_CODE_40 = 40;
    private static final int TYPE_TEXT = 0;


    private final Context context;
    private final LayoutInflater inflater;
    private final String userId;
    private MessageItemListener listener;
    private final EMConversation conversation;
    private EMMessage[] messages = null;
    private Custom2btnDialog confirmDialog;
    private final List<String> pendingIds = new ArrayList<>();
    private final List<String> failedIds = new ArrayList<>();
    /**
     * A value of -1 means no row is selected.
     */
    private int selectedPosition = -1;
    private final String sessionName;
    private final String peerName;
    /**
     * Placeholder shown while an image loads. This opaque grey one is used for any mode other than
     * 1.
     */
    private final ColorDrawable placeholderDrawable = new ColorDrawable(Color.parseColor("#c3c3c3"));
    /**
     * This fully transparent placeholder is used in mode 1, so the row shows no grey box while
     * loading.
     */
    private final ColorDrawable placeholderDrawable2 = new ColorDrawable(Color.parseColor("#00000000"));

    private final float bubbleMinHeight;


    /**
     * Click handler for a location row. It keeps the coordinates and address so they can be passed
     * to the map screen when the row is tapped.
     */
    public class LocationClickListener implements View.OnClickListener {

        public LatLng latLng;
        public String address;

        public LocationClickListener(LatLng latLng, String address) {
            this.latLng = latLng;
            this.address = address;
        }


        @Override
        public void onClick(View v) {
            // Ignores rapid repeated taps so the map does not open more than once.
            if (ClickFilter.isFastClick()) return;
            AppNavigator.MapNavigator mapNavigator = null;
            // The coordinates are turned into strings by concatenating them with "".
            mapNavigator.openMap(getContext2(ChatActivityAdapter.this), latLng.latitude + "", latLng.longitude + "", address, true, new DataCallback<MapAddressResultData>() {

                @Override
                public void getData(MapAddressResultData t) {
                }
            });


        }

    }

    /**
     * Holds the views for a received location message, looked up once when the holder is created.
     */
    public static class LocationReceiveHolder extends RecyclerView.ViewHolder {
        public TextView timestamp;
        public ImageView avatar;
        public TextView receiveName;
        public TextView location;
        public RelativeLayout locationRow;

        public LocationReceiveHolder(View itemView) {
            super(itemView);
            receiveName = (TextView) itemView.findViewById(R.id.tv_receive_name);
            timestamp = (TextView) itemView.findViewById(R.id.timestamp);
            avatar = (ImageView) itemView.findViewById(R.id.iv_userhead);
            location = (TextView) itemView.findViewById(R.id.tv_location);
            locationRow = (RelativeLayout) itemView.findViewById(R.id.rel_location);
        }
    }

    /**
     * Holds the views for a received image message, including the upload or download progress
     * views.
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
     * A width and height pair in pixels. It carries an image's raw size into computeImageSize and
     * the displayed size back out.
     */
    public class Coordinates {
        public float width;
        public float height;
    }


    /**
     * Binds a received image row. There are two cases. For TYPE_IMAGE_RECEIVE, the size and URLs
     * come from the image message body or content. For any other view type, they come from the
     * "showData" JSON extra as a ServicePushImageEntity, and in that case the same icon URL serves
     * as both the thumbnail and the full image.
     */
    private void bindReceiveImage(RecyclerView.ViewHolder holder, final int position, EMMessage message, QfMessage qfMessage) {
        final PictureReceiveHolder receivePictureHolder = (PictureReceiveHolder) holder;
        // Any failure while reading the body or parsing showData is caught and only printed, so
        // the row stays unbound and the list does not crash.
        try {
            bindTimestamp(receivePictureHolder.timestamp, position);
            bindMessageAvatar(message, qfMessage, receivePictureHolder.avatar);
            bindSenderName(message, qfMessage, receivePictureHolder.receiveName);
            // The progress bar is tagged with its adapter position, so other code can match the
            // bar to its row.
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
                    // A non-mode-1 message may have no cover image. In that case the full image
                    // URL is used as the thumbnail so the load still has a target.
                    if (StringUtils2.isEmpty(thumbUrl)) {
                        thumbUrl = imageUrl;
                    }
                }
            } else {
                // Push-image rows keep their payload as a JSON string under "showData". Mode 1
                // reads it from the message ext map, and other modes read it from the QfMessage
                // string ext.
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
            // The view is fixed to the computed size before loading, so the row has its final
            // height even while the placeholder is showing.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams((int) newCoordinates.width, (int) newCoordinates.height);
            receivePictureHolder.picture.setLayoutParams(layoutParams);
            // Concatenating "" keeps a null thumbnail URL from reaching Uri.parse as null; it
            // becomes the text "null" instead.
            Uri uri = Uri.parse(thumbUrl + "");
            ImageLoader.INSTANCE.loadUriWithOptions(receivePictureHolder.picture, uri, ImageOptions.Companion.newBuilder().placeholderDrawable(AppConfig.mode == 1 ? placeholderDrawable2 : placeholderDrawable).error(R.color.color_c3c3c3).build());

            // A final copy of the URL is needed because the click listeners below capture it.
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
                    // Long-pressing the picture opens the menu with the full image URI. The menu
                    // is given the value 3 here, while the other rows in this file pass 2.
                    showLongPressMenu(ChatActivityAdapter.this, receivePictureHolder.picture, Uri.parse(finalImageUrl), 3, position);
                    return true;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Binds a sent image row. If the local file still exists, its size is read from the file and
     * the local copy is shown. Otherwise the remote thumbnail is loaded. After that, the send
     * status and progress are attached.
     */
    private void bindSendImage(RecyclerView.ViewHolder holder, final int position, EMMessage message, QfMessage qfMessage) {
        try {
            final SentPictureHolder sendPictureHolder = (SentPictureHolder) holder;
            bindTimestamp(sendPictureHolder.time, position);
            bindAvatar(sendPictureHolder.head);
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
            // A null path or a file that no longer exists sends the row to the remote-URL branch.
            if (filePath != null && new File(filePath).exists()) {
                Logger.error("图片", "文件存在");
                BitmapFactory.Options bo = new BitmapFactory.Options();
                // With inJustDecodeBounds set, only the dimensions are read and no bitmap memory
                // is allocated.
                bo.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(filePath, bo);
                Coordinates coordinates = new Coordinates();
                coordinates.width = (float) bo.outWidth;
                coordinates.height = (float) bo.outHeight;
                Logger.error("bitmap", "bitmapWidth==>" + coordinates.width);
                Logger.error("bitmap", "bitmapHeight==>" + coordinates.height);
                // A file that cannot be decoded reports sizes of 0 or less. It is then shown as a
                // fixed 200x200 box instead of being scaled.
                if (bo.outWidth > 0 && bo.outHeight > 0) {
                    coordinates = computeImageSize(coordinates);
                } else {
                    coordinates.width = 200;
                    coordinates.height = 200;
                }
                sendPictureHolder.pictureLayout.setGravity(Gravity.RIGHT);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((int) coordinates.width, (int) coordinates.height);
                sendPictureHolder.picture.setLayoutParams(layoutParams);

                final String filePathFinal = filePath;
                // The local path is turned into a Uri by UriParser, not Uri.parse, because a plain
                // file path is not a URI.
                Uri imageUri = UriParser.parse(context, filePath);
                ImageLoader.INSTANCE.loadUriWithOptions(sendPictureHolder.picture, imageUri, ImageOptions.Companion.newBuilder().error(R.color.color_c3c3c3).placeholderDrawable(AppConfig.mode == 1 ? placeholderDrawable2 : placeholderDrawable).build());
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
                // In mode 1 the size is not known until the thumbnail arrives. A 200x200 box is
                // used until then, and onResourceReady resizes it.
                if (AppConfig.mode == 1) {
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(200, 200);
                    sendPictureHolder.picture.setLayoutParams(layoutParams);
                } else {
                    Coordinates coordinates = new Coordinates();
                    coordinates.width = qfImageMessageContent.getWidth();
                    coordinates.height = qfImageMessageContent.getHeight();
                    // The return value is ignored here, so the size applied below is whatever
                    // computeImageSize leaves in the coordinates object it was given.
                    computeImageSize(coordinates);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((int) coordinates.width, (int) coordinates.height);
                    sendPictureHolder.picture.setLayoutParams(layoutParams);
                }
                Glide.with(sendPictureHolder.picture).load(Uri.parse(remoteThumbnailUrl)).placeholder(AppConfig.mode == 1 ? placeholderDrawable2 : placeholderDrawable).dontAnimate().error(R.color.color_c3c3c3).listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // Returning false lets Glide go on to show the error drawable.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // Only mode 1 resizes from the loaded drawable's own dimensions. Other
                        // modes already sized the view from the message content.
                        if (AppConfig.mode == 1) {
                            if (resource == null) {
                                return false;
                            }
                            if (resource.getIntrinsicWidth() > 0 && resource.getIntrinsicHeight() > 0) {
                                Coordinates coordinates = new Coordinates();
                                coordinates.width = resource.getIntrinsicWidth();
                                coordinates.height = resource.getIntrinsicHeight();
                                computeImageSize(coordinates);
                                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((int) coordinates.width, (int) coordinates.height);
                                sendPictureHolder.picture.setLayoutParams(layoutParams);
                            }
                        }
                        // The ack and delivered state is bound again once the image is ready.
                        bindMessageRow(ChatActivityAdapter.this, sendPictureHolder.ack, sendPictureHolder.delivered, message, qfMessage);
                        // Returning false lets Glide set the drawable on the view itself.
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
                    // Sent images open the long-press menu with no URI and the value 2.
                    showLongPressMenu(ChatActivityAdapter.this, sendPictureHolder.picture, null, 2, position);
                    return true;
                }
            });

            // 状态更新
            updateSendProgress(position, sendPictureHolder.progress, sendPictureHolder.status);
            // While a send is in progress, a status callback is attached so the percentage text
            // can track it. The callbacks may run off the main thread, so every view change is
            // posted with runOnUiThread.
            if (AppConfig.mode == 1) {
                if (message.status() == EMMessage.Status.INPROGRESS) {
                    sendPictureHolder.percentage.setVisibility(View.VISIBLE);
                    // The text starts at "0%" until the first progress callback arrives.
                    sendPictureHolder.percentage.setText("0%");
                    // A copy of the path is kept for the error log, since the callback outlives
                    // this bind call.
                    String filePath2 = filePath;
                    message.setMessageStatusCallback(new EMCallBack() {

                        @Override
                        public void onSuccess() {
                            // On success the message is synced through ChatActivity before the
                            // progress views are hidden.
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
                                    // On failure the status icon is shown so the user can see the
                                    // send did not go through.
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
                // A send status of 1 is treated as a send in progress for a QfMessage, the same
                // way INPROGRESS is for an EMMessage.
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
     * Sends a read receipt for a received message. It does nothing in any of these cases: the
     * setting is not 1, the message is null, the message is already acked, or it is a group chat,
     * chat room or voice-call message.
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
            // Failures from the chat SDK are caught and printed, so a failed receipt never
            // interrupts binding.
            EMClient.getInstance().chatManager().ackMessageRead(message.getFrom(), message.getMsgId());
            Logger.debug("标记已读内容" + message.getBody().toString() + "msgId--->" + message.getMsgId());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Binds a keyword-reply row from the "showData" JSON array. The timestamp, avatar and name are
     * always bound. The keyword list and its click handler are set only when the parsed list has
     * at least one entry.
     */
    private void bindKeywordReply(RecyclerView.ViewHolder holder, int position, EMMessage message, QfMessage qfMessage) {
        ReceivedKeywordViewHolder keywordViewHolder = (ReceivedKeywordViewHolder) holder;

        List<KeyWordReplyEntity> keywordReplyList = JSON.parseArray(AppConfig.mode == 1 ? (String) message.ext().get("showData") : qfMessage.getStringExt("showData"), KeyWordReplyEntity.class);
        bindTimestamp(keywordViewHolder.timestampText, position);
        bindMessageAvatar(message, qfMessage, keywordViewHolder.avatarImage);
        bindSenderName(message, qfMessage, keywordViewHolder.receiverNameText);

        // A null or empty parse result leaves the keyword adapter as it was. A recycled holder can
        // therefore still show the keywords of an earlier row.
        if (keywordReplyList == null || keywordReplyList.size() <= 0) {
            return;
        }

        keywordViewHolder.keywordAdapter.setKeywords(keywordReplyList);
        keywordViewHolder.keywordAdapter.setOnKeywordClickListener(words -> sendKeywordReply(words));
    }

    /**
     * Updates a QfMessage through ImChatManager. Null messages, messages whose status is 2, and
     * messages whose chat type is not 1 are skipped.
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
     * Binds the classify card from the "classify_temp" JSON extra. Keys that are missing leave the
     * content and image as empty strings. If there is no "classify_temp" extra at all, the views
     * are not touched.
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
                    // The direct value is read, but its result is not used.
                    classifyInfo.getString("classify_info_direct");
                }
                sentTextViewHolder.contentText.setText(contentStr + "");

                // An empty image URL falls back to the no-image drawable through the placeholder
                // and error options.
                ImageLoader.INSTANCE.loadUrlWithOptions(sentTextViewHolder.contentImage, imageUrl, ImageOptions.Companion.placeholder(R.mipmap.bg_classify_noimage).error(R.mipmap.bg_classify_noimage).centerCrop().build());

                sentTextViewHolder.sendButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The tap is posted as a SendClassifyEvent on the app bus, and rapid
                        // repeated taps are filtered out.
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
     * Binds a received location row. The address and coordinates come from the location body in
     * mode 1, or from the QfLocationMessageContent otherwise.
     */
    private void bindReceiveLocation(RecyclerView.ViewHolder holder, int position, EMMessage message, QfMessage qfMessage) {
        final LocationReceiveHolder receiveLocationHolder = (LocationReceiveHolder) holder;
        bindTimestamp(receiveLocationHolder.timestamp, position);
        bindMessageAvatar(message, qfMessage, receiveLocationHolder.avatar);
        bindSenderName(message, qfMessage, receiveLocationHolder.receiveName);
        String locationAddress = null;
        // Both coordinates start at 0. Each branch below overwrites them.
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

        // The coordinates are captured now, so a tap opens the map for this message even after the
        // holder has been recycled.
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
     * Binds a sent location row. It matches the received version, except that it also shows ack
     * and delivered state and the send progress.
     */
    private void bindSendLocation(RecyclerView.ViewHolder holder, final int position, EMMessage message, QfMessage qfMessage) {
        final SentLocationHolder sendLocationHolder = (SentLocationHolder) holder;
        bindTimestamp(sendLocationHolder.time, position);
        bindAvatar(sendLocationHolder.head);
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
     * Chooses the status binder by mode: bindVoiceSendStatus in mode 1, and bindSendStatus
     * otherwise.
     */
    private void updateSendProgress(int position, ProgressBar progress, ImageView status) {
        if (AppConfig.mode == 1) {
            bindVoiceSendStatus(position, progress, status);
        } else {
            bindSendStatus(position, progress, status);
        }
    }
}
