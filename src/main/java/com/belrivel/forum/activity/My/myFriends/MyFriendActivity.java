/*
 * Hosts two list pages in a ViewPager, with a TabLayout and a back button. Users who are not
 * logged in are sent to LoginActivity and this screen closes. Otherwise the activity reads an
 * optional type, either from a VIEW intent's query parameter or from a toFans extra. It then
 * requests page 1 of getMyFriends(0, 1) only to read the tab names from ext. The pager adapter and
 * the tabs are built only after that response arrives, and a type of "1" then selects the second
 * tab.
 */
package com.belrivel.forum.activity.My.myFriends;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.belrivel.forum.R;
import com.belrivel.forum.activity.LoginActivity;
import com.belrivel.forum.activity.adapter.MyFriendPagerAdapter;
import com.belrivel.forum.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.MyFriendsEntity;

import app.database.user.UserManager;
import app.network.ApiClient;
import app.api.UserApi;
import app.net.callback.ApiCallback;

import retrofit2.Call;

public class MyFriendActivity extends BaseActivity {

    /**
     * Tab titles taken from the response, by position. Being static, the array is shared by every
     * instance of the activity.
     */
    private static String[] tabNames=new String[2];
    @BindView(R.id.tv_title)
    public TextView tv_title;
    @BindView(R.id.rl_finish)
    public RelativeLayout rl_finish;
    @BindView(R.id.viewpager)
    public ViewPager viewpager;
    @BindView(R.id.tabLayout)
    public TabLayout mTabLayout;

    private MyFriendPagerAdapter pagerAdapter;
    /**
     * "1" means the second tab should be selected once the tabs are built. Null or any other value
     * keeps the first tab.
     */
    private String type;

    private void initView() {
        tv_title.setText("\u6211\u7684\u597d\u53cb");
        rl_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setUniversalTitle(tv_title);
    }


    @Override
    public void setAppTheme() {
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_friend);
        // Binding must happen before initView, which uses the bound views.
        ButterKnife.bind(this);
        setSlideBack();
        // The login check runs before any request. The return stops the rest of init after
        // redirecting.
        if(!UserManager.getInstance().isLogin()){
            startActivity(new Intent(mContext,LoginActivity.class));
            finish();
            return;
        }
        try {
            if (getIntent() != null) {
                // A VIEW intent takes type from the URI query. For example, a URI ending in
                // ?type=1 opens the second tab. Other intents map toFans=true to "1".
                if (Intent.ACTION_VIEW.equals(getIntent().getAction())) {
                    Uri uri = getIntent().getData();
                    if (uri != null) {
                        type = uri.getQueryParameter("type");
                    }
                } else {
                    boolean toFans = getIntent().getBooleanExtra("toFans", false);
                    if (toFans) {
                        this.type = "1";
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The loading view stays up until loadTabs answers. It is then dismissed on success or
        // replaced by an error otherwise.
        mLoadingView.showLoading(true);
        initView();
        loadTabs();
    }

    private void loadTabs() {
        UserApi api = ApiClient.getInstance().create(UserApi.class);
        // Only ext's tab list is used from this response, and the feed is ignored.
        api.getMyFriends(0,1).enqueue(new ApiCallback<BaseEntity<MyFriendsEntity>>() {
            @Override
            public void onFail(Call<BaseEntity<MyFriendsEntity>> call, Throwable cause, int errCode) {
                mLoadingView.showError(errCode);
            }

            @Override
            public void onOtherRet(BaseEntity<MyFriendsEntity> data, int errCode) {
                mLoadingView.showError(data.getRet());
            }

            @Override
            public void onSuc(BaseEntity<MyFriendsEntity> data) {
                mLoadingView.dismissLoadingView();
                // Copies each tab name into tabNames at the same index as in the response.
                for (int i = 0; i < data.getData().getExt().getTabs().size(); i++) {
                    tabNames[i]=data.getData().getExt().getTabs().get(i).getTab_name();
                }
                pagerAdapter = new MyFriendPagerAdapter(getSupportFragmentManager(),tabNames);
                viewpager.setAdapter(pagerAdapter);
                // With a limit of 2, both pages stay alive when switching tabs.
                viewpager.setOffscreenPageLimit(2);
                mTabLayout.setTabMode(TabLayout.MODE_FIXED);
                mTabLayout.setupWithViewPager(viewpager);
                mTabLayout.setTabsFromPagerAdapter(pagerAdapter);
                // Selection happens after setupWithViewPager, so the tab exists and selecting it
                // moves the pager.
                if(!TextUtils.isEmpty(type) && type.equals("1")){
                    mTabLayout.getTabAt(1).select();
                }
            }

            @Override
            public void onAfter() {

            }
        });
    }


    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
