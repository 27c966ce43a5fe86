/*
 * Lists groups from a paged source, with one extra footer row at the end. The footer shows
 * loading, a load-more prompt, an end-of-list notice, a retry prompt, or nothing. Each group row
 * shows a name, a description and a cover, and a join icon tinted enabled or disabled depending on
 * whether the group is full. Join taps go to JoinClickListener, and a tap on the row opens the
 * group confirmation screen. The owning screen appends pages with addData, replaces them with
 * setData and sets the footer with setFooterState; a retry tap sends message 1103 to the Handler
 * it supplied.
 */
package com.belrivel.forum.activity.Chat.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.belrivel.forum.R;
import com.belrivel.forum.activity.Chat.JoinGroupConfirmActivity;
import com.belrivel.forum.entity.chat.GroupsEntity;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;

import app.util.AvatarImageLoader;
import app.net.url.media.DrawableTinter;
import app.util2.Logger;

import java.util.ArrayList;
import java.util.List;

public class GroupsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String TAG = GroupsAdapter.class.getSimpleName();
    /**
     * The two view-type values only have to differ from each other; getItemViewType and
     * onCreateViewHolder both switch on them.
     */
    private static final int TYPE_FOOTER = 1203;
    private static final int TYPE_ITEM = 1204;
    private List<GroupsEntity.GroupsList.GroupsData> groups;
    private Context context;
    private LayoutInflater inflater;
    // 底部状态，默认加载中
    private int footerState = 1103;
    /**
     * Used only by the footer's retry text, which sends it message 1103 and nothing else.
     */
    private Handler handler;
    /**
     * Tint for the join icon while the group can be joined; disabledColor below greys it out for
     * full groups and after a join turns out to be too late.
     */
    private int joinColor = Color.parseColor("#15BFFF");
    private int disabledColor = Color.parseColor("#FFDCD7D7");
    /**
     * Loaded once here, and every bind tints it again with DrawableTinter for the row's state.
     */
    private Drawable joinIcon;
    private Custom2btnDialog dialog;

    public GroupsAdapter(Context context, Handler handler) {
        this.context = context;
        this.handler = handler;
        groups = new ArrayList<>();
        inflater = LayoutInflater.from(this.context);
        joinIcon = ContextCompat.getDrawable(context, R.mipmap.icon_join_group);
    }

    /**
     * Static accessors that let JoinClickListener and JoinResultCallback reach this adapter's
     * context, icon and disabled colour.
     */
    public static Context getContext(GroupsAdapter adapter) {
        return adapter.context;
    }

    public static Drawable getJoinIcon(GroupsAdapter adapter) {
        return adapter.joinIcon;
    }

    public static int getDisabledColor(GroupsAdapter adapter) {
        return adapter.disabledColor;
    }

    /**
     * Appends a page after the rows already shown; null is ignored. The full redraw also rebinds
     * the footer.
     */
    public void addData(List<GroupsEntity.GroupsList.GroupsData> groups) {
        if (groups != null) {
            this.groups.addAll(groups);
            notifyDataSetChanged();
        }
    }

    /**
     * groups is assigned only in the constructor, so this check always passes and the list always
     * empties.
     */
    public void clear() {
        if (groups != null) {
            groups.clear();
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        // The extra 1 is the footer, so the count is at least 1 even with no groups. With 3 groups
        // the count is 4: positions 0–2 are groups and 3 is the footer.
        return this.groups.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the last position is the footer; every earlier position maps to
        // groups.get(position).
        if (position < getItemCount() - 1) {
            return TYPE_ITEM;
        } else {
            return TYPE_FOOTER;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Picks the branch by holder class, matching what onCreateViewHolder built for each view
        // type.
        if (holder instanceof MyViewHolder) {
            MyViewHolder viewHolder = (MyViewHolder) holder;
            final GroupsEntity.GroupsList.GroupsData data = groups.get(position);
            // 群名称
            viewHolder.nameText.setText(data.getName());
            // 群描述
            viewHolder.descText.setText(data.getDesc());
            // 群是否已满
            final ImageView joinButton = viewHolder.joinButton;
            // Only 1 counts as full; any other value enables the button. Both branches set the
            // label's visibility, the drawable and the enabled state, because a reused holder
            // keeps what an earlier row set.
            if (data.getIs_max() == 1) {
                viewHolder.fullText.setVisibility(View.VISIBLE);
                Drawable tinted = DrawableTinter.tint(joinIcon, disabledColor);
                joinButton.setImageDrawable(tinted);
                joinButton.setEnabled(false);
            } else {
                viewHolder.fullText.setVisibility(View.GONE);
                Drawable tinted = DrawableTinter.tint(joinIcon, joinColor);
                joinButton.setImageDrawable(tinted);
                joinButton.setEnabled(true);
            }
            // 加入点击事件
            joinButton.setOnClickListener(new JoinClickListener(this, data, viewHolder));
            viewHolder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, JoinGroupConfirmActivity.class);
                    intent.putExtra("gid", data.getGid());
                    context.startActivity(intent);
                }
            });
            // 封面
            AvatarImageLoader.INSTANCE.loadUri(viewHolder.coverImage, Uri.parse(data.getCover()));
        } else if (holder instanceof FooterViewHolder) {
            bindFooter(holder);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The default branch returns null, but getItemViewType only ever returns the two handled
        // types.
        RecyclerView.ViewHolder viewHolder;
        switch (viewType) {
            case TYPE_ITEM: {
                View view = inflater.inflate(R.layout.item_row_group, parent, false);
                viewHolder = new MyViewHolder(view);
                break;
            }
            case TYPE_FOOTER: {
                View view = inflater.inflate(R.layout.item_footer, parent, false);
                viewHolder = new FooterViewHolder(view);
                break;
            }
            default: {
                Logger.error(TAG, "onCreateViewHolder,no such type");
                viewHolder = null;
            }
        }
        return viewHolder;
    }

    private void bindFooter(RecyclerView.ViewHolder holder) {
        FooterViewHolder footerViewHolder = (FooterViewHolder) holder;
        footerViewHolder.container.setBackgroundColor(Color.WHITE);
        // Each handled state sets all four views. A state value not listed here leaves them as an
        // earlier bind set them.
        switch (footerState) {
            // 加载中
            case 1103: {
                footerViewHolder.progressBar.setVisibility(View.VISIBLE);
                footerViewHolder.loadMoreText.setVisibility(View.GONE);
                footerViewHolder.noMoreText.setVisibility(View.GONE);
                footerViewHolder.retryText.setVisibility(View.GONE);
                break;
            }
            // 加载更多
            case 1104: {
                footerViewHolder.progressBar.setVisibility(View.GONE);
                footerViewHolder.loadMoreText.setVisibility(View.VISIBLE);
                footerViewHolder.noMoreText.setVisibility(View.GONE);
                footerViewHolder.retryText.setVisibility(View.GONE);
                break;
            }
            // 没有更多
            case 1105: {
                footerViewHolder.loadMoreText.setVisibility(View.GONE);
                footerViewHolder.progressBar.setVisibility(View.GONE);
                footerViewHolder.noMoreText.setVisibility(View.VISIBLE);
                footerViewHolder.retryText.setVisibility(View.GONE);
                break;
            }
            // 加载失败，点击重试
            case 1106: {
                footerViewHolder.loadMoreText.setVisibility(View.GONE);
                footerViewHolder.progressBar.setVisibility(View.GONE);
                footerViewHolder.noMoreText.setVisibility(View.GONE);
                footerViewHolder.retryText.setVisibility(View.VISIBLE);
                footerViewHolder.retryText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Retry does not change footerState itself. It sends the loading code to
                        // the owner's Handler, and the owner then calls setFooterState.
                        handler.sendEmptyMessage(1103);
                    }
                });
                break;
            }
            // 全部隐藏
            case 1107: {
                footerViewHolder.loadMoreText.setVisibility(View.GONE);
                footerViewHolder.progressBar.setVisibility(View.GONE);
                footerViewHolder.noMoreText.setVisibility(View.GONE);
                footerViewHolder.retryText.setVisibility(View.GONE);
                break;
            }
        }
    }

    /**
     * The footer is always the last index, so only that row is redrawn. With 5 groups that is
     * index 5.
     */
    public void setFooterState(int state) {
        this.footerState = state;
        int lastItemIndex = getItemCount() - 1;
        notifyItemChanged(lastItemIndex);
    }

    /**
     * Replaces every group with the new list; null is ignored and keeps the current rows.
     */
    public void setData(List<GroupsEntity.GroupsList.GroupsData> groups) {
        if (groups != null) {
            this.groups.clear();
            this.groups.addAll(groups);
            notifyDataSetChanged();
        }
    }

    /**
     * Confirm dismisses the dialog and disables and greys the given join button, the same way a
     * full group is shown; cancel only dismisses it.
     */
    private void showTooLateDialog(final ImageView joinButton) {
        dialog = new Custom2btnDialog(context);
        dialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                joinButton.setEnabled(false);
                Drawable tinted = DrawableTinter.tint(joinIcon, disabledColor);
                joinButton.setImageDrawable(tinted);
            }
        });
        dialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.showInfo("啊哦~你来晚了一步，看看别的群吧！", "知道了", "看看别的");
    }


    /**
     * Holds the views of one group row; rootView takes the tap that opens the confirmation screen.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public View rootView;
        public ImageView coverImage;
        public TextView nameText;
        public TextView descText;
        public ImageView joinButton;
        public TextView fullText;

        public MyViewHolder(View rootView) {
            super(rootView);
            this.nameText = (TextView) rootView.findViewById(R.id.tv_name);
            this.coverImage = (ImageView) rootView.findViewById(R.id.sdv_avatar);
            this.fullText = (TextView) rootView.findViewById(R.id.tv_fill);
            this.descText = (TextView) rootView.findViewById(R.id.tv_desc);
            this.joinButton = (ImageView) rootView.findViewById(R.id.imv_join_group);
            this.rootView = rootView;
        }
    }

    /**
     * Holds the footer views; bindFooter shows exactly one of them, or none, for the current
     * state.
     */
    public class FooterViewHolder extends RecyclerView.ViewHolder {
        public ProgressBar progressBar;
        public TextView noMoreText;
        public TextView retryText;
        public TextView loadMoreText;
        public LinearLayout container;

        public FooterViewHolder(View itemView) {
            super(itemView);
            progressBar = itemView.findViewById(R.id.pro_footer);
            noMoreText = itemView.findViewById(R.id.tv_footer_nomore);
            retryText = itemView.findViewById(R.id.tv_footer_again);
            loadMoreText = itemView.findViewById(R.id.tv_footer_loadmore);
            container = itemView.findViewById(R.id.ll_footer);
        }
    }
}
