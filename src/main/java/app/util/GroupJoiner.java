/*
 * Opens a group chat for the logged-in user, joining the group first when the server allows it.
 * openGroupChat sends a logged-out user to login. Otherwise it shows a spinner and asks the server
 * through checkCanAddGroup whether the user can join. It then opens the chat, reports that the
 * group was dissolved or is full, joins directly through joinGroupDirect, or opens the application
 * screen. Network failures and other return codes are ignored silently in both methods.
 */
package app.util;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.chat.CanAddGroupEntity;
import com.qianfanyun.base.router.QfRouterClass;

import app.api.ChatApi;
import app.database.user.UserManager;
import app.dialog.ProgressDialogs;
import app.network.ApiClient;
import app.net.callback.ApiCallback;
import app.router.AppNavigator;
import app.router.Router;
import retrofit2.Call;

public class GroupJoiner {
    /**
     * Called by joinGroupDirect only after the join request has succeeded.
     */
    public interface OnJoined {
        void onJoinSuccess();
    }

    public interface OnGroupFull {
        void onFull();
    }


    /**
     * uid, nickname and headimagename are only passed on as extras to the chat screen. onGroupFull
     * must be non-null when the group may be full, because a null one throws inside the try below
     * and the error is only logged.
     */
    public static void openGroupChat(final Context context, final int groupId, final String uid, final String nickname, final String headimagename, final OnGroupFull onGroupFull) {

        // 如果没有登录 直接跳转登录
        if (!UserManager.getInstance().isLogin()) {
            AppNavigator.openLogin(context);
            return;
        }
        // 创建加载条
        final ProgressDialog pd = ProgressDialogs.createProgressDialog(context);
        pd.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        pd.setMessage("加载中...");
        pd.show();
        ApiClient.getInstance().create(ChatApi.class).checkCanAddGroup(groupId)
                .enqueue(new ApiCallback<BaseEntity<CanAddGroupEntity.DataEntity>>() {
                    @Override
                    public void onAfter() {
                        // onAfter dismisses the spinner. Because onFail and onOtherRet do nothing,
                        // a failed check just closes the dialog without showing any message.
                        pd.dismiss();

                    }

                    @Override
                    public void onFail(Call<BaseEntity<CanAddGroupEntity.DataEntity>> call, Throwable t, int id) {

                    }

                    @Override
                    public void onSuc(BaseEntity<CanAddGroupEntity.DataEntity> entity) {
                        // Any exception while handling the response, for example a null data
                        // object, is caught and only printed, so the user sees nothing.
                        try {
                            final CanAddGroupEntity.DataEntity dataEntity = entity.getData();
                            // The checks run in order: membership, dissolved, full, then whether
                            // verification is needed. For example, a group that is both dissolved
                            // and full shows only the dissolved toast.
                            if (dataEntity.getIn() == 1) { // 已加入
                                Intent intent = new Intent(context, Router.getActivityClass(QfRouterClass.ChatActivity));
                                intent.putExtra("chatType", 2); // 跳转类型 2.群组
                                intent.putExtra("uid", uid);
                                intent.putExtra("nickname", nickname);
                                intent.putExtra("headimagename", headimagename);
                                context.startActivity(intent);
                            } else {
                                if (dataEntity.getClose() == 1) { //解散
                                    Toast.makeText(context, "此群已被解散", Toast.LENGTH_SHORT).show();
                                } else if (dataEntity.getFull() == 1) {//群满人
                                    onGroupFull.onFull();
                                } else { // 申请
                                    // A need_verify of 0 joins at once and opens the chat only
                                    // after the join succeeds; any other value opens the
                                    // application screen with the group id and the server's tip
                                    // text.
                                    if (dataEntity.getNeed_verify() == 0) {//直接加入
                                        joinGroupDirect(context, groupId, new OnJoined() {
                                            @Override
                                            public void onJoinSuccess() {
                                                Intent intent = new Intent(context, Router.getActivityClass(QfRouterClass.ChatActivity));
                                                intent.putExtra("chatType", 2); // 跳转类型 2.群组
                                                intent.putExtra("uid", uid);
                                                intent.putExtra("nickname", nickname);
                                                intent.putExtra("headimagename", headimagename);
                                                context.startActivity(intent);
                                            }
                                        });
                                    } else { //申请加入
                                        Intent intent = new Intent(context, Router.getActivityClass(QfRouterClass.ApplyAddGroupActivity));
                                        intent.putExtra("add_gid", groupId);
                                        intent.putExtra("add_tips", dataEntity.getText());
                                        context.startActivity(intent);
                                    }

                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onOtherRet(BaseEntity<CanAddGroupEntity.DataEntity> entity, int codeRet) {

                    }
                });
    }

    /**
     * Sends the join request with an empty message. On success it shows a toast and then calls
     * onJoined, which must be non-null. No dialog is shown here, and failures are not reported to
     * the user.
     */
    public static void joinGroupDirect(final Context context, final int groupId, final OnJoined onJoined) {
        ApiClient.getInstance().create(ChatApi.class).applyAddGroup(groupId, "")
                .enqueue(new ApiCallback<BaseEntity<Void>>() {
                    @Override
                    public void onAfter() {
                    }

                    @Override
                    public void onFail(Call<BaseEntity<Void>> call, Throwable t, int id) {

                    }

                    @Override
                    public void onSuc(BaseEntity<Void> entity) {
                        Toast.makeText(context, "加入成功", Toast.LENGTH_SHORT).show();
                        onJoined.onJoinSuccess();
                    }

                    @Override
                    public void onOtherRet(BaseEntity<Void> entity, int codeRet) {

                    }
                });
    }

}
