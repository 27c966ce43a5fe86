package com.belrivel.forum.activity.Chat.adapter;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMFileMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.chat.EMVideoMessageBody;
import com.hyphenate.util.TextFormater;
import com.belrivel.forum.R;
import com.belrivel.forum.activity.Chat.ChatActivity;
import com.belrivel.forum.activity.My.PersonHomeActivity;
import com.belrivel.forum.activity.Pai.VideoPlayActivity;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import com.wangjing.dbhelper.model.im.QfMessage;
import com.wangjing.dbhelper.model.im.content.QfVideoMessageContent;
import com.wangjing.utilslibrary.video.VideoUtils;
import app.chat.message.AppConfig;
import app.util.AvatarImageLoader;
import app.util.PermissionHelper;
import app.cache.bitmap.BitmapCache;
import app.setting.base.AppSettings;
import app.common.data.user.UserManager;
import app.net.url.media.ImageUtil;
import app.common.util.log.LogFileHelper;
import app.chat.ui.VoicePlayClickListener;
import app.forum.core.load.video.VideoThumbnailTask;
import app.image.ImageLoader;
import app.image.ImageOptions;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Adapter for chat rows. Every bind method branches on AppConfig.appMode: mode 1 reads the
 * EMMessage body, any other mode reads the QfMessage content object.
 */
