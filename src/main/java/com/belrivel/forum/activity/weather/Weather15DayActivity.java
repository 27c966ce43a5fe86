/*
 * Loads a weather forecast for one city and shows at most fifteen days of it in a
 * Weather15DayView. init sets the layout, binds the view, reads the city name from the "city_name"
 * intent extra and then calls getData. getData shows the loading view and requests the forecast by
 * city name and the adcode from ValueUtils. On success it passes the list to the view; on a
 * non-success return code or a failed call it shows the failed state, and tapping that repeats
 * getData.
 */
package com.belrivel.forum.activity.weather;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrivel.forum.R;
import com.belrivel.forum.base.BaseActivity;
import com.belrivel.forum.util.ValueUtils;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.weather.Weather15DayEntity;
import com.qianfanyun.base.wedgit.WeatherView.Weather15DayView;

import app.net.callback.ApiCallback;
import app.util2.StringUtils2;
import app.network.ApiClient;
import app.api2.MiscApi;

import retrofit2.Call;

import java.util.List;

public class Weather15DayActivity extends BaseActivity {

    private String cityName; // 城市名称
    @BindView(R.id.weather15DayView)
    public Weather15DayView weather15DayView;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_weather15_day);
        // Binding must follow setContentView so the view with this id exists; the field used in
        // onSuc is filled here.
        ButterKnife.bind(this);
        setSlideBack();
        cityName = getIntent().getStringExtra("city_name");
        // Anything StringUtils2 reports as empty is replaced so the request gets a non-null city
        // name.
        if (StringUtils2.isEmpty(cityName)) {
            cityName = "";
        }
        getData();

    }

    private void getData() {
        mLoadingView.showLoading(false);
        ApiClient.getInstance().create(MiscApi.class).getWeatherForecast(cityName, ValueUtils.INSTANCE.getSelectCityAdcode()).enqueue(new ApiCallback<BaseEntity<List<Weather15DayEntity.DataEntity>>>() {
            @Override
            public void onSuc(BaseEntity<List<Weather15DayEntity.DataEntity>> data) {
                mLoadingView.dismissLoadingView();
                // Only the first fifteen entries are shown: a 20-entry list is cut to
                // subList(0,15), entries 0 to 14, while 15 or fewer pass unchanged.
                if (data.getData().size() > 15) {
                    weather15DayView.setData(data.getData().subList(0,15));
                } else {
                    weather15DayView.setData(data.getData());
                }

            }


            @Override
            public void onAfter() {

            }

            @Override
            public void onOtherRet(BaseEntity<List<Weather15DayEntity.DataEntity>> data, int returnCode) {
                mLoadingView.showFailed(false, returnCode);
                // Retrying calls getData again, which shows loading once more and sends a new
                // request.
                mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getData();
                    }
                });
            }

            @Override
            public void onFail(Call<BaseEntity<List<Weather15DayEntity.DataEntity>>> dataCall, Throwable cause, int returnCode) {
                // A failed call gets the same failed state and retry as a non-success return code.
                mLoadingView.showFailed(false, returnCode);
                mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getData();
                    }
                });
            }
        });
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    public void backClick(View view) {
        onBackPressed();
    }

    @Override
    public void setAppTheme() {
    }
}
