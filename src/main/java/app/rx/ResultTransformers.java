package app.rx;

import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.retrofit.rx.RetException;

import app.annotation.ResultCode;

import l.a.j_2;
import l.a.p_2;
import l.a.v0.o_2;

/**
 * 解包 BaseEntity：ret 为 0 时发出 data，否则发出 RetException
 */

public class ResultTransformers {

    public static <T> p_2<BaseEntity<T>, T> transformResult() {
        return upstream -> upstream.j2(new ResultMapper<>());
    }

    public static class ResultMapper<T> implements o_2<BaseEntity<T>, j_2<T>> {

        private ResultMapper() {}

        @Override
        public j_2<T> apply(BaseEntity<T> baseEntity) throws Exception {
            int ret = baseEntity.getRet();
            String text = baseEntity.getText();
            if (ret == ResultCode.CODE_ZERO) {
                return j_2.n3(baseEntity.getData() == null ? (T) new Object() : baseEntity.getData());
            }
            return j_2.d2(new RetException(baseEntity));
        }
    }
}
