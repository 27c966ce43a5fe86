/*
 * Loads one server response for a column tab and, from it, picks which single content view to host
 * as a child fragment. loadData maps the response's target_id and content_type to a contentType
 * code from 1 to 8, appends that code to tag, and then calls showCurrentContent, which hides all
 * three containers and fills one of them with a novel, list-video, grid-video, novel list or
 * detail, or web fragment. The tag string keys every later call to the video card provider, so the
 * lifecycle callbacks forward pause, resume, hidden, visibility, refresh and destroy to the
 * provider only for code 2. Bus events reload the data only for codes 6 to 8, which depend on the
 * login state.
 */
package com.belrivel.forum.fragment.pangolin;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.belrivel.forum.MyApplication;
import com.belrivel.forum.R;
import com.belrivel.forum.activity.pangolin.CloudGameActivity;
import com.belrivel.forum.activity.pangolin.NovelActivity;
import com.belrivel.forum.base.BaseColumnFragment;
import com.belrivel.forum.fragment.channel.ChannelAuthEntity;
import com.belrivel.forum.util.ValueUtils;
import com.belrivel.forum.webviewlibrary.SystemWebViewFragment;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.event.LoginOutEvent;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.qianfanyun.base.pangolin.videoandarticle.VideoMethodType;
import com.qianfanyun.skinlibrary.bean.config.FloatEntrance;
import com.qianfanyun.skinlibrary.bean.config.Module;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;

import app.api.HomeApi;
import app.net.callback.ApiCallback;
import app.novel.provider.NovelProviderRegistry;
import app.video.provider.VideoCardListener;
import app.video.provider.VideoCardProviderHolder;
import app.event.PaiRefreshEvent;
import app.chat.notify.Navigator;
import app.database.user.UserManager;
import app.network.ApiClient;
import app.util2.Logger;
import app.util2.cache.CacheManager;
import retrofit2.Call;

import java.util.List;
import java.util.Map;

public class TopNovelOrVideoFragment extends BaseColumnFragment {

    /**
     * Key passed to the video card provider; loadData appends contentType on each successful load,
     * so a first load that yields code 2 gives "TopNovelOrVideoFragment2", and a second load that
     * yields code 6 would append "6" again to the already extended string.
     */
    private String tag = "TopNovelOrVideoFragment";
    /**
     * Static, so it is shared by every instance: showCurrentContent resets it to false and sets it
     * to true only when a web page fragment is added for codes 6 to 8.
     */
    public static boolean webLoaded = false;

    /**
     * Last value received by setUserVisibleHint; showVideoFragment reads it so that a list video
     * created later starts with the current visibility.
     */
    private boolean userVisible = false;
    @Override
    public int getRefreshType() {
        return 0;
    }

    @Override
    public void clearCacheData() {

    }

