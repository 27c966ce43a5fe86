/*
 * A centred red packet dialog whose spinning gold coin opens the envelope and then routes to a
 * detail screen. renderContent decides which views show, based on the envelope's status and cover
 * theme. Tapping the coin starts an endless spin and the open request together. The request flips
 * `opened`, and the animator's repeat listener opens the details on the next full turn after that.
 * The failure callbacks stop the spin and re-enable the coin. jsEvent collects the outcome and is
 * posted on dismiss when openType is 2, the value setData sets.
 */
package app.dialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.event.CloseRedPacketEvent;
import com.qianfanyun.base.entity.event.RedPacketStateEvent;
import com.qianfanyun.base.entity.event.my.JsOpenRedPacketEvent;
import com.qianfanyun.base.entity.forum.ThumbsUpEntity;
import com.qianfanyun.base.entity.my.EnvelopeDetail;
import com.qianfanyun.base.entity.my.Envelope_skin;
import com.qianfanyun.base.entity.my.OpenRedPacketEntity;
import com.qianfanyun.base.router.QfRouterClass;
import com.qianfanyun.base.wedgit.CornersRelativeLayout;
import com.qianfanyun.base.wedgit.GoldRotationView;
import com.wangjing.base.R;

import app.api.UserApi;
import app.net.callback.ApiCallback;
import app.router.Router;
import app.util.EventBus2;
import app.util.PhoneBindGuard;
import app.ui.ReachTimeToast;
import app.network.ApiClient;
import app.util2.AppContext;
import app.util2.ClickFilter;
import app.util2.ScreenUtils2;
import app.util2.TaskExecutor;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.HashMap;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import retrofit2.Call;

public class RedPacketOpenDialog extends Dialog implements View.OnClickListener {
    private Context context;
    public ImageView iconView;
    public ImageView closeView;
    public ImageView backgroundView;
    public GoldRotationView goldView;
    public TextView titleView;
    public TextView contentView;
    public TextView moreInfoView;
    public TextView stateView;
    public CornersRelativeLayout redPacketLayout;
    public RelativeLayout rootLayout;
    /**
     * Rebuilt on every coin tap by startRotation. The request callbacks cancel it, so it must
     * exist before requestOpen runs.
     */
    private ObjectAnimator rotateAnimator;
    private int openCount = 0;
    private List<Envelope_skin> skins;
    public int openType = 0;//红包打开类型，2:js调用
    private EnvelopeDetail detail; //红包详情数据
    private String functionName; //(当 openType =2 时用这个参数 接口名称)
    /**
     * Holds the open flag plus either the error text or the JS model from whichever request
     * answered last. It is posted only from the dismiss listener.
     */
    public JsOpenRedPacketEvent jsEvent = new JsOpenRedPacketEvent();
    private MediaPlayer player;
    private ProgressDialog progressDialog;
    /**
     * Handshake between the request callback and the animator's repeat listener. It is reset to
     * false at the start of every request.
     */
    private boolean opened = false;
    /**
     * Created on the first request and reused for later ones.
     */
    private app.util.UserApi<OpenRedPacketEntity> openRequest;
    public Envelope_skin envelope;

    public RedPacketOpenDialog(@NonNull Context context, Envelope_skin envelope) {
        super(context, R.style.DialogTheme);
        this.envelope = envelope;
        this.context = context;
        View contentView = LayoutInflater.from(context).inflate(R.layout.layout_new_open_red_packet, null);
        setContentView(contentView);
        Window dialogWindow = getWindow();

        dialogWindow.setGravity(Gravity.CENTER);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // Width is the screen width minus dp2px(context, 80). For example, if that conversion
        // gives 240 on a 1080-pixel screen, the dialog is 840 pixels wide.
        dialogWindow.setLayout(ScreenUtils2.getScreenWidth(this.context) - ScreenUtils2.dp2px(context, 80), WindowManager.LayoutParams.WRAP_CONTENT);
        // Touching outside does not close the dialog, so it closes only through the close icon,
        // the event handler or a successful open.
        setCanceledOnTouchOutside(false);
        initViews();
    }

