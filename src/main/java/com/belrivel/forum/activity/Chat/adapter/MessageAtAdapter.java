/*
 * Feeds a RecyclerView with one row per chat message entry plus a trailing footer that shows
 * loading status. Data enters through addData and clearData into the shared dataList, and
 * getItemCount adds one so the footer is always the last position. The footer's look is held in
 * footerState and redrawn through setFooterState; tapping retry in the error state sends a message
 * to the supplied Handler. Item rows show avatar, name, time, styled reply text and an image or
 * text preview, and send taps to a profile, the login screen or the entry's direct URL.
 */
package com.belrivel.forum.activity.Chat.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.SpannableStringBuilder;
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
import com.belrivel.forum.activity.Chat.MessageAtActivity;
import com.belrivel.forum.activity.LoginActivity;
import com.belrivel.forum.activity.My.PersonHomeActivity;
import com.belrivel.forum.entity.chat.ChatMessageEntity;
import com.qianfanyun.base.wedgit.LayerIconsAvatar;

import app.database.user.UserManager;
import app.chat.notify.UrlRouter;
import app.image.ImageLoader;
import app.image.ImageOptions;
import app.util.RichTextUtils;
import app.util2.Logger;

import java.util.List;

public class MessageAtAdapter extends RecyclerView.Adapter {

    /**
     * Static, so it is shared by all instances and is reassigned to the class name by each
     * constructor call; it is used only as the Logger tag.
     */
    private static String tag;
    /**
     * The two view-type codes only need to differ from each other; getItemViewType returns one of
     * them for every position.
     */
    private static final int TYPE_FOOTER = 1203;
    private static final int TYPE_ITEM = 1204;
    /**
     * Starts as STATE_LOADING, so the footer shows the spinner before the first addData.
     */
    private int footerState = STATE_LOADING;
    public static final int STATE_LOADING = 1103;  //正在加载中
    public static final int STATE_LOAD_MORE = 1104;  //加载更多
    public static final int STATE_NO_MORE = 1105;  //没有更多数据
    public static final int STATE_ERROR = 1106;   //出现数据错误

    public Context context;

    /**
     * The caller's list is stored as given, so changes made here and by the caller affect the same
     * list.
     */
    public List<ChatMessageEntity.ChatMessageData> dataList;

    /**
     * Receives FootView_GET_DATA_AGAIN when retry is tapped in the error footer.
     */
    public Handler handler;

    public MessageAtAdapter(Context context, List<ChatMessageEntity.ChatMessageData> dataList, Handler handler) {
        this.context = context;
        this.dataList = dataList;
        this.handler = handler;
        tag = this.getClass().getName();

    }

