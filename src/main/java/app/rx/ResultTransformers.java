/*
 * Unwraps BaseEntity responses inside a Flowable chain through flatMap. A ret of zero becomes the
 * payload; any other ret becomes an error signal carrying the entity, which BaseObserver.onError
 * recognises as a RetException.
 */
package app.rx;

import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.retrofit.rx.RetException;

import app.annotation.ResultCode;

import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;
import io.reactivex.functions.Function;

/**
 * 解包 BaseEntity：ret 为 0 时发出 data，否则发出 RetException
 */

public class ResultTransformers {

    public static <T> FlowableTransformer<BaseEntity<T>, T> transformResult() {
        return upstream -> upstream.flatMap(new ResultMapper<>());
    }

    public static class ResultMapper<T> implements Function<BaseEntity<T>, Flowable<T>> {

        private ResultMapper() {}

        @Override
        public Flowable<T> apply(BaseEntity<T> baseEntity) throws Exception {
            int ret = baseEntity.getRet();
            String text = baseEntity.getText();
            if (ret == ResultCode.CODE_ZERO) {
                // Flowable.just rejects null, so a missing payload is replaced by a bare Object,
                // and subscribers receive that object in place of a T.
                return Flowable.just(baseEntity.getData() == null ? (T) new Object() : baseEntity.getData());
            }
            return Flowable.error(new RetException(baseEntity));
        }
    }
}
