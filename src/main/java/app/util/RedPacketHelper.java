/*
 * Handles red-packet actions in chat. It opens a packet, syncs the packet's status back into the
 * stored chat message, checks chat privacy before sharing to chats, and creates a packet before
 * payment. handleRedPacketClick picks, by status, between a receive request, the details screen
 * and ChatRedPacketDialog. After a successful receive it calls updateRedPacketStatus, which writes
 * the status into the message held either by the EMClient chat manager or by MessageCache,
 * depending on AppConfig.mode, and then posts RefreshChatEvent. Requests go through ApiClient with
 * an ApiCallback; a progress dialog is shown before each request and dismissed in the callbacks.
 */
package app.util;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.exceptions.HyphenateException;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.CheckChatPrivacyEntity;
import com.qianfanyun.base.entity.chat.ChatRecentlyEntity;
import com.qianfanyun.base.entity.chat.ChatRedPacketEntity;
import com.qianfanyun.base.entity.event.chat.RefreshChatEvent;
import com.qianfanyun.base.entity.event.pai.JsAddRedPacketEvent;
import com.qianfanyun.base.entity.event.pai.SendShareRedPacketEvent;
import com.qianfanyun.base.entity.packet.ReceiveRedPacketEntity;
import com.qianfanyun.base.entity.packet.SendPacketEntity;
import com.qianfanyun.base.entity.wallet.SendShareRedPacketEntity;
import com.qianfanyun.base.entity.webview.ShareEntity;
import com.qianfanyun.base.router.QfRouterClass;
import com.qianfanyun.base.wedgit.dialog.ChatRedPacketDialog;
import com.qianfanyun.base.wedgit.dialog.ShareChatDialog;
import com.wangjing.dbhelper.model.im.QfMessage;

