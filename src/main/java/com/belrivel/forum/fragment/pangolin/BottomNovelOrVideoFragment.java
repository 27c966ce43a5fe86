/*
 * Shows one of several content panels under a bottom tab, picked in onViewCreated by turning the
 * target_id and content_type arguments into displayMode. Modes 1 to 5 swap a provider-built novel,
 * video, grid or catalog fragment into one of three FrameLayouts through the child
 * FragmentManager. Modes 6 to 8 first ask CloudApi for a link, and a web fragment appears only
 * when that link is not empty; a login prompt shows instead while the user is signed out.
 * Lifecycle callbacks pass pause, resume, hidden, visibility and destroy on to the video provider
 * under cacheKey. Bus events refresh the tab bar and fetch the link again.
 */
package com.belrivel.forum.fragment.pangolin;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.belrivel.forum.MyApplication;
import com.belrivel.forum.R;
import com.belrivel.forum.activity.pangolin.CloudGameActivity;
import com.belrivel.forum.activity.pangolin.NovelActivity;
import com.belrivel.forum.base.BaseHomeFragment;
import com.belrivel.forum.entity.CloudDataEntity;
import com.belrivel.forum.webviewlibrary.SystemWebViewFragment;
import com.belrivel.forum.wedgit.MainTabBar.MainTabBar;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.event.LoginOutEvent;
import com.qianfanyun.base.pangolin.videoandarticle.VideoMethodType;
import com.qianfanyun.skinlibrary.bean.config.Module;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;

import app.novel.provider.NovelProviderRegistry;
import app.net.callback.ApiCallback;
import app.util2.Logger;
import app.api2.CloudApi;
import app.event.PaiRefreshEvent;
import app.chat.notify.Navigator;
import app.database.user.UserManager;
import app.video.provider.VideoCardListener;
import app.video.provider.VideoCardProviderHolder;
import app.network.ApiClient;
import retrofit2.Call;

import java.util.List;
import java.util.Map;

public class BottomNovelOrVideoFragment extends BaseHomeFragment {


    /**
     * The novel container also holds the web page; showCurrentContent hides all three containers
     * and then shows only the one that matches displayMode.
     */
    @BindView(R.id.fragment_container)
    public FrameLayout fl_novel;
    @BindView(R.id.fl_container)
    public FrameLayout fl_video;
    @BindView(R.id.grid_frame)
    public FrameLayout fl_grid_video;
    @BindView(R.id.mainTabBar_cloud)
    public MainTabBar mainTabBar;

    @BindView(R.id.ll_cloud)
    public LinearLayout root;

    /**
     * Key passed to the video provider on every create and lifecycle call. displayMode is added to
     * it once, so mode 2 uses "BottomNovelOrVideoFragment2" and each mode has its own key.
     */
    private String cacheKey = "BottomNovelOrVideoFragment";
    private Fragment webFragment;
    /**
     * Set by setUserVisibleHint, which can run before the view exists; loadVideoFragment sends the
     * stored value to the provider again.
     */
    private boolean userVisibleHint = false;//当前可见状态，创建视频页时传入
    /**
     * Stays 1 until onViewCreated reads the arguments, so mode-specific provider calls made before
     * that are skipped.
     */
    private int displayMode = 1;//默认1为内置小说，2为内置视频，3为Grid视频，4、5为内置小说，6-8为网页
    /**
     * 1 shows the tab bar with the skin module applied; any other value hides it and paints the
     * root white.
     */
    private int showNav;
    /**
     * Reused as the content type argument of the cloud link request.
     */
    private int contentType;

