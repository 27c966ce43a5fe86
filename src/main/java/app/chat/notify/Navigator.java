/*
 * Static helpers that build Intents and open screens: content pickers, file viewers, forum, post
 * and chat pages, web pages, legal notices, registration and sharing. Web and deep links go
 * through UrlRouter.parseUriToIntent. startMainWithIntent keeps the main tab screen underneath any
 * page opened from outside the normal flow. Several helpers check login state or app settings
 * first and send the user to the login page or a toast instead. Builders that start from the
 * application context add FLAG_ACTIVITY_NEW_TASK, which Android requires when a non-activity
 * context starts an activity.
 */
package app.chat.notify;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.app.TaskStackBuilder;
import androidx.core.content.FileProvider;

import com.belrivel.forum.MainTabActivity;
import com.belrivel.forum.R;
import com.belrivel.forum.activity.ChannelActivity;
import com.belrivel.forum.activity.Chat.ChatActivity;
import com.belrivel.forum.activity.Chat.ChatRecentlyActivity;
import com.belrivel.forum.activity.Forum.Forum_AllActivity;
import com.belrivel.forum.activity.Forum.SystemPostActivity;
import com.belrivel.forum.activity.LoginActivity;
import com.belrivel.forum.activity.My.SelectContactsActivity;
import com.belrivel.forum.activity.Pai.PaiDetailActivity;
import com.belrivel.forum.activity.Pai.PaiPublishActivity;
import com.belrivel.forum.activity.login.OneClickRegisterActivity;
import com.belrivel.forum.activity.login.RegistIdentifyPhoneActivity;
import com.belrivel.forum.activity.login.RegistUserInfoActivity;
import com.belrivel.forum.activity.redpacket.RedPacketDetailsActivity;
import com.belrivel.forum.webviewlibrary.SystemWebviewActivity;
import com.qianfanyun.base.entity.photo.FileEntity;
import com.qianfanyun.base.entity.webview.ShareEntity;
import com.qianfanyun.base.util.FaceAuthLimitUtil;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import com.qianfanyun.skinlibrary.ConfigProvider;

import app.photo.picker.MediaUploader;
import app.photo.picker.PhotoResultListener;
import app.util.PhoneBindGuard;
import app.util.PhoneBindHelper;
import app.setting.base.AppSettings;
import app.setting.base.BaseSettingListener;
import app.dialog.ProgressDialogs;
import app.database.user.UserManager;
import app.network.ApiClient;
import app.util2.ApkInstaller;
import app.util2.AppContext;
import app.util2.Logger;
import app.util2.ResourceUtils;
import app.util2.SettingsLauncher;
import app.util2.StringUtils2;

import java.io.File;
import java.io.Serializable;
import java.util.List;

public class Navigator {

	public static Intent createFilePickerIntent(String mimeType) {
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
		intent.setType(mimeType);
		intent.addCategory(Intent.CATEGORY_OPENABLE);
		return intent;
	}

