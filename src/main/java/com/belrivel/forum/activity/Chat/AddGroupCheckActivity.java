/*
 * Shows one group join application to a reviewer and sends the reviewer's approve or reject
 * decision to the server. init reads the application id from the intent and calls loadApplyInfo.
 * loadApplyInfo's success callback fills the text views, stores the applicant's uid, and shows the
 * review buttons only for status 1. Clicking reject or agree builds a dialog whose confirming
 * button calls sendDecision with 2 or 1. On success, sendDecision returns RESULT_OK with the id
 * and decision to the caller and closes the screen.
 */
package com.belrivel.forum.activity.Chat;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belrivel.forum.R;
import com.belrivel.forum.activity.My.PersonHomeActivity;
import com.belrivel.forum.base.BaseActivity;
import com.belrivel.forum.entity.chat.AddGroupCheckEntity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;

import app.net.callback.ApiCallback;
import app.dialog.ProgressDialogs;
import app.api2.ChatApi;
import app.forum.core.popup.ReplyDialog;
import app.forum.core.popup.TipDialog;
import app.network.ApiClient;

import retrofit2.Call;

/**
 * 入群申请审核
 */

public class AddGroupCheckActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    @BindView(R.id.tv_apply_name)
    public TextView tv_apply_name;
    @BindView(R.id.tv_apply_result)
    public TextView tv_apply_result;
    @BindView(R.id.tv_group_name)
    public TextView tv_group_name;
    @BindView(R.id.tv_apply_time)
    public TextView tv_apply_time;
    @BindView(R.id.tv_apply_reason)
    public TextView tv_apply_reason;
    @BindView(R.id.btn_back)
    public RelativeLayout btn_back;
    @BindView(R.id.ll_check)
    public LinearLayout ll_check;
    @BindView(R.id.btn_reject)
    public TextView btn_reject;
    @BindView(R.id.btn_agree)
    public TextView btn_agree;

    /**
     * checkDialog and replyDialog are rebuilt on each click of agree or reject; they are kept as
     * fields so the button listeners can dismiss the dialog they belong to.
     */
    private Custom2btnDialog checkDialog;
    private ReplyDialog replyDialog;
    /**
     * Created by the first sendDecision call and reused by later calls.
     */
    private ProgressDialog progressDialog;//loading框；
    private TipDialog tipDialog;

    /**
     * Server id of the application; read once in init and sent with both the load request and the
     * decision request.
     */
    private int applyId;
    /**
     * Applicant's uid, zero until loadApplyInfo succeeds; a name tap before then opens the profile
     * with "0".
     */
    private int applyUid;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_add_group_check);
        setSlideBack();
        ButterKnife.bind(this);
        toolbar.setContentInsetsAbsolute(0, 0);
        Intent intent = getIntent();
        // A missing APPLY_ID extra gives 0, and that 0 is still sent to the server as the id.
        this.applyId = intent.getIntExtra("APPLY_ID", 0);
        loadApplyInfo();

        // The back button is wired here, because the OnClick annotation below only covers reject,
        // agree and the applicant name.
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void setAppTheme() {
    }

    /**
     * Back closes the screen without calling setResult, so the caller receives RESULT_CANCELED and
     * no decision.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    @OnClick({R.id.btn_reject, R.id.btn_agree, R.id.tv_apply_name})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_reject://拒绝
                replyDialog = new ReplyDialog(AddGroupCheckActivity.this);
                replyDialog.setButtons(getResources().getString(R.string.sure), getResources().getString(R.string.cancel));
                replyDialog.getLeftButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        replyDialog.dismiss();
                    }
                });
                // The right button is the one that rejects: it takes whatever reason was typed,
                // possibly empty, and sends decision 2.
                replyDialog.getRightButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        replyDialog.dismiss();
                        String reason = replyDialog.getReplyText();
                        sendDecision(2, reason);
                    }
                });

                break;
            case R.id.btn_agree://同意
                checkDialog = new Custom2btnDialog(AddGroupCheckActivity.this);
                // The prompt is built from the name and group text already on screen, so it only
                // carries real values after loadApplyInfo has filled them.
                String head = "确定同意" + tv_apply_name.getText().toString() + "加入\"" + tv_group_name.getText() + "\"?";
                checkDialog.showInfo(head, getResources().getString(R.string.sure), getResources().getString(R.string.cancel));
                checkDialog.getNegativeButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        checkDialog.dismiss();
                    }
                });
                checkDialog.getPositiveButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        checkDialog.dismiss();
                        // Agreeing sends decision 1 with an empty reason.
                        sendDecision(1, "");
                    }
                });

                break;
            case R.id.tv_apply_name://申请人
                Intent intent = new Intent(mContext, PersonHomeActivity.class);
                // The profile screen receives the uid as a String extra, so the int is converted
                // here.
                intent.putExtra("uid", String.valueOf(applyUid));
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * Posts the decision for applyId: 1 to agree or 2 to reject, with the reject note or an empty
     * string as the reason. The progress dialog stays up until a callback dismisses it. It is
     * cancelable, so the user can hide it while the request is still running.
     */
    private void sendDecision(final int decision, String reason) {
        if (progressDialog == null) {
            progressDialog = ProgressDialogs.createProgressDialog(mContext);
        }
        progressDialog.setTitle("正在处理...");
        progressDialog.setCancelable(true);
        progressDialog.show();
        ApiClient.getInstance().create(ChatApi.class).applyVerify(applyId, decision, reason).enqueue(new ApiCallback<BaseEntity<Void>>() {
            @Override
            public void onFail(Call<BaseEntity<Void>> call, Throwable t, int code) {
                progressDialog.dismiss();
            }

            @Override
            public void onOtherRet(BaseEntity<Void> baseEntity, int ret) {
                // A non-success ret builds a TipDialog holding the server's message and hides the
                // progress dialog; a missing resource is only logged.
                try {
                    tipDialog = new TipDialog(mContext);
                    tipDialog.setContent(baseEntity.getText(), getResources().getString(R.string.i_know));
                    progressDialog.dismiss();
                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onSuc(BaseEntity<Void> entity) {
                try {
                    Toast.makeText(mContext, "操作成功", Toast.LENGTH_LONG).show();
                    Intent intent = new Intent();
                    // The caller gets the application id and the decision that was sent, 1 or 2,
                    // under STATUS. Those values differ from the status codes 2 and 3 that
                    // loadApplyInfo reads for agreed and rejected applications.
                    intent.putExtra("APPLY_ID", applyId);
                    intent.putExtra("STATUS", decision);
                    setResult(RESULT_OK, intent);
                    finish();
                    progressDialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onAfter() {
            }
        });
    }

    //获取申请信息
    private void loadApplyInfo() {
        // Requests the application details. mLoadingView may be null, so every use of it in this
        // path and the failure path is guarded.
        if (mLoadingView != null) {
            mLoadingView.showLoading();
        }
        ApiClient.getInstance().create(ChatApi.class).getApplyInfo(applyId).enqueue(new ApiCallback<BaseEntity<AddGroupCheckEntity.DataEntity>>() {
            @Override
            public void onFail(Call<BaseEntity<AddGroupCheckEntity.DataEntity>> call, Throwable t, int code) {
                if (mLoadingView != null) {
                    mLoadingView.showFailed(code);
                    // Tapping the failed view reruns the whole load, which shows the loading state
                    // again.
                    mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            loadApplyInfo();
                        }
                    });
                }
            }

            @Override
            public void onOtherRet(BaseEntity<AddGroupCheckEntity.DataEntity> baseEntity, int ret) {
                // A non-success ret shows the server's message as the empty state.
                mLoadingView.showEmpty(baseEntity.getText());
            }

            @Override
            public void onSuc(BaseEntity<AddGroupCheckEntity.DataEntity> entity) {
                try {
                    if (mLoadingView != null) {
                        mLoadingView.dismissLoadingView();
                    }

                    // The views are filled only when ret is 0 and data is present; otherwise the
                    // loading view is dismissed and the fields keep their layout defaults.
                    if (entity.getRet() == 0 && entity.getData() != null) {
                        AddGroupCheckEntity.DataEntity dataList = entity.getData();
                        tv_apply_name.setText(dataList.getUsername());
                        tv_group_name.setText(dataList.getGroup_name());
                        tv_apply_time.setText(dataList.getTime());
                        // The label string comes first and the applicant's reason follows inside a
                        // font tag with a gray color, so only the reason text is gray.
                        tv_apply_reason.setText(Html.fromHtml(getResources().getString(R.string.text_apply_reason) + "<font color='#666666'>" + dataList.getReason() + "</font>"));
                        applyUid = dataList.getUid();
                        // Status 1 is the only case that shows the agree and reject buttons.
                        // Statuses 2, 3 and 4 hide them and show the matching result string. Any
                        // other value leaves the visibility as the layout set it.
                        switch (dataList.getStatus()) {
                            case 1:
                                ll_check.setVisibility(View.VISIBLE);
                                tv_apply_result.setVisibility(View.GONE);
                                break;
                            case 2:
                                ll_check.setVisibility(View.GONE);
                                tv_apply_result.setVisibility(View.VISIBLE);
                                tv_apply_result.setText(getResources().getString(R.string.have_agreed));
                                break;
                            case 3:
                                ll_check.setVisibility(View.GONE);
                                tv_apply_result.setVisibility(View.VISIBLE);
                                tv_apply_result.setText(getResources().getString(R.string.have_rejected));
                                break;
                            case 4:
                                ll_check.setVisibility(View.GONE);
                                tv_apply_result.setVisibility(View.VISIBLE);
                                tv_apply_result.setText(getResources().getString(R.string.have_auto_reject));
                                break;
                        }
                    }
                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onAfter() {

            }
        });
    }
}
