package com.belrivel.forum.activity.Chat.adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMFileMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMVoiceMessageBody;
import com.hyphenate.exceptions.HyphenateException;
import com.belrivel.forum.R;
import com.belrivel.forum.activity.My.PersonHomeActivity;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import com.wangjing.dbhelper.model.im.QfMessage;
import com.wangjing.dbhelper.model.im.content.QfVoiceMessageContent;
import com.wangjing.utilslibrary.video.VideoUtils;

import app.base.common.AppPaths;
import app.base.common.config.AppConfig;
import app.dialog.ProgressDialogs;
import app.video.download.DownloadCallback;
import app.video.download.VideoDownloader;
import app.core.account.user.UserManager;
import app.core.util.ScreenUtils;
import app.chat.ui.VoicePlayClickListener;
import app.chat.notify.UrlRouter;
import app.kit.chat.voice.download.VoiceDownloadListener;
import app.network.download.VoiceDownloader;
import app.image.ImageLoader;
import app.image.ImageOptions;
import net.RequestCall;
import org.jetbrains.annotations.NotNull;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Timer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Binds chat rows from one of two message models. When AppConfig.mode is 1 the EMMessage fields
 * are read; otherwise the QfMessage fields are read. Every bind method repeats this branch, so
 * both models must be supplied consistently for the active mode.
 */
