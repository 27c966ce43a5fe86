/*
 * A bottom sheet for a followed user with three actions: open that user's home page, unfollow, or
 * close. showFollowState decides whether the unfollow row is shown and then opens the sheet.
 * Clicks arrive through the ButterKnife-bound onClick. Unfollowing posts a request, and a
 * successful result is reported to CancelFollowListener before the sheet closes.
 */
package com.belrivel.forum.wedgit;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.belrivel.forum.R;
import com.belrivel.forum.activity.My.PersonHomeActivity;
import com.qianfanyun.base.entity.BaseEntity;

import app.api.UserApi;
import app.net.callback.ApiCallback;
import app.network.ApiClient;
import retrofit2.Call;

/**
 * 关注分类底部弹窗
 */
public class ServiceDetailBottomDialog extends BottomSheetDialog {
    private Context context;
    @BindView(R.id.tv_view_home)
    public TextView tvViewHome;
    @BindView(R.id.divider_one)
    public View dividerOne;
    @BindView(R.id.tv_cancel_follow)
    public TextView tvCancelFollow;
    @BindView(R.id.divider_two)
    public View dividerTwo;
    @BindView(R.id.tv_cancel)
    public TextView tvCancel;
    private int userId;
    private CancelFollowListener cancelListener;

    public ServiceDetailBottomDialog(Context context, int userId) {
        super(context);
        setContentView(R.layout.service_detail_bottom_dialog);
        // Binding must come after setContentView, because the bound views are looked up in the
        // dialog's window.
        ButterKnife.bind(this);
        this.context = context;
        this.userId = userId;
    }

    /**
     * 取消关注
     */
    private void cancelFollow() {
        // Sends the user id as a string with 0 as the second argument; the result arrives
        // asynchronously.
        ApiClient.getInstance()
                .create(UserApi.class)
                .followUser("" + userId, 0)
                .enqueue(new ApiCallback<BaseEntity<String>>() {
                    @Override
                    public void onSuc(BaseEntity<String> data) {
                        // The sheet closes only when ret is 0 and a listener is set. With no
                        // listener, or on other results and failures whose callbacks are empty, it
                        // stays open and nothing is shown.
                        if (data.getRet() == 0 && cancelListener != null) {
                            cancelListener.onFollowCanceled();
                            dismiss();
                        }
                    }

                    @Override
                    public void onOtherRet(BaseEntity<String> reust, int code) {

                    }

                    @Override
                    public void onAfter() {

                    }

                    @Override
                    public void onFail(Call<BaseEntity<String>> call, Throwable t, int httpCode) {

                    }
                });
    }

    public void setCancelListener(CancelFollowListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    public void showFollowState(int isFollow) {
        // A value of 0 hides the unfollow row and its divider; any other value shows them.
        if (isFollow == 0) {
            dividerOne.setVisibility(View.GONE);
            tvCancelFollow.setVisibility(View.GONE);
        } else {
            dividerOne.setVisibility(View.VISIBLE);
            tvCancelFollow.setVisibility(View.VISIBLE);
        }
        show();
    }

    @OnClick({R.id.tv_view_home, R.id.tv_cancel_follow, R.id.tv_cancel})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_view_home:
                Intent intent = new Intent(context, PersonHomeActivity.class);
                // The id goes in as a string under the "uid" key, and the sheet closes once the
                // activity is started.
                intent.putExtra("uid", "" + userId);
                context.startActivity(intent);
                dismiss();
                break;
            case R.id.tv_cancel_follow:
                cancelFollow();
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
        }
    }

    public interface CancelFollowListener {
        void onFollowCanceled();
    }
}
