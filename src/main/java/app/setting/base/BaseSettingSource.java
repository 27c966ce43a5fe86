/*
 * Contract for a source that collects listeners and later dispatches to them.
 */
package app.setting.base;

public interface BaseSettingSource {
    void dispatch();
    void addListener(BaseSettingListener listener);
}
