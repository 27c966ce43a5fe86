/*
 * Mutable holder pairing a RecyclerView adapter with a list of QfModuleAdapter modules. The
 * constructor and setters store the given references without copying, and the getters return them
 * as they are, so changes made through a returned list are visible to everyone holding that list.
 */
package app.feed;

import androidx.recyclerview.widget.RecyclerView;

import com.qianfanyun.base.module.base.QfModuleAdapter;

import java.util.List;

public class AdapterModules {
    private RecyclerView.Adapter adapter;
    private List<QfModuleAdapter> modules;

    public AdapterModules(RecyclerView.Adapter adapter, List<QfModuleAdapter> modules) {
        this.adapter = adapter;
        this.modules = modules;
    }

    public RecyclerView.Adapter getAdapter() {
        return adapter;
    }



    public List<QfModuleAdapter> getModules() {
        return modules;
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
    }



    public void setModules(List<QfModuleAdapter> modules) {
        this.modules = modules;
    }
}
