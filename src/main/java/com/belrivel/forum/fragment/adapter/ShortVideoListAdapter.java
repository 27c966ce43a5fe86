/*
 * Feeds a RecyclerView with short video cards followed by one footer row that shows a load-more
 * state and offers a retry tap. Data rows sit at positions 0 to size-1 and the footer at the last
 * position. Under a StaggeredGridLayoutManager the footer is stretched across all columns when it
 * attaches. setFooterState refreshes only the footer through a payload bind, while setData,
 * addData, removeById and updateLikeCount change the rows. A like tap runs from LikeClickListener
 * to LikeAnimationListener and back into sendLikeRequest through the static toggleLike helper.
 */
package com.belrivel.forum.fragment.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import com.makeramen.roundedimageview.RoundedImageView;
import com.belrivel.forum.R;
import com.qianfanyun.base.BaseView;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.common.CommonAttachEntity;
import com.qianfanyun.base.entity.common.CommonUserEntity;
import com.qianfanyun.base.entity.infoflowmodule.ShortVideoEntity;
import com.qianfanyun.qfui.rlayout.RImageView;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;

import app.image.ImageLoader;
import app.image.ImageOptions;
import app.api.SideApi;
import app.net.callback.ApiCallback;
import app.stat.StatProviderHolder;
import app.util.AvatarImageLoader;
import app.util.RichTextUtils;
import app.net.url.media.DrawableTinter;
import app.util2.ScreenUtils2;
import app.util2.StringUtils2;
import app.util2.ClickFilter;
import app.chat.notify.UrlRouter;
import app.database.user.UserManager;
import app.network.ApiClient;
import retrofit2.Call;

import java.util.ArrayList;
import java.util.List;

/**
 * @description: 短视频列表适配器
 */
public class ShortVideoListAdapter extends RecyclerView.Adapter<BaseView> {
    private Context context;
    /**
     * Backing list returned as-is by getData. Row i is shown at adapter position i, because the
     * footer comes after every row.
     */
    private List<ShortVideoEntity> data;
    private LayoutInflater inflater;

    /**
     * 加载更多默认状态
     */
    private int footerState = 1107;

    /**
     * VIEW_TYPE_FOOTER also serves as the payload that setFooterState sends, so the payload bind
     * can tell a footer-only refresh.
     */
    private static final int VIEW_TYPE_ITEM = 0x01;
    private static final int VIEW_TYPE_FOOTER = 0x02;

    /**
     * Called when the footer's retry text is tapped; while it is null the tap does nothing.
     */
    private FooterRetryListener footerListener;

    public void setFooterListener(FooterRetryListener footerListener) {
        this.footerListener = footerListener;
    }

    /**
     * Read only while a row binds; changing it refreshes nothing, so it shows on rows bound
     * afterwards.
     */
    private boolean showVideoTime = false;

