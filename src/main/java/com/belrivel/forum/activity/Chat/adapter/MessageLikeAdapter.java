/*
 * Shows chat messages followed by one footer row that reflects paging state. The message list is
 * shared with the caller by reference: addData appends pages and reports the inserts, and
 * clearData empties the list. Every position before the last is a message row filled by
 * bindMessage, and the last position is always the footer, which setFooterState redraws through
 * notifyItemChanged. Footer taps load nothing themselves; they send an empty message with a state
 * code to the caller's Handler, whose owner then calls addData or setFooterState.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrivel.forum.R;
import com.belrivel.forum.activity.LoginActivity;
import com.belrivel.forum.activity.My.PersonHomeActivity;
import com.belrivel.forum.entity.chat.ChatMessageEntity;
import com.qianfanyun.base.wedgit.LayerIconsAvatar;

import app.image.ImageLoader;
import app.image.ImageOptions;
import app.util.RichTextUtils;
import app.util2.Logger;
import app.chat.notify.UrlRouter;
import app.database.user.UserManager;

import java.util.List;

public class MessageLikeAdapter extends RecyclerView.Adapter {

    /**
     * The list is held by reference, not copied, so the caller and this adapter see the same
     * edits; every position count is derived from its size.
     */
    public List<ChatMessageEntity.ChatMessageData> messages;
    public Context context;
    /**
     * Receives footer tap requests as empty messages whose what is STATE_LOAD_MORE or
     * STATE_LOADING.
     */
    public Handler handler;
    private static String logTag;

    /**
     * View-type codes returned by getItemViewType and switched on in onCreateViewHolder.
     */
    private static final int TYPE_FOOTER = 1203;
    private static final int TYPE_MESSAGE = 1204;

    /**
     * Footer state codes read by updateFooter; STATE_LOAD_MORE and STATE_LOADING also serve as the
     * what of the handler messages.
     */
    public static final int STATE_LOADING = 1103;
    public static final int STATE_LOAD_MORE = 1104;
    public static final int STATE_NO_MORE = 1105;
    private static final int STATE_RETRY = 1106;

    /**
     * Starts at 0, which matches no case in updateFooter, so until setFooterState is called the
     * footer keeps the visibilities its layout gives.
     */
    private int footerState;

    public MessageLikeAdapter(Context context, List<ChatMessageEntity.ChatMessageData> messages, Handler handler) {
        this.context = context;
        this.messages = messages;
        this.handler = handler;
        logTag = this.getClass().getName();
    }

    /**
     * Each known state sets all four footer views, one visible and the rest gone, because a
     * rebound holder keeps the visibility of its previous state.
     */
    private void updateFooter(FooterViewHolder holder) {
        switch (footerState) {
            case STATE_LOADING:
                holder.proFooter.setVisibility(View.VISIBLE);
                holder.tvFooterLoadmore.setVisibility(View.GONE);
                holder.tvFooterNomore.setVisibility(View.GONE);
                holder.tvFooterAgain.setVisibility(View.GONE);
                break;
            case STATE_LOAD_MORE:
                holder.proFooter.setVisibility(View.GONE);
                holder.tvFooterLoadmore.setVisibility(View.VISIBLE);
                holder.tvFooterNomore.setVisibility(View.GONE);
                holder.tvFooterAgain.setVisibility(View.GONE);
                // Tapping load more only notifies the handler owner; the footer stays as it is
                // until the owner calls setFooterState.
                holder.tvFooterLoadmore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        handler.sendEmptyMessage(STATE_LOAD_MORE);
                    }
                });
                break;
            case STATE_NO_MORE:
                holder.tvFooterLoadmore.setVisibility(View.GONE);
                holder.proFooter.setVisibility(View.GONE);
                holder.tvFooterNomore.setVisibility(View.VISIBLE);
                holder.tvFooterAgain.setVisibility(View.GONE);
                break;
            case STATE_RETRY:
                holder.tvFooterLoadmore.setVisibility(View.GONE);
                holder.proFooter.setVisibility(View.GONE);
                holder.tvFooterNomore.setVisibility(View.GONE);
                holder.tvFooterAgain.setVisibility(View.VISIBLE);
                // The retry tap sends STATE_LOADING, not STATE_RETRY, to the handler.
                holder.tvFooterAgain.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        handler.sendEmptyMessage(STATE_LOADING);
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * 绑定普通的item
     *
     * @param holder
     * @param position
     */
    private void bindMessage(final MyViewHolder holder, final int position) {
        //加载头像
        holder.customAvatar
            .setAvatar(messages.get(position).getUser_icon(), messages.get(position).getUser_badges());
        // A logged-in user opens the poster's home page, with the user id passed as a string;
        // otherwise the login screen opens. Any exception while starting either screen is printed
        // and dropped.
        holder.customAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (UserManager.getInstance().isLoggedIn()) {
                        Intent intent = new Intent(context, PersonHomeActivity.class);
                        intent.putExtra("uid", "" + messages.get(position).getUser_id());
                        context.startActivity(intent);
                    } else {
                        Intent intent = new Intent(context, LoginActivity.class);
                        context.startActivity(intent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        //加载名字
        if (!messages.get(position).getUser_name().equals("")) {
            holder.name.setText(messages.get(position).getUser_name());
        } else {
            // Empty values still clear the text, so a recycled row does not keep the previous
            // message's name or time.
            holder.name.setText("");
            Logger.e(logTag, "没有获取到昵称");
        }
        //加载时间
        if (!messages.get(position).getCreated_at().equals("")) {
            holder.time.setText(messages.get(position).getCreated_at());
        } else {
            holder.time.setText("");
            Logger.e(logTag, "没有获取到创建时间");
        }

        // A non-empty image URL shows only the image; otherwise non-empty image text is shown as
        // rich text; if both are empty, both views are hidden. Every branch sets both visibilities
        // because holders are reused across rows.
        if (!messages.get(position).getImg().equals("")) {
            holder.img.setVisibility(View.VISIBLE);
            holder.txt.setVisibility(View.GONE);
            //加载缩略图
            ImageLoader.Companion.loadUrlWithOptions(holder.img,
                "" + messages.get(position).getImg(),
                ImageOptions.Companion.builder()
                    .placeholder(R.color.color_c3c3c3)
                    .error(R.color.color_c3c3c3)
                    .fadeDuration(500)
                    .build()
            );
        } else {
            if (!messages.get(position).getImg_text().equals("")) {
                holder.img.setVisibility(View.GONE);
                holder.txt.setVisibility(View.VISIBLE);
                holder.txt.setText(
                    RichTextUtils.getTopicContent(context, holder.txt,
                        messages.get(position).getImg_text()));

            } else {
                Logger.e(logTag, "没有获取到图片和文字");
                holder.img.setVisibility(View.GONE);
                holder.txt.setVisibility(View.GONE);
            }
        }

        // 设置点击监听
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position captured at bind time picks the message whose direct link the
                // router opens.
                UrlRouter.openUrlNoExtras(context, messages.get(position).getDirect(), false);
            }
        });
    }

    /**
     * An empty page adds nothing and switches the footer to STATE_NO_MORE. Otherwise new items go
     * after the existing ones: with 10 messages and 5 new, positions 10 to 14 are reported
     * inserted and the footer moves from 10 to 15. A list that was empty gets a full refresh
     * instead.
     */
    public void addData(List<ChatMessageEntity.ChatMessageData> data) {
        if (data.size() > 0) {
            int start = messages.size();
            if (start == 0) {
                messages.addAll(data);
                notifyDataSetChanged();
            } else {
                messages.addAll(start, data);
                notifyItemRangeInserted(start, data.size());
            }

        } else {
            setFooterState(STATE_NO_MORE);
        }

    }

    @Override
    public int getItemCount() {
        // The extra row is the footer, so an empty list still has a count of 1, holding only the
        // footer.
        return messages.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // With 3 messages the count is 4: positions 0 to 2 are messages and 3 is the footer.
        if (position < getItemCount() - 1) {
            return TYPE_MESSAGE;
        } else {
            return TYPE_FOOTER;
        }
    }

    /**
     * This also empties the caller's list, since it is the same object.
     */
    public void clearData() {
        messages.clear();
        notifyDataSetChanged();
    }

    public List<ChatMessageEntity.ChatMessageData> getData() {
        // Returns the live list, not a copy.
        return messages;
    }

    public void setFooterState(int state) {
        footerState = state;
        // Only the last row is rebound, and it reaches updateFooter through onBindViewHolder.
        notifyItemChanged(getItemCount() - 1);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Dispatch goes by holder class, which onCreateViewHolder chose from the position's view
        // type.
        if (holder instanceof MyViewHolder) {

            bindMessage((MyViewHolder) holder, position);
        } else if (holder instanceof FooterViewHolder) {
            updateFooter((FooterViewHolder) holder);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView;

        // getItemViewType yields only the two codes; any other value logs and returns null.
        switch (viewType) {
            case TYPE_MESSAGE:
                itemView =
                    LayoutInflater.from(context).inflate(R.layout.item_chat_message_like, parent, false);
                return new MyViewHolder(itemView);

            case TYPE_FOOTER:
                itemView = LayoutInflater.from(context).inflate(R.layout.item_footer, parent, false);
                return new FooterViewHolder(itemView);

            default:
                Logger.e(logTag, "onCreateViewHolder,no such type");
                return null;
        }
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ca_avatar)
        public LayerIconsAvatar customAvatar;
        @BindView(R.id.message_like_name)
        public TextView name;
        @BindView(R.id.message_like_time)
        public TextView time;
        @BindView(R.id.message_like_from)
        public TextView from;
        @BindView(R.id.message_like_txt)
        public TextView txt;
        @BindView(R.id.message_like_img)
        public ImageView img;
        @BindView(R.id.container)
        public RelativeLayout container;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public class FooterViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.pro_footer)
        public ProgressBar proFooter;
        @BindView(R.id.tv_footer_nomore)
        public TextView tvFooterNomore;
        @BindView(R.id.tv_footer_again)
        public TextView tvFooterAgain;
        @BindView(R.id.ll_footer)
        public LinearLayout llFooter;
        @BindView(R.id.tv_footer_loadmore)
        public TextView tvFooterLoadmore;

        public FooterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Replaces the layout's load-more label with "view history messages" for this list.
            tvFooterLoadmore.setText("查看历史信息");
        }
    }

}
