/*
 * Lets the user pick a city for the weather pages, either from a stored history list or by
 * searching the server. On start the history is read from DraftDao. Unless the intent says
 * location was already asked for, a location request also runs after a permission check, and its
 * result reaches the history adapter through locationHandler. Each change to the input text
 * requests matching cities and fills a second list, which is shown while the input has focus.
 * Picking a history entry opens WeatherDetailActivity, records the choice in the cache when it
 * differs from the located city, and posts a refresh event.
 */
package com.belrivel.forum.activity.weather;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.greendao.CityInfoEntityDao;
import com.belrivel.forum.MyApplication;
import com.belrivel.forum.R;
import com.belrivel.forum.activity.adapter.AlreadySearchCityAdapter;
import com.belrivel.forum.activity.adapter.SearchCityAdapter;
import com.belrivel.forum.base.BaseActivity;
import com.belrivel.forum.util.ValueUtils;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.LocationResultEntity;
import com.qianfanyun.base.entity.weather.WeatherCityEntity;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import com.wangjing.dbhelper.model.CityInfoEntity;

import app.api2.MiscApi;
import app.database.LocalDatabase;
import app.event.WeatherEvent;
import app.location.map.LocationListener;
import app.location.map.LocationManager2;
import app.net.callback.ApiCallback;
import app.chat.notify.Permissions;
import app.draft.DraftDao;
import app.util2.Logger;
import app.util2.StringUtils2;
import app.util2.cache.CacheManager;
import app.weather.WeatherHelper;
import app.network.ApiClient;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * 首次进入需定位，定位成功：定位到的城市
 */
