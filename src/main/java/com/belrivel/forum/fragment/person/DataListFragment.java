/*
 * Shows one user's make-friends profile in a scrollable fragment: photo strip, declaration, voice
 * clip, tags, authentication groups and detail rows. The uid arrives through the arguments, and
 * loadUserData fetches the profile and copies its relation and privacy flags into fields.
 * updateViewState turns those flags into maskStatus and tipsStatus, and these two fields decide
 * which sections loadUserData shows. openPhotoOrShowTips recomputes them on every photo or more
 * tap, then opens the viewer or a prompt dialog. A MediaPlayer plays the voice clip, an event bus
 * triggers reloads, and review status and distance are posted back on that bus.
 */
package com.belrivel.forum.fragment.person;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrivel.forum.MyApplication;
import com.belrivel.forum.R;
import com.belrivel.forum.activity.LoginActivity;
import com.belrivel.forum.activity.My.EditPersonInfoActivity;
import com.belrivel.forum.activity.My.PayForMakeFriendsActivity;
import com.belrivel.forum.activity.My.adapter.PersonLevelAdapter;
import com.belrivel.forum.activity.photo.MakeFriendPhotoActivity;
import com.belrivel.forum.activity.photo.PhotoSeeAndSaveActivity;
import com.belrivel.forum.base.BaseScrollFragment;
import com.belrivel.forum.entity.pai.PaiFriendChooseEntity;
import com.belrivel.forum.fragment.adapter.HorizontalPhotoAdapter;
import com.belrivel.forum.wedgit.AutoLineFeedLayoutManager;
import com.belrivel.forum.wedgit.labelLayout.LabelLayout;
import com.qianfanyun.base.entity.AttachesEntity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.my.AudioInfoEntity;
import com.qianfanyun.base.entity.my.MakeFriendsData;
import com.qianfanyun.base.entity.my.PhotoInfoEntity;
import com.qianfanyun.base.entity.my.TagsData;
import com.qianfanyun.base.entity.my.UserTagEntity;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import com.qianfanyun.skinlibrary.bean.config.Module;

import app.api.UserApi;
import app.net.callback.ApiCallback;
import app.setting.base.AppSettings;
import app.database.user.UserManager;
import app.network.ApiClient;
import app.util2.Logger;
import app.util2.ScreenUtils2;
import app.util2.StringUtils2;
import app.api2.MeetApi2;
import app.event.PaiRefreshEvent;
import core.forum.app.event.ReviewStatusEvent;
import app.model.text.CounterStats;
import app.scroll2.ScrollableHelper.ScrollableContainer;
import app.album.LikerAdapter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements ScrollableContainer so an enclosing scroll helper can ask for svRoot and whether it
 * can still scroll in a given direction.
 */
public class DataListFragment extends BaseScrollFragment implements ScrollableContainer {

    @BindView(R.id.v_bottom_gradient)
    public View v_bottom_gradient;

    @BindView(R.id.tv_more)
    public TextView tv_more;

    @BindView(R.id.btn_play_anim)
    public Button btn_play_anim;

    @BindView(R.id.sv_root)
    public ScrollView svRoot;

    @BindView(R.id.lbl_label)
    public LabelLayout lbl_label;

    @BindView(R.id.ll_age)
    public LinearLayout ll_age;

    @BindView(R.id.ll_jiaoyou_info)
    public LinearLayout ll_jiaoyou_info;

    @BindView(R.id.ll_jiaoyou_photo)
    public LinearLayout ll_jiaoyou_photo;

    @BindView(R.id.ll_yuyintiao)
    public LinearLayout ll_yuyintiao;

    @BindView(R.id.line_constellation)
    public View lineConstellation;

    @BindView(R.id.rl_constellation)
    public RelativeLayout rl_constellation;

    @BindView(R.id.rl_photo)
    public RelativeLayout rl_photo;

    @BindView(R.id.rv_jiaoyou_photo)
    public RecyclerView rv_jiaoyou_photo;

    @BindView(R.id.rl_jiaoyou)
    public RelativeLayout rl_jiaoyou;

    @BindView(R.id.rl_yuyin)
    public RelativeLayout rl_yuyin;

    @BindView(R.id.div_jiaoyou_age)
    public View div_jiaoyou_age;

    @BindView(R.id.div_jiaoyou_info)
    public View div_jiaoyou_info;

    @BindView(R.id.div_jiaoyou)
    public View div_jiaoyou;

    @BindView(R.id.div_jiaoyou2)
    public View div_jiaoyou2;

    @BindView(R.id.div_yuyin)
    public View div_yuyin;

    @BindView(R.id.vs_info)
    public ViewStub vs_info;

    @BindView(R.id.ll_tags)
    public LinearLayout ll_tags;
    /**
     * Rows of the inflated vs_info stub, assigned only inside showUserDetails, so they stay null
     * until a load produces maskStatus 3.
     */
    private RelativeLayout rl_stature, rl_weight, rl_education, rl_profession, rl_income, rl_addr, rl_car, rl_feeling;

    @BindView(R.id.ll_auth_info)
    public LinearLayout vs_auth_info;
    @BindView(R.id.ll_auth_jiaoyou)
    public LinearLayout vs_auth_jiaoyou;
    @BindView(R.id.iv_loading)
    public ImageView iv_loading;

    @BindView(R.id.tv_gender)
    public TextView tv_gender;

    @BindView(R.id.tv_age)
    public TextView tv_age;

    @BindView(R.id.tv_constellation)
    public TextView tv_constellation;

    @BindView(R.id.tv_photo_num)
    public TextView tv_photo_num;

    @BindView(R.id.tv_declaration)
    public TextView tv_declaration;

    @BindView(R.id.tv_yuyin_time)
    public TextView tv_yuyin_time;
    /**
     * Text views paired with the rows above, filled by showUserDetails from the profile's user
     * info.
     */
    private TextView tv_stature, tv_weight, tv_education, tv_profession, tv_income, tv_addr, tv_car, tv_feeling;

    /**
     * Points at the rv_auth list inside whichever container loadUserData picked, vs_auth_info or
     * vs_auth_jiaoyou; it stays null until a response carries at least one auth group.
     */
    private RecyclerView authRecyclerView;//认证信息，展开更多中原来的
    private PersonLevelAdapter levelAdapter;
    /**
     * Stays false unless a response with non-empty auth groups takes the blocked or not-joined
     * branch; together with a hidden tv_more it hides lineConstellation.
     */
    private boolean authInBottom;//认证信息，展开更多中放在最下方（非好友和审核通过）


