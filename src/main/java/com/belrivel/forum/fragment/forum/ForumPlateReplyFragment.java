/*
 * Shows a forum board's post feed in a pull-to-refresh list, fetching pages from the forum API
 * and, after the user publishes, placing a locally built item for that post near the top. The
 * fragment arguments set the forum, type and tab ids. The first time the fragment is shown, it
 * sets forceReload and requests data. A page-one success then stores the feed in items, clears the
 * adapter and rebuilds it through addPublishedFakeItem, while any other success goes to the list's
 * own paging. Event-bus handlers, registered in initData and unregistered in onDestroy, reset
 * paging and refetch, or rebuild from the stored items without a request.
 */
package com.belrivel.forum.fragment.forum;

import android.os.Bundle;
import android.view.ViewGroup;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.belrivel.forum.MyApplication;
import com.belrivel.forum.R;
import com.belrivel.forum.activity.infoflowmodule.delegateadapter.ForumPlateDelegateAdapter;
import com.belrivel.forum.base.BaseLazyFragment;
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

import app.util.AdLoader;
import app.api.ForumApi;
import app.net.callback.ApiCallback;
import app.forum.publish.ErrorInfo2;
import app.forum.publish.ForumSortParams;
import app.forum.publish.IndexHolder;
import app.forum.publish.ModuleItemList;
import app.forum.publish.PublishPageHolder;
import app.model.publish.ForumPublishInfo;
import app.model.publish.PositionHolder;
import app.database.user.UserManager;
import app.network.ApiClient;
import app.util2.Logger;
import app.util2.StringUtils2;
import retrofit2.Call;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The list view is bound by Butter Knife, so rv_content is null until binding and after unbinding.
 */
public class ForumPlateReplyFragment extends BaseLazyFragment {
    /**
     * A single API client instance serves every page request made by this fragment.
     */
    private ForumApi forumService = ApiClient.getInstance().create(ForumApi.class);
    private ForumPlateDelegateAdapter adapter;
    private String forumId;
    @BindView(R.id.rv_content)
    public QfPullRefreshRecycleView rv_content;
    /**
     * The type and tab ids default to -1 when the arguments lack them, and both are sent with
     * every feed request.
     */
    private int typeId = -1;
    private int tabId = -1;
    /**
     * The filter type and keyword start as 0 and null and change only through the ForumSortParams
     * handler.
     */
    private int filterType = 0;
    private String filterKeyword;
    private long lastLoadTime;
    /**
     * Holds the raw feed from the last forced page-one load only and is not updated by later
     * pages; it stays null until the first forced load, which the ForumPublishInfo and
     * PositionHolder handlers check for.
     */
    private List<ModuleItemEntity> items;

