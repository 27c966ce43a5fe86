/*
 * Renders the signed-in user's center page as module blocks in a pull-to-refresh recycler, backed
 * by a per-user cache. loadData requests the page from UserCenterApi. A success is drawn, written
 * to the cache and has its reward text stored app-wide. A failure or non-success reply falls back
 * to loadFromCache, which shows a retry view when nothing usable is cached. initViews must run
 * first, because it registers on the app event bus, reads the sidebar arguments and builds the
 * views, cache, handler and adapter that every load path uses. Bus events and tab actions end in
 * loadData, either directly or through RefreshHandler message 1.
 */
package com.belrivel.forum.fragment.my;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.belrivel.forum.MyApplication;
import com.belrivel.forum.R;
import com.belrivel.forum.base.BaseHomeFragment;
import com.belrivel.forum.fragment.channel.ChannelDelegateAdapter;
import com.belrivel.forum.wedgit.MainTabBar.MainTabBar;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.cmd.UpdateUserInfoEvent;
import com.qianfanyun.base.entity.event.LoginOutEvent;
import com.qianfanyun.base.entity.event.UpdateModuleEvent;
import com.qianfanyun.base.entity.event.my.UpdateMyFragmentEvent;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.qianfanyun.base.module.base.ModuleDivider;

import app.util.UserApi;
import app.database.user.UserManager;
import app.api2.UserCenterApi;
import app.event.PaiRefreshEvent;
import app.event.SignUpdateEvent;
import app.model.media.FlagHolder;
import app.model.pai.EmptyPaiHolder;
import app.net.callback.ApiCallback;
import app.util2.StringUtils2;
import lib.base.util.cache.DataCache;
import app.network.ApiClient;

import java.lang.ref.WeakReference;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import retrofit2.Call;

/**
 * 我的
 */
public class MyFragment extends BaseHomeFragment {
	private RecyclerView recyclerView;
	private ChannelDelegateAdapter adapter;
	private VirtualLayoutManager layoutManager;
	private UserCenterApi apiService = ApiClient.getInstance().create(UserCenterApi.class);

	private DataCache cacheManager;
	private UserApi<ModuleDataEntity> moduleCache;

	private SwipeRefreshLayout refreshLayout;
	private MainTabBar tabBar;
	private boolean isSideBar = false;
	private String pageTitle = "";
	/**
	 * Receives message 1 and calls reloadData, which lets event handlers delay a reload or merge
	 * several into one.
	 */
	private RefreshHandler refreshHandler;

	/**
	 * 获取缓存键
	 */
	private String getCacheKey() {
		// The key is the fixed prefix plus the current uid, so each user's cached page is stored
		// under its own entry.
		return "userCenter" + UserManager.getInstance().getUid();
	}

