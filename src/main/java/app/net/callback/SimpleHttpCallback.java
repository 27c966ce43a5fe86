/*
 * Subclass of ApiCallback that routes onSuc to onData and leaves onFail, onAfter and onOtherRet
 * empty, so subclasses implement only onData.
 */
package app.net.callback;

import com.qianfanyun.base.entity.BaseEntity;

import retrofit2.Call;

public abstract class SimpleHttpCallback<T extends BaseEntity> extends ApiCallback<T> {
    @Override
    public void onSuc(T data) {
        onData(data);
    }

    public abstract void onData(T data);

    @Override
    public void onFail(Call<T> call, Throwable t, int code) {

    }

    @Override
    public void onAfter() {

    }

    @Override
    public void onOtherRet(T data, int ret) {

    }
}
