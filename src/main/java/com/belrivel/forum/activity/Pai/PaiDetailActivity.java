/*
 * Shows one post's detail screen as either a video fragment or an image fragment. init reads the
 * post id, reply id, scenario and title from a web link or from extras, then takes one of three
 * paths: a local draft preview built from the draft store, a direct video fragment when a scenario
 * is present, or a network request. For that request, DetailLoadCallback later routes to a
 * fragment or an error state. Every static accessor returns the same mLoadingView, so the callback
 * and its listeners drive one loading view, which the fragment's load-finish callback dismisses.
 * The shown fragment is saved and restored under its tag.
 */
package com.belrivel.forum.activity.Pai;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;

import com.alibaba.fastjson.JSON;
import com.belrivel.forum.R;
import com.belrivel.forum.base.BaseActivity;
import com.belrivel.forum.entity.pai.PaiPublishPageData;
import com.belrivel.forum.fragment.pai.NewDetailVideoFragment;
import com.belrivel.forum.fragment.pai.PaiDetailImageFragment;
import com.belrivel.forum.wedgit.slideback.SwipePanel;
import com.qianfanyun.base.BaseFragment;
import com.qianfanyun.base.entity.common.CommonAttachEntity;
import com.qianfanyun.base.entity.common.CommonUserEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.qianfanyun.base.entity.pai.newpai.PaiNewDetailEntity;
import com.qianfanyun.base.entity.photo.FileEntity;
import com.qianfanyun.base.wedgit.LoadingView;

