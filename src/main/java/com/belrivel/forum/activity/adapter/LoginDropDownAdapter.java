/*
 * Backs a ListView-style drop-down of saved login accounts, showing each user name with a delete
 * control. getView reuses a row view when it is given one, keeping its ViewHolder in the view tag.
 * It wires the delete area and the name row to two listeners that receive the row index. Callers
 * must set both listeners before rows are tapped, and they own the users list, which is read in
 * place.
 */
package com.belrivel.forum.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrivel.forum.R;
import com.wangjing.dbhelper.model.UserLoginEntity;

import java.util.List;

public class LoginDropDownAdapter extends BaseAdapter {

    public Context context;
    /**
     * Read in place; after removing an entry, for example in onDelete, the caller must call
     * notifyDataSetChanged so the count and the rows match.
     */
    public List<UserLoginEntity> users;
    public LayoutInflater inflater;

    public LoginDropDownAdapter(Context context, List<UserLoginEntity> users) {
        this.context = context;
        this.users = users;
        inflater = LayoutInflater.from(context);
    }

    public OnDeleteListener deleteListener;

    public interface OnDeleteListener {
        void onDelete(int index);
    }

    public void setDeleteListener(OnDeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    public interface OnPhoneClickListener {
        void onPhoneClick(int index);
    }

    public OnPhoneClickListener phoneClickListener;

    public void setPhoneClickListener(OnPhoneClickListener phoneClickListener) {
        this.phoneClickListener = phoneClickListener;
    }

    @Override
    public int getCount() {
        return users.size();
    }

    @Override
    public Object getItem(int i) {
        return users.get(i);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        ViewHolder holder = null;
        // A row is inflated only when there is no view to recycle; the holder travels with the
        // view through setTag, so later calls skip the view lookups.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.pop_login_item, viewGroup, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.phone.setText(users.get(position).getUserName());

        // Listeners are set again on every call, so a recycled row reports its current position,
        // not the one it was first built for.
        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteListener.onDelete(position);
            }
        });
        holder.linear_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                phoneClickListener.onPhoneClick(position);
            }
        });
        return convertView;
    }

    @Override
    public long getItemId(int i) {
        // The row index serves as the id, so ids change when the list changes.
        return i;
    }

    /**
     * Extends RecyclerView.ViewHolder only to hold views, since this BaseAdapter never hands it to
     * a RecyclerView. ButterKnife.bind fills the annotated fields through the matching ViewBinding
     * class.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.textview)
        public TextView phone;
        @BindView(R.id.delete)
        public LinearLayout delete;
        @BindView(R.id.linear_phone)
        public LinearLayout linear_phone;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }


}
