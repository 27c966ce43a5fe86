/*
 * Feeds a RecyclerView with one row per recommended user plus a single footer row that is always
 * last and shows the loading state. Rows and footer are told apart by position: every position
 * except the final one is a user row. User actions are not handled here but forwarded as messages
 * to the Handler given by the caller: a greeting sends what 0 with the user id, and a retry tap on
 * the failed footer sends 1103. Opening a user's profile starts PersonHomeActivity directly.
 * setFooterState switches the footer between its four states and redraws only that row.
 */
package com.belrivel.forum.fragment.pai.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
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
import com.belrivel.forum.activity.My.PersonHomeActivity;
import com.belrivel.forum.entity.pai.PaiFriendRecommendEntity;

import app.database.user.UserManager;
import app.util2.Logger;
import app.image.ImageLoader;
import app.image.ImageOptions;

import java.util.List;

public class PaiFriendGoddessAdapter extends RecyclerView.Adapter {
    private static final String TAG = PaiFriendGoddessAdapter.class.getSimpleName();
    private final LayoutInflater inflater;
    private final Context context;
    /**
     * Kept as the caller's own list reference, so addData, clear and removeAll change the caller's
     * list too.
     */
    private final List<PaiFriendRecommendEntity.PaiFriendRecommendData> data;
    public Handler handler;
    // 1103 loading, 1104 load more, 1105 no more, 1106 failed
    private int footerState = 1103;

    public PaiFriendGoddessAdapter(Context context, List<PaiFriendRecommendEntity.PaiFriendRecommendData> data, Handler handler) {
        this.context = context;
        this.data = data;
        this.handler = handler;
        inflater = LayoutInflater.from(context);
    }


