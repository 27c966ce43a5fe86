/*
 * Shows the details of one red packet: the packet id comes from the "pid" query parameter of a
 * view intent or from an int extra, then RedPacketApi is asked for the detail. The result fills a
 * header view and a paged list of recipients. Each successful response sets whether the current
 * user sent the packet, hands the entity to the adapter, appends the user list and redraws the
 * header. The activity is registered on the application bus from init until onDestroy, so a
 * PayResultEvent resets paging and reloads. The header can start sending another packet to the
 * same target, open the wallet, or open the sender's profile.
 */
package com.belrivel.forum.activity.redpacket;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.belrivel.forum.MyApplication;
import com.belrivel.forum.R;
import com.belrivel.forum.activity.LoginActivity;
import com.belrivel.forum.activity.My.PersonHomeActivity;
import com.belrivel.forum.activity.My.RedPacketListActivity;
import com.belrivel.forum.activity.My.wallet.MyWalletDetailActivity;
import com.belrivel.forum.activity.adapter.RedPackageDetailAdapter;
import com.belrivel.forum.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.event.my.PayResultEvent;
import com.qianfanyun.base.entity.packet.PacketDetailEntity;
import com.qianfanyun.base.entity.packet.SendPacketEntity;
import com.qianfanyun.qfui.recycleview.PullRefreshRecycleView;
import com.wangjing.utilslibrary.SpanUtils;

