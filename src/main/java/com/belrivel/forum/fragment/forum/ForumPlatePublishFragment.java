/*
 * Shows the newest-posts tab of a forum board as a paged list and, right after the user publishes,
 * puts a locally built card for that post near the top until the server feed holds it. Loads
 * follow the hot tab's path, but loadPlateData also sends a sort type and filter id. While
 * publishPending is set, a successful first page is kept in itemList, the adapter is cleared and
 * insertPendingPublish rebuilds the rows from itemList plus a card drawn from FakeDataManager,
 * then clears the flag and reports the row count to the list. Bus events change sort and filter,
 * reload a tab, mark a publish pending or rebuild the rows; the fragment stays registered from
 * initData or onResume until onDestroy.
 */
package com.belrivel.forum.fragment.forum;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.belrivel.forum.MyApplication;
import com.belrivel.forum.R;
import com.belrivel.forum.activity.infoflowmodule.delegateadapter.ForumPlateDelegateAdapter;
import com.belrivel.forum.base.BaseLazyFragment;
import com.belrivel.forum.entity.forum.ForumListActivityEntity;
import com.belrivel.forum.newforum.entity.NewAddImgTextEntity;
import com.belrivel.forum.newforum.entity.OldPublishForumPageData;
import com.belrivel.forum.newforum.utils.FakeDataManager;
import com.belrivel.forum.wedgit.QfPullRefreshRecycleView;
import com.quadalio.module.adapter.a_501.InfoFlowGdtAdapter;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.common.CommonAttachEntity;
import com.qianfanyun.base.entity.event.forum.ForumPlateScrollTopEvent;
import com.qianfanyun.base.entity.forum.newforum.PublishForumPageData;
import com.qianfanyun.base.entity.home.InfoFlowEntity;
import com.qianfanyun.base.entity.infoflowmodule.InfoFlowListEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.qianfanyun.base.entity.photo.FileEntity;

import app.forum.publish.ErrorInfo2;
import app.forum.publish.ForumSortParams;
import app.forum.publish.IndexHolder;
import app.forum.publish.ModuleItemList;
import app.forum.publish.PublishPageHolder;
import app.model.publish.ForumPublishInfo;
import app.model.publish.PositionHolder;
import app.api.ForumApi;
import app.net.callback.ApiCallback;
import app.util.AdLoader;
import app.database.user.UserManager;
import app.network.ApiClient;
import app.util2.StringUtils2;
import retrofit2.Call;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 论坛板块最新发表帖子
 */
public class ForumPlatePublishFragment extends BaseLazyFragment {
    @BindView(R.id.rv_content)
    public QfPullRefreshRecycleView rv_content;
    /**
     * Board id read from the "fid" argument and sent with every feed request.
     */
    private String forumId;
    private ForumApi plateApi = ApiClient.getInstance().create(ForumApi.class);
    private int typeId = -1; // 入口类型 默认-1
    private ForumListActivityEntity.DataEntity.ThreadEntity threadEntity;
    private ForumPlateDelegateAdapter adapter;
    private int tabId = -1; // Tab id
    /**
     * Set by lazyLoad and by a matching PublishPageHolder; while set, the next successful first
     * page goes through insertPendingPublish instead of straight to the list, and that method
     * clears it.
     */
    private boolean publishPending; // 发布帖子状态

    /**
     * Raw feed of the last first page loaded while a publish was pending; ForumPublishInfo and
     * PositionHolder rebuild rows from it and do nothing while it is null.
     */
    private List<ModuleItemEntity> itemList; // Item List

    @Override
    public int getLayoutId() {
        return R.layout.fragment_forum_plate_reply;
    }

    /**
     * Sort value sent with each request, taken from the filter event's page index; 0 until such an
     * event arrives.
     */
    private int sortType = 0;

    /**
     * These static helpers give the anonymous callback in loadPlateData access to the given
     * fragment's private state.
     */
    public static boolean isPublishPending(ForumPlatePublishFragment fragment) {
        return fragment.publishPending;
    }

