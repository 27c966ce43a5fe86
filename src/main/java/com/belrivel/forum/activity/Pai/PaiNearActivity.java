/*
 * Hosts a two-tab "nearby" screen: people nearby on tab 0 and nearby posts on tab 1, with filter
 * and clear-location buttons that only show on the people tab. Setup runs in init, which first
 * sends logged-out users to the login screen, and again from onResume once the loading view is
 * showing and the user has since logged in. Filter choices from a reused NearbyDialog are posted
 * on the app event bus as a PaiNearbyDiaogEntity. Confirming the clear dialog calls the
 * delete-location API; on success it posts ClearLocationEvent and leaves the screen. Back
 * navigation depends on whether a VIEW intent opened this activity as the root of its task.
 */
package com.belrivel.forum.activity.Pai;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.belrivel.forum.MyApplication;
import com.belrivel.forum.R;
import com.belrivel.forum.activity.LoginActivity;
import com.belrivel.forum.activity.Pai.adapter.PaiNearPageAdapter;
import com.belrivel.forum.base.BaseActivity;
import com.belrivel.forum.entity.pai.PaiNearbyDiaogEntity;
import com.belrivel.forum.wedgit.dialog.NearbyDialog;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;

import app.net.callback.ApiCallback;
import app.dialog.ProgressDialogs;
import app.dialog.TitledDialog;
import app.api2.ChatApi;
import app.forum.core.event.ClearLocationEvent;
import app.database.user.UserManager;
import app.net.url.media.DrawableTinter;
import app.network.ApiClient;

import retrofit2.Call;

public class PaiNearActivity extends BaseActivity implements View.OnClickListener {


    private TabLayout tabLayout;
    private ViewPager viewpager;
    private Toolbar toolBar;
    private ImageView ivFilter;
    private ImageView ivClearAddress;
    private TextView tvTitle;

    private Unbinder unbinder;
    /**
     * Order must match the pager pages: index 0 is the people tab that shows the two toolbar
     * buttons, index 1 the posts tab that hides them.
     */
    private final String[] tabTitles = new String[]{"附近的人", "附近动态"};

    private boolean showDynamic = false;//打开页是否显示附近动态
    /**
     * Set only in init, and only for ACTION_VIEW intents; when true, onBackPressed calls
     * finishAndGoToMain instead of a plain finish.
     */
    private boolean launchedAsTaskRoot = false;
    private PaiNearPageAdapter pageAdapter;
    private NearbyDialog nearbyDialog;

    private TitledDialog clearAddressDialog;

    private ProgressDialog progressDialog;

    private long requestStartTime;

    @Override
    public void setAppTheme() {
    }

    private void initView() {

        // Read on every initView call, so a re-run from onResume picks up the same intent extra
        // before setupViewPager decides the starting tab.
        showDynamic = getIntent().getBooleanExtra("show_dynamic", false);

        tabLayout = findViewById(R.id.tabLayout);
        viewpager = findViewById(R.id.viewpager);
        toolBar = findViewById(R.id.tool_bar);
        ivFilter = findViewById(R.id.iv_filter);
        ivClearAddress = findViewById(R.id.iv_clear_address);
        tvTitle = findViewById(R.id.tv_title);

        toolBar.setContentInsetsAbsolute(0, 0);

        setUniversalTitle(tvTitle);
        setSlideBack();
        setupViewPager();

        ivFilter.setOnClickListener(this);
        ivClearAddress.setOnClickListener(this);

    }

    /**
     * Goes through onBackPressed rather than finish so the task-root rule still applies.
     */
    public void finish(View view) {
        onBackPressed();
    }

