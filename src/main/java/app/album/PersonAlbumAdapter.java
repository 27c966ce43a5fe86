/*
 * Feeds a list view with one row per user album, followed by a single footer row whose look is
 * driven by a numeric load state. Callers fill the list through setAlbums or addAlbums, move the
 * footer through setFooterState and setFooterMessage, and receive retry or load-more taps through
 * the registered listener. getView inflates or recycles a row for each view type and binds each
 * album's date and attachments. On a photo tap it fills the static photo list of
 * PhotoSeeAndSaveActivity with every album and opens it at the photo's flat index.
 */
package app.album;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belrivel.forum.R;
import com.belrivel.forum.activity.photo.PhotoSeeAndSaveActivity;
import com.belrivel.forum.wedgit.AlbumLayout.AlbumLayout;
import com.qianfanyun.base.entity.AttachesEntity;
import com.qianfanyun.base.entity.pai.UserAlbumEntity;

import app.callback4.OffsetListener;
import app.util2.StringUtils2;

import java.util.ArrayList;
import java.util.List;

public class PersonAlbumAdapter extends BaseAdapter {

    private Context context;

    /**
     * View type ids are 1 for the footer and 0 for albums, since typeItem keeps Java's default.
     * Both lie inside the 0 to 1 range that a getViewTypeCount of 2 allows.
     */
    private static int typeFooter = 1;
    private static int typeItem;

    private int footerState = 1; // 1:加载中 2:没有更多了 3:加载失败重试 4:加载更多
    private String footerMessage;

    /**
     * Backing rows in display order: positions 0 to size-1 map straight to this list, and the
     * footer sits at position size.
     */
    private List<UserAlbumEntity.DataEntity> albums = new ArrayList<>();

    private int userId;// 用户Id

    /**
     * Called for both the retry tap and the load-more tap; when it is null, those taps do nothing.
     */
    private DynamicAdapter.OnRetryListener listener;


    public PersonAlbumAdapter(Context context, int userId) {
        this.context = context;
        this.userId = userId;
    }

    /**
     * Appends after the existing albums and refreshes, as used for paging; setAlbums replaces the
     * contents instead.
     */
    public void addAlbums(List<UserAlbumEntity.DataEntity> newAlbums) {
        albums.addAll(newAlbums);
        notifyDataSetChanged();
    }

    public void setListener(DynamicAdapter.OnRetryListener listener) {
        this.listener = listener;
    }

    public void clearAlbums() {
        if (albums != null) {
            albums.clear();
        }
    }

