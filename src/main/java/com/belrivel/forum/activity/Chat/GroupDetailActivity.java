/*
 * Shows and manages the settings screen for one group chat, identified by the "eid" intent extra.
 * init binds the views and wires the listeners, then getData loads the group record. Its success
 * handler stores the record in groupDetail and builds the rest of the UI from it, including the
 * exit button label that onClick later reads to choose between dissolving and quitting. The
 * blocking and searchability toggles call the server and the local IM layer, and undo the toggle
 * when a call fails. AppConfig.imType picks the Hyphenate SDK path (value 1) or the
 * ConversationManager/ImChatManager path for clearing history, loading data and blocking.
 * Event-bus onEvent handlers keep groupDetail and the member grid in step with changes made on
 * other screens.
 */
package com.belrivel.forum.activity.Chat;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.exceptions.HyphenateException;
import com.hyphenate.util.EMLog;
import com.belrivel.forum.MyApplication;
import com.belrivel.forum.R;
import com.belrivel.forum.activity.Chat.adapter.GroupDetailAdapter;
import com.belrivel.forum.activity.photo.PhotoSeeAndSaveActivity;
import com.belrivel.forum.base.BaseActivity;
import com.belrivel.forum.entity.chat.GroupDetailEntity;
import com.belrivel.forum.wedgit.ToggleButton;
import com.qianfanyun.base.entity.AttachesEntity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.event.chat.GroupAnnouncementEvent;
import com.qianfanyun.base.entity.event.chat.GroupDestroyEvent;
import com.qianfanyun.base.entity.event.chat.GroupInfoEvent;
import com.qianfanyun.base.entity.event.chat.GroupMemberAddEvent;
import com.qianfanyun.base.entity.event.chat.GroupMemberDeleteEvent;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import com.wangjing.dbhelper.model.im.QfConversation;

import app.net.callback.ApiCallback;
import app.chat.message.AppConfig;
import app.util.AvatarImageLoader;
import app.report.ReportHelper;
import app.dialog.ProgressDialogs;
import app.dialog.TitledDialog;
import app.api2.ChatApi;
import app.chat.core.manager.BlackListManager;
import app.im.chat.ConversationManager;
import app.im.chat.ImChatManager;
import app.database.user.UserManager;
import app.network.ApiClient;
import app.util2.Logger;
import app.util2.cache.CacheManager;
import app.util2.log.LogFileHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

import kotlin.Unit;

import retrofit2.Call;

/**
 * 群聊详情
 */

public class GroupDetailActivity extends BaseActivity implements View.OnClickListener {
    private Toolbar toolbar;
    private TextView groupNameView, descriptionEmptyView, noticeEmptyView, descriptionView, noticeView, editView, clearConversationView;
    private ImageView avatarView, noticeArrowView;
    private ToggleButton msgBlockedToggle, canSearchToggle;
    private Button exitGroupButton;
    private RecyclerView memberRecyclerView;
    private FrameLayout memberMoreLayout;
    private ProgressDialog progressDialog;
    private GroupDetailAdapter adapter;
    private RelativeLayout groupNoticeLayout;
    private LinearLayout announcementEmptyLayout, groupQrLayout, canSearchLayout, reportLayout;
    /**
     * Server record of the group, null until the first successful getData. The click handlers for
     * notice, QR, report and avatar, and the search toggle, dereference it without a null check,
     * so they assume the data has loaded.
     */
    private GroupDetailEntity.GroupDetailData groupDetail;
    /**
     * Decimal string of groupDetail's gid, set alongside it in getData and sent by
     * requestIgnoreState. It stays null until that first load succeeds.
     */
    private String groupId;
    /**
     * Created on the first tap and reused afterwards. Its button listeners are bound again on
     * every show.
     */
    private Custom2btnDialog clearChatDialog;
    private SwipeRefreshLayout refreshLayout;
    private TitledDialog confirmDialog;

    private static final String TAG = GroupDetailActivity.class.getSimpleName();
    private static final String EXIT_GROUP_TEXT = "删除并退出";
    private static final String DISSOLVE_GROUP_TEXT = "解散群聊";

