/*
 * Plays a live room's stream in a floating window and keeps the room session alive until the
 * session ends or the window is closed. onStartCommand reads the room data from the intent, starts
 * a tick timer and a room socket, adds the window and calls initPlayer. Each 1000 tick counts one
 * unit of time and calls fetchLiveInfo shortly before the play address expires, which rebuilds the
 * player; 102 messages log watch time every minute. Playback completion, player errors, an
 * ended-status bus event and onDestroy all go through leaveLive, which reports the exit and then
 * stops the service.
 */
package com.belrivel.forum.service;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.aliyun.player.AliLiveShiftPlayer;
import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.ErrorInfo;
import com.hyphenate.util.EasyUtils;
import com.belrivel.forum.MyApplication;
import com.belrivel.forum.R;
import com.belrivel.forum.activity.live.LiveLookFinishActivity;
import com.belrivel.forum.activity.live.LookLiveActivity;
import com.belrivel.forum.entity.live.LiveBean;
import com.belrivel.forum.entity.live.LiveEntity;
import com.belrivel.forum.entity.live.LiveOtherEntity;
import com.qianfanyun.base.entity.BaseEntity;

import app.stat.StatProviderHolder;
import app.util.UmidHelper;
import lib.base.floatwindow.FloatWindowCallback;
import lib.base.floatwindow.FloatWindowManager;
import app.database.user.UserManager;
import app.network.ApiClient;
import app.api2.LiveApi;
import app.util2.AppContext;
import app.util2.ScreenUtils2;
import app.util2.Logger;
import app.live.LiveShiftPlayer;
import app.live.LiveUrls;
import app.live.LiveDialogHelper;
import core.forum.app.util.live.LiveTimer;
import app.live.LiveSocketHelper;
import app.live.Callback;
import app.net.callback.ApiCallback;

import java.util.Timer;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

public class FloatViewService extends Service implements FloatWindowCallback {

    private static final String TAG = "FloatingViewService";
    /**
     * -1 means no live id was passed; leaveLive and fetchLiveInfo then make their room-only calls
     * with just userId and roomId.
     */
    private int liveId = -1;
    private int roomId;
    //timer
    private int time;
    /**
     * Tick count at the last address refresh; expiry is measured from this point.
     */
    private int lastTime = 0;
    /**
     * Lifetime of the current play address in ticks, replaced by play_expire on each successful
     * fetchLiveInfo.
     */
    private int expireTime;
    private String liveTitle = "";
    /**
     * Set when leaveLive finishes; the timer callback checks it so no tick is posted after
     * shutdown.
     */
    private boolean stopped = false;
    private Timer timer = null;
    private String playUrl;
    private String websocketUrl;
    private View rootView;
    private ProgressBar progressBar;
    private AliLiveShiftPlayer player;
    private SurfaceView surfaceView;
    private FloatWindowManager floatWindow;
    private FrameLayout floatLayout;
    /**
     * Reset to the full display width on each start command and recomputed as the window width
     * once the video size is known.
     */
    private int screenWidth = 0;

    private String username;
    private String avatar;
    private String lookNum;
    private int isFollow;
    private int uid;

    private WebSocket webSocket = null;

    /**
     * Sent with every enter and exit request; filled from UmidHelper when it returns a non-empty
     * id.
     */
    public String userId = "";

    /**
     * Remaining reopens after socket failures; each reopen in closeOrReconnectSocket uses one,
     * starting from 5.
     */
    public int retryCount = 5;

    /**
     * Static flag other code can read to see whether the window is up; set true at the end of a
     * first start and cleared by release and stopService.
     */
    public static boolean isRunning = false;


    /**
     * Only failures and text frames are acted on: a failure tries a reopen, and each text frame is
     * passed to LiveSocketHelper for dispatch.
     */
    private WebSocketListener socketListener = new WebSocketListener() {

        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            super.onOpen(webSocket, response);
        }

        @Override
        public void onClosed(WebSocket webSocket, int code, String reason) {
            super.onClosed(webSocket, code, reason);
        }

