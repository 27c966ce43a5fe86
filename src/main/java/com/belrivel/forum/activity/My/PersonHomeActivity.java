/*
 * Shows a person's or business's profile page. init reads the target uid from a deep link or from
 * intent extras and sets up the header list. getData then fetches the profile, and applyExtInfo
 * copies its ext block into shared fields such as follow, blacklist, privacy, share and tab state.
 * A personal profile (is_user 1) fills the header adapter and tab pager, and the scroll listener
 * fades in a title bar; any other profile loads its share URL into a web view fragment. Follow,
 * chat, blacklist, gift and say-hi actions send requests whose callbacks update the cached
 * dataEntity, the header and event-bus listeners, while onEvent handlers apply changes posted from
 * other screens.
 */
package com.belrivel.forum.activity.My;

import android.app.ActionBar;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.belrivel.forum.MyApplication;
import com.belrivel.forum.R;
import com.belrivel.forum.activity.Chat.ChatActivity;
import com.belrivel.forum.activity.LoginActivity;
import com.belrivel.forum.activity.My.adapter.UserHeaderDelegateAdapter;
import com.belrivel.forum.activity.adapter.CompanyActivityPagerAdapter;
import com.belrivel.forum.base.BaseActivity;
import com.belrivel.forum.entity.my.ResultUserCheckRelationEntity;
import com.belrivel.forum.entity.pai.PaiHiEntity;
import com.belrivel.forum.fragment.person.AlbumFragment;
import com.belrivel.forum.fragment.person.BlendFragment;
import com.belrivel.forum.fragment.person.DataListFragment;
import com.belrivel.forum.myscrolllayout.ScrollableLayout;
import com.belrivel.forum.webviewlibrary.SystemWebViewFragment;
import com.belrivel.forum.wedgit.Button.VariableStateButton;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.NoDataEntity;
import com.qianfanyun.base.entity.PrivacyEntity;
import com.qianfanyun.base.entity.event.gift.GiftResultEvent;
import com.qianfanyun.base.entity.event.pai.PaiGreetEvent;
import com.qianfanyun.base.entity.gift.GiftSourceEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.qianfanyun.base.entity.my.CompanyActivityEntity;
import com.qianfanyun.base.entity.my.PersonHeadItemEntity;
import com.qianfanyun.base.entity.pai.PaiChatEntity;
import com.qianfanyun.base.entity.webview.LocalShareEntity;
import com.qianfanyun.base.entity.webview.ShareEntity;
import com.qianfanyun.base.module.base.ModuleDivider;
import com.qianfanyun.base.wedgit.dialog.gift.GiftDialog;
import com.qianfanyun.qfui.rlayout.RImageView;
import com.qianfanyun.qfui.tablelayout.QFSlidingTabLayout;
import com.qianfanyun.skinlibrary.ConfigProvider;
import com.qianfanyun.skinlibrary.bean.config.Chat;
import com.qianfanyun.skinlibrary.bean.config.Global_icon;
import com.wangjing.dbhelper.model.im.QfMessage;


import app.api.ApiRequester;
import app.api.UserApi;
import app.net.callback.ApiCallback;
import app.chat.message.AppConfig;
import app.chat.message.ChatMessageSender;
import app.util.NetworkStatusUtil;
import app.util.NotificationHelper;
import app.callback.ResultCallback;
import app.setting.base.AppSettings;
import app.dialog.BlacklistDialog;
import app.dialog.ProgressDialogs;
import app.base.common.widget.share.ShareCallback;
import app.ui.tab.TabSelectListener;
import app.database.user.UserManager;
import app.network.ApiClient;
import app.util2.ColorUtils;
import app.util2.Logger;
import app.util2.ScreenUtils2;
import app.util2.StringUtils2;
import app.net.url.media.DrawableTinter;
import app.ui.statusbar.ActivityThemeUtil;
import app.im.chat.ImChatManager;
import app.image.ImageLoader;
import app.image.ImageOptions;
import app.api2.MeetApi2;
import com.quadalio.qfim.core.ImMessageSender;
import app.module.main.event.AttachUrlEvent;
import app.module.main.event.FollowChangeEvent;
import app.event.FollowState;
import app.event.FollowUserPaiEvent;
import app.event.SignUpdateEvent;
import app.module.main.event.UserRefreshEvent;
import app.module.main.event.UsernameChangeEvent;
import app.module.main.event.ZanFollowEvent;
import app.module.main.event.avatar.AvatarVerifyEvent;
import app.model.text.TextHolder;
import app.chat.notify.ChatNotifier;
import app.scroll2.ScrollableHelper;
import app.dialog2.PaiRecommendDialog;
import app.dialog2.ShareDialog;
import retrofit2.Call;
import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

/**
 * Profile screen. The page registers with the application event bus in init and unregisters in
 * onDestroy, and its onEvent overloads receive events by their parameter type.
 */
public class PersonHomeActivity extends BaseActivity {

    /**
     * onActivityResult uses this request code: a RESULT_OK return sets needsReload and fetches the
     * profile again.
     */
    public static final int REQUEST_ALBUM_CODE = 1000;
    /**
     * onActivityResult matches this request code but takes no action for it.
     */
    public static final int REQUEST_CODE_LIST = 291;
    private static final String TAG = PersonHomeActivity.class.getSimpleName();

    //view part
    @BindView(R.id.iv_avatar)
    public ImageView ivTopAvatar;
    @BindView(R.id.iv_active_company)
    public RImageView ivActive;
    @BindView(R.id.iv_sayhi_company)
    public RImageView ivSayhi;
    @BindView(R.id.iv_gift_company)
    public RImageView ivGift;
    @BindView(R.id.view_active_company)
    public LinearLayout activeView;
    @BindView(R.id.icon_arrow_left)
    public ImageView icon_arrow_left;
    @BindView(R.id.icon_more)
    public ImageView icon_more;
    @BindView(R.id.tv_title_username)
    public TextView tv_title_username;
    @BindView(R.id.tv_title_bakname)
    public TextView tv_title_bakname;
    @BindView(R.id.bt_care_top)
    public VariableStateButton btTopFollow;
    @BindView(R.id.space_company)
    public View topSpace;
    @BindView(R.id.divider_bottom)
    public View divider_bottom;
    @BindView(R.id.iv_black_msg)
    public ImageView iv_black_msg;
    @BindView(R.id.tv_black_msg)
    public TextView tv_black_msg;
    @BindView(R.id.fl_shop_container)
    public FrameLayout flShopContainer;

    // ll_blacklist
    @BindView(R.id.ll_blacklist)
    public LinearLayout ll_blacklist;

    // recyclerview
    @BindView(R.id.rv_header)
    public RecyclerView rv_header;

    @BindView(R.id.scrollableLayout)
    public ScrollableLayout scrollableLayout;

    @BindView(R.id.tabs)
    public QFSlidingTabLayout mPagerSlidingTabStrip;
    @BindView(R.id.viewpager)
    public ViewPager mViewPager;
    @BindView(R.id.rl_title)
    public LinearLayout rl_title;
    @BindView(R.id.rl_share)
    public RelativeLayout rl_share;
    @BindView(R.id.cl_root)
    public RelativeLayout cl_root;
    /**
     * Inflated in initUnfollowPopup and used as the unfollowPopup's content; a click on it
     * unfollows through requestFollowChange(0).
     */
    private View unfollowView;                //点击已关注后展示的view。

