/*
 * Binds a column's post list for a RecyclerView. Row 0 is a head row holding a nested
 * VirtualLayoutManager list for the top and head modules, rows 1 to n are the feed posts, and the
 * last row is a load-more footer. setData replaces the three backing lists and addData appends to
 * them. A tap on a post's like area goes through LikeClickListener and LikeAnimationListener,
 * which reach back into this class through the static getContext and requestLikeFor helpers to
 * update the post and send the like request. Under a staggered grid, the head and footer rows span
 * all columns.
 */
package com.belrivel.forum.fragment.adapter.column;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.belrivel.forum.R;
import com.belrivel.forum.activity.infoflowmodule.delegateadapter.BaseQfDelegateAdapter;
import com.belrivel.forum.activity.infoflowmodule.delegateadapter.ForumPlateHeadDelegateAdapter;
import com.belrivel.forum.entity.home.TopicItemEntity;
import com.qianfanyun.base.BaseView;
import com.qianfanyun.base.databinding.FooterHolder;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;

import app.api.SideApi;
import app.net.callback.ApiCallback;
import app.stat.StatProviderHolder;
import app.util.AvatarImageLoader;
import app.util.RichTextUtils;
import app.database.user.UserManager;
import app.network.ApiClient;
import app.util2.ScreenUtils2;
import app.net.url.media.DrawableTinter;
import app.image.ImageLoader;
import app.image.ImageOptions;
import app.chat.notify.UrlRouter;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * 专栏帖子adapter
 */
public class ColumnTopicAdapter extends RecyclerView.Adapter<BaseView> {
    private Context context;

    private static final int TYPE_TOPIC = 1;
    private static final int TYPE_FOOTER = 2;
    private static final int TYPE_HEAD = 3;

    /**
     * State shown by the footer row; setFooterState changes it and rebinds only that row.
     */
    private int footerState = 1107;

    private FooterHolder.OnLoadMoreListener footerListener;

    /**
     * topItems and headItems are read only when row 0 is bound, where they are handed to the
     * nested head adapter.
     */
    private List<ModuleItemEntity> topItems = new ArrayList<>();

    private List<ModuleItemEntity> headItems = new ArrayList<>();

    /**
     * One entry per post row, at index position minus one; onBindViewHolder binds nothing into a
     * row whose entry is null.
     */
    private List<TopicItemEntity> feedItems = new ArrayList<>();

    public ColumnTopicAdapter(Context context) {
        this.context = context;
    }

    /**
     * Static bridges that let LikeClickListener and LikeAnimationListener, in the same package,
     * reach the private context and requestLike.
     */
    public static Context getContext(ColumnTopicAdapter adapter) {
        return adapter.context;
    }

    public static void requestLikeFor(ColumnTopicAdapter adapter, int topicId, LinearLayout likeLayout, TextView likeNumView, String likeNum, TopicItemEntity topic) {
        adapter.requestLike(topicId, likeLayout, likeNumView, likeNum, topic);
    }

    /**
     * True only when the row's layout params come from a StaggeredGridLayoutManager, which guards
     * the cast in setFullSpanIfNeeded.
     */
    private boolean isStaggeredItem(@NonNull RecyclerView.ViewHolder holder) {
        ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
        if (lp != null && lp instanceof StaggeredGridLayoutManager.LayoutParams) {
            return true;
        }
        return false;
    }

    public class HeadHolder extends BaseView {
        private RecyclerView recyclerView;
        private ForumPlateHeadDelegateAdapter headAdapter;
        private VirtualLayoutManager layoutManager;

        /**
         * Gives the nested list its own VirtualLayoutManager and a head adapter that shares that
         * list's view pool. A zero change duration makes item-change animations in it finish at
         * once when the head row is rebound.
         */
        public HeadHolder(View itemView) {
            super(itemView);
            recyclerView = getView(R.id.recyclerView);
            layoutManager = new VirtualLayoutManager(context);
            recyclerView.setLayoutManager(layoutManager);
            headAdapter = new ForumPlateHeadDelegateAdapter(context, recyclerView.getRecycledViewPool(), layoutManager);
            recyclerView.setAdapter(headAdapter);
            if (recyclerView.getItemAnimator() != null) {
                recyclerView.getItemAnimator().setChangeDuration(0);
            }
        }
    }

