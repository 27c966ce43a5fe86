/*
 * Runs a picker for choosing the board to publish a thread in. One list shows the parent sections
 * and the other shows the sub-boards of the selected section, and both read from the shared
 * `forums` list. After each change, that list is passed to MyApplication.addAllForumData. Data
 * comes from MyApplication's parent list when that list is not empty, or from a getForums request
 * otherwise; both paths then post EVENT_CLICK_PARENT_FORUM for index 0 to `handler`. The adapters
 * report clicks, favor changes and load-more requests back through that same handler. Picking a
 * board either posts a ForumConfigHolder on the app bus and closes, or goes through
 * navigateToPublish and getForumInfoAndJump to open a publish or type-selection screen.
 */
package com.belrivel.forum.activity.Forum;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belrivel.forum.MyApplication;
import com.belrivel.forum.R;
import com.belrivel.forum.activity.Forum.adapter.Publish_ChildForumSelectAdapter;
import com.belrivel.forum.activity.Forum.adapter.Publish_ParentForumSelectAdapter;
import com.belrivel.forum.base.BaseActivity;
import com.belrivel.forum.newforum.activity.NewForumPublish2Activity;
import com.belrivel.forum.newforum.activity.NewForumPublishActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.forum.ForumInitEntity;
import com.qianfanyun.base.entity.forum.ResultAllForumEntity;
import com.qianfanyun.base.entity.forum.SortTypeEntity;
import com.qianfanyun.base.entity.forum.SubForumEntity;
import com.qianfanyun.base.entity.forum.ThemeTypeEntity;
import com.qianfanyun.base.util.FaceAuthLimitUtil;

import app.network.ApiClient;
import app.util2.AppContext;
import app.util2.Logger;
import app.util2.StringUtils2;
import app.api.ForumApi;
import app.net.callback.ApiCallback;
import app.util.PhoneBindGuard;
import app.setting.base.AppSettings;
import app.forum.publish.ForumConfigHolder;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import app.dialog2.LoadingDialog;

import retrofit2.Call;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 发布主题的板块选择
 */
public class ForumPublishSelectActivity extends BaseActivity {

    /**
     * Message.what codes that handleMessage switches on; both adapters get `handler` in initView
     * and send these codes to it.
     */
    public static final int EVENT_CLICK_PARENT_FORUM = 0;
    public static final int EVENT_FOLLOW_CHILD_FORUM = 1;
    public static final int EVENT_LOAD_MORE_FORUM = 2;


    public static final int CODE_RESULT_OK = 1000;

    @BindView(R.id.title)
    public TextView tvTitle;
    @BindView(R.id.parent_fourm_recyclerview)
    public RecyclerView parent_forum_recyclerview;
    @BindView(R.id.child_forum_recyclerview)
    public RecyclerView child_forum_recyclerview;
    private String fid;
    /**
     * Comes from the "has_classify" extra and is -1 when the extra is absent; onForumSelected
     * branches on 0, on -1 and on any other value.
     */
    private int hasClassify;
    /**
     * One confirm dialog is shared by every selection; its confirm and cancel listeners are
     * replaced before each show, so an earlier choice's actions do not carry over.
     */
    private Custom2btnDialog popup;

    /**
     * Mutated in place by selection, favor changes and paging; each of those paths then passes the
     * whole list to MyApplication.addAllForumData.
     */
    public List<ResultAllForumEntity.DataEntity.ForumsEntity> forums;//所有的分区数据
    public Publish_ParentForumSelectAdapter parentAdapter;
    public Publish_ChildForumSelectAdapter childAdapter;
    /**
     * Index into forums of the highlighted parent; favor updates and paged loads also act on this
     * parent.
     */
    private int selectedIndex = 0;//被选中的父分区下标

    /**
     * Next page number that loadSubForums asks for; set back to 1 on each parent click and
     * advanced only when a matching page arrives.
     */
    private int page = 1;

    /**
     * Built with a Callback and no explicit Looper, so it uses the looper of the thread that
     * creates the activity. Returning false lets Handler fall through to its own default
     * handleMessage, which does nothing here.
     */
    public Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case EVENT_CLICK_PARENT_FORUM://点击板块
                    // arg1 carries the parent position sent by the adapter. Every flag is cleared
                    // before one is set, so exactly one parent stays marked.
                    selectedIndex = msg.arg1;
                    for (ResultAllForumEntity.DataEntity.ForumsEntity forum : forums) {
                        forum.setIsSelected(false);
                    }
                    forums.get(selectedIndex).setIsSelected(true);
                    // The parent adapter is refilled from the whole list so that the highlight is
                    // redrawn.
                    parentAdapter.clearForums();
                    parentAdapter.addForums(forums);
                    MyApplication.addAllForumData(forums);

