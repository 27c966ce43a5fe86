/*
 * Holds one static plugin callback for the whole process. getCallback returns the instance given
 * to setCallback, or else a single DefaultPluginCallback created on first use and reused after
 * that. Passing null to setCallback brings back that default.
 */
package app.plugin;

/**
 * 回调注册中心
 * 提供静态的回调实例供插件使用
 */
public class CallbackRegistry {
    
    private static PluginCallback callback;
    private static DefaultPluginCallback defaultCallback;
    
    /**
     * 获取回调实例
     * 如果未设置自定义回调，则返回默认的空实现
     * @return PluginCallback 实例
     */
    public static PluginCallback getCallback() {
        if (callback != null) {
            return callback;
        }
        
        // 如果没有自定义回调，返回默认的空实现
        if (defaultCallback == null) {
            defaultCallback = new DefaultPluginCallback();
        }
        
        return defaultCallback;
    }
    
    /**
     * 设置自定义回调实现
     * @param newCallback 新的回调实现
     */
    public static void setCallback(PluginCallback newCallback) {
        callback = newCallback;
    }
    
}
