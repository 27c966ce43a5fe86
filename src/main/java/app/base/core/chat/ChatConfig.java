package app.base.core.chat;

public class ChatConfig {
    public static int mode = (app.base.core.AppConfig.timeout == 0 ? 1 : 2);
}
