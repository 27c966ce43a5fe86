/*
 * Shows posts near a place; the post id, coordinates and title come from the query of the intent's
 * data URI. When is_need_locate is "true", the device location is requested first, and its
 * coordinates replace the URI's before the first load. Otherwise loading starts at once.
 * loadNearby asks SideApi.getNearSideList for the list's current page and reports the result back
 * to the pull-refresh list. The list also calls loadNearby on refresh and on load-more.
 */
package com.belrivel.forum.activity.Pai;

import android.net.Uri;
import android.os.Bundle;

import com.belrivel.forum.activity.infoflowmodule.delegateadapter.PaiDelegateAdapter;
import com.belrivel.forum.base.BaseActivity;
import com.belrivel.forum.databinding.ActivityPaiNeardynamicBinding;
import com.belrivel.forum.wedgit.QfPullRefreshRecycleView;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.LocationResultEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.qianfanyun.base.module.base.ModuleDivider;

import app.api.SideApi;
import app.location.map.LocationListener;
import app.location.map.LocationManager2;
import app.net.callback.ApiCallback;
import app.network.ApiClient;

import retrofit2.Call;

/**
 * The posts near a place (route paineardynamic: side_id, is_need_locate, latitude, longitude,
 * address), as the nearby page's posts tab shows them: the address is the title, and the list pages
 * through side/near-side-list around the given place, or around the device's when is_need_locate is
 * true.
 */
public class PaiNearDynamicActivity extends BaseActivity {
    private ActivityPaiNeardynamicBinding binding;
    private int sideId;
    private String latitude;
    private String longitude;

    @Override
    public void setAppTheme() {
    }

    @Override
    public void init(Bundle savedInstanceState) {
        binding = ActivityPaiNeardynamicBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSlideBack();
        binding.toolbar.setContentInsetsAbsolute(0, 0);
        binding.rlFinish.setOnClickListener(v -> finish());
        Uri data = getIntent().getData();
        String side = data == null ? null : data.getQueryParameter("side_id");
        // Only an all-digit value is parsed: "42" gives 42, while a missing value, "-1" or "4a"
        // gives 0.
        sideId = side == null || !side.matches("\\d+") ? 0 : Integer.parseInt(side);
        // Either coordinate is null when the URI lacks it, and it is sent to the request as is.
        latitude = data == null ? null : data.getQueryParameter("latitude");
        longitude = data == null ? null : data.getQueryParameter("longitude");
        binding.tvName.setText(data == null ? null : data.getQueryParameter("address"));
        // Only the exact lower-case string "true" turns locating on; "True" or "1" leave it off.
        boolean locate = data != null && "true".equals(data.getQueryParameter("is_need_locate"));

        QfPullRefreshRecycleView list = binding.recyclerView;
        PaiDelegateAdapter adapter = new PaiDelegateAdapter(this, list.getRecycleView().getRecycledViewPool(), list.getmLayoutManager(), getSupportFragmentManager());
        list.setAdapter(adapter);
        list.getRecycleView().addItemDecoration(new ModuleDivider(this, adapter.getAdapters()));
        // The page argument is ignored; loadNearby reads the page from the list itself.
        list.setRefreshListener(page -> loadNearby());
        list.setLoadingView(mLoadingView);
        mLoadingView.showLoading(false);
        if (locate) {
            LocationManager2.getLocationProvider().requestLocation(this, new LocationListener() {
                @Override
                public void locationError(String error) {
                    // A location failure shows the failed state, and no request is made.
                    mLoadingView.showFailed(false, 6666);
                }

                @Override
                public void locationSuccess(LocationResultEntity location) {
                    // Coordinates from the device overwrite any latitude and longitude from the
                    // URI; concatenation with "" turns them into strings.
                    latitude = "" + location.getLatitude();
                    longitude = "" + location.getLongitude();
                    loadNearby();
                }
            });
        } else {
            loadNearby();
        }
    }

    private void loadNearby() {
        QfPullRefreshRecycleView list = binding.recyclerView;
        ApiClient.getInstance().createService(SideApi.class)
                .getNearSideList(sideId, list.getmPage(), latitude, longitude)
                .enqueue(new ApiCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
                    @Override
                    public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> ret) {
                        list.onLoadSuccess(ret);
                    }

                    @Override
                    public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable err, int page) {
                        // The callback's third int, named page here, is what goes to onLoadFail.
                        list.onLoadFail(page);
                    }

                    @Override
                    public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> ret, int page) {
                        // Only this failure path dismisses the loading view before reporting to
                        // the list.
                        mLoadingView.dismissLoading();
                        list.onLoadFail(page);
                    }

                    @Override
                    public void onAfter() {
                        list.finishLoading();
                    }
                });
    }
}
