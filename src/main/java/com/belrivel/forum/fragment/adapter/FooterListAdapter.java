package com.belrivel.forum.fragment.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belrivel.forum.R;
import com.qianfanyun.base.databinding.FooterHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Paged list of rows (type 1204) with a footer (type 1203) always last: 1103 loading, 1104 load
 * more, 1105 no more, 1106 retry, which asks the owner's handler (message 1103) to load again.
 * The rows are the subclass's (MyRewardBalanceAdapter, MyMeetFragmentAdapter, MyPaiPublishAdapter).
 */
public abstract class FooterListAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_FOOTER = 1203;
    private static final int TYPE_ITEM = 1204;

    protected final Context context;
    private Handler handler;
    protected final List<T> items = new ArrayList<>();
    private int footerState = 1103;

    protected FooterListAdapter(Context context, Handler handler) {
        this.context = context;
        this.handler = handler;
    }

    public void setData(List<T> list) {
        items.clear();
        items.addAll(list);
        notifyDataSetChanged();
    }

    public void addData(List<T> list) {
        items.addAll(list);
        notifyDataSetChanged();
    }

    public void setFooterState(int state) {
        footerState = state;
        notifyItemChanged(getItemCount() - 1);
    }

    @Override
    public int getItemCount() {
        return items.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position < items.size() ? TYPE_ITEM : TYPE_FOOTER;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        if (viewType == TYPE_FOOTER) {
            return new FooterHolder(inflater.inflate(R.layout.item_footer, parent, false));
        }
        return createItemHolder(inflater, parent);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (!(holder instanceof FooterHolder)) {
            bindItem(holder, items.get(position), position);
            return;
        }
        FooterHolder footer = (FooterHolder) holder;
        footer.bindState(footerState);
        footer.againView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (handler != null) {
                    handler.sendEmptyMessage(retryMessage());
                }
            }
        });
    }

    /** The message the retry footer sends the owner's handler. */
    protected int retryMessage() {
        return 1103;
    }

    /** Drops the rows and the owner's handler, once the screen is gone. */
    public void release() {
        items.clear();
        handler = null;
    }

    protected abstract RecyclerView.ViewHolder createItemHolder(LayoutInflater inflater, ViewGroup parent);

    protected abstract void bindItem(RecyclerView.ViewHolder holder, T data, int position);
}