    /**
     * 帖子holder
     */
    public class TopicViewHolder extends BaseView {
        public ImageView headImage;
        public TextView nameText;
        public ImageView friendIcon;
        public TextView contentText;
        public ImageView contentImage;
        public LinearLayout likeLayout;
        public TextView likeNumText;
        public ImageView likeIcon;
        public TextView videoTimeText;
        public View rootView;

        /**
         * Looks up its views by id, so the inflated layout must contain every one of them.
         */
        public TopicViewHolder(View itemView) {
            super(itemView);
            this.rootView = itemView;
            contentImage = getView(R.id.riv_content);
            headImage = getView(R.id.sdv_head);
            nameText = getView(R.id.tv_name);
            likeLayout = getView(R.id.ll_zan);
            likeIcon = getView(R.id.imv_zan);
            friendIcon = getView(R.id.iv_friend);
            videoTimeText = getView(R.id.tv_video);
            likeNumText = getView(R.id.tv_zan_num);
            contentText = getView(R.id.tv_content);
        }
    }

    /**
     * Disables the like area and posts the toggle for this topic. By the time this runs,
     * LikeAnimationListener has already flipped is_liked and the shown count, and likeNum holds
     * the count from before that change.
     */
    private void requestLike(final int topicId, final LinearLayout likeLayout, final TextView likeNumView, final String likeNum, final TopicItemEntity topic) {
        likeLayout.setEnabled(false);
        SideApi api = ApiClient.getInstance().create(SideApi.class);
        api.likeSide(topicId + "", 0, 2).enqueue(new ApiCallback<BaseEntity<Void>>() {
            @Override
            public void onFail(Call<BaseEntity<Void>> call, Throwable throwable, int tag) {
            }

            @Override
            public void onSuc(BaseEntity<Void> data) {
                // Because is_liked was already flipped, status 2 is logged right after a like and
                // 1 after an unlike. For example, for a post that was not liked, is_liked is now
                // 1, so the else branch runs.
                if (topic.getIs_liked() == 0) {
                    StatProviderHolder.getProvider().logStatus(String.valueOf(UserManager.getInstance().getUid()), String.valueOf(topicId), topic.getContent(), 1);
                } else {
                    StatProviderHolder.getProvider().logStatus(String.valueOf(UserManager.getInstance().getUid()), String.valueOf(topicId), topic.getContent(), 2);
                }
            }

            @Override
            public void onOtherRet(BaseEntity<Void> data, int tag) {
                // Any other result puts the pre-tap count back on screen and flips is_liked back
                // to its value before the tap.
                likeNumView.setText(likeNum);
                if (topic.getIs_liked() == 1) {
                    topic.setIs_liked(0);
                } else {
                    topic.setIs_liked(1);
                }
            }

            @Override
            public void onAfter() {
                // Runs after every outcome and pairs with LikeClickListener, which makes the area
                // unclickable when a like starts.
                likeLayout.setEnabled(true);
                likeLayout.setClickable(true);
            }
        });
    }

    public void addData(ModuleDataEntity.DataEntity data) {
        topItems.addAll(data.getTop());
        headItems.addAll(data.getHead());
        // The new rows start after the head row and the old feed, so the start is taken first.
        int start = feedItems.size() + 1;
        // Example: with three posts already loaded and two new ones, start is 4 and rows 4 and 5
        // are reported as inserted, pushing the footer to row 6. The head row is not rebound here,
        // so new top and head items appear the next time row 0 is bound.
        for (ModuleItemEntity moduleItemEntity : data.getFeed()) {
            TopicItemEntity topicItemEntity = BaseQfDelegateAdapter.getInfoFlowEntity(moduleItemEntity.getData(), TopicItemEntity.class);
            feedItems.add(topicItemEntity);
        }
        notifyItemRangeInserted(start, data.getFeed().size());
    }

    /**
     * 设置数据
     *
     * @param data
     */
    public void setData(ModuleDataEntity.DataEntity data) {
        // Clearing all three lists first makes this a full replacement, and notifyDataSetChanged
        // rebinds the head row along with the posts.
        topItems.clear();
        headItems.clear();
        feedItems.clear();
        topItems.addAll(data.getTop());
        headItems.addAll(data.getHead());
        for (ModuleItemEntity moduleItemEntity : data.getFeed()) {
            TopicItemEntity topicItemEntity = BaseQfDelegateAdapter.getInfoFlowEntity(moduleItemEntity.getData(), TopicItemEntity.class);
            feedItems.add(topicItemEntity);
        }
        notifyDataSetChanged();
    }