    /**
     * Expects int keys target_id, show_nav and content_type. Bundle.getInt reads a missing key as
     * 0, so an empty bundle gives mode 1 with the tab bar hidden.
     */
    public static BottomNovelOrVideoFragment newInstance(Bundle bundle) {
        BottomNovelOrVideoFragment fragment = new BottomNovelOrVideoFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Refresh errors are caught and printed, so a failing tab bar cannot break the event handlers
     * that call this.
     */
    private void refreshTabBar() {
        try {
            if (mainTabBar != null)
                mainTabBar.refresh();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_pangolin_novel_or_video;
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void lazyLoad() {

    }

    /**
     * Static, so every instance shares it; showCurrentContent clears it and sets it only when it
     * places a web page.
     */
    public static boolean webLoaded = false;//判断网页是否加载

    @Override
    public void applySkin(Module module) {
        // mainTabBar is null before binding and after unbind, and skin updates in those times are
        // skipped.
        if (mainTabBar != null) {
            if (showNav == 1) {
                mainTabBar.setVisibility(View.VISIBLE);
                mainTabBar.applyModule(module);
            } else {
                mainTabBar.setVisibility(View.GONE);
                root.setBackgroundColor(Color.WHITE);
            }
        }
    }

    /**
     * Returns null until a web mode has shown a page.
     */
    public Fragment getWebFragment() {
        if (webFragment != null) {
            return webFragment;
        } else {
            return null;
        }
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initListeners() {

    }

    /**
     * Mode 2 sends a destroy call and modes 4 and 5 release their cacheKey; the other modes make
     * no provider call here.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
        if (displayMode == 2) {
            VideoCardProviderHolder.getProvider().setVideoMethod(VideoMethodType.MethodType_Destroy, cacheKey, false);
        } else if (displayMode == 4 || displayMode == 5) {
            VideoCardProviderHolder.getProvider().release(cacheKey);
        }
    }

    /**
     * Events arrive once onViewCreated has registered the fragment; only the web modes fetch the
     * link again.
     */
    public void onEventMainThread(PaiRefreshEvent event) {
        refreshTabBar();
        if (displayMode == 6 || displayMode == 7 || displayMode == 8) {
            loadCloudData();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (displayMode == 2) {
            VideoCardProviderHolder.getProvider().setVideoMethod(VideoMethodType.MethodType_HiddenChanged, cacheKey, hidden);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (displayMode == 2) {
            VideoCardProviderHolder.getProvider().setVideoMethod(VideoMethodType.MethodType_Pause, cacheKey, false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (displayMode == 2) {
            VideoCardProviderHolder.getProvider().setVideoMethod(VideoMethodType.MethodType_Resume, cacheKey, false);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The check is needed because onViewCreated runs again whenever the view is recreated,
        // while the registration lasts until onDestroy.
        if (!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().register(this);
        }

        // For example, target_id 3 with content_type 2 gives mode 5, and target_id 4 with
        // content_type 5 gives mode 8; any other target_id falls back to mode 1.
        int targetId = getArguments().getInt("target_id");
        showNav = getArguments().getInt("show_nav");
        contentType = getArguments().getInt("content_type");
        if (targetId == 2) {//内置视频
            if (contentType == 1) {
                displayMode = 2;
            } else {
                displayMode = 3;
            }
        } else if (targetId == 3) {//内置小说
            if (contentType == 1) {
                displayMode = 4;
            } else {
                displayMode = 5;
            }
        } else if (targetId == 4) {//网页
            if (contentType == 1) {
                displayMode = 6;
            } else if (contentType == 2) {
                displayMode = 7;
            } else {
                displayMode = 8;
            }
            // While signed out, no request is made: tapping the empty state opens login, and
            // tapping the failed state retries the fetch.
            if (!UserManager.getInstance().isLogin()) {//检查未登录的情况
                loadingView.showImageTip(ConfigHelper.getGoLoginDrawable(context), getResources().getString(R.string.pai_friend_dynamic_not_loading), false);
                loadingView.setOnEmptyClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Navigator.openLogin(context);
                    }
                });
                loadingView.setOnFailedClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadCloudData();
                    }
                });
            } else {
                loadCloudData();
            }
        } else {//默认为内置小说
            displayMode = 1;
        }
        // Added here for every mode; for web modes this runs before the asynchronous fetch
        // returns, so the check in loadCloudData finds the key already changed.
        cacheKey += displayMode;

        // Web modes show content only after loadCloudData gets a link.
        if (targetId != 4) {
            showCurrentContent();
        }
    }

    /**
     * A pager can call this before the view exists, while displayMode is still 1, and then nothing
     * is passed on; the stored value is sent again when the video fragment is built.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.userVisibleHint = isVisibleToUser;
        if (displayMode == 2) {
            VideoCardProviderHolder.getProvider().setVideoMethod(VideoMethodType.MethodType_UserVisibleHint, cacheKey, userVisibleHint);
        }
    }

    /**
     * A login change checks the web modes again: signed out shows the prompt again, signed in
     * fetches the link again.
     */
    public void onEventMainThread(LoginOutEvent event) {
        refreshTabBar();
        if ((displayMode == 6 || displayMode == 7 || displayMode == 8)) {
            if (!UserManager.getInstance().isLogin()) {//检查未登录的情况
                loadingView.showImageTip(ConfigHelper.getGoLoginDrawable(context), getResources().getString(R.string.pai_friend_dynamic_not_loading), false);
                loadingView.setOnEmptyClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Navigator.openLogin(context);
                    }
                });
                loadingView.setOnFailedClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadCloudData();
                    }
                });
            } else {
                loadCloudData();
            }
        }
    }

    /**
     * Last link fetched for the web modes; showCurrentContent loads it only when it is not empty.
     */
    private String link2;

    /**
     * Requests the link for contentType with 0 as the second argument. A non-empty link shows the
     * page and hides the loader, while an empty link, another return code or a network failure
     * goes to showError.
     */
    private void loadCloudData() {
        loadingView.showLoading(true);
        ApiClient.getInstance().create(CloudApi.class).getThunderGameIndexLink(contentType, 0).enqueue(new ApiCallback<BaseEntity<CloudDataEntity.DataEntity>>() {
            @Override
            public void onSuc(BaseEntity<CloudDataEntity.DataEntity> baseEntity) {
                link2 = baseEntity.getData().getLink();
                if (!TextUtils.isEmpty(link2)) {
                    if (cacheKey.equals("BottomNovelOrVideoFragment"))//避免重复追加displayMode
                        cacheKey += displayMode;
                    showCurrentContent();
                    loadingView.dismissLoadingView();
                } else {
                    showError(-1);
                }
            }

            @Override
            public void onOtherRet(BaseEntity<CloudDataEntity.DataEntity> baseEntity, int code) {
                showError(code);
            }

            @Override
            public void onAfter() {

            }

            @Override
            public void onFail(Call call, Throwable throwable, int code) {
                showError(code);
            }
        });
    }

    /**
     * -1 marks an empty link and shows fixed text; any other code goes to the loading view's
     * code-based failure display, and in both cases a tap fetches again.
     */
    private void showError(int oCode) {
        if (oCode == -1) {
            loadingView.showFailedText(true, "出错啦~");
        } else {
            loadingView.showFailed(true, oCode);
        }
        loadingView.setOnFailedClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadCloudData();
            }
        });
    }

    private void hideAllContainers() {
        fl_novel.setVisibility(View.GONE);
        fl_video.setVisibility(View.GONE);
        fl_grid_video.setVisibility(View.GONE);
    }

    /**
     * Of this listener's callbacks, only the load results do anything: while the loader is
     * showing, a non-empty list dismisses it and an empty list shows the empty state. A failure
     * shows the failed state with its code.
     */
    private void loadGridFragment() {
        Fragment fragment = VideoCardProviderHolder.getProvider().createGridFragment(cacheKey, new VideoCardListener() {
            @Override
            public void onRefreshFinish() {

            }

            @Override
            public void onVideoPlay(Map<String, Object> map) {

            }

            @Override
            public void onClose() {

            }

            @Override
            public void onVideoPause(Map<String, Object> map) {

            }

            @Override
            public void onVideoContinue(Map<String, Object> map) {
                Logger.debug("===", map.toString());
            }

            @Override
            public void onVideoCompletion(Map<String, Object> map) {

            }

            @Override
            public void onVideoOver(Map<String, Object> map) {

            }

            @Override
            public void onClickAvatar(Map<String, Object> map) {

            }

            @Override
            public void onClickAuthorName(Map<String, Object> map) {

            }

            @Override
            public void onPageChange(int i) {

            }

            @Override
            public void onPageSelected(int i, Map<String, Object> map) {

            }

            @Override
            public void onClickComment(Map<String, Object> map) {

            }

            @Override
            public void onClickLike(boolean b, Map<String, Object> map) {

            }

            @Override
            public void onReportResult(boolean b) {

            }

            @Override
            public void onRequestSuccess(List<Map<String, Object>> list) {
                if (loadingView != null && loadingView.isShowing()) {
                    if (list != null && list.size() > 0) {
                        loadingView.dismissLoadingView();
                    } else {
                        loadingView.showEmpty(false);
                    }
                }
            }

            @Override
            public void onRequestStart(@Nullable Map<String, Object> map) {

            }

            @Override
            public void onClickShare(Map<String, Object> map) {

            }

            @Override
            public void onRequestFail(int i, String s, @Nullable Map<String, Object> map) {
                loadingView.showFailed(false, i);
            }

            @Override
            public void onItemShow(Map<String, Object> map) {

            }

            @Override
            public void onItemClick(Map<String, Object> map) {

            }

            @Override
            public void onReportFinish(boolean b, Map<String, Object> map) {

            }
        });
        // replace removes whatever fragment the container held, so showing content again swaps the
        // fragment instead of stacking a second one.
        getChildFragmentManager().beginTransaction().replace(R.id.grid_frame, fragment).commitAllowingStateLoss();
    }

    /**
     * Mode 5: a novel fragment from the video provider, keyed by cacheKey.
     */
    private void loadNovelFragment() {
        Fragment fragment = VideoCardProviderHolder.getProvider().createNovelFragment(cacheKey);
        getChildFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commitAllowingStateLoss();
    }

    /**
     * Mode 1: unlike loadNovelFragment, the fragment comes from the separate novel provider and
     * gets no cacheKey.
     */
    private void loadDefaultNovelFragment() {
        Fragment fragment = NovelProviderRegistry.getProvider().createNovelFragment();
        getChildFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commitAllowingStateLoss();
    }

    /**
     * Mode 4: a catalog fragment from the video provider, keyed by cacheKey.
     */
    private void loadCatalogFragment() {
        Fragment fragment = VideoCardProviderHolder.getProvider().createCatalogFragment(cacheKey);
        getChildFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commitAllowingStateLoss();
    }

    /**
     * Passes whether the tab bar shows on to the provider. The stored visibility is sent before
     * the transaction is committed, so the provider has the current hint when the fragment
     * attaches.
     */
    private void loadVideoFragment() {
        Fragment fragment = VideoCardProviderHolder.getProvider().createVideoFragment(cacheKey, true, showNav == 1, new VideoCardListener() {
            @Override
            public void onRefreshFinish() {

            }

            @Override
            public void onVideoPlay(Map<String, Object> map) {

            }

            @Override
            public void onClose() {

            }

            @Override
            public void onVideoPause(Map<String, Object> map) {

            }

            @Override
            public void onVideoContinue(Map<String, Object> map) {

            }

            @Override
            public void onVideoCompletion(Map<String, Object> map) {

            }

            @Override
            public void onVideoOver(Map<String, Object> map) {

            }

            @Override
            public void onClickAvatar(Map<String, Object> map) {

            }

            @Override
            public void onClickAuthorName(Map<String, Object> map) {

            }

            @Override
            public void onPageChange(int i) {

            }

            @Override
            public void onPageSelected(int i, Map<String, Object> map) {

            }

            @Override
            public void onClickComment(Map<String, Object> map) {

            }

            @Override
            public void onClickLike(boolean b, Map<String, Object> map) {

            }

            @Override
            public void onReportResult(boolean b) {

            }

            @Override
            public void onRequestSuccess(List<Map<String, Object>> list) {

            }

            @Override
            public void onRequestStart(@Nullable Map<String, Object> map) {

            }

            @Override
            public void onClickShare(Map<String, Object> map) {

            }

            @Override
            public void onRequestFail(int i, String s, @Nullable Map<String, Object> map) {

            }

            @Override
            public void onItemShow(Map<String, Object> map) {

            }

            @Override
            public void onItemClick(Map<String, Object> map) {

            }

            @Override
            public void onReportFinish(boolean b, Map<String, Object> map) {
            }
        });
        VideoCardProviderHolder.getProvider().setVideoMethod(VideoMethodType.MethodType_UserVisibleHint, cacheKey, userVisibleHint);
        getChildFragmentManager().beginTransaction().replace(R.id.fl_container, fragment).commitAllowingStateLoss();
    }

    /**
     * Resets webLoaded, hides all three containers and shows only the one for displayMode; a value
     * outside 1 to 8 leaves every container hidden.
     */
    private void showCurrentContent() {
        webLoaded = false;
        hideAllContainers();
        switch (displayMode) {
            case 1://内置小说
                NovelActivity.showDisclaimer(context);
                fl_novel.setVisibility(View.VISIBLE);
                loadDefaultNovelFragment();
                break;
            case 2://内置视频
                fl_video.setVisibility(View.VISIBLE);
                loadVideoFragment();
                break;
            case 3://Grid视频
                fl_grid_video.setVisibility(View.VISIBLE);
                loadGridFragment();
                break;
            case 4://内置小说
                fl_novel.setVisibility(View.VISIBLE);
                loadCatalogFragment();
                break;
            case 5://内置小说
                fl_novel.setVisibility(View.VISIBLE);
                loadNovelFragment();
                break;
            case 6://网页
            case 7:
            case 8:
                // An empty link shows nothing here, because loadCloudData sends that case to
                // showError before it would call this.
                if (!TextUtils.isEmpty(link2)) {
                    webLoaded = true;
                    fl_novel.setVisibility(View.VISIBLE);
                    // Kept in webFragment so getWebFragment can return it to callers.
                    webFragment = SystemWebViewFragment.newFragmentWithShowBack(link2, "", false, false);
                    ((SystemWebViewFragment) webFragment).setDisableRedirect(true);
                    getChildFragmentManager().beginTransaction().replace(R.id.fragment_container, webFragment).commitAllowingStateLoss();
                    CloudGameActivity.showDisclaimer(context);
                }
                break;
        }
    }
}
