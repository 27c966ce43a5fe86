/*
 * Shows a paged list of participating users in a RecyclerView, always followed by one footer row
 * whose look reflects the loading state. Callers append pages with addData and drive the footer
 * with setFooterState; an empty page switches the footer to its no-more state. The footer's retry
 * text reports back to the owning screen only through the Handler passed in. Each user row opens
 * that user's profile screen, and followUser posts a follow request that marks the row followed
 * once the server answers with ret 0.
 */
package com.belrivel.forum.activity.Pai.adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrivel.forum.R;
import com.belrivel.forum.activity.My.PersonHomeActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.pai.PaiParticipateActivityEntity;
import com.qianfanyun.base.wedgit.LayerIconsAvatar;
import com.qianfanyun.base.wedgit.UserLevelLayout;

import app.api.UserApi;
import app.network.ApiClient;
import app.net.callback.ApiCallback;
import app.util.NotificationHelper;
import app.dialog.ProgressDialogs;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import retrofit2.Call;

public class PaiParticipateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;

    private static final int TYPE_ITEM = 0;
    private static final int TYPE_FOOTER = 1;

    public static final int STATE_LOADING = 5;
    public static final int STATE_LOAD_MORE = 6;
    public static final int STATE_NO_MORE = 7;
    public static final int STATE_ERROR = 8;

    public static final int REQUEST_FOLLOW_LOGIN = 20;
    public static final int REQUEST_ENTER_PROFILE = 21;

    private Random random;
    private List<PaiParticipateActivityEntity> items;
    /**
     * Starts as STATE_LOADING, so the first bind of the footer shows the spinner; bindFooter
     * ignores any value outside the four STATE_ constants.
     */
    private int footerState = STATE_LOADING;
    private Handler handler;
    /**
     * Built once in the constructor and reused for every follow request; followUser shows it and
     * onAfter dismisses it.
     */
    private ProgressDialog progressDialog;
    private int sourceType;

    public PaiParticipateAdapter(Context context, Handler handler, int sourceType) {
        this.context = context;
        this.handler = handler;
        this.sourceType = sourceType;
        random = new Random();
        items = new ArrayList<>();
        progressDialog = ProgressDialogs.createProgressDialog(context);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage(context.getString(R.string.pai_user_following));
    }

    /**
     * Appends one page. When the list is empty a full refresh is used; otherwise only the inserted
     * range is announced. For example, 10 rows plus 5 new ones gives notifyItemRangeInserted(10,
     * 5), which pushes the footer from position 10 to 15. A null or empty page adds nothing and
     * only switches the footer to STATE_NO_MORE.
     */
    public void addData(List<PaiParticipateActivityEntity> datas) {
        if (datas != null && datas.size() > 0) {
            int size = this.items.size();
            if (size == 0) {
                items.addAll(datas);
                notifyDataSetChanged();
            } else {
                items.addAll(this.items.size(), datas);
                notifyItemRangeInserted(size, datas.size());
            }
        } else {
            setFooterState(STATE_NO_MORE);
        }
    }

    /**
     * Removes all rows but keeps footerState, so the lone footer goes on showing whatever it
     * showed last.
     */
    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // The extra 1 is the footer, so an empty list still has one row.
        return items.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // 最后一个item设置为footerView
        if (position + 1 == getItemCount()) {
            return TYPE_FOOTER;
        } else {
            return TYPE_ITEM;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatches on the holder's class rather than on the view type; any holder that is not an
        // ItemViewHolder is treated as the footer.
        if (holder instanceof ItemViewHolder) {
            bindItem(holder, position);
        } else {
            bindFooter(holder);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_ITEM) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_pai_participate, parent, false);
            return new ItemViewHolder(view);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.item_footer, parent, false);
            return new FooterViewHolder(view);
        }
    }

    /**
     * Shows exactly one of the spinner, the load-more text, the no-more text and the retry text
     * for the four known states; any other value leaves the views as they were.
     */
    private void bindFooter(RecyclerView.ViewHolder holder) {
        FooterViewHolder vh = (FooterViewHolder) holder;
        switch (footerState) {
            case STATE_LOADING:
                vh.proFooter.setVisibility(View.VISIBLE);
                vh.tvFooterLoadMore.setVisibility(View.GONE);
                vh.tvFooterNomore.setVisibility(View.GONE);
                vh.tvFooterAgain.setVisibility(View.GONE);
                break;
            case STATE_LOAD_MORE:
                vh.proFooter.setVisibility(View.GONE);
                vh.tvFooterLoadMore.setVisibility(View.VISIBLE);
                vh.tvFooterNomore.setVisibility(View.GONE);
                vh.tvFooterAgain.setVisibility(View.GONE);
                break;
            case STATE_NO_MORE:
                vh.proFooter.setVisibility(View.GONE);
                vh.tvFooterLoadMore.setVisibility(View.GONE);
                vh.tvFooterNomore.setVisibility(View.VISIBLE);
                vh.tvFooterAgain.setVisibility(View.GONE);
                break;
            case STATE_ERROR:
                vh.proFooter.setVisibility(View.GONE);
                vh.tvFooterLoadMore.setVisibility(View.GONE);
                vh.tvFooterNomore.setVisibility(View.GONE);
                vh.tvFooterAgain.setVisibility(View.VISIBLE);
                // The listener is set again on each bind in the error state; tapping retry only
                // posts message 1204 to the handler given in the constructor and changes no
                // adapter state.
                vh.tvFooterAgain.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        handler.sendEmptyMessage(1204);
                    }
                });
                break;
            default:
                break;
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
        public TextView tvFooterLoadMore;

        public FooterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public int getFooterState() {
        return footerState;
    }

    /**
     * position is an index into items, so it must be below items.size(); passing the footer
     * position makes items.get throw.
     */
    public void setFollowState(int position, int isFollowed) {
        items.get(position).setIs_followed(isFollowed);
        notifyItemChanged(position);
    }

    /**
     * Only the last position is redrawn, which is the footer at any list size; bindFooter then
     * reads the new value.
     */
    public void setFooterState(int footerState) {
        this.footerState = footerState;
        notifyItemChanged(getItemCount() - 1);
    }

    /**
     * Fills a user row from its entity; an empty or null signature is replaced by a fixed
     * placeholder text.
     */
    private void bindItem(RecyclerView.ViewHolder holder, int position) {
        final ItemViewHolder vh = (ItemViewHolder) holder;
        final PaiParticipateActivityEntity item = items.get(position);
        vh.name.setText(item.getUser_name());
        vh.customAvatar.loadAvatar(item.getUser_icon(), item.getUser_badges());
        vh.userLevelLayout.setTags(item.getTags());
        if (TextUtils.isEmpty(item.getUser_sign_message())) {
            vh.number.setText("这人很懒，什么都没有留下...");
        } else {
            vh.number.setText(item.getUser_sign_message());
        }
        // The click opens PersonHomeActivity with three extras: the user id as a string, the row
        // position captured at bind time, and a boolean flag.
        vh.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, PersonHomeActivity.class);
                intent.putExtra("uid", "" + item.getUser_id());
                intent.putExtra("active_position", position);
                intent.putExtra("enter_from_zan_active", true);
                context.startActivity(intent);
            }
        });
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        /**
         * Keeps the whole row view so bindItem can attach the profile click to it.
         */
        public View rootView;
        @BindView(R.id.ca_avatar)
        public LayerIconsAvatar customAvatar;
        @BindView(R.id.name_nearby)
        public TextView name;
        @BindView(R.id.sex_nearby)
        public UserLevelLayout userLevelLayout;
        @BindView(R.id.sign_message)
        public TextView number;

        public ItemViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Shows the shared progress dialog, then asks UserApi to follow the user, sending the id as a
     * string and 1 as the second argument.
     */
    private void followUser(final int position, final PaiParticipateActivityEntity item) {
        progressDialog.show();
        ApiClient.getInstance().create(UserApi.class).followUser(item.getUser_id() + "", 1).enqueue(new ApiCallback<BaseEntity<String>>() {
            @Override
            public void onSuc(BaseEntity<String> data) {
                // Only ret 0 changes the entity: is_followed becomes 1 and the row at position is
                // redrawn, followed by a toast and a notification prompt. Any other outcome leaves
                // the row unchanged.
                if (data.getRet() == 0) {
                    item.setIs_followed(1);
                    notifyItemChanged(position);
                    Toast.makeText(context, "关注成功", Toast.LENGTH_SHORT).show();
                    NotificationHelper.INSTANCE.showNotificationDialog(context, 2);
                }
            }

            @Override
            public void onFail(Call<BaseEntity<String>> call, Throwable ex, int eCode) {

            }

            @Override
            public void onOtherRet(BaseEntity<String> data, int ret) {

            }

            @Override
            public void onAfter() {
                // The dialog opened in followUser is closed here.
                progressDialog.dismiss();
            }
        });
    }
}
