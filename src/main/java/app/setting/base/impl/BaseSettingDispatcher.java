/*
 * Delivers a stored received flag to listeners that each hear one dispatch; setReceived updates
 * the flag and dispatches at once.
 */
package app.setting.base.impl;

import androidx.annotation.NonNull;

import app.setting.base.BaseSettingListener;
import app.setting.base.BaseSettingSource;

import java.util.ArrayList;
import java.util.List;

public class BaseSettingDispatcher implements BaseSettingSource {
    private List<BaseSettingListener> listeners = new ArrayList<>();
    /**
     * Starts false, so a dispatch before any setReceived call passes false.
     */
    private boolean received = false;

    public BaseSettingDispatcher() {

    }

    // Notifies each registered listener once, then forgets it
    @Override
    public void dispatch() {
        // Copying and clearing first lets a callback register a listener for the next dispatch
        // without changing the list being iterated.
        List<BaseSettingListener> tempList = new ArrayList<>(listeners);
        listeners.clear();
        for (BaseSettingListener listener : tempList) {
            listener.onBaseSettingReceived(received);
        }
    }

    @Override
    public void addListener(@NonNull BaseSettingListener listener) {
        listeners.add(listener);
    }

    public void setReceived(boolean received) {
        this.received = received;
        // Only listeners already added are told; later ones wait for another dispatch.
        dispatch();
    }
}
