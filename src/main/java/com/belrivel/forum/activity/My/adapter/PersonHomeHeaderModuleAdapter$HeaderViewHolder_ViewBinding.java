/*
 * Wires the header row's views to the holder's fields and later releases them. The constructor
 * looks up each child of the given root view by its resource id and stores it in the matching
 * field of the holder, so the holder can use those fields only after construction has finished.
 * The binding keeps the holder in target until unbind runs. unbind clears that reference and sets
 * every bound field back to null, and it may run at most once per binding.
 */
package com.belrivel.forum.activity.My.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.belrivel.forum.R;
import com.belrivel.forum.wedgit.Button.VariableStateButton;
import com.belrivel.forum.wedgit.ScrollableTextView;
import com.qianfanyun.base.wedgit.LayerIconsAvatar;
import com.qianfanyun.qfui.rlayout.RTextView;

import butterknife.internal.Utils;

public class PersonHomeHeaderModuleAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder whose fields are filled. It is non-null from construction until the first unbind, and
     * unbind treats null here as a sign it has already run.
     */
    private PersonHomeHeaderModuleAdapter.HeaderViewHolder target;

    /**
     * Must run on the UI thread. Each lookup below fails at once if its id is missing from view,
     * so a layout edit that drops or renames any of these ids breaks header creation instead of
     * leaving a null field.
     */
    @UiThread
    public PersonHomeHeaderModuleAdapter$HeaderViewHolder_ViewBinding(PersonHomeHeaderModuleAdapter.HeaderViewHolder target, View view) {
        super();
        this.target = target;
        // findRequiredViewAsType both finds the view and casts it to the class given last. The
        // quoted text only names the field in the error raised when the id is absent or the view
        // has another type.
        target.ivHeader = Utils.findRequiredViewAsType(view, R.id.ivbg_person_home, "field 'ivHeader'", ImageView.class);
        // flUserHead is bound as a plain View with no type check, so any view class with this id
        // is accepted; space at the end is bound the same way.
        target.flUserHead = Utils.findRequiredView(view, R.id.fl_avatar_person_home, "field \'flUserHead\'");
        target.customAvatar = Utils.findRequiredViewAsType(view, R.id.avatar_person_home, "field \'customAvatar\'", LayerIconsAvatar.class);
        target.ivAudit = Utils.findRequiredViewAsType(view, R.id.iv_audit_person_home, "field 'ivAudit'", ImageView.class);
        target.optionServiceLl = Utils.findRequiredViewAsType(view, R.id.ll_option_service_person_home, "field \'optionServiceLl\'", LinearLayout.class);
        target.followedServiceBt = Utils.findRequiredViewAsType(view, R.id.bt_followed_service_person_home, "field \'followedServiceBt\'", RTextView.class);
        target.followServiceBt = Utils.findRequiredViewAsType(view, R.id.bt_follow_service_person_home, "field \'followServiceBt\'", VariableStateButton.class);
        target.godetailServiceBt = Utils.findRequiredViewAsType(view, R.id.bt_godetail_service_person_home, "field \'godetailServiceBt\'", VariableStateButton.class);
        target.chatServiceIv = Utils.findRequiredViewAsType(view, R.id.iv_chat_service_person_home, "field \'chatServiceIv\'", ImageView.class);
        target.optionChatLl = Utils.findRequiredViewAsType(view, R.id.ll_chat_option_person_home, "field \'optionChatLl\'", LinearLayout.class);
        target.chatBt = Utils.findRequiredViewAsType(view, R.id.bt_chat_person_home, "field \'chatBt\'", RTextView.class);
        target.followIv = Utils.findRequiredViewAsType(view, R.id.iv_follow_person_home, "field 'followIv'", ImageView.class);
        target.optionFollowLl = Utils.findRequiredViewAsType(view, R.id.ll_follow_option_person_home, "field \'optionFollowLl\'", LinearLayout.class);
        target.followBt = Utils.findRequiredViewAsType(view, R.id.bt_follow_person_home, "field \'followBt\'", VariableStateButton.class);
        target.chatIv = Utils.findRequiredViewAsType(view, R.id.iv_chat_person_home, "field \'chatIv\'", ImageView.class);
        target.editInfoTv = Utils.findRequiredViewAsType(view, R.id.edit_info_person_home, "field \'editInfoTv\'", RTextView.class);
        target.tvUsername = Utils.findRequiredViewAsType(view, R.id.username_person_home, "field \'tvUsername\'", TextView.class);
        target.tvIpAddress = Utils.findRequiredViewAsType(view, R.id.tv_ip_address, "field \'tvIpAddress\'", TextView.class);
        target.tvPopularNum = Utils.findRequiredViewAsType(view, R.id.num_popular_person_home, "field \'tvPopularNum\'", TextView.class);
        target.tvPopular = Utils.findRequiredViewAsType(view, R.id.tv_popular_person_home, "field \'tvPopular\'", TextView.class);
        target.tvFollowNum = Utils.findRequiredViewAsType(view, R.id.num_follow_person_home, "field \'tvFollowNum\'", TextView.class);
        target.tvFansNum = Utils.findRequiredViewAsType(view, R.id.num_fan_person_home, "field \'tvFansNum\'", TextView.class);
        target.tvSign = Utils.findRequiredViewAsType(view, R.id.signature_person_home, "field \'tvSign\'", ScrollableTextView.class);
        // The level row is a RecyclerView, so changing that widget in the layout means changing
        // both this type and the field's type.
        target.levelLayout = Utils.findRequiredViewAsType(view, R.id.rv_level_person_home, "field 'levelLayout'", RecyclerView.class);
        target.space = Utils.findRequiredView(view, R.id.space_person_home_head, "field \'space\'");
    }

    @Override
    @CallSuper
    public void unbind() {
        PersonHomeHeaderModuleAdapter.HeaderViewHolder target = this.target;
        // Guards against a second unbind: after the first call target is null, and this throws
        // instead of nulling the fields again.
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // The local copy lets the fields be nulled after the stored reference is gone, and
        // clearing every field drops the holder's references into the view tree.
        this.target = null;
        target.ivHeader = null;
        target.flUserHead = null;
        target.customAvatar = null;
        target.ivAudit = null;
        target.optionServiceLl = null;
        target.followedServiceBt = null;
        target.followServiceBt = null;
        target.godetailServiceBt = null;
        target.chatServiceIv = null;
        target.optionChatLl = null;
        target.chatBt = null;
        target.followIv = null;
        target.optionFollowLl = null;
        target.followBt = null;
        target.chatIv = null;
        target.editInfoTv = null;
        target.tvUsername = null;
        target.tvIpAddress = null;
        target.tvPopularNum = null;
        target.tvPopular = null;
        target.tvFollowNum = null;
        target.tvFansNum = null;
        target.tvSign = null;
        target.levelLayout = null;
        target.space = null;
    }
}
