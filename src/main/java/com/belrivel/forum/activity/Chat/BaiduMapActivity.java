/*
 * Map screen with two modes, chosen by the close_choose_address intent extra. In the default mode
 * the user picks a nearby point of interest to send. In the display mode the screen shows a place
 * passed in the intent and offers navigation to it. init binds the views and starts a location
 * permission check, and all map work waits until permission is granted. After that, location and
 * map callbacks fill poiList, which the adapter shares, and set selectedPoi, the current
 * coordinates and address, and the skipGeoSearch flag. Item taps and the zoom buttons set
 * skipGeoSearch so the next map callback keeps the current list.
 */
package com.belrivel.forum.activity.Chat;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrivel.forum.R;
import com.belrivel.forum.activity.Chat.adapter.BaiduMapAdapter;
import com.belrivel.forum.base.BaseActivity;
import com.qianfanyun.base.entity.LocationResultEntity;
import com.qianfanyun.base.entity.MapAddressResultData;
import com.qianfanyun.base.entity.PoisEntity;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;

import app.router.AppNavigator;
import app.common.DataCallback;
import app.location.map.GeoDataCallback;
import app.location.map.LocationListener;
import app.location.map.LocationManager2;
import app.location.map.LocationProvider;
import app.location.map.PoiSearchListener;
import app.util.LogFileManager;
import app.util2.Logger;
import app.util2.StringUtils2;
import app.util2.TaskExecutor;
import app.chat.notify.Permissions;
import app.dialog2.MapNavDialog;

import java.util.ArrayList;
import java.util.List;

public class BaiduMapActivity extends BaseActivity implements GeoDataCallback, LocationListener, PoiSearchListener {
  /**
   * Assigned only when location permission is granted, so listeners and callbacks that use it run
   * only after that point.
   */
  public LocationProvider mapManager;
  @BindView(R.id.baidu_mapView)
  public FrameLayout frameLayout;
  @BindView(R.id.recyclerView)
  public RecyclerView locationRecyclerView;
  @BindView(R.id.btn_reset_location)
  public ImageButton btn_reset_location;
  @BindView(R.id.btn_zoom_in)
  public ImageButton btn_zoom_in;
  @BindView(R.id.btn_zoom_out)
  public ImageButton btn_zoom_out;
  @BindView(R.id.imv_center_mark)
  public ImageView imvCenterMark;
  @BindView(R.id.ll_location_detail)
  public LinearLayout ll_location_detail;
  @BindView(R.id.btn_location_send)
  public Button sendButton;
  @BindView(R.id.imb_back)
  public RelativeLayout imb_back;
  @BindView(R.id.tv_text)
  public TextView tv_text;
  @BindView(R.id.rl_mylocation)
  public RelativeLayout rl_mylocation;
  @BindView(R.id.tv_mylocation_name)
  public TextView tv_mylocation_name;
  @BindView(R.id.image_selected)
  public ImageView image_selected;
  @BindView(R.id.tool_bar)
  public Toolbar tool_bar;
  @BindView(R.id.fl_root)
  public FrameLayout fl_root;
  private BaiduMapAdapter adapter;
  /**
   * The adapter holds this same list instance, so results are cleared and refilled in place and
   * the list is never replaced.
   */
  private List<PoisEntity> poiList = new ArrayList<>();
  private LinearLayoutManager layoutManager;
  public PoisEntity selectedPoi;
  /**
   * Stays null until the first location fix, and getData ignores map callbacks until then.
   */
  private LocationResultEntity myLocation = null;
  //点击定位点或缩放时置为true，在geo回调时跳过poi检索逻辑
  private boolean skipGeoSearch = false;
  /**
   * A value of 0 means no coordinate is known, so a real coordinate of exactly 0 is also treated
   * as missing.
   */
  private double latitude = 0;
  private double longitude = 0;
  private String address = "";
  private boolean closeChooseAddress = false;

