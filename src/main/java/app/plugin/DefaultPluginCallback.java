/*
 * Implements every PluginCallback method as a no-op, so a subclass overrides only the hooks it
 * needs, and CallbackRegistry hands out an instance of it when no custom callback is set.
 * Lifecycle, event, result, notify and key hooks do nothing, and the three methods that return
 * values give neutral answers.
 */
package app.plugin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

/**
 * 默认插件回调适配器类
 * 提供所有PluginCallback接口方法的默认空实现
 * 用户只需继承此类并重写需要的方法即可
 * <p>
 * 使用示例：
 * <pre>
 * CallbackRegistry.setCallback(new DefaultPluginCallback() {
 *     {@literal @}Override
 *     public boolean intercept(Object fragment) {
 *         // 只处理拦截逻辑
 *         if (shouldIntercept(fragment)) {
 *             return true;
 *         }
 *         return super.intercept(fragment);
 *     }
 * });
 * </pre>
 */
public class DefaultPluginCallback implements PluginCallback {

    /**
     * Returns false for every fragment; the interface documents true as intercepting the
     * operation.
     */
    @Override
    public boolean intercept(Object fragment) {
        // 默认不拦截
        return false;
    }
    
    @Override
    public void onCreate(Object fragment) {
    }
    
    @Override
    public void onStart(Object fragment) {
    }
    
    /**
     * Never calls any ResultCallback method, so a caller waiting on onSuccess, onFailure, onCancel
     * or onFinish receives none of them.
     */
    @Override
    public void requestData(Object fragment, ResultCallback callback) {
    }
    
    @Override
    public void onResume(Object fragment) {
    }
    
    @Override
    public void onEvent(Context context, String eventName, String eventData) {
    }
    
    @Override
    public void onPause(Object fragment) {
    }
    
    @Override
    public void onStop(Object fragment) {
    }
    
    @Override
    public void onDestroy(Object fragment) {
    }
    
    /**
     * Creates no view, so a caller reading the result always gets null.
     */
    @Override
    public Object createView(Activity activity, String packageName, ViewGroup container, int layoutResId) {
        return null;
    }
    
    @Override
    public void onActivityResult(Object fragment, int requestCode, int resultCode, @Nullable Intent data) {
    }
    
    @Override
    public void onNotify(Object fragment, String key, String value) {
    }
    
    @Override
    public void onKeyEvent(Object fragment, int keyCode, android.view.KeyEvent event) {
    }
    
    @Override
    public void onSave(Object fragment) {
    }
    
    @Override
    public void onRestore(Object fragment) {
    }

    /**
     * Returns null rather than an empty title.
     */
    @Override
    public String getTitle(Object fragment) {
        return null;
    }
    

}
