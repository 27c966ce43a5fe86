/*
 * Lists the authentication entries of one auth type with an instructions text, and lets the user
 * toggle whether each entry is shown. Lazy load reads the type, sets up the RecyclerView and
 * adapter, sets the empty text and requests the list; onRefresh requests it again. Each successful
 * response sets the adapter data and a show-click listener. That listener calls updateShowState,
 * which sends the entry's group id and writes the returned value back into the adapter item at
 * that position. Request failures show the loading view's failed state with a retry that reloads
 * the list.
 */
package com.belrivel.forum.fragment.my;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.belrivel.forum.R;
import com.belrivel.forum.activity.adapter.AuthenticatedAdapter;
import com.belrivel.forum.base.BaseLazyFragment;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.my.AuthInfoEntity;
import com.qianfanyun.base.entity.my.AuthListEntity;

import app.api.UserApi;
import app.net.callback.ApiCallback;
import app.network.ApiClient;

import java.util.List;

import retrofit2.Call;

public class AuthenticatedFragment extends BaseLazyFragment {

    @BindView(R.id.rv_content)
    public RecyclerView rv_content;
    @BindView(R.id.ll_empty)
    public LinearLayout ll_empty;
    @BindView(R.id.text_loadingview_empty)
    public TextView text_loadingview_empty;

    /**
     * From the "auth_type" argument and the only parameter of the list request.
     */
    private int authType;
    private AuthenticatedAdapter authenticatedAdapter;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_auth_apply_list;
    }

    @Override
    public void init() {

    }

    /**
     * Stores the type under the key onLazyLoad reads.
     */
    public static AuthenticatedFragment newInstance(int authType) {
        AuthenticatedFragment fragment = new AuthenticatedFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("auth_type", authType);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The adapter and layout are created here, and the loadData and updateShowState callbacks use
     * that adapter.
     */
    @Override
    public void onLazyLoad() {
        if (getArguments() != null) {
            authType = getArguments().getInt("auth_type");
        }
        authenticatedAdapter = new AuthenticatedAdapter(context);
        rv_content.setLayoutManager(new LinearLayoutManager(context));
        rv_content.setAdapter(authenticatedAdapter);
        rv_content.setHasFixedSize(true);
        if (loadingView != null) {
            loadingView.showLoading(false);
        }

        ll_empty.setVisibility(View.GONE);
        // Sets the empty layout's message before the first response can reveal it.
        text_loadingview_empty.setText("空空如也");
        loadData();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        loadData();
    }


    /**
     * Sends the entry's group id. On ret 0 the returned integer becomes is_show of the adapter
     * item at position, and the whole list is redrawn. Failures and other ret codes leave the item
     * unchanged.
     */
    private void updateShowState(final AuthListEntity authListEntity, final int position){
        ApiClient.getInstance().create(UserApi.class).switchAuthTagGroup(authListEntity.getGroup_id()).enqueue(new ApiCallback<BaseEntity<Integer>>() {
            @Override
            public void onSuc(BaseEntity<Integer> entity) {
                if (entity.getRet() == 0) {
                    if (authenticatedAdapter != null) {
                        authenticatedAdapter.getInfos().get(position).setIs_show(entity.getData().intValue());
                        authenticatedAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onFail(Call<BaseEntity<Integer>> call, Throwable t, int errorCode) {

            }

            @Override
            public void onOtherRet(BaseEntity<Integer> entity, int ret) {

            }

            @Override
            public void onAfter() {

            }
        });
    }

    /**
     * Requests the list for authType and applies it. This fragment always uses the plain endpoint,
     * with no permission variant.
     */
    private void loadData() {
        ApiClient.getInstance().create(UserApi.class).getAuthList(authType).enqueue(new ApiCallback<BaseEntity<AuthInfoEntity>>() {
            @Override
            public void onSuc(BaseEntity<AuthInfoEntity> entity) {
                if (loadingView != null && loadingView.isShown()) {
                    loadingView.dismissLoadingView();
                }
                if (entity.getRet() == 0) {
                    if (entity.getData() != null) {
                        // Declared final so the click listener below can capture this response's
                        // list.
                        final List<AuthListEntity> auths = entity.getData().getList();
                        String applyToo = entity.getData().getInstructions();
                        authenticatedAdapter.setInstructions(applyToo);
                        // With no entries, the empty layout appears only when the instructions are
                        // empty too. Otherwise the list stays visible and shows the instructions
                        // passed to the adapter.
                        if (auths == null || auths.size() <= 0) {
                            if (TextUtils.isEmpty(applyToo)) {
                                ll_empty.setVisibility(View.VISIBLE);
                                rv_content.setVisibility(View.GONE);
                            } else {
                                ll_empty.setVisibility(View.GONE);
                                rv_content.setVisibility(View.VISIBLE);
                            }
                        } else {
                            rv_content.setVisibility(View.VISIBLE);
                            ll_empty.setVisibility(View.GONE);
                            authenticatedAdapter.setData(auths);
                        }

                        // Set after every successful response, so each click indexes into the
                        // latest list. For example, position 2 looks up auths.get(2) and toggles
                        // that entry's group.
                        authenticatedAdapter.setOnShowClickListener(new AuthenticatedAdapter.OnShowClickListener() {
                            @Override
                            public void onShowClick(int position) {
                                AuthListEntity authListEntity = auths.get(position);
                                updateShowState(authListEntity, position);
                            }
                        });
                    } else {
                        // A null data object shows the empty layout and leaves rv_content as it
                        // was.
                        ll_empty.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onOtherRet(BaseEntity<AuthInfoEntity> entity, int ret) {
                if (loadingView != null) {
                    // Shows the response's ret code. The retry reloads directly, without showing
                    // the loading view.
                    loadingView.showFailed(false, entity.getRet());
                    loadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            loadData();
                        }
                    });
                }
            }

            @Override
            public void onFail(Call<BaseEntity<AuthInfoEntity>> call, Throwable t, int errorCode) {
                // The loading view is dismissed first, then switched to the failed state with
                // errorCode.
                if (loadingView != null && loadingView.isShown()) {
                    loadingView.dismissLoadingView();
                }
                if (loadingView != null) {
                    loadingView.showFailed(false, errorCode);
                    loadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            loadData();
                        }
                    });
                }
            }

            @Override
            public void onAfter() {

            }
        });
    }


}