public class ChatActivityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int VIEW_TYPE_38 = 38;
    private static final int VIEW_TYPE_39 = 39;
    private static final int VIEW_TYPE_40 = 40;
    private static final int VIEW_TYPE_2 = 2;
    private static final String TAG = "ChatActivityAdapter";
    private static final int VIEW_TYPE_0 = 0;
    private static final int VIEW_TYPE_3 = 3;
    private static final int VIEW_TYPE_13 = 13;
    private static final int VIEW_TYPE_14 = 14;
    private static final int VIEW_TYPE_17 = 17;
    private static final int VIEW_TYPE_18 = 18;
    private static final int VIEW_TYPE_21 = 21;
    private static final int VIEW_TYPE_25 = 25;
    private static final int VIEW_TYPE_26 = 26;
    private static final int VIEW_TYPE_30 = 30;
    private final Context context;
    private final Activity activity;
    private final LayoutInflater inflater;
    private final String avatarUrl;
    private final String sessionName;
    private final String peerName;
    private final EMConversation conversation;
    private final ClipboardManager clipboardManager;
    /**
     * Public and keyed by String, so outside code can reach voice row holders directly.
     */
    public Map<String, ItemVoice_ReceivedViewHolder> voiceHolders = new HashMap<>();
    private final String userId;
    private String chatTitle;
    private Custom2btnDialog confirmDialog;
    private VoicePlayClickListener presenter = null;
    private boolean isBusy = false;
    private EMMessage[] messages = null;
    private final List<String> imageUrls = new ArrayList<>();
    private final List<String> imagePaths = new ArrayList<>();
    /**
     * One shared grey drawable used as the placeholder, error and fallback image for video covers.
     */
    private final ColorDrawable placeholderDrawable = new ColorDrawable(Color.parseColor("#c3c3c3"));
    private final float imageMaxWidth;
    private final float imageMaxHeight;
    private final float imageMinWidth;
    private final float imageMinHeight;
    private final float imageScale;

    private List<QfMessage> qfMessages =new ArrayList<>();

    /**
     * Static accessor that returns the live list itself, so callers that change it change what the
     * adapter shows.
     */
    public static List getMessages(ChatActivityAdapter adapter) {
        return adapter.qfMessages;
    }

    /**
     * Replaces the list reference without calling any notify method, so the caller must refresh
     * the RecyclerView itself.
     */
    public static List setMessages(ChatActivityAdapter adapter, List list) {
        adapter.qfMessages = list;
        return list;
    }

    /**
     * Holder for a received text row. The view ids must exist in that row's layout or the fields
     * stay null.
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
     * Holder for a sent text row. It adds the status icon and ack text to the received layout's
     * views.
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
     * Binds a received text message. The cast to EMTextMessageBody assumes the row's view type
     * matched a text body.
     */
    private void bindReceivedText(RecyclerView.ViewHolder holder, int position, EMMessage msg) {
        final ChatActivityAdapter.ItemTextReceivedViewHolder t = (ChatActivityAdapter.ItemTextReceivedViewHolder) holder;
        bindTimestampNew(t.time, position);
        bindAvatar(msg, t.head);
        EMTextMessageBody txtBody = (EMTextMessageBody) msg.getBody();
        // Appending "" turns a null message into the literal text "null" instead of throwing.
        t.content.setText(txtBody.getMessage() + "");

        t.content.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                // Returning true consumes the long press so no click fires after the menu opens.
                showLongPressMenu(ChatActivityAdapter.this, t.content, null, 2, position);
                return true;
            }
        });
    }

    /**
     * Sent rows always show the current user's avatar and open the current user's home page.
     */
    private void bindSentText(RecyclerView.ViewHolder holder, int position, EMMessage msg) {

        final ChatActivityAdapter.ItemTextSentViewHolder t = (ChatActivityAdapter.ItemTextSentViewHolder) holder;
        bindTimestampNew(t.time, position);
        // If avatarUrl is null, the concatenation parses the string "null" as the avatar URI.
        AvatarImageLoader.Companion.loadUri(t.head, Uri.parse(avatarUrl + ""));
        t.head.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext2(ChatActivityAdapter.this), PersonHomeActivity.class);
                // The uid is passed as a String extra, so the receiving screen must read it as a
                // String.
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

    public static Activity getActivity(ChatActivityAdapter adapter) {
        return adapter.activity;
    }

    /**
     * Returns isBusy. That flag is only set true once a sent video row binds while its status is
     * SUCCESS.
     */
    public static boolean isMessageSent(ChatActivityAdapter adapter) {
        return adapter.isBusy;
    }

    /**
     * Binds a received video. In mode 1 it shows contentImage with a local or cached thumbnail.
     * Otherwise it shows coverImage loaded from the cover URL.
     */
    private void bindReceivedVideo(RecyclerView.ViewHolder holder, int position, EMMessage msg, QfMessage qfMessage) {
        final ItemVideoReceivedViewHolder t = (ItemVideoReceivedViewHolder) holder;
        bindTimestamp(t.timeText, position);
        bindMessageAvatar(msg, qfMessage, t.avatarImage);
        bindReceiverName(msg, qfMessage, t.receiverNameText);

        // The long press is attached to whichever image is visible in this mode. The menu is
        // always anchored on contentImage.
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

        // A duration of zero or less leaves the old text in place, which a recycled holder may
        // still carry. The duration goes into sizeText.
        if (videoLength > 0) {
            String Video_time=LogFileHelper.formatDuration((int) videoLength);
            t.sizeText.setText("" + Video_time);
        }
        // The byte size goes into lengthText. A size of zero or less is skipped in the same way.
        if (videoSize > 0) {
            String dataSize = TextFormater.getDataSize(videoSize);
            t.lengthText.setText(dataSize);
        }

        if(AppConfig.appMode == 1) {
            t.contentImage.setVisibility(View.VISIBLE);
            t.coverImage.setVisibility(View.GONE);

            // While the thumbnail is still pending or downloading, a placeholder is shown. The
            // status callback is given this position so the row can be refreshed once the
            // thumbnail arrives.
            if (videoBody.thumbnailDownloadStatus() == EMFileMessageBody.EMDownloadStatus.DOWNLOADING ||
                    videoBody.thumbnailDownloadStatus() == EMFileMessageBody.EMDownloadStatus.PENDING) {
                t.contentImage.setImageResource(R.mipmap.preview_default);
                msg.setMessageStatusCallback(new VideoThumbnailCallback(this, position));
            } else {
                t.contentImage.setImageResource(R.mipmap.preview_default);
                // If local_cover is null, only the placeholder stays and no click listener is set.
                if (local_cover != null) {
                    Bitmap bitmap = null;
                    // With storage permission the frame is taken from the local video file.
                    // Without it, the bitmap cache keyed by the local thumb path is tried.
                    if (PermissionHelper.hasStoragePermission(context)) {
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
                                Intent intent = new Intent(getActivity(ChatActivityAdapter.this), VideoPlayActivity.class);
                                intent.putExtra("video_path", videoBody.getRemoteUrl());
                                intent.putExtra("show_long_click_dialog", false);
                                intent.putExtra("cover_url", videoBody.getThumbnailUrl());
                                // Player dimensions come from the thumbnail bitmap, not from the
                                // message body.
                                intent.putExtra("width", finalBitmap.getWidth());
                                intent.putExtra("height", finalBitmap.getHeight());
                                intent.putExtra("no_loop", false);
                                getActivity(ChatActivityAdapter.this).startActivity(intent);
                                // A read ack is sent only when this setting is 1, and only for an
                                // unacked one-to-one received message. Group and chat-room
                                // messages never get one.
                                if (AppSettings.getInstance().getInformationIsShowCall() == 1) {
                                    if (msg != null && msg.direct() == EMMessage.Direct.RECEIVE &&
                                        !msg.isAcked() && msg.getChatType() != EMMessage.ChatType.GroupChat && msg.getChatType() != EMMessage.ChatType.ChatRoom) {
                                        // Ack failures are only printed. Playback has already
                                        // started at this point.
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
                        // No bitmap was available, so the thumbnail is loaded asynchronously from
                        // the local path or the remote thumbnail URL into this image view.
                        new VideoThumbnailTask().execute(local_cover, videoBody.getThumbnailUrl(), t.contentImage, activity, msg, this);
                    }
                }
            }
        } else {
            t.contentImage.setVisibility(View.GONE);
            t.coverImage.setVisibility(View.VISIBLE);

            // The cover must not be null here, because Uri.parse throws on a null string.
            Uri coverUri = Uri.parse(cover);

            ImageLoader.Companion.loadUriWithOptions(t.coverImage, coverUri, ImageOptions.Companion
                    .placeholderDrawable(placeholderDrawable)
                    .errorDrawable(placeholderDrawable)
                    .build());
            final String videoUrl = url;
            final String coverUrl = cover;
            // Captured for the click handler. It is non-null in this branch because it was read
            // from qfMessage above.
            final QfVideoMessageContent content1 = content;
            t.coverImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(ChatActivityAdapter.this), VideoPlayActivity.class);
                    intent.putExtra("video_path", videoUrl);
                    intent.putExtra("show_long_click_dialog", false);
                    intent.putExtra("cover_url", coverUrl);
                    intent.putExtra("width", content1.getWidth());
                    intent.putExtra("height", content1.getHeight());
                    intent.putExtra("no_loop", false);
                    // Called before the player starts, so it runs even if starting the activity
                    // fails.
                    retryQfMessage(ChatActivityAdapter.this, qfMessage);
                    getActivity(ChatActivityAdapter.this).startActivity(intent);
                }
            });
        }
    }

    /**
     * Binds a sent video. The media branches mirror the received row, and send-status handling is
     * added at the end.
     */
    private void bindSentVideo(RecyclerView.ViewHolder holder, int position, EMMessage msg, QfMessage qfMessage) {
        final ChatActivityAdapter.ItemVideoSentViewHolder t = (ChatActivityAdapter.ItemVideoSentViewHolder) holder;
        bindTimestamp(t.timeText, position);
        bindSendAvatar(t.avatarImage);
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
            // In mode 1 the size is read from the local file. File.length() returns 0 for a
            // missing file, so the size text is then left unchanged.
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
            // As on the received side, a null local cover leaves the image without a thumbnail or
            // click handler.
            if (local_cover != null) {
                Bitmap bitmap = null;
                if (PermissionHelper.hasStoragePermission(context)) {
                    Bitmap thumbnail = VideoUtils.createVideoThumbnail(local_path);
                    bitmap = thumbnail;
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
                            intent.putExtra("video_path", finalLocal_path);
                            intent.putExtra("show_long_click_dialog", false);
                            intent.putExtra("cover_url", finalLocal_cover);
                            intent.putExtra("width", finalBitmap.getWidth());
                            intent.putExtra("height", finalBitmap.getHeight());
                            intent.putExtra("no_loop", false);
                            // This direction check requires RECEIVE, which a sent message's
                            // direction normally isn't. Any exception is caught, so the player
                            // still starts afterwards.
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
                    // Appending "" passes "null" rather than null when the thumbnail URL is
                    // missing.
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
                    .fallbackDrawable(placeholderDrawable)
                    .build());
            final String videoUrl = url;
            final String coverUrl = cover;
            final String finalLocal_cover1 = local_cover;
            final String finalLocal_path = local_path;
            final QfVideoMessageContent content1 = content;
            t.coverImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Playback prefers the local file and falls back to the remote URL when the
                    // local path is empty or null. The cover is chosen the same way.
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
                    intent.putExtra("width", content1.getWidth());
                    intent.putExtra("height", content1.getHeight());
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

                    // Sent rows pass 2 as the menu kind, while received videos pass 4.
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

        // Progress is set from the position first. The status switch below then overrides the
        // visibility of the progress bar, status icon and percentage text.
        updateSendProgress(position, t.progressBar, t.statusImage);

        if(AppConfig.appMode == 1) {
            switch (msg.status()) {
                case SUCCESS:
                    // Marks the adapter busy once any sent video is seen as SUCCESS. onSuccess
                    // below syncs only after this has happened.
                    isBusy = true;
                    t.progressBar.setVisibility(View.GONE);
                    t.statusImage.setVisibility(View.GONE);
                    t.percentageText.setVisibility(View.GONE);
                    break;
                case FAIL:
                    t.progressBar.setVisibility(View.GONE);
                    t.percentageText.setVisibility(View.GONE);
                    t.statusImage.setVisibility(View.VISIBLE);
                    // A failed send shows the status icon, and tapping it resends the same message
                    // at this position.
                    t.statusImage.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            retryEmMessage(ChatActivityAdapter.this, msg, position);
                        }
                    });
                    break;
                default:
                    // Any exception here, including from getTo(), skips registering the callback,
                    // so the row keeps its previous indicators.
                    try {
                        msg.getTo();
                        t.statusImage.setVisibility(View.GONE);
                        t.progressBar.setVisibility(View.VISIBLE);
                        t.percentageText.setVisibility(View.VISIBLE);
                        t.percentageText.setText("0%");
                        msg.setMessageStatusCallback(new EMCallBack() {

                            @Override
                            public void onSuccess() {
                                // SDK callbacks may arrive off the UI thread, so every view change
                                // is posted to the activity's UI thread.
                                getActivity(ChatActivityAdapter.this).runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        t.progressBar.setVisibility(View.GONE);
                                        t.percentageText.setVisibility(View.GONE);
                                    }
                                });
                                if (isMessageSent(ChatActivityAdapter.this)) {
                                    // Runs on the callback thread, not the UI thread, and only
                                    // when isBusy is already true.
                                    ChatActivity.synMsg(msg, ChatActivity.toUserUid, 0, null);
                                }
                                // Clears the playing flag after every successful send, whatever
                                // the sync check decided.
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
            // Only send_status 1 shows the percentage and attaches a listener. Any other value
            // hides the percentage and leaves the progress bar and status icon as
            // updateSendProgress set them.
            if (qfMessage.getSend_status() == 1) {
                t.percentageText.setVisibility(View.VISIBLE);
                t.percentageText.setText("0%");
                // The listener is attached to the message object. The holder captured here may
                // already show another message if it is recycled before the callback fires.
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

}
