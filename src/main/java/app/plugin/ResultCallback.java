package app.plugin;

/**
 * 插件结果回调接口
 */
public interface ResultCallback {
    
    /**
     * 操作成功回调
     * @param result 返回结果数据
     */
    void onSuccess(String result);
    
    /**
     * 操作失败回调
     * @param error 错误信息
     */
    void onFailure(String error);
    
    /**
     * 操作取消回调
     * @param reason 取消原因
     */
    void onCancel(String reason);
    
    /**
     * 操作完成回调
     */
    void onFinish();
}
