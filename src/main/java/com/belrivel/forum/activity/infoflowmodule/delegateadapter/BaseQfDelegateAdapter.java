/*
 * Holds the page's module adapters in mAdapters and mirrors them into the vlayout DelegateAdapter,
 * with the footer module appended last while showFoot is set. Server data comes in through addData
 * or addSingleData: each item goes first to the page's addExtraSingleData and, only if that added
 * nothing, to addCommonSingleData. Every change follows the same order: edit mAdapters, call
 * setQfAdapters to rebuild the delegate list, then call notifyDataSetChanged. The footer's state
 * decides its text and spinner, and canLoadMore reads it. A footer tap reports the state, and a
 * long press on a module row reports the module and its index in mAdapters.
 */
package com.belrivel.forum.activity.infoflowmodule.delegateadapter;

import android.content.Context;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.alibaba.fastjson.JSON;
import com.belrivel.forum.R;
import com.quadalio.module.adapter.a_121.InfoFlowPaiAdapter;
import com.quadalio.module.adapter.a_131.InfoFlowSearchAdapter;
import com.quadalio.module.adapter.a_501.InfoFlowGdtAdapter;
import com.quadalio.module.adapter.noimage.InfoFlowNoImageAdapter;
import com.quadalio.module.adapter.oneimage.InfoFlowOneImageAdapter;
import com.quadalio.module.adapter.threeimage.InfoFlowThreeImageAdapter;
import com.qianfanyun.base.entity.gdt.GdtAdEntity;
import com.qianfanyun.base.entity.infoflowmodule.InfoFlowListEntity;
import com.qianfanyun.base.entity.infoflowmodule.InfoFlowPaiEntity;
import com.qianfanyun.base.entity.infoflowmodule.InfoFlowSearchEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.qianfanyun.base.module.base.QfModuleAdapter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.adapter.module.listener.ItemClickListener;

/**
 * The list of an info-flow page: one {@link QfModuleAdapter} per module item of the server's
 * answer, followed by a footer row that shows the load state (1103 loading, 1104 more to load,
 * 1105 no more, 1106 failed; any other state hides the text and is handed to the footer click
 * listener). Each page turns module items into modules in {@link #addExtraSingleData}.
 */
public abstract class BaseQfDelegateAdapter extends DelegateAdapter {
    /**
     * setFooterState accepts any int; a value outside these four shows blank text and no spinner.
     */
    public static final int FOOTER_LOADING = 1103;
    public static final int FOOTER_LOAD_MORE = 1104;
    public static final int FOOTER_NO_MORE = 1105;
    public static final int FOOTER_ERROR = 1106;

    protected Context mContext;
    /**
     * This is the single list of modules shown. getAdapters hands out this live list, so edits
     * made through it appear only after update or another rebuild.
     */
    protected List<QfModuleAdapter> mAdapters = new ArrayList<>();
    protected VirtualLayoutManager mLayoutManager;
    private final RecyclerView.RecycledViewPool recycledViewPool;
    private final FooterAdapter footerAdapter = new FooterAdapter();
    private boolean showFoot = true;
    private OnFooterClickListener onFooterClickListener;
    private OnItemLongClickListener onItemLongClickListener;
    /**
     * This listener is handed to list modules when addCommonSingleData builds them, so it must be
     * set before data is added if it is to reach them.
     */
    protected ItemClickListener itemClickListener;

    public BaseQfDelegateAdapter(Context context, RecyclerView.RecycledViewPool recycledViewPool, VirtualLayoutManager layoutManager) {
        super(layoutManager);
        this.mContext = context;
        this.recycledViewPool = recycledViewPool;
        this.mLayoutManager = layoutManager;
        // Rebuilds with the empty list, so the footer is the only row at first. Its initial state
        // 1107 matches none of the four constants, so it shows blank text.
        setQfAdapters(mAdapters);
    }

    /** Adds the modules that this page builds for the item to the list. */
    public abstract void addExtraSingleData(List<QfModuleAdapter> adapters, ModuleItemEntity item);

    /** Whether the page also shows the module types common to every page. */
    public boolean needCommonAdapter() {
        // Returning false drops any item that addExtraSingleData left alone, because addSingleData
        // then never tries the common types.
        return true;
    }