	/**
	 * Shows a non-cancelable dialog whose confirm button opens the system settings through
	 * SettingsLauncher. It does nothing when the activity is null or already finishing, so no
	 * window is attached to an activity that is going away.
	 */
	private static void showGoToSettingsDialog(final Activity activity, String hint) {
		if (activity != null && !activity.isFinishing()) {
			final Custom2btnDialog dialog = new Custom2btnDialog(activity);
			dialog.setCancelable(false);
			dialog.showInfo(hint,"去设置", "取消");
			dialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					SettingsLauncher settingsLauncher = new SettingsLauncher(activity);
					settingsLauncher.openSettings();
					dialog.dismiss();
				}
			});
			dialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dialog.dismiss();
				}
			});
		}

	}

	/**
	 * deepLink must not be null, because contains is called on it first. Links containing
	 * "gominiprogram" bring up the main screen with no target, then route the link after 500 ms.
	 * In that branch, the Intent returned by parseUriToIntent is not started here.
	 */
	public static void openDeepLink(final Activity activity, final String deepLink, final Bundle extras) {

		if (deepLink.contains("gominiprogram")) {

			// 小程序链接：先打开主界面，延时后再跳转
			startMainWithIntent(activity, null);

			// new Handler() binds to the calling thread's Looper, so this branch must be called
			// from a thread that has one, such as the main thread.
			Handler handler = new Handler();
			handler.postDelayed(new Runnable() {
				@Override
				public void run() {
					UrlRouter.parseUriToIntent(activity, deepLink, extras);
				}
			}, 500);

		} else {
			// Other links are routed at once and opened above the main screen. If the router
			// returns null, startMainWithIntent only makes sure the main screen is showing.
			Intent intent = UrlRouter.parseUriToIntent(activity, deepLink, extras);
			startMainWithIntent(activity, intent);
		}
	}

	/**
	 * 启动主 activity
	 *
	 * <p>用于从单页面调转时：打开主界面并且执行intent
	 *
	 * @param context activity / application ctx
	 * @param intent  intent
	 */
	public static void startMainWithIntent(Context context, @Nullable Intent intent) {
		// If a MainTabActivity is already alive, the target is started directly from the given
		// context and the method returns. With a null target, nothing happens at all.
		boolean hasMain = AppContext.hasActivity(MainTabActivity.class);

		if (hasMain) {
			if (intent != null) {
				context.startActivity(intent);
			}
			return;
		}

		// With no main screen alive, addNextIntentWithParentStack rebuilds the parent chain
		// declared for the target activity in the manifest. Back then walks through those parents
		// instead of leaving the app.
		if (intent != null) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			TaskStackBuilder builder = TaskStackBuilder.create(context);
			builder.addNextIntentWithParentStack(intent);
			builder.startActivities();
		} else {
			// With no target either, only the main tab screen is launched, in a new task because
			// the context may be the application.
			Intent mainIntent = new Intent(context, MainTabActivity.class);
			mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(mainIntent);
		}
	}

	/**
	 * Starts all intents as one synthetic back stack, with the last element on top. A null or
	 * empty array does nothing. The caller's Intent objects are modified, since each one gets
	 * FLAG_ACTIVITY_NEW_TASK.
	 */
	public static void startIntentChain(Context context, Intent[] intentChain) {
		if (intentChain != null && intentChain.length > 0) {
			TaskStackBuilder builder = TaskStackBuilder.create(context);
			for (Intent intent : intentChain) {
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				builder.addNextIntent(intent);
			}
			builder.startActivities();
		}
	}

	/**
	 * Shares the file through a FileProvider URI and grants the viewer read access. The file must
	 * lie under a path that provider exposes, otherwise getUriForFile throws
	 * IllegalArgumentException.
	 */
	public static void openImageFile(final Context context, final String imageFilePath) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(FileProvider.getUriForFile(context, ApkInstaller.authority(context), new File(imageFilePath)), "image/*");
		intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		// If no installed app can view images, nothing is started, which avoids
		// ActivityNotFoundException.
		if (intent.resolveActivity(context.getPackageManager()) != null) {
			context.startActivity(intent);
		}
	}

	public static void openVideoFile(final Context context, final String videoFilePath) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(FileProvider.getUriForFile(context, ApkInstaller.authority(context), new File(videoFilePath)), "video/*");
		intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		if (intent.resolveActivity(context.getPackageManager()) != null) {
			context.startActivity(intent);
		}
	}

	public static void noop() {
		// do nothing.
	}

	/**
	 * Prefixes baseName with the app_name_pinyin string resource.
	 */
	public static String getPinyinNameWith(String baseName) {
		return ResourceUtils.getString(R.string.app_name_pinyin) + baseName;
	}

	/**
	 * "" + cid turns a null cid into the text "null". Extras are merged afterwards, so a "cid" key
	 * inside extras overrides this one.
	 */
	public static Intent createChannelIntent(Context context, String cid, Bundle extras) {
		Intent mIntent = new Intent(context, ChannelActivity.class);
		mIntent.putExtra("cid", "" + cid);
		if (extras != null) {
			mIntent.putExtras(extras);
		}
		return mIntent;
	}

	public static Intent createForumAllIntent(String title) {
		Intent mIntent = new Intent(AppContext.getContext(), Forum_AllActivity.class);
		mIntent.putExtra("pagettitle", title);
		mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		return mIntent;
	}

	/**
	 * scenario is added only when withScenario is true. id and scenario are turned into strings,
	 * while replyId, pageTitle and toComment pass through unchanged.
	 */
	public static Intent createPaiDetailIntent(String id, String replyId, String scenario, boolean withScenario, String pageTitle, String toComment) {
		Intent mIntent = new Intent(AppContext.getContext(), PaiDetailActivity.class);
		mIntent.putExtra("id", "" + id);
		mIntent.putExtra("reply_id", replyId);
		if (withScenario) {
			mIntent.putExtra("scenario", "" + scenario);
		}
		mIntent.putExtra("pagettitle", pageTitle);
		mIntent.putExtra("toComment", toComment);
		mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		return mIntent;
	}

	/**
	 * Returns the "content" extra by default. When the activity was started with ACTION_VIEW and a
	 * data URI, a non-empty "content" query parameter in that URI wins. For example, a view URI
	 * ending in ?content=hi yields "hi", whatever the extra holds.
	 */
	public static String getSharedContent(Activity activity) {
		String content = activity.getIntent().getStringExtra("content");
		if (Intent.ACTION_VIEW.equals(activity.getIntent().getAction())
				&& activity.getIntent().getData() != null) {

			String contentParam = Navigator.getContentParam(activity.getIntent().getData());
			if (!TextUtils.isEmpty(contentParam)) {
				content = contentParam;
			}
		}
		Logger.logMessage("mayouli: content-->" + content);
		return content;
	}

	/**
	 * The URI must be hierarchical, or getQueryParameter throws UnsupportedOperationException. The
	 * method returns the decoded value, or null when the parameter is absent.
	 */
	public static String getContentParam(Uri uri) {
		return uri.getQueryParameter("content");
	}

	/**
	 * toComment becomes a boolean that is true only for the exact string "1"; null or "0" give
	 * false.
	 */
	public static Intent createSystemPostIntent(String tid, String replyId, String toComment) {
		Intent mIntent = new Intent(AppContext.getContext(), SystemPostActivity.class);
		mIntent.putExtra("tid", "" + tid);
		mIntent.putExtra("reply_id", "" + replyId);
		mIntent.putExtra("toComment", "1".equals(toComment));
		mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		return mIntent;
	}


	/**
	 * Returns null for an empty url, so callers must check before starting the result. Extras are
	 * merged after "url" and can override it.
	 */
	public static Intent createWebviewIntent(Context context, String url, Bundle extras) {
		if (StringUtils2.isEmpty(url)) {
			return null;
		}
		Intent mIntent = new Intent(context, SystemWebviewActivity.class);
		mIntent.putExtra("url", "" + url);
		if (extras != null) {
			mIntent.putExtras(extras);
		}
		return mIntent;
	}

	/**
	 * Copies model, type, url, animate and isHome from the URI query. Missing booleans default to
	 * false. A missing model or url becomes the string "null" through concatenation, while a
	 * missing type stays null.
	 */
	public static Intent createWebviewIntentFromUri(Uri uri) {
		String model = uri.getQueryParameter("model");
		String type = uri.getQueryParameter("type");
		boolean animate = uri.getBooleanQueryParameter("animate", false);
		boolean isHome = uri.getBooleanQueryParameter("isHome", false);
		String url = uri.getQueryParameter("url");
		Intent mIntent = new Intent(AppContext.getContext(), SystemWebviewActivity.class);
		mIntent.putExtra("model", "" + model);
		mIntent.putExtra("type", type);
		mIntent.putExtra("url", "" + url);
		mIntent.putExtra("animate", animate);
		mIntent.putExtra("isHome", isHome);
		mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		return mIntent;
	}

	public static void openLoginPage() {
		Intent mIntent = new Intent(AppContext.getContext(), LoginActivity.class);
		mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		AppContext.getContext().startActivity(mIntent);
	}

	/**
	 * The numeric uid is passed as a String extra.
	 */
	public static void openChat(Context context, int uid, String nickName, String headImageName) {
		Intent mIntent = new Intent(context, ChatActivity.class);
		mIntent.putExtra("uid", "" + uid);
		mIntent.putExtra("nickname", nickName);
		mIntent.putExtra("headimagename", headImageName);
		context.startActivity(mIntent);
	}

	/**
	 * Routed through openWebUrl with webview_from_mianze_notice set to true in the extras.
	 */
	public static void openDisclaimer(Context context) {
		Bundle bundle = new Bundle();
		bundle.putBoolean("webview_from_mianze_notice", true);
		Navigator.openWebUrl(context, "https://opencloud.wostore.cn/authz/resource/html/disclaimer.html?fromsdk=true", bundle);
	}

	/**
	 * Unlike openLoginPage, no NEW_TASK flag is added, so the context is expected to be an
	 * activity.
	 */
	public static void openLogin(Context context) {
		Intent intent = new Intent(context, LoginActivity.class);
		context.startActivity(intent);
	}

	/**
	 * The URL comes from remote config copywriting. An empty value makes openWebUrl return without
	 * opening anything.
	 */
	public static void openPrivacyPolicy(Context context) {
		Bundle bundle = new Bundle();
		bundle.putBoolean("webview_from_mianze_notice", true);
		Navigator.openWebUrl(context, ConfigProvider.getInstance(context).getConfig()
				.getOther_setting().getCopywriting().getPrivacy_policy(),bundle);

	}

	public static void openPaiPublish(Activity activity) {
		openPaiPublishPage(activity, null);
	}

	/**
	 * Logged-out users go to the login page. Logged-in users must first pass PhoneBindGuard.check
	 * with 2; on failure the method returns early. When FaceAuthLimitUtil reports a limit for 2,
	 * or the activity is null, no picker opens.
	 */
	public static void openPaiPublishPage(final Activity activity, Bundle extras) {
		if (UserManager.getInstance().isLogin()) {
			boolean isValid = PhoneBindGuard.check(activity,2);
			if (!isValid) {
				return;
			}
			if (activity != null) {
				if (!FaceAuthLimitUtil.Companion.isLimited(2)) {
					// The picker allows up to 9 items and hides the camera. The picked list is
					// cast to Serializable for the BEFORESELECTLIST extra, so a list type that is
					// not serializable would throw ClassCastException here.
					MediaUploader.getInstance().setSourceType(-1).setMaxCount(9).setShowCamera(false).startPicker(new PhotoResultListener() {
						@Override
						public void onResult(List<FileEntity> list) {
							Intent intent = new Intent(activity, PaiPublishActivity.class);
							intent.putExtra("BEFORESELECTLIST", (Serializable) list);
							activity.startActivity(intent);
						}
					});
				}
			}
		} else {
			activity.startActivity(new Intent(activity, LoginActivity.class));
		}
	}


	/**
	 * Same flow as openPrivacyPolicy, using the service provision URL from the config.
	 */
	public static void openServiceProvision(Context context) {
		Bundle bundle = new Bundle();
		bundle.putBoolean("webview_from_mianze_notice", true);
		Navigator.openWebUrl(context, ConfigProvider.getInstance(context).getConfig()
				.getOther_setting().getCopywriting().getService_provision_content(),bundle);
	}

	/**
	 * After 1 s, the dialog is built on whatever activity is on top at that moment. Confirm
	 * dismisses it and opens url with ACTION_VIEW. If starting fails, for example with
	 * ActivityNotFoundException when no app handles the URI, a toast names appName as not
	 * installed. Like openDeepLink, this needs a Looper on the calling thread.
	 */
	public static void showLeaveAppDialog(final String appName, final String url) {

		Handler handler = new Handler();
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				final Custom2btnDialog dialog = new Custom2btnDialog(AppContext.getTopActivity());
				dialog.showInfo("即将离开" + ResourceUtils.getString(com.qq.e.R.string.app_name) + "，前往\"" + appName + "\"","允许","取消");
				dialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						dialog.dismiss();
						try {
							Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
							AppContext.getTopActivity().startActivity(intent);
						} catch (Exception e) {
							Toast.makeText(AppContext.getTopActivity(), appName + "app未安装", Toast.LENGTH_SHORT).show();
						}
					}
				});
				dialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						dialog.dismiss();
					}
				});
			}
		}, 1000);

	}

	public static void openUrl(Context context, String url) {
		Navigator.openWebUrl(context, url, null);
	}

	/**
	 * An empty url is ignored. The routed Intent gets NEW_TASK so that application contexts can
	 * start it. A null Intent from the router is dropped without feedback.
	 */
	public static void openWebUrl(Context context, String url, @Nullable Bundle extras) {
		if (StringUtils2.isEmpty(url)) {
			return;
		}
		Intent intent = UrlRouter.parseUriToIntent(context, url, extras);
		if (intent != null) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent);
		}
	}

	public static void openRedPacketDetail(Context context, int pid) {
		Intent intent = new Intent(context, RedPacketDetailsActivity.class);
		intent.putExtra("pid", pid);
		context.startActivity(intent);
	}

	/**
	 * When phone registration is on (getOpenPhoneReg() == 1), SMS mode chooses the one-click
	 * screen and otherwise the phone identification screen. Any other value opens the user info
	 * screen with canStPrivacy set to true.
	 */
	public static void openRegister(final Context context) {
		if (AppSettings.getInstance().getOpenPhoneReg() == 1) {
			if (PhoneBindHelper.isSmsModeEnabled(context)) {
				context.startActivity(new Intent(context, OneClickRegisterActivity.class));
			} else {
				context.startActivity(new Intent(context, RegistIdentifyPhoneActivity.class));
			}

		} else {
			context.startActivity(new Intent(context, RegistUserInfoActivity.class).putExtra("canStPrivacy", true));
		}
	}

	/**
	 * Logged-out users go to login. A forbidden account (getIsForbid() == 1) gets a toast with the
	 * reason, where "" + turns a null reason into "null". Otherwise the share entity is passed to
	 * the recent chats screen.
	 */
	public static void openChatRecently(Context context, ShareEntity shareEntity) {
		if (UserManager.getInstance().isLogin()) {
			if (AppSettings.getInstance().getIsForbid() == 1) {
				Toast.makeText(context, "" + AppSettings.getInstance().getForbidReason(), Toast.LENGTH_SHORT).show();
			} else {
				Intent intent = new Intent(context, ChatRecentlyActivity.class);
				intent.putExtra("entity", shareEntity);
				context.startActivity(intent);
			}
		} else {
			Intent loginIntent = new Intent(context, LoginActivity.class);
			context.startActivity(loginIntent);
		}
	}


	public static void openClearWalletNotice(final Context context) {

		// Reads the HTTP client's read timeout only to log it.
		Logger.logMessage("timeout----->" + ApiClient.getInstance().getHttpClient().readTimeoutMillis());

		// With settings already loaded, the wallet notice opens at once. Otherwise a spinner is
		// shown while the settings are requested. The callback either opens the page or shows a
		// failure toast, and it dismisses the spinner in both cases.
		if (AppSettings.getInstance().isFullyLoaded()) {
			Bundle bundle = new Bundle();
			bundle.putBoolean("show_clear_wallet_notice", true);
			Navigator.openWebUrl(context, AppSettings.getInstance().getWalletNoticeUrl(), bundle);
		} else {
			// 显示加载进度框，加载数据
			final ProgressDialog progressDialog = ProgressDialogs.createProgressDialog(context);
			progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			progressDialog.setMessage("数据加载中...");
			progressDialog.show();
			AppSettings.getInstance().requestSettings(new BaseSettingListener() {
				@Override
				public void onBaseSettingReceived(boolean isFullyLoaded) {
					if (isFullyLoaded) {
						Bundle bundle = new Bundle();
						bundle.putBoolean("show_clear_wallet_notice", true);
						Navigator.openWebUrl(context, AppSettings.getInstance().getWalletNoticeUrl(), bundle);
					} else {
						Toast.makeText(context, "加载失败", Toast.LENGTH_SHORT).show();
					}
					progressDialog.dismiss();
				}
			});
		}
	}


	public static void openSelectContacts(Context context, String tag, int cursorIndex) {
		Intent intent = new Intent(context, SelectContactsActivity.class);
		intent.putExtra("tag", tag);
		intent.putExtra("cursor_index", cursorIndex);
		context.startActivity(intent);
		// The transition is applied to the top activity because context may not be an activity.
		// overridePendingTransition only affects a start made just before it, so it must stay
		// right after startActivity.
		Activity activity = AppContext.getTopActivity();
		if (activity != null) {
			activity.overridePendingTransition(com.quadalio.baidu.R.anim.slide_in_bottom, 0);
		}
	}

	/**
	 * Only serviceId is put into the Intent, as an int extra.
	 */
	public static void openServiceDetail(Context context, int serviceId, String name, String avatar) {
		Intent intent = new Intent(context, com.belrivel.forum.activity.Chat.ServiceDetailActivity.class);
		intent.putExtra("service_id", serviceId);
		context.startActivity(intent);
	}
}
