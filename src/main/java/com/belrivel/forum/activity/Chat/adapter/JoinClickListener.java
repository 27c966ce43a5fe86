/*
 * Handles a tap on a group's join button. A user who is not logged in is sent to the login screen.
 * Otherwise GroupJoiner opens the group chat with a JoinResultCallback, which can disable this
 * row's button if the group is full. The fields are package-visible so that the callback can reach
 * the row's adapter and holder.
 */
package com.belrivel.forum.activity.Chat.adapter;

import android.content.Intent;
import android.view.View;

import com.belrivel.forum.activity.LoginActivity;
import com.belrivel.forum.entity.chat.GroupsEntity;

import app.util.GroupJoiner;
import app.database.user.UserManager;
import app.chat.message.AppConfig;

class JoinClickListener implements View.OnClickListener {

    final GroupsAdapter adapter;
    final GroupsEntity.GroupsList.GroupsData data;
    final GroupsAdapter.MyViewHolder holder;

    JoinClickListener(GroupsAdapter adapter, GroupsEntity.GroupsList.GroupsData data, GroupsAdapter.MyViewHolder holder) {
        this.adapter = adapter;
        this.data = data;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (!UserManager.getInstance().isLogin()) {
            Intent intent = new Intent(GroupsAdapter.getContext(adapter), LoginActivity.class);
            GroupsAdapter.getContext(adapter).startActivity(intent);
            return;
        }
        // The chat group id comes from getEid when AppConfig.mode is 1, and from getIm_group_id
        // for any other mode.
        String groupId = AppConfig.mode == 1 ? data.getEid() : data.getIm_group_id();
        GroupJoiner.openGroupChat(GroupsAdapter.getContext(adapter), data.getGid(), groupId, data.getName(), data.getCover(),
                new JoinResultCallback(this));
    }
}
