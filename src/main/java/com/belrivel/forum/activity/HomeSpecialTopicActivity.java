/*
 * Shows a special-topic page for an sid taken from an intent extra or a deep-link query, loads its
 * content fragment and layers ads over it. On creation it registers on the app bus, uses the
 * stored view time to decide whether the global ad is due, then requests the topic's ads. A
 * successful response shows the full-screen opening ad when allowed and the global ad dialog after
 * it, or the global ad directly. FullAdCallback reports when the opening ad is closed or opens a
 * web page, and bus events refresh the ads or set the title and share button.
 */
package com.belrivel.forum.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.belrivel.forum.MyApplication;
import com.belrivel.forum.R;
import com.belrivel.forum.base.BaseActivity;
import com.belrivel.forum.base.BaseLazyFragment;
import com.belrivel.forum.databinding.DialogGlobalAdBinding;
import com.belrivel.forum.fragment.home.HomeSpecialTopicFragment;
import com.belrivel.forum.newforum.widget.FullAdWeight;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.QfAdEntity;
import com.qianfanyun.base.entity.TopicAdEntity;
import com.qianfanyun.base.entity.cloudad.AdContentEntity;
import com.qianfanyun.base.entity.cloudad.SmartCloudAdEntity;
import com.qianfanyun.base.entity.forum.ForumPlateShareEntity;
import com.qianfanyun.base.entity.gdt.GdtAdEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.qianfanyun.base.entity.webview.LocalShareEntity;
import com.qianfanyun.base.entity.webview.ShareEntity;
import com.wangjing.dbhelper.model.NewReadEntify;

import app.network.ApiClient;
import app.util2.AppContext;
import app.util2.log.LogFileHelper;
import app.api.HomeApi;
import app.net.callback.ApiCallback;
import app.draft.DraftDao;
import app.util.AdLoader;
import app.util.CloudAdUtils;
import app.json.JsonUtils;
import app.setting.base.AppSettings;
import app.dialog.ForumShareDialog;
import app.message.core.event.AdRefreshEvent;
import app.event.ExtEntityHolder;

import retrofit2.Call;

import java.util.Date;

public class HomeSpecialTopicActivity extends BaseActivity {
    private static final String TAG = "HomeSpecialTopicActivit";
    /**
     * 是否返回首页
     */
    private boolean goToMain = false;
    private int sid;
    private Toolbar toolbar;
    private TextView titleView;
    private ForumShareDialog shareHelper;
    private RelativeLayout shareLayout;
    /**
     * Static, so once one instance shows the opening ad, later instances skip it until an
     * AdRefreshEvent sets it back to true.
     */
    public static boolean needShowFullAd = true; // 是否显示开始页
    /**
     * Static; init recomputes it from this sid's stored read time, and showGlobalAd checks it.
     */
    public static boolean needShowGloadAd = false; // 是否显示全局广告
    /**
     * Last accepted ad of each kind; these are kept across showGlobalAd calls, so an ad accepted
     * earlier can still reach setAdContent later.
     */
    public QfAdEntity qfAd = null;
    public GdtAdEntity gdtAd = null;
    public QfAdEntity cloudAd = null;
    /**
     * Set from each successful ad response; it must be set before showFullAd or showGlobalAd runs,
     * since both read it directly.
     */
    public TopicAdEntity topicAd;
    /**
     * Set by FullAdCallback.gotoWebView when the opening ad opens a web page; onResume and
     * FullAdCallback.next read it to delay the global ad and the removal of the ad view.
     */
    public boolean webViewReturned;


    /**
     * Keeps the share button hidden until an ExtEntityHolder event supplies share data, then
     * starts the ad request, which in turn loads the content fragment.
     */
    private void initView() {
        setSlidrCanBackIsGoMain(goToMain, R.id.home_special_topicLayout);
        toolbar = findViewById(R.id.toolbar);
        shareLayout = findViewById(R.id.rl_share);
        titleView = findViewById(R.id.tv_toolbar_title);
        setBaseBackToolbar(toolbar, "专题", goToMain);
        setUniversalTitle(titleView);
        shareLayout.setVisibility(View.INVISIBLE);
        getAdData();
    }