    //master use
    private int myUserId;
    /**
     * The profile id as a string. init sets it to "0" when the intent gives none, and getData
     * sends it to the profile request.
     */
    private String uid;                    //post userid
    /**
     * Numeric id of the shown user. It is 0 until getData reads it from the response's ext.user,
     * and the follow, chat, blacklist, gift, say-hi and share actions all use it.
     */
    private int userId;
    private String userName;                //username
    private String avatarUrl;
    private String userAvatar;                            //用于发送信息的URL参数
    /**
     * Copied from ext.is_user in applyExtInfo. It controls the title-bar fade mode, the root
     * background colour, the default share title and the report type.
     */
    private int userType;                //是个人还是企业，1：个人，其他：企业


    //relation use
    private int inBlacklist;
    private String remarkName;
    /**
     * Set from ext.in_her_blacklist. A value of 1 makes handleFollowClick show a refusal toast
     * instead of sending the follow request.
     */
    private int herBlacklistState = 0;

    //my temp use
    private boolean isOptionsShown = false;
    /**
     * When true, applyDataEntity leaves the tab and empty-state section untouched. A successful
     * album return sets it before refetching.
     */
    private boolean needsReload = false;            //return 是否需要刷新
    private boolean goToMain = false;
    /**
     * Record which list opened this page. The follow paths use them to choose between posting a
     * ZanFollowEvent (zan) and a FollowChangeEvent (24-hour or total active).
     */
    private boolean fromActive24 = false, fromTotalActive = false, fromZanActive = false;

    /**
     * The enter_type value from the intent or deep link. "enter_jiayou" makes setupViewPager jump
     * to the data-list tab.
     */
    private String enterType;
    /**
     * Position of this user in the list that opened the page, -1 when none. It is forwarded
     * unchanged in follow-change events.
     */
    private int activePosition = -1;
    /**
     * Label of the blacklist operation in progress. The callbacks of sendBlacklistChange append a
     * success or failure word to it to build toastMessage.
     */
    private String resultMessage = "";
    /**
     * Filled by whichever blacklist callback runs, then shown by onAfter.
     */
    private String toastMessage = "";

    // Dialogs
    private ProgressDialog followDialog;
    /**
     * Created in init before any click can reach sendBlacklistChange, which calls setMessage and
     * show on it without a null check.
     */
    private ProgressDialog blacklistDialog;
    /**
     * Created on the first say-hi request and reused after that.
     */
    private ProgressDialog loadingDialog;

    private ResultCallback<ResultUserCheckRelationEntity> relationCallback;
    private static final String blackListTag = "BLACK_LIST";
    /**
     * Created on the first blacklist change and reused after that.
     */
    private ApiRequester blacklistApi;

    /**
     * Built in init. The getData callbacks, the follow callbacks and several event handlers call
     * it without a null check, so it must exist before any profile request is sent.
     */
    private UserHeaderDelegateAdapter headerAdapter;
    private VirtualLayoutManager layoutManager;

    //privacy
    private int userListWho = -1, userListHowLong = -1;

    //gift
    private GiftDialog giftDialog;

    /**
     * Built in initUnfollowPopup with focusable set to true and a transparent background.
     */
    private PopupWindow unfollowPopup;
    /**
     * Set after a successful follow change. The scroll listener then pushes isFollow into the
     * header the next time the scroll offset is below 300, and clears the flag so this happens
     * once per change.
     */
    private boolean pendingSync = false;

    /**
     * Created the first time a non-empty greeting list arrives. It is built with TAG, so a
     * PaiGreetEvent whose tag matches TAG comes back to onEvent(PaiGreetEvent) and sends the
     * greeting.
     */
    private PaiRecommendDialog paiHiDialog;
    /**
     * Built on the first share. Its browser, save and report flags reflect the state at that
     * moment; after that, follow and blacklist changes reach it only through updateExtraOption.
     */
    private ShareDialog shareHelper;
    private BlacklistDialog confirmDialog;
    /**
     * 0/1 flags copied from the profile ext. isFollow also chooses the top button's text and is
     * updated by both follow paths.
     */
    private int isFollow, isBeFollowed, isServiceAccount, isJoinMeet;
    /**
     * Null until the first profile load succeeds. While it is null, showSharePanel only shows a
     * "loading" toast.
     */
    private CompanyActivityEntity.ExtItemEntity.ShareBean shareInfo;
    /**
     * Chat id of the shown user, taken from the profile and set to "" when absent. Blacklist
     * changes pass it to ChatNotifier.
     */
    private String hxId;

    // Tab 切换
    private List<CompanyActivityEntity.ExtItemEntity.TabsBean> tabs = new ArrayList<>();
    private CompanyActivityPagerAdapter pagerAdapter;
    /**
     * Index of the type-3 (data list) tab, found while the pager is built; -1 if no such tab has
     * been seen.
     */
    private int dataListTabIndex = -1;

    /**
     * Last profile response. The follow paths edit the fans count in its first top module in place
     * and then reload the header from it.
     */
    private CompanyActivityEntity.DataEntity dataEntity;

