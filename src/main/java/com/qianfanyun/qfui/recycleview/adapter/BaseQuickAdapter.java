/*
 * Binds a list to RecyclerView rows: an optional header row comes first, then one row per data
 * item, so adapter position p shows mData[p - header count]. onCreateViewHolder inflates the
 * layout that getLayoutId picks for the view type and wraps it in the subclass's holder class,
 * which it finds by reflection. onBindViewHolder hands each item row to convert. A small load-more
 * state (loading, ended) gates paging requests without drawing any footer.
 */
package com.qianfanyun.qfui.recycleview.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Constructor;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter for one row layout: each item of the data is shown by {@link #convert}. The row
 * holder is the VH class that the subclass names (it needs a (View) constructor).
 */
public abstract class BaseQuickAdapter<T, VH extends BaseViewHolder> extends RecyclerView.Adapter<VH> {
    /**
     * Taken from the parent at each onCreateViewHolder, so it is null until the first row is
     * created and can be used in convert.
     */
    protected Context mContext;
    protected List<T> mData;
    protected int mLayoutResId;
    /** The view type of the header row (it holds every view given to {@link #addHeaderView}). */
    public static final int HEADER_VIEW = 0x00000111;
    private LinearLayout mHeaderLayout;
    /**
     * True between startLoadMore and the next complete, end or fail call.
     */
    private boolean mLoadingMore;
    /**
     * Once set, only resetLoadMore lets startLoadMore succeed again.
     */
    private boolean mLoadMoreEnd;

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        this.mLayoutResId = layoutResId;
        // The caller's list is kept as given, not copied, so later changes to it show after a
        // notify call; null becomes an empty list.
        this.mData = data == null ? new ArrayList<T>() : data;
    }

    public BaseQuickAdapter(int layoutResId) {
        this(layoutResId, null);
    }

    public BaseQuickAdapter(List<T> data) {
        this(0, data);
    }

    /** Shows one item in its row. */
    public abstract void convert(@NonNull VH helper, T item);

    public List<T> getData() {
        return mData;
    }

    public T getItem(int position) {
        // Takes a data index, not an adapter position: with a header, adapter position 1 is
        // getItem(0); an out-of-range index gives null.
        return position >= 0 && position < mData.size() ? mData.get(position) : null;
    }

    /** 1 when header views were added (they share one row at the top), else 0. */
    public int getHeaderLayoutCount() {
        return mHeaderLayout == null || mHeaderLayout.getChildCount() == 0 ? 0 : 1;
    }

    /** Adds a view to the header row above the items. */
    public void addHeaderView(View header) {
        if (mHeaderLayout == null) {
            // The container is made once, from the first header's context; later headers stack
            // vertically below it in the same row.
            mHeaderLayout = new LinearLayout(header.getContext());
            mHeaderLayout.setOrientation(LinearLayout.VERTICAL);
            mHeaderLayout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        mHeaderLayout.addView(header);
        // A full refresh, because the header row may have just appeared and shifted every item
        // position by one.
        notifyDataSetChanged();
    }

    /** The next page has arrived: more may be loaded. */
    public void loadMoreComplete() {
        mLoadingMore = false;
    }

    /** The last page has arrived: no more is loaded (there is no footer row, so gone changes nothing). */
    public void loadMoreEnd(boolean gone) {
        mLoadingMore = false;
        mLoadMoreEnd = true;
    }

    /** Loading the next page failed: it may be asked for again. */
    public void loadMoreFail() {
        mLoadingMore = false;
    }

    /** Starts loading the next page, when one may be loaded and none is loading. */
    public boolean startLoadMore() {
        // Example: start gives true, and a second start gives false until loadMoreComplete or
        // loadMoreFail; after loadMoreEnd every start gives false until resetLoadMore.
        if (mLoadingMore || mLoadMoreEnd) {
            return false;
        }
        mLoadingMore = true;
        return true;
    }

    /** Lets paging start again from the first page. */
    public void resetLoadMore() {
        mLoadingMore = false;
        mLoadMoreEnd = false;
    }

    @Override
    public int getItemCount() {
        return getHeaderLayoutCount() + mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Item rows get RecyclerView.Adapter's default type 0, which getLayoutId here maps to
        // mLayoutResId; BaseMultiItemQuickAdapter replaces this with per-item types.
        return position < getHeaderLayoutCount() ? HEADER_VIEW : super.getItemViewType(position);
    }

    /** The layout of the row at this position. */
    protected int getLayoutId(int viewType) {
        return mLayoutResId;
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        if (viewType == HEADER_VIEW) {
            // The single header layout may still be attached to a holder made earlier; a view can
            // have only one parent, so it is detached before being wrapped again.
            if (mHeaderLayout.getParent() != null) {
                ((ViewGroup) mHeaderLayout.getParent()).removeView(mHeaderLayout);
            }
            return createBaseViewHolder(mHeaderLayout);
        }
        // With attachToRoot false, RecyclerView adds the row itself, but parent still supplies the
        // layout params.
        View view = LayoutInflater.from(mContext).inflate(getLayoutId(viewType), parent, false);
        return createBaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        // The header row has no data item; its content is whatever addHeaderView put in it.
        if (holder.getItemViewType() != HEADER_VIEW) {
            convert(holder, mData.get(position - getHeaderLayoutCount()));
        }
    }

    @SuppressWarnings("unchecked")
    protected VH createBaseViewHolder(View view) {
        // Example: for class MyAdapter extends BaseQuickAdapter<Foo, MyHolder>, this finds
        // MyHolder and calls its (View) constructor; with no such argument, or if construction
        // throws, a plain BaseViewHolder is made.
        Class<?> holderClass = findHolderClass(getClass());
        if (holderClass != null && holderClass != BaseViewHolder.class) {
            try {
                Constructor<?> constructor = holderClass.getDeclaredConstructor(View.class);
                // Allows a holder constructor that is not public.
                constructor.setAccessible(true);
                return (VH) constructor.newInstance(view);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return (VH) new BaseViewHolder(view);
    }

    /** The VH type argument given by the subclass (or one of its supertypes). */
    private static Class<?> findHolderClass(Class<?> cls) {
        // Walks up from the runtime class, so an adapter several levels below the one naming the
        // holder still finds it; a type-variable argument is not a Class and is skipped.
        while (cls != null && cls != BaseQuickAdapter.class) {
            Type type = cls.getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                for (Type argument : ((ParameterizedType) type).getActualTypeArguments()) {
                    if (argument instanceof Class && BaseViewHolder.class.isAssignableFrom((Class<?>) argument)) {
                        return (Class<?>) argument;
                    }
                }
            }
            cls = cls.getSuperclass();
        }
        return null;
    }
}
