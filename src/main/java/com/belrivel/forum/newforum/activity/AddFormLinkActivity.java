/*
 * Lets the user enter or pick a link and a short description, then hands them back to whoever
 * opened the screen. The caller can pass an AddLinkEntity in the intent, and its callback is kept
 * in a static field. init fills the two inputs from that entity, and text watchers copy every
 * later edit back into it. Picking an article through ChooseAndSearchArticleActivity only refills
 * the inputs, and the watchers then update the entity. Complete checks the URL and delivers the
 * entity once.
 */
package com.belrivel.forum.newforum.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belrivel.forum.R;
import com.belrivel.forum.base.BaseActivity;
import com.belrivel.forum.newforum.entity.AddLinkEntity;
import com.qianfanyun.qfui.rlayout.RRelativeLayout;

import app.common.DataCallback;
import app.util2.StringUtils2;
import app.tool.ui.activity.ActivityHelper;

public class AddFormLinkActivity extends BaseActivity {

    @BindView(R.id.tv_cancel)
    public TextView tvCancel;
    @BindView(R.id.tv_complete)
    public TextView tvComplete;
    @BindView(R.id.rl_search_bar)
    public RRelativeLayout rlSearchBar;
    @BindView(R.id.tv_to_my_article)
    public TextView tvToMyArticle;
    @BindView(R.id.et_my_address)
    public EditText etMyAddress;
    @BindView(R.id.et_describe_content)
    public EditText etDescribeContent;
    /**
     * Kept in a static field because a callback object cannot travel in an Intent. navToActivity
     * sets it and the complete branch clears it after one delivery, so each new open needs a new
     * callback.
     */
    public static DataCallback<AddLinkEntity> linkDataListener;
    /**
     * Edited in place by the two text watchers and passed as-is to the callback, so its url and
     * introduce follow the current input text.
     */
    public AddLinkEntity addLinkEntity;


    /**
     * Passing null for addLinkEntity makes init start from a fresh, empty entity.
     */
    public static void navToActivity(Context context, AddLinkEntity addLinkEntity, DataCallback<AddLinkEntity> linkDataCallback) {
        Intent intent = new Intent(context, AddFormLinkActivity.class);
        linkDataListener = linkDataCallback;
        intent.putExtra("addLinkEntity", addLinkEntity);
        context.startActivity(intent);
    }

    @Override
    public void setAppTheme() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_add_form_link);
        ButterKnife.bind(this);
        // A missing extra gives a new entity, so the watchers below never write into null.
        if (getIntent().getSerializableExtra("addLinkEntity") != null) {
            this.addLinkEntity = (AddLinkEntity) getIntent().getSerializableExtra("addLinkEntity");
            // These texts are set before the watchers are attached, so they fill the inputs
            // without going through the watchers.
            etMyAddress.setText(addLinkEntity.url);
            etDescribeContent.setText(addLinkEntity.introduce);

        } else {
            addLinkEntity = new AddLinkEntity();

        }
        etMyAddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                addLinkEntity.url = s.toString();

            }
        });
        etDescribeContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                addLinkEntity.introduce = s.toString();
            }
        });
    }

    @OnClick({R.id.tv_cancel, R.id.tv_complete, R.id.rl_search_bar, R.id.tv_to_my_article})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                onBackPressed();
                break;
            case R.id.tv_complete:
                if (StringUtils2.isEmpty(addLinkEntity.url)) {
                    showToast("请输入链接地址");
                    return;
                }
                if (addLinkEntity.url.startsWith("http://") ||
                        addLinkEntity.url.startsWith("https://") ||
                        addLinkEntity.url.startsWith(getResources().getString(R.string.app_name_pinyin))) {

                } else {
                    showToast("请填写正确的链接地址");
                    return;
                }
                // Delivery and closing both depend on the listener. If it is already null, a valid
                // tap leaves the screen open.
                if (linkDataListener != null) {
                    linkDataListener.getData(addLinkEntity);
                    linkDataListener = null;
                    ActivityHelper.beforeFinish(this);
                    finish();
                }

                break;
            case R.id.rl_search_bar:
                // Mode 0 opens the list with a search bar. The chosen item's text goes into the
                // inputs, and their watchers copy it into addLinkEntity, replacing the earlier url
                // and description.
                ChooseAndSearchArticleActivity.navToActivity(mContext, 0, new DataCallback<AddLinkEntity>() {
                    @Override
                    public void getData(AddLinkEntity addLinkEntity) {
                        etDescribeContent.setText(addLinkEntity.introduce);
                        etMyAddress.setText(addLinkEntity.url);
                    }
                });
                break;
            case R.id.tv_to_my_article:
                // Mode 1 opens the list that loads at once without a search bar. The result comes
                // back the same way as in mode 0.
                ChooseAndSearchArticleActivity.navToActivity(mContext, 1, new DataCallback<AddLinkEntity>() {
                    @Override
                    public void getData(AddLinkEntity addLinkEntity) {
                        etDescribeContent.setText(addLinkEntity.introduce);
                        etMyAddress.setText(addLinkEntity.url);
                    }
                });
                break;
        }
    }
}
