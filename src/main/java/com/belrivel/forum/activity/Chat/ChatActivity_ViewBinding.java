/*
 * Connects the chat screen's views to ChatActivity's fields by resource id and clears them again.
 * The constructor does the lookups in one pass against a root view. They cover the header and
 * toolbar, the message list, voice recording, text and emoji input, follow and block panels,
 * unread-message hints, the user guide and a three-item bottom menu. unbind() reverses this once:
 * the binder keeps its target only until then, and calling unbind() twice throws.
 */
package com.belrivel.forum.activity.Chat;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrivel.forum.R;
import com.belrivel.forum.wedgit.GuidePushLine;
import com.belrivel.forum.wedgit.KeyBoardChangeRelativeLayout;
import com.qianfanyun.base.wedgit.CircleIndicator;
import com.qianfanyun.base.wedgit.PasteEditText;
import com.qianfanyun.qfui.rlayout.RFrameLayout;

public class ChatActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); unbind() uses null here to detect that bindings
   * were already cleared.
   */
  private ChatActivity target;

  /**
   * Delegates with the decor view as root, so setContentView must have run first; otherwise the
   * required lookups throw.
   */
  @UiThread
  public ChatActivity_ViewBinding(ChatActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Must run on the UI thread; each lookup below throws when its id cannot be found under source
   * or the found view is not of the given class, naming the quoted field in the message.
   */
  @UiThread
  public ChatActivity_ViewBinding(ChatActivity target, View source) {
    this.target = target;

    // rl_chat_top receives a LinearLayout from ll_chat_top, so the field's declared type in
    // ChatActivity has to accept a LinearLayout.
    target.rl_chat_top = Utils.findRequiredViewAsType(source, R.id.ll_chat_top, "field 'rl_chat_top'", LinearLayout.class);
    target.tool_bar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'tool_bar'", Toolbar.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_group_number = Utils.findRequiredViewAsType(source, R.id.tv_group_number, "field 'tv_group_number'", TextView.class);
    target.imv_finish = Utils.findRequiredViewAsType(source, R.id.imv_finish, "field 'imv_finish'", ImageView.class);
    target.btn_more_detail = Utils.findRequiredViewAsType(source, R.id.btn_more_detail, "field 'btn_more_detail'", ImageView.class);
    target.swiperefreshlayout = Utils.findRequiredViewAsType(source, R.id.swiperefreshlayout, "field 'swiperefreshlayout'", SwipeRefreshLayout.class);
    // Only the reference to the message list is stored here; nothing about its adapter or layout
    // manager is set.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The recording overlay is bound as three separate views: container, mic image and hint text,
    // from recording_container, mic_image and recording_hint.
    target.recordingContainer = Utils.findRequiredViewAsType(source, R.id.recording_container, "field 'recordingContainer'", RelativeLayout.class);
    target.micImage = Utils.findRequiredViewAsType(source, R.id.mic_image, "field 'micImage'", ImageView.class);
    target.recordingHint = Utils.findRequiredViewAsType(source, R.id.recording_hint, "field 'recordingHint'", TextView.class);
    // The cast target is PasteEditText, not a plain EditText, so the layout must declare that
    // class for et_sendmessage or the lookup fails.
    target.mEditTextContent = Utils.findRequiredViewAsType(source, R.id.et_sendmessage, "field 'mEditTextContent'", PasteEditText.class);
    target.buttonSetModeKeyboard = Utils.findRequiredViewAsType(source, R.id.btn_set_mode_keyboard, "field 'buttonSetModeKeyboard'", Button.class);
    target.edittext_layout = Utils.findRequiredViewAsType(source, R.id.edittext_layout, "field 'edittext_layout'", RelativeLayout.class);
    target.buttonSetModeVoice = Utils.findRequiredViewAsType(source, R.id.btn_set_mode_voice, "field 'buttonSetModeVoice'", Button.class);
    target.buttonSend = Utils.findRequiredViewAsType(source, R.id.btn_send, "field 'buttonSend'", Button.class);
    target.buttonPressToSpeak = Utils.findRequiredViewAsType(source, R.id.btn_press_to_speak, "field 'buttonPressToSpeak'", LinearLayout.class);
    // expressionViewpager comes from the id vPager; search the layout by id, not by field name,
    // when tracing it.
    target.expressionViewpager = Utils.findRequiredViewAsType(source, R.id.vPager, "field 'expressionViewpager'", ViewPager.class);
    target.circleIndicator = Utils.findRequiredViewAsType(source, R.id.circleIndicator, "field 'circleIndicator'", CircleIndicator.class);
    target.emojiIconContainer = Utils.findRequiredViewAsType(source, R.id.ll_face_container, "field 'emojiIconContainer'", LinearLayout.class);
    // The emoji toggle has two image views, normal and checked, bound as separate fields.
    target.iv_emoticons_normal = Utils.findRequiredViewAsType(source, R.id.iv_emoticons_normal, "field 'iv_emoticons_normal'", ImageView.class);
    target.iv_emoticons_checked = Utils.findRequiredViewAsType(source, R.id.iv_emoticons_checked, "field 'iv_emoticons_checked'", ImageView.class);
    target.btnMore = Utils.findRequiredViewAsType(source, R.id.btn_more, "field 'btnMore'", Button.class);
    target.more = Utils.findRequiredViewAsType(source, R.id.more, "field 'more'", LinearLayout.class);
    target.iv_horn = Utils.findRequiredViewAsType(source, R.id.iv_horn, "field 'iv_horn'", ImageView.class);
    target.ll_top = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'll_top'", LinearLayout.class);
    // The block and follow panels each bind a container and two text views, one per state, as
    // separate fields.
    target.ll_black = Utils.findRequiredViewAsType(source, R.id.ll_black, "field 'll_black'", LinearLayout.class);
    target.tv_no_black = Utils.findRequiredViewAsType(source, R.id.tv_no_black, "field 'tv_no_black'", TextView.class);
    target.tv_blacked = Utils.findRequiredViewAsType(source, R.id.tv_blacked, "field 'tv_blacked'", TextView.class);
    target.ll_follow = Utils.findRequiredViewAsType(source, R.id.ll_follow, "field 'll_follow'", LinearLayout.class);
    target.tv_no_follow = Utils.findRequiredViewAsType(source, R.id.tv_no_follow, "field 'tv_no_follow'", TextView.class);
    target.tv_followed = Utils.findRequiredViewAsType(source, R.id.tv_followed, "field 'tv_followed'", TextView.class);
    // ll_keyboard is typed as KeyBoardChangeRelativeLayout, so swapping the layout element for an
    // ordinary RelativeLayout would make this cast fail.
    target.ll_keyboard = Utils.findRequiredViewAsType(source, R.id.ll_keyboard, "field 'll_keyboard'", KeyBoardChangeRelativeLayout.class);
    target.tv_voice_press = Utils.findRequiredViewAsType(source, R.id.tv_voice_press, "field 'tv_voice_press'", TextView.class);
    target.tv_record_text = Utils.findRequiredViewAsType(source, R.id.tv_record_text, "field 'tv_record_text'", TextView.class);
    target.tv_bak_name = Utils.findRequiredViewAsType(source, R.id.tv_bak_name, "field 'tv_bak_name'", TextView.class);
    target.llUnreadMsg = Utils.findRequiredViewAsType(source, R.id.ll_unread_msg, "field 'llUnreadMsg'", LinearLayout.class);
    target.tvUnreadMsg = Utils.findRequiredViewAsType(source, R.id.tv_unread_msg, "field 'tvUnreadMsg'", TextView.class);
    // flUserGuide requires an RFrameLayout or a subclass of it under fl_user_guide.
    target.flUserGuide = Utils.findRequiredViewAsType(source, R.id.fl_user_guide, "field 'flUserGuide'", RFrameLayout.class);
    target.ivGuideClose = Utils.findRequiredViewAsType(source, R.id.iv_guide_close, "field 'ivGuideClose'", ImageView.class);
    target.llRecommend = Utils.findRequiredViewAsType(source, R.id.ll_recommend, "field 'llRecommend'", LinearLayout.class);
    target.rlvRecommendKey = Utils.findRequiredViewAsType(source, R.id.rlv_recommend_key, "field 'rlvRecommendKey'", RecyclerView.class);
    target.imvBottomMenu = Utils.findRequiredViewAsType(source, R.id.imv_bottom_menu, "field 'imvBottomMenu'", ImageView.class);
    // This is the one lookup without a type check: menuDivider stays a plain View, so any view
    // class under menu_divider is accepted.
    target.menuDivider = Utils.findRequiredView(source, R.id.menu_divider, "field 'menuDivider'");
    target.llBottomChat = Utils.findRequiredViewAsType(source, R.id.ll_bottom_chat, "field 'llBottomChat'", LinearLayout.class);
    target.imvKeyboard = Utils.findRequiredViewAsType(source, R.id.imv_keyboard, "field 'imvKeyboard'", ImageView.class);
    // The three bottom-menu entries follow one pattern of icon, label and container, bound per
    // entry; adding a fourth means three lines here and matching nulls in unbind().
    target.imvMenuOne = Utils.findRequiredViewAsType(source, R.id.imv_menu_one, "field 'imvMenuOne'", ImageView.class);
    target.tvMenuOne = Utils.findRequiredViewAsType(source, R.id.tv_menu_one, "field 'tvMenuOne'", TextView.class);
    target.llMenuOne = Utils.findRequiredViewAsType(source, R.id.ll_menu_one, "field 'llMenuOne'", LinearLayout.class);
    target.imvMenuTwo = Utils.findRequiredViewAsType(source, R.id.imv_menu_two, "field 'imvMenuTwo'", ImageView.class);
    target.tvMenuTwo = Utils.findRequiredViewAsType(source, R.id.tv_menu_two, "field 'tvMenuTwo'", TextView.class);
    target.llMenuTwo = Utils.findRequiredViewAsType(source, R.id.ll_menu_two, "field 'llMenuTwo'", LinearLayout.class);
    target.imvMenuThree = Utils.findRequiredViewAsType(source, R.id.imv_menu_three, "field 'imvMenuThree'", ImageView.class);
    target.tvMenuThree = Utils.findRequiredViewAsType(source, R.id.tv_menu_three, "field 'tvMenuThree'", TextView.class);
    target.llMenuThree = Utils.findRequiredViewAsType(source, R.id.ll_menu_three, "field 'llMenuThree'", LinearLayout.class);
    target.llBottomMenu = Utils.findRequiredViewAsType(source, R.id.ll_bottom_menu, "field 'llBottomMenu'", LinearLayout.class);
    target.guidePushLine = Utils.findRequiredViewAsType(source, R.id.guide_push_line, "field 'guidePushLine'", GuidePushLine.class);
    target.tvGuide = Utils.findRequiredViewAsType(source, R.id.tv_guide, "field 'tvGuide'", TextView.class);
    // rvContainer is a second RecyclerView, distinct from recyclerView because it comes from
    // rv_container rather than recyclerView.
    target.rvContainer = Utils.findRequiredViewAsType(source, R.id.rv_container, "field 'rvContainer'", RecyclerView.class);
    // ivUnread comes from iv_unread_msg, the same id stem as llUnreadMsg and tvUnreadMsg above.
    target.ivUnread = Utils.findRequiredViewAsType(source, R.id.iv_unread_msg, "field 'ivUnread'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the target into a local before clearing the field, so the nulling below still has an
    // object to work on.
    ChatActivity target = this.target;
    // A second call finds null and throws IllegalStateException instead of returning quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the fields in the same order as the constructor bound them, so the activity holds no
    // view references after unbinding; a field added above needs a matching line here.
    target.rl_chat_top = null;
    target.tool_bar = null;
    target.tv_name = null;
    target.tv_group_number = null;
    target.imv_finish = null;
    target.btn_more_detail = null;
    target.swiperefreshlayout = null;
    target.recyclerView = null;
    target.recordingContainer = null;
    target.micImage = null;
    target.recordingHint = null;
    target.mEditTextContent = null;
    target.buttonSetModeKeyboard = null;
    target.edittext_layout = null;
    target.buttonSetModeVoice = null;
    target.buttonSend = null;
    target.buttonPressToSpeak = null;
    target.expressionViewpager = null;
    target.circleIndicator = null;
    target.emojiIconContainer = null;
    target.iv_emoticons_normal = null;
    target.iv_emoticons_checked = null;
    target.btnMore = null;
    target.more = null;
    target.iv_horn = null;
    target.ll_top = null;
    target.ll_black = null;
    target.tv_no_black = null;
    target.tv_blacked = null;
    target.ll_follow = null;
    target.tv_no_follow = null;
    target.tv_followed = null;
    target.ll_keyboard = null;
    target.tv_voice_press = null;
    target.tv_record_text = null;
    target.tv_bak_name = null;
    target.llUnreadMsg = null;
    target.tvUnreadMsg = null;
    target.flUserGuide = null;
    target.ivGuideClose = null;
    target.llRecommend = null;
    target.rlvRecommendKey = null;
    target.imvBottomMenu = null;
    // menuDivider is cleared like the typed fields even though it was bound without a cast.
    target.menuDivider = null;
    target.llBottomChat = null;
    target.imvKeyboard = null;
    target.imvMenuOne = null;
    target.tvMenuOne = null;
    target.llMenuOne = null;
    target.imvMenuTwo = null;
    target.tvMenuTwo = null;
    target.llMenuTwo = null;
    target.imvMenuThree = null;
    target.tvMenuThree = null;
    target.llMenuThree = null;
    target.llBottomMenu = null;
    target.guidePushLine = null;
    target.tvGuide = null;
    target.rvContainer = null;
    target.ivUnread = null;
  }
}
