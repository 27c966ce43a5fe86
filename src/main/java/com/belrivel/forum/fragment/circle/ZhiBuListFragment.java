/*
 * Shows a searchable, paged list of entries and styles its header from a skin module. initViews
 * wires the adapter, search bar, cancel button and back button, then calls loadData for the first
 * page. Pull-to-refresh, load-more and each keyword change also go through loadData. loadData
 * reads the shared keyword field and the list's page number. It cancels any earlier request and
 * keeps the new one in currentCall, so only the latest response touches the list. applySkin paints
 * the tab bar and root view with a gradient or a single color.
 */
package com.belrivel.forum.fragment.circle;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.belrivel.forum.R;
import com.belrivel.forum.base.BaseHomeFragment;
import com.belrivel.forum.entity.ZhiBuEntity;
import com.belrivel.forum.entity.ZhiBuResponseEntity;
import com.belrivel.forum.wedgit.MainTabBar.MainTabBar;
import com.qianfanyun.base.BaseView;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.qfui.recycleview.PullRefreshRecycleView;
import com.qianfanyun.qfui.recycleview.adapter.BaseQuickAdapter;
import com.qianfanyun.skinlibrary.ConfigProvider;
import com.qianfanyun.skinlibrary.bean.config.Module;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;

import app.net.callback.ApiCallback;
import app.util.AvatarImageLoader;
import app.util2.Logger;
import app.chat.notify.UrlRouter;
import app.api2.TribeApi;
import app.event.PaiRefreshEvent;
import app.network.ApiClient;
import retrofit2.Call;

import java.util.ArrayList;
import java.util.List;

/**
 * 其他党支部
 */
public class ZhiBuListFragment extends BaseHomeFragment {

    @BindView(R.id.mainTabBar)
    public MainTabBar mainTabBar;
    @BindView(R.id.recyclerView)
    public PullRefreshRecycleView recyclerView;

    @BindView(R.id.rl_search_bar)
    public RelativeLayout rlSearchBar;
    @BindView(R.id.edit_contacts_name)
    public EditText editContactsName;
    @BindView(R.id.cancel)
    public TextView cancel;
    @BindView(R.id.rl_real_search)
    public RelativeLayout rlRealSearch;
    @BindView(R.id.root_view)
    public LinearLayout rootView;
    @BindView(R.id.rl_back)
    public RelativeLayout rl_back;

    /**
     * Search text sent as the first argument of every list request; the text watcher sets it and
     * the cancel button resets it to empty.
     */
    public String keyword = "";

    /**
     * The most recent list request; callbacks compare their own request with it and drop results
     * from any request that has since been replaced.
     */
    private Call<BaseEntity<ZhiBuResponseEntity>> currentCall;

    /**
     * Static entry used by the listeners in initViews to start a new request with the current
     * keyword and page.
     */
    public static void reload(ZhiBuListFragment fragment) {
        fragment.loadData();
    }

