/*
 * Shows one bill list, selected by page type, in a pull-to-refresh list that loads lazily.
 * newInstance stores the type and initViews reads it back. Each request asks WalletApi for that
 * type and for the page number the list view currently holds. Results go to the list view's
 * handleData. A failure on the first page replaces the screen with a retry view, while a failure
 * on a later page only marks load-more as failed.
 */
package com.belrivel.forum.fragment.my;

import android.os.Bundle;
import android.view.View;

import com.belrivel.forum.R;
import com.belrivel.forum.base.BaseLazyFragment;
import com.belrivel.forum.entity.my.MyAssetBalanceEntity;
import com.belrivel.forum.fragment.adapter.BountyAdapter;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.qfui.recycleview.PullRefreshRecycleView;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;

import app.net.callback.ApiCallback;
import app.api2.WalletApi;
import app.network.ApiClient;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class BountyFragment extends BaseLazyFragment {

	public PullRefreshRecycleView pullRefreshRecycleView;
	public BountyAdapter bountyAdapter;
	public List<MyAssetBalanceEntity.MyAssetBalanceData> entities = new ArrayList<MyAssetBalanceEntity.MyAssetBalanceData>();
	public int pageType = 0;






	/**
	 * Static entry point that the retry button and the list's load callback use to reach the
	 * private loadData.
	 */
	public static void reloadFragment(BountyFragment jFragment) {
		jFragment.loadData();
	}

	private void loadData() {
		WalletApi walletApi = ApiClient.getInstance().create(WalletApi.class);
		// The page number is read from the list view at request time, so refresh and load-more
		// share this one method and the view decides which page is current.
		walletApi.getBillList(pageType,pullRefreshRecycleView.getmPage()).enqueue(new ApiCallback<BaseEntity<List<MyAssetBalanceEntity.MyAssetBalanceData>>>() {
			@Override
			public void onAfter() {

			}

			@Override
			public void onFail(Call<BaseEntity<List<MyAssetBalanceEntity.MyAssetBalanceData>>> call, Throwable throwable, int code) {
				loadingView.dismissLoadingView();
				// On page 1 nothing is shown yet, so the whole-screen failure view with
				// tap-to-retry appears. On later pages the loaded rows stay and only the footer
				// reports the failure.
				if (pullRefreshRecycleView.getmPage() == 1){
					loadingView.showFailed(false,code);
					loadingView.setOnFailedClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							reloadFragment(BountyFragment.this);
						}
					});
				} else {
					pullRefreshRecycleView.showLoadMoreFailed();
				}
			}

			@Override
			public void onOtherRet(BaseEntity<List<MyAssetBalanceEntity.MyAssetBalanceData>> response, int code) {
				loadingView.dismissLoadingView();
			}

			@Override
			public void onSuc(BaseEntity<List<MyAssetBalanceEntity.MyAssetBalanceData>> data) {
				if (loadingView != null) {
					loadingView.dismissLoadingView();
				}
				pullRefreshRecycleView.handleData(data.getData());
				// An empty first page shows the empty-state message, while an empty later page is
				// handled by handleData alone.
				if (pullRefreshRecycleView.getmPage() == 1 && data.getData().size() == 0) {
					loadingView.showEmpty(false, "还没有任何记录哦～");
				}
			}
		});
	}

	public static BountyFragment newInstance(int type) {
		BountyFragment fragment = new BountyFragment();
		Bundle args = new Bundle();
		args.putInt("type",type);

		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void initViews() {
		// getArguments is dereferenced directly, so the fragment relies on being built through
		// newInstance.
		pageType = getArguments().getInt("type");
		loadingView.setBackgroundColor(getActivity().getResources().getColor(R.color.white));
		pullRefreshRecycleView = getRootView().findViewById(R.id.pull_recyclerView);
		pullRefreshRecycleView.getRecycleView().setBackgroundResource(R.color.transparent);
		pullRefreshRecycleView
				.setRefreshEnabled(true)
				.bindAdapter(bountyAdapter = new BountyAdapter(entities),new PullRefreshRecycleView.OnLoadDataListener(){
					@Override
					public void onLoad(int page, int pageSize) {
						reloadFragment(BountyFragment.this);
					}
				}).setmPageSize(10);
	}


	@Override
	public int getLayoutId() {
		return R.layout.fragment_jiang_li_jing;
	}

	@Override
	public void onLazyLoad() {
		loadData();
	}
}