public class SearchCityActivity extends BaseActivity implements AlreadySearchCityAdapter.OnItemClickListener {
    @BindView(R.id.rv_content)
    public RecyclerView rv_content;
    @BindView(R.id.et_input_city)
    public EditText et_input_city;
    @BindView(R.id.rv_city)
    public RecyclerView rv_city;
    @BindView(R.id.tv_cancel)
    public TextView tv_cancel;
    private AlreadySearchCityAdapter historyAdapter;
    private SearchCityAdapter searchAdapter;
    /**
     * Holds the history entries; positions reported by the history adapter are used as indexes
     * into this list when opening and deleting entries.
     */
    private List<CityInfoEntity> cityList;
    /**
     * Empty until a location succeeds; onItemClick compares against it so that choosing the
     * located city leaves the cached selection untouched.
     */
    private String locationCity = "";
    /**
     * Intent extra key; when it is true, this page skips the location request.
     */
    public static final String IS_ASKED_LOCATION = "is_asked_location";
    /**
     * Message codes sent to locationHandler for a failed or a successful location.
     */
    public static final int BAIDU_LBS_FAIL = 1;
    public static final int BAIDU_LBS_SUCCESS = 2;
    /**
     * Created as a field while the activity is constructed on the main thread, so the location
     * callbacks' messages are handled on that thread's looper before the adapter is touched.
     * Success passes the city name under the bundle key LOCATION_CITY and sets the adapter's
     * location state to 1; failure sets it to -1.
     */
    private Handler locationHandler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            switch (msg.what) {
                case BAIDU_LBS_SUCCESS:
                    Bundle data = msg.getData();
                    String cityString = data.getString("LOCATION_CITY");
                    locationCity = cityString;
                    historyAdapter.setLocationCity(cityString);
                    historyAdapter.setLocationState(1);
                    historyAdapter.notifyDataSetChanged();
                    break;
                case BAIDU_LBS_FAIL:
                    historyAdapter.setLocationState(-1);
                    historyAdapter.notifyDataSetChanged();
                    break;
            }
        }
    };

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_search_city);
        ButterKnife.bind(this);
        setSlideBack();
        // initView must run before initLocation, because both the stored history and the location
        // path write into historyAdapter.
        initView();
        initLocation();
        setupListeners();
    }

    private void initView() {
        cityList = new ArrayList<>();
        historyAdapter = new AlreadySearchCityAdapter(this);
        // The location row starts in the failed state (-1), and it stays there when no location is
        // attempted.
        historyAdapter.setLocationState(-1);
        rv_content.setLayoutManager(new LinearLayoutManager(this));
        rv_content.setAdapter(historyAdapter);
        searchAdapter = new SearchCityAdapter(this);
        rv_city.setLayoutManager(new LinearLayoutManager(this));
        rv_city.setAdapter(searchAdapter);
        searchAdapter.setFooterState(0);
    }

    private void hideKeyboard() {
        InputMethodManager inputManager =
                (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.hideSoftInputFromWindow(et_input_city.getWindowToken(), 0);
    }

    /**
     * Builds a two-button dialog: the negative button only dismisses it, and the positive one
     * dismisses it and opens the system settings screen.
     */
    private Custom2btnDialog createSettingsDialog() {
        final Custom2btnDialog dialog = new Custom2btnDialog(this, R.style.DialogTheme);
        dialog.getNegativeButton().setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.getPositiveButton().setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Intent intent = new Intent(Settings.ACTION_SETTINGS);
                startActivity(intent);
            }
        });
        return dialog;
    }

    private void initLocation() {
        // Defaults to false, so a missing intent or extra still triggers the location request.
        boolean isAskedLoc = false;
        if (getIntent() != null) {
            isAskedLoc = getIntent().getBooleanExtra(IS_ASKED_LOCATION, false);
        }
        // 加载历史
        cityList = DraftDao.getSearchCityList();
        // A null or empty history leaves the adapter's data as it is.
        if (cityList != null && cityList.size() > 0) {
            historyAdapter.setData(cityList);
        }
        //定位
        if (!isAskedLoc) {
            // Without permission, the row is marked failed right away. With permission, the
            // location provider reports back through the handler, and a failed location also
            // offers the settings dialog.
            Permissions.checkLocationPermission(SearchCityActivity.this, new Permissions.PermissionCallback() {
                @Override
                public void hasPermission() {
                    LocationManager2.getLocationProvider().startLocation(mContext, new LocationListener() {
                        @Override
                        public void locationSuccess(LocationResultEntity entity) {
                            Logger.d("定位城市：" + entity.getCity());
                            Message msg = new Message();
                            Bundle data = new Bundle();
                            data.putString("LOCATION_CITY", entity.getCity());
                            msg.setData(data);
                            msg.what = BAIDU_LBS_SUCCESS;
                            locationHandler.sendMessage(msg);
                        }

                        @Override
                        public void locationError(String errorInfo) {
                            locationHandler.sendEmptyMessage(BAIDU_LBS_FAIL);
                            createSettingsDialog().showInfo("请检查是否开启GPS或Wifi及地理位置权限", "去设置", "取消");
                        }
                    });
                }

                @Override
                public void noPermission() {
                    locationHandler.sendEmptyMessage(BAIDU_LBS_FAIL);
                }
            });
        }
    }

    private void setupListeners() {
        // Drops a typed space or newline: returning an empty string discards the inserted text,
        // and returning null keeps it. Only an insertion that is exactly one such character is
        // rejected, so pasting "a b" in one go keeps its space.
        InputFilter spaceFilter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                if (source.equals(" ") || source.toString().contentEquals("\n")) {
                    return "";
                }
                return null;
            }
        };
        et_input_city.setFilters(new InputFilter[]{spaceFilter});
        et_input_city.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every edit. A non-blank trimmed key restarts paging at 1 and sends a new
                // request, while a blank one clears the results. Several requests can be in flight
                // at once, and onSuc discards replies that are out of date.
                String key = s.toString().trim();
                if (!StringUtils2.isEmpty(key)) {
                    searchAdapter.setPage(1);
                    requestCityList(key);
                } else {
                    searchAdapter.clear();
                }
            }
        });
        et_input_city.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Focus only shows the result list; hiding it is left to the cancel button and the
                // back key.
                if (hasFocus) {
                    rv_city.setVisibility(View.VISIBLE);
                }
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // While results are showing, cancel closes the search instead of leaving the page:
                // it hides the list and keyboard and clears focus, text and results. Otherwise it
                // finishes the activity. Setting the text to empty also fires the text watcher,
                // which clears the results once more.
                if (rv_city.getVisibility() == View.VISIBLE) {
                    rv_city.setVisibility(View.GONE);
                    hideKeyboard();
                    et_input_city.clearFocus();
                    et_input_city.setText("");
                    searchAdapter.clear();
                } else {
                    finish();
                }
            }
        });
    }

    private void requestCityList(final String key) {
        // The search is sent with the currently selected city's area code along with the typed
        // key.
        String area_code = ValueUtils.INSTANCE.getSelectCityAdcode();
        ApiClient.getInstance().create(MiscApi.class).getCityWeather(key,area_code ).enqueue(new ApiCallback<BaseEntity<WeatherCityEntity.DataBean>>() {
            @Override
            public void onFail(Call<BaseEntity<WeatherCityEntity.DataBean>> call, Throwable throwable, int status) {
                Toast.makeText(mContext, "网络请求失败", Toast.LENGTH_SHORT).show();
                mLoadingView.showFailed(true, status);
                // Retry re-reads the input field, so it searches for whatever the text is now
                // rather than for the original key.
                mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String mString = "";
                        mString += et_input_city.getText().toString();
                        requestCityList(mString);
                    }
                });
            }

            @Override
            public void onAfter() {
            }

            @Override
            public void onOtherRet(BaseEntity<WeatherCityEntity.DataBean> data,int status) {
                // onOtherRet is handled the same way as onFail, with the same toast, failure view
                // and retry.
                Toast.makeText(mContext, "网络请求失败", Toast.LENGTH_SHORT).show();
                mLoadingView.showFailed(true, status);
                mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String mString = "";
                        mString += et_input_city.getText().toString();
                        requestCityList(mString);
                    }
                });
            }

            @Override
            public void onSuc(BaseEntity<WeatherCityEntity.DataBean> entity) {
                try {
                    // Replies for a key that no longer matches the input are ignored; the rest
                    // replace the current results.
                    if (!key.trim().equals(et_input_city.getText().toString().trim())) {
                        return;
                    }
                    // Results are replaced, not appended. Footer state 0 follows a non-empty list,
                    // and 2 follows a null data field or an empty list. For example, if "Be" and
                    // then "Ber" are typed and the reply for "Be" arrives last, the key check
                    // above drops it.
                    searchAdapter.clear();
                    if (entity.getData() != null && entity.getData().getList().size() > 0) {
                        searchAdapter.addData(entity.getData().getList());
                        searchAdapter.setFooterState(0);
                    } else {
                        searchAdapter.setFooterState(2);
                    }
                } catch (Exception ee) {
                    ee.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Mirrors the cancel button: back first closes an open search list and only finishes the
        // page when the list is hidden.
        if (rv_city.getVisibility() == View.VISIBLE) {
            rv_city.setVisibility(View.GONE);
            hideKeyboard();
            searchAdapter.clear();
            et_input_city.clearFocus();
            et_input_city.setText("");
        } else {
            finish();
        }
    }

    @Override
    public void setAppTheme() {

    }

    @Override
    public void onItemClick(View view, int position) {
        // A position of -1 is ignored; any exception while reading cityList or starting the page
        // is printed and swallowed.
        if (position == -1) {
            return;
        } else {
            try {

                Intent intent = new Intent(this, WeatherDetailActivity.class);
                intent.putExtra("city_name", cityList.get(position).getCity_name());
                intent.putExtra("change_city", true);
                startActivity(intent);

                // The cache keys select_name and select_city_adcode and the refreshed flag change
                // only when the chosen city is not the located one. For example, if locationCity
                // is "Berlin", picking Berlin writes nothing, while picking another city stores
                // its name and area code. The refresh event is posted in both cases.
                if (!locationCity.equals(cityList.get(position).getCity_name())) {
                    CacheManager.getInstance().putString("select_name", cityList.get(position).getCity_name());
                    CacheManager.getInstance().putString("select_city_adcode", cityList.get(position).getArea_code());
                    WeatherHelper.getInstance().refreshed = true; // 触发刷新
                }
                MyApplication.getBus().post(new WeatherEvent("refresh_data", cityList.get(position).getCity_name()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onDeleteBtnCilck(View view, int position) {
        try {
            // Deletes every stored row whose city_id matches the entry, then removes the same
            // position from the adapter; if the delete throws, the adapter is left unchanged.
            LocalDatabase.getInstance().getCityInfoDao().queryBuilder().where(CityInfoEntityDao.Properties.City_id.eq(cityList.get(position).getCity_id())).buildDelete().executeDeleteWithoutDetachingEntities();
            historyAdapter.removeItem(position);
        } catch (Exception ee) {
            ee.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