import app.api.RedPacketApi;
import app.net.callback.ApiCallback;
import app.util.AvatarImageLoader;
import app.base.core.ui.click.NoDoubleClickListener;
import app.database.user.UserManager;
import app.network.ApiClient;
import app.util2.Logger;
import app.chat.notify.Navigator;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class RedPacketDetailsActivity extends BaseActivity {

    private Toolbar toolbar;
    private TextView toolbarTitle;
    private PullRefreshRecycleView recyclerView;
    private int detailMode = 0; // sent as the third argument of the detail request
    private TextView rightTitle;
    private View headerView;
    /**
     * Stays 0 when no usable pid is found, and initView then closes the activity.
     */
    private int packetId;
    private ImageView avatarView;
    private TextView nameView;
    private ImageView addButton;
    private ImageView pinView;
    private TextView wishView;
    private TextView moneyView;
    private TextView walletView;
    private TextView tipView;
    private int currentUserId = 0;
    /**
     * Set in onSuc by comparing the packet's user_id with currentUserId. updateHeardData reads it
     * to decide whether the add buttons show.
     */
    private boolean isSelf = false;//是否自己的
    private TextView mostMoneyView;
    private RedPackageDetailAdapter adapter;
    /**
     * The adapter is built on this same list, and recyclerView.addData appends each page's users
     * to it.
     */
    private List<PacketDetailEntity.UsersBean> userList = new ArrayList<>();
    /**
     * A new animation is built by updateHeardData on every successful load and started from
     * onAfter, so it stays null until the first response.
     */
    public Animation shakeAnim;
    private ImageView addAgainView;

    @Override
    public void setAppTheme() {
        setStatusBarIconDark(false);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_red_packet_details);
        setSlideBack();
        // Registration lets onEvent receive PayResultEvent. onDestroy undoes it.
        MyApplication.getBus().register(this);
        // bindViews must run before initView, which sets a listener on rightTitle, and before any
        // response, because the header fields are assigned here.
        bindViews();
        initView();
        if (mLoadingView != null) {
            mLoadingView.showLoading();
        }
        getData();
    }

    private View initHeardView() {
        // Inflated without a parent because the adapter adds it as a list header, not as a child
        // of this layout.
        headerView = LayoutInflater.from(this).inflate(R.layout.item_packet_detail_header, null);
        nameView = headerView.findViewById(R.id.tv_red_package_name);
        avatarView = headerView.findViewById(R.id.sdv_avatar);
        addButton = headerView.findViewById(R.id.iv_add_red_package);
        pinView = headerView.findViewById(R.id.iv_pin);
        wishView = headerView.findViewById(R.id.tv_user_wish);
        moneyView = headerView.findViewById(R.id.tv_money);
        walletView = headerView.findViewById(R.id.tv_my_wallet);
        mostMoneyView = headerView.findViewById(R.id.tv_get_most_money);
        tipView = headerView.findViewById(R.id.tv_tip);
        addAgainView = headerView.findViewById(R.id.iv_add_again);
        return headerView;
    }

    private void bindViews() {
        toolbar = findViewById(R.id.tool_bar);
        toolbarTitle = findViewById(R.id.tv_toolbar_title);
        recyclerView = findViewById(R.id.pull_recyclerView);
        rightTitle = findViewById(R.id.tv_right_title);
        adapter = new RedPackageDetailAdapter(RedPacketDetailsActivity.this, userList);
        // Pull-to-refresh is off. Each load-more request calls getData, which reads the current
        // page back from recyclerView.
        recyclerView.setRefreshEnabled(false).bindAdapter(adapter, new PullRefreshRecycleView.OnRequestListener() {
            @Override
            public void onRequest(int page, int limit) {
                getData();
            }
        }).setmPageSize(1);
        adapter.addHeaderView(initHeardView());
    }

    private void initView() {
        setBaseBackToolbar(toolbar, "红包");
        if (getIntent() != null) {
            if (Intent.ACTION_VIEW.equals(getIntent().getAction())) {
                Uri uri = getIntent().getData();
                if (uri != null) {
                    try {
                        // A missing or non-numeric pid makes parseInt throw NumberFormatException,
                        // which is caught, so packetId stays 0.
                        packetId = Integer.parseInt(uri.getQueryParameter("pid"));
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
            } else {
                packetId = getIntent().getIntExtra("pid", 0);
            }
        }
        // A packetId of 0 means no packet was given, so a toast is shown and the activity
        // finishes.
        if (packetId == 0) {
            Toast.makeText(mContext, "pid不能为空", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        currentUserId = UserManager.getInstance().getUid();
        Logger.d("currentUserId" + currentUserId + "=================================");
        rightTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Logged-in users get RedPacketListActivity with type 1. Everyone else is sent to
                // login.
                if (UserManager.getInstance().isLogin()) {
                    Intent intent = new Intent(mContext, RedPacketListActivity.class);
                    intent.putExtra("type", 1);
                    startActivity(intent);
                } else {
                    Navigator.openLogin(mContext);
                }
            }
        });
        setUniversalTitle(toolbarTitle);
    }


    public void back(View view) {
        finish();
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    public void getData() {
        // The page number comes from recyclerView, so a resetPage before this call restarts the
        // list from the first page.
        ApiClient.getInstance().create(RedPacketApi.class)
                .getRedPacketDetail(packetId, recyclerView.getmPage(), detailMode)
                .enqueue(new ApiCallback<BaseEntity<PacketDetailEntity>>() {

                    @Override
                    public void onAfter() {
                        // Runs after both success and failure in this callback set. If a load has
                        // already created shakeAnim, its start is queued on addAgainView's message
                        // queue.
                        adapter.notifyDataSetChanged();
                        if (addAgainView != null && shakeAnim != null) {
                            addAgainView.post(new Runnable() {
                                @Override
                                public void run() {
                                    addAgainView.startAnimation(shakeAnim);
                                    shakeAnim.start();
                                }
                            });
                        }
                    }

                    @Override
                    public void onOtherRet(BaseEntity<PacketDetailEntity> data, int code) {
                        if (mLoadingView != null)
                            mLoadingView.dismissLoadingView();
                        // A failure on page 1 replaces the screen with the failed state. A later
                        // page only shows the load-more failed footer, keeping the rows already
                        // loaded.
                        if (recyclerView.getmPage() == 1) {
                            if (mLoadingView != null)
                                mLoadingView.showFailed(0);
                        } else {
                            recyclerView.showLoadMoreFailed();
                        }
                    }

                    @Override
                    public void onFail(Call<BaseEntity<PacketDetailEntity>> call, Throwable e, int code) {
                        // Same handling as onOtherRet, except that mLoadingView is used without a
                        // null check.
                        mLoadingView.dismissLoadingView();
                        if (recyclerView.getmPage() == 1) {
                            mLoadingView.showFailed(0);
                        } else {
                            recyclerView.showLoadMoreFailed();
                        }
                    }

                    @Override
                    public void onSuc(BaseEntity<PacketDetailEntity> data) {
                        if (mLoadingView != null)
                            mLoadingView.dismissLoadingView();
                        // Must be set before updateHeardData, which reads isSelf to show or hide
                        // the add buttons.
                        isSelf = data.getData().getUser_id() == currentUserId;
                        adapter.setPacketDetail(data.getData());
                        recyclerView.addData(data.getData().getUser_list());
                        updateHeardData(data.getData());
                        // Counts users whose type is 0. Types [1, 1, 0] give 1, so
                        // loadMoreComplete keeps paging open. If no user has type 0, loadMoreEnd
                        // closes paging, passing true when this was page 1.
                        int unReceiveNum = 0;
                        for (int i = 0; i < data.getData().getUser_list().size(); i++) {
                            if (data.getData().getUser_list().get(i).getType() == 0)
                                unReceiveNum++;
                        }
                        if (unReceiveNum == 0) {
                            adapter.loadMoreEnd(recyclerView.getmPage() == 1);
                        } else {
                            adapter.loadMoreComplete();
                        }
                    }

                });
    }

    public void onEvent(PayResultEvent event) {
        // A null event is ignored. Otherwise paging restarts and the detail is fetched again, for
        // example after a payment finishes.
        if (event == null) return;
        recyclerView.resetPage();
        getData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
    }

    public Animation shakeAnimation(int CycleTimes) {
        // Moves the view 5 pixels along x. The CycleInterpolator turns progress into a sine wave,
        // so with CycleTimes 1 the offset swings from 0 to +5, through 0 to -5 and back, once per
        // 1000 ms. The repeat count of 100000 keeps it shaking.
        Animation translateAnimation = new TranslateAnimation(0, 5, 0, 0);
        translateAnimation.setInterpolator(new CycleInterpolator(CycleTimes));
        translateAnimation.setRepeatCount(100000);
        translateAnimation.setDuration(1000);
        return translateAnimation;
    }

    //设置顶部数据
    public void updateHeardData(final PacketDetailEntity data) {
        // Header views come from initHeardView. Listeners are re-created on every response so they
        // capture the latest data.
        AvatarImageLoader.INSTANCE.loadUri(avatarView, Uri.parse(data.getAvatar()));
        nameView.setText(data.getUsername());
        // The add buttons show only for the current user's own packet that has not expired and
        // whose source is neither a chat nor a group.
        if (data.isExpire()
                || !isSelf
                || (data.getSource() == SendPacketEntity.RedPacketTargetType.RED_PACKET_TARGET_TYPE_CHAT.getIndex())
                || (data.getSource() == SendPacketEntity.RedPacketTargetType.RED_PACKET_TARGET_TYPE_GROUP.getIndex()
        )) {
            addButton.setVisibility(View.GONE);
            addAgainView.setVisibility(View.GONE);
        } else {
            addButton.setVisibility(View.VISIBLE);
            addAgainView.setVisibility(View.VISIBLE);
        }
        shakeAnim = shakeAnimation(1);
        addAgainView.setAnimation(shakeAnim);
        addButton.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Finds the target type whose index equals the packet's source. If none matches,
                // targetType stays null and is still passed on. If several match, the last one
                // wins.
                SendPacketEntity.RedPacketTargetType targetType = null;
                SendPacketEntity.RedPacketTargetType[] targetTypes = SendPacketEntity.RedPacketTargetType.values();
                for (SendPacketEntity.RedPacketTargetType type : targetTypes) {
                    if (type.getIndex() == data.getSource()) targetType = type;
                }
                // The packet type is passed as a string, for example type 1 becomes "1".
                SendPacketEntity redPacketEntity = new SendPacketEntity(targetType, data.getSourceid(), "" + data.getType());
                Intent intent = new Intent(mContext, SendRedPacketActivity.class);
                intent.putExtra("red_packet_entity", redPacketEntity);
                mContext.startActivity(intent);
            }
        });
        wishView.setText(data.getMsg());
        // Type 1 shows the pin icon. Any other type hides it.
        if (data.getType() == 1) {
            pinView.setVisibility(View.VISIBLE);
        } else {
            pinView.setVisibility(View.GONE);
        }
        walletView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent;
                // Without login, the wallet link goes to LoginActivity instead of the wallet
                // detail.
                if (!UserManager.getInstance().isLogin()) {
                    intent = new Intent(mContext, LoginActivity.class);
                } else {
                    intent = new Intent(mContext, MyWalletDetailActivity.class);
                }
                mContext.startActivity(intent);
            }
        });
        avatarView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, PersonHomeActivity.class);
                // The profile screen receives the sender id as a string extra.
                intent.putExtra("uid", "" + data.getUser_id());
                mContext.startActivity(intent);
            }
        });
        // Read-packet mode. A read_amt of exactly "0.00" means the viewer has received nothing, so
        // the amount, wallet and maximum views are hidden and the invite tip shows instead.
        if (data.isNeedRead()) {
            if ("0.00".equals(data.getRead_amt())) {//用户没有领取过
                walletView.setVisibility(View.GONE);
                moneyView.setVisibility(View.GONE);
                mostMoneyView.setVisibility(View.GONE);
                tipView.setVisibility(View.VISIBLE);
                // The tip stays hidden when the viewer is not the sender and the status is 3.
                // Otherwise, with read_time_max 24 and need_read 5, the tip reads
                // "24小时内邀请5个好友阅读即可获得全部红包".
                if (data.getUser_id() != UserManager.getInstance().getUid() && data.getStatus() == 3) {
                    tipView.setVisibility(View.GONE);
                } else {
                    tipView.setText(data.getRead_time_max() + "小时内邀请" + data.getNeed_read() + "个好友阅读即可获得全部红包");
                }
            } else {//用户领取过了
                walletView.setVisibility(View.VISIBLE);
                moneyView.setVisibility(View.VISIBLE);
                mostMoneyView.setVisibility(View.VISIBLE);
                mostMoneyView.setText("最多可领" + data.getAmt() + "元");
                // The received read_amt is drawn at font size 50 with the true flag for dp units,
                // followed by 元. The maximum line uses amt.
                moneyView.setText(new SpanUtils().append(data.getRead_amt() + "").setFontSize(50, true).append("元").create());
                tipView.setVisibility(View.GONE);
            }
        } else {
            // Outside read mode, the wallet and amount show only when read_amt is not "0.00". The
            // amount text then uses amt, not read_amt.
            if ("0.00".equals(data.getRead_amt())) {
                walletView.setVisibility(View.GONE);
                moneyView.setVisibility(View.GONE);
            } else {
                walletView.setVisibility(View.VISIBLE);
                moneyView.setVisibility(View.VISIBLE);
            }
            mostMoneyView.setVisibility(View.GONE);
            tipView.setVisibility(View.GONE);
            moneyView.setText(new SpanUtils().append(data.getAmt() + "").setFontSize(50, true).append("元").create());
        }
    }
}
