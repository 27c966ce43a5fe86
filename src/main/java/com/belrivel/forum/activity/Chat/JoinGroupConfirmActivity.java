/*
 * Shows a confirmation page for joining a chat group. init reads the group id and whether back
 * should lead to the main screen, either from a view-intent link's "gid" query parameter or from
 * the "gid" and "isGoToMain" extras. getData fetches the group's details and fills the header, or
 * shows an empty state when the id is 0 or the group is closed. Tapping join sends logged-out
 * users to login, otherwise passes the group's key to GroupJoiner, whose full-group callback opens
 * a dialog. joinGroup reads the group field that only a successful fetch sets.
 */
package com.belrivel.forum.activity.Chat;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrivel.forum.R;
import com.belrivel.forum.activity.LoginActivity;
import com.belrivel.forum.base.BaseActivity;
import com.belrivel.forum.entity.chat.GroupInfoEntity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;

import app.net.callback.ApiCallback;
import app.util.AvatarImageLoader;
import app.util.GroupJoiner;
import app.chat.message.AppConfig;
import app.util2.StringUtils2;
import app.api2.ChatApi;
import app.database.user.UserManager;
import app.network.ApiClient;
import retrofit2.Call;

public class JoinGroupConfirmActivity extends BaseActivity {
	@BindView(R.id.iv_group)
	public ImageView ivGroup;
	@BindView(R.id.title)
	public TextView tvTitle;
	@BindView(R.id.tv_group_name)
	public TextView tvGroupName;
	@BindView(R.id.tv_group_des)
	public TextView tvGroupDes;
	@BindView(R.id.tv_num)
	public TextView tvNum;
	@BindView(R.id.btn_join)
	public Button btnJoin;
	@BindView(R.id.toolbar)
	public Toolbar toolbar;
	@BindView(R.id.btn_back)
	public RelativeLayout btnBack;
	/**
	 * 0 means no usable id, and getData then shows the missing-group message instead of requesting
	 * anything.
	 */
	private int gid;
	/**
	 * When true, back goes through finishAndGoToMain instead of a plain finish.
	 */
	private boolean goToMain = false;
	/**
	 * Set only by a successful fetch; joinGroup reads its key, name and cover from here.
	 */
	private GroupInfoEntity.DataEntity.Group group;
	private Custom2btnDialog dialog;

	@Override
	public void init(Bundle savedInstanceState) {
		setContentView(R.layout.activity_join_group_confirm);
		setSlideBack();
		ButterKnife.bind(this);

		// Zeroes the toolbar's start and end content insets so the custom title layout is not
		// offset.
		toolbar.setContentInsetsAbsolute(0, 0);

		// 如果是从外部网页链接进来的，则走if
		try {
			if (getIntent() != null) {
				if (Intent.ACTION_VIEW.equals(getIntent().getAction())) {
					Uri uri = getIntent().getData();
					if (uri != null) {
						// A link without a gid, or with a non-numeric one, makes parseInt throw;
						// the catch below swallows it and gid stays 0.
						gid = Integer.parseInt(uri.getQueryParameter("gid"));
					}
					//isTaskRoot()可以判断当前Activity是否是根任务的Activity
					if (isTaskRoot()) {
						goToMain = true;
					} else {
						goToMain = false;
					}
				} else {//不是从外部网页链接进来的，则走else
					gid = getIntent().getIntExtra("gid", 0);
					goToMain = getIntent().getBooleanExtra("isGoToMain", false);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		setUniversalTitle(tvTitle);

		getData();

		// Retrying after a failure simply reruns the same fetch with the same gid.
		mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				getData();
			}
		});

		btnJoin.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				joinGroup();
			}
		});

		btnBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
	}

	private void getData() {
		if (gid == 0) {
			mLoadingView.showEmpty("该群组不存在");
			return;
		}

		mLoadingView.showLoading(true);

		// The request is asynchronous; each callback decides which loading-view state replaces the
		// spinner.
		ApiClient.getInstance().create(ChatApi.class).getGroupInfoForApply(gid)
			.enqueue(new ApiCallback<BaseEntity<GroupInfoEntity.DataEntity>>() {
				@Override
				public void onFail(Call<BaseEntity<GroupInfoEntity.DataEntity>> call,
					Throwable throwable, int errorCode) {
					mLoadingView.showFailed(errorCode);
				}

				@Override
				public void onOtherRet(BaseEntity<GroupInfoEntity.DataEntity> response, int ret) {
					mLoadingView.showFailed(ret);
				}

				@Override
				public void onSuc(BaseEntity<GroupInfoEntity.DataEntity> response) {
					try {
						// Only ret 0 with data fills the page; any other response here leaves the
						// loading view as it was.
						if (response.getRet() == 0 && response.getData() != null) {
							group = response.getData().getGroup();
							// is_close 0 means the group is open; any other value shows the
							// disbanded message.
							if (group.getIs_close() == 0) {
								mLoadingView.dismissLoadingView();
								if (!StringUtils2.isEmpty(group.getCover())) {
									AvatarImageLoader.INSTANCE
										.loadUri(ivGroup, Uri.parse(group.getCover()));
								}
								tvGroupName.setText(group.getName());
								tvGroupDes.setText(group.getDesc());
								// For num 12 the label reads "共12人".
								tvNum.setText("共" + group.getNum() + "人");
								// A group already at its limit gets the grey disabled button
								// before the user can tap it.
								if (group.getIs_max() == 1) {
									disableJoinButton();
								}
							} else {
								mLoadingView.showEmpty("啊哦~群已被解散了");
							}
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}

				@Override
				public void onAfter() {

				}
			});
	}

	/**
	 * Used both when the fetched info says full and when the user dismisses the late dialog with
	 * cancel.
	 */
	private void disableJoinButton() {
		btnJoin.setEnabled(false);
		btnJoin.setBackgroundResource(R.drawable.bg_chat_button_grey);
		btnJoin.setText("此群已满，无法加入");
	}

	private void joinGroup() {
		if (!UserManager.getInstance().isLogin()) {
			startActivity(new Intent(mContext, LoginActivity.class));
			return;
		}

		// chatType 1 selects the eid as the chat key; any other type uses im_group_id.
		String key = AppConfig.chatType == 1 ? group.getEid() : group.getIm_group_id();
		// The onFull callback fires when the join finds the group full, which leads to the dialog
		// below.
		GroupJoiner.openGroupChat(mContext, gid, key, group.getName(), group.getCover(),
			new GroupJoiner.OnGroupFull() {
				@Override
				public void onFull() {
					showLateDialog();
				}
			});
	}

	/**
	 * Shown when the joiner reports the group full; confirm closes this page, cancel stays and greys out
	 * the join button.
	 */
	private void showLateDialog() {
		dialog = new Custom2btnDialog(mContext);
		dialog.getConfirmView().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				finish();
			}
		});
		dialog.getCancelView().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				disableJoinButton();
			}
		});
		dialog.showInfo("啊哦~你来晚了一步，看看别的群吧！", "看看别的", "知道了");
	}

	@Override
	public void setAppTheme() {

	}

	@Override
	public void onBackPressed() {
		// goToMain is set in init from the link's task position or the extra.
		if (goToMain) {
			finishAndGoToMain();
		} else {
			finish();
		}
	}
}
