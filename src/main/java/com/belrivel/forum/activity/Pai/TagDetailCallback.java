/*
 * Handles the tag detail request result for PaiTagActivity. On the first usable response it builds
 * the share data, creates the new and hot tab fragments from the server tab list and wires the
 * pager. Every usable response then refreshes the header, the intro web view and the follow state.
 * Failures and other return codes switch the loading view to a failed or empty state and attach
 * listeners that request page 1 again. The listeners it creates read tagActivity and tagId from
 * this callback.
 */
package com.belrivel.forum.activity.Pai;

import android.view.View;

import com.belrivel.forum.R;
import com.belrivel.forum.entity.pai.Pai_Tag_Detail_Entity;
import com.belrivel.forum.fragment.pai.Pai_Topic_HotFragment;
import com.belrivel.forum.fragment.pai.Pai_Topic_NewFragment;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;

import app.host.UrlPaths;
import app.net.callback.ApiCallback;
import app.util2.StringUtils2;

import java.util.ArrayList;

import retrofit2.Call;

public class TagDetailCallback extends ApiCallback<BaseEntity<ModuleDataEntity.DataEntity>> {
    /**
     * Package-private so the click, tab and page listeners in this package can reach the activity
     * and the tag id.
     */
    final PaiTagActivity tagActivity;
    final String tagId;
    /**
     * Requested page. Only page 1 failures replace the screen with the failed state.
     */
    private final int page;


    /**
     * Constructor.
     *
     * @param activity PaiTagActivity
     * @param tagId String
     * @param page int
     */
    public TagDetailCallback(PaiTagActivity activity, String tagId, int page) {
        tagActivity = activity;
        this.tagId = tagId;
        this.page = page;
    }

    @Override
    public void onAfter() {
        // Stops the pull-to-refresh spinner if it is still running. The null check covers views
        // that have already been unbound.
        if (tagActivity.swiperefreshlayout != null && tagActivity.swiperefreshlayout.isRefreshing()) {
            tagActivity.swiperefreshlayout.setRefreshing(false);
        }
    }