  /**
   * Setup that needs the map runs in hasPermission. If permission is denied, noPermission shows a
   * failed state and a dialog that closes the screen.
   */
  private void requestLocationPermission(Bundle savedInstanceState) {
    Permissions.checkLocationPermission(this, new Permissions.PermissionCallback() {
      @Override
      public void hasPermission() {
        mapManager = LocationManager2.getLocationProvider();
        mapManager.initMap(savedInstanceState, mContext, frameLayout, BaiduMapActivity.this);
        // initView must run before initListener, because initView creates the adapter whose item
        // listener initListener sets.
        initView();
        initListener();
        //仅展示传入的位置
        if (closeChooseAddress) {
          rl_mylocation.setVisibility(View.VISIBLE);
          tv_mylocation_name.setText(address);
          image_selected.setVisibility(View.VISIBLE);
          imvCenterMark.setVisibility(View.GONE);
          image_selected.setImageResource(R.mipmap.icon_map_go);
          // latitude and longitude were just read from the intent in initView. When an extra is
          // absent, getDoubleExtra returns 0, so this skips the search and the move.
          if (latitude != 0 && longitude != 0) {
            mapManager.searchNearby(latitude, longitude, R.mipmap.icon_choose_location);
            mapManager.moveToLocation(latitude, longitude);
          }
          image_selected.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              if (latitude == 0 || longitude == 0) {
                Toast.makeText(mContext, "未找到地址定位，请沟通后前往", Toast.LENGTH_LONG).show();
                return;
              }

              // Without a location fix, the route starts at 0, 0 with an empty address.
              double meLat = myLocation != null ? myLocation.getLatitude(): 0;
              double meLon = myLocation != null ? myLocation.getLongitude(): 0;
              String meAddr = myLocation != null ? myLocation.getAddress(): "";
              double latEnd = latitude;
              double lonEnd = longitude;
              String addrEnd = address != null ? address: "";

              // The dialog is built on the first tap with the values at that moment, and later
              // taps reuse it unchanged.
              if (null == locationDialog) {
                locationDialog = new MapNavDialog(BaiduMapActivity.this, meLat, meLon, meAddr, latEnd, lonEnd, addrEnd);
              }
              locationDialog.show();
            }
          });
          // In display mode the loading view closes here. In pick mode it waits for the
          // point-of-interest result or an error.
          mLoadingView.dismissLoadingView();
        } else {
          rl_mylocation.setVisibility(View.GONE);
          image_selected.setVisibility(View.GONE);
          imvCenterMark.setVisibility(View.VISIBLE);
        }
        // Both modes ask for a location fix. In display mode the fix only supplies the starting
        // point for navigation.
        mapManager.requestLocation(mContext, BaiduMapActivity.this);
      }

