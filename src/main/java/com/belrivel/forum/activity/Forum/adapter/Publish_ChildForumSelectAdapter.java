/*
 * Lists the subforums to pick from when publishing, followed by one trailing row that holds a
 * load-more button. Tapping a subforum passes its fid, name, is_sort value and theme type to the
 * ForumSelectListener, if one is set. Tapping load more first sends a Message with what 2 to the
 * caller's Handler, then hands the button to the LoadMoreListener. setLoadMoreState decides
 * whether the trailing row is shown. Any exception while binding is caught and printed, so one bad
 * row does not stop the list.
 */
package com.belrivel.forum.activity.Forum.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.belrivel.forum.R;
import com.qianfanyun.base.entity.forum.ResultAllForumEntity;
import com.qianfanyun.base.entity.forum.ThemeTypeEntity;

import java.util.ArrayList;
import java.util.List;

public class Publish_ChildForumSelectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type of a subforum row; TYPE_LOAD_MORE marks the trailing row.
     */
    private static final int TYPE_CHILD = 0;
    private static final int TYPE_LOAD_MORE = 1;
    //  加载更多的状态，默认为不显示
    private int loadMoreState = 0;
    private Context context;
    private Handler handler;
    private LayoutInflater inflater;
    /**
     * Starts empty; the load-more row always follows its last entry.
     */
    private List<ResultAllForumEntity.DataEntity.ForumsEntity.SubforumEntity> subforums;
    public LoadMoreListener loadMoreListener;
    public ForumSelectListener forumSelectListener;

    public Publish_ChildForumSelectAdapter(Context context, Handler handler) {
        this.context = context;
        this.handler = handler;
        subforums = new ArrayList<>();
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        // One extra item for the load-more row, so an empty list still has one item.
        return subforums.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the last position is the load-more row: with 5 subforums the count is 6, and
        // position 5 is that row.
        if (position + 1 == getItemCount()) {
            return TYPE_LOAD_MORE;
        } else {
            return TYPE_CHILD;
        }
    }

    public void addSubforums(List<ResultAllForumEntity.DataEntity.ForumsEntity.SubforumEntity> newData) {
        subforums.addAll(newData);
        notifyDataSetChanged();
    }

    public void addSubforum(ResultAllForumEntity.DataEntity.ForumsEntity.SubforumEntity newData) {
        subforums.add(newData);
        // indexOf gives the first equal entry, which is the new last position unless an equal
        // subforum is already listed.
        notifyItemInserted(subforums.indexOf(newData));
    }

    /**
     * index must lie between 0 and the current size inclusive; the load-more row shifts down by
     * one.
     */
    public void insertSubforum(ResultAllForumEntity.DataEntity.ForumsEntity.SubforumEntity newData, int index) {
        subforums.add(index, newData);
        notifyItemInserted(index);
    }

    public void clearSubforums() {
        subforums.clear();
        notifyDataSetChanged();
    }

    /**
     * position must name an existing subforum, or List.remove throws inside this method, outside
     * the bind's catch.
     */
    public void removeSubforum(int position) {
        subforums.remove(position);
        notifyItemRemoved(position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {


        // Catches anything thrown while binding and prints the trace; the row then keeps whatever
        // was set before the throw.
        try {
            if (holder instanceof ChildForumViewHolder) {
                final ChildForumViewHolder curHolder = (ChildForumViewHolder) holder;
                final ResultAllForumEntity.DataEntity.ForumsEntity.SubforumEntity subforum = subforums.get(position);


                // Concatenation turns a null logo into the text "null" rather than passing null to
                // Glide. The default forum icon shows while loading and on error, and corners are
                // rounded with a 7 px radius.
                Glide.with(context)
                        .load("" + subforum.getLogo())
                        .placeholder(context.getDrawable(R.mipmap.icon_forum_default))
                        .error(context.getDrawable(R.mipmap.icon_forum_default))
                        .apply(RequestOptions.bitmapTransform(new RoundedCorners(7)))
                        .into(curHolder.forumImage);

                // Concatenation shows a null name or favor count as the text "null".
                curHolder.titleView.setText("" + subforum.getName());
                curHolder.favorsView.setText("" + subforum.getFavors());
                curHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Values are read from the bound subforum at click time; with no listener
                        // set, the tap does nothing.
                        String selectedFid = subforum.getFid();
                        String selectedForumName = subforum.getName();
                        int isSort = subforum.getIs_sort();
                        ThemeTypeEntity type = subforum.getType();
                        if (forumSelectListener != null) {
                            forumSelectListener.onForumSelected(selectedFid, selectedForumName,isSort,type);
                        }
                    }
                });
            } else if (holder instanceof LoadMoreForumViewHolder) {
                final LoadMoreForumViewHolder curHolder = (LoadMoreForumViewHolder) holder;
                switch (loadMoreState) {
                    // The click listener is set again on each bind and replaces the previous one,
                    // so one tap sends one message and one callback.
                    case 1:
                        // 显示加载更多
                        curHolder.itemView.setVisibility(View.VISIBLE);
                        curHolder.loadMoreButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The Handler message goes out before the listener call, so the
                                // caller's Handler is told even when no LoadMoreListener is set.
                                Message message = new Message();
                                message.what = 2;
                                handler.sendMessage(message);
                                if (loadMoreListener != null) {
                                    loadMoreListener.onLoadMore(curHolder.loadMoreButton);
                                }
                            }
                        });
                        break;
                    case 0:
                        // 没数据就隐藏
                        curHolder.itemView.setVisibility(View.GONE);
                        break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Subforum rows and the load-more row use separate layouts, chosen by the type from
        // getItemViewType.
        if (viewType == TYPE_CHILD) {
            View view = inflater.inflate(R.layout.item_child_forum, parent, false);
            return new Publish_ChildForumSelectAdapter.ChildForumViewHolder(view);
        } else if (viewType == TYPE_LOAD_MORE) {
            View view = inflater.inflate(R.layout.item_load_more_forum, parent, false);
            return new Publish_ChildForumSelectAdapter.LoadMoreForumViewHolder(view);
        } else {
            return null;
        }

    }

    public void setLoadMoreListener(LoadMoreListener listener) {
        loadMoreListener = listener;
    }

    public void setForumSelectListener(ForumSelectListener forumSelectListener) {
        this.forumSelectListener = forumSelectListener;
    }

    /**
     * Stores the state and redraws the whole list so the trailing row picks it up.
     */
    public void setLoadMoreState(int state) {
        loadMoreState = state;
        notifyDataSetChanged();
    }

    public class ChildForumViewHolder extends RecyclerView.ViewHolder {
        public View itemView;
        public TextView titleView;
        public ImageView forumImage;
        public ImageButton followButton;
        public TextView favorsView;

        public ChildForumViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            forumImage = itemView.findViewById(R.id.img_forum);
            titleView = itemView.findViewById(R.id.child_forum_title);
            favorsView = itemView.findViewById(R.id.tv_forum_num);
            followButton = itemView.findViewById(R.id.img_btn_follow);
            // The follow button in the row layout is hidden as each holder is created.
            followButton.setVisibility(View.GONE);
        }
    }

    public class LoadMoreForumViewHolder extends RecyclerView.ViewHolder {
        public View itemView;
        public Button loadMoreButton;

        public LoadMoreForumViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            loadMoreButton = itemView.findViewById(R.id.btn_load_more_forum);
        }
    }

    /**
     * Receives the tapped load-more button itself.
     */
    public interface LoadMoreListener {
        void onLoadMore(Button loadMoreButton);
    }

    /**
     * Called with the tapped subforum's fid, name, is_sort value and theme type.
     */
    public interface ForumSelectListener {
        void onForumSelected(String selectedFid, String selectedForumName,int is_sort, ThemeTypeEntity themeTypeEntity);
    }

    /**
     * Static accessor for the Handler that receives load-more messages.
     */
    public static Handler getHandler(Publish_ChildForumSelectAdapter publish_childForumSelectAdapter) {
        return publish_childForumSelectAdapter.handler;
    }
}
