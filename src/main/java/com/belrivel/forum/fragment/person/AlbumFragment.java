/*
 * Shows a user's album posts in a ListView and pages them in from UserApi.getUserGallery. Four
 * filter values (who, how long, follow, fan) come from the fragment arguments, from setFilters, or
 * from bus events. A filter event clears the list and reloads the first page. Scrolling to the
 * bottom requests the next page, keyed by the adapter's last side id, and the loading flag stops
 * overlapping requests. Each response picks an empty-view hint or footer state from the login
 * state, the viewed uid and the filters. initView registers the fragment on the application bus
 * and onDestroy unregisters it.
 */
package com.belrivel.forum.fragment.person;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.BindView;

import com.belrivel.forum.MyApplication;
import com.belrivel.forum.R;
import com.belrivel.forum.base.BaseScrollFragment;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.pai.UserAlbumEntity;
import com.qianfanyun.skinlibrary.bean.config.Module;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;

import app.database.user.UserManager;
import app.network.ApiClient;
import app.util2.Logger;
import app.util2.StringUtils2;
import app.album.DynamicAdapter;
import app.album.PersonAlbumAdapter;
import app.forum.core.event.FilterChangeEvent;
import app.forum.core.event.UserFilterEvent;
import app.scroll2.ScrollableHelper.ScrollableContainer;
import app.api.UserApi;
import app.net.callback.ApiCallback;

import java.util.List;

import retrofit2.Call;

/**
 * Acts as a ScrollableContainer by handing its ListView to the scroll helper through
 * getScrollableView.
 */
public class AlbumFragment extends BaseScrollFragment implements ScrollableContainer {

