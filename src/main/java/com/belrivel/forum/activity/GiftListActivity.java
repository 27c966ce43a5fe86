/*
 * Lists gifts and a paged ranking of givers for one target, read from the intent extras target_id,
 * from_type and author_id. init binds views, builds a horizontal gift row and a vertical rank
 * list, then loads page 1; swipe refresh, the failure retry and a PaiRefreshEvent reset page to 1
 * and reload, while scrolling to the bottom asks for the next page. page and noMore are the shared
 * paging state: noMore blocks further page requests until a response with ten or more rank entries
 * clears it. The support button returns RESULT_OK to the caller, sends a guest to login, or
 * refuses sending to oneself.
 */
package com.belrivel.forum.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrivel.forum.MyApplication;
import com.belrivel.forum.R;
import com.belrivel.forum.activity.adapter.GiftAdapter;
import com.belrivel.forum.base.BaseActivity;
import com.belrivel.forum.fragment.adapter.GiftListAdapter;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.gift.GiftHotListEntity;
import com.qianfanyun.base.entity.gift.GiftListEntity;

import app.image.ImageLoader;
import app.api.UserApi;
import app.util.AvatarImageLoader;
import app.database.user.UserManager;
import app.util2.Logger;
import app.net.callback.ApiCallback;
import app.event.PaiRefreshEvent;

import app.network.ApiClient;

import retrofit2.Call;

/**
 * 礼物列表页
 */
public class GiftListActivity extends BaseActivity {

    @BindView(R.id.rv_content)
    public RecyclerView rv_content;
    @BindView(R.id.rv_gift)
    public RecyclerView rv_gift;
    @BindView(R.id.rl_finish)
    public RelativeLayout rl_finish;
    @BindView(R.id.srf_refresh)
    public SwipeRefreshLayout srf_refresh;
    @BindView(R.id.tv_num)
    public TextView tv_num;
    @BindView(R.id.img_head)
    public ImageView img_head;
    @BindView(R.id.tv_name)
    public TextView tv_name;
    @BindView(R.id.tv_content)
    public TextView tv_content;
    @BindView(R.id.ll_go_support)
    public LinearLayout ll_go_support;
    @BindView(R.id.imv_vip)
    public ImageView imv_vip;
    @BindView(R.id.tv_nologin_text)
    public TextView tv_nologin_text;
    private GiftListAdapter rankAdapter;
    private LinearLayoutManager layoutManager;
    /**
     * Page number sent with each request; starts at 1 and every full reload resets it to 1.
     */
    private int page = 1;
    /**
     * True while a next-page request is pending or after the last page arrived; the scroll
     * listener loads only when it is false.
     */
    private boolean noMore = false;

    private int targetId;
    private int fromType;
    private int authorId;
    /**
     * Footer states for the rank adapter; this class sets only Type_Load_More and Type_No_More.
     */
    public static final int Type_loading_Progress = 1;
    public static final int Type_No_More = 2;
    public static final int Type_Request_Failed = 3;
    public static final int Type_Load_More = 4;

    /**
     * Ten entries count as a full page: 10 or more means another page may exist, so the footer
     * offers loading more, and 0 to 9 means the list has ended. A negative size changes nothing.
     */
    private void updateFooterState(int size) {
        if (size >= 10) {
            rankAdapter.setFooterState(Type_Load_More);
        } else if (size >= 0 && size < 10) {
            rankAdapter.setFooterState(Type_No_More);
        }
    }

    private GiftAdapter giftAdapter;

    /**
     * The current user's own ranking entry from the latest response, shown in the bottom bar.
     */
    private GiftHotListEntity hotListEntity;


