/*
 * Renders a profile home screen from a JSON literal parsed with fastjson, not from a request. init
 * binds views, reads intent extras and builds the header RecyclerView adapter. getData then parses
 * the payload, feeds the header, copies the ext flags into fields and chooses between tabbed
 * fragments and a no-data panel, after which a scroll listener fades the title bar in. Fields such
 * as isPersonal, username, remarkName, userId and shareInfo are written by getData and
 * applyExtInfo and read later by the scroll, share, chat, gift and blacklist actions. Event-bus
 * handlers are registered in init and removed in onDestroy, and they rebuild the tabs or reload
 * the data when other screens post changes.
 */
package com.belrivel.forum.activity.My;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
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
import com.belrivel.forum.wedgit.PagerSlidingTabStrip;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.NoDataEntity;
import com.qianfanyun.base.entity.PrivacyEntity;
import com.qianfanyun.base.entity.event.gift.GiftResultEvent;
import com.qianfanyun.base.entity.event.pai.PaiGreetEvent;
import com.qianfanyun.base.entity.gift.GiftSourceEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.qianfanyun.base.entity.my.CompanyActivityEntity;
import com.qianfanyun.base.entity.pai.PaiChatEntity;
import com.qianfanyun.base.entity.webview.LocalShareEntity;
import com.qianfanyun.base.entity.webview.ShareEntity;
import com.qianfanyun.base.module.base.ModuleDivider;
import com.qianfanyun.base.wedgit.dialog.gift.GiftDialog;
import com.qianfanyun.skinlibrary.ConfigProvider;
import com.qianfanyun.skinlibrary.bean.config.Chat;
import com.qianfanyun.skinlibrary.bean.config.Global_icon;
import com.wangjing.dbhelper.model.im.QfMessage;

import app.api.ApiRequester;
import app.net.callback.ApiCallback;
import app.chat.message.AppConfig;
import app.chat.message.ChatMessageSender;
import app.util.UserApi;
import app.dialog.BlacklistDialog;
import app.dialog.ProgressDialogs;
import app.base.common.widget.share.ShareCallback;
import app.database.user.UserManager;
import app.network.ApiClient;
import app.util2.ColorUtils;
import app.util2.Logger;
import app.util2.ScreenUtils2;
import app.util2.StringUtils2;
import app.net.url.media.DrawableTinter;
import app.api2.MeetApi2;
import app.chat.notify.ChatNotifier;
import app.forum.core.event.RefreshEvent;
import app.event.SignUpdateEvent;
import app.forum.main.event.UsernameEvent;
import app.model.text.TextHolder;
import app.scroll2.ScrollableHelper;
import app.dialog2.PaiRecommendDialog;
import app.dialog2.ShareDialog;
import app.im.chat.ImChatManager;
import app.ui.statusbar.ActivityThemeUtil;
import retrofit2.Call;

import java.util.ArrayList;
import java.util.List;

public class AnonymousPersonHomeActivity extends BaseActivity {

    /**
     * Holds PersonHomeActivity's simple name, not this class's. It is the log tag and is also
     * handed to PaiRecommendDialog, and onEvent(PaiGreetEvent) acts only on events that carry this
     * same tag.
     */
    private static final String TAG = PersonHomeActivity.class.getSimpleName();

    /**
     * Tab descriptors taken from ext. setupTabs removes entries of unknown type in place, so after
     * it runs each remaining entry lines up with the fragment at the same index.
     */
    private List<CompanyActivityEntity.ExtItemEntity.TabsBean> tabs = new ArrayList<>();
    private CompanyActivityPagerAdapter pagerAdapter;

    /**
     * onActivityResult checks this code, and a RESULT_OK with it reloads the data with needRefresh
     * set.
     */
    public static final int REQUEST_ALBUM_CODE = 1000;
    public static final int REQUEST_CODE_LIST = 291;

    @BindView(R.id.fl_shop_container)
    public FrameLayout flShopContainer;

