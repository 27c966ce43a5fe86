/*
 * Callback pair reporting a confirm or a cancel choice.
 */
package app.listener;

public interface StateListener {

    //去修改
     void onConfirm();

     //取消
     void onCancel();
}
