/*
 * Home tab fragment that only sets up a vertical RecyclerView with PaiCustomFragment_New_Adapter
 * when init runs. It exposes that list as the scrollable view for the base class. Its lazy-load,
 * visibility and scroll-to-top hooks are empty, so it requests no data itself.
 */
package com.belrivel.forum.fragment.pai;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.belrivel.forum.R;
import com.belrivel.forum.base.BaseScrollHomeFragment;
import com.belrivel.forum.fragment.pai.adapter.PaiCustomFragment_New_Adapter;

public class PaiCustomFragment_New extends BaseScrollHomeFragment {
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;

    @Override
    public void init() {
        initRecyclerView();
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(),
                LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter gets only the context; no data is passed to it from this class.
        PaiCustomFragment_New_Adapter paiCustomFragment_new_adapter = new PaiCustomFragment_New_Adapter(mContext);
        recyclerView.setAdapter(paiCustomFragment_new_adapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_paicustom_new;
    }

    @Override
    public void lazyLoad() {

    }

    @Override
    public void onUserVisible() {

    }

    @Override
    public void onUserInvisible() {

    }




    public static PaiCustomFragment_New newInstance() {
        PaiCustomFragment_New fragment = new PaiCustomFragment_New();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void scrollToTopAndRefresh() {

    }

    @Override
    public View getScrollableView() {
        return recyclerView;
    }
}
