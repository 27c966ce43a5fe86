/*
 * Drives a two-row RecyclerView for a special-topic page. Row 0 shows header modules, an optional
 * cover carousel, a summary, a paid-access block and the topic's authors. Row 1 holds a tab strip
 * over a ViewPager of SpecialTopicChidFragment pages. Data arrives through the DataEntity
 * constructor or setData2, and the item count stays 0 while it is null. The five-argument
 * constructor supplies the FragmentManager, ids and parent fragment that the tab pages, the order
 * request and the refresh after payment use. The bound tab-row holder is kept in a field so
 * getCurrentRecyclerView can return the visible tab's list to callers.
 */
package com.belrivel.forum.fragment.adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.belrivel.forum.MyApplication;
import com.belrivel.forum.R;
import com.belrivel.forum.activity.Chat.ChatActivity;
import com.belrivel.forum.activity.LoginActivity;
import com.belrivel.forum.activity.My.PersonHomeActivity;
import com.belrivel.forum.activity.infoflowmodule.delegateadapter.ForumPlateHeadDelegateAdapter;
import com.belrivel.forum.fragment.home.HomeSpecialTopicFragment;
import com.belrivel.forum.fragment.home.SpecialTopicChidFragment;
import com.belrivel.forum.newforum.widget.CreateUserPopup;
import com.belrivel.forum.wedgit.NoHScrollFixedViewPager;
import com.belrivel.forum.wedgit.PagerSlidingTabStrip;
import com.belrivel.forum.wedgit.floatrecyclerview.ChildRecyclerView;
import com.qianfanyun.base.BaseView;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.event.my.PayResultEvent;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity.DataEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity.DataEntity.ExtEntity.InfoBean;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity.DataEntity.ExtEntity.Tabs;
import com.qianfanyun.base.entity.wallet.CreateOrderEntity;
import com.qianfanyun.base.module.base.ModuleDivider;
import com.qianfanyun.base.wedgit.CustomRecyclerView;
import com.qianfanyun.base.wedgit.QfRelativeLayout;
import com.qianfanyun.base.wedgit.autoviewpager.AutoPagerAdapter;
import com.qianfanyun.base.wedgit.autoviewpager.AutoViewPager;
import com.qianfanyun.qfui.rlayout.RImageView;
import com.wangjing.dbhelper.model.MyAuthorEntity;
import com.wangjing.dbhelper.model.PayBean;
import com.wangjing.expandablelayout.ExpandableTextview;
import com.wangjing.utilslibrary.SpanUtils;

import app.image.ImageLoader;
import app.image.ImageOptions;
import app.api.UserApi;
import app.net.callback.ApiCallback;
import app.common.DataCallback;
import app.router.AppNavigator.PayNavigator;
import app.util.NotificationHelper;
import app.util.RichTextUtils;
import app.dialog.ProgressDialogs;
import app.base.core.ui.click.NoDoubleClickListener;
import app.database.user.UserManager;
import app.lib.util.media.MediaUrlUtils;
import app.util2.ScreenUtils2;
import app.api2.PaymentApi;
import app.network.ApiClient;
import retrofit2.Call;

import java.util.ArrayList;
import java.util.List;

