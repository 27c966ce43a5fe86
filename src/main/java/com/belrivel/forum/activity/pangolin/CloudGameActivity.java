/*
 * Loads a game page link from CloudApi and shows it in a web fragment inside the shared article
 * layout. setAppTheme reads the history and show_type extras, and init uses them for the title,
 * the background and the request, so setAppTheme must run before init. For a logged-in user
 * getData shows loading, fetches the link and, on success, puts a SystemWebViewFragment in the
 * container and shows a one-time disclaimer. Failures show an error view, and tapping it retries.
 * The bus registration made in init is undone in onDestroy, and bus events either refetch the page
 * or switch to a login prompt.
 */
package com.belrivel.forum.activity.pangolin;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrivel.forum.MyApplication;
import com.belrivel.forum.R;
import com.belrivel.forum.base.BaseActivity;
import com.belrivel.forum.entity.CloudDataEntity;
import com.belrivel.forum.webviewlibrary.SystemWebViewFragment;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.event.LoginOutEvent;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;

import app.net.callback.ApiCallback;
import app.chat.notify.Navigator;
import app.dialog2.SingleButtonDialog;
import app.api2.CloudApi;
import app.event.PaiRefreshEvent;
import app.network.ApiClient;
import app.database.user.UserManager;
import app.util2.cache.CacheManager;

import retrofit2.Call;

public class CloudGameActivity extends BaseActivity {
    @BindView(R.id.root_article)
    public LinearLayout root;
    @BindView(R.id.tool_bar_article)
    public Toolbar toolbar;
    @BindView(R.id.finish_article)
    public RelativeLayout rl_finish;
    @BindView(R.id.title_article)
    public TextView titleTv;

