package com.belrivel.forum.activity.Chat.adapter;

import android.app.ProgressDialog;
import android.content.ClipData;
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
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;
import androidx.recyclerview.widget.RecyclerView;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.chat.EMVideoMessageBody;
import com.hyphenate.exceptions.HyphenateException;
import com.belrivel.forum.R;
import com.belrivel.forum.activity.Chat.ChatActivity;
import com.belrivel.forum.activity.My.PersonHomeActivity;
import com.qianfanyun.base.entity.chat.ChatRedPacketEntity;
import com.qianfanyun.base.entity.packet.SendPacketEntity;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import com.wangjing.dbhelper.model.im.QfConversation;
import com.wangjing.dbhelper.model.im.QfMessage;
import com.wangjing.dbhelper.model.im.content.QfVideoMessageContent;
import app.im.chat.ImChatManager;
import app.im.cache.MessageCache;
import app.image.ImageLoader;
import app.image.ImageOptions;
import app.chat.message.AppConfig;
import app.util.AvatarImageLoader;
import app.util.RedPacketHelper;
import app.foundation.data.user.UserManager;
import app.util2.ClickFilter;
import app.util2.Logger;
import app.chat.ui.VoicePlayClickListener;
import app.chat.notify.UrlRouter;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import org.json.JSONException;
import org.json.JSONObject;

