/*
 * Shows plain strings in text views built in code rather than from a layout. updateData always
 * empties the list first, then redraws the whole list. Passing null or an empty list therefore
 * leaves no rows.
 */
package com.belrivel.forum.activity.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * The phone numbers the server finds linked to the identity being verified
 * (IdentificationInfoActivity), one per row; null clears the list.
 */
public class FaceLinkedPhoneAdapter extends RecyclerView.Adapter<FaceLinkedPhoneAdapter.PhoneHolder> {
    private final Context context;
    private final List<String> phones = new ArrayList<>();

    public FaceLinkedPhoneAdapter(Context context) {
        this.context = context;
    }

    public void updateData(List<String> list) {
        phones.clear();
        if (list != null) {
            phones.addAll(list);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public PhoneHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView view = new TextView(context);
        // setPadding takes pixels, so this spacing does not scale with screen density.
        view.setPadding(0, 12, 0, 12);
        return new PhoneHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PhoneHolder holder, int position) {
        ((TextView) holder.itemView).setText(phones.get(position));
    }

    @Override
    public int getItemCount() {
        return phones.size();
    }

    static class PhoneHolder extends RecyclerView.ViewHolder {
        PhoneHolder(TextView itemView) {
            super(itemView);
        }
    }
}
