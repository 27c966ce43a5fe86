/*
 * Looks up the views of an activity's layout, assigns each one to a field of the target
 * EditPersonInfoActivity, and forwards clicks on 20 of them to that activity's single
 * onClick(View). The constructor does all the lookups and listener wiring in one pass. For each
 * clickable view it also keeps an untyped reference in a private field, because unbind() needs
 * those references after it has nulled the activity's fields. unbind() then reverses the work: it
 * clears every activity field, detaches each stored listener, and refuses a second call.
 * Construction must come after the layout is set, and unbind() must be called at most once.
 */
package com.belrivel.forum.activity.My;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.belrivel.forum.R;
import com.belrivel.forum.wedgit.labelLayout.LabelLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Implements ButterKnife's Unbinder, so the caller keeps this object and calls unbind() to drop
 * every view reference that was written into the activity.
 */
public class EditPersonInfoActivity_ViewBinding implements Unbinder {

  /**
   * Non-null from construction until unbind(); unbind() uses null as its "already cleared" marker.
   */
  private EditPersonInfoActivity target;

  /**
   * One field per view that received a click listener; each is set exactly once in the constructor
   * and nulled in unbind() after its listener is removed.
   */
  private View viewRlBirthday;
  private View viewTvAudio;
  private View viewRlStature;
  private View viewRlWeight;
  private View viewRlEducation;
  private View viewRlProfession;
  private View viewRlIncome;
  private View viewRlAddr;
  private View viewRlHope;
  private View viewRlCar;
  private View viewRlFeeling;
  private View viewTvLabel;
  private View viewRlDeclaration;
  private View viewFlSyncAvatar;
  private View viewTvCheckText;
  private View viewLlSave;
  private View viewRlFinish;
  private View viewRlHead;
  private View viewRlGender;
  private View viewLlTags;

