/*
 * Static int flags that select the chat backend, each copied from mode when the class initialises.
 */
package app.chat.message;

/**
 * Which chat the app runs on. 1: the Easemob IM (EMMessage, EMClient); any other value: the app's own
 * messages (QfMessage). The callers read the one setting under several names.
 */
public class AppConfig {

    public static int mode = 1;
    /**
     * Each alias takes mode's value once, at class load. Assigning mode later does not change
     * them, and each alias can be changed on its own.
     */
    public static int accountType = mode;
    public static int appMode = mode;
    public static int appType = mode;
    public static int chatMode = mode;
    public static int chatProvider = mode;
    public static int chatType = mode;
    public static int imMode = mode;
    public static int imType = mode;
    public static int legacyMode = mode;
    public static int messageMode = mode;
    public static int platformType = mode;
    public static int useNewSender = mode;
    public static int value = mode;
}
