/*
 * Lists the user's meet records of one type in a paged recycler with pull-to-refresh and
 * scroll-triggered load-more. The type comes from the "type" argument. The fields page, canRequest
 * and hasMore are shared by the scroll listener, the refresh listener and loadData's callbacks.
 * canRequest blocks load-more while a request is pending, and hasMore records whether the last
 * page returned rows. The adapter is given the handler, so it can ask for a reload by sending
 * message 1103.
 */
package com.belrivel.forum.fragment.my;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.belrivel.forum.MyApplication;
import com.belrivel.forum.R;
import com.belrivel.forum.entity.my.MyMeetEntity;
import com.belrivel.forum.fragment.adapter.MyMeetFragmentAdapter;
import com.qianfanyun.base.BaseFragment;
import com.qianfanyun.base.entity.BaseEntity;

import app.api2.MeetApi;
import app.forum.publish.CountHolder;
import app.net.callback.ApiCallback;
import app.network.ApiClient;

import java.util.List;

import retrofit2.Call;

public class MyMeetFragment extends BaseFragment {
	private SwipeRefreshLayout refreshLayout;
	private RecyclerView recyclerView;
	private MyMeetFragmentAdapter adapter;
	private int pageType;
	private boolean canRequest = true;
	private boolean hasMore = false;
	private LinearLayoutManager layoutManager;
	private int page = 1;

	/**
	 * Every message first stops the refresh spinner, and only what 1103 also reloads the current
	 * page.
	 */
	public Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			refreshLayout.setRefreshing(false);
			switch (msg.what) {
				case 1103:
					loadData();
					break;
				default:
					break;
			}
		}
	};

	private void setupRecycler() {
		if (getArguments() != null) {
			pageType = getArguments().getInt("type", 0);
		}

		layoutManager = new LinearLayoutManager(context);
		adapter = new MyMeetFragmentAdapter(context, handler, pageType);
		recyclerView.setLayoutManager(layoutManager);
		recyclerView.setAdapter(adapter);

		refreshLayout
			.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light, android.R.color.holo_orange_light, android.R.color.holo_red_light);

		refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				// canRequest is cleared here as well, so a scroll that reaches the end during a
				// refresh cannot start a second page request.
				canRequest = false;
				page = 1;
				loadData();
			}
		});
		recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
			private int lastVisibleItem;
			private int lastDy;

			@Override
			public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
				super.onScrollStateChanged(recyclerView, newState);
				// Loads the next page only when all of these hold: scrolling has stopped, and the
				// last visible position is the adapter's last item (for example position 10 when
				// getItemCount is 11). Also, no request is pending, the previous page had rows and
				// the last scroll moved downward.
				if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == adapter.getItemCount() && canRequest && hasMore && lastDy > 0) {
					canRequest = false;
					adapter.setFooterState(1103);
					// The footer switches to state 1103 and the page advances before loadData
					// reads page.
					page++;
					loadData();
				}
			}

			@Override
			public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
				lastVisibleItem = layoutManager.findLastVisibleItemPosition();
				lastDy = dy;
				super.onScrolled(recyclerView, dx, dy);
			}
		});
	}

	private void findViews() {
		refreshLayout = (SwipeRefreshLayout) getRootView().findViewById(R.id.swipeRefreshLayout);
		recyclerView = (RecyclerView) getRootView().findViewById(R.id.recyclerView);
	}

	public static MyMeetFragment newInstance(Bundle args) {
		MyMeetFragment fragment = new MyMeetFragment();
		fragment.setArguments(args);
		return fragment;
	}

	public void loadData() {
		// canRequest is cleared before the request and set back to true in onAfter, which keeps
		// load-more from firing twice.
		canRequest = false;
		MeetApi meetApi = ApiClient.getInstance().create(MeetApi.class);
		meetApi.getMyMeets(pageType, page).enqueue(new ApiCallback<BaseEntity<List<MyMeetEntity.MyMeetList>>>() {
			@Override
			public void onAfter() {
				canRequest = true;
			}

			@Override
			public void onFail(Call<BaseEntity<List<MyMeetEntity.MyMeetList>>> call, Throwable throwable, int code) {
				try {
					if (refreshLayout != null && refreshLayout.isRefreshing()) {
						refreshLayout.setRefreshing(false);
					}
					// If a loadingView exists, it shows the failure with a retry that repeats the
					// same page. Otherwise the footer switches to state 1106.
					if (loadingView != null) {
						loadingView.showFailed(code);
						loadingView.setOnFailedClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								loadData();
							}
						});
					} else {
						adapter.setFooterState(1106);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onOtherRet(BaseEntity<List<MyMeetEntity.MyMeetList>> response, int code) {
				try {
					if (refreshLayout != null && refreshLayout.isRefreshing()) {
						refreshLayout.setRefreshing(false);
					}
					if (loadingView != null) {
						// Unlike onFail, the failure view here is given the response's ret value
						// instead of the callback's code.
						loadingView.showFailed(response.getRet());
						loadingView.setOnFailedClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								loadData();
							}
						});
					} else {
						adapter.setFooterState(1106);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onSuc(BaseEntity<List<MyMeetEntity.MyMeetList>> data) {
				try {
					if (refreshLayout != null && refreshLayout.isRefreshing()) {
						refreshLayout.setRefreshing(false);
					}
					if (loadingView != null) {
						loadingView.dismissLoadingView();
					}
					// Page 1 replaces the list, or shows the empty view when no rows came back.
					// Later pages append.
					if (page == 1) {
						if (data.getData() != null && data.getData().size() > 0) {
							adapter.setData(data.getData());
						} else {
							if (loadingView != null) {
								loadingView.showEmpty(false);
							}
						}
					} else {
						adapter.addData(data.getData());
					}
					// Any non-empty page sets hasMore, so load-more stops only after a page comes
					// back empty.
					if (data.getData() != null && data.getData() != null && data.getData().size() > 0) {
						adapter.setFooterState(1104);
						hasMore = true;
					} else {
						adapter.setFooterState(1105);
						hasMore = false;
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		MyApplication.getBus().unregister(this);
	}

	public void onEvent(CountHolder countHolder) {
		if (countHolder != null) {
			// Only the fragment whose type equals the event's count resets to page 1, and it loads
			// only once its views and adapter exist.
			if (pageType == countHolder.getCount()) {
				page = 1;
				if (refreshLayout != null && adapter != null) {
					loadData();
				}
			}
		}
	}

	@Override
	public void initView() {
		// The registration is undone in onDestroy. initView runs it without an isRegistered check.
		MyApplication.getBus().register(this);

		if (loadingView != null) {
			loadingView.showLoading(false);
		}

		findViews();
		setupRecycler();
		// Must follow setupRecycler, because the callbacks use the adapter and the request uses
		// the pageType read there.
		loadData();
	}

	@Override
	public int getLayoutId() {
		return R.layout.layout_recyclerview;
	}
}