    /** Parses a module item's data (a JSON object) into the given entity; null if it is no object. */
    @SuppressWarnings("unchecked")
    public static <T> T getInfoFlowEntity(Object data, Class<T> cls) {
        if (data == null) {
            return null;
        }
        // Data that is already of the wanted type is returned as it is.
        if (cls.isInstance(data)) {
            return (T) data;
        }
        try {
            // Other data, such as a generic map from a loose parse, is written to JSON text and
            // read back as cls. Any parse error is printed and yields null, and callers then skip
            // the item.
            return JSON.parseObject(JSON.toJSONString(data), cls);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /** Appends the modules of the head, feed and foot items, in that order. */
    public void addData(ModuleDataEntity.DataEntity data) {
        if (data == null) {
            return;
        }
        addItems(data.getHead());
        addItems(data.getFeed());
        addItems(data.getFoot());
        // There is one rebuild and one full refresh after all three groups, not one per item; a
        // null answer returns before either.
        setQfAdapters(mAdapters);
        notifyDataSetChanged();
    }

    private void addItems(List<ModuleItemEntity> items) {
        if (items == null) {
            return;
        }
        for (ModuleItemEntity item : items) {
            addSingleData(mAdapters, item);
        }
    }

    /**
     * Adds to mAdapters without rebuilding or refreshing, so the caller must call update for the
     * new module to appear.
     */
    public void addSingleData(ModuleItemEntity item) {
        addSingleData(mAdapters, item);
    }

    public void addSingleData(List<QfModuleAdapter> adapters, ModuleItemEntity item) {
        if (item != null) {
            // The page has handled the item only if the list grew. With 4 modules before, a page
            // that adds none leaves 4 and the common types are tried, while a page that adds 2
            // leaves 6 and they are skipped. A null item is ignored.
            int before = adapters.size();
            addExtraSingleData(adapters, item);
            if (adapters.size() == before && needCommonAdapter()) {
                addCommonSingleData(adapters, item);
            }
        }
    }

    /** The module types that every page shows, for an item that the page itself did not turn into a module. */
    protected void addCommonSingleData(List<QfModuleAdapter> adapters, ModuleItemEntity item) {
        // Types not listed here add nothing, so the item is left out.
        switch (item.getType()) {
            case 111:
            case 112:
            case 113:
                InfoFlowListEntity entry = getInfoFlowEntity(item.getData(), InfoFlowListEntity.class);
                if (entry != null) {
                    // Types 111, 112 and 113 share one entity type and differ only in the adapter:
                    // 111 gets no image, 112 one image, and the rest three images. Only these list
                    // modules get itemClickListener, and they get the listener current at this
                    // moment. Data that cannot be read as the entity gives null, and that item is
                    // skipped here and in the cases below.
                    adapters.add((item.getType() == 111 ? new InfoFlowNoImageAdapter(mContext, entry)
                            : item.getType() == 112 ? new InfoFlowOneImageAdapter(mContext, entry)
                            : new InfoFlowThreeImageAdapter(mContext, entry)).setOnItemClickListener(itemClickListener).withLine(item.getLine()));
                }
                break;
            case 121:
                InfoFlowPaiEntity pai = getInfoFlowEntity(item.getData(), InfoFlowPaiEntity.class);
                if (pai != null) {
                    adapters.add(new InfoFlowPaiAdapter(mContext, pai).withLine(item.getLine()));
                }
                break;
            case 131:
                InfoFlowSearchEntity search = getInfoFlowEntity(item.getData(), InfoFlowSearchEntity.class);
                if (search != null) {
                    adapters.add(new InfoFlowSearchAdapter(mContext, search).withLine(item.getLine()));
                }
                break;
            case 501:
                GdtAdEntity ad = getInfoFlowEntity(item.getData(), GdtAdEntity.class);
                if (ad != null) {
                    adapters.add(new InfoFlowGdtAdapter(mContext, ad).withLine(item.getLine()));
                }
                break;
            default:
        }
    }

    /** Drops the modules of posts by this user (a user just blacklisted), from the given list. */
    public void deleteWithUserId(List<QfModuleAdapter> adapters, int userId) {
        // Removes through the iterator so the list can shrink while it is walked. Only pai modules
        // are checked, and nothing is rebuilt or refreshed, so follow with update when the list is
        // mAdapters.
        Iterator<QfModuleAdapter> iterator = adapters.iterator();
        while (iterator.hasNext()) {
            Object entity = iterator.next().getEntity();
            if (entity instanceof InfoFlowPaiEntity && ((InfoFlowPaiEntity) entity).getUser_id() == userId) {
                iterator.remove();
            }
        }
    }

    /** The first pai module of this page whose post has this id, or null. */
    public static InfoFlowPaiAdapter findPaiAdapterBySideId(BaseQfDelegateAdapter delegateAdapter, int paiId) {
        // Searches only the given adapter's mAdapters, in order, and skips modules whose entity is
        // null.
        for (InfoFlowPaiAdapter adapter : delegateAdapter.findAdaptersByType(InfoFlowPaiAdapter.class)) {
            if (adapter.getPaiEntity() != null && adapter.getPaiEntity().getId() == paiId) {
                return adapter;
            }
        }
        return null;
    }

    /** Shows the current list of modules again. */
    public void update() {
        // Needed after editing the list from getAdapters or after addSingleData, since neither
        // refreshes on its own.
        setQfAdapters(mAdapters);
        notifyDataSetChanged();
    }

    public List<QfModuleAdapter> getAdapters() {
        return mAdapters;
    }

    /** Shows these modules (then the footer). */
    public void setQfAdapters(List<QfModuleAdapter> adapters) {
        // When handed mAdapters itself, the copy is skipped, because clearing it first would empty
        // the very list about to be copied. Another list is copied, so its later changes do not
        // show.
        if (adapters != mAdapters) {
            mAdapters.clear();
            mAdapters.addAll(adapters);
        }
        // A fresh list is built each time, modules first and footer last, so the footer always
        // stays the final row.
        List<DelegateAdapter.Adapter> all = new ArrayList<DelegateAdapter.Adapter>(mAdapters);
        if (showFoot) {
            all.add(footerAdapter);
        }
        setAdapters(all);
    }

    @SuppressWarnings("unchecked")
    public <A> List<A> findAdaptersByType(Class<A> cls) {
        // Only modules are searched, never the footer, and the results keep their order in
        // mAdapters.
        List<A> found = new ArrayList<>();
        for (QfModuleAdapter adapter : mAdapters) {
            if (cls.isInstance(adapter)) {
                found.add((A) adapter);
            }
        }
        return found;
    }

    /** Removes the module at this index of the list of modules. */
    public void removeQfAdapter(int index) {
        // The index counts modules in mAdapters, not rows of the list; an index out of range is
        // ignored.
        if (index >= 0 && index < mAdapters.size()) {
            mAdapters.remove(index);
            setQfAdapters(mAdapters);
            notifyDataSetChanged();
        }
    }

    public void cleanData() {
        // The footer stays. There is no refresh here; cleanDataWithNotify adds one.
        mAdapters.clear();
        setQfAdapters(mAdapters);
    }

    public void cleanDataWithNotify() {
        cleanData();
        notifyDataSetChanged();
    }

    public Context getContext() {
        return mContext;
    }

    public RecyclerView.RecycledViewPool getRecycledViewPool() {
        return recycledViewPool;
    }

    public void setFooterState(int footerState) {
        // Only the footer module is refreshed, so the rows above it are not rebound.
        footerAdapter.state = footerState;
        footerAdapter.notifyDataSetChanged();
    }

    /** Shows or hides the footer row. */
    public void setShowFoot(boolean showFoot) {
        // An unchanged value returns early, which avoids a full rebuild and refresh.
        if (this.showFoot != showFoot) {
            this.showFoot = showFoot;
            setQfAdapters(mAdapters);
            notifyDataSetChanged();
        }
    }

    public int getFooterState() {
        return footerAdapter.state;
    }

    /** True while the footer says that there is more to load. */
    public boolean canLoadMore() {
        // After setFooterState(1104) this is true, and after setFooterState(1103) it is false, so
        // a check made while a load runs does not start another.
        return footerAdapter.state == FOOTER_LOAD_MORE;
    }

    public void setFootViewBackGround(int colorRes) {
        // The resource is resolved to a color once, here. Until then backgroundColor is 0, which
        // paints the footer transparent.
        footerAdapter.backgroundColor = ContextCompat.getColor(mContext, colorRes);
        footerAdapter.notifyDataSetChanged();
    }

    public void setOnFooterClickListener(OnFooterClickListener listener) {
        this.onFooterClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        this.onItemLongClickListener = listener;
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setOnItemClickListener(ItemClickListener listener, boolean unused) {
        // The boolean is ignored; this behaves like the one-argument form.
        this.itemClickListener = listener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // The long-press listener is set after the module's own binding, on every bind, including
        // partial binds with payloads.
        bindLongClick(holder);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
        bindLongClick(holder);
    }

    private void bindLongClick(final RecyclerView.ViewHolder holder) {
        // The footer never gets a long-press listener. If no listener is set at bind time, the row
        // gets none, so a listener set later reaches only rows bound after that.
        if (onItemLongClickListener == null || holder instanceof FooterHolder) {
            return;
        }
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The position is read at the time of the press, so it follows any moves since the
                // row was bound. A row no longer in the list gives NO_POSITION, and the press is
                // not consumed.
                int position = holder.getAdapterPosition();
                if (position == RecyclerView.NO_POSITION || onItemLongClickListener == null) {
                    return false;
                }
                // findAdapterByPosition maps the list row to the module that owns it. The index
                // passed on is that module's place in mAdapters, or -1 if it is not there.
                Pair<AdapterDataObserver, DelegateAdapter.Adapter> pair = findAdapterByPosition(position);
                if (pair == null || !(pair.second instanceof QfModuleAdapter)) {
                    return false;
                }
                QfModuleAdapter adapter = (QfModuleAdapter) pair.second;
                onItemLongClickListener.onItemLongClick(adapter, mAdapters.indexOf(adapter));
                return true;
            }
        });
    }