    /**
     * IM-side group id taken from the "eid" extra. init finishes the activity when it is missing,
     * so all later code can treat it as non-null.
     */
    private String conversationId = null;
    private String nickname = null;

    /**
     * Maps the server's is_edit code to the edit button. 1 gives an enabled button, 2 gives a
     * grey, disabled button labelled as under review, and any other value hides it. For example,
     * GroupInfoEvent passes 2 after an edit is submitted, so the button cannot be pressed again
     * until a later load returns 1.
     */
    private void setEditButtonState(int edit) {
        if (edit == 1) {
            editView.setText("编辑");
            editView.setVisibility(View.VISIBLE);
            editView.setTextColor(getResources().getColor(R.color.color_666666));
            editView.setEnabled(true);
            return;
        }
        if (edit == 2) {
            editView.setText("审核中");
            editView.setVisibility(View.VISIBLE);
            editView.setTextColor(getResources().getColor(R.color.color_cccccc));
            editView.setEnabled(false);
            return;
        }

        editView.setVisibility(View.GONE);
    }

    /**
     * 清空聊天记录
     */
    private void clearConversation() {
        // With imType 1 the Hyphenate conversation only has its messages cleared and stays in
        // place. Otherwise the local conversation of type 2 is fetched, or created if absent, and
        // then removed from ConversationManager as a whole.
        if (AppConfig.imType == 1) {
            EMConversation conversation = EMClient.getInstance().chatManager().getConversation(conversationId, EMConversation.EMConversationType.GroupChat);
            if (conversation != null) {
                conversation.clearAllMessages();
            }
        } else {
            ConversationManager conversationManager = ConversationManager.INSTANCE;
            QfConversation qfConversation = conversationManager.getOrCreateConversation(conversationId, 2);
            if (qfConversation != null) {
                conversationManager.removeConversation(qfConversation);
            }
        }

    }


