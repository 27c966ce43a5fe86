/*
 * ContactsSearchAdapter lists contact search results with an avatar and nickname from the
 * item_search_contacts_detail layout. BaseQuickAdapter calls convert for each row, and a tap on a
 * row passes that row's contact to the listener set with setListener.
 */
package com.belrivel.forum.activity.My.adapter;

import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.belrivel.forum.R;
import com.qianfanyun.base.entity.chat.ContactsDetailEntity;
import com.qianfanyun.qfui.recycleview.adapter.BaseQuickAdapter;
import com.qianfanyun.qfui.recycleview.adapter.BaseViewHolder;

import app.util.AvatarImageLoader;

public class ContactsSearchAdapter extends BaseQuickAdapter<ContactsDetailEntity, BaseViewHolder> {

    private ContactSelectListener listener;

    public ContactsSearchAdapter() {
        super(R.layout.item_search_contacts_detail);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, ContactsDetailEntity contact) {
        ImageView iv = holder.getView(R.id.sdv_face);
        TextView tv_name = holder.getView(R.id.tv_name);
        // The avatar string is parsed as a Uri and handed to the shared avatar loader.
        AvatarImageLoader.INSTANCE.loadUri(iv, Uri.parse(contact.getAvatar()));
        tv_name.setText(contact.getNickname());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener field is read when the click happens, not when the row is bound.
                // Rows bound before setListener was called still report to the newest listener,
                // and if none has been set the tap does nothing.
                if (listener != null) {
                    listener.onContactSelected(contact);
                }
            }
        });
    }

    public void setListener(ContactSelectListener listener) {
        this.listener = listener;
    }

    public interface ContactSelectListener {
        void onContactSelected(ContactsDetailEntity contactsEntity);
    }
}