    /**
     * page and cursor are sent with every request and are never changed here, so each load asks
     * for page 1 with cursor "0".
     */
    private int page = 1;
    private String cursor = "0";
    /**
     * Stores the tab id, channel id, in-channel flag and channel auth entity in the arguments;
     * showCurrentContent reads "tab_id" back from them when it builds the web fragment.
     */
    public static TopNovelOrVideoFragment newInstance(int id, int cid,boolean isInChannel,ChannelAuthEntity channelAuthEntity) {
        TopNovelOrVideoFragment fragment = new TopNovelOrVideoFragment();
        Bundle args = new Bundle();
        args.putInt("tab_id", id);
        args.putInt("channel_id",cid);
        args.putBoolean("is_in_channel",isInChannel);
        args.putSerializable("channel_auth",channelAuthEntity);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The three containers are filled by the generated binding class, and each child fragment is
     * put into one of them by its view id.
     */
    @BindView(R.id.fragment_container)
    public FrameLayout fl_novel;

    @BindView(R.id.fl_container)
    public FrameLayout fl_video;

    @BindView(R.id.grid_frame)
    public FrameLayout fl_grid_video;



    /**
     * No request is made until the tab is first shown; the isRegistered check keeps a repeated
     * call from registering this fragment on the bus twice.
     */
    @Override
    public void onFirstUserVisible() {
        if (!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().register(this);
        }
        loadData();
    }

    /**
     * Defaults to 1, so until a load succeeds every lifecycle method behaves as if the original
     * notice link were being shown.
     */
    private int contentType = 1;//1:原始公告链接，2:列表视频，3:宫格视频，4:热门小说点击，5:男强，6:推荐，7:加精，8:精选


    /**
     * Taken from the response ext; only the codes 6 to 8 path uses link and title, to open a web
     * page.
     */
    private String link;
    private String title;
    /**
     * Shows the loading view, then requests tab data with the inherited tabId and channelId, the
     * fixed page and cursor, the cached "select_name" city (empty if none was chosen) and the
     * selected city adcode.
     */
    private void loadData() {
        loadingView.showLoading(false);
        String city = CacheManager.getInstance().getString("select_name", "");
        ApiClient.getInstance().createApi(HomeApi.class)
                .getHomeTabData(tabId, channelId, page, cursor, city, ValueUtils.INSTANCE.getSelectCityAdcode())
                .enqueue(new ApiCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
                    @Override
                    public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> result) {
                        // Any exception on the success path, such as a null data or ext, is only
                        // printed, so the loading view stays up and contentType keeps its previous
                        // value.
                        try {
                            int target_id = result.getData().getExt().getTarget_id();
                            int content_type = result.getData().getExt().getContent_type();
                            link = result.getData().getExt().getLink();
                            title = result.getData().getExt().getTitle();
                            // Mapping examples: target_id 2 with content_type 1 gives 2, and with
                            // any other content_type gives 3; target_id 3 with content_type 1
                            // gives 4, otherwise 5; any target_id other than 1 to 3 gives 6, 7 or
                            // 8 for content_type 1, 2 or anything else.
                            if (target_id == 1) {//原始公告链接
                                contentType = 1;
                            } else if (target_id == 2) {//列表模式
                                if (content_type == 1) {
                                    contentType = 2;//视频
                                } else {
                                    contentType = 3;
                                }
                            } else if (target_id == 3) {//热门模式
                                if (content_type == 1) {
                                    contentType = 4;//小说详情
                                } else {
                                    contentType = 5;//小说列表
                                }
                            } else {//普通模式
                                if (content_type == 1) {
                                    contentType = 6;
                                } else if (content_type == 2) {
                                    contentType = 7;
                                } else {
                                    contentType = 8;
                                }
                            }
                            // This must run before showCurrentContent, because the provider
                            // fragments are created with tag and the later lifecycle calls must
                            // send the same string.
                            tag = tag + contentType;
                            loadingView.dismissLoadingView();
                            showCurrentContent();
                            // The response data is handed on only after the containers and child
                            // fragment are in place.
                            TopNovelOrVideoFragment.this.onDataLoaded(result.getData());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> result, int httpCode) {
                        // A non-success response and a failed call both go to showLoadError with
                        // their code.
                        showLoadError(httpCode);
                    }

                    @Override
                    public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable t, int code) {
                        showLoadError(code);
                    }

                    @Override
                    public void onAfter() {
                        onRequestFinished();
                    }
                });
    }

    /**
     * The code -1 is passed by showCurrentContent when codes 6 to 8 have no link, and it shows a
     * fixed text instead of the code-based failure view; both branches set tapping the failure
     * view to retry loadData.
     */
    private void showLoadError(int httpCode) {
        if (httpCode == -1) {
            loadingView.showFailedText(false,"\u51fa\u9519\u5566~");
        } else {
            loadingView.showFailed(false, httpCode);
        }
        loadingView.setOnFailedClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData();
            }
        });
    }




    // 隐藏所有容器
    private void hideAllContainers() {
        // Only the visibility changes, so fragments already put into a container stay attached
        // while it is hidden.
        fl_novel.setVisibility(View.GONE);
        fl_video.setVisibility(View.GONE);
        fl_grid_video.setVisibility(View.GONE);
    }

    private void showGridVideoFragment() {
        // Grid video for code 3; of the listener callbacks, only onEvent, onListLoaded and
        // onLoadFailed do anything.
        Fragment fragment = VideoCardProviderHolder.getProvider().createGridFragment(tag, new VideoCardListener() {
            @Override
            public void onCreated() {

            }

            @Override
            public void onAttached(Map<String, Object> dataContext) {

            }

            @Override
            public void onReady() {

            }

            @Override
            public void onVisible(Map<String, Object> dataContext) {

            }

            @Override
            public void onEvent(Map<String, Object> dataContext) {
                // Logs each event context under the "===" key.
                Logger.log("===", dataContext.toString());
            }

            @Override
            public void onInfoChanged(Map<String, Object> dataContext) {

            }

            @Override
            public void onProgress(Map<String, Object> dataContext) {

            }

            @Override
            public void onPlayed(Map<String, Object> dataContext) {

            }

            @Override
            public void onPaused(Map<String, Object> dataContext) {

            }

            @Override
            public void onStateChanged(int state) {

            }

            @Override
            public void onTypeChanged(int type, Map<String, Object> dataContext) {

            }

            @Override
            public void onCompleted(Map<String, Object> dataContext) {

            }

            @Override
            public void onFullScreenChanged(boolean isFullScreen, Map<String, Object> dataContext) {

            }

            @Override
            public void onVisibilityChanged(boolean isVisibility) {

            }

            @Override
            public void onListLoaded(List<Map<String, Object>> list) {
                // Acts only while the loading view is still loading: a non-empty list dismisses
                // it, and a null or empty list switches it to the empty state.
                if (loadingView != null && loadingView.isLoading()) {
                    if (list != null && list.size() > 0) {
                        loadingView.dismissLoadingView();
                    } else {
                        loadingView.showEmpty(false);
                    }
                }
            }

            @Override
            public void onError(@Nullable Map<String, Object> dataContext) {

            }

            @Override
            public void onLoadFailed(int state, String msg, @Nullable Map<String, Object> dataContext) {
                // The provider's state value is shown as the failure code.
                loadingView.showFailed(false, state);
            }

            @Override
            public void onRefreshed(Map<String, Object> dataContext) {

            }
            @Override
            public void onCommit(Map<String, Object> dataContext) {

            }

            @Override
            public void onClick(Map<String, Object> dataContext) {

            }

            @Override
            public void onSwitch(boolean prev, Map<String, Object> dataContext) {

            }
        });
        // 替换到指定容器
        getChildFragmentManager().beginTransaction().replace(R.id.grid_frame, fragment).commitAllowingStateLoss();

    }


    /**
     * Code 5; the list fragment comes from the video card provider under tag, which onDestroy
     * releases.
     */
    private void showNovelListFragment() {// 小说列表
        Fragment fragment = VideoCardProviderHolder.getProvider().createListFragment(tag);
        // 替换到指定容器
        getChildFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commitAllowingStateLoss();
    }

    /**
     * Code 1; this fragment comes from the novel provider registry without a tag, so onDestroy has
     * nothing to release for it.
     */
    private void showNovelFragment() {
        Fragment fragment = NovelProviderRegistry.getProvider().createNovelFragment();
        getChildFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commitAllowingStateLoss();
    }

    /**
     * Code 4; created under tag, which onDestroy releases.
     */
    private void showNovelDetailFragment() {
        Fragment fragment = VideoCardProviderHolder.getProvider().createDetailFragment(tag);
        getChildFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commitAllowingStateLoss();
    }

    /**
     * Code 2; every listener callback here is empty, and playback is driven only through
     * setVideoMethod calls that use the same tag.
     */
    private void showVideoFragment() {
        // 创建 Fragment
        Fragment fragment = VideoCardProviderHolder.getProvider()
                .createVideoFragment(tag, true, true, new VideoCardListener() {
                    @Override
                    public void onCreated() {

                    }

                    @Override
                    public void onAttached(Map<String, Object> dataContext) {

                    }

                    @Override
                    public void onReady() {

                    }

                    @Override
                    public void onVisible(Map<String, Object> dataContext) {

                    }

                    @Override
                    public void onEvent(Map<String, Object> dataContext) {

                    }

                    @Override
                    public void onInfoChanged(Map<String, Object> dataContext) {

                    }

                    @Override
                    public void onProgress(Map<String, Object> dataContext) {

                    }

                    @Override
                    public void onPlayed(Map<String, Object> dataContext) {

                    }

                    @Override
                    public void onPaused(Map<String, Object> dataContext) {

                    }

                    @Override
                    public void onStateChanged(int state) {

                    }

                    @Override
                    public void onTypeChanged(int type, Map<String, Object> dataContext) {

                    }

                    @Override
                    public void onCompleted(Map<String, Object> dataContext) {

                    }

                    @Override
                    public void onFullScreenChanged(boolean isFullScreen, Map<String, Object> dataContext) {

                    }

                    @Override
                    public void onVisibilityChanged(boolean isVisibility) {

                    }

                    @Override
                    public void onListLoaded(List<Map<String, Object>> list) {

                    }

                    @Override
                    public void onError(@Nullable Map<String, Object> dataContext) {

                    }

                    @Override
                    public void onLoadFailed(int state, String msg, @Nullable Map<String, Object> dataContext) {

                    }

                    @Override
                    public void onRefreshed(Map<String, Object> dataContext) {

                    }
                    @Override
                    public void onCommit(Map<String, Object> dataContext) {

                    }

                    @Override
                    public void onClick(Map<String, Object> dataContext) {

                    }

                    @Override
                    public void onSwitch(boolean prev, Map<String, Object> dataContext) {

                    }
                });
        // Sent right after creation so that a video built while the tab is not visible is told so
        // at once, instead of waiting for the next setUserVisibleHint.
        VideoCardProviderHolder.getProvider().setVideoMethod(VideoMethodType.MethodType_UserVisibleHint, tag, userVisible);

        // 替换到指定容器
        getChildFragmentManager().beginTransaction().replace(R.id.fl_container, fragment).commitAllowingStateLoss();
    }

    /**
     * Set only on the web page path for codes 6 to 8; the other paths leave any earlier value in
     * place.
     */
    private Fragment currentFragment;

    private void showCurrentContent() {
        // Cleared first so that it is true only if this call adds a web fragment.
        webLoaded=false;
        hideAllContainers();
        // 根据 contentType 显示对应的 Fragment
        switch (contentType) {
            case 1:
                // Code 1 shows the disclaimer before the novel fragment is added.
                NovelActivity.showDisclaimer(activity);
                fl_novel.setVisibility(View.VISIBLE);
                showNovelFragment();
                break;
            case 2:
                fl_video.setVisibility(View.VISIBLE);
                showVideoFragment();
                break;
            case 3:
                fl_grid_video.setVisibility(View.VISIBLE);
                showGridVideoFragment();
                break;
            case 4: // 热门点击小说
                fl_novel.setVisibility(View.VISIBLE);
                showNovelDetailFragment();
                break;
            case 5: // 男强小说
                fl_novel.setVisibility(View.VISIBLE);
                showNovelListFragment();
                break;
            case 6: // 推荐
            case 7: // 精华
            case 8: // 精选
                // Codes 6 to 8 need a login: without one, all containers stay hidden, the loading
                // view shows a go-login image tip, and tapping it opens the login screen.
                if (!UserManager.getInstance().isLogin()) {
                    loadingView.showImageTip(ConfigHelper.getGoLoginDrawable(activity),
                            getResources().getString(R.string.pai_friend_dynamic_not_loading), false);
                    loadingView.setOnEmptyClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Navigator.openLogin(activity);
                        }
                    });
                } else {
                    // With a link, the web page opens with redirects disabled and the cloud game
                    // disclaimer is shown; with an empty or null link, the failure view appears
                    // and tapping it reloads.
                    if (!TextUtils.isEmpty(link)) {
                        webLoaded = true;
                        fl_novel.setVisibility(View.VISIBLE);
                        // getArguments is expected to be non-null here, because newInstance always
                        // sets it.
                        currentFragment =  SystemWebViewFragment.newColumnInstance(link, title,getArguments().getInt("tab_id"), false, false);
                        ((SystemWebViewFragment)currentFragment).setDisableRedirect(true);
                        getChildFragmentManager().beginTransaction().replace(R.id.fragment_container, currentFragment).commitAllowingStateLoss();
                        CloudGameActivity.showDisclaimer(activity);
                    } else {
                        showLoadError(-1);
                    }
                }
                break;
        }
    }

    /**
     * Returns the web fragment from codes 6 to 8, or null if none has been created.
     */
    public Fragment getCurrentFragment(){
        if(currentFragment!=null){
            return currentFragment;
        }
        return null;
    }



    @Override
    public int getLayoutId() {
        return R.layout.fragment_pangolin_novel_or_video;
    }

    @Override
    public View getHeaderView() {
        return null;
    }

    @Override
    public void onPageHidden() {


    }

    @Override
    public FloatEntrance getFloatEntrance() {
        return floatEntrance;
    }

    @Override
    public String getPageName() {
        return pageName;
    }

    // 重写 onRefresh 方法，处理下拉刷新事件
    @Override
    public void onRefresh() {
        // Only the list video (code 2) reacts to a pull-to-refresh; for every other code it is
        // ignored.
        if (contentType == 2) {
            VideoCardProviderHolder.getProvider().setVideoMethod(VideoMethodType.MethodType_Refresh, tag, false);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
        if (contentType == 2) {
            VideoCardProviderHolder.getProvider().setVideoMethod(VideoMethodType.MethodType_Destroy, tag, false); //销毁
        } else if (contentType == 4 || contentType == 5) {
            VideoCardProviderHolder.getProvider().release(tag);
        }
    }

    /**
     * Only the login-dependent codes reload, so the login check and link lookup in
     * showCurrentContent run again; each reload also appends to tag again.
     */
    public void onEventMainThread(PaiRefreshEvent event) {
        if (contentType == 6 || contentType == 7 || contentType == 8) {
            loadData();
        }
    }

    @Override
    public void onModuleChanged(Module module) {
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The hidden flag is passed on as-is, so the list video can stop while another tab is on
        // top.
        if (contentType == 2) {
            VideoCardProviderHolder.getProvider().setVideoMethod(VideoMethodType.MethodType_HiddenChanged, tag, hidden);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pause and resume are forwarded only for the list video; the other content types ignore
        // them.
        if (contentType == 2) {
            VideoCardProviderHolder.getProvider().setVideoMethod(VideoMethodType.MethodType_Pause, tag, false);//暂停
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        if (contentType == 2) {
            VideoCardProviderHolder.getProvider().setVideoMethod(VideoMethodType.MethodType_Resume, tag, false);//恢复（播放）
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        userVisible = isVisibleToUser;
        if (contentType == 2) {
            VideoCardProviderHolder.getProvider().setVideoMethod(VideoMethodType.MethodType_UserVisibleHint, tag, userVisible); //监听可视（停止播放）
        }
    }

    /**
     * After a logout, codes 6 to 8 reload, so the login tip can take the place of the web page.
     */
    public void onEventMainThread(LoginOutEvent event) {
        if (contentType == 6 || contentType == 7 || contentType == 8) {
            loadData();
        }
    }

}
