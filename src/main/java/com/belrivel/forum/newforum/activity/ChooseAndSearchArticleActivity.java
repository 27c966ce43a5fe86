/*
 * Shows a paged list of threads from the forum search API and returns the tapped one as an
 * AddLinkEntity. The me value from the intent picks the layout: 0 shows a search bar and waits for
 * a query, and any other value shows a title bar. Only a value of 1 loads at once. getData sends
 * the keyword, me, the list's current page and the saved cursor, and each success stores the
 * server's cursor for the next page. Tapping a row passes its title and link to the static
 * listener and closes the screen.
 */
package com.belrivel.forum.newforum.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.belrivel.forum.R;
import com.belrivel.forum.activity.infoflowmodule.delegateadapter.BaseQfDelegateAdapter;
import com.belrivel.forum.base.BaseActivity;
import com.belrivel.forum.newforum.entity.AddLinkEntity;
import com.belrivel.forum.wedgit.QfPullRefreshRecycleView;
import com.belrivel.forum.wedgit.SearchForumBar;
import com.qfui.titlebar.TitleBar;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.infoflowmodule.InfoFlowListEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.qianfanyun.base.module.base.QfModuleAdapter;

import app.common.DataCallback;
import app.api.ForumApi;
import app.net.callback.ApiCallback;
import app.network.ApiClient;
import app.adapter.module.listener.ItemClickListener;

import retrofit2.Call;

import java.util.List;

public class ChooseAndSearchArticleActivity extends BaseActivity {

    @BindView(R.id.search_forum_Bar)
    public SearchForumBar searchForumBar;
    @BindView(R.id.recyclerView_search)
    public QfPullRefreshRecycleView recyclerViewSearch;
    @BindView(R.id.ll_root)
    public LinearLayout llRoot;
    @BindView(R.id.title_bar)
    public TitleBar title_bar;

    private BaseQfDelegateAdapter adapter;
    /**
     * Stays empty until a search is submitted, so mode 1 sends an empty keyword on its first load.
     */
    public String keyWord = "";
    /**
     * Read from the intent in init. It picks the layout and is also sent with every request.
     */
    public int me = 0;
    /**
     * Paging token kept as a string. It is set back to "0" for page one and replaced by the
     * server's cursor after each successful load.
     */
    public String mCursor = "0";
    /**
     * Kept in a static field because the callback cannot go through the Intent. Nothing here
     * clears it, so it stays set after the screen closes.
     */
    public static DataCallback<AddLinkEntity> listener;

    @Override
    public void setAppTheme() {

    }

    /**
     * The listener is replaced on every call, so only the latest opener gets the result.
     */
    public static void navToActivity(Context context, int me, DataCallback<AddLinkEntity> listener) {
        Intent intent = new Intent(context, ChooseAndSearchArticleActivity.class);
        intent.putExtra("me", me);
        ChooseAndSearchArticleActivity.listener = listener;
        context.startActivity(intent);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_choose_and_search_article);
        ButterKnife.bind(this);
        setSlideBack();

