/*
 * Shows the user's blacklist as rows plus one trailing footer whose look follows a paging state
 * set by the host. Each row's button toggles that user on or off the blacklist through
 * ApiRequester: the row's isRemove flag picks the action, a shared progress dialog shows during
 * the request, and on success the flag is flipped, the list is redrawn and ChatNotifier is told
 * the chat id. A retry tap on the error footer sends message 1204 to the Handler passed in,
 * leaving the reload to whoever owns that Handler.
 */
package com.belrivel.forum.activity.My.adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrivel.forum.R;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.my.BlackListEntity;

import app.api.ApiRequester;
import app.util.AvatarImageLoader;
import app.dialog.ProgressDialogs;
import app.chat.notify.ChatNotifier;
import app.net.callback.ApiCallback;

import retrofit2.Call;

import java.util.ArrayList;
import java.util.List;

public class BlackListAdapter extends RecyclerView.Adapter {


    public Context context;

    public List<BlackListEntity.BadMan> data;

    /**
     * TYPE_FOOTER goes to the last position only, which getItemCount reserves by adding one to the
     * data size.
     */
    private static final int TYPE_ITEM = 0;
    private static final int TYPE_FOOTER = 1;//最下面提示
    /**
     * These four states drive updateFooter; any other value leaves the footer's visibility
     * unchanged.
     */
    public static final int STATE_LOADING = 5;//载入更多中
    public static final int STATE_LOAD_MORE = 6;//载入更多完毕
    public static final int STATE_NO_MORE = 7;//已无更多
    public static final int STATE_ERROR = 8;//加载出错
    /**
     * Starts as loading, so a fresh adapter shows only the footer spinner.
     */
    private int state = STATE_LOADING;
    public Handler handler;

    /**
     * One request helper for both toggles: addToBlacklist passes "0" and removeFromBlacklist
     * passes "1", each with the user id as a string.
     */
    private ApiRequester loadCallback;

    /**
     * One dialog shared by both toggles; a new request dismisses and reshows it, and each
     * request's onAfter dismisses it.
     */
    private ProgressDialog progressDialog;

    public BlackListAdapter(Context context, Handler handler) {
        this.context = context;
        this.handler = handler;
        this.data = new ArrayList<>();
        loadCallback = new ApiRequester();
        // Built once with a centered spinner; horizontalMargin 0.4f is a fraction of the container
        // width under WindowManager.LayoutParams.
        progressDialog = ProgressDialogs.createProgressDialog(context);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        if (progressDialog.getWindow() != null) {
            progressDialog.getWindow().setGravity(Gravity.CENTER);
            WindowManager.LayoutParams wl = progressDialog.getWindow().getAttributes();
            if (wl != null) {
                wl.horizontalMargin = 0.4f;
            }
            progressDialog.getWindow().setAttributes(wl);
        }
    }

    public void clear() {
        data.clear();
        notifyDataSetChanged();
    }

    /**
     * One more than the data size, so even an empty list has the footer at position 0.
     */
    @Override
    public int getItemCount() {
        return data.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with 3 users the count is 4, so position 3 is the footer and positions 0 to 2
        // are rows.
        if (position + 1 == getItemCount()) {
            return TYPE_FOOTER;
        } else {
            return TYPE_ITEM;
        }
    }


    /**
     * Empty input is ignored. Into an empty list the whole adapter is redrawn; otherwise only the
     * new range is announced, e.g. 10 existing plus 5 new inserts positions 10 to 14 and moves the
     * footer from 10 to 15.
     */
    public void appendData(List<BlackListEntity.BadMan> data) {
        if (data.size() > 0) {
            int start = this.data.size();
            if (start == 0) {

                this.data.addAll(data);
                this.notifyDataSetChanged();
            } else {
                this.data.addAll(this.data.size(), data);
                notifyItemRangeInserted(start, data.size());
            }
        }
    }

