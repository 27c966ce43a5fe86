/*
 * Lists the user's shipping addresses, fetched from WalletApi, in a RecyclerView whose rows swipe
 * open an edit item and a delete item. Delete asks for confirmation, calls the API and removes the
 * row, and the screen switches to an inflated empty view with an add button once no rows remain.
 * Add, edit and the manage screen all open with request code 100, and the list reloads when they
 * return result 101 or 102. On leaving, an AddressCancelEvent carrying the caller's tag and
 * functionName, and whether the list is empty, is posted on the application bus. The from_js, tag
 * and functionName extras are read in init and handed to the adapter.
 */
package com.belrivel.forum.activity.My.wallet;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.net.callback.ApiCallback;
import app.dialog.ProgressDialogs;
import app.network.ApiClient;
import app.util2.ScreenUtils2;
import app.api2.WalletApi;

import com.belrivel.forum.MyApplication;
import com.belrivel.forum.R;
import com.belrivel.forum.activity.My.adapter.MyShippingAddressAdapter;
import com.belrivel.forum.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.reward.AddressCancelEvent;
import com.qianfanyun.base.entity.wallet.MyShippingAddressEntity;
import com.qianfanyun.base.wedgit.LoadingView;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;

import java.util.List;

import retrofit2.Call;

public class MyShippingAddressActivity extends BaseActivity {

    private Toolbar toolbar;
    private ViewStub emptyViewStub;
    private Button addButton;
    private LinearLayout emptyAddressLayout;
    private Custom2btnDialog deleteDialog;
    private ProgressDialog progressDialog;
    private SwipeMenuRecyclerView recyclerView;
    private MyShippingAddressAdapter adapter;
    private RelativeLayout manageLayout;
    /**
     * fromJs, tag and functionName come from the launching Intent in init; tag and functionName
     * are also put into the AddressCancelEvent on exit.
     */
    private boolean fromJs = false;
    private String tag;
    private String functionName;
    private boolean isDataLoaded = false;

