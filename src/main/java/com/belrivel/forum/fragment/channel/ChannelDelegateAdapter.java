/*
 * Turns a channel's module data into the list of module adapters shown on the page.
 * addExtraSingleData builds adapters for user header (132), user asset (133, 153), user setting
 * (208) and icon entrance (209) modules. It keeps the header and asset adapters so later update
 * calls change their data in place. While addData loads the head modules, it notes where an
 * entrance icon with subscript 10 sits, and updateSubscript uses that spot to show a draft count
 * badge. Pai methods find an InfoFlowPaiAdapter by pai id and edit its entity's replies and likes
 * before refreshing it.
 */
package com.belrivel.forum.fragment.channel;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.belrivel.forum.R;
import com.belrivel.forum.activity.infoflowmodule.delegateadapter.BaseQfDelegateAdapter;
import com.quadalio.module.adapter.a_121.InfoFlowPaiAdapter;
import com.quadalio.module.adapter.a_132.InfoFlowUserHeaderAdapter;
import com.quadalio.module.adapter.a_133_153.InfoFlowUserAssetAdapter;
import com.quadalio.module.adapter.a_208.InfoFlowUserSettingAdapter;
import com.quadalio.module.adapter.a_209.InfoFlowUserEntranceAdapter;
import com.qianfanyun.base.entity.infoflowmodule.InfoFlowIconEntranceEntity;
import com.qianfanyun.base.entity.infoflowmodule.InfoFlowPaiEntity;
import com.qianfanyun.base.entity.infoflowmodule.InfoFlowUserAssetEntity;
import com.qianfanyun.base.entity.infoflowmodule.InfoFlowUserHeaderEntity;
import com.qianfanyun.base.entity.infoflowmodule.InfoFlowUserSettingEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.qianfanyun.base.entity.pai.newpai.PaiReplyEntity;
import com.qianfanyun.base.module.base.QfModuleAdapter;
import com.qianfanyun.base.wedgit.CustomSubscript;
import com.wangjing.dbhelper.model.NewDraftEntity;