      @Override
      public void noPermission() {
        mLoadingView.showFailed(false, 6666);
        showLocateFailDialog();
      }
    });
  }

  private MapNavDialog locationDialog;

  /**
   * Both buttons close the dialog and finish the activity, so a refused permission always ends the
   * screen.
   */
  private void showLocateFailDialog() {
    final Custom2btnDialog dialog = new Custom2btnDialog(this);
    dialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        dialog.dismiss();
        finish();
      }
    });
    dialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        dialog.dismiss();
        finish();
      }
    });
    dialog.showInfo("定位失败，请检查是否打开定位权限", "确定", "取消");
  }

  @Override
  public void init(Bundle savedInstanceState) {
    setContentView(R.layout.activity_baidumap);
    ButterKnife.bind(this);
    // Read before the permission request because hasPermission chooses its branch from this flag.
    closeChooseAddress = getIntent().getBooleanExtra("close_choose_address", false);
    if (mLoadingView != null) {
      mLoadingView.showLoading();
    }
    requestLocationPermission(savedInstanceState);
  }

  @Override
  public void setAppTheme() {

  }

  private void initListener() {
    adapter.setOnItemClickListener(new BaiduMapAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(int position) {
        Logger.e("onLocationClick", "position===>" + position);
        // Ignores a position that is out of range for the current list, for example a tap that
        // lands while the list is empty.
        if (poiList.size() == 0 || position >= poiList.size()) {
          return;
        }
        // Each point stores latitude in Y and longitude in X.
        latitude = poiList.get(position).getPoint().getY();
        longitude = poiList.get(position).getPoint().getX();
        address = poiList.get(position).getAddr();
        selectedPoi = poiList.get(position);
        // Set before the camera moves, so the map callback that the move triggers skips a new
        // search and the tapped list stays on screen.
        skipGeoSearch = true;
        mapManager.moveToLocation(latitude, longitude);
      }
    });

    imb_back.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        finish();
      }
    });

    sendButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        sendLocation();
      }
    });

    btn_zoom_in.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Same flag as for an item tap: the next getData callback leaves poiList as it is.
        skipGeoSearch = true;
        mapManager.stopLocation();
      }
    });

    btn_zoom_out.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        skipGeoSearch = true;
        mapManager.startLocation();
      }
    });

    btn_reset_location.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Asks for a new fix. locationSuccess then moves the map and runs the search again, which
        // replaces the list.
        mapManager.requestLocation(mContext, BaiduMapActivity.this);
      }
    });

    fl_root.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The address search is limited to the current city, so it cannot start before a fix
        // supplies one.
        if (myLocation == null){
          Toast.makeText(mContext, "正在获取定位信息", Toast.LENGTH_LONG).show();
          return;
        }
        LogFileManager.getInstance().writeLog("CURRENT_CITY+\n" + myLocation.getCity() + "CURRENT_CITY——code+\n" + myLocation.getCityCode() + "\nmyLocation tostring\n" + myLocation.toString());
        String city = myLocation.getCity();
        // For this one city code, the fix's city name is replaced by a fixed name.
        if ("1713".equals(myLocation.getCityCode())){
          city = "仙桃市";
        }
        if (StringUtils2.isEmpty(city)){
          Toast.makeText(mContext, "当前定位城市为空", Toast.LENGTH_LONG).show();
          return;
        }
        LogFileManager.getInstance().writeLog("CURRENT_CITY+\n" + myLocation.getCity() + "\nmyLocation tostring\n" + myLocation.toString());

        MapAddrSearchActivity.startWithCallBack(mContext, city, new DataCallback<MapAddressResultData>() {
          @Override
          public void getData(MapAddressResultData data) {
            AppNavigator.MapNavigator navigator = null;
            DataCallback<MapAddressResultData> callback = navigator.callback;
            if (callback != null) {
              callback.getData(data);
              navigator.callback = null;
              finish();
            }
          }
        });
      }
    });
  }

  private void initView() {
    tool_bar.setContentInsetsAbsolute(0, 0);
    sendButton.setText(mContext.getResources().getString(R.string.button_send));
    // Display mode hides the list, the send, reset and search controls, and reads the target place
    // from the intent. The address may be null, which the navigation handler turns into an empty
    // string.
    if (closeChooseAddress) {
      locationRecyclerView.setVisibility(View.GONE);
      sendButton.setVisibility(View.GONE);
      btn_reset_location.setVisibility(View.GONE);
      longitude = getIntent().getDoubleExtra("longitude", 0);
      latitude = getIntent().getDoubleExtra("latitude", 0);
      address = getIntent().getStringExtra("address");
      fl_root.setVisibility(View.GONE);
    } else {
      fl_root.setVisibility(View.VISIBLE);
      tv_text.setText(mContext.getResources().getString(R.string.search_addr));
    }
    // Shares poiList with the adapter, so notifyDataSetChanged after an in-place refill is enough
    // to update the list.
    adapter = new BaiduMapAdapter(mContext, poiList);
    layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
    locationRecyclerView.setAdapter(adapter);
    locationRecyclerView.setLayoutManager(layoutManager);
    locationRecyclerView.setItemAnimator(new DefaultItemAnimator());
  }

  public void sendLocation() {
    AppNavigator.MapNavigator navigator = null;
    DataCallback<MapAddressResultData> callback = navigator.callback;
    // Sends nothing if no point is selected, for example when the last search returned no results.
    if (callback == null || selectedPoi == null) {
      return;
    }
    MapAddressResultData data = new MapAddressResultData();
    data.poi_name = selectedPoi.getName();
    // Coordinates are turned into strings by concatenation. For example, a Y of 30.5 becomes the
    // latitude "30.5" and X becomes lontitude.
    data.latitude = "" + selectedPoi.getPoint().getY();
    data.lontitude = "" + selectedPoi.getPoint().getX();
    data.address = "" + selectedPoi.getAddr();
    callback.getData(data);
    navigator.callback = null;
    finish();
  }

  @Override
  public void onResume() {
    // Gets the provider from LocationManager2 on each call instead of using mapManager, which
    // stays null if permission was never granted. The provider resumes before super, pauses after
    // it and is destroyed before it.
    LocationManager2.getLocationProvider().onResume();
    super.onResume();
  }

  @Override
  public void onPause() {
    super.onPause();
    LocationManager2.getLocationProvider().onPause();
  }

  @Override
  public void onDestroy() {
    LocationManager2.getLocationProvider().onDestroy();
    super.onDestroy();
  }

  @Override
  public void getData(double latitude, double longitude) {
    if (null == myLocation) {
      return;
    }
    if (!closeChooseAddress) {
      if (!skipGeoSearch) {
        // When the lbs_type resource equals "gaode", an empty key is passed. Otherwise the key
        // comes from the location_baidu_appkey resource.
        String apiKey = "gaode".equals(mContext.getString(R.string.lbs_type)) ? ""
            : getResources().getString(R.string.location_baidu_appkey);
        mapManager.searchPoiNearby(mContext, apiKey, latitude, longitude, this);
      }
      skipGeoSearch = false;
    }
  }

  @Override
  public void getPoiDataSuccess(List<PoisEntity> poisEntity) {
    // The loading view closes one second after results arrive, while the list is filled right
    // away.
    TaskExecutor.getInstance().postDelayed(new Runnable() {
      @Override
      public void run() {
        mLoadingView.dismissLoadingView();
      }
    }, 1000);

    poiList.clear();
    poiList.addAll(poisEntity);
    if (poiList.size() > 0) {
      // The first result is marked and selected, so send works without a tap. An empty result
      // clears the selection.
      poiList.get(0).setHasSelected(true);
      selectedPoi = poiList.get(0);
    } else {
      selectedPoi = null;
    }
    adapter.notifyDataSetChanged();
    // Scrolls to the top only when the list has items.
    if (adapter.getItemCount() != 0) {
      locationRecyclerView.smoothScrollToPosition(0);
    }
  }

  @Override
  public void getPoiDateError(String errorMsg) {
    // A failed search closes the loading view at once and shows the message.
    mLoadingView.dismissLoadingView();
    showToast(errorMsg);
  }

  @Override
  public void locationSuccess(LocationResultEntity location) {
    // Stored in both modes, because display mode uses it as the navigation starting point.
    myLocation = location;
    if (!closeChooseAddress) {
      // In pick mode the map centers on the fix, the fix becomes the current coordinates, and a
      // nearby search runs.
      mapManager.moveToLocation(location.getLatitude(), location.getLongitude());
      latitude = location.getLatitude();
      longitude = location.getLongitude();
      String apiKey = "gaode".equals(mContext.getString(R.string.lbs_type)) ? ""
          : getResources().getString(R.string.location_baidu_appkey);
      mapManager.searchPoiNearby(mContext, apiKey, location.getLatitude(), location.getLongitude(), this);
    }
  }

  @Override
  public void locationError(String error) {
    mLoadingView.dismissLoadingView();
    showToast(error);
  }

  @Override
  public void onBackPressed() {
    // Back closes the screen directly and returns no selection.
    finish();
  }

}