    /**
     * Turns a fastjson JSONObject into an instance of clazz by serializing it to a JSON string and
     * parsing that back. Any other object type makes the cast fail and null is returned. The
     * result type T is taken from the caller without checking.
     */
    public static <T> T parseObject(Object object, Class clazz) {

        try {
            String jsonString = ((JSONObject) object).toJSONString();
            return (T) JSON.parseObject(jsonString, clazz);
        } catch (ClassCastException e) {
            return null;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dang_zhi_bu_list;
    }

    private void loadData() {
        TribeApi tribeApi = ApiClient.getInstance().create(TribeApi.class);
        // Asks for the current keyword, the list's current page and 30 rows per page.
        final Call<BaseEntity<ZhiBuResponseEntity>> request = tribeApi.getTribeRank(keyword, recyclerView.getmPage(), 30);
        // Cancelling the previous call before replacing it means that typing "a" then "b" cancels
        // the request for "a" and leaves only the request for "b" current.
        if (currentCall != null) {
            currentCall.cancel();
        }
        currentCall = request;
        request.enqueue(new ApiCallback<BaseEntity<ZhiBuResponseEntity>>() {
            @Override
            public void onFail(Call<BaseEntity<ZhiBuResponseEntity>> call, Throwable t, int errorCode) {
                // A callback from a replaced request, such as the one for "a" above, returns here
                // without touching the loading view or the list.
                if (request != currentCall) {
                    return;
                }
                stateLayout.dismissLoadingView();
                // On the first page a failure replaces the whole list with the failed state; on
                // later pages only the load-more step is marked failed, keeping rows already
                // shown.
                if (recyclerView.getmPage() == 1) {
                    stateLayout.showFailed(0);
                } else {
                    recyclerView.loadMoreFailed();
                }
            }

            @Override
            public void onOtherRet(BaseEntity<ZhiBuResponseEntity> baseEntity, int otherRet) {
                // Other return codes only hide the loading view and leave the list as it was.
                stateLayout.dismissLoadingView();
            }


            @Override
            public void onSuc(BaseEntity<ZhiBuResponseEntity> entity) {
                if (request != currentCall) {
                    return;
                }
                stateLayout.dismissLoadingView();

                // Every page, including an empty one, is passed on so the list and load-more
                // state follow the response.
                if (entity.getData() != null) {
                    if (entity.getData().list != null) {
                        recyclerView.addPageData(entity.getData().list);
                    }
                }
            }

            @Override
            public void onAfter() {


            }



        });


    }


    /**
     * 列表下拉刷新逻辑
     */
    private void onPullRefresh(int page, int totalCount) {
        // page and totalCount are not used; loadData reads the page from recyclerView itself.
        loadData();
    }

    /**
     * The fromMainActivity argument that initViews unboxes is put here; a fragment created without
     * it fails in initViews.
     */
    public static ZhiBuListFragment newInstance(boolean fromMainActivity) {
        ZhiBuListFragment dangZhiBuFragment = new ZhiBuListFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("fromMainActivity", fromMainActivity);
        dangZhiBuFragment.setArguments(bundle);
        return dangZhiBuFragment;
    }



    @Override
    public void onPageHidden() {

    }


    @Override
    public void initListeners() {

    }

    @Override
    public void initViews() {
        // Kept equal to the 30 rows that loadData requests per page.
        recyclerView.setmPageSize(30);
        // The loading view stays until a success, failure or other return code calls
        // dismissLoadingView.
        stateLayout.showLoading(false);
        // Each row shows the entry's cover and name; the lambda passed second is the list's
        // refresh and load-more hook.
        recyclerView.initAdapter(new BaseQuickAdapter<ZhiBuEntity, BaseView>
                (R.layout.item_zhibu) {
            @Override
            public void convert(@NonNull BaseView baseViewHolder, ZhiBuEntity entity) {
                AvatarImageLoader.instance.loadUrl((ImageView) baseViewHolder.getView(R.id.image), entity.cover);
                baseViewHolder.setText(R.id.tv_name, entity.name);
                baseViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A row tap opens the entry's direct link through UrlRouter, with no
                        // extras.
                        UrlRouter.openUrlNoExtras(activity, entity.direct, false);

                    }
                });

            }
        }, (page, pageSize) ->  onPullRefresh(page, pageSize));
        rlSearchBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the idle bar swaps it for the real search field.
                rlSearchBar.setVisibility(View.GONE);
                rlRealSearch.setVisibility(View.VISIBLE);
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel clears the keyword, restores the idle bar, rewinds the page and reloads.
                keyword = "";
                rlSearchBar.setVisibility(View.VISIBLE);
                rlRealSearch.setVisibility(View.GONE);
                recyclerView.resetPage();
                reload(ZhiBuListFragment.this);

            }
        });
        editContactsName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every text change, one keystroke at a time, rewinds the page and starts a new
                // request; the currentCall check keeps only the last request's results.
                keyword = s.toString();
                recyclerView.resetPage();
                reload(ZhiBuListFragment.this);
            }
        });

        loadData();

        // Unboxed directly, so the arguments must hold fromMainActivity as newInstance puts it.
        final boolean fromMainActivity = (boolean) getArguments().get("fromMainActivity");
        if (fromMainActivity) {
            rl_back.setVisibility(View.GONE);
        } else {
            rl_back.setVisibility(View.VISIBLE);
        }
        rl_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing the host activity only happens when the page was opened outside the
                // main activity, which is also the only case where the button is visible.
                if (!fromMainActivity)
                    getActivity().finish();
            }
        });
    }

    public void onSkinChanged() {

    }

    @Override
    public void onFirstUserVisible() {

        Logger.d("dangzhibu=================onFirstUserVisible");


    }

    @Override
    public void applySkin(Module m) {
        if (m == null) {
            // With no module passed in, the "tribe" module from ConfigProvider is used; if that is
            // missing too, nothing is styled.
            m = ConfigProvider.getInstance(getActivity()).getModuleByType("tribe");
        }
        if (m == null)
            return;



        mainTabBar.applyModule(m);

        if (m != null) {
            // Empty entries of the bar color list are skipped, so ["#FF0000", "", "#0000FF"] gives
            // two colors; Color.parseColor throws on any non-empty string it cannot read.
            String[] strings = m.getBar_color();
            List<String> datas = new ArrayList<>();
            for (int i = 0; i < strings.length; i++) {
                if (!TextUtils.isEmpty(strings[i])) {
                    datas.add(strings[i]);
                }
            }
            int[] colors = new int[datas.size()];
            for (int i = 0; i < datas.size(); i++) {
                colors[i] = Color.parseColor(datas.get(i));
            }
            // Two or more colors make a left-to-right gradient, so the example above fades from
            // its first color to its second. Exactly one color gives a flat fill, and none falls
            // back to the app's main color.
            if (colors.length > 1) {
                //创建drawable
                GradientDrawable bJDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors);
                // The same drawable backs both the tab bar and the root view, so the two always
                // match.
                mainTabBar.setBackground(bJDrawable);
                rootView.setBackground(bJDrawable);
            } else if (colors.length == 1) {
                ColorDrawable colorDrawable = new ColorDrawable(colors[0]);
                mainTabBar.setBackground(colorDrawable);
                rootView.setBackground(colorDrawable);
            } else {
                ColorDrawable colorDrawable = new ColorDrawable(ConfigHelper.getColorMainInt(activity));
                mainTabBar.setBackground(colorDrawable);
                rootView.setBackground(colorDrawable);
            }
        }
    }

    // Event bus subscriber; this page does not react to the event.
    public void onEventMainThread(PaiRefreshEvent refreshEvent) {
    }
}
