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
        // This constructor sets success true since data is set, so callers can use
        // success to spot a data result.
        this.success = true;
        this.message = null;
        this.data = data;
    }

}
