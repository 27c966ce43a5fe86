// Stand-in for the Easemob IM SDK (io.hyphenate:hyphenate-chat is served, but it loads Android-only
// native libraries and needs its vendor's cloud): the options the client starts with.
package com.hyphenate.chat;

import com.hyphenate.push.EMPushConfig;

public class EMOptions {

    private boolean acceptInvitationAlways = true;
    private boolean requireAck;
    private boolean requireDeliveryAck;
    private boolean autoLogin = true;
    private EMPushConfig pushConfig;
    private String restServer;
    private String imServer;
    private int imPort;
    private String appKey;
    private boolean chatroomOwnerLeaveAllowed = true;
    private boolean deleteMessagesAsExitGroup = true;
    private boolean autoAcceptGroupInvitation = true;

    /**
     * Apart from auto-login, these values are only stored and never read back, so nothing acts on
     * them, unlike the SDK, where EMClient.init applies them.
     */
    public void setAcceptInvitationAlways(boolean value) { acceptInvitationAlways = value; }
    public void setRequireAck(boolean value) { requireAck = value; }
    public void setRequireDeliveryAck(boolean value) { requireDeliveryAck = value; }
    public void setAutoLogin(boolean value) { autoLogin = value; }
    public boolean getAutoLogin() { return autoLogin; }
    public void setPushConfig(EMPushConfig config) { pushConfig = config; }
    public void setRestServer(String server) { restServer = server; }
    public void setIMServer(String server) { imServer = server; }
    public void setImPort(int port) { imPort = port; }
    public void setAppKey(String key) { appKey = key; }
    public void allowChatroomOwnerLeave(boolean value) { chatroomOwnerLeaveAllowed = value; }
    public void setDeleteMessagesAsExitGroup(boolean value) { deleteMessagesAsExitGroup = value; }
    public void setAutoAcceptGroupInvitation(boolean value) { autoAcceptGroupInvitation = value; }
}
