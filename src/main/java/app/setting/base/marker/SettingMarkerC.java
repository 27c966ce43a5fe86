/*
 * Interface extending BaseSettingListener without adding any methods of its own.
 */
package app.setting.base.marker;

import app.setting.base.BaseSettingListener;

public interface SettingMarkerC extends BaseSettingListener {
}