public class ChatActivityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = "ChatActivityAdapter";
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
    private static final int ROW_TYPE_LIMIT = ROW_TYPE_BASE + 3;
    private final LayoutInflater inflater;
    private final EMConversation conversation;
    private final float baseSize, bubbleMargin, bubbleMinHeight;
    private final Context context;
    private final String sessionName;
    /**
     * A Hashtable, so single put and get calls on this map are synchronized.
     */
    private final Map<String, Timer> timers = new Hashtable<>();
    private String peerName;
    private ProgressDialog progressDialog;
    private EMMessage[] messages = null;
    private final List<String> pendingIds = new ArrayList<>();
    private final List<String> failedIds = new ArrayList<>();
    private final String userId;
    private final String chatTitle;
    private VoicePlayClickListener presenter = null;//语音
    private boolean isBusy = false;

    /**
     * Holds received voice rows keyed by EMMessage id. It is filled only when mode is 1.
     */
    public Map<String, ItemVoice_ReceivedViewHolder> holdersByMsgId = new HashMap<>();//语音播放
    /**
     * Holds received voice rows keyed by QfMessage id. It is filled only when mode is not 1.
     */
    public Map<String, ItemVoice_ReceivedViewHolder> voiceHolders = new HashMap<>();//语音播放
    private List<QfMessage> qfMessages = new ArrayList<>();

    private MessageItemListener listener;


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

    private Custom2btnDialog confirmDialog;


    //收到信息 语音文件等
    private void bindVoiceReceived(RecyclerView.ViewHolder holder, int position, EMMessage message, QfMessage qfMessage) {
        ItemVoice_ReceivedViewHolder vh = (ItemVoice_ReceivedViewHolder) holder;
        if (AppConfig.mode == 1) {
            // The first holder stored for a message id is kept; later binds of the same message do
            // not replace it.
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

        bindMessageAvatar(message, qfMessage, vh.avatarImage);


        bindDeliveryStatus(message, qfMessage, vh.nickText);

        //该文本可见时头像下移
        if (vh.nickText.getVisibility() == View.VISIBLE) {
            ((RelativeLayout.LayoutParams) vh.avatarImage.getLayoutParams()).topMargin = ScreenUtils.dip2px(context, 7);
        } else {
            ((RelativeLayout.LayoutParams) vh.avatarImage.getLayoutParams()).topMargin = ScreenUtils.dip2px(context, 0);
        }

        // Only one of body and content is set, matching the mode. Every later read of them sits
        // behind the same mode check, which keeps them from being used while null.
        EMVoiceMessageBody body = null;
        QfVoiceMessageContent content = null;
        if (AppConfig.mode == 1) {
            body = (EMVoiceMessageBody) message.getBody();
            length = body.getLength();
        } else {
            content = (QfVoiceMessageContent) qfMessage.getContentObject();
            length = content.getLength();
        }
        // A length of zero or less hides the duration. INVISIBLE keeps the text's space, so the
        // bubble layout does not shift.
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

        // The last argument is true only for unheard messages, so the listener knows whether the
        // unread dot still applies.
        final VoicePlayClickListener clickListener =
                new VoicePlayClickListener(qfMessage, message, vh.voiceImage, vh.unreadDot, ChatActivityAdapter.this, !listened);
        vh.voiceLayout.setOnClickListener(clickListener);
        vh.voiceLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                showLongPressMenu(ChatActivityAdapter.this, vh.voiceLayout, null, 2, position);
                return true;
            }
        });

        // This row is the one playing when getChatId() matches its id. The id is the EMMessage id
        // in mode 1 and the QfMessage id otherwise.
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
        // The cast requires voice_from_icon to be an animation drawable; any other drawable type
        // throws ClassCastException here.
        if (isPlaying) {
            vh.voiceImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.voice_from_icon));
            ((AnimationDrawable) vh.voiceImage.getDrawable()).start();
        } else {
            vh.voiceImage.setImageResource(R.mipmap.icon_voice_chatfrom_playing_03);
        }

        if (AppConfig.mode == 1) {
            if (message.isListened()) {//听过 小绿点隐藏
                vh.unreadDot.setVisibility(View.INVISIBLE);
            } else {//没听过 小绿点显示
                vh.unreadDot.setVisibility(View.VISIBLE);
            }
        } else {
            if (content.getListened()) {//听过 小绿点隐藏
                vh.unreadDot.setVisibility(View.INVISIBLE);
            } else {//没听过 小绿点显示
                vh.unreadDot.setVisibility(View.VISIBLE);
            }
        }

        // PENDING and FAILED both start a download. When it completes, notifyItemChanged rebinds
        // the row, which then reads the new status.
        if (AppConfig.mode == 1) {
            EMFileMessageBody.EMDownloadStatus downloadStatus = body.downloadStatus();
            switch (downloadStatus) {
                case PENDING:
                case FAILED:
                    vh.progressBar.setVisibility(View.GONE);
                    downloadAttachment(message, position);
                    break;
                case DOWNLOADING:
                    vh.progressBar.setVisibility(View.VISIBLE);
                    break;
                case SUCCESSED:
                    vh.progressBar.setVisibility(View.GONE);
                    break;
            }
        } else {
            // Statuses 0 and 3 start a download, 1 shows the spinner and 2 hides it. Any other
            // value leaves the spinner as the recycled view had it.
            switch (content.getDownload_status()) {
                case 0:
                case 3:
                    vh.progressBar.setVisibility(View.GONE);
                    downloadQfMessage(qfMessage, position);
                    break;
                case 2:
                    vh.progressBar.setVisibility(View.GONE);
                    break;
                case 1:
                    vh.progressBar.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }

    /**
     * Returns the value just assigned, so the caller gets back its own argument.
     */
    public static boolean setPlaying(ChatActivityAdapter adapter, boolean playing) {
        return adapter.isBusy = playing;
    }

    /**
     * Binds a sent voice row: duration, bubble width, play animation, send progress and the
     * send-status callback.
     */
    private void bindVoiceSent(RecyclerView.ViewHolder holder, int position, EMMessage message, QfMessage qfMessage) {
        SentVoiceViewHolder vh = (SentVoiceViewHolder) holder;

        bindTimestamp(vh.timeText, position);
        loadAvatar(vh.avatarImage);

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
        // For sent messages, statusImage is passed in the unread-dot slot and the unread flag is
        // always false.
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

        // Only messages still in progress get a callback. A new callback is registered on every
        // bind while the message stays in progress.
        if (AppConfig.mode == 1) {
            if (message.status() == EMMessage.Status.INPROGRESS) {
                setSendCallback(message);
            }
        } else {
            if (qfMessage.getSend_status() == 1) {
                // Every callback, including each progress tick, triggers a full refresh rather
                // than an update of this one row.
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

    public static void showLongPressMenu(ChatActivityAdapter adapter, View view, Uri uri, int menuType, int position) {
        adapter.showMenuAt(view, uri, menuType, position);
    }

    /**
     * Downloads a video and saves it to the album, showing download progress in a shared dialog.
     * The file name is md5 + ".mp4" inside AppPaths.videoSaveDir.
     */
    private void saveVideo(String url, String md5, int position) {
        String path = AppPaths.videoSaveDir + md5 + ".mp4";
        File file = new File(path);
        // An existing file is reported as saved, and nothing is downloaded.
        if (file.exists()) {
            Toast.makeText(context, "保存成功", Toast.LENGTH_SHORT).show();
            return;
        }

        // The dialog is created once and reused by later saves.
        if (progressDialog == null) {
            progressDialog = ProgressDialogs.createProgressDialog(context);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        }
        // Resets the text to 0% before each new download, because the reused dialog would
        // otherwise still show the last percentage.
        progressDialog.setMessage("正在下载中" + "0" + "%");
        VideoDownloader.getInstance().download(url, new DownloadCallback() {

            @Override
            public void onStartDownload(RequestCall task) {
                // The download callbacks post to the UI thread before touching the dialog or
                // showing a Toast.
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
                        // The album save runs only after the download succeeded, and the dialog is
                        // closed in both of its outcomes.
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
                        // Percent = current / total × 100, truncated. For example, 512 of 2048
                        // bytes shows "25%".
                        getProgressDialog(ChatActivityAdapter.this).setMessage("正在下载中" + (int) (current * 1f / total * 100f) + "%");
                    }
                });
            }

            @Override
            public void onCancel() {
            }
        });
    }

    public static void openClassify(ChatActivityAdapter adapter, String url, @Nullable QfMessage message) {
        adapter.openClassifyItem(url, message);
    }

    //下载语音附件,成功后刷新该条目
    private void downloadQfMessage(QfMessage qfMessage, int position) {
        VoiceDownloader.instance.downloadVoice(qfMessage, new VoiceDownloadListener() {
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
        new AsyncTask<Void, Void, Void>() {
            @Override
            public Void doInBackground(Void... voids) {
                EMClient.getInstance().chatManager().downloadAttachment(message);
                return null;
            }

            @Override
            public void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                notifyItemChanged(position);
            }
        }.execute(new Void[]{});
    }

    /**
     * Routes the ack and delivered labels to the EMMessage or the QfMessage handler, depending on
     * the mode.
     */
    private void bindNickname(@Nullable TextView ack, @Nullable TextView delivered, EMMessage message, QfMessage qfMessage) {
        if (AppConfig.mode == 1) {
            bindNicknameEm(ack, delivered, message);
        } else {
            updateSendStatusViews(ack, delivered, qfMessage);
        }
    }

    /**
     * Binds a received classify card from the "classify_info" JSON extension. Missing fields fall
     * back to empty strings. The outer catch swallows any error, such as a holder of the wrong
     * type, so one bad row does not break the list.
     */
    private void bindClassifyReceived(RecyclerView.ViewHolder holder, int position, EMMessage message, QfMessage qfMessage) {
        try {
            ClassifyReceivedViewHolder vh = (ClassifyReceivedViewHolder) holder;
            bindTimestamp(vh.timeText, position);
            bindMessageAvatar(message, qfMessage, vh.avatarImage);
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
                // With no "classify_info" key, no text, image or click listener is set in this
                // call.
                if (classifyInfo != null) {
                    String content = classifyInfo.has("classify_info_content") ? classifyInfo.getString("classify_info_content") : "";
                    String image = classifyInfo.has("classify_info_image") ? classifyInfo.getString("classify_info_image") : "";
                    String url = classifyInfo.has("classify_info_direct") ? classifyInfo.getString("classify_info_direct") : "";
                    vh.contentText.setText(content);
                    // An empty image URL loads the bundled no-image picture. Both branches use the
                    // same grey placeholder and error color.
                    if (!TextUtils.isEmpty(image)) {
                        ImageLoader.INSTANCE.loadUrlWithOptions(vh.classifyImage,
                                image, ImageOptions.builder().placeholder(R.color.color_c3c3c3).error(R.color.color_c3c3c3).build());
                    } else {
                        ImageLoader.INSTANCE.loadResourceWithOptions(vh.classifyImage,
                                R.mipmap.bg_classify_noimage, ImageOptions.builder().placeholder(R.color.color_c3c3c3).error(R.color.color_c3c3c3).build());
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

            // This sits outside the inner try, so the long-press menu is attached even when
            // parsing the JSON threw.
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
     * Binds a sent classify card. It reads the same "classify_info" fields as the received card,
     * and also shows send progress and the status labels.
     */
    private void bindClassifySent(RecyclerView.ViewHolder holder, int position, EMMessage message, QfMessage qfMessage) {
        try {
            ClassifySentViewHolder vh = (ClassifySentViewHolder) holder;
            bindTimestamp(vh.timeText, position);
            loadAvatar(vh.avatarImage);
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
                                image, ImageOptions.builder().error(R.color.color_c3c3c3).placeholder(R.color.color_c3c3c3).build());
                    } else {
                        ImageLoader.INSTANCE.loadResourceWithOptions(vh.classifyImage,
                                R.mipmap.bg_classify_noimage, ImageOptions.builder().error(R.color.color_c3c3c3).placeholder(R.color.color_c3c3c3).build());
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
            // A sent row's avatar is always the current user, so the profile opened uses the
            // logged-in user id, passed as a String.
            vh.avatarImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getContext2(ChatActivityAdapter.this), PersonHomeActivity.class);
                    intent.putExtra("uid", "" + UserManager.getInstance().getUserId());
                    getContext2(ChatActivityAdapter.this).startActivity(intent);
                }
            });

            // As on the received card, the long-press menu is attached whether or not the JSON
            // parsed.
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

}
