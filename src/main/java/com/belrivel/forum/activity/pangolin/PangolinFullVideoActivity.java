/*
 * Hosts a full-screen video feed built by the video card provider, and ties its lifetime to this
 * activity through a shared tag. init creates the fragment with a listener and puts it in the
 * frame. onDestroy later asks the provider to destroy what it made under the same tag. Of the
 * listener's callbacks, only onDataReceived does anything: it writes the received data and its
 * cover list to the log. The saved instance state drops the fragment entry, so a recreated
 * activity builds its feed afresh in init.
 */
package com.belrivel.forum.activity.pangolin;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.belrivel.forum.R;
import com.belrivel.forum.base.BaseActivity;
import com.qianfanyun.base.pangolin.videoandarticle.VideoMethodType;

import app.util2.Logger;
import app.video.provider.VideoCardListener;
import app.video.provider.VideoCardProviderHolder;

import java.util.List;
import java.util.Map;

public class PangolinFullVideoActivity extends BaseActivity {


    /**
     * Identifies this screen to the provider both when the fragment is created and when it is
     * destroyed, so both calls read this one field.
     */
    private String activityTag = "PangolinFullVideoActivity";


    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_pangolin_fullvideo);
        setSlideBack();

        //创建fragment
        Fragment fragment = VideoCardProviderHolder.getProvider().createVideoFragment(activityTag, false, false, new VideoCardListener() {
            @Override
            public void onListLoaded(List<Map<String, Object>> list) {

            }

            @Override
            public void onItemClick(Map<String, Object> data) {

            }

            @Override
            public void onItemShow(Map<String, Object> data) {

            }

            @Override
            public void onLike(Map<String, Object> data) {

            }

            @Override
            public void onCollect(Map<String, Object> data) {

            }

            @Override
            public void onShare(Map<String, Object> data) {

            }

            @Override
            public void onDetail(@Nullable Map<String, Object> data) {

            }

            @Override
            public void onPlay(Map<String, Object> data) {

            }

            @Override
            public void onRefresh() {

            }

            @Override
            public void onDataReceived(Map<String, Object> data) {
                Logger.log("===1",data.toString());
                Logger.log("===2",data.get("cover_list").toString());
            }

            @Override
            public void onError(int errorCode, String errorMsg, @Nullable Map<String, Object> data) {

            }

            @Override
            public void onFollow(boolean isSelect, Map<String, Object> data) {

            }

            @Override
            public void onLoadingChanged(boolean pullToRefresh) {

            }

            @Override
            public void onItemChanged(int index, Map<String, Object> data) {

            }

            @Override
            public void onPageChanged(int index) {

            }

            @Override
            public void onPageStart() {

            }

            @Override
            public void onComment(Map<String, Object> data) {

            }

            @Override
            public void onPause(Map<String, Object> data) {

            }

            @Override
            public void onResume(Map<String, Object> data) {

            }

            @Override
            public void onSelected(boolean isVisible, Map<String, Object> data) {

            }

            @Override
            public void onDownload(Map<String, Object> data) {

            }
        });
        // replace removes any fragment already in draw_style1_frame before adding this one.
        // commitAllowingStateLoss lets the commit go through even after state was saved; in that
        // case the change can be lost if the activity is restored.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.draw_style1_frame, fragment)
                .commitAllowingStateLoss();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after the superclass teardown. It passes the same activityTag used at creation,
        // together with the destroy method type.
        VideoCardProviderHolder.getProvider().setVideoMethod(VideoMethodType.MethodType_Destroy, activityTag, false);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Overwrites whatever the superclass stored under this key with null, so a recreated
        // activity reads null there instead of saved fragment state.
        outState.putParcelable("android:support:fragments", null);
    }

    @Override
    public void setAppTheme() {
        setStatusBarIconDark(false);
    }


}