    /**
     * 群主解散群
     */
    private void dissolveGroup() {
        // Requires progressDialog to exist. The confirm button in onClick creates it and sets its
        // message before calling here.
        progressDialog.show();
        ApiClient.getInstance().create(ChatApi.class).closeGroup(groupDetail.getGid(), 2).enqueue(new ApiCallback<BaseEntity<Void>>() {
            @Override
            public void onFail(Call<BaseEntity<Void>> call, Throwable e, int error_type) {
                // Failures only close the spinner. The activity stays open and no message is
                // shown.
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onOtherRet(BaseEntity<Void> response, int error_type) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onSuc(BaseEntity<Void> entity) {
                try {
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    // Only ret 0 counts as success. Bus subscribers learn of the removal through
                    // GroupDestroyEvent, local history is cleared, and RESULT_OK is set for the
                    // starting activity before finishing. Any other ret only closes the spinner.
                    if (entity.getRet() == 0) {
                        MyApplication.getBus().post(new GroupDestroyEvent(groupDetail.getGid()));
                        clearConversation();
                        Toast.makeText(mContext, "删除成功", Toast.LENGTH_SHORT).show();
                        setResult(RESULT_OK);
                        GroupDetailActivity.this.finish();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onAfter() {

            }
        });
    }

    /**
     * 群成员退出群
     */
    private void quitGroup() {
        // Same flow as dissolveGroup but calls quitGroup. Leaving also posts GroupDestroyEvent, so
        // subscribers see quitting and dissolving as the same event.
        progressDialog.show();
        ApiClient.getInstance().create(ChatApi.class).quitGroup(groupDetail.getGid()).enqueue(new ApiCallback<BaseEntity<Void>>() {
            @Override
            public void onFail(Call<BaseEntity<Void>> call, Throwable e, int error_type) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onOtherRet(BaseEntity<Void> response, int error_type) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onSuc(BaseEntity<Void> entity) {
                try {
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    if (entity.getRet() == 0) {
                        MyApplication.getBus().post(new GroupDestroyEvent(groupDetail.getGid()));
                        clearConversation();
                        Toast.makeText(mContext, "退出成功", Toast.LENGTH_SHORT).show();
                        setResult(RESULT_OK);
                        GroupDetailActivity.this.finish();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }


            @Override
            public void onAfter() {

            }
        });
    }

    /**
     * Loads the group record. imType 1 looks it up by the Hyphenate id and any other value by the
     * local IM id, both using conversationId. Called from init, from pull-to-refresh and from the
     * retry tap on the failed loading view.
     */
    private void getData() {
        Call<BaseEntity<GroupDetailEntity.GroupDetailData>> call;
        if (AppConfig.imType == 1) {
            call = ApiClient.getInstance().create(ChatApi.class).getGroupInfoByEid(conversationId);
        } else {
            call = ApiClient.getInstance().create(ChatApi.class).getGroupInfoByImId(conversationId);
        }
        call.enqueue(new ApiCallback<BaseEntity<GroupDetailEntity.GroupDetailData>>() {
            @Override
            public void onFail(Call<BaseEntity<GroupDetailEntity.GroupDetailData>> call, Throwable e, int error_type) {
                try {
                    // Both failure paths put the loading view into its failed state. Tapping it
                    // then calls getData again, which rebuilds the request from scratch.
                    if (mLoadingView != null) {
                        mLoadingView.showFailed(error_type);
                        mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                getData();
                            }
                        });
                    }
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }

            @Override
            public void onOtherRet(BaseEntity<GroupDetailEntity.GroupDetailData> response, int error_type) {
                try {
                    if (mLoadingView != null) {
                        mLoadingView.showFailed(error_type);
                        mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                getData();
                            }
                        });
                    }
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }

            @Override
            public void onSuc(BaseEntity<GroupDetailEntity.GroupDetailData> entity) {
                try {
                    // The pull-to-refresh spinner is stopped before the ret and null-data check,
                    // so a response with ret 0 but no data still stops it.
                    if (refreshLayout != null) {
                        if (refreshLayout.isRefreshing()) {
                            refreshLayout.setRefreshing(false);
                        }
                    }
                    if (entity.getRet() == 0 && entity.getData() != null) {
                        GroupDetailEntity.GroupDetailData data = entity.getData();
                        // groupDetail and groupId must be set before the ignore reconciliation
                        // below, because requestIgnoreState sends groupId.
                        groupDetail = entity.getData();
                        groupId = data.getGid() + "";
                        // can_search 1 starts the switch on; any other value starts it off.
                        if (data.getCan_search() == 1) {
                            canSearchToggle.setToggleOn(false);
                        } else {
                            canSearchToggle.setToggleOff(false);
                        }
                        // The loading view is dismissed only here, so a response without usable
                        // data leaves it showing.
                        if (mLoadingView != null) {
                            mLoadingView.dismissLoadingView();
                        }
                        AvatarImageLoader.INSTANCE.loadUri(avatarView, Uri.parse(data.getCover()));
                        groupNameView.setText(data.getName());
                        updateNoticeView(data.getNotice());
                        updateDescriptionView(data.getDesc());

                        // The second argument marks the group full once num reaches max_num. For
                        // example, num 50 with max_num 50 gives true. GroupMemberAddEvent
                        // recomputes the same flag later.
                        adapter.setData(data.getUsers(), data.getNum() >= data.getMax_num(), data.getIs_admin(), data.getGid());//是否超过最大人数

                        setEditButtonState(data.getIs_edit());  //0-不显示编辑按钮，1-显示编辑按钮，2-编辑信息审核中

                        // The button text set here also serves as state. onClick compares it with
                        // the dissolve label to pick dissolveGroup or quitGroup, so admins
                        // dissolve and everyone else quits. Non-admins also lose the notice arrow,
                        // the search switch and the edit button, even if setEditButtonState has
                        // just shown it.
                        if (data.getIs_admin() == 1) {
                            exitGroupButton.setText("解散群聊");
                            noticeArrowView.setVisibility(View.VISIBLE);
                            noticeEmptyView.setVisibility(View.VISIBLE);
                            canSearchLayout.setVisibility(View.VISIBLE);
                            announcementEmptyLayout.setEnabled(true);
                        } else {
                            exitGroupButton.setText("删除并退出");
                            noticeArrowView.setVisibility(View.GONE);
                            noticeEmptyView.setVisibility(View.GONE);
                            canSearchLayout.setVisibility(View.GONE);
                            editView.setVisibility(View.GONE);
                            announcementEmptyLayout.setEnabled(false);
                        }

                        // The "more members" entry appears from 10 members upward: 9 hides it, 10
                        // shows it.
                        if (data.getNum() < 10) {
                            memberMoreLayout.setVisibility(View.GONE);
                        } else {
                            memberMoreLayout.setVisibility(View.VISIBLE);
                        }

                        // Reconciles the server's ignore flag with local state. When the two
                        // agree, the toggle is set to match. When they differ, the server is sent
                        // the local value instead. For example, ignore 1 with the group absent
                        // from the Hyphenate no-push list sends 0 and leaves the toggle as
                        // initView set it. The other IM path reads local state from
                        // ImChatManager.isGroupJoined.
                        if (data.getIgnore() == 1) {
                            if (AppConfig.imType == 1) {
                                if (BlackListManager.getInstance().isGroupBlocked(conversationId)) {
                                    msgBlockedToggle.turnOn();
                                } else {
                                    requestIgnoreState(0);//取消屏蔽
                                }
                            } else {
                                if (ImChatManager.INSTANCE.isGroupJoined(conversationId)) {
                                    msgBlockedToggle.turnOn();
                                } else {
                                    requestIgnoreState(0);//取消屏蔽
                                }
                            }

                        } else {
                            if (AppConfig.imType == 1) {
                                if (!BlackListManager.getInstance().isGroupBlocked(conversationId)) {
                                    msgBlockedToggle.turnOff();
                                } else {
                                    requestIgnoreState(1);//屏蔽群消息
                                }
                            } else {
                                if (!ImChatManager.INSTANCE.isGroupJoined(conversationId)) {
                                    msgBlockedToggle.turnOff();
                                } else {
                                    requestIgnoreState(1);//屏蔽群消息
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onAfter() {

            }
        });
    }

    /**
     * Must run before initView, which attaches listeners to these views.
     */
    private void initViews() {
        toolbar = findViewById(R.id.tool_bar);
        groupNameView = findViewById(R.id.tv_group_name);
        noticeView = findViewById(R.id.tv_notice);
        noticeEmptyView = findViewById(R.id.tv_notice_empty);
        descriptionView = findViewById(R.id.tv_description);
        descriptionEmptyView = findViewById(R.id.tv_description_empty);
        msgBlockedToggle = findViewById(R.id.btn_msg_blocked);
        clearConversationView = findViewById(R.id.tv_clear_conversion);
        exitGroupButton = findViewById(R.id.btn_exit_group);
        memberRecyclerView = findViewById(R.id.recyclerView);
        groupNoticeLayout = findViewById(R.id.rl_group_notice);
        memberMoreLayout = findViewById(R.id.fl_member_more);
        editView = findViewById(R.id.btn_edit);
        avatarView = findViewById(R.id.iv_group_avatar);
        announcementEmptyLayout = findViewById(R.id.ll_announcement_empty);
        canSearchToggle = findViewById(R.id.btn_can_search);
        groupQrLayout = findViewById(R.id.ll_group_qr);
        noticeArrowView = findViewById(R.id.iv_notice_empty_arrow);
        canSearchLayout = findViewById(R.id.ll_can_search);
        refreshLayout = findViewById(R.id.swipeRefreshLayout);
        reportLayout = findViewById(R.id.ll_report);
    }

    /**
     * Shows the loading view until getData's success handler dismisses it. The member grid uses
     * five columns.
     */
    private void initView() {
        mLoadingView.showLoading();
        setBaseBackToolbar(toolbar, "群组设置");
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 5);
        memberRecyclerView.setLayoutManager(gridLayoutManager);
        adapter = new GroupDetailAdapter(this);
        memberRecyclerView.setAdapter(adapter);

        //设置下拉水平条的颜色
        refreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);

        clearConversationView.setOnClickListener(this);
        exitGroupButton.setOnClickListener(this);
        groupNoticeLayout.setOnClickListener(this);
        memberMoreLayout.setOnClickListener(this);
        editView.setOnClickListener(this);
        announcementEmptyLayout.setOnClickListener(this);
        groupQrLayout.setOnClickListener(this);
        avatarView.setOnClickListener(this);
        reportLayout.setOnClickListener(this);

        // Each toggle handler first applies the new state to the button, then starts the change.
        // The change methods undo the toggle if the change fails.
        msgBlockedToggle.setOnToggleChanged(new ToggleButton.OnToggleChangedListener() {
            @Override
            public void onToggleChanged(boolean on) {
                if (on) {
                    msgBlockedToggle.turnOn();
                } else {
                    msgBlockedToggle.turnOff();
                }
                setGroupMessageBlocked(on);
            }
        });

        canSearchToggle.setOnToggleChanged(new ToggleButton.OnToggleChangedListener() {
            @Override
            public void onToggleChanged(boolean on) {
                if (on) {
                    canSearchToggle.turnOn();
                } else {
                    canSearchToggle.turnOff();
                }
                updateCanSearch(on);
            }
        });

        // The starting blocked state comes from BlackListManager on both IM paths. getData later
        // reconciles it with the server's ignore flag.
        if (BlackListManager.getInstance().isGroupBlocked(conversationId)) {
            msgBlockedToggle.setToggleOn(false);//向右被打开
        } else {
            msgBlockedToggle.setToggleOff(false);//向左被关闭
        }

        // Stays hidden until getData learns whether the user may edit.
        editView.setVisibility(View.GONE);

        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getData();
            }
        });
    }

    /**
     * Failure callback for ImChatManager.updateGroupNotice. It flips the toggle to the opposite of
     * the requested state, so a failed block turns it off and a failed unblock turns it on, then
     * shows the returned message. It returns null because the Kotlin lambda's type expects Unit.
     */
    private Unit onBlockResult(boolean groupBlocked, String message) {
        if (groupBlocked) {
            msgBlockedToggle.turnOff();
        } else {
            msgBlockedToggle.turnOn();
        }
        Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
        return null;
    }

    /**
     * A null or empty notice hides the notice row and shows the empty-state row. Both rows lead to
     * the same click case in onClick.
     */
    private void updateNoticeView(String notice) {
        if (!TextUtils.isEmpty(notice)) {
            groupNoticeLayout.setVisibility(View.VISIBLE);
            announcementEmptyLayout.setVisibility(View.GONE);
            noticeView.setText(notice);
        } else {
            noticeView.setText("");
            groupNoticeLayout.setVisibility(View.GONE);
            announcementEmptyLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A null or empty description swaps the text for its empty placeholder, the same way
     * updateNoticeView does.
     */
    private void updateDescriptionView(String desc) {
        if (!TextUtils.isEmpty(desc)) {
            descriptionView.setVisibility(View.VISIBLE);
            descriptionEmptyView.setVisibility(View.GONE);
            descriptionView.setText(desc);
        } else {
            descriptionView.setText("");
            descriptionView.setVisibility(View.GONE);
            descriptionEmptyView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sends the ignore flag for groupId (1 to ignore, 0 not to) and discards every outcome. The
     * server value may therefore stay out of step until the next getData reconciles it.
     */
    private void requestIgnoreState(int value) {
        Call<BaseEntity<String>> call = ApiClient.getInstance().create(ChatApi.class).setGroupIgnore(
                groupId,
                value
        );

        call.enqueue(new ApiCallback<BaseEntity<String>>() {

            @Override
            public void onFail(Call<BaseEntity<String>> call, Throwable e, int error_type) {
            }

            @Override
            public void onOtherRet(BaseEntity<String> response, int error_type) {
            }

            @Override
            public void onSuc(BaseEntity<String> response) {
            }

            @Override
            public void onAfter() {

            }
        });
    }

    /**
     * With imType 1 the Hyphenate push setting for this single group is changed on a new
     * single-thread executor, off the UI thread. The resulting no-push group list is then saved
     * into BlackListManager, which initView and getData read.
     */
    private void setGroupMessageBlocked(boolean on) {
        if (AppConfig.imType == 1) {
            EMLog.d(TAG, "change to unblock group msg");
            if (!on) {
                Executors.newSingleThreadExecutor().execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            List<String> groups = new ArrayList<String>();
                            groups.add(conversationId);
                            EMClient.getInstance().pushManager().updatePushServiceForGroup(groups, false);
                            BlackListManager.getInstance().saveNoPushGroups(EMClient.getInstance()
                                    .pushManager().getNoPushGroups());
                        } catch (Exception e) {
                            e.printStackTrace();
                            // Toggle and Toast changes are posted back to the UI thread. The undo
                            // restores the state from before the tap.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    msgBlockedToggle.turnOn();
                                    Toast.makeText(getApplicationContext(), "解除群屏蔽失败，请检查网络或稍后重试", Toast.LENGTH_LONG).show();
                                }
                            });
                        }
                    }
                });
            } else {
                Executors.newSingleThreadExecutor().execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            List<String> groups = new ArrayList<String>();
                            groups.add(conversationId);
                            EMClient.getInstance().pushManager().updatePushServiceForGroup(groups, true);
                            BlackListManager.getInstance().saveNoPushGroups(EMClient.getInstance()
                                    .pushManager().getNoPushGroups());
                        } catch (final Exception e) {
                            e.printStackTrace();
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    msgBlockedToggle.turnOff();
                                    Toast.makeText(getApplicationContext(), "群屏蔽失败，请检查网络或稍后重试", Toast.LENGTH_LONG).show();
                                }
                            });
                        }
                    }
                });
            }
        } else {
            // Other IM types call updateGroupNotice with the inverted value: blocking sends 0 and
            // unblocking sends 1. Success does nothing, and failure goes through onBlockResult.
            ImChatManager.INSTANCE.updateGroupNotice(conversationId, !on ? 1 : 0, () -> null, msg -> {
                return onBlockResult(on, msg);

            });
        }

        // The server ignore flag is sent at once on both paths, without waiting for the local
        // change to succeed.
        requestIgnoreState(on ? 1 : 0);
    }

    /**
     * Unlike the blocked toggle, the final state here comes from the response. Success keeps on,
     * while failure or a non-success response restores the previous value !on.
     */
    private void updateCanSearch(boolean on) {
        ApiClient.getInstance().create(ChatApi.class).changeSearch(groupDetail.getGid(), on ? 1 : 0).enqueue(new ApiCallback<BaseEntity<Void>>() {
            @Override
            public void onFail(Call<BaseEntity<Void>> call, Throwable e, int error_type) {
                canSearchToggle.setToggle(!on);
            }

            @Override
            public void onOtherRet(BaseEntity<Void> response, int error_type) {
                canSearchToggle.setToggle(!on);
            }

            @Override
            public void onSuc(BaseEntity<Void> entity) {
                canSearchToggle.setToggle(on);
            }


            @Override
            public void onAfter() {

            }
        });
    }

    /**
     * Takes a View so it can act as a click handler. It closes the screen through onBackPressed.
     */
    public void back(View view) {
        onBackPressed();
    }

    @Override
    public void setAppTheme() {

    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_chat_room_detail);
        setSlideBack();
        // Registration happens before the id check, so an early finish still reaches the
        // unregister in onDestroy.
        MyApplication.getBus().register(this);
        try {
            if (getIntent() != null) {
                // The "eid" extra is the IM conversation id used for every SDK call and lookup
                // below. Without it the screen cannot load, so it finishes at once.
                conversationId = getIntent().getStringExtra("eid");
                nickname = getIntent().getStringExtra("nickname");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (conversationId == null) {
            finish();
            return;
        }

        initViews();
        initView();

        // Fetches the Hyphenate group from its server on a background thread only to log its name
        // and member count. Nothing on screen uses the result.
        Executors.newSingleThreadExecutor().execute(new Runnable() {
            @Override
            public void run() {
                try{
                    EMGroup group = EMClient.getInstance().groupManager().getGroupFromServer(conversationId);
                    Logger.info(TAG, "环信群组名称：" + group.getGroupName() + ",人数：" + group.getMemberCount());
                }
                catch (HyphenateException e){
                    e.printStackTrace();
                    Logger.error(TAG, e.getMessage() + "");
                }
            }
        });

        // Loads the data that fills the views and dismisses the loading view.
        getData();
    }


    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onClick(View v) {
        // Every view registered in initView with setOnClickListener(this) is handled here, keyed
        // by its id.
        switch (v.getId()) {
            case R.id.btn_edit:
                if (groupDetail != null) {
                    //清空临时缓存
                    CacheManager.getInstance().put("tempGroupAvatar", "");
                    Intent intent = new Intent(this, GroupEditInfoActivity.class);
                    intent.putExtra("groupId", groupDetail.getGid());
                    intent.putExtra("groupImage", groupDetail.getCover());
                    intent.putExtra("groupName", groupDetail.getName());
                    intent.putExtra("groupDescription", groupDetail.getDesc());
                    startActivity(intent);
                }
                break;

            case R.id.btn_exit_group:
                // The dialog is reused, but its button listeners are reassigned on every tap, so
                // they always read the current button label.
                if (confirmDialog == null) {
                    confirmDialog = new TitledDialog(mContext);
                }
                // The wording, and the action taken below, depend only on the label getData put on
                // the button. The admin flag reaches this point only through that text.
                if ("解散群聊".equals(exitGroupButton.getText().toString())) {
                    confirmDialog.showAll("解散群聊", "一旦解散，群组会被删除，所有的成员都会被踢出", "确认解散", "取消");
                } else {
                    confirmDialog.showAll("退出群聊", "退出后，不会再接收到此群的消息", "确定", "取消");
                }
                confirmDialog.getOkButton().setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        confirmDialog.dismiss();
                        // The spinner is created here on first use. dissolveGroup and quitGroup
                        // call show on it and rely on this step having run.
                        if (progressDialog == null) {
                            progressDialog = ProgressDialogs.createProgressDialog(mContext);
                        }

                        if ("解散群聊".equals(exitGroupButton.getText().toString())) {
                            progressDialog.setMessage(getString(R.string.chatting_is_dissolution));
                        } else {
                            progressDialog.setMessage(getString(R.string.is_quit_the_group_chat));
                        }
                        if ("解散群聊".equals(exitGroupButton.getText().toString())) {
                            dissolveGroup();
                        } else {
                            quitGroup();
                        }
                    }
                });
                confirmDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        confirmDialog.dismiss();
                    }
                });
                break;

            case R.id.fl_member_more:
                Intent membersIntent = new Intent(GroupDetailActivity.this, GroupMembersActivity.class);
                // Needs loaded data with a non-zero gid; otherwise the tap does nothing.
                if (groupDetail != null && groupDetail.getGid() != 0) {
                    membersIntent.putExtra("groupId", groupDetail.getGid());
                    membersIntent.putExtra("is_admin", groupDetail.getIs_admin());
                    membersIntent.putExtra("groupNum", groupDetail.getNum());
                    membersIntent.putExtra("groupMaxNum", groupDetail.getMax_num());
                    startActivity(membersIntent);
                }
                break;

            case R.id.rl_group_notice:
            case R.id.ll_announcement_empty:
                // An existing notice opens the read view with the admin flag and edit line. An
                // empty notice goes straight to the editor with an empty announcement.
                if (!TextUtils.isEmpty(groupDetail.getNotice())) {
                    Intent noticeIntent = new Intent(GroupDetailActivity.this, GroupAnnouncementActivity.class);
                    noticeIntent.putExtra("is_admin", groupDetail.getIs_admin());
                    noticeIntent.putExtra("announcement", groupDetail.getNotice());
                    noticeIntent.putExtra("noticeAt", groupDetail.getNotice_at());
                    noticeIntent.putExtra("groupId", groupDetail.getGid());
                    startActivity(noticeIntent);
                } else {
                    Intent noticeEditIntent = new Intent(GroupDetailActivity.this, GroupAnnouncementEditActivity.class);
                    noticeEditIntent.putExtra("is_admin", groupDetail.getIs_admin());
                    noticeEditIntent.putExtra("announcement", "");
                    noticeEditIntent.putExtra("groupId", groupDetail.getGid());
                    startActivity(noticeEditIntent);
                }
                break;

            case R.id.ll_group_qr:
                Intent qrCodeIntent = new Intent(GroupDetailActivity.this, GroupQrCodeActivity.class);
                qrCodeIntent.putExtra("qrcode_url", groupDetail.getQr_url());
                qrCodeIntent.putExtra("group_name", groupDetail.getName());
                qrCodeIntent.putExtra("group_desc", groupDetail.getDesc());
                qrCodeIntent.putExtra("group_avatar", groupDetail.getCover());
                startActivity(qrCodeIntent);
                break;

            case R.id.ll_report:
                ReportHelper.reportGroup(mContext, groupDetail.getGid());
                break;

            case R.id.iv_group_avatar:
                // Wraps the cover URL in a one-item photo list so the shared photo viewer can open
                // it at index 0.
                List<AttachesEntity> photoList = new ArrayList<>();
                AttachesEntity attachesEntity = new AttachesEntity();
                attachesEntity.setBig_url(groupDetail.getCover());
                photoList.add(attachesEntity);
                startActivity(new Intent(this, PhotoSeeAndSaveActivity.class).putExtra("photo_list", (Serializable) photoList).putExtra("position", 0));
                break;

            case R.id.tv_clear_conversion:
                if (clearChatDialog == null) {
                    clearChatDialog = new Custom2btnDialog(mContext);
                }
                clearChatDialog.show("确定要清空聊天记录？", "确定", "取消");
                // Clearing is local only and needs no loaded group data. See clearConversation for
                // how each IM type differs.
                clearChatDialog.getOkButton().setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        clearChatDialog.dismiss();
                        clearConversation();
                        Toast.makeText(mContext, "清除成功！", Toast.LENGTH_SHORT).show();
                    }
                });
                clearChatDialog.getCancelButton().setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        clearChatDialog.dismiss();
                    }
                });
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the bus registration in init.
        MyApplication.getBus().unregister(this);
    }

    /**
     * 编辑群公告
     *
     * @param event
     */
    public void onEvent(GroupAnnouncementEvent event) {
        // Updates both the view and the cached record, so a later tap on the notice opens it with
        // the new text. The edit line is built locally from the current user's nickname and
        // today's date in yyyy-MM-dd form, without reloading from the server.
        if (event != null) {
            String announcement = event.getAnnouncement();
            updateNoticeView(announcement);//更新群公告
            groupDetail.setNotice(announcement);//更新群公告
            groupDetail.setNotice_at(UserManager.getInstance().getNickname() + " 编辑于" + LogFileHelper.formatCurrentDate("yyyy-MM-dd"));//更新群公告修改时间
        }
    }

    //群成员添加
    public void onEvent(GroupMemberAddEvent event) {
        if (event == null) {
            return;
        }
        // Events for other groups are ignored, and so are null or empty lists. The count grows by
        // the list size before the full flag is recomputed. For example, num 48, max_num 50 and 2
        // new members give 50, so the adapter marks the group full.
        if (groupDetail.getGid() != event.getGid()) {
            return;
        }
        if (event.getUserList() == null || event.getUserList().size() <= 0) {
            return;
        }
        groupDetail.setNum(groupDetail.getNum() + event.getUserList().size());
        adapter.addMembers(
                event.getUserList(),
                groupDetail.getNum() >= groupDetail.getMax_num()
        );
    }

    //群成员剔除
    public void onEvent(GroupMemberDeleteEvent event) {
        if (event == null) {
            return;
        }
        if (groupDetail.getGid() != event.getGid()) {
            return;
        }
        if (event.getUserList() == null || event.getUserList().size() <= 0) {
            return;
        }
        // The count drops by the number of listed members. For example, 50 with 3 removed leaves
        // 47, which the members screen later receives as groupNum.
        adapter.removeMembers(event.getUserList());
        groupDetail.setNum(groupDetail.getNum() - event.getUserList().size());
    }

    /**
     * 审核群详情后返回
     *
     * @param event
     */
    public void onEvent(GroupInfoEvent event) {
        // A successful edit submission puts the button into the disabled review state until a
        // reload returns another is_edit value.
        if (event.isSuccess()) {
            setEditButtonState(2);
        }
    }
}