    public void setFooterState(int state) {
        this.footerState = state;
        // The payload 2 does not change binding: onBindViewHolder with payloads is not overridden,
        // so the footer row is simply bound again with the new state.
        notifyItemChanged(getItemCount() - 1, 2);
    }

    public int getFooterState() {
        return this.footerState;
    }

    /**
     * 分页监听
     *
     * @param onPaginationListener
     */
    public void setFooterListener(FooterHolder.OnLoadMoreListener onPaginationListener) {
        this.footerListener = onPaginationListener;
    }

    @Override
    public int getItemCount() {
        // The two extra rows are the head and the footer; with an empty feed the count is 2, with
        // row 0 as the head and row 1 as the footer.
        if (feedItems != null) {
            return 2 + feedItems.size();
        } else {
            return 2;
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_HEAD;
        }
        if (position == getItemCount() - 1) {
            return TYPE_FOOTER;
        } else {
            return TYPE_TOPIC;
        }
    }

    @Override
    public void onViewAttachedToWindow(BaseView holder) {
        super.onViewAttachedToWindow(holder);
        // The full-span setting applies only under a staggered grid, and it is decided by the
        // row's position when the row is attached.
        if (isStaggeredItem(holder)) {
            setFullSpanIfNeeded(holder, holder.getLayoutPosition());
        }
    }