        me = getIntent().getIntExtra("me", 0);
        // For example, me 0 gives a grey background with the search bar, and me 1 gives a white
        // background with the title bar.
        if (me == 0) {
            searchForumBar.setVisibility(View.VISIBLE);
            title_bar.setVisibility(View.GONE);
            llRoot.setBackgroundColor(mContext.getResources().getColor(R.color.color_eeeeee));
        } else {
            searchForumBar.setVisibility(View.GONE);
            title_bar.setVisibility(View.VISIBLE);
            llRoot.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        }
        recyclerViewSearch.setLoadingView(mLoadingView);
        adapter = new BaseQfDelegateAdapter(this, recyclerViewSearch.getRecycleView().getRecycledViewPool(), recyclerViewSearch.getmLayoutManager()) {

            @Override
            public void addExtraSingleData(List<QfModuleAdapter> newList, ModuleItemEntity itemdata) {
            }
        };
        recyclerViewSearch.setAdapter(adapter).setOnRefreshListener(new QfPullRefreshRecycleView.RefreshListener() {
            @Override
            public void refrishOrLoadMore(int page) {
                // Page 1 means a refresh, so the cursor restarts at "0". Later pages reuse the
                // cursor saved from the last success.
                if (page == 1) mCursor = 0 + "";
                getData();
            }
        });
        adapter.setOnItemClickListener(new ItemClickListener<InfoFlowListEntity>() {
            @Override
            public void itemClick(InfoFlowListEntity data, String from, int from_id, int from_sec_id) {
                AddLinkEntity addLinkEntity = new AddLinkEntity();
                addLinkEntity.introduce = data.getTitle();
                addLinkEntity.url = data.getDirect();
                // The row's title becomes the description and its direct link the URL. listener is
                // called without a null check, so navToActivity must have set it first.
                listener.getData(addLinkEntity);
                onBackPressed();
            }
        },true);
        initListener();
        // Only mode 1 loads right away; mode 0 waits for onSearch.
        if (me == 1) {
            mLoadingView.showLoadingView(true);
            getData();
        }
    }

    private void getData() {
        try {
            // The page comes from the list view and the cursor from the field, so a new search
            // must reset both.
            ApiClient.getInstance().create(ForumApi.class).searchThreads(keyWord, me, recyclerViewSearch.getmPage(), mCursor)
                    .enqueue(new ApiCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {

                        @Override
                        public void onAfter() {
                        }

                        @Override
                        public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable t, int page) {
                            recyclerViewSearch.showLoadFailed(page);
                        }

                        @Override
                        public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> bs) {
                            mLoadingView.dismissLoadingView();
                            // Storing the server's cursor here lets the next page continue from
                            // where this one ended.
                            mCursor = bs.getData().getCursors();
                            recyclerViewSearch.handleData(bs);
                        }

                        @Override
                        public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> entity, int page) {
                            recyclerViewSearch.showLoadFailed(page);
                        }
                    });
        } catch (Exception e) {
            // An exception while building or enqueuing the request is only printed, and the
            // loading view is left as it was.
            e.printStackTrace();
        }
    }


    /**
     * 把JSONObject解析为指定类型的实体，类型不符时返回null
     */
    public static <T> T getInfoFlowEntity(Object data, Class tClass) {
        try {
            JSONObject jsonObject = (JSONObject) data;
            return (T) JSON.parseObject(jsonObject.toJSONString(), tClass);
        } catch (ClassCastException e) {
            return null;
        }

    }


    /**
     * 隐藏输入法
     */
    private void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(INPUT_METHOD_SERVICE);
        // Flag 0 hides the keyboard with no extra conditions. Any view attached to the window can
        // supply the token.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    private void initListener() {
        searchForumBar.setActivity(this);
        searchForumBar.setOnSearchBackListener(new SearchForumBar.SearchBackListener() {

            @Override
            public void onBack() {
            }
        });
        searchForumBar.setOnSearchListener(new SearchForumBar.SearchListener() {
            @Override
            public void onTextChange(String text) {
            }

            @Override
            public void onSearch(String text) {
                // The keyboard is hidden before the empty check, so even a blank query closes it.
                hideKeyboard(recyclerViewSearch);
                // Whitespace-only text counts as empty, but a non-blank query is stored untrimmed.
                if (text.trim().isEmpty()) {
                    Toast.makeText(mContext, "请输入搜索内容……", Toast.LENGTH_SHORT).show();
                    return;
                }
                keyWord = text;
                // The page and the cursor are reset together, so the new keyword starts from its
                // first page instead of going on from the old results.
                recyclerViewSearch.resetPage();
                mCursor = 0 + "";
                mLoadingView.showLoadingView(true);
                getData();
            }

            @Override
            public void onClean() {
            }
        });
    }
}
