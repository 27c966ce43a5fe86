/*
 * Shows and edits the user's privacy settings: who may view the profile, how far back it can be
 * viewed, video download, friend-making visibility and who may send private messages, plus an
 * entry point to account deletion. init binds the views, loads the current values with
 * loadPrivateStatus and wires the listeners. Most option taps go through onClick to one of three
 * request methods. Each request shows the shared progress dialog and redraws its group of check
 * marks only when the server reports success. The load response also fills the deletion fields
 * that the logout button reads later, and a LogoutSuccessEvent on the application bus closes the
 * screen.
 */
package com.belrivel.forum.activity.My;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrivel.forum.MyApplication;
import com.belrivel.forum.R;
import com.belrivel.forum.activity.Setting.AccountLogoutActivity;
import com.belrivel.forum.base.BaseActivity;
import com.belrivel.forum.webviewlibrary.SystemWebviewActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.SettingPrivacyEntity;
import com.qianfanyun.base.entity.my.PrivateStatusEntity;

import app.api.UserApi;
import app.net.callback.ApiCallback;
import app.setting.base.AppSettings;
import app.dialog.ProgressDialogs;
import app.util2.Logger;
import app.forum.core.event.LogoutSuccessEvent;
import app.network.ApiClient;

import retrofit2.Call;