    /**
     * Sends the open type and the envelope's ids, source and scheme. Each callback records its
     * outcome in jsEvent for a possible JS caller.
     */
    private void requestOpen() {
        opened = false;
        if (openRequest == null)
            openRequest = new app.util.UserApi<>();
        openRequest.openEnvelope(openType, envelope.getUser_envelope_id(), envelope.getPacketId(), envelope.getSource(), envelope.getScheme(), new ApiCallback<BaseEntity<EnvelopeDetail>>() {
            @Override
            public void onAfter() {
                opened = true;
            }

            @Override
            public void onFail(Call<BaseEntity<EnvelopeDetail>> call, Throwable throwable, int code) {
                // Failure handlers reset the coin to 0 degrees and re-enable it so it can be
                // tapped again. Removing the listeners means a later true `opened` can no longer
                // reach openDetail.
                jsEvent.open = 0;
                jsEvent.err = throwable.getMessage();
                ReachTimeToast.makeText(context, throwable.getMessage(), Toast.LENGTH_SHORT).show();
                rotateAnimator.cancel();
                rotateAnimator.removeAllListeners();
                goldView.setEnabled(true);
                goldView.setDegree(0);
            }

            @Override
            public void onOtherRet(BaseEntity<EnvelopeDetail> baseEntity, int ret) {
                jsEvent.open = 0;
                jsEvent.err = baseEntity.getText();
                ReachTimeToast.makeText(context, baseEntity.getText(), Toast.LENGTH_SHORT).show();
                rotateAnimator.cancel();
                rotateAnimator.removeAllListeners();
                goldView.setEnabled(true);
                goldView.setDegree(0);
            }

            @Override
            public void onSuc(BaseEntity<EnvelopeDetail> baseEntity) {
                jsEvent.open = 1;
                // openDetail dereferences detail, so it must be set by the time `opened` becomes
                // true.
                jsEvent.object = baseEntity.getData().getModel_for_js();
                detail = baseEntity.getData();
            }
        });
    }

