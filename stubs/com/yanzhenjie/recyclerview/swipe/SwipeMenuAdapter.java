// Stand-in for SwipeMenuAdapter of recyclerview-swipe 1.0.x (absent from the served 1.1.4): an
// adapter whose subclasses make the row's content view and then its holder from that view.
package com.yanzhenjie.recyclerview.swipe;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SwipeMenuAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    public abstract View onCreateContentView(@NonNull ViewGroup parent, int viewType);

    public abstract VH onCompatCreateViewHolder(@NonNull View realContentView, int viewType);

    @NonNull
    @Override
    public final VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The library first wraps this view in a SwipeMenuLayout; here it goes in bare.
        return onCompatCreateViewHolder(onCreateContentView(parent, viewType), viewType);
    }
}