    private void setupViewPager() {
        // With only two pages, a limit of 2 keeps both fragments alive while switching tabs.
        viewpager.setOffscreenPageLimit(2);
        pageAdapter = new PaiNearPageAdapter(getSupportFragmentManager(), tabTitles);
        viewpager.setAdapter(pageAdapter);
        tabLayout.setupWithViewPager(viewpager);
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // INVISIBLE rather than GONE keeps the toolbar layout unchanged while the buttons
                // are hidden on the posts tab.
                if (position == 0) {
                    ivFilter.setVisibility(View.VISIBLE);
                    ivClearAddress.setVisibility(View.VISIBLE);
                } else {
                    ivFilter.setVisibility(View.INVISIBLE);
                    ivClearAddress.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // The page listener is added before this jump, so moving from page 0 to 1 fires
        // onPageSelected(1) and hides the people-tab buttons on a posts-first launch.
        if (showDynamic) {
            viewpager.setCurrentItem(1);
        }
    }

    @Override
    public void init(Bundle savedInstanceState) {

        setContentView(R.layout.activity_pai_near);
        unbinder = ButterKnife.bind(this);

        // The login gate runs only when the base class has a loading view; a logged-out user is
        // sent to LoginActivity and returns before initView runs.
        if (mLoadingView != null) {
            if (!UserManager.getInstance().isLogin()) {
                startActivity(new Intent(mContext, LoginActivity.class));
                finish();
                return;
            }
        }
        if (getIntent() != null) {
            // Only a VIEW intent can set the task-root flag; any other launch leaves it false, so
            // back simply finishes.
            if (Intent.ACTION_VIEW.equals(getIntent().getAction())) {
                launchedAsTaskRoot = isTaskRoot();
            }
        }
        initView();
    }

    @Override
    public void onBackPressed() {
        if (launchedAsTaskRoot) {
            finishAndGoToMain();
        } else {
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_filter:
                // Created on first tap and then reused; the two listeners below are set again on
                // each tap, replacing the previous ones.
                if (nearbyDialog == null) {
                    nearbyDialog = new NearbyDialog(mContext);
                }
                // The icon is tinted with the configured main colour while the dialog is open, and
                // the dismiss listener restores the plain icon.
                ivFilter.setImageDrawable(DrawableTinter.tint(ContextCompat.getDrawable(mContext, R.mipmap.icon_filter_choose), ConfigHelper.getColorMainInt(mContext)));
                nearbyDialog.setOnFilterListener(new NearbyDialog.OnFilterListener() {
                    @Override
                    public void onFilter(int genderPosition, int distancePosition, int ageSpacePosition) {
                        PaiNearbyDiaogEntity diaogEntity = new PaiNearbyDiaogEntity(genderPosition,distancePosition,ageSpacePosition);
                        // Carries the three selected positions to bus subscribers; this activity
                        // only forwards them.
                        MyApplication.getBus().post(diaogEntity);
                    }
                });
                nearbyDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        ivFilter.setImageResource(R.mipmap.icon_filter_unchoose);
                    }
                });
                nearbyDialog.show();
                break;
            case R.id.iv_clear_address:
                // The icon is highlighted before the dialog shows and reset by the dismiss
                // listener, whether the user taps OK, taps cancel or dismisses the dialog another
                // way.
                ivClearAddress.setImageDrawable(DrawableTinter.tint(ContextCompat.getDrawable(mContext, R.mipmap.icon_clear_address_choose), ConfigHelper.getColorMainInt(mContext)));
                if (clearAddressDialog == null) {
                    clearAddressDialog = new TitledDialog(mContext);
                }
                clearAddressDialog.showAll("清除位置信息并退出", "清除位置信息后，别人将不能查看到你", "确定", "取消");
                clearAddressDialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dialog is dismissed first, which resets the icon, and then the
                        // request starts with its own progress dialog.
                        clearAddressDialog.dismiss();
                        clearLocation();
                    }
                });
                clearAddressDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        clearAddressDialog.dismiss();
                    }
                });
                clearAddressDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        ivClearAddress.setImageResource(R.mipmap.icon_clear_address_unchoose);
                    }
                });
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Dialogs still showing are dismissed so none outlives the activity window; unbind runs
        // before the base class tears down.
        if (nearbyDialog != null && nearbyDialog.isShowing()) {
            nearbyDialog.dismiss();
        }
        if (clearAddressDialog != null && clearAddressDialog.isShowing()) {
            clearAddressDialog.dismiss();
        }
        unbinder.unbind();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Handles a return from login: the loading view is still up and the user is now logged in,
        // so it is dismissed and the screen is built for the first time.
        if (mLoadingView != null && mLoadingView.isShowing()) {
            if (UserManager.getInstance().isLogin()) {
                mLoadingView.dismissLoadingView();
                initView();
            }
        }
    }

    private void clearLocation() {
        // The progress dialog is built once and reused for later clear attempts.
        if (progressDialog == null) {
            progressDialog = ProgressDialogs.createProgressDialog(mContext);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);//设置样式
            progressDialog.setMessage("正在加载中...");
        }
        progressDialog.show();
        requestStartTime = System.currentTimeMillis();
        ApiClient.getInstance().create(ChatApi.class).delLbsInfo()
                .enqueue(new ApiCallback<BaseEntity<Void>>() {
                    @Override
                    public void onSuc(BaseEntity<Void> baseEntity) {
                        try {
                            // A ret of 0 broadcasts ClearLocationEvent; the delayed step below
                            // still runs for any ret that reaches onSuc.
                            if (baseEntity.getRet() == 0) {
                                MyApplication.getBus().post(new ClearLocationEvent());
                            }
                            // A no-arg Handler posts to the looper of the thread running this
                            // callback; after 500 ms it hides the spinner if still showing, shows
                            // the success toast and goes back through onBackPressed, leaving the
                            // screen.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (progressDialog != null && progressDialog.isShowing()) {
                                        progressDialog.dismiss();
                                    }
                                    Toast.makeText(mContext, "清除地理位置成功", Toast.LENGTH_SHORT).show();
                                    onBackPressed();
                                }
                            }, 500L);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onAfter() {
                        // This can hide the spinner before the 500 ms tasks run, which is why
                        // those tasks check isShowing first.
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    }

                    @Override
                    public void onFail(Call<BaseEntity<Void>> call, Throwable t, int code) {
                        try {
                            // On a network failure the page stays open and only a retry toast is
                            // shown after the same 500 ms delay.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (progressDialog != null && progressDialog.isShowing()) {
                                        progressDialog.dismiss();
                                    }
                                    Toast.makeText(mContext, "清除地理位置失败，请重试", Toast.LENGTH_SHORT).show();
                                }
                            }, 500L);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onOtherRet(BaseEntity<Void> baseEntity, int code) {
                        try {
                            // A response that is not handled as success gets the same failure
                            // handling as onFail: spinner hidden, retry toast, page kept.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (progressDialog != null && progressDialog.isShowing()) {
                                        progressDialog.dismiss();
                                    }
                                    Toast.makeText(mContext, "清除地理位置失败，请重试", Toast.LENGTH_SHORT).show();
                                }
                            }, 500L);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
