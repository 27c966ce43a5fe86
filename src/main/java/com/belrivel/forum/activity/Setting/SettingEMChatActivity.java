/*
 * Shows a server-provided list of chat alert settings together with a toggle for playing chat
 * messages through the speaker. init binds the views and registers on the app event bus. It then
 * sets up the toolbar, which also fetches the IM settings model and wires the listeners, and then
 * the list, which reads that model, so this order is required. getData loads the list. Failures
 * show a retryable error view only until the first successful load. A PaiRefreshEvent on the bus
 * reloads the list, and onDestroy unregisters from the bus.
 */
package com.belrivel.forum.activity.Setting;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrivel.forum.MyApplication;
import com.belrivel.forum.R;
import com.belrivel.forum.activity.Setting.adapter.SettingEMChatAdapter;
import com.belrivel.forum.base.BaseActivity;
import com.belrivel.forum.easemob.EaseHXSDKModel;
import com.belrivel.forum.wedgit.ToggleButton;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.my.SettingEMChatEntity;

import app.api.UserApi;
import app.net.callback.ApiCallback;
import app.network.ApiClient;
import app.easemob.ImManager;
import app.event.PaiRefreshEvent;
import retrofit2.Call;

import java.util.List;

public class SettingEMChatActivity extends BaseActivity implements
        View.OnClickListener {

    @BindView(R.id.rl_finish) public RelativeLayout rl_finish;
    @BindView(R.id.tool_bar) public Toolbar toolbar;
    @BindView(R.id.tv_title) public TextView tvTitle;
    @BindView(R.id.setting_easemob_msg_speaker_togglebutton) public ToggleButton setting_easemob_msg_speaker_togglebutton;
    @BindView(R.id.recyclerView_emchat)public RecyclerView recyclerView;
    private SettingEMChatAdapter adapter;
    private EaseHXSDKModel easeModel;
    private String activityName;
    /**
     * Stays true until the first successful response. While true, loading and failure are shown on
     * the full-screen loading view; after that, failed reloads leave the current list on screen
     * silently.
     */
    private boolean firstLoad = true;
    /**
     * Cleared when a request starts and set again in onAfter.
     */
    private boolean loading = true;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_setting_emchat);
        ButterKnife.bind(this);
        MyApplication.getBus().register(this);
        setSlideBack();
        initToolbar();
        initRecyclerView();
        getData();
    }

    private void getData() {
        loading = false;
        if (firstLoad) {
            // The loading view appears only before the first success; a refresh from the bus
            // reloads without it.
            mLoadingView.showLoading();
        }
        ApiClient.getInstance().create(UserApi.class).getAlertList().enqueue(new ApiCallback<BaseEntity<List<SettingEMChatEntity.SettingEMChatData>>>() {
            @Override
            public void onAfter() {
                loading = true;
            }

            @Override
            public void onFail(Call<BaseEntity<List<SettingEMChatEntity.SettingEMChatData>>> call, Throwable t, int errCode) {
                if (firstLoad) {
                    // The retry listener calls getData again, and the loading view is shown again
                    // because firstLoad is still true.
                    mLoadingView.showFailed(errCode);
                    mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getData();
                        }
                    });
                }
            }

            @Override
            public void onOtherRet(BaseEntity<List<SettingEMChatEntity.SettingEMChatData>> entity, int errCode) {
                if (firstLoad) {
                    mLoadingView.showFailed(errCode);
                    mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getData();
                        }
                    });
                }
            }

            @Override
            public void onSuc(BaseEntity<List<SettingEMChatEntity.SettingEMChatData>> entity) {
                if (firstLoad) {
                    mLoadingView.dismissLoadingView();
                    firstLoad = false;
                }
                // An empty or null list keeps whatever the adapter already shows.
                if (entity.getData() == null || entity.getData().size() == 0) {
                } else {
                    // Replaces the adapter, so each refresh shows only the returned items.
                    adapter = new SettingEMChatAdapter(SettingEMChatActivity.this);
                    recyclerView.setAdapter(adapter);
                    adapter.addData(entity.getData());
                }
            }
        });
    }

    private void initListener() {
        rl_finish.setOnClickListener(this);
        // Sets the toggle's look to match the new state and stores the speaker setting in the IM
        // settings model.
        setting_easemob_msg_speaker_togglebutton.setOnToggleChanged(new ToggleButton.OnToggleChangedListener() {
                    @Override
                    public void onToggleChanged(boolean isToggle) {
                        if (isToggle) {
                            setting_easemob_msg_speaker_togglebutton
                                    .setToggleOn();
                            ImManager.getInstance().getEaseModel().setMsgSpeakerEnabled(true);
                        } else {
                            setting_easemob_msg_speaker_togglebutton
                                    .setToggleOff();
                            ImManager.getInstance().getEaseModel().setMsgSpeakerEnabled(false);
                        }
                    }
                });
    }

    /**
     * Success is a ret of 0. Unlike onSuc, this appends the data to the existing adapter rather
     * than replacing it.
     */
    private void handleResult(SettingEMChatEntity entity) {
        if (entity.getRet() != 0) {
            if (firstLoad) {
                mLoadingView.showFailed(entity.getRet());
                mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getData();
                    }
                });
            }
        } else {
            if (firstLoad) {
                mLoadingView.dismissLoadingView();
                firstLoad = false;
            }
            if (entity.getData() == null || entity.getData().size() == 0) {
            } else {
                adapter.addData(entity.getData());
            }
        }
    }

    private void initToolbar() {
        setSupportActionBar(toolbar);
        toolbar.setContentInsetsAbsolute(0, 0);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        activityName = SettingEMChatActivity.this.getLocalClassName();
        // Must run before initRecyclerView, which reads easeModel to set the speaker toggle's
        // initial state.
        easeModel = ImManager.getInstance().getEaseModel();
        setUniversalTitle(tvTitle);
        initListener();
    }

    private void initRecyclerView() {
        if (easeModel.isMsgSpeakerEnabled())
            setting_easemob_msg_speaker_togglebutton.setToggleOn();
        else {
            setting_easemob_msg_speaker_togglebutton.setToggleOff();
        }
        adapter = new SettingEMChatAdapter(SettingEMChatActivity.this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
    }

    /**
     * Bus callback that reloads the list whenever a PaiRefreshEvent is posted while this screen is
     * registered.
     */
    public void onEvent(PaiRefreshEvent event) {
        getData();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_finish:
                finish();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in init, so the bus stops delivering events to this screen
        // once it is destroyed.
        MyApplication.getBus().unregister(this);
    }

    @Override
    public void setAppTheme() {

    }
}