    /**
     * Shows exactly one of the footer's four child views for the current state. A state outside
     * 1103 to 1106 changes nothing, so the footer keeps whatever it showed before.
     */
    private void bindFooter(RecyclerView.ViewHolder holder) {
        FooterViewHolder footerViewHolder = (FooterViewHolder) holder;
        switch (footerState) {
            case 1103:
                footerViewHolder.proFooter.setVisibility(View.VISIBLE);
                footerViewHolder.tvFooterLoadmore.setVisibility(View.GONE);
                footerViewHolder.tvFooterNomore.setVisibility(View.GONE);
                footerViewHolder.tvFooterAgain.setVisibility(View.GONE);
                break;
            case 1104:
                footerViewHolder.proFooter.setVisibility(View.GONE);
                footerViewHolder.tvFooterLoadmore.setVisibility(View.VISIBLE);
                footerViewHolder.tvFooterNomore.setVisibility(View.GONE);
                footerViewHolder.tvFooterAgain.setVisibility(View.GONE);
                break;
            case 1105:
                footerViewHolder.tvFooterLoadmore.setVisibility(View.GONE);
                footerViewHolder.proFooter.setVisibility(View.GONE);
                footerViewHolder.tvFooterNomore.setVisibility(View.VISIBLE);
                footerViewHolder.tvFooterAgain.setVisibility(View.GONE);
                break;
            case 1106:
                footerViewHolder.tvFooterLoadmore.setVisibility(View.GONE);
                footerViewHolder.proFooter.setVisibility(View.GONE);
                footerViewHolder.tvFooterNomore.setVisibility(View.GONE);
                footerViewHolder.tvFooterAgain.setVisibility(View.VISIBLE);
                // The retry listener is attached only in the failed state. It stays on the view
                // afterwards, but that view is hidden in every other state.
                footerViewHolder.tvFooterAgain.setOnClickListener(new View.OnClickListener() {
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
    /**
     * A null or empty batch returns early without a refresh; otherwise the rows are appended and
     * the whole list is redrawn.
     */
    public void addData(List<PaiFriendRecommendEntity.PaiFriendRecommendData> moreData) {
        if (moreData == null || moreData.size() == 0) {
            return;
        }
        data.addAll(moreData);
        notifyDataSetChanged();
    }
    /**
     * Empties the list and redraws, exactly as removeAll does; the footer row remains, since the
     * count is always at least 1.
     */
    public void clear() {
        data.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // The extra 1 is the footer, so an empty list still has one item.
        return data.size() + 1;
    }
    @Override
    public int getItemViewType(int position) {
        // With 3 users the count is 4: positions 0 to 2 give type 1 (user row) and position 3
        // gives type 3 (footer).
        if (position < getItemCount() - 1) {
            return 1;
        } else {
            return 3;
        }
    }

    public void removeAll() {
        data.clear();
        notifyDataSetChanged();
    }
    public void setFooterState(int state) {
        footerState = state;
        // The footer is always the last position, so only that row is rebound to pick up the new
        // state.
        notifyItemChanged(getItemCount() - 1);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof PaiFriendViewHolder) {

            final PaiFriendViewHolder viewHolder = (PaiFriendViewHolder) holder;
            final PaiFriendRecommendEntity.PaiFriendRecommendData recommendData =
                    data.get(position);

            // Prefixing "" turns the avatar value into a String even when it is null, in which
            // case the text "null" is passed to the loader.
            ImageLoader.instance.loadUrlWithOptions(viewHolder.avatarView, "" + recommendData.getAvatar(), ImageOptions.Companion.builder()
                    .placeholder(R.color.color_f2f2f2)
                    .error(R.mipmap.icon_pai_friend_failure)
                    .build());

            if (recommendData.getHave_audio() == 1) {
                viewHolder.voiceView.setVisibility(View.VISIBLE);
            } else {
                viewHolder.voiceView.setVisibility(View.GONE);
            }
            // The divider is first set from the height; the age check below runs afterwards, and
            // its result decides the divider's final visibility.
            if (TextUtils.isEmpty(recommendData.getHeight())) {
                viewHolder.lineView.setVisibility(View.INVISIBLE);
            } else {
                viewHolder.lineView.setVisibility(View.VISIBLE);
            }

            if (recommendData.getAvatar_type() == 2) {
                viewHolder.playView.setVisibility(View.VISIBLE);
            } else {
                viewHolder.playView.setVisibility(View.GONE);
            }

            viewHolder.nameView.setText(recommendData.getUser_name());
            viewHolder.locationView.setText(recommendData.getDistance());

            // When the age text equals this exact string, both the age and the divider are hidden;
            // any other value, including null, is shown.
            if ("0岁".equals(recommendData.getAge())) {
                viewHolder.ageView.setVisibility(View.GONE);
                viewHolder.lineView.setVisibility(View.GONE);
            } else {
                viewHolder.ageView.setVisibility(View.VISIBLE);
                viewHolder.lineView.setVisibility(View.VISIBLE);
                viewHolder.ageView.setText(recommendData.getAge());
            }
            viewHolder.heightView.setText(recommendData.getHeight());
            viewHolder.likeNumView.setText(recommendData.getLike_times_total());
            viewHolder.hiButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Greeting oneself is blocked with a toast, and no message is sent.
                    if (UserManager.getInstance().getUid() == recommendData.getUser_id()) {
                        Toast.makeText(context, "不能向自己打招呼哦", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // The handler gets what 0 with the target user id in arg1.
                    Message message = new Message();
                    message.arg1 = recommendData.getUser_id();
                    message.what = 0;
                    PaiFriendGoddessAdapter.this.handler.sendMessage(message);
                }
            });

            /**
             * 跳转个人主页
             */
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Any exception from building or starting the profile activity is caught and
                    // printed, so a tap never crashes the list.
                    try {
                        Intent intent = new Intent(context, PersonHomeActivity.class);
                        // The user id is passed as a String under the key "uid".
                        intent.putExtra("uid", String.valueOf(recommendData.getUser_id()));
                        intent.putExtra("enter_type", "enter_jiayou");
                        context.startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } else if (holder instanceof FooterViewHolder) {
            bindFooter(holder);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View types 1 and 3 match the values from getItemViewType. Any other type is logged and
        // falls through to the return after the switch.
        switch (viewType) {
            case 1:
                View removeView = inflater.inflate(R.layout.item_pai_friend_recommend, parent, false);
                return new PaiFriendViewHolder(removeView);
            case 3:
                View item_footer = inflater.inflate(R.layout.item_footer, parent, false);
                return new FooterViewHolder(item_footer);
            default:
                Logger.e(TAG, "onCreateViewHolder,no such type");
        }
        return null;
    }

    public class PaiFriendViewHolder extends RecyclerView.ViewHolder {
        public ImageView avatarView;
        public ImageView hiButton;
        public ImageView voiceView;
        public TextView rankView;
        public TextView likeNumView;
        public TextView nameView;
        public TextView locationView;
        public TextView ageView;
        public TextView heightView;
        public View lineView;
        public View itemView;
        public ImageView playView;

        /**
         * Each field is looked up once by id here, so binding a recycled row only sets values and
         * does not search the view tree again.
         */
        public PaiFriendViewHolder(View view) {
            super(view);
            itemView = view;
            avatarView = view.findViewById(R.id.iv_image);
            hiButton = view.findViewById(R.id.smv_hi);
            voiceView = view.findViewById(R.id.iv_voice);
            rankView = view.findViewById(R.id.tv_rank);
            likeNumView = view.findViewById(R.id.tv_pai_like_num);
            nameView = view.findViewById(R.id.tv_name);
            locationView = view.findViewById(R.id.tv_location);
            ageView = view.findViewById(R.id.tv_age);
            heightView = view.findViewById(R.id.tv_height);
            lineView = view.findViewById(R.id.line);
            playView = view.findViewById(R.id.imv_play);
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

        /**
         * The annotated fields are filled by ButterKnife.bind, which needs every bound id to be
         * present in the footer layout.
         */
        public FooterViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
