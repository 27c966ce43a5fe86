/*
 * Picks the web engine and answers pages' geolocation and microphone requests through the
 * engine-neutral GeolocationCallback and WebPermissionRequest wrappers. Geolocation is allowed
 * only for origins on the SystemCookieUtil white list, and only after the app's location
 * permission check passes. Audio capture is granted at once when RECORD_AUDIO is already held.
 * Otherwise the user first sees an explanatory dialog and then the runtime permission request, and
 * cancelling or refusing either one denies the page.
 */
package app.confirm.domain;

import android.Manifest;
import android.content.Context;
import android.view.View;
import android.webkit.PermissionRequest;

import androidx.core.content.ContextCompat;

import com.belrivel.forum.js.system.SystemCookieUtil;
import com.quadalio.baidu.R;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import com.wangjing.qfwebview.custom.CustomWebview;
import com.wangjing.qfwebview.customx5.CustomWebviewX5;

import app.common.web.IWebView;
import app.permission.PermissionCallback;
import app.permission.PermissionRequest2;
import app.setting.base.AppSettings;
import app.chat.notify.Permissions;
import app.util2.AppContext;

import java.util.List;

public class WebPermissionHelper {

    /**
     * The X5 setting selects CustomWebviewX5, otherwise CustomWebview. Both are returned as
     * IWebView, so callers never depend on the engine.
     */
    public static IWebView createWebView(Context context) {
        return AppSettings.getInstance().isX5CoreEnabled() ? new CustomWebviewX5(context) : new CustomWebview(context);
    }

    /**
     * Every answer passes retain false, so the engine keeps no decision and the page is asked
     * again on its next request.
     */
    public static void checkGeolocationPermission(String origin,GeolocationCallback callback) {
        if (SystemCookieUtil.isInWhiteList(origin)) {
            //已在白名单中
            Permissions.checkLocationPermission(AppContext.getCurrentActivity(), new Permissions.PermissionCallback() {
                @Override
                public void hasPermission() {
                    callback.invoke(origin, true, false);
                }

                @Override
                public void noPermission() {
                    callback.invoke(origin, false, false);
                }
            });
        } else {
            //未在白名单中，拒绝权限
            callback.invoke(origin, false, false);
        }
    }

    /**
     * Acts only when getResources() contains an audio-capture entry.
     */
    public static void handleAudioPermission(final Context context,final WebPermissionRequest request) {
        String[] resources = request.getResources();
        for (String resource : resources) {
            if (PermissionRequest.RESOURCE_AUDIO_CAPTURE.equals(resource)) {
                //处理录音权限
                if (PermissionRequest2.isGranted(context, Manifest.permission.RECORD_AUDIO)){
                    //已拥有录音权限
                    request.grant(request.getResources());
                }else{
                    //没有录音权限
                    final Custom2btnDialog dialog = new Custom2btnDialog(context);
                    dialog.showInfo("申请录音权限，用于录制视频和发送语音消息", "确定", "取消");
                    dialog.getMessageView().setTextColor(ContextCompat.getColor(context, R.color.black));
                    dialog.getCancelView().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                            // Cancelling still answers the page, so its request does not stay
                            // pending.
                            request.deny();
                        }
                    });
                    dialog.getConfirmView().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            //申请录音权限
                            dialog.dismiss();
                            // The dialog is closed before the system prompt opens. The page is
                            // answered only from this PermissionCallback.
                            PermissionRequest2.with(context).permission(Manifest.permission.RECORD_AUDIO)
                                    .request(new PermissionCallback() {
                                        @Override
                                        public void onDenied(List<String> list, boolean b) {
                                            request.deny();
                                        }

                                        @Override
                                        public void onGranted(List<String> list, boolean b) {
                                            // Only a true flag grants. An onGranted call with
                                            // false still denies the page.
                                            if (b) {
                                                request.grant(request.getResources());
                                            } else {
                                                request.deny();
                                            }
                                        }
                                    });
                        }
                    });
                }
            }
        }
    }
}