    public ShortVideoListAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        data = new ArrayList<>();
    }

    /**
     * Static bridges that let LikeClickListener and LikeAnimationListener reach this adapter's
     * context and its private sendLikeRequest.
     */
    public static Context getContext(ShortVideoListAdapter adapter) {
        return adapter.context;
    }

    public static void toggleLike(ShortVideoListAdapter adapter, ShortVideoEntity video, RelativeLayout layout, TextView textView, String allText, int position) {
        adapter.sendLikeRequest(video, layout, textView, allText, position);
    }

    public List<ShortVideoEntity> getData() {
        return data;
    }

    /**
     * 获取item 总数
     *
     * @return
     */
    @Override
    public int getItemCount() {
        // Adds one slot for the footer, so an empty list still has a count of 1, with the footer
        // at position 0.
        return data.size() + 1;
    }

    /**
     * 获取item type
     *
     * @param position
     * @return
     */
    @Override
    public int getItemViewType(int position) {
        // The last position is the footer whatever the data holds; every earlier position is a
        // video row.
        if (position == getItemCount() - 1) {
            return VIEW_TYPE_FOOTER;
        } else {
            return VIEW_TYPE_ITEM;
        }
    }

    /**
     * 创建holder
     *
     * @param parent
     * @param viewType
     * @return
     */
    @NonNull
    @Override
    public BaseView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_ITEM) {
            View view = inflater.inflate(R.layout.layout_short_video, parent, false);
            return new BaseView(view);
        } else {
            View view = inflater.inflate(R.layout.item_footer, parent, false);
            return new BaseView(view);
        }
    }

    @Override
    public void onViewAttachedToWindow(BaseView holder) {
        super.onViewAttachedToWindow(holder);
        // Footer span is set here rather than at bind because it needs the staggered grid's layout
        // params, which exist only under StaggeredGridLayoutManager.
        if (isFullSpanItem(holder)) {
            setFullSpan2(holder, holder.getLayoutPosition());
        }
    }

    /**
     * 计算封面高度
     *
     * @param width
     * @param height
     * @return
     */
    private int computeCoverHeight(int width, int height) {
        // Scales the attachment's aspect ratio to one of two columns, taken as half of the screen
        // width minus 35dp, and never goes below 70% of that column width. Example: with a 1080px
        // screen and 35dp at 105px the column is 487.5. A 720x1280 cover gives 487.5 * 1280 / 720
        // = 866.6, returned as 866. A 1280x720 cover gives 274.2, which is raised to 341.
        int itemWidth = width;
        float windowItemWidth = (ScreenUtils2.getScreenWidth(context) - ScreenUtils2.dpToPx(context, 35)) / 2f;
        float rateRw = windowItemWidth * 0.7f ;
        float rate = windowItemWidth * ((float) height / (float) itemWidth);
        if (rate< rateRw){
            rate =  rateRw;
        }
        return (int) rate;
    }



    /**
     * 绑定Holder
     *
     * @param holder       holder
     * @param position     position
     * @param payloads
     */
    @Override
    public void onBindViewHolder(@NonNull BaseView holder, int position, @NonNull List<Object> payloads) {
        // Without a payload this is a normal full bind of the row or footer.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
            return;
        }
        Object payload = payloads.get(0);
        // Only the first payload is read. Only VIEW_TYPE_FOOTER does anything here; any other int
        // leaves the views untouched.
        int type = (int) payload;
        if (type == VIEW_TYPE_FOOTER) {
            TextView tv_footer_nomore = holder.getView(R.id.tv_footer_nomore);
            TextView tv_footer_again = holder.getView(R.id.tv_footer_again);
            ProgressBar pro_footer = holder.getView(R.id.pro_footer);
            LinearLayout ll_footer = holder.getView(R.id.ll_footer);
            TextView tv_footer_loadmore = (TextView) holder.getView(R.id.tv_footer_loadmore);

            // Each listed state shows at most one of the progress bar, retry text, no-more text
            // and load-more text. 1107, the starting value, hides all four, and a value not listed
            // leaves the views as the last bind set them.
            switch (footerState) {
                case 1107:
                    pro_footer.setVisibility(View.GONE);
                    tv_footer_again.setVisibility(View.GONE);
                    tv_footer_nomore.setVisibility(View.GONE);
                    tv_footer_loadmore.setVisibility(View.GONE);
                    break;
                case 1103:
                    pro_footer.setVisibility(View.VISIBLE);
                    tv_footer_again.setVisibility(View.GONE);
                    tv_footer_nomore.setVisibility(View.GONE);
                    tv_footer_loadmore.setVisibility(View.GONE);
                    break;
                case 1104:
                    pro_footer.setVisibility(View.GONE);
                    tv_footer_again.setVisibility(View.GONE);
                    tv_footer_nomore.setVisibility(View.GONE);
                    tv_footer_loadmore.setVisibility(View.VISIBLE);
                    break;
                case 1106:
                    pro_footer.setVisibility(View.GONE);
                    tv_footer_again.setVisibility(View.VISIBLE);
                    tv_footer_nomore.setVisibility(View.GONE);
                    tv_footer_loadmore.setVisibility(View.GONE);
                    break;
                case 1105:
                    pro_footer.setVisibility(View.GONE);
                    tv_footer_again.setVisibility(View.GONE);
                    tv_footer_nomore.setVisibility(View.VISIBLE);
                    tv_footer_loadmore.setVisibility(View.GONE);
                    break;
            }

            // Listener is set again on every bind, so it reads the current footerListener field at
            // tap time.
            tv_footer_again.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (footerListener != null) {
                        footerListener.onRetry();
                    }
                }
            });
        }
    }

    @Override
    public void onBindViewHolder(@NonNull BaseView holder,  int position) {
        int itemViewType = getItemViewType(position);
        if (itemViewType == VIEW_TYPE_ITEM) {
            // Safe as a direct index because the footer is the only position past the data.
            ShortVideoEntity video = data.get(position);
            RImageView riv_cover = (RImageView) holder.getView(R.id.riv_cover);
            ImageView iv_avatar = (ImageView) holder.getView(R.id.iv_avatar);
            TextView tv_username = (TextView) holder.getView(R.id.tv_username);
            TextView tv_like_num = (TextView) holder.getView(R.id.tv_like_num);
            ImageView imv_like = (ImageView) holder.getView(R.id.imv_like);
            TextView tv_content = (TextView) holder.getView(R.id.tv_content);
            RoundedImageView imv_bottom_bg = (RoundedImageView) holder.getView(R.id.imv_bottom_bg);
            TextView tv_ad = (TextView) holder.getView(R.id.tv_ad);
            ImageView imv_friend = holder.getView(R.id.imv_friend);
            RelativeLayout rl_like = holder.getView(R.id.rl_like);
            LinearLayout ll_user = holder.getView(R.id.ll_user);
            TextView tv_video_time = holder.getView(R.id.tv_video_time);

            //跳转到详情
            holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ClickFilter.isFastClick()) {
                        return;
                    }
                    UrlRouter.openUrlNoExtras(ShortVideoListAdapter.this.context, video.getDirect(), false);

                }
            });
            int roundRadius = ScreenUtils2.dpToPx(context,4);
            // With no text under the cover, the cover rounds all four corners and the bottom
            // background rounds only its lower two. With text, the cover rounds only its top and
            // the background stays square.
            if (StringUtils2.isEmpty(video.getContent())) {
                tv_content.setVisibility(View.GONE);
                riv_cover.getHelper().setCornerRadius(roundRadius);
                imv_bottom_bg.setCornerRadius(0, 0, roundRadius, roundRadius);
            } else {
                tv_content.setVisibility(View.VISIBLE);
                tv_content.setText(RichTextUtils.getColorNameContentPlain(context, tv_content, video.getContent(), video.getContent(), false, null, 0, 0, false));
                riv_cover.getHelper().setCornerRadii(roundRadius, roundRadius, 0, 0);
                imv_bottom_bg.setCornerRadius(0);
            }

            //封面

            if (video.getAttaches() != null && video.getAttaches().size() > 0) {

                // Only the first attachment counts: it sets both the cover height and the cover
                // image. With no attachments, the cover's size and image are not touched in this
                // bind.
                CommonAttachEntity commonAttachEntity =   video.getAttaches().get(0);
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) riv_cover.getLayoutParams();;
                layoutParams.height = computeCoverHeight(commonAttachEntity.getWidth(), commonAttachEntity.getHeight());
                riv_cover.setLayoutParams(layoutParams);
                ImageLoader.INSTANCE.loadUrlWithOptions(riv_cover, video.getAttaches().get(0).getUrl() + "",  ImageOptions.Companion.placeholder(R.color.color_c3c3c3).error(R.color.color_c3c3c3).build().defaults());
            }

            //是否显示广告
            if (video.getShow_ad() == 1) {
                tv_ad.setVisibility(View.VISIBLE);
            } else {
                tv_ad.setVisibility(View.GONE);
            }

            CommonUserEntity author = video.getAuthor();
            // An empty avatar skips loading, so the view keeps whatever image it already held.
            if (!StringUtils2.isEmpty(author.getAvatar())) {
                AvatarImageLoader.INSTANCE.loadUrl(iv_avatar, author.getAvatar());
            }
            tv_username.setText(author.getUsername());

            //找对象标识
            if (video.getAuthor().getTags().getIs_join_meet() == 1) {
                imv_friend.setVisibility(View.VISIBLE);
            } else {
                imv_friend.setVisibility(View.GONE);
            }
            tv_like_num.setText(video.getLike_num() + "");

            ll_user.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UrlRouter.openUrlNoExtras(ShortVideoListAdapter.this.context, video.getAuthor().getDirect(), false);
                }
            });
            //是否喜欢
            if (video.getIs_liked() == 1) {
                // The liked and unliked icons use the same image; the liked one is tinted with the
                // skin's main color, matching what LikeAnimationListener sets after a tap.
                Drawable articleLike = ContextCompat.getDrawable(context, R.mipmap.icon_short_video_list_like);
                imv_like.setImageDrawable(DrawableTinter.tint(articleLike, ConfigHelper.getColorMainInt(context)));
            } else {
                imv_like.setImageResource(R.mipmap.icon_short_video_list_like);
            }
                // The duration shows only when it is non-empty, the card is not an ad, and
                // setShowVideoTime(true) was called before this bind.
                if (!StringUtils2.isEmpty(video.getVideo_time()) && video.getShow_ad() != 1&& showVideoTime) {
                tv_video_time.setVisibility(View.VISIBLE);
                tv_video_time.setText(video.getVideo_time());
            } else {
                tv_video_time.setVisibility(View.GONE);
            }
            // A new listener per bind captures this bind's video, views and position for the whole
            // like round trip.
            rl_like.setOnClickListener(new LikeClickListener(ShortVideoListAdapter.this, rl_like, video, imv_like, tv_like_num, position));


        } else if (itemViewType == VIEW_TYPE_FOOTER) {
            // Same footer rendering as the payload path, used when the footer binds in full.
            TextView tv_footer_nomore = holder.getView(R.id.tv_footer_nomore);
            TextView tv_footer_again = holder.getView(R.id.tv_footer_again);
            ProgressBar pro_footer = holder.getView(R.id.pro_footer);
            LinearLayout ll_footer = holder.getView(R.id.ll_footer);
            TextView tv_footer_loadmore = (TextView) holder.getView(R.id.tv_footer_loadmore);

            switch (footerState) {
                case 1107:
                    pro_footer.setVisibility(View.GONE);
                    tv_footer_again.setVisibility(View.GONE);
                    tv_footer_nomore.setVisibility(View.GONE);
                    tv_footer_loadmore.setVisibility(View.GONE);
                    break;
                case 1103:
                    pro_footer.setVisibility(View.VISIBLE);
                    tv_footer_again.setVisibility(View.GONE);
                    tv_footer_nomore.setVisibility(View.GONE);
                    tv_footer_loadmore.setVisibility(View.GONE);
                    break;
                case 1104:
                    pro_footer.setVisibility(View.GONE);
                    tv_footer_again.setVisibility(View.GONE);
                    tv_footer_nomore.setVisibility(View.GONE);
                    tv_footer_loadmore.setVisibility(View.VISIBLE);
                    break;
                case 1106:
                    pro_footer.setVisibility(View.GONE);
                    tv_footer_again.setVisibility(View.VISIBLE);
                    tv_footer_nomore.setVisibility(View.GONE);
                    tv_footer_loadmore.setVisibility(View.GONE);
                    break;
                case 1105:
                    pro_footer.setVisibility(View.GONE);
                    tv_footer_again.setVisibility(View.GONE);
                    tv_footer_nomore.setVisibility(View.VISIBLE);
                    tv_footer_loadmore.setVisibility(View.GONE);
                    break;
            }

            tv_footer_again.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (footerListener != null) {
                        footerListener.onRetry();
                    }
                }
            });
        }
    }

    /**
     * 发送点赞/取消点赞请求
     * @param video
     * @param controller
     * @param textView
     * @param allText
     * @param position
     */
    private void sendLikeRequest(final ShortVideoEntity video, final RelativeLayout controller, final TextView textView, final String allText, final int position) {
        // Disabled until onAfter, which also restores clickability removed by LikeClickListener.
        controller.setEnabled(false);
        // The same call is sent for a like and for an unlike; none of its arguments depends on the
        // liked flag.
        ApiClient.getInstance().create(SideApi.class).likeSide(video.getId() + "", 0, 2).enqueue(new ApiCallback<BaseEntity<Void>>() {
            @Override
            public void onSuc(BaseEntity<Void> data) {
                if (video.getIs_liked() == 0) {
                    //赞
                    StatProviderHolder.getProvider().logStatus(String.valueOf(UserManager.getInstance().getUserId()), String.valueOf(video.getId()),  video.getContent(),  1);
                } else {
                    //取消赞
                    StatProviderHolder.getProvider().logStatus(String.valueOf(UserManager.getInstance().getUserId()), String.valueOf(video.getId()),  video.getContent(),  2);
                }
            }

            @Override
            public void onOtherRet(BaseEntity<Void> data, int ret_num) {
                // A non-success reply restores the count text from before the tap and flips the
                // liked flag back on the row at the captured position.
                textView.setText(allText);
                if (getData().get(position).getIs_liked() == 1) {
                    getData().get(position).setIs_liked(0);
                } else {
                    getData().get(position).setIs_liked(1);
                }
            }

            @Override
            public void onAfter() {
                // Ends the tap's lock: the area is enabled and clickable again for the next like.
                controller.setEnabled(true);
                controller.setClickable(true);
            }

            @Override
            public void onFail(Call<BaseEntity<Void>> call, Throwable e, int failType) {

            }
        });
    }

    private boolean isFullSpanItem(RecyclerView.ViewHolder viewHolder) {
        ViewGroup.LayoutParams params = viewHolder.itemView.getLayoutParams();
        // True only for items laid out by a StaggeredGridLayoutManager; other managers give other
        // params types.
        return (null != params && params instanceof StaggeredGridLayoutManager.LayoutParams);
    }

    public void setFullSpan2(RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        // Only the footer spans all columns; video cards stay in a single column.
        if (viewType == VIEW_TYPE_FOOTER) {
            StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();
            params.setFullSpan(true);
        }
    }

    public void setData(List<ShortVideoEntity> rows) {
        // Replaces all rows and redraws everything, footer included.
        data.clear();
        data.addAll(rows);
        notifyDataSetChanged();
    }

    /**
     * 设置结尾状态
     *
     * @param state
     */
    public void setFooterState(int state) {
        this.footerState = state;
        // Sends the footer payload, so only the footer's views are updated through the payload
        // bind and no row is rebound.
        notifyItemChanged(getItemCount() - 1, VIEW_TYPE_FOOTER);
    }

    public int getFooterState() {
        return footerState;
    }

    public void addData(List<ShortVideoEntity> rows) {
        // New rows go in after the old ones, which pushes the footer down by rows.size().
        int oldSize = data.size();
        data.addAll(rows);
        notifyItemRangeInserted(oldSize, rows.size());
    }

    /**
     * 按 id 删除
     */
    public void removeById(int id) {
        // Removes only the first row with that id; an unknown id changes nothing.
        int index = indexOfId(id);
        if (index >= 0) {
            data.remove(index);
            notifyItemRemoved(index);
        }
    }

    /**
     * 设置是否显示视频时长
     *
     * @param show
     */
    public void setShowVideoTime(boolean show) {
        this.showVideoTime = show;
    }

    /**
     * 更新点赞数和点赞状态
     * @param videoId 视频 ID
     * @param isLiked true=点赞，false=取消点赞
     */
    public void updateLikeCount(int videoId, boolean isLiked) {
        // Adjusts the count by one and sets the flag, with a floor of zero. Example: at 0 likes,
        // an unlike gives -1, which is stored as 0. An id not in the list is ignored.
        int index = indexOfId(videoId);
        if (index < 0) return;
        ShortVideoEntity video = data.get(index);
        int newCount = video.getLike_num();
        if (isLiked) {
            video.setIs_liked(1);
            newCount++;
        } else {
            video.setIs_liked(0);
            newCount--;
        }
        if (newCount < 0) newCount = 0;
        video.setLike_num(newCount);
        // No payload, so the row gets a full rebind, which redraws its count and icon.
        notifyItemChanged(index);
    }

    /**
     * Linear scan returning the first match, or -1 when no row has that id.
     */
    private int indexOfId(int id) {
        for (int i = 0; i < data.size(); i++) {
            if (id == data.get(i).getId()) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Implemented by the list's owner to reload after a failed page load.
     */
    public interface FooterRetryListener {
        void onRetry();
    }
}