public class SetPrivateInfoActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.btn_back)
    public RelativeLayout btnBack;
    @BindView(R.id.tv_follow_fans)
    public TextView tvFollowFans;
    @BindView(R.id.tv_follow)
    public TextView tvFollow;
    @BindView(R.id.tv_half_year)
    public TextView tvHalfYear;
    @BindView(R.id.tv_one_month)
    public TextView tvOneMonth;
    @BindView(R.id.tv_ten_day)
    public TextView tvTenDay;
    @BindView(R.id.tv_forbid_down)
    public TextView tvForbidDown;
    @BindView(R.id.tv_allow_down)
    public TextView tvAllowDown;
    @BindView(R.id.tv_black_list)
    public TextView tvBlackList;
    @BindView(R.id.tv_all_user)
    public TextView tvAllUser;
    @BindView(R.id.tv_login)
    public TextView tvLogin;
    @BindView(R.id.tv_self)
    public TextView tvSelf;
    @BindView(R.id.tv_time_all)
    public TextView tvTimeAll;
    @BindView(R.id.imv_check_open)
    public ImageView imvCheckOpen;
    @BindView(R.id.rl_friend_open)
    public RelativeLayout rlFriendOpen;
    @BindView(R.id.imv_check_friend)
    public ImageView imvCheckFriend;
    @BindView(R.id.rl_friend_only)
    public RelativeLayout rlFriendOnly;
    @BindView(R.id.imv_check_private)
    public ImageView imvCheckPrivate;
    @BindView(R.id.rl_friend_private)
    public RelativeLayout rlFriendPrivate;
    @BindView(R.id.ll_time_range)
    public LinearLayout ll_time_range;
    @BindView(R.id.ll_home_page)
    public LinearLayout ll_home_page;
    @BindView(R.id.tv_chat_all)
    public TextView tvChatAll;
    @BindView(R.id.tv_chat_follow_fans)
    public TextView tvChatFollowFans;
    @BindView(R.id.tv_chat_follow)
    public TextView tvChatFollow;
    @BindView(R.id.tv_chat_none)
    public TextView tvChatNone;
    @BindView(R.id.ll_friend)
    public LinearLayout llFriend;
    @BindView(R.id.ll_video_download)
    public LinearLayout llVideoDownload;
    @BindView(R.id.tv_account_logout)
    public TextView btn_logout;
    @BindView(R.id.tv_open_vip_for_private_msg)
    public TextView tv_open_vip_for_private_msg;

    /**
     * The order matters here. setContentView must come before ButterKnife.bind so the bound ids
     * exist. The bus is registered early so a logout elsewhere can close this screen. The progress
     * dialog is built before any request can call show on it. initView reads bound views, so it
     * runs after bind.
     */
    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_set_private_info);
        setSlideBack();
        ButterKnife.bind(this);
        MyApplication.getBus().register(this);
        toolbar.setContentInsetsAbsolute(0, 0);
        // One dialog instance is shared by all three request methods; each shows it before its
        // call and dismisses it in onAfter.
        progressDialog = ProgressDialogs.createProgressDialog(mContext);
        progressDialog.setMessage("设置中...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);

        // The load starts before the listeners are attached, but its callback arrives
        // asynchronously on a later pass, so the views are already wired when results are applied.
        initView();
        loadPrivateStatus();
        initListener();
        // The logout handler reads the deletion fields that loadPrivateStatus fills; a tap before
        // that load succeeds sees their defaults (0 and null), which selects the native logout
        // branch.
        setupLogoutClick();
    }

    @Override
    public void setAppTheme() {

    }

    /**
     * Finishes directly instead of delegating to the superclass, so whatever BaseActivity does on
     * back press is skipped here.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onClick(View v) {
        // Each option maps to a fixed pair of codes sent to the server. For requestUserListSetting
        // the first argument selects the group (0 profile viewers, 1 time range, 2 video download)
        // and the second the choice within it, as listed in that method's doc.
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.tv_black_list:
                startActivity(new Intent(this, BlackListActivity.class));
                break;
            case R.id.tv_all_user:
                // All users is choice 0 of group 0; on success userListWho becomes 0 and tvAllUser
                // gets the check icon.
                requestUserListSetting(0, 0);
                break;
            case R.id.tv_login:
                requestUserListSetting(0, 1);
                break;
            case R.id.tv_follow_fans:
                requestUserListSetting(0, 2);
                break;
            case R.id.tv_follow:
                requestUserListSetting(0, 3);
                break;
            case R.id.tv_self:
                requestUserListSetting(0, 4);
                break;
            case R.id.tv_time_all:
                // The time-range group runs from widest to narrowest: 0 all time, 1 half year, 2
                // one month, 3 ten days.
                requestUserListSetting(1, 0);
                break;
            case R.id.tv_half_year:
                requestUserListSetting(1, 1);
                break;
            case R.id.tv_one_month:
                requestUserListSetting(1, 2);
                break;
            case R.id.tv_ten_day:
                requestUserListSetting(1, 3);
                break;
            case R.id.tv_forbid_down:
                // Forbid is 0 and allow is 1, matching updateDownloadChoice, which checks allow
                // only for 1.
                requestUserListSetting(2, 0);
                break;
            case R.id.tv_allow_down:
                requestUserListSetting(2, 1);
                break;
            case R.id.rl_friend_open:
                // The friend-making rows use 0 open, 1 matched users only, 2 private, the same
                // codes updateFriendCheckIcons draws.
                requestFriendPrivacy(0);
                break;
            case R.id.rl_friend_only:
                requestFriendPrivacy(1);
                break;
            case R.id.rl_friend_private:
                requestFriendPrivacy(2);
                break;
            case R.id.tv_chat_all:
                requestChatPrivacy(0);
                break;
            case R.id.tv_chat_follow_fans:
                requestChatPrivacy(1);
                break;
            case R.id.tv_chat_follow:
                requestChatPrivacy(2);
                break;
            case R.id.tv_chat_none:
                // Turning off private messages sends 9, not 3; updateChatChoice has a matching
                // case 9, so the codes here and there must change together.
                requestChatPrivacy(9);
                break;
            case R.id.tv_open_vip_for_private_msg:
                // Opens the membership screen; this row is only made visible when the load
                // response sets show_meet_vip_direct to 1.
                startActivity(new Intent(mContext, PayForMakeFriendsActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * Setting mode "1" hides both the logout button and the ll_private section; any other value,
     * including null, shows them.
     */
    private void initView() {
        if ("1".equals(AppSettings.getInstance().getSettingMode())) {
            btn_logout.setVisibility(View.GONE);
            ll_private.setVisibility(View.GONE);
        } else {
            btn_logout.setVisibility(View.VISIBLE);
            ll_private.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Unregistering balances the register in init so the bus no longer delivers events to a
     * destroyed activity.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
    }

    /**
     * 注销登录
     */
    public void onEvent(LogoutSuccessEvent logoutSuccessEvent) {
        Logger.e("===注销成功","关闭SetPrivateInfoActivity");
        this.finish();
    }

    /**
     * Every option view that onClick handles must be registered here; a view that is missing from
     * this list never reaches the switch.
     */
    private void initListener() {
        btnBack.setOnClickListener(this);
        tvBlackList.setOnClickListener(this);
        tvAllUser.setOnClickListener(this);
        tvLogin.setOnClickListener(this);
        tvFollowFans.setOnClickListener(this);
        tvFollow.setOnClickListener(this);
        tvSelf.setOnClickListener(this);
        tvTenDay.setOnClickListener(this);
        tvOneMonth.setOnClickListener(this);
        tvHalfYear.setOnClickListener(this);
        tvTimeAll.setOnClickListener(this);
        rlFriendOpen.setOnClickListener(this);
        rlFriendOnly.setOnClickListener(this);
        rlFriendPrivate.setOnClickListener(this);
        tvChatAll.setOnClickListener(this);
        tvChatFollowFans.setOnClickListener(this);
        tvChatFollow.setOnClickListener(this);
        tvChatNone.setOnClickListener(this);
        tv_open_vip_for_private_msg.setOnClickListener(this);
        tvAllowDown.setOnClickListener(this);
        tvForbidDown.setOnClickListener(this);

        // A tap on the failure state retries the whole load, which shows the loading view again
        // and redraws every group.
        mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadPrivateStatus();
            }
        });
    }

    // 时间范围
    private int timeRangeStatus;
    // 视频下载
    private int videoDownloadStatus;
    // 聊天隐私
    private int chatPrivacyStatus;
    // 个人信息-谁可以查看
    private int userListWho;
    private ProgressDialog progressDialog;

    /**
     * Fetches the current privacy state and applies it to every group. It also decides which
     * sections are visible from the membership, friend-making join and enterprise flags, and it
     * stores the account deletion options.
     */
    private void loadPrivateStatus() {

        // The null check guards only this call; the callbacks below use mLoadingView without
        // checking it.
        if (mLoadingView != null) {
            mLoadingView.showLoading(false);
        }
        ApiClient.getInstance().create(UserApi.class).getPrivacyList().enqueue(new ApiCallback<BaseEntity<PrivateStatusEntity.Data>>() {

            @Override
            public void onSuc(BaseEntity<PrivateStatusEntity.Data> data) {
                try {
                    // A ret other than 0 here leaves the loading view as it is; non-zero codes
                    // normally arrive through onOtherRet, which shows the failure state.
                    if (data.getRet() == 0) {
                        mLoadingView.dismissLoadingView();
                        // When admin_need_vip is 0 the friend-making and chat groups are drawn
                        // from the response. Otherwise the friend-making section is hidden and the
                        // chat group is handled only by the show_meet_vip_direct check further
                        // down.
                        if (data.getData().getAdmin_need_vip() == 0) {
                            // 不需要添加会员
                            // 设置个人信息谁可以看
                            updateUserListWho(data.getData().getUser_list_who());
                            userListWho = data.getData().getUser_list_who();
                            // 设置可看时间范围
                            updateTimeRangeChoice(data.getData().getUser_list_how_long());
                            timeRangeStatus = data.getData().getUser_list_how_long();
                            // 设置可下载视频
                            updateDownloadChoice(data.getData().getVideo_download());
                            videoDownloadStatus = data.getData().getVideo_download();
                            // 设置打开私信按钮状态
                            tv_open_vip_for_private_msg.setVisibility(View.GONE);
                            // 如果加入过交友
                            if (data.getData().getJoin_status_me() == 1 || data.getData().getJoin_status_me() == 2) {
                                llFriend.setVisibility(View.VISIBLE);
                                updateFriendCheckIcons(data.getData().getPrivacy_status());
                            } else if (data.getData().getJoin_status_me() == 0) {
                                // 没有加入交友-隐藏
                                llFriend.setVisibility(View.GONE);
                            }
                            chatPrivacyStatus = data.getData().getChat_privacy_status();
                            updateChatChoice(data.getData().getChat_privacy_status());

                            //如果是企业则直接隐藏
                            if (data.getData().getIs_enterprise() == 1) {
                                llFriend.setVisibility(View.GONE);
                                ll_home_page.setVisibility(View.GONE);
                                ll_time_range.setVisibility(View.GONE);
                            }
                        } else {
                            // 需要添加会员
                            llFriend.setVisibility(View.GONE);
                            // 设置个人信息谁可以看
                            updateUserListWho(data.getData().getUser_list_who());
                            userListWho = data.getData().getUser_list_who();
                            // 设置可看时间范围
                            updateTimeRangeChoice(data.getData().getUser_list_how_long());
                            timeRangeStatus = data.getData().getUser_list_how_long();
                            // 设置可下载视频
                            updateDownloadChoice(data.getData().getVideo_download());
                            videoDownloadStatus = data.getData().getVideo_download();
                            //如果是企业则直接隐藏
                            if (data.getData().getIs_enterprise() == 1) {
                                llFriend.setVisibility(View.GONE);
                                ll_home_page.setVisibility(View.GONE);
                                ll_time_range.setVisibility(View.GONE);
                            }
                        }
                        // 是否是会员直达
                        if (data.getData().getShow_meet_vip_direct() == 1) {
                            SpannableString spanString = new SpannableString("开通会员进行设置");
                            ForegroundColorSpan span = new ForegroundColorSpan(ContextCompat.getColor(SetPrivateInfoActivity.this, R.color.color_go_to_vip));
                            // Colors only the first four characters of the prompt.
                            // INCLUSIVE_EXCLUSIVE extends the span to text inserted at its start
                            // but not at its end.
                            spanString.setSpan(span, 0, 4, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                            tv_open_vip_for_private_msg.setText(spanString);
                            tv_open_vip_for_private_msg.setVisibility(View.VISIBLE);
                            // 设置私信按钮
                            Drawable noCheckDrawable = ContextCompat.getDrawable(SetPrivateInfoActivity.this, R.mipmap.icon_private_no_check);
                            // setCompoundDrawables draws nothing without bounds, so the drawable
                            // is sized to its minimum width and height first.
                            noCheckDrawable.setBounds(0, 0, noCheckDrawable.getMinimumWidth(), noCheckDrawable.getMinimumHeight());
                            tvChatAll.setCompoundDrawables(null, null, noCheckDrawable, null);
                            tvChatAll.setTextColor(ContextCompat.getColor(SetPrivateInfoActivity.this, R.color.color_cccccc));
                            tvChatAll.setClickable(false);
                            updateTextCheckIcon(tvChatFollowFans, false);
                            tvChatFollowFans.setTextColor(ContextCompat.getColor(SetPrivateInfoActivity.this, R.color.color_cccccc));
                            tvChatFollowFans.setClickable(false);
                            updateTextCheckIcon(tvChatFollow, false);
                            tvChatFollow.setTextColor(ContextCompat.getColor(SetPrivateInfoActivity.this, R.color.color_cccccc));
                            tvChatFollow.setClickable(false);
                            updateTextCheckIcon(tvChatNone, false);
                            tvChatNone.setTextColor(ContextCompat.getColor(SetPrivateInfoActivity.this, R.color.color_cccccc));

                            tvChatNone.setClickable(false);
                            chatPrivacyStatus = data.getData().getChat_privacy_status();
                        } else {
                            tv_open_vip_for_private_msg.setVisibility(View.GONE);
                            chatPrivacyStatus = data.getData().getChat_privacy_status();
                            updateChatChoice(data.getData().getChat_privacy_status());
                        }
                        // These values are read only when the logout button is tapped, to choose
                        // between the web page and the native screen and to fill their extras.
                        deleteUserCustom = data.getData().getDelete_user_custom();
                        deleteUserUrl = data.getData().getDelete_user_url();
                        deleteUserMobile = data.getData().getDelete_user_mobile();
                        deleteUserAgreement = data.getData().getDelete_user_agreement();
                        deleteUserAgreementLink = data.getData().getDelete_user_agreement_link();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(Call<BaseEntity<PrivateStatusEntity.Data>> call, Throwable t, int code) {
                mLoadingView.showFailed(false, code);
            }

            @Override
            public void onOtherRet(BaseEntity<PrivateStatusEntity.Data> data, int code) {
                // Shows the server's ret code rather than the code argument, so the failure view
                // reflects the business error.
                mLoadingView.showFailed(false, data.getRet());
            }

            @Override
            public void onAfter() {

            }
        });
    }

    /**
     * 设置交友隐私
     *
     * @param status privacyStatus 0完全公开 1只允许匹配的用户查看 2保密
     */
    private void requestFriendPrivacy(int status) {
        progressDialog.show();
        ApiClient.getInstance().create(UserApi.class).setMeetPrivacy(status).enqueue(new ApiCallback<BaseEntity<SettingPrivacyEntity.Data>>() {

            @Override
            public void onSuc(BaseEntity<SettingPrivacyEntity.Data> data) {


                try {
                    if (data.getRet() == 0) {
                        updateFriendCheckIcons(status);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(Call<BaseEntity<SettingPrivacyEntity.Data>> call, Throwable t, int code) {
            }

            @Override
            public void onOtherRet(BaseEntity<SettingPrivacyEntity.Data> data, int code) {

            }

            @Override
            public void onAfter() {
                // onAfter runs for success and failure alike, so this is the one place the dialog
                // is dismissed for this request.
                progressDialog.dismiss();
            }
        });
    }

    /**
     * 设置谁可以看
     *
     * @param type   0-谁可以看, 1-可看时间范围, 2-视频下载设置
     * @param status type=0 0-所有用户, 1-登录用户, 2-关注的人和粉丝, 3-关注的人, 4-仅自己
     *               type=1 0-所有时间内, 1-半年内, 2-一个月内, 3-十天内
     *               type=2 0-禁止视频下载 1-允许视频下载
     */
    private void requestUserListSetting(int type, int status) {
        progressDialog.show();
        ApiClient.getInstance().create(UserApi.class).setPrivacy(type, status).enqueue(new ApiCallback<BaseEntity<SettingPrivacyEntity.Data>>() {

            @Override
            public void onSuc(BaseEntity<SettingPrivacyEntity.Data> data) {

                try {
                        // Unlike the friend and chat requests, this one also needs is_success in
                        // the payload; a ret of 0 with is_success false changes nothing.
                        if (data.getRet() == 0 && data.getData().isIs_success()) {
                            if (type == 0) {
                                // 个人信息
                                userListWho = status;
                                updateUserListWho(userListWho);
                            } else if (type == 1) {
                                // 可看时间范围
                                timeRangeStatus = status;
                                updateTimeRangeChoice(timeRangeStatus);
                            } else if (type == 2) {
                                // 视频下载
                                videoDownloadStatus = status;
                                updateDownloadChoice(videoDownloadStatus);
                            }
                        }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(Call<BaseEntity<SettingPrivacyEntity.Data>> call, Throwable t, int code) {
            }

            @Override
            public void onOtherRet(BaseEntity<SettingPrivacyEntity.Data> data, int code) {

            }

            @Override
            public void onAfter() {
                progressDialog.dismiss();
            }
        });
    }

    /**
     * 设置聊天隐私
     *
     * @param status 0-任何人可以聊天, 1-关注的人和粉丝, 2-关注的人, 9-关闭私信
     */
    private void requestChatPrivacy(int status) {
        progressDialog.show();
        ApiClient.getInstance().create(UserApi.class).setChatPermissions(status).enqueue(new ApiCallback<BaseEntity<SettingPrivacyEntity.Data>>() {

            @Override
            public void onSuc(BaseEntity<SettingPrivacyEntity.Data> data) {

                try {
                    if (data.getRet() == 0) {
                        updateChatChoice(status);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(Call<BaseEntity<SettingPrivacyEntity.Data>> call, Throwable t, int code) {
            }

            @Override
            public void onOtherRet(BaseEntity<SettingPrivacyEntity.Data> data, int code) {

            }

            @Override
            public void onAfter() {
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Shows or clears the check mark at the right-hand side of the text. Clearing passes null for
     * all four positions, so any left, top or bottom drawable on the view is removed too.
     */
    private void updateTextCheckIcon(TextView textView, boolean check) {
        if (check) {
            Drawable checkDrawable = ContextCompat.getDrawable(mContext, R.mipmap.icon_private_check);
            // Bounds must be set before setCompoundDrawables or the icon has zero size.
            checkDrawable.setBounds(0, 0, checkDrawable.getMinimumWidth(), checkDrawable.getMinimumHeight());
            textView.setCompoundDrawables(null, null, checkDrawable, null);
        } else {
            textView.setCompoundDrawables(null, null, null, null);
        }
    }

    /**
     * 更新当前的select 的item
     *
     * @param status 0-任何人可以聊天, 1-关注的人和粉丝, 2-关注的人, 9-关闭私信
     */
    private void updateChatChoice(int status) {
        switch (status) {
            case 0:
                // 任何人可以聊天
                updateTextCheckIcon(tvChatAll, true);
                updateTextCheckIcon(tvChatFollowFans, false);
                updateTextCheckIcon(tvChatFollow, false);
                updateTextCheckIcon(tvChatNone, false);
                break;
            case 1:
                // 关注的人和粉丝
                updateTextCheckIcon(tvChatAll, false);
                updateTextCheckIcon(tvChatFollowFans, true);
                updateTextCheckIcon(tvChatFollow, false);
                updateTextCheckIcon(tvChatNone, false);
                break;
            case 2:
                // 关注的人
                updateTextCheckIcon(tvChatAll, false);
                updateTextCheckIcon(tvChatFollowFans, false);
                updateTextCheckIcon(tvChatFollow, true);
                updateTextCheckIcon(tvChatNone, false);
                break;
            case 9:
                // 关闭私信
                updateTextCheckIcon(tvChatAll, false);
                updateTextCheckIcon(tvChatFollowFans, false);
                updateTextCheckIcon(tvChatFollow, false);
                updateTextCheckIcon(tvChatNone, true);
                break;
            default:
                updateTextCheckIcon(tvChatAll, false);
                updateTextCheckIcon(tvChatFollowFans, false);
                updateTextCheckIcon(tvChatFollow, false);
                updateTextCheckIcon(tvChatNone, false);
                break;
        }
    }

    /**
     * 更新交友隐私选中状态
     *
     * @param status 0-完全公开, 1-只允许匹配用户查看, 2-保密
     */
    private void updateFriendCheckIcons(int status) {
        switch (status) {
            case 0:
                imvCheckOpen.setVisibility(View.VISIBLE);
                imvCheckFriend.setVisibility(View.GONE);
                imvCheckPrivate.setVisibility(View.GONE);
                break;
            case 1:
                imvCheckOpen.setVisibility(View.GONE);
                imvCheckFriend.setVisibility(View.VISIBLE);
                imvCheckPrivate.setVisibility(View.GONE);
                break;
            case 2:
                imvCheckOpen.setVisibility(View.GONE);
                imvCheckFriend.setVisibility(View.GONE);
                imvCheckPrivate.setVisibility(View.VISIBLE);
                break;
            default:
                imvCheckOpen.setVisibility(View.GONE);
                imvCheckFriend.setVisibility(View.GONE);
                imvCheckPrivate.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * 设置视频下载项
     *
     * @param downloadChoice 0-禁止, 1-允许下载
     */
    private void updateDownloadChoice(int downloadChoice) {
        if (downloadChoice == 1) {
            updateTextCheckIcon(tvAllowDown, true);
            updateTextCheckIcon(tvForbidDown, false);
        } else {
            updateTextCheckIcon(tvAllowDown, false);
            updateTextCheckIcon(tvForbidDown, true);
        }
    }

    /**
     * 设置可看时间范围
     *
     * @param who 0-所有时间, 1-半年内, 2-一个月内, 3-十天内
     */
    private void updateTimeRangeChoice(int who) {
        switch (who) {
            case 0:
                // 所有时间
                updateTextCheckIcon(tvTenDay, false);
                updateTextCheckIcon(tvOneMonth, false);
                updateTextCheckIcon(tvHalfYear, false);
                updateTextCheckIcon(tvTimeAll, true);
                break;
            case 1:
                // 半年内
                updateTextCheckIcon(tvTenDay, false);
                updateTextCheckIcon(tvOneMonth, false);
                updateTextCheckIcon(tvHalfYear, true);
                updateTextCheckIcon(tvTimeAll, false);
                break;
            case 2:
                // 一个月内
                updateTextCheckIcon(tvTenDay, false);
                updateTextCheckIcon(tvOneMonth, true);
                updateTextCheckIcon(tvHalfYear, false);
                updateTextCheckIcon(tvTimeAll, false);
                break;
            case 3:
                // 十天内
                updateTextCheckIcon(tvTenDay, true);
                updateTextCheckIcon(tvOneMonth, false);
                updateTextCheckIcon(tvHalfYear, false);
                updateTextCheckIcon(tvTimeAll, false);
                break;
            default:
                updateTextCheckIcon(tvTenDay, false);
                updateTextCheckIcon(tvOneMonth, false);
                updateTextCheckIcon(tvHalfYear, false);
                updateTextCheckIcon(tvTimeAll, false);
                break;
        }
    }

    /**
     * 设置个人信息谁可以看
     *
     * @param who 0-所有用户, 1-登录用户, 2-关注的人和粉丝, 3-关注的人, 4-仅自己
     */
    private void updateUserListWho(int who) {
        switch (who) {
            case 0:
                // 所有用户
                updateTextCheckIcon(tvAllUser, true);
                updateTextCheckIcon(tvLogin, false);
                updateTextCheckIcon(tvFollowFans, false);
                updateTextCheckIcon(tvFollow, false);
                updateTextCheckIcon(tvSelf, false);
                break;
            case 1:
                // 允许登陆用户查看我的资料
                updateTextCheckIcon(tvAllUser, false);
                updateTextCheckIcon(tvLogin, true);
                updateTextCheckIcon(tvFollowFans, false);
                updateTextCheckIcon(tvFollow, false);
                updateTextCheckIcon(tvSelf, false);
                break;
            case 2:
                // 关注的人和粉丝
                updateTextCheckIcon(tvAllUser, false);
                updateTextCheckIcon(tvLogin, false);
                updateTextCheckIcon(tvFollowFans, true);
                updateTextCheckIcon(tvFollow, false);
                updateTextCheckIcon(tvSelf, false);
                break;
            case 3:
                // 允许我关注的人查看
                updateTextCheckIcon(tvAllUser, false);
                updateTextCheckIcon(tvLogin, false);
                updateTextCheckIcon(tvFollowFans, false);
                updateTextCheckIcon(tvFollow, true);
                updateTextCheckIcon(tvSelf, false);
                break;
            case 4:
                // 仅自己
                updateTextCheckIcon(tvAllUser, false);
                updateTextCheckIcon(tvLogin, false);
                updateTextCheckIcon(tvFollowFans, false);
                updateTextCheckIcon(tvFollow, false);
                updateTextCheckIcon(tvSelf, true);
                break;
            default:
                updateTextCheckIcon(tvAllUser, false);
                updateTextCheckIcon(tvLogin, false);
                updateTextCheckIcon(tvFollowFans, false);
                updateTextCheckIcon(tvFollow, false);
                updateTextCheckIcon(tvSelf, false);
                break;
        }
    }

    /**
     * Wraps the privacy options that initView hides together with the logout button when the
     * setting mode is "1".
     */
    @BindView(R.id.ll_private)
    public LinearLayout ll_private;

    /**
     * 注销账号
     */

    private String deleteUserAgreement;
    /**
     * Agreement link passed to the native logout screen together with the agreement text.
     */
    private String deleteUserAgreementLink;

    /**
     * Chooses the deletion flow when the button is tapped, not when the screen loads, so it always
     * uses the latest values from loadPrivateStatus. deleteUserCustom 1 opens deleteUserUrl in the
     * web view with comeType "logout". Any other value opens the native logout screen with the
     * phone flag and agreement details.
     */
    private void setupLogoutClick() {
        btn_logout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (deleteUserCustom == 1){
                    Intent intent = new Intent(mContext, SystemWebviewActivity.class);
                    intent.putExtra("url",deleteUserUrl);
                    intent.putExtra("comeType","logout");
                    mContext.startActivity(intent);
                } else {
                    Intent intent = new Intent(SetPrivateInfoActivity.this, AccountLogoutActivity.class);
                    intent.putExtra("delete_user_mobile", deleteUserMobile);
                    intent.putExtra("delete_user_agreement", deleteUserAgreement);
                    intent.putExtra("delete_user_agreement_link", deleteUserAgreementLink);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * 1 selects the web deletion flow; 0, the default before the load completes, selects the
     * native screen.
     */
    private int deleteUserCustom;

    /**
     * Web page opened for account deletion when deleteUserCustom is 1.
     */
    private String deleteUserUrl;

    /**
     * Passed unchanged as the delete_user_mobile extra to the native logout screen.
     */
    private int deleteUserMobile;

}
