/*
 * Shows the line items of one bill, identified by the id passed under "asset_detail_id". init
 * rejects a missing or zero id by showing a toast and finishing before any request is made.
 * Otherwise getData fetches the bill and appends a remark row built from the bill's note to the
 * returned key/value list. The adapter then shows the whole list in a reversed vertical layout.
 * Failures show a retry view that calls getData again.
 */
package com.belrivel.forum.activity.My.wallet;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrivel.forum.R;
import com.belrivel.forum.activity.adapter.BalanceDetailAdapter;
import com.belrivel.forum.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.wallet.MyAssetBalanceDetailEntity;

import app.api2.WalletApi;
import app.network.ApiClient;
import app.net.callback.ApiCallback;
import retrofit2.Call;

import java.util.List;

/**
 * 设置 账户资产 --> 账户余额 --> 账单详情
 */

public class MyAssetBalanceDetailActivity extends BaseActivity {
    private Toolbar toolbar;
    private RecyclerView recyclerView;
    private BalanceDetailAdapter adapter;
    /**
     * It defaults to 0 when the extra is absent, and 0 is treated as invalid.
     */
    private int assetDetailId;//账单id


    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_asset_balance_detail);
        setSlideBack();
        bindViews();
        toolbar.setContentInsetsAbsolute(0, 0);
        if (getIntent() != null) {
            assetDetailId = getIntent().getIntExtra("asset_detail_id", 0);
        }
        // The return stops init, so no request is sent for an invalid id.
        if (assetDetailId == 0) {
            Toast.makeText(mContext, "账单id错误", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        getData();
    }

    @Override
    public void setAppTheme() {

    }

    private void getData() {
        if (mLoadingView != null) {
            mLoadingView.showLoading();
        }
        ApiClient.getInstance().create(WalletApi.class).getBillInfo(assetDetailId).enqueue(new ApiCallback<BaseEntity<MyAssetBalanceDetailEntity>>() {
            @Override
            public void onFail(Call<BaseEntity<MyAssetBalanceDetailEntity>> call, Throwable t, int errCode) {
                if (mLoadingView != null) {
                    mLoadingView.showFailed(errCode);
                    mLoadingView.setOnFailedClickListener(v -> getData());
                }
            }

            @Override
            public void onOtherRet(BaseEntity<MyAssetBalanceDetailEntity> data, int ret) {
                if (mLoadingView != null) {
                    mLoadingView.showFailed(false, data.getRet());
                    mLoadingView.setOnFailedClickListener(v -> getData());
                }
            }

            @Override
            public void onAfter() {

            }

            @Override
            public void onSuc(BaseEntity<MyAssetBalanceDetailEntity> data) {
                if (mLoadingView != null) {
                    mLoadingView.dismissLoadingView();
                }
                if (data.getData() != null) {
                    // The note is not part of the list itself. It becomes an extra key/value row
                    // labeled 备注 and is appended at the end of the list from the server.
                    List<MyAssetBalanceDetailEntity.MyAssetBalanceDetailData> datas = data.getData().getList();
                    MyAssetBalanceDetailEntity.MyAssetBalanceDetailData remarkData = new MyAssetBalanceDetailEntity.MyAssetBalanceDetailData();
                    remarkData.setKey("备注");
                    remarkData.setVal(data.getData().getNote());
                    datas.add(remarkData);
                    adapter.setData(datas);
                }
            }
        });
    }

    private void bindViews() {
        toolbar = findViewById(R.id.tool_bar);
        recyclerView = findViewById(R.id.rv_balance_detail);
        // With reverseLayout set to true, item 0 sits at the bottom, so the appended remark row is
        // drawn at the top of the list.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, true);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new BalanceDetailAdapter(this);
        recyclerView.setAdapter(adapter);
    }

    public void finish(View view) {
        finish();
    }

    @Override
    public void onBackPressed() {
        finish();
    }
}