                    childAdapter.clearSubforums();

                    // filterSubforums removes entries from the parent's own sub-board list in
                    // place, so filtered entries also leave forums and not just the view.
                    List<ResultAllForumEntity.DataEntity.ForumsEntity.SubforumEntity> subforumList
                            = filterSubforums(forums.get(selectedIndex).getSubforum());
                    childAdapter.addSubforums(subforumList);
                    // The parent's showextra value is passed to the child adapter as its load-more
                    // state; loadSubForums sets it to 0 once a page comes back empty.
                    childAdapter.setLoadMoreState(forums.get(selectedIndex).getShowextra());
                    page = 1;


                    break;
                // arg1 is the sub-board position and arg2 is the new favor value. The adapter
                // shows the same list that filterSubforums trimmed in place, so its positions
                // match indexes into getSubforum().
                case EVENT_FOLLOW_CHILD_FORUM:
                    int subforumIndex = msg.arg1;
                    forums.get(selectedIndex).getSubforum().get(subforumIndex).setIsfavor(msg.arg2);
                    MyApplication.addAllForumData(forums);

                    break;
                case EVENT_LOAD_MORE_FORUM:
                    loadSubForums();

                    break;
            }
            return false;
        }
    });

    private void loadSubForums() {
        // While the request is in flight, the listener disables whatever button it is given;
        // onAfter swaps in a listener that re-enables it.
        childAdapter.setLoadMoreListener(new Publish_ChildForumSelectAdapter.LoadMoreListener() {
            @Override
            public void onLoadMore(Button iv_load_more) {
                iv_load_more.setEnabled(false);
            }
        });
        // Both values are captured at request time so onSuc can tell whether another page already
        // landed or the selected parent changed before this response arrived.
        final int requestIndex = selectedIndex;
        final int requestPage = page;
        // The fid and the page number are both sent as strings.
        ApiClient.getInstance().create(ForumApi.class).getSubForums(String.valueOf(forums.get(selectedIndex).getFid()), String.valueOf(page)).enqueue(new ApiCallback<BaseEntity<List<SubForumEntity>>>() {
            @Override
            public void onAfter() {
                childAdapter.setLoadMoreListener(new Publish_ChildForumSelectAdapter.LoadMoreListener() {
                    @Override
                    public void onLoadMore(Button iv_load_more) {
                        iv_load_more.setEnabled(true);
                    }
                });
            }

            @Override
            public void onSuc(BaseEntity<List<SubForumEntity>> response) {
                // A page that belongs to a parent no longer selected is dropped.
                if (requestIndex != selectedIndex || requestPage != page) {
                    return;
                }
                // Example: a page-1 response that still matches raises page to 2, so the next
                // load-more asks for page 2.
                page++;
                List<SubForumEntity> subforums = response.getData();
                if (subforums != null && subforums.size() > 0) {
                    for (SubForumEntity subforum : subforums) {
                        // Each SubForumEntity is turned into the nested entity type stored in
                        // forums by copying fid, logo, isfavor, favors and name.
                        ResultAllForumEntity.DataEntity.ForumsEntity.SubforumEntity newSubforumEntity = new ResultAllForumEntity.DataEntity.ForumsEntity.SubforumEntity();
                        newSubforumEntity.setFid(subforum.getFid());
                        newSubforumEntity.setLogo(subforum.getLogo());
                        newSubforumEntity.setIsfavor(subforum.getIsfavor());
                        newSubforumEntity.setFavors(subforum.getFavors());
                        newSubforumEntity.setName(subforum.getName());
                        forums.get(selectedIndex).getSubforum().add(newSubforumEntity);

                    }
                    MyApplication.addAllForumData(forums);

                    // After appending, the whole child list is rebuilt and filtered again rather
                    // than patched.
                    childAdapter.clearSubforums();
                    List<ResultAllForumEntity.DataEntity.ForumsEntity.SubforumEntity> subforumList
                            = filterSubforums(forums.get(selectedIndex).getSubforum());
                    childAdapter.addSubforums(subforumList);
                } else {
                    // On a null or empty page, showextra is cleared on the parent itself, so
                    // load-more stays off when the user comes back to this parent later.
                    forums.get(selectedIndex).setShowextra(0);
                    MyApplication.addAllForumData(forums);
                    childAdapter.setLoadMoreState(0);

                }


            }

            // Non-success results and failures take no action; page stays unchanged, so the next
            // load-more asks for the same page again.
            @Override
            public void onOtherRet(BaseEntity<List<SubForumEntity>> entity, int ret) {

            }

            @Override
            public void onFail(Call<BaseEntity<List<SubForumEntity>>> call, Throwable t, int errorCode) {

            }
        });
    }


    @Override
    public void init(Bundle savedInstanceState) {
        // ButterKnife.bind must run before initView, because initView uses the bound recycler
        // views.
        setContentView(R.layout.activity_publishing_all_forum);
        setSlideBack();
        ButterKnife.bind(this);

        forums = new ArrayList<>();
        fid = getIntent().getStringExtra("fid");
        hasClassify = getIntent().getIntExtra("has_classify", -1);

        initView();

        Logger.log("MyApplication size", MyApplication.getParentForumsList().size() + "");
        // A non-empty parent list in MyApplication is reused, so no getForums request is made.
        if (MyApplication.getParentForumsList().size() == 0) {
            getData();
        } else {
            forums.clear();
            forums.addAll(MyApplication.getParentForumsList());
            // what 0 is EVENT_CLICK_PARENT_FORUM and arg1 0 selects the first parent. sendMessage
            // only queues the message, so it runs after init returns, which is after the parent
            // adapter is filled below.
            Message message = new Message();
            message.what = 0;
            message.arg1 = 0;
            handler.sendMessage(message);

            parentAdapter.clearForums();
            parentAdapter.addForums(forums);
        }
    }

    @OnClick({R.id.rl_finish})
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.rl_finish) {
            finish();
        }
    }

    /**
     * Drops every entry whose is_skip is 1 and whose url fails StringUtils2.isValidUrl, and
     * returns the same list object. Example: A(is_skip 0), B(is_skip 1, invalid url) and C(is_skip
     * 1, valid url) become A and C. Matches are gathered first and removed afterwards, so the
     * index loop never runs over a shrinking list. Any exception, such as a null input, yields a
     * new empty list instead.
     */
    private List<ResultAllForumEntity.DataEntity.ForumsEntity.SubforumEntity> filterSubforums
            (List<ResultAllForumEntity.DataEntity.ForumsEntity.SubforumEntity> subforums) {
        try {
            List<ResultAllForumEntity.DataEntity.ForumsEntity.SubforumEntity> remove = new ArrayList<>();

            for (int i = 0; i < subforums.size(); i++) {
                ResultAllForumEntity.DataEntity.ForumsEntity.SubforumEntity subforum = subforums.get(i);
                if (subforum.getIs_skip() == 1 && !StringUtils2.isValidUrl(subforum.getUrl())) {
                    remove.add(subforum);
                }
            }

            subforums.removeAll(remove);
            return subforums;
        } catch (Exception e) {
            e.printStackTrace();

        }
        return new ArrayList<>();
    }

    /**
     * Shows the loading view while the parent sections load. Both failure paths show a failed
     * state whose click calls getData again.
     */
    private void getData() {
        mLoadingView.showLoading(false);


        ApiClient.getInstance().create(ForumApi.class).getForums(0, 2).enqueue(new ApiCallback<BaseEntity<ResultAllForumEntity.DataEntity>>() {
            @Override
            public void onAfter() {
                mLoadingView.dismissLoadingView();
            }

            @Override
            public void onOtherRet(BaseEntity<ResultAllForumEntity.DataEntity> response, int ret) {
                mLoadingView.showFailed(response.getRet());
                mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getData();
                    }
                });

            }

            @Override
            public void onFail(Call<BaseEntity<ResultAllForumEntity.DataEntity>> call, Throwable t, int errorCode) {
                mLoadingView.dismissLoadingView();
                mLoadingView.showFailed(errorCode);
                mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getData();
                    }
                });
            }

            @Override
            public void onSuc(BaseEntity<ResultAllForumEntity.DataEntity> response) {
                forums.clear();
                // The first parent is marked right away; the queued message then repeats that
                // selection and fills the child list.
                forums.addAll(response.getData().getForums());
                forums.get(0).setIsSelected(true);
                parentAdapter.clearForums();
                parentAdapter.addForums(forums);
                MyApplication.addAllForumData(forums);

                Message message = new Message();
                message.what = 0;
                message.arg1 = 0;
                handler.sendMessage(message);



            }


        });


    }
    private void initView() {
        popup = new Custom2btnDialog(this);

        // Both adapters receive the handler, so their clicks return as the EVENT_* messages.
        parentAdapter = new Publish_ParentForumSelectAdapter(mContext, handler);
        parent_forum_recyclerview.setAdapter(parentAdapter);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        parent_forum_recyclerview.setLayoutManager(mLayoutManager);
        parent_forum_recyclerview.setItemAnimator(new DefaultItemAnimator());

        childAdapter = new Publish_ChildForumSelectAdapter(mContext, handler);
        child_forum_recyclerview.setAdapter(childAdapter);
        LinearLayoutManager mLayoutManager2 = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        child_forum_recyclerview.setLayoutManager(mLayoutManager2);
        child_forum_recyclerview.setItemAnimator(new DefaultItemAnimator());
        child_forum_recyclerview.setNestedScrollingEnabled(false);
        // A type of 0 means a sub-board was picked; any other type means a parent section.
        childAdapter.setForumSelectListener(new Publish_ChildForumSelectAdapter.ForumSelectListener() {
            @Override
            public void onForumSelected(String fid, String fname, int type, ThemeTypeEntity themeType) {
                if (type == 0) { //子版块
                    if (hasClassify == 0 || hasClassify == -1) {//没有分类信息,或子版块没有分类信息
                        // With hasClassify 0, no request is made: the config is posted on the bus
                        // with null init data and the picker closes.
                        if (hasClassify == 0) {//跳过请求，直接跳转发布界面
                            ForumConfigHolder forumConfigHolder = new ForumConfigHolder();
                            forumConfigHolder.setSubtitle(fid);
                            forumConfigHolder.setIcon(fname);
                            forumConfigHolder.setSortType(type);
                            forumConfigHolder.setThemeType(themeType);
                            forumConfigHolder.setInitData(null);
                            MyApplication.getBus().post(forumConfigHolder);
                            finish();
                        } else {
                            //还没有判断，只是点击子版块，需要判断子版块有没有分类信息
                            navigateToPublish(fid, fname, type, themeType);
                        }

                    } else {//表示有分类信息

                        // This branch covers hasClassify values other than 0 and -1. Confirming
                        // posts the same config as the no-classify path; cancelling only closes
                        // the dialog.
                        popup.getCancelView().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                popup.dismiss();
                            }
                        });
                        popup.getConfirmView().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ForumConfigHolder forumConfigHolder = new ForumConfigHolder();
                                forumConfigHolder.setSubtitle(fid);
                                forumConfigHolder.setIcon(fname);
                                forumConfigHolder.setSortType(type);
                                forumConfigHolder.setThemeType(themeType);
                                forumConfigHolder.setInitData(null);
                                MyApplication.getBus().post(forumConfigHolder);
                                finish();
                            }
                        });

                        popup.show();
                    }

                } else {
                    //父分区，有可能涵盖分类信息，需要先请求初始化接口

                    if (hasClassify == 0) {
                        // For a parent section with hasClassify 0, the user must confirm before
                        // navigateToPublish runs.
                        popup.getCancelView().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                popup.dismiss();
                            }
                        });
                        popup.getConfirmView().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                popup.dismiss();

                                navigateToPublish(fid, fname, type, themeType);
                            }
                        });

                        popup.show();

                    } else {
                        navigateToPublish(fid, fname, type, themeType);
                    }


                }

            }
        });


        // Sets the title text view through the base class.
        setUniversalTitle(tvTitle);
    }

    /**
     * For a sub-board, publish mode 0 fetches board info and mode 1 opens NewForumPublish2Activity
     * right away; any other mode only dismisses the dialog. A parent section always takes the
     * board-info path. Mode 1 parses fid_sub with Integer.valueOf, so it must be numeric there.
     */
    private void navigateToPublish(String fid_sub, String fname, int type, ThemeTypeEntity themeType) {
        if (type == 0) {//子分区
            popup.dismiss();
            if (AppSettings.getInstance().getPublishMode() == 0) {

                // AppContext.finishActivity is called for both publish screens before the
                // board-info request starts.
                AppContext.finishActivity(NewForumPublish2Activity.class);
                AppContext.finishActivity(NewForumPublishActivity.class);
                getForumInfoAndJump(this, fid_sub, fname);

            }
            if (AppSettings.getInstance().getPublishMode() == 1) {//新版本跳转

                NewForumPublish2Activity.navToActivityWithFid(this, Integer.valueOf(fid_sub));
                finish();


            }

        } else {
            popup.dismiss();
            AppContext.finishActivity(NewForumPublish2Activity.class);
            AppContext.finishActivity(NewForumPublishActivity.class);
            getForumInfoAndJump(this, fid_sub, fname);
        }

    }

    /**
     * Shows a loading dialog while the board info loads, then routes on data.getSort().getTypes().
     * Exactly one type posts a config on the bus when a ForumPublishActivity is found, and
     * otherwise starts one. Any other count, including zero, opens SelectTypeActivity with is_sort
     * 1. Null types or a missing sort open ForumPublishActivity. Example: an empty types list
     * opens SelectTypeActivity, because only a size of 1 is special-cased.
     */
    public void getForumInfoAndJump(final Context context, final String fid, final String fname) {
        final LoadingDialog loadingDialog = new LoadingDialog(context);
        loadingDialog.create();
        loadingDialog.show();
        ForumApi forumApi = ApiClient.getInstance().create(ForumApi.class);
        Map<String, String> map = new HashMap<>();
        map.put("fid", fid);
        forumApi.getForumInfo(map).enqueue(new ApiCallback<BaseEntity<ForumInitEntity.DataEntity>>() {
            @Override
            public void onAfter() {
                loadingDialog.dismiss();
            }

            @Override
            public void onSuc(BaseEntity<ForumInitEntity.DataEntity> response) {
                popup.dismiss();
                ForumInitEntity.DataEntity data = response.getData();
                if (data != null && data.getSort() != null) {
                    List<SortTypeEntity> types = data.getSort().getTypes();

                    if (types != null) {
                        if (types.size() == 1) { //一个分类，直接请求
                            if (AppContext.findActivity(ForumPublishActivity.class) != null) {

                                ForumConfigHolder forumConfigHolder = new ForumConfigHolder();
                                forumConfigHolder.setSubtitle(fid);
                                forumConfigHolder.setIcon(fname);
                                // Sort type 1 and flags 0 go with the fetched data, unlike the
                                // null init data that onForumSelected posts.
                                forumConfigHolder.setSortType(1);
                                forumConfigHolder.setThemeType(data.getType());
                                forumConfigHolder.setInitData(data);
                                forumConfigHolder.setFlags(0);

                                MyApplication.getBus().post(forumConfigHolder);
                                popup.dismiss();

                                finish();


                            } else {
                                // Both checks must pass before the publish screen opens; if either
                                // returns early, the picker stays open. The same pair guards the
                                // two later ForumPublishActivity launches.
                                if (!PhoneBindGuard.checkPhoneBound(mContext, 1)) {
                                    return;
                                }
                                if (FaceAuthLimitUtil.Companion.isFaceAuthLimited(0)) {
                                    return;
                                }
                                Intent intent = new Intent(context, ForumPublishActivity.class);
                                intent.putExtra("fid", fid);
                                intent.putExtra("fname", fname);
                                intent.putExtra("type_position", 0);
                                if (data != null) {
                                    intent.putExtra("PUBLISH_DATA", data);
                                }
                                intent.putExtra("isGoToMain", false);
                                context.startActivity(intent);
                                finish();
                            }

                        } else {
                            Intent intent = new Intent(context, SelectTypeActivity.class);
                            intent.putExtra("fid", fid);
                            intent.putExtra("fname", fname);
                            intent.putExtra("is_sort", 1);
                            if (data != null) {
                                intent.putExtra("PUBLISH_DATA", data);
                            }
                            context.startActivity(intent);
                            finish();
                        }
                    } else {
                        if (!PhoneBindGuard.checkPhoneBound(mContext, 1)) {
                            return;
                        }
                        if (FaceAuthLimitUtil.Companion.isFaceAuthLimited(0)) {
                            return;
                        }
                        Intent intent = new Intent(context, ForumPublishActivity.class);
                        intent.putExtra("fid", fid);
                        intent.putExtra("fname", fname);
                        // PUBLISH_DATA is attached here only when the data has a type.
                        if (data != null && data.getType() != null) {
                            intent.putExtra("PUBLISH_DATA", data);
                        }
                        context.startActivity(intent);

                        finish();
                    }

                } else {
                    if (!PhoneBindGuard.checkPhoneBound(mContext, 1)) {
                        return;
                    }
                    if (FaceAuthLimitUtil.Companion.isFaceAuthLimited(0)) {
                        return;
                    }
                    Intent intent = new Intent(context, ForumPublishActivity.class);
                    intent.putExtra("fid", fid);
                    intent.putExtra("fname", fname);
                    if (data != null && data.getType() != null) {
                        intent.putExtra("PUBLISH_DATA", data);
                    }
                    context.startActivity(intent);
                    finish();


                }
            }

            // Non-success results and failures start no screen, so the picker stays open.
            @Override
            public void onOtherRet(BaseEntity<ForumInitEntity.DataEntity> entity, int ret) {

            }

            @Override
            public void onFail(Call<BaseEntity<ForumInitEntity.DataEntity>> call, Throwable t, int errorCode) {

            }
        });


    }

    /**
     * Back simply finishes, without extra handling of its own.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void setAppTheme() {

    }
}
