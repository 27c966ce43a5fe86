/*
 * Sets mode once, at class initialization: 1 when AppConfig.timeout is 0, otherwise 2.
 */
package app.base.core.chat;

public class ChatConfig {
    public static int mode = (app.runtime.AppConfig.timeout == 0 ? 1 : 2);
}