    /**
     * Requests this sid's topic ads; a non-null payload is stored in topicAd and routed through
     * showAdForEntity, and onAfter then loads the topic fragment into fl_content with lazy loading
     * off. Each call repeats both steps, including the one from the AdRefreshEvent handler.
     */
    public void getAdData() {
        ApiClient.getInstance().create(HomeApi.class).getTopicAds(sid).enqueue(new ApiCallback<BaseEntity<TopicAdEntity>>() {
            @Override
            public void onOtherRet(BaseEntity<TopicAdEntity> responseData, int ret) {
            }

            @Override
            public void onSuc(BaseEntity<TopicAdEntity> responseData) {
                topicAd = responseData.getData();
                // An empty payload leaves topicAd as it was and shows no ad.
                if (topicAd != null) {
                    dispatchTopicAd(HomeSpecialTopicActivity.this, topicAd);
                }
            }

            @Override
            public void onFail(Call<BaseEntity<TopicAdEntity>> call, Throwable
                    throwable, int type) {

            }

            @Override
            public void onAfter() {
                BaseLazyFragment homeSpecialTopicFragment = HomeSpecialTopicFragment.newInstance(0, 0, getSid(HomeSpecialTopicActivity.this), false, null);
                homeSpecialTopicFragment.setLazyLoad(false);
                loadRootFragment(R.id.fl_content, homeSpecialTopicFragment);
            }
        });
    }

    /**
     * Example: with an open ad present and needShowFullAd still true, the opening ad is shown and
     * the global ad waits for FullAdCallback.next; on a later topic page needShowFullAd is false,
     * so the global ad is tried directly.
     */
    private void showAdForEntity(TopicAdEntity topicAd) {
        //开始页广告
        if (topicAd.getOpen() != null && needShowFullAd) {
            showFullAd();
        } else {
            showGlobalAd();
        }
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_home_special_topic);
        MyApplication.getBus().register(this);
        if (getIntent() != null) {
            goToMain = getIntent().getBooleanExtra("isGoToMain", false);
            // A deep link sets goToMain from whether this activity started the task, overriding
            // the extra read above, and takes sid from the query parameter sid.
            if (Intent.ACTION_VIEW.equals(getIntent().getAction())) {
                if (isTaskRoot()) {
                    goToMain = true;
                } else {
                    goToMain = false;
                }
                Uri uri = getIntent().getData();
                if (uri != null) {
                    // A missing or non-numeric sid is caught here and leaves sid at 0.
                    try {
                        sid = Integer.parseInt(uri.getQueryParameter("sid"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else {
                sid = getIntent().getIntExtra("sid", 0);
            }
        }
        // The global ad is due when this sid has no stored read record or the record is older than
        // the configured interval; e.g. with an interval of 60000 and a record 90000 old,
        // needShowGloadAd becomes true.
        NewReadEntify newReadEntify = DraftDao.getNewRead("专题" + sid);
        if (newReadEntify == null) {
            needShowGloadAd = true;
        } else {
            Date date = new Date();
            long now = date.getTime();
            if (now - newReadEntify.time > AppSettings.getInstance().getSubjectStartAdShowAgainMs()) {
                needShowGloadAd = true;
            } else {
                needShowGloadAd = false;
            }
        }
        // Runs last because it starts the ad request, which needs sid and needShowGloadAd already
        // set.
        initView();
    }

    public boolean shouldShowGlobalAd() {
        return false;
    }

    @Override
    public void onBackPressed() {
        // goToMain comes from the extra or, for deep links, from isTaskRoot.
        if (goToMain) {
            finishAndGoToMain();
        } else {
            finish();
        }
    }

    @Override
    public void setAppTheme() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in init, so the destroyed activity stops receiving bus
        // events.
        MyApplication.getBus().unregister(this);
    }

    /**
     * Handles the topic's extra data posted on the bus: a non-empty name replaces the toolbar
     * title, and share data reveals the share button.
     */
    public void onEvent(ExtEntityHolder extEntityHolder) {
        ModuleDataEntity.DataEntity.ExtEntity.InfoBean info = extEntityHolder.getExt().getInfo();
        ForumPlateShareEntity share = extEntityHolder.getExt().getShare();
        if (!TextUtils.isEmpty(info.getName())) {
            setBaseBackToolbar(toolbar, info.getName());
        }
        if (share != null) {
            shareLayout.setVisibility(View.VISIBLE);
            shareLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The share dialog is built on the first click and reused afterwards; each
                    // click builds a fresh ShareEntity from the current share data, with sid as
                    // its id.
                    if (shareHelper == null) {
                        ForumShareDialog.Builder builder = new ForumShareDialog.Builder(getAppContext(HomeSpecialTopicActivity.this), 5);
                        shareHelper = builder.build();
                    }
                    ShareEntity shareEntity = new ShareEntity(sid + "", share.getTitle(), share.getUrl(), share.getDesc(), share.getImg(), 5, 0, 0, 1, share.getDirect());
                    LocalShareEntity localShareEntity = new LocalShareEntity(share.getUrl(), null);
                    shareHelper.showShareWithLocal(shareEntity, localShareEntity, null);
                }
            });
        }

    }

