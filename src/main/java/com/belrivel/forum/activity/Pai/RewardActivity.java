/*
 * Shows a screen where the user sends a gold or cash reward to another user's content. init reads
 * a serialized RewardDataEntity from the intent. It takes the preset amounts, avatar and texts
 * either from a getRewardUserInfo request or from that same extra, then always runs initView
 * before initListener. The amount comes from computeRewardAmount, which prefers typed text over
 * the preset slot held in selectedIndex; the slot listeners, the text field and the tab callbacks
 * all read and reset that shared index. submitReward posts PaiDetailHolder events on the
 * application bus, and a cash reward then waits in PayActivity for a PayResultEvent that closes
 * this screen.
 */
package com.belrivel.forum.activity.Pai;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.belrivel.forum.MyApplication;
import com.belrivel.forum.R;
import com.belrivel.forum.activity.My.wallet.PayActivity;
import com.belrivel.forum.base.BaseActivity;
import com.belrivel.forum.entity.pai.PaiDetailsEntity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.event.my.PayResultEvent;
import com.qianfanyun.base.entity.event.pai.RewardSuccessEvent;
import com.qianfanyun.base.entity.gold.ResultGoldLevelEntity;
import com.qianfanyun.base.entity.reward.RewardDataEntity;
import com.qianfanyun.base.entity.reward.RewardInfoEntity;
import com.qianfanyun.base.entity.reward.RewardResultEntity;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;
import com.qianfanyun.skinlibrary.resource.ResourcesHelper;
import com.wangjing.dbhelper.model.UserDataEntity;

import app.net.callback.ApiCallback;
import app.util.AvatarImageLoader;
import app.util.UserApi;
import app.setting.base.AppSettings;
import app.dialog.ProgressDialogs;
import app.chat.notify.TimeUtils;
import app.base.util.KeyboardUtil;
import app.util2.StringUtils2;
import app.api2.RewardApi;
import app.network.ApiClient;
import app.database.user.UserManager;
import app.model.pai.PaiDetailHolder;

import java.util.List;

import retrofit2.Call;

/**
 * 打赏页
 */

public class RewardActivity extends BaseActivity implements TabLayout.OnTabSelectedListener {
    /**
     * The mode is passed as the first argument of sendReward, and it picks which step array
     * computeRewardAmount reads a preset from.
     */
    private final static int MODE_GOLD = 1;//金币打赏
    private final static int MODE_CASH = 2;//现金打赏
    /**
     * These are sentinel amounts returned as floats by computeRewardAmount. Both are negative, so
     * refreshRewardButton disables the button for them, and the click handler tests them before
     * its general below-zero check.
     */
    private final static int NO_VALUE = -1;
    private final static int INVALID_AMOUNT = -2;
    /**
     * Marks that no preset slot is chosen. It is compared against selectedIndex, never against an
     * amount.
     */
    private final static int NO_SELECTION = -1;

    /**
     * The three bound lists are indexed in parallel by slot position, so they must keep the same
     * length and order. initListener loops over tvSteps.size() but fetches llGoldNums.get(i).
     */
    @BindViews({R.id.ll_gold_num_0, R.id.ll_gold_num_1, R.id.ll_gold_num_2,
            R.id.ll_gold_num_3, R.id.ll_gold_num_4})
    public List<LinearLayout> llGoldNums;
    @BindViews({R.id.tv_gold_num_0, R.id.tv_gold_num_1, R.id.tv_gold_num_2,
            R.id.tv_gold_num_3, R.id.tv_gold_num_4})
    public List<TextView> tvSteps;
    @BindViews({R.id.tv_gold_cash_name_0, R.id.tv_gold_cash_name_1, R.id.tv_gold_cash_name_2,
            R.id.tv_gold_cash_name_3, R.id.tv_gold_cash_name_4})
    public List<TextView> tvGoldCashNames;
    @BindView(R.id.sdv_user_head)
    public ImageView sdvUserHead;
    @BindView(R.id.tv_user_name)
    public TextView tvUserName;
    @BindView(R.id.tv_reward_publish)
    public TextView tvRewardPublish;
    @BindView(R.id.et_reward_des)
    public EditText etRewardDes;
    @BindView(R.id.et_gold_num)
    public EditText etGoldNum;
    @BindView(R.id.ll_et_gold_num)
    public LinearLayout llEtGoldNum;
    @BindView(R.id.tabLayout)
    public TabLayout tabLayout;
    @BindView(R.id.btn_finish)
    public RelativeLayout btnFinish;
    @BindView(R.id.ll_root)
    public LinearLayout llRoot;
    @BindView(R.id.btn_reward)
    public Button btnReward;
    @BindView(R.id.imv_finish)
    public ImageView imvFinish;
    @BindView(R.id.tv_title)
    public TextView tvTitle;

