/*
 * Shows a paged list of comment notifications in a RecyclerView, followed by one footer row that
 * reports the loading state. Data arrives through addData, which either fills an empty list or
 * appends a page; an empty page switches the footer to "no more". The footer state lives in
 * footerState and changes through setFooterState. Footer taps load nothing themselves; they post
 * state codes to the Handler supplied by the caller, and the fetch is left to whatever handles
 * those messages.
 */
package com.belrivel.forum.activity.Chat.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrivel.forum.R;
import com.belrivel.forum.activity.My.PersonHomeActivity;
import com.belrivel.forum.entity.chat.ChatCommentMessageEntity;
import com.qianfanyun.base.wedgit.LayerIconsAvatar;
import com.qianfanyun.qfui.rlayout.RImageView;
import com.qianfanyun.qfui.rlayout.RTextView;

import app.image.ImageLoader;
import app.image.ImageOptions;
import app.util.RichTextUtils;
import app.chat.notify.UrlRouter;

import java.util.List;

public class NewMessageCommentAdapter extends RecyclerView.Adapter {
    /**
     * This is the caller's list, shared live: the adapter appends to it and clears it in place,
     * and getComments hands back the same reference.
     */
    public List<ChatCommentMessageEntity.ChatCommentMessageData> comments;
    public Context context;
    private static final int TYPE_ITEM = 1204;
    private static final int TYPE_FOOTER = 1203;//底部FooterView
    /**
     * These state codes double as Handler message codes, because footer taps send STATE_LOAD_MORE
     * or STATE_LOADING as the message's what value.
     */
    public static final int STATE_LOADING = 1103;//正在加载中
    public static final int STATE_LOAD_MORE = 1104;//加载更多
    public static final int STATE_NO_MORE = 1105;//数据已经全部加载完毕
    private static final int STATE_ERROR = 1106;//加载失败
    /**
     * It starts at 0, which matches no case in updateFooter, so until setFooterState is called the
     * footer keeps the visibility its layout defines.
     */
    private int footerState;
    public Handler handler;

