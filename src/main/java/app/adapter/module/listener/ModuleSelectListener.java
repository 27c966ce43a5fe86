/*
 * Single-method callback handed the QfModuleAdapter that was selected.
 */
package app.adapter.module.listener;

import com.qianfanyun.base.module.base.QfModuleAdapter;

public interface ModuleSelectListener {
    void onModuleSelected(QfModuleAdapter qfModuleAdapter);
}
