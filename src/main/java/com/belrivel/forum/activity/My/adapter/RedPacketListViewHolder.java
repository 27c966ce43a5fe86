/*
 * Binds one red packet entry into its row and drives the receive flows started from it.
 * bindRedPacket fills the optional text rows, picks the stamp image, buttons and time colors from
 * the entry's status, and attaches click listeners. The receive button opens an open dialog on the
 * entry's envelope; the confirm button either asks for confirmation in a titled dialog or opens a
 * check-code dialog. Confirming runs requestReceive, which shows the holder's spinner, calls the
 * user API, posts a state event on success and closes the spinner afterwards.
 */
package com.belrivel.forum.activity.My.adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.belrivel.forum.MyApplication;
import com.belrivel.forum.R;
import com.belrivel.forum.wedgit.dialog.RedPacketDialog.CheckCodeDialog;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.event.RedPacketStateEvent;
import com.qianfanyun.base.entity.my.RedPacketListEntity;
import com.qianfanyun.qfui.recycleview.adapter.BaseViewHolder;
import com.qianfanyun.qfui.rlayout.RRelativeLayout;
import com.wangjing.utilslibrary.SpanUtils;

import app.api.UserApi;
import app.net.callback.ApiCallback;
import app.dialog.ProgressDialogs;
import app.dialog.RedPacketOpenDialog;
import app.dialog.TitledDialog;
import app.network.ApiClient;
import app.util2.AppContext;
import app.util2.Logger;
import app.util2.StringUtils2;

import retrofit2.Call;

public class RedPacketListViewHolder extends BaseViewHolder {
    /**
     * One spinner per holder, built once in the constructor and shown while a confirm-receive
     * request runs.
     */
    private ProgressDialog progressDialog;

