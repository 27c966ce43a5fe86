/*
 * Wraps a list of module items that starts empty rather than null.
 */
package app.forum.publish;

import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;

import java.util.ArrayList;
import java.util.List;

public class ModuleItemList {
    /**
     * Because the list starts as an empty ArrayList, getItems returns a list even before setItems
     * is called.
     */
    private List<ModuleItemEntity> items = new ArrayList<>();

    public List<ModuleItemEntity> getItems() {
        return items;
    }

    /**
     * Replaces the list reference itself, so passing null makes getItems return null.
     */
    public void setItems(List<ModuleItemEntity> items) {
        this.items = items;
    }
}
