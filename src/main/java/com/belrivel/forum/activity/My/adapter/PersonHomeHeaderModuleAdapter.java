/*
 * Binds the single header row of a person's home page: cover image, avatar, name, IP location,
 * popularity, follow and fan counts, signature and tag list, plus action buttons that depend on
 * whose profile is shown. The constructor stores the header entity, an extra-info entity, a shared
 * view pool and the outer scrolling layout. onCreateViewHolder inflates the layout and pads it by
 * the status bar height, then onBindViewHolder fills it and wires the click listeners. Those
 * clicks lead into followUser, openChat, openPopularityList and redirectToLogin, which send a
 * signed-out user to the login screen. One progress dialog, built in the constructor, is reused by
 * every follow request.
 */
package com.belrivel.forum.activity.My.adapter;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.belrivel.forum.MyApplication;
import com.belrivel.forum.R;
import com.belrivel.forum.activity.Chat.ChatActivity;
import com.belrivel.forum.activity.LoginActivity;
import com.belrivel.forum.activity.My.EditPersonInfoActivity;
import com.belrivel.forum.activity.My.PersonBgActivity;
import com.belrivel.forum.activity.My.PersonDetailActivity;
import com.belrivel.forum.activity.My.PopularityListActivity;
import com.belrivel.forum.activity.photo.PhotoSeeAndSaveActivity;
import com.belrivel.forum.myscrolllayout.ScrollableLayout;
import com.belrivel.forum.wedgit.Button.VariableStateButton;
import com.belrivel.forum.wedgit.ScrollableTextView;
import com.qianfanyun.base.entity.AttachesEntity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.common.CommonUserEntity;
import com.qianfanyun.base.entity.my.CompanyActivityEntity;
import com.qianfanyun.base.entity.my.PersonHeadItemEntity;
import com.qianfanyun.base.entity.my.UserTagEntity;
import com.qianfanyun.base.module.base.QfModuleAdapter;
import com.qianfanyun.base.wedgit.LayerIconsAvatar;
import com.qianfanyun.qfui.rlayout.RTextView;

import app.image.ImageLoader;
import app.image.ImageOptions;
import app.api.UserApi;
import app.dialog.ProgressDialogs;
import app.ui.statusbar.ActivityThemeUtil;
import app.database.user.UserManager;
import app.util2.ClickFilter;
import app.util2.StringUtils2;
import app.chat.notify.UrlRouter;
import app.chat.notify.Navigator;
import app.event.FollowState;
import app.net.callback.ApiCallback;
import app.network.ApiClient;

import retrofit2.Call;

import java.util.ArrayList;
import java.util.List;

/**
 * Always reports one item and lays it out with a linear layout helper. Its only data is the entity
 * given to the constructor, so a rebind shows the same content unless the caller changes that
 * entity.
 */
public class PersonHomeHeaderModuleAdapter extends QfModuleAdapter<PersonHeadItemEntity, PersonHomeHeaderModuleAdapter.HeaderViewHolder> {
    /**
     * Must be an Activity: onCreateViewHolder and openPopularityList both cast it to Activity.
     */
    private Context context;
    private PersonHeadItemEntity headItem;
    private ProgressDialog progressDialog;
    /**
     * Supplies the flags that choose the buttons: is_join_meet picks where the edit button leads,
     * is_service_account selects the service row, and in_her_blacklist blocks the service follow
     * button.
     */
    private CompanyActivityEntity.ExtItemEntity extItem;
    /**
     * Handed to the tag list RecyclerView so its item views can be reused across lists that share
     * this pool.
     */
    private RecyclerView.RecycledViewPool viewPool;
    /**
     * Read only by autoScrollText; scrolling starts only when it is above 3.
     */
    private int maxLines = 0;
    public ScrollableLayout scrollableLayout; // 避免ScrollableLayout滑动时TextView不消费事件
    private int scrollIndex = 0;
    /**
     * Twelve built-in cover backgrounds, indexed by cover id minus one, so cover 1 maps to
     * bg_webp_1 and cover 12 to bg_webp_12.
     */
    private int[] bgResIds = new int[]{
            R.mipmap.bg_webp_1, R.mipmap.bg_webp_2, R.mipmap.bg_webp_3, R.mipmap.bg_webp_4,
            R.mipmap.bg_webp_5, R.mipmap.bg_webp_6, R.mipmap.bg_webp_7, R.mipmap.bg_webp_8,
            R.mipmap.bg_webp_9, R.mipmap.bg_webp_10, R.mipmap.bg_webp_11, R.mipmap.bg_webp_12
    };

