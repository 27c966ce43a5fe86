/*
 * Builds the rows of a RecyclerView: one header row, then a list of short-video cards, then one
 * footer row. Adapter position p therefore maps to feed index p - 1, and the footer sits at
 * getItemCount() - 1. Callers fill the adapter through setData or addData, which convert module
 * feed items into ShortVideoEntity; the header row passes the top and head module lists to a
 * nested delegate adapter. The style id is read once in the constructor and picks either a full
 * card layout or one of two compact layouts, and onBindViewHolder sends each row to the matching
 * bind method. Footer state changes are drawn by a payload rebind, and like taps reach requestLike
 * through animateLike, which LikeAnimatorListener calls after its animation.
 */
package com.belrivel.forum.fragment.adapter.column;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.makeramen.roundedimageview.RoundedImageView;
import com.belrivel.forum.R;
import com.belrivel.forum.activity.infoflowmodule.delegateadapter.BaseQfDelegateAdapter;
import com.belrivel.forum.activity.infoflowmodule.delegateadapter.ForumPlateHeadDelegateAdapter;
import com.qianfanyun.base.BaseView;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.common.CommonAttachEntity;
import com.qianfanyun.base.entity.common.CommonUserEntity;
import com.qianfanyun.base.entity.infoflowmodule.ShortVideoEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.qianfanyun.base.module.base.ModuleDivider;
import com.qianfanyun.qfui.rlayout.RImageView;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;

import app.image.ImageLoader;
import app.image.ImageOptions;
import app.net.callback.ApiCallback;
import app.util.AvatarImageLoader;
import app.util.RichTextUtils;
import app.net.url.media.DrawableTinter;
import app.util2.ClickFilter;
import app.util2.ScreenUtils2;
import app.util2.StringUtils2;
import app.chat.notify.UrlRouter;
import app.api.SideApi;
import app.stat.StatProviderHolder;
import app.database.user.UserManager;
import app.network.ApiClient;
import app.core.ui.widget.round.CornerRadiusHelper;

import java.util.ArrayList;
import java.util.List;

public class ColumnVideoAdapter extends RecyclerView.Adapter<BaseView> {
    /**
     * View type ids returned by getItemViewType. The footer value 2 is also the payload that
     * setFooterState sends, and the partial bind compares it against TYPE_FOOTER.
     */
    private static final int TYPE_VIDEO = 1; //视频
    private static final int TYPE_FOOTER = 2; //尾部
    private static final int TYPE_HEADER = 3; //头部
    private Context context;
    /**
     * Display code passed to FooterHolder2.setFooterState2. The starting value 1107 hides every
     * footer view.
     */
    private int footerState = 1107;
    private OnLoadMoreListener listener;
    private List<ModuleItemEntity> topItems; //头部推荐数据
    private List<ModuleItemEntity> headItems; //头部item数据
    private boolean showVideoTime = false; //是否显示视频时长
    private List<ShortVideoEntity> feedItems; //数据列表
    /**
     * Read from resources in the constructor and never changed afterwards. Values 2 and 3 pick
     * compact layouts with CompactVideoHolder, and any other value picks the full card.
     */
    private int styleId; //样式

    public ColumnVideoAdapter(Context context) {
        topItems = new ArrayList<>();
        headItems = new ArrayList<>();
        this.context = context;
        feedItems = new ArrayList<ShortVideoEntity>();
        styleId = context.getResources().getInteger(R.integer.style_id);
    }

    /**
     * Appends a further page. The top and head lists grow, but the header row is not notified
     * here, so the nested header list picks them up on its next bind. Feed items are converted and
     * announced as an inserted range.
     */
    public void addData(ModuleDataEntity.DataEntity data) {
        topItems.addAll(data.getTop());
        headItems.addAll(data.getHead());
        // The new rows start after the header row and the old feed, so the start is taken first.
        int start = feedItems.size() + 1;
        for (ModuleItemEntity item : data.getFeed()) {
            ShortVideoEntity shortVideoEntity = BaseQfDelegateAdapter.getInfoFlowEntity(item.getData(), ShortVideoEntity.class);
            feedItems.add(shortVideoEntity);
        }
        // Example: with 10 feed items and 4 new ones, rows 11 to 14 are announced. Row 0 stays the
        // header and the footer moves to row 15.
        notifyItemRangeInserted(start, data.getFeed().size());
    }

