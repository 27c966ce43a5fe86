/*
 * Shows a chat group that is still waiting for approval and lets the creator edit, resubmit or
 * delete it. On start it reads the group id from the intent and fetches the group's creation info.
 * The returned status decides the screen: status 2 makes the fields editable, status 3 locks them,
 * and any other status opens the group chat and closes this screen. Name and description edits
 * come back through activity results, and avatar picks come through a picker callback.
 * Resubmission is handed to an upload service, and its outcome comes back as a GroupAvatarEvent on
 * the app event bus, which is registered in init and unregistered in onDestroy.
 */
package com.belrivel.forum.activity.Chat;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.belrivel.forum.MyApplication;
import com.belrivel.forum.R;
import com.belrivel.forum.base.BaseActivity;
import com.belrivel.forum.entity.chat.GroupPendEntity;
import com.belrivel.forum.service.UpLoadService;
import com.quadalio.qfim.qiniu.uploadtoken.Position;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.event.chat.GroupAvatarEvent;
import com.qianfanyun.base.entity.event.chat.GroupDestroyEvent;
import com.qianfanyun.base.entity.photo.FileEntity;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;

import app.api2.ChatApi;
import app.chat.message.AppConfig;
import app.dialog.ProgressDialogs;
import app.network.ApiClient;
import retrofit2.Call;
import app.net.callback.ApiCallback;
import app.photo.picker.MediaUploader;
import app.photo.picker.PhotoResultListener;
import app.util.AvatarImageLoader;
import app.util2.cache.CacheManager;

import java.util.List;

/**
 * Handles clicks for every interactive view itself, sending each one through a single switch on
 * the view id.
 */
