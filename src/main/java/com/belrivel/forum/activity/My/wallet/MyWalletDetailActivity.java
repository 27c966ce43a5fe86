/*
 * Shows the logged-in user's wallet: cash balance, gold, reward balance and an optional rebate
 * card, filled from the wallet account API once app settings have loaded. init binds views and
 * listeners, sends a logged-out user to login, then requests settings; onBaseSettingReceived calls
 * getData on success. The getData callback fills the texts, sets which buttons are shown and
 * stores the URLs that onClick later opens through openUrl. Data reloads on pull-to-refresh, on
 * resume while the loading view still shows, on activity result 109 and on the two pay events from
 * the application bus. Back goes to the main screen when a VIEW intent made this activity its
 * task's root.
 */
package com.belrivel.forum.activity.My.wallet;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.belrivel.forum.MyApplication;
import com.belrivel.forum.R;
import com.belrivel.forum.activity.LoginActivity;
import com.belrivel.forum.activity.My.BindPhoneActivity;
import com.belrivel.forum.activity.My.RedPacketListActivity;
import com.belrivel.forum.activity.VerifySetPayPwdActivity;
import com.belrivel.forum.activity.login.OneClickVerifyPhoneActivity;
import com.belrivel.forum.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.BaseSettingDataEntity;
import com.qianfanyun.base.entity.event.my.PayResultEvent;
import com.qianfanyun.base.entity.wallet.MyWalletDetailEntity;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import com.wangjing.utilslibrary.SpanUtils;

import app.net.callback.ApiCallback;
import app.util.PhoneBindHelper;
import app.setting.base.AppSettings;
import app.setting.base.BaseSettingListener;
import app.api2.WalletApi;
import app.forum.module.event.wallet.PayResultRefreshEvent;
import app.chat.notify.Navigator;
import app.database.user.UserManager;
import app.network.ApiClient;
import app.util2.ClickFilter;
import app.util2.Logger;
import app.util2.ScreenUtils2;
import app.util2.StringUtils2;
import retrofit2.Call;

/**
 * 我的钱包详情页
 */
public class MyWalletDetailActivity extends BaseActivity implements View.OnClickListener, BaseSettingListener {

  public Toolbar toolBar;
  public SwipeRefreshLayout swipeRefreshLayout;
  public Button btnWithdrawal;
  public Button btnRecharge;
  public Button btnPurchase;
  public LinearLayout llGoldCenter;
  public LinearLayout llGoldMall;
  public RelativeLayout rlBalance;
  public RelativeLayout rlGold;
  public RelativeLayout rlWallet;
  public TextView tvBalance;
  public TextView tvGold;
  public TextView tvAltBalance;
  public TextView tvAltGold;
  public TextView tvGoldTitle;
  public TextView tvGoldTitleAlt;
  public TextView tvConsumptionDetail;
  public TextView tvRewardDetail;
  public TextView tvAssetDetail;
  public TextView tvGoldCenter;
  public TextView tvGoldMall;
  public TextView tvTips;
  public LinearLayout llTips;
  public ConstraintLayout clRedPacket;
  public LinearLayout llBottom;
  public TextView tvTitle;
  public RelativeLayout rlJingliGold;
  public TextView tvJiangliGold;
  public Button btnTixian;
  public ImageView tvJiangliQuestion;
  private static final String TAG = MyWalletDetailActivity.class.getSimpleName();
  public ConstraintLayout clRebate;
  public TextView tvRebate;
  public TextView desRebate;
  /**
   * Last successful response; null until the first load, read by click handlers for the gold name.
   */
  public MyWalletDetailEntity.MyWalletDetailData walletDetailData;
  private String recordUrl;
  private BaseSettingDataEntity settingData;
  /**
   * True only when launched by an ACTION_VIEW intent and this activity is the root of its task;
   * onBackPressed uses it.
   */
  private boolean isTaskRootEntry = false;
  /**
   * Text for the reward question dialog; the dialog is skipped while it is empty.
   */
  private String rewardDesc;
  private int tipsType;
  /**
   * Created once on the first showTips call and reused by later calls.
   */
  public ForegroundColorSpan highlightSpan;
  /**
   * Empty or null hides btnTixian on each load, and openUrl toasts instead of opening.
   */
  private String transferUrl;
  /**
   * Balance string from the last load, passed to the withdrawal screen; null before any load.
   */
  private String withdrawalNumber;
  /**
   * The URLs below come from each successful response and are opened on click; rebateUrl is set
   * only when the rebate card is enabled.
   */
  private String goldCenterUrl;
  private String goldStoreUrl;
  private String consumptionUrl;
  private String rewardUrl;
  private String pendingUrl;
  private String rebateUrl;

