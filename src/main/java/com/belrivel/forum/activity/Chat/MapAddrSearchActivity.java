/*
 * Address search page: text typed in the search bar triggers point-of-interest searches within the
 * city passed as "CURRENT_CITY", and the results fill MapSeachAdapter. Tapping a result builds a
 * MapAddressResultData, hands it to the static dataListener and closes the page. startWithCallBack
 * stores that callback in the static field before starting the activity, and a pick clears it, so
 * the callback is shared across instances and used at most once.
 */
package com.belrivel.forum.activity.Chat;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrivel.forum.R;
import com.belrivel.forum.activity.Chat.adapter.MapSeachAdapter;
import com.belrivel.forum.base.BaseActivity;
import com.belrivel.forum.wedgit.SearchForumBar;
import com.qianfanyun.base.entity.MapAddressResultData;
import com.qianfanyun.base.entity.PoisEntity;

import app.common.DataCallback;
import app.location.map.LocationManager2;
import app.location.map.LocationProvider;
import app.location.map.PoiSearchListener;
import app.util2.StringUtils2;

import java.util.List;

/**
 * 地址选择--搜索地址页面
 */
public class MapAddrSearchActivity extends BaseActivity {

	@BindView(R.id.search_forum_Bar)
	public SearchForumBar searchForumBar;
	@BindView(R.id.rv_search)
	public RecyclerView recyclerView;
	public MapSeachAdapter adapter;

	/**
	 * Obtained from LocationManager2 in init and used for every keyword search.
	 */
	public LocationProvider poiSearcher;
	private String city;
	private String keyword;
	/**
	 * Static, so it survives between starting the activity and the user's pick; a selection clears
	 * it after use.
	 */
	public static DataCallback<MapAddressResultData> dataListener;//选中地址后回传地址信息的回调监听

	@Override
	public void init(Bundle savedInstanceState) {
		getWindow().setFormat(-3);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
					WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
		}
		//读取传递过来的当前城市
		if (getIntent() != null) {
			city = getIntent().getStringExtra("CURRENT_CITY");
		}

		poiSearcher = LocationManager2.getLocationProvider();
		initView();
		// initListener must follow initView, because it registers on the adapter that initView
		// creates.
		initListener();
	}

	private void hideKeyboard(View v) {
		InputMethodManager mInputMethodManager =
				(InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
		mInputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
	}

	private void initListener() {
		//搜索框输入
		searchForumBar.setOnSearchListener(new SearchForumBar.SearchListener() {
			@Override
			public void onClean() {
				try {
					recyclerView.setVisibility(View.VISIBLE);
					recyclerView.smoothScrollToPosition(0);
				} catch (Exception ex) {
				}
			}

			@Override
			public void onTextChange(String text) {
				// Without a city no search runs; each keystroke only shows the toast.
				if (StringUtils2.isEmpty(city)) {
					Toast.makeText(mContext, "未获取到当前定位的城市", Toast.LENGTH_LONG).show();
				} else {
					// Old results are cleared on every change, so emptying the box leaves an empty
					// list.
					adapter.clearPois();
					if (!StringUtils2.isEmpty(text)) {
						keyword = text;
						//搜索出所有的点
						searchPois(text);
					}
				}
			}

			@Override
			public void onSearch(String key) {
				hideKeyboard(recyclerView);
				// onSearch only trims the key and warns when it is blank; the searching itself is
				// driven by onTextChange.
				String sk = key.trim();
				if (sk.isEmpty()) {
					Toast.makeText(MapAddrSearchActivity.this, "请输入搜索内容……", Toast.LENGTH_SHORT).show();
				}
			}
		});
		//点击搜索结果中的某个地点
		adapter.setListener(new MapSeachAdapter.OnPoiClickListener() {
			@Override
			public void onPoiClick(int position) {
				// The position indexes the adapter's current list of results.
				PoisEntity poi = adapter.getPois().get(position);
				if (poi != null && poi.getPoint() != null) {
					MapAddressResultData data = new MapAddressResultData();
					data.poi_name = poi.getName();
					// The point's y becomes the latitude and x the longitude; a point with x 116.4
					// and y 39.9 gives latitude "39.9" and lontitude "116.4".
					data.latitude = poi.getPoint().getY() + "";
					data.lontitude = poi.getPoint().getX() + "";
					// Concatenating with "" turns the address into a String, so a null address
					// becomes the text "null".
					data.address = poi.getAddr() + "";
					hideKeyboard(recyclerView);
					// dataListener is set via startWithCallBack; without it the page just closes.
					if (dataListener != null) {
						dataListener.getData(data);
					}
					dataListener = null;
					finish();
				}

			}
		});
	}

	private void initView() {
		setContentView(R.layout.activity_addr_search);
		ButterKnife.bind(this);
		setSlideBack();
		adapter = new MapSeachAdapter(this);
		LinearLayoutManager layoutManager = new LinearLayoutManager(this);
		recyclerView.setLayoutManager(layoutManager);
		recyclerView.setAdapter(adapter);

		searchForumBar.setActivity(this);
		EditText editText = searchForumBar.getSearchEditText();
		if (editText != null) {
			editText.setFocusable(true);
			editText.setFocusableInTouchMode(true);
			editText.requestFocus();
			editText.findFocus();
		}
	}

	/**
	 * 根据关键字和当前城市检索出地图上所有点
	 */
	private void searchPois(String key) {
		// Results are appended only if their keyword is still the current one.
		poiSearcher.searchPoi(mContext, key, city, new PoiSearchListener() {

			@Override
			public void getPoiDataSuccess(List<PoisEntity> pois) {
				// After typing "ca" then "caf", results for "ca" that arrive late no longer match
				// keyword and are dropped.
				if (key.equals(keyword)) {
					adapter.addPois(pois, keyword);
				}
			}

			@Override
			public void getPoiDateError(String msg) {
				Toast.makeText(mContext, msg, Toast.LENGTH_LONG).show();
			}
		});
	}

	@Override
	public void setAppTheme() {

	}

	@Override
	public void onStop() {
		super.onStop();
	}

	public static void startWithCallBack(Context activityContext, String currentCity,
			DataCallback<MapAddressResultData> dataCallback) {
		Intent intent = new Intent(activityContext, MapAddrSearchActivity.class);
		intent.putExtra("CURRENT_CITY", currentCity);
		// The callback is stored before the activity starts, so it is already in place when a
		// result is picked.
		dataListener = dataCallback;
		activityContext.startActivity(intent);
	}


	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onBackPressed() {
		// Back only finishes the page; dataListener keeps its value until a later pick or start
		// replaces it.
		finish();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}
}