    /**
     * An empty page means no more data, so the footer switches to STATE_NO_MORE. Otherwise the
     * first page refreshes everything, and later pages are inserted at the end. For example, 20
     * entries plus 10 new calls notifyItemRangeInserted(20, 10), and the footer moves to position
     * 30.
     */
    public void addData(List<ChatMessageEntity.ChatMessageData> list) {
        if (list.size() > 0) {
            int index = dataList.size();
            if (index == 0) {
                dataList.addAll(list);
                notifyDataSetChanged(); //刷新所有数据
            } else {
                dataList.addAll(index, list);
                notifyItemRangeInserted(index, list.size()); //插入新数据
            }
        } else {
            setFooterState(STATE_NO_MORE);

        }
    }
    @Override
    public int getItemCount() {
        // The extra row is the footer, so an empty list still yields one row: the footer at
        // position 0.
        return dataList.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // For example, with 3 entries the count is 4; positions 0 to 2 are items and position 3 is
        // the footer.
        if (position < getItemCount() - 1) {
            return TYPE_ITEM;
        } else {
            return TYPE_FOOTER;

        }
    }
    //清空list
    public void clearData() {
        // footerState is left as it was, so the footer keeps its last state after clearing.
        dataList.clear();
        notifyDataSetChanged();
    }
    public int getLastId() {
        // The caller must ensure dataList is not empty, since get(-1) throws
        // IndexOutOfBoundsException.
        return dataList.get(dataList.size() - 1).getId();
    }
    public void setFooterState(int state) {
        this.footerState = state;
        // Because the footer is always the last position, only that row is rebound; a state no
        // case handles leaves the footer views as they were.
        notifyItemChanged(getItemCount() - 1);
    }
    //填充onCreateViewHolder方法返回的ViewHolder中的控件

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The dispatch uses the holder's class, so each holder type from onCreateViewHolder gets
        // its matching bind method.
        if (holder instanceof MyViewHolder) {
            bindItem((MyViewHolder) holder, position);
        } else if (holder instanceof FooterViewHolder) {
            bindFooter((FooterViewHolder) holder);
        }
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        switch (viewType) {
            case TYPE_FOOTER:
                view = LayoutInflater.from(context).inflate(R.layout.item_footer, parent, false);
                return new FooterViewHolder(view);
            case TYPE_ITEM:
                view = LayoutInflater.from(context).inflate(R.layout.item_chat_message_at, parent, false);
                return new MyViewHolder(view);
            // getItemViewType yields only TYPE_FOOTER or TYPE_ITEM, so this adapter's own types
            // never reach this branch.
            default:
                Logger.e(tag, "onCreateViewHolder,no such type");
                return null;
        }
    }
    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ca_avatar)
        public LayerIconsAvatar customAvatar;
        @BindView(R.id.message_at_name)
        public TextView name;
        @BindView(R.id.message_at_replay)
        public TextView replay;
        @BindView(R.id.message_like_time)
        public TextView time;
        @BindView(R.id.message_like_txt)
        public TextView txt;
        @BindView(R.id.message_like_img)
        public ImageView img;
        @BindView(R.id.container)
        public RelativeLayout container;

        public MyViewHolder(View itemView) {
            super(itemView);
            // This fills the @BindView fields through MessageAtAdapter$MyViewHolder_ViewBinding;
            // without it every field stays null.
            ButterKnife.bind(this, itemView);
        }
    }
    private void bindItem(MyViewHolder holder, int position) {
        holder.customAvatar.loadAvatar(dataList.get(position).getUser_icon(),dataList.get(position).getUser_badges());
        // A logged-in user opens the profile of the entry's user_id, passed as the string extra
        // "uid"; otherwise the login screen opens. Any exception is printed and swallowed.
        holder.customAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {
                    if (UserManager.getInstance().isLoggedIn()) {
                        Intent intent = new Intent(context, PersonHomeActivity.class);
                        intent.putExtra("uid", "" + dataList.get(position).getUser_id());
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
        // An empty name still sets "" so a recycled row does not keep the previous entry's text;
        // equals is called on the value, so it must be non-null.
        if (!dataList.get(position).getUser_name().equals("")) {
            holder.name.setText(dataList.get(position).getUser_name());
        } else {
            holder.name.setText("");
            Logger.e(tag, "没有获取到昵称");
        }
        if (!dataList.get(position).getCreated_at().equals("")) {
            holder.time.setText(dataList.get(position).getCreated_at());
        } else {
            holder.time.setText("");
            Logger.e(tag, "没有获取到创建时间");
        }
        if (!dataList.get(position).getContent().equals("")) {
            // The content goes through RichTextUtils into a styled SpannableStringBuilder for
            // holder.replay; the other arguments are the same for every row.
            final SpannableStringBuilder result = RichTextUtils.getColorNameContentPlain(
                    context,
                    holder.replay,
                    dataList.get(position).getContent(),
                    "" + dataList.get(position).getContent(),
                    false,
                    null,
                    0,
                    0, false);
            holder.replay.setText(result);
        } else {
            holder.replay.setText("回复内容为空");
            Logger.e(tag, "没有获取到回复内容");
        }
        // The image takes precedence over img_text. Each branch sets both visibilities, so a
        // recycled row shows the image, the text, or neither, with no leftovers.
        if (!dataList.get(position).getImg().equals("")) {
            holder.img.setVisibility(View.VISIBLE);
            holder.txt.setVisibility(View.GONE);
            // The image is centre-cropped, shows a grey placeholder and error colour, and fades in
            // over 500 ms.
            ImageLoader.instance.loadUrlWithOptions(holder.img, "" + dataList.get(position).getImg(),
                    ImageOptions.Companion.centerCrop()
                            .error(R.color.color_c3c3c3)
                            .placeholder(R.color.color_c3c3c3)
                            .fadeDuration(500)
                            .defaults().build());
        } else if (!dataList.get(position).getImg_text().equals("")) {
            holder.img.setVisibility(View.GONE);
            holder.txt.setVisibility(View.VISIBLE);
            holder.txt.setText(dataList.get(position).getImg_text());
        } else {
            Logger.e(tag, "没有获取到图片和文字");
            holder.img.setVisibility(View.GONE);
            holder.txt.setVisibility(View.GONE);

        }

        // Tapping anywhere in the row opens the entry's direct link through UrlRouter.
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UrlRouter.openUrlNoExtras(context, dataList.get(position).getDirect(), false);

            }
        });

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
        }
    }
    private void bindFooter(FooterViewHolder holder) {
        // Each case sets all four footer views so exactly one is visible: spinner, load-more,
        // no-more or retry.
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
                break;
            case STATE_NO_MORE:
                holder.tvFooterLoadmore.setVisibility(View.GONE);
                holder.proFooter.setVisibility(View.GONE);
                holder.tvFooterNomore.setVisibility(View.VISIBLE);
                holder.tvFooterAgain.setVisibility(View.GONE);
                break;
            case STATE_ERROR:
                holder.tvFooterLoadmore.setVisibility(View.GONE);
                holder.proFooter.setVisibility(View.GONE);
                holder.tvFooterNomore.setVisibility(View.GONE);
                holder.tvFooterAgain.setVisibility(View.VISIBLE);
                // The listener is attached only in the error state; it stays on the view
                // afterwards, but the view is hidden in every other state.
                holder.tvFooterAgain.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The handler is asked to reload after an error.
                        handler.sendEmptyMessage(MessageAtActivity.FootView_GET_DATA_AGAIN);
                    }
                });
                break;
            default:
                break;
        }
    }

}
