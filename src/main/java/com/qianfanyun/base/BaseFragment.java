/*
 * Gives fragments a common life cycle on top of AndroidX Fragment. Views are inflated, bound and
 * wrapped with a loading overlay, then the set-up hooks run in order. A single visible flag,
 * updated from onResume, onPause, onHiddenChanged and setUserVisibleHint through dispatchVisible,
 * fires the visibility hooks only when the state actually changes. A host can be told when content
 * loads and can navigate by replacing this fragment's container slot.
 */
package com.qianfanyun.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.qianfanyun.base.wedgit.LoadingView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * The base of the app's fragments. onCreateView inflates getLayoutId() (viewRoot / rootView),
 * binds its ButterKnife views and lays the shared LoadingView over it (loadingView; the older
 * names mLoadingView, stateLayout and stateView point at the same view). onViewCreated then runs
 * the set-up hooks: init(), initView(), initData(), initViewsAndData().
 * Visibility (resume, show/hide, pager hint) drives the lazy hooks: onFirstUserVisible(),
 * onLazyLoad() and lazyLoad() once, onVisible() each time, onInvisible() when it leaves.
 */
public abstract class BaseFragment extends Fragment {

    /**
     * context and mContext are the same attached Context under two names.
     */
    protected Context context;
    protected Context mContext;
    protected View rootView;
    protected View viewRoot;
    protected LoadingView loadingView;
    protected LoadingView mLoadingView;
    protected LoadingView stateLayout;
    protected LoadingView stateView;

    private Unbinder unbinder;
    /**
     * Set on the first visible dispatch and never cleared, not even in onDestroyView, so the lazy
     * hooks run once per fragment instance.
     */
    private boolean firstVisibleDone;
    /**
     * Last visibility dispatched. dispatchVisible compares against it so repeated events do not
     * repeat hooks.
     */
    private boolean visible;

    @Override
    public void onAttach(@NonNull Context ctx) {
        super.onAttach(ctx);
        context = ctx;
        mContext = ctx;
        // Taken at attach time, so it is set before any view or set-up hook runs.
        activity = getActivity();
    }

    /** The layout of this fragment; 0 for none. */
    public int getLayoutId() {
        // Chains to getLayoutResId and then getLayoutID, so a subclass may override any one of the
        // three names. If none is overridden, the result is 0.
        return getLayoutResId();
    }

    public int getLayoutResId() {
        return getLayoutID();
    }

    public int getLayoutID() {
        return 0;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        int layoutId = getLayoutId();
        if (layoutId == 0) {
            // With no layout, the fragment's view comes from Fragment's default, and no binding or
            // loading view is made.
            return super.onCreateView(inflater, container, savedInstanceState);
        }
        viewRoot = inflater.inflate(layoutId, container, false);
        rootView = viewRoot;
        // Binds the fields to the inflated layout before it is wrapped, so ButterKnife finds the
        // views of the fragment's own layout.
        unbinder = ButterKnife.bind(this, viewRoot);
        loadingView = new LoadingView(inflater.getContext());
        mLoadingView = loadingView;
        stateLayout = loadingView;
        stateView = loadingView;
        FrameLayout frame = new FrameLayout(inflater.getContext());
        frame.addView(viewRoot, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Added after the content, so the loading view is drawn over it at full size.
        frame.addView(loadingView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return frame;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // When no layout was inflated here, the view from the default path becomes the root.
        if (viewRoot == null) {
            viewRoot = view;
            rootView = view;
        }
        // The hooks run in this fixed order, after the view exists and before any visibility
        // dispatch from onResume.
        init();
        initView();
        initData();
        initViewsAndData();
    }

    public View getRootView() {
        return rootView;
    }

    public void init() {
    }

    public void initView() {
    }

    public void initData() {
    }

    public void initViewsAndData() {
    }

    /** Scrolls the list to the top and reloads it (a tab tapped again). */
    public void scrollToTopAndRefresh() {
    }

    public void smoothScrollToTopAndRefresh() {
    }

    public void onFirstUserVisible() {
    }

    public void onLazyLoad() {
    }

    public void lazyLoad() {
    }

    public void onVisible() {
    }

    public void onInvisible() {
    }

    public boolean isVisibleToUser() {
        return visible;
    }

    private void dispatchVisible(boolean nowVisible) {
        // A repeated state is ignored, as is any change while there is no view. For example,
        // onPause after a hidden-state change to hidden does nothing more.
        if (nowVisible == visible || getView() == null) {
            return;
        }
        visible = nowVisible;
        if (!nowVisible) {
            onInvisible();
            return;
        }
        // On the first show the hooks run as onFirstUserVisible, onLazyLoad, lazyLoad, then
        // onVisible. Later shows call only onVisible.
        if (!firstVisibleDone) {
            firstVisibleDone = true;
            onFirstUserVisible();
            onLazyLoad();
            lazyLoad();
        }
        onVisible();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Visible only when not hidden and the pager hint allows it, so a page offscreen in a
        // pager stays invisible on resume.
        dispatchVisible(!isHidden() && getUserVisibleHint());
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the resumed state always counts as invisible.
        dispatchVisible(false);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only a resumed fragment dispatches here; otherwise onResume works out visibility when it
        // comes.
        if (isResumed()) {
            dispatchVisible(!hidden && getUserVisibleHint());
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint may be set before the fragment is resumed; only a resumed fragment dispatches,
        // and onResume reads the hint later.
        if (isResumed()) {
            dispatchVisible(isVisibleToUser && !isHidden());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        // Reset so a recreated view is treated as newly shown; firstVisibleDone is kept, so the
        // lazy hooks are not repeated.
        visible = false;
    }

    private app.callback.SimpleCallback loadFinishCallback;

    /** Told each time the fragment reports that its content has loaded (notifyLoadFinish). */
    public void setLoadFinishCallback(app.callback.SimpleCallback callback) {
        // Holds one callback; a new call replaces the old one, and null turns it off.
        loadFinishCallback = callback;
    }

    protected void notifyLoadFinish() {
        if (loadFinishCallback != null) {
            loadFinishCallback.onComplete();
        }
    }

    /** The activity this fragment is attached to. */
    protected android.app.Activity activity;

    /** Puts fragment in this fragment's place in the host's container. */
    public void replaceFragment(Fragment fragment) {
        // getId() is the container this fragment was added to, and state loss is allowed, so this
        // also runs after onSaveInstanceState.
        getParentFragmentManager().beginTransaction().replace(getId(), fragment).commitAllowingStateLoss();
    }

    /** Opens fragment over this one in the host's container; back returns here. */
    public void startFragment(Fragment fragment) {
        // Added to the back stack, so back pops the new fragment and restores this one.
        getParentFragmentManager().beginTransaction().replace(getId(), fragment).addToBackStack(null).commitAllowingStateLoss();
    }

    /** This fragment's own views (without the loading view over them). */
    public View getContentView() {
        // Unlike the view returned from onCreateView, this is the inflated layout without the
        // wrapping frame.
        return viewRoot;
    }

    /** The loading view's states, for fragments that drive it through their own calls. */
    public void showLoading(boolean fullScreen) {
        // These forward to the loading view made in onCreateView, so they need a layout id other
        // than 0.
        loadingView.showLoading(fullScreen);
    }

    public void showFailed(int code) {
        loadingView.showFailed(code);
    }

    public void setOnFailedClickListener(View.OnClickListener listener) {
        loadingView.setOnFailedClickListener(listener);
    }

    public void dismissLoadingView() {
        loadingView.dismissLoadingView();
    }
}
