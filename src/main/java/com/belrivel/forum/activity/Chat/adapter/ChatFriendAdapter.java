/*
 * Lists friend activity rows followed by a single footer row that shows the paging state, and
 * opens a tapped friend's home page or the login screen. The list belongs to the caller and is
 * held by reference. getItemCount adds one for the footer, so the last position is the footer even
 * when the list is empty. setFooterState stores one of four state codes and rebinds only the
 * footer, which then shows exactly one of its progress bar, load-more, no-more or retry views.
 * Tapping retry sends message 1103 to the caller's handler.
 */
package com.belrivel.forum.activity.Chat.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrivel.forum.R;
import com.belrivel.forum.activity.LoginActivity;
import com.belrivel.forum.activity.My.PersonHomeActivity;
import com.belrivel.forum.entity.chat.ChatFriendEntity;

import app.database.user.UserManager;
import app.util.AvatarImageLoader;
import app.util2.Logger;

import java.util.List;

public class ChatFriendAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = "ChatFriendAdapter";
    /**
     * Shared with the caller rather than copied, so after changing it the caller must call a
     * notify method for the rows to update.
     */
    public List<ChatFriendEntity.ChatFriendData> data;
    public Context context;
    public Handler handler;
    private final LayoutInflater inflater;
    /**
     * Current footer state code; it defaults to 1103, so a new adapter shows the progress bar
     * until setFooterState changes it.
     */
    private int footerState = 1103;


    @Override
    public int getItemCount() {
        // Adds one position for the footer; with 5 friends this returns 6, and position 5 is the
        // footer.
        return data.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        int type = 1204;
        // Only the final position gets footer type 1203; with 5 friends, positions 0 to 4 are type
        // 1204 and position 5 is type 1203.
        if (position >= getItemCount() - 1) {
            type = 1203;
        }
        return type;
    }

    public ChatFriendAdapter(Context context, List<ChatFriendEntity.ChatFriendData> data, Handler handler) {
        this.context = context;
        this.data = data;
        this.handler = handler;
        inflater = LayoutInflater.from(context);
    }

    public void setFooterState(int state) {
        this.footerState = state;
        // Rebinds only the footer position instead of the whole list.
        notifyItemChanged(getItemCount() - 1);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof FriendViewHolder) {

            final FriendViewHolder friendViewHolder = (FriendViewHolder) holder;
            // Friend holders only bind positions below data.size(), so position indexes the list
            // directly.
            final ChatFriendEntity.ChatFriendData chatFriendData = data.get(position);
            AvatarImageLoader.INSTANCE.loadUrl(friendViewHolder.avatar, chatFriendData.getUser_icon() + "");
            friendViewHolder.nameText.setText(chatFriendData.getUser_name());
            friendViewHolder.contentText.setText(chatFriendData.getContent());
            friendViewHolder.timeText.setText(chatFriendData.getCreated_at());

            friendViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Login is checked at tap time; a logged-out tap opens LoginActivity
                        // instead of the friend's page.
                        if (UserManager.getInstance().isLogin()) {
                            Intent intent = new Intent(context, PersonHomeActivity.class);
                            // The user id is sent as a string, together with a fixed entry-type
                            // extra for the home page.
                            intent.putExtra("uid", String.valueOf(chatFriendData.getUser_id()));
                            intent.putExtra("enter_type", "enter_jiayou");
                            context.startActivity(intent);
                        } else {
                            Intent intent = new Intent(context, LoginActivity.class);
                            context.startActivity(intent);
                        }
                    } catch (Exception e) {
                        // A failure to start either screen is printed and then ignored.
                        e.printStackTrace();
                    }
                }
            });
        } else if (holder instanceof FooterViewHolder) {
            bindFooter(holder);
        }
    }

    private void bindFooter(RecyclerView.ViewHolder holder) {
        FooterViewHolder footerViewHolder = (FooterViewHolder) holder;
        // Every case sets all four views because footer holders are reused; an unrecognised state
        // leaves the views exactly as they were last bound.
        switch (footerState) {
            case 1103:
                footerViewHolder.progressBar.setVisibility(View.VISIBLE);
                footerViewHolder.loadMoreText.setVisibility(View.GONE);
                footerViewHolder.noMoreText.setVisibility(View.GONE);
                footerViewHolder.retryText.setVisibility(View.GONE);
                break;
            case 1104:
                footerViewHolder.progressBar.setVisibility(View.GONE);
                footerViewHolder.loadMoreText.setVisibility(View.VISIBLE);
                footerViewHolder.noMoreText.setVisibility(View.GONE);
                footerViewHolder.retryText.setVisibility(View.GONE);
                break;
            case 1105:
                footerViewHolder.loadMoreText.setVisibility(View.GONE);
                footerViewHolder.progressBar.setVisibility(View.GONE);
                footerViewHolder.noMoreText.setVisibility(View.VISIBLE);
                footerViewHolder.retryText.setVisibility(View.GONE);
                break;
            case 1106:
                footerViewHolder.loadMoreText.setVisibility(View.GONE);
                footerViewHolder.progressBar.setVisibility(View.GONE);
                footerViewHolder.noMoreText.setVisibility(View.GONE);
                footerViewHolder.retryText.setVisibility(View.VISIBLE);
                // A new listener is attached each time the retry state binds. The tap sends the
                // loading-state code to the handler but does not change footerState itself, so the
                // caller must call setFooterState to show progress.
                footerViewHolder.retryText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        handler.sendEmptyMessage(1103);
                    }
                });
                break;
            default:
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        View view;
        switch (viewType) {
            case 1204:
                view = inflater.inflate(R.layout.item_chat_friend, parent, false);
                holder = new FriendViewHolder(view);
                break;
            case 1203:
                view = inflater.inflate(R.layout.item_footer, parent, false);
                holder = new FooterViewHolder(view);
                break;
            default:
                // Any other view type returns null after logging; getItemViewType only produces
                // 1204 and 1203, so this adapter never reaches this branch.
                holder = null;
                Logger.e(TAG, "onCreateViewHolder,no such type");
                break;
        }
        return holder;
    }

    public class FooterViewHolder extends RecyclerView.ViewHolder {
        public ProgressBar progressBar;
        public TextView retryText;
        public TextView noMoreText;
        public TextView loadMoreText;
        public LinearLayout footerLayout;

        public FooterViewHolder(View itemView) {
            super(itemView);
            progressBar = (ProgressBar) itemView.findViewById(R.id.pro_footer);
            noMoreText = (TextView) itemView.findViewById(R.id.tv_footer_nomore);
            retryText = (TextView) itemView.findViewById(R.id.tv_footer_again);
            loadMoreText = (TextView) itemView.findViewById(R.id.tv_footer_loadmore);
            footerLayout = (LinearLayout) itemView.findViewById(R.id.ll_footer);
        }
    }

    public class FriendViewHolder extends RecyclerView.ViewHolder {
        public ImageView avatar;
        public TextView nameText;
        public TextView contentText;
        public TextView timeText;
        public View itemView;

        public FriendViewHolder(View itemView) {
            super(itemView);
            // This field hides the inherited itemView and refers to the same view passed to super.
            this.itemView = itemView;
            avatar = (ImageView) itemView.findViewById(R.id.iv_header);
            nameText = (TextView) itemView.findViewById(R.id.tv_name);
            contentText = (TextView) itemView.findViewById(R.id.tv_content);
            timeText = (TextView) itemView.findViewById(R.id.tv_time);
        }
    }
}