    /**
     * Last link the server returned; an empty or null value counts as a failure in onSuc.
     */
    private String link;
    /**
     * Stays null until a link has loaded, so until then the back key goes straight to the default
     * handling.
     */
    private Fragment webFragment;
    /**
     * history and showType come from intent extras in setAppTheme, both defaulting to 0, and both
     * are sent to the server. A value of 1 in either one selects the dark background and light
     * status bar icons.
     */
    private int history;
    private int showType;
    private String title;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_article);
        // Registers the PaiRefreshEvent and LoginOutEvent handlers below; onDestroy unregisters
        // them.
        MyApplication.getBus().register(this);
        ButterKnife.bind(this);
        // The state layer (its calls ask for no full screen) covers the page below the back and the title.
        ((ViewGroup) mLoadingView.getParent()).removeView(mLoadingView);
        ((ViewGroup) findViewById(R.id.fragment_container)).addView(mLoadingView);
        setSlideBack();
        toolbar.setContentInsetsAbsolute(0, 0);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setVisibility(View.GONE);
        // Example: history 1 picks the first title whatever showType is, and history 0 picks the
        // second.
        if (history == 1) {
            title = "\u6211\u73a9\u8fc7\u7684\u6e38\u620f";
        } else {
            title = "\u4e91\u6e38\u620f";
        }
        root.setBackgroundColor(Color.WHITE);
        // White is set first and replaced when either flag is 1, the same test setAppTheme uses
        // for the status bar icons.
        if (showType == 1 || history == 1) {
            root.setBackgroundColor(Color.parseColor("#2D313D"));
        }
        titleTv.setText(title);
        // A signed-out user gets an empty view whose tap opens login, and no request is made here.
        if (!UserManager.getInstance().isLogin()) {
            mLoadingView.showEmpty(ConfigHelper.getGoLoginDrawable(mContext), getResources().getString(R.string.pai_friend_dynamic_not_loading), false);
            mLoadingView.setOnEmptyClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Navigator.openLogin(mContext);
                }
            });
        } else {
            getData();
        }
        rl_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
    }

    /**
     * Fetches the link again whenever a PaiRefreshEvent is posted on the bus, replacing the
     * current fragment on success.
     */
    public void onEvent(PaiRefreshEvent paiRefreshEvent) {
        getData();
    }

    /**
     * Logout shows the empty view that opens login instead of fetching the page again.
     */
    public void onEventMainThread(LoginOutEvent event) {
        mLoadingView.showEmpty(ConfigHelper.getGoLoginDrawable(mContext), getResources().getString(R.string.pai_friend_dynamic_not_loading), false);
        mLoadingView.setOnEmptyClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigator.openLogin(mContext);
            }
        });
    }

    @Override
    public void setAppTheme() {
        // Both fields are assigned only here, and init reads them afterwards.
        history = getIntent().getIntExtra("history", 0);
        showType = getIntent().getIntExtra("show_type", 0);
        if (showType == 1 || history == 1) {
            setStatusBarIconDark(false);
        } else {
            setStatusBarIconDark(true);
        }
    }

    private void getData() {
        // The loading view covers only the fragment container, because init moved it there.
        mLoadingView.showLoading(false);
        ApiClient.getInstance().create(CloudApi.class).getThunderGameIndexLink(showType, history).enqueue(new ApiCallback<BaseEntity<CloudDataEntity.DataEntity>>() {
            @Override
            public void onAfter() {

            }

            @Override
            public void onFail(Call call, Throwable t, int errorCode) {
                // Network failures and non-success return codes both go to showError with their
                // code.
                showError(errorCode);
            }

            @Override
            public void onOtherRet(BaseEntity<CloudDataEntity.DataEntity> entity, int ret) {
                showError(ret);
            }

            @Override
            public void onSuc(BaseEntity<CloudDataEntity.DataEntity> entity) {
                link = entity.getData().getLink();
                // An empty link is handled like an error, through the -1 branch of showError.
                if (!TextUtils.isEmpty(link)) {
                    webFragment = SystemWebViewFragment.newFragmentWithShowBack(link, "", false, false);
                    ((SystemWebViewFragment) webFragment).setDisableRedirect(true);//是否跳转
                    // commitNow adds the fragment at once, so the loading view is dismissed only
                    // after the web view is in place and webFragment can be used by onKeyDown.
                    getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, webFragment)
                            .commitNow();//立刻执行
                    mLoadingView.dismissLoadingView();
                    showDisclaimer(mContext);
                } else {
                    showError(-1);
                }
            }
        });
    }

    private void showError(int errorCode) {
        // -1 is the local code for an empty link and shows fixed text; any other code, such as a
        // server ret value, is handed to showFailed.
        if (errorCode == -1) {
            mLoadingView.showFailedText(false, "\u51fa\u9519\u5566~");
        } else {
            mLoadingView.showFailed(false, errorCode);
        }
        // Every failure path sets the retry listener again, so a tap on the failed view repeats
        // the whole request.
        mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getData();
            }
        });
    }

    public static void showDisclaimer(Context context) {
        // The flag defaults to true and is set to false before the dialog shows, so the dialog
        // appears only once for as long as the cache keeps the flag. Its key is separate from
        // NovelActivity's disclaimer key.
        if (CacheManager.getInstance().getBoolean("isShowDisclaimer_Game", true)) {
            CacheManager.getInstance().putBoolean("isShowDisclaimer_Game", false);
            SingleButtonDialog dialog = SingleButtonDialog.create(context);
            dialog.setTitleText("\u514d\u8d23\u7533\u660e");
            dialog.setContentText("\u672c\u670d\u52a1\u7531\u95ea\u7535\u73a9\u63d0\u4f9b\u3002\u76f8\u5173\u670d\u52a1\u548c\u8d23\u4efb\u5c06\u7531\u8be5\u7b2c\u4e09\u65b9\u627f\u62c5\uff0c\u5982\u6709\u95ee\u9898\u8bf7\u54a8\u8be2\u8be5\u516c\u53f8\u3002");
            dialog.setOkText("\u6211\u77e5\u9053\u4e86");
            dialog.setOkClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            // Touches outside the dialog do not dismiss it.
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only a back key down, and only once the web fragment exists, is offered to the page
        // first. If the page goes back in its own history the key is consumed; otherwise the
        // activity handles it as usual.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN && webFragment != null) {
            if (((SystemWebViewFragment) webFragment).handleBackPressed()) {//在网页内返回
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
