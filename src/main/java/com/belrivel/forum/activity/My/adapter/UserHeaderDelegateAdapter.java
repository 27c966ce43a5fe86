/*
 * Builds the stack of module sub-adapters for a user's header area and lets callers patch the
 * header's user data in place. loadData clears the current modules, stores the ext item, then
 * feeds every top and head entry to addSingleData. addExtraSingleData is this class's override
 * that turns types 134, 152 and 137 into header, works and group chat sub-adapters sharing one
 * view pool. The update methods change fields on the header model at index 0 and refresh just that
 * sub-adapter.
 */
package com.belrivel.forum.activity.My.adapter;

import android.content.Context;
import android.text.TextUtils;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.belrivel.forum.activity.infoflowmodule.delegateadapter.BaseQfDelegateAdapter;
import com.belrivel.forum.entity.my.PersonWorksItemEntity;
import com.belrivel.forum.myscrolllayout.ScrollableLayout;
import com.quadalio.module.adapter.companychat.CompanyChatModuleAdapter;
import com.qianfanyun.base.entity.common.CommonAttachEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.qianfanyun.base.entity.my.CompanyActivityEntity;
import com.qianfanyun.base.entity.my.CompanyGroupChatItemEntity;
import com.qianfanyun.base.entity.my.PersonHeadItemEntity;
import com.qianfanyun.base.module.base.QfModuleAdapter;
import com.wangjing.dbhelper.model.UserDataEntity;

import app.database.user.UserManager;

import java.util.List;

public class UserHeaderDelegateAdapter extends BaseQfDelegateAdapter {
    /**
     * Handed only to the header sub-adapter; stays null when the three-argument constructor is
     * used.
     */
    private ScrollableLayout scrollLayout;
    /**
     * Set by loadData from the data's ext field and passed to the header sub-adapter built for
     * type 134.
     */
    private CompanyActivityEntity.ExtItemEntity extItem;

    public UserHeaderDelegateAdapter(Context context, RecyclerView.RecycledViewPool pool, VirtualLayoutManager layoutManager) {
        super(context, pool, layoutManager);
    }

    public UserHeaderDelegateAdapter(Context context, RecyclerView.RecycledViewPool pool, VirtualLayoutManager layoutManager, ScrollableLayout scrollLayout) {
        super(context, pool, layoutManager);
        this.scrollLayout = scrollLayout;
    }

    @Override
    public void addExtraSingleData(List<QfModuleAdapter> mAdapters, ModuleItemEntity moduleItemEntity) {
        switch (moduleItemEntity.getType()) {
            case 134:
                PersonHeadItemEntity headitem = getInfoFlowEntity(moduleItemEntity.getData(), PersonHeadItemEntity.class);
                if (headitem != null) {
                    // Raises the shared pool's cap for view type 1042 to ten before the header
                    // sub-adapter is built on that same pool.
                    getRecycledViewPool().setMaxRecycledViews(1042, 10);
                    mAdapters.add(new PersonHomeHeaderModuleAdapter(mContext, headitem, extItem, getRecycledViewPool(), scrollLayout).setLine(0));
                }
                break;
            case 152:
                PersonWorksItemEntity workItemEntity = getInfoFlowEntity(moduleItemEntity.getData(), PersonWorksItemEntity.class);
                if (workItemEntity != null) {
                    getRecycledViewPool().setMaxRecycledViews(1041, 10);
                    mAdapters.add(new PersonWorksModuleAdapter(mContext, workItemEntity, getRecycledViewPool()).setLine(0));
                }
                break;
            case 137:
                CompanyGroupChatItemEntity groupChatItemEntity = getInfoFlowEntity(moduleItemEntity.getData(), CompanyGroupChatItemEntity.class);
                if (groupChatItemEntity != null) {
                    getRecycledViewPool().setMaxRecycledViews(1022, 10);
                    mAdapters.add(new CompanyChatModuleAdapter(mContext, groupChatItemEntity, getRecycledViewPool()).setLine(moduleItemEntity.getLine()));
                }
                break;
        }
    }

