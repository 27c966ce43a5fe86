package app.plugin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

/**
 * 插件回调接口
 */
public interface PluginCallback {
    
    /**
     * 拦截回调
     * @return true表示拦截本次操作
     */
    boolean intercept(Object fragment);
    
    /**
     * Fragment onCreate
     */
    void onCreate(Object fragment);
    
    /**
     * 请求数据回调
     * @param fragment Fragment实例
     * @param callback 结果回调接口
     */
    void requestData(Object fragment, ResultCallback callback);
    
    /**
     * Fragment onStart
     */
    void onStart(Object fragment);
    
    /**
     * Fragment onResume
     */
    void onResume(Object fragment);
    
    /**
     * 事件回调
     * @param context 上下文
     * @param eventName 事件名称
     * @param eventData 事件数据
     */
    void onEvent(Context context, String eventName, String eventData);
    
    /**
     * Fragment onPause
     */
    void onPause(Object fragment);
    
    /**
     * Fragment onStop
     */
    void onStop(Object fragment);
    
    /**
     * Fragment onDestroy
     */
    void onDestroy(Object fragment);
    
    /**
     * 创建View
     * @param activity 宿主Activity
     * @param layoutResId 布局资源ID
     * @param container 父容器
     * @param packageName 插件包名
     * @return 创建的View对象
     */
    Object createView(Activity activity, String packageName, ViewGroup container, int layoutResId);
    
    /**
     * Activity结果回调
     * @param fragment Fragment实例
     */
    void onActivityResult(Object fragment, int requestCode, int resultCode, @Nullable Intent data);
    
    /**
     * 通知回调
     * @param fragment Fragment实例
     */
    void onNotify(Object fragment, String key, String value);
    
    /**
     * 按键回调
     * @param fragment Fragment实例
     * @param keyCode 按键码
     */
    void onKeyEvent(Object fragment, int keyCode, android.view.KeyEvent event);
    
    /**
     * 状态保存回调
     * @param fragment Fragment实例
     */
    void onSave(Object fragment);
    
    /**
     * 状态恢复回调
     * @param fragment Fragment实例
     */
    void onRestore(Object fragment);
    
    /**
     * @return Fragment 标题
     */
    String getTitle(Object fragment);
    
}