    /**
     * Drives the title bar from the ScrollableLayout offset: a personal profile fades it over the
     * whole scroll range, and a business profile fades only the title text over the first 200 px.
     */
    private void setupScrollListener() {
        scrollableLayout.setOnScrollListener(new ScrollableLayout.OnScrollListener() {
            @Override
            public void onScroll(int yScrolled, int totalHeight) {
                // Applies a pending follow state to the header once the page is back near the top,
                // at an offset below 300.
                if (yScrolled < 300 && pendingSync) {
                    pendingSync = false;
                    headerAdapter.updateFollowed(isFollow);
                }
                if (userType == 1) {
                    // Fraction of the collapsible range that has been scrolled. For example,
                    // yScrolled 150 with totalHeight 600 gives alpha 0.25, so the white bar
                    // background and the title text are a quarter opaque.
                    float alpha = (float) yScrolled / (float) totalHeight;
                    rl_title.setBackgroundColor(ColorUtils.INSTANCE.withAlpha(ContextCompat.getColor(mContext, R.color.white), alpha));
                    updateTitleAlpha(alpha);
                    // Only the fully collapsed state, alpha exactly 1, switches to dark status-bar
                    // text and shows the small avatar, the bottom divider and the grey icons.
                    if (alpha == 1) {
                        ActivityThemeUtil.setStatusBarDark(PersonHomeActivity.this);
                        ivTopAvatar.setVisibility(View.VISIBLE);
                        try {
                            // The top button is hidden on the viewer's own profile and on a
                            // logged-off account. If ext is missing the exception is caught and
                            // the button keeps its previous state.
                            if (myUserId != userId && dataEntity.getExt().getIs_logoff() == 0) {
                                // The button text also serves as state: onClick compares it with
                                // "关注" (follow) and "聊天" (chat) to decide what a press does.
                                if (isFollow == 0) {
                                    btTopFollow.setText("关注");
                                    btTopFollow.setBgColor(Color.parseColor("#4B8DFF"));
                                } else {
                                    btTopFollow.setText("聊天");
                                    btTopFollow.setBgColor(Color.parseColor("#FF7154"));
                                }
                                btTopFollow.setVisibility(View.VISIBLE);
                            } else {
                                btTopFollow.setVisibility(View.GONE);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        divider_bottom.setVisibility(View.VISIBLE);
                        updateIconsForState(0);
                    } else {
                        // Any offset short of full collapse returns to light status-bar text,
                        // white icons and a hidden avatar, button and divider.
                        ActivityThemeUtil.setStatusBarLight(PersonHomeActivity.this);
                        ivTopAvatar.setVisibility(View.GONE);
                        btTopFollow.setVisibility(View.GONE);
                        divider_bottom.setVisibility(View.GONE);
                        updateIconsForState(1);
                    }
                } else {
                    // Business profiles fade in only the title text, over the first 200 px. For
                    // example, y = 100 gives alpha 0.5; beyond 200 the alpha is no longer updated.
                    if (yScrolled <= 200) {
                        updateTitleAlpha((float) yScrolled / 200);
                    }
                }
            }
        });
    }

    /**
     * Sets the username and remark texts again on every call, then applies alpha to their colour.
     */
    private void updateTitleAlpha(float alpha) {
        if (!StringUtils2.isEmpty(remarkName)) {
            // The remark name is wrapped in full-width parentheses after the username; an empty
            // remark hides the view.
            tv_title_bakname.setText("（" + remarkName + "）");
            tv_title_bakname.setVisibility(View.VISIBLE);
        } else {
            tv_title_bakname.setText("");
            tv_title_bakname.setVisibility(View.GONE);
        }
        tv_title_username.setText(userName);
        tv_title_bakname.setTextColor(ColorUtils.INSTANCE.withAlpha(ContextCompat.getColor(mContext, R.color.color_333333), alpha));
        tv_title_username.setTextColor(ColorUtils.INSTANCE.withAlpha(ContextCompat.getColor(mContext, R.color.color_333333), alpha));
    }

    /**
     * Sets the title bar's starting look for the profile kind. Personal profiles get a transparent
     * bar with white icons and a toolbar height for the scrollable layout; any other kind gets a
     * white bar with grey icons.
     */
    private void applyTopBarState(int isUser) {
        if (isUser == 1) {
            updateIconsForState(isUser);
            rl_title.setBackgroundColor(Color.TRANSPARENT);
            divider_bottom.setVisibility(View.GONE);
            // The collapsed height the scrollable layout keeps for the title bar: 43 dp plus the
            // status bar height.
            scrollableLayout.setToolbarHeight(ScreenUtils2.dpToPx(this, 43.0F) + ActivityThemeUtil.getStatusBarHeight(this));
        } else {
            divider_bottom.setVisibility(View.VISIBLE);
            rl_title.setBackgroundColor(Color.WHITE);
            updateIconsForState(isUser);
        }
    }

    @Override
    public void setAppTheme() {
    }

    /**
     * Both branches use the same two drawables and change only the tint: white for isUser 1, the
     * expanded look over the header, and grey otherwise.
     */
    private void updateIconsForState(int isUser) {
        if (isUser == 1) {
            icon_arrow_left.setImageDrawable(DrawableTinter.tint(
                    ContextCompat.getDrawable(mContext, R.mipmap.icon_arrow_left_expand),
                    ContextCompat.getColor(mContext, R.color.white)));
            icon_more.setImageDrawable(DrawableTinter.tint(
                    ContextCompat.getDrawable(mContext, R.mipmap.icon_share_collapse_white),
                    ContextCompat.getColor(mContext, R.color.white)));
        } else {
            icon_arrow_left.setImageDrawable(DrawableTinter.tint(
                    ContextCompat.getDrawable(mContext, R.mipmap.icon_arrow_left_expand),
                    ContextCompat.getColor(mContext, R.color.color_666666)));
            icon_more.setImageDrawable(DrawableTinter.tint(
                    ContextCompat.getDrawable(mContext, R.mipmap.icon_share_collapse_white),
                    ContextCompat.getColor(mContext, R.color.color_666666)));
        }

    }

    /**
     * Decides between the tab pager and the empty panel. It assumes applyExtInfo has already
     * refreshed tabs for this response.
     */
    private void applyDataEntity(CompanyActivityEntity.DataEntity dataEntity) {
        // 在 head 中查找无数据提示
        List<ModuleItemEntity> headData = dataEntity.getHead();
        NoDataEntity noDataEntity = null;
        if (headData != null && headData.size() > 0) {
            // The first head module of type 140 supplies the empty panel's image and text; later
            // modules of that type are ignored.
            for (int i = 0; i < headData.size(); i++) {
                ModuleItemEntity moduleItemEntity = headData.get(i);
                if (moduleItemEntity.getType() == 140) {
                    noDataEntity = getInfoFlowEntity(moduleItemEntity.getData(), NoDataEntity.class);
                    break;
                }
            }
        }
        // After an album return, the tabs and pager already built are kept and only the header is
        // refreshed.
        if (!needsReload) {
            if (tabs != null && tabs.size() > 0) {
                mPagerSlidingTabStrip.setVisibility(View.VISIBLE);
                mViewPager.setVisibility(View.VISIBLE);
                ll_blacklist.setVisibility(View.GONE);
                // The viewer's own profile never shows the activity (say-hi and gift) button.
                if (myUserId == userId) {
                    activeView.setVisibility(View.GONE);
                } else {
                    updateActiveViewVisibility();
                }
                setupViewPager();
            } else {
                mPagerSlidingTabStrip.setVisibility(View.GONE);
                mViewPager.setVisibility(View.GONE);
                ll_blacklist.setVisibility(View.VISIBLE);
                if (noDataEntity != null) {
                    updateActiveViewVisibility();
                    iv_black_msg.setImageResource(NoDataEntity.getImg(noDataEntity.getType()));
                    tv_black_msg.setText(noDataEntity.getText());
                } else {
                    activeView.setVisibility(View.GONE);
                }
                scrollableLayout.setCanScroll(false);
            }
        }
    }

    /**
     * Loads the profile for uid and spreads the result over the header, the shared fields and
     * either the tab pager or the business web view.
     */
    private void getData() {
        mLoadingView.showLoading(false);
        ApiClient.getInstance()
                .create(UserApi.class)
                .getUserProfile("" + uid)
                .enqueue(new ApiCallback<BaseEntity<CompanyActivityEntity.DataEntity>>() {
                    @Override
                    public void onSuc(BaseEntity<CompanyActivityEntity.DataEntity> data) {
                        // A response without data shows the empty view and leaves every field
                        // unchanged.
                        if (data.getData() != null) {
                            dataEntity = data.getData();
                            CompanyActivityEntity.ExtItemEntity extItemEntity = data.getData().getExt();
                            try {
                                // userId and hxId are read before the is_user branch, so the
                                // business path also gets the correct id.
                                if (extItemEntity.getUser() != null) {
                                    CompanyActivityEntity.ExtItemEntity.UserInfo userInfo = extItemEntity.getUser();
                                    userId = userInfo.getUser_id();
                                    hxId = userInfo.getHx_id() == null ? "" : userInfo.getHx_id();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // The order matters here. applyExtInfo sets tabs and userType, which
                            // applyDataEntity and applyTopBarState then read.
                            if (data.getData().getExt().getIs_user() == 1) {
                                headerAdapter.loadData(data.getData());
                                applyExtInfo(extItemEntity);
                                applyDataEntity(data.getData());
                                applyTopBarState(userType);
                                // 设置头像
                                PersonHeadItemEntity personHeadItemEntity = getInfoFlowEntity(dataEntity.getTop().get(0).getData(), PersonHeadItemEntity.class);
                                avatarUrl = personHeadItemEntity.getUser().getAvatar();
                                try {
                                    ImageLoader.INSTANCE.loadUrlWithOptions(ivTopAvatar, avatarUrl, ImageOptions.builder()
                                            .error(R.mipmap.icon_default_avatar)
                                            .placeholder(R.mipmap.icon_default_avatar)
                                            .build());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // Gender 0, or viewing one's own profile, hides the activity
                                // button. Gender 1 selects the boy icon, and every other non-zero
                                // value selects the girl icon.
                                if (personHeadItemEntity.getUser().getGender() != 0 && myUserId != userId) {
                                    activeView.setVisibility(View.VISIBLE);
                                    if (personHeadItemEntity.getUser().getGender() == 1) {
                                        ivActive.setImageResource(R.mipmap.ic_active_boy);
                                    } else {
                                        ivActive.setImageResource(R.mipmap.ic_active_girl);
                                    }
                                } else {
                                    activeView.setVisibility(View.GONE);
                                }
                            } else {
                                //商家
                                flShopContainer.setVisibility(View.VISIBLE);
                                // Non-personal profiles show their share URL in a web view
                                // fragment placed in fl_shop_container.
                                SystemWebViewFragment systemWebViewFragment = SystemWebViewFragment.newFragmentWithToolbar(data.getData().getExt().getShare().getUrl(), "", true);
                                loadRootFragment(R.id.fl_shop_container, systemWebViewFragment);
                            }
                            try {
                                // A logged-off account always hides the activity button, whatever
                                // the branch above decided.
                                if (data.getData().getExt().getIs_logoff() == 1) {
                                    activeView.setVisibility(View.GONE);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            mLoadingView.dismissLoading();
                        } else {
                            mLoadingView.showEmpty(false);
                        }

                    }

                    @Override
                    public void onFail(Call<BaseEntity<CompanyActivityEntity.DataEntity>> call, Throwable t, int code) {
                        // mLoadingView is checked because the request can finish after the view is
                        // gone. The failed state gets a back button, placed below the status bar,
                        // that closes the page.
                        if (mLoadingView != null) {
                            mLoadingView.showFailed(false, code);
                            mLoadingView.showBackButton(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    finish();
                                }
                            }, NetworkStatusUtil.getStatusBarHeight(PersonHomeActivity.this));
                        }
                    }

                    @Override
                    public void onOtherRet(BaseEntity<CompanyActivityEntity.DataEntity> data, int ret) {
                        if (mLoadingView != null) {
                            mLoadingView.showFailedText(false, data.getText());
                            mLoadingView.showBackButton(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    finish();
                                }
                            }, NetworkStatusUtil.getStatusBarHeight(PersonHomeActivity.this));
                        }
                    }

                    @Override
                    public void onAfter() {

                    }
                });
    }

    /**
     * Converts a fastjson JSONObject to the target class by writing it out as JSON and parsing it
     * back. Any other object type triggers a ClassCastException, which is caught, and the method
     * then returns null.
     */
    private <T> T getInfoFlowEntity(Object o, Class type) {
        T t = null;
        try {
            String data = ((JSONObject) o).toJSONString();
            t = (T) JSON.parseObject(data, type);
        } catch (ClassCastException e) {
        }
        return t;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // The views must be bound before init(), because init() resizes topSpace and attaches the
        // header adapter.
        setContentView(R.layout.activity_company);
        ButterKnife.bind(this);
        init();
        scrollableLayout.setCanScroll(true);
        // An id of "0" means no uid could be found, so the page shows "user does not exist" and
        // sends no request.
        if (TextUtils.isEmpty(uid) || uid.equals("0")) {
            mLoadingView.showEmpty(false, "该用户不存在");
        } else {
            mLoadingView.showLoading(false);
            getData();
        }
        setupScrollListener();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only successful returns count; cancelled results are ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_ALBUM_CODE:
                    try {
                        // needsReload keeps the existing tabs while the header is refetched.
                        needsReload = true;
                        getData();
                    } catch (Exception e) {
                        try {
                            e.printStackTrace();
                        } catch (Exception ev) {
                            ev.printStackTrace();
                        }
                    }
                    break;
                case REQUEST_CODE_LIST:
                    break;
            }
        }

    }

    @OnClick({R.id.iv_active_company, R.id.iv_sayhi_company, R.id.iv_gift_company, R.id.rl_finish, R.id.rl_share, R.id.bt_care_top})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_care_top:
                // The top button's text shows the state the scroll listener or the follow callback
                // last set.
                if ("关注".equals(btTopFollow.getText())) {
                    handleFollowClick();
                } else if ("聊天".equals(btTopFollow.getText())) {
                    openChat();
                }
                break;
            case R.id.rl_share:
                showSharePanel();
                break;
            case R.id.rl_finish:
                onBackPressed();
                break;
            case R.id.iv_active_company:
                // The activity button toggles a small menu. Say-hi is shown only when the
                // configured say_hi value is 1, and gift is hidden while the in-review setting is
                // 1.
                if (isOptionsShown) {
                    isOptionsShown = false;
                    ivSayhi.setVisibility(View.GONE);
                    ivGift.setVisibility(View.GONE);
                } else {
                    isOptionsShown = true;
                    if (getSayHi(mContext) == 1) {
                        ivSayhi.setVisibility(View.VISIBLE);
                    } else {
                        ivSayhi.setVisibility(View.GONE);
                    }
                    if (AppSettings.getInstance().getInReview() == 1) {
                        ivGift.setVisibility(View.GONE);
                    } else {
                        ivGift.setVisibility(View.VISIBLE);
                    }
                }
                break;
            case R.id.iv_gift_company:
                // Choosing an item closes the menu before its action starts.
                isOptionsShown = false;
                ivSayhi.setVisibility(View.GONE);
                ivGift.setVisibility(View.GONE);
                openGiftDialog();
                break;
            case R.id.iv_sayhi_company:
                isOptionsShown = false;
                ivSayhi.setVisibility(View.GONE);
                ivGift.setVisibility(View.GONE);
                requestPaiHi();
                break;
        }
    }

    /**
     * operation 1 removes the user from the blacklist and operation 0 adds them; any other value
     * sends the request without setting a message. The share button stays disabled until onAfter.
     */
    private void sendBlacklistChange(int operation, String uid) {
        if (blacklistApi == null) {
            blacklistApi = new ApiRequester();
        }
        if (operation == 1) {
            resultMessage = "移出黑名单";
            blacklistDialog.setMessage("正在移出黑名单...");
        } else if (operation == 0) {
            resultMessage = "拉进黑名单";
            blacklistDialog.setMessage("正在加入黑名单...");
        }
        rl_share.setClickable(false);
        blacklistDialog.show();
        blacklistApi.request(String.valueOf(operation), uid, new ApiCallback<BaseEntity<Void>>() {
            @Override
            public void onSuc(BaseEntity<Void> responseBean) {
                try {
                    // The local blacklist flag and the chat blacklist change only after the server
                    // accepts. Adding also turns off the share dialog's extra option.
                    if (operation == 1) {
                        inBlacklist = 0;
                        ChatNotifier.removeFromBlackList(hxId);
                    } else if (operation == 0) {
                        inBlacklist = 1;
                        ChatNotifier.addToBlackList(hxId);
                        if (shareHelper != null) {
                            shareHelper.updateExtraOption(false);
                        }
                    }
                    toastMessage = resultMessage + "成功";
                } catch (Exception e) {
                    toastMessage = resultMessage + "失败";
                    e.printStackTrace();
                }
            }

            @Override
            public void onOtherRet(BaseEntity<Void> responseBean, int ret) {
                // The server's text is prefixed with "" so that a null value becomes the string
                // "null" rather than failing.
                toastMessage = "" + responseBean.getText();
            }

            @Override
            public void onFail(Call<BaseEntity<Void>> call, Throwable throwable, int httpCode) {
                toastMessage = "" + mContext.getString(R.string.http_request_failed);
            }

            @Override
            public void onAfter() {
                if (blacklistDialog != null && blacklistDialog.isShowing()) {
                    blacklistDialog.dismiss();
                }
                if (rl_share != null) {
                    rl_share.setClickable(true);
                }
                Toast.makeText(mContext, toastMessage, Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * Builds the share and report entities from shareInfo and shows the share dialog, with
     * blacklist actions wired back to sendBlacklistChange.
     */
    private void showSharePanel() {

        if (shareInfo == null) {
            Toast.makeText(mContext, "数据加载中", Toast.LENGTH_SHORT).show();
            return;
        }

        String title = shareInfo.getTitle();
        // An empty server title falls back to "<name>'s personal page" or "<name>'s business page"
        // with an invitation to follow, depending on userType.
        if (StringUtils2.isEmpty(title)) {
            if (userType == 1) {
                title = userName + "的个人主页，快来关注吧";
            } else {
                title = userName + "的企业主页，快来关注吧";
            }
        }
        String content = shareInfo.getContent();
        if (StringUtils2.isEmpty(content)) {
            content = getString(R.string.share_default_content);
        }

        String url = shareInfo.getUrl();
        String pic = shareInfo.getPic();

        // Built only once. The browser, save and report items are hidden on one's own profile,
        // save also needs isFollow to be 1 at build time, and the WeChat item appears for admins
        // only.
        if (shareHelper == null) {
            shareHelper = new ShareDialog.ShareDialogBuilder(mContext, 2)
                    .setShowBrowser(UserManager.getInstance().getUid() != userId)
                    .setShowSaveItem(UserManager.getInstance().getUid() != userId && isFollow == 1)
                    .setShowReportItem(userId != myUserId)
                    .setShowWeChat(AppSettings.getInstance().getIsAdmin() == 1)
                    .build();
        }

        ShareEntity shareEntity = new ShareEntity(String.valueOf(userId), title, url, content, pic, 2, 0, 0, 1, shareInfo.getDirect());
        shareEntity.setUserName(userName);
        shareEntity.setUserAvatar(userAvatar);
        shareEntity.setIsUser(userType);
        // The blacklist flag passed here lets the dialog offer either add-to-blacklist or
        // remove-from-blacklist.
        LocalShareEntity localShareEntity = new LocalShareEntity(url, 2, String.valueOf(userId), inBlacklist == 1, remarkName, userName, null);
        localShareEntity.setReportBelongId(userId);
        // Report type 1 is used for personal profiles and 2 for all others.
        if (userType == 1) {
            localShareEntity.setReportType(1);
        } else {
            localShareEntity.setReportType(2);
        }
        localShareEntity.setReportUid(userId);
        if (AppSettings.getInstance().getIsAdmin() == 1) {
            localShareEntity.setAuthorId(userId);
        }
        shareHelper.showShare(shareEntity, localShareEntity, null);
        // Replaces the callback on each share so that it always points at this call's state.
        shareHelper.setCallback(new ShareCallback() {

            @Override
            public void onAddBlacklist() {
                super.onAddBlacklist();
                // Both blacklist actions need a logged-in viewer; otherwise the login page opens.
                if (!UserManager.getInstance().isLogin()) {
                    navigateToLogin();
                } else {
                    if (confirmDialog == null) {
                        confirmDialog = new BlacklistDialog(PersonHomeActivity.this.mContext);
                    }
                    // Adding asks for confirmation, and only the OK button sends operation 0.
                    confirmDialog.showTitled(userName, "确定", "取消");
                    confirmDialog.getOkButton().setOnClickListener(
                            new View.OnClickListener() {

                                @Override
                                public void onClick(View v) {
                                    sendBlacklistChange(0, String.valueOf(userId));
                                    confirmDialog.dismiss();

                                }
                            });
                    confirmDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            confirmDialog.dismiss();
                        }
                    });
                }

            }

            @Override
            public void onRemoveBlacklist() {
                super.onRemoveBlacklist();
                if (!UserManager.getInstance().isLogin()) {
                    navigateToLogin();
                } else {
                    // Removing from the blacklist is sent at once, without confirmation.
                    sendBlacklistChange(1, String.valueOf(userId));
                }
            }
        });
    }


    /**
     * Follows from the top button; this requires login and that the other user has not blacklisted
     * the viewer.
     */
    private void handleFollowClick() {
        if (UserManager.getInstance().isLogin()) {
            if (herBlacklistState == 1) {
                // in_her_blacklist is 1, so the follow is refused locally with a long toast saying
                // the other user declined.
                Toast.makeText(mContext, "对方拒绝了你的关注", Toast.LENGTH_LONG)
                        .show();
            } else {
                followDialog.setMessage("正在关注...");
                requestFollowChange(1);
            }
        } else {
            navigateToLogin();
        }
    }

    /**
     * Opens the chat screen with the user's id, name and avatar as extras; a logged-out viewer
     * goes to login instead.
     */
    private void openChat() {
        if (UserManager.getInstance().isLogin()) {
            Intent intent = new Intent(mContext, ChatActivity.class);
            intent.putExtra("uid", "" + userId);
            intent.putExtra("nickname", userName);
            intent.putExtra("headimagename",
                    userAvatar);
            startActivity(intent);
        } else {
            navigateToLogin();
        }
    }

    /**
     * Shows the gift dialog with source type 4, using the shown user as both recipient and target.
     */
    private void openGiftDialog() {
        if (UserManager.getInstance().isLogin()) {
            if (giftDialog == null) {
                giftDialog = new GiftDialog();
            }
            GiftSourceEntity sourceEntity = new GiftSourceEntity();
            sourceEntity.setType(4);
            sourceEntity.setToUid(userId);
            sourceEntity.setTargetId(userId);

            giftDialog.showGift(getSupportFragmentManager(), sourceEntity);
            // Dropping the reference makes the next tap build a new dialog.
            giftDialog = null;
        } else {
            navigateToLogin();
        }
    }


    /**
     * isCare 1 follows and 0 unfollows. While the request runs the button is disabled and the
     * progress dialog is shown.
     */
    private void requestFollowChange(int isCare) {
        btTopFollow.setEnabled(false);
        if (followDialog != null) {
            // Dismissing first restarts a dialog that is already showing.
            if (followDialog.isShowing())
                followDialog.dismiss();
            followDialog.show();
        }
        ApiClient.getInstance()
                .create(UserApi.class)
                .followUser("" + userId, isCare)
                .enqueue(new ApiCallback<BaseEntity<String>>() {
                    @Override
                    public void onSuc(BaseEntity<String> data) {
                        // Only return code 0 changes the local follow state.
                        if (data.getRet() == 0) {
                            if (shareHelper != null) {
                                shareHelper.updateExtraOption(isCare == 1);
                            }
                            // 修改isFollow
                            isFollow = isCare;
                            // The header is updated later by the scroll listener, once the page is
                            // scrolled back near the top.
                            pendingSync = true;
                            // Posted with receive set to false. onEvent(FollowState) acts only
                            // when receive is true, so this page does not apply its own change
                            // twice.
                            MyApplication.getBus().post(new FollowState("" + userId, isCare, false));
                            // 从赞取消到关注的话，那把widget也改了
                            if (fromZanActive) {
                                ZanFollowEvent zanFollowEvent = new ZanFollowEvent();
                                zanFollowEvent.setActivePosition(activePosition);
                                zanFollowEvent.setIsFollow(isCare);
                                zanFollowEvent.setFromZanActive(fromZanActive);
                                zanFollowEvent.setIsBeFollowed(isBeFollowed);
                                zanFollowEvent.setUserListHowLong(userListHowLong);
                                zanFollowEvent.setUserListWho(userListWho);
                                MyApplication.getBus().post(zanFollowEvent);
                            } else if (fromActive24 || fromTotalActive) {
                                FollowChangeEvent followChangeEvent = new FollowChangeEvent();
                                followChangeEvent.setActivePosition(activePosition);
                                followChangeEvent.setFromActive24(fromActive24);
                                followChangeEvent.setFromTotalActive(fromTotalActive);
                                followChangeEvent.setIsFollow(isCare);
                                followChangeEvent.setIsBeFollowed(isBeFollowed);
                                followChangeEvent.setUserListHowLong(userListHowLong);
                                followChangeEvent.setUserListWho(userListWho);
                                MyApplication.getBus().post(followChangeEvent);
                            }

                            // After a follow the top button becomes the chat action, and a
                            // notification prompt is offered.
                            if (isCare == 1) {// 关注
                                btTopFollow.setText("聊天");
                                btTopFollow.setBgColor(Color.parseColor("#FF7154"));
                                NotificationHelper.INSTANCE.showNotificationDialog(mContext, 2);
                            }

                            MyApplication.getBus().post(new FollowUserPaiEvent(userId, isCare));

                        }
                    }

                    @Override
                    public void onFail(Call<BaseEntity<String>> call, Throwable t, int code) {

                    }

                    @Override
                    public void onOtherRet(BaseEntity<String> data, int ret) {

                    }

                    @Override
                    public void onAfter() {
                        btTopFollow.setEnabled(true);
                        if (followDialog != null && followDialog.isShowing()) {
                            followDialog.dismiss();
                        }
                        try {
                            List<ModuleItemEntity> topData = dataEntity.getTop();
                            ModuleItemEntity moduleItemEntity = dataEntity.getTop().get(0);
                            PersonHeadItemEntity personHeadItemEntity = getInfoFlowEntity(moduleItemEntity.getData(), PersonHeadItemEntity.class);
                            int fansNumber = Integer.parseInt(personHeadItemEntity.getFans());
                            personHeadItemEntity.setFans(isCare == 0 ? (fansNumber - 1) + "" : (fansNumber + 1) + "");
                            // The module data is turned back into a fastjson object so that
                            // getInfoFlowEntity can parse it again later.
                            moduleItemEntity.setData(JSON.parse(JSON.toJSONString(personHeadItemEntity)));
                            topData.set(0, moduleItemEntity);
                            dataEntity.setTop(topData);
                            headerAdapter.loadData(dataEntity);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Fetches greeting texts for the user. A non-empty list opens the recommend dialog, and an
     * empty one shows the server text as a toast.
     */
    private void requestPaiHi() {
        if (loadingDialog == null) {
            loadingDialog = ProgressDialogs.createProgressDialog(this);
            loadingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            loadingDialog.setMessage("正在加载中...");
        }
        if (loadingDialog != null) {
            loadingDialog.show();
        }
        ApiClient.getInstance()
                .create(MeetApi2.class)
                .getHiList(userId)
                .enqueue(new ApiCallback<BaseEntity<List<PaiHiEntity.PaiHiData>>>() {
                    @Override
                    public void onSuc(BaseEntity<List<PaiHiEntity.PaiHiData>> data) {
                        if (data.getData() != null && data.getData().size() > 0) {
                            if (paiHiDialog == null) {
                                paiHiDialog = new PaiRecommendDialog(mContext, TAG);
                            }
                            paiHiDialog.updateAndShow(userId, data.getData());
                        } else {
                            Toast.makeText(mContext, "" + data.getText(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFail(Call<BaseEntity<List<PaiHiEntity.PaiHiData>>> call, Throwable t, int code) {

                    }

                    @Override
                    public void onOtherRet(BaseEntity<List<PaiHiEntity.PaiHiData>> data, int ret) {
                        if (ret == 1560) {

                        } else if (ret == 1561) {

                        }
                    }

                    @Override
                    public void onAfter() {
                        if (loadingDialog != null && loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                    }
                });
    }

    /**
     * The PERSON_HOME extra is set to 1 so the login screen can tell where it was opened from.
     */
    private void navigateToLogin() {
        Intent intentLoginActivity = new Intent(mContext, LoginActivity.class);
        intentLoginActivity.putExtra("PERSON_HOME", 1);
        mContext.startActivity(intentLoginActivity);
    }

    /**
     * Creates followDialog here, so init must call this before any follow click: handleFollowClick
     * and the popup call setMessage on it without a null check.
     */
    private void initUnfollowPopup() {
        if (followDialog == null) {
            followDialog = ProgressDialogs.createProgressDialog(mContext);
            followDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        }
        unfollowView = LayoutInflater.from(mContext).inflate(R.layout.item_unfollow_user, null);
        unfollowPopup = new PopupWindow(unfollowView, ActionBar.LayoutParams.WRAP_CONTENT, ActionBar.LayoutParams.WRAP_CONTENT, true);
        unfollowPopup.setContentView(unfollowView);
        unfollowPopup.setTouchable(true);
        ColorDrawable dw = new ColorDrawable(ContextCompat.getColor(mContext, R.color.transparent));
        unfollowPopup.setBackgroundDrawable(dw);
        unfollowView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unfollow also needs login. The popup is dismissed before the request starts.
                if (UserManager.getInstance().isLogin()) {
                    followDialog.setMessage("正在取消关注...");
                    unfollowPopup.dismiss();
                    requestFollowChange(0);
                } else {
                    navigateToLogin();
                }
            }
        });

    }

    /**
     * Reads the launch data into uid and the entry flags, registers on the bus, and builds the
     * header list and dialogs.
     */
    private void init() {
        // Registers only once; onDestroy unregisters.
        if (!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().register(this);
        }
        String uid = null;
        // Deep-link launch. A missing uid query parameter means the viewer's own page if logged
        // in; otherwise the login page opens and this page finishes.
        if (Intent.ACTION_VIEW.equals(getIntent().getAction())) {
            Uri data = null;
            try {
                data = getIntent().getData();
                if (data != null) {
                    uid = data.getQueryParameter("uid");
                    if (uid == null) {
                        if (UserManager.getInstance().isLogin()) {
                            uid = UserManager.getInstance().getUid() + "";
                        } else {
                            startActivity(new Intent(mContext, LoginActivity.class));
                            finish();
                        }
                    }
                    enterType = data.getQueryParameter("enter_type");
                    // A deep link that started a new task is marked as task root.
                    if (isTaskRoot()) {
                        goToMain = true;
                    } else {
                        goToMain = false;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                // A failure while parsing the link leaves uid as "0", which init(Bundle) treats as
                // a user that does not exist.
                uid = "0"; // 默认传一个 0 给服务端
            }
        } else if (getIntent() != null) {
            if (getIntent().getExtras() != null) {
                uid = getIntent().getStringExtra("uid");
            }
            goToMain = getIntent().getBooleanExtra("isGoToMain", false);
            enterType = getIntent().getStringExtra("enter_type");
        }

        fromActive24 = getIntent().getBooleanExtra("enter_from_24_active", false);
        fromTotalActive = getIntent().getBooleanExtra("enter_from_total_active", false);
        activePosition = getIntent().getIntExtra("active_position", -1);
        fromZanActive = getIntent().getBooleanExtra("enter_from_zan_active", false);

        myUserId = UserManager.getInstance().getUid();

        // A missing uid becomes "0"; the local variable shadows the field until this assignment.
        this.uid = StringUtils2.isEmpty(uid) ? "0" : uid;
        LinearLayout.LayoutParams topSpaceLP = (LinearLayout.LayoutParams) topSpace.getLayoutParams();
        // The spacer is sized to the status bar height so that the title bar sits below it.
        topSpaceLP.height = ActivityThemeUtil.getStatusBarHeight(this);
        topSpace.setLayoutParams(topSpaceLP);
        layoutManager = new VirtualLayoutManager(this);
        headerAdapter = new UserHeaderDelegateAdapter(this, rv_header.getRecycledViewPool(), layoutManager, scrollableLayout);
        if (rv_header.getItemAnimator() != null) {
            rv_header.getItemAnimator().setChangeDuration(0); // 消除闪烁
        }
        // The divider takes the adapter's sub-adapter list so that it can separate header modules.
        rv_header.addItemDecoration(new ModuleDivider(mContext, headerAdapter.getAdapters()));
        rv_header.setLayoutManager(layoutManager);
        rv_header.setAdapter(headerAdapter);
        if (myUserId == userId) {
            activeView.setVisibility(View.GONE);
        } else {
            updateActiveViewVisibility();
        }
        // Taps outside the dialog do not dismiss it, so the blacklist request cannot be left
        // without its progress UI.
        blacklistDialog = ProgressDialogs.createProgressDialog(mContext);
        blacklistDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        blacklistDialog.setCanceledOnTouchOutside(false);
        initUnfollowPopup();

        setUniversalTitle(tv_title_username);
    }

    /**
     * Copies the profile ext into the shared fields that the actions and the pager read. A null
     * ext changes nothing.
     */
    private void applyExtInfo(CompanyActivityEntity.ExtItemEntity extItemEntity) {
        if (extItemEntity == null) {
            return;
        }
        herBlacklistState = extItemEntity.getIn_her_blacklist();
        tabs = extItemEntity.getTabs();
        isFollow = extItemEntity.getIs_follow();
        isBeFollowed = extItemEntity.getIs_be_followed();
        isServiceAccount = extItemEntity.getIs_service_account();
        userType = extItemEntity.getIs_user();
        // Name, avatar and remark are updated only when a user block is present; the title starts
        // fully transparent.
        if (extItemEntity.getUser() != null) {
            userName = extItemEntity.getUser().getUsername();
            userAvatar = extItemEntity.getUser().getAvatar();
            remarkName = extItemEntity.getRemark_name();
            tv_title_username.setText(userName);
            updateTitleAlpha(0);
        }


        isJoinMeet = extItemEntity.getIs_join_meet();

        // Privacy values are passed to the album tab and to follow-change events.
        PrivacyEntity homePagePrivacy = extItemEntity.getHome_page_privacy();
        userListHowLong = homePagePrivacy.getUser_list_how_long();
        userListWho = homePagePrivacy.getUser_list_who();
        shareInfo = extItemEntity.getShare();
        inBlacklist = extItemEntity.getIn_blacklist();
        // Personal profiles get a black root with light status-bar text, and others a white root
        // with dark text.
        if (userType == 1) {
            cl_root.setBackgroundColor(getResources().getColor(R.color.black));
            ActivityThemeUtil.setStatusBarLight(this);
        } else {
            cl_root.setBackgroundColor(getResources().getColor(R.color.white));
            ActivityThemeUtil.setStatusBarDark(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in init, so the bus stops delivering events to a destroyed
        // page.
        MyApplication.getBus().unregister(this);
    }

    /**
     * Passes a new attachment URL posted by another screen to the header.
     */
    public void onEvent(AttachUrlEvent attachUrlEvent) {
        headerAdapter.updateAttachUrl(attachUrlEvent.getAttachUrl());
    }

    /**
     * The pager is always rebuilt, and the profile is fetched again only when the gift succeeded
     * (value 1).
     */
    public void onEvent(GiftResultEvent giftResultEvent) {
        setupViewPager();
        if (giftResultEvent.getIsSuccess() == 1) {
            getData();
        }
    }

    /**
     * A refresh request rebuilds the pager and reloads the whole profile with the loading view
     * shown.
     */
    public void onEvent(UserRefreshEvent userRefreshEvent){
        setupViewPager();
        mLoadingView.showLoading(false);
        getData();
    }

    /**
     * Applies a username change to both the title and the header.
     */
    public void onEvent(UsernameChangeEvent changeEvent) {
        tv_title_username.setText(changeEvent.getUsername());
        headerAdapter.updateUsername(changeEvent.getUsername());
    }

    /**
     * The say-hi dialog is closed for any greet event, but a greeting is sent only when the
     * event's tag equals this page's TAG.
     */
    public void onEvent(PaiGreetEvent paiGreetEvent) {
        if (paiHiDialog != null && paiHiDialog.isShowing()) {
            paiHiDialog.dismiss();
        }
        Logger.logDebug(TAG, "PaiGreetEvent");
        if (paiGreetEvent.getTag().equals(TAG)) {
            requestSayHi(paiGreetEvent.getUid(), paiGreetEvent.getNotifytext_id());
        }
    }

    /**
     * Applies a remark change. An empty remark hides the bracketed remark text, and the header
     * receives the new value.
     */
    public void onEvent(TextHolder event) {
        remarkName = event.getText();
        if (!StringUtils2.isEmpty(remarkName)) {
            tv_title_bakname.setText("（" + remarkName + "）");
        } else {
            tv_title_bakname.setVisibility(View.GONE);
            tv_title_bakname.setText("");
        }
        headerAdapter.onPlaceholder(remarkName);
    }

    public void onEvent(AvatarVerifyEvent event) {
        headerAdapter.updateAvatarVerify(event.getVerifyStatus(), event.getAvatarUrl());
    }

    public void onEvent(SignUpdateEvent event) {
        headerAdapter.updateSignature();
    }



    /**
     * Handles follow changes posted by other screens with receive set to true; this page's own
     * posts have receive false and are skipped.
     */
    public void onEvent(FollowState followState) {
        if (followState.isReceive()) {
            // 收到关注改变的EventBus
            int correctFollowState = followState.isFollow();
            if (shareHelper != null) {
                shareHelper.updateExtraOption(correctFollowState == 1);
            }
            isFollow = correctFollowState;

            if (fromZanActive) {
                ZanFollowEvent zanFollowEvent = new ZanFollowEvent();
                zanFollowEvent.setActivePosition(activePosition);
                zanFollowEvent.setIsFollow(correctFollowState);
                zanFollowEvent.setFromZanActive(fromZanActive);
                zanFollowEvent.setIsBeFollowed(isBeFollowed);
                zanFollowEvent.setUserListHowLong(userListHowLong);
                zanFollowEvent.setUserListWho(userListWho);
                MyApplication.getBus().post(zanFollowEvent);
            } else if (fromActive24 || fromTotalActive) {
                FollowChangeEvent followChangeEvent = new FollowChangeEvent();
                followChangeEvent.setActivePosition(activePosition);
                followChangeEvent.setFromActive24(fromActive24);
                followChangeEvent.setFromTotalActive(fromTotalActive);
                followChangeEvent.setIsFollow(correctFollowState);
                followChangeEvent.setIsBeFollowed(isBeFollowed);
                followChangeEvent.setUserListHowLong(userListHowLong);
                followChangeEvent.setUserListWho(userListWho);
                MyApplication.getBus().post(followChangeEvent);
            }

            // After a follow from elsewhere the top button is hidden rather than changed to chat.
            if (correctFollowState==1) {
                btTopFollow.setVisibility(View.GONE);
                NotificationHelper.INSTANCE.showNotificationDialog(mContext, 2);
            }

            MyApplication.getBus().post(new FollowUserPaiEvent(userId, correctFollowState));

            try {
                // Same edit of the fans count as in requestFollowChange, here also writing
                // is_followed into the header user.
                List<ModuleItemEntity> topData = dataEntity.getTop();
                ModuleItemEntity moduleItemEntity = dataEntity.getTop().get(0);
                PersonHeadItemEntity personHeadItemEntity = getInfoFlowEntity(moduleItemEntity.getData(), PersonHeadItemEntity.class);
                int fansNumber = Integer.parseInt(personHeadItemEntity.getFans());
                personHeadItemEntity.setFans(correctFollowState == 0 ? (fansNumber - 1) + "" : (fansNumber + 1) + "");
                personHeadItemEntity.getUser().setIs_followed(correctFollowState);
                moduleItemEntity.setData(JSON.parse(JSON.toJSONString(personHeadItemEntity)));
                topData.set(0, moduleItemEntity);
                dataEntity.setTop(topData);
                headerAdapter.loadData(dataEntity);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Rebuilds every tab fragment from tabs. Tabs of a type outside 1..6 get no fragment and are
     * dropped from tabs, so tabs and fragments stay index for index, and the adapter receives both lists.
     */
    private void setupViewPager() {
        // A null tab list is treated as empty, which gives an adapter with no pages.
        if (tabs == null) {
            tabs = new ArrayList<>();
        }
        List<Fragment> fragments = new ArrayList<>();
        for (int i = 0; i < tabs.size(); i++) {
            switch (tabs.get(i).getType()) {
                case 1:
                    fragments.add(BlendFragment.newInstance(userId, 1));
                    break;
                case 2:
                    fragments.add(AlbumFragment.newInstance(userId, userListWho, userListHowLong, isFollow, isBeFollowed));
                    break;
                case 3:
                    fragments.add(DataListFragment.newInstance(userId));
                    dataListTabIndex = i;
                    break;
                case 4:
                    fragments.add(BlendFragment.newInstance(userId, 4));
                    break;
                case 5:
                    fragments.add(BlendFragment.newInstance(userId, 5));
                    break;
                case 6:
                    fragments.add(SystemWebViewFragment.newFragmentWithShowBack(tabs.get(i).getUrl(), "", false, true));
                    break;
                default:
                    // Removing the tab and stepping i back keeps tabs and fragments index-aligned.
                    // For example, types [1, 9, 3] become tabs [1, 3], and dataListTabIndex is 1.
                    tabs.remove(i--);
                    break;
            }
        }

        pagerAdapter = new CompanyActivityPagerAdapter(getSupportFragmentManager(), tabs, fragments);
        mViewPager.setAdapter(pagerAdapter);
        // Up to three pages on each side stay alive, so switching between nearby tabs does not
        // recreate them.
        mViewPager.setOffscreenPageLimit(3);
        mViewPager.setCurrentItem(0);

        // 设置 scrollableLayout
        if (fragments.size() > 0) {
            // Every fragment added above is cast to ScrollableContainer here and in onTabSelect,
            // so each tab type must implement it.
            scrollableLayout.getHelper().setCurrentScrollableContainer((ScrollableHelper.ScrollableContainer) fragments.get(0));
        }

        // Tab styling depends on the runtime sdkType: 3 and 2 get bold text with different
        // indicator settings, and other values keep the defaults.
        if (app.runtime.AppConfig.sdkType == 3) {
            mPagerSlidingTabStrip.setTextBold(1);
            mPagerSlidingTabStrip.setIndicatorStyle(3);
            mPagerSlidingTabStrip.setIndicatorCornerRadius(3f);
            mPagerSlidingTabStrip.setIndicatorHeight(5f);
            mPagerSlidingTabStrip.setIndicatorWidthEqualTitle(true);
            mPagerSlidingTabStrip.setIndicatorMargin(0, 0, 0, 0);
        }
        if (app.runtime.AppConfig.sdkType == 2) {
            mPagerSlidingTabStrip.setTextBold(1);
            mPagerSlidingTabStrip.setIndicatorWidthHalfTitle(true);
            mPagerSlidingTabStrip.setIndicatorMargin(0, 0, 0, 0);
        }
        mPagerSlidingTabStrip.setViewPager(mViewPager);

        mPagerSlidingTabStrip.setOnTabSelectListener(new TabSelectListener() {
            @Override
            public void onTabSelect(int i) {
                // viewpager 切换时设置scrollableLayout唯一的子控件，用于处理scrollableLayout内部滑动事件
                scrollableLayout.getHelper().setCurrentScrollableContainer((ScrollableHelper.ScrollableContainer) fragments.get(i));
            }

            @Override
            public void onTabReselect(int i) {

            }

            @Override
            public void onTabUnselect(int i) {

            }

            @Override
            public void onTabScrolled(int i) {

            }
        });

        // A jiayou entry opens on the data-list tab when one exists.
        if ("enter_jiayou".equals(enterType)) {
            if (dataListTabIndex != -1) {
                mViewPager.setCurrentItem(dataListTabIndex);
            }
        }
    }

    /**
     * The activity button is shown when say-hi is enabled or the app is not in review, and hidden
     * otherwise.
     */
    private void updateActiveViewVisibility() {
        if (getSayHi(mContext) == 1 || AppSettings.getInstance().getInReview() != 1) {
            activeView.setVisibility(View.VISIBLE);
        } else {
            activeView.setVisibility(View.GONE);
        }
    }

    /**
     * Reads say_hi from the skin config. It returns 0 when global_icon or chat is missing or when
     * reading the config throws.
     */
    public int getSayHi(Context context) {
        int sayHi = 0;
        try {
            Global_icon global_icon = ConfigProvider
                    .getInstance(context)
                    .getConfig()
                    .getOther_setting()
                    .getGlobal_icon();
            if (global_icon != null) {
                Chat chat = global_icon.getChat();
                if (chat != null) {
                    sayHi = chat.getSay_hi();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sayHi;
    }

    /**
     * Sends a greeting with the chosen text id, then sends the returned chat data through the IM
     * sender.
     */
    private void requestSayHi(int uid, int notifytextId) {
        //打招呼
        ApiClient.getInstance()
                .create(MeetApi2.class)
                .sayHi(uid, notifytextId)
                .enqueue(new ApiCallback<BaseEntity<PaiChatEntity.PaiChatData>>() {

                    @Override
                    public void onAfter() {
                    }

                    @Override
                    public void onFail(Call<BaseEntity<PaiChatEntity.PaiChatData>> call, Throwable t, int code) {
                    }

                    @Override
                    public void onOtherRet(BaseEntity<PaiChatEntity.PaiChatData> data, int ret) {

                    }

                    @Override
                    public void onSuc(BaseEntity<PaiChatEntity.PaiChatData> data) {
                        PaiChatEntity.PaiChatData entity = data.getData();
                        // With useNewSender set to 1 the new IM sender receives the entity
                        // directly. Otherwise a message is sent only when the returned data has
                        // non-empty message text.
                        if (AppConfig.useNewSender == 1) {
                            ImMessageSender.sendSayHi(entity);
                        } else {
                            if (data.getData() != null && data.getData().getMessage() != null && data.getData().getMessage().length() > 0) {
                                ChatMessageSender.INSTANCE.sendPaiChatMessage(entity, new ImChatManager.MessageAckListener() {
                                    @Override
                                    public void onMessageAcked(@NonNull QfMessage qfMessage) {

                                    }

                                    @Override
                                    public void onMessageSendFailed(@NonNull QfMessage qfMessage, int i, @NonNull String s) {

                                    }
                                });
                            }
                        }
                        // The success toast is shown for every successful response, including one
                        // with no message to send.
                        Toast.makeText(PersonHomeActivity.this, "打招呼成功", Toast.LENGTH_SHORT).show();

                    }
                });
    }


}