    /**
     * Static accessors that let callbacks and other classes reach this activity's private context,
     * sid, share dialog and ad dispatch; setShareHelper returns the value it stores.
     */
    public static Context getAppContext(HomeSpecialTopicActivity activity) {
        return activity.mContext;
    }

    public static int getSid(HomeSpecialTopicActivity activity) {
        return activity.sid;
    }

    public static void dispatchTopicAd(HomeSpecialTopicActivity activity, TopicAdEntity topicAd) {
        activity.showAdForEntity(topicAd);
    }

    public static ForumShareDialog getShareHelper(HomeSpecialTopicActivity activity) {
        return activity.shareHelper;
    }

    public static ForumShareDialog setShareHelper(HomeSpecialTopicActivity activity, ForumShareDialog shareHelper) {
        activity.shareHelper = shareHelper;
        return shareHelper;
    }

    @Override
    public void onResume() {
        super.onResume();
        // After the opening ad has sent the user to a web page, the global ad is tried when the
        // user comes back.
        if (webViewReturned) {
            showGlobalAd();
        }
    }

    public void showFullAd() {
        FullAdWeight fullAdWeight = new FullAdWeight(this.mContext);
        // The ad view is attached to this activity's own content.
        ViewGroup content = findViewById(android.R.id.content);
        content.addView(fullAdWeight);
        fullAdWeight.showAd(topicAd.getOpen());
        // Clears the static flag before the callback is attached, so the opening ad appears at
        // most once across instances until an AdRefreshEvent.
        needShowFullAd = false;
        fullAdWeight.setCallBack(new FullAdCallback(this, content, fullAdWeight));
    }

