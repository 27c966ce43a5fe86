/*
 * Int constants naming the file-picking states: selected, idle and error.
 */
package app.photo.picker;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Source retention means the annotation is dropped after compilation, so reflection cannot see it.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface PickState {
    /**
     * 已经选择文件
     */
    int SELECTED = 1;
    /**
     * 未选择文件
     */
    int IDLE = 0;
    /**
     * 选择文件错误
     */
    int ERROR = -1;
}
