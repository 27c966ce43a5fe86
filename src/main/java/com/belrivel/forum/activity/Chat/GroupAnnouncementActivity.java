/*
 * Shows a chat group's announcement and its time text, both taken from the launching intent; the
 * announcement is rendered through RichTextUtils for emoji and links. An edit button is visible
 * only when the is_admin extra is 1, and it opens GroupAnnouncementEditActivity with the current
 * text and group id. The activity registers on the application bus in init and unregisters in
 * onDestroy, and any GroupAnnouncementEvent it receives closes it.
 */
package com.belrivel.forum.activity.Chat;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.belrivel.forum.MyApplication;
import com.belrivel.forum.R;
import com.belrivel.forum.base.BaseActivity;
import com.qianfanyun.base.entity.event.chat.GroupAnnouncementEvent;

import app.util.RichTextUtils;

public class GroupAnnouncementActivity extends BaseActivity  implements View.OnClickListener{

    private Toolbar toolbar;
    private TextView tvNotice, tvRecord,btnEdit;

    private int groupId;

    /**
     * Must run after initViews, since the toolbar and btnEdit fields stay null until those lookups
     * happen.
     */
    private void initView() {
        setBaseBackToolbar(toolbar, "群公告");
        btnEdit.setOnClickListener(this);
    }


    @Override
    public void setAppTheme() {

    }

    private void initViews() {
        toolbar = (Toolbar) findViewById(R.id.tool_bar);
        tvNotice = (TextView) findViewById(R.id.tv_notice);
        btnEdit = (TextView) findViewById(R.id.btn_edit);
        tvRecord = (TextView) findViewById(R.id.tv_record);

    }
    public void back(View view) {
        finish();
    }
    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_group_announcement);
        setSlideBack();
        MyApplication.getBus().register(this);
        initViews();
        if (getIntent() != null) {
            // A missing groupId extra falls back to 0, which is then passed unchanged to the edit
            // screen.
            groupId = getIntent().getIntExtra("groupId", 0);
            String announcement = getIntent().getStringExtra("announcement");
            String record = getIntent().getStringExtra("noticeAt");
            int isAdmin = getIntent().getIntExtra("is_admin", 0);
            // Empty or absent extras leave the layout's default text in place.
            if (!TextUtils.isEmpty(announcement)) {

                tvNotice.setText(RichTextUtils.getEmojiLinkContent(mContext, tvNotice, announcement));
            }
            if (!TextUtils.isEmpty(record)) {
                tvRecord.setText(record);
            }
            // Any value other than 1, including a missing extra, hides the button with GONE so it
            // takes no space.
            if (isAdmin == 1) {
                btnEdit.setVisibility(View.VISIBLE);
            } else {
                btnEdit.setVisibility(View.GONE);
            }

        }
        initView();
        getData();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_edit) {
            Intent intent = new Intent(this, GroupAnnouncementEditActivity.class);
            // Sends the text as currently shown in tvNotice, not the original extra string.
            intent.putExtra("announcement", tvNotice.getText().toString());
            intent.putExtra("groupId", groupId);
            startActivity(intent);
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Paired with the register call in init, so the bus keeps no reference to a destroyed
        // activity.
        MyApplication.getBus().unregister(this);
    }

    /**
     * Called by the bus for GroupAnnouncementEvent. The event's contents are not read; its arrival
     * alone closes this screen.
     */
    public void onEvent(GroupAnnouncementEvent entity) {
        finish();
    }

    private void getData() {
    }

}