    /**
     * Parallel four-entry arrays: tag i gets labelColorIds[i % 4] and labelBackgroundIds[i % 4],
     * so the fifth tag (index 4) reuses the first colour pair.
     */
    private static final int[] labelColorIds = new int[]{R.color.color_ffa9a9, R.color.color_15bfff, R.color.color_50d165, R.color.color_ff961b};
    private static final int[] labelBackgroundIds = new int[]{R.drawable.label_selected_fffa9a9, R.drawable.label_selected_15bfff, R.drawable.label_selected_50d165, R.drawable.label_selected_ff961b};


    /**
     * photoInfos backs photoAdapter and may end with placeholder entries when photos_num exceeds
     * the photos returned, so it can be longer than photoAttaches.
     */
    private HorizontalPhotoAdapter photoAdapter;
    private ArrayList<PhotoInfoEntity> photoInfos;
    /**
     * Holds only the real photos, converted for PhotoSeeAndSaveActivity; its entries line up by
     * index with the first entries of photoInfos, so a tap position maps straight onto it.
     */
    private ArrayList<AttachesEntity> photoAttaches;
    /**
     * Uid of the profile owner, read from the arguments; compared with currentUid to detect the
     * viewer's own profile.
     */
    private int userId;
    private MakeFriendsData makeFriendsData;
    /**
     * Null whenever no clip is loaded; playAudio creates it, and completion, onPause and onDestroy
     * release it and set it back to null.
     */
    private MediaPlayer mediaPlayer;
    private AnimationDrawable audioAnimation;
    /**
     * tipDialog serves single-button notices and twoButtonDialog serves confirm/cancel prompts;
     * both are created once in initViews and get fresh click listeners each time they are shown.
     */
    private Custom2btnDialog tipDialog;
    private Custom2btnDialog twoButtonDialog;
    private List<MakeFriendsData.Liker> likers;
    private LikerAdapter likerAdapter;
    private Handler messageHandler;
    private int spareCountB;
    private int spareCountA;
    private boolean spareFlag;
    /**
     * Boxed flags that stay null until the first successful load; updateViewState unboxes them, so
     * it must run only after loadUserData has set them.
     */
    private Boolean isMeetVip;
    private Boolean adminNeedVip;
    private int privacyStatus;
    /**
     * Starts at 0 and is set only by updateViewState, to 1, 2 or 3; it is stamped on every
     * PhotoInfoEntity, sent to MakeFriendPhotoActivity, and the value 3 also triggers
     * showUserDetails.
     */
    private int maskStatus; // 隐藏信息状态，3为不隐藏
    private MakeFriendsData.UserInfoStatus userInfoStatus;
    private int joinStatus; // 该用户加入状态 0无状态 1已经加入 2拉黑
    private int joinStatusMe; //我加入状态 0无状态 1已经加入 2拉黑
    /**
     * updateViewState produces 0 to 6: values 1 to 4 and 6 pick a dialog in openPhotoOrShowTips, 5
     * hides the profile sections, and 6 also limits loadUserData to the photo strip; -1 and 5
     * match no case of the dialog switch.
     */
    private int tipsStatus = -1;// 需要提示的状态，0为直接查看
    private int isFriend; // 好友状态
    /**
     * updateViewState puts this back to -1 for a signed-out viewer, which makes
     * openPhotoOrShowTips skip its review dialogs.
     */
    private int reviewStatusMe = -1;  //审核状态，0：审核中，1：审核成功，2：审核失败
    private AutoLineFeedLayoutManager autoLayoutManager;
    /**
     * Read once in onCreate and not refreshed afterwards.
     */
    private int currentUid;

    /**
     * The handler is built in the constructor, so it binds to the looper of the thread that
     * creates the fragment. A message with what 1 must carry an int under COUNT; it refreshes
     * likerAdapter and passes the count to loadFriendsCount, and other what values are ignored.
     */
    public DataListFragment() {
        messageHandler = new Handler() {

            public void dispatchMessage(Message msg) {
                switch (msg.what) {
                    case 1:
                        Bundle b = msg.getData();
                        likerAdapter.notifyDataSetChanged();
                        int count = b.getInt("COUNT");
                        loadFriendsCount(count);
                        break;
                    default:
                        break;
                }
            }
        };
    }

    /**
     * Puts the loading view into its loading state before initViews starts the request; the
     * callbacks of loadUserData later dismiss it or switch it to the failed state.
     */
    @Override
    public void initView() {
        if (loadingView != null) {
            loadingView.showLoading(false);
        }
        initViews();
    }

    /**
     * Lists and adapters are created before loadUserData so the async callback can fill photoInfos
     * and notify photoAdapter; levelAdapter starts with null groups until showAuthGroups supplies
     * them.
     */
    private void initViews() {
        photoAttaches = new ArrayList<>();
        tipDialog = new Custom2btnDialog(context);
        twoButtonDialog = new Custom2btnDialog(context);
        // Horizontal orientation keeps the photo strip in a single row that scrolls sideways.
        LinearLayoutManager photoManager = new LinearLayoutManager(context);
        photoManager.setOrientation(RecyclerView.HORIZONTAL);
        rv_jiaoyou_photo.setLayoutManager(photoManager);
        photoInfos = new ArrayList<>();
        photoAdapter = new HorizontalPhotoAdapter(context, photoInfos);
        rv_jiaoyou_photo.setAdapter(photoAdapter);
        likers = new ArrayList<>();
        likerAdapter = new LikerAdapter(context, likers);
        //认证信息（列表）
        levelAdapter = new PersonLevelAdapter(context, null);
        autoLayoutManager = new AutoLineFeedLayoutManager();//自动换行layoutManager
        loadUserData();
        setPhotoClickListener();
    }