    public int getState() {
        return state;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ItemViewHolder) {
            final BlackListEntity.BadMan badMan = data.get(position);
            ItemViewHolder viewHolder = (ItemViewHolder) holder;
            AvatarImageLoader.INSTANCE.loadUri(viewHolder.head, Uri.parse(badMan.getAvatar()));
            viewHolder.txNickname.setText(badMan.getNickname());
            // isRemove true means the user is currently off the list, so the button shows the add
            // look and a tap re-adds; false shows the remove look.
            if (badMan.isRemove()) {
                viewHolder.btnRemove.setBackgroundResource(R.drawable.selector_add_black);
            } else {
                viewHolder.btnRemove.setBackgroundResource(R.drawable.selector_remove_black);
            }
            viewHolder.btnRemove.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (badMan.isRemove()) {
                        // A null chat id becomes an empty string before it reaches ChatNotifier.
                        addToBlacklistFrom(BlackListAdapter.this, badMan.getUser_id(), badMan.getHx_id() != null ? badMan.getHx_id() : "", position);
                    } else {
                        removeFromBlacklistFrom(BlackListAdapter.this, badMan.getUser_id(), badMan.getHx_id() != null ? badMan.getHx_id() : "", position);
                    }
                }
            });
        } else if (holder instanceof FooterViewHolder) {
            updateFooter(holder);
        }
    }

    /**
     * Each state shows at most one of the spinner, load-more text and retry text; STATE_NO_MORE
     * hides all four views.
     */
    private void updateFooter(RecyclerView.ViewHolder holder) {
        FooterViewHolder footerViewHolder = (FooterViewHolder) holder;
        switch (state) {
            case STATE_LOADING:
                footerViewHolder.proFooter.setVisibility(View.VISIBLE);
                footerViewHolder.tvFooterLoadMore.setVisibility(View.GONE);
                footerViewHolder.tvFooterNomore.setVisibility(View.GONE);
                footerViewHolder.tvFooterAgain.setVisibility(View.GONE);
                break;
            case STATE_LOAD_MORE:
                footerViewHolder.proFooter.setVisibility(View.GONE);
                footerViewHolder.tvFooterLoadMore.setVisibility(View.VISIBLE);
                footerViewHolder.tvFooterNomore.setVisibility(View.GONE);
                footerViewHolder.tvFooterAgain.setVisibility(View.GONE);
                break;

            case STATE_NO_MORE:
                footerViewHolder.proFooter.setVisibility(View.GONE);
                footerViewHolder.tvFooterLoadMore.setVisibility(View.GONE);
                footerViewHolder.tvFooterNomore.setVisibility(View.GONE);
                footerViewHolder.tvFooterAgain.setVisibility(View.GONE);
                break;
            case STATE_ERROR:
                footerViewHolder.proFooter.setVisibility(View.GONE);
                footerViewHolder.tvFooterLoadMore.setVisibility(View.GONE);
                footerViewHolder.tvFooterNomore.setVisibility(View.GONE);
                footerViewHolder.tvFooterAgain.setVisibility(View.VISIBLE);
                // Tapping retry only posts message 1204; the footer keeps the error look until
                // setState is called again.
                footerViewHolder.tvFooterAgain.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        handler.sendEmptyMessage(1204);
                    }
                });
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // Any viewType other than TYPE_ITEM gets the footer layout.
        if (viewType == TYPE_ITEM) {
            holder = new ItemViewHolder(LayoutInflater.from(context).inflate(R.layout.item_black_list, parent, false));
        } else {
            holder = new FooterViewHolder(LayoutInflater.from(context).inflate(R.layout.item_footer, parent, false));
        }
        return holder;
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.head)
        public ImageView head;
        @BindView(R.id.tx_nickname)
        public TextView txNickname;
        @BindView(R.id.btn_remove)
        public ImageButton btnRemove;

        public ItemViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind fills the @BindView fields through the _ViewBinding class for this
            // holder.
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
        public TextView tvFooterLoadMore;

        public FooterViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Only the last position is rebound, so a state change redraws the footer alone; with 3 users
     * it refreshes position 3.
     */
    public void setState(int state) {
        this.state = state;
        this.notifyItemChanged(getItemCount() - 1);
    }

    /**
     * Static forwarders let the row click handlers reach the private toggle methods.
     */
    public static void addToBlacklistFrom(BlackListAdapter blackListAdapter, long user_id, String hx_id, int position) {
        blackListAdapter.addToBlacklist(user_id, hx_id, position);
    }

    public static void removeFromBlacklistFrom(BlackListAdapter blackListAdapter, long user_id, String hx_id, int position) {
        blackListAdapter.removeFromBlacklist(user_id, hx_id, position);
    }

    /**
     * Lets the anonymous callbacks reach the shared dialog in onAfter.
     */
    public static ProgressDialog getProgressDialog(BlackListAdapter blackListActivity) {
        return blackListActivity.progressDialog;
    }


    private void addToBlacklist(final long userId, final String channelId, final int position) {
        // A dialog already showing is dismissed and shown again with the new message, so
        // overlapping taps share one dialog.
        progressDialog.setMessage("正在加入黑名单...");
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            progressDialog.show();
        }
        // onSuc acts only when ret is 0; a failure or another return code just shows a toast.
        loadCallback.request("0", userId + "", new ApiCallback<BaseEntity<Void>>() {
            @Override
            public void onFail(Call<BaseEntity<Void>> call, Throwable err, int flag) {
                Toast.makeText(context, "出错啦", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuc(BaseEntity<Void> data) {
                try {
                    if (data.getRet() == 0) {//成功
                        Toast.makeText(context, "加入成功", Toast.LENGTH_SHORT).show();
                        // Indexes by the position captured when the row was bound; an out-of-range
                        // index is caught and logged below.
                        BlackListAdapter.this.data.get(position).setRemove(false);
                        BlackListAdapter.this.notifyDataSetChanged();
                        ChatNotifier.addToBlackList(channelId);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onOtherRet(BaseEntity<Void> data, int flag) {
                Toast.makeText(context, "出错啦", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onAfter() {
                // Dismisses the shared dialog if it is still showing.
                if (getProgressDialog(BlackListAdapter.this) != null && getProgressDialog(BlackListAdapter.this).isShowing()) {
                    getProgressDialog(BlackListAdapter.this).dismiss();
                }
            }
        });
    }

    private void removeFromBlacklist(final long userId, final String channelId, final int position) {
        progressDialog.setMessage("正在移出黑名单...");
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            progressDialog.show();
        }
        // Uses request type "1" for removal.
        loadCallback.request("1", userId + "", new ApiCallback<BaseEntity<Void>>() {
            @Override
            public void onFail(Call<BaseEntity<Void>> call, Throwable err, int flag) {
                Toast.makeText(context, "出错啦", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuc(BaseEntity<Void> data) {
                try {

                    Toast.makeText(context, "移出成功", Toast.LENGTH_SHORT).show();
                    // Marking the user removed switches the row back to the add look, so the next
                    // tap on it calls addToBlacklist.
                    BlackListAdapter.this.data.get(position).setRemove(true);
                    BlackListAdapter.this.notifyDataSetChanged();
                    ChatNotifier.removeFromBlackList(channelId);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onOtherRet(BaseEntity<Void> data, int flag) {

                Toast.makeText(context, "出错啦", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onAfter() {
                if (getProgressDialog(BlackListAdapter.this) != null && getProgressDialog(BlackListAdapter.this).isShowing()) {
                    getProgressDialog(BlackListAdapter.this).dismiss();
                }
            }
        });
    }

}
