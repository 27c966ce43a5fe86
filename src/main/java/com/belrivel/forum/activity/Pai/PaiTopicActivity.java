/*
 * Shows a paged feed of recommended topics, with a search overlay above it that has its own paged
 * result list. Pull-to-refresh and load-more on the main list call loadTopicFeed with the next
 * page number, and load-more on the search list calls searchNextPage. Each edit of the search
 * field clears the search results, resets their page and posts a search 500 ms later on handler. A
 * tap on the cancel label or on the overlay background closes the overlay through
 * clearSearchState. init binds the views, then runs setupViews, which builds the search adapter
 * that initListener's handlers read. onDestroy removes pending handler work before it unbinds the
 * views.
 */
package com.belrivel.forum.activity.Pai;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.belrivel.forum.R;
import com.belrivel.forum.base.BaseActivity;
import com.belrivel.forum.fragment.pai.adapter.PaiTopicDelegateAdapter;
import com.belrivel.forum.wedgit.QfPullRefreshRecycleView;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.qianfanyun.skinlibrary.ConfigProvider;

import app.api.SideApi;
import app.net.callback.ApiCallback;
import app.util2.StringUtils2;
import app.network.ApiClient;

import retrofit2.Call;

public class PaiTopicActivity extends BaseActivity {

    @BindView(R.id.tool_bar)
    public Toolbar toolbar;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.imv_finish)
    public ImageView imvFinish;
    @BindView(R.id.recyclerView_pai_topic)
    public QfPullRefreshRecycleView qfPullRefreshRecycleView;
    @BindView(R.id.rl_search_topic)
    public RelativeLayout rlSearchTopic;
    @BindView(R.id.rl_search)
    public RelativeLayout rlSearch;
    @BindView(R.id.tv_search)
    public TextView tvSearch;
    @BindView(R.id.et_search)
    public EditText etSearch;
    @BindView(R.id.imv_clear)
    public ImageView imvClear;
    @BindView(R.id.search_recyclerView)
    public QfPullRefreshRecycleView searchRecyclerView;
    @BindView(R.id.tv_search_topic)
    public TextView tvSearchTopic;
    private Unbinder unbinder;
    /**
     * Message code for handler: resets the main list's page and reloads it from the first page.
     */
    public static final int TRYAGAIN = 1;
    /**
     * Message code for handler: runs the search again with the field's current text.
     */
    public static final int SEARCHTRYAGAIN = 2; // 搜索

    /**
     * Becomes true in setupViews only for a VIEW intent when this activity is the task root;
     * onBackPressed then returns to the main screen instead of just finishing.
     */
    private boolean returnToMain = false;
    /**
     * The adapter of the search list only; the main list's adapter goes straight into initAdapter
     * and is not kept here.
     */
    private PaiTopicDelegateAdapter adapter;

    /**
     * Created while the activity is built, so it runs on the main thread; it also carries the
     * delayed searches posted by the text watcher.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case TRYAGAIN:
                    qfPullRefreshRecycleView.resetPage();
                    // resetPage comes first, so getmPage returns the first page and the call acts
                    // as a refresh.
                    loadTopicFeed(qfPullRefreshRecycleView.getmPage());// 则为刷新
                    break;
                case SEARCHTRYAGAIN:
                    // Prefixing "" always gives a non-null String for searchTopics.
                    String keyword = "" + etSearch.getText().toString();
                    searchTopics(qfPullRefreshRecycleView.getmPage(), keyword);
                    break;
            }
        }
    };

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_pai_topic);
        // Views must be bound before setupViews and initListener touch them, and setupViews must
        // create adapter before initListener's handlers can use it.
        unbinder = ButterKnife.bind(this);
        toolbar.setContentInsetsAbsolute(0, 0);
        setupViews();
        setSlideBack();
        initListener();
        // Shown before the first fetch and dismissed in the feed callback's onAfter.
        mLoadingView.showLoading(false);
        loadTopicFeed(qfPullRefreshRecycleView.getmPage());
    }

    private void initListener() {
        imvFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        tvSearch.setText("取消");
        rlSearchTopic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rlSearch.setVisibility(View.VISIBLE);
                searchRecyclerView.setVisibility(View.VISIBLE);
                etSearch.requestFocus();
                // Toggling shows the keyboard here because it is hidden when the overlay opens.
                toggleSoftInput();
            }
        });
        searchRecyclerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 若果列表为空，点击键盘消失
                if (adapter.getItemCount() == 1) {
                    rlSearch.setVisibility(View.GONE);
                    hideKeyboard();
                }
            }
        });
        searchRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // 若果列表为空，点击键盘消失
                if (adapter.getItemCount() == 1) {
                    rlSearch.setVisibility(View.GONE);
                    hideKeyboard();
                }
                // Returning false leaves the touch unconsumed, so the list still scrolls and gets
                // clicks.
                return false;
            }
        });
        rlSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 点击空白处收起搜索层
                clearSearchState();
            }
        });

        tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label decides between closing the overlay and running a search; every shown
                // setText on tvSearch writes this same cancel text.
                if (tvSearch.getText().toString().equals("取消")) {
                    // 清空状态
                    clearSearchState();
                } else {
                    // Text that is blank after trimming shows a toast; otherwise the search
                    // restarts from the first page and the keyboard is toggled away.
                    if (!StringUtils2.isEmpty(etSearch.getText().toString().trim())) {
                        String keyword = "" + etSearch.getText().toString();
                        searchRecyclerView.resetPage();
                        searchRecyclerView.setVisibility(View.VISIBLE);
                        searchTopics(searchRecyclerView.getmPage(), keyword);
                        toggleSoftInput();
                    } else {
                        Toast.makeText(mContext, "请输入搜索关键词", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(final Editable editable) {
                // Called after every edit, including the setText("") done by the clear icon and by
                // clearSearchState.
                if (StringUtils2.isEmpty(editable.toString())) {
                    imvClear.setVisibility(View.INVISIBLE);
                    tvSearch.setText("取消");
                    adapter.setFooterState(1107);
                    adapter.cleanDataWithNotify();
                } else {
                    // Earlier results are dropped and the page is reset before the delayed search,
                    // so the new results start from the first page.
                    searchRecyclerView.resetPage();
                    adapter.cleanDataWithNotify();
                    adapter.setFooterState(1103);
                    imvClear.setVisibility(View.VISIBLE);
                    tvSearch.setText("取消");
                    // Each edit posts its own run and no earlier run is removed, so typing three
                    // characters sends three searches. The Editable is the field's live buffer, so
                    // each run reads whatever text is there when it fires.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            String keyword = "" + editable.toString();
                            searchTopics(searchRecyclerView.getmPage(), keyword);
                        }
                    }, 500);

                }
            }
        });
        etSearch.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    hideKeyboard();
                }
            }
        });
        imvClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 清空输入框
                etSearch.setText("");
            }
        });
    }

    @Override
    public void onBackPressed() {
        if (returnToMain) {
            finishAndGoToMain();
        } else {
            finish();
        }
    }

    private void loadTopicFeed(int page) {
        // If the bound field is null, it is looked up again from the layout before the request is
        // sent.
        if (qfPullRefreshRecycleView == null) {
            qfPullRefreshRecycleView = findViewById(R.id.recyclerView_pai_topic);
        }
        // The response is passed to handleData on the list, which decides on its own whether to
        // replace or append, based on its page state.
        ApiClient.getInstance().create(SideApi.class).getRecommendTopics(page).enqueue(new ApiCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
            @Override
            public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> data) {
                // 加载第一页的时候 begin
                if (qfPullRefreshRecycleView != null && qfPullRefreshRecycleView.getmPage() == 1) {
                    ModuleItemEntity itemEntity = new ModuleItemEntity();
                    itemEntity.setType(1170);
                    data.getData().getFeed().add(0, itemEntity);
                }
                // 加载第一页的时候 end
                if (qfPullRefreshRecycleView != null) {
                    qfPullRefreshRecycleView.handleData(data);
                }
            }

            @Override
            public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable
                    t, int errorType) {
                // Both network failures and non-success return codes go to onLoadFailed with their
                // code.
                if (qfPullRefreshRecycleView != null) {
                    qfPullRefreshRecycleView.onLoadFailed(errorType);
                }
            }

            @Override
            public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> data, int ret) {
                if (qfPullRefreshRecycleView != null) {
                    qfPullRefreshRecycleView.onLoadFailed(ret);
                }
            }

            @Override
            public void onAfter() {
                // Null checks are needed because unbind in onDestroy sets the view fields to null
                // while a request may still be in flight.
                if (mLoadingView != null) {
                    mLoadingView.dismissLoadingView();
                }
                if (qfPullRefreshRecycleView != null) {
                    qfPullRefreshRecycleView.finishRefresh();
                }
            }
        });
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Flags of 0 hide the keyboard in every case, using the search field's window token.
        imm.hideSoftInputFromWindow(etSearch.getWindowToken(), 0);
    }

    private void toggleSoftInput() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Toggles the keyboard: it shows it when hidden and hides it when shown. The call at 116
        // opens it and the one at 160 closes it.
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    private void searchNextPage(int page) {
        // Called by the search list's load-more with the next page number and the field's current
        // text.
        searchTopics(page, "" + etSearch.getText().toString());
    }

    private void searchTopics(int page, String keyword) {
        // No request is sent for an empty keyword, so finishRefresh is not called for that call.
        if (StringUtils2.isEmpty(keyword)) {
            return;
        }
        ApiClient.getInstance().create(SideApi.class).searchTopic(page, keyword).enqueue(new ApiCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
            @Override
            public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> data) {
                // Failure and other-code callbacks do nothing, so a failed search leaves the list
                // as it was.
                if (searchRecyclerView != null) {
                    searchRecyclerView.handleData(data);
                }
            }

            @Override
            public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable t, int errorType) {

            }

            @Override
            public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> data, int ret) {

            }

            @Override
            public void onAfter() {
                // If the field is blank when the response arrives, the keyboard is hidden.
                if (etSearch != null && StringUtils2.isEmpty(etSearch.getText().toString().trim())) {
                    hideKeyboard();
                }
                if (searchRecyclerView != null) {
                    searchRecyclerView.finishRefresh();
                }
            }
        });
    }

    //收起搜索窗口的点击事件
    private void clearSearchState() {
        rlSearch.setVisibility(View.GONE);
        // Clearing the text fires the watcher's empty branch, which already sets footer 1107 and
        // clears the data; the following lines then clear the adapter and reset the page so the
        // next search starts from the first page.
        etSearch.setText("");
        adapter.setFooterState(1107);
        searchRecyclerView.setVisibility(View.GONE);
        adapter.clear();
        searchRecyclerView.resetPage();
    }

    private void setupViews() {
        // 通过 VIEW 意图打开且为任务根时，返回时回到首页
        if (getIntent() != null && Intent.ACTION_VIEW.equals(getIntent().getAction())) {
            if (isTaskRoot()) {
                returnToMain = true;
            } else {
                returnToMain = false;
            }
        }
        String topic_name = ConfigProvider.getInstance(this).getConfig().getOther_setting().getCopywriting().getTopic_name();
        tvSearchTopic.setText("输入" + topic_name + "关键字");
        topic_name = ConfigProvider.getInstance(this).getConfig().getOther_setting().getCopywriting().getTopic_name();
        etSearch.setHint("输入" + topic_name + "关键字");
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Enter key events are consumed, so they do nothing. IME actions arrive with a
                // null event and return false, which leaves them to the default handling.
                if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    return true;
                }
                return false;
            }
        });
        // 全局普通列表
        qfPullRefreshRecycleView.initAdapter(new PaiTopicDelegateAdapter(mContext, qfPullRefreshRecycleView.getRecycleView().getRecycledViewPool(), qfPullRefreshRecycleView.getmLayoutManager()));
        qfPullRefreshRecycleView.setOnRefreshOrLoadMoreListener(new QfPullRefreshRecycleView.RefreshListener() {
            @Override
            public void refrishOrLoadMore(int next) {
                loadTopicFeed(next);
            }
        }).setLoadingView(mLoadingView); // 没数据的加载转菊花圈
        // 修复局部刷新出现的刷新频闪问题
        if (searchRecyclerView.getRecycleView().getItemAnimator() != null) {
            // A change duration of zero removes the cross-fade when an item is redrawn.
            searchRecyclerView.getRecycleView().getItemAnimator().setChangeDuration(0);
        }
        // The search list has no pull-to-refresh; it only pages through load-more.
        searchRecyclerView.setPullRefreshEnable(false);
        adapter = new PaiTopicDelegateAdapter(mContext, searchRecyclerView.getRecycleView().getRecycledViewPool(), searchRecyclerView.getmLayoutManager(), 0);
        searchRecyclerView.initAdapter(adapter);
        searchRecyclerView.setOnRefreshOrLoadMoreListener(new QfPullRefreshRecycleView.RefreshListener() {
            @Override
            public void refrishOrLoadMore(int next) {
                // 上拉加载
                searchNextPage(next);
            }
        });
        setUniversalTitle(tvTitle);
    }

    @Override
    public void setAppTheme() {

    }

    @Override
    public void onDestroy() {
        // The keyboard is hidden while etSearch is still bound. Removing callbacks stops pending
        // delayed searches from running after destroy, and unbind runs last because it sets the
        // view fields to null.
        hideKeyboard();
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
        unbinder.unbind();
    }
}