    public void loadData(CompanyActivityEntity.DataEntity data) {
        // Clearing first makes each call replace the earlier modules instead of appending to them.
        getAdapters().clear();
        // extItem must be assigned before the loops, because a type 134 entry hands it to the
        // header sub-adapter as that adapter is created.
        extItem = data.getExt();
        // Top entries are added before head entries, so a header module from head ends up at index
        // 0 only if top added no adapter; the update methods below look only at index 0.
        List<ModuleItemEntity> top = data.getTop();
        if (top != null) {
            for (int i = 0; i < top.size(); i++) {
                addSingleData(top.get(i));
            }
        }
        List<ModuleItemEntity> head = data.getHead();
        if (head != null) {
            for (int i = 0; i < head.size(); i++) {
                addSingleData(head.get(i));
            }
        }
        // Hands the rebuilt list to the base class and refreshes everything.
        setQfAdapters(getAdapters());
        notifyDataSetChanged();
    }

    public void resetUserId() {
        // Like every update method here, this acts only when the first sub-adapter is the header
        // one, edits that adapter's model in place and refreshes only it; here the user id becomes
        // -1.
        if (getAdapters().get(0) instanceof PersonHomeHeaderModuleAdapter) {
            PersonHomeHeaderModuleAdapter adapter = (PersonHomeHeaderModuleAdapter) getAdapters().get(0);
            adapter.getItem().getUser().setUser_id(-1);
            adapter.notifyDataSetChanged();
        }
    }

    public void updateAvatarVerify(int is_avatar_verify, String avatar) {
        if (getAdapters().get(0) instanceof PersonHomeHeaderModuleAdapter) {
            PersonHomeHeaderModuleAdapter adapter = (PersonHomeHeaderModuleAdapter) getAdapters().get(0);
            adapter.getItem().getUser().setIs_avatar_verify(is_avatar_verify);
            adapter.getItem().getUser().setAvatar(avatar);
            adapter.notifyDataSetChanged();
        }
    }

    public void updateAvatar(String avatar_origin) {
        if (getAdapters().get(0) instanceof PersonHomeHeaderModuleAdapter) {
            PersonHomeHeaderModuleAdapter adapter = (PersonHomeHeaderModuleAdapter) getAdapters().get(0);
            adapter.getItem().getUser().setAvatar(avatar_origin);
            adapter.notifyDataSetChanged();
        }
    }

    public void updateAttachUrl(String avatar_img_url) {
        // An empty url is ignored; otherwise a missing attachment is created, and its origin and
        // display urls both get the same value.
        if (!TextUtils.isEmpty(avatar_img_url)) {
            if (getAdapters().get(0) instanceof PersonHomeHeaderModuleAdapter) {
                PersonHomeHeaderModuleAdapter adapter = (PersonHomeHeaderModuleAdapter) getAdapters().get(0);
                CommonAttachEntity attach = adapter.getItem().getAttach();
                if (attach == null) {
                    attach = new CommonAttachEntity();
                }
                attach.setOrigin_url(avatar_img_url);
                attach.setUrl(avatar_img_url);
                adapter.getItem().setAttach(attach);
                adapter.notifyDataSetChanged();
            }
        }
    }

    public void updateFollowed(int is_followed) {
        if (getAdapters().get(0) instanceof PersonHomeHeaderModuleAdapter) {
            PersonHomeHeaderModuleAdapter adapter = (PersonHomeHeaderModuleAdapter) getAdapters().get(0);
            adapter.getItem().getUser().setIs_followed(is_followed);
            adapter.notifyDataSetChanged();
        }
    }

    public void updateSignature() {
        if (getAdapters().get(0) instanceof PersonHomeHeaderModuleAdapter) {
            // Takes the signature from the current user record held by UserManager, not from an
            // argument.
            UserDataEntity userInfo = UserManager.getInstance().getUserDataEntity();
            PersonHomeHeaderModuleAdapter adapter = (PersonHomeHeaderModuleAdapter) getAdapters().get(0);
            adapter.getItem().getUser().setSignature(userInfo.getSign());
            adapter.notifyDataSetChanged();
        }
    }

    public void updateUsername(String username) {
        if (getAdapters().get(0) instanceof PersonHomeHeaderModuleAdapter) {
            PersonHomeHeaderModuleAdapter adapter = (PersonHomeHeaderModuleAdapter) getAdapters().get(0);
            adapter.getItem().getUser().setUsername(username);
            adapter.notifyDataSetChanged();
        }
    }

    public void onPlaceholder(String message) {

    }
}
