/*
 * Shows a fixed list of 30 text rows, each labelled with its position followed by "+Fragment". One
 * holder type finds its TextView once, when the holder is created.
 */
package com.belrivel.forum.fragment.pai.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belrivel.forum.R;

public class PaiCustomFragment_New_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;

    public PaiCustomFragment_New_Adapter(Context context) {
        this.context = context;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        // Example: position 4 shows "4+Fragment". The cast holds because onCreateViewHolder only
        // builds TextViewHolder.
        TextViewHolder.getTextView((TextViewHolder) viewHolder).setText(i+"+Fragment");
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new PaiCustomFragment_New_Adapter.TextViewHolder(LayoutInflater.from(context).inflate(R.layout.item_pai_custom_fragment_new_adapter,viewGroup,false));
    }

    @Override
    public int getItemCount() {
        // The count is constant and tied to no data, so the list always has 30 rows.
        return 30;
    }


    public static class TextViewHolder extends RecyclerView.ViewHolder {
        private TextView textView;

        public TextViewHolder(View itemView) {
            super(itemView);
            // The lookup runs once per holder, and binding reads the cached view through the
            // static getter.
            textView = (TextView) itemView.findViewById(R.id.tv);
        }

        public static TextView getTextView(TextViewHolder viewHolder) {
            return viewHolder.textView;
        }
    }
}
