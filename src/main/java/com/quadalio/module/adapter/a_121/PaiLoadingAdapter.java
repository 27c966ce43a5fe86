/*
 * Shows a single footer row that is either loading (progress bar and loading text) or failed
 * (retry text with the state). The mode is decided by retryListener: null means loading.
 * setLoadingState switches to the failed mode and rebinds. A tap in the failed mode clears the
 * listener, rebinds into loading and only then calls the saved listener, so the page can report a
 * new failure from inside that call.
 */
package com.quadalio.module.adapter.a_121;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.belrivel.forum.R;
import com.qianfanyun.base.module.base.QfModuleAdapter;

/**
 * The row a tab's feed shows while its first page loads. When that page fails, the row shows the
 * failure (its state, the error code) and a tap loads again through the page's listener.
 */
public class PaiLoadingAdapter extends QfModuleAdapter<Integer, PaiLoadingAdapter.ViewHolder> {
    private final Context mContext;
    /**
     * Zero until setLoadingState; it is shown in the retry text and returned as the entity.
     */
    private int loadingState;
    /**
     * Null means the row shows loading; non-null means it shows the failure and is tappable.
     */
    private View.OnClickListener retryListener;

    public PaiLoadingAdapter(Context context) {
        this.mContext = context;
    }

    /** Shows the failure with this state; a tap shows the loading row again and calls the listener. */
    public void setLoadingState(int loadingState, View.OnClickListener retryListener) {
        this.loadingState = loadingState;
        this.retryListener = retryListener;
        notifyDataSetChanged();
    }

    @Override
    public Integer getEntity() {
        return loadingState;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // A fixed view type shared by every instance.
        return 1210;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_module_footer, parent, false));
    }

    @Override
    public void onBindModuleViewHolder(@NonNull ViewHolder holder, int position, int offsetTotal) {
        // A local copy, so the click handler still has the listener after the field is cleared.
        final View.OnClickListener listener = retryListener;
        holder.progress.setVisibility(listener == null ? View.VISIBLE : View.GONE);
        if (listener == null) {
            holder.text.setText(R.string.footer_loading);
            // The row is cleared so a recycled holder from the failed mode does not stay tappable
            // while loading.
            holder.itemView.setOnClickListener(null);
            return;
        }
        // With state 3 the text is the footer_retry string followed by " (3)".
        holder.text.setText(mContext.getString(R.string.footer_retry) + " (" + loadingState + ")");
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field is cleared and the row rebound before the listener runs; calling the
                // listener first would let a synchronous setLoadingState be wiped out afterwards.
                retryListener = null;
                notifyDataSetChanged();
                listener.onClick(v);
            }
        });
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final ProgressBar progress;
        final TextView text;

        ViewHolder(View itemView) {
            super(itemView);
            progress = itemView.findViewById(R.id.pro_footer);
            text = itemView.findViewById(R.id.tv_footer);
        }
    }
}
