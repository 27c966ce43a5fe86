/*
 * Shows saved login accounts, ordered by login time, in a swipe-to-delete list. init binds views
 * with ButterKnife and registers on the app event bus, which onDestroy undoes. loadAccounts must
 * run before initView, since initView attaches the adapter and layout manager that loadAccounts
 * creates. Deleting the selected account logs out, clears user data and cookies, and restarts
 * MainTabActivity. Deleting any other account only removes its database row and list entry. Bus
 * events reload, update or remove single rows.
 */
package com.belrivel.forum.activity.Setting;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrivel.forum.MainTabActivity;
import com.belrivel.forum.MyApplication;
import com.belrivel.forum.R;
import com.belrivel.forum.activity.Setting.adapter.AccountManagerAdapter;
import com.belrivel.forum.base.BaseActivity;
import com.belrivel.forum.js.system.SystemCookieUtil;
import com.qianfanyun.base.entity.cmd.UpdateUserInfoEvent;
import com.wangjing.dbhelper.model.UserLoginEntity;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;

import app.chat.notify.AccountManager;
import app.database.LocalDatabase;
import app.dialog.ProgressDialogs;
import app.setting.base.AppSettings;
import app.util2.ScreenUtils2;
import app.redpacket.task.RedPacketTaskManager;
import app.event.PaiRefreshEvent;
import common.app.module.event.RemoveAccountEvent;
import app.event.UserChangedEvent;
import app.database.user.UserManager;

import java.util.List;

public class ManagerAccountActivity extends BaseActivity implements SwipeMenuItemClickListener {
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.recyclerView)
    public SwipeMenuRecyclerView recyclerView;
    public AccountManagerAdapter accountAdapter;
    public LinearLayoutManager layoutManager;

    /**
     * Only rows of view type 1 get a swipe menu, holding one red delete item 70 dp wide. A height
     * of -1 equals ViewGroup.LayoutParams.MATCH_PARENT. Other row types cannot be swiped open.
     */
    private SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
            if (viewType == 1) {
                int width = ScreenUtils2.dp2px(ManagerAccountActivity.this.mContext, 70.0F);
                rightMenu.addMenuItem(new SwipeMenuItem(mContext)
                        .setBackground(new ColorDrawable(Color.rgb(249, 63, 37)))
                        .setText("删除")
                        .setTextColor(Color.WHITE)
                        .setTextSize(16)
                        .setWidth(width)
                        .setHeight(-1));
            }
        }
    };
    private ProgressDialog progressDialog;

    @Override
    public void setAppTheme() {

    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_manager_account);
        setSlideBack();
        ButterKnife.bind(this);
        toolbar.setContentInsetsAbsolute(0, 0);
        MyApplication.getBus().register(this);
        loadAccounts();
        initView();
    }

    private void initView() {
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setSwipeMenuCreator(swipeMenuCreator);
        recyclerView.setSwipeMenuItemClickListener(this);
        recyclerView.setAdapter(accountAdapter);
        progressDialog = ProgressDialogs.createProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("正在退出登录");
    }

    /**
     * If the current uid has no saved account, the current user data, when present, is saved as
     * one and the list is reloaded so it appears. Without user data, the reload returns the same
     * list.
     */
    private void loadAccounts() {
        accountAdapter = new AccountManagerAdapter(this);
        layoutManager = new LinearLayoutManager(this);
        List<UserLoginEntity> accounts = AccountManager.loadAccountsByLoginTime();
        UserLoginEntity account = AccountManager.findAccountByUid(UserManager.getInstance().getUid());
        if (account == null) {
            if (UserManager.getInstance().getUserData() != null) {
                AccountManager.saveUsernameAccount(UserManager.getInstance().getUserData());
            }
            accounts = AccountManager.loadAccountsByLoginTime();
        }
        accountAdapter.setAccounts(accounts);
    }

    /**
     * Reloads the whole list from storage, so the rows reflect the latest login order.
     */
    public void onEvent(UpdateUserInfoEvent event) {
        List<UserLoginEntity> accunts = AccountManager.loadAccountsByLoginTime();
        accountAdapter.setAccounts(accunts);
    }

    /**
     * Besides refreshing the row, this resets the red-packet task state.
     */
    public void onEventMainThread(PaiRefreshEvent event) {
        int index = event.getPosition();
        accountAdapter.updateAccount(index);
        RedPacketTaskManager.getInstance().reset();
    }

    @Override
    public void onItemClick(SwipeMenuBridge menuBridge) {
        int adapterPosition = menuBridge.getAdapterPosition();
        int menuPosition = menuBridge.getPosition();
        // close the swipe menu before handling the click
        menuBridge.closeMenu();

        // Position 0 is the only menu item created, the delete item.
        if (menuPosition == 0) {
            // The accounts list is indexed one below the adapter position; for example, adapter
            // position 3 maps to accounts.get(2).
            int index = adapterPosition - 1;
            // Selection is compared against the adapter position, not the list index, and the
            // selected account is the one needing a full logout.
            if (accountAdapter.getSelectedIndex() == adapterPosition) { // 当前选中账号的退出逻辑
                logoutAccount(index);
            } else { // 非当前选中账号的退出逻辑
                // For a non-selected account, the database row and the in-memory entry are removed
                // together so the list and storage stay in step.
                LocalDatabase.getSession().delete(accountAdapter.getAccounts().get(index));
                accountAdapter.getAccounts().remove(index);
                accountAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Shows the progress dialog when logout starts. On success it clears the stored user info and
     * web cookies, deletes the account row, and restarts MainTabActivity with CLEAR_TOP and the
     * restart extra.
     */
    private void logoutAccount(final int index) {
        AccountManager.logout(new AccountManager.LogoutCallback() {
            @Override
            public void onStart() {
                progressDialog.show();
            }

            @Override
            public void onSuccess() {
                AppSettings.getInstance().clearUserInfo();
                SystemCookieUtil.removeCookie();
                LocalDatabase.getSession().delete(accountAdapter.getAccounts().get(index));
                Intent intent = new Intent(mContext, MainTabActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("restart", true);
                startActivity(intent);
            }

            @Override
            public void onFailure(String error) {
                // On failure the account stays in both the list and the database, and only a toast
                // reports the problem.
                progressDialog.dismiss();
                Toast.makeText(mContext, "退出登录失败……", Toast.LENGTH_SHORT).show();
            }
        });
    }

    public void onEventMainThread(UserChangedEvent event) {
        int index = event.getPosition();
        accountAdapter.updateAccount(index);
    }

    public void onEventMainThread(RemoveAccountEvent event) {
        int index = event.getPosition();
        accountAdapter.removeAccount(index);
    }

    public void backClick(View v) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // If the adapter reports a logout, MainTabActivity is restarted with the restart extra
        // before this screen finishes.
        if (accountAdapter != null && accountAdapter.isLoggedOut()) {
            Intent intent = new Intent(mContext, MainTabActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("restart", true);
            startActivity(intent);
        }
        this.finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the register call in init so the bus does not keep this activity after
        // destruction.
        MyApplication.getBus().unregister(this);
    }


}
