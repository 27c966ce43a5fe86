/*
 * Hosts a ViewPager of authentication-application lists and picks the pages and fragment modes
 * from a type value. Type and a permission string are read first from a VIEW intent's URI query.
 * If that gives no type, both come from the "TYPE" extra (default 1) and the "permission" extra.
 * Types 0 and 3 show one AuthApplyListFragment page in that mode with the tab strip hidden. Any
 * other type shows two tabs: an application list in mode 1 and an AuthenticatedFragment. A user
 * who is not logged in is sent to LoginActivity, and this screen finishes before any view is
 * bound.
 */
package com.belrivel.forum.activity.My;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrivel.forum.R;
import com.belrivel.forum.activity.LoginActivity;
import com.belrivel.forum.base.BaseActivity;
import com.belrivel.forum.fragment.my.AuthApplyListFragment;
import com.belrivel.forum.fragment.my.AuthenticatedFragment;
import com.belrivel.forum.wedgit.PagerSlidingTabStrip;

import app.database.user.UserManager;
import app.util2.StringUtils2;

import java.util.ArrayList;

/**
 * 认证中心 个人认证申请&个人已认证
 */
public class AuthApplyListActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.tabLayout)
    public PagerSlidingTabStrip tabLayout;
    @BindView(R.id.viewpager)
    public ViewPager viewpager;
    @BindView(R.id.pai_participate_title)
    public TextView pai_participate_title;
    @BindView(R.id.divider_tab)
    public View divider_tab;

    public static final String AUTH_TYPE = "auth_type";
    /**
     * Its length sets the page count in AuthPagerAdapter, so init must replace it before the
     * adapter is built.
     */
    private String[] titles = {"认证申请列表", "已认证列表"};
    /**
     * -1 means no type has been given yet; it is replaced from the URI or from the extras.
     */
    private int type = -1;
    private String permission;

    @Override
    public void setAppTheme() {

    }
    public void backClick(View view) {
        onBackPressed();
    }
    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_auth_apply_list);
        // Only VIEW launches read the URI; a query of type=3&permission=x gives type 3 and
        // permission "x".
        if (Intent.ACTION_VIEW.equals(getIntent().getAction())) {
            try {
                Uri uri = getIntent().getData();
                //网址,参数
                if (uri != null) {
                    String query = uri.getQueryParameter("type");
                    // A missing or empty value keeps -1. A non-numeric value such as "abc" throws,
                    // the catch below absorbs it, and permission is never read, so both fall back
                    // to the extras.
                    type = StringUtils2.isEmpty(query) ? -1 : Integer.valueOf(query);
                    permission = uri.getQueryParameter("permission");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        // The login check comes before ButterKnife.bind, so a redirected launch never binds views
        // or builds pages.
        if (!UserManager.getInstance().isLogin()) {
            Intent intent = new Intent(mContext, LoginActivity.class);
            startActivity(intent);
            finish();
            return;
        }

        setSlideBack();
        ButterKnife.bind(this);
        toolbar.setContentInsetsAbsolute(0, 0);
        // The extras are used only when the URI gave no type, and then they also replace
        // permission; a missing "TYPE" gives 1, which is the two-tab layout.
        if (getIntent() != null && type == -1) {
            type = getIntent().getIntExtra("TYPE", 1);
            permission = getIntent().getStringExtra("permission");
        }
        // Types 0 and 3 shrink titles to one entry and hide the tab strip and its divider, so the
        // adapter then builds a single page.
        if (type == 0) {
            pai_participate_title.setText("全部用户组");
            titles = new String[]{"认证申请列表"};
            tabLayout.setVisibility(View.GONE);
            divider_tab.setVisibility(View.GONE);
        } else if (type == 3) {
            pai_participate_title.setText("企业认证中心");
            titles = new String[]{"认证申请列表"};
            tabLayout.setVisibility(View.GONE);
            divider_tab.setVisibility(View.GONE);
        } else {
            pai_participate_title.setText("个人认证中心");
        }
        // Built only after titles is final, because the adapter's constructor calls getCount to
        // choose its fragments.
        AuthPagerAdapter adapter = new AuthPagerAdapter(getSupportFragmentManager());
        viewpager.setAdapter(adapter);
        tabLayout.setViewPager(viewpager);
        setUniversalTitle(pai_participate_title);
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * An inner class, so it reads the activity's titles, type and permission when it is
     * constructed.
     */
    public class AuthPagerAdapter extends FragmentPagerAdapter {
        private ArrayList<Fragment> fragments = new ArrayList<>();

        public AuthPagerAdapter(FragmentManager fm) {
            super(fm);
            // The count is above 1 only when titles kept both entries, meaning the type is neither
            // 0 nor 3; all fragments are created here and getItem returns them by position.
            if (getCount() > 1) {
                fragments.add(AuthApplyListFragment.newInstance(1, permission));
                fragments.add(AuthenticatedFragment.newInstance(2));
            } else {
                // Single-page case: the type is 0 or 3, and it is passed on as the fragment's
                // mode.
                if (type == 0) {
                    fragments.add(AuthApplyListFragment.newInstance(0, permission));
                } else {
                    fragments.add(AuthApplyListFragment.newInstance(3, permission));
                }
            }
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }
}
