/*
 * Plays one voice message when its bubble is tapped, as a toggle: if the adapter's chat id already
 * names this message, playback stops; otherwise any other playback is stopped first. playVoice
 * plays a local file when present and otherwise starts a download whose completion calls
 * startPlayback. startPlayback marks the message as playing on the adapter, routes audio, starts
 * the player and icon animation and marks the message read or listened. On completion stopPlayback
 * resets the adapter and audio focus, and with autoPlayNext the same instance is repointed at the
 * next unread voice message and replayed.
 */
package app.chat.ui;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMFileMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMVoiceMessageBody;
import com.hyphenate.util.EMLog;
import com.belrivel.forum.R;
import com.belrivel.forum.activity.Chat.adapter.ChatActivityAdapter;
import com.wangjing.dbhelper.model.im.QfMessage;
import com.wangjing.dbhelper.model.im.content.QfVoiceMessageContent;

import app.im.chat.ImChatManager;
import app.network.download.DownloadListener2;
import app.network.download.VoiceDownloader;
import app.chat.message.AppConfig;
import app.audio.PlayerManager;
import app.util2.AppContext;
import app.easemob.ImManager;
import androidx.annotation.NonNull;

import java.io.File;
import java.util.List;

/**
 * Click handler for one voice bubble. It serves two message paths chosen by AppConfig.mode: 1 uses
 * the EM message and voiceBody, anything else uses the Qf message and voiceContent. Only the
 * fields for the active path are set.
 */
public class VoicePlayClickListener implements View.OnClickListener {
    private static final String TAG = "VoicePlayClickListener";
    /**
     * These message fields and the two views are reassigned during auto-play, so after a chain
     * this instance may describe a later message than the bubble it was built for.
     */
    public EMMessage emMessage;
    public QfMessage qfMessage;
    public EMVoiceMessageBody voiceBody;
    public QfVoiceMessageContent voiceContent;
    public ImageView iconView;

    public ImageView unreadView;
    private AnimationDrawable animation = null;
    private ChatActivityAdapter chatAdapter;
    private Context context;

    /**
     * Created anew by each startPlayback; onCompletion releases it and sets it to null before
     * calling stopPlayback.
     */
    public MediaPlayer mediaPlayer = null;

    private boolean autoPlayNext = false;

    /**
     * Either message may be null as long as the one for the active mode is set; chatAdapter must
     * not be null, since context is read from it.
     */
    public VoicePlayClickListener(QfMessage qfMessage, EMMessage emMessage, ImageView v, ImageView iv_read_status_View, ChatActivityAdapter chatAdapter,
                                  boolean autoPlayNext) {
        this.qfMessage = qfMessage;
        this.emMessage = emMessage;
        if (emMessage != null) {
            voiceBody = (EMVoiceMessageBody) emMessage.getBody();
        }
        if (qfMessage != null) {
            voiceContent = (QfVoiceMessageContent) qfMessage.getContentObject();
        }
        this.unreadView = iv_read_status_View;
        this.chatAdapter = chatAdapter;
        context = chatAdapter.getContext();
        iconView = v;
        this.autoPlayNext = autoPlayNext;
    }

    @Override
    public void onClick(View v) {
        playVoice();
    }

    /**
     * Fetches the attachment off the main thread, then on the main thread refreshes the list and
     * plays from voiceBody's local path; startPlayback returns quietly if the file is still
     * missing.
     */
    private synchronized void downloadVoice() {
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                EMClient.getInstance().chatManager().downloadAttachment(emMessage);
                return null;
            }