    @Override
    public int getCount() {
        // One extra row for the footer, so an empty list still shows one row: the footer at
        // position 0.
        return albums.size() + 1;
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // The last position is the footer: with 3 albums getCount is 4, and position 3 returns
        // typeFooter.
        if (position + 1 == getCount()) {
            return typeFooter;
        }
        return typeItem;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        FooterHolder2 footerHolder = null;
        AlbumViewHolder holder = null;
        // Recycled views come back with the same type because getViewTypeCount and getItemViewType
        // agree, so the tag casts below match the holder stored when the view was inflated.
        int type = getItemViewType(position);
        if (convertView == null) {
            if (type == typeFooter) {
                footerHolder = new FooterHolder2();
                convertView = LayoutInflater.from(context).inflate(com.quadalio.baidu.R.layout.item_footer, viewGroup, false);
                footerHolder.noMoreText = (TextView) convertView.findViewById(com.quadalio.baidu.R.id.tv_footer_nomore);
                footerHolder.againText = (TextView) convertView.findViewById(com.quadalio.baidu.R.id.tv_footer_again);
                footerHolder.progressBar = (ProgressBar) convertView.findViewById(com.quadalio.baidu.R.id.pro_footer);
                footerHolder.loadMoreText = (TextView) convertView.findViewById(com.quadalio.baidu.R.id.tv_footer_loadmore);
                footerHolder.permissionLayout = (RelativeLayout) convertView.findViewById(com.quadalio.baidu.R.id.ll_permission_msg);
                footerHolder.msgText = (TextView) convertView.findViewById(com.quadalio.baidu.R.id.tv_msg);
                convertView.setTag(footerHolder);
            } else if (type == typeItem) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_person_album, viewGroup, false);
                holder = new AlbumViewHolder(convertView);
                convertView.setTag(holder);
            }
        } else {
            if (type == typeFooter) {
                footerHolder = (FooterHolder2) convertView.getTag();
            } else if (type == typeItem) {
                holder = (AlbumViewHolder) convertView.getTag();
            }
        }
        // Every footer view's visibility is set on each bind, because a recycled footer view keeps
        // whatever state the previous bind left.
        if (type == typeFooter) {
            footerHolder.loadMoreText.setText("加载更多");
            switch (footerState) {
                case 1:
                    footerHolder.progressBar.setVisibility(View.VISIBLE);
                    footerHolder.againText.setVisibility(View.GONE);
                    footerHolder.noMoreText.setVisibility(View.GONE);
                    footerHolder.loadMoreText.setVisibility(View.GONE);
                    footerHolder.permissionLayout.setVisibility(View.GONE);
                    break;
                case 2:
                    footerHolder.progressBar.setVisibility(View.GONE);
                    footerHolder.againText.setVisibility(View.GONE);
                    footerHolder.loadMoreText.setVisibility(View.GONE);
                    // With a non-empty footer message, the end state shows the message layout in
                    // place of the plain no-more text.
                    if (!StringUtils2.isEmpty(footerMessage)) {
                        footerHolder.permissionLayout.setVisibility(View.VISIBLE);
                        footerHolder.msgText.setText(footerMessage);
                        footerHolder.noMoreText.setVisibility(View.GONE);
                    } else {
                        footerHolder.permissionLayout.setVisibility(View.GONE);
                        footerHolder.noMoreText.setVisibility(View.VISIBLE);
                    }
                    break;
                case 3:
                    footerHolder.progressBar.setVisibility(View.GONE);
                    footerHolder.againText.setVisibility(View.VISIBLE);
                    footerHolder.noMoreText.setVisibility(View.GONE);
                    footerHolder.loadMoreText.setVisibility(View.GONE);
                    footerHolder.permissionLayout.setVisibility(View.GONE);
                    break;
                case 4:
                    footerHolder.progressBar.setVisibility(View.GONE);
                    footerHolder.againText.setVisibility(View.GONE);
                    footerHolder.noMoreText.setVisibility(View.GONE);
                    footerHolder.permissionLayout.setVisibility(View.GONE);
                    footerHolder.loadMoreText.setVisibility(View.VISIBLE);
                    break;
            }
            // Listeners are set on every bind and read the listener field at tap time; both the
            // retry text and the load-more text route to onRetry.
            footerHolder.againText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onRetry();
                    }
                }
            });
            footerHolder.loadMoreText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onRetry();
                    }
                }
            });
        } else if (type == typeItem) {
            // Position is below albums.size here because the footer takes the last position.
            final UserAlbumEntity.DataEntity entity = albums.get(position);
            holder.dateText.setText(entity.getDateline());
            holder.albumLayout.setAttaches(entity.getAttaches());
            holder.albumLayout.setOnAlbumClickListener(new OffsetListener() {
                @Override
                public void onOffsetChanged(int offset) {
                    Intent intent = new Intent(context, PhotoSeeAndSaveActivity.class);
                    // The shared static photo list is cleared and refilled with every album, so
                    // the viewer gets the whole set and not just the tapped album.
                    PhotoSeeAndSaveActivity.photoList.clear();
                    PhotoSeeAndSaveActivity.photoList.addAll(albums);
                    intent.putExtra("uid", userId);
                    intent.putExtra("fromalbum", true);
                    // index of the clicked photo across all albums before this one
                    int realPosition = 0;
                    // For example, with albums of 3, 2 and 4 attachments, tapping offset 1 in the
                    // album at position 2 sums 3 + 2 and sends position 6.
                    for (int i = 0; i < position; i++) {
                        UserAlbumEntity.DataEntity albumEntity = albums.get(i);
                        realPosition += albumEntity.getAttaches().size();
                    }
                    intent.putExtra("position", realPosition + offset);
                    context.startActivity(intent);
                }
            });
        }
        return convertView;
    }


    /**
     * Returns the side id of the last attachment in the last album, or 0 when there are no albums
     * or the last album has no attachments. For example, if the last album ends with an attachment
     * whose side id is 57, the result is 57.
     */
    public int getLastSideId() {
        int lastSideId = 0;
        if (albums.size() > 0) {
            if (albums.get(albums.size() - 1).getAttaches().size() > 0) {
                List<AttachesEntity> attachesEntities = albums.get(albums.size() - 1).getAttaches();
                if (attachesEntities.size() > 0) {
                    lastSideId = attachesEntities.get(attachesEntities.size() - 1).getSide_id();
                }
            }
        }
        return lastSideId;
    }

    /**
     * Expects the values 1 to 4 listed at footerState; any other value matches no case, so the
     * footer's views keep their earlier visibility.
     */
    public void setFooterState(int state) {
        this.footerState = state;
        notifyDataSetChanged();
    }

    /**
     * Does not refresh the list: the message appears at the next bind, such as the one
     * setFooterState triggers, and only state 2 reads it.
     */
    public void setFooterMessage(String footerMessage) {
        this.footerMessage = footerMessage;
    }

    /**
     * Clears and refills the existing list instead of swapping the reference, so the same list
     * object stays in use.
     */
    public void setAlbums(List<UserAlbumEntity.DataEntity> newAlbums) {
        albums.clear();
        albums.addAll(newAlbums);
        notifyDataSetChanged();
    }

    public interface FooterClickListener {
        void onFooterClick();
    }

    public static class FooterHolder2 {
        public TextView noMoreText;//暂无更多数据
        public TextView againText;//加载失败，点击重试
        public RelativeLayout permissionLayout;//权限提示布局
        public TextView msgText;//显示文字信息
        public TextView loadMoreText;
        public ProgressBar progressBar;//加载中
    }

    /**
     * Inner holder that looks up the date text and the album layout once per inflated album row.
     */
    public class AlbumViewHolder {
        private TextView dateText;
        private AlbumLayout albumLayout;

        private View itemView;

        public AlbumViewHolder(View itemView) {
            this.itemView = itemView;
            initViews();
        }

        private void initViews() {
            dateText = (TextView) itemView.findViewById(R.id.tv_date);
            albumLayout = (AlbumLayout) itemView.findViewById(R.id.albumLayout);
        }
    }
}
