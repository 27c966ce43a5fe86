/*
 * Shows the about-us screen: a data-bound layout whose view model is filled from one network
 * request made in initData. The back button leaves the screen, and a loading view covers the page
 * from the moment the request is queued until its onAfter callback runs.
 */
package com.belrivel.forum.activity;

import android.os.Bundle;
import android.view.View;

import com.binding.AboutUsViewModel;
import com.binding.ActivityAboutUsBinding;
import com.belrivel.forum.R;
import com.belrivel.forum.base.databinding.BaseBindingActivity;
import com.belrivel.forum.entity.my.AboutUsEntity;
import com.qianfanyun.base.entity.BaseEntity;

import app.net.callback.ApiCallback;
import app.api2.InitApi;

import retrofit2.Call;

import app.network.ApiClient;

public class AboutUsActivity extends BaseBindingActivity<ActivityAboutUsBinding,AboutUsViewModel> {

    @Override
    public int getLayoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    public boolean closeSlideBack() {
        return false;
    }

    @Override
    public int initVariableId() {
        return 6;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        // Lets the binding observe lifecycle-aware values in the view model, so the layout updates
        // once setAboutUsData supplies the response.
        binding.setLifecycleOwner(this);
        mLoadingView.showLoadingView(true);

        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        ApiClient.getInstance().create(InitApi.class).getAboutUs().enqueue(new ApiCallback<BaseEntity<AboutUsEntity>>() {
            @Override
            public void onSuc(BaseEntity<AboutUsEntity> baseEntity) {
                // Only the data part of the response reaches the view model; its return code and
                // message are not read here.
                viewModel.setAboutUsData(baseEntity.getData());
            }

            @Override
            public void onOtherRet(BaseEntity<AboutUsEntity> entity, int code) {

            }

            @Override
            public void onFail(Call<BaseEntity<AboutUsEntity>> call, Throwable t, int code) {

            }

            @Override
            public void onAfter() {
                mLoadingView.dismissLoadingView();
            }
        });

    }
}
