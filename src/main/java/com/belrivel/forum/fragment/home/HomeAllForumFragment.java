/*
 * Lists the forum's sections and, for the chosen section, its boards, fetching all sections at
 * once and extra boards a page at a time. initData calls loadForums, whose answer replaces the
 * sections and selects the first one. selectParent marks one section, redraws both lists and
 * resets paging; showSubforums filters the chosen section's boards into the right list;
 * loadMoreSubforums appends a fetched page to a section. The adapters report section clicks and
 * load-more requests only as messages to the shared main-thread handler, which dispatches them
 * here.
 */
package com.belrivel.forum.fragment.home;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrivel.forum.R;
import com.belrivel.forum.activity.Forum.ForumPlateActivity;
import com.belrivel.forum.activity.Forum.adapter.ParentForumAdapter;
import com.belrivel.forum.activity.Forum.adapter.Publish_ChildForumSelectAdapter;
import com.belrivel.forum.base.BaseHomeFragment;
import com.belrivel.forum.wedgit.MainTabBar.MainTabBar;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.forum.ResultAllForumEntity;
import com.qianfanyun.base.entity.forum.SubForumEntity;
import com.qianfanyun.skinlibrary.bean.config.Module;

import java.util.ArrayList;
import java.util.List;

import app.api.ForumApi;
import app.chat.notify.Navigator;
import app.chat.notify.UrlRouter;
import app.net.callback.ApiCallback;
import app.network.ApiClient;
import app.util2.StringUtils2;
import retrofit2.Call;

/**
 * All boards (Forum_AllActivity): the parent sections on the left; the boards of the chosen section on the
 * right, paged with "load more". A board opens ForumPlateActivity.
 */
public class HomeAllForumFragment extends BaseHomeFragment {

    /**
     * Message codes the adapters send to the handler; a section click carries the section's index
     * in arg1.
     */
    private static final int EVENT_CLICK_PARENT_FORUM = 0;
    private static final int EVENT_LOAD_MORE_FORUM = 2;

    private final List<ResultAllForumEntity.DataEntity.ForumsEntity> forums = new ArrayList<>();
    private ParentForumAdapter parentAdapter;
    private Publish_ChildForumSelectAdapter childAdapter;
    private int selectedIndex;
    private int page = 1;

    /**
     * Runs on the main thread, so messages touch forums and the adapters on the same thread as the
     * views. It returns true for every message, so unknown codes are swallowed.
     */
    private final Handler handler = new Handler(Looper.getMainLooper(), msg -> {
        if (msg.what == EVENT_CLICK_PARENT_FORUM) {
            selectParent(msg.arg1);
        } else if (msg.what == EVENT_LOAD_MORE_FORUM) {
            loadMoreSubforums();
        }
        return true;
    });

    public static HomeAllForumFragment newInstance(String pageTitle) {
        Bundle args = new Bundle();
        args.putString("pagettitle", pageTitle);
        HomeAllForumFragment fragment = new HomeAllForumFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_all_forum;
    }

    @Override
    public void initView() {
        RecyclerView parentList = getRootView().findViewById(R.id.parent_fourm_recyclerview);
        RecyclerView childList = getRootView().findViewById(R.id.child_forum_recyclerview);
        parentAdapter = new ParentForumAdapter(getContext(), handler);
        parentList.setLayoutManager(new LinearLayoutManager(getContext()));
        parentList.setAdapter(parentAdapter);
        childAdapter = new Publish_ChildForumSelectAdapter(getContext(), handler);
        childList.setLayoutManager(new LinearLayoutManager(getContext()));
        childList.setAdapter(childAdapter);
        // Only the id and the name are passed on; isSort and themeType go unused.
        childAdapter.setForumSelectListener((fid, forumName, isSort, themeType) -> {
            Intent intent = new Intent(getContext(), ForumPlateActivity.class);
            intent.putExtra("fid", fid);
            intent.putExtra("FNAME", forumName);
            startActivity(intent);
        });
    }

    /**
     * As a main tab, the tab's module gives the bar its title and entrances and iv_publish (with its word) shows
     * where the module's show_publish is 1, opening the board publish as the tab's own publish does (MainTabActivity);
     * in Forum_AllActivity (no module) the back arrow closes the screen.
     */
    @Override
    public void setupMainTabBar(Module module) {
        MainTabBar bar = getRootView().findViewById(R.id.mainTabBar);
        bar.setConfig(module);
        if (module == null) {
            bar.getBackView().setOnClickListener(v -> getActivity().onBackPressed());
        }
        setTitle(bar.getTvTitle(), getArguments().getString("pagettitle"));
        View publish = getRootView().findViewById(R.id.iv_publish);
        ((View) publish.getParent()).setVisibility(module != null && module.isShow_publish() == 1 ? View.VISIBLE : View.GONE);
        publish.setOnClickListener(v -> UrlRouter.openUrlNoExtras(getContext(), Navigator.getPinyinNameWith("://forumpublish"), true));
    }

    @Override
    public void initData() {
        loadForums();
    }