import app.api.SideApi;
import app.callback.SimpleCallback;
import app.draft.DraftDao;
import app.util.ImageSaver;
import app.database.user.UserManager;
import app.util2.Logger;
import app.util2.StringUtils2;
import app.ui.statusbar.ActivityThemeUtil;
import app.network.ApiClient;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class PaiDetailActivity extends BaseActivity {



    public static final String REPLY_ID = "replay_id";
    public static final String TO_REPLY_ID = "to_replay_id";


    private static final String IMAGE_DETAIL_TAG = "image_detail";
    private static final String VIDEO_DETAIL_TAG = "video_detail";
    public static final String POSITION = "position";
    public static final String RECOMMEND_VIDEO = "recommend";
    public static final String SOURCE_FROM_HOT_FRAGMENT = "source_from_hot_fragment";
    /**
     * Extra key that init reads the reply id from, as a string later parsed to an int.
     */
    public static final String Reply_id = "reply_id";
    private int commentType = 0;
    /**
     * When true, back finishes and opens the main screen; it is set from isTaskRoot for link
     * launches and from the isGoToMain extra otherwise.
     */
    private boolean isGoToMain = false;
    private int errorType = 1;
    public static final int TRYAGAIN = 1;
    public static final int RELAY_ONCLICK = 2;
    private boolean isRecommend;
    /**
     * The fragment currently shown; it is saved in onSaveInstanceState and given the load-finish
     * callback.
     */
    private BaseFragment detailFragment;
    /**
     * Reply id parsed from the link or extras; 0 when absent or empty.
     */
    private int replyId;
    private String defaultContent = "我也说一句...";
    public static final String DEFAULT_USERNAME = "我也说一句...";
    private boolean isSlideBackEnabled = true;

    public static final String USER_NAME = "user_name";
    private boolean isLoaded = false;
    private boolean isFromHotFragment = false;
    private int position = -1; // 列表中数据存储的位置
    private String detailId = null; // 动态 id
    private String scenario = "";
    private String pageTitle = "";
    /**
     * -1 when the upload_entity_id extra is missing; a value of 0 or more marks a local draft
     * preview and is passed to both fragments as a flag.
     */
    private long uploadEntityId;
    private String toComment;

    // Accessors used by DetailLoadCallback, its click listeners and the fragment load callback
    public static void dispatchShowFragment(PaiDetailActivity activity, int type, Bundle bundle, ModuleDataEntity.DataEntity dataEntity) {
        activity.showDetailFragment(type, bundle, dataEntity);
    }

    /**
     * Every getter in this group returns the same mLoadingView; the names only tell which callback
     * step uses them, so they are interchangeable.
     */
    public static LoadingView getLoadingViewOther(PaiDetailActivity activity) {
        return activity.mLoadingView;
    }

    public static LoadingView getLoadingViewFail(PaiDetailActivity activity) {
        return activity.mLoadingView;
    }

    public static LoadingView getLoadingViewFailHide(PaiDetailActivity activity) {
        return activity.mLoadingView;
    }

    public static LoadingView getLoadingViewFailError(PaiDetailActivity activity) {
        return activity.mLoadingView;
    }

    public static LoadingView getLoadingViewFailButton(PaiDetailActivity activity) {
        return activity.mLoadingView;
    }

    public static LoadingView getLoadingViewFailBack(PaiDetailActivity activity) {
        return activity.mLoadingView;
    }

    public static LoadingView getLoadingViewReady(PaiDetailActivity activity) {
        return activity.mLoadingView;
    }

    public static LoadingView getLoadingViewReadyHide(PaiDetailActivity activity) {
        return activity.mLoadingView;
    }

    public static LoadingView getLoadingViewOtherHide(PaiDetailActivity activity) {
        return activity.mLoadingView;
    }

    public static LoadingView getLoadingViewOtherText(PaiDetailActivity activity) {
        return activity.mLoadingView;
    }

    public static LoadingView getLoadingViewRetCheck(PaiDetailActivity activity) {
        return activity.mLoadingView;
    }

    public static LoadingView getLoadingViewRetHide(PaiDetailActivity activity) {
        return activity.mLoadingView;
    }

    public static LoadingView getLoadingViewRetError(PaiDetailActivity activity) {
        return activity.mLoadingView;
    }

    /**
     * Starts a fresh request with the bundle kept by the callback, so a retried success routes
     * with the same saved state.
     */
    public static void retryLoadDetail(PaiDetailActivity activity, Bundle bundle) {
        activity.loadDetail(bundle);
    }

    public static LoadingView getLoadingViewRetButton(PaiDetailActivity activity) {
        return activity.mLoadingView;
    }

    public static LoadingView getLoadingViewRetBack(PaiDetailActivity activity) {
        return activity.mLoadingView;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_pai_detail);
        setSlideBack(new SwipePanel.OnSwipeBackListener() {
            @Override
            public void onSwipeBack(SwipePanel view, int direction) {
                // The panel is closed before running the same back logic as the back key.
                view.close(true);
                onBackPressed();
            }
        });
        isRecommend = getIntent().getBooleanExtra(RECOMMEND_VIDEO, false);
        String action = getIntent().getAction();
        position = getIntent().getIntExtra(POSITION, -1);
        isFromHotFragment = getIntent().getBooleanExtra(SOURCE_FROM_HOT_FRAGMENT, false);
        uploadEntityId = getIntent().getLongExtra("upload_entity_id",-1);
        boolean isUpload = uploadEntityId >= 0;
        // A draft preview returns early, so the link and extras parsing and the pageTitle cleanup
        // below are skipped.
        if(isUpload && DraftDao.findById(uploadEntityId)!=null) {
          loadFromLocalPublish(uploadEntityId, savedInstanceState);
          return;
        }
          
        boolean fullStart = false;
        try {
            boolean isViewAction = Intent.ACTION_VIEW.equals(action);
            String reply_id = "0";
            if (isViewAction) {// 如果是网页访问会走到这里
                Uri uri = getIntent().getData();

                if (uri != null) {
                    detailId = uri.getQueryParameter("sid");
                    Set<String> strings = uri.getQueryParameterNames();
                     // A scenario parameter on the link is enough on its own to open the video
                     // fragment directly below, whatever its value.
                     fullStart = strings != null && strings.size() > 0 && strings.contains("scenario");
                    scenario = uri.getQueryParameter("scenario");
                    reply_id = uri.getQueryParameter("reply_id");
                    if (StringUtils2.isEmpty(reply_id)) {
                        reply_id = "0";
                    }
                    pageTitle = uri.getQueryParameter("pagettitle");
                    // A reply_id that isn't a number throws here, and the catch then blanks
                    // detailId so the empty state shows.
                    replyId = Integer.parseInt(reply_id);
                    // Opened from a link as the root of its task, back goes to main instead of
                    // just finishing.
                    isGoToMain = isTaskRoot();
                }
            } else {
                // With no extras at all this throws, and the catch leads to the empty state.
                isGoToMain = getIntent().getExtras().getBoolean("isGoToMain", false);
                detailId = getIntent().getExtras().getString("id", "");
                scenario = getIntent().getExtras().getString("scenario", "");

                pageTitle = (String) getIntent().getExtras().get("pagettitle");
                toComment = getIntent().getExtras().getString("toComment",  "");
                reply_id = getIntent().getExtras().getString(Reply_id , "");
                if (StringUtils2.isEmpty(reply_id)) {
                    reply_id = "0";
                }


                replyId = Integer.parseInt(reply_id);
            }
        } catch (Exception e) {
            detailId = "";
            replyId = 0;
            e.printStackTrace();
        }
        // An empty or missing id shows the empty state and sends no request.
        if (StringUtils2.isEmpty(detailId)) {
            mLoadingView.showEmpty("");
        } else {
            mLoadingView.getLoadingRootView().setFitsSystemWindows(false);
            // Reads as (extras contain scenario) or fullStart; either one opens the video fragment
            // with no request and no data entity.
            if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("scenario") || fullStart) {
                showDetailFragment(1, savedInstanceState, null);
            } else {
                    loadDetail(savedInstanceState);
            }

        }
        // A null title, such as from a link without pagettitle, becomes an empty string.
        if (StringUtils2.isEmpty(pageTitle)) {
            pageTitle = "";
        }
    }

    /**
     * Builds a one-item feed that mimics a server detail response for a local draft. The post has
     * id 0, the signed-in user as author, zero replies and likes, and the draft's text. The item's
     * data holds the post as a fastjson JSON object.
     */
    private ModuleDataEntity.DataEntity buildDetailEntity(PaiPublishPageData paiPublishPageData) {
        ModuleDataEntity.DataEntity dataEntity = new ModuleDataEntity.DataEntity();
        ModuleItemEntity itemEntity = new ModuleItemEntity();
        itemEntity.setType(125);
        PaiNewDetailEntity entity = new PaiNewDetailEntity();
        entity.setId(0);
        CommonUserEntity userEntity = new CommonUserEntity();
        userEntity.setAvatar(UserManager.getInstance().getAvatar());
        userEntity.setUid(UserManager.getInstance().getUid());
        userEntity.setIs_followed(1);
        userEntity.setGender(UserManager.getInstance().getGender());
        userEntity.setUsername(UserManager.getInstance().getUsername());
        entity.setAuthor(userEntity);
        // With no parsed data the content is left unset and the attach list stays empty.
        if(paiPublishPageData!=null)
        entity.setContent(paiPublishPageData.atContent);
        entity.setReply_num(0);
        entity.setLike_num(0);
        entity.setIs_liked(0);
        entity.setAddress(entity.getAddress());
        List<CommonAttachEntity> entities  = new ArrayList<>();
        // When the first file has type 2, only that file becomes an attachment, with its cover as
        // url and its path as both origin and play url.
        if(paiPublishPageData!=null&&paiPublishPageData.fileEntityList!=null&&paiPublishPageData.fileEntityList.size()>0&&paiPublishPageData.fileEntityList.get(0).getType() == 2){
            FileEntity fileEntity = paiPublishPageData.fileEntityList.get(0);
            CommonAttachEntity commonAttachEntity = new CommonAttachEntity();
            commonAttachEntity.setUrl(fileEntity.getCoverImage());
            commonAttachEntity.setOrigin_url(fileEntity.getPath());
            commonAttachEntity.setPlay_url(fileEntity.getPath());
            commonAttachEntity.setWidth(fileEntity.getWidth());
            commonAttachEntity.setHeight(fileEntity.getHeight());
            entities.add(commonAttachEntity);
        }
       
       // When the first file has type 0, every file becomes an image attachment whose size is read
       // from the file at its path; any other first type leaves attaches empty.
       if(paiPublishPageData!=null&&paiPublishPageData.fileEntityList!=null&&paiPublishPageData.fileEntityList.size()>0&&paiPublishPageData.fileEntityList.get(0).getType() == 0) {
           for (FileEntity fileEntity : paiPublishPageData.fileEntityList) {
               CommonAttachEntity commonAttachEntity = new CommonAttachEntity();
               commonAttachEntity.setOrigin_url(fileEntity.getPath());
               commonAttachEntity.setUrl(fileEntity.getPath());
               Pair<Integer, Integer> imageSize = ImageSaver.getImageSize(fileEntity.getPath());
               commonAttachEntity.setWidth(imageSize.first);
               commonAttachEntity.setHeight(imageSize.second);
               entities.add(commonAttachEntity);
           }
       }
        entity.setAttaches(entities);
        itemEntity.setData(JSON.toJSON(entity));
        itemEntity.setLine(1);
        List<ModuleItemEntity> entityList = new ArrayList<>();
        entityList.add(itemEntity);
        dataEntity.setFeed(entityList);
        return dataEntity;
    }

    private void loadFromLocalPublish(long uploadEntityId, Bundle savedInstanceState) {
        if(DraftDao.findById(uploadEntityId)!=null){
          // The draft's publishJson is parsed again here, and buildDetailEntity checks the
          // parsed data and its fileEntityList before using them.
          PaiPublishPageData paiPublishPageData = JSON.parseObject(DraftDao.findById(uploadEntityId).getPublishJson(),PaiPublishPageData.class);
          ModuleDataEntity.DataEntity dataEntity = buildDetailEntity(paiPublishPageData);
                // The same type 2 check as in buildDetailEntity picks the video fragment; anything
                // else, including a null draft parse, picks the image fragment.
                if(paiPublishPageData!=null&&paiPublishPageData.fileEntityList!=null&&paiPublishPageData.fileEntityList.size()>0&&paiPublishPageData.fileEntityList.get(0).getType() == 2){
                    showDetailFragment(1, savedInstanceState, dataEntity);
                }else {
                    showDetailFragment(0, savedInstanceState, dataEntity);
                }

        } 
        
        
    }
    /**
     * 加载详情
     *
     * @param savedInstanceState
     */
    private void loadDetail(Bundle savedInstanceState) {
        // Hides the loading view's back control and shows its loading state before the request;
        // DetailLoadCallback then replaces this with a fragment, an error or a message.
        mLoadingView.setBackVisible(false);

        mLoadingView.showLoading();

        // Sends detailId, replyId and scenario, with fixed "0" and 0 for the other two arguments;
        // the callback keeps the bundle for routing and retries.
        ApiClient.getInstance().create(SideApi.class).getSideView(detailId,replyId, "0",0, scenario)
                .enqueue(new DetailLoadCallback(this, savedInstanceState));
    }

    /**
     * Tag of the shown fragment; onSaveInstanceState saves under it and showDetailFragment
     * restores from it.
     */
    private String currentFragmentTag;

    /**
     * Picks video for type 1 and image for any other value, applies the matching theme, reuses a
     * fragment from saved state when its tag is there, and swaps the fragment into fl_content.
     */
    private void showDetailFragment(int type, Bundle savedInstanceState, ModuleDataEntity.DataEntity dataEntity) {
        if (type == 1) { // 如果是视频
            currentFragmentTag = VIDEO_DETAIL_TAG;

            ActivityThemeUtil.applyVideoTheme(this);

            if (savedInstanceState != null && savedInstanceState.containsKey(VIDEO_DETAIL_TAG)) {
                detailFragment = (NewDetailVideoFragment) getSupportFragmentManager().getFragment(savedInstanceState, VIDEO_DETAIL_TAG);
            } else {
                // The target position and size extras default to 0 when the launcher did not pass
                // them.
                int x = getIntent().getIntExtra("target_x", 0);
                int y = getIntent().getIntExtra("target_y", 0);
                int width = getIntent().getIntExtra("target_width", 0);
                int height = getIntent().getIntExtra("target_height", 0);
                String id = detailId;
                // An empty or null id is sent to the video fragment as "0", as happens for a draft
                // preview, where init never set detailId.
                if(TextUtils.isEmpty(id)){
                    id="0";
                }
                // The draft entity is passed only for a draft preview; for a server post the video
                // fragment gets null even when dataEntity was given.
                detailFragment = NewDetailVideoFragment.newInstance(2, 2, id, 0,"0", replyId, isRecommend, uploadEntityId >= 0, uploadEntityId >= 0 ? dataEntity:null,x, y, width, height,scenario);
            }
        } else { // 如果不是视频
            currentFragmentTag = IMAGE_DETAIL_TAG;
            ActivityThemeUtil.applyImageTheme(this);
            if (savedInstanceState != null && savedInstanceState.containsKey(IMAGE_DETAIL_TAG)) {
                detailFragment = (PaiDetailImageFragment) getSupportFragmentManager().getFragment(savedInstanceState, IMAGE_DETAIL_TAG);
            } else {

                // Unlike the video branch, the image fragment always receives dataEntity, from the
                // server response or the draft.
                detailFragment = PaiDetailImageFragment.newInstance(dataEntity, detailId, replyId, position, isFromHotFragment,uploadEntityId >= 0,pageTitle,toComment);
            }
        }
        // When restoring from saved state, the loading view is dismissed here instead of waiting
        // for the load-finish callback.
        if (savedInstanceState != null && mLoadingView != null) {
            mLoadingView.dismiss();
        }
        // The transaction is skipped once the fragment manager is destroyed, while the callback
        // below is still set on the fragment.
        if (!getSupportFragmentManager().isDestroyed())
            getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, detailFragment).commit();
        detailFragment.setLoadFinishCallback(new SimpleCallback() {
            @Override
            public void onComplete() {
                Logger.d("Fragment加载结束");
                // getLoadingViewReady returns mLoadingView, so this check only guards against a
                // null view.
                if (getLoadingViewReady(PaiDetailActivity.this) != null) {
                    getLoadingViewReadyHide(PaiDetailActivity.this).dismiss();
                }

            }
        });

    }

    @Override
    public void setAppTheme() {

    }

    @Override
    public void onBackPressed() {
        // Also reached through swipe-back and BackOnOtherRetClickListener, so all three follow
        // this rule.
        if (isGoToMain) {
            finishAndGoToMain();
        } else {
            finish();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (detailFragment != null) {
            // The fragment is saved only while attached, so a restore finds the tag only for a
            // fragment that was on screen.
            if (detailFragment.isAdded()) {
                getSupportFragmentManager().putFragment(outState, currentFragmentTag, detailFragment);
            }
        }
        super.onSaveInstanceState(outState);
    }

}
