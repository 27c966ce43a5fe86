/*
 * Binds greetings to plain centred text rows with 14 dp padding. updateData stores the target uid
 * with the new data, replaces the list's contents in place and refreshes every row. A row's click
 * posts an event on the application bus with the source tag, the uid and that greeting's id. The
 * uid is read when the row is tapped, so a later updateData also redirects rows already bound.
 */
package com.belrivel.forum.wedgit.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belrivel.forum.MyApplication;
import com.belrivel.forum.entity.pai.PaiHiEntity;
import com.qianfanyun.base.entity.event.pai.PaiGreetEvent;

import java.util.List;

/**
 * The greetings of PaiRecommendDialog. Picking one posts PaiGreetEvent with the dialog's source tag, the
 * user to greet and the greeting's id; the screen that opened the dialog (same tag) sends it.
 */
public class PaiGreetAdpater extends RecyclerView.Adapter<PaiGreetAdpater.ViewHolder> {

    private final Context context;
    /**
     * The list passed to the constructor is kept, and updateData clears and refills it, so the
     * caller's list changes too.
     */
    private final List<PaiHiEntity.PaiHiData> greetings;
    private final String sourceTag;
    /**
     * Stays 0 until the first updateData.
     */
    private int uid;

    public PaiGreetAdpater(Context context, List<PaiHiEntity.PaiHiData> greetings, String sourceTag) {
        this.context = context;
        this.greetings = greetings;
        this.sourceTag = sourceTag;
    }

    /** Shows these greetings for the user uid. */
    public void updateData(int uid, List<PaiHiEntity.PaiHiData> data) {
        this.uid = uid;
        greetings.clear();
        greetings.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return greetings.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView text = new TextView(context);
        text.setGravity(Gravity.CENTER);
        int padding = (int) (14 * context.getResources().getDisplayMetrics().density);
        text.setPadding(padding, padding, padding, padding);
        text.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(text);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final PaiHiEntity.PaiHiData greeting = greetings.get(position);
        holder.text.setText(greeting.getText());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The greeting is fixed when the row is bound; uid is read from the field at the
                // moment of the tap.
                MyApplication.getBus().post(new PaiGreetEvent(sourceTag, uid, greeting.getId()));
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView text;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            // The row view is the TextView itself, as onCreateViewHolder builds it.
            text = (TextView) itemView;
        }
    }
}
