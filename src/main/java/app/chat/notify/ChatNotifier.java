package app.chat.notify;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.KeyguardManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.media.Ringtone;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.PowerManager;
import android.os.Vibrator;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.exceptions.HyphenateException;
import com.hyphenate.util.EasyUtils;
import com.belrivel.forum.MyApplication;
import com.belrivel.forum.R;
import com.belrivel.forum.activity.Chat.VoiceCallMsgActivity;
import com.belrivel.forum.entity.chat.NoLoginConversation;
import com.belrivel.forum.webviewlibrary.SystemWebviewActivity;
import com.qianfanyun.base.entity.chat.ChatInsertBean;
import com.qianfanyun.base.entity.event.chat.RefreshChatEvent;
import com.wangjing.dbhelper.model.im.QfConversation;
import com.wangjing.dbhelper.model.im.QfMessage;

import app.database.user.UserManager;
import app.util2.AppContext;
import app.util2.DeviceUtils;
import app.util2.Logger;
import app.util2.StringUtils2;
import app.util2.cache.CacheManager;
import app.util.DeviceInfo;
import app.setting.base.AppSettings;
import app.chat.message.AppConfig;
import app.im.chat.ConversationManager;
import app.im.chat.ImChatManager;
import app.im.cache.MessageCache;
import app.config.qfim.MessageFactory;
import app.easemob.ImManager;
import app.chat.core.manager.BlackListManager;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 私信通知管理
 */
public class ChatNotifier {

    private static Vibrator vibrator;

    private static String lastMessageId = "";

