/*
 * Swipe-menu list adapter for switching between stored login accounts. Position 0 is always the
 * add-account row, and account i sits at position i + 1, so selectedIndex uses adapter positions,
 * not list indices. Tapping another account row logs into that account through AccountManager,
 * clears user info and cookies, reloads settings, and only then moves the checkmark. The add row
 * either logs out first, when a user is signed in, or opens LoginActivity directly. Both logging
 * out and switching set loggedOut, which callers read through isLoggedOut. updateAccount and
 * removeAccount change the list while keeping selectedIndex on the right row.
 */
package com.belrivel.forum.activity.Setting.adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.greendao.UserLoginEntityDao;
import com.belrivel.forum.MyApplication;
import com.belrivel.forum.R;
import com.belrivel.forum.activity.LoginActivity;
import com.qianfanyun.base.entity.event.LoginOutEvent;
import com.qianfanyun.qfui.recycleview.adapter.BaseViewHolder;
import com.wangjing.dbhelper.model.UserLoginEntity;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuAdapter;

import app.util.AvatarImageLoader;
import app.util.UmengEventTracker;
import app.dialog.ProgressDialogs;
import app.util2.Logger;
import app.util2.StringUtils2;
import app.chat.notify.AccountManager;
import app.database.LocalDatabase;
import app.redpacket.task.RedPacketTaskManager;
import app.setting.base.AppSettings;
import app.setting.base.BaseSettingListener;

import app.database.user.UserManager;

import com.belrivel.forum.js.system.SystemCookieUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 切换帐号的adapter
 */

public class AccountManagerAdapter extends SwipeMenuAdapter {

    /**
     * View type of the fixed first row; getItemViewType returns it only for position 0.
     */
    public static final int TYPE_ADD_ACCOUNT = 0;
    public static final int TYPE_ACCOUNT = 1;
    /**
     * Adapter position of the current account, so 1 means the first entry in accounts; the
     * checkmark is drawn where this equals the bound position.
     */
    private int selectedIndex = 1;
    private List<UserLoginEntity> accounts = new ArrayList<>();
    private Context context;
    /**
     * One shared dialog for both logout and switching; its message is reset before each use.
     */
    private ProgressDialog progressDialog;
    /**
     * Becomes true after a successful logout or account switch and is never reset to false within
     * this adapter.
     */
    private boolean loggedOut = false;

    public AccountManagerAdapter(Context context) {
        this.context = context;
        progressDialog = ProgressDialogs.createProgressDialog(context);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        // A non-cancelable dialog keeps the user from dismissing it while a logout or switch is
        // running.
        progressDialog.setCancelable(false);
        progressDialog.setMessage("正在切换账号");
    }