    @BindView(R.id.scrollableLayout)
    public ScrollableLayout scrollableLayout;
    @BindView(R.id.tabs)
    public PagerSlidingTabStrip mPagerSlidingTabStrip;
    @BindView(R.id.viewpager)
    public ViewPager mViewPager;
    @BindView(R.id.view_active_company)
    public LinearLayout ll_sayhi;
    @BindView(R.id.ll_blacklist)
    public LinearLayout ll_blacklist;
    @BindView(R.id.rl_title)
    public LinearLayout rl_title;
    @BindView(R.id.tv_title_username)
    public TextView tv_title_username;
    @BindView(R.id.tv_title_bakname)
    public TextView tv_title_bakname;
    @BindView(R.id.divider_bottom)
    public View divider_bottom;
    @BindView(R.id.cl_root)
    public RelativeLayout cl_root;
    @BindView(R.id.icon_arrow_left)
    public ImageView icon_arrow_left;
    @BindView(R.id.icon_more)
    public ImageView icon_more;
    @BindView(R.id.rl_share)
    public RelativeLayout rl_share;
    private boolean isInitialized = false;
    private String username;
    private String avatarUrl;
    private String remarkName;
    private int isFollow;
    private int isBeFollowed;
    private int isServiceAccount;
    /**
     * Both stay -1 until applyExtInfo copies the home-page privacy settings, which setupTabs then
     * passes to AlbumFragment. The fixed payload sets both to 0.
     */
    private int userListWho = -1;
    private int userListHowLong = -1;
    /**
     * Stays null until applyExtInfo copies ext.share. shareHomePage shows a loading toast and
     * returns while it is null.
     */
    private CompanyActivityEntity.ExtItemEntity.ShareBean shareInfo;
    private String enterFrom;
    private String intentAvatar = "";
    private int intentGender;
    /**
     * Built on the first share and then reused. The add-to-blacklist success path updates its
     * extra option when it exists.
     */
    private ShareDialog shareHelper;
    /**
     * A 0/1 flag from ext. inBlacklist == 1 is passed to LocalShareEntity so the share menu can
     * offer removal from the blacklist.
     */
    private int inHerBlacklist = 0;
    private int inBlacklist;
    private ApiRequester blacklistApi;
    private BlacklistDialog confirmDialog;
    private ProgressDialog loadingDialog;
    private ProgressDialog progressDialog;
    private PaiRecommendDialog greetDialog;
    private UserApi<ResultUserCheckRelationEntity> relationCheckRequest;
    /**
     * Once this is true, updateBlacklistView leaves the tab strip, pager and no-data panel exactly
     * as they were.
     */
    private boolean needRefresh = false;
    private boolean isDataLoaded = false;
    /**
     * A copy of ext is_user. The value 1 selects a black background, a transparent title bar that
     * fades in and white icons. Any other value selects a solid white bar with a divider and grey
     * icons.
     */
    private int isPersonal;
    private CompanyActivityEntity.DataEntity dataEntity;
    private boolean enterFrom24Active = false;
    private boolean enterFromTotalActive = false;
    private boolean enterFromZanActive = false;
    private int activePosition = -1;
    public static final String USER_ID = "uid";
    /**
     * Both come from ext.user. When ext.user is absent, as in the fixed payload, hxId stays null
     * and userId stays 0, and every gift, chat, greet and share call then targets uid 0.
     */
    private String hxId;
    private int userId;
    private static final String BLACK_LIST = "BLACK_LIST";
    private ProgressDialog blacklistProgressDialog;
    private int isJoinMeet;
    private String operationName = "";
    private String resultMessage = "";
    private VirtualLayoutManager layoutManager;
    /**
     * Captured once in init from UserManager. shareHomePage compares it with userId to decide
     * whether to show the report item.
     */
    private int currentUserId;
    /**
     * Ends up as "0", because getEmptyValue returns null and init falls back to that value.
     */
    private String emptyValue = "";
    @BindView(R.id.rv_header)
    public RecyclerView rv_header;
    private UserHeaderDelegateAdapter headerAdapter;
    @BindView(R.id.iv_black_msg)
    public ImageView iv_black_msg;
    @BindView(R.id.tv_black_msg)
    public TextView tv_black_msg;
    @BindView(R.id.space_company)
    public View topSpace;
    /**
     * Index of the type-3 (DataListFragment) tab, or -1 when there is none. If several type-3 tabs
     * exist, the last one wins.
     */
    private int dataListTabIndex = -1;
    private PopupWindow popupWindow;
    private View contentView;
    private GiftDialog giftDialog;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_anonymous_person_home);
        setSlideBack();
        ButterKnife.bind(this);
        init();
        // Scrolling is enabled before getData because updateBlacklistView may switch it off again
        // when there are no tabs. getData must also run after init(), which creates headerAdapter.
        scrollableLayout.setCanScroll(true);
        getData();
        setupScrollListener();
        // The share button is hidden after the data has loaded, so shareHomePage can only be
        // reached through code paths other than this click.
        rl_share.setVisibility(View.GONE);
    }

    @Override
    public void setAppTheme() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_ALBUM_CODE:
                    try {
                        // needRefresh is set before reloading, so getData refreshes the header and
                        // flags but updateBlacklistView leaves the existing tabs alone.
                        needRefresh = true;
                        getData();
                    } catch (Exception e) {
                        try {
                            e.printStackTrace();
                        } catch (Exception e2) {
                            e2.printStackTrace();
                        }
                    }
                    break;

            }
        }
    }

    /**
     * A status value of 1 removes the user from the blacklist and 0 adds them. Any other value
     * keeps operationName and the dialog message left over from the previous call.
     * blacklistProgressDialog must already exist, which init guarantees.
     */
    private void changeBlacklist(final int blacklistStatusValue, final String targetUid) {
        if (blacklistApi == null) {
            blacklistApi = new ApiRequester();
        }
        if (blacklistStatusValue == 1) {
            operationName = "移出黑名单";
            blacklistProgressDialog.setMessage("正在移出黑名单...");
        } else if (blacklistStatusValue == 0) {
            operationName = "拉进黑名单";
            blacklistProgressDialog.setMessage("正在加入黑名单...");
        }
        // Share stays unclickable until onAfter, so the share menu cannot start a second blacklist
        // request while one is running.
        rl_share.setClickable(false);
        blacklistProgressDialog.show();
        // The failure, other-return and success callbacks each set resultMessage, and onAfter
        // shows it as a toast after dismissing the spinner.
        blacklistApi.request(String.valueOf(blacklistStatusValue), targetUid, new ApiCallback<BaseEntity<Void>>() {
            @Override
            public void onFail(Call<BaseEntity<Void>> call, Throwable t, int id) {
                resultMessage = "" + mContext.getString(R.string.http_request_failed);
            }

            @Override
            public void onOtherRet(BaseEntity<Void> ret, int id) {
                resultMessage = "" + ret.getText();
            }

            @Override
            public void onSuc(BaseEntity<Void> entity) {
                // On a successful response the local chat blacklist is updated by hxId. If that
                // local step throws, the toast reports failure even though the server accepted the
                // change.
                try {
                    if (blacklistStatusValue == 1) {
                        ChatNotifier.removeFromBlackList(hxId);
                    } else if (blacklistStatusValue == 0) {
                        ChatNotifier.addToBlackList(hxId);
                        if (shareHelper != null) {
                            shareHelper.updateExtraOption(false);
                        }
                    }
                    resultMessage = operationName + "成功";
                } catch (Exception e) {
                    resultMessage = operationName + "失败";
                    e.printStackTrace();
                }
            }

            @Override
            public void onAfter() {
                if (blacklistProgressDialog != null && blacklistProgressDialog.isShowing()) {
                    blacklistProgressDialog.dismiss();
                }
                if (rl_share != null) {
                    rl_share.setClickable(true);
                }
                Toast.makeText(mContext, resultMessage, Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * With this payload the flow runs as follows. ext.user is null, so userId stays 0. is_user is
     * 1, so the header branch runs. tabs is empty, so the no-data panel is shown from the type-140
     * head item. is_logoff is 0, so say-hi is left as it is.
     */
    private void getData() {
        // Anonymous profiles are rendered from a fixed placeholder payload
        String jsonStr = "{\"data\":{\"top\":[{\"data\":{\"user\":{\"uid\":0,\"user_id\":0,\"avatar\":\"用户头像\",\"is_avatar_verify\":0,\"gender\":0,\"is_vip\":0,\"badges\":[],\"username\":\"用户名\",\"signature\":\"\",\"is_followed\":-1,\"direct\":\"\",\"tags\":{\"is_join_meet\":0,\"groups\":[]}},\"remark_name\":\"\",\"fans\":0,\"follows\":0,\"hot\":0,\"cover\":1,\"attach\":null,\"title\":\"\",\"sub_title\":\"\",\"show_title\":0,\"items\":[],\"desc_status\":0,\"desc_content\":\"\",\"desc_direct\":\"\"},\"type\":134,\"line\":3}],\"head\":[{\"data\":{\"type\":404,\"text\":\"对方设置了隐私保护，\\n您无法查看他的信息\"},\"type\":140,\"line\":0}],\"feed\":[],\"ext\":{\"share\":null,\"wxMiniProgram\":null,\"tabs\":[],\"in_her_blacklist\":0,\"in_blacklist\":0,\"login_uid\":0,\"is_service_account\":0,\"is_follow\":0,\"is_be_followed\":0,\"home_page_privacy\":{\"user_list_who\":0,\"user_list_how_long\":0},\"is_user\":1,\"is_join_meet\":0,\"user\":null,\"remark_name\":\"\",\"store_type\":\"\",\"is_logoff\":0},\"cursor\":0,\"cursors\":\"0\"},\"ret\":0,\"text\":\"\",\"hasaffair\":0,\"expire_at\":0,\"affair\":null}";

        CompanyActivityEntity companyActivityEntity = JSON.parseObject(jsonStr, CompanyActivityEntity.class);

        dataEntity = companyActivityEntity.getData();
        CompanyActivityEntity.ExtItemEntity ext = dataEntity.getExt();

        try {
            // Guarded by try/catch, so a malformed user block leaves userId and hxId at their
            // previous values instead of aborting the load.
            if (ext.getUser() != null) {
                CompanyActivityEntity.ExtItemEntity.UserInfo userInfo = ext.getUser();
                userId = userInfo.getUser_id();
                hxId = userInfo.getHx_id() == null ? "" : userInfo.getHx_id();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // is_user 1 renders the native header and tabs. Any other value loads the share URL into a
        // web fragment inside fl_shop_container instead.
        if (dataEntity.getExt().getIs_user() == 1) {
            headerAdapter.loadData(dataEntity);
            // applyExtInfo must run before updateBlacklistView and updateTopBar, because those
            // read the tabs and isPersonal values it sets.
            applyExtInfo(ext);
            updateBlacklistView(dataEntity);
            updateTopBar(isPersonal);
        } else {
            flShopContainer.setVisibility(View.VISIBLE);
            String url = dataEntity.getExt().getShare().getUrl();
            loadRootFragment(R.id.fl_shop_container, SystemWebViewFragment.newFragmentWithToolbar(url, "", true));
        }
        try {
            // A logged-off account hides the say-hi panel. The try/catch keeps a missing ext from
            // breaking the rest of getData.
            if (dataEntity.getExt().getIs_logoff() == 1) {
                ll_sayhi.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The header is finally overwritten with the username and avatar from the intent. Since
        // the payload has no user, these are the only name and picture the page shows.
        headerAdapter.updateUsername(username);
        headerAdapter.updateAvatar(intentAvatar);
        headerAdapter.resetUserId();
    }

    /**
     * Copies ext flags into fields and, when ext.user is present, replaces the intent username
     * with the server one. A null ext leaves every field unchanged.
     */
    private void applyExtInfo(CompanyActivityEntity.ExtItemEntity ext) {
        if (ext != null) {
            inHerBlacklist = ext.getIn_her_blacklist();
            tabs = ext.getTabs();
            isFollow = ext.getIs_follow();
            isBeFollowed = ext.getIs_be_followed();
            isServiceAccount = ext.getIs_service_account();
            isPersonal = ext.getIs_user();
            if (ext.getUser() != null) {
                username = ext.getUser().getUsername();
                avatarUrl = ext.getUser().getAvatar();
                remarkName = ext.getRemark_name();
                tv_title_username.setText(username);
                // Called with 0, so both title texts start fully transparent and only appear as
                // the header scrolls away.
                updateTitleBar(0f);
            }
            isJoinMeet = ext.getIs_join_meet();
            // The payload provides 0 for both values, which replaces the -1 defaults.
            PrivacyEntity privacyEntity = ext.getHome_page_privacy();
            userListHowLong = privacyEntity.getUser_list_how_long();
            userListWho = privacyEntity.getUser_list_who();
            shareInfo = ext.getShare();
            inBlacklist = ext.getIn_blacklist();
            // For is_user 1 the activity switches to dark mode, which matches the white icons set
            // by updateTopBar.
            if (isPersonal == 1) {
                cl_root.setBackgroundColor(getResources().getColor(R.color.black));
                ActivityThemeUtil.applyDarkMode(this);
            } else {
                cl_root.setBackgroundColor(getResources().getColor(R.color.white));
                ActivityThemeUtil.applyLightMode(this);
            }
        }
    }

    private void setupScrollListener() {
        scrollableLayout.setOnScrollListener(new ScrollableLayout.OnScrollListener() {
            @Override
            public void onScroll(int currentY, int maxY) {
                if (isPersonal == 1) {
                    // The fraction of the collapse range scrolled. For example, currentY 150 with
                    // maxY 300 gives 0.5, so the bar background and title are drawn at half alpha.
                    float percent = (float) currentY / maxY;
                    rl_title.setBackgroundColor(ColorUtils.INSTANCE.withAlpha(ContextCompat.getColor(mContext, R.color.white), percent));
                    updateTitleBar(percent);
                    // Only a fully collapsed header, at exactly 1.0, shows the divider and grey
                    // icons on the now opaque white bar. Every other position keeps white icons.
                    if (percent == 1.0f) {
                        divider_bottom.setVisibility(View.VISIBLE);
                        setIconTint(0);
                    } else {
                        divider_bottom.setVisibility(View.GONE);
                        setIconTint(1);
                    }
                } else {
                    // Non-personal pages fade the title over the first 200 px only. For example,
                    // currentY 100 gives 0.5. Past 200 px no update is made, so the last alpha
                    // stays.
                    if (currentY <= 200) {
                        float percent = (float) currentY / 200f;
                        updateTitleBar(percent);
                    }
                }
            }
        });
    }

    /**
     * Scales the fixed #333333-named colour by percent, where 0 is invisible and 1 is opaque. It
     * also re-applies the remark label, which is shown in full-width parentheses only when
     * non-empty.
     */
    private void updateTitleBar(float percent) {

        if (!StringUtils2.isEmpty(remarkName)) {
            tv_title_bakname.setText("（" + remarkName + "）");
            tv_title_bakname.setVisibility(View.VISIBLE);
        } else {
            tv_title_bakname.setText("");
            tv_title_bakname.setVisibility(View.GONE);
        }
        tv_title_username.setText(username);

        tv_title_bakname.setTextColor(ColorUtils.INSTANCE.withAlpha(ContextCompat.getColor(mContext, R.color.color_333333), percent));
        tv_title_username.setTextColor(ColorUtils.INSTANCE.withAlpha(ContextCompat.getColor(mContext, R.color.color_333333), percent));

    }

    private void updateTopBar(int isPersonal) {
        if (isPersonal == 1) {
            setIconTint(isPersonal);
            rl_title.setBackgroundColor(Color.TRANSPARENT);
            divider_bottom.setVisibility(View.GONE);
            // Tells ScrollableLayout the height of the overlaid title bar, which is 43 dp plus the
            // status bar height.
            scrollableLayout.setToolbarHeight(ScreenUtils2.dp2px(this, 43.0F) + ActivityThemeUtil.getStatusBarHeight(this));
        } else {
            divider_bottom.setVisibility(View.VISIBLE);
            rl_title.setBackgroundColor(Color.WHITE);
            setIconTint(isPersonal);
        }
    }

    /**
     * The argument is only compared with 1: 1 tints both icons white, and any other value tints
     * them grey.
     */
    private void setIconTint(int percent) {
        if (percent == 1) {
            icon_arrow_left.setImageDrawable(DrawableTinter.tint(ContextCompat.getDrawable(mContext,
                    R.mipmap.icon_arrow_left_expand),
                    ContextCompat.getColor(mContext,
                            R.color.white)));
            icon_more.setImageDrawable(DrawableTinter.tint(ContextCompat.getDrawable(mContext,
                    R.mipmap.icon_share_collapse_white),
                    ContextCompat.getColor(mContext,
                            R.color.white)));
        } else {
            icon_arrow_left.setImageDrawable(DrawableTinter.tint(ContextCompat.getDrawable(mContext,
                    R.mipmap.icon_arrow_left_expand),
                    ContextCompat.getColor(mContext,
                            R.color.color_666666)));
            icon_more.setImageDrawable(DrawableTinter.tint(ContextCompat.getDrawable(mContext,
                    R.mipmap.icon_share_collapse_white),
                    ContextCompat.getColor(mContext,
                            R.color.color_666666)));
        }
    }

    /**
     * Finds the first head item of type 140 and turns its data into a NoDataEntity that supplies
     * the empty-state image and text.
     */
    private void updateBlacklistView(CompanyActivityEntity.DataEntity data) {
        List<ModuleItemEntity> head = data.getHead();
        NoDataEntity noDataEntity = null;
        if (head != null && head.size() > 0) {
            for (int j = 0; j < head.size(); j++) {
                ModuleItemEntity item = head.get(j);
                if (item.getType() == 140) {
                    noDataEntity = (NoDataEntity) getInfoFlowEntity(item.getData(), NoDataEntity.class);
                    break;
                }
            }
        }

        if (!needRefresh) {
            // When there are tabs, the pager is shown and the no-data panel is hidden.
            if (tabs != null && tabs.size() > 0) {
                mPagerSlidingTabStrip.setVisibility(View.VISIBLE);
                mViewPager.setVisibility(View.VISIBLE);
                ll_blacklist.setVisibility(View.GONE);
                setupTabs();
                emptyHook();
            } else {
                mPagerSlidingTabStrip.setVisibility(View.GONE);
                mViewPager.setVisibility(View.GONE);
                ll_blacklist.setVisibility(View.VISIBLE);
                if (noDataEntity != null) {
                    emptyHook();
                    iv_black_msg.setImageResource(NoDataEntity.getImg(noDataEntity.getType()));
                    tv_black_msg.setText(noDataEntity.getText());
                } else {
                    // Without a type-140 item the panel has no content set, and say-hi is hidden.
                    ll_sayhi.setVisibility(View.GONE);
                }
                scrollableLayout.setCanScroll(false);
            }
        }
    }

    /**
     * Re-serialises a fastjson JSONObject and parses it into the requested class. Data of any
     * other runtime type triggers the ClassCastException path and returns null.
     */
    private <T> T getInfoFlowEntity(Object data, Class entity) {
        try {
            JSONObject jsonObject = (JSONObject) data;
            return (T) JSON.parseObject(jsonObject.toJSONString(), entity);
        } catch (ClassCastException e) {
            return null;
        }
    }

    private void emptyHook() {
    }

    /**
     * Always returns null, which makes init store "0" in emptyValue.
     */
    private String getEmptyValue() {
        return null;
    }

    /**
     * Builds one fragment per tab type 1 to 6. A tab of an unknown type gets no fragment and is
     * dropped from tabs, so a page index points at its own tab and fragment. Every fragment
     * is cast to ScrollableContainer, so each tab fragment must implement it.
     */
    private void setupTabs() {
        if (tabs == null) {
            tabs = new ArrayList<>();
        }
        // A raw list, so that BlendFragment, AlbumFragment, DataListFragment and web fragments can
        // share it.
        List fragments = new ArrayList<>();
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
                case 6: //外链
                    fragments.add(SystemWebViewFragment.newFragmentWithShowBack(tabs.get(i).getUrl(), "", false, true));
                    break;
                default:
                    // The element is removed and i is stepped back, so the next iteration examines
                    // the element that slid into this slot. For example, types [1, 9, 2] give i=1
                    // removed, i back to 0, then i=1 now holds type 2.
                    tabs.remove(i--);
                    break;
            }
        }
        // A new adapter is built on every call, including the calls from the RefreshEvent and
        // GiftResultEvent handlers.
        pagerAdapter = new CompanyActivityPagerAdapter(getSupportFragmentManager(), tabs, fragments);
        mViewPager.setAdapter(pagerAdapter);
        // Keeps up to three pages on each side of the current one alive, so switching tabs does
        // not recreate their fragments.
        mViewPager.setOffscreenPageLimit(3);
        mViewPager.setCurrentItem(0);
        if (fragments.size() > 0) {
            // The first fragment becomes ScrollableLayout's inner scroll target, so dragging hands
            // over to its list once the header has collapsed.
            scrollableLayout.getHelper().setCurrentScrollableContainer((ScrollableHelper.ScrollableContainer) fragments.get(0));
        }
        mPagerSlidingTabStrip.setViewPager(mViewPager);
        mPagerSlidingTabStrip.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Switches the scroll target to the newly selected page. The index is valid
                // because tabs and fragments were kept aligned above.
                scrollableLayout.getHelper().setCurrentScrollableContainer((ScrollableHelper.ScrollableContainer) fragments.get(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Only an "enter_jiayou" entry that has a data-list tab opens on that tab. Everything else
        // stays on page 0.
        if ("enter_jiayou".equals(enterFrom) && dataListTabIndex != -1) {
            mViewPager.setCurrentItem(dataListTabIndex);
        }
    }

    private void init() {

        // The guard avoids a second registration with the bus. onDestroy removes this
        // registration.
        if (!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().register(this);
        }
        username = getIntent().getStringExtra("username");
        // Appending "" turns a missing avatar extra into the text "null" rather than a null
        // reference.
        intentAvatar = getIntent().getStringExtra("avatar") + "";
        intentGender = getIntent().getIntExtra("genear", 0);
        getIntent().getAction();
        enterFrom24Active = getIntent().getBooleanExtra("enter_from_24_active", false);
        enterFromTotalActive = getIntent().getBooleanExtra("enter_from_total_active", false);
        activePosition = getIntent().getIntExtra("active_position", -1);
        enterFromZanActive = getIntent().getBooleanExtra("enter_from_zan_active", false);
        currentUserId = UserManager.getInstance().getUid();
        String empty = getEmptyValue();
        if (StringUtils2.isEmpty(empty)) {
            empty = "0";
        }
        // Gives the spacer the status bar's height so that the content below it starts under the
        // status bar.
        LinearLayout.LayoutParams rightLayoutParams = (LinearLayout.LayoutParams) topSpace.getLayoutParams();
        rightLayoutParams.height = ActivityThemeUtil.getStatusBarHeight(this);
        topSpace.setLayoutParams(rightLayoutParams);
        emptyValue = empty;
        layoutManager = new VirtualLayoutManager(this);
        // The adapter shares rv_header's recycled view pool and the same VirtualLayoutManager that
        // is installed on the list below.
        headerAdapter = new UserHeaderDelegateAdapter(this, rv_header.getRecycledViewPool(), layoutManager);
        if (rv_header.getItemAnimator() != null) {
            // A zero change duration makes header item updates redraw in place instead of
            // animating.
            rv_header.getItemAnimator().setChangeDuration(0L);
        }
        rv_header.addItemDecoration(new ModuleDivider(mContext, headerAdapter.getAdapters()));
        rv_header.setLayoutManager(layoutManager);
        rv_header.setAdapter(headerAdapter);
        ll_sayhi.setVisibility(View.GONE);

        // This dialog must exist before changeBlacklist runs, because changeBlacklist sets its
        // message and shows it without a null check.
        blacklistProgressDialog = ProgressDialogs.createProgressDialog(mContext);
        blacklistProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        blacklistProgressDialog.setCanceledOnTouchOutside(false);
        setUniversalTitle(tv_title_username);
    }

    @OnClick({R.id.rl_finish, R.id.rl_share})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_finish:
                onBackPressed();
                break;
            case R.id.rl_share: {
                shareHomePage();
            }
            break;
        }
    }

    /**
     * Opens a gift dialog whose source type is 4, addressed to userId. Users who are not logged in
     * go to login instead.
     */
    private void sendGift() {
        if (UserManager.getInstance().isLogin()) {
            if (giftDialog == null) {
                giftDialog = new GiftDialog();
            }
            GiftSourceEntity giftSourceEntity = new GiftSourceEntity();
            giftSourceEntity.setType(4);
            giftSourceEntity.setToUid(userId);
            giftSourceEntity.setTargetId(userId);
            giftDialog.showDialog(getSupportFragmentManager(), giftSourceEntity);
            // The reference is cleared right after showing, so each call builds a fresh
            // GiftDialog.
            giftDialog = null;
        } else {
            gotoLogin();
        }
    }

    /**
     * Shows a spinner while fetching greeting templates for userId, and dismisses it in onAfter
     * whatever the outcome.
     */
    private void loadPaiHiList() {
        if (loadingDialog == null) {
            loadingDialog = ProgressDialogs.createProgressDialog(this);
            loadingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            loadingDialog.setMessage("正在加载中...");
        }
        if (loadingDialog != null) {
            loadingDialog.show();
        }

        ApiClient.getInstance().create(MeetApi2.class).getHiList(userId).enqueue(new ApiCallback<BaseEntity<List<PaiHiEntity.PaiHiData>>>() {
            @Override
            public void onFail(Call<BaseEntity<List<PaiHiEntity.PaiHiData>>> call, Throwable t, int id) {
            }

            @Override
            public void onOtherRet(BaseEntity<List<PaiHiEntity.PaiHiData>> ret, int id) {
            }

            @Override
            public void onSuc(BaseEntity<List<PaiHiEntity.PaiHiData>> ret) {
                // A non-empty list opens the greet dialog tagged with TAG. An empty or null list
                // shows the server's text as a toast.
                if (ret.getData() != null && ret.getData().size() > 0) {
                    if (greetDialog == null) {
                        greetDialog = new PaiRecommendDialog(mContext, TAG);
                    }
                    greetDialog.updateAndShow(userId, ret.getData());
                } else {
                    Toast.makeText(mContext, "" + ret.getText(), Toast.LENGTH_SHORT).show();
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
     * Logged-in users who joined meet (isJoinMeet 1) go to EditPersonInfoActivity with type 3, and
     * everyone else goes to PersonDetailActivity.
     */
    private void openPersonalPage() {
        if (UserManager.getInstance().isLogin()) {
            if (isJoinMeet == 1) {
                Intent intent = new Intent(mContext, EditPersonInfoActivity.class);
                intent.putExtra("type", 3);
                startActivity(intent);
            } else {
                startActivity(new Intent(mContext, PersonDetailActivity.class));
            }

        } else {
            gotoLogin();
        }
    }

    /**
     * Tags the login request with PERSON_HOME = 1.
     */
    private void gotoLogin() {
        Intent intent = new Intent(mContext, LoginActivity.class);
        intent.putExtra("PERSON_HOME",1);
        mContext.startActivity(intent);
    }

    /**
     * Passes userId as a string along with the name and avatar that were copied from ext.user.
     */
    private void openChat() {
        if (UserManager.getInstance().isLogin()) {
            Intent intent = new Intent(mContext, ChatActivity.class);
            intent.putExtra("uid", "" + userId);
            intent.putExtra("nickname", username);
            intent.putExtra("headimagename", avatarUrl);
            startActivity(intent);
        } else {
            gotoLogin();
        }
    }

    /**
     * With the fixed payload shareInfo is null, so this only shows the loading toast.
     */
    private void shareHomePage() {
        if (shareInfo == null) {
            Toast.makeText(mContext, "数据加载中", Toast.LENGTH_SHORT).show();
            return;
        }
        String sTitle = shareInfo.getTitle();
        // An empty share title becomes a personal-page or company-page phrase built from username.
        // An empty content falls back to the default share string.
        if (StringUtils2.isEmpty(sTitle)) {
            if (isPersonal == 1) {
                sTitle = username + "的个人主页，快来关注吧";
            } else {
                sTitle = username + "的企业主页，快来关注吧";
            }
        }
        String tDesc = shareInfo.getContent();
        String desc;
        if (StringUtils2.isEmpty(tDesc)) {
            desc = getString(R.string.share_default_content);
        } else {
            desc = tDesc;
        }
        String url = shareInfo.getUrl();
        String picUrl = shareInfo.getPic();
        if (shareHelper == null) {
            // The browser, save and report flags are computed only when the dialog is first built.
            // Later changes to isFollow do not reach an existing dialog.
            shareHelper = new ShareDialog.ShareDialogBuilder(mContext, 2)
                    .setShowBrowser(UserManager.getInstance().getUid() != userId)
                    .setShowSaveItem(UserManager.getInstance().getUid() != userId && isFollow == 1)
                    .setShowReportItem(userId != currentUserId)
                    .build();
        }
        ShareEntity shareEntity = new ShareEntity(String.valueOf(userId), sTitle, url, desc, picUrl, 2, 0, 0, 1, shareInfo.getDirect());
        shareEntity.setUserName(username);
        shareEntity.setUserAvatar(avatarUrl);
        shareEntity.setIsUser(isPersonal);
        LocalShareEntity localShareEntity = new LocalShareEntity(url, 2, String.valueOf(userId), inBlacklist == 1, remarkName, username, null);
        localShareEntity.setReportBelongId(userId);
        // The report type is 1 for a personal page and 2 otherwise, and it is reported against
        // userId.
        if (isPersonal == 1) {
            localShareEntity.setReportType(1);
        } else {
            localShareEntity.setReportType(2);
        }
        localShareEntity.setReportUid(userId);
        shareHelper.showShare(shareEntity, localShareEntity, null);

        // The callback is set again after each showShare. Adding to the blacklist asks for
        // confirmation first, while removing it calls changeBlacklist directly.
        shareHelper.setCallback(new ShareCallback() {
            @Override
            public void onAddBlacklist() {
                super.onAddBlacklist();
                if (!UserManager.getInstance().isLogin()) {
                    gotoLogin();
                    return;
                }
                if (confirmDialog == null) {
                    confirmDialog = new BlacklistDialog(mContext);
                }
                confirmDialog.showTitled(username, "确定", "取消");
                confirmDialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Confirming adds the user to the blacklist (status 0) and closes the
                        // dialog.
                        changeBlacklist(0, String.valueOf(userId));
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

            @Override
            public void onRemoveBlacklist() {
                super.onRemoveBlacklist();
                if (!UserManager.getInstance().isLogin()) {
                    gotoLogin();
                    return;
                }
                changeBlacklist(1, String.valueOf(userId));
            }
        });
    }


    /**
     * Tabs are rebuilt before the reload. Because getData only refreshes tab visibility when
     * needRefresh is false, this explicit rebuild is what refreshes the pager.
     */
    public void onEvent(RefreshEvent event) {
        setupTabs();
        getData();
    }

    public void onEvent(UsernameEvent event) {
        tv_title_username.setText(event.getUsername());
        headerAdapter.updateUsername(event.getUsername());
    }

    /**
     * Any greet event closes an open greet dialog, but only events tagged with this screen's TAG
     * send a greeting, so dialogs opened elsewhere do not trigger one here.
     */
    public void onEvent(PaiGreetEvent event) {
        if (greetDialog != null && greetDialog.isShowing()) {
            greetDialog.dismiss();
        }
        String logTag = TAG;
        Logger.e(logTag, "PaiGreetEvent");
        if (event.getTag().equals(logTag)) {
            greetUser(event.getUid(), event.getNotifytext_id());
        }
    }

    /**
     * Sends a say-hi for uid with the chosen template id. The success toast appears for every
     * successful response, even when no chat message was sent.
     */
    private void greetUser(int uid, int msg_id) {
        ApiClient.getInstance().create(MeetApi2.class).sayHi(uid, msg_id).enqueue(new ApiCallback<BaseEntity<PaiChatEntity.PaiChatData>>() {
            @Override
            public void onSuc(BaseEntity<PaiChatEntity.PaiChatData> ret) {
                // Legacy mode hands the whole response data to the older sender. Otherwise a chat
                // message is sent only when the returned message text is non-empty.
                if (AppConfig.legacyMode == 1) {
                    app.chat.message2.ChatMessageSender.sendSayHi(ret.getData());
                } else {
                    PaiChatEntity.PaiChatData data = ret.getData();
                    if (data != null && data.getMessage() != null && data.getMessage().length() > 0) {
                        ChatMessageSender.instance.sendPaiChatMessage(data, new ImChatManager.MessageAckListener() {
                            @Override
                            public void onMessageAcked(@org.jetbrains.annotations.NotNull QfMessage message) {

                            }

                            @Override
                            public void onMessageSendFailed(@org.jetbrains.annotations.NotNull QfMessage message, int errorCode, @org.jetbrains.annotations.NotNull String errorMsg) {

                            }
                        });
                    }
                }
                Toast.makeText(AnonymousPersonHomeActivity.this, "打招呼成功", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onOtherRet(BaseEntity<PaiChatEntity.PaiChatData> ret, int id) {

            }

            @Override
            public void onFail(Call<BaseEntity<PaiChatEntity.PaiChatData>> call, Throwable t, int id) {

            }

            @Override
            public void onAfter() {

            }

        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in init. Without it, the bus would keep delivering events to
        // a destroyed activity.
        MyApplication.getBus().unregister(this);
    }

    /**
     * Reads the say-hi setting from the skin config. A missing global icon or chat block yields 0,
     * and so does any exception along the lookup chain.
     */
    public int getSayHi(Context context) {
        int say_hi = 0;
        try {
            Chat chat = null;
            Global_icon global_icon = ConfigProvider.getInstance(context).getConfig().getOther_setting().getGlobal_icon();
            if (global_icon != null) {
                chat = global_icon.getChat();
                if (chat != null) {
                    say_hi = chat.getSay_hi();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return say_hi;
    }

    public void onEvent(SignUpdateEvent event) {
        headerAdapter.updateSignature();
    }

    /**
     * Tabs are always rebuilt, but the data is reloaded only when the gift result reports success
     * (1).
     */
    public void onEvent(GiftResultEvent event) {
        setupTabs();
        if (event.getIsSuccess() == 1) {
            getData();
        }
    }

    /**
     * Stores the new remark and passes it to the header. A non-empty remark only replaces the
     * label text and leaves its visibility as updateTitleBar last set it.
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

}