    @Override
    public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> response) {
        // Dismisses the loading overlay only if the activity has one.
        if (PaiTagActivity.getLoadingView(tagActivity) != null) {
            PaiTagActivity.getLoadingViewToDismiss(tagActivity).dismissLoadingView();
        }
        if (tagActivity.icon_pai_photo.getVisibility() != View.VISIBLE) {
            // 确保显示出来
            tagActivity.icon_pai_photo.setVisibility(View.VISIBLE);
        }
        ModuleDataEntity.DataEntity.ExtEntity extEntity = response.getData().getExt();
        // hasLoaded makes tab setup run once per activity. A later refresh skips it, which keeps
        // fragments from being appended to the list again and a second adapter from being created.
        if (extEntity != null && !PaiTagActivity.hasLoadedOf(tagActivity)) {
            ArrayList<ModuleDataEntity.DataEntity.ExtEntity.Tabs> tabs = extEntity.getTabs();

            PaiTagActivity.setForumPlateShare(tagActivity, extEntity.getShare());
            // Share fields are filled only when the response carries share data. The share text
            // uses the server's title and falls back to a fixed prompt built around the head
            // entity's title.
            if (PaiTagActivity.getForumPlateShare(tagActivity) != null) {
                PaiTagActivity.setShareUrl(tagActivity, PaiTagActivity.getForumPlateShare(tagActivity).getImage());
                PaiTagActivity.setShareLink(tagActivity, PaiTagActivity.getForumPlateShare(tagActivity).getUrl());
                PaiTagActivity.setShareIcon(tagActivity, PaiTagActivity.getShareLink(tagActivity));
                // Only a first head item whose type equals 119 is parsed as Pai_Tag_Detail_Entity;
                // any other head item is ignored here.
                if (response.getData().getHead().size() > 0 && response.getData().getHead().get(0).getType() == 119) {
                    Pai_Tag_Detail_Entity headEntity = (Pai_Tag_Detail_Entity) PaiTagActivity.getInfoFlowEntity(response.getData().getHead().get(0).getData(), Pai_Tag_Detail_Entity.class);
                    if (headEntity != null) {
                        if (StringUtils2.isEmpty(PaiTagActivity.getForumPlateShare(tagActivity).getTitle())) {
                            PaiTagActivity.setShareImage(tagActivity, "快来参加" + headEntity.title + "话题");
                        } else {
                            PaiTagActivity.setShareImage(tagActivity, "" + PaiTagActivity.getForumPlateShare(tagActivity).getTitle());
                        }
                    }
                }
            }

            // Fragments are added in the server's tab order, so pager positions follow that order.
            // Tab id 1 yields the new-topic fragment, 2 the hot one, and any other id adds
            // nothing. For example, tabs [2, 1] put the hot fragment at position 0.
            for (ModuleDataEntity.DataEntity.ExtEntity.Tabs tab : tabs) {
                if (tab.getTab_id() == 1) {
                    PaiTagActivity.setNewTopicFragment(tagActivity, Pai_Topic_NewFragment.newInstance(tagId));
                    PaiTagActivity.getNewTopicFragment(tagActivity).setNewTopicFragmentListener(new NewTopicTabListener(this));
                    PaiTagActivity.getFragments(tagActivity).add(PaiTagActivity.getNewTopicFragment(tagActivity));
                }
                if (tab.getTab_id() == 2) {
                    PaiTagActivity.setHotTopicFragment(tagActivity, Pai_Topic_HotFragment.newInstance(tagId));
                    PaiTagActivity.getHotTopicFragment(tagActivity).setHotTopicFragmentListener(new HotTopicTabListener(this));
                    PaiTagActivity.getFragments(tagActivity).add(PaiTagActivity.getHotTopicFragment(tagActivity));
                }
            }

            // Keeping two offscreen pages keeps both tab fragments alive while the user swipes.
            tagActivity.viewpager.setOffscreenPageLimit(2);
            PaiTagActivity.setPagerAdapter(tagActivity, tagActivity.new TabPagerAdapter(tagActivity.getSupportFragmentManager(), PaiTagActivity.getFragments(tagActivity), tabs));
            tagActivity.viewpager.setAdapter(PaiTagActivity.getPagerAdapter(tagActivity));
            tagActivity.tabLayout.setupWithViewPager(tagActivity.viewpager);
            // Tab titles come from the adapter, which also receives the tabs list.
            tagActivity.tabLayout.setTabsFromPagerAdapter(PaiTagActivity.getPagerAdapter(tagActivity));
            tagActivity.viewpager.setCurrentItem(0);
            // The page change listener records the selected tab in the activity's pageNum.
            tagActivity.viewpager.addOnPageChangeListener(new TagPageChangeListener(this));
            PaiTagActivity.setHasLoaded(tagActivity, true);
        }

        // Runs on every usable response, including refreshes, so the header shows the latest data.
        if (response.getData().getHead().size() > 0 && response.getData().getHead().get(0).getType() == 119) {
            Pai_Tag_Detail_Entity headEntity = (Pai_Tag_Detail_Entity) PaiTagActivity.getInfoFlowEntity(response.getData().getHead().get(0).getData(), Pai_Tag_Detail_Entity.class);
            // Sharing is enabled once a detail head is present; the failure paths disable it
            // again.
            tagActivity.rl_share.setEnabled(true);
            if (headEntity != null) {
                PaiTagActivity.bindTopicDetail(tagActivity, headEntity, response.getData().getChat_group());
                // With no introduction, the web view and the view above it are hidden. Otherwise
                // the HTML is loaded with the app base URL as its base, so relative links resolve
                // against it.
                if (StringUtils2.isEmpty(headEntity.introduce)) {
                    tagActivity.webview.setVisibility(View.GONE);
                    tagActivity.view_webview_top.setVisibility(View.GONE);
                } else {
                    tagActivity.webview.setVisibility(View.VISIBLE);
                    tagActivity.view_webview_top.setVisibility(View.VISIBLE);
                    tagActivity.webview.loadDataWithBaseURL("" + UrlPaths.getBaseUrl(), "" + headEntity.introduce, "text/html; charset=UTF-8", null, null);
                }
                PaiTagActivity.setShareDesc(tagActivity, PaiTagActivity.getContextForShareDesc(tagActivity).getString(R.string.app_name) + "话题 : " + headEntity.title);

                // 关注
                PaiTagActivity.setFollowState(tagActivity, headEntity.is_follow);
                tagActivity.flPaiLike.setVisibility(View.VISIBLE);
                // An is_follow value of 0 shows the unliked icon with no tint. Any other value
                // shows the liked icon tinted with the configured main color.
                if (PaiTagActivity.getFollowState(tagActivity) == 0) {
                    tagActivity.ivTopicLike.setImageResource(R.mipmap.icon_pai_tag_unlike);
                    tagActivity.ivTopicLike.clearColorFilter();
                } else {
                    tagActivity.ivTopicLike.setImageResource(R.mipmap.icon_pai_tag_like);
                    tagActivity.ivTopicLike.setColorFilter(ConfigHelper.getColorMainInt(PaiTagActivity.getContextForLikeColor(tagActivity)));
                }
            }
        }
    }

    @Override
    public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable t, int errCode) {
        // Only a failed first page switches to the failed screen, and its retry listener requests
        // page 1 again.
        if (page == 1) {
            tagActivity.rl_share.setEnabled(false);
            PaiTagActivity.getLoadingViewForFailure(tagActivity).showFailed(true, errCode);
            PaiTagActivity.getLoadingViewForFailureClick(tagActivity).setOnFailedClickListener(new FailedRetryListener(this));
        }
    }

    @Override
    public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> response, int ret) {
        if (PaiTagActivity.getLoadingViewOnOtherRet(tagActivity) != null) {
            PaiTagActivity.getLoadingViewToDismissOnOtherRet(tagActivity).dismissLoadingView();
        }
        // Return code 404 shows the server text as an empty state that reloads on tap. Code 1211
        // marks sharing unavailable and shows a fixed error with no reload handler. Any other code
        // disables sharing and, on page 1, shows the failed state with a retry.
        if (response.getRet() == 404) {
            PaiTagActivity.getLoadingViewForEmpty(tagActivity).showEmpty("" + response.getText(), true);
            PaiTagActivity.getLoadingViewForEmptyClick(tagActivity).setOnEmptyClickListener(new EmptyClickListener(this));
            tagActivity.rl_share.setEnabled(false);
        } else if (response.getRet() == 1211) {
            PaiTagActivity.setShareAvailable(tagActivity,false);
            tagActivity.rl_share.setEnabled(false);
            PaiTagActivity.getLoadingViewForTopicError(tagActivity).showEmpty(tagActivity.getString(R.string.pai_topic_error), true);
        } else {
            tagActivity.rl_share.setEnabled(false);
            if (page == 1) {
                PaiTagActivity.getLoadingViewForRetFailure(tagActivity).showFailed(true, response.getRet());
                PaiTagActivity.getLoadingViewForRetFailureClick(tagActivity).setOnFailedClickListener(new FailedClickListener(this));
            }

        }
    }

}