    /**
     * Attaches the shared wrap-around layout manager and levelAdapter to the current
     * authRecyclerView, then shows authView only when setGroups leaves the adapter with items, so
     * an empty group list collapses it with GONE.
     */
    private void showAuthGroups(List<UserTagEntity.GroupsBean> groups, View authView) {
        authRecyclerView.setLayoutManager(autoLayoutManager);
        authRecyclerView.setAdapter(levelAdapter);
        levelAdapter.setGroups(groups);
        if (levelAdapter.getItemCount() > 0) {
            authView.setVisibility(View.VISIBLE);
        } else {
            authView.setVisibility(View.GONE);
        }
    }

    /**
     * Every item tap goes through openPhotoOrShowTips, so the strip follows the same visibility
     * rules as the more link.
     */
    private void setPhotoClickListener() {
        photoAdapter.setOnItemClickListener(new HorizontalPhotoAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                openPhotoOrShowTips(position);
            }
        });
    }


    /**
     * Recomputes maskStatus and tipsStatus first, so the result follows the current login state
     * and not only the state at load time. Position 0 always opens the viewer; other positions
     * pass the review checks and then the tipsStatus switch, where each dialog case ends without
     * opening the viewer. For example, a signed-in viewer with review status 1, maskStatus 1 and
     * tipsStatus 2 who taps position 3 gets the friends-only notice.
     */
    private void openPhotoOrShowTips(int position) {
        updateViewState();
        //打开大图
        if (position == 0) {
            // While maskStatus is not 3 the viewer receives a one-item list holding the first
            // attachment; with 3 it receives all of them, and position 0 selects the first item
            // either way.
            ArrayList<AttachesEntity> list = new ArrayList<>();
            if (maskStatus != 3) {
                //隐藏
                list.add(photoAttaches.get(0));
            } else {
                //未隐藏
                list.addAll(photoAttaches);
            }
            Intent intent = new Intent(context, PhotoSeeAndSaveActivity.class);
            intent.putExtra("photo_list", list);
            intent.putExtra("position", position);
            context.startActivity(intent);
            return;

        }
        //资料审核中、审核失败的情况
        if (maskStatus == 1 && reviewStatusMe != -1) {
            if (reviewStatusMe == 2) {
                twoButtonDialog.showInfo("对不起，您的资料未通过审核。更新资料并且通过，才能查看隐藏信息哦！", "去更新", "取消");
                twoButtonDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        twoButtonDialog.dismiss();
                    }
                });
                // Confirm dismisses the dialog first, then shows the enterprise toast when that
                // setting is 1, or else opens EditPersonInfoActivity with type 2; case 3 below
                // opens the same screen without the type extra.
                twoButtonDialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        twoButtonDialog.dismiss();
                        if (AppSettings.getInstance().getIsEnterprise() == 1) {
                            Toast.makeText(context, context.getResources().getString(R.string.is_enterprise_message), Toast.LENGTH_LONG).show();
                        } else {
                            Intent intent = new Intent(context, EditPersonInfoActivity.class);
                            intent.putExtra("type", 2);
                            startActivity(intent);
                        }
                    }
                });
                return;
            } else if (reviewStatusMe == 0) {
                // Review still pending: a single-button notice, and the tap ends here with no
                // navigation.
                tipDialog.showOneButton("资料审核中，请耐心等待", "确定");
                tipDialog.show();
                tipDialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tipDialog.dismiss();
                    }
                });
                return;
            }
        }
        //需要打开提示的
        switch (tipsStatus) {
            // Case 0 gives the viewer every real attachment with the tapped position; when the
            // more link calls this, the position passed is -1.
            case 0:
                Intent intent = new Intent(context, PhotoSeeAndSaveActivity.class);
                intent.putExtra("photo_list", photoAttaches);
                intent.putExtra("position", position);
                context.startActivity(intent);
                break;
            // Cases 1 and 2 reuse tipDialog with one button whose only action is to dismiss it.
            case 1:
                tipDialog.showOneButton("对不起，该用户设置了隐私", "知道了");
                tipDialog.show();
                tipDialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tipDialog.dismiss();
                    }
                });
                break;
            case 2:
                tipDialog.showOneButton("对不起，该用户设置了仅好友查看，需要相互关注哦", "知道了");
                tipDialog.show();
                tipDialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tipDialog.dismiss();
                    }
                });
                break;
            // Prompt to complete the viewer's own profile; confirm applies the same enterprise
            // check as the review-failed dialog.
            case 3:
                twoButtonDialog.showInfo("查看隐藏信息，需要先完善自己的资料哦！", "去完善", "取消");
                twoButtonDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        twoButtonDialog.dismiss();
                    }
                });
                twoButtonDialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        twoButtonDialog.dismiss();
                        if (AppSettings.getInstance().getIsEnterprise() == 1) {
                            Toast.makeText(context, context.getResources().getString(R.string.is_enterprise_message), Toast.LENGTH_LONG).show();
                        } else {
                            Intent intent = new Intent(context, EditPersonInfoActivity.class);
                            startActivity(intent);
                        }
                    }
                });
                break;
            // Signed-out viewer: confirm opens LoginActivity, and cancel only dismisses.
            case 4:
                twoButtonDialog.showInfo("想看隐藏信息，也先登录下嘛~", "立即登录", "取消");
                twoButtonDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        twoButtonDialog.dismiss();
                    }
                });
                twoButtonDialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        twoButtonDialog.dismiss();
                        Intent intent = new Intent(context, LoginActivity.class);
                        startActivity(intent);
                    }
                });
                break;
            // Shown when adminNeedVip is set and isMeetVip is not; confirm opens
            // PayForMakeFriendsActivity.
            case 6:
                //付费
                twoButtonDialog.showInfo("查看隐藏信息，需要开通特权会员服务哦！", "去开通", "取消");
                twoButtonDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        twoButtonDialog.dismiss();
                    }
                });
                twoButtonDialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        twoButtonDialog.dismiss();
                        Intent intent = new Intent(context, PayForMakeFriendsActivity.class);
                        startActivity(intent);
                    }
                });
                break;
        }
    }


    /**
     * The uid travels in the arguments bundle so it is still there when the framework re-creates
     * the fragment; onCreate reads it back, and without arguments userId stays 0.
     */
    public static DataListFragment newInstance(int uid) {
        DataListFragment dataListFragment = new DataListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("uid", uid);
        dataListFragment.setArguments(bundle);
        return dataListFragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration is what lets onEvent receive PaiRefreshEvent; onDestroy unregisters to
        // balance it.
        MyApplication.getBus().register(this);
        currentUid = UserManager.getInstance().getUid();
        if (getArguments() != null) {
            userId = getArguments().getInt("uid");
        }
    }


    /**
     * Fetches the profile for userId and, on ret 0 with non-null data, rebuilds every section from
     * it. Order matters: the status fields are copied first, updateViewState derives maskStatus
     * and tipsStatus, and only then are photos, declaration, audio, tags and detail rows shown or
     * hidden from those results. A non-zero ret or null data leaves the views as they were, apart
     * from dismissing the loading view.
     */
    private void loadUserData() {
        ApiClient.getInstance().create(UserApi.class).getMakeFriendsProfile(userId).enqueue(new ApiCallback<BaseEntity<MakeFriendsData>>() {
            @Override
            public void onSuc(BaseEntity<MakeFriendsData> data) {
                loadingView.dismissLoadingView();
                if (data.getRet() == 0) {
                    makeFriendsData = data.getData();
                    // aa is unused.
                    String aa = "" + makeFriendsData;
                    if (makeFriendsData != null) {
                        userInfoStatus = makeFriendsData.getList_visible();
                        joinStatus = makeFriendsData.getJoin_status();
                        joinStatusMe = makeFriendsData.getJoin_status_me();
                        isFriend = makeFriendsData.getIs_friend();
                        privacyStatus = makeFriendsData.getPrivacy_status();
                        reviewStatusMe = makeFriendsData.getReview_status_me();
                        // Other screens learn the viewer's review status through the bus as soon
                        // as the profile arrives.
                        MyApplication.getBus().post(new ReviewStatusEvent(reviewStatusMe));
                        // The server sends 0/1 ints; any value other than 1 is treated as false,
                        // and the same holds for is_meet_vip below.
                        if (makeFriendsData.getAdmin_need_vip() == 1) {
                            adminNeedVip = true;
                        } else {
                            adminNeedVip = false;
                        }
                        if (makeFriendsData.getIs_meet_vip() == 1) {
                            isMeetVip = true;
                        } else {
                            isMeetVip = false;
                        }

                        // Must run after the status fields above are copied and before the section
                        // logic below, which reads tipsStatus and maskStatus.
                        updateViewState();

                        List<UserTagEntity.GroupsBean> groups;
                        if (makeFriendsData.getAuths() != null) {
                            groups = makeFriendsData.getAuths().getGroups();
                        } else {
                            groups = null;
                        }
                        // For blocked or unjoined profiles, the auth groups go into the bottom
                        // container (authInBottom) instead of the make-friends section. The
                        // layout is inflated only once per container.
                        if (isFriend == 2 || (joinStatus == 2) || (joinStatus == 0)) {
                            ll_jiaoyou_info.setVisibility(View.GONE);
                            div_jiaoyou_info.setVisibility(View.GONE);
                            // Missing or empty groups leave both auth containers and authInBottom
                            // exactly as the previous load left them.
                            if (groups != null && groups.size() > 0) {
                                if (vs_auth_info.findViewById(R.id.rv_auth) == null) {
                                    vs_auth_info.addView(LayoutInflater.from(context).
                                            inflate(R.layout.layout_auth_person, null));
                                }
                                authRecyclerView = vs_auth_info.findViewById(R.id.rv_auth);
                                authInBottom = true;
                                vs_auth_jiaoyou.setVisibility(View.GONE);
                                showAuthGroups(groups, vs_auth_jiaoyou);
                            }
                        } else {
                            // Joined, non-blocked profile: the info block stays visible, auth
                            // groups go into vs_auth_jiaoyou with its top line and the bottom
                            // gradient hidden, and vs_auth_info is collapsed.
                            ll_jiaoyou_info.setVisibility(View.VISIBLE);
                            div_jiaoyou_info.setVisibility(View.VISIBLE);
                            if (groups != null && groups.size() > 0) {
                                if (vs_auth_jiaoyou.findViewById(R.id.rv_auth) == null) {
                                    vs_auth_jiaoyou.addView(LayoutInflater.from(context).
                                            inflate(R.layout.layout_auth_person, null));
                                }
                                authRecyclerView = vs_auth_jiaoyou.findViewById(R.id.rv_auth);
                                vs_auth_jiaoyou.findViewById(R.id.line_top_auth).setVisibility(View.GONE);
                                v_bottom_gradient.setVisibility(View.GONE);
                                authInBottom = false;
                                vs_auth_info.setVisibility(View.GONE);
                                showAuthGroups(groups, vs_auth_jiaoyou);
                            }
                        }
                        // photoInfos is refilled from scratch, but photoAttaches is not cleared
                        // here; onEvent clears it before a reload, and without that the
                        // attachments would be appended twice.
                        if (photoInfos != null) {
                            photoInfos.clear();
                        }

                        // tipsStatus 5 hides every section showing the user's content; only the
                        // basic gender, age and constellation rows filled after this chain remain.
                        if (tipsStatus == 5) {
                            //隐藏相册、交友宣言、语音和标签
                            ll_jiaoyou_photo.setVisibility(View.GONE);
                            tv_declaration.setVisibility(View.GONE);
                            rl_jiaoyou.setVisibility(View.GONE);
                            div_jiaoyou.setVisibility(View.GONE);
                            div_jiaoyou2.setVisibility(View.GONE);
                            ll_yuyintiao.setVisibility(View.GONE);
                            rl_yuyin.setVisibility(View.GONE);
                            div_yuyin.setVisibility(View.GONE);
                            ll_tags.setVisibility(View.GONE);
                        } else if (tipsStatus == 6) {
                            //付费
                            List<PhotoInfoEntity> photoInfoEntities = makeFriendsData.getPhotos();
                            if (photoInfoEntities != null && photoInfoEntities.size() != 0) {
                                ll_jiaoyou_photo.setVisibility(View.VISIBLE);
                                // The count label uses photos_num from the server, which can be
                                // larger than the list actually returned.
                                tv_photo_num.setText("共" + makeFriendsData.getPhotos_num() + "张");

                                // Each returned photo is stamped with maskStatus for the adapter
                                // and copied into an AttachesEntity for the viewer, keeping both
                                // lists index-aligned for the real photos.
                                for (int i = 0; i < photoInfoEntities.size(); i++) {
                                    AttachesEntity attachesEntity = new AttachesEntity();
                                    PhotoInfoEntity photoInfoEntity = photoInfoEntities.get(i);
                                    photoInfoEntity.setMaskStatus(maskStatus);
                                    attachesEntity.setUrl(photoInfoEntity.getUrl());
                                    attachesEntity.setBig_url(photoInfoEntity.getBig_url());
                                    attachesEntity.setWidth(photoInfoEntity.getWidth());
                                    attachesEntity.setHeight(photoInfoEntity.getHeight());
                                    attachesEntity.setVideo_url(photoInfoEntity.getVideo_url());
                                    photoAttaches.add(attachesEntity);
                                }
                                photoInfos.addAll(photoInfoEntities);

                                try {
                                    // Pads photoInfos with empty entries up to photos_num so the
                                    // strip shows the full count; for example photos_num 5 with 2
                                    // returned adds 3 placeholders, while photoAttaches keeps only
                                    // the 2 real ones.
                                    if (makeFriendsData.getPhotos_num() > photoInfoEntities.size()) {
                                        for (int i = 0; i < makeFriendsData.getPhotos_num() - photoInfoEntities.size(); i++) {
                                            PhotoInfoEntity photoInfoEntity = new PhotoInfoEntity();
                                            photoInfoEntity.setMaskStatus(maskStatus);
                                            photoInfos.add(photoInfoEntity);
                                        }
                                    }
                                } catch (Exception ignored) {

                                }

                                // Notified once, after both the real photos and the placeholders
                                // are in the list.
                                photoAdapter.notifyDataSetChanged();
                            } else {
                                ll_jiaoyou_photo.setVisibility(View.GONE);
                            }
                            tv_declaration.setVisibility(View.GONE);
                            rl_jiaoyou.setVisibility(View.GONE);
                            div_jiaoyou.setVisibility(View.GONE);
                            div_jiaoyou2.setVisibility(View.GONE);
                            ll_yuyintiao.setVisibility(View.GONE);
                            rl_yuyin.setVisibility(View.GONE);
                            div_yuyin.setVisibility(View.GONE);
                            tv_more.setVisibility(View.VISIBLE);
                            ll_tags.setVisibility(View.GONE);
                        } else {
                            // Full view: photos built the same way as in the paid branch, plus
                            // declaration, voice clip and tags, each shown only when the response
                            // carries them.
                            List<PhotoInfoEntity> photoInfoEntities = makeFriendsData.getPhotos();
                            if (photoInfoEntities != null && photoInfoEntities.size() != 0) {
                                ll_jiaoyou_photo.setVisibility(View.VISIBLE);
                                tv_photo_num.setText("共" + makeFriendsData.getPhotos_num() + "张");

                                for (int i = 0; i < photoInfoEntities.size(); i++) {
                                    AttachesEntity attachesEntity = new AttachesEntity();
                                    PhotoInfoEntity photoInfoEntity = photoInfoEntities.get(i);
                                    photoInfoEntity.setMaskStatus(maskStatus);
                                    attachesEntity.setUrl(photoInfoEntity.getUrl());
                                    attachesEntity.setBig_url(photoInfoEntity.getBig_url());
                                    attachesEntity.setWidth(photoInfoEntity.getWidth());
                                    attachesEntity.setHeight(photoInfoEntity.getHeight());
                                    attachesEntity.setVideo_url(photoInfoEntity.getVideo_url());
                                    photoAttaches.add(attachesEntity);
                                }
                                photoInfos.addAll(photoInfoEntities);

                                try {
                                    if (makeFriendsData.getPhotos_num() > photoInfoEntities.size()) {
                                        for (int i = 0; i < makeFriendsData.getPhotos_num() - photoInfoEntities.size(); i++) {
                                            PhotoInfoEntity photoInfoEntity = new PhotoInfoEntity();
                                            photoInfoEntity.setMaskStatus(maskStatus);
                                            photoInfos.add(photoInfoEntity);
                                        }
                                    }
                                } catch (Exception ignored) {

                                }

                                photoAdapter.notifyDataSetChanged();
                            } else {
                                ll_jiaoyou_photo.setVisibility(View.GONE);
                            }

                            // An empty declaration collapses the text, its container and both
                            // dividers together, so no stray divider remains.
                            if (StringUtils2.isEmpty(makeFriendsData.getDeclaration())) {
                                tv_declaration.setVisibility(View.GONE);
                                rl_jiaoyou.setVisibility(View.GONE);
                                div_jiaoyou.setVisibility(View.GONE);
                                div_jiaoyou2.setVisibility(View.GONE);
                            } else {
                                tv_declaration.setVisibility(View.VISIBLE);
                                rl_jiaoyou.setVisibility(View.VISIBLE);
                                div_jiaoyou.setVisibility(View.VISIBLE);
                                div_jiaoyou2.setVisibility(View.VISIBLE);
                                tv_declaration.setText(makeFriendsData.getDeclaration());
                            }

                            AudioInfoEntity audio = makeFriendsData.getAudio();
                            // A voice row appears only for a non-empty URL; its label shows the
                            // seconds followed by two apostrophes, and updateAudioWidth stretches
                            // the row with the clip length.
                            if (!StringUtils2.isEmpty(audio.getUrl())) {
                                ll_yuyintiao.setVisibility(View.VISIBLE);
                                rl_yuyin.setVisibility(View.VISIBLE);
                                div_yuyin.setVisibility(View.VISIBLE);
                                tv_yuyin_time.setText(audio.getAttach_time() + "\'\'");
                                updateAudioWidth(audio.getAttach_time());
                            } else {
                                ll_yuyintiao.setVisibility(View.GONE);
                                rl_yuyin.setVisibility(View.GONE);
                                div_yuyin.setVisibility(View.GONE);
                            }

                            //标签
                            if (makeFriendsData.getTags() != null && makeFriendsData.getTags().size() > 0) {
                                ll_tags.setVisibility(View.VISIBLE);
                                // Colours are assigned on the TagsData objects before setTags,
                                // cycling through the four pairs by index.
                                for (int i = 0; i < makeFriendsData.getTags().size(); i++) {
                                    TagsData tagsData = makeFriendsData.getTags().get(i);
                                    tagsData.setTextColor(labelColorIds[i % 4]);
                                    tagsData.setBackground(labelBackgroundIds[i % 4]);
                                }
                                lbl_label.setTags(makeFriendsData.getTags(), false);
                            } else {
                                ll_tags.setVisibility(View.GONE);
                            }

                        }


                        // The basic rows are filled for every tipsStatus, including 5 and 6.
                        MakeFriendsData.UserInfo userInfo = makeFriendsData.getList();
                        if (userInfo != null) {
                            tv_gender.setText(makeFriendsData.getList().getGender());

                            // An age string equal to this literal hides both the age row and its
                            // divider; any other string is shown exactly as sent.
                            if ("0岁".equals(makeFriendsData.getList().getAge())) {
                                ll_age.setVisibility(View.GONE);
                                div_jiaoyou_age.setVisibility(View.GONE);
                            } else {
                                ll_age.setVisibility(View.VISIBLE);
                                div_jiaoyou_age.setVisibility(View.VISIBLE);
                                tv_age.setText(makeFriendsData.getList().getAge());
                            }
                            tv_constellation.setText(makeFriendsData.getList().getConstellation());

                            // A hidden state, or a profile that is not joined or is blocked,
                            // leaves no more link to tap.
                            if (tipsStatus == 5 || joinStatus == 2 || joinStatus == 0) {
                                tv_more.setVisibility(View.GONE);
                            }

                            // The constellation row shows only when list_visible marks it 1; when
                            // list_visible is null the row keeps its current visibility.
                            if (userInfoStatus != null) {
                                if (userInfoStatus.getConstellation() == 1) {
                                    rl_constellation.setVisibility(View.VISIBLE);
                                } else {
                                    rl_constellation.setVisibility(View.GONE);
                                }
                            }

                            // Only the unmasked state inflates the detail rows.
                            if (maskStatus == 3) {
                                showUserDetails(userInfo);
                            }
                        }

                        // With tv_more gone and the auth groups moved to the bottom container, the
                        // line under the constellation row is hidden when there is at least one
                        // auth item.
                        if ((tv_more.getVisibility() == View.GONE) && authInBottom) {
                            if (levelAdapter.getItemCount() > 0) {
                                lineConstellation.setVisibility(View.GONE);
                            }
                        }
                        // A non-empty distance is forwarded on the bus as a CounterStats with
                        // total 3 and the distance as its label, for whichever subscriber displays
                        // it.
                        String distance = makeFriendsData.getDistance();
                        if (!StringUtils2.isEmpty(distance)) {
                            CounterStats counterStats = new CounterStats();
                            counterStats.setTotal(3);
                            counterStats.setLabel(distance);
                            MyApplication.getBus().post(counterStats);
                        }
                    }
                }
            }

            @Override
            public void onAfter() {

            }

            @Override
            public void onOtherRet(BaseEntity<MakeFriendsData> data, int ret) {

            }

            @Override
            public void onFail(retrofit2.Call<BaseEntity<MakeFriendsData>> call, Throwable cause, int ret) {
                // A failed request shows the failed state for ret; tapping it shows loading again
                // and repeats loadUserData with the same userId.
                loadingView.showFailed(ret);
                loadingView.setOnFailedClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadingView.showLoading(false);
                        loadUserData();
                    }
                });
            }
        });
    }

    /**
     * Requests choiceFriend for userId with count as the third argument; the callbacks here take
     * no action on the response, so the call changes no state in this fragment.
     */
    private void loadFriendsCount(int count) {
        ApiClient.getInstance().create(MeetApi2.class).choiceFriend(userId, 1, count, 0)
                .enqueue(new ApiCallback<BaseEntity<PaiFriendChooseEntity.PaiFriendChooseData>>() {
                    @Override
                    public void onAfter() {

                    }

                    @Override
                    public void onFail(retrofit2.Call<BaseEntity<PaiFriendChooseEntity.PaiFriendChooseData>> call, Throwable cause, int ret) {

                    }

                    @Override
                    public void onOtherRet(BaseEntity<PaiFriendChooseEntity.PaiFriendChooseData> data, int ret) {

                    }

                    @Override
                    public void onSuc(BaseEntity<PaiFriendChooseEntity.PaiFriendChooseData> data) {

                    }
                });
    }

    /**
     * Width is 78dp plus 2dp for each second after the first, with clips of 60 seconds or more
     * getting a fixed width. For 10 seconds: 78 + 9 × 2 = 96dp; for 59 seconds: 78 + 58 × 2 =
     * 194dp; for 60 or more: 78 + 60 × 2 = 198dp.
     */
    private void updateAudioWidth(int seconds) {
        // The cast requires ll_yuyintiao to sit directly inside a RelativeLayout; another parent
        // type would throw ClassCastException.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) ll_yuyintiao.getLayoutParams();
        int maxWidth = 0;
        if (seconds < 60) {
            maxWidth = ScreenUtils2.dp2px(context, 78) + (seconds - 1) * ScreenUtils2.dp2px(context, 2);
        } else {
            maxWidth = ScreenUtils2.dp2px(context, 78) + ScreenUtils2.dp2px(context, 2) * 60;
        }

        params.width = maxWidth;
        ll_yuyintiao.setLayoutParams(params);
    }

    /**
     * Inflates the vs_info stub and fills its eight rows from userInfo. Each row except height
     * needs a non-empty value and, when userInfoStatus is present, a non-zero flag for that field;
     * height checks only for an empty value.
     */
    private void showUserDetails(MakeFriendsData.UserInfo userInfo) {
        // tv_more is hidden before the try block, so it stays hidden even when inflation throws
        // below.
        tv_more.setVisibility(View.GONE);
        try {
            // ViewStub.inflate throws IllegalStateException once the stub has been replaced by its
            // layout, so on a later load the whole block is skipped and the rows keep the values
            // from the first call.
            View view = vs_info.inflate();
            rl_stature = view.findViewById(R.id.rl_stature);
            tv_stature = view.findViewById(R.id.tv_stature);
            if (StringUtils2.isEmpty(userInfo.getHeight())) {
                rl_stature.setVisibility(View.GONE);
            } else {
                rl_stature.setVisibility(View.VISIBLE);
                tv_stature.setText(userInfo.getHeight());
            }

            rl_weight = view.findViewById(R.id.rl_weight);
            tv_weight = view.findViewById(R.id.tv_weight);
            // A null userInfoStatus means there are no per-field visibility flags, so any
            // non-empty value is shown.
            if (!StringUtils2.isEmpty(userInfo.getWeight())
                    && (userInfoStatus == null || userInfoStatus.getWeight() != 0)) {
                rl_weight.setVisibility(View.VISIBLE);
                tv_weight.setText(userInfo.getWeight());
            } else {
                rl_weight.setVisibility(View.GONE);
            }

            rl_education = view.findViewById(R.id.rl_education);
            tv_education = view.findViewById(R.id.tv_education);
            if (!StringUtils2.isEmpty(userInfo.getEducation())
                    && (userInfoStatus == null || userInfoStatus.getEducation() != 0)) {
                rl_education.setVisibility(View.VISIBLE);
                tv_education.setText(userInfo.getEducation());
            } else {
                rl_education.setVisibility(View.GONE);
            }

            rl_profession = view.findViewById(R.id.rl_profession);
            tv_profession = view.findViewById(R.id.tv_profession);
            if (!StringUtils2.isEmpty(userInfo.getJob())
                    && (userInfoStatus == null || userInfoStatus.getJob() != 0)) {
                rl_profession.setVisibility(View.VISIBLE);
                tv_profession.setText(userInfo.getJob());
            } else {
                rl_profession.setVisibility(View.GONE);
            }

            rl_income = view.findViewById(R.id.rl_income);
            tv_income = view.findViewById(R.id.tv_income);
            if (!StringUtils2.isEmpty(userInfo.getIncome())
                    && (userInfoStatus == null || userInfoStatus.getIncome() != 0)) {
                rl_income.setVisibility(View.VISIBLE);
                tv_income.setText(userInfo.getIncome());
            } else {
                rl_income.setVisibility(View.GONE);
            }

            rl_addr = view.findViewById(R.id.rl_addr);
            tv_addr = view.findViewById(R.id.tv_addr);
            if (!StringUtils2.isEmpty(userInfo.getHouse())
                    && (userInfoStatus == null || userInfoStatus.getHouse() != 0)) {
                rl_addr.setVisibility(View.VISIBLE);
                tv_addr.setText(userInfo.getHouse());
            } else {
                rl_addr.setVisibility(View.GONE);
            }

            rl_car = view.findViewById(R.id.rl_car);
            tv_car = view.findViewById(R.id.tv_car);
            if (!StringUtils2.isEmpty(userInfo.getCar())
                    && (userInfoStatus == null || userInfoStatus.getCar() != 0)) {
                rl_car.setVisibility(View.VISIBLE);
                tv_car.setText(userInfo.getCar());
            } else {
                rl_car.setVisibility(View.GONE);
            }

            rl_feeling = view.findViewById(R.id.rl_feeling);
            tv_feeling = view.findViewById(R.id.tv_feeling);
            if (!StringUtils2.isEmpty(userInfo.getMarital_status())
                    && (userInfoStatus == null || userInfoStatus.getMarital_status() != 0)) {
                rl_feeling.setVisibility(View.VISIBLE);
                tv_feeling.setText(userInfo.getMarital_status());
            } else {
                rl_feeling.setVisibility(View.GONE);
            }

        } catch (Exception e) {
            //已inflate
        }
    }

    @Override
    public int getLayoutResId() {
        // Layout inflated by the base class; it must contain every id bound by the fields above.
        return R.layout.fragment_dynamiclist;
    }

    public void onRetry() {

    }

    public void onLoadMore() {

    }

    /**
     * Starts the load before the base class setup; the base has shown the loading state and run
     * initViews through initView.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        initData();
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Routes the three bound views: the voice row plays unless a clip is already playing, tv_more
     * runs the same checks as a photo tap, and rl_photo opens the photo page with the current
     * state.
     */
    @OnClick({R.id.tv_more, R.id.rl_photo, R.id.ll_yuyintiao})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_yuyintiao:
                // isPlaying is false while the clip is still preparing, so a second tap in that
                // window replaces the preparing player with a new one.
                if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                    Logger.d("正在播放");
                } else {
                    playAudio();
                }
                break;
            case R.id.tv_more:
                // Position -1 never equals 0, so the more link always goes through the review and
                // tipsStatus checks; any exception thrown inside is swallowed.
                try {
                    openPhotoOrShowTips(-1);
                } catch (Exception ignored) {
                }
                break;
            case R.id.rl_photo:
                Intent intent = new Intent(context, MakeFriendPhotoActivity.class);
                // photoInfos is sent including its placeholders, together with the mask, tips and
                // review values, so the photo page can apply the same rules.
                intent.putExtra("PHOTO_DETAIL", photoInfos);
                intent.putExtra("MASK_STATUS", maskStatus);
                intent.putExtra("TIPS_STATUS", tipsStatus);
                intent.putExtra("review_status_me", reviewStatusMe);
                startActivity(intent);
                break;
            default:
                break;
        }
    }


    /**
     * Starts the button animation at once, replaces any previous player and prepares the clip
     * asynchronously; playback begins in onPrepared, and the completion listener releases the
     * player and restores the idle icon.
     */
    private void playAudio() {
        btn_play_anim.setBackgroundResource(R.drawable.play_audio_anim);
        audioAnimation = (AnimationDrawable) btn_play_anim.getBackground();
        audioAnimation.start();
        // Releasing the old player before creating a new one keeps at most one MediaPlayer held by
        // this fragment.
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.reset();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setDataSource(context, Uri.parse(makeFriendsData.getAudio().getUrl()));
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
        }
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                if (mediaPlayer != null) {
                    mediaPlayer.start();
                }
            }
        });
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Nulling the field lets the next tap on the voice row start a fresh player and
                // makes onPause and onDestroy skip the release.
                if (mediaPlayer != null) {
                    mediaPlayer.release();
                }
                mediaPlayer = null;
                if (audioAnimation != null) {
                    audioAnimation.stop();
                }
                if (btn_play_anim != null) {
                    btn_play_anim.setBackgroundResource(R.mipmap.icon_yuyin3);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the animation, restores the idle icon, releases the player and finally unregisters
        // from the bus joined in onCreate.
        if (audioAnimation != null) {
            audioAnimation.stop();
            audioAnimation = null;
            btn_play_anim.setBackgroundResource(R.mipmap.icon_yuyin3);
        }
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        MyApplication.getBus().unregister(this);
    }


    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen stops playback and frees the player; a later tap on the voice row
        // creates a new one and plays from the start.
        if (audioAnimation != null) {
            audioAnimation.stop();
            audioAnimation = null;
            btn_play_anim.setBackgroundResource(R.mipmap.icon_yuyin3);
        }
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    public void onVisible() {

    }

    @Override
    public void onInvisible() {

    }

    @Override
    public void onSkinChanged(Module changedModule) {

    }

    @Override
    public View getScrollableView() {
        // svRoot is the view the enclosing scroll helper tracks for this page.
        return svRoot;
    }

    public boolean canScrollUp(int direction) {
        // Delegates to View.canScrollVertically: a negative direction asks about scrolling up, a
        // positive one about scrolling down.
        return svRoot.canScrollVertically(direction);
    }

    /**
     * Bus callback for PaiRefreshEvent: clears photoAttaches because loadUserData only appends to
     * it, then reloads the whole profile.
     */
    public void onEvent(PaiRefreshEvent event) {
        if (photoAttaches != null) {
            photoAttaches.clear();
        }
        loadUserData();
    }

    /**
     * Scroll listener whose two callbacks ignore their arguments and do nothing.
     */
    public class EmptyScrollListener implements AbsListView.OnScrollListener {

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {

        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem,
                             int visibleItemCount, int totalItemCount) {

        }

    }

    /**
     * Derives maskStatus and tipsStatus from adminNeedVip, login state, both join statuses,
     * isFriend, privacyStatus, reviewStatusMe and whether the profile is the viewer's own. Checks
     * run top to bottom and the first match returns, so order decides priority; when nothing
     * matches, both fields keep their previous values. Example without the VIP requirement: signed
     * in, another user, both join statuses 1, review status 1, privacy 1 and isFriend 0 gives
     * maskStatus 1 and tipsStatus 2.
     */
    private void updateViewState() {
        // adminNeedVip is unboxed here, so a successful load must have set it first.
        if (adminNeedVip) {
            //该板块需要vip
            if (!UserManager.getInstance().isLogin()) {
                //没登录
                if (joinStatus == 2) {
                    //拉黑
                    tipsStatus = 5;
                    return;
                }
                maskStatus = 1;
                tipsStatus = 4;
                return;
            }
            // From here on the viewer is signed in.
            if ((joinStatus == 2 || joinStatus == 0) && !(joinStatusMe == 2)) {
                //被拉黑     //不显示愚友圈，基本资料，相册
                tipsStatus = 5;
                return;
            }
            // Viewer not joined or blocked: maskStatus 2 with the complete-profile prompt 3.
            if (joinStatusMe == 0 || joinStatusMe == 2) {
                //未加入 || 拉黑
                maskStatus = 2;
                tipsStatus = 3;
                return;
            }
            // In the VIP branch a VIP viewer sees everything before the own-profile check; a
            // non-VIP viewer of someone else ends at maskStatus 1 with the paid prompt 6.
            if (isMeetVip) {
                maskStatus = 3;
                tipsStatus = 0;
                return;
            }
            if (currentUid == userId) {
                maskStatus = 3;
                tipsStatus = 0;
                return;
            }
            maskStatus = 1;
            tipsStatus = 6;
        } else {
            if (UserManager.getInstance().isLogin()) {
                if ((joinStatus == 2 || joinStatus == 0) && !(joinStatusMe == 2)) {
                    //被拉黑     //不显示愚友圈，基本资料，相册
                    tipsStatus = 5;
                    return;
                }

                if (joinStatusMe == 0 || joinStatusMe == 2) {
                    //未加入 || 拉黑
                    maskStatus = 2;
                    tipsStatus = 3;
                    return;
                }

                // A pending or failed review sets maskStatus 1 but leaves tipsStatus untouched, so
                // openPhotoOrShowTips shows its review dialogs instead.
                if ((currentUid != userId)
                        && (reviewStatusMe == 0 || reviewStatusMe == 2)) {
                    //审核中或审核失败
                    maskStatus = 1;
                    return;
                }

                // Reached only after the join and review checks, so the viewer's own profile is
                // shown unmasked here.
                if (currentUid == userId) {
                    maskStatus = 3;
                    tipsStatus = 0;
                    return;
                }

                //看的是别人的
                if (joinStatus == 0 || joinStatus == 2 || isFriend == 2) {
                    //不显示愚友圈，基本资料，相册
                    maskStatus = 1;
                    tipsStatus = 5;
                    return;
                }
                // The privacy cases 2, 1 and 0 are checked in that order; privacy 1 splits on
                // isFriend 0 or 1, and any other combination leaves both fields unchanged.
                if (((joinStatusMe == 1 || joinStatusMe == 2) && joinStatus == 1) && privacyStatus == 2) {
                    //对方 仅自己可见
                    maskStatus = 1;
                    tipsStatus = 1;
                    return;
                }
                if (((joinStatusMe == 1 || joinStatusMe == 2) && joinStatus == 1) && privacyStatus == 1 && isFriend == 0) {
                    //对方 仅好友可见     //并且自己没有关注对方
                    maskStatus = 1;
                    tipsStatus = 2;
                    return;
                }

                if ((joinStatusMe == 1 || joinStatusMe == 2) && (joinStatus == 1) && (privacyStatus == 0)) {
                    //对方 公开
                    maskStatus = 3;
                    tipsStatus = 0;
                    return;
                }

                if (((joinStatusMe == 1 || joinStatusMe == 2) && joinStatus == 1) && privacyStatus == 1 && isFriend == 1) {
                    //为好友查看
                    maskStatus = 3;
                    tipsStatus = 0;
                    return;
                }
                if (((joinStatusMe == 0 || joinStatusMe == 2))) {
                    //未加入 显示加入 || 拉黑后
                    maskStatus = 2;
                    tipsStatus = 3;
                    return;
                }
            } else {
                //未登录
                if (joinStatus == 2) {
                    //被拉黑
                    tipsStatus = 5;
                    return;
                }

                // A signed-out viewer of a profile that is not blocked gets maskStatus 1 with the
                // login prompt 4.
                maskStatus = 1;
                tipsStatus = 4;

                //无状态
                reviewStatusMe = -1;
            }
        }
    }
}