    private void initListener() {
        rl_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        srf_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Restarting at page 1 makes the response replace the rank list instead of
                // appending to it.
                page = 1;
                loadGifts();
            }
        });
        rv_content.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Updated on every scroll event so the idle check below knows the last row on screen.
            private int lastVisiblePosition;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Fires when scrolling stops with the last adapter row visible, e.g. 20 rows and
                // last visible index 19 gives 19 + 1 == 20.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisiblePosition + 1 == rankAdapter.getItemCount()
                        && !noMore) {
                    // Set before the request so further idle events cannot start a second load;
                    // loadGifts clears it again when a full page arrives.
                    noMore = true;
                    page++;
                    loadGifts();
                    Logger.e("onScrollStateChanged==》", "到底啦");
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
            }
        });
        ll_go_support.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sending is refused when the author is the current user; otherwise a logged-in
                // user closes this screen with RESULT_OK for the caller to act on, and a guest is
                // sent to LoginActivity.
                if (authorId != UserManager.getInstance().getUid()) {
                    if (UserManager.getInstance().isLogin()) {
                        setResult(RESULT_OK);
                        finish();
                    } else {
                        Intent intent = new Intent(GiftListActivity.this, LoginActivity.class);
                        startActivity(intent);
                    }
                } else {
                    Toast.makeText(GiftListActivity.this, GiftListActivity.this.getResources().getString(R.string.send_self_gift), Toast.LENGTH_LONG).show();
                }

            }
        });
    }

    private void initView() {

        // The check keeps a repeated call from registering the same activity twice; onDestroy
        // unregisters it.
        if (!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().register(this);
        }
        srf_refresh.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light
                , android.R.color.holo_orange_light, android.R.color.holo_red_light);
        // The gift row scrolls horizontally; the rank list keeps its own vertical layout manager,
        // which the scroll listener queries for the last visible position.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        giftAdapter = new GiftAdapter(this);
        rv_gift.setLayoutManager(linearLayoutManager);
        rv_gift.setAdapter(giftAdapter);
        rankAdapter = new GiftListAdapter(this);
        layoutManager = new LinearLayoutManager(this);
        rv_content.setLayoutManager(layoutManager);
        rv_content.setAdapter(rankAdapter);
        mLoadingView.showLoading();

        if (getIntent() != null) {
            // Missing extras default to 0 and are sent to the server as they are.
            targetId = getIntent().getIntExtra("target_id", 0);
            fromType = getIntent().getIntExtra("from_type", 0);
            authorId = getIntent().getIntExtra("author_id", 0);
        }
    }

    private void loadGifts() {
        ApiClient.getInstance()
                .create(UserApi.class)
                .getGiftList(fromType, targetId, page)
                .enqueue(new ApiCallback<BaseEntity<GiftListEntity.DataEntity>>() {
                    @Override
                    public void onSuc(BaseEntity<GiftListEntity.DataEntity> data) {
                        try {
                            int footerSize = 0;
                            srf_refresh.setRefreshing(false);
                            // A response failing this check changes nothing except stopping the
                            // refresh spinner.
                            if (data.getRet() == 0 && data.getData() != null) {
                                mLoadingView.dismissLoadingView();
                                // The gift row is replaced on every page, not only on the first.
                                giftAdapter.updateGifts(data.getData().getItems());
                                // Page 1 replaces the rank list, or shows the empty view on white
                                // when no rank entries came back; later pages append what came
                                // back.
                                if (page == 1) {
                                    if (data.getData().getRank() != null && data.getData().getRank().size() > 0) {
                                        rankAdapter.setData(data.getData().getRank());
                                    } else {
                                        mLoadingView.showEmpty(true);
                                        mLoadingView.setBackgroundColor(getResources().getColor(R.color.white));
                                    }
                                } else {
                                    rankAdapter.addData(data.getData().getRank());
                                }

                                // A null rank list counts as size 0. Example: page 3 returning 4
                                // entries sets the footer to Type_No_More and keeps noMore true,
                                // so scrolling stops loading.
                                if (data.getData().getRank() != null) {
                                    footerSize = data.getData().getRank().size();
                                }
                                updateFooterState(footerSize);

                                if (footerSize < 10) {
                                    noMore = true;
                                } else {
                                    noMore = false;
                                }

                                hotListEntity = data.getData().getUser_send();
                                // Guests see only a prompt with the hot text and a placeholder
                                // head image; logged-in users see their rank, avatar, hot value
                                // and a fixed name label.
                                if (!UserManager.getInstance().isLogin()) {
                                    if (hotListEntity != null) {
                                        tv_num.setVisibility(View.GONE);
                                        tv_content.setVisibility(View.GONE);
                                        tv_name.setVisibility(View.GONE);
                                        imv_vip.setVisibility(View.GONE);
                                        tv_nologin_text.setVisibility(View.VISIBLE);
                                        tv_nologin_text.setText(hotListEntity.getHot());
                                        ImageLoader.instance.loadResource(img_head, R.mipmap.image_no_login);
                                    }
                                } else {

                                    if (hotListEntity != null) {
                                        tv_num.setVisibility(View.VISIBLE);
                                        tv_content.setVisibility(View.VISIBLE);
                                        tv_name.setVisibility(View.VISIBLE);
                                        imv_vip.setVisibility(View.VISIBLE);
                                        tv_nologin_text.setVisibility(View.GONE);
                                        tv_num.setText(hotListEntity.getRank());
                                        AvatarImageLoader.INSTANCE.loadUrl(img_head, hotListEntity.getAvatar() + "");
                                        tv_content.setText(hotListEntity.getHot());
                                        tv_name.setText("我");
                                        // The VIP badge was made visible above; this check hides
                                        // it again unless is_vip is 1.
                                        if (hotListEntity.getIs_vip() == 1) {
                                            imv_vip.setVisibility(View.VISIBLE);
                                        } else {
                                            imv_vip.setVisibility(View.GONE);
                                        }

                                    }


                                }

                            }
                        } catch (Exception e) {
                            // An exception while filling the views is printed, and the rest of
                            // that response is dropped.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onOtherRet(BaseEntity<GiftListEntity.DataEntity> data, int errCode) {
                        srf_refresh.setRefreshing(false);
                        // Another return code shows the empty view on white for any page,
                        // including a later one.
                        mLoadingView.showEmpty(true);
                        mLoadingView.setBackgroundColor(getResources().getColor(R.color.white));

                    }

                    @Override
                    public void onFail(Call<BaseEntity<GiftListEntity.DataEntity>> call, Throwable t, int code) {
                        srf_refresh.setRefreshing(false);
                        mLoadingView.showFailed(code);
                        // The retry on the failure view reloads from page 1, not from the page
                        // that failed.
                        mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                page = 1;
                                loadGifts();
                            }
                        });
                    }

                    @Override
                    public void onAfter() {

                    }
                });

    }

    @Override
    public void init(Bundle savedInstanceState) {

        setContentView(R.layout.activity_gift_list);

        // Views are bound first; initView then creates the adapters and reads the extras that
        // loadGifts sends, so it must run before the request, and the listeners are attached last.
        ButterKnife.bind(this);
        setSlideBack();
        initView();
        loadGifts();
        initListener();

    }

    @Override
    public void onBackPressed() {
        this.finish();
    }

    @Override
    public void setAppTheme() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration made in initView.
        MyApplication.getBus().unregister(this);
    }

    /**
     * Handler for a PaiRefreshEvent posted on the bus registered in initView; reloads from page 1
     * like a swipe refresh.
     */
    public void onEvent(PaiRefreshEvent event) {
        page = 1;
        loadGifts();
    }

}
