/*
 * Shows a paged reward ranking for the item named by the type and tid intent extras. init binds
 * the views, reads the extras and fires the first request. getData asks RewardApi for the current
 * page, and its callback puts page 1's top three entries into the podium views and the remaining
 * entries into RankAdapter; later pages are appended to the adapter. The page counter and the
 * loading flag are shared by the scroll-to-bottom listener, the refresh listener, onEvent and the
 * callbacks, which together decide when the next page may be requested and roll the counter back
 * on failure.
 */
package com.belrivel.forum.activity.Forum;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belrivel.forum.MyApplication;
import com.belrivel.forum.R;
import com.belrivel.forum.activity.Forum.adapter.RankAdapter;
import com.belrivel.forum.activity.LoginActivity;
import com.belrivel.forum.activity.My.PersonHomeActivity;
import com.belrivel.forum.activity.Pai.RewardActivity;
import com.belrivel.forum.base.BaseActivity;
import com.belrivel.forum.entity.forum.RankDetailEntity;
import com.belrivel.forum.entity.forum.RankInfoEntity;
import com.belrivel.forum.util.StaticUtil;
import com.belrivel.forum.wedgit.CustomScrollView;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.reward.RewardDataEntity;
import com.qianfanyun.base.wedgit.CustomRecyclerView;