        @Override
        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
            super.onFailure(webSocket, t, response);
            // false asks for a reconnect, not a stop.
            closeOrReconnectSocket(false);
        }

        @Override
        public void onMessage(WebSocket webSocket, String text) {
            super.onMessage(webSocket, text);
            LiveSocketHelper.INSTANCE.dispatchMessage(text);
        }
    };

    /**
     * 关闭websocket连接，未停止时按剩余次数重连
     */
    private void closeOrReconnectSocket(boolean stopSurveillant) {
        if (webSocket != null) {
            webSocket.close(1000, "bye");
        }
        // Stopping drops the reference so a later start command opens a new socket; otherwise one
        // retry is spent reopening the same websocketUrl with the same listener.
        if (stopSurveillant) {
            webSocket = null;
        } else {
            if (retryCount > 0) {
                webSocket = LiveSocketHelper.INSTANCE.openSocket(websocketUrl, socketListener);
                retryCount--;
            }
        }
    }


    /**
     * Closes the socket first so no more messages arrive, then releases the shared player, then
     * the window; nulling floatWindow makes a later onStartCommand build the window again.
     */
    private void release() {
        closeOrReconnectSocket(true);
        LiveShiftPlayer.INSTANCE.release();
        if (floatWindow != null) {
            floatWindow.removeView();
            floatWindow = null;
        }

        isRunning = false;
    }

    /**
     * back2Video true skips the finish screen and is used for player errors and onDestroy; false
     * is used when the live has ended and opens LiveLookFinishActivity with the saved host
     * details.
     */
    private void leaveLive(boolean back2Video) {
        retrofit2.Call<BaseEntity<String>> call;
        // With a live id the exit goes through closeLiveRoom, otherwise through the room-only
        // reportDeviceToken call; both use the room exit URL.
        if (liveId != -1) {
            call = ApiClient.getInstance().create(LiveApi.class).closeLiveRoom(LiveUrls.getRoomExitUrl(), userId, roomId, liveId);
        } else {
            call = ApiClient.getInstance().create(LiveApi.class).reportDeviceToken(LiveUrls.getRoomExitUrl(), userId, roomId);
        }
        call.enqueue(new ApiCallback<BaseEntity<String>>() {
            @Override
            public void onSuc(BaseEntity<String> data) {
                if (!back2Video) {
                    Logger.info("===", "LiveLookFinishActivity");
                    Intent mIntent2 = new Intent(FloatViewService.this, LiveLookFinishActivity.class);
                    mIntent2.putExtra("username", username);
                    mIntent2.putExtra("avatar", avatar);
                    mIntent2.putExtra("looknum", lookNum);
                    mIntent2.putExtra("isfollow", isFollow);
                    mIntent2.putExtra("uid", uid);
                    // Started from the current top activity rather than from the service, so no
                    // new-task flag is set on this intent.
                    AppContext.getTopActivity().startActivity(mIntent2);
                }
            }

            @Override
            public void onFail(retrofit2.Call<BaseEntity<String>> call, Throwable t, int statusCode) {

            }

            @Override
            public void onOtherRet(BaseEntity<String> data, int statusCode) {

            }

            // Runs after success or failure alike, so the service always stops and the tick timer
            // is cancelled. Pending messages are removed and handler nulled, which stops the
            // heartbeat loop.
            @Override
            public void onAfter() {
                stopSelf();
                stopped = true;
                if (timer != null) {
                    timer.cancel();
                }
                if (handler != null) {
                    handler.removeCallbacksAndMessages(null);
                }
                handler = null;
            }
        });


    }

    /**
     * Re-enters the room to get a fresh play address and play_expire. Status 2 is treated as the
     * live having ended; any other status rebuilds the player.
     */
    private void fetchLiveInfo() {
        retrofit2.Call<BaseEntity<LiveEntity>> call;
        if (liveId != -1) {
            call = ApiClient.getInstance().create(LiveApi.class).enterLive(LiveUrls.getRoomEnterUrl(), userId, roomId, liveId);
        } else {
            call = ApiClient.getInstance().create(LiveApi.class).leaveLive(LiveUrls.getRoomEnterUrl(), userId, roomId);
        }
        call.enqueue(new ApiCallback<BaseEntity<LiveEntity>>() {
            @Override
            public void onSuc(BaseEntity<LiveEntity> data) {
                LiveEntity liveEntity = data.getData();
                LiveBean bean = liveEntity.getLive();
                // The new expiry and address are stored before the status check, so they are
                // updated even when the live has ended.
                expireTime = bean.getData().getPlay_expire();
                playUrl = bean.getData().getPlay_stream();
                if (bean.getData().getStatus() == 2) {
                    Toast.makeText(FloatViewService.this, "直播已结束", Toast.LENGTH_SHORT).show();
                    leaveLive(false);
                } else {
                    // Builds a fresh player for the new playUrl and restarts the one-minute log.
                    initPlayer();
                }
            }

            @Override
            public void onFail(retrofit2.Call<BaseEntity<LiveEntity>> call, Throwable t, int statusCode) {

            }

            @Override
            public void onOtherRet(BaseEntity<LiveEntity> data, int statusCode) {

            }

            @Override
            public void onAfter() {

            }
        });

    }

    /**
     * Creates the player through the shared LiveShiftPlayer, wires resize, surface, completion and
     * error handling, then starts playUrl; it runs on the first start and again after each address
     * refresh.
     */
    private void initPlayer() {
        player = LiveShiftPlayer.INSTANCE.createPlayer(FloatViewService.this, IPlayer.ScaleMode.SCALE_ASPECT_FIT, progressBar);
        player.setOnVideoSizeChangedListener(new IPlayer.OnVideoSizeChangedListener() {
            @Override
            public void onVideoSizeChanged(int width, int height) {
                try {
                    // Landscape video takes half the screen width, with the height taken from the
                    // aspect ratio; e.g. a 1080 px screen gives 540, and a divide2 result of 1.78
                    // gives ceil(540 / 1.78) = 304 px.
                    screenWidth = (int) Math.ceil(getResources().getDisplayMetrics().widthPixels / 2);
                    int layoutHeight;
                    if (height < width) {
                        float number = (float) LiveShiftPlayer.INSTANCE.divide2(width, height, 2);
                        layoutHeight = (int) Math.ceil(screenWidth / number);
                    } else {
                        // Portrait or square video, where height is not below width, gets a fixed
                        // 120 by 200 dp box.
                        screenWidth = ScreenUtils2.dpToPx(getApplicationContext(), 120);
                        layoutHeight = ScreenUtils2.dpToPx(getApplicationContext(), 200);
                    }
                    // One params object sizes both the container and the surface, so the two stay
                    // the same size.
                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(screenWidth, layoutHeight);
                    floatLayout.setLayoutParams(layoutParams);
                    surfaceView.setLayoutParams(layoutParams);
                    // Fill scaling covers the whole box and crops where the video ratio differs,
                    // as in the fixed portrait box.
                    player.setScaleMode(IPlayer.ScaleMode.SCALE_ASPECT_FILL);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
        // The surface can be created before or after the player exists, so each callback checks
        // player; destroying the surface detaches it from the player.
        surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                if (player != null) {
                    player.setDisplay(holder);
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width,
                                       int height) {
                if (player != null) {
                    player.redraw();
                }
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {

                //Surface释放时，清除显示
                if (player != null) {
                    player.setSurface(null);
                }
            }
        });
        player.setOnCompletionListener(new IPlayer.OnCompletionListener() {
            @Override
            public void onCompletion() {
                // Skips the exit when the finish screen is already on top, so it is not opened
                // twice.
                if (!(AppContext.getTopActivity() instanceof LiveLookFinishActivity)) {
                    leaveLive(false);
                }
            }
        });
        player.setOnErrorListener(new IPlayer.OnErrorListener() {
            @Override
            public void onError(ErrorInfo errorInfo) {
                Toast.makeText(getApplicationContext(), errorInfo.getMsg(), Toast.LENGTH_SHORT).show();
                // true reports the exit and stops the service without opening the finish screen.
                leaveLive(true);
            }
        });
        LiveShiftPlayer.INSTANCE.prepareLive(playUrl);
        // Logs the first minute at once, and the 102 loop logs each later minute; removing any
        // pending 102 first stops a rebuild from starting a second loop, and a null handler after
        // leaveLive skips this step.
        StatProviderHolder.getProvider().logDuration(UserManager.getInstance().getUserId() + "", liveId + "", liveTitle, 60000);
        if (handler != null) {
            handler.removeMessages(102);
            handler.sendEmptyMessageDelayed(102, 60000);
        }
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1000:
                    time++;
                    // Refreshes 10 ticks before expiry, counted from the last refresh; e.g.
                    // expireTime 300 with lastTime 0 fires at time 290, after which lastTime is
                    // 290 and the next check uses the new expireTime.
                    if (time - lastTime + 10 >= expireTime) {//直播地址快过期
                        lastTime = time;
                        Logger.info("===悬浮窗", "还有10s播放地址将过期");
                        fetchLiveInfo();
                    }
                    break;

                case 102:
                    StatProviderHolder.getProvider().logDuration(UserManager.getInstance().getUserId() + "", liveId + "", liveTitle, 60000);
                    // Reposts itself, so the log repeats every 60 s until leaveLive clears the
                    // handler.
                    sendEmptyMessageDelayed(102, 60000);
                    break;
            }
        }
    };


    @Override
    public void onClose() {
        // Closing from the window manager only stops the service; cleanup happens in onDestroy.
        stopSelf();
    }

    @Override
    public boolean stopService(Intent name) {
        // Clears the flag whenever this service stops a service by intent, whichever service that
        // intent names.
        isRunning = false;
        return super.stopService(name);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Only started, never bound.
        return null;
    }

    @Override
    public void onDestroy() {
        // Unregisters before release so no ended-status event arrives during teardown;
        // leaveLive(true) then reports the exit without the finish screen.
        MyApplication.getBus().unregister(this);
        release();
        leaveLive(true);
        super.onDestroy();
    }

    /**
     * Bus event carrying the room status; 2 means ended and is handled like playback completion.
     */
    public void onEvent(LiveOtherEntity liveOtherEntity) {
        if (liveOtherEntity.getStatus() == 2) {
            if (!(AppContext.getTopActivity() instanceof LiveLookFinishActivity)) {
                leaveLive(false);
            }
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        this.screenWidth = getResources().getDisplayMetrics().widthPixels;
        // The window exists only after a first start, so this registers once and repeated starts
        // do not register again.
        if (floatWindow == null) {
            MyApplication.getBus().register(this);
        }
        UmidHelper umidHelper = UmidHelper.INSTANCE;
        if (!TextUtils.isEmpty(umidHelper.getUmid())) {
            userId = umidHelper.getUmid();
        }
        // A null intent keeps the previous values and skips the timer and socket setup.
        if (intent != null) {
            liveId = intent.getIntExtra("liveId", -1);
            roomId = intent.getIntExtra("roomId", -1);
            playUrl = intent.getStringExtra("url");
            websocketUrl = intent.getStringExtra("websocketUrl");
            username = intent.getStringExtra("username");
            avatar = intent.getStringExtra("avatar");
            lookNum = intent.getStringExtra("looknum");
            isFollow = intent.getIntExtra("isfollow", 0);
            uid = intent.getIntExtra("uid", -1);
            time = intent.getIntExtra("time", 0);
            expireTime = intent.getIntExtra("expireTime", 0);
            liveTitle = intent.getStringExtra("liveTitle");
            // Starts a new timer on every start command, cancelling any earlier one.
            if (timer != null) {
                timer.cancel();
            }
            // Each callback posts a 1000 tick to the handler until stopped is set.
            timer = LiveTimer.schedule(1000, new Callback() {
                @Override
                public void onCallback() {
                    if (!stopped) {
                        handler.sendEmptyMessage(1000);
                    }
                }
            });
            // Opened once per service and kept across repeated starts.
            if (webSocket == null) {
                webSocket = LiveSocketHelper.INSTANCE.openSocket(websocketUrl, socketListener);
            }

        }
        // A repeated start keeps the existing window and player, so new extras only change fields,
        // the timer and the socket; 1 is the value of START_STICKY, while a first start returns
        // the redelivery mode.
        if (floatWindow != null) {
            return 1;
        }

        //获得悬浮窗实例
        rootView = LayoutInflater.from(FloatViewService.this).inflate(R.layout.layout_floatview, null, false);
        floatLayout = (FrameLayout) rootView.findViewById(R.id.layout_floatview);
        progressBar = (ProgressBar) rootView.findViewById(R.id.progress_floatview);
        surfaceView = (SurfaceView) rootView.findViewById(R.id.videoView_floatview);
        //点击悬浮窗返回直播页面
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the app is in the background, going back needs the background popup
                // permission; without it a toast is shown and the window stays.
                if (!EasyUtils.isAppRunningForeground(FloatViewService.this) && !LiveDialogHelper.INSTANCE.canShowPopup(getApplicationContext())) {
                    Toast.makeText(getApplicationContext(), "未开启后台弹出界面权限，请至应用-设置-权限中开启", Toast.LENGTH_SHORT).show();
                    return;
                }

                // Stopping leads to onDestroy, which releases the shared player and reports the
                // exit; NEW_TASK is required when an activity is started from a service context.
                stopSelf();
                Intent intent = new Intent(FloatViewService.this, LookLiveActivity.class);
                intent.putExtra("liveId", liveId + "");
                intent.putExtra("roomId", roomId + "");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });

        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager windowmanager = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
        windowmanager.getDefaultDisplay().getMetrics(metrics);
        floatWindow = new FloatWindowManager(this, this);
        FloatWindowManager.Params params = new FloatWindowManager.Params();
        // Starting position is half the screen width across and a quarter of the height down, with
        // an offset of minus 8 dp in pixels, e.g. -24 at density 3.
        params.x = (metrics.widthPixels) / 2;
        params.y = (metrics.heightPixels) / 4;
        params.offset = -(int) (8 * metrics.density);
        floatWindow.addView(rootView, params);
        initPlayer();
        // Set only at the end of a first start, since repeated starts return earlier.
        isRunning = true;
        return Service.START_REDELIVER_INTENT;
    }
}
