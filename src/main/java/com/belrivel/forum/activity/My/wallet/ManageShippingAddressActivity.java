/*
 * Shows the user's shipping addresses in a list, refreshes them from the wallet API, and switches
 * to an empty-state layout when there are none. getData fetches the list. On success a background
 * thread diffs the adapter's current list against the new one, and the result is posted through
 * the handler to the main thread, where it is applied to the adapter. Add buttons open
 * AddShippingAddressActivity, and certain result codes trigger a reload. The dataChanged flag
 * collects edits, deletes and adds so that onBackPressed can report result 101 to the caller.
 */
package com.belrivel.forum.activity.My.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrivel.forum.R;
import com.belrivel.forum.activity.My.adapter.ManageShippingAddressAdapter;
import com.belrivel.forum.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.wallet.MyShippingAddressEntity;

import app.api2.WalletApi;
import app.network.ApiClient;
import app.net.callback.ApiCallback;
import retrofit2.Call;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * 收货地址
 */

public class ManageShippingAddressActivity extends BaseActivity {
    /**
     * The msg.what value the diff thread uses to post a finished DiffResult back to the handler.
     */
    private static final int MSG_DIFF_RESULT = 1;
    private RecyclerView recyclerView;
    private Button emptyAddButton;//空状态下的添加按钮
    private Button addButton;//空状态下隐藏，默认显示的添加按钮
    private ViewStub emptyStub;
    private LinearLayout emptyLayout;
    private Toolbar toolbar;
    private ManageShippingAddressAdapter adapter;
    /**
     * The newest list from the server, assigned just before the diff thread starts; the handler
     * hands it to the adapter after the diff has been dispatched.
     */
    private List<MyShippingAddressEntity.MyShippingAddressData> addresses;
    /**
     * Set by the adapter's change and delete callbacks and by a successful add or edit result; it
     * is read only in onBackPressed.
     */
    private boolean dataChanged;
    /**
     * Created during field initialization on the thread that builds the activity, so its messages
     * run on the main looper, where views may be touched.
     */
    private ShippingAddressHandler handler = new ShippingAddressHandler(this);

    /**
     * Holds the activity weakly so a diff message still queued after the screen closes does not
     * keep the activity alive.
     */
    public class ShippingAddressHandler extends Handler {
        private WeakReference<ManageShippingAddressActivity> activityRef;

