/*
 * Backs a list of a user's dynamic entries plus one trailing footer row, binding each entry's
 * text, date, like state and media into a recycled row layout. Entries sit at positions 0 to
 * size-1 and the footer sits at position size, and footerState and footerMessage decide how the
 * footer looks. A tap on a row's like area goes through ThumbsUpClickListener and then
 * ThumbsUpAnimatorListener, which raise the like locally and then call likeThread or likeComment
 * here. Those requests undo the local change when the server answers with a non-success result.
 * The entity list is shared by reference with the caller and with those listeners.
 */
package app.album;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.belrivel.forum.R;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.forum.ThumbsUpEntity;
import com.qianfanyun.base.entity.my.ResultUserDynamicEntity;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;

import app.api.ForumApi;
import app.api.SideApi;
import app.chat.notify.UrlRouter;
import app.dialog.RedPacketOpenDialog;
import app.network.ApiClient;
import app.image.ImageLoader;
import app.image.ImageOptions;
import app.net.callback.ApiCallback;
import app.net.url.media.DrawableTinter;
import app.stat.StatProviderHolder;
import app.database.user.UserManager;
import app.util.RichTextUtils;
import app.util.UmengEventTracker;
import app.util2.StringUtils2;

import java.util.List;

public class DynamicAdapter extends BaseAdapter {

    /**
     * View type ids returned by getItemViewType. ListView only hands back a convertView that was
     * inflated for the same type, so the holder cast in getView matches the row kind.
     */
    private static int TYPE_ITEM = 0;
    private static int TYPE_FOOTER = 1;
    private LayoutInflater inflater;
    private List<ResultUserDynamicEntity.UserDynamicEntity> entities;
    /**
     * Footer mode read in getView: 1 shows the progress bar, 2 shows the end-of-list text or
     * footerMessage, and 3 shows the retry text. Any other value leaves the recycled footer as it
     * was. It starts at 1, so a fresh list shows loading.
     */
    private int footerState = 1;
    private Context context;
    /**
     * Notified when the footer's retry text is tapped. It may stay null, and then the tap is
     * ignored.
     */
    private OnRetryListener listener;

    /**
     * Only stores the text and does not redraw. The message shows after the next redraw, for
     * example the one setFooterState triggers, and only while footerState is 2.
     */
    public void setFooterMessage(String footerMessage) {
        this.footerMessage = footerMessage;
    }

    private String footerMessage;


