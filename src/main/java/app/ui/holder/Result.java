package app.ui.holder;

/**
 * 结果类
 */
public abstract class Result<T> {

    public boolean success;
    public String message;
    public T data;

    /**
     * 请求返回错误信息
     *
     * @param success 错误
     * @param message 错误信息
     */
    public Result(boolean success, String message) {
        this.success = success;
        this.message = message;
        this.data = null;
    }

    /**
     * 请求返回正确结果
     *
     * @param data 正确结果
     */
    public Result(T data) {
        // This constructor leaves success false even though data is set, so callers cannot use
        // success to spot a data result.
        this.success = false;
        this.message = null;
        this.data = data;
    }

}
