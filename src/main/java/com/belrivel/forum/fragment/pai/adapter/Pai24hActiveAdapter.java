/*
 * Drives a list of user activity rows followed by one footer row that reports paging state. Rows
 * come from addData, which appends entities, or marks the footer as having no more data when given
 * an empty list; clear empties the list. Binding fills each row's name, avatar, level tags, count,
 * top-three rank badge, up to four pictures and a follow-or-chat button. Clicks open the user's
 * home page, the chat screen or the login screen, or send a follow request. The footer shows one
 * of four states held in footerState, and its retry text posts message 1204 to the supplied
 * Handler.
 */
package com.belrivel.forum.fragment.pai.adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrivel.forum.R;
import com.belrivel.forum.activity.Chat.ChatActivity;
import com.belrivel.forum.activity.LoginActivity;
import com.belrivel.forum.activity.My.PersonHomeActivity;
import com.belrivel.forum.util.StaticUtil;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.pai.PaiActiveEntity;
import com.qianfanyun.base.wedgit.LayerIconsAvatar;
import com.qianfanyun.base.wedgit.UserLevelLayout;

import app.api.UserApi;
import app.net.callback.ApiCallback;
import app.util.NotificationHelper;
import app.dialog.ProgressDialogs;
import app.database.user.UserManager;
import app.network.ApiClient;
import app.image.ImageLoader;
import app.image.ImageOptions;
import retrofit2.Call;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class Pai24hActiveAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Supplied by the owner. The footer's retry click only sends it message 1204, so the owner
     * decides what retrying means.
     */
    private Handler handler;
    /**
     * Picks a random placeholder for each loaded picture. It is created in the constructor and
     * re-created lazily in loadImage if it is ever null.
     */
    private Random random;
    /**
     * One spinner dialog, reused for every follow request. It is shown in follow and dismissed in
     * onAfter.
     */
    private ProgressDialog progressDialog;

    /**
     * Footer states passed to setFooterState. bindFooter shows exactly one footer child per state.
     * The switch has no default, so any other value leaves the footer's visibilities as they were.
     */
    public static final int STATE_LOADING = 5;
    public static final int STATE_LOAD_MORE = 6;
    public static final int STATE_NO_MORE = 7;
    public static final int STATE_ERROR = 8;
    /**
     * View types: the last adapter position is always the footer, and every other position is a
     * row.
     */
    private static final int TYPE_ITEM = 0;
    private static final int TYPE_FOOTER = 1;
    /**
     * 底部布局的状态
     */
    private int footerState = 5;

    /**
     * Row data. Index i here is adapter position i, since the footer is placed after all rows.
     */
    private List<PaiActiveEntity> entities;

    public Pai24hActiveAdapter(Context context, Handler handler) {
        this.context = context;
        random = new Random();
        this.handler = handler;
        entities = new ArrayList<>();
        this.progressDialog = ProgressDialogs.createProgressDialog(context);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        // The message is set once here and stays the same for every follow call.
        progressDialog.setMessage(context.getString(R.string.pai_user_following));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        // Any view type other than TYPE_ITEM gets the footer layout. getItemViewType only ever
        // returns these two types.
        if (viewType == TYPE_ITEM) {
            viewHolder = new ItemViewHolder(LayoutInflater.from(context).inflate(R.layout.participate_list_item, viewGroup, false));
        } else {
            viewHolder = new FooterViewHolder(LayoutInflater.from(context).inflate(R.layout.item_footer, viewGroup, false));
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The holder's class, not the position, chooses the binder, matching what
        // onCreateViewHolder built for each type.
        if (viewHolder instanceof ItemViewHolder) {
            bindItem(viewHolder, position);
        } else {
            bindFooter(viewHolder);
        }
    }

    private void bindFooter(RecyclerView.ViewHolder viewHolder) {
        FooterViewHolder holder = (FooterViewHolder) viewHolder;
        // Each case sets all four views explicitly, because a recycled footer keeps the
        // visibilities from its previous state.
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
                holder.proFooter.setVisibility(View.GONE);
                holder.tvFooterLoadmore.setVisibility(View.GONE);
                holder.tvFooterNomore.setVisibility(View.VISIBLE);
                holder.tvFooterAgain.setVisibility(View.GONE);
                break;
            case STATE_ERROR:
                holder.proFooter.setVisibility(View.GONE);
                holder.tvFooterLoadmore.setVisibility(View.GONE);
                holder.tvFooterNomore.setVisibility(View.GONE);
                holder.tvFooterAgain.setVisibility(View.VISIBLE);
                // The listener is attached only in the error state. In the other states the retry
                // text is GONE, so it cannot be tapped there.
                holder.tvFooterAgain.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The adapter does not reload by itself. It only signals the handler with
                        // what = 1204 and leaves footerState for the owner to change.
                        handler.sendEmptyMessage(1204);
                    }
                });
                break;
        }
    }

    private void bindItem(RecyclerView.ViewHolder viewHolder, final int position) {
        ItemViewHolder itemHolder = (ItemViewHolder) viewHolder;
        // position indexes entities directly. The footer position never reaches here, because its
        // holder is a FooterViewHolder.
        final PaiActiveEntity entity = entities.get(position);
        itemHolder.name.setText(entity.getUser_name());
        itemHolder.customAvatar.setAvatarWithBadges(entity.getUser_icon(), entity.getUser_badges());
        // The first row has no divider, so the list starts without a leading line.
        if (position == 0) {
            itemHolder.divider.setVisibility(View.GONE);
        } else {
            itemHolder.divider.setVisibility(View.VISIBLE);
        }
        // Positions 0, 1 and 2 get the first, second and third rank images. From position 3 on,
        // the badge is INVISIBLE, which, unlike GONE, still reserves its space in the row.
        if (position == 0) {
            itemHolder.rank.setImageResource(R.mipmap.icon_subscribe_rank1);
            itemHolder.rank.setVisibility(View.VISIBLE);
        } else if (position == 1) {
            itemHolder.rank.setImageResource(R.mipmap.icon_subscribe_rank2);
            itemHolder.rank.setVisibility(View.VISIBLE);
        } else if (position == 2) {
            itemHolder.rank.setImageResource(R.mipmap.icon_subscribe_rank3);
            itemHolder.rank.setVisibility(View.VISIBLE);
        } else {
            itemHolder.rank.setVisibility(View.INVISIBLE);
        }
        itemHolder.userLevelLayout.setTags(entity.getTags());
        // is_followed equal to 0 shows the follow image and sends a follow request on tap. Any
        // other value shows the chat image and opens a chat with that user. Both paths send
        // logged-out users to the login screen instead.
        if (entity.getIs_followed() == 0) {
            itemHolder.follow.setVisibility(View.VISIBLE);
            itemHolder.follow.setImageResource(R.drawable.selector_bg_follow);
            itemHolder.follow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (UserManager.getUserInfo().isLogin()) {
                        // position and entity are captured at bind time. A successful follow later
                        // calls notifyItemChanged with this same position.
                        follow(position, entity);
                    } else {
                        Intent intent = new Intent(context, LoginActivity.class);
                        context.startActivity(intent);
                    }
                }
            });
        } else {
            itemHolder.follow.setVisibility(View.VISIBLE);
            itemHolder.follow.setImageResource(R.drawable.selector_btn_chat);
            itemHolder.follow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (UserManager.getUserInfo().isLogin()) {
                        Intent intent = new Intent(context, ChatActivity.class);
                        // Extras are built by string concatenation, so a null name or icon arrives
                        // as the text "null" rather than as null.
                        intent.putExtra("uid", "" + entity.getUser_id());
                        intent.putExtra("nickname", "" + entity.getUser_name());
                        intent.putExtra("headimagename", "" + entity.getUser_icon());
                        context.startActivity(intent);
                    } else {
                        Intent intent = new Intent(context, LoginActivity.class);
                        context.startActivity(intent);
                    }

                }
            });
        }
        itemHolder.number.setText(entity.getNum_str());

        // Picture slots are filled left to right for 0 to 4 images, and with none the whole
        // container is removed. Example: with 2 images, slots 1 and 2 load and show, slots 3 and 4
        // turn INVISIBLE, and the container stays VISIBLE.
        switch (entity.getImg().size()) {
            case 0:
                // Hiding the slots as well as the container resets a recycled holder before it is
                // reused for a row that has pictures.
                itemHolder.listPic01.setVisibility(View.INVISIBLE);
                itemHolder.listPic02.setVisibility(View.INVISIBLE);
                itemHolder.listPic03.setVisibility(View.INVISIBLE);
                itemHolder.listPic04.setVisibility(View.INVISIBLE);
                itemHolder.pic_container.setVisibility(View.GONE);
                break;

            case 1:
                loadImage(entity.getImg().get(0), itemHolder.listPic01);
                itemHolder.listPic01.setVisibility(View.VISIBLE);
                itemHolder.listPic02.setVisibility(View.INVISIBLE);
                itemHolder.listPic03.setVisibility(View.INVISIBLE);
                itemHolder.listPic04.setVisibility(View.INVISIBLE);
                itemHolder.pic_container.setVisibility(View.VISIBLE);
                break;

            case 2:
                loadImage(entity.getImg().get(0), itemHolder.listPic01);
                itemHolder.listPic01.setVisibility(View.VISIBLE);
                loadImage(entity.getImg().get(1), itemHolder.listPic02);
                itemHolder.listPic02.setVisibility(View.VISIBLE);
                itemHolder.listPic03.setVisibility(View.INVISIBLE);
                itemHolder.listPic04.setVisibility(View.INVISIBLE);
                itemHolder.pic_container.setVisibility(View.VISIBLE);
                break;

            case 3:
                loadImage(entity.getImg().get(0), itemHolder.listPic01);
                itemHolder.listPic01.setVisibility(View.VISIBLE);
                loadImage(entity.getImg().get(1), itemHolder.listPic02);
                itemHolder.listPic02.setVisibility(View.VISIBLE);
                loadImage(entity.getImg().get(2), itemHolder.listPic03);
                itemHolder.listPic03.setVisibility(View.VISIBLE);
                itemHolder.listPic04.setVisibility(View.INVISIBLE);
                itemHolder.pic_container.setVisibility(View.VISIBLE);
                break;

            case 4:
                loadImage(entity.getImg().get(0), itemHolder.listPic01);
                itemHolder.listPic01.setVisibility(View.VISIBLE);
                loadImage(entity.getImg().get(1), itemHolder.listPic02);
                itemHolder.listPic02.setVisibility(View.VISIBLE);
                loadImage(entity.getImg().get(2), itemHolder.listPic03);
                itemHolder.listPic03.setVisibility(View.VISIBLE);
                loadImage(entity.getImg().get(3), itemHolder.listPic04);
                itemHolder.listPic04.setVisibility(View.VISIBLE);
                itemHolder.pic_container.setVisibility(View.VISIBLE);
                break;
        }

        // 绑定item事件
        itemHolder.listItemContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, PersonHomeActivity.class);
                intent.putExtra("uid", "" + entity.getUser_id());
                // This position is the same row index that setFollowed takes.
                intent.putExtra("active_position",position);
                intent.putExtra("enter_from_24_active", true);
                context.startActivity(intent);
            }
        });
        //判断是否要隐藏关注按钮
        if (!UserManager.getUserInfo().isLogin() || UserManager.getUserInfo().getUserId() != entity.getUser_id()) {
            itemHolder.follow.setVisibility(View.VISIBLE);
        } else {
            itemHolder.follow.setVisibility(View.GONE);
        }
    }

    /**
     * @param item follow == 0 未关注
     */
    private void follow(final int position, final PaiActiveEntity item) {
        // The dialog is shown before the call is queued and is dismissed only in onAfter.
        progressDialog.show();
        UserApi api = ApiClient.getInstance().create(UserApi.class);
        // The user id is sent as a string. Every call from this adapter passes 1 as the second
        // argument.
        api.followUser(item.getUser_id() + "", 1).enqueue(new ApiCallback<BaseEntity<String>>() {
            @Override
            public void onAfter() {
                progressDialog.dismiss();
            }

            @Override
            public void onSuc(BaseEntity<String> data) {
                // Only ret 0 marks the entity as followed and redraws its row, which then shows
                // the chat image. The other callbacks are empty and leave the row as it was.
                if (data.getRet() == 0) {
                    item.setIs_followed(1);
                    notifyItemChanged(position);
                    Toast.makeText(context, "关注成功", Toast.LENGTH_SHORT).show();
                    NotificationHelper.INSTANCE.showNotificationDialog(context,2);
                }
            }

            @Override
            public void onOtherRet(BaseEntity<String> data, int code) {

            }

            @Override
            public void onFail(Call<BaseEntity<String>> call, Throwable t, int code) {

            }
        });

    }

    /**
     * 图片加载
     *
     * @param url 图片地址
     * @param ivTest 目标控件
     */
    private void loadImage(String url, ImageView ivTest) {
        if (random == null) {
            random = new Random();
        }
        // Picks one of entries 0 to 6 of StaticUtil.placeholderDrawables. The same drawable is
        // used both while loading and on error.
        Drawable defaultDrawable = StaticUtil.placeholderDrawables[random.nextInt(7)];
        // url + "" turns a null url into the text "null" instead of passing null to the loader.
        // Every picture is cropped to a circle.
        ImageLoader.INSTANCE.loadUrlWithOptions(ivTest,
                url + "",
                ImageOptions.Companion.placeholderDrawable(defaultDrawable)
                        .errorDrawable(defaultDrawable)
                        .circleCropOption()
                        .build());
    }

    /**
     * @param data 加载更多
     */
    public void addData(List<PaiActiveEntity> data) {
        // An empty page leaves the list unchanged and only switches the footer to STATE_NO_MORE.
        // Non-empty data is appended: the list is fully refreshed when it was empty, and otherwise
        // only the new range is reported. Example: with 10 rows and 5 new ones, positions 10 to 14
        // are reported as inserted.
        if (data.size() > 0) {
            int len = this.entities.size();
            if (len == 0) {
                this.entities.addAll(data);
                notifyDataSetChanged();
            } else {
                this.entities.addAll(len, data);
                notifyItemRangeInserted(len, data.size());
            }
        } else
            setFooterState(STATE_NO_MORE);
    }


    /**
     * @apiNote 清空数据
     */
    public void clear() {
        // footerState is not reset, so after clearing, the lone footer keeps its last state.
        this.entities.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // The extra 1 is the footer. An empty list still has a count of 1 and shows only the
        // footer.
        return entities.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with 3 rows the count is 4, so position 3 is the footer and positions 0 to 2
        // are rows.
        if (position + 1 == getItemCount()) {
            return TYPE_FOOTER;
        } else
            return TYPE_ITEM;
    }

    public int getFooterState() {
        return footerState;
    }

    /**
     * 设置底部布局状态
     */
    public void setFooterState(int state) {
        this.footerState = state;
        // The footer is always the last position, so only that row is redrawn.
        notifyItemChanged(getItemCount() - 1);
    }

    /**
     * ButterKnife.bind fills the annotated fields, so each id must exist in the
     * participate_list_item layout.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ca_avatar)
        public LayerIconsAvatar customAvatar;
        @BindView(R.id.name_participate)
        public TextView name;
        @BindView(R.id.level_view)
        public UserLevelLayout userLevelLayout;
        @BindView(R.id.number_participate)
        public TextView number;
        @BindView(R.id.rank_participate)
        public ImageView rank;
        @BindView(R.id.follow_participate)
        public ImageView follow;
        @BindView(R.id.participate_pic_container)
        public LinearLayout pic_container;
        @BindView(R.id.participate_list_pic_01)
        public ImageView listPic01;
        @BindView(R.id.participate_list_pic_02)
        public ImageView listPic02;
        @BindView(R.id.participate_list_pic_03)
        public ImageView listPic03;
        @BindView(R.id.participate_list_pic_04)
        public ImageView listPic04;
        @BindView(R.id.participate_List_item_container)
        public LinearLayout listItemContainer;
        @BindView(R.id.divider)
        public View divider;


        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holds the footer's three texts, its progress bar and its container. bindFooter only toggles
     * the first four of these.
     */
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

        public FooterViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public void setFollowed(int position, int followed) {
        // Updates the follow flag from outside the adapter and redraws that row. position must be
        // a row index below the entity count, otherwise get throws.
        entities.get(position).setIs_followed(followed);
        notifyItemChanged(position);
    }


}
