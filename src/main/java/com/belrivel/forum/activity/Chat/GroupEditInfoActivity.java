/*
 * Lets the user change a group's avatar, name and description and send all three as one request.
 * init fills the form from the launching intent and wires up the length counters and buttons.
 * chooseAvatar replaces coverPath with a cropped local file, and commit checks the form and hands
 * everything to UpLoadService. onEvent receives the result through the application bus that init
 * registers on, closes the progress dialog, and either finishes or leaves the form for another
 * try. The cache key tempGroupAvatar holds a picked file while an edit is pending and is emptied
 * when an edit starts, succeeds or is abandoned.
 */
package com.belrivel.forum.activity.Chat;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.belrivel.forum.MyApplication;
import com.belrivel.forum.base.BaseActivity;
import com.belrivel.forum.databinding.ActivityGroupEditInfoBinding;
import com.belrivel.forum.service.UpLoadService;
import com.quadalio.qfim.qiniu.uploadtoken.Position;
import com.qianfanyun.base.entity.event.chat.GroupInfoEvent;
import com.qianfanyun.base.entity.photo.FileEntity;

import java.util.List;

import app.dialog.ProgressDialogs;
import app.photo.picker.MediaUploader;
import app.photo.picker.PhotoResultListener;
import app.util.AvatarImageLoader;
import app.util2.cache.CacheManager;

/**
 * Editing a group's avatar, name and description (from GroupDetailActivity: extras groupId, groupImage,
 * groupName, groupDescription). The change goes to the backend through UpLoadService (request 16, which
 * uploads a new avatar first) and comes back as a GroupInfoEvent.
 */
public class GroupEditInfoActivity extends BaseActivity {

    private ActivityGroupEditInfoBinding binding;
    /**
     * Holds 0 when the intent carries no groupId; it is sent unchanged as gid.
     */
    private int groupId;
    /** The avatar to submit: the group's current URL, or the local file of a newly picked one. */
    private String coverPath;
    /**
     * Created on the first commit and reused by later ones; onEvent dismisses it.
     */
    private ProgressDialog progressDialog;

    @Override
    public void setAppTheme() {
    }

    @Override
    public void init(Bundle savedInstanceState) {
        binding = ActivityGroupEditInfoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSlideBack();
        // Registering here, before any commit is possible, lets the GroupInfoEvent posted after
        // the upload reach onEvent; onDestroy undoes it.
        MyApplication.getBus().register(this);
        Intent intent = getIntent();
        groupId = intent.getIntExtra("groupId", 0);
        coverPath = intent.getStringExtra("groupImage");
        AvatarImageLoader.INSTANCE.loadUri(binding.ivGroupAvatar, Uri.parse("" + coverPath));
        // The watchers are attached before the setText calls below, so the counters already show
        // the prefilled lengths; max only labels the counter and does not limit input.
        watchLength(binding.etGroupName, binding.tvNameNum, 16);
        watchLength(binding.etGroupDescription, binding.tvDescriptionNum, 300);
        binding.etGroupName.setText(intent.getStringExtra("groupName"));
        binding.etGroupDescription.setText(intent.getStringExtra("groupDescription"));
        binding.ivGroupAvatar.setOnClickListener(v -> chooseAvatar());
        binding.btnCommit.setOnClickListener(v -> commit());
        binding.llBack.setOnClickListener(v -> onBackPressed());
    }

    private static void watchLength(EditText edit, final TextView count, final int max) {
        edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int before, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every change, including the setText calls in init; for example, 12
                // characters in the description show 12/300.
                count.setText(s.length() + "/" + max);
            }
        });
    }

    private void chooseAvatar() {
        // Emptied before the picker opens, so a file from an earlier pick does not stay pending if
        // this pick is cancelled.
        CacheManager.getInstance().putString("tempGroupAvatar", "");
        MediaUploader.createReset()
                .setSourceType(0)
                .setMaxCount(1)
                .setCropped(true)
                .setUploadPosition(Position.CHAT)
                .startPicker(new PhotoResultListener() {
                    @Override
                    public void onResult(List<FileEntity> list) {
                        // An empty result keeps the previous coverPath, so the current avatar is
                        // submitted unchanged.
                        if (list.size() > 0) {
                            coverPath = list.get(0).getCropPath();
                            CacheManager.getInstance().putString("tempGroupAvatar", coverPath);
                            // A local path needs the file scheme to load as a Uri, unlike the
                            // remote URL loaded in init.
                            AvatarImageLoader.INSTANCE.loadUri(binding.ivGroupAvatar, Uri.parse("file://" + coverPath));
                        }
                    }
                });
    }

    private void commit() {
        // Trimmed, so a name made only of spaces counts as empty.
        String name = binding.etGroupName.getText().toString().trim();
        String desc = binding.etGroupDescription.getText().toString().trim();
        // Both fields are required; when either is blank, nothing is sent and no dialog is shown.
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(desc)) {
            Toast.makeText(mContext, "群名称和群简介不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if (progressDialog == null) {
            progressDialog = ProgressDialogs.createProgressDialog(mContext);
        }
        progressDialog.setMessage("正在提交");
        progressDialog.show();
        Intent intent = new Intent(mContext, UpLoadService.class);
        intent.putExtra("type", 16);
        intent.putExtra("gid", groupId);
        intent.putExtra("name", name);
        // This is still the original URL from the intent unless a new avatar was picked.
        intent.putExtra("cover", coverPath);
        intent.putExtra("desc", desc);
        // The request runs in the service, and its outcome arrives later as a GroupInfoEvent.
        startService(intent);
    }

    /**
     * On success the pending avatar is cleared and the screen closes; on failure the form keeps
     * its contents so the user can submit again.
     */
    public void onEvent(GroupInfoEvent event) {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        if (event.isSuccess()) {
            CacheManager.getInstance().putString("tempGroupAvatar", "");
            Toast.makeText(mContext, "修改已提交审核", Toast.LENGTH_SHORT).show();
            finish();
        } else {
            Toast.makeText(mContext, "修改失败，请稍后再试", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onBackPressed() {
        // Leaving without a successful submit drops the pending avatar held under the cache key.
        CacheManager.getInstance().putString("tempGroupAvatar", "");
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        MyApplication.getBus().unregister(this);
        super.onDestroy();
    }
}