            @Override
            protected void onPostExecute(Void result) {
                super.onPostExecute(result);
                chatAdapter.notifyDataSetChanged();
                startPlayback(voiceBody.getLocalUrl());
            }
        }.execute();
    }

    private void playVoice() {
        String is_download_voice_click_later = context.getResources().getString(R.string.Is_download_voice_click_later);
        // A set chat id means some voice is playing. Tapping the playing bubble stops it and
        // returns; tapping another one stops the current playback, then falls through to play this
        // one.
        if (chatAdapter.hasChatId()) {
            boolean playing = false;
            if (AppConfig.mode == 1) {
                if (chatAdapter.getChatId() != null && chatAdapter.getChatId().equals(emMessage.getMsgId())) {
                    playing = true;
                }
            } else {
                if (chatAdapter.getChatId() != null && chatAdapter.getChatId().equals(qfMessage.getId())) {
                    playing = true;
                }
            }
            if (playing) {
                if (chatAdapter.getPresenter() != null) {
                    chatAdapter.getPresenter().stopPlayback();
                }
                return;
            } else {
                if (chatAdapter.getPresenter() != null) {
                    chatAdapter.getPresenter().stopPlayback();
                }
            }
        }

        if (AppConfig.mode == 1) {
            // Sent messages play straight from their local path with no download check.
            if (emMessage.direct() == EMMessage.Direct.SEND) {
                //对于发送的message, 直接播放本地文件
                startPlayback(voiceBody.getLocalUrl());
            } else {
                EMFileMessageBody fileMessageBody = (EMVoiceMessageBody) emMessage.getBody();
                // With SUCCESS but no file on disk, a download still starts: PENDING and FAILED
                // show a retry toast, SUCCESSED downloads silently, DOWNLOADING only asks the user
                // to wait.
                if (emMessage.status() == EMMessage.Status.SUCCESS) {
                    File file = new File(fileMessageBody.getLocalUrl());
                    if (file.exists() && file.isFile()) {
                        //audio file is downloaded, play it
                        startPlayback(fileMessageBody.getLocalUrl());
                    } else {
                        EMLog.e(TAG, "file not exist");
                        switch (fileMessageBody.downloadStatus()) {
                            case PENDING:
                            case FAILED:
                                //下载失败，重试失败策略
                                Toast.makeText(context, "语音下载失败，正在重新下载", Toast.LENGTH_SHORT).show();
                                downloadVoice();
                                break;
                            case DOWNLOADING:
                                Toast.makeText(context, is_download_voice_click_later, Toast.LENGTH_SHORT).show();
                                break;
                            case SUCCESSED:
                                //正常语音下载
                                downloadVoice();
                                break;

                        }
                    }
                } else if (emMessage.status() == EMMessage.Status.INPROGRESS) {
                    //audio is being downloaded
                    Toast.makeText(context, is_download_voice_click_later, Toast.LENGTH_SHORT).show();
                } else if (emMessage.status() == EMMessage.Status.FAIL) {
                    //下载失败，重试失败策略
                    Toast.makeText(context, is_download_voice_click_later, Toast.LENGTH_SHORT).show();
                    // Retries only when no download is running, so a second one is not started.
                    if (fileMessageBody.downloadStatus() != EMFileMessageBody.EMDownloadStatus.DOWNLOADING) {
                        downloadVoice();
                    }
                }
            }
        } else {
            // A present local file wins; otherwise download_status decides: 1 only asks the user
            // to wait, 0 and 2 download silently, 3 shows a retry toast and downloads, and any
            // other value does nothing.
            String filePath = voiceContent.getLocal_path();
            if (!TextUtils.isEmpty(filePath) && new File(filePath).exists()) {
                //audio file is downloaded, play it
                startPlayback(filePath);
            } else {
                switch (voiceContent.getDownload_status()) {
                    case 0:
                        downloadVoiceContent();
                        break;
                    case 1://下载中
                        Toast.makeText(context, is_download_voice_click_later, Toast.LENGTH_SHORT).show();
                        break;
                    case 2:
                        downloadVoiceContent();
                        break;
                    case 3:
                        Toast.makeText(context, "语音下载失败，正在重新下载", Toast.LENGTH_SHORT).show();
                        downloadVoiceContent();
                        break;
                }
            }
        }
    }

    private void downloadVoiceContent() {
        // Only success is handled: the list is refreshed and the downloaded file played. Progress
        // and failure are ignored, so a failed download leaves the bubble idle.
        VoiceDownloader.INSTANCE.downloadVoice(qfMessage, new DownloadListener2() {
            @Override
            public void onStart() {

            }

            @Override
            public void onProgress(int progress) {

            }

            @Override
            public void onSuccess(@NonNull String file_path) {
                chatAdapter.notifyDataSetChanged();
                startPlayback(file_path);
            }

            @Override
            public void onFailure(@NonNull String err) {

            }
        });
    }

    /**
     * Received messages (EM RECEIVE, or Qf direct 0) get the from icon, others the to icon. The
     * drawable must be an AnimationDrawable for the cast; it is kept in the field so stopPlayback
     * can stop it.
     */
    private void startAnimation() {
        if (AppConfig.mode == 1) {
            if (emMessage.direct() == EMMessage.Direct.RECEIVE) {
                iconView.setImageResource(R.drawable.voice_from_icon);
            } else {
                iconView.setImageResource(R.drawable.voice_to_icon);
            }
        } else {
            if (qfMessage.getDirect() == 0) {
                iconView.setImageResource(R.drawable.voice_from_icon);
            } else {
                iconView.setImageResource(R.drawable.voice_to_icon);
            }
        }
        animation = (AnimationDrawable) iconView.getDrawable();
        animation.start();
    }

    public void startPlayback(String path) {
        // A missing file returns before any state changes, which also covers both download
        // callbacks.
        if (!(new File(path).exists())) {
            return;
        }
        // 请求音频焦点
        PlayerManager.INSTANCE.requestAudioFocus(AppContext.getContext());

        // Recording the id here is what lets a later playVoice treat a tap on this bubble as stop.
        if (AppConfig.mode == 1) {
            chatAdapter.setChatId(emMessage.getMsgId());
        } else {
            chatAdapter.setChatId(qfMessage.getId());
        }

        AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        mediaPlayer = new MediaPlayer();

        // Mode 1 follows the speaker setting: on plays the music stream through the speaker unless
        // a wired headset is plugged in; off forces the earpiece with in-call mode and the
        // voice-call stream. The other mode always uses the speaker or headset.
        if (AppConfig.mode == 1) {
            if (ImManager.getInstance().getEaseModel().isSpeakerEnabled()) {
                am.setMode(AudioManager.MODE_NORMAL);
                if (am.isWiredHeadsetOn()) {
                    //wired headset is available for audio output
                    am.setSpeakerphoneOn(false);
                } else {
                    //no wired headset, try to route audio output to spk
                    am.setSpeakerphoneOn(true);
                }
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            } else {
                am.setSpeakerphoneOn(false);// 关闭扬声器
                am.setMode(AudioManager.MODE_IN_CALL);
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_VOICE_CALL);
            }
        } else {
            //不管是否是关闭来电话的话 我们都只用扬声器播放
            am.setMode(AudioManager.MODE_NORMAL);
            if (am.isWiredHeadsetOn()) {
                //wired headset is available for audio output
                am.setSpeakerphoneOn(false);
            } else {
                //no wired headset, try to route audio output to spk
                am.setSpeakerphoneOn(true);
            }
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        }
        // Any exception from here, such as a bad data source, is swallowed, so a failed start
        // plays nothing and shows no animation.
        try {
            mediaPlayer.setDataSource(path);
            // prepare is synchronous, so the file is loaded before start, and the completion
            // listener is attached before playback begins.
            mediaPlayer.prepare();
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

                @Override
                public void onCompletion(MediaPlayer mp) {
                    // Nulling the player makes stopPlayback skip stop and release, which would
                    // otherwise run on the player just released.
                    mediaPlayer.release();
                    mediaPlayer = null;
                    stopPlayback();
                    try {
                        unreadView.setVisibility(View.INVISIBLE);
                        if (AppConfig.mode == 1) {
                            EMClient.getInstance().chatManager().setVoiceMessageListened(emMessage);
                        } else {
                            ImChatManager.INSTANCE.markVoiceListened(qfMessage);
                        }
                        //自动播放下一条语音消息
                        if (autoPlayNext) {
                            if (AppConfig.mode == 1) {
                                List<EMMessage> unreadVoiceMessages = chatAdapter.unreadVoiceMessages;
                                // Chains only when this message heads the unread list and a second
                                // one exists. The repointed fields make replayVoice play that one;
                                // the previous message is removed afterwards, so the next becomes
                                // head and its own completion continues the chain.
                                if (unreadVoiceMessages.size() > 0 && unreadVoiceMessages.get(0).getMsgId().equals(emMessage.getMsgId())) {
                                    if (1 < unreadVoiceMessages.size()) {
                                        EMMessage preMessage = emMessage;
                                        emMessage = unreadVoiceMessages.get(1);
                                        voiceBody = (EMVoiceMessageBody) emMessage.getBody();
                                        // A missing holder makes the next line throw; the catch
                                        // below swallows it, which ends the chain.
                                        ChatActivityAdapter.ItemVoice_ReceivedViewHolder itemVoice_receivedViewHolder = chatAdapter.holdersByMsgId.get(emMessage.getMsgId());
                                        iconView = itemVoice_receivedViewHolder.voiceImage;
                                        unreadView = itemVoice_receivedViewHolder.unreadVoiceImage;
                                        replayVoice(VoicePlayClickListener.this);
                                        chatAdapter.unreadVoiceMessages.remove(preMessage);
                                        chatAdapter.holdersByMsgId.remove(preMessage.getMsgId());
                                    }
                                }
                            } else {
                                List<QfMessage> unreadQfVoiceMessages = chatAdapter.unreadQfVoiceMessages;
                                // Finds the current message anywhere in the list, not only at its
                                // head, then moves to the entry after it.
                                for (int i = 0, size = unreadQfVoiceMessages.size(); i < size; i++) {
                                    // This local shadows the field, so the current message is read
                                    // through VoicePlayClickListener.this.qfMessage.
                                    QfMessage qfMessage = unreadQfVoiceMessages.get(i);
                                    if (qfMessage.getId().equals(VoicePlayClickListener.this.qfMessage.getId())) {
                                        if (i + 1 < size) {
                                            QfMessage preQfMessage = VoicePlayClickListener.this.qfMessage;
                                            VoicePlayClickListener.this.qfMessage = unreadQfVoiceMessages.get(i + 1);
                                            voiceContent = (QfVoiceMessageContent) VoicePlayClickListener.this.qfMessage.getContentObject();
                                            ChatActivityAdapter.ItemVoice_ReceivedViewHolder itemVoice_receivedViewHolder = chatAdapter.voiceHolders.get(VoicePlayClickListener.this.qfMessage.getId());
                                            iconView = itemVoice_receivedViewHolder.voiceImage;
                                            unreadView = itemVoice_receivedViewHolder.unreadVoiceImage;

                                            replayVoice(VoicePlayClickListener.this);
                                            chatAdapter.unreadQfVoiceMessages.remove(preQfMessage);
                                            chatAdapter.voiceHolders.remove(preQfMessage.getId());
                                        }
                                        break;
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            chatAdapter.setPlayerCallback(this);
            mediaPlayer.start();
            startAnimation();
            if (AppConfig.mode == 1) {
                if (emMessage.direct() == EMMessage.Direct.RECEIVE) {
                    try {
                        // A read receipt goes once per message and only in one-to-one chats; if
                        // sending throws, the acked flag is reset so a later play tries again.
                        if (!emMessage.isAcked()) {
                            emMessage.setAcked(true);
                            //send the acknowledgement
                            if (emMessage.getChatType() != EMMessage.ChatType.GroupChat && emMessage.getChatType() != EMMessage.ChatType.ChatRoom) {
                                EMClient.getInstance().chatManager().ackMessageRead(emMessage.getFrom(), emMessage.getMsgId());
                            }
                        }
                    } catch (Exception e) {
                        emMessage.setAcked(false);
                    }
                    // Marked listened only while the unread dot is still showing.
                    if (!emMessage.isListened() && unreadView != null && unreadView.getVisibility() == View.VISIBLE) {
                        unreadView.setVisibility(View.INVISIBLE);
                        EMClient.getInstance().chatManager().setVoiceMessageListened(emMessage);
                    }
                }
            } else {
                if (qfMessage.getDirect() == 0) {
                    // Messages with status 2 skip the update; any other status is written back
                    // through updateChatMessage.
                    if (qfMessage.getStatus() != 2) {
                        ImChatManager.INSTANCE.updateChatMessage(qfMessage);
                    }
                    if (!voiceContent.getListened()) {
                        if (unreadView != null && unreadView.getVisibility() == View.VISIBLE) {
                            unreadView.setVisibility(View.INVISIBLE);
                            ImChatManager.INSTANCE.markVoiceListened(qfMessage);
                        }
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * These static helpers let other code read the private autoPlayNext flag and adapter and rerun
     * playVoice.
     */
    public static boolean isAutoPlayNext(VoicePlayClickListener listener) {
        return listener.autoPlayNext;
    }

    public static void replayVoice(VoicePlayClickListener voicePlayClickListener) {
        voicePlayClickListener.playVoice();
    }

    public static ChatActivityAdapter chatAdapterOf(VoicePlayClickListener voicePlayClickListener) {
        return voicePlayClickListener.chatAdapter;
    }

    /**
     * Needs a prior startAnimation, since animation starts null. Resets the icon to the static
     * frame for its direction, releases any live player, clears the adapter's chat id so no bubble
     * counts as playing, refreshes the list and gives up audio focus.
     */
    public void stopPlayback() {
        animation.stop();
        if (AppConfig.mode == 1) {
            if (emMessage.direct() == EMMessage.Direct.RECEIVE) {
                iconView.setImageResource(R.mipmap.icon_voice_chatfrom_playing_03);
            } else {
                iconView.setImageResource(R.mipmap.icon_voice_chatto_playing_03);
            }
        } else {
            if (qfMessage.getDirect() == 0) {
                iconView.setImageResource(R.mipmap.icon_voice_chatfrom_playing_03);
            } else {
                iconView.setImageResource(R.mipmap.icon_voice_chatto_playing_03);
            }
        }
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
        }

        chatAdapter.setChatId(null);
        chatAdapter.notifyDataSetChanged();

        // 释放音频焦点
        PlayerManager.INSTANCE.abandonAudioFocus();
    }
}