	private void setupRecycler() {
		refreshLayout.setColorSchemeResources(R.color.holo_blue_bright, R.color.holo_green_light, R.color.holo_orange_light,
				R.color.holo_red_light);

		layoutManager = new VirtualLayoutManager(context);
		// The adapter shares the recycler's view pool and the VirtualLayoutManager, and its
		// sub-adapter list also feeds the ModuleDivider added below.
		adapter = new ChannelDelegateAdapter(context, recyclerView.getRecycledViewPool(), layoutManager);

		// The change animation is adjusted only when the recycler has an item animator.
		if (recyclerView.getItemAnimator() != null) {
			recyclerView.getItemAnimator().setChangeDuration(0);
		}
		recyclerView.addItemDecoration(new ModuleDivider(context, adapter.getAdapters()));
		recyclerView.setLayoutManager(layoutManager);
		recyclerView.setAdapter(adapter);


		refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				// Passes false so no full-screen loader appears, because the swipe spinner already
				// shows progress.
				loadData(false);
			}
		});
	}

	public static MyFragment newInstance(Bundle arg) {
		MyFragment fragment = new MyFragment();
		fragment.setArguments(arg);
		return fragment;
	}

	/**
	 * Packs the sidebar flag and title under the keys that initViews reads back. The title key
	 * "pagettitle" must match on both sides.
	 */
	public static MyFragment newSidebarInstance(boolean isSideBar, String title) {
		Bundle args = new Bundle();
		args.putBoolean("isSideBar", isSideBar);
		args.putString("pagettitle", title);
		return newInstance(args);
	}

	/**
	 * 保存数据至缓存
	 */
	@SuppressLint("CheckResult")
	private void saveToCache(final ModuleDataEntity.DataEntity entity) {
		Observable.create(new ObservableOnSubscribe<String>() {
			@Override
			public void subscribe(ObservableEmitter<String> e) throws Exception {
				// The key is computed on the subscribing thread, and only the cache write runs on
				// the io scheduler.
				e.onNext(getCacheKey());
			}
		}).observeOn(Schedulers.io()).subscribe(new Consumer<String>() {
			@Override
			public void accept(String key) throws Exception {
				cacheManager.put(key, entity);
			}
		});
	}

	/**
	 * 从缓存中读取数据并加载
	 */
	private void loadFromCache(final int type) {
		Observable.create(new ObservableOnSubscribe<ModuleDataEntity.DataEntity>() {
			@Override
			public void subscribe(ObservableEmitter<ModuleDataEntity.DataEntity> e) throws Exception {
				String key = getCacheKey();
				// A missing entry or an object of another type both go to onError, so a cache miss
				// has a single failure path.
				Object cacheObj = cacheManager.getAsObject(key);
				if (cacheObj != null) {
					if (cacheObj instanceof ModuleDataEntity.DataEntity) {
						ModuleDataEntity.DataEntity entity = (ModuleDataEntity.DataEntity) cacheObj;
						e.onNext(entity);
					} else {
						e.onError(new Throwable());
					}
				} else {
					e.onError(new Throwable());
				}
			}
		}).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ModuleDataEntity.DataEntity>() {
			@Override
			public void onComplete() {

			}

			@Override
			public void onError(Throwable e) {
				// type is the error code that loadData passed in from the failed network call, and
				// it is handed to the failure view.
				loadingView.showFailed(type);
				loadingView.setOnFailedClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						reloadData();
					}
				});
			}

			@Override
			public void onNext(ModuleDataEntity.DataEntity data) {
				if (loadingView != null) {
					loadingView.dismissLoadingView();
				}
				adapter.addData(data);
			}

			@Override
			public void onSubscribe(Disposable d) {

			}
		});
	}

	@Override
	public void applySkin(com.qianfanyun.skinlibrary.bean.config.Module module) {
		if (tabBar != null) {
			// In sidebar mode the bar's back view finishes the host activity. In tab mode the back
			// view gets no listener here.
			if (isSideBar) {
				tabBar.getBackView().setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (getActivity() != null) {
							getActivity().finish();
						}
					}
				});
			}
			tabBar.bindModule(module);
			setTitle(tabBar.getTvTitle(), pageTitle);
		}
	}

	/**
	 * 重新加载数据
	 */
	public void reloadData() {
		// Used for the first load, for retry and for several events. Unlike a swipe refresh, it
		// shows the full-screen loading view first.
		loadData(true);
	}

	/**
	 * 加载数据
	 */
	public void loadData(final boolean isReload) {
		if (moduleCache == null) {
			moduleCache = new UserApi<ModuleDataEntity>();
		}
		if (isReload) {
			if (loadingView != null) {
				loadingView.showLoading(true);
			}
		}
		apiService.getUserCenter().enqueue(new ApiCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
			@Override
			public void onAfter() {
				// Stops the swipe spinner if it is running. Any exception here is only logged.
				try {
					if (refreshLayout != null && refreshLayout.isRefreshing()) {
						refreshLayout.setRefreshing(false);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable throwable, int code) {
				// A network failure and a non-success reply both fall back to this user's cached
				// page.
				loadFromCache(code);
			}

			@Override
			public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> response, int code) {
					loadFromCache(code);
			}

			@Override
			public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> data) {
				if (loadingView != null) {
					loadingView.dismissLoadingView();
				}
				// The screen is updated with the fresh data before the cache write is scheduled,
				// so drawing does not wait for the io thread.
				adapter.addData(data.getData());
				saveToCache(data.getData());
				// The reward text is stored only when both the payload and its ext block are
				// present.
				if (data.getData() != null && data.getData().getExt() != null) {
					MyApplication.setRewardTxt(data.getData().getExt().getReward_txt());
				}
			}
		});
	}

	@Override
	public void scrollToTop() {
		if (recyclerView != null) {
			if (layoutManager != null) {
				layoutManager.scrollToPositionWithOffset(0, 0);
			}
			// Does nothing while a refresh is already showing, so repeated taps don't stack loads.
			// Otherwise the spinner starts and the load follows 300 ms later.
			if (!refreshLayout.isRefreshing()) {
				refreshLayout.setRefreshing(true);
				refreshLayout.postDelayed(new Runnable() {
					@Override
					public void run() {
						loadData(false);
					}
				}, 300);
			}
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Pairs with the registration in initViews, so the bus stops delivering events to this
		// fragment once it is destroyed.
		MyApplication.getBus().unregister(this);
	}

	/**
	 * 模块更新
	 */
	public void onEvent(final UpdateModuleEvent event) {
		if (event != null && event.getEntity() != null && getActivity() != null) {
			// The adapter update is posted to the UI thread and skipped when the fragment has no
			// activity.
			getActivity().runOnUiThread(new Runnable() {
				@Override
				public void run() {
					adapter.updateHeaderData(event.getEntity());
				}
			});
		}
	}

	public void onEventMainThread(PaiRefreshEvent event) {
		// Removing any pending message 1 before sending a new one collapses a burst of these
		// events into a single reload.
		if (refreshHandler.hasMessages(1)) {
			refreshHandler.removeMessages(1);
		}
		refreshHandler.sendEmptyMessage(1);
		if (tabBar != null) {
			tabBar.refreshState();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		if (adapter != null) {
			// Runs on every resume once the adapter exists, refreshing subscript marks against the
			// current layout manager.
			adapter.updateSubscript(layoutManager);
		}
	}

	@Override
	public void onInvisible() {

	}

	@Override
	public void onLazyLoad() {


	}

	@Override
	public void initViews() {
		// The isRegistered check keeps a repeated initViews call from registering the fragment
		// twice.
		if (!MyApplication.getBus().isRegistered(this)) {
			MyApplication.getBus().register(this);
		}
		if (getArguments() != null) {
			isSideBar = getArguments().getBoolean("isSideBar", false);
			pageTitle = getArguments().getString("pagettitle", "");
		}

		refreshLayout = (SwipeRefreshLayout) getRootView().findViewById(R.id.swiperefreshlayout);
		recyclerView = (RecyclerView) getRootView().findViewById(R.id.recyclerView);
		recyclerView.setItemAnimator(null);

		tabBar = getRootView().findViewById(R.id.mainTabBar);

		cacheManager = DataCache.getInstance(context);
		// The handler must exist before any bus event arrives, because the PaiRefreshEvent and
		// LoginOutEvent handlers dereference it.
		refreshHandler = new RefreshHandler(this);

		setupRecycler();
		// Must follow setupRecycler and the cacheManager assignment, because the load callbacks
		// write into the adapter and the cache.
		reloadData();
	}

	@Override
	public void onTabReselected() {
		try {
			if (recyclerView != null) {
				recyclerView.scrollToPosition(0);
				if (!refreshLayout.isRefreshing()) {
					refreshLayout.setRefreshing(true);
					refreshLayout.postDelayed(new Runnable() {
						@Override
						public void run() {
							loadData(false);
						}
					}, 300);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 初始化数据
	 */
	public void onEvent(EmptyPaiHolder emptyPaiHolder) {
		reloadData();
	}

	/**
	 * 签名更新
	 */
	public void onEvent(SignUpdateEvent event) {
		String sign = UserManager.getInstance().getCurrentUser().getSign();

		// An empty signature is replaced by the placeholder string before the header title is
		// updated.
		if (StringUtils2.isEmpty(sign)) {
			sign = getString(R.string.user_sign_empty);
		}
		adapter.updateUserHeaderTitle(sign);
	}

	public void onEventMainThread(LoginOutEvent event) {
		// Sent with a 100 ms delay and without clearing pending messages, unlike the
		// PaiRefreshEvent path.
		refreshHandler.sendEmptyMessageDelayed(1, 100);
		if (tabBar != null) {
			tabBar.refreshState();
		}
	}

	public void onEvent(UpdateMyFragmentEvent event) {
		if (getActivity() != null) {
			getActivity().runOnUiThread(new Runnable() {
				@Override
				public void run() {
					reloadData();
				}
			});
		}
	}


	/**
	 * 用户信息更新
	 */
	public void onEvent(UpdateUserInfoEvent event) {
		if (tabBar != null) {
			tabBar.refreshState();
		}
		reloadData();
	}

	public void onEvent(FlagHolder flagHolder) {
		loadData(false);
	}

	/**
	 * These static helpers expose private fields and methods to code outside the class and add no
	 * logic of their own.
	 */
	public static ChannelDelegateAdapter getAdapter(MyFragment myFragment) {
		return myFragment.adapter;
	}

	@SuppressLint("HandlerLeak")
	public class RefreshHandler extends Handler {

		private WeakReference<MyFragment> fragmentRef;

		public RefreshHandler(MyFragment meetFragment) {
			fragmentRef = new WeakReference<>(meetFragment);
		}

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if (fragmentRef != null) {
				switch (msg.what) {
					// Message 1 is the only code handled, and any other what value is ignored.
					case 1:
						reloadData();
						break;
				}
			}
		}
	}

	public static String getCacheKey(MyFragment myFragment) {
		return myFragment.getCacheKey();
	}

	public static DataCache getCacheManager(MyFragment myFragment) {
		return myFragment.cacheManager;
	}

	public static void applyEntity(MyFragment myFragment, ModuleDataEntity.DataEntity entity) {
		myFragment.saveToCache(entity);
	}

	public static void showLoadError(MyFragment myFragment, int code) {
		myFragment.loadFromCache(code);
	}

	public static SwipeRefreshLayout getRefreshLayout(MyFragment myFragment) {
		return myFragment.refreshLayout;
	}


	@Override
	public int getLayoutId() {
		return R.layout.fragment_my;
	}
}