import app.image.ImageLoader;
import app.image.ImageOptions;
import app.net.callback.ApiCallback;
import app.util.AvatarImageLoader;
import app.util2.StringUtils2;
import app.api2.RewardApi;
import app.event.ToastHelper;
import app.model.pai.PaiDetailHolder;
import app.database.user.UserManager;
import app.network.ApiClient;
import retrofit2.Call;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class RankListActivity extends BaseActivity {

    @BindView(R.id.publish_forum_toolbar)
    public Toolbar toolbar;
    @BindView(R.id.srf_refresh)
    public SwipeRefreshLayout srf_refresh;
    @BindView(R.id.rv_rank_content)
    public CustomRecyclerView rv_rank_content;
    @BindView(R.id.sv_content)
    public CustomScrollView sv_content;
    @BindView(R.id.iv_no1)
    public ImageView ivNo1;
    @BindView(R.id.iv_no2)
    public ImageView ivNo2;
    @BindView(R.id.iv_no3)
    public ImageView ivNo3;
    @BindView(R.id.tv_no2_title)
    public TextView tv_no2_title;
    @BindView(R.id.tv_no1_title)
    public TextView tv_no1_title;
    @BindView(R.id.tv_no3_title)
    public TextView tv_no3_title;
    @BindView(R.id.tv_no2_follow)
    public TextView tv_no2_follow;
    @BindView(R.id.tv_no1_follow)
    public TextView tv_no1_follow;
    @BindView(R.id.tv_no3_follow)
    public TextView tv_no3_follow;
    @BindView(R.id.ll_no_reward)
    public LinearLayout ll_no_reward;
    @BindView(R.id.rl_finish)
    public RelativeLayout rl_finish;
    @BindView(R.id.iv_image)
    public ImageView ivImage;
    @BindView(R.id.tv_reward)
    public TextView tv_reward;
    @BindView(R.id.fl_user_head2)
    public FrameLayout fl_user_head2;
    /**
     * rankList holds only the latest page-1 result and backs the podium click handlers; rewardList
     * holds that page's entries from index 3 on, which are handed to the adapter.
     */
    private List<RankDetailEntity> rankList;
    private List<RankDetailEntity> rewardList;
    private RankAdapter adapter;
    /**
     * 1-based page number sent to the API; it is reset to 1 on refresh and in onEvent, and raised
     * by the bottom-scroll listener.
     */
    private int page = 1;
    private int type, tid;
    /**
     * True while a scroll-triggered next page is in flight; it blocks further bottom-scroll loads
     * and tells onFail whether the page increment must be undone.
     */
    private boolean loading = false;
    private RewardDataEntity reward;
    private String headerUrl;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_rank_list);
        // Must follow setContentView, because the views are looked up in the layout just set;
        // every @BindView field is null before this call.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        setSlideBack();
        toolbar.setContentInsetsAbsolute(0, 0);
        srf_refresh.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light, android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        rankList = new ArrayList<>();
        rewardList = new ArrayList<>();
        adapter = new RankAdapter(mContext);
        // The list does not scroll on its own; the enclosing CustomScrollView scrolls it together
        // with the podium header, and that view's bottom callback drives paging.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rv_rank_content.setLayoutManager(layoutManager);
        rv_rank_content.setHasFixedSize(true);
        rv_rank_content.setAdapter(adapter);
        // The overlay stays up until a callback dismisses it: onSuc with entries, onSuc with an
        // empty page 1, or onFail.
        mLoadingView.showLoading();
        // reward is null when the extra is absent; it is read only for the header fallback and
        // passed on to RewardActivity.
        reward = (RewardDataEntity) getIntent().getSerializableExtra("data");
        type = getIntent().getIntExtra("type", 0);
        tid = getIntent().getIntExtra("tid", 0);
        headerUrl = getIntent().getStringExtra("type_header");
        // The header URL comes from the type_header extra and falls back to the reward's face URL
        // when that extra is empty and a reward was passed.
        if (StringUtils2.isEmpty(headerUrl) && reward != null) {
            headerUrl = reward.getFaceUrl();
        }
        getData();
        srf_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh restarts at page 1, so onSuc replaces the podium and the list
                // rather than appending to them.
                page = 1;
                getData();
            }
        });
        sv_content.setOnScrollToBottomLintener(new CustomScrollView.OnScrollToBottomListener() {
            @Override
            public void onScrollToBottom(boolean isBottom) {
                // The page counter only goes up once per in-flight request; loading is cleared
                // in onSuc with a non-empty list or in onFail, so an empty page keeps further
                // loads blocked.
                if (isBottom && !loading) {
                    loading = true;
                    page++;
                    getData();
                }
            }
        });
        rl_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tv_reward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A logged-in user with type 2 opens RewardActivity with the passed reward, and
                // type 1 posts a ToastHelper on the app bus; any other type does nothing. A user
                // who is not logged in goes to LoginActivity whatever the type.
                if (UserManager.getInstance().isLogin()) {
                    if (type == 2) {
                        Intent intent = new Intent(mContext, RewardActivity.class);
                        intent.putExtra("data", reward);
                        mContext.startActivity(intent);
                    } else if (type == 1) {
                        MyApplication.getBus().post(new ToastHelper());
                    }
                } else {
                    mContext.startActivity(new Intent(mContext, LoginActivity.class));
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void setAppTheme() {}

    private void getData() {
        ApiClient.getInstance().create(RewardApi.class).getRewardRankList(type, String.valueOf(tid), page)
                .enqueue(new ApiCallback<BaseEntity<RankInfoEntity>>() {
                    @Override
                    public void onSuc(BaseEntity<RankInfoEntity> baseEntity) {
                        // onSuc, onFail and onOtherRet each stop the spinner. The null check
                        // covers the field having been cleared by unbinding.
                        if (srf_refresh != null && srf_refresh.isRefreshing()) {
                            srf_refresh.setRefreshing(false);
                        }
                        // An empty or missing list on page 1 shows the no-reward view; on later
                        // pages it changes nothing and loading stays true.
                        if (baseEntity.getData() != null && baseEntity.getData().getList() != null && baseEntity.getData().getList().size() > 0) {
                            // Page 1 rebuilds the whole screen. With a 5-entry list, entries 0, 1
                            // and 2 fill the podium, and subList(3, 5) gives the two remaining
                            // entries to the adapter. With 3 or fewer entries the podium is filled
                            // and the no-reward view takes the list's place.
                            if (page == 1) {
                                rankList.clear();
                                rankList.addAll(baseEntity.getData().getList());

                                if (baseEntity.getData().getList().size() > 0) {
                                    RankDetailEntity no1Entity = baseEntity.getData().getList().get(0);
                                    if (no1Entity != null) {
                                        // Each podium entry must carry a user, whose avatar and
                                        // username, together with the entry's amount, fill that
                                        // slot.
                                        setController(ivNo1, no1Entity.getUser().getAvatar());
                                        tv_no1_title.setText(no1Entity.getUser().getUsername());
                                        tv_no1_follow.setText(no1Entity.getAmount());
                                    }
                                }
                                if (baseEntity.getData().getList().size() > 1) {
                                    RankDetailEntity no2Entity = baseEntity.getData().getList().get(1);
                                    if (no2Entity != null) {
                                        setController(ivNo2, no2Entity.getUser().getAvatar());
                                        tv_no2_title.setText(no2Entity.getUser().getUsername());
                                        tv_no2_follow.setText(no2Entity.getAmount());
                                    }
                                }
                                if (baseEntity.getData().getList().size() > 2) {
                                    RankDetailEntity no3Entity = baseEntity.getData().getList().get(2);
                                    if (no3Entity != null) {
                                        setController(ivNo3, no3Entity.getUser().getAvatar());
                                        tv_no3_title.setText(no3Entity.getUser().getUsername());
                                        tv_no3_follow.setText(no3Entity.getAmount());
                                    }
                                }
                                // the first three go to the header, the rest to the list
                                if (baseEntity.getData().getList().size() > 3) {
                                    ll_no_reward.setVisibility(View.GONE);
                                    rv_rank_content.setVisibility(View.VISIBLE);
                                    rewardList.clear();
                                    rewardList.addAll(baseEntity.getData().getList().subList(3, baseEntity.getData().getList().size()));
                                    adapter.replaceData(rewardList);
                                } else {
                                    ll_no_reward.setVisibility(View.VISIBLE);
                                    rv_rank_content.setVisibility(View.GONE);
                                }
                            } else {
                                // Later pages are appended whole; rankList and rewardList keep
                                // only the page-1 data.
                                adapter.addData(baseEntity.getData().getList());
                            }
                            loading = false;
                            // The footer state follows the size of this page alone, not the
                            // running total.
                            updateFooterState(baseEntity.getData().getList().size());
                            mLoadingView.dismissLoadingView();
                            // The bottom avatar shows the signed-in user's avatar, or a fixed
                            // no-login image otherwise; it is refreshed on each non-empty page.
                            if(UserManager.getInstance().isLogin()){
                                AvatarImageLoader.instance.loadUrl(ivImage, UserManager.getInstance().getAvatar());
                            }else{
                                ImageLoader.instance.loadResource(ivImage, R.mipmap.image_no_login);
                            }
                        } else if (page == 1) {
                            // An empty or missing page 1 also dismisses the overlay but leaves the
                            // podium and ivImage as they were.
                            ll_no_reward.setVisibility(View.VISIBLE);
                            rv_rank_content.setVisibility(View.GONE);
                            mLoadingView.dismissLoadingView();
                        }
                    }

                    @Override
                    public void onFail(Call<BaseEntity<RankInfoEntity>> call, Throwable error, int errCode) {
                        if (srf_refresh != null && srf_refresh.isRefreshing()) {
                            srf_refresh.setRefreshing(false);
                        }
                        // Undoes the increment made by the bottom-scroll listener, so the same
                        // page is requested again on the next scroll; a failed refresh or first
                        // load leaves page at 1.
                        if (loading && page > 1) {
                            page--;
                        }
                        loading = false;
                        mLoadingView.dismissLoadingView();
                    }

                    @Override
                    public void onOtherRet(BaseEntity<RankInfoEntity> other, int errCode) {
                        if (srf_refresh != null && srf_refresh.isRefreshing()) {
                            srf_refresh.setRefreshing(false);
                        }
                    }

                    @Override
                    public void onAfter() {}
                });
    }

    @OnClick({R.id.ll_no2, R.id.ll_no3, R.id.fl_no1})
    public void onClick(View v) {
        // Positions 0, 1 and 2 of rankList map to fl_no1, ll_no2 and ll_no3. A nonzero uid opens
        // PersonHomeActivity with the uid as a string, while uid 0 shows the username in a long
        // toast instead. A click before the podium has that many entries does nothing.
        switch (v.getId()) {
            case R.id.fl_no1:
            case R.id.tv_no1_follow:
            case R.id.tv_no1_title:
                if (rankList.size() > 0){
                    if(rankList.get(0).getUser().getUid()!=0) {
                        Intent intent = new Intent(mContext, PersonHomeActivity.class);
                        intent.putExtra("uid", String.valueOf(rankList.get(0).getUser().getUid()));
                        mContext.startActivity(intent);
                    }else{
                        Toast.makeText(mContext, rankList.get(0).getUser().getUsername(), Toast.LENGTH_LONG).show();
                    }
                }
                break;
            case R.id.ll_no2:
                if (rankList.size() > 1){
                    if(rankList.get(1).getUser().getUid()!=0) {
                        Intent intent = new Intent(mContext, PersonHomeActivity.class);
                        intent.putExtra("uid", String.valueOf(rankList.get(1).getUser().getUid()));
                        mContext.startActivity(intent);
                    }else{
                        Toast.makeText(mContext, rankList.get(1).getUser().getUsername(), Toast.LENGTH_LONG).show();
                    }
                }
                break;
            case R.id.ll_no3:
                if (rankList.size() > 2){
                    if(rankList.get(2).getUser().getUid()!=0) {
                        Intent intent = new Intent(mContext, PersonHomeActivity.class);
                        intent.putExtra("uid", String.valueOf(rankList.get(2).getUser().getUid()));
                        mContext.startActivity(intent);
                    }else{
                        Toast.makeText(mContext, rankList.get(2).getUser().getUsername(), Toast.LENGTH_LONG).show();
                    }
                }
                break;
        }
    }

    /**
     * count is the size of the page just loaded: 12 entries give footer state 1, and 7 entries
     * give state 2.
     */
    private void updateFooterState(int count) {
        if (count >= 10) {
            adapter.setFooterState(1);
        } else if (count >= 0 && count < 10) {
            adapter.setFooterState(2);
        }
    }

    /**
     * Loads the URL into the view, circle-cropped, with the default avatar as both the placeholder
     * and the error image.
     */
    public static void setController(ImageView imageView, String url) {
        Random random = new Random();
        Drawable defDrawable = StaticUtil.placeholderDrawables[random.nextInt(7)];
        ImageOptions opts = ImageOptions.Companion.placeholder(R.mipmap.icon_default_avatar).error(R.mipmap.icon_default_avatar).circleCropOption().build();
        ImageLoader.instance.loadUrlWithOptions(imageView, url, opts);
    }

    /**
     * A holder with a reply count of exactly 1 reloads the ranking from page 1; any other count is
     * ignored.
     */
    public void onEvent(PaiDetailHolder paiDetailHolder) {
        if (paiDetailHolder.getReplyCount() == 1) {
            page = 1;
            getData();
        }
    }
}
