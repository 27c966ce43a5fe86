/*
 * Lists a user's fans in a RecyclerView, with one extra footer row that shows the loading, no-more
 * or retry state for paging. Fan rows show the name, an optional remark name, level tags, the
 * signature and the avatar. A button either opens a chat when the fan is already followed, or
 * sends a follow request and on success switches to the chat style. Tapping a row opens the fan's
 * home page, and tapping retry in the footer sends message 1 to the caller's handler. One progress
 * dialog, made in the constructor, is shared by every follow request.
 */
package com.belrivel.forum.activity.adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrivel.forum.R;
import com.belrivel.forum.activity.Chat.ChatActivity;
import com.belrivel.forum.activity.My.PersonHomeActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.MyFriendsEntity;
import com.qianfanyun.base.wedgit.LayerIconsAvatar;
import com.qianfanyun.base.wedgit.UserLevelLayout;

import app.api.UserApi;
import app.net.callback.ApiCallback;
import app.util.NotificationHelper;
import app.dialog.ProgressDialogs;
import app.database.user.UserManager;
import app.util2.StringUtils2;
import app.network.ApiClient;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class MyFansAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Footer states the caller sets through setFooterState; any other value leaves the footer
     * views as they were.
     */
    public static final int STATE_LOADING = 1;
    public static final int STATE_NO_MORE = 2;
    public static final int STATE_FAILED = 3;
    /**
     * View types: every position but the last is a fan row, and the last is the footer.
     */
    private static final int TYPE_FANS = 0;
    private static final int TYPE_FOOTER = 1;
    private Context context;
    private List<MyFriendsEntity.FeedBean> fans;
    private LayoutInflater inflater;
    private Handler handler;
    private ProgressDialog progressDialog;
    /**
     * Starts as loading, so the footer shows a spinner before the first page arrives.
     */
    private int footerState = STATE_LOADING;

    public MyFansAdapter(Context context, Handler handler) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        fans = new ArrayList<>();
        this.handler = handler;
        // One dialog for the adapter's lifetime; each follow tap shows it and the request's
        // onAfter hides it.
        progressDialog = ProgressDialogs.createProgressDialog(context);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage(context.getString(R.string.dialog_following)+"");
    }

    @Override
    public int getItemCount() {
        // One more than the number of fans, so an empty list still has the footer; for example 20
        // fans give 21 items, with the footer at position 20.
        return fans.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // position + 1 equals the count only for the final row; with 3 fans, position 3 gives 4 ==
        // 4 and becomes the footer.
        if (position + 1 == getItemCount()) {
            return TYPE_FOOTER;
        } else {
            return TYPE_FANS;
        }
    }

    public void addFans(List<MyFriendsEntity.FeedBean> fans) {
        // Appends a page and redraws every row, the footer included.
        this.fans.addAll(fans);
        notifyDataSetChanged();
    }

    public void addFan(MyFriendsEntity.FeedBean fan) {
        this.fans.add(fan);
        // The position comes from indexOf, which finds the first entry equal to fan; for an entry
        // not already in the list, that is the new last fan slot just before the footer.
        notifyItemInserted(fans.indexOf(fan));
    }

    public void insertFan(MyFriendsEntity.FeedBean fan, int index) {
        // index must be in 0..fans.size(); index 0 puts the fan at the top, and fans.size() puts
        // it just before the footer.
        this.fans.add(index, fan);
        notifyItemInserted(index);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder's class, not the position, picks the branch, matching the types made in
        // onCreateViewHolder.
        if (holder instanceof FansViewHolder) {
            final MyFriendsEntity.FeedBean fans_ = fans.get(position);
            final FansViewHolder fansHolder = (FansViewHolder) holder;
            fansHolder.nameView.setText(fans_.getData().getUsername() + "");
            // For the logged-in user's own row the button is hidden but still takes its space; the
            // local uid is turned into a String before equals compares it.
            if (UserManager.getInstance().isLogin() && fans_.getData().getUid().equals(UserManager.getInstance().getUid() + "")) {
                fansHolder.followButton.setVisibility(View.INVISIBLE);
            } else {
                fansHolder.followButton.setVisibility(View.VISIBLE);
            }
            // The remark line is shown only when a show name exists; otherwise it is removed from
            // the layout so it takes no space.
            if (!TextUtils.isEmpty(fans_.getData().getShow_name())) {
                fansHolder.bakNameView.setVisibility(View.VISIBLE);
                fansHolder.bakNameView.setText(context.getResources().getString(R.string.text_bak_name) + fans_.getData().getShow_name());
            } else {
                fansHolder.bakNameView.setVisibility(View.GONE);
            }
            fansHolder.levelLayout.setTags(fans_.getData().getTags());
            // An empty signature is replaced with a placeholder string.
            String sign = StringUtils2.isEmpty(fans_.getData().getSignature()) ? context.getString(R.string.person_no_activity_info)
                    : fans_.getData().getSignature() + "";
            fansHolder.signView.setText(sign);
            // 0 gives the follow style and 1 gives the chat style.
            switch (fans_.getData().getIs_followed()) {
                case 0: {
                    fansHolder.followButton.setBackgroundResource(R.drawable.selector_bg_follow);
                    break;
                }
                case 1: {
                    fansHolder.followButton.setBackgroundResource(R.drawable.selector_btn_chat);
                    break;
                }
            }
            fansHolder.avatar.loadAvatar(fans_.getData().getAvatar(), fans_.getData().getBadges());
            fansHolder.followButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The flag is read at tap time, so after a successful follow on this row a
                    // later tap goes straight to chat.
                    if (fans_.getData().getIs_followed() == 1) {
                        Intent intent = new Intent(context, ChatActivity.class);
                        intent.putExtra("uid", fans_.getData().getUid() + "");
                        intent.putExtra("nickname", fans_.getData().getUsername() + "");
                        intent.putExtra("headimagename", fans_.getData().getAvatar() + "");
                        context.startActivity(intent);
                    } else {
                        progressDialog.show();
                        // The request sends the fan's uid and 1; onFail and onOtherRet do nothing,
                        // so only a ret of 0 in onSuc changes the row.
                        ApiClient.getInstance().create(UserApi.class)
                                .followUser(fans_.getData().getUid(), 1)
                                .enqueue(new ApiCallback<BaseEntity<String>>() {
                                    @Override
                                    public void onFail(Call<BaseEntity<String>> call, Throwable cause, int code) {
                                    }

                                    @Override
                                    public void onSuc(BaseEntity<String> data) {
                                        if (data.getRet() == 0) {
                                            // The model is updated along with the button, so the
                                            // chat style survives when the row is rebound.
                                            fans_.getData().setIs_followed(1);
                                            fansHolder.followButton.setBackgroundResource(R.drawable.selector_btn_chat);
                                            NotificationHelper.INSTANCE.showNotificationDialog(context, 2);
                                        }
                                    }

                                    @Override
                                    public void onAfter() {
                                        // Checked first, so a dialog that is already closed is
                                        // left alone.
                                        if (progressDialog != null && progressDialog.isShowing()) {
                                            progressDialog.dismiss();
                                        }
                                    }

                                    @Override
                                    public void onOtherRet(BaseEntity<String> data, int code) {

                                    }
                                });
                    }
                }
            });
            fansHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, PersonHomeActivity.class);
                    intent.putExtra("uid", fans_.getData().getUid() + "");
                    context.startActivity(intent);
                }
            });
        } else if (holder instanceof FooterViewHolder) {
            FooterViewHolder footerHolder = (FooterViewHolder) holder;
            // Each state sets all three footer views, so a recycled footer does not keep the
            // visibility of another state.
            switch (footerState) {
                case STATE_LOADING: {
                    footerHolder.progressBar.setVisibility(View.VISIBLE);
                    footerHolder.againView.setVisibility(View.GONE);
                    footerHolder.noMoreView.setVisibility(View.GONE);
                    break;
                }
                case STATE_NO_MORE: {
                    footerHolder.progressBar.setVisibility(View.GONE);
                    footerHolder.againView.setVisibility(View.GONE);
                    footerHolder.noMoreView.setVisibility(View.VISIBLE);
                    break;
                }
                case STATE_FAILED: {
                    footerHolder.progressBar.setVisibility(View.GONE);
                    footerHolder.againView.setVisibility(View.VISIBLE);
                    footerHolder.noMoreView.setVisibility(View.GONE);
                    break;
                }
            }
            footerHolder.againView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Message what value 1 is the retry signal; the handler's owner does the
                    // reload, then calls setFooterState and addFans.
                    handler.sendEmptyMessage(1);
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_FANS) {
            return new FansViewHolder(inflater.inflate(R.layout.item_fans_detail, parent, false));
        } else if (viewType == TYPE_FOOTER) {
            return new FooterViewHolder(inflater.inflate(R.layout.item_footer, parent, false));
        }
        // getItemViewType returns only the two handled types, so this line is not reached.
        return null;
    }

    /**
     * Only fans are removed, so the footer remains as the single row.
     */
    public void clearFans() {
        this.fans.clear();
        notifyDataSetChanged();
    }

    public void removeFan(int index) {
        // index is a fan index, which equals the adapter position because fans come first and the
        // footer last.
        fans.remove(index);
        notifyItemRemoved(index);
    }

    /**
     * Redraws all rows even though only the footer changes.
     */
    public void setFooterState(int state) {
        this.footerState = state;
        notifyDataSetChanged();
    }

    public class FooterViewHolder extends RecyclerView.ViewHolder {
        public ProgressBar progressBar;
        public TextView noMoreView;
        public TextView againView;

        public FooterViewHolder(View itemView) {
            super(itemView);
            progressBar = itemView.findViewById(R.id.pro_footer);
            noMoreView = itemView.findViewById(R.id.tv_footer_nomore);
            againView = itemView.findViewById(R.id.tv_footer_again);
        }
    }

    public class FansViewHolder extends RecyclerView.ViewHolder {
        public LayerIconsAvatar avatar;
        public ImageView followButton;
        public TextView signView;
        public TextView nameView;
        /**
         * Hides the base class's itemView field; the constructor sets it to the same view.
         */
        public View itemView;
        public UserLevelLayout levelLayout;
        public TextView bakNameView;

        public FansViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            avatar = itemView.findViewById(R.id.ca_avatar);
            followButton = itemView.findViewById(R.id.follow_participate);
            signView = itemView.findViewById(R.id.tv_sign);
            nameView = itemView.findViewById(R.id.tv_username);
            levelLayout = itemView.findViewById(R.id.user_level);
            bakNameView = itemView.findViewById(R.id.tv_bak_name);
        }
    }
}