    public NewMessageCommentAdapter(Context context, List<ChatCommentMessageEntity.ChatCommentMessageData> comments, Handler handler) {
        this.context = context;
        this.comments = comments;
        this.handler = handler;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_ITEM:
                View itemView = LayoutInflater.from(context).inflate(R.layout.item_chat_message_comment_new, parent, false);
                return new ItemViewHolder(itemView);
            case TYPE_FOOTER:
                View footertem = LayoutInflater.from(context).inflate(R.layout.item_footer, parent, false);
                return new FooterViewHolder(footertem);
            default:
                break;
        }
        // This line is reached only for a view type this adapter never reports, since
        // getItemViewType yields just TYPE_ITEM or TYPE_FOOTER.
        return null;
    }

    /**
     * Each state makes exactly one of the progress bar and the three texts visible. Every case
     * sets all four, so a rebound footer shows nothing left over from its previous state. An
     * unknown state changes nothing.
     */
    private void updateFooter(FooterViewHolder holder) {
        switch (footerState) {
            case STATE_LOAD_MORE://点击加载更多
                // 加载更多， 需要显示的FooterView
                holder.proFooter.setVisibility(View.GONE);
                holder.tvFooterLoadmore.setVisibility(View.VISIBLE);
                holder.tvFooterNomore.setVisibility(View.GONE);
                holder.tvFooterAgain.setVisibility(View.GONE);
                holder.tvFooterLoadmore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // This only posts the request; the footer stays in this state until
                        // someone calls setFooterState.
                        handler.sendEmptyMessage(STATE_LOAD_MORE);
                    }
                });
                break;
            case STATE_LOADING://加载中
                // 加载更多中， 需要显示的FooterView
                holder.proFooter.setVisibility(View.VISIBLE);
                holder.tvFooterLoadmore.setVisibility(View.GONE);
                holder.tvFooterNomore.setVisibility(View.GONE);
                holder.tvFooterAgain.setVisibility(View.GONE);
                break;
            case STATE_NO_MORE://全部加载完毕
                holder.tvFooterLoadmore.setVisibility(View.GONE);
                holder.proFooter.setVisibility(View.GONE);
                holder.tvFooterNomore.setVisibility(View.VISIBLE);
                holder.tvFooterAgain.setVisibility(View.GONE);
                break;
            case STATE_ERROR://加载失败
                holder.tvFooterLoadmore.setVisibility(View.GONE);
                holder.proFooter.setVisibility(View.GONE);
                holder.tvFooterNomore.setVisibility(View.GONE);
                holder.tvFooterAgain.setVisibility(View.VISIBLE);
                holder.tvFooterAgain.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A retry is posted as STATE_LOADING, not STATE_LOAD_MORE, so the Handler
                        // receives a different code for a retry than for a first request.
                        handler.sendEmptyMessage(STATE_LOADING);
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * Fills one comment row from comments at position. Every view whose visibility depends on the
     * data is set on all branches, because RecyclerView reuses holders and a stale VISIBLE would
     * otherwise carry over from another comment.
     */
    private void bindItem(ItemViewHolder holder, int position) {
        final ChatCommentMessageEntity.ChatCommentMessageData data = comments.get(position);
        holder.avatar.loadAvatar(data.getUser().getAvatar(), data.getUser().getBadges());
        holder.username.setText(data.getUser().getUsername());
        holder.des.setText(data.getDesc());
        holder.content.setText(RichTextUtils.getStyledContent(context, holder.content, data.getContent() + "", false, true));
        // The quoted line appears only when the comment has quote text; an empty or null quote
        // hides it.
        if (!TextUtils.isEmpty(data.getQuote_content())) {
            holder.replyTv.setVisibility(View.VISIBLE);
            holder.replyTv.setText(RichTextUtils.getAtContent(context, holder.replyTv, data.getQuote_content() + "", false, true));
        } else {
            holder.replyTv.setVisibility(View.GONE);
        }
        holder.date.setText(data.getCreated_at());

        // This is reset first, so only the image branch with a type-2 attachment can turn the
        // video badge back on.
        holder.isvideo.setVisibility(View.GONE);
        // show_type picks the preview. A value of 0 shows the post title as text, and 1 shows the
        // attachment image, with a video badge when the attachment type is 2. Any other value, or
        // 1 without an attachment, shows neither.
        if (data.getShow_type() == 0) {
            holder.img.setVisibility(View.GONE);
            holder.title.setVisibility(View.VISIBLE);
            holder.title.setText(RichTextUtils.getEmojiLinkContent(context, holder.title, data.getPost_title()));
        } else if (data.getShow_type() == 1) {
            if (data.getPost_attach() != null) {
                if (data.getPost_attach().getType() == 2) {
                    holder.isvideo.setVisibility(View.VISIBLE);
                } else {
                    holder.isvideo.setVisibility(View.GONE);
                }
                holder.img.setVisibility(View.VISIBLE);
                holder.title.setVisibility(View.GONE);
                ImageLoader.INSTANCE.loadUrlWithOptions(holder.img, data.getPost_attach().getOrigin_url() + "", ImageOptions.Companion.centerCrop().error(R.color.color_c3c3c3).placeholder(R.color.color_c3c3c3).crossFade(true).fadeDuration(500).defaults().build());//ImageOptions centerCrop
            } else {
                holder.img.setVisibility(View.GONE);
                holder.title.setVisibility(View.GONE);
            }
        } else {
            holder.img.setVisibility(View.GONE);
            holder.title.setVisibility(View.GONE);
        }

        // Tapping the avatar opens the user's own link when one is given. Otherwise it falls back
        // to the profile screen, passing the uid as a String extra named uid.
        holder.avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(data.getUser().getDirect())) {
                    Intent intent = new Intent(context, PersonHomeActivity.class);
                    intent.putExtra("uid", data.getUser().getUid() + "");
                    context.startActivity(intent);
                } else {
                    UrlRouter.openUrlNoExtras(context, data.getUser().getDirect(), false);
                }
            }
        });


        // Tapping anywhere else on the row follows the comment's own link through UrlRouter.
        holder.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UrlRouter.openUrlNoExtras(context, data.getDirect(), false);
            }
        });

    }

    @Override
    public int getItemViewType(int position) {
        // The last position always belongs to the footer. For example, 3 comments give a count of
        // 4, so positions 0 to 2 are comments and 3 is the footer.
        if (position < getItemCount() - 1) {
            //不是最后一个ITEM时使用普通item布局
            return TYPE_ITEM;
        } else {//最后一个ITEM使用加载提示布局
            return TYPE_FOOTER;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            bindItem((ItemViewHolder) holder, position);
        } else if (holder instanceof FooterViewHolder) {
            updateFooter((FooterViewHolder) holder);
        }
    }

    @Override
    public int getItemCount() {
        // A null list still yields the footer row, so the footer shows even before any data
        // exists.
        if (comments == null) {
            return 1;
        } else {
            return comments.size() + 1;//比原数据多一个loading条目
        }
    }

    /**
     * Expects a non-null page and a non-null comments list. A non-empty page is appended after the
     * existing comments, ahead of the footer; an empty page means the end was reached.
     */
    public void addData(List<ChatCommentMessageEntity.ChatCommentMessageData> data) {
        if (data.size() > 0) {
            int index = comments.size();
            // For the first page, a full refresh rebinds everything, including the footer.
            if (index == 0) {//第一个初始化数据
                comments.addAll(data);
                notifyDataSetChanged();
            } else {//分页加载更多数据
                // Inserting at the old size keeps the footer last. For example, with 10 comments
                // the footer is at 10; adding 5 fills positions 10 to 14 and moves the footer to
                // 15.
                comments.addAll(index, data);
                notifyItemRangeInserted(index, data.size());
            }
        } else {
            setFooterState(STATE_NO_MORE);
        }
    }

    public void clear() {
        comments.clear();
        notifyDataSetChanged();
    }

    public List<ChatCommentMessageEntity.ChatCommentMessageData> getComments() {
        return comments;
    }

    /**
     * Returns the id of the last comment in the list; the list must not be empty, or get throws.
     */
    public int getLastId() {
        return comments.get(comments.size() - 1).getId();
    }

    /**
     * Only the footer row, at the last position, is rebound, and that runs updateFooter with the
     * new state.
     */
    public void setFooterState(int footerState) {
        this.footerState = footerState;
        notifyItemChanged(getItemCount() - 1);
    }


    public class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.container_msg_comment)
        public RelativeLayout root;
        @BindView(R.id.avatar_msg_comment)
        public LayerIconsAvatar avatar;
        @BindView(R.id.title_msg_comment)
        public TextView title;
        @BindView(R.id.img_msg_comment)
        public RImageView img;
        @BindView(R.id.isvideo_msg_comment)
        public ImageView isvideo;
        @BindView(R.id.username_msg_comment)
        public TextView username;
        @BindView(R.id.des_msg_comment)
        public TextView des;
        @BindView(R.id.content_msg_comment)
        public TextView content;
        @BindView(R.id.reply_msg_comment)
        public RTextView replyTv;
        @BindView(R.id.date_msg_comment)
        public TextView date;


        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    public class FooterViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.pro_footer)
        public ProgressBar proFooter;
        @BindView(R.id.tv_footer_loadmore)
        public TextView tvFooterLoadmore;
        @BindView(R.id.tv_footer_nomore)
        public TextView tvFooterNomore;
        @BindView(R.id.tv_footer_again)
        public TextView tvFooterAgain;
        @BindView(R.id.ll_footer)
        public LinearLayout llFooter;

        public FooterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            tvFooterLoadmore.setText("查看历史信息");
        }
    }

}