import app.api.RedPacketApi;
import app.api.UserApi;
import app.chat.message.AppConfig;
import app.database.user.UserManager;
import app.dialog.ProgressDialogs;
import app.dialog.SingleButtonDialog;
import app.network.ApiClient;
import app.im.cache.MessageCache;
import app.im.chat.ConversationManager;
import app.net.callback.ApiCallback;
import app.router.Router;
import app.util2.AppContext;
import app.util2.Logger;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class RedPacketHelper {

    /**
     * Resolves the details activity through Router and passes the packet id as the "pid" extra.
     */
    private static void openRedPacketDetails(Context context, int pid) {
        Intent intent = new Intent(context, Router.getActivityClass(QfRouterClass.RedPacketDetailsActivity));
        intent.putExtra("pid", pid);
        context.startActivity(intent);
    }

    /**
     * The current activity from AppContext is cast to AppCompatActivity, so the foreground
     * activity must be one. Statuses 0, 1 and 3 ask the server to receive the packet; 2 opens
     * details; 4 opens details for the sender of a chat packet and the dialog for anyone else; any
     * other status does nothing.
     */
    public static void handleRedPacketClick(ChatRedPacketEntity data) {
        AppCompatActivity activity = (AppCompatActivity) AppContext.getCurrentActivity();
        ChatRedPacketDialog redPacketDialog = new ChatRedPacketDialog();
        if (data.getStatus() == 0 ||
                data.getStatus() == 1 ||
                data.getStatus() == 3) {
            ProgressDialog progressDialog = ProgressDialogs.createProgressDialog(activity);
            progressDialog.setMessage("正在加载中");
            progressDialog.show();
            ApiClient.getInstance().create(RedPacketApi.class).receiveRedPacket(data.getPid()).enqueue(new ApiCallback<BaseEntity<ReceiveRedPacketEntity.DataBean>>() {
                @Override
                public void onSuc(BaseEntity<ReceiveRedPacketEntity.DataBean> entity) {
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    // Copies the server's status and message into data before branching, so that
                    // updateRedPacketStatus below persists the new values; the server message
                    // fills both failureMsg and msg.
                    data.setStatus(entity.getData().getStatus());
                    data.setFailureMsg(entity.getData().getMsg());
                    data.setMsg(entity.getData().getMsg());

                    // The sender of a chat-type packet always gets the details screen, whatever
                    // status the server returned.
                    if (data.getTargetType() == SendPacketEntity.RedPacketTargetType.RED_PACKET_TARGET_TYPE_CHAT && data.getUid() == UserManager.getInstance().getUid()) {
                        RedPacketHelper.openRedPacketDetails(activity, data.getPid());
                    } else {
                        // For everyone else, a server status of 2 opens details, and any other
                        // status shows the dialog carrying the server's message.
                        if (entity.getData().getStatus() == 2) {
                            RedPacketHelper.openRedPacketDetails(activity, data.getPid());
                        } else {
                            data.setStatus(entity.getData().getStatus());
                            data.setFailureMsg(entity.getData().getMsg());
                            redPacketDialog.show(activity.getSupportFragmentManager(), data);
                        }
                    }
                    // Runs in every success branch, including those that open details, so the
                    // stored chat message is updated either way.
                    updateRedPacketStatus(data);
                }

                @Override
                public void onOtherRet(BaseEntity<ReceiveRedPacketEntity.DataBean> entity, int ret) {
                    // On a non-success result or a failure only the progress dialog is closed;
                    // data and the stored message keep their old status.
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                }

                @Override
                public void onFail(Call<BaseEntity<ReceiveRedPacketEntity.DataBean>> call, Throwable t, int code) {
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                }

                @Override
                public void onAfter() {

                }
            });
        } else if (data.getStatus() == 2) {
            openRedPacketDetails(activity, data.getPid());
        } else if (data.getStatus() == 4) {
            if (data.getTargetType() == SendPacketEntity.RedPacketTargetType.RED_PACKET_TARGET_TYPE_CHAT && data.getUid() == UserManager.getInstance().getUid()) {
                openRedPacketDetails(activity, data.getPid());
            } else {
                // A default text is set only when none is present, so a message kept from an
                // earlier receive attempt is shown instead.
                if (TextUtils.isEmpty(data.getFailureMsg())) {
                    data.setFailureMsg("红包已失效");
                }
                redPacketDialog.show(activity.getSupportFragmentManager(), data);
            }
        }

    }

    /**
     * Returns without action for null data or an empty message id. It reads the stored status,
     * treating a missing key as 0. Only when that differs from data's status does it write the
     * status and failure message (null becomes "") back, save the message and post
     * RefreshChatEvent; equal statuses cause no write and no event.
     */
    public static void updateRedPacketStatus(ChatRedPacketEntity data) {
        if (data == null) {
            return;
        }
        if (TextUtils.isEmpty(data.getEmMessageId())) {
            return;
        }
        String messageId = data.getEmMessageId();
        int status = data.getStatus();
        String failureMsg = data.getFailureMsg();
        String msg = data.getMsg();
        // Mode 1 reads and saves through the EMClient chat manager; any other mode uses the in-app
        // MessageCache.
        if (AppConfig.mode == 1) {
            EMMessage message = EMClient.getInstance().chatManager().getMessage(messageId);
            if (message != null) {
                // An error while reading or writing the attribute is only printed, and the stored
                // message is then not saved.
                try {
                    JSONObject jsonObject = message.getJSONObjectAttribute("red_packet");
                    // Example: a message with no "red_packet_status" key reads as 0, so data with
                    // status 2 triggers a write and a refresh event.
                    int s = jsonObject.has("red_packet_status") ? jsonObject.getInt("red_packet_status") : 0;
                    if (s != status) {
                        jsonObject.put("red_packet_status", status);
                        jsonObject.put("red_packet_failure_msg", failureMsg == null ? "" : failureMsg);
                        message.setAttribute("red_packet", jsonObject);
                        EMClient.getInstance().chatManager().updateMessage(message);
                        EventBus2.post(new RefreshChatEvent(data.getEid(), data.getEmMessageId()));
                    }
                } catch (HyphenateException e) {
                    e.printStackTrace();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } else {
            MessageCache messageCache = MessageCache.INSTANCE;
            QfMessage qfMessage = messageCache.getMessageById(messageId);
            if (qfMessage != null) {
                try {
                    JSONObject jsonObject = qfMessage.getJsonObjectExt("red_packet");
                    int storedStatus = jsonObject.has("red_packet_status") ? jsonObject.getInt("red_packet_status") : 0;
                    if (storedStatus != status) {
                        // Only this branch, and only for status 3, also stores msg under
                        // "red_packet_msg".
                        if (status == 3) {
                            jsonObject.put("red_packet_msg", msg);
                        }
                        jsonObject.put("red_packet_status", status);
                        jsonObject.put("red_packet_failure_msg", failureMsg == null ? "" : failureMsg);
                        qfMessage.putExt("red_packet", jsonObject);
                        messageCache.updateMessage(qfMessage);
                        // This branch also hands the message to
                        // ConversationManager.updateConversation, which the EMClient branch does
                        // not.
                        ConversationManager.INSTANCE.updateConversation(qfMessage);
                        EventBus2.post(new RefreshChatEvent(data.getEid(), data.getEmMessageId()));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Returns silently if fragmentManager, shareEntity or data is null, or if data is empty. Only
     * entries with chat type 0 have their uid checked. If there are none, the share dialog opens
     * at once and no request is made.
     */
    public static void checkChatPrivacyAndShare(Context context, FragmentManager fragmentManager, List<ChatRecentlyEntity> data, ShareEntity shareEntity, boolean showDialog) {
        if (fragmentManager == null || shareEntity == null || data == null || data.size() <= 0) {
            return;
        }
        List<String> uidList = new ArrayList<>();
        for (ChatRecentlyEntity chatRecentlyEntity : data) {
            if (chatRecentlyEntity.getChatType() == 0) {
                uidList.add(chatRecentlyEntity.getUid());
            }
        }
        if (uidList.size() == 0) {
            ShareChatDialog dialog = new ShareChatDialog();
            dialog.show(fragmentManager, data, shareEntity);
            return;
        }
        ProgressDialog progressDialog = ProgressDialogs.createProgressDialog(context);
        progressDialog.setMessage("正在加载中");
        progressDialog.show();
        // showDialog true sends 0 as the second argument and false sends 1; the same flag then
        // chooses how a refusal is shown.
        ApiClient.getInstance().create(UserApi.class).checkChatPrivacy(uidList, showDialog ? 0 : 1).enqueue(new ApiCallback<BaseEntity<CheckChatPrivacyEntity.DataBean>>() {
            @Override
            public void onSuc(BaseEntity<CheckChatPrivacyEntity.DataBean> entity) {
                if (entity.getData() != null) {
                    // A non-empty user_err_str stops the share: the error text is shown as HTML in
                    // a dialog when showDialog is set, and as a raw string in a toast otherwise.
                    // Null data or an empty error string falls through to the share dialog.
                    if (!TextUtils.isEmpty(entity.getData().getUser_err_str())) {
                        if (showDialog) {
                            SingleButtonDialog singleDialog = new SingleButtonDialog(context);
                            singleDialog.setCanceledOnTouchOutside(false);
                            singleDialog.showWithSpanned("无法发送消息", Html.fromHtml(entity.getData().getUser_err_str()), "知道了");
                            singleDialog.getContentText().setGravity(Gravity.CENTER);
                            singleDialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    singleDialog.dismiss();
                                }
                            });
                        } else {
                            Toast.makeText(context, entity.getData().getUser_err_str() + "", Toast.LENGTH_SHORT).show();
                        }
                        return;
                    }
                }
                ShareChatDialog dialog = new ShareChatDialog();
                dialog.show(fragmentManager, data, shareEntity);
            }

            // On a non-success result or a failure nothing is shown and the share dialog does not
            // open; only onAfter closes the progress dialog.
            @Override
            public void onOtherRet(BaseEntity<CheckChatPrivacyEntity.DataBean> entity, int ret) {
            }

            @Override
            public void onFail(Call<BaseEntity<CheckChatPrivacyEntity.DataBean>> call, Throwable t, int code) {
            }

            @Override
            public void onAfter() {
                // Here the progress dialog is closed only in onAfter, unlike handleRedPacketClick,
                // which closes it in each result callback.
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        });
    }

    /**
     * Logs every field, then sends mintype, type, target id, count, amount and message to the
     * addRedPacket endpoint. On success it posts SendShareRedPacketEvent. A request from JS then
     * also posts JsAddRedPacketEvent with the order id, package id and function name, and the
     * activity finishes. Any other request opens PayActivity with the order id under "pay_info"
     * and packetEntity under "red_packet_entity".
     */
    public static void addRedPacket(Activity activity, int mintype, int num, String packetAmount, int type, SendPacketEntity packetEntity) {
        Logger.e("sendRedPacket", "发红包，红包类型=" + mintype + ",红包归属=" + type + ",归属id=" + packetEntity.getTargetId() + ",红包份数=" + num + ",红包总金额=" + packetAmount + ",红包寄语=" + packetEntity.getPacketMsg() + ",接收人姓名=" + packetEntity.getToUserName() + ",接收人头像=" + packetEntity.getToHeadImageName());
        final ProgressDialog progressDialog = ProgressDialogs.createProgressDialog(activity);
        progressDialog.setMessage("正在加载中");
        // Touching outside cannot close the dialog, so the user waits for the response.
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
        ApiClient.getInstance().create(RedPacketApi.class).addRedPacket(mintype, type, packetEntity.getTargetId(), num, packetAmount, packetEntity.getPacketMsg()).enqueue(new ApiCallback<BaseEntity<SendShareRedPacketEntity.DataEntity>>() {
            @Override
            public void onSuc(BaseEntity<SendShareRedPacketEntity.DataEntity> entity) {
                // Posted before the branch, so both the JS path and the payment path send it.
                EventBus2.post(new SendShareRedPacketEvent(packetEntity.getTargetId(), entity.getData()));
                if (packetEntity.isFromJs()) {
                    EventBus2.post(new JsAddRedPacketEvent(entity.getData().getOrder_id(), entity.getData().getPkg().getId(), packetEntity.getFuncationName()));
                    activity.finish();
                } else {
                    // In the payment path the current activity stays open beneath PayActivity.
                    Intent intent = new Intent(activity, Router.getActivityClass(QfRouterClass.PayActivity));
                    intent.putExtra("pay_info", entity.getData().getOrder_id());
                    intent.putExtra("red_packet_entity", packetEntity);
                    activity.startActivity(intent);
                }
            }

            @Override
            public void onAfter() {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }

            // A non-success result or a failure only closes the progress dialog: no event is
            // posted and no payment screen opens.
            @Override
            public void onOtherRet(BaseEntity<SendShareRedPacketEntity.DataEntity> entity, int ret) {
            }

            @Override
            public void onFail(Call<BaseEntity<SendShareRedPacketEntity.DataEntity>> call, Throwable t, int code) {
            }
        });
    }

    /**
     * This is the same flow as addRedPacket, but it calls sendRedPacket and takes the target type index from
     * packetEntity.
     */
    public static void sendRedPacketWithTargetType(Activity activity, int type, int num, String packetAmount, SendPacketEntity packetEntity) {
        // packetEntity.getTargetType() must not be null, because it is dereferenced in this log
        // line before any request is made.
        Logger.e("sendRedPacket", "发红包，红包类型=" + type + ",红包归属=" + packetEntity.getTargetType().getIndex() + ",归属id=" + packetEntity.getTargetId() + ",红包份数=" + num + ",红包总金额=" + packetAmount + ",红包寄语=" + packetEntity.getPacketMsg() + ",接收人姓名=" + packetEntity.getToUserName() + ",接收人头像=" + packetEntity.getToHeadImageName());
        final ProgressDialog progressDialog = ProgressDialogs.createProgressDialog(activity);
        progressDialog.setMessage("正在加载中");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
        // Argument order differs from addRedPacket: the packet type comes first, then the target
        // type's index in place of a separate parameter.
        ApiClient.getInstance().create(RedPacketApi.class).sendRedPacket(type, packetEntity.getTargetType().getIndex(), packetEntity.getTargetId(), num, packetAmount, packetEntity.getPacketMsg()).enqueue(new ApiCallback<BaseEntity<SendShareRedPacketEntity.DataEntity>>() {
            @Override
            public void onSuc(BaseEntity<SendShareRedPacketEntity.DataEntity> entity) {
                EventBus2.post(new SendShareRedPacketEvent(packetEntity.getTargetId(), entity.getData()));
                if (packetEntity.isFromJs()) {
                    EventBus2.post(new JsAddRedPacketEvent(entity.getData().getOrder_id(), entity.getData().getPkg().getId(), packetEntity.getFuncationName()));
                    // As in addRedPacket, only the JS path finishes the activity; the payment path
                    // leaves it open.
                    activity.finish();
                } else {
                    Intent intent = new Intent(activity, Router.getActivityClass(QfRouterClass.PayActivity));
                    intent.putExtra("pay_info", entity.getData().getOrder_id());
                    intent.putExtra("red_packet_entity", packetEntity);
                    activity.startActivity(intent);
                }
            }

            @Override
            public void onAfter() {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }

            // A non-success result or a failure does nothing beyond the progress dialog dismissal
            // in onAfter.
            @Override
            public void onOtherRet(BaseEntity<SendShareRedPacketEntity.DataEntity> entity, int ret) {
            }

            @Override
            public void onFail(Call<BaseEntity<SendShareRedPacketEntity.DataEntity>> call, Throwable t, int code) {
            }
        });
    }

}