        public ShippingAddressHandler(ManageShippingAddressActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            ManageShippingAddressActivity activity = activityRef.get();
            // Results that arrive after the activity has gone or started finishing are dropped.
            if (activity != null && !activity.isFinishing()) {
                switch (msg.what) {
                    case MSG_DIFF_RESULT:
                        // A null list means no successful load has set the data, so there is no
                        // list to hand over.
                        if (addresses != null) {
                            DiffUtil.DiffResult diffResult = (DiffUtil.DiffResult) msg.obj;
                            diffResult.dispatchUpdatesTo(adapter);
                            adapter.setDataList(addresses);
                        }
                        break;
                    default:
                        break;
                }
            } else {
                // Once the activity is gone, every other queued message is discarded as well.
                this.removeCallbacksAndMessages(null);
            }
        }
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_manage_shipping_address);
        setSlideBack();
        bindViews();
        toolbar.setContentInsetsAbsolute(0, 0);
        initView();
        bindListeners();
        // The order matters: bindViews must run before the toolbar call, and initView must create
        // the adapter before bindListeners registers the adapter callback on it.
        getData();
    }

    @Override
    public void setAppTheme() {

    }

    private void bindListeners() {
        addButton.setOnClickListener(view -> openAddAddress());
        adapter.setOnAddressChangedListener(new ManageShippingAddressAdapter.OnAddressChangedListener() {
            @Override
            public void onChanged() {
                dataChanged = true;
            }

            @Override
            public void onDeleted() {
                // Deleting the last address switches the screen to the empty state without asking
                // the server again.
                if (adapter.getItemCount() == 0) {
                    showEmptyState();
                }
                dataChanged = true;
            }
        });
    }

    private void bindViews() {
        toolbar = findViewById(R.id.tool_bar);
        addButton = findViewById(R.id.btn_add_address);
        recyclerView = findViewById(R.id.recyclerView);
    }

    /**
     * Loads the full address list. Failures show a retry view that calls this method again, and on
     * success the list is either diffed into the adapter or replaced by the empty state.
     */
    private void getData() {
        if (mLoadingView != null) {
            mLoadingView.showLoading(false);
        }
        ApiClient.getInstance().create(WalletApi.class).getAddressList().enqueue(new ApiCallback<BaseEntity<List<MyShippingAddressEntity.MyShippingAddressData>>>() {
            @Override
            public void onFail(Call<BaseEntity<List<MyShippingAddressEntity.MyShippingAddressData>>> call, Throwable t, int errCode) {
                if (mLoadingView != null) {
                    mLoadingView.showFailed(false, errCode);
                    mLoadingView.setOnFailedClickListener(v -> getData());
                }
            }

            @Override
            public void onOtherRet(BaseEntity<List<MyShippingAddressEntity.MyShippingAddressData>> data, int ret) {
                if (mLoadingView != null) {
                    mLoadingView.showFailed(false, data.getRet());
                    mLoadingView.setOnFailedClickListener(v -> getData());
                }
            }

            @Override
            public void onAfter() {

            }

            @Override
            public void onSuc(BaseEntity<List<MyShippingAddressEntity.MyShippingAddressData>> data) {
                if (mLoadingView != null) {
                    mLoadingView.dismissLoadingView();
                }
                // A null payload only dismisses the loading view and leaves the list and the empty
                // state as they were.
                if (data.getData() != null) {
                    if (data.getData().size() > 0) {
                        // The empty layout stays null until showEmptyState has run once, so it is
                        // hidden only if it was ever shown.
                        if (emptyLayout != null) {
                            emptyLayout.setVisibility(View.GONE);
                        }
                        if (addButton.getVisibility() != View.VISIBLE) {
                            addButton.setVisibility(View.VISIBLE);
                        }
                        addresses = data.getData();
                        // The diff runs off the main thread, and its result comes back through the
                        // handler instead of touching the RecyclerView here.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // The old side is whatever the adapter shows now, and true turns
                                // on move detection. For example, old [A, B] against new [B, A, C]
                                // gives a move and one insert.
                                DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new AddressDiffCallback(adapter.getDataList(), addresses), true);
                                Message message = handler.obtainMessage(MSG_DIFF_RESULT);
                                message.obj = diffResult;
                                message.sendToTarget();
                            }
                        }).start();
                    } else {
                        // An empty server list clears the adapter directly, with no diff.
                        adapter.cleanData();
                        showEmptyState();
                    }
                }
            }
        });
    }

    private void initView() {
        adapter = new ManageShippingAddressAdapter(this);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
    }

    private void showEmptyState() {
        // The first call inflates the stub. Later calls reuse the kept reference and only make it
        // visible again.
        if (emptyStub == null) {
            emptyStub = findViewById(R.id.vs_empty_address);
            emptyStub.inflate();
        } else {
            emptyStub.setVisibility(View.VISIBLE);
        }
        // The empty-state button exists only after inflation, so its click listener is attached
        // once, the first time.
        if (emptyAddButton == null) {
            emptyAddButton = findViewById(R.id.btn_add);
            emptyAddButton.setOnClickListener(view -> openAddAddress());
        }
        if (emptyLayout == null) {
            emptyLayout = findViewById(R.id.ll_empty_address);
        }
        // Only one add button is visible at a time; onSuc shows this one again when addresses
        // return.
        addButton.setVisibility(View.GONE);
    }

    private void openAddAddress() {
        Intent intent = new Intent(mContext, AddShippingAddressActivity.class);
        // onActivityResult checks only the result code, not this request code 100.
        startActivityForResult(intent, 100);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only these three result codes reload the list and mark the data as changed; any other
        // result, including a cancel, leaves both as they are.
        if (resultCode == 101 || resultCode == 102 || resultCode == 106) {
            getData();
            dataChanged = true; //标记列表有数据修改
        }
    }

    public void finish(View view) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        if (dataChanged) {
            // With no change recorded, no result is set before finishing.
            setResult(101);
        }
        this.finish();
    }

    /**
     * Two addresses count as the same item when their aid values match. Their contents count as
     * equal when name, mobile, province, city, area, detail and the default flag all match.
     */
    public class AddressDiffCallback extends DiffUtil.Callback {
        private List<MyShippingAddressEntity.MyShippingAddressData> oldList;
        private List<MyShippingAddressEntity.MyShippingAddressData> newList;

        public AddressDiffCallback(List<MyShippingAddressEntity.MyShippingAddressData> oldList, List<MyShippingAddressEntity.MyShippingAddressData> newList) {
            this.oldList = oldList;
            this.newList = newList;
        }

        @Override
        public int getOldListSize() {
            // A null list counts as empty. On the first load the adapter has no rows, so every new
            // address becomes an insert.
            return oldList != null ? oldList.size() : 0;
        }

        @Override
        public int getNewListSize() {
            return newList != null ? newList.size() : 0;
        }

        @Override
        public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            return oldList.get(oldItemPosition).getAid() == (newList.get(newItemPosition).getAid());
        }

        @Override
        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            MyShippingAddressEntity.MyShippingAddressData oldData = oldList.get(oldItemPosition);
            MyShippingAddressEntity.MyShippingAddressData newData = newList.get(newItemPosition);
            if (!oldData.getName().equals(newData.getName())) {
                return false;
            }
            if (!oldData.getMobile().equals(newData.getMobile())) {
                return false;
            }
            if (!oldData.getProvince().equals(newData.getProvince())) {
                return false;
            }
            if (!oldData.getCity().equals(newData.getCity())) {
                return false;
            }
            if (!oldData.getArea().equals(newData.getArea())) {
                return false;
            }
            if (!oldData.getDetail().equals(newData.getDetail())) {
                return false;
            }
            if (oldData.getIs_default() != newData.getIs_default()) {
                return false;
            }
            return true;
        }

        @Nullable
        @Override
        public Object getChangePayload(int oldItemPosition, int newItemPosition) {
            // Builds a payload holding only the fields that differ, keyed by field name, so the
            // adapter can bind just those.
            MyShippingAddressEntity.MyShippingAddressData oldData = oldList.get(oldItemPosition);
            MyShippingAddressEntity.MyShippingAddressData newData = newList.get(newItemPosition);
            Bundle payload = new Bundle();
            if (!oldData.getName().equals(newData.getName())) {
                payload.putString("name", newData.getName());
            }
            if (!oldData.getMobile().equals(newData.getMobile())) {
                payload.putString("mobile", newData.getMobile());
            }
            if (!oldData.getProvince().equals(newData.getProvince())) {
                payload.putString("province", newData.getProvince());
            }
            if (!oldData.getCity().equals(newData.getCity())) {
                payload.putString("city", newData.getCity());
            }
            if (!oldData.getArea().equals(newData.getArea())) {
                payload.putString("area", newData.getArea());
            }
            if (!oldData.getDetail().equals(newData.getDetail())) {
                payload.putString("detail", newData.getDetail());
            }
            if (oldData.getIs_default() != newData.getIs_default()) {
                payload.putInt("is_default", newData.getIs_default());
            }

            // If only the mobile number changed, the Bundle has one "mobile" entry. If nothing
            // differs it is null, and a plain rebind follows.
            return payload.size() == 0 ? null : payload;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches the adapter from the RecyclerView, and any diff message still queued is
        // removed.
        recyclerView.setAdapter(null);
        handler.removeCallbacksAndMessages(null);
    }
}
