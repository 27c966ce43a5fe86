/*
 * Callback receiving a clicked item with its module id, position and id.
 */
package app.adapter.module.listener;

public interface ItemClickListener<T> {
    void itemClick(T t,String moduleId,int position, int id);
}