    /**
     * Stores the list reference as passed and returns that same reference.
     */
    public static List setItemList(ForumPlatePublishFragment fragment, List itemList) {
        fragment.itemList = itemList;
        return itemList;
    }

    public static ForumPlateDelegateAdapter getAdapter(ForumPlatePublishFragment fragment) {
        return fragment.adapter;
    }

    public static void insertPendingPublishStatic(ForumPlatePublishFragment target) {
        target.insertPendingPublish();
    }

    public static void retryLoad(ForumPlatePublishFragment target) {
        target.loadPlateData();
    }

    /**
     * Round-trips a fastjson JSONObject through its JSON text into an instance of c; data of any
     * other type yields null through the caught ClassCastException.
     */
    public static <T> T parseJsonObject(Object data, Class c) {
        try {
            return (T) JSON.parseObject(((JSONObject) data).toJSONString(), c);
        } catch (ClassCastException e) {
            return null;
        }
    }

    private void loadPlateData() {
        // Requests the list's current page; sortType and filterId come from the last accepted
        // ForumSortParams event, 0 and null before one.
        plateApi.getForumFeed(rv_content.getmPage(), typeId, forumId, tabId, sortType, filterId).enqueue(new ApiCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
            @Override
            public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable exception, int httpCode) {
                // A failed first page shows the failed view, whose tap loads again; a later page
                // shows the failed footer.
                mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        retryLoad(ForumPlatePublishFragment.this);
                    }
                });
                rv_content.onLoadFailed(httpCode);
            }

            @Override
            public void onAfter() {
            }

            @Override
            public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> response, int ret) {
                // A non-success code fails the page like a network failure does.
                rv_content.onLoadFailed(ret);

                ModuleItemList moduleItemList = new ModuleItemList();
                MyApplication.getBus().post(moduleItemList);
            }

            @Override
            public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> response) {

                mLoadingView.dismissLoadingView();
                // Example: after lazyLoad, page 1 arrives with the flag set, so its feed is
                // stored, the adapter emptied and insertPendingPublish adds the rows; page 2 then
                // arrives with the flag cleared and is appended by onLoadSuccess.
                if (isPublishPending(ForumPlatePublishFragment.this)) {
                    if (rv_content.getmPage() == 1) {
                        // Only here is itemList replaced, so later rebuilds reuse this page-1
                        // feed.
                        setItemList(ForumPlatePublishFragment.this, response.getData().getFeed());
                        getAdapter(ForumPlatePublishFragment.this).cleanData();
                        insertPendingPublishStatic(ForumPlatePublishFragment.this);
                    } else {
                        rv_content.onLoadSuccess(response);
                    }
                } else {
                    rv_content.onLoadSuccess(response);
                }

                // Success and non-success codes both post a new ModuleItemList on the bus; a
                // network failure does not.
                ModuleItemList moduleItemList = new ModuleItemList();
                MyApplication.getBus().post(moduleItemList);
            }
        });
    }

    private void initRecycler() {
        // Tab index 1 matches the check in onEvent(ForumPlateScrollTopEvent).
        adapter = new ForumPlateDelegateAdapter(mContext, rv_content.getRecycleView().getRecycledViewPool(), rv_content.getmLayoutManager());
        adapter.setTabIndex(1);
        if (rv_content.getRecycleView().getItemAnimator() != null){
            // A zero change duration makes updated rows redraw at once instead of cross-fading.
            rv_content.getRecycleView().getItemAnimator().setChangeDuration(0);
        }
        rv_content.setLoadingView(mLoadingView).setEnableRefresh(false).setAdapter(adapter).setLoadingView(mLoadingView).setOnLoadListener(page -> onRefresh(page));
    }

    private void onRefresh(int page) {
        // The page argument is ignored; the page comes from rv_content.
        loadPlateData();
    }

    /**
     * Returns false as soon as an item of type 111, 112 or 113 parses to an id equal to
     * FakeDataManager's tid, so true means the feed does not hold the post yet and the local card
     * is still needed; an empty list gives true.
     */
    private boolean hasPublishedItem(List<ModuleItemEntity> moduleItemEntityList) {
        for (ModuleItemEntity moduleItemEntity : moduleItemEntityList) {
            if (moduleItemEntity.getType() == 113 || moduleItemEntity.getType() == 111 || moduleItemEntity.getType() == 112) {
                InfoFlowListEntity entity = parseJsonObject(moduleItemEntity.getData(), InfoFlowListEntity.class);
                if (entity.getId() == FakeDataManager.getInstance().tid) {
                    return false;
                }
            }
        }

        return true;
    }

    /**
     * Builds the page-1 rows from itemList: the new publish path (fakeData with publishEnter 1) or
     * the old one (oldPublishForumPageData with publishEnter 0) adds a card for the pending post
     * when the feed lacks it, otherwise itemList is added unchanged.
     */
    private void insertPendingPublish() {
        // 添加假数据
        if (FakeDataManager.getInstance().fakeData != null && FakeDataManager.getInstance().publishEnter == 1 && hasPublishedItem(itemList)) {
            //新版本发帖
            PublishForumPageData publishForumPageData = FakeDataManager.getInstance().fakeData;
            // Items of type 116 are split off so they can stay above the new card; all other items
            // keep their order below it.
            List<ModuleItemEntity> topData = new ArrayList<>();
            List<ModuleItemEntity> BottomData = new ArrayList<>();
            for (int i = 0; i < itemList.size(); i++) {
                ModuleItemEntity moduleItemEntity = itemList.get(i);
                if (moduleItemEntity.getType() != 116) {
                    BottomData.add(moduleItemEntity);
                } else {
                    topData.add(moduleItemEntity);
                }

            }
            InfoFlowListEntity entity = new InfoFlowListEntity();
            String title = "";
            // With no entered title and show_range not "3", the title is the first item's plain
            // text minus three bracketed markers, cut to 25 characters when longer or replaced by
            // a user-name title when under 10; e.g. 30 characters keep the first 25, 8 give the
            // user-name title, 10 to 25 are kept.
            if (StringUtils2.isEmpty(publishForumPageData.title)) {
                if (!"3".equals(publishForumPageData.show_range)) {
                    //公开
                    title = publishForumPageData.items_data.get(0).contentWithOutHtml.replace("[图片]", "").replace("[视频]", "").replace("[表情]", "");
                    if (title.length() > 25) {
                        title = title.substring(0, 25);
                    } else if (title.length() < 10) {
                        title = "来自" + UserManager.getInstance().getUserName() + "的帖子";
                    }
                } else {
                    title = "来自匿名的帖子";
                }
            } else {
                title = publishForumPageData.title;
            }
            entity.setTitle(title);
            entity.setTime_text("刚刚");
            // A null attach list counts as zero attachments.
            entity.setAttach_num(publishForumPageData.attaches == null ? 0 : publishForumPageData.attaches.size());
            entity.setPublishState(FakeDataManager.getInstance().getStateText());
            entity.setId(FakeDataManager.getInstance().tid);

            List<CommonAttachEntity> commonAttaches = publishForumPageData.attaches;
            List<InfoFlowEntity.AttacheEntity> attachesImg = new ArrayList<>();
            if (commonAttaches != null && commonAttaches.size() > 0) {
                for (int i1 = 0; i1 < commonAttaches.size(); i1++) {
                    CommonAttachEntity attach = commonAttaches.get(i1);
                    InfoFlowEntity.AttacheEntity infoFlow = new InfoFlowEntity.AttacheEntity();
                    infoFlow.setUrl(attach.getUrl());
                    infoFlow.setHeight(attach.getHeight());
                    infoFlow.setWidth(attach.getWidth());
                    attachesImg.add(infoFlow);
                }
            }
            entity.setAttaches(attachesImg);
            // Exactly one attachment puts the state text after the user name, separated by three
            // spaces; any other count shows the name alone.
            if (attachesImg.size() == 1) {
                entity.setDesc(UserManager.getInstance().getUserName() + "   " + FakeDataManager.getInstance().getStateText());
            } else {
                entity.setDesc(UserManager.getInstance().getUserName() + "");
            }
            // The card is stored as fastjson JSON, the same form parseJsonObject reads from feed
            // items.
            Object object = JSON.toJSON(entity);
            ModuleItemEntity moduleItemEntity = new ModuleItemEntity();
            moduleItemEntity.setData(object);
            moduleItemEntity.setLine(2);
            // Card type follows the image count: more than 2 gives 113, none gives 111, and 1 or 2
            // give 112.
            if (attachesImg.size() > 2) {
                moduleItemEntity.setType(113);
            } else if (attachesImg.size() == 0) {
                moduleItemEntity.setType(111);
            } else {
                moduleItemEntity.setType(112);
            }

            // Final order is all type-116 items, then the card, then the rest; e.g. [116a, X,
            // 116b, Y] becomes [116a, 116b, card, X, Y].
            BottomData.add(0, moduleItemEntity);
            BottomData.addAll(0, topData);

            adapter.addData(BottomData);
        } else if (FakeDataManager.getInstance().oldPublishForumPageData != null && FakeDataManager.getInstance().publishEnter == 0 && hasPublishedItem(itemList)) {
            OldPublishForumPageData oldPublishForumPageData = FakeDataManager.getInstance().oldPublishForumPageData;
            List<ModuleItemEntity> topData = new ArrayList<>();
            List<ModuleItemEntity> BottomData = new ArrayList<>();
            for (int i = 0; i < itemList.size(); i++) {
                ModuleItemEntity moduleItemEntity = itemList.get(i);
                if (moduleItemEntity.getType() != 116) {
                    BottomData.add(moduleItemEntity);
                } else {
                    topData.add(moduleItemEntity);
                }

            }
            InfoFlowListEntity entity = new InfoFlowListEntity();
            // Starts as the anonymous title, which stays when no title was entered and anonymous
            // is 1.
            String title = "来自匿名的帖子";
            String description = "";
            if (StringUtils2.isEmpty(oldPublishForumPageData.publishTitle)) {
                //不是匿名
                if (oldPublishForumPageData.anonymous != 1) {
                    // An empty item list gives an empty title, which the under-10 rule below turns
                    // into the user-name title.
                    if (oldPublishForumPageData.mAddList.size() > 0) {
                        title = oldPublishForumPageData.mAddList.get(0).getInputContent();
                    } else {
                        title = "";
                    }
                    // Removes every [s:digits] token, such as [s:12], before the length rules
                    // apply.
                    Pattern p = Pattern.compile("\\[s:[0-9]+\\]");
                    Matcher matcher = p.matcher(title);
                    while (matcher.find()) {
                        title = title.replace(matcher.group(), "");
                    }
                    // Same 25 and 10 character limits as the new publish path.
                    if (title.length() > 25) {
                        title = title.substring(0, 25);
                    } else if (title.length() < 10) {
                        title = "来自" + UserManager.getInstance().getUserName() + "的帖子";
                    }
                }

            } else {
                title = oldPublishForumPageData.publishTitle;
            }
            entity.setTitle(title);
            entity.setTime_text("刚刚");
            // This description is overwritten below once the image count is known.
            description = UserManager.getInstance().getUserName() + "";
            entity.setDesc(description);

            List<CommonAttachEntity> commonAttaches = new ArrayList<>();
            List<FileEntity> fileEntities = new ArrayList<>();
            // Gathers every file from all editor items, in order.
            for (NewAddImgTextEntity newAddImgTextEntities : oldPublishForumPageData.mAddList) {
                for (FileEntity fileEntity : newAddImgTextEntities.getImagePath()) {
                    fileEntities.add(fileEntity);
                }
            }
            if (fileEntities.size() > 0) {
                // If the first file has type 2, it alone becomes the attachment; otherwise all
                // type-2 files are dropped and at most the first three remain, e.g. five such
                // images give three and a 113 card.
                if (fileEntities.size() > 0&&fileEntities.get(0).getType()==2){
                    CommonAttachEntity commonAttachEntity = new CommonAttachEntity();
                    commonAttachEntity.setUrl(fileEntities.get(0).getPath());
                    commonAttachEntity.setWidth(fileEntities.get(0).getWidth());
                    commonAttachEntity.setHeight(fileEntities.get(0).getHeight());
                    commonAttaches.add(commonAttachEntity);
                }else{
                    // Walks backwards so each removal does not shift the indexes still to visit.
                    for (int i1 = fileEntities.size() - 1; i1 >=0; i1--) {
                        if (fileEntities.get(i1).getType()==2){
                            fileEntities.remove(i1);
                        }
                    }
                    for (int i1 = 0; i1 < (fileEntities.size() > 3 ? 3 : fileEntities.size()); i1++) {
                        CommonAttachEntity commonAttachEntity = new CommonAttachEntity();
                        commonAttachEntity.setUrl(fileEntities.get(i1).getPath());
                        commonAttachEntity.setWidth(fileEntities.get(i1).getWidth());
                        commonAttachEntity.setHeight(fileEntities.get(i1).getHeight());
                        commonAttaches.add(commonAttachEntity);
                    }
                }

            }
            entity.setAttach_num(commonAttaches.size());
            entity.setPublishState(FakeDataManager.getInstance().getStateText());
            entity.setId(FakeDataManager.getInstance().tid);

            List<InfoFlowEntity.AttacheEntity> attachesImg = new ArrayList<>();
            if (commonAttaches.size() > 0) {
                for (int i1 = 0; i1 < commonAttaches.size(); i1++) {
                    CommonAttachEntity attach = commonAttaches.get(i1);
                    InfoFlowEntity.AttacheEntity infoFlow = new InfoFlowEntity.AttacheEntity();
                    infoFlow.setUrl(attach.getUrl());
                    infoFlow.setHeight(attach.getHeight());
                    infoFlow.setWidth(attach.getWidth());
                    attachesImg.add(infoFlow);
                }
            }
            if (attachesImg.size() == 1) {
                entity.setDesc(UserManager.getInstance().getUserName() + "   " + FakeDataManager.getInstance().getStateText());
            } else {
                entity.setDesc(UserManager.getInstance().getUserName() + "");
            }
            entity.setAttaches(attachesImg);
            Object object = JSON.toJSON(entity);

            ModuleItemEntity moduleItemEntity = new ModuleItemEntity();
            moduleItemEntity.setData(object);
            moduleItemEntity.setLine(2);
            if (attachesImg.size() > 2) {
                moduleItemEntity.setType(113);
            } else if (attachesImg.size() == 0) {
                moduleItemEntity.setType(111);
            } else {
                moduleItemEntity.setType(112);
            }
            BottomData.add(0, moduleItemEntity);
            BottomData.addAll(0, topData);

            adapter.addData(BottomData);
        } else {
            //不显示假数据
            if (itemList != null) {
                adapter.addData(itemList);
            }
        }
        // Clearing the flag sends later pages straight to the list; the list is then told how many
        // rows it now has.
        publishPending = false;
        rv_content.onDataLoaded(adapter.getItemCount());
    }

    /**
     * 懒加载
     */
    @Override
    public void lazyLoad() {
        // Marks the first load as pending so a freshly published post can be slotted in.
        publishPending = true;
        mLoadingView.showLoading(false);
        loadPlateData();
    }

    public void releaseAdViews(ForumPlateDelegateAdapter adapter) {
        // Returns at once when no adapter has been built yet.
        if (adapter == null || adapter.getAdapters() == null) return;
        for (int i = 0; i < adapter.getAdapters().size(); i++) {
            if (adapter.getAdapters().get(i) instanceof InfoFlowGdtAdapter) {
                InfoFlowGdtAdapter infoFlowGdtAdapter = (InfoFlowGdtAdapter) adapter.getAdapters().get(i);
                if (infoFlowGdtAdapter != null && infoFlowGdtAdapter.getAdEntity() != null && infoFlowGdtAdapter.getAdEntity().getViewGroup() != null) {
                    ViewGroup viewGroup = infoFlowGdtAdapter.getAdEntity().getViewGroup();
                    if (viewGroup != null) {
                        // Only showing containers are removed; clearing the reference keeps later
                        // calls from touching it again.
                        if (AdLoader.isAdShowing(viewGroup)) {
                            AdLoader.removeContainer(viewGroup);
                            infoFlowGdtAdapter.getAdEntity().setViewGroup(null);
                        }
                    }
                }

            }

        }
    }

    public void setRefreshing(boolean refreshing) {
        // rv_content is null before binding and after unbind, so the call is dropped then.
        if (rv_content == null) return;
        rv_content.scrollToTop(refreshing);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        releaseAdViews(adapter);
        // Only unregister point: pause and stop leave the listener active, so events still arrive
        // while the tab is in the background.
        MyApplication.getBus().unregister(this);
    }

    public void onEvent(ForumPlateScrollTopEvent event) {
        // Only tab 1 events scroll this list.
        if (event.getCurrentTab() == 1) {
            setRefreshing(event.isNeedReflesh());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The isRegistered check avoids a second register when initData has already registered.
        if (!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().register(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void initData() {
        if (!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().register(this);
        }
        // Expects arguments to be set; a missing "typeid" or "tabid" falls back to -1.
        Bundle bundle = getArguments();
        forumId = bundle.getString("fid");
        typeId = bundle.getInt("typeid", -1);
        tabId = bundle.getInt("tabid", -1);
        initRecycler();
    }

    public void onEvent(IndexHolder indexHolder) {
        // A reload for this tab drops shown ads, rewinds to page 1, clears threadEntity and loads;
        // publishPending is left as it is.
        if (indexHolder.getIndex() != tabId) {
            return;
        }
        releaseAdViews(adapter);
        rv_content.resetPage();
        threadEntity = null;
        loadPlateData();
    }

    private String filterId;

    public void onEvent(ForumSortParams forumSortParams) {
        // Only a confirmed filter for index 1 applies: its page index becomes sortType and its
        // sort name becomes filterId, then page 1 reloads.
        if ("fliter_confirm".equals(forumSortParams.getSearchKey()) && forumSortParams.getSelectedIndex() == 1) {
            sortType = forumSortParams.getPageIndex();
            filterId = forumSortParams.getSortName();
            rv_content.resetPage();
            loadPlateData();
        }
    }

    public void onEvent(ErrorInfo2 errorInfo2) {
        // Any ErrorInfo2 rewinds to page 1 and reloads with its code as entry type; unlike the hot
        // tab, arguments and adapter are kept.
        rv_content.resetPage();
        typeId = errorInfo2.getCode();
        loadPlateData();
    }

    public void onEvent(PublishPageHolder publishPageHolder) {
        // A publish for this tab sets the pending flag and reloads page 1 so the card gets placed.
        if (tabId == publishPageHolder.getStatus()) {
            publishPending = true;
            rv_content.resetPage();
            loadPlateData();
        }
    }

    public void onEvent(ForumPublishInfo forumPublishInfo) {
        // Rebuilds rows from the stored feed without a request, and also rewinds the page counter.
        if (itemList == null) return;
        rv_content.resetPage();
        adapter.cleanData();
        insertPendingPublish();
    }

    public void onEvent(PositionHolder positionHolder) {
        // Same rebuild as for ForumPublishInfo, but the page counter is kept.
        if (itemList == null) return;
        adapter.cleanData();
        insertPendingPublish();
    }
}
