/*
 * Callbacks for item touch gestures on a list: selecting an item, moving it onto a target holder,
 * and clearing it.
 */
package app.ui.touch;

import androidx.recyclerview.widget.RecyclerView;

public interface ItemTouchCallback {

    /**
     * 选择动作
     */
    void onItemSelected(RecyclerView.ViewHolder viewHolder);

    /**
     * 拖动动作
     */
    void onItemMoved(RecyclerView.ViewHolder oldHolder, RecyclerView.ViewHolder targetHolder);

    /**
     * 清除动作
     */
    void onItemClear(RecyclerView.ViewHolder viewHolder);
}
