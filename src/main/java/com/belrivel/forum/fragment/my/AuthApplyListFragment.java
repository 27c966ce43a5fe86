/*
 * Lists the authentication entries of one auth type, optionally filtered by a permission string,
 * together with an instructions text. Lazy load reads the arguments, sets up the RecyclerView and
 * adapter, then requests the list, and onRefresh requests it again. The response decides whether
 * the list or the empty layout is shown. Failures show the loading view's failed state with a
 * retry that calls loadData.
 */
package com.belrivel.forum.fragment.my;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.belrivel.forum.R;
import com.belrivel.forum.activity.adapter.AuthListAdapter;
import com.belrivel.forum.base.BaseLazyFragment;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.my.AuthInfoEntity;
import com.qianfanyun.base.entity.my.AuthListEntity;

import app.api.UserApi;
import app.net.callback.ApiCallback;
import app.network.ApiClient;
import app.util2.Logger;
import app.util2.StringUtils2;

import java.util.List;

import retrofit2.Call;

/**
 * 认证列表
 */
public class AuthApplyListFragment extends BaseLazyFragment {

    @BindView(R.id.rv_content)
    public RecyclerView rv_content;
    @BindView(R.id.ll_empty)
    public LinearLayout ll_empty;

    /**
     * From the "auth_type" argument and sent with both request variants.
     */
    private int authType;
    /**
     * When non-empty, the permission-filtered endpoint is used instead of the plain list.
     */
    private String permission;
    private AuthListAdapter authListAdapter;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_auth_apply_list;
    }

    @Override
    public void init() {

    }

    /**
     * Stores the type and permission under the keys onLazyLoad reads back.
     */
    public static AuthApplyListFragment newInstance(int authType, String permission) {
        AuthApplyListFragment fragment = new AuthApplyListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("auth_type", authType);
        bundle.putString("permission", permission);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The adapter is created here rather than in init, and the loadData callbacks use it.
     */
    @Override
    public void onLazyLoad() {
        if (getArguments() != null) {
            authType = getArguments().getInt("auth_type");
            permission = getArguments().getString("permission");
        }
        authListAdapter = new AuthListAdapter(context);
        rv_content.setLayoutManager(new LinearLayoutManager(context));
        rv_content.setAdapter(authListAdapter);
        rv_content.setHasFixedSize(true);
        if (loadingView != null) {
            loadingView.showLoading(false);
        }

        // Hides the empty layout until a response shows there is nothing to list.
        ll_empty.setVisibility(View.GONE);
        loadData();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        loadData();
    }

    /**
     * Picks the endpoint by whether permission is empty, then applies the response to the views.
     */
    private void loadData() {
        Call<BaseEntity<AuthInfoEntity>> call;
        if (!StringUtils2.isEmpty(permission)) {
            call = ApiClient.getInstance().create(UserApi.class).getAuthListWithPermission(authType, permission);
        } else {
            call = ApiClient.getInstance().create(UserApi.class).getAuthList(authType);
        }

        call.enqueue(new ApiCallback<BaseEntity<AuthInfoEntity>>() {
            @Override
            public void onSuc(BaseEntity<AuthInfoEntity> entity) {
                // Dismisses the loading view whatever the ret code. With a non-zero ret nothing
                // else changes.
                if (loadingView != null && loadingView.isShown()) {
                    loadingView.dismissLoadingView();
                }
                if (entity.getRet() == 0) {
                    if (entity.getData() != null) {
                        String applyToo = entity.getData().getInstructions();
                        List<AuthListEntity> auths = entity.getData().getList();
                        if (entity.getData().getList() == null) {
                            Logger.d("entity.getData().getAuth()==null");
                        } else {
                            Logger.d("entity.getData().getAuth()不为null");
                        }
                        // The instructions reach the adapter before the list check, so they are
                        // set even when the list is empty.
                        authListAdapter.setInstructions(applyToo);
                        // With no entries, the empty layout appears only if the instructions are
                        // also empty. For example, an empty list with non-empty instructions keeps
                        // rv_content visible with just the instructions given to the adapter.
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
                            authListAdapter.setData(auths);
                        }
                    } else {
                        // A null data object shows the empty layout without changing the
                        // visibility of rv_content.
                        ll_empty.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onOtherRet(BaseEntity<AuthInfoEntity> entity, int ret) {
                if (loadingView != null && loadingView.isShown()) {
                    loadingView.dismissLoadingView();
                }
                if (loadingView != null) {
                    // The failed view shows the response's ret code. Its retry calls loadData
                    // directly, without showing the loading view first.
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
                if (loadingView != null) {
                    // Network failures show errorCode with the same direct retry.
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
