/*
 * Shows a bottom-sheet menu of actions on one feed post: manage, copy text, blacklist the author,
 * delete, report and cancel. The constructor copies the post id, author id, nickname and text out
 * of the entity, inflates the layout, and then calls initViews. initViews hides items based on who
 * is viewing and on app settings, and onClick routes each tap. Blacklist and delete first open a
 * second confirmation dialog, then make a network call that shares the one progressDialog. Success
 * is reported back through PaiItemListener so the caller can update its list.
 */
package app.dialog;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.infoflowmodule.InfoFlowPaiEntity;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import com.wangjing.base.R;

import app.api.ApiRequester;
import app.api.SideApi;
import app.network.ApiClient;
import app.net.callback.ApiCallback;
import app.host.UrlPaths;
import app.router.AppNavigator;
import app.util.BelongRequests;
import app.setting.base.AppSettings;
import app.util2.ScreenUtils2;
import app.database.user.UserManager;

import retrofit2.Call;

public class PaiItemDialog2 extends Dialog implements View.OnClickListener {
    private Context context;
    private LinearLayout contentView;
    private LinearLayout managerItem;
    private LinearLayout copyItem;
    private LinearLayout blacklistItem;
    private LinearLayout deleteItem;
    private LinearLayout reportItem;
    private LinearLayout cancelItem;
    private ProgressDialog progressDialog;
    private ApiRequester apiRequester;
    private String content;
    private String nickname;
    private int postId;
    private int userId;
    private InfoFlowPaiEntity entry;
    /**
     * Called on success without a null check, so callers must pass a non-null listener.
     */
    private PaiItemListener listener;

    /**
     * Callbacks fire only from a success response. onUserBlacklisted gets the author id parsed
     * back from the string that was sent, and onPostDeleted gets the id passed to
     * requestDeletePost.
     */
    public interface PaiItemListener {
        void onUserBlacklisted(int userId);
        void onPostDeleted(int postId);
    }

    public PaiItemDialog2(Context context, InfoFlowPaiEntity entry, PaiItemListener listener) {
        super(context, R.style.DialogTheme);
        this.context = context;
        this.entry = entry;

        // These values are read once here. The only later read of the entity is getRedpkg, which
        // onClick checks at tap time.
        this.postId = entry.getId();
        this.userId = entry.getUser_id();
        this.nickname = entry.getNickname();
        this.content = entry.getContent();
        this.listener = listener;

        // contentView must exist before initViews runs, because every item lookup is done on it.
        contentView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.dialog_pai_item, null);
        this.setContentView(contentView);
        Window dialogWindow = this.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        // 设置显示动画
        dialogWindow.setWindowAnimations(R.style.qf_anim_bottom);
        // The sheet spans the full screen width, wraps its content height and sits at the bottom.
        dialogWindow.setLayout(ScreenUtils2.getScreenWidth(context), ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置点击空白可取消
        this.setCanceledOnTouchOutside(true);

        // Must run after userId is set, since it decides which items to hide by comparing it with
        // the logged-in uid.
        initViews();
    }