    private void startRotation() {
        // ObjectAnimator drives the "Degree" property from 0 to 360 over 1000 ms through
        // GoldRotationView's setDegree. A repeat count of -1 repeats forever until cancel() is
        // called.
        rotateAnimator = ObjectAnimator.ofInt(goldView, "Degree", 0, 360).setDuration(1000);
        rotateAnimator.setRepeatCount(-1);
        rotateAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationRepeat(Animator animation) {
                super.onAnimationRepeat(animation);
                // 请求结束后，在下一次转动循环时打开详情
                if (opened) {
                    openDetail();
                    rotateAnimator.cancel();
                    rotateAnimator.removeAllListeners();
                    goldView.setEnabled(true);
                }
            }
        });
    }

    private void initViews() {
        rootLayout = findViewById(R.id.rl_root);
        backgroundView = (ImageView) findViewById(R.id.imv_bg);
        goldView = (GoldRotationView) findViewById(R.id.goldRotationView);
        iconView = (ImageView) findViewById(R.id.iv_icon);//logo
        titleView = (TextView) findViewById(R.id.tv_title);//商家名称
        contentView = (TextView) findViewById(R.id.tv_content);//红包名称
        stateView = (TextView) findViewById(R.id.tv_state_des);
        moreInfoView = (TextView) findViewById(R.id.tv_more_info);
        closeView = (ImageView) findViewById(R.id.iv_close);
        redPacketLayout = (CornersRelativeLayout) findViewById(R.id.rl_open_red_packet);
        bindListeners();
        renderContent();
    }

    /**
     * A new MediaPlayer is created on each call and replaces the previous reference.
     */
    private void playGoldSound() {
        if (getContext() != null) {
            player = MediaPlayer.create(getContext(), R.raw.gold);
            player.start();
        }
    }

    private void bindListeners() {
        rootLayout.setOnClickListener(this);
        closeView.setOnClickListener(this);
        moreInfoView.setOnClickListener(this);
        goldView.setOnClickListener(this);
        closeView.setOnClickListener(this);
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Stopping is delayed 2 s so the coin sound can keep playing after the dialog has
                // closed. The player is stopped and released only if it is still playing at that
                // moment.
                TaskExecutor.getInstance().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (player != null && player.isPlaying()) {
                            player.stop();
                            player.release();
                        }
                    }
                }, 2000);
                // Only JS-initiated opens report back. Concatenating with "" turns a null
                // functionName into "null".
                if (openType == 2) {
                    jsEvent.functionName = "" + functionName;
                    EventBus2.post(jsEvent);
                }
            }
        });
    }


    /**
     * Runs from the animator once the request has finished. It starts the detail screen with
     * detail as "data" and dismisses the dialog, which also fires the dismiss listener. It then
     * posts two RedPacketStateEvents, one carrying the envelope entity and one carrying its id and
     * status.
     */
    private void openDetail() {
        playGoldSound();
        Intent intent = new Intent(context, Router.getActivityClass(QfRouterClass.RewardRedPackDetailActivity));
        intent.putExtra("data", detail);
        context.startActivity(intent);
        dismiss();
        RedPacketStateEvent event = new RedPacketStateEvent();
        event.setRedPacketEntity(detail.getUser_envelope());
        EventBus2.post(event);

        RedPacketStateEvent statusEvent = new RedPacketStateEvent();
        statusEvent.setId(detail.getUser_envelope_id());
        statusEvent.setState(detail.getStatus());
        EventBus2.post(statusEvent);
    }

    /**
     * Shows only when the task has just been finished (now_finish == 1). It is attached to
     * whatever AppContext reports as the current context.
     */
    public static void showForTask(ThumbsUpEntity entity) {
        if (entity != null && entity.task_info != null && entity.task_info.now_finish == 1) {
            RedPacketOpenDialog redPacketOpenDialog = new RedPacketOpenDialog(AppContext.getCurrentContext(), entity.task_info.envelope);
            redPacketOpenDialog.show();
        }

    }

    /**
     * Hides every optional view first, then re-shows views by case. Status 0 or 2 shows the coin;
     * any other status shows the notice text and the more-info link instead. A cover theme of 1
     * adds the brand logo, brand description and packet name.
     */
    private void renderContent() {
        redPacketLayout.setRound(ScreenUtils2.dp2px(context, 11));
        goldView.setVisibility(View.GONE);
        stateView.setVisibility(View.GONE);
        moreInfoView.setVisibility(View.GONE);
        stateView.setVisibility(View.GONE);
        iconView.setVisibility(View.GONE);
        titleView.getPaint().setFakeBoldText(true);
        // The cover is cropped to the same 11 dp corner radius as the layout above and shows the
        // red_packet_bg drawable while it loads.
        Glide.with(context).load(envelope.getCover()).placeholder(R.drawable.red_packet_bg).apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(ScreenUtils2.dp2px(context, 11), 0)))
                .into(backgroundView);
        stateView.setText(envelope.getNotice());
        if (envelope.getStatus() == 0 || envelope.getStatus() == 2) {
            goldView.setVisibility(View.VISIBLE);
        } else {
            goldView.setVisibility(View.GONE);
            stateView.setVisibility(View.VISIBLE);
            moreInfoView.setVisibility(View.VISIBLE);
        }
        if (envelope.getCover_theme() == 1) {
            titleView.setVisibility(View.VISIBLE);
            contentView.setVisibility(View.VISIBLE);
            iconView.setVisibility(View.VISIBLE);
            titleView.setText(envelope.getBrand_desc());
            contentView.setText(envelope.getPacketName());
            Glide.with(context).load(envelope.getBrand_logo())
                    .apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(ScreenUtils2.dp2px(context, 3), 0))).into(iconView);
        } else {
            titleView.setVisibility(View.GONE);
            contentView.setVisibility(View.GONE);
            iconView.setVisibility(View.GONE);
        }
    }

    /**
     * setData overrides this with 2 if it is called afterwards.
     */
    public void setOpenType(int openType) {
        this.openType = openType;
    }

    /**
     * Forcing openType to 2 makes the dismiss listener post jsEvent using this function name.
     */
    public void setData(List<Envelope_skin> skins, String functionName) {
        this.skins = skins;
        this.functionName = functionName;
        this.openType = 2;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.rl_root) {
        } else if (id == R.id.goldRotationView) {
            // When this check returns false, the tap does nothing and the coin stays enabled.
            if (PhoneBindGuard.checkPhoneBound(getContext(), 5)) {
                // Disabling the coin blocks a second tap from starting another animator and
                // request. It is re-enabled when the spin finishes or the request fails.
                goldView.setEnabled(false);
                startRotation();
                // The animator must exist before requestOpen, because its callbacks cancel it.
                rotateAnimator.start();
                requestOpen();
            }
        } else if (id == R.id.iv_close) {
            dismiss();
        } else if (id == R.id.tv_more_info) {
            // Rapid repeat taps are dropped so only one detail request is sent.
            if(ClickFilter.isFastClick()){
                return;
            }
            HashMap<String, Object> stringHashMap = new HashMap<>();
            stringHashMap.put("envelope_id", envelope.getUser_envelope_id());
            UserApi userApi = ApiClient.getInstance().create(UserApi.class);
            // Fetches the envelope detail again by packet id and user envelope id. On success it
            // closes the dialog and opens the same detail screen as openDetail, but posts no state
            // events and plays no sound.
            userApi.getEnvelopeSkin(envelope.getPacketId(), envelope.getUser_envelope_id()).enqueue(new ApiCallback<BaseEntity<EnvelopeDetail>>() {
                @Override
                public void onOtherRet(BaseEntity<EnvelopeDetail> baseEntity, int ret) {
                    jsEvent.open = 0;
                    jsEvent.err = baseEntity.getText();
                }

                @Override
                public void onSuc(BaseEntity<EnvelopeDetail> baseEntity) {
                    dismiss();
                    EnvelopeDetail envelopeDetail = baseEntity.getData();
                    jsEvent.open = 1;
                    jsEvent.object = baseEntity.getData().getModel_for_js();
                    Intent intent = new Intent(context, Router.getActivityClass(QfRouterClass.RewardRedPackDetailActivity));
                    intent.putExtra("data", envelopeDetail);
                    context.startActivity(intent);
                }

                @Override
                public void onFail(Call<BaseEntity<EnvelopeDetail>> call, Throwable throwable, int ret) {
                    jsEvent.open = 0;
                    jsEvent.err = throwable.getMessage();
                }

                @Override
                public void onAfter() {

                }
            });
        }
    }


    /**
     * Closes the dialog whenever a CloseRedPacketEvent is delivered to this method.
     */
    public void onEvent(CloseRedPacketEvent event) {
        this.dismiss();
    }
}