import app.draft.DraftDao;
import app.database.user.UserManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ChannelDelegateAdapter extends BaseQfDelegateAdapter {
    /**
     * Index of the head module that holds the subscript-10 entrance icon; it stays -1 until
     * addData finds one, and updateSubscript does nothing while it is -1.
     */
    private int entranceHeadPos = -1;
    /**
     * Index of that icon within its page of the entrance grid.
     */
    private int entranceItemPos = -1;
    /**
     * Page of the entrance grid that holds that icon.
     */
    private int entranceTabPos = -1;
    /**
     * Kept from addExtraSingleData so update calls can push new data to these adapters without
     * rebuilding the list; null until the matching module is built.
     */
    private InfoFlowUserAssetAdapter userAssetAdapter;
    private InfoFlowUserHeaderAdapter userHeaderAdapter;

    public ChannelDelegateAdapter(Context context, RecyclerView.RecycledViewPool recycledViewPool, VirtualLayoutManager virtualLayoutManager) {
        super(context, recycledViewPool, virtualLayoutManager);
    }

    @Override // com.belrivel.forum.activity.infoflowmodule.delegateadapter.BaseQfDelegateAdapter
    public void addData(ModuleDataEntity.DataEntity dataEntity) {
        // Adapters from any earlier load are dropped, so each call rebuilds the whole list from
        // this data.
        getAdapters().clear();
        List<ModuleItemEntity> head = dataEntity.getHead();
        if (head != null && head.size() > 0) {
            for (int headIndex = 0; headIndex < head.size(); headIndex++) {
                ModuleItemEntity moduleItemEntity = head.get(headIndex);
                addSingleData(moduleItemEntity);
                // Each module's scan sits in its own try, so a failure while parsing one module's
                // entrance data is printed and the loop goes on to the next module.
                try {
                    if (moduleItemEntity.getType() == 209) {
                        InfoFlowIconEntranceEntity infoFlowIconEntranceEntity = getInfoFlowEntity(moduleItemEntity.getData(), InfoFlowIconEntranceEntity.class);
                        if (infoFlowIconEntranceEntity != null && infoFlowIconEntranceEntity.getItems() != null && infoFlowIconEntranceEntity.getItems().size() > 0) {
                            // Only the first subscript-10 item of a module is taken because of the
                            // break below; a later matching 209 module overwrites the positions.
                            for (int itemIndex = 0; itemIndex < infoFlowIconEntranceEntity.getItems().size(); itemIndex++) {
                                if (infoFlowIconEntranceEntity.getItems().get(itemIndex).getSubscript() == 10) {
                                    this.entranceHeadPos = headIndex;
                                    if (infoFlowIconEntranceEntity.getRow_num() != 0) {
                                        // With row_num 2 and item_per_row 4 a page holds 8 icons,
                                        // so itemIndex 10 gives page 1 and item 2.
                                        this.entranceTabPos = itemIndex / (infoFlowIconEntranceEntity.getRow_num() * infoFlowIconEntranceEntity.getItem_per_row());
                                        this.entranceItemPos = itemIndex % (infoFlowIconEntranceEntity.getRow_num() * infoFlowIconEntranceEntity.getItem_per_row());
                                    } else {
                                        // A row_num of 0 is treated as a single page, so the item
                                        // index is used as it is.
                                        this.entranceTabPos = 0;
                                        this.entranceItemPos = itemIndex;
                                    }
                                    break;
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // Adapters are handed to the base class and the list is refreshed once, after all head
        // modules are added.
        setQfAdapters(getAdapters());
        notifyDataSetChanged();
    }

    @Override // com.belrivel.forum.activity.infoflowmodule.delegateadapter.BaseQfDelegateAdapter
    public void addExtraSingleData(List<QfModuleAdapter> list, ModuleItemEntity moduleItemEntity) {
        // Builds the adapter for the module types handled here and adds it to list only when the
        // module data parses to a non-null entity; any other type adds nothing.
        int type = moduleItemEntity.getType();
        if (type != 132) {
            if (type != 133 && type != 153) {
                if (type != 208) {
                    if (type == 209) {
                        InfoFlowIconEntranceEntity infoFlowIconEntranceEntity = getInfoFlowEntity(moduleItemEntity.getData(), InfoFlowIconEntranceEntity.class);
                        if (infoFlowIconEntranceEntity != null) {
                            // Lets the shared pool keep up to 30 recycled views of view type 1000
                            // before the entrance adapter, which is given this pool, is added.
                            getRecycledViewPool().setMaxRecycledViews(1000, 30);
                            list.add(new InfoFlowUserEntranceAdapter(this.mContext, infoFlowIconEntranceEntity, getRecycledViewPool()).setLine(moduleItemEntity.getLine()));
                            return;
                        }
                    }
                    return;
                }
                InfoFlowUserSettingEntity infoFlowUserSettingEntity = getInfoFlowEntity(moduleItemEntity.getData(), InfoFlowUserSettingEntity.class);
                if (infoFlowUserSettingEntity != null) {
                    // Same pool limit, for view type 208, ahead of the setting adapter.
                    getRecycledViewPool().setMaxRecycledViews(208, 30);
                    list.add(new InfoFlowUserSettingAdapter(this.mContext, infoFlowUserSettingEntity, getRecycledViewPool()).setLine(moduleItemEntity.getLine()));
                    return;
                }
                return;
            }
            InfoFlowUserAssetEntity infoFlowUserAssetEntity = getInfoFlowEntity(moduleItemEntity.getData(), InfoFlowUserAssetEntity.class);
            if (infoFlowUserAssetEntity != null) {
                // The module type is passed on so one adapter class serves both 133 and 153
                // modules, and the adapter is stored for updateUserAsset and updateHeaderData.
                InfoFlowUserAssetAdapter infoFlowUserAssetAdapter = new InfoFlowUserAssetAdapter(this.mContext, infoFlowUserAssetEntity, moduleItemEntity.getType());
                this.userAssetAdapter = infoFlowUserAssetAdapter;
                infoFlowUserAssetAdapter.setLine(moduleItemEntity.getLine());
                list.add(this.userAssetAdapter);
                return;
            }
            return;
        }
        InfoFlowUserHeaderEntity infoFlowUserHeaderEntity = getInfoFlowEntity(moduleItemEntity.getData(), InfoFlowUserHeaderEntity.class);
        if (infoFlowUserHeaderEntity != null) {
            // Stored so updateUserHeader, updateUserHeaderTitle and updateHeaderData can reach the
            // header later.
            InfoFlowUserHeaderAdapter infoFlowUserHeaderAdapter = new InfoFlowUserHeaderAdapter(this.mContext, infoFlowUserHeaderEntity);
            this.userHeaderAdapter = infoFlowUserHeaderAdapter;
            infoFlowUserHeaderAdapter.setLine(moduleItemEntity.getLine());
            list.add(this.userHeaderAdapter);
        }
    }

    /**
     * If no adapter has this id, remove is given null; the list is still handed back and
     * refreshed.
     */
    public void removePaiAdapter(int paiId) {
        InfoFlowPaiAdapter findPaiAdapter = findPaiAdapter(paiId);
        getAdapters().remove(findPaiAdapter);
        setQfAdapters(getAdapters());
        notifyDataSetChanged();
    }

    /**
     * Puts a reply built from the reply entity at the top of the pai's reply list and raises its
     * reply_num by one, e.g. 3 becomes 4; an unknown pai id does nothing.
     */
    public void addReply(int paiId, PaiReplyEntity paiReplyEntity) {
        InfoFlowPaiAdapter findPaiAdapter = findPaiAdapter(paiId);
        if (findPaiAdapter != null) {
            InfoFlowPaiEntity.Reply reply = new InfoFlowPaiEntity.Reply();
            reply.setContent(paiReplyEntity.getContent());
            reply.setId(paiReplyEntity.getId());
            reply.setNickname(paiReplyEntity.getUser().getUsername());
            // The reply-to fields are filled only when the reply targets a user; otherwise they
            // stay at the Reply defaults.
            if (paiReplyEntity.getTo_user() != null) {
                reply.setReply_nickname(paiReplyEntity.getTo_user().getUsername());
                reply.setReply_user_id(paiReplyEntity.getTo_user().getUid());
            }
            reply.setUser_id(paiReplyEntity.getUser().getUid());
            reply.setReward_type(paiReplyEntity.getType());
            findPaiAdapter.getPaiEntity().getReplies().add(0, reply);
            int reply_num = findPaiAdapter.getPaiEntity().getReply_num();
            findPaiAdapter.getPaiEntity().setReply_num(reply_num + 1);
            findPaiAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Removes the first reply whose id equals replyId compared as text, since Reply ids are
     * strings, then lowers reply_num by one.
     */
    public void removeReply(int paiId, int replyId) {
        InfoFlowPaiAdapter findPaiAdapter = findPaiAdapter(paiId);
        if (findPaiAdapter != null) {
            List<InfoFlowPaiEntity.Reply> replies = findPaiAdapter.getPaiEntity().getReplies();
            Iterator<InfoFlowPaiEntity.Reply> iterator = replies.iterator();
            while (true) {
                if (!iterator.hasNext()) {
                    break;
                }
                InfoFlowPaiEntity.Reply next = iterator.next();
                if (String.valueOf(replyId).equals(next.getId())) {
                    replies.remove(next);
                    // Leaving the loop right after the removal stops the iterator from advancing
                    // over a list changed outside it, which would throw
                    // ConcurrentModificationException.
                    break;
                }
            }
            int reply_num = findPaiAdapter.getPaiEntity().getReply_num();
            findPaiAdapter.getPaiEntity().setReply_num(reply_num - 1);
            findPaiAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Scans the pai adapters in list order and returns the first whose entity id equals paiId, or
     * null when none does.
     */
    public InfoFlowPaiAdapter findPaiAdapter(int paiId) {
        List findAdaptersByType = findAdaptersByType(InfoFlowPaiAdapter.class);
        Iterator iterator = findAdaptersByType.iterator();
        while (iterator.hasNext()) {
            InfoFlowPaiAdapter infoFlowPaiAdapter = (InfoFlowPaiAdapter) iterator.next();
            if (infoFlowPaiAdapter.getPaiEntity().getId() == paiId) {
                return infoFlowPaiAdapter;
            }
        }
        return null;
    }

    /**
     * Pushes new data into the stored header (132) or asset (133) adapter; other types, including
     * 153, and calls made before that adapter exists do nothing.
     */
    public void updateHeaderData(ModuleItemEntity moduleItemEntity) {
        int type = moduleItemEntity.getType();
        if (type != 132) {
            if (type == 133 && this.userAssetAdapter != null) {
                this.userAssetAdapter.updateData(getInfoFlowEntity(moduleItemEntity.getData(), InfoFlowUserAssetEntity.class));
                return;
            }
            return;
        }
        InfoFlowUserHeaderAdapter infoFlowUserHeaderAdapter = this.userHeaderAdapter;
        if (infoFlowUserHeaderAdapter != null) {
            infoFlowUserHeaderAdapter.updateData(getInfoFlowEntity(moduleItemEntity.getData(), InfoFlowUserHeaderEntity.class));
        }
    }

    /**
     * Shows a count badge on the entrance icon found by addData, and only for a signed-in user.
     * The primary draft count wins, the secondary count shows only when there are no primary
     * drafts, and the badge is hidden when both are 0. For example, 2 primary and 5 secondary
     * drafts show 2, while 0 and 5 show 5.
     */
    public void updateSubscript(VirtualLayoutManager virtualLayoutManager) {
        if (UserManager.getInstance().isLogin()) {
            List<NewDraftEntity> primaryDrafts = DraftDao.getPrimaryDrafts();
            int secondaryCount = 0;
            // A null or empty draft list counts as 0.
            int size = (primaryDrafts == null || primaryDrafts.size() == 0) ? 0 : 0 + primaryDrafts.size();
            List<NewDraftEntity> secondaryDrafts = DraftDao.getSecondaryDrafts();
            if (secondaryDrafts != null && secondaryDrafts.size() != 0) {
                secondaryCount = 0 + secondaryDrafts.size();
            }
            try {
                // The view is reached by head module position, then the ViewPager child at
                // entranceTabPos, then the item at entranceItemPos. If any step finds no view,
                // such as for an off-screen row, the badge is left as it was.
                if (this.entranceHeadPos > -1) {
                    View findViewByPosition = virtualLayoutManager.findViewByPosition(this.entranceHeadPos);
                    if (findViewByPosition != null) {
                        ViewPager viewPager = (ViewPager) findViewByPosition.findViewById(R.id.viewpager);
                        if (viewPager != null && this.entranceTabPos > -1) {
                            RecyclerView recyclerView = (RecyclerView) viewPager.getChildAt(this.entranceTabPos);
                            if (recyclerView != null && recyclerView.getLayoutManager() != null) {
                                View findViewByPosition2 = recyclerView.getLayoutManager().findViewByPosition(this.entranceItemPos);
                                if (findViewByPosition2 != null) {
                                    CustomSubscript customSubscript = (CustomSubscript) findViewByPosition2.findViewById(R.id.cs_subscript1);
                                    if (customSubscript != null) {
                                        if (size > 0) {
                                            customSubscript.setVisibility(View.VISIBLE);
                                            customSubscript.getTvSubscript().setBackgroundResource(R.mipmap.points);
                                            customSubscript.showSubscript(4, 0, size + "", 15, 15);
                                        } else if (secondaryCount > 0) {
                                            customSubscript.setVisibility(View.VISIBLE);
                                            customSubscript.getTvSubscript().setBackgroundResource(R.mipmap.points);
                                            customSubscript.showSubscript(4, 0, secondaryCount + "", 15, 15);
                                        } else {
                                            customSubscript.setVisibility(View.INVISIBLE);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            } catch (Exception e) {
                // A wrong view type at any step raises ClassCastException, which is printed here
                // instead of crashing.
                e.printStackTrace();
            }
        }
    }

    /**
     * Mirrors a like change locally: sets is_liked, moves like_num by one (e.g. 7 to 8 on like, 7
     * to 6 on unlike) and adds or removes the current user's entry in the likes list, then
     * refreshes that pai's adapter.
     */
    public void setPaiLiked(int paiId, boolean liked) {
        InfoFlowPaiAdapter findPaiAdapter = findPaiAdapter(paiId);
        if (findPaiAdapter != null) {
            findPaiAdapter.getPaiEntity().setIs_liked(liked ? 1 : 0);
            int like_num = findPaiAdapter.getPaiEntity().getLike_num();
            InfoFlowPaiEntity paiEntity = findPaiAdapter.getPaiEntity();
            if (liked) {
                like_num++;
            } else {
                like_num--;
            }
            paiEntity.setLike_num(like_num);
            List<InfoFlowPaiEntity.Like> likes = findPaiAdapter.getPaiEntity().getLikes();
            if (liked) {
                // A missing list is created and stored on the entity so the new like is kept.
                if (likes == null) {
                    likes = new ArrayList<>();
                    paiEntity.setLikes((ArrayList<InfoFlowPaiEntity.Like>) likes);
                }
                InfoFlowPaiEntity.Like like = new InfoFlowPaiEntity.Like();
                like.setAvatar(UserManager.getInstance().getAvatar());
                like.setUser_id(UserManager.getInstance().getUid());
                like.setUsername(UserManager.getInstance().getUsername());
                // The current user's like goes at the front, built from UserManager's avatar, uid
                // and username.
                likes.add(0, like);
            } else if (likes != null && likes.size() > 0) {
                Iterator<InfoFlowPaiEntity.Like> iterator = likes.iterator();
                while (true) {
                    if (!iterator.hasNext()) {
                        break;
                    }
                    InfoFlowPaiEntity.Like next = iterator.next();
                    // Only the first like with the current user's uid is removed, and the loop
                    // stops at once to avoid a ConcurrentModificationException.
                    if (next.getUser_id() == UserManager.getInstance().getUid()) {
                        likes.remove(next);
                        break;
                    }
                }
            }
            findPaiAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Does nothing when no asset module was built; the same holds for the two header methods
     * below.
     */
    public void updateUserAsset(InfoFlowUserAssetEntity infoFlowUserAssetEntity) {
        InfoFlowUserAssetAdapter infoFlowUserAssetAdapter = this.userAssetAdapter;
        if (infoFlowUserAssetAdapter != null) {
            infoFlowUserAssetAdapter.updateData(infoFlowUserAssetEntity);
        }
    }

    public void updateUserHeader(InfoFlowUserHeaderEntity infoFlowUserHeaderEntity) {
        InfoFlowUserHeaderAdapter infoFlowUserHeaderAdapter = this.userHeaderAdapter;
        if (infoFlowUserHeaderAdapter != null) {
            infoFlowUserHeaderAdapter.updateData(infoFlowUserHeaderEntity);
        }
    }

    public void updateUserHeaderTitle(String title) {
        InfoFlowUserHeaderAdapter infoFlowUserHeaderAdapter = this.userHeaderAdapter;
        if (infoFlowUserHeaderAdapter != null) {
            infoFlowUserHeaderAdapter.updateTitle(title);
        }
    }

    /** Puts these modules in place of all the list holds (the channel's top modules). */
    public void setData(List<ModuleItemEntity> items) {
        getAdapters().clear();
        addData(items);
    }
}