    /**
     * When true, the next page-one success replaces the adapter contents instead of passing
     * through the list's paging; addPublishedFakeItem clears it.
     */
    private boolean forceReload = false;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_forum_plate_reply;
    }

    @Override
    public void initData() {
        // Registration here must be balanced by the unregister in onDestroy, or the bus keeps
        // delivering events to a destroyed fragment.
        MyApplication.getBus().register(this);
        Bundle bundle = getArguments();
        // getArguments is assumed to be non-null here, so the fragment must be created with a
        // bundle.
        forumId = bundle.getString("fid");
        typeId = bundle.getInt("typeid", -1);
        tabId = bundle.getInt("tabid", -1);
        setupRecycler();

    }

    /**
     * 请求数据
     */
    private void requestData() {
        // The page number comes from the list's own counter, so handlers that want a fresh start
        // call resetPage before calling this method.
        forumService.getForumFeed(rv_content.getmPage(), typeId, forumId, tabId, filterType, filterKeyword)
                .enqueue(new ApiCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {

                    @Override
                    public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> res) {
                        // The loading view is dismissed on success only; the failure paths hand
                        // the code to the list instead.
                        mLoadingView.dismissLoadingView();
                        // Only a forced reload of page 1 rebuilds the list by hand, so that the
                        // published-post item can be placed in it. Every other page, including a
                        // non-forced page 1, goes through onLoadSuccess.
                        if (forceReload && rv_content.getmPage() == 1) {
                            items = res.getData().getFeed();
                            adapter.cleanData();
                            addPublishedFakeItem();
                        } else {
                            rv_content.onLoadSuccess(res);
                        }
                        // An empty ModuleItemList is posted after each success, whichever branch
                        // ran.
                        ModuleItemList moduleItemList = new ModuleItemList();
                        MyApplication.getBus().post(moduleItemList);

                    }

                    @Override
                    public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable t, int code) {
                        // A network failure and a non-success response both end in onLoadFailed
                        // with the code the callback received.
                        rv_content.onLoadFailed(code);
                    }

                    @Override
                    public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> t, int code) {
                        rv_content.onLoadFailed(code);
                    }

                    @Override
                    public void onAfter() {
                    }
                });
    }

    /**
     * 初始化刷新布局
     */
    private void setupRecycler() {

        // The adapter shares the recycler's view pool and layout manager so that its sub-adapters
        // lay out in the same list.
        adapter = new ForumPlateDelegateAdapter(mContext, rv_content.getRecycleView().getRecycledViewPool(), rv_content.getmLayoutManager());
        if (rv_content.getRecycleView().getItemAnimator() != null) {
            // A change duration of zero makes item updates redraw at once instead of animating.
            rv_content.getRecycleView().getItemAnimator().setChangeDuration(0);
        }

        // Auto refresh is off, so the first load comes from onFirstUserVisible. Later pull and
        // load-more requests arrive through onPageLoad.
        rv_content
                .setAutoRefresh(false)
                .setAdapter(adapter)
                .setLoadingView(mLoadingView)
                .setOnLoadDataListener(page -> onPageLoad(page));

        adapter.setFooterState(0);
    }

    /**
     * 下拉刷新或者加载更多
     */
    private void onPageLoad(int page) {
        // The page argument is not used, because requestData reads the current page from
        // rv_content.
        requestData();
    }


    /**
     * Returns false as soon as an item of type 111, 112 or 113 has an id equal to
     * FakeDataManager's tid, and true otherwise, including for an empty list. For example, with
     * tid 900, a feed holding a type 112 item with id 900 returns false, so no second copy is
     * added.
     */
    private boolean isFakeItemAbsent(List<ModuleItemEntity> items) {
        for (ModuleItemEntity item : items) {
            if (item.getType() == 113 || item.getType() == 111 || item.getType() == 112) {
                InfoFlowListEntity data = parseJsonObject(item.getData(), InfoFlowListEntity.class);
                if (data.getId() == FakeDataManager.getInstance().tid) {
                    return false;
                }
            }
        }
        return true;
    }


    /**
     * Converts a fastjson JSONObject to the given bean class by writing it out as a JSON string
     * and parsing that string back. An object of any other type gives a ClassCastException, which
     * yields null.
     */
    public static <T> T parseJsonObject(Object object, Class<T> cls) {
        try {
            return JSON.parseObject(((JSONObject) object).toJSONString(), cls);
        } catch (ClassCastException e) {
            return null;
        }
    }


    /**
     * Fills the adapter from items. When the shared FakeDataManager holds post data for the
     * current publishEnter mode (1 for the new-style data, 0 for the old-style data) and the feed
     * does not already contain that post, one built item is added as well; otherwise the feed is
     * added as it is. Callers clear the adapter first.
     */
    private void addPublishedFakeItem() {
        if (FakeDataManager.getInstance().fakeData != null
                && FakeDataManager.getInstance().publishEnter == 1
                && isFakeItemAbsent(items)) {
            PublishForumPageData fakeData = FakeDataManager.getInstance().fakeData;
            List<ModuleItemEntity> mTopEntityList = new ArrayList<>();
            List<ModuleItemEntity> mNoTopEntityList = new ArrayList<>();
            // Type 116 items are split off in their original order so that they can be put back
            // ahead of the built item.
            for (int i = 0; i < items.size(); i++) {
                ModuleItemEntity entity = items.get(i);
                if (entity.getType() != 116) {
                    mNoTopEntityList.add(entity);
                } else {
                    mTopEntityList.add(entity);
                }
            }
            InfoFlowListEntity infoFlowListEntity = new InfoFlowListEntity();
            String title = fakeData.title;
            // With no title, a show_range of "3" gives a fixed title. Otherwise the first block's
            // plain text is used with its bracketed image, video and emoji markers removed. For
            // example, 30 remaining characters are cut to the first 25, 12 characters stay as they
            // are, and 6 characters give a title built from the user name.
            if (StringUtils2.isEmpty(title)) {
                if ("3".equals(fakeData.show_range)) {
                    title = "来自匿名的帖子";
                } else {
                    // items_data must hold at least one entry in this branch.
                    String contentWithOutHtml = fakeData.items_data.get(0).contentWithOutHtml;
                    title = contentWithOutHtml.replace("[图片]", "").replace("[视频]", "").replace("[表情]", "");
                    if (title.length() > 25) {
                        title = title.substring(0, 25);
                    } else if (title.length() < 10) {
                        title = "来自" + UserManager.getInstance().getUserName() + "的帖子";
                    }
                }
            }
            infoFlowListEntity.setTitle(title);
            infoFlowListEntity.setTime_text("刚刚");
            infoFlowListEntity.setDesc(UserManager.getInstance().getUserName()+"");
            // A null attaches list counts as no attachments, as in the loop below.
            infoFlowListEntity.setAttach_num(fakeData.attaches == null ? 0 : fakeData.attaches.size());
            // The publish state text and the tid come from FakeDataManager, and the tid is what
            // isFakeItemAbsent later matches against.
            infoFlowListEntity.setPublishState(FakeDataManager.getInstance().getStateText());
            infoFlowListEntity.setId(FakeDataManager.getInstance().tid);
            List<CommonAttachEntity> resource = fakeData.attaches;
            List<InfoFlowEntity.AttacheEntity> attacheEntityList = new ArrayList<>();
            if (resource != null && resource.size() > 0) {
                for (int i = 0; i < resource.size(); i++) {
                    CommonAttachEntity data = resource.get(i);
                    InfoFlowEntity.AttacheEntity attacheEntity = new InfoFlowEntity.AttacheEntity();
                    attacheEntity.setUrl(data.getUrl());
                    attacheEntity.setHeight(data.getHeight());
                    attacheEntity.setWidth(data.getWidth());
                    attacheEntityList.add(attacheEntity);
                }
            }
            infoFlowListEntity.setAttaches(attacheEntityList);
            // With exactly one attachment, the description adds the publish state after the user
            // name; otherwise only the name is shown, replacing the value set above.
            if (attacheEntityList.size() == 1) {
                infoFlowListEntity.setDesc(UserManager.getInstance().getUserName() + "   " + FakeDataManager.getInstance().getStateText());
            } else {
                infoFlowListEntity.setDesc( UserManager.getInstance().getUserName() +"");
            }
            // The bean is converted to a JSON object so that the item carries its data in the same
            // form that parseJsonObject reads from server items.
            Object content = JSON.toJSON(infoFlowListEntity);
            ModuleItemEntity moduleItemEntity = new ModuleItemEntity();
            moduleItemEntity.setData(content);
            moduleItemEntity.setLine(2);
            // The item type follows the attachment count: three or more gives 113, none gives 111,
            // and one or two gives 112. Three images give 113.
            if (attacheEntityList.size() > 2) {
                moduleItemEntity.setType(113);
            } else if (attacheEntityList.size() == 0) {
                moduleItemEntity.setType(111);
            } else {
                moduleItemEntity.setType(112);
            }
            // Inserting at 0 twice gives the final order: all type 116 items, then the built item,
            // then the rest of the feed.
            mNoTopEntityList.add(0, moduleItemEntity);
            mNoTopEntityList.addAll(0, mTopEntityList);
            adapter.addData(mNoTopEntityList);
        } else if (FakeDataManager.getInstance().oldPublishForumPageData != null
                && FakeDataManager.getInstance().publishEnter == 0
                && isFakeItemAbsent(items)) {
            OldPublishForumPageData oldPublishForumPageData = FakeDataManager.getInstance().oldPublishForumPageData;
            List<ModuleItemEntity> mTopEntityList = new ArrayList<>();
            List<ModuleItemEntity> mNoTopEntityList = new ArrayList<>();
            for (int i = 0; i < items.size(); i++) {
                ModuleItemEntity entity = items.get(i);
                if (entity.getType() != 116) {
                    mNoTopEntityList.add(entity);
                } else {
                    mTopEntityList.add(entity);
                }
            }
            InfoFlowListEntity infoFlowListEntity = new InfoFlowListEntity();
            // An old-style draft with anonymous set to 1 and no title gets the same fixed title as
            // the show_range "3" case.
            String title = oldPublishForumPageData.publishTitle;
            if (StringUtils2.isEmpty(title)) {
                if (oldPublishForumPageData.anonymous == 1) {
                    title = "来自匿名的帖子";
                } else {
                    String contentWithOutHtml;
                    // Only the first added block's text is used, and an empty block list gives an
                    // empty string, which then falls into the under-10 case.
                    if (oldPublishForumPageData.mAddList.size() > 0) {
                        contentWithOutHtml = oldPublishForumPageData.mAddList.get(0).getInputContent();
                    } else {
                        contentWithOutHtml = "";
                    }
                    // Emoji tokens such as "[s:12]" are removed. Each match comes from the
                    // unmodified string, so replacing in the copy stays correct. For example,
                    // "[s:3]hello" becomes "hello".
                    Pattern pattern = Pattern.compile("\\[s:[0-9]+\\]");
                    Matcher matcher = pattern.matcher(contentWithOutHtml);
                    while (matcher.find()) {
                        contentWithOutHtml = contentWithOutHtml.replace(matcher.group(), "");
                    }
                    // The length rules match the first branch: more than 25 characters are cut to
                    // 25, fewer than 10 give the user-name title, and anything in between is kept
                    // whole.
                    if (contentWithOutHtml.length() > 25) {
                        title = contentWithOutHtml.substring(0, 25);
                    } else if (contentWithOutHtml.length() < 10) {
                        title = "来自" + UserManager.getInstance().getUserName() + "的帖子";
                    } else {
                        title = contentWithOutHtml;
                    }
                }
            }
            infoFlowListEntity.setTitle(title);
            infoFlowListEntity.setTime_text("刚刚");
            infoFlowListEntity.setDesc(UserManager.getInstance().getUserName() + "");
            // Gathers every media entry of every block in block order. getImagePath must not be
            // null for any block.
            List<FileEntity> data = new ArrayList<>();
            for (NewAddImgTextEntity model : oldPublishForumPageData.mAddList) {
                List<FileEntity> imagePath = model.getImagePath();
                for (FileEntity pathModel : imagePath) {
                    data.add(pathModel);
                }
            }
            List<CommonAttachEntity> attachEntities = new ArrayList<>();
            if (data.size() > 0) {
                if (data.size() > 0 && data.get(0).getType() == 2) {
                    //首个媒体为视频时只显示该视频
                    CommonAttachEntity attach = new CommonAttachEntity();
                    attach.setUrl(data.get(0).getPath());
                    attach.setWidth(data.get(0).getWidth());
                    attach.setHeight(data.get(0).getHeight());
                    attachEntities.add(attach);
                } else {
                    //去掉视频，最多显示三张图片
                    for (int i = data.size() - 1; i >= 0; i--) {
                        // Removing from the end keeps the indexes of entries not yet visited valid
                        // while the loop shrinks the list.
                        FileEntity media = data.get(i);
                        if (media.getType() == 2) data.remove(i);
                    }
                    // Takes at most the first three remaining images, so five images yield three
                    // attachments.
                    for (int i = 0; i < (data.size() > 3 ? 3 : data.size()); i++) {
                        CommonAttachEntity attach = new CommonAttachEntity();
                        attach.setUrl(data.get(i).getPath());
                        attach.setWidth(data.get(i).getWidth());
                        attach.setHeight(data.get(i).getHeight());
                        attachEntities.add(attach);
                    }
                }
            }

            // The attachment count here counts what will be displayed (at most three, or the
            // single video), while the first branch counts every attach.
            infoFlowListEntity.setAttach_num(attachEntities.size());
            infoFlowListEntity.setPublishState(FakeDataManager.getInstance().getStateText());
            infoFlowListEntity.setId(FakeDataManager.getInstance().tid);
            List<InfoFlowEntity.AttacheEntity> attacheEntityList = new ArrayList<>();
            if (attachEntities.size() > 0) {
                for (int i = 0; i < attachEntities.size(); i++) {
                    CommonAttachEntity attach = attachEntities.get(i);
                    InfoFlowEntity.AttacheEntity attacheEntity = new InfoFlowEntity.AttacheEntity();
                    attacheEntity.setUrl(attach.getUrl());
                    attacheEntity.setHeight(attach.getHeight());
                    attacheEntity.setWidth(attach.getWidth());
                    attacheEntityList.add(attacheEntity);
                }
            }
            if (attacheEntityList.size() == 1) {
                infoFlowListEntity.setDesc(UserManager.getInstance().getUserName() + "   " + FakeDataManager.getInstance().getStateText());
            } else {
                infoFlowListEntity.setDesc(UserManager.getInstance().getUserName() + "");
            }
            infoFlowListEntity.setAttaches(attacheEntityList);
            Object content = JSON.toJSON(infoFlowListEntity);
            ModuleItemEntity moduleItemEntity = new ModuleItemEntity();
            moduleItemEntity.setData(content);
            moduleItemEntity.setLine(2);
            if (attacheEntityList.size() > 2) {
                moduleItemEntity.setType(113);
            } else if (attacheEntityList.size() == 0) {
                moduleItemEntity.setType(111);
            } else {
                moduleItemEntity.setType(112);
            }
            mNoTopEntityList.add(0, moduleItemEntity);
            mNoTopEntityList.addAll(0, mTopEntityList);
            adapter.addData(mNoTopEntityList);
        } else {
            if (items != null)
                adapter.addData(items);

        }
        // Clearing the flag sends later page-one successes through onLoadSuccess until something
        // sets it again.
        forceReload = false;
        // Reports the adapter's total count, including the built item, to the list.
        rv_content.onDataLoaded(adapter.getItemCount());
    }

    @Override
    public void onFirstUserVisible() {
        Logger.e("onFirstUserVisible", "forumplatereplyfragment");
        // Setting the flag before the first request makes its page-one response go through the
        // rebuild path.
        forceReload = true;
        mLoadingView.showLoading(false);
        requestData();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ad containers are released before unregistering, while the adapter is still reachable.
        releaseAdViews(adapter);
        MyApplication.getBus().unregister(this);
    }

    /**
     * For each InfoFlowGdtAdapter among the adapter's sub-adapters whose ad data holds a container
     * that AdLoader reports as showing, removes that container and clears the reference, so the
     * same container is not released twice.
     */
    public void releaseAdViews(ForumPlateDelegateAdapter adapter) {
        if (adapter != null && adapter.getAdapters() != null) {
            for (int i = 0; i < adapter.getAdapters().size(); i++) {
                if (adapter.getAdapters().get(i) instanceof InfoFlowGdtAdapter) {
                    InfoFlowGdtAdapter adapterDao = (InfoFlowGdtAdapter) adapter.getAdapters().get(i);
                    if (adapterDao != null && adapterDao.getAdData() != null && adapterDao.getAdData().getViewGroup() != null) {
                        ViewGroup viewGroup = adapterDao.getAdData().getViewGroup();
                        if (viewGroup != null) {
                            if (AdLoader.isAdShowing(viewGroup)) {
                                AdLoader.removeContainer(viewGroup);
                                adapterDao.getAdData().setViewGroup(null);
                            }
                        }

                    }
                }
            }
        }
    }

    public void setRefreshable(boolean refreshable) {
        // Guards against calls that arrive before the view is bound or after it is unbound.
        if (rv_content == null) return;
        rv_content.setRefreshEnabled(refreshable);
    }

    public void onEvent(ForumPlateScrollTopEvent forumPlateScrollTopEvent) {
        // Only events for tab 0 change refreshability.
        if (forumPlateScrollTopEvent.getCurrentTab() == 0)
            setRefreshable(forumPlateScrollTopEvent.isNeedReflesh());
    }


    public void onEvent(IndexHolder indexHolder) {
        // Only the event whose index equals this fragment's tabId reloads. forceReload is not set
        // here, so the result goes through the list's paging.
        if (indexHolder.getIndex() == tabId) {
            rv_content.resetPage();
            releaseAdViews(adapter);
            requestData();
        }
    }

    public void onEvent(ForumSortParams forumSortEvent) {
        // Acts only on the "fliter_confirm" key with selected index 0. The page index becomes the
        // filter type and the sort name becomes the keyword.
        if ("fliter_confirm".equals(forumSortEvent.getSearchKey()) && forumSortEvent.getSelectedIndex() == 0) {
            filterType = forumSortEvent.getPageIndex();
            filterKeyword = forumSortEvent.getSortName();
            rv_content.resetPage();
            requestData();
        }
    }

    public void onEvent(ErrorInfo2 errorMsgType) {
        // Every ErrorInfo2 event, whatever its tab, replaces typeId with its code and refetches
        // after resetting paging.
        rv_content.resetPage();
        typeId = errorMsgType.getCode();
        requestData();
    }

    public void onEvent(PublishPageHolder publishPageHolder) {
        // A matching status forces a rebuild, so a just-published post can be inserted at the top
        // of the new page.
        if (tabId == publishPageHolder.getStatus()) {
            forceReload = true;
            rv_content.resetPage();
            requestData();
        }
    }

    public void onEvent(ForumPublishInfo fakeData) {
        // Ignored until the first forced load has stored items. After that, the list is rebuilt
        // from the stored feed without a network request.
        if (items == null) return;
        rv_content.resetPage();
        adapter.cleanData();
        addPublishedFakeItem();
    }

    public void onEvent(PositionHolder positionHolder) {
        // Same rebuild as for ForumPublishInfo, but without resetting the page counter.
        if (items == null) return;
        adapter.cleanData();
        addPublishedFakeItem();
    }
}