  @Override
  public void init(Bundle savedInstanceState) {
    setContentView(R.layout.activity_my_wallet_detail);
    setSlideBack();
    // Registered here and unregistered in onDestroy; the two onEvent methods receive pay results
    // through it.
    MyApplication.getBus().register(this);
    // Must run after setContentView and before initView and bindClickListeners, which use the view
    // fields it sets.
    bindViews();

    // 去除工具栏左右内边距
    toolBar.setContentInsetsAbsolute(0, 0);

    initView();
    bindClickListeners();

    // The login check runs only when a loading view exists; it shows the loading state first.
    if (mLoadingView != null) {
      mLoadingView.showLoading(false);
      if (!UserManager.getInstance().isLogin()) {
        //未登录
        startActivity(new Intent(mContext, LoginActivity.class));
        // Returning here keeps a logged-out user from triggering the settings request below.
        finish();
        return;
      }
    }

    // 是否是从外部拉起，用于关闭时决定是否跳转首页
    if (getIntent() != null) {
      if (Intent.ACTION_VIEW.equals(getIntent().getAction())) {
        isTaskRootEntry = isTaskRoot();
      }
    }

    //先拉设置，再拉详情
    AppSettings.getInstance().requestSettings(this);
  }

  /**
   * Each lookup uses an id in activity_my_wallet_detail, so a view missing from that layout leaves
   * its field null.
   */
  private void bindViews() {
    toolBar = (Toolbar) findViewById(R.id.tool_bar);
    swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swiperefreshlayout);
    btnWithdrawal = (Button) findViewById(R.id.btn_withdrawal);
    btnRecharge = (Button) findViewById(R.id.btn_recharge);
    btnPurchase = (Button) findViewById(R.id.btn_purchase);
    llGoldCenter = (LinearLayout) findViewById(R.id.ll_gold_center);
    llGoldMall = (LinearLayout) findViewById(R.id.ll_gold_mall);
    llTips = (LinearLayout) findViewById(R.id.ll_tips);
    rlBalance = (RelativeLayout) findViewById(R.id.rl_balance);
    rlGold = (RelativeLayout) findViewById(R.id.rl_gold);
    rlWallet = (RelativeLayout) findViewById(R.id.rl_wallet);
    tvConsumptionDetail = (TextView) findViewById(R.id.tv_consumption_detail);
    tvRewardDetail = (TextView) findViewById(R.id.tv_reward_detail);
    tvAssetDetail = (TextView) findViewById(R.id.tv_asset_detail);
    tvGoldCenter = (TextView) findViewById(R.id.tv_gold_center);
    tvGoldMall = (TextView) findViewById(R.id.tv_gold_mall);
    tvBalance = (TextView) findViewById(R.id.tv_balance);
    tvGold = (TextView) findViewById(R.id.tv_gold);
    tvAltBalance = (TextView) findViewById(R.id.tv_balance1);
    tvAltGold = (TextView) findViewById(R.id.tv_gold1);
    tvTips = (TextView) findViewById(R.id.tv_tips);
    tvGoldTitle = (TextView) findViewById(R.id.tv_gold_title);
    tvGoldTitleAlt = (TextView) findViewById(R.id.tv_gold_title1);
    clRedPacket = (ConstraintLayout) findViewById(R.id.cl_red_packet_record);
    llBottom = (LinearLayout) findViewById(R.id.ll_bottom);
    tvTitle = (TextView) findViewById(R.id.tv_title);

