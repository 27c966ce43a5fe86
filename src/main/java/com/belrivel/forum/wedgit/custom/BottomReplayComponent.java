/*
 * Renders a bar of up to five EveryButton views from EveryButtonData and reports taps back to a
 * web page through JsBridge. bindData trims the list and sets visibility, then rebuildButtons
 * recreates every child. It binds and adds each button in one pass and sets layout params in a
 * second. A tap calls the item's callBack name on the IWebView with status 1 and an empty JSON
 * object. If the item requires login and no user is logged in, LoginActivity opens instead.
 */
package com.belrivel.forum.wedgit.custom;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSONObject;
import com.belrivel.forum.R;
import com.belrivel.forum.activity.LoginActivity;
import com.qianfanyun.base.entity.EveryButtonData;

import app.web.bridge.JsBridge;
import app.base.core.ui.click.NoDoubleClickListener;
import app.database.user.UserManager;
import app.common.web.IWebView;

import java.util.ArrayList;
import java.util.List;

public class BottomReplayComponent extends LinearLayout {

    /**
     * Holds the button views; rebuildButtons empties and refills it each time.
     */
    private LinearLayout container;
    private List<EveryButtonData> buttonDataList = new ArrayList<>();
    /**
     * Kept in the same order as buttonDataList, so index i in both lists refers to the same item.
     */
    private List<EveryButton> buttons = new ArrayList<>();
    private IWebView clickListener;
    private Context context;

    public BottomReplayComponent(Context context) {
        this(context, null);
    }

    public BottomReplayComponent(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public BottomReplayComponent(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    /**
     * 创建默认按钮
     *
     * @return List<EveryButtonData>
     */
    private List<EveryButtonData> createDefaultButtons() {
        List<EveryButtonData> buttonList = new ArrayList<>();
        EveryButtonData buttonData = new EveryButtonData();
        buttonData.icon = "input-pencil";
        buttonData.icon_url = "input";
        buttonData.msg = "去你大爷";
        buttonData.badge = "11";
        buttonData.login = 0;
        buttonData.callBack = "回调的方法名";
        buttonList.add(buttonData);
        return buttonList;
    }

    /**
     * 初始化
     */
    private void initView() {
        View rootView = View.inflate(context, R.layout.bottom_reply_component, this);
        container = rootView.findViewById(R.id.ll_bottom);
    }

    /**
     * @param buttons 最多五个按钮
     */
    public void bindData(List<EveryButtonData> buttons, IWebView clickListener) {
        // The listener and list are stored before the empty check, so a null or empty call leaves
        // buttonDataList holding that value. The earlier buttons stay in the container, but the
        // whole bar is hidden.
        this.clickListener = clickListener;
        this.buttonDataList = buttons;

        if (buttons == null || buttons.size() == 0) {
            setVisibility(GONE);
            return;
        }

        //只允许5个
        if (buttons.size() > 5) {
            // subList is a view of the caller's list limited to its first five items. With seven
            // items, indices 0 to 4 are shown and 5 and 6 are dropped.
            this.buttonDataList = buttons.subList(0, 5);
        } else {
            this.buttonDataList = buttons;
        }
        setVisibility(VISIBLE);
        rebuildButtons();
    }

    private void rebuildButtons() {
        container.removeAllViews();
        buttons.clear();
        for (int i = 0; i < buttonDataList.size(); i++) {
            EveryButtonData data = buttonDataList.get(i);
            EveryButton everyButton = new EveryButton(context);
            everyButton.bind(buttonDataList.size(), i, data);
            everyButton.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    // login 0 skips the login check and fires the callback at once with "{}". A
                    // null callBack is concatenated into the string "null".
                    if (data.login == 0) {
                        JSONObject jsonObject = new JSONObject();
                        JsBridge.callbackWithResult(clickListener, 1, jsonObject.toString(), "" + data.callBack);
                        return;
                    }
                    // 需要登录时做登录判断
                    if (!UserManager.getInstance().isLogin()) {
                        // 跳转到登录
                        Intent intent = new Intent(context, LoginActivity.class);
                        context.startActivity(intent);
                        return;
                    }

                    JSONObject jsonObject = new JSONObject();
                    JsBridge.callbackWithResult(clickListener, 1, jsonObject.toString(), "" + data.callBack);
                }
            });
            buttons.add(everyButton);
            container.addView(everyButton);
        }
        // Params are set in a second loop because a view only has LinearLayout params once addView
        // has placed it in the container, and applyLayoutParams reads and casts them.
        for (int i = 0; i < buttonDataList.size(); i++) {
            buttons.get(i).applyLayoutParams(buttonDataList.size(), i, buttonDataList.get(i));
        }
    }
}