    /**
     * Replaces all three lists and redraws every row with notifyDataSetChanged, unlike addData,
     * which only announces the appended range.
     */
    public void setData(ModuleDataEntity.DataEntity data) {
        topItems.clear();
        headItems.clear();
        feedItems.clear();
        topItems.addAll(data.getTop());
        headItems.addAll(data.getHead());
        for (ModuleItemEntity item : data.getFeed()) {
            ShortVideoEntity shortVideoEntity = BaseQfDelegateAdapter.getInfoFlowEntity(item.getData(), ShortVideoEntity.class);
            feedItems.add(shortVideoEntity);
        }
        notifyDataSetChanged();
    }


    public void setListener(OnLoadMoreListener listener) {
        this.listener = listener;
    }


    /**
     * 头部和尾部在瀑布流中占满整行
     */
    public void setFullSpanIfNeeded(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_FOOTER || getItemViewType(position) == TYPE_HEADER) {
            // This cast holds only under StaggeredGridLayoutManager; onViewAttachedToWindow checks
            // that with isStaggeredItem before calling here.
            StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();
            layoutParams.setFullSpan(true);

        }
    }

    /**
     * Replaces only the feed. The top and head lists keep their contents.
     */
    public void setData(List<ShortVideoEntity> data) {
        feedItems.clear();
        feedItems.addAll(data);
        notifyDataSetChanged();
    }

    public void setFooterState(int state) {
        this.footerState = state;
        // Rebinds just the last row with payload 2 (TYPE_FOOTER), so the partial onBindViewHolder
        // refreshes the footer views without a full bind.
        notifyItemChanged(getItemCount() - 1, 2);
    }

    @Override
    public int getItemCount() {
        // Header and footer rows always exist, so an empty feed still gives a count of 2, with the
        // header at 0 and the footer at 1.
        return feedItems != null ? 2 + feedItems.size() : 2;
    }

    public int getFooterState() {
        return footerState;
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is tested first, so for any feed size the header keeps row 0 and the footer
        // takes the last row.
        if (position == 0) {
            return TYPE_HEADER;
        } else if (position == getItemCount() - 1) {
            return TYPE_FOOTER;
        } else {
            return TYPE_VIDEO;
        }
    }

    public void setShowVideoTime(boolean showVideoTime) {
        this.showVideoTime = showVideoTime;
    }

    @NonNull
    @Override
    public BaseView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Video rows choose their layout by styleId: 3 and 2 inflate different compact layouts but
        // share CompactVideoHolder, and any other value uses VideoHolder. This pairing must match
        // the casts in onBindViewHolder. Any type other than header or video gets a footer.
        if (viewType == TYPE_HEADER) {
            View headView = LayoutInflater.from(context).inflate(R.layout.item_recyclerview, parent, false);
            return new ColumnVideoAdapter.HeadHolder(headView);
        } else if (viewType == TYPE_VIDEO) {
            if (styleId == 3) {
                View videoView = LayoutInflater.from(context).inflate(R.layout.layout_short_video_fashion, parent, false);
                return new ColumnVideoAdapter.CompactVideoHolder(videoView);
            } else if (styleId == 2) {
                View videoView = LayoutInflater.from(context).inflate(R.layout.layout_short_video_fresh, parent, false);
                return new ColumnVideoAdapter.CompactVideoHolder(videoView);
            } else {
                View videoView = LayoutInflater.from(context).inflate(R.layout.layout_short_video, parent, false);
                return new ColumnVideoAdapter.VideoHolder(videoView);
            }
        } else {
            View footerView = LayoutInflater.from(context).inflate(R.layout.item_footer, parent, false);
            return new ColumnVideoAdapter.FooterHolder2(footerView);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull BaseView holder, int position) {
        // Video rows read feedItems at position - 1 because row 0 is the header.
        if (getItemViewType(position) == TYPE_VIDEO) {
            ShortVideoEntity entity = feedItems.get(position - 1);
            // A tap anywhere on the card opens the entity's direct link, and
            // ClickFilter.isFastClick drops quick repeat taps.
            holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ClickFilter.isFastClick()) {
                        return;
                    }
                    UrlRouter.openUrlNoExtras(ColumnVideoAdapter.getContext(ColumnVideoAdapter.this), entity.getDirect(), false);
                }
            });
            // The cast relies on onCreateViewHolder having built the holder with the same styleId.
            if (styleId == 3 || styleId == 2) {
                bindCompactVideo((CompactVideoHolder) holder, entity, position);
            } else {
                bindVideoHolder((VideoHolder) holder, entity, position);
            }
        } else if (getItemViewType(position) == TYPE_FOOTER) {
            ((FooterHolder2) holder).setFooterState2(footerState);
            (FooterHolder2.getAgainText((FooterHolder2) holder)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The retry text asks the listener for the next page. Nothing happens if
                    // setListener was never called.
                    if (listener != null) {
                        listener.onLoadMore();
                    }
                }
            });
        } else if (getItemViewType(position) == TYPE_HEADER) {
            HeadHolder headHolder = (HeadHolder) holder;
            // The nested list is reset to topItems and then headItems is appended, so top entries
            // come first on every header bind.
            HeadHolder.getHeadAdapter(headHolder).setData(topItems);
            HeadHolder.getHeadAdapter(headHolder).addData(headItems);

        }
    }

    @Override
    public void onBindViewHolder(@NonNull BaseView holder, int position,
                                 @NonNull List<Object> payloads) {
        // With no payloads this is a full bind. Otherwise only the first payload is read, and it
        // must be an Integer, as sent by setFooterState.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            int type = (int) payloads.get(0);
            // 刷新尾部
            if (type == TYPE_FOOTER && holder instanceof FooterHolder2) {
                ((FooterHolder2) holder).setFooterState2(footerState);
                (FooterHolder2.getAgainText((FooterHolder2) holder)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onLoadMore();
                        }
                    }
                });
            } else if (type == TYPE_HEADER && holder instanceof HeadHolder) {

            }
        }
    }

    /**
     * Fills a full card: cover size and image, content text with corner shape, ad label, author
     * row, friend mark, like count and icon, and video time. With no attachments the cover size
     * and image are not set here.
     */
    private void bindVideoHolder(VideoHolder holder, final ShortVideoEntity entity, int position) {
        if (entity.getAttaches() != null && entity.getAttaches().size() > 0) {
            CommonAttachEntity attachment = entity.getAttaches().get(0);
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) holder.cover.getLayoutParams();
            // The height follows the first attachment's aspect ratio, bounded by calcCoverHeight.
            int height = calcCoverHeight(attachment.getWidth(), attachment.getHeight());
            layoutParams.height = height;
            holder.cover.setLayoutParams(layoutParams);
            ImageLoader.INSTANCE.loadUrlWithOptions(holder.cover, attachment.getUrl() + "", ImageOptions.Companion.placeholder(R.color.color_c3c3c3).error(R.color.color_c3c3c3).centerCropOption().build());
        }
        // The radius is 4dp. Without content the cover rounds all corners and the bottom
        // background only its lower two; with content the cover rounds its top corners and the
        // background is square.
        float radius = ScreenUtils2.dp2px(context, 4);
        if (StringUtils2.isEmpty(entity.getContent())) {
            holder.content.setVisibility(View.GONE);
            CornerRadiusHelper helper = holder.cover.getHelper();
            helper.setRadius(radius);

            holder.bottomBg.setCornerRadius(0, 0, radius, radius);
        } else {
            holder.content.setVisibility(View.VISIBLE);
            holder.content.setText(RichTextUtils.getColorNameContentPlain(context, holder.content, entity.getContent(), entity.getContent(), false, null, 0, 0,false));
            CornerRadiusHelper helper = holder.cover.getHelper();
            helper.setRadii(radius, radius, 0, 0);
            holder.bottomBg.setCornerRadius(0);
        }
        // A show_ad value of 1 shows the ad label, and the same flag hides the video time further
        // down.
        if (entity.getShow_ad() == 1) {
            holder.adText.setVisibility(View.VISIBLE);
        } else {
            holder.adText.setVisibility(View.GONE);
        }
        // getAuthor() and getTags() are used without checks here, so every entity needs an author
        // that has tags.
        CommonUserEntity author = entity.getAuthor();
        if (!StringUtils2.isEmpty(author.getAvatar())) {
            AvatarImageLoader.INSTANCE.loadUrl(holder.avatar, author.getAvatar());
        }
        holder.username.setText(author.getUsername());
        if (entity.getAuthor().getTags().getIs_join_meet() == 1) {
            //是朋友
            holder.friendIcon.setVisibility(View.VISIBLE);
        } else {
            holder.friendIcon.setVisibility(View.GONE);
        }
        holder.likeNum.setText(entity.getLike_num() + "");
        holder.userLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UrlRouter.openUrlNoExtras(ColumnVideoAdapter.getContext(ColumnVideoAdapter.this), entity.getAuthor().getDirect(), false);
            }
        });
        // The liked state uses the list icon tinted with the configured main color; the unliked
        // state uses the same icon untinted.
        if (entity.getIs_liked() == 1) {
            Drawable drawable = DrawableTinter.tint(ContextCompat.getDrawable(context, R.mipmap.icon_short_video_list_like), ConfigHelper.getColorMainInt(context));
            holder.likeIcon.setImageDrawable(drawable);
        } else {
            holder.likeIcon.setImageResource(R.mipmap.icon_short_video_list_like);
        }
        // The time shows only when its text is non-empty, the item is not an ad, and
        // setShowVideoTime(true) was called.
        if (StringUtils2.isEmpty(entity.getVideo_time()) || entity.getShow_ad() == 1 || showVideoTime == false) {
            holder.videoTime.setVisibility(View.GONE);
        } else {
            holder.videoTime.setVisibility(View.VISIBLE);
            holder.videoTime.setText(entity.getVideo_time());
        }
        // The listener receives this adapter, the holder, the entity and the adapter position.
        // requestLike expects that adapter position, since it subtracts one for the header.
        holder.likeLayout.setOnClickListener(new VideoLikeListener(this, holder, entity, position));
    }

    /**
     * Fills a compact card for styles 2 and 3. The cover's height and bottom margin are written
     * into its current layout params object, and the margin depends on whether content text is
     * shown.
     */
    private void bindCompactVideo(CompactVideoHolder holder, ShortVideoEntity entity, int position) {
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) holder.cover.getLayoutParams();
        if (entity.getAttaches() != null && entity.getAttaches().size() > 0) {
            CommonAttachEntity attachment = entity.getAttaches().get(0);
            int height = calcCoverHeight(attachment.getWidth(), attachment.getHeight());
            layoutParams.height = height;

            // Compact covers get their corners rounded (8) through the image options instead of
            // the view's corner helper.
            ImageLoader.INSTANCE.loadUrlWithOptions(holder.cover, attachment.getUrl() + "", ImageOptions.Companion.placeholder(R.color.color_c3c3c3).error(R.color.color_c3c3c3).centerCropOption().roundCorner(8).build());
        }

        CommonUserEntity author = entity.getAuthor();
        if (!StringUtils2.isEmpty(author.getAvatar())) {
            AvatarImageLoader.INSTANCE.loadUrl(holder.avatar, author.getAvatar());
        }
        holder.username.setText(author.getUsername());
        holder.avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UrlRouter.openUrlNoExtras(ColumnVideoAdapter.getContext(ColumnVideoAdapter.this), entity.getAuthor().getDirect(), false);
            }
        });
        // The video icon follows the same rule as the full card's time label but shows no time
        // text.
        if (StringUtils2.isEmpty(entity.getVideo_time()) || entity.getShow_ad() == 1 || showVideoTime == false) {
            holder.video.setVisibility(View.GONE);
        } else {
            holder.video.setVisibility(View.VISIBLE);
        }
        // Unliked colours depend on the style: white icon and text by default, or the normal icon
        // with grey #888888 text for style 2. LikeAnimatorListener applies the same choice after
        // an unlike.
        if (entity.getIs_liked() == 1) {
            Drawable drawable = DrawableTinter.tint(ContextCompat.getDrawable(context, R.mipmap.icon_short_video_list_like), ConfigHelper.getColorMainInt(context));
            holder.likeIcon.setImageDrawable(drawable);
            holder.likeNum.setTextColor(ConfigHelper.getColorMainInt(context));
        } else {
            int id = R.mipmap.icon_like_small_white;
            int color = Color.WHITE;
            if (styleId == 2) {
                id = R.mipmap.icon_like_small_normal;
                color = Color.parseColor("#888888");
            }
            holder.likeIcon.setImageResource(id);
            holder.likeNum.setTextColor(color);
        }
        holder.likeNum.setText(entity.getLike_num() + "");
        // CompactLikeListener gets the adapter position, which LikeAnimatorListener later passes
        // on to requestLike.
        holder.likeLayout.setOnClickListener(new CompactLikeListener(this, holder, entity, position));
        if (!StringUtils2.isEmpty(entity.getContent())) {
            layoutParams.bottomMargin = ScreenUtils2.dp2px(context, 5);
            holder.content.setVisibility(View.VISIBLE);
            holder.content.setText(RichTextUtils.getColorNameContentPlain(context, holder.content, entity.getContent(), entity.getContent(),  false, null, 0, 0,false));
        } else {
            holder.content.setVisibility(View.GONE);
            layoutParams.bottomMargin = 0;
        }
    }

    /**
     * Turns an attachment's pixel size into a cover height for a two-column grid. The item width
     * is half of (screen width - 35dp), and the height keeps the h/w ratio, never falls below 0.7
     * of the width, and for style 3 never exceeds 2.2 of it. Example: a 1080px screen at density 3
     * gives (1080 - 105) / 2 = 487.5. A 1000x500 image then gives 243.75, which is raised to the
     * 341.25 minimum and returned as 341.
     */
    private int calcCoverHeight(int w, int h) {
        float itemWidth = (ScreenUtils2.getScreenWidth(context) - ScreenUtils2.dp2px(context, 35)) / 2f;
        float min = itemWidth * 0.7f;
        // A width of 0 makes the ratio infinite, which is capped only for style 3. A width and
        // height of 0 give NaN, which passes the minimum check and casts to 0.
        float height = (float) h / w * itemWidth;
        if (height < min) {
            height = min;
        }
        if (styleId == 3) {
            float max = itemWidth * 2.2f;
            if (height > max) {
                height = max;
            }
        }
        return (int) height;
    }

    /**
     * Appends feed items only; the top and head lists are untouched.
     */
    public void addData(List<ShortVideoEntity> list) {
        int size = feedItems.size();
        feedItems.addAll(list);
        // Feed indices are shifted by +1 for the header row to give the real adapter positions.
        notifyItemRangeInserted(size + 1, list.size());
    }

    /**
     * Removes the first feed entry with this id; an unknown id changes nothing.
     */
    public void removeById(int id) {
        int index = indexOfId(id);
        if (index >= 0) {
            feedItems.remove(index);
            // Notified with the adapter position, one row after the feed index for the header.
            notifyItemRemoved(index + 1);
        }
    }

    /**
     * Sets the liked flag and moves the count by one, clamped at zero, so an unlike at 0 stays 0.
     * Only the first entry with the id is changed, and unknown ids are ignored.
     */
    public void updateLike(int id, boolean isLike) {
        int index = indexOfId(id);
        if (index >= 0) {
            int num = feedItems.get(index).getLike_num();
            if (isLike) {
                feedItems.get(index).setIs_liked(1);
                num += 1;
            } else {
                feedItems.get(index).setIs_liked(0);
                num -= 1;
            }
            if (num < 0) {
                num = 0;
            }
            feedItems.get(index).setLike_num(num);
            // Same header offset from feed index to adapter position as removeById.
            notifyItemChanged(index + 1);
        }
    }

    /**
     * Linear search that returns the first feed index with a matching id, or -1.
     */
    private int indexOfId(int id) {
        for (int i = 0; i < feedItems.size(); i++) {
            if (id == feedItems.get(i).getId()) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 提交点赞请求，失败时恢复原点赞数和点赞状态
     */
    private void requestLike(final ShortVideoEntity entity, final RelativeLayout likeLayout, final TextView likeNum, final String oldNum, final int position) {
        // The like button stays disabled until onAfter runs, which blocks repeat taps while the
        // request is pending.
        likeLayout.setEnabled(false);
        // The id is sent as a string with fixed arguments 0 and 2. LikeAnimatorListener uses this
        // same call after both a like and an unlike.
        ApiClient.getInstance().create(SideApi.class).likeSide("" + entity.getId(), 0, 2).enqueue(new ApiCallback<BaseEntity<Void>>() {
            @Override
            public void onSuc(BaseEntity<Void> response) {
                // On the LikeAnimatorListener path the flag was already flipped before the
                // request. So a 0 here follows an unlike and logs 2, and a 1 follows a like and
                // logs 1.
                if (entity.getIs_liked() == 0) {
                    StatProviderHolder.getProvider().logStatus(String.valueOf(UserManager.getInstance().getUid()), String.valueOf(entity.getId()), entity.getContent(), 2);
                } else {
                    StatProviderHolder.getProvider().logStatus(String.valueOf(UserManager.getInstance().getUid()), String.valueOf(entity.getId()), entity.getContent(), 1);
                }
            }

            @Override
            public void onOtherRet(BaseEntity<Void> response, int ret) {
                // On any other return code, restores the shown count to oldNum, the text captured
                // before the tap changed it. It also flips the liked flag back at feed index
                // position - 1.
                likeNum.setText(oldNum);
                // 列表下标比适配器位置少一个头部
                if (feedItems.get(position - 1).getIs_liked() == 1) {
                    feedItems.get(position - 1).setIs_liked(0);
                } else {
                    feedItems.get(position - 1).setIs_liked(1);
                }
            }

            @Override
            public void onAfter() {
                // Runs after either outcome and re-enables the button disabled at the start.
                likeLayout.setEnabled(true);
                likeLayout.setClickable(true);
            }

            @Override
            public void onFail(retrofit2.Call<BaseEntity<Void>> call, Throwable throwable, int code) {
            }
        });
    }

    /**
     * Static accessors that give the listener classes access to private state.
     * LikeAnimatorListener uses getContext, getStyleId and animateLike.
     */
    public static OnLoadMoreListener getListener(ColumnVideoAdapter adapter) {
        return adapter.listener;
    }

    public static Context getContext(ColumnVideoAdapter adapter) {
        return adapter.context;
    }

    public static int getStyleId(ColumnVideoAdapter adapter) {
        return adapter.styleId;
    }

    /**
     * Called by LikeAnimatorListener when its animation ends, to send the like request.
     */
    public static void animateLike(ColumnVideoAdapter adapter, ShortVideoEntity entity, RelativeLayout likeLayout, TextView likeNum,
                                   String oldNum, int position) {
        adapter.requestLike(entity, likeLayout, likeNum, oldNum, position);
    }

    /**
     * Returns the adapter's own feed list, raw-typed, and not a copy.
     */
    public static List feedItemsOf(ColumnVideoAdapter adapter) {
        return adapter.feedItems;
    }

    /**
     * Views of the full card layout, looked up once by id. bindVideoHolder writes to every one of
     * them.
     */
    public class VideoHolder extends BaseView {
        public RImageView cover;
        public ImageView avatar;
        public TextView username;
        public TextView likeNum;
        public ImageView likeIcon;
        public TextView content;
        public RoundedImageView bottomBg;
        public TextView adText;
        public ImageView friendIcon;
        public RelativeLayout likeLayout;
        public LinearLayout userLayout;
        public TextView videoTime;

        public VideoHolder(View view) {
            super(view);
            cover = getView(R.id.riv_cover);
            avatar = getView(R.id.iv_avatar);
            username = getView(R.id.tv_username);
            likeNum = getView(R.id.tv_like_num);
            likeIcon = getView(R.id.imv_like);
            content = getView(R.id.tv_content);
            bottomBg = getView(R.id.imv_bottom_bg);
            adText = getView(R.id.tv_ad);
            friendIcon = getView(R.id.imv_friend);
            likeLayout = getView(R.id.rl_like);
            userLayout = getView(R.id.ll_user);
            videoTime = getView(R.id.tv_video_time);

        }
    }

    /**
     * Views shared by both compact layouts, so both layouts must carry these ids. There is no time
     * text here, only a video icon.
     */
    public class CompactVideoHolder extends BaseView {
        public ImageView cover;
        public ImageView avatar;
        public TextView username;
        public TextView likeNum;
        public ImageView likeIcon;
        public TextView content;
        public ImageView video;
        public RelativeLayout likeLayout;

        public CompactVideoHolder(View view) {
            super(view);
            cover = getView(R.id.riv_cover);
            avatar = getView(R.id.iv_avatar);
            username = getView(R.id.tv_username);
            likeNum = getView(R.id.tv_like_num);
            likeIcon = getView(R.id.imv_like);
            content = getView(R.id.tv_content);
            video = getView(R.id.iv_video);
            likeLayout = getView(R.id.rl_like);

        }
    }

    /**
     * Footer row with four alternative views. setFooterState2 shows at most one of them for each
     * state code.
     */
    public class FooterHolder2 extends BaseView {
        private TextView noMoreText;
        private TextView againText;
        private ProgressBar progress;
        private LinearLayout footerLayout;
        private TextView loadMoreText;

        public FooterHolder2(View view) {
            super(view);

            noMoreText = (TextView) getView(R.id.tv_footer_nomore);
            againText = (TextView) getView(R.id.tv_footer_again);
            progress = (ProgressBar) getView(R.id.pro_footer);
            footerLayout = (LinearLayout) getView(R.id.ll_footer);
            loadMoreText = (TextView) getView(R.id.tv_footer_loadmore);
        }

        /**
         * Static accessor the adapter uses to attach the retry click listener on every bind.
         */
        public static TextView getAgainText(FooterHolder2 footerHolder2) {
            return footerHolder2.againText;
        }

        /**
         * Codes other than 1103 to 1107 leave the views as they were, and 1107 hides all four,
         * leaving an empty footer.
         */
        public void setFooterState2(int state) {
            switch (state) {
                case 1105: //没有更多
                    progress.setVisibility(View.GONE);
                    againText.setVisibility(View.GONE);
                    noMoreText.setVisibility(View.VISIBLE);
                    loadMoreText.setVisibility(View.GONE);
                    break;
                case 1106: //加载失败
                    progress.setVisibility(View.GONE);
                    againText.setVisibility(View.VISIBLE);
                    noMoreText.setVisibility(View.GONE);
                    loadMoreText.setVisibility(View.GONE);
                    break;
                case 1104: //加载更多
                    progress.setVisibility(View.GONE);
                    againText.setVisibility(View.GONE);
                    noMoreText.setVisibility(View.GONE);
                    loadMoreText.setVisibility(View.VISIBLE);
                    break;
                case 1103: //加载中
                    progress.setVisibility(View.VISIBLE);
                    againText.setVisibility(View.GONE);
                    noMoreText.setVisibility(View.GONE);
                    loadMoreText.setVisibility(View.GONE);
                    break;
                case 1107: //加载成功
                    progress.setVisibility(View.GONE);
                    againText.setVisibility(View.GONE);
                    noMoreText.setVisibility(View.GONE);
                    loadMoreText.setVisibility(View.GONE);
                    break;
            }
        }
    }

    /**
     * 头部holder
     */
    public class HeadHolder extends BaseView {

        private RecyclerView recyclerView;
        private VirtualLayoutManager layoutManager;
        private ForumPlateHeadDelegateAdapter headAdapter;

        /**
         * Builds a nested list for the header: a VirtualLayoutManager, a
         * ForumPlateHeadDelegateAdapter sharing the nested list's own view pool, and a
         * ModuleDivider built from that adapter's sub-adapters. These are created once per holder,
         * and each bind only resets the data.
         */
        public HeadHolder(@NonNull View itemView) {
            super(itemView);
            recyclerView = getView(R.id.recyclerView);
            layoutManager = new VirtualLayoutManager(ColumnVideoAdapter.getContext(ColumnVideoAdapter.this));
            recyclerView.setLayoutManager(layoutManager);
            headAdapter = new ForumPlateHeadDelegateAdapter(ColumnVideoAdapter.getContext(ColumnVideoAdapter.this), recyclerView.getRecycledViewPool(), layoutManager);
            recyclerView.addItemDecoration(new ModuleDivider(ColumnVideoAdapter.getContext(ColumnVideoAdapter.this), headAdapter.getAdapters()));
            recyclerView.setAdapter(headAdapter);
        }

        public static ForumPlateHeadDelegateAdapter getHeadAdapter(HeadHolder headHolder) {
            return headHolder.headAdapter;
        }
    }

    /**
     * Implemented by the host to fetch the next page when the footer's retry text is tapped.
     */
    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    /**
     * Returns the same live list that feedItemsOf exposes.
     */
    public List<ShortVideoEntity> getFeedItems() {
        return feedItems;
    }

    @Override
    public void onViewAttachedToWindow(BaseView holder) {
        super.onViewAttachedToWindow(holder);
        // Full span is applied when the row attaches to the window. Rows under other layout
        // managers skip it.
        if (isStaggeredItem(holder)) setFullSpanIfNeeded(holder, holder.getLayoutPosition());
    }

    /**
     * 是否是瀑布流的Item项
     */
    private boolean isStaggeredItem(RecyclerView.ViewHolder holder) {
        ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
        return lp != null && lp instanceof StaggeredGridLayoutManager.LayoutParams;
    }
}