    //奖励余额
    rlJingliGold = (RelativeLayout) findViewById(R.id.rl_jingli_gold);
    tvJiangliGold = (TextView) findViewById(R.id.tv_jiangli_gold);
    btnTixian = (Button) findViewById(R.id.btn_tixian);
    tvJiangliQuestion = (ImageView) findViewById(R.id.tv_jiangli_question);

    //淘宝客
    clRebate = findViewById(R.id.cl_rebate);
    tvRebate = findViewById(R.id.tv_rebate);
    desRebate = findViewById(R.id.des_rebate);
  }

  /**
   * Every click goes to onClick, which switches on the view id. tvBalance, tvGold and
   * tvJiangliGold get their listener later, in getData after data exists.
   */
  private void bindClickListeners() {
    btnWithdrawal.setOnClickListener(this);
    btnRecharge.setOnClickListener(this);
    btnPurchase.setOnClickListener(this);
    llGoldCenter.setOnClickListener(this);
    llGoldMall.setOnClickListener(this);
    tvAssetDetail.setOnClickListener(this);
    tvConsumptionDetail.setOnClickListener(this);
    tvRewardDetail.setOnClickListener(this);
    clRedPacket.setOnClickListener(this);
    btnTixian.setOnClickListener(this);
    tvJiangliQuestion.setOnClickListener(this);
    clRebate.setOnClickListener(this);
  }

  private void initView() {
    //设置下拉刷新颜色
    swipeRefreshLayout
        .setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
            android.R.color.holo_orange_light, android.R.color.holo_red_light);

    // Pull-to-refresh calls getData directly and does not reload settings.
    swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
      @Override
      public void onRefresh() {
        getData();
      }
    });

    // Labels are the gold name plus a suffix; a gold name of "金币" gives "金币商城" and "金币中心". getData
    // may later replace the mall label with gold_store_name.
    String goldName = AppSettings.getInstance().getGoldName();
    tvGoldMall.setText(goldName.concat("商城"));
    tvGoldCenter.setText(goldName.concat("中心"));
    // One 2.7th of the screen width; on a 1080 px wide screen that is 1080 / 2.7 = 400 px.
    tvAltBalance.setWidth((int) (ScreenUtils2.getScreenWidth(mContext)/2.7f));
    setUniversalTitle(tvTitle);
  }


  @Override
  public void onResume() {
    super.onResume();
    // Acts only while the loading view still shows, that is before a first successful load, for
    // example after returning from another screen.
    if (mLoadingView != null && mLoadingView.isShowing()) {
      if (UserManager.getInstance().isLogin()) {
        mLoadingView.showLoading(false);
        // If settings are already loaded, the labels refresh and data loads at once; otherwise
        // settings are requested again and their callback loads the data.
        if (AppSettings.getInstance().isFullyLoaded()) {
          String goldName = AppSettings.getInstance().getGoldName();
          tvGoldMall.setText(goldName.concat("商城"));
          tvGoldCenter.setText(goldName.concat("中心"));
          getData();
        } else {
          AppSettings.getInstance().requestSettings(this);
        }
      }
    }
  }

  /**
   * 获取详情数据
   */
  private void getData() {
    // The request is asynchronous; ApiCallback routes the result to onSuc, onFail or onOtherRet,
    // then onAfter.
    ApiClient.getInstance().create(WalletApi.class)
        .getWalletAccount().enqueue(new ApiCallback<BaseEntity<MyWalletDetailEntity.MyWalletDetailData>>() {

          @Override
          public void onSuc(BaseEntity<MyWalletDetailEntity.MyWalletDetailData> baseEntity) {
            if (mLoadingView != null) {
              mLoadingView.dismissLoadingView();
            }
            // With a null data body the loading view is dismissed but no field or view is updated.
            if (baseEntity.getData() != null) {
              MyWalletDetailEntity.MyWalletDetailData myWalletDetailData = baseEntity.getData();
              walletDetailData = baseEntity.getData();
              rewardDesc = myWalletDetailData.getEncourage_desc();
              // The font size applies to the unit suffix, so an encourage_coin of "3.50" shows as
              // "3.50元" with a smaller "元"; balance and gold below use the same pattern.
              SpannableStringBuilder spannableStringBuilder = new SpanUtils().append(myWalletDetailData.getEncourage_coin())
                .append("元").setFontSize(12, true).create();
              tvJiangliGold.setText(spannableStringBuilder);
              // Null or empty tips hide the tip bar; otherwise showTips fills and wires it.
              if (TextUtils.isEmpty(myWalletDetailData.getTips())) {
                llTips.setVisibility(View.GONE);
              } else {
                showTips(myWalletDetailData);
              }
              if (!TextUtils.isEmpty(myWalletDetailData.getGold_store_name())) {
                tvGoldMall.setText(myWalletDetailData.getGold_store_name());
              }
              goldCenterUrl = myWalletDetailData.getGold_url();
              goldStoreUrl = myWalletDetailData.getStore_url();
              transferUrl = myWalletDetailData.getEncourage_transfer_url();
              // The wallet row is always hidden on success, with the balance and gold rows shown
              // in its place.
              rlWallet.setVisibility(View.GONE);
              rlBalance.setVisibility(View.VISIBLE);
              rlGold.setVisibility(View.VISIBLE);
              tvGoldTitle.setText(myWalletDetailData.getGold_name());
              SpannableStringBuilder textBalance = new SpanUtils().append(myWalletDetailData.getBalance())
                      .append("元")
                      .setFontSize(12, true).create();
              tvBalance.setText(textBalance);
              SpannableStringBuilder textGold = new SpanUtils().append(myWalletDetailData.getGold())
                      .append("个")
                      .setFontSize(12, true).create();
              tvGold.setText(textGold);
              withdrawalNumber = myWalletDetailData.getBalance();
              //根据不同的显示状态展示不同的按钮
              if (myWalletDetailData.getBuy_gold() == 0) {
                btnPurchase.setVisibility(View.GONE);
              }
              if (myWalletDetailData.getCash() == 0) {
                btnWithdrawal.setVisibility(View.GONE);
              }
              if (myWalletDetailData.getCharge() == 0) {
                btnRecharge.setVisibility(View.GONE);
              }
              // Unlike the three flags above, this button is shown or hidden on every load.
              if (StringUtils2.isEmpty(myWalletDetailData.getEncourage_transfer_url())) {
                btnTixian.setVisibility(View.GONE);
              } else {
                btnTixian.setVisibility(View.VISIBLE);
              }
              // Attached only after data exists, since these handlers read walletDetailData
              // without a null check.
              tvBalance.setOnClickListener(MyWalletDetailActivity.this);
              tvGold.setOnClickListener(MyWalletDetailActivity.this);
              tvJiangliGold.setOnClickListener(MyWalletDetailActivity.this);
              // The bottom store entry shows only when show_store_entry is exactly 1.
              if (myWalletDetailData.getShow_store_entry() == 1) {
                llBottom.setVisibility(View.VISIBLE);
              } else {
                llBottom.setVisibility(View.GONE);
              }
              consumptionUrl = myWalletDetailData.getRecord();
              // The rebate card is made visible only when open_tbk is 1; with any other value,
              // nothing here changes the card or rebateUrl.
              if (1==myWalletDetailData.getOpen_tbk()) {
                clRebate.setVisibility(View.VISIBLE);
                tvRebate.setText(myWalletDetailData.getTbk_name()+"收益");
                // A today profit of "2.5" shows as "今日预估收益：2.5元".
                desRebate.setText("今日预估收益：" + myWalletDetailData.getTbk_today_profit() + "元");
                rebateUrl = myWalletDetailData.getTbk_url();
              }
            }
          }

          // Shows the failure with the callback's code; tapping retry calls getData only, not the
          // settings request.
          @Override
          public void onFail(Call<BaseEntity<MyWalletDetailEntity.MyWalletDetailData>> call,
              Throwable cause, int code) {
            if (mLoadingView != null) {
              mLoadingView.showFailed(code);
              mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                  getData();
                }
              });
            }
          }

          // Shows the ret value taken from the response body; retry again calls getData.
          @Override
          public void onOtherRet(BaseEntity<MyWalletDetailEntity.MyWalletDetailData> data,
              int ret) {
            if (mLoadingView != null) {
              mLoadingView.showFailed(data.getRet());
              mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                  getData();
                }
              });
            }
          }

          // Runs after every outcome and stops the pull-to-refresh spinner if it is spinning.
          @Override
          public void onAfter() {
            if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
              swipeRefreshLayout.setRefreshing(false);
            }
          }
        });
  }

  /**
   * Goes through onBackPressed so the task-root check applies.
   */
  public void finish(View view) {
    onBackPressed();
  }

  /**
   * Colours the action phrase in the tip text and makes the whole tip bar start the matching flow
   * when tapped.
   */
  private void showTips(final MyWalletDetailEntity.MyWalletDetailData data) {
    // tips提示
    if (highlightSpan == null) {
      highlightSpan = new ForegroundColorSpan(Color.parseColor("#3d8ec1"));
    }
    // Stored in the field, though this method and its listener read the type from data.
    tipsType = data.getTips_type();
    SpannableString span = new SpannableString(data.getTips());
    switch (data.getTips_type()) {
      case 1: {
        //强制绑定手机号
        int start = data.getTips().lastIndexOf("绑定手机号");
        span.setSpan(highlightSpan, start, start + 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
      }
      break;
      case 2: {
        //强制设置支付密码
        int start = data.getTips().lastIndexOf("去设置");
        span.setSpan(highlightSpan, start, start + 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
      }
      break;
      // Type 3 shows the tip text uncoloured and its tap does nothing.
      case 3: {
      }
      break;
      default: {
        // An unknown type toasts the type value, yet the tip text is still set below.
        Toast.makeText(mContext, "提示语类型错误" + data.getTips_type(), Toast.LENGTH_SHORT).show();
      }
      break;
    }
    tvTips.setText(span);
    // The listener uses the data captured by this call; a later showTips call replaces it.
    llTips.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        switch (data.getTips_type()) {
          case 1: {
            //强制绑定手机号
            if (PhoneBindHelper.isSmsModeEnabled(mContext)) {
              Intent intent = new Intent(mContext, OneClickVerifyPhoneActivity.class);
              intent.putExtra("comeType", "bind_newphone");
              startActivityForResult(intent, 100);
            } else {
              Intent intent = new Intent(mContext, BindPhoneActivity.class);
              startActivityForResult(intent, 100);
            }
          }
          break;
          case 2: {
            //强制设置支付密码
            if (PhoneBindHelper.isSmsModeEnabled(mContext)) {
              Intent intent = new Intent(mContext, OneClickVerifyPhoneActivity.class);
              intent.putExtra("comeType", "verify_phone_setpaypwd");
              startActivityForResult(intent, 100);
            } else {
              Intent cashWithdrawal = new Intent(mContext, VerifySetPayPwdActivity.class);
              startActivityForResult(cashWithdrawal, 100);
            }
          }
          break;
          case 3: {
          }
          break;
          default: {
            Toast.makeText(mContext, "提示语类型错误" + data.getTips_type(), Toast.LENGTH_SHORT).show();
          }
          break;
        }
      }
    });
  }


  @Override
  public void setAppTheme() {
  }

  @Override
  public void onBackPressed() {
    // A task-root entry has no screen below it, so it goes to the main screen instead of just
    // finishing.
    if (isTaskRootEntry) {
      finishAndGoToMain();
    } else {
      finish();
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only resultCode is checked, whatever the requestCode: 108 hides the tip bar, 109 reloads the
    // data, and any other code is ignored.
    if (resultCode == 108) {
      llTips.setVisibility(View.GONE);
    } else if (resultCode == 109) {
      getData();
    }
  }


  @Override
  public void onClick(View v) {
    // Cases that start a screen or open a URL from a button, or from the gold centre and gold mall
    // entries, first return on a fast repeated click; the other cases act at once.
    switch (v.getId()) {
      case R.id.btn_withdrawal: {
        // 提现
        if (ClickFilter.isFastClick()) {
          return;
        }
        Intent withdrawal = new Intent(this, MyWalletWithdrawalActivity.class);
        withdrawal.putExtra("withdrawal_number", withdrawalNumber);
        startActivity(withdrawal);
      }
      break;
      case R.id.btn_recharge: {
        if (ClickFilter.isFastClick()) {
          return;
        }
        // 充值
        Intent recharge = new Intent(this, MyWalletRechargeActivity.class);
        startActivity(recharge);
      }
      break;
      case R.id.btn_purchase: {
        if (ClickFilter.isFastClick()) {
          return;
        }
        // 购买
        Intent purchase = new Intent(this, MyWalletPurchaseActivity.class);
        startActivity(purchase);
      }
      break;
      case R.id.ll_gold_center: {
        if (ClickFilter.isFastClick()) {
          return;
        }
        //金币中心
        openUrl(goldCenterUrl+"");
      }
      break;
      case R.id.ll_gold_mall: {
        if (ClickFilter.isFastClick()) {
          return;
        }
        //金币商城
        openUrl(goldStoreUrl+"");
      }
      break;
      case R.id.tv_balance:
      case R.id.tv_balance1: {
        // 资产详情
        MyAssetDetailActivity.navToActivity(this, 0, walletDetailData.getGold_name());
      }
      break;
      case R.id.tv_gold:
      case R.id.tv_gold1:
        // 资产详情
        MyAssetDetailActivity.navToActivity(this, 2, walletDetailData.getGold_name());
        break;
      case R.id.tv_consumption_detail: {
        // openUrl shows a toast if the consumption URL was not loaded.
        openUrl(consumptionUrl);
      }
      break;
      case R.id.tv_reward_detail: {
        Intent intent = new Intent(this, MyRewardDetailActivity.class);
        startActivity(intent);
      }
      break;
      case R.id.tv_asset_detail: {
        // The null check is needed because this listener is attached in bindClickListeners, before
        // any data has loaded.
        if (walletDetailData != null) {
          MyAssetDetailActivity.navToActivity(this, 0, walletDetailData.getGold_name());
        }
      }
      break;
      case R.id.cl_rebate:
        openUrl(rebateUrl);
        break;
      case R.id.cl_red_packet_record: {
        // 红包领取
        startActivity(new Intent(mContext, RedPacketListActivity.class).putExtra("type", 1));
      }
      break;
      case R.id.btn_tixian: {
        if (ClickFilter.isFastClick()) {
          return;
        }
        //奖励余额提现
        openUrl(transferUrl);
      }
      break;
      case R.id.tv_jiangli_question: {
        //奖励说明
        if (!StringUtils2.isEmpty(rewardDesc)) {
          final Custom2btnDialog dialog = new Custom2btnDialog(mContext);
          dialog.getContentTextView().setGravity(Gravity.LEFT);
          dialog.showInfo(rewardDesc, "确定");
          dialog.getPositiveButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              dialog.dismiss();
            }
          });
        }
      }
      break;
      case R.id.tv_jiangli_gold: {
        //奖励金币
        MyAssetDetailActivity.navToActivity(this, 1, walletDetailData.getGold_name());
      }
      break;
      default: {
      }
      break;
    }
  }

  private void openUrl(String url) {
    // A null or empty URL shows the "网络错误" toast instead of opening a page.
    if (!StringUtils2.isEmpty(url)) {
      Navigator.openWebUrl(mContext, url, null);
    }else {
      Toast.makeText(mContext, "网络错误", Toast.LENGTH_SHORT).show();
    }
  }

  @Override
  public void onBaseSettingReceived(boolean succeed) {
    Logger.e("onBaseSettingReceived", "收到onBaseSettingSucceed ==" + succeed);
    if (succeed) {
      if (UserManager.getInstance().isLogin()) {
        getData();
      }
    } else {
      if (mLoadingView != null) {
        mLoadingView.showFailed(9998);
        mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            AppSettings.getInstance().requestSettings(MyWalletDetailActivity.this);
          }
        });
      }
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Pairs with the register in init so the bus holds no reference to a destroyed activity.
    MyApplication.getBus().unregister(this);
  }

  /**
   * 支付完成之后的通知
   */
  public void onEvent(PayResultEvent event) {
    Logger.e(TAG, "onEvent---PayResultEvent");
    getData();
  }

  /**
   * 刷新一下页面
   */
  public void onEvent(PayResultRefreshEvent event) {
    Logger.e(TAG, "onEvent---PayResultRefreshEvent");
    getData();
  }
}
