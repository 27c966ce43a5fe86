/*
 * Fills the thirteen view fields of an ItemViewHolder from its list-row layout, then releases them
 * on request. Each field is looked up by id in the given source view. Twelve are also cast to a
 * widget type, while divider stays a plain View. The constructor runs once when the holder is
 * built, and unbind may then run at most once.
 */
package com.belrivel.forum.fragment.pai.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.belrivel.forum.R;
import com.qianfanyun.base.wedgit.LayerIconsAvatar;
import com.qianfanyun.base.wedgit.UserLevelLayout;

import butterknife.internal.Utils;

public class Pai24hActiveAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private Pai24hActiveAdapter.ItemViewHolder target;

  @UiThread
  public Pai24hActiveAdapter$ItemViewHolder_ViewBinding(Pai24hActiveAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view is not of the
    // requested class. A layout change that drops or retypes one of these views therefore fails
    // here, when the holder is created.
    target.customAvatar = Utils.findRequiredViewAsType(source, R.id.ca_avatar, "field 'customAvatar'", LayerIconsAvatar.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name_participate, "field 'name'", TextView.class);
    target.userLevelLayout = Utils.findRequiredViewAsType(source, R.id.level_view, "field 'userLevelLayout'", UserLevelLayout.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.number_participate, "field 'number'", TextView.class);
    target.rank = Utils.findRequiredViewAsType(source, R.id.rank_participate, "field 'rank'", ImageView.class);
    target.follow = Utils.findRequiredViewAsType(source, R.id.follow_participate, "field 'follow'", ImageView.class);
    target.pic_container = Utils.findRequiredViewAsType(source, R.id.participate_pic_container, "field 'pic_container'", LinearLayout.class);
    target.listPic01 = Utils.findRequiredViewAsType(source, R.id.participate_list_pic_01, "field 'listPic01'", ImageView.class);
    target.listPic02 = Utils.findRequiredViewAsType(source, R.id.participate_list_pic_02, "field 'listPic02'", ImageView.class);
    target.listPic03 = Utils.findRequiredViewAsType(source, R.id.participate_list_pic_03, "field 'listPic03'", ImageView.class);
    target.listPic04 = Utils.findRequiredViewAsType(source, R.id.participate_list_pic_04, "field 'listPic04'", ImageView.class);
    target.listItemContainer = Utils.findRequiredViewAsType(source, R.id.participate_List_item_container, "field 'listItemContainer'", LinearLayout.class);
    // The adapter only toggles divider between VISIBLE and GONE, so the base View type is enough
    // here.
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    Pai24hActiveAdapter.ItemViewHolder target = this.target;
    // The null check makes a repeated unbind fail loudly. target is cleared before the fields, so
    // this binding keeps no reference to the holder afterward.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.customAvatar = null;
    target.name = null;
    target.userLevelLayout = null;
    target.number = null;
    target.rank = null;
    target.follow = null;
    target.pic_container = null;
    target.listPic01 = null;
    target.listPic02 = null;
    target.listPic03 = null;
    target.listPic04 = null;
    target.listItemContainer = null;
    target.divider = null;
  }
}