    @BindView(R.id.lv_ablum)
    public ListView mListView;
    private Context context;
    private PersonAlbumAdapter adapter;
    /**
     * The scroll listener sets this to true before it requests a page; onSuc and onOtherRet set it
     * back to false. While it is true, further scroll-triggered loads are skipped.
     */
    private boolean loading = false;
    /**
     * Stays 0 in the shown code. It is reset to 0 on filter events, and it is the position sent on
     * the lazy first load; later pages send the adapter's last side id instead.
     */
    private int page = 0;
    private int uid = 0;
    /**
     * -1 is the value used when the argument is absent, and the handlers below treat it as "no
     * filter" (for example, howLongFilter -1 behaves like 0).
     */
    private int whoFilter = -1;
    private int howLongFilter = -1;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_album;
    }

    @Override
    public void initView() {
        // Checking first avoids registering the same fragment on the bus twice if initView runs
        // again.
        if (!MyApplication.getBus().isRegistered(this)){
            MyApplication.getBus().register(this);
        }
        context = getContext();
        if (getArguments() != null) {
            // Without arguments uid stays 0.
            uid = getArguments().getInt("uid");
        }
        if (getArguments() != null) {
            whoFilter = getArguments().getInt("user_list_who", -1);
            howLongFilter = getArguments().getInt("user_list_how_long", -1);
            followFilter = getArguments().getInt("user_list_is_follow", -1);
            fanFilter = getArguments().getInt("user_list_is_fan", -1);
        }
        // The placeholder header is a ListView row, so ListView positions are offset by one from
        // adapter positions.
        View headView = LayoutInflater.from(getActivity()).inflate(R.layout.view_header_placeholder, mListView, false);
        mListView.addHeaderView(headView);
        adapter = new PersonAlbumAdapter(context, uid);
        mListView.setAdapter(adapter);
        if (loadingView != null) {
            loadingView.showLoading(false);
        }
        mListView.setOnScrollListener(new ScrollListener());
        // A retry resumes from the adapter's last side id, not from the first page.
        adapter.setListener(new DynamicAdapter.OnRetryListener() {
            @Override
            public void onRetry() {
                loadPage(uid, adapter.getLastSideId());
            }
        });

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // initData() is called before the superclass runs, so any setup it does is in place before
        // the base fragment's activity-created handling.
        initData();
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Only updateHasMore writes this.
     */
    private            boolean hasMore      = true;
    @Override
    public void onLazyLoad() {
        loadPage(uid, page);
    }

    @Override
    public View getScrollableView() {
        return mListView;
    }

    /**
     * Negative direction tests upward scrolling and positive tests downward, following
     * View.canScrollVertically.
     */
    public boolean canScrollList(int direction) {
        return mListView.canScrollVertically(direction);
    }

    @Override
    public void onVisible() {

    }

    @Override
    public void onInvisible() {

    }

    /**
     * It's about Filter for USERS
     */
    private int followFilter = -1;
    private int fanFilter = -1;

    /**
     * Only stores the values and does not reload; the next loadPage or response handler reads
     * them.
     */
    public void setFilters(int whoFilter, int howLongFilter, int followFilter, int fanFilter) {
        this.whoFilter = whoFilter;
        this.howLongFilter = howLongFilter;
        this.followFilter = followFilter;
        this.fanFilter = fanFilter;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
    }

    /**
     * Runs only when the event reports a change. It copies all four filters, resets page and
     * clears the adapter before it reloads, so old rows never mix with the newly filtered results.
     */
    public void onEvent(UserFilterEvent filterEvent) {
        if (filterEvent.isChanged()) {
            fanFilter = filterEvent.getFanFilter();
            followFilter = filterEvent.getFollowFilter();
            howLongFilter = filterEvent.getHowLongFilter();
            whoFilter = filterEvent.getWhoFilter();
            page = 0;
            adapter.clearAlbums();
            loadPage(uid, page);
        }
    }

    /**
     * Has the same effect as the UserFilterEvent handler, for the other event type.
     */
    public void onEvent(FilterChangeEvent filterEvent) {
        if (filterEvent.isChanged()) {
            fanFilter = filterEvent.getFanFilter();
            followFilter = filterEvent.getFollowFilter();
            howLongFilter = filterEvent.getHowLongFilter();
            whoFilter = filterEvent.getWhoFilter();
            page = 0;
            adapter.clearAlbums();
            loadPage(uid, page);
        }
    }

    /**
     * A size of 20 or more counts as a full page, so more may follow: for 20, hasMore is true and
     * the footer state is 1. For 7, hasMore is false and the footer state is 2. A negative size
     * leaves both unchanged.
     */
    private void updateHasMore(int size) {
        try {
            if (size >= 20) {
                hasMore = true;
                adapter.setFooterState(1);
            } else if (size >= 0 && size < 20) {
                Logger.d("没有更多。。。");
                hasMore = false;
                adapter.setFooterState(2);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * position is 0 for the first page or the adapter's last side id for later ones. When viewing
     * another user's profile, a non-empty hint from getEmptyHint is shown and the request is
     * skipped. Your own profile always goes to the network.
     */
    private void loadPage(int uid, int position) {
        try {
            if (this.uid != UserManager.getInstance().getUid()) {
                String emptyHint = getEmptyHint();
                if (!StringUtils2.isEmpty(emptyHint)) {
                    loadingView.showEmpty(emptyHint);
                    return;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        UserApi userApi = ApiClient.getInstance().create(UserApi.class);
        // The request is enqueued asynchronously. Every result arrives through one of the
        // ApiCallback methods below.
        userApi.getUserGallery(uid, position).enqueue(new ApiCallback<BaseEntity<List<UserAlbumEntity.DataEntity>>>() {

            @Override
            public void onFail(Call<BaseEntity<List<UserAlbumEntity.DataEntity>>> call, Throwable throwable, int which) {
                // The failed view and its retry click are set up only while page is 0. A click
                // shows the spinner again and reloads position 0.
                if (page == 0) {
                    loadingView.showFailed(which);
                    loadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            loadingView.showLoading(false);
                            loadPage(AlbumFragment.this.uid, 0);
                        }
                    });
                }
            }

            @Override
            public void onOtherRet(BaseEntity<List<UserAlbumEntity.DataEntity>> baseEntity, int which) {
                // Covers responses that are not a success: it shows the server's text as a toast,
                // sets footer state 3 and releases the loading flag.
                loadingView.dismissLoadingView();
                adapter.setFooterState(3);
                Toast.makeText(context, baseEntity.getText(), Toast.LENGTH_SHORT).show();
                loading = false;
            }

            @Override
            public void onSuc(BaseEntity<List<UserAlbumEntity.DataEntity>> baseEntity) {
                loadingView.dismissLoadingView();
                try {
                    // Only ret 0 changes the list; any other value still reaches the loading reset
                    // after the try block.
                    if (baseEntity.getRet() == 0) {
                        // An adapter count of 1 or less is treated as the first page arriving.
                        if (adapter.getCount() <= 1) {
                            if (baseEntity.getData() != null) {
                                if (baseEntity.getData().size() == 0) {
                                    // An empty first page gets a hint that depends on whose
                                    // profile this is. For another user while logged out, the
                                    // login hint appears only when whoFilter is 0. While logged
                                    // in, howLongFilter 3, 2 or 1 fills in a time-range label, and
                                    // 0 or -1 shows the generic empty text.
                                    if (AlbumFragment.this.uid != UserManager.getInstance().getUid()) {
                                        if (!UserManager.getInstance().isLogin()) {
                                            if (whoFilter == 0) {
                                                String emptyTip = context.getResources().getString(R.string.check_no_login_dynamic);
                                                loadingView.showEmpty(emptyTip);
                                            }
                                        } else {
                                            String emptyTip = null;
                                            if (howLongFilter == 3) {
                                                emptyTip = context.getResources().getString(R.string.check_time_daynamic, "十天");
                                            } else if (howLongFilter == 2) {
                                                emptyTip = context.getResources().getString(R.string.check_time_daynamic, "一个月");
                                            } else if (howLongFilter == 1) {
                                                emptyTip = context.getResources().getString(R.string.check_time_daynamic, "半年");
                                            }
                                            if (howLongFilter == 0 || howLongFilter == -1) {
                                                loadingView.showEmpty(false, "并没有发表过动态哦");
                                            } else {
                                                loadingView.showEmpty(emptyTip);
                                            }
                                        }
                                    } else {
                                        loadingView.showEmpty(false, "并没有发表过动态哦");
                                    }
                                } else {
                                    // A non-empty first page computes the same hint, but shows it
                                    // as the footer message below the rows, with footer state 2.
                                    // For example, a logged-in viewer of another user with
                                    // howLongFilter 2 gets the time hint built from the value-2
                                    // label.
                                    String tip = null;
                                    if (AlbumFragment.this.uid != UserManager.getInstance().getUid()) {
                                        if (!UserManager.getInstance().isLogin()) {
                                            if (whoFilter == 0) {
                                                tip = context.getResources().getString(R.string.check_no_login_dynamic);
                                            }
                                        } else {
                                            if (howLongFilter == 3) {
                                                tip = context.getResources().getString(R.string.check_time_daynamic, "十天");
                                            } else if (howLongFilter == 2) {
                                                tip = context.getResources().getString(R.string.check_time_daynamic, "一个月");
                                            } else if (howLongFilter == 1) {
                                                tip = context.getResources().getString(R.string.check_time_daynamic, "半年");
                                            }
                                        }
                                    }
                                    adapter.setAlbums(baseEntity.getData());
                                    adapter.setFooterState(2);
                                    if (!StringUtils2.isEmpty(tip)) {
                                        adapter.setFooterMessage(tip);
                                    }
                                }
                            } else {
                                // A null data list on the first page sets footer state 3.
                                adapter.setFooterState(3);
                            }
                        } else {
                            // On later pages, an empty or null result sets footer state 2;
                            // otherwise the rows are appended and the footer is set to state 4.
                            if (baseEntity.getData() == null || baseEntity.getData().size() == 0) {
                                adapter.setFooterState(2);
                            } else {
                                adapter.addAlbums(baseEntity.getData());
                                adapter.setFooterState(4);
                            }
                        }
                    }
                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                }
                loading = false;
            }

            @Override
            public void onAfter() {
            }
        });
    }

    /**
     * 只针对登录/未登录状态下的提示
     */
    private String getEmptyHint() {
        String emptyHint = null;
        if (!UserManager.getInstance().isLogin()) {
            if (whoFilter == 1) {
                //只看登录用户
                emptyHint = context.getResources().getString(R.string.check_no_login);
            } else if (whoFilter == 3 || whoFilter == 4) {
                //只谁可以查看我
                emptyHint = context.getResources().getString(R.string.check_no_permission);
            } else if (whoFilter == 2) {
                //只看我的关注者
                emptyHint = context.getResources().getString(R.string.check_no_follow);
            }
        } else {
            if (whoFilter == 4) {
                emptyHint = context.getResources().getString(R.string.check_no_permission);
            } else if (whoFilter == 2) {
                if (followFilter != 1 && fanFilter != 1) {
                    emptyHint = context.getResources().getString(R.string.check_no_follow);
                } else {
                    return null;
                }
            } else if (whoFilter == 3) {
                if (fanFilter != 1) {
                    emptyHint = context.getResources().getString(R.string.check_no_permission);
                } else {
                    return null;
                }
            }
        }
        return emptyHint;
    }

    /**
     * Loads the next page once scrolling comes to rest with the last visible ListView position at
     * or beyond count - 1. Because the header shifts ListView positions by one, this fires as the
     * second-to-last adapter row comes into view.
     */
    public class ScrollListener implements AbsListView.OnScrollListener {

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            int lastItemPosition = mListView.getLastVisiblePosition();
            int count = adapter.getCount();
            Logger.log("lastposition:" + lastItemPosition + "____count:" + count);
            if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && (lastItemPosition >= count - 1)) {
                if (!loading) {
                    loading = true;
                    loadPage(uid, adapter.getLastSideId());
                    // The footer is set to state 1 right after the request is enqueued, so the
                    // response, which arrives later, sets the final footer state.
                    adapter.setFooterState(1);
                }
            }
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

        }
    }

    /**
     * The argument keys here must match the keys initView reads. A missing key there falls back to
     * 0 for uid and -1 for the filters.
     */
    public static AlbumFragment newInstance(int uid, int whoFilter, int howLongFilter, int followFilter, int fanFilter) {
        AlbumFragment f = new AlbumFragment();
        Bundle args = new Bundle();
        args.putInt("uid", uid);
        args.putInt("user_list_who", whoFilter);
        args.putInt("user_list_how_long", howLongFilter);
        args.putInt("user_list_is_follow", followFilter);
        args.putInt("user_list_is_fan", fanFilter);
        f.setArguments(args);
        return f;
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onSkinChanged(Module module) {

    }
}