    /**
     * lineHeight, scrollDistance, scrollOffset and scrollRunnable hold the state of autoScrollText
     * between its delayed runs.
     */
    public int lineHeight;
    public int scrollDistance;
    public int scrollOffset = 0;//滚动偏移
    public Runnable scrollRunnable = null;

    public PersonHomeHeaderModuleAdapter(Context context, PersonHeadItemEntity headItem, CompanyActivityEntity.ExtItemEntity extItem, RecyclerView.RecycledViewPool viewPool, ScrollableLayout scrollableLayout) {
        this.context = context;
        this.headItem = headItem;
        this.extItem = extItem;
        // Built once here and only shown or dismissed afterwards, so any follow request reuses the
        // same dialog.
        this.progressDialog = ProgressDialogs.createProgressDialog(context);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        this.viewPool = viewPool;
        this.scrollableLayout = scrollableLayout;
    }

    @Override
    public PersonHeadItemEntity getItem() {
        return headItem;
    }

    @Override
    public HeaderViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewtype) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_person_home_header, viewGroup, false);
        HeaderViewHolder viewHolder = new HeaderViewHolder(view);
        // The cast requires the spacer's parent in item_person_home_header to be a LinearLayout.
        LinearLayout.LayoutParams LPHead = (LinearLayout.LayoutParams) viewHolder.space.getLayoutParams();
        // Sizing the spacer to the status bar height places the header content below the status
        // bar area.
        LPHead.height = ActivityThemeUtil.getStatusBarHeight((Activity) context);
        viewHolder.space.setLayoutParams(LPHead);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull HeaderViewHolder holder, int position, int viewType) {
        // Final copy captured by the listeners below and passed to followUser, which disables and
        // re-enables this holder's follow buttons.
        final HeaderViewHolder finalHolder = holder;
        if (headItem != null) {
            // Any exception during binding, such as one from a null nested entity, is printed and
            // the rest of the bind is skipped, so later views keep their previous state.
            try {
                final CommonUserEntity user = headItem.getUser();
                if (user != null) {
                    // A custom cover URL wins; without one the built-in cover picked by the cover
                    // id is shown.
                    if (headItem.getAttach() != null && !TextUtils.isEmpty(headItem.getAttach().getOrigin_url())) {
                        ImageLoader.INSTANCE.loadUrlWithOptions(holder.ivHeader, headItem.getAttach().getOrigin_url(),
                                ImageOptions.Companion.centerCrop().placeholder(R.mipmap.bg_webp_1).build()
                        );
                    } else {
                        try {
                            // Cover 3 gives index 2 and bg_webp_3. Cover 0 gives index -1 and
                            // cover 13 gives index 12; both throw ArrayIndexOutOfBoundsException,
                            // and the catch falls back to bg_webp_1.
                            ImageLoader.INSTANCE.loadResourceWithOptions(holder.ivHeader, bgResIds[headItem.getCover() - 1],
                                    ImageOptions.Companion.centerCrop().placeholder(R.mipmap.bg_webp_1).build()
                            );
                        } catch (Exception e) {
                            ImageLoader.INSTANCE.loadResourceWithOptions(holder.ivHeader, bgResIds[0],
                                    ImageOptions.Companion.centerCrop().placeholder(R.mipmap.bg_webp_1).build()
                            );
                        }
                    }
                    holder.ivHeader.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Only a signed-in owner of this profile opens the background picker,
                            // which receives the current cover id.
                            if (UserManager.getInstance().isLogin() && user.getUser_id() == UserManager.getInstance().getUid()) {
                                Intent intent = new Intent(context, PersonBgActivity.class);
                                intent.putExtra("cover_id", headItem.getCover());
                                context.startActivity(intent);
                            }
                        }
                    });
                    //头像及角标加载
                    holder.customAvatar.loadAvatar(user.getAvatar(), user.getBadges());

                    holder.customAvatar.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (ClickFilter.isFastClick()) return;
                            // Negative user ids, such as the -1 that hides the action buttons
                            // below, do not open the viewer.
                            if (user.getUser_id() < 0) {
                                return;
                            }
                            // The viewer takes a list, so the avatar is wrapped as a one-item list
                            // whose big and normal URLs are both the avatar URL.
                            ArrayList<AttachesEntity> list = new ArrayList<AttachesEntity>();
                            AttachesEntity attachesEntity = new AttachesEntity();
                            //原始图片
                            attachesEntity.setBig_url(user.getAvatar());
                            attachesEntity.setUrl(user.getAvatar());
                            list.add(attachesEntity);

                            Intent intent = new Intent(context, PhotoSeeAndSaveActivity.class);
                            intent.putExtra("photo_list", list);
                            intent.putExtra("view_avator", true);
                            context.startActivity(intent);
                        }
                    });
                    // The audit frame and icon appear only on the viewer's own profile and only
                    // when is_avatar_verify is 1.
                    if (user.getUser_id() == UserManager.getInstance().getUid() && user.getIs_avatar_verify() == 1) {
                        holder.flUserHead.setVisibility(View.VISIBLE);
                        holder.ivAudit.setVisibility(View.VISIBLE);
                    } else {
                        holder.flUserHead.setVisibility(View.GONE);
                        holder.ivAudit.setVisibility(View.GONE);
                    }
                    // A user id of -1 hides the edit button and all three option rows.
                    if (user.getUser_id() == -1) {
                        holder.editInfoTv.setVisibility(View.GONE);
                        holder.optionServiceLl.setVisibility(View.GONE);
                        holder.optionChatLl.setVisibility(View.GONE);
                        holder.optionFollowLl.setVisibility(View.GONE);
                    } else {
                        //判断当前登录用户的id
                        if (user.getUser_id() == UserManager.getInstance().getUid()) {
                            // On the viewer's own profile, the edit button is the only action
                            // shown.
                            holder.editInfoTv.setVisibility(View.VISIBLE);
                            holder.optionServiceLl.setVisibility(View.GONE);
                            holder.optionChatLl.setVisibility(View.GONE);
                            holder.optionFollowLl.setVisibility(View.GONE);
                            holder.editInfoTv.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (ClickFilter.isFastClick()) {
                                        return;
                                    }
                                    if (UserManager.getInstance().isLogin()) {
                                        // is_join_meet equal to 1 opens EditPersonInfoActivity
                                        // with type 3; any other value opens PersonDetailActivity.
                                        if (extItem.getIs_join_meet() == 1) {
                                            Intent intent = new Intent(context, EditPersonInfoActivity.class);
                                            intent.putExtra("type", 3);
                                            context.startActivity(intent);
                                        } else {
                                            Intent intent = new Intent(context, PersonDetailActivity.class);
                                            context.startActivity(intent);
                                        }
                                    } else {
                                        redirectToLogin();
                                    }
                                }
                            });

                        } else {
                            // Another user's profile: service accounts get the service row, and
                            // everyone else gets either the chat row or the follow row.
                            holder.editInfoTv.setVisibility(View.GONE);
                            if (extItem.getIs_service_account() == 1) {// 客服
                                holder.optionServiceLl.setVisibility(View.VISIBLE);
                                holder.optionChatLl.setVisibility(View.GONE);
                                holder.optionFollowLl.setVisibility(View.GONE);
                                // is_followed equal to 1 shows the followed button; any other
                                // value shows the follow button.
                                if (user.getIs_followed() == 1) {//是否关注
                                    holder.followedServiceBt.setVisibility(View.VISIBLE);
                                    holder.followServiceBt.setVisibility(View.GONE);
                                } else {
                                    holder.followedServiceBt.setVisibility(View.GONE);
                                    holder.followServiceBt.setVisibility(View.VISIBLE);
                                }
                                holder.followServiceBt.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (ClickFilter.isFastClick()) {
                                            return;
                                        }
                                        // 添加黑名单, 不可关注
                                        if (UserManager.getInstance().isLogin()) {
                                            // When in_her_blacklist is 1, a toast appears and no
                                            // request is sent.
                                            if (extItem.getIn_her_blacklist() == 1) {
                                                Toast.makeText(context, "对方拒绝了你的关注", Toast.LENGTH_LONG).show();
                                            } else {
                                                // The dialog message is set only on this path; the
                                                // other follow calls show whatever message it last
                                                // held.
                                                progressDialog.setMessage("正在关注...");
                                                followUser(1, user.getUser_id(), finalHolder);
                                            }
                                        } else {
                                            redirectToLogin();
                                        }
                                    }
                                });
                                holder.followedServiceBt.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Sends 0 to followUser, while followServiceBt and
                                        // followBt send 1.
                                        followUser(0, user.getUser_id(), finalHolder);
                                    }
                                });
                                holder.godetailServiceBt.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (ClickFilter.isFastClick()) return;
                                        if (!UserManager.getInstance().isLogin()) {
                                            UrlRouter.openUrlNoExtras(context, "", true);
                                        } else {
                                            // A signed-in viewer gets the service detail page,
                                            // built from the user's id, name and avatar.
                                            Navigator.openServiceDetail(context, user.getUser_id(), user.getUsername(), user.getAvatar());
                                        }
                                    }
                                });
                                holder.chatServiceIv.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        openChat(user.getUser_id(), user.getUsername(), user.getAvatar());
                                    }
                                });
                            } else {
                                // The chat row appears only when is_followed is 1; otherwise the
                                // follow row replaces it.
                                holder.optionServiceLl.setVisibility(View.GONE);
                                if (user.getIs_followed() == 1) {
                                    holder.optionChatLl.setVisibility(View.VISIBLE);
                                    holder.optionFollowLl.setVisibility(View.GONE);
                                } else {
                                    holder.optionFollowLl.setVisibility(View.VISIBLE);
                                    holder.optionChatLl.setVisibility(View.GONE);
                                }

                                holder.chatBt.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        openChat(user.getUser_id(), user.getUsername(), user.getAvatar());
                                    }
                                });
                                // The follow icon sends 0, the same value as the followed service
                                // button.
                                holder.followIv.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        followUser(0, user.getUser_id(), finalHolder);
                                    }
                                });
                                holder.followBt.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        followUser(1, user.getUser_id(), finalHolder);
                                    }
                                });
                                holder.chatIv.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        openChat(user.getUser_id(), user.getUsername(), user.getAvatar());
                                    }
                                });
                            }
                        }
                    }
                    // The name is set for every valid user, whatever branch chose the buttons
                    // above.
                    holder.tvUsername.setText(user.getUsername());

                    //IP属地
                    if (TextUtils.isEmpty(headItem.getIp_city())) {
                        holder.tvIpAddress.setVisibility(View.GONE);
                    } else {
                        holder.tvIpAddress.setVisibility(View.VISIBLE);
                        holder.tvIpAddress.setText(headItem.getIp_city());
                    }

                    holder.tvPopularNum.setText(headItem.getHot());
                    // Both the count and its label open the popularity list, which drops negative
                    // ids.
                    holder.tvPopularNum.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            openPopularityList(user.getUser_id());
                        }
                    });
                    holder.tvPopular.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            openPopularityList(user.getUser_id());
                        }
                    });
                    holder.tvFollowNum.setText(headItem.getFollows());
                    holder.tvFansNum.setText(headItem.getFans());

                    // An empty signature is replaced by a tip on the viewer's own profile, or by
                    // the no-info text on someone else's.
                    String signature = user.getSignature();
                    if (StringUtils2.isEmpty(signature)) {
                        // This ownership check compares getUid(), while the checks above use
                        // getUser_id().
                        if (user.getUid() == UserManager.getInstance().getUid()) {
                            signature = context.getResources().getString(R.string.empty_signature_tip);
                        } else {
                            signature = context.getResources().getString(R.string.person_no_activity_info);
                        }
                    }
                    //防止ScrollableLayout滑动时TextView不消费事件
                    holder.tvSign.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            // Removing the listener on its first call makes it run once per
                            // registration, after layout has measured the text set below.
                            holder.tvSign.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                            // 获取TextView的行数
                            int numberOfLines = holder.tvSign.getLineCount();
                            // Only signatures longer than three lines get the touch handling, and
                            // only when an outer layout was provided.
                            if(numberOfLines > 3 && scrollableLayout != null) {
                                holder.tvSign.setOnTouchListener(new View.OnTouchListener() {
                                    @Override
                                    public boolean onTouch(View v, MotionEvent event) {
                                        if (event.getAction() == MotionEvent.ACTION_UP) {
                                            // 手指抬起后恢复外层布局滚动
                                            scrollableLayout.setCanScroll(true);
                                        } else {
                                            // 触摸期间禁止外层布局滚动
                                            scrollableLayout.setCanScroll(false);
                                        }
                                        // Returning false leaves the touch to the text view
                                        // itself, so it can still scroll its own content.
                                        return false;
                                    }
                                });
                            }

                        }
                    });
                    // The text is set after the listener is registered; the layout pass that
                    // follows is what lets getLineCount report this text.
                    holder.tvSign.setText(signature);
                    // getGroups() is mutated in place, so the null is appended only when the
                    // same list held by the user entity lacks it. Rebinding the header with the
                    // same headItem leaves one null while is_join_meet is 1.
                    List<UserTagEntity.GroupsBean> groups = user.getTags().getGroups();
                    if (user.getTags().getIs_join_meet() == 1 && !groups.contains(null)) {
                        groups.add(null);
                    }
                    // A new manager and adapter are made on every bind, so a rebind rebuilds the
                    // tag list from the current groups.
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
                    PersonLevelAdapter personLevelAdapter = new PersonLevelAdapter(context, groups);
                    holder.levelLayout.setLayoutManager(linearLayoutManager);
                    // Sharing the pool lets tag item views be recycled between this list and
                    // others that use the same pool.
                    holder.levelLayout.setRecycledViewPool(viewPool);
                    holder.levelLayout.setAdapter(personLevelAdapter);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Returns a fixed type, so every header built by this adapter shares one view type.
     */
    @Override
    public int getItemViewType(int position) {
        // 个人主页头部的视图类型
        return 134;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // One linear helper stacks the single header row.
        return new LinearLayoutHelper();
    }

    @Override
    public int getItemCount() {
        // The header is always exactly one row.
        return 1;
    }

    /**
     * 已登录请求接口
     */
    private void followUser(final int follow, final int userId, final HeaderViewHolder finalHolder) {
        // Checked here as well, because the follow icon and followed buttons call in without
        // checking login first.
        if (!UserManager.getInstance().isLogin()) {
            redirectToLogin();
            return;
        }

        // Disabling all four follow controls until onAfter keeps repeated taps from sending
        // overlapping requests.
        finalHolder.followServiceBt.setEnabled(false);
        finalHolder.followedServiceBt.setEnabled(false);
        finalHolder.followBt.setEnabled(false);
        finalHolder.followIv.setEnabled(false);

        // Dismissing first means a dialog left showing is closed before it is shown again for this
        // request.
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog.show();
        // The user id goes to the API as a string, together with the follow value of 1 or 0.
        ApiClient.getInstance()
                .create(UserApi.class)
                .followUser(userId + "", follow)
                .enqueue(new ApiCallback<BaseEntity<String>>() {

                    @Override
                    public void onOtherRet(BaseEntity<String> ret, int code) {

                    }

                    @Override
                    public void onSuc(BaseEntity<String> result) {
                        // This method changes no visibility itself; on success it posts a
                        // FollowState built from the id string, the follow value and true to the
                        // application bus. The buttons shown here still come from is_followed on
                        // the next bind.
                        FollowState followState = new FollowState(String.valueOf(userId), follow, true);
                        MyApplication.getBus().post(followState);
                    }

                    @Override
                    public void onFail(Call<BaseEntity<String>> call, Throwable t, int errCode) {

                    }

                    @Override
                    public void onAfter() {
                        // onAfter is where the dialog closes and the four controls are re-enabled.
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        finalHolder.followServiceBt.setEnabled(true);
                        finalHolder.followedServiceBt.setEnabled(true);
                        finalHolder.followBt.setEnabled(true);
                        finalHolder.followIv.setEnabled(true);
                    }

                });
    }

    private void redirectToLogin() {
        // Every login redirect in this adapter carries PERSON_HOME set to 1.
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra("PERSON_HOME", 1);
        context.startActivity(intent);
    }

    private void openChat(int uid, String username, String avatar) {
        // Fast repeat taps are ignored before the login check.
        if (ClickFilter.isFastClick()) {
            return;
        }
        if (UserManager.getInstance().isLogin()) {
            Intent intent = new Intent(context, ChatActivity.class);
            // The chat screen receives the uid as a string, plus the name and avatar for its
            // header.
            intent.putExtra("uid", uid + "");
            intent.putExtra("nickname", username);
            intent.putExtra("headimagename", avatar);//头像
            context.startActivity(intent);
        } else {
            redirectToLogin();
        }
    }

    private void openPopularityList(int uid) {
        if (ClickFilter.isFastClick()) {
            return;
        }
        // Negative ids, such as -1, open nothing.
        if (uid < 0) {
            return;
        }
        Intent intent = new Intent(context, PopularityListActivity.class);
        // Started for result with request code 291, so the result returns to the hosting
        // Activity's onActivityResult.
        intent.putExtra("uid", uid);
        ((Activity) context).startActivityForResult(intent, 291);
    }

    /**
     * 头部视图的控件
     */
    public static class HeaderViewHolder extends RecyclerView.ViewHolder {

        /**
         * Each public field is filled by ButterKnife from the inflated header view by id; the
         * adapter and followUser read them directly.
         */
        @BindView(R.id.space_person_home_head)
        public View space;
        @BindView(R.id.tv_ip_address)
        public TextView tvIpAddress;
        @BindView(R.id.bt_follow_service_person_home)
        public VariableStateButton followServiceBt;
        @BindView(R.id.bt_followed_service_person_home)
        public RTextView followedServiceBt;
        @BindView(R.id.bt_godetail_service_person_home)
        public VariableStateButton godetailServiceBt;
        @BindView(R.id.iv_chat_service_person_home)
        public ImageView chatServiceIv;
        @BindView(R.id.avatar_person_home)
        public LayerIconsAvatar customAvatar;
        @BindView(R.id.username_person_home)
        public TextView tvUsername;
        @BindView(R.id.signature_person_home)
        public ScrollableTextView tvSign;
        @BindView(R.id.num_fan_person_home)
        public TextView tvFansNum;
        @BindView(R.id.num_follow_person_home)
        public TextView tvFollowNum;
        @BindView(R.id.num_popular_person_home)
        public TextView tvPopularNum;
        @BindView(R.id.rv_level_person_home)
        public RecyclerView levelLayout;
        @BindView(R.id.edit_info_person_home)
        public RTextView editInfoTv;
        @BindView(R.id.ll_option_service_person_home)
        public LinearLayout optionServiceLl;
        @BindView(R.id.ll_follow_option_person_home)
        public LinearLayout optionFollowLl;
        @BindView(R.id.ll_chat_option_person_home)
        public LinearLayout optionChatLl;
        @BindView(R.id.iv_audit_person_home)
        public ImageView ivAudit;
        @BindView(R.id.fl_avatar_person_home)
        public View flUserHead;
        @BindView(R.id.bt_follow_person_home)
        public VariableStateButton followBt;
        @BindView(R.id.bt_chat_person_home)
        public RTextView chatBt;
        @BindView(R.id.iv_chat_person_home)
        public ImageView chatIv;
        @BindView(R.id.ivbg_person_home)
        public ImageView ivHeader;
        @BindView(R.id.iv_follow_person_home)
        public ImageView followIv;
        @BindView(R.id.tv_popular_person_home)
        public TextView tvPopular;

        /**
         * Built only by onCreateViewHolder, from the inflated item_person_home_header view.
         */
        public HeaderViewHolder(@NonNull View view) {
            super(view);
            // Binding must follow super so the fields resolve against this item view.
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Scrolls the text down by a third of a line every 1.5 s and jumps back once the full maxLines
     * height has been covered. With lineHeight 30 and maxLines 5, scrollDistance is 150 and each
     * step is 10. Steps run while scrollOffset is below 140, then the view jumps to -60 and the
     * offset resets.
     */
    private void autoScrollText(EditText textView) {
        if (maxLines > 3) {
            lineHeight = textView.getLineHeight();
            scrollDistance = lineHeight * maxLines;
            // The runnable is created once and kept in the field, so later calls post the same
            // instance.
            if (scrollRunnable == null) {
                scrollRunnable = new Runnable() {
                    public void run() {
                        // lineHeight / 3 is integer division, so a 31-pixel line still steps by
                        // 10.
                        if (scrollOffset < scrollDistance - lineHeight / 3) {
                            textView.scrollBy(0, lineHeight / 3);
                            scrollOffset += lineHeight / 3;
                        } else {
                            // Jumping to minus two lines restarts the text from just above its
                            // top, and scrollOffset returns to 0.
                            textView.scrollTo(0, -lineHeight * 2);
                            scrollOffset = 0;
                        }
                        // Each run calls autoScrollText again, which posts the runnable once more,
                        // so scrolling repeats for as long as maxLines stays above 3.
                        autoScrollText(textView);
                    }
                };
            }
            textView.postDelayed(scrollRunnable, 1500);
        } else {
            // With three lines or fewer, the text is reset to its top and nothing is posted.
            textView.scrollTo(0, 0);
        }
    }
}