    /**
     * Casts without checking, so callers must pass a holder whose params are staggered-grid
     * params, as onViewAttachedToWindow does.
     */
    public void setFullSpanIfNeeded(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_FOOTER || getItemViewType(position) == TYPE_HEAD
        ) {
            StaggeredGridLayoutManager.LayoutParams lp = (StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();
            lp.setFullSpan(true);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull BaseView holder, int position) {
        int viewType = getItemViewType(position);
        switch (viewType) {
            case TYPE_FOOTER:
                FooterHolder footerHolder = (FooterHolder) holder;
                footerHolder.bindState(footerState);
                // The load-more click is set on each bind and does nothing until setFooterListener
                // supplies a listener.
                footerHolder.loadMoreView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (footerListener != null) {
                            footerListener.onLoadMore();
                        }
                    }
                });
                break;
            case TYPE_HEAD:
                HeadHolder headHolder = (HeadHolder) holder;
                // The nested head adapter is given topItems through setData and then headItems
                // through addData on every bind of row 0.
                headHolder.headAdapter.setData(topItems);
                headHolder.headAdapter.addData(headItems);
                break;
            case TYPE_TOPIC:
                // Row positions are shifted by the head row, so row 1 shows feedItems[0].
                final TopicItemEntity topic = feedItems.get(position - 1);
                final TopicViewHolder topicViewHolder = (TopicViewHolder) holder;
                if (topic != null) {
                    topicViewHolder.likeNumText.setText("" + topic.getLike_num());
                    // The icon follows is_liked: 0 shows the plain white icon, and anything else
                    // shows the pressed icon tinted with the skin's main color, matching what
                    // LikeAnimationListener sets at the end of a tap.
                    if (topic.getIs_liked() == 0) {
                        topicViewHolder.likeIcon.setImageResource(R.mipmap.icon_home_like_white);
                    } else {
                        final Drawable drawable = ContextCompat.getDrawable(context, R.mipmap.icon_like_small_pressed);
                        topicViewHolder.likeIcon.setImageDrawable(DrawableTinter.tint(drawable, ConfigHelper.getColorMainInt(context)));

                    }
                    topicViewHolder.likeLayout.setVisibility(View.VISIBLE);
                    // A new listener is created on every bind, so it always carries this holder
                    // and this topic.
                    topicViewHolder.likeLayout.setOnClickListener(new LikeClickListener(this, topicViewHolder, topic));

                    List<TopicItemEntity.AttachesEntity> attachesEntities = topic.getAttaches();
                    // Only the first attachment sets the image, its height and the video time;
                    // type 2 shows the video time.
                    if (attachesEntities != null && attachesEntities.size() > 0) {
                        TopicItemEntity.AttachesEntity attachesEntity = attachesEntities.get(0);
                        if (attachesEntity != null) {
                            if (attachesEntity.getType() == 2) {
                                topicViewHolder.videoTimeText.setVisibility(View.VISIBLE);
                                topicViewHolder.videoTimeText.setText(topic.getVideo_time());
                            } else {
                                topicViewHolder.videoTimeText.setVisibility(View.INVISIBLE);
                            }
                            // Ratio of attachment width to height; a zero height gives Infinity,
                            // which the upper bound below then caps.
                            float contentWidthHeightRatio = 1.0f * attachesEntity.getWidth() / attachesEntity.getHeight();
                            float contentWidth = 0;
                            float contentHeight = 0;
                            // 内容区域宽度
                            contentWidth = (ScreenUtils2.getScreenWidth(context) - ScreenUtils2.dp2px(context, 35)) / 2 * 1.0f;
                            // upper bound for the width/height ratio
                            contentHeight = contentWidth / ScreenUtils2.dp2px(context, 116);
                            // Example with a 1080 px screen at 2 px per dp: contentWidth is (1080
                            // - 70) / 2 = 505, the cap is 505 / 232 ≈ 2.18, and a ratio of 3 is
                            // cut to 2.18.
                            if (contentWidthHeightRatio > contentHeight) {
                                contentWidthHeightRatio = contentHeight;
                            }
                            // A ratio below 0.33 is raised to it; for example, a 100 by 1000
                            // attachment has ratio 0.1 and is treated as 0.33.
                            if (contentWidthHeightRatio < 0.33f) {
                                contentWidthHeightRatio = 0.33f;
                            }
                            ViewGroup.LayoutParams lp = topicViewHolder.contentImage.getLayoutParams();
                            // Height is contentWidth times the clamped ratio, truncated: with
                            // contentWidth 505, ratio 0.5 gives 252 px and ratio 0.33 gives 166
                            // px.
                            lp.height = (int) (contentWidth * contentWidthHeightRatio);
                            topicViewHolder.contentImage.setLayoutParams(lp);
                            ImageLoader.Companion.loadUrlWithOptions(topicViewHolder.contentImage, "" + attachesEntity.getUrl(), ImageOptions.Companion.placeholder(R.color.grey_image_default_bg).error(R.color.grey_image_default_bg).roundCorner(4).roundCorners().build());
                        }
                    }
                    // The image opens the post's direct link even when the post has no attachment.
                    topicViewHolder.contentImage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            UrlRouter.openUrlNoExtras(context, topic.getDirect(), false);
                        }
                    });
                    // Avatar, name and friend icon are set only when the author is present, and
                    // the friend icon only when tags are present.
                    final TopicItemEntity.AuthorEntity authorEntity = topic.getAuthor();
                    if (authorEntity != null) {
                        AvatarImageLoader.INSTANCE.loadUri(topicViewHolder.headImage, Uri.parse("" + authorEntity.getAvatar()));
                        topicViewHolder.headImage.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                UrlRouter.openUrlNoExtras(context, authorEntity.getDirect(), false);
                            }
                        });
                        topicViewHolder.nameText.setText("" + authorEntity.getUsername());
                        TopicItemEntity.AuthorEntity.TagsEntity tagsEntity = authorEntity.getTags();
                        if (tagsEntity != null) {
                            if (tagsEntity.getIs_join_meet() == 1) {
                                topicViewHolder.friendIcon.setVisibility(View.VISIBLE);
                            } else {
                                topicViewHolder.friendIcon.setVisibility(View.INVISIBLE);
                            }
                        }
                    }
                    CharSequence content = RichTextUtils.getColorNameContentPlain(context, topicViewHolder.contentText, topic.getContent(), topic.getContent(), false, null, 0, 0, false);
                    topicViewHolder.contentText.setText(content);
                }
                break;
            default:
                break;
        }
    }

    @NonNull
    @Override
    public BaseView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_FOOTER:
                return new FooterHolder(LayoutInflater.from(context).inflate(R.layout.item_footer, parent, false));
            case TYPE_TOPIC:
                return new TopicViewHolder(LayoutInflater.from(context).inflate(R.layout.item_home_fragment_topic_content, parent, false));
            case TYPE_HEAD:
                return new HeadHolder(LayoutInflater.from(context).inflate(R.layout.item_recyclerview, parent, false));
        }
        // getItemViewType only returns the three handled types, so this null is not reached.
        return null;
    }
}
