/*
 * Lists recommended keywords in a RecyclerView and reports a tapped keyword's name to an optional
 * listener. setKeywords replaces the data and refreshes the whole list. The listener must be set
 * before rows are bound, because each row captures it at bind time.
 */
package com.belrivel.forum.activity.Chat.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belrivel.forum.R;
import com.qianfanyun.base.BaseView;
import com.qianfanyun.base.entity.chat.RecommendListEntity;

import java.util.List;

public class RecommendKeysAdapter extends RecyclerView.Adapter<RecommendKeysAdapter.KeyViewHolder> {
    private List<RecommendListEntity.KeyWordEntity> keywords;
    private OnKeyClickListener listener;
    private Context context;

    public RecommendKeysAdapter(Context context) {
        this.context = context;
    }

    public void setListener(OnKeyClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // When no keywords have been set yet, the list is simply empty rather than an error.
        return this.keywords == null ? 0 : this.keywords.size();
    }

    @Override
    public void onBindViewHolder(@NonNull KeyViewHolder holder, int position) {
        final String name = keywords.get(position).getName();
        // A row with an empty name is left untouched, so it keeps whatever text and click handler
        // it had from an earlier binding.
        if (!TextUtils.isEmpty(name)) {
            holder.keyWordView.setText(name);
            // Without a listener no click handler is attached, so taps do nothing on rows bound
            // while it is null.
            if (listener != null) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onKeyClick(name);
                    }
                });
            }
        }
    }

    @NonNull
    @Override
    public KeyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new KeyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_recommend_key, parent, false));
    }

    public void setKeywords(List<RecommendListEntity.KeyWordEntity> keywords) {
        // The list is kept by reference, so the caller's later changes to it appear after the next
        // refresh.
        this.keywords = keywords;
        notifyDataSetChanged();
    }

    public interface OnKeyClickListener {
        void onKeyClick(String key);
    }

    public class KeyViewHolder extends BaseView {
        private TextView keyWordView;

        public KeyViewHolder(View itemView) {
            super(itemView);
            keyWordView = (TextView) getView(R.id.tv_key_word);
        }
    }
}