    private void logout(final View view) {
        // This overwrites the switching message set in the constructor; onBindViewHolder sets it
        // back when an account row is bound.
        progressDialog.setMessage("正在退出当前账号");
        progressDialog.show();
        // The logout is tracked with the current user's data before the logout starts.
        UmengEventTracker.trackLogout(context, UserManager.getInstance().getUserData());
        AccountManager.logout(new AccountManager.LogoutCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess() {
                progressDialog.dismiss();
                // Set before the refresh so that anything checking isLoggedOut during the redraw
                // already sees the change.
                loggedOut = true;
                //更新界面
                notifyDataSetChanged();
                //重置抢红包状态
                RedPacketTaskManager.getInstance().reset();
                //发事件
                MyApplication.getBus().post(new LoginOutEvent());

                //跳转到登录页面
                Intent intent = new Intent(context, LoginActivity.class);
                // The two extras are both false here and in the add-account click path, so
                // LoginActivity opens the same way in both cases.
                intent.putExtra("fill_account", false);
                intent.putExtra("check_login", false);
                context.startActivity(intent);

            }

            @Override
            public void onFailure(final String msg) {
                progressDialog.dismiss();
                // The toast is posted through the view, so it runs on that view's UI thread
                // whichever thread delivered the failure.
                view.post(new Runnable() {
                    @Override
                    public void run() {
                        // An empty message gives only the generic failure text; otherwise the
                        // message is appended after a comma.
                        String tip = TextUtils.isEmpty(msg) ? "退出登录失败..." : "退出登录失败," + msg;
                        Toast.makeText(context, tip, Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }

    /**
     * 更新指定用户的数据（头像、用户名等），列表中没有该用户时添加到最前面
     */
    public void updateAccount(int uid) {
        // The fresh data comes from the local login table; if no row has this uid, the list stays
        // unchanged.
        UserLoginEntity userLoginEntity = LocalDatabase.getInstance().queryUserLogin().where(UserLoginEntityDao.Properties.Uid.eq(uid)).unique();
        if (userLoginEntity != null) {
            for (int i = 0; i < accounts.size(); i++) {
                if (accounts.get(i).getUid() == uid) {
                    // The entry is replaced in place and selected; for example, with accounts [A,
                    // B], updating B sets selectedIndex to 2.
                    accounts.set(i, userLoginEntity);
                    selectedIndex = i + 1;
                    notifyDataSetChanged();
                    return;
                }
            }
            // An unknown account goes to the front at position 1 and becomes the selection.
            accounts.add(0, userLoginEntity);
            selectedIndex = 1;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        // The extra slot is the add-account row, so an empty list still shows one item.
        return accounts.size() + 1;
    }

    @Override
    public RecyclerView.ViewHolder onCompatCreateViewHolder(@NonNull View realContentView, int viewType) {
        // Stays null only for a view type outside the two handled here, which getItemViewType
        // never returns.
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case TYPE_ADD_ACCOUNT:
                holder = new BaseViewHolder(realContentView);
                break;
            case TYPE_ACCOUNT:
                holder = new BaseViewHolder(realContentView);
                break;
            default:
                Logger.log("不支持的布局类型");
        }
        return holder;
    }

    @NonNull
    @Override
    public View onCreateContentView(@NonNull ViewGroup parent, int viewType) {
        // An unhandled view type only logs and returns null.
        View contentView = null;
        switch (viewType) {
            case TYPE_ADD_ACCOUNT:
                contentView = LayoutInflater.from(context).inflate(R.layout.item_add_account, parent, false);
                break;
            case TYPE_ACCOUNT:
                contentView = LayoutInflater.from(context).inflate(R.layout.item_choose_account, parent, false);
                break;
            default:
                Logger.log("不支持的布局类型");
        }
        return contentView;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final BaseViewHolder viewHolder = (BaseViewHolder) holder;
        if (getItemViewType(position) == TYPE_ADD_ACCOUNT) {
            viewHolder.setOnClickListener(R.id.ll_add_account, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // When the limit check returns true, the click stops here and does nothing
                    // else.
                    if (AccountManager.checkAccountLimit(context)) {
                        return;
                    }
                    if (UserManager.getInstance().isLogin()) {
                        // A signed-in user is logged out first; logout's success path then opens
                        // LoginActivity.
                        logout(viewHolder.itemView);
                    } else {
                        Intent intent = new Intent(context, LoginActivity.class);
                        intent.putExtra("fill_account", false);
                        intent.putExtra("check_login", false);
                        context.startActivity(intent);
                    }
                }
            });
        } else if (getItemViewType(position) == TYPE_ACCOUNT) {
            // The position is shifted by one because position 0 is the add-account row.
            final UserLoginEntity entity = accounts.get(position - 1);
            AvatarImageLoader.INSTANCE.loadUrl((ImageView) viewHolder.getView(R.id.sdv_head), entity.getAvatar());
            viewHolder.setText(R.id.tv_username, entity.getUserName());
            // The checkmark needs both an active login and a matching position, so after logout no
            // row shows it.
            if (UserManager.getInstance().isLogin() && selectedIndex == position) {
                viewHolder.setVisible(R.id.imv_choose, true);
            } else {
                viewHolder.setGone(R.id.imv_choose, false);
            }

            // Restores the switching message, which logout may have replaced.
            progressDialog.setMessage("正在切换账号");
            viewHolder.setOnClickListener(R.id.rl_choose_account, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the row that is already selected does nothing.
                    if (selectedIndex != position) {

                        progressDialog.show();
                        AccountManager.loginAccount(context, entity, new AccountManager.LoginCallback() {
                            @Override
                            public void onSmsLogin() {
                                // This path closes the spinner without changing the selection or
                                // loggedOut.
                                progressDialog.dismiss();
                            }

                            @Override
                            public void onSuccess() {
                                // Stale user info and cookies from the previous account are
                                // cleared before settings are requested again under the new login.
                                AppSettings.getInstance().clearUserInfo();
                                SystemCookieUtil.removeCookie();
                                AppSettings.getInstance().requestSettings(new BaseSettingListener() {
                                    @Override
                                    public void onBaseSettingReceived(boolean success) {
                                        try {
                                            if (success) {
                                                loggedOut = true;
                                                Toast.makeText(context, "已切换", Toast.LENGTH_SHORT).show();
                                                // The position captured at bind time becomes the new
                                                // selection only after the settings reload succeeds.
                                                selectedIndex = position;
                                                notifyDataSetChanged();
                                            } else {
                                                // If the settings reload fails, the selection is
                                                // left unchanged, but the login call has already
                                                // succeeded.
                                                Toast.makeText(context, "用户信息更新失败，请重启app", Toast.LENGTH_SHORT).show();
                                            }
                                            progressDialog.dismiss();
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                            Toast.makeText(context, "用户信息更新失败，请重启app", Toast.LENGTH_SHORT).show();
                                            progressDialog.dismiss();
                                        }
                                    }
                                });
                            }

                            @Override
                            public void onFailure(final String msg) {
                                progressDialog.dismiss();
                                // An empty failure message closes the spinner without showing a
                                // toast.
                                if (!StringUtils2.isEmpty(msg)) {
                                    viewHolder.getConvertView().post(new Runnable() {
                                        @Override
                                        public void run() {
                                            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                                        }
                                    });
                                }
                            }
                        });
                    }
                }
            });
            // The last row gets the long divider and every other account row gets the short one.
            if (position == getItemCount() - 1) {
                viewHolder.setVisible(R.id.divider_long, true);
                viewHolder.setGone(R.id.divider_short, false);
            } else {
                viewHolder.setVisible(R.id.divider_short, true);
                viewHolder.setGone(R.id.divider_long, false);
            }
        }
    }

    public void removeAccount(int uid) {
        // Stays -1 when no stored account has this uid, and then nothing changes.
        int removeIndex = -1;
        for (int i = 0; i < accounts.size(); i++) {
            if (accounts.get(i).getUid() == uid) {
                removeIndex = i;
                break;
            }
        }
        if (removeIndex >= 0) {
            // Removing an account above the selected one moves selectedIndex up by one, so it
            // keeps pointing at the same account.
            if (removeIndex + 1 < selectedIndex) {
                // Example: accounts [A, B, C] with C selected at position 3; removing A (index 0)
                // gives 0 + 1 < 3, so selectedIndex becomes 2, which is C's new position.
                selectedIndex--;
            }
            accounts.remove(removeIndex);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Every position other than 0 is an account row.
        return position == 0 ? TYPE_ADD_ACCOUNT : TYPE_ACCOUNT;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public List<UserLoginEntity> getAccounts() {
        return accounts;
    }

    public boolean isLoggedOut() {
        return loggedOut;
    }

    public void setAccounts(List<UserLoginEntity> accounts) {
        this.accounts.clear();
        // The adapter keeps the passed list itself rather than a copy, so later changes to it show
        // in this adapter.
        this.accounts = accounts;
        notifyDataSetChanged();
    }


}