    public void showGlobalAd() {
        // Needs both the index ad and the due flag; otherwise nothing is shown and no read time is
        // stored.
        if (topicAd.index != null && needShowGloadAd) {
            // flag stays true only for type 510, where the result comes from the asynchronous
            // cloud-ad load, or no ad is shown if the entity is unusable. Every other type clears
            // it, so the shared tail below stores the read time and calls setAdContent.
            boolean flag = true;
            if (topicAd.index != null) {
                switch (topicAd.index.getType()) {
                    // 千帆广告
                    case 500:
                        QfAdEntity indexaAdEntity = JsonUtils.toObject(topicAd.index.getData(), QfAdEntity.class);
                        //广告合法性检测：图片、当前时间处于投放时间、投放时间合法性不检测

                        if (indexaAdEntity != null && indexaAdEntity.getAttach() != null && indexaAdEntity.getAttach().size() > 0 && indexaAdEntity.getAttach().get(0) != null &&
                                LogFileHelper.isWithinPeriod(indexaAdEntity.getStart_at(), indexaAdEntity.getExpire_at())) {
                            qfAd = indexaAdEntity;
                        }
                        // The read time is stored even when the parsed ad fails these checks, so
                        // the interval restarts with no ad shown unless an older gdtAd or cloudAd
                        // is still held.
                        flag = false;
                        break;
                    // 广点通广告
                    case 501:
                        GdtAdEntity gdtAdEntity = JsonUtils.toObject(topicAd.index.getData(), GdtAdEntity.class);
                        // The GDT ad is accepted only when both the ad id and the media id are
                        // non-empty.
                        if (gdtAdEntity != null && !TextUtils.isEmpty(gdtAdEntity.getAndroid_ad_id()) && !TextUtils.isEmpty(gdtAdEntity.getAndroid_media_id())) {
                            gdtAd = gdtAdEntity;
                        }
                        flag = false;
                        break;
                    //商业云广告
                    case 510:
                        SmartCloudAdEntity smartCloudAdEntity = JsonUtils.toObject(topicAd.index.getData(), SmartCloudAdEntity.class);
                        if (smartCloudAdEntity == null || smartCloudAdEntity.getPosition_type() == 0) {
                            break;
                        } else {
                            CloudAdUtils.INSTANCE.loadAdContent(smartCloudAdEntity.getPosition_type(), 1, new CloudAdUtils.AdLoadListener() {
                                @Override
                                public void update(AdContentEntity adContent) {
                                    if(adContent==null)
                                    {
                                        return;
                                    }
                                    // Content with img_show_type 0 is dropped without storing a
                                    // read time.
                                    if (adContent.getImg_show_type() != 0) {
                                        cloudAd = CloudAdUtils.INSTANCE.convertToQfAd(smartCloudAdEntity, adContent);
                                        if (cloudAd != null) {
                                            cloudAd.setAdContentType(1);
                                        }
                                        if (cloudAd != null) {
                                            DraftDao.saveNewRead("专题" + sid);
                                            setAdContent(qfAd, cloudAd, gdtAd);
                                        }
                                    }
                                }

                                @Override
                                public void loadEmpty() {
                                    // With no cloud content, any held GDT ad is cleared, so the
                                    // dialog can show only a Qianfan ad or an earlier cloud ad.
                                    gdtAd = null;
                                    DraftDao.saveNewRead("专题" + sid);
                                    setAdContent(qfAd, cloudAd, gdtAd);
                                }

                                @Override
                                public void loadFail() {

                                }
                            });

                            break;
                        }
                    // Any other type passes on whatever ads are still held from earlier calls.
                    default:
                        flag = false;
                        break;
                }
            }
            if (!flag) {
                DraftDao.saveNewRead("专题" + sid);
                setAdContent(qfAd, cloudAd, gdtAd);
            }
        }
    }


    /**
     * Resets the static full-ad flag and refetches, so the opening ad can show again; getAdData
     * also reloads the content fragment.
     */
    public void onEvent(AdRefreshEvent adRefreshEvent) {
        needShowFullAd = true;
        getAdData();
    }

    /**
     * Shows the topic's global ad in a dialog: the Qianfan ad first, else the cloud ad, else the
     * GDT ad; with none of them nothing is shown.
     */
    public void setAdContent(QfAdEntity qfAd, QfAdEntity cloudAd, GdtAdEntity gdtAd) {
        QfAdEntity ad = qfAd != null ? qfAd : cloudAd;
        // The isFinishing check keeps a dialog from being shown for an activity that is closing.
        if ((ad == null && gdtAd == null) || isFinishing()) {
            return;
        }
        final android.app.Dialog dialog = new android.app.Dialog(this);
        DialogGlobalAdBinding adBinding = DialogGlobalAdBinding.inflate(getLayoutInflater());
        dialog.setContentView(adBinding.getRoot());
        adBinding.btnClose.setOnClickListener(v -> dialog.dismiss());
        if (ad != null) {
            // A Qianfan-format ad, which includes converted cloud ads, is bound into the dialog's
            // flContent; the GDT banner is loaded there only when neither exists.
            AdLoader.bindQfAd(this, adBinding.flContent, "专题" + sid, ad, true, 0.0f);
        } else {
            AdLoader.loadGdtBanner(this, gdtAd, adBinding.flContent, "专题" + sid);
        }
        dialog.show();
    }
}
