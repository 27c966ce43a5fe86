/*
 * Collects a group name and introduction. save reads both fields and stops with a prompt when the
 * name is empty. Otherwise it only shows a toast saying that only the server can create groups,
 * and no request is made.
 */
package com.belrivel.forum.activity.Chat;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.belrivel.forum.R;
import com.belrivel.forum.base.BaseActivity;

public class NewChatRoomActivity extends BaseActivity {

    private Toolbar toolbar;
    private EditText nameEdit;
    private EditText introEdit;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_new_chat_room);
        setSlideBack();
        bindViews();
        initView();
    }

    private void initView() {
        setBaseBackToolbar(toolbar, "创建群组");
    }

    private void bindViews() {
        toolbar = findViewById(R.id.tool_bar);
        nameEdit = findViewById(R.id.edit_chat_room_name);
        introEdit = findViewById(R.id.edit_chat_room_introduction);
    }

    @Override
    public void setAppTheme() {

    }

    public void back(View view) {
        finish();
    }


    /**
     * TextUtils.isEmpty is true for null or a zero-length string; the name is not trimmed, so a
     * name of only spaces gets past this check.
     */
    public void save(View view) {
        String name = nameEdit.getText().toString();
        String intro = introEdit.getText().toString();
        if (TextUtils.isEmpty(name)) {
            Toast.makeText(mContext, "请填写群名称", Toast.LENGTH_SHORT).show();
            return;
        }
        Toast.makeText(mContext, "只有服务器才能创建群", Toast.LENGTH_SHORT).show();
    }
}