    /** Told the footer state when the footer is clicked. */
    public interface OnFooterClickListener {
        void onFooterClick(int footerState);
    }

    public interface FooterClickListener extends OnFooterClickListener {
    }

    /** Told the module and its index in the list of modules. */
    public interface OnItemLongClickListener {
        void onItemLongClick(QfModuleAdapter adapter, int position);
    }

    static class FooterHolder extends RecyclerView.ViewHolder {
        final ProgressBar progress;
        final TextView text;

        FooterHolder(View itemView) {
            super(itemView);
            progress = itemView.findViewById(R.id.pro_footer);
            text = itemView.findViewById(R.id.tv_footer);
        }
    }

    /**
     * A one-row module built on the same QfModuleAdapter base as the content modules, so it can
     * sit in the same delegate list; getEntity returns its state.
     */
    private class FooterAdapter extends QfModuleAdapter<Integer, FooterHolder> {
        int state = 1107; // hidden until the page sets a state
        int backgroundColor;

        @Override
        public LayoutHelper onCreateLayoutHelper() {
            return new LinearLayoutHelper();
        }

        @Override
        public Integer getEntity() {
            return state;
        }

        @NonNull
        @Override
        public FooterHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new FooterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_module_footer, parent, false));
        }

        @Override
        public int getItemViewType(int position) {
            return 1100; // small: the list folds each module's view type and index into one int
        }

        @Override
        public int getItemCount() {
            return 1;
        }

        @Override
        public void onBindModuleViewHolder(@NonNull FooterHolder holder, int position, int offsetTotal) {
            holder.itemView.setBackgroundColor(backgroundColor);
            // The spinner shows only while loading (1103).
            holder.progress.setVisibility(state == FOOTER_LOADING ? View.VISIBLE : View.GONE);
            // 0 means no string resource. It stays 0 for any state other than the four, such as
            // the initial 1107, which then shows empty text.
            int text = 0;
            switch (state) {
                case FOOTER_LOADING:
                    text = R.string.footer_loading;
                    break;
                case FOOTER_LOAD_MORE:
                    text = R.string.footer_load_more;
                    break;
                case FOOTER_NO_MORE:
                    text = R.string.footer_no_more;
                    break;
                case FOOTER_ERROR:
                    text = R.string.footer_retry;
                    break;
                default:
            }
            // A text set through setFootEmptyText replaces the no-more string. State 1105 shows
            // that text, while 1104 still shows the load-more string.
            if (state == FOOTER_NO_MORE && noMoreText != null) {
                holder.text.setText(noMoreText);
            } else if (text == 0) {
                holder.text.setText("");
            } else {
                holder.text.setText(text);
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onFooterClickListener != null) {
                        // The state is read when the footer is tapped, not when it is bound, so
                        // the listener gets the current state.
                        onFooterClickListener.onFooterClick(state);
                    }
                }
            });
        }
    }

    /** Appends the modules of these items. */
    public void addData(List<ModuleItemEntity> items) {
        // A null list adds nothing but still rebuilds and refreshes.
        addItems(items);
        setQfAdapters(mAdapters);
        notifyDataSetChanged();
    }

    /**
     * While this is null, the default no-more string is shown.
     */
    private String noMoreText;

    /** The server's text for the no-more footer, shown in place of the default. */
    public void setFootEmptyText(String text) {
        noMoreText = text;
        // Passing null brings back the default string; only the footer is refreshed.
        footerAdapter.notifyDataSetChanged();
    }
}