public class GroupsPendActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Request codes used with startActivityForResult; onActivityResult only handles the name and
     * description codes.
     */
    private static final int REQUEST_GROUP_NAME = 100;
    private static final int REQUEST_GROUP_DESCRIPTION = 101;
    private static final int REQUEST_CODE_102 = 102;
    private static final int REQUEST_CODE_103 = 103;
    private static final int REQUEST_CODE_104 = 104;
    /**
     * Id of the pending group, taken from the intent extra "groupId"; it falls back to 0 when the
     * extra is absent.
     */
    private int groupId;
    private Toolbar toolbar;
    private ImageView groupAvatarView;
    private TextView nameText;
    private ImageView nameIcon;
    private TextView descriptionText;
    private ImageView descriptionIcon;
    private TextView reasonText;
    private ImageView coverIcon;
    private Button recreateButton;
    private TextView deleteButton;
    private TextView recommitButton;
    private LinearLayout groupNameLayout;
    private RelativeLayout groupDescriptionLayout;
    private InputMethodManager inputMethodManager;
    private Custom2btnDialog dialog;
    /**
     * Holds either the cover URL returned by the server or the local crop path from the picker;
     * resubmitGroup refuses to run while it is empty.
     */
    public String coverPath = "";
    /**
     * Created lazily on the first resubmit and dismissed in onEvent.
     */
    private ProgressDialog progressDialog;
    private LinearLayout backLayout;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_chat_room_pend);
        setSlideBack();
        // Registration is needed for onEvent to receive GroupAvatarEvent; onDestroy undoes it.
        MyApplication.getBus().register(this);
        if (getIntent() != null) {
            groupId = getIntent().getIntExtra("groupId", 0);
        }
        // Order matters: initView and getData use the view fields, so they must run after
        // bindViews fills them.
        bindViews();
        initView();
        getData();
    }

    /**
     * 重新提交群
     */
    private void resubmitGroup() {
        // Checks run in a fixed order (name, description, cover), and only the first missing value
        // is reported before returning.
        String name = nameText.getText().toString().trim();
        String description = descriptionText.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            Toast.makeText(mContext, "请输入群名称", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(description)) {
            Toast.makeText(mContext, "请输入群描述", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(coverPath)) {
            Toast.makeText(mContext, "请选择群头像", Toast.LENGTH_SHORT).show();
            return;
        }
        // The dialog is reused across resubmits, so repeated taps do not stack new dialogs.
        if (progressDialog == null) {
            progressDialog = ProgressDialogs.createProgressDialog(mContext);
        }
        progressDialog.setMessage("正在加载中");
        progressDialog.show();
        // Type 15 plus the group id, name, cover and description are passed as extras, and the
        // service does the upload. The progress dialog stays up until onEvent receives a
        // GroupAvatarEvent.
        Intent intent = new Intent(mContext, UpLoadService.class);
        intent.putExtra("type", 15);
        intent.putExtra("gid", groupId);
        intent.putExtra("name", name);
        intent.putExtra("cover", coverPath);
        intent.putExtra("desc", description);
        startService(intent);
        // The cached temporary avatar entry is cleared as soon as the service starts, without
        // waiting for its result.
        CacheManager.getInstance().putString("tempGroupAvatar", "");

    }

    private void getData() {
        // Loads the group's current state. Only a successful response with ret 0 and non-null data
        // changes the UI; otherwise the loading view keeps showing.
        ApiClient.getInstance().create(ChatApi.class).getCreateInfo(groupId).enqueue(new ApiCallback<BaseEntity<GroupPendEntity.GroupPendData>>() {
            @Override
            public void onSuc(BaseEntity<GroupPendEntity.GroupPendData> objectBaseCallModel) {
                try {
                    if (objectBaseCallModel.getRet() == 0 && objectBaseCallModel.getData() != null) {
                        GroupPendEntity.GroupPendData data = objectBaseCallModel.getData();
                        if (mLoadingView != null) {
                            mLoadingView.dismissLoadingView();
                        }
                        // Status picks the layout. For example, status 2 shows the rejection text
                        // with delete and resubmit, status 3 shows only the give-up button, and
                        // any other value is treated as an active group and jumps straight into
                        // the chat.
                        if (data.getStatus() == 2) {
                            // editable: show delete and resubmit
                            reasonText.setText(data.getText());
                            nameIcon.setVisibility(View.VISIBLE);
                            descriptionIcon.setVisibility(View.VISIBLE);
                            groupNameLayout.setEnabled(true);
                            groupDescriptionLayout.setEnabled(true);
                            recreateButton.setVisibility(View.GONE);
                            deleteButton.setVisibility(View.VISIBLE);
                            recommitButton.setVisibility(View.VISIBLE);
                        } else if (data.getStatus() == 3) {
                            // read-only: only allow giving up the creation
                            reasonText.setText(data.getText());
                            nameIcon.setVisibility(View.GONE);
                            descriptionIcon.setVisibility(View.GONE);
                            groupNameLayout.setEnabled(false);
                            groupDescriptionLayout.setEnabled(false);
                            // The avatar is disabled only in this branch; the status 2 branch does
                            // not touch its enabled state.
                            groupAvatarView.setEnabled(false);
                            coverIcon.setVisibility(View.GONE);
                            recreateButton.setVisibility(View.VISIBLE);
                            deleteButton.setVisibility(View.GONE);
                            recommitButton.setVisibility(View.GONE);
                        } else {
                            Intent intent = new Intent(mContext, ChatActivity.class);
                            intent.putExtra("chatType", 2);
                            // Account type 1 opens the chat by the group's eid, and every other
                            // account type uses its IM group id.
                            if (AppConfig.accountType == 1) {
                                intent.putExtra("uid", data.getEid());
                            } else {
                                intent.putExtra("uid", data.getIm_group_id());
                            }
                            intent.putExtra("nickname", data.getName());
                            intent.putExtra("headimagename", data.getCover());
                            mContext.startActivity(intent);
                            // finish() only schedules the close, so the field updates below still
                            // run on this instance.
                            finish();
                        }

                        // These fields are filled for every status. Copying the server cover into
                        // coverPath lets a resubmit pass validation without picking a new avatar.
                        nameText.setText(data.getName());
                        descriptionText.setText(data.getDesc());
                        AvatarImageLoader.INSTANCE.loadUri(groupAvatarView, Uri.parse(data.getCover()));
                        coverPath = data.getCover();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(Call<BaseEntity<GroupPendEntity.GroupPendData>> call, Throwable t, int errorType) {
                if (mLoadingView != null) {
                    mLoadingView.showFailed(errorType);
                    mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getData();
                        }
                    });
                }
            }

            @Override
            public void onOtherRet(BaseEntity<GroupPendEntity.GroupPendData> data, int ret) {
                if (mLoadingView != null) {
                    // A non-zero ret also shows the failed state, using the response's own ret as
                    // the error type, with the same tap-to-retry.
                    mLoadingView.showFailed(data.getRet());
                    mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getData();
                        }
                    });
                }
            }

            @Override
            public void onAfter() {

            }
        });
    }

    /**
     * The input method manager is fetched once and cached in the field for later calls.
     */
    private void hideKeyboard() {
        if (inputMethodManager == null) {
            inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        }
        if (inputMethodManager != null) {
            // The keyboard is hidden only when the window is not already in the hidden soft-input
            // state and a view has focus, because the focused view supplies the window token.
            if (getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN && getCurrentFocus() != null) {
                inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    private void bindViews() {
        toolbar = findViewById(R.id.tool_bar);
        groupAvatarView = findViewById(R.id.iv_group_avatar);
        nameText = findViewById(R.id.tv_name);
        nameIcon = findViewById(R.id.iv_name);
        descriptionText = findViewById(R.id.tv_description);
        descriptionIcon = findViewById(R.id.iv_description);
        recreateButton = findViewById(R.id.btn_recreate);
        deleteButton = findViewById(R.id.btn_delete);
        recommitButton = findViewById(R.id.btn_recommit);
        groupNameLayout = findViewById(R.id.ll_group_name);
        groupDescriptionLayout = findViewById(R.id.rl_group_description);
        reasonText = findViewById(R.id.tv_reason);
        coverIcon = findViewById(R.id.iv_cover);
        backLayout = findViewById(R.id.ll_back);
    }

    /**
     * Shows the loading state before getData runs; the getData callbacks later dismiss it or
     * switch it to failed.
     */
    private void initView() {
        if (mLoadingView != null) {
            mLoadingView.showLoading();
        }
        setBaseBackToolbar(toolbar, "群设置");
        groupNameLayout.setOnClickListener(this);
        groupDescriptionLayout.setOnClickListener(this);
        recreateButton.setOnClickListener(this);
        deleteButton.setOnClickListener(this);
        recommitButton.setOnClickListener(this);
        groupAvatarView.setOnClickListener(this);
        backLayout.setOnClickListener(this);
    }

    /**
     * Public View-taking handler that routes to onBackPressed, so the keyboard is hidden before
     * the screen closes.
     */
    public void back(View view) {
        onBackPressed();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that are not RESULT_OK, or that carry no data or an empty string, leave the
        // current text unchanged.
        switch (requestCode) {
            case REQUEST_GROUP_NAME: {
                if (resultCode == RESULT_OK && data != null) {
                    String groupName = data.getStringExtra("groupName");
                    if (groupName != null && !TextUtils.isEmpty(groupName)) {
                        nameText.setText(groupName);
                    }
                }
                break;
            }
            case REQUEST_GROUP_DESCRIPTION: {
                if (resultCode == RESULT_OK && data != null) {
                    String description = data.getStringExtra("groupDescription");
                    if (description != null && !TextUtils.isEmpty(description)) {
                        descriptionText.setText(description);
                    }
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        hideKeyboard();
        finish();
    }



    @Override
    public void onClick(View view) {
        // The keyboard is hidden on every click before the switch, including clicks that open
        // other screens or dialogs.
        hideKeyboard();
        switch (view.getId()) {
            case R.id.ll_group_name: {
                // The current name goes out under "groupName", and onActivityResult reads the
                // edited name back under the same key.
                Intent intent = new Intent(mContext, GroupNameActivity.class);
                intent.putExtra("groupName", nameText.getText().toString());
                startActivityForResult(intent, REQUEST_GROUP_NAME);
                break;
            }
            case R.id.rl_group_description: {
                // The current text goes out under "description", while onActivityResult reads the
                // result under "groupDescription".
                Intent intent = new Intent(mContext, GroupDescriptionActivity.class);
                intent.putExtra("description", descriptionText.getText().toString());
                startActivityForResult(intent, REQUEST_GROUP_DESCRIPTION);
                break;
            }
            case R.id.iv_group_avatar: {
                // Configures the picker for one image, with camera allowed and cropping on, and
                // the upload position set to USER. The callback uses the crop path.
                MediaUploader.createReset()
                        .setSourceType(0)
                        .setShowCamera(true)
                        .setMaxCount(1)
                        .setCropped(true)
                        .setUploadPosition(Position.USER)
                        .startPicker(new PhotoResultListener() {
                            @Override
                            public void onResult(List<FileEntity> result) {
                                // An empty result keeps the previous avatar and coverPath and only
                                // shows a toast.
                                if (result.size() > 0) {
                                    FileEntity entity = result.get(0);
                                    AvatarImageLoader.INSTANCE.loadUrl(groupAvatarView, entity.getCropPath());
                                    // The local crop path replaces any server URL and is sent as
                                    // the "cover" extra on the next resubmit.
                                    coverPath = entity.getCropPath();
                                } else {
                                    Toast.makeText(mContext, "获取图片失败", Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                break;
            }
            case R.id.btn_recreate: {
                // One dialog instance is shared by the three buttons. Its listeners are reassigned
                // on each click, so the positive button always runs the action of the most recent
                // button.
                if (dialog == null) {
                    dialog = new Custom2btnDialog(mContext);
                }
                dialog.showConfirm("该群正在审核中，确定要放弃创建？", "确定", "取消");
                dialog.getPositiveButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        deleteGroup();
                        dialog.dismiss();
                    }
                });
                dialog.getNegativeButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                break;
            }
            case R.id.btn_delete: {
                if (dialog == null) {
                    dialog = new Custom2btnDialog(mContext);
                }
                // Same confirm flow as the give-up button; both end in deleteGroup.
                dialog.showConfirm("确定要删除此群？", "确定", "取消");
                dialog.getPositiveButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        deleteGroup();
                        dialog.dismiss();
                    }
                });
                dialog.getNegativeButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                break;
            }
            case R.id.btn_recommit: {
                if (dialog == null) {
                    dialog = new Custom2btnDialog(mContext);
                }
                dialog.showConfirm("确定要重新提交审核？", "确定", "取消");
                dialog.getPositiveButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The dialog is dismissed even when resubmitGroup returns early on a
                        // validation toast.
                        resubmitGroup();
                        dialog.dismiss();
                    }
                });
                dialog.getNegativeButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                break;
            }
            default:
                break;
        }
    }

    private void deleteGroup() {
        // Asks the server to close the group, passing 1 as the second argument.
        ApiClient.getInstance().create(ChatApi.class).closeGroup(groupId, 1).enqueue(new ApiCallback<BaseEntity<Void>>() {
            @Override
            public void onSuc(BaseEntity<Void> objectBaseCallModel) {
                try {
                    // Only ret 0 posts GroupDestroyEvent, sets RESULT_OK and finishes. Failures
                    // and other ret codes fall into empty callbacks, so the screen stays open with
                    // no message.
                    if (objectBaseCallModel.getRet() == 0) {
                        Toast.makeText(mContext, "删除成功", Toast.LENGTH_SHORT).show();
                        MyApplication.getBus().post(new GroupDestroyEvent(groupId));
                        setResult(RESULT_OK);
                        finish();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(Call<BaseEntity<Void>> call, Throwable t, int errorType) {

            }

            @Override
            public void onOtherRet(BaseEntity<Void> data, int ret) {

            }

            @Override
            public void onAfter() {

            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here matches the register call in init and stops events reaching a
        // destroyed activity.
        MyApplication.getBus().unregister(this);
    }

    /**
     * Called with the upload result from the bus; the progress dialog is dismissed first whatever
     * the outcome.
     */
    public void onEvent(GroupAvatarEvent event) {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        if (event.isSuccess()) {
            Custom2btnDialog confirmDialog = new Custom2btnDialog(mContext);
            // Finishing in the dismiss listener closes the screen however the alert is dismissed,
            // not just through its button.
            confirmDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    GroupsPendActivity.this.finish();

                }
            });
            confirmDialog.showAlert("你创建的群已提交后台审核，请耐心等待", "确定");
            confirmDialog.getPositiveButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    confirmDialog.dismiss();
                }
            });
        } else {
            // On failure the event's text is shown and the screen stays open, so the user can edit
            // and resubmit again.
            Toast.makeText(mContext, event.getText(), Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void setAppTheme() {

    }
}