    /**
     * 提交黑名单
     *
     * @param userId
     */
    private void requestBlacklist(final String userId) {
        // The requester is created on the first blacklist request and reused for later ones.
        if (apiRequester == null) {
            apiRequester = new ApiRequester();
        }
        // The message is set again here because requestDeletePost overwrites the text of the
        // shared spinner.
        progressDialog.setMessage("正在加入黑名单...");
        progressDialog.show();
        apiRequester.request("0", userId, new ApiCallback<BaseEntity<Void>>() {
            @Override
            public void onAfter() {
                // Runs after every outcome to hide the spinner; the check skips dismiss when the
                // dialog is not showing.
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onSuc(BaseEntity<Void> data) {
                try {
                    Toast.makeText(context, "加入黑名单成功", Toast.LENGTH_SHORT).show();
                    // userId was built with Integer.toString in onClick, so it parses back to the
                    // same number. If parsing throws, the toast has already been shown and only
                    // the listener call is skipped.
                    listener.onUserBlacklisted(Integer.parseInt(userId));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onOtherRet(BaseEntity<Void> data, int ret) {
                try {
                    // Shows the server's message for a non-success return code; any exception
                    // while showing it is only printed.
                    Toast.makeText(context, data.getText(), Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(Call<BaseEntity<Void>> call, Throwable error, int errCode) {
                try {
                    Toast.makeText(context, error.getMessage(), Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void initViews() {
        boolean isAuthor = userId == UserManager.getInstance().getUid();

        // One spinner is built up front and shared by the blacklist and delete requests, each of
        // which sets its own message before showing it.
        progressDialog = ProgressDialogs.createProgressDialog(context);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("正在加入黑名单...");
        // The window and its attributes are only adjusted when both are non-null.
        if (progressDialog.getWindow() != null) {
            progressDialog.getWindow().setGravity(Gravity.CENTER);
            WindowManager.LayoutParams attributes = progressDialog.getWindow().getAttributes();
            if (attributes != null) {
                attributes.horizontalMargin = 0.4f;
            }
            progressDialog.getWindow().setAttributes(attributes);
        }

        // 圈子管理，复制内容，拉黑用户，删除，举报，取消
        managerItem = (LinearLayout) contentView.findViewById(R.id.pai_item_manager);
        copyItem = (LinearLayout) contentView.findViewById(R.id.pai_item_copy);
        blacklistItem = (LinearLayout) contentView.findViewById(R.id.pai_item_blacklist);
        deleteItem = (LinearLayout) contentView.findViewById(R.id.pai_item_delete);
        reportItem = (LinearLayout) contentView.findViewById(R.id.pai_item_report);
        cancelItem = (LinearLayout) contentView.findViewById(R.id.pai_item_cancel);

        managerItem.setOnClickListener(this);
        copyItem.setOnClickListener(this);
        blacklistItem.setOnClickListener(this);
        deleteItem.setOnClickListener(this);
        reportItem.setOnClickListener(this);
        cancelItem.setOnClickListener(this);

        // Authors keep copy and cancel, plus delete when getAllowSideDelete is nonzero. Everyone
        // else gets copy, blacklist, report and cancel. The manager item is added for admins in
        // either case.
        if (isAuthor) {
            // 作者本身
            blacklistItem.setVisibility(View.GONE);
            reportItem.setVisibility(View.GONE);
            // 判断作者自己是否有删除权限
            int deleteSwitch = AppSettings.getInstance().getAllowSideDelete();
            if (deleteSwitch == 0) {
                deleteItem.setVisibility(View.GONE);
            }
        } else {
            // 不是作者，不显示删除
            deleteItem.setVisibility(View.GONE);
        }

        // 后台管理权限分配，默认不显示，等权限足够再显示
        int isAdmin = AppSettings.getInstance().getIsAdmin();
        // Only the exact value 1 shows the manager item, whereas PaiReplyDialog shows its manager
        // view for any nonzero value.
        if (isAdmin == 1) {
            managerItem.setVisibility(View.VISIBLE);
        } else {
            managerItem.setVisibility(View.GONE);
        }
    }

    private void requestDeletePost(final int postId) {
        progressDialog.setMessage("正在删除中...");
        progressDialog.show();
        // A fresh SideApi service is created from the shared client on each delete.
        SideApi requester = ApiClient.getInstance().create(SideApi.class);
        requester.deleteSide(postId).enqueue(new ApiCallback<BaseEntity<Void>>() {
            // Only a success response notifies the listener; other return codes and failures just
            // let onAfter hide the spinner.
            @Override
            public void onSuc(BaseEntity<Void> data) {
                // 收到回调，表示删除成功
                listener.onPostDeleted(postId);
            }

            @Override
            public void onOtherRet(BaseEntity<Void> data, int ret) {

            }

            @Override
            public void onAfter() {
                // Runs whatever the outcome, so the spinner never stays on screen after the call
                // ends.
                progressDialog.dismiss();
            }

            @Override
            public void onFail(Call<BaseEntity<Void>> call, Throwable error, int errCode) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.pai_item_manager) {
            // The admin page address is the built path plus the post id as a query, for example
            // postId 42 gives "...?id=42".
            String url = UrlPaths.buildUrl(UrlPaths.ADMIN_SIDE_PATH) + "?id=" + postId;
            AppNavigator.openUrlWithBundle(context, url, null);
            dismiss();
        } else if (id == R.id.pai_item_copy) {
            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            // "onItemLongClick" is only the clip label; the copied text is the post content.
            ClipData clip = android.content.ClipData.newPlainText("onItemLongClick", content);
            clipboard.setPrimaryClip(clip);
            Toast.makeText(context, "复制成功", Toast.LENGTH_SHORT).show();
            dismiss();
        } else if (id == R.id.pai_item_blacklist) {
            //判断是否登录
            if (!UserManager.getInstance().isLogin()) {
                AppNavigator.openLogin(context);
                dismiss();
                return;
            }
            //判断是否拉黑自己
            if (userId == UserManager.getInstance().getUid()) {
                Toast.makeText(context, "不能把自己加入黑名单哦", Toast.LENGTH_SHORT).show();
                dismiss();
                return;
            }
            //加入黑名单
            final BlacklistDialog dialog = new BlacklistDialog(context);
            dialog.showTitled(nickname, "确定", "取消");
            dialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The id is sent as a string because requestBlacklist takes a String and
                    // parses it back for the listener.
                    requestBlacklist(Integer.toString(userId));
                    dialog.dismiss();
                }
            });
            dialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            // The menu closes before the confirmation appears; the confirmation's handlers still
            // reach this dialog's fields and requestBlacklist.
            dismiss();
            dialog.show();
        } else if (id == R.id.pai_item_delete) {
            // Posts with a share red packet (getRedpkg above 0) get a warning that the balance is
            // refunded, and a null entry falls through to the plain confirmation.
            if (entry != null && entry.getRedpkg() > 0) {
                final TitledDialog deleteDialog = new TitledDialog(context);
                deleteDialog.showAll("您在内容中设置了“分享红包”，确定要删除此内容吗？", "删除后，删除后，余额将在24小时内原路返回至您的账户中", "确定删除", "我再想想");
                deleteDialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        requestDeletePost(postId);
                        deleteDialog.dismiss();
                    }
                });
                deleteDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        deleteDialog.dismiss();
                    }
                });
                deleteDialog.getOkButton().setTextColor(Color.parseColor("#0072FF"));
                deleteDialog.getCancelButton().setTextColor(Color.parseColor("#0072FF"));
            } else {
                final Custom2btnDialog dialog = new Custom2btnDialog(context);
                dialog.showInfo("确定删除此内容？", "确定", "取消");
                dialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        requestDeletePost(postId);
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
            // The menu closes in both branches once the confirmation's buttons are wired.
            dismiss();
        } else if (id == R.id.pai_item_report) {
            // Dismissing first means every report path closes the menu, including the early
            // returns below.
            dismiss();
            //判断是否登录
            if (!UserManager.getInstance().isLogin()) {
                AppNavigator.openLogin(context);
                return;
            }
            //判断是否举报自己
            if (userId == UserManager.getInstance().getUid()) {
                Toast.makeText(context, "不能举报自己哦", Toast.LENGTH_SHORT).show();
                return;
            }
            // 举报
            BelongRequests.submitBelongTwoString(context, postId, userId);
        } else if (id == R.id.pai_item_cancel) {
            dismiss();
        }
    }

    /** Told by PaiItemDialog when the user stopped following the post's author. */
    public interface PaiActionListener {
        void onCancelFollow(int userId);
    }
}