public class ChatActivityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int VIEW_TYPE_38 = 38;
    private static final int VIEW_TYPE_40 = 40;
    private static final int VIEW_TYPE_3 = 3;
    private static final int VIEW_TYPE_13 = 13;
    private static final int VIEW_TYPE_14 = 14;
    private static final int VIEW_TYPE_17 = 17;
    private static final int VIEW_TYPE_29 = 29;
    private static final int VIEW_TYPE_30 = 30;
    private static final int VIEW_TYPE_RECEIVED_CHAT_SHARE_USER = 31;
    private OnUserClickListener userClickListener;
    private Custom2btnDialog confirmDialog;
    private String currentMessageId;
    private ProgressDialog progressDialog;
    private String localFilePath;
    private final Map<String, Timer> timers = new Hashtable<>();
    private EMMessage[] emMessages = null;
    private final List<String> imageUrls = new ArrayList<>();
    private int playingPosition = -1;
    private boolean isPlaying = false;
    private VoicePlayClickListener voicePlayClickListener = null;
    private List<QfMessage> qfMessages = new ArrayList<>();
    private final ColorDrawable transparentDrawable = new ColorDrawable(Color.parseColor("#00000000"));
    private final LayoutInflater inflater;
    private final Context context;
    private final String toUserAvatar;
    private final String myAvatar;
    private final Handler handler;
    private final String toUserName;
    private final String eid;
    private final EMConversation conversation;
    private final QfConversation qfConversation;

    /**
     * Binds a row for a red packet the current user sent. Any exception during binding is
     * swallowed, so a failing row is left showing whatever a previous bind put into the recycled
     * holder.
     */
    private void bindSentRedPacket(RecyclerView.ViewHolder viewHolder, int index, EMMessage message, QfMessage qfMessage) {
        try {
            String packetMessage = "";
            final SentRedPacketHolder sentHolder = (SentRedPacketHolder) viewHolder;
            bindTimestamp(sentHolder.tvTime, index);
            bindMyAvatar(sentHolder.imvAvatar);
            updateSendProgress(index, sentHolder.progressBar, sentHolder.imvFail);
            JSONObject jsonObject = null;
            int packetStatus = 0;
            try {
                // chatProvider 1 reads the packet JSON from the Hyphenate message extension; any
                // other value reads it from the QfMessage extension. Only the message object
                // matching the provider is used.
                if (AppConfig.chatProvider == 1) {
                    if (message.ext().containsKey("red_packet")) {
                        jsonObject = message.getJSONObjectAttribute("red_packet");
                    }
                } else if (qfMessage.containsKey("red_packet")) {
                    jsonObject = qfMessage.getJsonObjectExt("red_packet");
                }
                // If neither message carries "red_packet", jsonObject is still null here. The
                // NullPointerException is not caught by the inner handlers and escapes to the
                // outer catch, so the text and status below are not updated.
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
            // Missing "red_packet_msg" or "red_packet_status" falls back to an empty message and
            // status 0, which shows the default "查看红包" style.
            sentHolder.tvPacketMessage.setText(packetMessage);
            // Statuses 2, 3 and 4 all use the faded background colour and differ only in label.
            // Every other value, including 0 and 1, uses the full colour.
            switch (packetStatus) {
                case 2:
                    sentHolder.tvPacketStatus.setText("已领取");
                    sentHolder.packetBottomLayout.setBackgroundColor(context.getResources()
                            .getColor(R.color.color_cf3a3f_40));
                    break;
                case 3:
                    sentHolder.tvPacketStatus.setText("红包已领完");
                    sentHolder.packetBottomLayout.setBackgroundColor(context.getResources()
                            .getColor(R.color.color_cf3a3f_40));
                    break;
                case 4:
                    sentHolder.tvPacketStatus.setText("红包已失效");
                    sentHolder.packetBottomLayout.setBackgroundColor(context.getResources()
                            .getColor(R.color.color_cf3a3f_40));
                    break;
                default:
                    sentHolder.tvPacketStatus.setText("查看红包");
                    sentHolder.packetBottomLayout.setBackgroundColor(context.getResources()
                            .getColor(R.color.color_cf3a3f));
                    break;
            }
            sentHolder.packetLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ChatActivityAdapter.handleMessageClick(ChatActivityAdapter.this, message, qfMessage);
                }
            });
            sentHolder.packetLayout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Row type 5 hides the copy entry in the menu, leaving only delete and, where
                    // allowed, recall.
                    ChatActivityAdapter.showLongPressMenu(ChatActivityAdapter.this, sentHolder.packetLayout, null, 5, index);
                    return true;
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Message code 2 is handled by the activity's handler; this adapter only posts it.
     */
    private void sendUpdateMessage() {
        handler.sendEmptyMessage(2);
    }

    public static Custom2btnDialog getConfirmDialog(ChatActivityAdapter adapter) {
        return adapter.confirmDialog;
    }

    private void bindMyAvatar(ImageView view) {
        // Prefixing with "" turns a null avatar into the string "null" rather than passing null to
        // Uri.parse.
        AvatarImageLoader.INSTANCE.loadAvatar(view, Uri.parse("" + myAvatar));
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ChatActivityAdapter.getContextOf(ChatActivityAdapter.this), PersonHomeActivity.class);
                // The uid extra is sent as a string even though getUid is used as an int
                // elsewhere, e.g. uid 42 becomes "42".
                intent.putExtra("uid", "" + UserManager.getInstance().getUid());
                ChatActivityAdapter.getContextOf(ChatActivityAdapter.this).startActivity(intent);
            }
        });
    }

    /**
     * Builds a ChatRedPacketEntity from the message's "red_packet" extension and opens the packet
     * dialog.
     */
    private void openRedPacket(EMMessage message, QfMessage qfMessage) {
        // Code 4 is posted before the fast-click check, so the handler sees it even when this
        // click is filtered out.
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
            // A message without a "red_packet" extension opens nothing.
            if (jsonObject == null) {
                return;
            }
            int packetStatus = 0;
            // A missing id becomes 0 and a missing message becomes an empty string. These defaults
            // are passed on to the dialog unchanged.
            int packetId = jsonObject.has("red_packet_id") ? jsonObject.getInt("red_packet_id") : 0;
            String packetMessage = jsonObject.has("red_packet_msg") ? jsonObject.getString("red_packet_msg") : "";
            if (jsonObject.has("red_packet_status")) {
                packetStatus = jsonObject.getInt("red_packet_status");
            }
            String failureMessage = jsonObject.has("red_packet_failure_msg") ? jsonObject.getString("red_packet_failure_msg") : "";
            ChatRedPacketEntity entity = new ChatRedPacketEntity();
            if (AppConfig.chatProvider == 1) {
                // The entity's EmMessageId holds the Hyphenate message id for provider 1 and the
                // QfMessage id otherwise.
                entity.setEmMessageId(message.getMsgId());
            } else {
                entity.setEmMessageId(qfMessage.getId());
            }
            entity.setEid(eid);
            // A single chat is Hyphenate ChatType.Chat or QfMessage chat_type 1. Anything else is
            // treated as a group.
            if (AppConfig.chatProvider == 1 && message.getChatType() == EMMessage.ChatType.Chat
                    || AppConfig.chatProvider != 1 && qfMessage.getChat_type() == 1) {
                entity.setTargetType(SendPacketEntity.RedPacketTargetType.RED_PACKET_TARGET_TYPE_CHAT);
                // For our own messages (Direct.SEND or direct 1), the sender fields come from the
                // signed-in user, not from the message.
                if (AppConfig.chatProvider == 1 && message.direct() == EMMessage.Direct.SEND
                        || AppConfig.chatProvider != 1 && qfMessage.getDirect() == 1) {
                    entity.setUid(UserManager.getInstance().getUid());
                    entity.setUserName(UserManager.getInstance().getUserName());
                    entity.setUserAvatar(myAvatar);
                } else {
                    // In a one-to-one chat, the other side's uid comes from the static
                    // ChatActivity.toUserUid. A non-numeric value throws NumberFormatException,
                    // which is caught below, and no dialog is shown.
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
                    // In a group, the sender is read from per-message extension fields. For
                    // Hyphenate a missing "fromid" defaults to "", and parseInt("") throws, so no
                    // dialog opens.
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
            RedPacketHelper.showRedPacketDialog(entity);
        } catch (HyphenateException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    public static void callSendEmMessage(ChatActivityAdapter adapter, EMMessage message, int position) {
        adapter.sendEmMessage(message, position);
    }

    /**
     * Binds a received share card. Title and content fall back to empty strings, and image URL,
     * direct link and URL fall back to empty as well.
     */
    private void bindReceivedShare(RecyclerView.ViewHolder viewHolder, int index, EMMessage message, QfMessage qfMessage) {
        try {
            final ReceivedShareHolder receivedHolder = (ReceivedShareHolder) viewHolder;
            bindTimestamp(receivedHolder.tvTime, index);
            bindMessageAvatar(message, qfMessage, receivedHolder.imvAvatar);
            bindMessageTitle(message, qfMessage, receivedHolder.tvName);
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
                // Without "shareInfo", the click listener is not reset, so a recycled holder keeps
                // the previous row's click target.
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
                    // Empty share content is replaced by the "点击查看详情" prompt so the card never
                    // shows a blank body.
                    if (TextUtils.isEmpty(shareContent)) {
                        shareContent = "点击查看详情";
                    }
                    receivedHolder.tvShareTitle.setText(shareTitle);
                    receivedHolder.tvShareContent.setText(shareContent);
                    // When there is no image URL, the app launcher icon is shown instead. Both
                    // paths use the same grey placeholder and error colour.
                    if (!TextUtils.isEmpty(shareImageURL)) {
                        ImageLoader.INSTANCE.loadUrlWithOptions(receivedHolder.imvShareImage, shareImageURL, ImageOptions.create()
                                .placeholder(R.color.color_c3c3c3)
                                .error(R.color.color_c3c3c3)
                                .build());
                    } else {
                        ImageLoader.INSTANCE.loadResourceWithOptions(receivedHolder.imvShareImage, R.mipmap.ic_launcher, ImageOptions.create()
                                .placeholder(R.color.color_c3c3c3)
                                .error(R.color.color_c3c3c3)
                                .build());

                    }
                    // Copies into final locals so the anonymous click listener can capture them.
                    final String finalS = shareDirect;
                    final String finalShareURL = shareURL;
                    receivedHolder.shareLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // shareDirect wins over shareURL when both are present. If both are
                            // empty, an empty URL is passed to the router.
                            UrlRouter.openUrlNoExtras(ChatActivityAdapter.getContextOf(ChatActivityAdapter.this),
                                    !TextUtils.isEmpty(finalS) ? finalS : finalShareURL, false);
                        }
                    });
                }

            } catch (HyphenateException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            }

            receivedHolder.shareLayout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    ChatActivityAdapter.showLongPressMenu(ChatActivityAdapter.this, receivedHolder.shareLayout, null, 2, index);
                    return true;
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Shows the long-press popup for the message at the given index. Despite its name,
     * verticalOffset is the list position: it indexes the message list and is passed on for
     * deletion.
     */
    private void showMessageMenu(View view, Uri imgUri, int rowType, int verticalOffset) {
        EMMessage emMessage = null;
        QfMessage qfMessage = null;
        if (AppConfig.chatProvider == 1) {
            emMessage = getMessageAt(verticalOffset);
        } else {
            // For a provider other than 1, an index outside qfMessages throws
            // IndexOutOfBoundsException before any popup is built.
            qfMessage = qfMessages.get(verticalOffset);

        }
        View popupContent = LayoutInflater.from(context).inflate(R.layout.chat_popwindow_choose, null);
        final TextView tvCopy = (TextView) popupContent.findViewById(R.id.tv_copy);
        final TextView tvDelete = (TextView) popupContent.findViewById(R.id.tv_delete);
        final View divier = popupContent.findViewById(R.id.divier);
        // A focusable popup with an outside-touchable flag and a non-null background dismisses
        // when the user taps outside it.
        final PopupWindow popupWindow = new PopupWindow(popupContent, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        // rowType picks the first action: 1 copies text, 3 saves an image, 4 saves a video, 5
        // hides the action, and 2 or any other value shows "取消".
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
                                        // The copied text is read again from the conversation by
                                        // message id, rather than taken from the captured message.
                                        EMMessage message = ChatActivityAdapter.getEmConversation(ChatActivityAdapter.this)
                                                .getMessage(finalEmMessage.getMsgId(), true);
                                        // This cast assumes a text body. Any other body type
                                        // throws and is caught below, so nothing is copied, but
                                        // the popup still dismisses.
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
                        ChatActivityAdapter.showImage(ChatActivityAdapter.this, imgUri);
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
                            // Row type 4 assumes a video body. For the Qf path the file name is
                            // made unique with the current time in milliseconds, e.g.
                            // "qf_im_video_1700000000000".
                            EMVideoMessageBody videoBody =
                                    (EMVideoMessageBody) finalEmMessage1.getBody();
                            remoteUrl = videoBody.getRemoteUrl();
                            fileName = videoBody.getFileName();
                        } else {
                            QfVideoMessageContent contentObject =
                                    (QfVideoMessageContent) finalQfMessage1.getContentObject();
                            remoteUrl = contentObject.getUrl();
                            fileName = "qf_im_video_" + System.currentTimeMillis();
                        }
                        ChatActivityAdapter.openConversation(ChatActivityAdapter.this, remoteUrl, fileName, verticalOffset);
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

        // Recall is offered only for the non-Hyphenate provider, and only on messages with direct
        // 1.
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
                        // Conversation type 1 deletes through the single-chat call; every other
                        // type uses the group call.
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
                            ChatActivityAdapter.getEmConversation(ChatActivityAdapter.this).removeMessage(finalEmMessage2.getMsgId());
                        }
                    } else {
                        if (finalQfMessage3 != null) {
                            // Removes by position from the conversation's list, so verticalOffset
                            // must still match that list at click time. The removed message is
                            // then handed to MessageCache.
                            ChatActivityAdapter.getQfConversation(ChatActivityAdapter.this).getMessageList().remove(verticalOffset);
                            MessageCache.INSTANCE.saveMessage(finalQfMessage3);
                        }
                    }
                    // Posts refresh code 0 and then code 2, with arg1 set to the new last index.
                    // That index is computed after removal, e.g. 10 items become 9, so arg1 is 8.
                    refreshHandler.sendEmptyMessage(0);
                    Message message = refreshHandler.obtainMessage(2);
                    int lastItemIndex = getItemCount() - 1;
                    message.arg1 = lastItemIndex;
                    refreshHandler.sendMessage(message);
                    popupWindow.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

        // The popup is placed at the view's top-left screen position. Before showing, getHeight is
        // usually 0, so in practice it is not shifted upward.
        popupWindow.showAtLocation(view, 0, location[0], location[1] - popupWindow.getHeight());

    }

    public static void callSendQfMessage(ChatActivityAdapter adapter, QfMessage message, int position) {
        adapter.sendQfMessage(message, position);
    }
}
