/*
 * show stores the targets and the link and also packs them into the fragment's arguments.
 * onCreateDialog reads them back from there, so a dialog that the fragment manager rebuilds still
 * has them. The dialog lists the target names and the link title and holds an input for the
 * message. Its send button passes the trimmed text to send, which picks one of two message senders
 * by AppConfig.mode, then shows a toast and posts the event.
 */
package com.qianfanyun.base.wedgit.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.belrivel.forum.MyApplication;
import com.hyphenate.chat.EMMessage;
import com.qianfanyun.base.entity.chat.ChatRecentlyEntity;
import com.qianfanyun.base.entity.event.chat.ShareChatEvent;
import com.qianfanyun.base.entity.webview.ShareEntity;
import com.wangjing.dbhelper.model.im.QfMessage;

import java.util.ArrayList;
import java.util.List;

import app.chat.message.AppConfig;
import app.chat.message.ChatMessageSender;
import app.im.chat.ImChatManager;

/**
 * Confirms sending a shared link to the chats picked (users, chatType 0, and groups), with an optional
 * message: "send" sends it to each chat as a share message (through Easemob when AppConfig.mode is 1, else
 * through the app's own IM) and posts ShareChatEvent, which closes the chat pickers.
 */
public class ShareChatDialog extends DialogFragment {

    private List<ChatRecentlyEntity> targets;
    private ShareEntity shareEntity;

    public void show(FragmentManager fragmentManager, List<ChatRecentlyEntity> targets, ShareEntity shareEntity) {
        this.targets = targets;
        this.shareEntity = shareEntity;
        Bundle args = new Bundle();
        // Copied into an ArrayList because putSerializable takes a Serializable value and a List
        // is not typed as one.
        args.putSerializable("targets", new ArrayList<>(targets));
        args.putSerializable("shareEntity", shareEntity);
        setArguments(args);
        show(fragmentManager, "ShareChatDialog");
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The arguments take precedence over the fields set in show, which a rebuilt fragment does
        // not have.
        targets = (List<ChatRecentlyEntity>) requireArguments().getSerializable("targets");
        shareEntity = (ShareEntity) requireArguments().getSerializable("shareEntity");
        StringBuilder names = new StringBuilder();
        for (ChatRecentlyEntity target : targets) {
            if (names.length() > 0) {
                // Names are joined with the ideographic comma, so two targets A and B give A、B.
                names.append("、");
            }
            names.append(target.getName());
        }
        final EditText messageInput = new EditText(requireContext());
        messageInput.setHint("给朋友留言");
        return new AlertDialog.Builder(requireContext())
                .setTitle("发送给：" + names)
                .setMessage("[链接] " + shareEntity.getTitle())
                .setView(messageInput)
                .setNegativeButton("取消", null)
                .setPositiveButton("发送", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        send(messageInput.getText().toString().trim());
                    }
                })
                .create();
    }

    private void send(String message) {
        // An empty message falls back to the link label, [链接] followed by the share title.
        String text = TextUtils.isEmpty(message) ? "[链接] " + shareEntity.getTitle() : message;
        for (ChatRecentlyEntity target : targets) {
            // chatType 0 is one-to-one; any other value is sent as a group chat.
            boolean single = target.getChatType() == 0;
            if (AppConfig.mode == 1) {
                app.chat.message2.ChatMessageSender.sendShareMessage(text,
                        single ? EMMessage.ChatType.Chat : EMMessage.ChatType.GroupChat, target.getUid(),
                        target.getName(), target.getAvatar(), 0, 0, false, shareEntity.getTitle(),
                        shareEntity.getContent(), shareEntity.getImageUrl(), shareEntity.getDirect(),
                        shareEntity.getLink(), shareEntity.getShareType(), shareEntity.getIsUser());
            } else {
                // This sender takes chat type 1 or 2 and non-null strings, so each nullable field
                // goes through orEmpty.
                ChatMessageSender.instance.sendShareMessage(orEmpty(target.getUid()), single ? 1 : 2, text,
                        orEmpty(target.getName()), orEmpty(target.getAvatar()), orEmpty(shareEntity.getTitle()),
                        orEmpty(shareEntity.getContent()), orEmpty(shareEntity.getImageUrl()), orEmpty(shareEntity.getDirect()),
                        orEmpty(shareEntity.getLink()), shareEntity.getShareType(), shareEntity.getIsUser(),
                        new ImChatManager.MessageAckListener() {
                            // Both acknowledgement callbacks are empty, so nothing here reacts to
                            // how each send ends.
                            @Override
                            public void onMessageAcked(@NonNull QfMessage qfMessage) {
                            }

                            @Override
                            public void onMessageSendFailed(@NonNull QfMessage qfMessage, int code, @NonNull String reason) {
                            }
                        });
            }
        }
        // Shown once, after the loop has handed every target to a sender, whatever each send's
        // outcome.
        Toast.makeText(requireContext(), "已发送", Toast.LENGTH_SHORT).show();
        MyApplication.getBus().post(new ShareChatEvent());
    }

    /**
     * Maps null to the empty string for the sender's non-null parameters.
     */
    private static String orEmpty(String s) {
        return s == null ? "" : s;
    }
}
