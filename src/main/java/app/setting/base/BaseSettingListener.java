/*
 * Callback that receives a single boolean received flag from a settings source.
 */
package app.setting.base;

public interface BaseSettingListener {
    void onBaseSettingReceived(boolean received);
}