public class HomeSpecialTopicAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Shared by every requestFollow call: each call replaces it with a new dialog, and the request
     * callbacks dismiss whichever dialog the field holds when they run.
     */
    public ProgressDialog progressDialog;
    private Context context;
    private FragmentManager fragmentManager;
    private DataEntity data;
    private static final int TYPE_TOP = 0;
    private static final int TYPE_EXTRA = 1;
    private int categoryId;
    private int topicId;
    /**
     * Set whenever row 1 is bound, so getCurrentRecyclerView can reach its pager; only the most
     * recently bound holder is kept.
     */
    private ExtraViewHolder extraHolder;
    /**
     * One list instance is reused across binds: it is cleared and refilled, then handed to the
     * pager adapter through updateData, so the adapter reads this same list.
     */
    private List<SpecialTopicChidFragment> tabFragments;
    public HomeSpecialTopicFragment parentFragment;

    public HomeSpecialTopicAdapter(Context context) {
        this.context = context;
    }

    /**
     * Only this constructor sets the parent fragment, category id, topic id and FragmentManager;
     * the other two leave them at null or 0. These values feed the child fragments, the order
     * request and the refresh after a payment.
     */
    public HomeSpecialTopicAdapter(HomeSpecialTopicFragment parentFragment, Context context, int cid, int topicId, FragmentManager fragmentManager) {
        this.context = context;
        this.categoryId = cid;
        this.topicId = topicId;
        this.parentFragment = parentFragment;
        this.fragmentManager = fragmentManager;


    }

    /**
     * Builds an adapter that has data from the start, so getItemCount is 2 without a call to
     * setData2.
     */
    public HomeSpecialTopicAdapter(Context context, DataEntity data) {
        this.context = context;
        this.data = data;
    }

    /**
     * Position 0 is the top row; any other position is the tab row. With a count of 2, position 1
     * is the only tab-row position.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_TOP;
        } else {
            return TYPE_EXTRA;
        }
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_TOP) {
            return new TopViewHolder(LayoutInflater.from(context).inflate(R.layout.item_special_topic_top, parent, false));
        } else {
            return new ExtraViewHolder(LayoutInflater.from(context).inflate(R.layout.item_special_topic_extra, parent, false));
        }
    }

    /**
     * Both rows are always present once data is set. No row is hidden even when the top lists or
     * the tabs are empty; they are only collapsed inside the bind.
     */
    @Override
    public int getItemCount() {
        if (data == null) {
            return 0;
        }
        return 2;
    }

    /**
     * Returns the ChildRecyclerView of the fragment on the current page, looked up by index in the
     * pager adapter's fragment list. For example, with three tabs and page 2 selected, it asks the
     * third fragment. It returns null before row 1 has been bound or while the pager has no pages.
     */
    public ChildRecyclerView getCurrentRecyclerView() {

        if (extraHolder != null && extraHolder.pagerAdapter != null && extraHolder.pagerAdapter.getCount() > 0) {
            return ((SpecialTopicChidFragment) extraHolder.pagerAdapter.getItem(extraHolder.viewPager.getCurrentItem())).getChildRecyclerView();
        } else {
            return null;
        }
    }

    /**
     * Replaces the whole DataEntity and rebinds both rows. Because the item count jumps from 0 to
     * 2 the first time, this is what makes the rows appear.
     */
    public void setData2(DataEntity data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof TopViewHolder) {

            TopViewHolder topViewHolder = (TopViewHolder) holder;
            // Top modules are set first and head modules appended after them, so the head's items
            // follow the top's items in the inner list.
            topViewHolder.headAdapter.setData(data.getTop());
            topViewHolder.headAdapter.addData(data.getHead());

            //根据top和head调整style代码
            //模块的底边距
            LinearLayout.LayoutParams linearLayoutParams = (LinearLayout.LayoutParams) topViewHolder.recyclerView.getLayoutParams();
            // The inner list gets a 20dp bottom margin only when it has something to show. If both
            // top and head are null or empty, the margin is 0, so an empty list leaves no gap.
            if ((data.getTop() != null && data.getTop().size() > 0) || (data.getHead() != null && data.getHead().size() > 0)) {
                linearLayoutParams.bottomMargin = ScreenUtils2.dpToPx(context, 20);
            } else {
                linearLayoutParams.bottomMargin = ScreenUtils2.dpToPx(context, 0);
            }
            topViewHolder.recyclerView.setLayoutParams(linearLayoutParams);
            if (data.getExt() != null && data.getExt().getInfo() != null) {
                //广告 摘要
                InfoBean item = data.getExt().getInfo();
                final List<InfoBean.CoversBean> covers = item.getCovers();
                //广告     1.如果没有广告部分是不占位的 2.如果有多张广告图，才会出现指示器
                if (covers != null && covers.size() > 0) {
                    // With more than one cover, the "n/total" counter is shown. With a single
                    // cover, auto-scroll is stopped and the counter is made INVISIBLE, which keeps
                    // its space in the layout.
                    if (covers.size() > 1) {
                        topViewHolder.adTitleView.setVisibility(View.VISIBLE);
                    } else {
                        topViewHolder.topViewPager.stopAutoScroll();
                        topViewHolder.adTitleView.setVisibility(View.INVISIBLE);
                    }

                    AutoPagerAdapter<InfoBean.CoversBean> pagerAdapter = new AutoPagerAdapter<InfoBean.CoversBean>(context, covers) {
                        @Override
                        public void displayImage(ImageView img, int position, InfoBean.CoversBean item) {
                            // Concatenating with an empty string turns a null URL into the text
                            // "null" instead of passing null to the loader.
                            ImageLoader.INSTANCE.loadUrlWithOptions(img, "" + item.getUrl(), ImageOptions.builder().roundCorner(5)
                                    .placeholder(R.color.grey_image_default_bg)
                                    .placeholder(R.color.grey_image_default_bg)
                                    .build());
                        }

                        @Override
                        public void decorateImage(ImageView img, InfoBean.CoversBean item) {

                        }

                        @Override
                        public void decorateOverlay(ImageView img, InfoBean.CoversBean item) {

                        }

                        @Override
                        public void updateImageVisibility(ImageView img, InfoBean.CoversBean item) {
                            // A cover whose URL fails MediaUrlUtils.isUrl has its image set to
                            // GONE; a null URL is checked as the text "null".
                            String url = item.getUrl();
                            if (MediaUrlUtils.isUrl(url + "")) {
                                img.setVisibility(View.VISIBLE);
                            } else {
                                img.setVisibility(View.GONE);
                            }
                        }
                    };


                    // The adapter is created anew on every bind and attached to the same
                    // AutoViewPager, so the carousel always reflects the current cover list.
                    pagerAdapter.setupViewPager(topViewHolder.topViewPager, pagerAdapter);
                    // The counter starts at the first cover, for example "1/3"; the page listener
                    // below keeps it updated.
                    topViewHolder.adTitleView.setText("1" + "/" + covers.size());
                    topViewHolder.topViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                        @Override
                        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                        }

                        @Override
                        public void onPageSelected(int position) {
                            // The pager can report positions beyond the cover count, so the index
                            // is folded back with a modulo and made 1-based. For example, with 3
                            // covers, page 4 gives 4 % 3 + 1 = 2, shown as "2/3".
                            position = position % covers.size() + 1;

                            topViewHolder.adTitleView.setText(position + "/" + covers.size());
                        }

                        @Override
                        public void onPageScrollStateChanged(int state) {

                        }
                    });
                    topViewHolder.adLayout.setVisibility(View.VISIBLE);
                } else {
                    // When there are no covers, the whole ad area is GONE so it takes no space.
                    topViewHolder.adLayout.setVisibility(View.GONE);
                }


                //摘要
                if (TextUtils.isEmpty(item.getDesc())) {
                    topViewHolder.expandTextView.setVisibility(View.GONE);
                } else {
                    topViewHolder.expandTextView.setVisibility(View.VISIBLE);
                    // A fixed label is put in front of the description. The first span colours the
                    // label's first four characters, and the result is then passed to
                    // RichTextUtils, which adds phone-number and URL spans before it is shown.
                    String abstract_str = "摘  要   " + item.getDesc();
                    SpannableStringBuilder spannable = new SpannableStringBuilder(abstract_str);
                    ForegroundColorSpan span = new ForegroundColorSpan(ContextCompat.getColor(MyApplication.mContext, R.color.color_4ca2ff));
                    spannable.setSpan(span, 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    span = new ForegroundColorSpan(ContextCompat.getColor(MyApplication.mContext, R.color.color_DDDDDD));
                    spannable.setSpan(span, 4, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    topViewHolder.expandTextView.setText(RichTextUtils.setPhoneAndUrlSpans(MyApplication.mContext, topViewHolder.expandableTextView, spannable));
                }
            } else {
                // Without ext or info, both the carousel and the summary are hidden, so a rebind
                // with less data clears what an earlier bind showed.
                topViewHolder.adLayout.setVisibility(View.GONE);
                topViewHolder.expandTextView.setVisibility(View.GONE);
            }

            if (data.getExt() != null && data.getExt().getPay() != null) {
                PayBean payEntity = data.getExt().getPay();
                // is_pay picks one of three states. With 1, only the paid layout is shown; with 0,
                // the price and buy button are shown; any other value hides both layouts.
                if (payEntity.is_pay == 1) { //已付款
                    topViewHolder.payLayout.setVisibility(View.GONE);
                    topViewHolder.hasPayLayout.setVisibility(View.VISIBLE);
                } else if (payEntity.is_pay == 0) { //未付款
                    topViewHolder.payLayout.setVisibility(View.VISIBLE);
                    topViewHolder.hasPayLayout.setVisibility(View.GONE);
                    topViewHolder.payLayout.setVisibility(View.VISIBLE);
                    // The current price is drawn as a smaller currency sign followed by real_price
                    // in a larger size, and the old price with a strikethrough.
                    topViewHolder.priceView.setText(new SpanUtils()
                            .append("¥ ").setFontSize(12, true)
                            .append(payEntity.real_price).setFontSize(15, true).create());
                    topViewHolder.oldPriceView.setText(new SpanUtils()
                            .append("¥" + payEntity.price).setStrikethrough().create());
                    topViewHolder.priceView.setOnClickListener(new NoDoubleClickListener() {
                        @Override
                        public void onNoDoubleClick(View view) {
                            // Buying requires a login. A user who is not logged in is sent to
                            // LoginActivity, and no order is requested.
                            if (!UserManager.getInstance().isLoggedIn()) {
                                Intent intent = new Intent(context, LoginActivity.class);
                                context.startActivity(intent);
                                return;
                            }
                            // Asks for an order for this topic. On success, the returned order id
                            // opens the payment screen; failures and other return codes are
                            // ignored here.
                            ApiClient.getInstance().create(PaymentApi.class).readOrder(topicId, 9).enqueue(new ApiCallback<BaseEntity<CreateOrderEntity.DataEntity>>() {
                                @Override
                                public void onFail(Call<BaseEntity<CreateOrderEntity.DataEntity>> call, Throwable throwable, int code) {

                                }

                                @Override
                                public void onAfter() {

                                }

                                @Override
                                public void onSuc(BaseEntity<CreateOrderEntity.DataEntity> entity) {
                                    int orderId = entity.getData().getOrder_id();
                                    PayNavigator.openPay(context,orderId,new DataCallback<PayResultEvent>(){

                                        @Override
                                        public void getData(PayResultEvent data) {
                                            // Only a payment result code of 9000 triggers
                                            // parentFragment.onRefresh, which reloads the page.
                                            // This relies on parentFragment having been passed to
                                            // the five-argument constructor.
                                            if (data.getResultCode() == 9000) {
                                                parentFragment.onRefresh();
                                            }
                                        }
                                    });
                                }

                                @Override
                                public void onOtherRet(BaseEntity<CreateOrderEntity.DataEntity> entity, int ret) {

                                }
                            });
                        }
                    });
                } else {
                    //不显示
                    topViewHolder.payLayout.setVisibility(View.GONE);
                    topViewHolder.hasPayLayout.setVisibility(View.GONE);
                }

            }else{
                topViewHolder.payLayout.setVisibility(View.GONE);
                topViewHolder.hasPayLayout.setVisibility(View.GONE);
            }

            if (data.getExt() != null && data.getExt().getAuthors() != null) {
                final List<MyAuthorEntity> authors = data.getExt().getAuthors();


                // The author count picks the layout. With one author, a single card is shown with
                // follow/chat and profile actions. With more than one, a horizontal list is shown
                // with a people count and a "look more" popup. With none, both are hidden.
                if (authors.size() > 0) {
                    topViewHolder.creatorsLayout.setVisibility(View.VISIBLE);
                    if (authors.size() == 1) {
                        topViewHolder.lookMoreView.setVisibility(View.GONE);
                        // With one author, the people count is made INVISIBLE rather than GONE, so
                        // it still keeps its space.
                        topViewHolder.totalPeopleView.setVisibility(View.INVISIBLE);
                        topViewHolder.singleCreatorLayout.setVisibility(View.VISIBLE);
                        topViewHolder.moreCreatorRecycler.setVisibility(View.GONE);
                        final MyAuthorEntity authorEntity = authors.get(0);
                        // The intro line is built from the follower count and publish count fields
                        // of the entity.
                        topViewHolder.introView.setText(authorEntity.be_followed_num + "粉丝 · " + authorEntity.publish_num + "作品");
                        topViewHolder.userNameView.setText(authorEntity.getUsername());
                        ImageLoader.INSTANCE.loadUrl(topViewHolder.authorPicView, authorEntity.getIcon());
                        topViewHolder.authorPicView.setOnClickListener(new NoDoubleClickListener() {
                            @Override
                            public void onNoDoubleClick(View view) {
                                Intent intent = new Intent(context, PersonHomeActivity.class);
                                // The profile screen receives the author id as a String extra
                                // named "uid".
                                intent.putExtra("uid", authorEntity.id + "");
                                context.startActivity(intent);
                            }
                        });

                        // The button depends on is_followed. With 0, it shows the follow icon and
                        // starts a follow request, after a login check. Any other value shows the
                        // chat icon and opens ChatActivity with the author's id, name and icon.
                        if (authorEntity.is_followed == 0) {
                            topViewHolder.chatOrFollowView.setImageResource(R.mipmap.author_flower);
                            topViewHolder.chatOrFollowView.setOnClickListener(new NoDoubleClickListener() {
                                @Override
                                public void onNoDoubleClick(View view) {
                                    if (!UserManager.getInstance().isLoggedIn()) {
                                        context.startActivity(new Intent(context, LoginActivity.class));
                                        return;
                                    }
                                    // The button is passed in so requestFollow can disable it
                                    // while the request is running, and the entity so it can be
                                    // marked followed on success.
                                    requestFollow(authorEntity.getId() + "", topViewHolder.chatOrFollowView, authorEntity);
                                }
                            });
                        } else {
                            topViewHolder.chatOrFollowView.setImageResource(R.mipmap.author_chat);
                            topViewHolder.chatOrFollowView.setOnClickListener(new NoDoubleClickListener() {
                                @Override
                                public void onNoDoubleClick(View view) {
                                    Intent intent = new Intent(context, ChatActivity.class);
                                    intent.putExtra("uid", authorEntity.getId() + "");
                                    intent.putExtra("nickname", authorEntity.getUsername() + "");
                                    intent.putExtra("headimagename", authorEntity.getIcon() + "");
                                    context.startActivity(intent);
                                }
                            });
                        }

                    } else {
                        // The count shows the total number of authors, for example "5人" for five.
                        topViewHolder.totalPeopleView.setText(authors.size() + "人");
                        topViewHolder.totalPeopleView.setVisibility(View.VISIBLE);
                        topViewHolder.lookMoreView.setVisibility(View.VISIBLE);
                        topViewHolder.lookMoreView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The popup receives the full author list and is anchored to the
                                // "look more" view.
                                new CreateUserPopup(context, authors).showPopup(topViewHolder.lookMoreView);

                            }
                        });
                        topViewHolder.singleCreatorLayout.setVisibility(View.GONE);
                        topViewHolder.moreCreatorRecycler.setVisibility(View.VISIBLE);
                        // A new horizontal layout manager and AuthorAdapter are attached on each
                        // bind, so the list always shows the current authors.
                        topViewHolder.moreCreatorRecycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                        AuthorAdapter authorAdapter = new AuthorAdapter(HomeSpecialTopicAdapter.this, R.layout.item_author, authors);
                        topViewHolder.moreCreatorRecycler.setAdapter(authorAdapter);
                    }
                } else {
                    topViewHolder.singleCreatorLayout.setVisibility(View.GONE);
                    topViewHolder.moreCreatorRecycler.setVisibility(View.GONE);
                }
            }  else {
                // With no authors field, the whole creator section is GONE.
                topViewHolder.creatorsLayout.setVisibility(View.GONE);
                topViewHolder.singleCreatorLayout.setVisibility(View.GONE);
                topViewHolder.moreCreatorRecycler.setVisibility(View.GONE);
            }


        } else if (holder instanceof ExtraViewHolder) {
            // The holder is stored before the ext check, so getCurrentRecyclerView can reach it
            // even when this bind returns early.
            this.extraHolder = (ExtraViewHolder) holder;
            if (data.getExt() == null) {
                return;
            }
            List<Tabs> list = data.getExt().getTabs();
            List<String> titles = new ArrayList<>();

            // The shared fragment list is emptied before it is rebuilt. When the tab list is null,
            // it stays empty and the pager ends up with no pages.
            if (tabFragments == null) {
                tabFragments = new ArrayList<>();
            } else {
                tabFragments.clear();
            }
            if (list != null) {


                // An empty tab list gets one placeholder tab with id 0, appended to the list
                // returned by getTabs, so the pager always has at least one page when a list is
                // present.
                if (list.size() == 0) {
                    Tabs tabs = new Tabs();
                    tabs.setTab_id(0);
                    tabs.setTab_name("全部");
                    list.add(tabs);
                }
                for (int i = 0; i < list.size(); i++) {
                    // A tab without a name is titled with a fixed prefix plus its index; for
                    // example, the third unnamed tab gets index 2.
                    if (TextUtils.isEmpty(list.get(i).getTab_name())) {
                        titles.add("专题" + i);
                    } else {
                        titles.add(list.get(i).getTab_name());
                    }
                    int id = list.get(i).getTab_id();
                    // Each tab gets a new child fragment built from the topic id, category id and
                    // that tab's id, so the fragment list and the title list stay the same length
                    // and in the same order.
                    tabFragments.add(SpecialTopicChidFragment.newInstance(topicId, categoryId, id, true));

                }
                // With exactly one tab the strip is hidden; with two or more it is shown.
                if (list.size() == 1) {
                    extraHolder.tabLayout.setVisibility(View.GONE);
                } else {
                    extraHolder.tabLayout.setVisibility(View.VISIBLE);
                }
                extraHolder.viewPager.setVisibility(View.VISIBLE);
            }
            // The pager adapter and the tab strip wiring are created once per holder. Later binds
            // only swap titles and fragments through updateData.
            if (extraHolder.pagerAdapter == null) {
                extraHolder.pagerAdapter = new MyPagerAdapter(fragmentManager, titles);
                // Keeps up to 20 pages on each side of the current one alive, so switching among
                // the tabs does not destroy their fragments.
                extraHolder.viewPager.setOffscreenPageLimit(20);

                extraHolder.viewPager.setAdapter(extraHolder.pagerAdapter);


                extraHolder.tabLayout.setViewPager(extraHolder.viewPager);
            }
            // Hands the new titles and fragments to the adapter, which reports every page as
            // changed and rebuilds the pager. The strip is then refreshed so its titles match.
            extraHolder.pagerAdapter.updateData(titles, tabFragments);

            extraHolder.tabLayout.notifyDataSetChanged();


        }
    }


    /**
     * Sends a follow request for uid. The button stays disabled and a progress dialog stays up
     * until onAfter runs. Errors while showing the dialog are printed and ignored, so the request
     * is still sent.
     */
    private void requestFollow(String uid, ImageView v, MyAuthorEntity author) {
        try {
            if (v != null) {
                v.setEnabled(false);
            }
            progressDialog = ProgressDialogs.createProgressDialog(context);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setMessage(context.getString(R.string.pai_user_following));
            if (progressDialog != null) {
                progressDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // onFail dismisses the dialog; onAfter re-enables the button and dismisses the dialog. A
        // failed request therefore leaves the button usable and the entity unchanged.
        ApiClient.getInstance().create(UserApi.class).followUser(uid, 1).enqueue(new ApiCallback<BaseEntity<String>>() {
            @Override
            public void onFail(Call<BaseEntity<String>> call, Throwable throwable, int code) {
                try {
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onAfter() {
                try {
                    if (v != null) {
                        v.setEnabled(true);
                    }
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onSuc(BaseEntity<String> entity) {
                try {
                    // Only a return code of 0 counts as success. The entity's is_followed is set
                    // to 1 and the adapter rebinds, so the single-author branch then reads
                    // is_followed as 1 for this entity and attaches the chat action. A
                    // notification-permission dialog is then shown.
                    if (entity.getRet() == 0) {
                        v.setBackgroundResource(R.mipmap.author_chat);
                        author.setIs_followed(1);
                        notifyDataSetChanged();
                        NotificationHelper.INSTANCE.showNotificationDialog(context,2);

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onOtherRet(BaseEntity<String> entity, int ret) {

            }
        });
    }

    /**
     * Holds every view of the top row. The inner module list, its layout manager and its delegate
     * adapter are set up once in the constructor, and onBindViewHolder only feeds data into them.
     */
    public class TopViewHolder extends BaseView {
        private CustomRecyclerView recyclerView;
        private ForumPlateHeadDelegateAdapter headAdapter;
        private VirtualLayoutManager layoutManager;
        private TextView priceView;
        private TextView oldPriceView;
        private RelativeLayout hasPayLayout;
        private RelativeLayout payLayout;
        private RImageView authorPicView;
        private TextView userNameView;
        private TextView introView;
        private ImageView chatOrFollowView;
        private RelativeLayout singleCreatorLayout;
        private RecyclerView moreCreatorRecycler;
        private TextView totalPeopleView;
        private TextView lookMoreView;
        private LinearLayout creatorsLayout;
        private View dividerView;
        private AutoViewPager topViewPager;
        private TextView adTitleView;
        private QfRelativeLayout adLayout;
        private ExpandableTextview expandTextView;
        private TextView expandCollapseView;
        private TextView expandableTextView;

        public TopViewHolder(View itemView) {
            super(itemView);
            initViews();
        }

        private void initViews() {
            recyclerView = (CustomRecyclerView) getView(R.id.rv_content);
            priceView = getView(R.id.tv_price);
            payLayout = getView(R.id.rl_pay);
            hasPayLayout = getView(R.id.rl_has_pay);
            oldPriceView = getView(R.id.tv_old_price);

            chatOrFollowView = getView(R.id.iv_chat_or_follor);
            introView = getView(R.id.tv_user_introduce);
            authorPicView = getView(R.id.author_pic);
            userNameView = getView(R.id.tv_user_name);
            totalPeopleView = getView(R.id.tv_total_people);
            lookMoreView = getView(R.id.tv_look_more);
            moreCreatorRecycler = getView(R.id.rv_more_creator);
            singleCreatorLayout = getView(R.id.rl_single_creator);
            creatorsLayout = getView(R.id.ll_creaters);

            dividerView = getView(R.id.divider_module);

            topViewPager = getView(R.id.topviewpager);
            adTitleView = getView(R.id.tv_ad_title);
            adLayout = getView(R.id.rl_ad);
            expandableTextView = getView(R.id.expandable_text);
            expandCollapseView = getView(R.id.expand_collapse);

            expandTextView = getView(R.id.expand_text_view);
            layoutManager = new VirtualLayoutManager(context);
            recyclerView.setLayoutManager(layoutManager);
            // The delegate adapter is given the inner list's recycled view pool and the same
            // VirtualLayoutManager that lays out its sub-adapters.
            headAdapter = new ForumPlateHeadDelegateAdapter(context, recyclerView.getRecycledViewPool(), layoutManager);
            if (recyclerView.getItemAnimator() != null) {
                // A change duration of 0 makes item updates in the inner list apply at once,
                // without the default change animation.
                recyclerView.getItemAnimator().setChangeDuration(0);
            }
            recyclerView.setAdapter(headAdapter);
            // The divider is built from the delegate adapter's sub-adapters as they are at this
            // point.
            recyclerView.addItemDecoration(new ModuleDivider(context, headAdapter.getAdapters()));
            headAdapter.setFooterState(1107);
            //广告
            int screenW = (int) (ScreenUtils2.getScreenWidth(context) / 2.38095);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, screenW);
            adLayout.setLayoutParams(params);

        }


    }

    /**
     * Pages come from the fragment list passed to updateData, and titles from the title list. The
     * count is 0 until updateData has supplied fragments.
     */
    public class MyPagerAdapter extends FragmentStatePagerAdapter {
        private List<String> titles;
        private List<SpecialTopicChidFragment> fragments;

        public MyPagerAdapter(FragmentManager fm, List<String> list) {
            super(fm);
            this.titles = list;

        }

        public void updateData(List<String> titles, List<SpecialTopicChidFragment> fragments) {
            this.titles = titles;
            this.fragments = fragments;
            notifyDataSetChanged();
        }

        /**
         * Returning POSITION_NONE makes every page count as removed on notifyDataSetChanged. The
         * pager therefore drops the old fragments and asks getItem for the new ones after each
         * updateData.
         */
        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }

        @Override
        public int getCount() {
            return fragments == null ? 0 : fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {

            // Titles are read by the same index as fragments, so both lists must have the same
            // length.
            return titles.get(position);
        }

        /**
         * Any exception while the base class restores saved page state is printed and swallowed,
         * so restoring does not crash the screen.
         */
        @Override
        public void restoreState(@Nullable Parcelable state, @Nullable ClassLoader loader) {

            try {
                super.restoreState(state, loader);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Holds the tab strip and pager of row 1; its pager adapter is created on the first bind.
     */
    public class ExtraViewHolder extends BaseView {
        private MyPagerAdapter pagerAdapter;
        private PagerSlidingTabStrip tabLayout;
        private NoHScrollFixedViewPager viewPager;

        public ExtraViewHolder(View itemView) {
            super(itemView);
            tabLayout = getView(R.id.tabLayout);
            viewPager = getView(R.id.viewpager_topic_extra);
            // Registers a page-change listener whose three callbacks do nothing.
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {

                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });


        }

    }
}