    /**
     * 通过反射设置播放循环
     */
    private static void setRingtoneLooping(Ringtone ringtone) {
        try {
            Field field = Ringtone.class.getDeclaredField("mAudio");
            field.setAccessible(true);
            MediaPlayer mAudio = (MediaPlayer) field.get(ringtone);
            mAudio.setLooping(true);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * 根据inserted_message_local_time时间排序, 时间无数据的根据MessageTime
     * @return 不空
     */
    public static List<EMMessage> sortByTime(List<EMMessage> list) {
        Collections.sort(list, (emMessage, emMessage2) -> {
            long localTime = emMessage.getLongAttribute("inserted_message_local_time", 0);
            long localTime2 = emMessage2.getLongAttribute("inserted_message_local_time", 0);
            long mills = 0;
            if (localTime == 0 && localTime2 == 0) {
                mills = emMessage.getMsgTime() - emMessage2.getMsgTime();
            } else if (localTime == 0 || localTime2 == 0) {
                mills = emMessage.localTime() - emMessage2.localTime();
            } else {
                mills = localTime - localTime2;
            }
            return mills > 0 ? 1 : -1;
        });
        return list;
    }

    public static void cancelVibrate() {
        if (vibrator != null) {
            if (vibrator.hasVibrator()) {
                vibrator.cancel();
            }
        }
    }

    public static Vibrator getVibrator() {
        return vibrator;
    }

    private static void wakeUpScreen(Context context){
        try {
            PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            PowerManager.WakeLock wl = pm.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP, "bright");
            wl.acquire(30 * 1000L); //30s 超时后会释放
            if(wl != null){
                wl.release();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public static void addToBlackList(String toUsername) {
        try {
            EMClient.getInstance().contactManager().addUserToBlackList(toUsername,false);
        } catch (HyphenateException e) {
            e.printStackTrace();
        }
    }

    public static void removeFromBlackList(String toUsername) {
        try {
            EMClient.getInstance().contactManager().removeUserFromBlackList(toUsername);
        } catch (HyphenateException e) {
            e.printStackTrace();
        }
    }

    private static void showNotificationForDevice(Context context,QfMessage msg, String data, Intent intent) {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            KeyguardManager km = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
            boolean bScreenMonitor = km.isKeyguardLocked();

            if(DeviceUtils.isOppoSeries() | DeviceInfo.isManufacturer("oppo")){
                if(bScreenMonitor) {
                    showCallNotification(bScreenMonitor, context, msg, JSON.parseObject(data).getString("from_nickname") + ":", JSON.parseObject(data).getString("title"), intent);
                    return;
                }
                PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                alarmManager.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis(), pendingIntent);
            } else if(DeviceUtils.isFullScreenNotifyDevice()){
                showCallNotification(bScreenMonitor, context, msg, JSON.parseObject(data).getString("from_nickname")+":", JSON.parseObject(data).getString("title"), intent);
            }else if(DeviceInfo.isManufacturer("vivo")){
                int setting = DeviceUtils.getPopupPermissionState(context);
                if (setting == 0) {
                    PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                    AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                    alarmManager.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis(), pendingIntent);
                }else{
                    showCallNotification(bScreenMonitor, context, msg, JSON.parseObject(data).getString("from_nickname") + ":", JSON.parseObject(data).getString("title"), intent);
                }
            }else {
                showCallNotification(bScreenMonitor, context, msg, JSON.parseObject(data).getString("from_nickname") + ":", JSON.parseObject(data).getString("title"), intent);
            }
        } else {
            if (!DeviceUtils.isFullScreenNotifyDevice() && !DeviceUtils.isOppoSeries() && !DeviceInfo.isManufacturer("vivo")) {
                bringAppToFront(context, intent);
            }
        }
    }

    private static void showCallNotification(boolean bScreenMonitor, Context context, QfMessage callMsg, String title, String content,Intent intent) {
        if (bScreenMonitor) {
            wakeUpScreen(context);
        }
        // 通知的铃声
        String packageName = context.getPackageName();
        Uri uri = Uri.parse("android.resource://" + packageName + "/" + R.raw.em_incoming_call); // 铃声资源
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationCompat.Builder mBuilder;
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            NotificationChannel channel = notificationManager.getNotificationChannel("high_msg");
            if (channel == null) {
                channel = new NotificationChannel("high_msg", "重要消息", NotificationManager.IMPORTANCE_HIGH);
                channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC); //可以在锁屏状态下显示
                //注册channel
                notificationManager.createNotificationChannel(channel);
            }
            mBuilder = new NotificationCompat.Builder(context, "high_msg");
        } else {
            mBuilder = new NotificationCompat.Builder(context);
        }
        //服务器呼叫需要使用全屏弹窗
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        // 创建通知
        mBuilder.setSmallIcon(R.mipmap.ic_launcher)
                .setWhen(System.currentTimeMillis())
                .setContentTitle(title)
                .setContentText(content)
                .setDefaults(Notification.DEFAULT_ALL)
                .setPriority(Notification.PRIORITY_MAX)
                .setCategory(Notification.CATEGORY_CALL)
                .setOngoing(true)
                .setFullScreenIntent(pendingIntent, true)
                .setAutoCancel(true);

        // 取消掉之前弹出的通知
        HashSet<String> ids = CacheManager.getInstance().getStringSet("msgId", new HashSet<String>());
        for (String id : ids) {
            notificationManager.cancel(Integer.parseInt(id));
        }

        ids.add(callMsg.getId());
        CacheManager.getInstance().putStringSet("msgId", ids);

        notificationManager.notify(Integer.parseInt(callMsg.getId()), mBuilder.build());

        vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        long[] pattern = new long[] { 0, 1000, 1000 };   // 停止 开启 停止

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            AudioAttributes attributes = new AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).setUsage(AudioAttributes.USAGE_ALARM).build();
            vibrator.vibrate(pattern, 1, attributes);
        } else {
            vibrator.vibrate(pattern, 1);
        }
        Handler mHandler = new Handler();
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                getVibrator().cancel();
            }
        }, (long) 30 * 1000);
    }


    public static EMMessage buildServiceMessage(String from, String fromNickName, String fromAvatar, String content, String to, String toAvatar, boolean isIgnore, String extJson, String limitedVersion, String limitedStr, int type, String showData, long localTime, boolean isRead) {
        try {
            EMMessage message = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
            EMTextMessageBody body;
            if (StringUtils2.isEmpty(content)) {
                body = new EMTextMessageBody(" ");
            } else {
                body = new EMTextMessageBody(content + "");
            }
            message.addBody(body);
            message.setFrom(from);
            message.setUnread(isRead);
            message.setAttribute("from", fromNickName + "");
            message.setAttribute("fheadimg", fromAvatar + "");
            if (TextUtils.isEmpty(toAvatar)) {
                message.setAttribute("theadimg", UserManager.getInstance().getAvatar() + "");
            } else {
                message.setAttribute("theadimg", toAvatar + "");
            }
            if (TextUtils.isEmpty(to)) {
                message.setAttribute("to", UserManager.getInstance().getUserName() + "");
            } else {
                message.setAttribute("to", to + "");
            }
            message.setAttribute("followed", 1);
            message.setAttribute("isLocalInsert", 1);
            message.setAttribute("showType", type);
            message.setAttribute("showData", showData);
            message.setAttribute("is_service", true);
            message.setAttribute("em_ignore_notification", isIgnore);
            message.setAttribute("em_apns_ext", extJson);
            message.setAttribute("limitedVersion", limitedVersion);
            message.setAttribute("limitedStr", limitedStr);
            message.setAttribute("inserted_message_local_time", localTime);
            message.setMsgTime(localTime);
            return message;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    public static void deleteDailyTopicConversation() {
        if (AppConfig.mode == 1) {
            EMClient.getInstance().chatManager().deleteConversation("quadalio_daily_topic", true);
        } else {
            ConversationManager conversationManager = ConversationManager.INSTANCE;
            QfConversation conversation = conversationManager.getOrCreateConversation("quadalio_daily_topic", 1);
            if (conversation != null) {
                conversationManager.removeConversation(conversation);
            }
        }
    }

    public static EMMessage.ChatType toChatType(int type) {
        if (type == 1) {
            return EMMessage.ChatType.Chat;
        } else if (type == 2) {
            return EMMessage.ChatType.GroupChat;
        } else {
            return EMMessage.ChatType.ChatRoom;
        }
    }

    public static String getChatTypeName(EMMessage.ChatType type) {
        if (type == EMMessage.ChatType.Chat) {
            return "chat";
        } else if (type == EMMessage.ChatType.GroupChat) {
            return "groupchat";
        }

        return "groupchat";
    }

    public static EMConversation.EMConversationType toConversationType(int type) {
        if (type == 1) {
            return EMConversation.EMConversationType.Chat;
        } else if (type == 2) {
            return EMConversation.EMConversationType.GroupChat;
        } else {
            return EMConversation.EMConversationType.ChatRoom;
        }
    }

    public static int getUnreadCount(String toChatUserName) {
        try {
            return EMClient.getInstance().chatManager().getConversation(toChatUserName).getUnreadMsgCount();
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public static List<EMMessage> getMessagesFrom(String toUserName) {
        List<EMMessage> conversationMessages = new ArrayList<>();
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation(toUserName);
        if (conversation != null) {
            if (!conversation.getAllMessages().isEmpty()) {
                List<EMMessage> emMessages = conversation.getAllMessages();
                emMessages.addAll(conversation.loadMoreMsgFromDB(conversation.getAllMessages().get(0).getMsgId(), 100));
                if (!emMessages.isEmpty()) {
                    Iterator<EMMessage> iterator = emMessages.iterator();
                    while (iterator.hasNext()) {
                        EMMessage message = iterator.next();
                        if (message.getFrom().equals(toUserName)) {
                            conversationMessages.add(message);
                        }
                    }
                }
            }
        }

        return conversationMessages;
    }

    public static List<QfMessage> getLocalMessagesFrom(String toUserName) {
        QfConversation conversation = ConversationManager.INSTANCE.getOrCreateConversation(toUserName, 1);
        List<QfMessage> conversationMessages = new ArrayList<>();

        if (conversation != null) {
            if (!conversation.getMessageList().isEmpty()) {
                List<QfMessage> messages = conversation.getMessageList();
                ImChatManager.INSTANCE.getSyncManager().loadMessages(conversation, conversation.getMessageList().get(0).getSend_time(), 100);
                Iterator<QfMessage> iterator = messages.iterator();
                while (iterator.hasNext()) {
                    QfMessage message = iterator.next();
                    if (message.getFrom().equals(toUserName)) {
                        conversationMessages.add(message);
                    }
                }
            }
        }

        return conversationMessages;
    }

    public static int getUnreadTotal() {
        int unreadTotal = 0;
        if (getNoLoginConversations() == null || getNoLoginConversations().isEmpty()){
            return unreadTotal;
        }
        for (NoLoginConversation noLoginConversation : getNoLoginConversations()) {
            unreadTotal += noLoginConversation.getUnReadCount();
        }

        return unreadTotal;
    }


    public static List<NoLoginConversation> getNoLoginConversations() {
        return null;
    }

    public static EMMessage findServiceMessage(String messageId) {
        List<EMMessage> messages = getMessagesFrom(AppSettings.getInstance().getAdminEasemobAccount());
        if (!StringUtils2.isEmpty(messageId) && !messages.isEmpty()) {
            Iterator<EMMessage> iterator = messages.iterator();
            while (iterator.hasNext()) {
                EMMessage message = iterator.next();
                if (message.ext().containsKey("service_message_id") && message.ext().get("service_message_id") != null) {
                    if (messageId.equals(message.ext().get("service_message_id").toString())) {
                        return message;
                    }
                }
            }
        }

        return null;
    }

    public static int getUnreadMessageCount2() {
        if (AppConfig.mode == 1) {
            int totalUnreadMessageCount = 0;
            int otherMessage = 0;
            try {
                totalUnreadMessageCount = EMClient.getInstance().chatManager().getUnreadMessageCount();
                Map<String, EMConversation> map = EMClient.getInstance().chatManager().getAllConversations();
                Collection<EMConversation> collection = map.values();
                Iterator<EMConversation> iterator = collection.iterator();
                while (iterator.hasNext()) {
                    EMConversation conversation = iterator.next();
                    if (conversation.getLastMessage() != null) {
                        if (!TextUtils.isEmpty(conversation.getLastMessage().getUserName())) {
                            if (conversation.getLastMessage().getUserName().equals("notice")) {
                                //屏蔽通知
                                otherMessage += conversation.getUnreadMsgCount();
                            }
                        }

                        if (BlackListManager.getInstance().isBlocked(conversation.getLastMessage().getTo())) {
                            //屏蔽免打扰的对话消息数量
                            otherMessage += conversation.getUnreadMsgCount();
                        }
                    }
                }
                return totalUnreadMessageCount - otherMessage;
            } catch (Exception e) {
                e.printStackTrace();
            }
            return totalUnreadMessageCount - otherMessage;
        }
        return (int) ConversationManager.INSTANCE.getUnreadCount();
    }


    public static synchronized void handleIncomingMessage(QfMessage msg, Context context) {
        try {
            String statsObject = msg.getExt();
            if (!msg.getId().equals(lastMessageId) && "1001".equals(JSON.parseObject(statsObject).getString("showType"))) {
                long msgTime = TimeUtils.convertMillis(msg.getSend_time());
                if (TimeUtils.convertMillis(System.currentTimeMillis()) - msgTime > 3) {
                    //超时未接听，将消息标记为已取消
                    QfMessage qfMessage = MessageCache.INSTANCE.getMessageById(msg.getId());
                    qfMessage.setContent("对方已取消呼叫");
                    MessageCache.INSTANCE.updateMessage(qfMessage);
                    ConversationManager.INSTANCE.updateMessage(qfMessage);
                    MyApplication.getBus().post(new RefreshChatEvent(msg.getTo(), msg.getId()));
                    return;

                } else {
                    Context appContext = AppContext.getContext();
                    lastMessageId = msg.getId();
                    Intent voiceCallMsgActivity = new Intent(appContext, VoiceCallMsgActivity.class);
                    voiceCallMsgActivity.putExtra("data", statsObject);
                    voiceCallMsgActivity.putExtra("msgId", msg.getId());
                    voiceCallMsgActivity.putExtra("toEaseId", msg.getTo());

                    if (!EasyUtils.isAppRunningForeground(appContext)) {
                        Intent i = new Intent(appContext, VoiceCallMsgActivity.class);
                        i.putExtra("data", statsObject);
                        i.putExtra("msgId", msg.getId());
                        showNotificationForDevice(appContext, msg, statsObject, i);
                    } else {
                        appContext.startActivity(voiceCallMsgActivity);
                    }
                }
            } else if (!msg.getId().equals(lastMessageId)&&"1100".equals(JSON.parseObject(statsObject).getString("showType"))) {
                Logger.log("===",  "11111--"+statsObject);
                String showData = JSON.parseObject(statsObject).getString("showData");
                if (!TextUtils.isEmpty(showData)) {
                    lastMessageId = msg.getId();
                    if (!EasyUtils.isAppRunningForeground(context)) {
                        Intent appIntent = new Intent(context, SystemWebviewActivity.class);
                        appIntent.putExtra("url", showData);
                        appIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                        showNotificationForDevice(context, msg, statsObject, appIntent);
                    } else {
                        SystemWebviewActivity.jump(context, showData);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void bringAppToFront(Context context, Intent intent) {
        String packageName = context.getPackageName();
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> taskList = am.getRunningTasks(100);
        for (ActivityManager.RunningTaskInfo task : taskList) {
            if (task.topActivity.getPackageName().equals(packageName)) {
                am.moveTaskToFront(task.id, ActivityManager.MOVE_TASK_WITH_HOME);
                context.startActivity(intent);
                return;
            }
        }
    }

    public static void insertServiceMessages(String toChatUserName, List<ChatInsertBean> insertBeans) {
        boolean hasNew = false;
        if (insertBeans == null || insertBeans.isEmpty()) {
            return;
        }

        List<Long> messageIds = new ArrayList<>();
        List<Long> insertMessageIds = new ArrayList<>();
        // 环信模式
        if (AppConfig.mode == 1) {
            List<EMMessage> messages = getMessagesFrom(toChatUserName);
            Iterator<EMMessage> iterator = messages.iterator();
            while (iterator.hasNext()) {
                EMMessage emMessage = iterator.next();
                if (emMessage.ext().containsKey("service_message_id") && emMessage.ext().get("service_message_id") != null) {
                    messageIds.add(Long.parseLong(emMessage.ext().get("service_message_id").toString()));
                }
            }

            Iterator<ChatInsertBean> beanIterator = insertBeans.iterator();

            while (beanIterator.hasNext()) {
                ChatInsertBean chatInsertBean = beanIterator.next();
                if (messageIds.contains(chatInsertBean.getExt().getService_message_id())) {
                    beanIterator.remove();
                }
            }

            for (ChatInsertBean bean : insertBeans) {
                ChatInsertBean.ExtBean extBean = bean.getExt();
                EMMessage emMessage = buildServiceMessage(toChatUserName, extBean.getFrom_nickname(), extBean.getFrom_avatar(), bean.getMessage(), UserManager.getInstance().getNickName(), extBean.getTo_avatar(), false, extBean.getEm_apns_ext().toString(), extBean.getLimitedVersion(), extBean.getLimitedStr(), extBean.getShowType(), extBean.getShowData().toString(), extBean.getService_message_time(), false);
                emMessage.ext().put("service_message_id", extBean.getService_message_id());
                insertMessageIds.add(extBean.getService_message_id());
                EMClient.getInstance().chatManager().saveMessage(emMessage);
                hasNew = true;
            }
        } else {
            List<QfMessage> messages = getLocalMessagesFrom(toChatUserName);
            Iterator<QfMessage> iterator = messages.iterator();
            while (iterator.hasNext()) {
                QfMessage message = iterator.next();
                JSONObject localMessageJson = JSON.parseObject(message.getExt());
                if (localMessageJson.containsKey("service_message_id") && localMessageJson.get("service_message_id") != null) {
                    messageIds.add(Long.parseLong(localMessageJson.get("service_message_id").toString()));
                }
            }

            Iterator<ChatInsertBean> beanIterator = insertBeans.iterator();

            while (beanIterator.hasNext()) {
                ChatInsertBean chatInsertBean = beanIterator.next();
                if (messageIds.contains(chatInsertBean.getExt().getService_message_id())) {
                    beanIterator.remove();
                }
            }

            for (ChatInsertBean bean : insertBeans) {
                ConversationManager conversationManager = ConversationManager.INSTANCE;
                QfConversation conversation = conversationManager.getOrCreateConversation(AppSettings.getInstance().getAdminEasemobAccount(), 1);
                ChatInsertBean.ExtBean extBean = bean.getExt();
                QfMessage qfMessage = MessageFactory.INSTANCE.createReceivedMessage(1, 1, StringUtils2.isEmpty(bean.getMessage()) ? "" : bean.getMessage(), toChatUserName, toChatUserName, extBean.getFrom_nickname(), extBean.getFrom_avatar(), conversation != null ? conversation.getId() : "");
                qfMessage.setSend_time(extBean.getService_message_time());
                qfMessage.putExt("showType", extBean.getShowType());
                qfMessage.putExt("showData", extBean.getShowData());
                qfMessage.putExt("service_message_id", extBean.getService_message_id());
                insertMessageIds.add(extBean.getService_message_id());
                conversationManager.getConversationByMessage(qfMessage);
                hasNew = true;
            }
        }

        String messageIdsString = JSON.toJSONString(insertMessageIds);
        CacheManager.getInstance().putString("daily_insert_message_ids", messageIdsString);
        if (hasNew) {
            deleteDailyTopicConversation();
        }
    }

    public static boolean hasFewMessages(String messageConversationId) {
        if (AppConfig.mode == 1) {
            if (getMessagesFrom(messageConversationId).size() < 30) {
                return true;
            }
        } else {
            if (getLocalMessagesFrom(messageConversationId).size() < 30) {
                return true;
            }
        }

        return false;
    }

    public static boolean hasNoMessages(String messageConversationId) {
        if (AppConfig.mode == 1) {
            if (getMessagesFrom(messageConversationId).size() == 0) {
                return true;
            }
        } else {
            if (getLocalMessagesFrom(messageConversationId).size() == 0) {
                return true;
            }
        }

        return false;
    }

    public static void markAllRead(boolean enableNotice, ResultCallback callback) {
        if (AppConfig.mode == 1) {
          ImManager.getInstance().logout2(enableNotice, new EMCallBack() {
              @Override
              public void onSuccess() {
                  callback.onSuccess();
              }

              @Override
              public void onError(int i, String s) {
                  callback.onError(i, s);
              }

              @Override
              public void onProgress(int i, String s) {

              }
          });
        } else {
            ImChatManager.INSTANCE.logout();
            callback.onSuccess();
        }
    }

    public interface ResultCallback {
        void onSuccess();

        void onError(int i, String s);
    }

    public static String getMessageTypeName(int type) {
        if (type == 2) {
            return "img";
        } else if (type == 3) {
            return "loc";
        } else if (type == 4) {
            return "audio";
        } else if (type == 5) {
            return "video";
        } else if (type == 6) {
            return "file";
        } else if (type == 7) {
            return "gift";
        } else if (type == 8) {
            return "lucky_money";
        }

        return "txt";
    }
}
