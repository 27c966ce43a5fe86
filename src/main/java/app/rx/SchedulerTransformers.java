package app.rx;

import l.a.c1.b;
import l.a.p_2;
import l.a.q0.c.a;

/**
 * 线程处理
 *
 */

public class SchedulerTransformers {

    public static <T> p_2<T, T> applySchedulers() {
        return upstream -> upstream.d6(b.c()).d4(a.b());
    }
}
