/*
 * Builds and edits the module list of a post detail page. While feed items are added,
 * addExtraSingleData turns type 125 items into the post module and remembers its id in sideId.
 * Type 123 items become reply modules that carry that id. Afterwards addReply, deleteReply and
 * updateLikeInfo change the list in place. The getters read the post, the replies and list
 * positions back out of mAdapters by module class.
 */
package com.belrivel.forum.activity.Pai.adapter;

import android.content.Context;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.belrivel.forum.activity.infoflowmodule.delegateadapter.BaseQfDelegateAdapter;
import com.quadalio.module.adapter.a_123.PaiReplyAdapter;
import com.quadalio.module.adapter.a_125.PaiDetailContentAdapter;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.qianfanyun.base.entity.pai.newpai.PaiNewDetailEntity;
import com.qianfanyun.base.entity.pai.newpai.PaiReplyEntity;
import com.qianfanyun.base.entity.pai.newpai.PaiReplyResultEntity;
import com.qianfanyun.base.module.base.QfModuleAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The list of a pai post's detail page (image posts): the post (module 125), its replies (module
 * 123, newest reply first when one is posted here) and the modules common to every page.
 */
public class PaiNewDetailAdapter extends BaseQfDelegateAdapter {
    private final FragmentManager fragmentManager;
    /**
     * Id of the last post module built; it is 0 until one is seen, so reply modules added before
     * the post get 0.
     */
    private int sideId;

    public PaiNewDetailAdapter(Context context, FragmentManager fragmentManager, RecyclerView.RecycledViewPool recycledViewPool, VirtualLayoutManager layoutManager) {
        super(context, recycledViewPool, layoutManager);
        this.fragmentManager = fragmentManager;
    }

    @Override
    public void addExtraSingleData(List<QfModuleAdapter> adapters, ModuleItemEntity item) {
        switch (item.getType()) {
            case 125:
                PaiNewDetailEntity detail = getInfoFlowEntity(item.getData(), PaiNewDetailEntity.class);
                if (detail != null) {
                    // Items are handled in order, so replies that follow this post in the feed are
                    // built with its id.
                    sideId = detail.getId();
                    adapters.add(new PaiDetailContentAdapter(mContext, detail).withLine(item.getLine()));
                }
                break;
            case 123:
                PaiReplyEntity reply = getInfoFlowEntity(item.getData(), PaiReplyEntity.class);
                if (reply != null) {
                    adapters.add(new PaiReplyAdapter(mContext, fragmentManager, reply, sideId).withLine(item.getLine()));
                }
                break;
            default:
        }
    }

    /** A reply was posted on this page: it goes above the replies shown, or after the post when there is none. */
    public void addReply(PaiReplyResultEntity result) {
        if (result == null || result.getData() == null) {
            return;
        }
        // The insert index defaults to the end. With modules [post, replyA, replyB] the new reply
        // goes to index 1, above replyA. With [post, other] it also goes to index 1, right after
        // the post; with neither kind, it goes to the end.
        int index = mAdapters.size();
        List<PaiReplyAdapter> replies = findAdaptersByType(PaiReplyAdapter.class);
        List<PaiDetailContentAdapter> contents = findAdaptersByType(PaiDetailContentAdapter.class);
        if (!replies.isEmpty()) {
            index = mAdapters.indexOf(replies.get(0));
        } else if (!contents.isEmpty()) {
            index = mAdapters.indexOf(contents.get(0)) + 1;
        }
        mAdapters.add(index, new PaiReplyAdapter(mContext, fragmentManager, result.getData(), sideId).withLine(result.getLine()));
        update();
    }

    /** The reply replyId was deleted: its row leaves the list, or, for a reply to a reply, it leaves its row. */
    public void deleteReply(DelegateAdapter.Adapter deleteAdapter, int replyId) {
        List<PaiReplyAdapter> rows = findAdaptersByType(PaiReplyAdapter.class);
        // When the caller passes the row the reply lives in and that row is still listed, only
        // that row is searched; otherwise every reply row is.
        if (deleteAdapter instanceof PaiReplyAdapter && rows.contains(deleteAdapter)) {
            rows = Collections.singletonList((PaiReplyAdapter) deleteAdapter);
        }
        for (PaiReplyAdapter row : rows) {
            PaiReplyEntity reply = row.getReplyEntity();
            // A top-level match removes the whole row; only the first match anywhere is handled
            // before returning.
            if (reply.getId() == replyId) {
                mAdapters.remove(row);
                update();
                return;
            }
            List<PaiReplyEntity> items = reply.getItems();
            for (int i = 0; items != null && i < items.size(); i++) {
                if (items.get(i).getId() == replyId) {
                    items.remove(i);
                    // A nested match removes the sub-reply and lowers the row's reply_num by one,
                    // clamped at zero: "3" becomes "2", "0" stays "0", and null counts as 0. A
                    // non-numeric reply_num makes parseInt throw NumberFormatException.
                    int replyNum = reply.getReply_num() == null ? 0 : Integer.parseInt(reply.getReply_num());
                    reply.setReply_num(String.valueOf(Math.max(0, replyNum - 1)));
                    // Only this row is notified; mAdapters is unchanged, so update() is not
                    // called.
                    row.notifyDataSetChanged();
                    return;
                }
            }
        }
    }

    /** The replies shown, in list order. */
    public List<PaiReplyEntity> getReplyItems() {
        List<PaiReplyEntity> replies = new ArrayList<>();
        // Sub-replies are not flattened into the result; each entry is a top-level reply that
        // keeps its own items.
        for (PaiReplyAdapter row : findAdaptersByType(PaiReplyAdapter.class)) {
            replies.add(row.getReplyEntity());
        }
        return replies;
    }

    /** The post shown, or null before it is loaded. */
    public PaiNewDetailEntity getDetailData() {
        List<PaiDetailContentAdapter> contents = findAdaptersByType(PaiDetailContentAdapter.class);
        // With more than one post module, the first one's entity is returned.
        return contents.isEmpty() ? null : contents.get(0).getEntity();
    }

    /** The text that a share of the post carries: the post's text. */
    public String getShareContent() {
        PaiNewDetailEntity detail = getDetailData();
        // Never null: a missing post or missing text gives an empty string.
        return detail == null || detail.getContent() == null ? "" : detail.getContent();
    }

    /** The post's like state and liked users changed: the post module shows them. */
    public void updateLikeInfo(PaiNewDetailEntity detailEntity) {
        // Every post module in the list receives the same entity.
        for (PaiDetailContentAdapter content : findAdaptersByType(PaiDetailContentAdapter.class)) {
            content.setEntity(detailEntity);
        }
    }

    /** The list position where the replies start; with no reply, the footer's. */
    public int getReplyPosition() {
        int position = findAdapterPositionByType(PaiReplyAdapter.class);
        // A -1 from the search becomes getItemCount() - 1, the last item's position; with an empty
        // list that is -1 again.
        return position < 0 ? getItemCount() - 1 : position;
    }

    /** The list position of the first module of this class, or -1 if the list holds none. */
    public int findAdapterPositionByType(Class<?> cls) {
        // A position is the sum of the item counts of the modules before the match. With modules
        // of 1 and 5 items ahead of a reply module, the replies start at 6.
        int position = 0;
        for (QfModuleAdapter adapter : mAdapters) {
            if (cls.isInstance(adapter)) {
                return position;
            }
            position += adapter.getItemCount();
        }
        return -1;
    }
}