    /**
     * The list is kept by reference and not copied, so addEntities, clear and the like callbacks
     * change the caller's list directly.
     */
    public DynamicAdapter(Context context,
                          List<ResultUserDynamicEntity.UserDynamicEntity> entities) {
        this.entities = entities;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    // Accessors used by the thumbs-up listeners
    public static Context getContext(DynamicAdapter adapter) {
        return adapter.context;
    }

    /**
     * Returns the live list, the same object that getEntityList returns. ThumbsUpAnimatorListener
     * edits entries through it.
     */
    public List<ResultUserDynamicEntity.UserDynamicEntity> getEntities() {
        return entities;
    }

    /**
     * Public wrapper around the private likeThread. ThumbsUpAnimatorListener calls it after it has
     * already raised the local like count.
     */
    public void callLikeThread(String uid, String tid, String subject, int position, int fid) {
        likeThread(uid, tid, subject, position, fid);
    }

    public void callLikeComment(String tid, int position, String content) {
        likeComment(tid, position, content);
    }

    /**
     * Appends a page at the end, so the footer position moves from the old size to the new size.
     * The redraw rebinds every visible row.
     */
    public void addEntities(List<ResultUserDynamicEntity.UserDynamicEntity> entities) {
        this.entities.addAll(entities);
        notifyDataSetChanged();
    }

    public void setListener(OnRetryListener listener) {
        this.listener = listener;
    }

    @Override
    public int getViewTypeCount() {
        return 4;
    }

    /**
     * One extra row is added for the footer. With 3 entities the count is 4: positions 0-2 are
     * entries and 3 is the footer. An empty list still yields the single footer row.
     */
    @Override
    public int getCount() {
        return entities.size() + 1;
    }

    /**
     * Returns null for the footer position because no entity stands behind it.
     */
    @Override
    public Object getItem(int position) {
        if (position + 1 == getCount()) {
            return null;
        }
        return entities.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * The last position is always the footer, matching the extra row in getCount.
     */
    @Override
    public int getItemViewType(int position) {
        if (position + 1 == getCount()) {
            return TYPE_FOOTER;
        } else {
            return TYPE_ITEM;
        }
    }

    /**
     * Builds or reuses a row for the position and binds it. Footer rows and entry rows keep
     * separate holder classes in the view tag.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        int type = getItemViewType(position);
        ItemHolder itemHolder = null;
        FooterHolder footerHolder = null;
        ResultUserDynamicEntity.UserDynamicEntity entity = null;
        // Only positions below the list size have an entity. For the footer position, entity stays
        // null and the footer branch never reads it.
        if (entities.size() > 0 && entities.size() > position) {
            entity = entities.get(position);
        }
        // 是否可以获得一个视图
        if (convertView == null) {
            // A fresh entry row looks up all its child views once and stores them in an
            // ItemHolder, so rebinding a recycled row skips findViewById.
            if (type == TYPE_ITEM) {
                itemHolder = new ItemHolder();
                convertView = inflater.inflate(R.layout.item_first, parent, false);
                itemHolder.setDayText((TextView) convertView.findViewById(R.id.tv_day));
                itemHolder.setMonthText((TextView) convertView.findViewById(R.id.tv_month));
                itemHolder.setContentText((TextView) convertView.findViewById(com.quadalio.baidu.R.id.tv_content));
                itemHolder.setReadNumText((TextView) convertView.findViewById(R.id.tv_read_num));
                itemHolder.setLikeNameText((TextView) convertView.findViewById(R.id.tv_like_name));
                itemHolder.setLikeIcon((ImageView) convertView.findViewById(R.id.iv_like));
                itemHolder.setImageFrame((FrameLayout) convertView.findViewById(R.id.fl_image));
                itemHolder.setNumLayout((LinearLayout) convertView.findViewById(R.id.ll_num));
                itemHolder.setImage((ImageView) convertView.findViewById(com.quadalio.baidu.R.id.iv_image));
                itemHolder.setHotScoreText((TextView) convertView.findViewById(R.id.tv_hot_score));
                itemHolder.setFirstLayout((LinearLayout) convertView.findViewById(R.id.ll_first));
                itemHolder.setSecondLayout((LinearLayout) convertView.findViewById(R.id.ll_second));
                itemHolder.setZanLayout((LinearLayout) convertView.findViewById(com.quadalio.baidu.R.id.ll_zan_operation));
                itemHolder.setOldYearLayout((LinearLayout) convertView.findViewById(R.id.ll_old_year));
                itemHolder.setOldYearText((TextView) convertView.findViewById(R.id.tv_old_year));
                convertView.setTag(itemHolder);
            } else if (type == TYPE_FOOTER) {
                // Footer views are looked up the same way. permissionLayout and messageText are
                // the pair used to show footerMessage in state 2.
                footerHolder = new FooterHolder();
                convertView = inflater.inflate(com.quadalio.baidu.R.layout.item_footer, parent, false);
                footerHolder.noMoreText = (TextView) convertView
                        .findViewById(com.quadalio.baidu.R.id.tv_footer_nomore);
                footerHolder.againText = (TextView) convertView
                        .findViewById(com.quadalio.baidu.R.id.tv_footer_again);
                footerHolder.progressBar = (ProgressBar) convertView
                        .findViewById(com.quadalio.baidu.R.id.pro_footer);
                footerHolder.permissionLayout = convertView.findViewById(com.quadalio.baidu.R.id.ll_permission_msg);
                footerHolder.messageText = convertView.findViewById(com.quadalio.baidu.R.id.tv_msg);
                convertView.setTag(footerHolder);
            }
        } else {
            // A recycled view carries the holder created for its own view type, so the cast
            // follows the type of this position.
            if (type == TYPE_FOOTER) {
                footerHolder = (FooterHolder) convertView.getTag();
            } else {
                itemHolder = (ItemHolder) convertView.getTag();
            }
        }

        // 设置显示数据
        if (type == TYPE_FOOTER) {

            // Each case sets the visibility of all four footer children, because a recycled footer
            // may still show the previous state.
            switch (footerState) {
                case 1: // loading more
                    footerHolder.progressBar.setVisibility(View.VISIBLE);
                    footerHolder.againText.setVisibility(View.GONE);
                    footerHolder.noMoreText.setVisibility(View.GONE);
                    footerHolder.permissionLayout.setVisibility(View.GONE);
                    break;
                case 2: // finished
                    footerHolder.progressBar.setVisibility(View.GONE);
                    footerHolder.againText.setVisibility(View.GONE);
                    // A non-empty footerMessage replaces the generic end-of-list text with the
                    // message panel.
                    if (!StringUtils2.isEmpty(footerMessage)) {
                        footerHolder.permissionLayout.setVisibility(View.VISIBLE);
                        footerHolder.messageText.setText(footerMessage);
                        footerHolder.noMoreText.setVisibility(View.GONE);
                    } else {
                        footerHolder.permissionLayout.setVisibility(View.GONE);
                        footerHolder.noMoreText.setVisibility(View.VISIBLE);
                    }
                    break;
                case 3: // retry
                    footerHolder.progressBar.setVisibility(View.GONE);
                    footerHolder.againText.setVisibility(View.VISIBLE);
                    footerHolder.noMoreText.setVisibility(View.GONE);
                    footerHolder.permissionLayout.setVisibility(View.GONE);
                    break;
                default:
                    // do nothing
                    break;
            }
            // The listener is set again on every bind. The null check lets the adapter work
            // without a retry callback.
            footerHolder.againText.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onRetry();
                    }
                }
            });


        } else if (type == TYPE_ITEM) {
            String content;
            // Source 1 entries show their content and every other source shows the subject. A
            // value that StringUtils2.isEmpty reports as empty is replaced by an empty string
            // before rich-text formatting.
            if (entity.getSource() == 1) {
                content = entity.getContent();
            } else {
                content = entity.getSubject();
            }
            if (StringUtils2.isEmpty(content)) {
                content = "";
            }
            // The year banner appears only for entries with a show_year value. It is hidden
            // otherwise so a recycled row does not keep the previous year.
            if (!StringUtils2.isEmpty(entity.getShow_year())) {
                itemHolder.getOldYearLayout().setVisibility(View.VISIBLE);
                itemHolder.getOldYearText().setText(entity.getShow_year());
            } else {
                itemHolder.getOldYearLayout().setVisibility(View.GONE);
            }
            itemHolder.getContentText().setText(RichTextUtils.getColorNameContentPlain(context, itemHolder.getContentText(), "" + content, "" + content, true, null, 0, 0, true));
            itemHolder.getReadNumText().setText(entity.getHits());
            // Both day and month must be present to use the first date layout. If either is
            // missing, the second layout is shown instead.
            if (!StringUtils2.isEmpty(entity.getDate_day()) && !StringUtils2.isEmpty(entity.getDate_month())) {
                itemHolder.getFirstLayout().setVisibility(View.VISIBLE);
                itemHolder.getSecondLayout().setVisibility(View.GONE);
                itemHolder.getDayText().setText(entity.getDate_day());
                itemHolder.getMonthText().setText(entity.getDate_month());
            } else {
                itemHolder.getFirstLayout().setVisibility(View.GONE);
                itemHolder.getSecondLayout().setVisibility(View.VISIBLE);
            }
            // A zero count shows a fixed label instead of the digit 0. Otherwise the count, for
            // example 12, is shown as text.
            if (entity.getPingcount() == 0) {
                itemHolder.getLikeNameText().setText("点赞");
            } else {
                itemHolder.getLikeNameText().setText(String.valueOf(entity.getPingcount()));
            }
            // Liked entries (is_liked 1) get the pressed icon and text tinted with the main skin
            // color. Any other value shows the normal icon with text in the color_BBBBBB resource.
            if (entity.getIs_liked() == 1) {
                itemHolder.getLikeIcon().setImageDrawable(DrawableTinter.tint(ContextCompat.getDrawable(context, com.quadalio.baidu.R.mipmap.icon_like_small_pressed), ConfigHelper.getColorMainInt(context)));
                itemHolder.getLikeNameText().setTextColor(ConfigHelper.getColorMainInt(context));
            } else {
                itemHolder.getLikeIcon().setImageResource(com.quadalio.baidu.R.mipmap.icon_like_small_normal);
                itemHolder.getLikeNameText().setTextColor(context.getResources().getColor(com.quadalio.baidu.R.color.color_BBBBBB));
            }
            // A new listener is built on each bind, so it captures this row's current entity,
            // holder and position rather than those of the row's previous use.
            itemHolder.getZanLayout().setOnClickListener(new ThumbsUpClickListener(this, entity, itemHolder, position));
            // If the first video has a non-empty URL, the frame shows without the number strip and
            // uses the first attachment, if any, as cover. Otherwise, a first attachment with a
            // URL shows the frame, its image and its num value. With neither, the frame is hidden.
            if (entity.getVideo() != null && entity.getVideo().size() > 0 && !StringUtils2.isEmpty(entity.getVideo().get(0).getUrl())) {
                itemHolder.getImageFrame().setVisibility(View.VISIBLE);
                itemHolder.getNumLayout().setVisibility(View.GONE);
                if (entity.getAttaches() != null && entity.getAttaches().size() > 0 && !StringUtils2.isEmpty(entity.getAttaches().get(0).getUrl())) {
                    ImageLoader.Companion.loadUrlWithOptions(itemHolder.getImage(), entity.getAttaches().get(0).getUrl(), ImageOptions.centerCrop().error(com.quadalio.baidu.R.color.color_c3c3c3).placeholder(com.quadalio.baidu.R.color.color_c3c3c3).crossFade(true).build());
                }
            } else if (entity.getAttaches() != null && entity.getAttaches().size() > 0 && !StringUtils2.isEmpty(entity.getAttaches().get(0).getUrl())) {
                itemHolder.getImageFrame().setVisibility(View.VISIBLE);
                itemHolder.getNumLayout().setVisibility(View.VISIBLE);
                ImageLoader.Companion.loadUrlWithOptions(itemHolder.getImage(), entity.getAttaches().get(0).getUrl(), ImageOptions.centerCrop().error(com.quadalio.baidu.R.color.color_c3c3c3).placeholder(com.quadalio.baidu.R.color.color_c3c3c3).crossFade(true).build());
                itemHolder.getHotScoreText().setText(entity.getAttaches().get(0).getNum());
            } else {
                itemHolder.getImageFrame().setVisibility(View.GONE);
            }

        }
        // 添加点击事件
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bounds check makes footer taps do nothing. With 3 entities the footer is
                // position 3, and 3 > 3 fails.
                if (position >= 0 && entities.size() > 0 && entities.size() > position) {
                    ResultUserDynamicEntity.UserDynamicEntity entity = entities.get(position);
                    UrlRouter.openUrlNoExtras(context, entity.getDirect(), false);
                }
            }
        });
        return convertView;
    }

    /**
     * Empties the shared list, leaving only the footer row (count 1).
     */
    public void clear() {
        entities.clear();
        notifyDataSetChanged();

    }

    public List<ResultUserDynamicEntity.UserDynamicEntity> getEntityList() {
        return entities;
    }

    /**
     * Redraws at once so the footer switches mode. getView acts only on the values 1, 2 and 3.
     */
    public void setFooterState(int state) {
        this.footerState = state;
        notifyDataSetChanged();
    }

    /**
     * Sends the like for a non-thread entry. ThumbsUpAnimatorListener has already made the local
     * update, so onSuc only logs the status, while onOtherRet sets is_liked back to 0 and lowers
     * pingcount by one. The rollback finds the row by index, so it relies on entities keeping the
     * same order until the reply arrives.
     */
    private void likeComment(String tid, final int position, final String content) {
        ApiClient.getInstance().create(SideApi.class).likeSide(""+tid, 0, 2).enqueue(new ApiCallback<BaseEntity<Void>>() {
            @Override
            public void onSuc(BaseEntity<Void> entity) {

                StatProviderHolder.getProvider().logStatus(String.valueOf(UserManager.getInstance().getUid()),
                        String.valueOf(tid), content, 1);
            }

            @Override
            public void onOtherRet(BaseEntity<Void> entity, int error) {
                entities.get(position).setIs_liked(0);
                // Example: a count raised from 4 to 5 on tap drops back to 4 here, and the redraw
                // restores the unliked icon and color.
                int pingcount = entities.get(position).getPingcount();
                entities.get(position).setPingcount(pingcount - 1);
                notifyDataSetChanged();
            }

            @Override
            public void onAfter() {

            }

            @Override
            public void onFail(retrofit2.Call<BaseEntity<Void>> call, Throwable cause, int statusCode) {
            }
        });
    }

    /**
     * Same pattern for thread entries (source 0). It records a rate event before the request. On
     * success it logs the status and passes the returned data to RedPacketOpenDialog.showForTask.
     * A non-success reply undoes the local like the same way likeComment does.
     */
    private void likeThread(String uid, String tid, final String subject, final int position, int fid) {

        UmengEventTracker.trackContentRate("" + tid, "帖子", "" + fid, 1);
        ApiClient.getInstance().create(ForumApi.class).pingThread(1, uid + "", tid + "", subject, 2).enqueue(new ApiCallback<BaseEntity<ThumbsUpEntity>>() {
            @Override
            public void onSuc(BaseEntity<ThumbsUpEntity> entity) {

                String userId = "" + UserManager.getInstance().getUid();
                String avatarUrl = "" + UserManager.getInstance().getAvatar();
                String userName = "" + UserManager.getInstance().getUserName();
                StatProviderHolder.getProvider().logStatus(String.valueOf(UserManager.getInstance().getUid()),
                        tid, subject, 1);
                RedPacketOpenDialog.showForTask(entity.getData());
            }

            @Override
            public void onOtherRet(BaseEntity<ThumbsUpEntity> entity, int error) {
                entities.get(position).setIs_liked(0);
                int pingcount = entities.get(position).getPingcount();
                entities.get(position).setPingcount(pingcount - 1);
                notifyDataSetChanged();
            }

            @Override
            public void onAfter() {

            }

            @Override
            public void onFail(retrofit2.Call<BaseEntity<ThumbsUpEntity>> call, Throwable cause, int statusCode) {
            }
        });
    }

    /**
     * Caches the entry row's child views so getView can rebind without lookups. Each setter
     * returns the view it stores.
     */
    public static class ItemHolder {
        private TextView contentText;
        private TextView readNumText;
        private TextView likeNameText;
        private ImageView likeIcon;
        private FrameLayout imageFrame;
        private LinearLayout numLayout;
        private ImageView image;
        private TextView hotScoreText;
        private TextView dayText;
        private TextView monthText;
        private LinearLayout firstLayout;
        private LinearLayout secondLayout;
        private LinearLayout zanLayout;
        private LinearLayout oldYearLayout;
        private TextView oldYearText;

        public ImageView getImage() {
            return image;
        }

        public ImageView setImage(ImageView image) {
            this.image = image;
            return image;
        }

        public TextView getHotScoreText() {
            return hotScoreText;
        }

        public TextView setHotScoreText(TextView hotScoreText) {
            this.hotScoreText = hotScoreText;
            return hotScoreText;
        }

        public TextView getDayText() {
            return dayText;
        }

        public TextView setDayText(TextView dayText) {
            this.dayText = dayText;
            return dayText;
        }

        public TextView getMonthText() {
            return monthText;
        }

        public LinearLayout getFirstLayout() {
            return firstLayout;
        }

        public LinearLayout setFirstLayout(LinearLayout firstLayout) {
            this.firstLayout = firstLayout;
            return firstLayout;
        }

        public TextView setMonthText(TextView monthText) {
            this.monthText = monthText;
            return monthText;
        }

        public LinearLayout getSecondLayout() {
            return secondLayout;
        }

        public LinearLayout setSecondLayout(LinearLayout secondLayout) {
            this.secondLayout = secondLayout;
            return secondLayout;
        }

        public LinearLayout getZanLayout() {
            return zanLayout;
        }

        public LinearLayout setZanLayout(LinearLayout zanLayout) {
            this.zanLayout = zanLayout;
            return zanLayout;
        }

        public LinearLayout getOldYearLayout() {
            return oldYearLayout;
        }

        public LinearLayout setOldYearLayout(LinearLayout oldYearLayout) {
            this.oldYearLayout = oldYearLayout;
            return oldYearLayout;
        }

        public TextView getOldYearText() {
            return oldYearText;
        }

        public TextView setOldYearText(TextView oldYearText) {
            this.oldYearText = oldYearText;
            return oldYearText;
        }

        public TextView getContentText() {
            return contentText;
        }

        public TextView setContentText(TextView contentText) {
            this.contentText = contentText;
            return contentText;
        }

        public TextView getReadNumText() {
            return readNumText;
        }

        public TextView setReadNumText(TextView readNumText) {
            this.readNumText = readNumText;
            return readNumText;
        }

        public TextView getLikeNameText() {
            return likeNameText;
        }

        public TextView setLikeNameText(TextView likeNameText) {
            this.likeNameText = likeNameText;
            return likeNameText;
        }

        public ImageView getLikeIcon() {
            return likeIcon;
        }

        public ImageView setLikeIcon(ImageView likeIcon) {
            this.likeIcon = likeIcon;
            return likeIcon;
        }

        public FrameLayout getImageFrame() {
            return imageFrame;
        }

        public FrameLayout setImageFrame(FrameLayout imageFrame) {
            this.imageFrame = imageFrame;
            return imageFrame;
        }

        public LinearLayout getNumLayout() {
            return numLayout;
        }

        public LinearLayout setNumLayout(LinearLayout numLayout) {
            this.numLayout = numLayout;
            return numLayout;
        }
    }

    /**
     * Footer child views, filled once when the footer is inflated and switched on each bind
     * according to footerState.
     */
    public static class FooterHolder {
        public TextView noMoreText;
        public TextView againText;
        public ProgressBar progressBar;
        public RelativeLayout permissionLayout;
        public TextView messageText;
    }


    /**
     * Called when the footer's retry text is tapped; that text is visible in footerState 3.
     */
    public interface OnRetryListener {
        void onRetry();
    }

}