    private void loadForums() {
        showLoading(false);
        ApiClient.getInstance().create(ForumApi.class).getForums(0, 0).enqueue(new ApiCallback<BaseEntity<ResultAllForumEntity.DataEntity>>() {
            @Override
            public void onSuc(BaseEntity<ResultAllForumEntity.DataEntity> response) {
                // The whole list is replaced on each success, so a retry does not duplicate
                // sections.
                forums.clear();
                forums.addAll(response.getData().getForums());
                // With no sections, nothing is selected and the right list is left as it was.
                if (forums.isEmpty()) {
                    return;
                }
                // After every load the first section is chosen, whatever was chosen before.
                selectParent(0);
            }

            @Override
            public void onFail(Call<BaseEntity<ResultAllForumEntity.DataEntity>> call, Throwable t, int code) {
                showFailed(code);
                // The failed view's click reruns the whole load.
                setOnFailedClickListener(v -> loadForums());
            }

            @Override
            public void onOtherRet(BaseEntity<ResultAllForumEntity.DataEntity> response, int ret) {
                showFailed(ret);
                setOnFailedClickListener(v -> loadForums());
            }

            @Override
            public void onAfter() {
                dismissLoadingView();
            }
        });
    }

    private void selectParent(int index) {
        // Indexes out of range, such as one sent for a list that has since been reloaded shorter,
        // are ignored.
        if (index < 0 || index >= forums.size()) {
            return;
        }
        selectedIndex = index;
        // Clears every flag before setting one, so exactly one section is marked.
        for (ResultAllForumEntity.DataEntity.ForumsEntity forum : forums) {
            forum.setIsSelected(false);
        }
        forums.get(index).setIsSelected(true);
        // The parent adapter is emptied and refilled with the same objects so it shows the new
        // marks.
        parentAdapter.clearForums();
        parentAdapter.addForums(forums);
        showSubforums();
        // The section's showextra decides whether load more shows. It is set to 0 once a page
        // comes back empty, so a drained section shows none when it is picked again.
        childAdapter.setLoadMoreState(forums.get(index).getShowextra());
        // Paging restarts on each selection, so the first load more for a section asks for page
        // "1".
        page = 1;
    }

    /** The chosen section's boards, less the link boards whose link is not a valid address. */
    private void showSubforums() {
        List<ResultAllForumEntity.DataEntity.ForumsEntity.SubforumEntity> shown = new ArrayList<>();
        List<ResultAllForumEntity.DataEntity.ForumsEntity.SubforumEntity> all = forums.get(selectedIndex).getSubforum();
        if (all != null) {
            for (ResultAllForumEntity.DataEntity.ForumsEntity.SubforumEntity subforum : all) {
                // A board is kept unless it is a link board (is_skip 1) whose url is not valid.
                // For example, is_skip 1 with a valid url is kept, and is_skip 0 is kept whatever
                // its url.
                if (subforum.getIs_skip() != 1 || StringUtils2.isValidUrl(subforum.getUrl())) {
                    shown.add(subforum);
                }
            }
        }
        childAdapter.clearSubforums();
        childAdapter.addSubforums(shown);
    }

    private void loadMoreSubforums() {
        // The section is captured when the request starts, so the answer lands in that section
        // even if another one is picked before it arrives.
        final ResultAllForumEntity.DataEntity.ForumsEntity parent = forums.get(selectedIndex);
        ApiClient.getInstance().create(ForumApi.class).getSubForums(parent.getFid(), String.valueOf(page)).enqueue(new ApiCallback<BaseEntity<List<SubForumEntity>>>() {
            @Override
            public void onSuc(BaseEntity<List<SubForumEntity>> response) {
                List<SubForumEntity> more = response.getData();
                if (more == null || more.isEmpty()) {
                    // A null or empty page ends paging for the captured section and hides load
                    // more.
                    parent.setShowextra(0);
                    childAdapter.setLoadMoreState(0);
                    return;
                }
                // Raised only on a non-empty page; from page 1, a non-empty answer makes the next
                // load more ask for page 2.
                page++;
                for (SubForumEntity subforum : more) {
                    // Only fid, logo, isfavor, favors and name are copied; the entity's other
                    // fields stay as constructed.
                    ResultAllForumEntity.DataEntity.ForumsEntity.SubforumEntity entity = new ResultAllForumEntity.DataEntity.ForumsEntity.SubforumEntity();
                    entity.setFid(subforum.getFid());
                    entity.setLogo(subforum.getLogo());
                    entity.setIsfavor(subforum.getIsfavor());
                    entity.setFavors(subforum.getFavors());
                    entity.setName(subforum.getName());
                    parent.getSubforum().add(entity);
                }
                // Redraws only if the captured section is still the chosen one, compared by
                // reference.
                if (parent == forums.get(selectedIndex)) {
                    showSubforums();
                }
            }

            // Failures are dropped with no message; page is unchanged, so the next load more asks
            // for the same page.
            @Override
            public void onFail(Call<BaseEntity<List<SubForumEntity>>> call, Throwable t, int code) {
            }

            @Override
            public void onOtherRet(BaseEntity<List<SubForumEntity>> response, int ret) {
            }

            @Override
            public void onAfter() {
            }
        });
    }
}