  /**
   * Searches from the window's decor view, so the activity must already have called
   * setContentView; otherwise the first required lookup fails.
   */
  @UiThread public EditPersonInfoActivity_ViewBinding(EditPersonInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against an arbitrary root view, which lets a caller restrict lookups to a sub-tree;
   * every id below must exist under source.
   */
  @UiThread
  public EditPersonInfoActivity_ViewBinding(final EditPersonInfoActivity target, View source) {
    this.target = target;

    // Reused scratch variable for each view that is both assigned to a field and given a click
    // listener.
    View view;
    // Bound as a plain View with no type check, unlike the typed lookups that follow.
    target.view_percent = Utils.findRequiredView(source, R.id.view_percent, "field 'view_percent'");
    target.rv_content = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rv_content'", RecyclerView.class);
    // Each findRequiredViewAsType throws IllegalStateException if the id is absent or the view is
    // not the given class; the quoted description names the field in that message.
    target.img_head = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'img_head'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_renzheng = Utils.findRequiredViewAsType(source, R.id.tv_renzheng, "field 'tv_renzheng'", TextView.class);
    target.tv_no_renzheng = Utils.findRequiredViewAsType(source, R.id.tv_no_renzheng, "field 'tv_no_renzheng'", TextView.class);
    target.tv_signature = Utils.findRequiredViewAsType(source, R.id.tv_signature, "field 'tv_signature'", TextView.class);
    target.tv_birthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tv_birthday'", TextView.class);
    target.tv_constellation = Utils.findRequiredViewAsType(source, R.id.tv_constellation, "field 'tv_constellation'", TextView.class);
    // The description mentions both the field and onClick, so a missing id reports that the click
    // binding is lost as well.
    view = Utils.findRequiredView(source, R.id.rl_birthday, "field 'rl_birthday' and method 'onClick'");
    // castView checks the type of the view already found; a non-RelativeLayout with this id throws
    // instead of being assigned.
    target.rl_birthday = Utils.castView(view, R.id.rl_birthday, "field 'rl_birthday'", RelativeLayout.class);
    // Stored separately because unbind() nulls target.rl_birthday before it removes the listener.
    viewRlBirthday = view;
    // ButterKnife's DebouncingOnClickListener drops a click that arrives before the main thread
    // has re-enabled clicks after the previous one, so rapid double taps across any bound views
    // reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every bound view funnels into the same handler, which must tell callers apart by
        // v.getId().
        target.onClick(v);
      }
    });
    // A TextView here is clickable through the listener even if the layout does not mark it
    // clickable, because setOnClickListener enables clicking.
    view = Utils.findRequiredView(source, R.id.tv_audio, "field 'tv_audio' and method 'onClick'");
    target.tv_audio = Utils.castView(view, R.id.tv_audio, "field 'tv_audio'", TextView.class);
    viewTvAudio = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views bound without a listener receive only a field assignment and get no entry among the
    // private view fields.
    target.rl_photo_tips = Utils.findRequiredViewAsType(source, R.id.rl_photo_tips, "field 'rl_photo_tips'", RelativeLayout.class);
    target.tv_value_profile_percent = Utils.findRequiredViewAsType(source, R.id.tv_value_profile_percent, "field 'tv_value_profile_percent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_stature, "field 'rl_stature' and method 'onClick'");
    target.rl_stature = Utils.castView(view, R.id.rl_stature, "field 'rl_stature'", RelativeLayout.class);
    viewRlStature = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_stature = Utils.findRequiredViewAsType(source, R.id.tv_stature, "field 'tv_stature'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_weight, "field 'rl_weight' and method 'onClick'");
    target.rl_weight = Utils.castView(view, R.id.rl_weight, "field 'rl_weight'", RelativeLayout.class);
    viewRlWeight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_weight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tv_weight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_education, "field 'rl_education' and method 'onClick'");
    target.rl_education = Utils.castView(view, R.id.rl_education, "field 'rl_education'", RelativeLayout.class);
    viewRlEducation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_education = Utils.findRequiredViewAsType(source, R.id.tv_education, "field 'tv_education'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_profession, "field 'rl_profession' and method 'onClick'");
    target.rl_profession = Utils.castView(view, R.id.rl_profession, "field 'rl_profession'", RelativeLayout.class);
    viewRlProfession = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_profession = Utils.findRequiredViewAsType(source, R.id.tv_profession, "field 'tv_profession'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_income, "field 'rl_income' and method 'onClick'");
    target.rl_income = Utils.castView(view, R.id.rl_income, "field 'rl_income'", RelativeLayout.class);
    viewRlIncome = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_income = Utils.findRequiredViewAsType(source, R.id.tv_income, "field 'tv_income'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_addr, "field 'rl_addr' and method 'onClick'");
    target.rl_addr = Utils.castView(view, R.id.rl_addr, "field 'rl_addr'", RelativeLayout.class);
    viewRlAddr = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // rl_hope is wired before tv_hope and tv_addr; lookup order has no effect, since each call
    // searches the same source tree independently.
    view = Utils.findRequiredView(source, R.id.rl_hope, "field 'rl_hope' and method 'onClick'");
    target.rl_hope = Utils.castView(view, R.id.rl_hope, "field 'rl_hope'", RelativeLayout.class);
    viewRlHope = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_hope = Utils.findRequiredViewAsType(source, R.id.tv_hope, "field 'tv_hope'", TextView.class);
    target.tv_addr = Utils.findRequiredViewAsType(source, R.id.tv_addr, "field 'tv_addr'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_car, "field 'rl_car' and method 'onClick'");
    target.rl_car = Utils.castView(view, R.id.rl_car, "field 'rl_car'", RelativeLayout.class);
    viewRlCar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_car = Utils.findRequiredViewAsType(source, R.id.tv_car, "field 'tv_car'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_feeling, "field 'rl_feeling' and method 'onClick'");
    target.rl_feeling = Utils.castView(view, R.id.rl_feeling, "field 'rl_feeling'", RelativeLayout.class);
    viewRlFeeling = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_feeling = Utils.findRequiredViewAsType(source, R.id.tv_feeling, "field 'tv_feeling'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_label, "field 'tv_label' and method 'onClick'");
    target.tv_label = Utils.castView(view, R.id.tv_label, "field 'tv_label'", TextView.class);
    viewTvLabel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // LabelLayout is the app's own widget type, so the layout's view with this id must be exactly
    // that class or a subclass.
    target.lab_tags = Utils.findRequiredViewAsType(source, R.id.lab_tags, "field 'lab_tags'", LabelLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_declaration, "field 'rl_declaration' and method 'onClick'");
    target.rl_declaration = Utils.castView(view, R.id.rl_declaration, "field 'rl_declaration'", RelativeLayout.class);
    viewRlDeclaration = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_description_content = Utils.findRequiredViewAsType(source, R.id.tv_description_content, "field 'tv_description_content'", TextView.class);
    // A FrameLayout that is clickable as a whole; the two image views bound just after it are
    // plain fields with no listener.
    view = Utils.findRequiredView(source, R.id.fl_sync_avatar, "field 'fl_sync_avatar' and method 'onClick'");
    target.fl_sync_avatar = Utils.castView(view, R.id.fl_sync_avatar, "field 'fl_sync_avatar'", FrameLayout.class);
    viewFlSyncAvatar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.iv_sync_unselect = Utils.findRequiredViewAsType(source, R.id.iv_sync_unselect, "field 'iv_sync_unselect'", ImageView.class);
    target.iv_sync_select = Utils.findRequiredViewAsType(source, R.id.iv_sync_select, "field 'iv_sync_select'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_check_text, "field 'tv_check_text' and method 'onClick'");
    target.tv_check_text = Utils.castView(view, R.id.tv_check_text, "field 'tv_check_text'", TextView.class);
    viewTvCheckText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // tv_commit and tv_commit1 are looked up by separate ids, so both must be present in the
    // layout.
    target.tv_commit = Utils.findRequiredViewAsType(source, R.id.tv_commit, "field 'tv_commit'", TextView.class);
    target.tv_commit1 = Utils.findRequiredViewAsType(source, R.id.tv_commit1, "field 'tv_commit1'", TextView.class);
    target.iv_heart = Utils.findRequiredViewAsType(source, R.id.iv_heart, "field 'iv_heart'", ImageView.class);
    // The same pattern as above: find, type-check, remember the untyped view, then attach the
    // shared debouncing listener.
    view = Utils.findRequiredView(source, R.id.ll_save, "field 'll_save' and method 'onClick'");
    target.ll_save = Utils.castView(view, R.id.ll_save, "field 'll_save'", LinearLayout.class);
    viewLlSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_finish, "field 'rl_finish' and method 'onClick'");
    target.rl_finish = Utils.castView(view, R.id.rl_finish, "field 'rl_finish'", RelativeLayout.class);
    viewRlFinish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ll_set_header = Utils.findRequiredViewAsType(source, R.id.ll_set_header, "field 'll_set_header'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_head, "field 'rl_head' and method 'onClick'");
    target.rl_head = Utils.castView(view, R.id.rl_head, "field 'rl_head'", RelativeLayout.class);
    viewRlHead = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_gender, "field 'rl_gender' and method 'onClick'");
    target.rl_gender = Utils.castView(view, R.id.rl_gender, "field 'rl_gender'", RelativeLayout.class);
    viewRlGender = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_gender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'tv_gender'", TextView.class);
    // Last clickable view; its stored reference viewLlTags is the last one cleared in unbind().
    view = Utils.findRequiredView(source, R.id.ll_tags, "field 'll_tags' and method 'onClick'");
    target.ll_tags = Utils.castView(view, R.id.ll_tags, "field 'll_tags'", LinearLayout.class);
    viewLlTags = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_fengmian = Utils.findRequiredViewAsType(source, R.id.tv_fengmian, "field 'tv_fengmian'", TextView.class);
    target.iv_video_status = Utils.findRequiredViewAsType(source, R.id.iv_video_status, "field 'iv_video_status'", ImageView.class);
    target.iv_dec_status = Utils.findRequiredViewAsType(source, R.id.iv_dec_status, "field 'iv_dec_status'", ImageView.class);
    // Final lookup; if any earlier lookup threw, the fields before it stay assigned and any
    // listeners already attached stay in place.
    target.fl_layout = Utils.findRequiredViewAsType(source, R.id.fl_layout, "field 'fl_layout'", FrameLayout.class);
  }

  /**
   * CallSuper requires any subclass override to call this method, so the base fields and listeners
   * are still cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the activity's fields can still be cleared after this.target is set to
    // null.
    EditPersonInfoActivity target = this.target;
    // A second unbind() throws rather than silently doing nothing, which exposes double-release
    // bugs.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets so the guard above trips on any later call.
    this.target = null;

    // Nulling every field stops the activity from holding views, and through them the view
    // hierarchy, after unbinding.
    target.view_percent = null;
    target.rv_content = null;
    target.img_head = null;
    target.tvTitle = null;
    target.tv_name = null;
    target.tv_renzheng = null;
    target.tv_no_renzheng = null;
    target.tv_signature = null;
    target.tv_birthday = null;
    target.tv_constellation = null;
    target.rl_birthday = null;
    target.tv_audio = null;
    target.rl_photo_tips = null;
    target.tv_value_profile_percent = null;
    target.rl_stature = null;
    target.tv_stature = null;
    target.rl_weight = null;
    target.tv_weight = null;
    target.rl_education = null;
    target.tv_education = null;
    target.rl_profession = null;
    target.tv_profession = null;
    target.rl_income = null;
    target.tv_income = null;
    target.rl_addr = null;
    target.rl_hope = null;
    target.tv_hope = null;
    target.tv_addr = null;
    target.rl_car = null;
    target.tv_car = null;
    target.rl_feeling = null;
    target.tv_feeling = null;
    target.tv_label = null;
    target.lab_tags = null;
    target.rl_declaration = null;
    target.tv_description_content = null;
    target.fl_sync_avatar = null;
    target.iv_sync_unselect = null;
    target.iv_sync_select = null;
    target.tv_check_text = null;
    target.tv_commit = null;
    target.tv_commit1 = null;
    target.iv_heart = null;
    target.ll_save = null;
    target.rl_finish = null;
    target.ll_set_header = null;
    target.rl_head = null;
    target.rl_gender = null;
    target.tv_gender = null;
    target.ll_tags = null;
    target.tv_fengmian = null;
    target.iv_video_status = null;
    target.iv_dec_status = null;
    target.fl_layout = null;

    // Removing each listener breaks the link from the view to the anonymous listener, which
    // captured the activity as target.
    viewRlBirthday.setOnClickListener(null);
    viewRlBirthday = null;
    viewTvAudio.setOnClickListener(null);
    viewTvAudio = null;
    viewRlStature.setOnClickListener(null);
    viewRlStature = null;
    viewRlWeight.setOnClickListener(null);
    viewRlWeight = null;
    viewRlEducation.setOnClickListener(null);
    viewRlEducation = null;
    viewRlProfession.setOnClickListener(null);
    viewRlProfession = null;
    viewRlIncome.setOnClickListener(null);
    viewRlIncome = null;
    viewRlAddr.setOnClickListener(null);
    viewRlAddr = null;
    viewRlHope.setOnClickListener(null);
    viewRlHope = null;
    viewRlCar.setOnClickListener(null);
    viewRlCar = null;
    viewRlFeeling.setOnClickListener(null);
    viewRlFeeling = null;
    viewTvLabel.setOnClickListener(null);
    viewTvLabel = null;
    viewRlDeclaration.setOnClickListener(null);
    viewRlDeclaration = null;
    viewFlSyncAvatar.setOnClickListener(null);
    viewFlSyncAvatar = null;
    viewTvCheckText.setOnClickListener(null);
    viewTvCheckText = null;
    viewLlSave.setOnClickListener(null);
    viewLlSave = null;
    viewRlFinish.setOnClickListener(null);
    viewRlFinish = null;
    viewRlHead.setOnClickListener(null);
    viewRlHead = null;
    viewRlGender.setOnClickListener(null);
    viewRlGender = null;
    // After this, no state from the binding remains, either in this object or in the activity.
    viewLlTags.setOnClickListener(null);
    viewLlTags = null;
  }
}