    /**
     * Adds edit first and delete second to the right-hand menu; that order gives them menu
     * positions 0 and 1, which swipeItemClickListener checks. Both items are 65dp wide and fill
     * the row height.
     */
    private SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu,
                int viewType) {
            int itemWidth = ScreenUtils2.dp2px(mContext, 65.0f);
            SwipeMenuItem editItem = new SwipeMenuItem(mContext).setBackground(new ColorDrawable(Color.parseColor("#ff8e33")))
                    .setText("编辑")
                    .setTextColor(Color.WHITE)
                    .setTextSize(16) // 文字大小。
                    .setWidth(itemWidth) // 宽度。
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

            swipeRightMenu.addMenuItem(editItem);

            SwipeMenuItem deleteItem = new SwipeMenuItem(mContext).setBackground(new ColorDrawable(Color.parseColor("#ff3b30")))
                    .setText("删除")
                    .setTextColor(Color.WHITE)
                    .setTextSize(16) // 文字大小。
                    .setWidth(itemWidth) // 宽度。
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

            swipeRightMenu.addMenuItem(deleteItem);
        }
    };

    private SwipeMenuItemClickListener swipeItemClickListener = new SwipeMenuItemClickListener() {

        @Override
        public void onItemClick(SwipeMenuBridge bridge) {
            // The adapter position is made final so the confirm button's listener deletes the row
            // that was swiped.
            final int position = bridge.getAdapterPosition();
            int menuPosition = bridge.getPosition();
            // The menu is closed before acting, so the row is back in place while the editor or
            // the dialog is shown.
            bridge.closeMenu();
            if (menuPosition == 0) {
                startAddressEditor(true, position);
            } else if (menuPosition == 1) {
                // The dialog is created once and reused. Its button listeners are set again on
                // every show, so confirming deletes the most recently swiped position.
                if (deleteDialog == null) {
                    deleteDialog = new Custom2btnDialog(mContext);
                }
                deleteDialog.showInfo(getString(R.string.address_delete_notes), "确定", "取消");
                deleteDialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        deleteDialog.dismiss();
                        deleteAddress(position);
                    }
                });
                deleteDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        deleteDialog.dismiss();
                    }
                });
            }
        }
    };

    /**
     * An aid of 0, or a missing item, makes the method return before any dialog or request.
     */
    private void deleteAddress(final int position) {
        int address_id =
                adapter.getItem(position) != null ? adapter.getItem(position).getAid() : 0;
        if (address_id == 0) {
            return;
        }
        // The progress dialog is created lazily and then reused by later deletes.
        if (progressDialog == null) {
            progressDialog = ProgressDialogs.createProgressDialog(mContext);
            progressDialog.setMessage("正在加载中");
        }
        progressDialog.show();
        ApiClient.getInstance().create(WalletApi.class).deleteAddress(address_id).enqueue(new ApiCallback<BaseEntity<String>>() {

            @Override
            public void onSuc(BaseEntity<String> ret) {
                // Removes the row by the position captured when the menu was tapped.
                adapter.removeItem(position);
                // Deleting the last row switches to the empty view.
                if (adapter.getItemCount() == 0) {
                    showEmptyView();
                }
                Toast.makeText(mContext, "删除成功", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onAfter() {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onOtherRet(BaseEntity<String> ret, int code) {
            }

            @Override
            public void onFail(Call<BaseEntity<String>> call, Throwable throwable,
                    int code) {
            }
        });
    }

    /**
     * With isEdit false no extras are added and the editor opens blank; position is then ignored,
     * which is why showEmptyView can pass 0. The manage screen uses the same request code 100.
     */
    private void startAddressEditor(boolean isEdit, int position) {
        Intent intent = new Intent(mContext, AddShippingAddressActivity.class);
        if (isEdit) {
            intent.putExtra("type_address_edit", true);
            intent.putExtra("data_address_edit", adapter.getItem(position));
        }
        startActivityForResult(intent, 100);
    }

    private void setManageClickListener() {
        manageLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, ManageShippingAddressActivity.class);
                startActivityForResult(intent, 100);
            }
        });
    }

    private void findViews() {
        toolbar = (Toolbar) findViewById(R.id.tool_bar);
        recyclerView = (SwipeMenuRecyclerView) findViewById(R.id.recyclerView);
        manageLayout = findViewById(R.id.rl_manage);
    }

    /**
     * The first call inflates the stub. Later calls set visibility on the stub object, which
     * ViewStub forwards to the view it inflated.
     */
    private void showEmptyView() {
        if (emptyViewStub == null) {
            emptyViewStub = (ViewStub) findViewById(R.id.vs_empty_address);
            emptyViewStub.inflate();
        } else {
            emptyViewStub.setVisibility(View.VISIBLE);
        }
        // The add button exists only inside the inflated layout, so it is looked up after
        // inflation and wired once to open the editor in add mode.
        if (addButton == null) {
            addButton = (Button) findViewById(R.id.btn_add);
            addButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startAddressEditor(false, 0);
                }
            });
        }
        // emptyAddressLayout stays null until the empty view has been shown once, so getData can
        // only hide it after that.
        if (emptyAddressLayout == null) {
            emptyAddressLayout = findViewById(R.id.ll_empty_address);
        }
    }

    /**
     * Shows the loading view and then requests the list. A non-empty result hides the empty layout
     * and passes the rows to the adapter. A null or empty result clears the adapter and shows the
     * empty view. Either error path shows the failed state, with a retry that calls getData again.
     */
    private void getData() {
        if (mLoadingView != null) {
            mLoadingView.showLoading(false);
        }
        ApiClient.getInstance().create(WalletApi.class).getAddressList().enqueue(new ApiCallback<BaseEntity<List<MyShippingAddressEntity.MyShippingAddressData>>>() {
            @Override
            public void onSuc(BaseEntity<List<MyShippingAddressEntity.MyShippingAddressData>> ret) {
                if (mLoadingView != null) {
                    mLoadingView.dismissLoadingView();
                }
                if (ret.getData() != null && ret.getData().size() > 0) {
                    if (emptyAddressLayout != null) {
                        emptyAddressLayout.setVisibility(View.GONE);
                    }
                    adapter.addData(ret.getData());
                } else if (ret.getData() == null || ret.getData().size() == 0) {
                    adapter.cleanData();
                    showEmptyView();
                }
            }

            @Override
            public void onAfter() {
            }

            @Override
            public void onOtherRet(BaseEntity<List<MyShippingAddressEntity.MyShippingAddressData>> ret, int code) {
                if (mLoadingView != null) {
                    mLoadingView.showFailed(false, ret.getRet());
                    mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getData();
                        }
                    });
                }
            }

            @Override
            public void onFail(Call<BaseEntity<List<MyShippingAddressEntity.MyShippingAddressData>>> call, Throwable throwable,
                    int code) {
                if (mLoadingView != null) {
                    mLoadingView.showFailed(false, code);
                    mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getData();
                        }
                    });
                }
            }
        });
    }

    /**
     * Builds the same event as onBackPressed: noneAddress is true only when the adapter holds zero
     * items. The event is posted before finish, so receivers learn whether any address remains.
     */
    public void finish(View view) {
        AddressCancelEvent event = new AddressCancelEvent(tag, functionName);
        if (adapter.getItemCount() == 0) {
            event.setNoneAddress(true);
        } else {
            event.setNoneAddress(false);
        }
        MyApplication.getBus().post(event);
        finish();
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_shipping_address);
        setSlideBack();
        findViews();
        toolbar.setContentInsetsAbsolute(0, 0);

        adapter = new MyShippingAddressAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));// 布局管理器。
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());// 设置Item默认动画。
        recyclerView.setSwipeMenuCreator(swipeMenuCreator);// 菜单创建器。
        recyclerView.setSwipeMenuItemClickListener(swipeItemClickListener);// 菜单点击监听。
        recyclerView.setAdapter(adapter);

        // If reading the extras throws, fromJs falls back to false, and tag and functionName keep
        // whatever was read before the failure, or null.
        try {
            fromJs = getIntent().getBooleanExtra("from_js", false);
            tag = getIntent().getStringExtra("tag");
            functionName = getIntent().getStringExtra("functionName");
        } catch (Exception e) {
            fromJs = false;
            e.printStackTrace();
        }
        adapter.setFromJs(fromJs, tag, functionName);
        getData();
        setManageClickListener();
    }

    @Override
    public void setAppTheme() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 101
                || resultCode == 102) {
            getData();
        }
    }

    @Override
    public void onBackPressed() {
        AddressCancelEvent event = new AddressCancelEvent(tag, functionName);
        if (adapter.getItemCount() == 0) {
            event.setNoneAddress(true);
        } else {
            event.setNoneAddress(false);
        }
        MyApplication.getBus().post(event);
        finish();
    }

    @Override
    public void onDestroy() {
        // Detaches the adapter before the activity is torn down, so the RecyclerView no longer
        // holds it.
        recyclerView.setAdapter(null);
        super.onDestroy();
    }
}