    public RedPacketListViewHolder(View itemView, Context mContext) {
        super(itemView);
        progressDialog = ProgressDialogs.createProgressDialog(mContext);
        progressDialog.setMessage("加载中...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
    }


    /**
     * Every listener, text, color and visibility is set on each call because holders are recycled;
     * anything not set here would carry over from the entry bound before.
     */
    public void bindRedPacket(Context mContext, RedPacketListEntity.RedPacketEntity entity) {
        ImageView imageView = getView(R.id.imv_state);
        TextView tv_active_label = getView(R.id.tv_active_label);
        // An item id of zero selects the first label text, any other id the second.
        if (entity.getItem_id() == 0) {
            tv_active_label.setText("领取有效时间:");
        } else {
            tv_active_label.setText("兑奖有效时间:");
        }
        LinearLayout llReceive = getView(R.id.ll_receive);
        RelativeLayout reachAccount = (RRelativeLayout) getView(R.id.reach_account);
        TextView tvConfirmReceive = getView(R.id.tv_confirm_receive);
        LinearLayout llName = getView(R.id.ll_name);
        TextView tvName = getView(R.id.tv_name);
        LinearLayout llSource = getView(R.id.ll_source);
        TextView tvSource = getView(R.id.tv_source);
        LinearLayout llTime = getView(R.id.ll_time);
        TextView tvTime = getView(R.id.tv_time);
        LinearLayout llOpenTime = getView(R.id.ll_open_time);
        TextView tvOpenTime = getView(R.id.tv_open_time);
        LinearLayout llReward = getView(R.id.ll_reward);
        TextView tvReward = getView(R.id.tv_reward);
        LinearLayout llActiveTime = getView(R.id.ll_active_time);
        TextView tvActiveTime = getView(R.id.tv_active_time);
        LinearLayout llContacts = getView(R.id.ll_contacts);
        TextView tvContacts = getView(R.id.tv_contacts);
        LinearLayout llPhone = getView(R.id.ll_phone);
        TextView tvPhone = getView(R.id.tv_phone);
        LinearLayout llAddress = getView(R.id.ll_address);
        TextView tvAddress = getView(R.id.tv_address);

        // Each optional row is hidden when its text is empty and shown with that text otherwise,
        // so which rows appear depends on the entry's fields, not on its status.
        showOptionalRow(entity.getName(), llName, tvName);
        showOptionalRow(entity.getSource(), llSource, tvSource);
        showOptionalRow(entity.getGet_time(), llTime, tvTime);
        showOptionalRow(entity.getOpen_time(), llOpenTime, tvOpenTime);
        showOptionalRow(entity.getReward(), llReward, tvReward);
        showOptionalRow(entity.getActive_time(), llActiveTime, tvActiveTime);
        showOptionalRow(entity.getReal_linkman(), llContacts, tvContacts);
        showOptionalRow(entity.getReal_tel(), llPhone, tvPhone);
        showOptionalRow(entity.getReal_address(), llAddress, tvAddress);

        llReceive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //领取红包
                Logger.d("llReceive");
                // Copies the entry's source onto its nested envelope before the open dialog is
                // built from that envelope; the envelope object itself is changed.
                entity.getEnvelope().setSource(entity.getSource());
                // Uses the top activity, not mContext, as the dialog's host.
                RedPacketOpenDialog redPacketOpenDialog = new RedPacketOpenDialog(AppContext.getTopActivity(), entity.getEnvelope());
                redPacketOpenDialog.setOpenType(1);
                redPacketOpenDialog.show();
            }
        });

        // A fresh listener on each bind captures the current entry and this holder.
        tvConfirmReceive.setOnClickListener(new ConfirmReceiveClickListener(RedPacketListViewHolder.this, entity, mContext));
        // Default text colors and a hidden reach-account view are restored first; status 1 then
        // turns the open time red, and status 3 shows the reach-account view.
        tvOpenTime.setTextColor(mContext.getResources().getColor(R.color.color_333333));
        tvActiveTime.setTextColor(mContext.getResources().getColor(R.color.color_333333));
        reachAccount.setVisibility(View.GONE);
        // The receive button shows only for status 1 and the confirm button only for status 4;
        // statuses outside one to seven show neither button and no stamp image.
        switch (entity.getStatus()) {
            case 1:
                imageView.setVisibility(View.GONE);
                llReceive.setVisibility(View.VISIBLE);
                tvConfirmReceive.setVisibility(View.GONE);
                tvOpenTime.setTextColor(mContext.getResources().getColor(R.color.color_FE3737));
                break;
            case 2:
                imageView.setVisibility(View.VISIBLE);
                imageView.setImageResource(R.mipmap.icon_thank_join);
                llReceive.setVisibility(View.GONE);
                tvConfirmReceive.setVisibility(View.GONE);
                break;
            case 3:
                imageView.setVisibility(View.GONE);
                reachAccount.setVisibility(View.VISIBLE);
                llReceive.setVisibility(View.GONE);
                tvConfirmReceive.setVisibility(View.GONE);
                break;
            case 4://奖品未兑
                imageView.setVisibility(View.GONE);
                llReceive.setVisibility(View.GONE);
                tvConfirmReceive.setVisibility(View.VISIBLE);
                // Statuses 4, 6 and 7 replace the active-time text with the active time plus a
                // colored second line; whether that row is visible still follows the earlier
                // showOptionalRow call.
                tvActiveTime.setText(new SpanUtils().append(entity.getActive_time() + "\n").append("奖品未兑").setForegroundColor(Color.parseColor("#FE3737")).create());
                break;
            case 5://奖品已兑
                imageView.setVisibility(View.VISIBLE);
                imageView.setImageResource(R.mipmap.icon_received_red_packet);
                llReceive.setVisibility(View.GONE);
                tvConfirmReceive.setVisibility(View.GONE);
                // Unlike the other stamped statuses, status 5 puts the open time, not the active
                // time, on the first line.
                tvActiveTime.setText(new SpanUtils().append(entity.getOpen_time() + "\n").append("奖品已兑").setForegroundColor(Color.parseColor("#29BF9B")).create());
                break;
            case 6://奖品过期未兑
                imageView.setVisibility(View.VISIBLE);
                imageView.setImageResource(R.mipmap.icon_red_packet_shixiao);
                llReceive.setVisibility(View.GONE);
                tvConfirmReceive.setVisibility(View.GONE);
                tvActiveTime.setText(new SpanUtils().append(entity.getActive_time() + "\n").append("奖品过期未兑").setForegroundColor(Color.parseColor("#FE3737")).create());
                break;
            case 7://红包过期未拆
                imageView.setVisibility(View.VISIBLE);
                imageView.setImageResource(R.mipmap.icon_red_packet_expire);
                llReceive.setVisibility(View.GONE);
                tvConfirmReceive.setVisibility(View.GONE);
                tvActiveTime.setText(new SpanUtils().append(entity.getActive_time() + "\n").append("红包过期未拆").setForegroundColor(Color.parseColor("#FE3737")).create());
                break;
            default:
                imageView.setVisibility(View.GONE);
                llReceive.setVisibility(View.GONE);
                tvConfirmReceive.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Static entry point that lets the nested listeners start the private request on a given
     * holder.
     */
    public static void receiveRedPacketFor(RedPacketListViewHolder redPacketListViewHolder, int user_envelope_id) {
        redPacketListViewHolder.requestReceive(user_envelope_id);
    }

    public static ProgressDialog getProgressDialog(RedPacketListViewHolder redPacketListViewHolder) {
        return redPacketListViewHolder.progressDialog;
    }

    private void requestReceive(final int user_envelope_id) {
        // The spinner opens before the call is queued.
        progressDialog.show();
        UserApi userApi = ApiClient.getInstance().create(UserApi.class);
        userApi.confirmEnvelopeReceive(user_envelope_id
                , "").enqueue(new ApiCallback<BaseEntity<String>>() {
            @Override
            public void onSuc(BaseEntity<String> entity) {
                // Only a non-null body with ret 0 counts as success; it posts an event carrying
                // the envelope id and state 5 on the application bus, the same status that
                // bindRedPacket draws with the received stamp.
                if (entity != null && entity.getRet() == 0) {
                    RedPacketStateEvent redPacketStateEvent = new RedPacketStateEvent();
                    redPacketStateEvent.setId(user_envelope_id);
                    redPacketStateEvent.setState(5);
                    MyApplication.getBus().post(redPacketStateEvent);
                }
            }

            @Override
            public void onFail(Call<BaseEntity<String>> call, Throwable e, int code) {

            }

            @Override
            public void onOtherRet(BaseEntity<String> t, int code) {
            }

            @Override
            public void onAfter() {
                // Closes the spinner opened at the start of requestReceive.
                getProgressDialog(RedPacketListViewHolder.this).dismiss();
            }
        });
    }

    /**
     * Emptiness is decided by StringUtils2.isEmpty, and an empty value hides the whole row, label
     * included.
     */
    private void showOptionalRow(String content, LinearLayout linearLayout, TextView textView) {
        if (StringUtils2.isEmpty(content)) {
            linearLayout.setVisibility(View.GONE);
        } else {
            linearLayout.setVisibility(View.VISIBLE);
            textView.setText(content);
        }
    }

    /**
     * Chooses the confirmation path by real_code: zero asks for a yes or no in a titled dialog,
     * and any other value opens the check-code dialog for this envelope instead.
     */
    public class ConfirmReceiveClickListener implements View.OnClickListener {
        private final RedPacketListViewHolder holder;
        private final RedPacketListEntity.RedPacketEntity entity;
        private final Context context;

        public ConfirmReceiveClickListener(RedPacketListViewHolder holder, RedPacketListEntity.RedPacketEntity entity, Context mContext) {
            this.holder = holder;
            this.entity = entity;
            this.context = mContext;
        }

        @Override
        public void onClick(View v) {
            if (entity.getReal_code() == 0) {
                TitledDialog dialog = new TitledDialog(context);
                dialog.getCancelButton().setOnClickListener(new DismissClickListener(ConfirmReceiveClickListener.this, dialog));
                dialog.getOkButton().setOnClickListener(new ConfirmDismissClickListener(ConfirmReceiveClickListener.this, dialog));
                dialog.showAll("提示", "确认领取？一旦确认，无法修改", "确定", "取消");
            } else {
                // Requires the top activity to be a FragmentActivity, or the cast throws; the
                // dialog gets the envelope id, that activity's support fragment manager and the
                // string "list".
                CheckCodeDialog checkCodeDialog = new CheckCodeDialog();
                checkCodeDialog.showDialog(entity.getUser_envelope_id(),
                        ((FragmentActivity) AppContext.getTopActivity()).getSupportFragmentManager(), "list");
            }
        }

        /**
         * Cancel handler: closes the dialog and sends no request.
         */
        public class DismissClickListener implements View.OnClickListener {
            private final ConfirmReceiveClickListener owner;
            private final TitledDialog dialog;

            public DismissClickListener(ConfirmReceiveClickListener confirmReceiveClickListener, TitledDialog dialog) {
                this.owner = confirmReceiveClickListener;
                this.dialog = dialog;
            }

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        }

        /**
         * OK handler: starts the receive request on the holder captured by the outer listener,
         * then closes the dialog, while the spinner opened by the request stays up until onAfter.
         */
        public class ConfirmDismissClickListener implements View.OnClickListener {

            private final ConfirmReceiveClickListener owner;
            private final TitledDialog dialog;

            public ConfirmDismissClickListener(ConfirmReceiveClickListener confirmReceiveClickListener, TitledDialog dialog) {
                this.owner = confirmReceiveClickListener;
                this.dialog = dialog;
            }

            @Override
            public void onClick(View v) {
                receiveRedPacketFor(ConfirmReceiveClickListener.this.holder, entity.getUser_envelope_id());
                dialog.dismiss();
            }
        }

    }
}
