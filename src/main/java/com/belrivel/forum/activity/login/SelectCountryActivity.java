/*
 * Lets the user pick a country from an indexed, fast-scrolling list, posts the chosen
 * CountryDetailEntity on the application bus, and closes. init builds the views and adapters
 * first, then attaches listeners, then fills the list from a cached SelectCountryEntity or, when
 * the cache has nothing, from a network request whose result is cached under the same key. Opening
 * search copies the list adapter's current items into allCountries. Each keystroke then refilters
 * that snapshot into searchResults, which feed a RecyclerView shown over the list. Picking from
 * either the list or the search results posts the entity and finishes.
 */
package com.belrivel.forum.activity.login;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belrivel.forum.MyApplication;
import com.belrivel.forum.R;
import com.belrivel.forum.activity.adapter.CountrySearchAdapter;
import com.belrivel.forum.base.BaseActivity;
import com.belrivel.forum.entity.login.AllCountryEntity;
import com.belrivel.forum.entity.login.CountryDetailEntity;
import com.belrivel.forum.entity.login.SelectCountryEntity;
import com.belrivel.forum.wedgit.IndexableListView;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.wedgit.LoadingView;

import lib.base.util.cache.DataCache;
import app.util2.StringUtils2;
import app.ui.country.CountryAdapter;
import app.api2.UserApi;
import app.net.callback.ApiCallback;
import app.network.ApiClient;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class SelectCountryActivity extends BaseActivity {

    /**
     * Shared by the read in init and the write after a successful load, so a later visit with a
     * non-empty cached list skips the network.
     */
    private static final String cacheKey = "select_country";
    @BindView(R.id.btn_back)
    public RelativeLayout btn_back;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.ilv_content)
    public IndexableListView ilv_content;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.ll_search_country)
    public LinearLayout ll_search_country;
    @BindView(R.id.rl_search)
    public RelativeLayout rl_search;
    @BindView(R.id.edit_country_name)
    public EditText edit_country_name;
    @BindView(R.id.cancel)
    public TextView cancel;
    private CountryAdapter countryAdapter;
    private DataCache cacheManager;
    private CountrySearchAdapter searchAdapter;
    /**
     * Snapshot of the indexed list taken when search opens; it mixes section headers and
     * countries, which filterCountries tells apart by their letter.
     */
    private List<AllCountryEntity> allCountries = new ArrayList<>();
    /**
     * Reused on every text change: cleared and refilled by filterCountries, then handed to
     * searchAdapter.
     */
    private List<CountryDetailEntity> searchResults = new ArrayList<>();

    @Override
    public void setAppTheme() {

    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_select_country);
        setSlideBack();
        // Views must be bound before initView touches them.
        ButterKnife.bind(this);
        // initView creates countryAdapter and cacheManager, which bindListeners and the cache
        // lookup below both dereference, so these calls must stay in this order.
        initView();
        bindListeners();

        SelectCountryEntity entity = (SelectCountryEntity) cacheManager.getAsObject(cacheKey);
        // A missing entry, null data or an empty list all fall through to a network load.
        if (entity != null && entity.getData() != null && entity.getData().size() > 0) {
            countryAdapter.setCountries(entity.getData());
        } else {
            loadCountries();
        }
    }

    /**
     * Keeps matches in list order; for example, with search "apa" a header whose letter is "J" is
     * skipped, while a country entry with no letter named "Japan" is added.
     */
    private void filterCountries(String search) {
        searchResults.clear();
        for (AllCountryEntity entity : allCountries) {
            String letter = entity.getLetter();
            // entries without an index letter are countries, not section headers
            if (StringUtils2.isEmpty(letter)) {
                // String.contains is case-sensitive, so "japan" would not match "Japan".
                if (entity.getCountryEntity().getCountry().contains(search)) {
                    searchResults.add(entity.getCountryEntity());
                }
            }
        }
    }

    private void loadCountries() {
        // The loading view stays up until one of the callbacks below dismisses it or replaces it
        // with a failure view.
        mLoadingView.showLoading(true);
        ApiClient.getInstance().create(UserApi.class).getNationalMobile().enqueue(new ApiCallback<BaseEntity<List<SelectCountryEntity.CountryDataEntity>>>() {
            @Override
            public void onAfter() {
            }

            @Override
            public void onSuc(BaseEntity<List<SelectCountryEntity.CountryDataEntity>> listBaseEntity) {
                try {
                    if (listBaseEntity != null) {
                        // An empty data list leaves the adapter and cache untouched, but the
                        // loading view is still dismissed below.
                        if (listBaseEntity.getData() != null && listBaseEntity.getData().size() > 0) {
                            countryAdapter.setCountries(listBaseEntity.getData());
                            // Wraps the list in the same SelectCountryEntity type that init casts
                            // the cached object back to.
                            SelectCountryEntity countries = new SelectCountryEntity();
                            countries.setData(listBaseEntity.getData());
                            cacheManager.put(cacheKey, countries);
                        }
                        mLoadingView.dismissLoadingView();
                    } else {
                        if (mLoadingView != null) {
                            mLoadingView.dismissLoadingView();
                            mLoadingView.showFailed(listBaseEntity.getRet());
                            // Retrying re-enters loadCountries, which shows the loading view again
                            // and repeats the whole request.
                            mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    loadCountries();
                                }
                            });
                        }
                    }
                } catch (Exception e) {
                    // Reached when updating the adapter or writing the cache throws; it shows the
                    // same retry-able failure view.
                    if (mLoadingView != null) {
                        mLoadingView.dismissLoadingView();
                        mLoadingView.showFailed(listBaseEntity.getRet());
                        mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                loadCountries();
                            }
                        });
                    }
                }
            }

            @Override
            public void onOtherRet(BaseEntity<List<SelectCountryEntity.CountryDataEntity>> listBaseEntity, int ret) {
            }

            @Override
            public void onFail(Call<BaseEntity<List<SelectCountryEntity.CountryDataEntity>>> call, Throwable t, int code) {
                // Transport failures show the supplied code in the failure view, with the same
                // retry behaviour as above.
                if (mLoadingView != null) {
                    mLoadingView.dismissLoadingView();
                    mLoadingView.showFailed(code);
                    mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            loadCountries();
                        }
                    });
                }
            }
        });
    }

    private void bindListeners() {
        // A null selection is ignored and the activity stays open; otherwise bus subscribers
        // receive the entity before the screen closes.
        countryAdapter.setCountrySelectListener(new CountryAdapter.CountrySelectListener() {
            @Override
            public void onCountrySelected(CountryDetailEntity entity) {
                if (entity != null) {
                    MyApplication.getBus().post(entity);
                    finish();
                }
            }
        });
        countryAdapter.setSearchClickListener(new CountryAdapter.SearchClickListener() {
            @Override
            public void onSearchClick() {
                try {
                    // Cleared first so that opening search several times does not duplicate
                    // entries in the snapshot.
                    allCountries.clear();
                    if (countryAdapter.getItems() != null && countryAdapter.getItems().size() >= 0) {
                        allCountries.addAll(countryAdapter.getItems());
                    }
                    ll_search_country.setVisibility(View.VISIBLE);
                    // Toggling raises the keyboard when it is hidden, then focus moves to the
                    // search field so that typing goes there.
                    toggleSoftInput3();
                    edit_country_name.requestFocus();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        edit_country_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    String search = s.toString();
                    // An empty query hides the results instead of filtering, since contains("")
                    // would match every country.
                    if (StringUtils2.isEmpty(search)) {
                        searchAdapter.clearData();
                        recyclerView.setVisibility(View.GONE);
                    } else {
                        filterCountries(search);
                        if (searchResults.size() > 0) {
                            searchAdapter.setData(searchResults);
                            recyclerView.setVisibility(View.VISIBLE);
                            // Dismisses an empty-state view that an earlier query with no matches
                            // may have left showing.
                            mLoadingView.dismissLoadingView();
                        } else {
                            // The empty-state view is given the search bar's height.
                            mLoadingView.showEmpty("没有搜索结果", rl_search.getHeight());
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Search results behave like list selections: the entity is posted and the activity
        // finishes, and null is ignored.
        searchAdapter.setOnItemClickListener(new CountrySearchAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(CountryDetailEntity entity) {
                if (entity != null) {
                    MyApplication.getBus().post(entity);
                    finish();
                }
            }
        });
    }

    @OnClick({R.id.ll_search_country, R.id.cancel, R.id.btn_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_search_country:
                // Tapping the overlay outside the results closes search without clearing the typed
                // text or the results adapter.
                hideKeyboard();
                ll_search_country.setVisibility(View.GONE);
                break;
            case R.id.btn_back:
                finish();
                break;
            case R.id.cancel:
                // Cancel also removes any empty-state view left by the search before hiding the
                // overlay.
                mLoadingView.dismissLoadingView();
                ll_search_country.setVisibility(View.GONE);
                hideKeyboard();
                break;
            default:
                break;
        }
    }

    private void toggleSoftInput3() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // A show flag of 0 with HIDE_NOT_ALWAYS shows the keyboard if hidden and hides it if
        // shown, so calling this while it is already up closes it.
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    private void hideKeyboard() {
        final InputMethodManager imm = (InputMethodManager) getSystemService(
                INPUT_METHOD_SERVICE);
        // Skips hiding when the window's soft-input state is already HIDDEN. With no focused view
        // there is no window token to pass, so nothing is done either.
        if (this.getWindow()
                .getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
            if (SelectCountryActivity.this.getCurrentFocus() != null) {
                imm.hideSoftInputFromWindow(SelectCountryActivity.this.getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Finishing directly posts no entity, so subscribers see no selection. It also closes the
        // screen even while the search overlay is open.
        finish();
    }

    private void initView() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setContentInsetsAbsolute(0, 0);
        countryAdapter = new CountryAdapter(this);
        // Fast scroll lets the IndexableListView jump through the list by its section letters.
        ilv_content.setFastScrollEnabled(true);
        ilv_content.setAdapter(countryAdapter);
        // Obtained here, before init reads the cache, so the lookup there has a non-null manager.
        cacheManager = DataCache.get(this);
        searchAdapter = new CountrySearchAdapter(this);
        recyclerView.setAdapter(searchAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
    }
}