    /**
     * These target fields are copied from the intent's data and forwarded unchanged to sendReward.
     */
    private int targetType;
    private int toUid;
    private int targetTid;
    private String targetLink;
    private int targetSource;
    private int mode; //打赏类型
    /**
     * Either array may be null, and the refresh methods skip it then. Entries past the five slots
     * are never shown, and computeRewardAmount turns an out-of-range index into NO_VALUE.
     */
    private float[] goldSteps; //金币梯度
    private float[] cashSteps; //现金梯度
    private String desc;//描述
    private String faceUrl;//头像url
    private String userName;//用户名
    /**
     * Starts as the hint of the message field. On submit, typed text replaces it, and it becomes
     * both the reward message and the local reply content.
     */
    private String defaultReply; //默认评论
    /**
     * tag and functionName are set only in loadIntentData. On the server-fetch path they stay
     * null, and functionName + "" then yields the text "null".
     */
    private String tag;
    private String functionName;
    /**
     * Shared by the slot listeners, the amount field listeners, clearSelection and
     * computeRewardAmount. It is the only record of which preset is active.
     */
    private int selectedIndex = NO_SELECTION; //当前选中的步进位置
    /**
     * Read by the amount field's TextWatcher to cap the digits after the decimal point.
     */
    private int decimalLimit = 2; //小数位数限制
    /**
     * initView reads these two flags to choose tabs, cash-only or gold-only layout.
     */
    private boolean openCash = false;
    private boolean openGold = true;
    private UserApi<ResultGoldLevelEntity> goldLevelData = new UserApi<>();

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_reward);
        // Binding must follow setContentView, because ButterKnife looks the ids up in the inflated
        // layout.
        ButterKnife.bind(this);
        setSlideBack();
        // Registration lets onEvent(PayResultEvent) receive payment results. onDestroy undoes it.
        MyApplication.getBus().register(this);
        if (getIntent() != null) {
            RewardDataEntity data = (RewardDataEntity) getIntent().getSerializableExtra("data");
            targetType = data.getTargetType();
            toUid = data.getToUid();
            targetTid = data.getTargetTid();
            targetLink = data.getTargetLink();
            targetSource = data.getTargetSource();
            // When the intent asks for it, the steps and profile come from the server. The loading
            // view is dismissed in onAfter for every outcome.
            if (data.isNeedUrl()) {
                mLoadingView.showLoading();
                ApiClient.getInstance().create(RewardApi.class).getRewardUserInfo(toUid).enqueue(new ApiCallback<BaseEntity<RewardInfoEntity>>() {
                    @Override
                    public void onAfter() {
                        mLoadingView.dismissLoadingView();
                    }

                    // On a non-success result or a failure nothing is set up. initView and
                    // initListener run only from onSuc.
                    @Override
                    public void onOtherRet(BaseEntity<RewardInfoEntity> entity, int code) {

                    }

                    @Override
                    public void onFail(Call<BaseEntity<RewardInfoEntity>> call, Throwable throwable, int code) {

                    }

                    @Override
                    public void onSuc(BaseEntity<RewardInfoEntity> entity) {
                        RewardInfoEntity.RewradUserInfoEntity user = entity.getData().getUser();
                        RewardInfoEntity.RewardOtherInfoEntity reward = entity.getData().getReward();
                        // An is_open value of 1 enables that reward type. Any other value disables
                        // it.
                        goldSteps = reward.getGold().getStep();
                        openGold = reward.getGold().getIs_open() == 1;
                        cashSteps = reward.getCash().getStep();
                        openCash = reward.getCash().getIs_open() == 1;
                        desc = user.getDefault_desc();
                        defaultReply = user.getDefault_placeholder_desc();
                        faceUrl = user.getAvatar();
                        userName = user.getUsername();
                        // initView must run first, because the listeners assume the tabs, steps
                        // and mode are already in place.
                        initView();
                        initListener();
                    }
                });
            } else {
                // On the local path, loadIntentData fills the same fields from extras before the
                // views are built.
                loadIntentData();
                initView();
                initListener();
            }
        }
    }

    /**
     * 初始化各个view的点击事件
     */
    private void initListener() {
        // Each slot gets its own listener, which captures its position so a tap can toggle that
        // slot.
        for (int i = 0; i < tvSteps.size(); i++) {
            LinearLayout ll = llGoldNums.get(i);
            ll.setOnClickListener(new GoldStepClickListener(i, ll));
        }

        // Tapping the amount field drops any preset highlight, so the typed value is the only
        // amount source.
        etGoldNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (selectedIndex != NO_SELECTION) {
                    llGoldNums.get(selectedIndex).setBackground(ResourcesHelper.getSkinDrawableByAppResId(mContext, R.drawable.bg_gold_reward_normal));
                    tvSteps.get(selectedIndex).setTextColor(ConfigHelper.getColorMainInt(mContext));
                    tvGoldCashNames.get(selectedIndex).setTextColor(ConfigHelper.getColorMainInt(mContext));
                    selectedIndex = NO_SELECTION;
                }
            }
        });

        // Gaining focus does the same reset, then refreshes the button so it reflects the text
        // alone.
        etGoldNum.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    if (selectedIndex != NO_SELECTION) {
                        llGoldNums.get(selectedIndex).setBackground(ResourcesHelper.getSkinDrawableByAppResId(mContext, R.drawable.bg_gold_reward_normal));
                        tvSteps.get(selectedIndex).setTextColor(ConfigHelper.getColorMainInt(mContext));
                        tvGoldCashNames.get(selectedIndex).setTextColor(ConfigHelper.getColorMainInt(mContext));
                        selectedIndex = NO_SELECTION;
                    }
                    refreshRewardButton();
                }
            }
        });

        etGoldNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int change) {
                // Keeps at most decimalLimit digits after the dot. Example with limit 2: typing 4
                // at the end of "1.23" gives "1.234", with dotIndex 1 and three decimals. Because
                // start 4 is the last index, the text is cut to "1.23" and the cursor goes to 4.
                // Typing 9 at position 3 of "1.23" gives "1.293"; start 3 is not last, so the
                // character at start is removed, giving back "1.23". The rewritten text passes the
                // check, so the nested callback stops there.
                int dotIndex;
                String text = charSequence.toString();
                if ((dotIndex = text.indexOf(".")) != -1) {
                    if (text.length() - 1 - dotIndex > decimalLimit) {
                        if (start == text.length() - 1) {
                            etGoldNum.setText(charSequence.subSequence(0, dotIndex + decimalLimit + 1));
                            etGoldNum.setSelection(text.length() - 1);
                        } else {
                            etGoldNum.setText(charSequence.subSequence(0, start).toString() + charSequence.subSequence(start + 1, text.length()));
                            etGoldNum.setSelection(text.length() - 1);
                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Non-empty typed text cancels the preset. computeRewardAmount would prefer the
                // text anyway, and this keeps the highlight consistent with that.
                if (selectedIndex != NO_SELECTION && !StringUtils2.isEmpty(etGoldNum.getText().toString())) {
                    llGoldNums.get(selectedIndex).setBackground(ResourcesHelper.getSkinDrawableByAppResId(mContext, R.drawable.bg_gold_reward_normal));
                    tvSteps.get(selectedIndex).setTextColor(ConfigHelper.getColorMainInt(mContext));
                    tvGoldCashNames.get(selectedIndex).setTextColor(ConfigHelper.getColorMainInt(mContext));
                    selectedIndex = NO_SELECTION;
                }
                refreshRewardButton();
            }
        });

        llEtGoldNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the colours are reset here. requestFocus then triggers the focus listener,
                // which also clears selectedIndex when focus is newly gained.
                if (selectedIndex != NO_SELECTION) {
                    llGoldNums.get(selectedIndex).setBackground(ResourcesHelper.getSkinDrawableByAppResId(mContext, R.drawable.bg_gold_reward_normal));
                    tvSteps.get(selectedIndex).setTextColor(ConfigHelper.getColorMainInt(mContext));
                    tvGoldCashNames.get(selectedIndex).setTextColor(ConfigHelper.getColorMainInt(mContext));
                }
                etGoldNum.requestFocus();
            }
        });

        btnReward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The checks run in this order. The INVALID_AMOUNT case has already been toasted
                // inside computeRewardAmount, and both sentinels are caught before the general
                // below-zero test. Each call parses the field again.
                if (computeRewardAmount() == INVALID_AMOUNT) {
                    return;
                }
                if (computeRewardAmount() == NO_VALUE) {
                    Toast.makeText(RewardActivity.this, "亲，请选择金额", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (computeRewardAmount() == 0) {
                    Toast.makeText(RewardActivity.this, "打赏金额不能为0哦 ", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (computeRewardAmount() < 0) {
                    Toast.makeText(RewardActivity.this, "打赏金额不能小于0哦", Toast.LENGTH_SHORT).show();
                    return;
                }

                // The limit is exclusive: 10000 itself passes and 10000.01 is rejected.
                if (computeRewardAmount() > 10000) {
                    Toast.makeText(RewardActivity.this, "土豪请手下留情，打赏金额只能小于10000哦", Toast.LENGTH_SHORT).show();
                    return;
                }

                // An empty message keeps the previous defaultReply, which is the hint text, as the
                // reward message.
                if (!StringUtils2.isEmpty(etRewardDes.getText().toString())) {
                    defaultReply = etRewardDes.getText().toString();
                }
                submitReward();
            }
        });

        // Tapping the background hides the soft keyboard.
        llRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                KeyboardUtil.hideKeyboard(view);
            }
        });

        btnFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void initView() {
        // The avatar loads only when a URL is present. Otherwise the image view keeps its layout
        // default.
        if (!StringUtils2.isEmpty(faceUrl)) {
            AvatarImageLoader.INSTANCE.loadUri(sdvUserHead, Uri.parse(faceUrl));
        }
        tvUserName.setText(userName);
        tvRewardPublish.setText(desc + "");
        etRewardDes.requestFocus();
        etRewardDes.setHint(defaultReply + "");

        // Both types are open, so two tabs are shown. onTabSelected maps position 0 to cash and
        // position 1 to gold, and the screen starts in cash mode. The listener is added after the
        // tabs, so the automatic selection of the first tab does not call onTabSelected or
        // clearSelection.
        if (openCash && openGold) {
            TabLayout.Tab tabGold = tabLayout.newTab();
            TabLayout.Tab tabCash = tabLayout.newTab();
            tabGold.setText("现金打赏");
            tabCash.setText(AppSettings.getInstance().getGoldName() + "打赏");
            tabLayout.addTab(tabGold);
            tabLayout.addTab(tabCash);
            refreshCashSteps();
            mode = MODE_CASH;
            tabLayout.addOnTabSelectedListener(this);
            showCashMode();
        } else if (openCash) {
            refreshCashSteps();
            tvTitle.setText("现金打赏");
            tabLayout.setVisibility(View.GONE);
            showCashMode();
        } else {
            refreshGoldSteps();
            tvTitle.setText(AppSettings.getInstance().getGoldName() + "打赏");
            tabLayout.setVisibility(View.GONE);
            mode = MODE_GOLD;
            showGoldMode();
        }
    }

    /**
     * Supplies the message used as the holder title in the cash success path.
     */
    public String getRewardContent() {
        return defaultReply;
    }

    /**
     * Reads the same "data" extra that init already cast, plus the two routing strings used when
     * building PaiDetailHolder events.
     */
    private void loadIntentData() {
        tag = getIntent().getStringExtra("tag");
        functionName = getIntent().getStringExtra("functionName");
        RewardDataEntity data = (RewardDataEntity) getIntent().getSerializableExtra("data");
        goldSteps = data.getGoldStep();
        cashSteps = data.getCashStep();
        desc = data.getDesc();
        faceUrl = data.getFaceUrl();
        userName = data.getUserName();
        defaultReply = data.getDefaultReply();
        openGold = data.isOpenGold();
        openCash = data.isOpenCash();
    }

    /**
     * Relabels all five slots in the cash unit and writes the cash step texts. Colours are reset
     * only for positions that have a step. Slots past the array keep whatever text and colour they
     * had.
     */
    private void showCashMode() {
        mode = MODE_CASH;
        for (TextView tvName : tvGoldCashNames) {
            tvName.setText("元");
        }
        refreshCashSteps();

        if (cashSteps != null) {
            for (int i = 0; i < cashSteps.length; i++) {
                if (i < tvSteps.size()) {
                    tvSteps.get(i).setTextColor(ConfigHelper.getColorMainInt(mContext));
                }
                if (i < tvGoldCashNames.size()) {
                    tvGoldCashNames.get(i).setTextColor(ConfigHelper.getColorMainInt(mContext));
                }
            }
        }

    }

    /**
     * Mirror of showCashMode: the label comes from the configured gold name and the texts from
     * goldSteps.
     */
    private void showGoldMode() {
        mode = MODE_GOLD;
        for (TextView tvName : tvGoldCashNames) {
            tvName.setText(AppSettings.getInstance().getGoldName());
        }
        refreshGoldSteps();
        if (goldSteps != null) {
            for (int i = 0; i < goldSteps.length; i++) {
                if (i < tvSteps.size()) {
                    tvSteps.get(i).setTextColor(ConfigHelper.getColorMainInt(mContext));
                }
                if (i < tvGoldCashNames.size()) {
                    tvGoldCashNames.get(i).setTextColor(ConfigHelper.getColorMainInt(mContext));
                }
            }
        }
    }

    /**
     * 清空选中数据
     */
    private void clearSelection() {
        // Only the background is reset here. The text colours are restored by the showCashMode or
        // showGoldMode call that follows in onTabSelected. Emptying the text also drops any typed
        // amount.
        if (selectedIndex != NO_SELECTION) {
            llGoldNums.get(selectedIndex).setBackground(ResourcesHelper.getSkinDrawableByAppResId(mContext, R.drawable.bg_gold_reward_normal));
        }
        etGoldNum.setText("");
        selectedIndex = NO_SELECTION;
    }

    private void refreshRewardButton() {
        // Any non-positive result disables the button, including both sentinels. The 10000 upper
        // bound is checked only on click.
        if (computeRewardAmount() <= 0) {
            btnReward.setBackgroundResource(R.drawable.btn_grey);
            btnReward.setEnabled(false);
        } else {
            btnReward.setBackground(ResourcesHelper.getSkinDrawableByAppResId(mContext, R.drawable.btn_color_theme));
            btnReward.setEnabled(true);
        }
    }

    /**
     * Writes the formatted cash amounts into the slots that exist. Extra array entries are
     * ignored.
     */
    private void refreshCashSteps() {
        if (cashSteps != null) {
            for (int i = 0; i < cashSteps.length; i++) {
                if (i < tvSteps.size()) {
                    tvSteps.get(i).setText(TimeUtils.formatAmount(cashSteps[i]));
                }
            }
        }
    }

    private void refreshGoldSteps() {
        if (goldSteps != null) {
            for (int i = 0; i < goldSteps.length; i++) {
                if (i < tvSteps.size()) {
                    tvSteps.get(i).setText(TimeUtils.formatAmount(goldSteps[i]));
                }
            }
        }
    }

    private void submitReward() {
        // The dialog is created before the request and dismissed in onAfter.
        final ProgressDialog progDialog = ProgressDialogs.createProgressDialog(this);
        progDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progDialog.setMessage("打赏中...");
        progDialog.show();
        // The amount, mode and message are read at send time, so they reflect the screen's state
        // when the button was pressed.
        ApiClient.getInstance().create(RewardApi.class).sendReward(mode, targetTid, targetType, targetLink, targetSource, toUid, computeRewardAmount(), defaultReply).enqueue(new ApiCallback<BaseEntity<RewardResultEntity>>() {
            @Override
            public void onAfter() {
                progDialog.dismiss();
            }

            @Override
            public void onOtherRet(BaseEntity<RewardResultEntity> entity, int code) {
                // A non-success result still notifies bus listeners keyed by tag and functionName.
                // The holder carries the server's text, and its reply count is set to 2 here,
                // while the success path sets 1.
                PaiDetailHolder holder = new PaiDetailHolder(tag, functionName + "");
                holder.setLikeCount(targetType);
                holder.setReplyCount(2);
                holder.setContent(entity.getText());
                MyApplication.getBus().post(holder);
            }

            @Override
            public void onFail(Call<BaseEntity<RewardResultEntity>> call, Throwable throwable, int code) {
                // A transport failure posts a holder in the same way, with the throwable's text as
                // its content.
                progDialog.dismiss();
                PaiDetailHolder holder = new PaiDetailHolder(tag, functionName + "");
                holder.setLikeCount(targetType);
                holder.setReplyCount(2);
                holder.setContent(throwable.toString());
                MyApplication.getBus().post(holder);
            }

            @Override
            public void onSuc(BaseEntity<RewardResultEntity> entity) {
                // Gold success builds a local reply from the current user, with defaultReply as
                // its content and an id taken from the response's gold field when data is present.
                // It posts that reply in a holder with the amount, then posts RewardSuccessEvent
                // and closes the screen.
                if (mode == MODE_GOLD) {
                    Toast.makeText(RewardActivity.this, "打赏成功", Toast.LENGTH_SHORT).show();
                    UserDataEntity userDataEntity = UserManager.getInstance().getUserDataEntity();
                    PaiDetailsEntity.DataEntity.RepliesEntity data = new PaiDetailsEntity.DataEntity.RepliesEntity();
                    data.setAvatar(userDataEntity.getAvatar());
                    data.setContent(defaultReply);
                    data.setCreated_at("刚刚");
                    data.setNickname(userDataEntity.getUsername());
                    data.setGender(userDataEntity.getGender());
                    if (entity.getData() != null){
                        data.setId(entity.getData().getGold());
                    }
                    data.setUser_id(userDataEntity.getUser_id());
                    data.setGender(userDataEntity.getGender());
                    data.setIsMock(2);
                    // The numeric holder fields set here (reply count 1, view count 4) differ from
                    // the cash path's view count 3, which lets listeners tell the outcomes apart.
                    PaiDetailHolder holder = new PaiDetailHolder(tag, functionName + "");
                    holder.setReplyCount(1);
                    holder.setLikeCount(targetType);
                    holder.setViewCount(4);
                    holder.setLatestReply(data);
                    holder.setScore(computeRewardAmount());
                    MyApplication.getBus().post(holder);
                    MyApplication.getBus().post(new RewardSuccessEvent());
                    RewardActivity.this.finish();
                } else if (mode == MODE_CASH) {
                    PaiDetailHolder holder = new PaiDetailHolder(tag, functionName + "");
                    holder.setReplyCount(1);
                    holder.setLikeCount(targetType);
                    holder.setViewCount(3);
                    holder.setPageIndex(entity.getData().getCash());
                    holder.setTitle(getRewardContent());
                    holder.setScore(computeRewardAmount());
                    MyApplication.getBus().post(holder);
                    Intent intent = new Intent(RewardActivity.this, PayActivity.class);
                    // Integer.parseInt requires getCash() to hold a plain integer string;
                    // otherwise it throws NumberFormatException.
                    intent.putExtra("pay_info", Integer.parseInt(entity.getData().getCash()));
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Typed text wins: "12.5" returns 12.5, and unparsable text shows a toast and returns
     * INVALID_AMOUNT. With empty text and selectedIndex 2 in gold mode, it returns goldSteps[2]. A
     * null array or out-of-range index is caught and reported as NO_VALUE, as is having no
     * selection.
     */
    private float computeRewardAmount() {
        if (!StringUtils2.isEmpty(etGoldNum.getText().toString())) {
            try {
                return Float.parseFloat(etGoldNum.getText().toString());
            } catch (Exception ex) {
                Toast.makeText(RewardActivity.this, "打赏太多啦", Toast.LENGTH_SHORT).show();
                ex.printStackTrace();
                return INVALID_AMOUNT;
            }
        } else {
            //没有自定义值的情况下判断
            try {
                if (selectedIndex != NO_SELECTION) {
                    if (mode == MODE_GOLD) {
                        return goldSteps[selectedIndex];
                    } else {
                        return cashSteps[selectedIndex];
                    }
                } else {
                    return NO_VALUE;
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                return NO_VALUE;
            }
        }
    }

    /**
     * Switching tabs hides the keyboard, clears both the preset and the typed amount, switches the
     * mode by position and re-evaluates the button.
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        KeyboardUtil.hideKeyboard(tabLayout);
        clearSelection();
        if (tab.getPosition() == 0) {
            showCashMode();
        } else {
            showGoldMode();
        }
        refreshRewardButton();
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    /**
     * Reselecting keeps the current amount and only hides the keyboard.
     */
    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        KeyboardUtil.hideKeyboard(tabLayout);
    }


    @Override
    public void onBackPressed() {
        // Back closes the screen directly.
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering pairs with the registration in init, so a closed screen no longer receives
        // bus events.
        MyApplication.getBus().unregister(this);
    }

    /**
     * Called through the bus after the payment screen reports a result. The event's contents are
     * not read: any result posts RewardSuccessEvent and closes the screen.
     */
    public void onEvent(PayResultEvent payResultEvent) {
        MyApplication.getBus().post(new RewardSuccessEvent());
        finish();
    }

    /**
     * Toggles one preset slot. From no selection, tapping slot 1 selects it and turns its texts
     * white. Tapping slot 1 again sets the pressed background, then resets it to normal because
     * slot 1 was selected, and the index becomes -1. Tapping slot 3 while slot 1 is selected moves
     * the highlight to slot 3.
     */
    public class GoldStepClickListener implements View.OnClickListener {
        public int index;
        public LinearLayout layout;

        public GoldStepClickListener(int i, LinearLayout ll) {
            index = i;
            layout = ll;
        }

        @Override
        public void onClick(View view) {
            KeyboardUtil.hideKeyboard(view);
            layout.setBackground(ResourcesHelper.getSkinDrawableByAppResId(mContext, R.drawable.bg_gold_reward_pressed));
            if (selectedIndex != NO_SELECTION) {
                llGoldNums.get(selectedIndex).setBackground(ResourcesHelper.getSkinDrawableByAppResId(mContext, R.drawable.bg_gold_reward_normal));
            }
            if (selectedIndex != index) {
                selectedIndex = index;
            } else {
                selectedIndex = -1;
            }
            for (int i = 0; i < tvSteps.size(); i++) {
                if (i == selectedIndex) {
                    tvSteps.get(i).setTextColor(0xffffffff);
                    tvGoldCashNames.get(i).setTextColor(0xffffffff);
                } else {
                    tvSteps.get(i).setTextColor(ConfigHelper.getColorMainInt(mContext));
                    tvGoldCashNames.get(i).setTextColor(ConfigHelper.getColorMainInt(mContext));
                }
            }

            // Typed text would override the preset in computeRewardAmount, so it is cleared. The
            // resulting afterTextChanged sees empty text and keeps the selection.
            if (!StringUtils2.isEmpty(etGoldNum.getText().toString())) {
                etGoldNum.setText("");
            }
            refreshRewardButton();
        }
    }

    /**
     * Turns off dark status-bar icons for this screen.
     */
    @Override
    public void setAppTheme() {
        setStatusBarIconDark(false);
    }
}
