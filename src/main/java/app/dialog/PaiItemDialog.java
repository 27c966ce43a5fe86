/*
 * Bottom menu of actions for one feed item, built from an InfoFollowEntity: admin management,
 * copy, report, cancel and unfollow. The constructor reads the target id, author id, author name
 * and title from the entity, then fixes the window to full screen width at the bottom. initViews
 * then wires every row to onClick and decides which rows show. onClick routes by view id.
 * Management opens an admin URL, copy puts the title on the clipboard, and report checks login and
 * self before submitting. Unfollow calls the follow API and tells the PaiActionListener on
 * success.
 */
package app.dialog;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.follow.InfoFollowEntity;
import com.wangjing.base.R;

import app.api.ApiRequester;
import app.api.UserApi;
import app.database.user.UserManager;
import app.net.callback.ApiCallback;
import app.host.UrlPaths;
import app.network.ApiClient;
import app.router.AppNavigator;
import app.router.Router;
import app.util.BelongRequests;
import app.setting.base.AppSettings;
import app.util2.ScreenUtils2;

import retrofit2.Call;

public class PaiItemDialog extends Dialog implements View.OnClickListener {
    private Context context;
    private LinearLayout rootView;
    private int targetId, userId;
    private ProgressDialog loadingDialog;
    private ApiRequester dataHelper;
    private InfoFollowEntity entity;
    private String userName, content;
    private PaiItemDialog2.PaiActionListener listener;
    /************************************ item ********************************************/
    private LinearLayout managerItem, copyItem, blacklistItem, deleteItem, reportItem, cancelItem;
    private LinearLayout cancelFollowItem;

    public PaiItemDialog(Context context, InfoFollowEntity entity, PaiItemDialog2.PaiActionListener listener) {
        super(context, R.style.DialogTheme);
        this.context = context;
        this.entity = entity;
        // Relies on getUser() and getFeed() returning objects; the entity is also kept for its
        // target type.
        targetId = entity.getTarget_id();// 帖子id
        userId = entity.getUser().getUser_id(); // 用户id
        userName = entity.getUser().getUsername();// 用户名称
        content = entity.getFeed().getTitle(); //内容
        this.listener = listener;
        rootView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.dialog_pai_item, null);
        setContentView(rootView);
        Window window = getWindow(); //得到dialog窗口
        window.setGravity(Gravity.BOTTOM); //  底部显示
        window.setWindowAnimations(R.style.qf_anim_bottom);// 底部进入动画
        // Width equals the screen width and height wraps content, so the menu spans the bottom
        // edge.
        window.setLayout(ScreenUtils2.getScreenWidth(this.context), ViewGroup.LayoutParams.WRAP_CONTENT);
        setCanceledOnTouchOutside(true);//点击外边dialog消失
        initViews();
    }


    //  已经关注/未关注  取消或者开启关注
    private void updateFollow(final String userId, int isAdd) {
        // isAdd is forwarded as given; the only caller passes 0 to stop following.
        ApiClient.getInstance().create(UserApi.class).followUser(userId + "", isAdd)
                .enqueue(new ApiCallback<BaseEntity<String>>() {
                    @Override
                    public void onAfter() {
                        // onAfter dismisses the menu whatever the result; onOtherRet and onFail
                        // add nothing, so on failure the menu just closes.
                        dismiss();
                    }

                    @Override
                    public void onOtherRet(BaseEntity<String> baseEntity, int ret) {

                    }

                    @Override
                    public void onSuc(BaseEntity<String> baseEntity) {
                        // Converts the id back to int for onCancelFollow; the listener hears only
                        // of success.
                        listener.onCancelFollow(Integer.parseInt(userId));

                    }

                    @Override
                    public void onFail(Call<BaseEntity<String>> call, Throwable throwable, int code) {

                    }
                });


    }

    /**
     * 初始化菜单项
     */
    private void initViews() {
        // Compared below with the author's id to decide which rows depend on whose item it is.
        int myUserId = UserManager.getInstance().getUserId(); //用户ID
        boolean isManager = AppSettings.getInstance().getIsAdmin() != 0;//是否是管理员
        boolean isMyid = (userId == myUserId);
        // Built through ProgressDialogs so the device-specific dialog class is used, then centered
        // with horizontalMargin 0.4, a fraction of the window width.
        loadingDialog = ProgressDialogs.createProgressDialog(context);
        loadingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        loadingDialog.setMessage("正在加入黑名单...");
        if (loadingDialog.getWindow() != null) {
            loadingDialog.getWindow().setGravity(Gravity.CENTER);
            WindowManager.LayoutParams params = loadingDialog.getWindow().getAttributes();
            if (params != null) params.horizontalMargin = 0.4f;
            loadingDialog.getWindow().setAttributes(params);
        }
        managerItem = rootView.findViewById(R.id.pai_item_manager);//管理
        copyItem = rootView.findViewById(R.id.pai_item_copy);//复制
        blacklistItem = rootView.findViewById(R.id.pai_item_blacklist);//黑名单
        deleteItem = rootView.findViewById(R.id.pai_item_delete);//删除
        reportItem = rootView.findViewById(R.id.pai_item_report);//举报
        cancelItem = rootView.findViewById(R.id.pai_item_cancel);//取消
        cancelFollowItem = rootView.findViewById(R.id.ll_cancenl_follow);//取消关注

        managerItem.setOnClickListener(this);
        copyItem.setOnClickListener(this);
        blacklistItem.setOnClickListener(this);
        deleteItem.setOnClickListener(this);
        reportItem.setOnClickListener(this);
        cancelItem.setOnClickListener(this);
        cancelFollowItem.setOnClickListener(this);

        /** 管理/复制/黑名单/删除/举报/取消  ：菜单项初始化显示 */
        if (isManager) {//是管理员
            // Management shows only for admins, meaning any non-zero getIsAdmin value.
            managerItem.setVisibility(View.VISIBLE);
        } else {//不是管理员
            managerItem.setVisibility(View.GONE);
        }

        // For the viewer's own item, blacklist and report are hidden; for others' items, delete is
        // hidden.
        if (isMyid) {//是自己的id
            blacklistItem.setVisibility(View.GONE);
            reportItem.setVisibility(View.GONE);

        } else {//不是自己的id
            deleteItem.setVisibility(View.GONE);
        }

        // These run after the branches above, so delete and blacklist always end hidden and
        // unfollow shown. Trace: for the viewer's own item, report is hidden too; otherwise report
        // stays visible.
        deleteItem.setVisibility(View.GONE);
        blacklistItem.setVisibility(View.GONE);
        cancelFollowItem.setVisibility(View.VISIBLE);

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.pai_item_manager) {//进入 管理
            String adminUrl = "";
            // Type 1 uses the thread admin path with tid and uid; any other type uses the side
            // path with only id. Example: target 88 by user 5 of type 1 appends "?tid=88&uid=5".
            if (entity.getTarget_type() == 1) {
                adminUrl = UrlPaths.buildUrl(UrlPaths.ADMIN_THREAD_PATH);
                adminUrl = adminUrl + "?tid=" + entity.getTarget_id() + "&uid=" + userId;
            } else {
                adminUrl = UrlPaths.buildUrl(UrlPaths.ADMIN_SIDE_PATH);
                adminUrl = adminUrl + "?id=" + targetId;
            }
            Router.openUrl(context, adminUrl, true);
            dismiss();
        } else if (id == R.id.pai_item_copy) {//复制
            // Copies the feed title read in the constructor, with the clip label onItemLongClick,
            // then confirms with a toast.
            ClipboardManager clip = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE); //获取系统剪贴板
            clip.setPrimaryClip(ClipData.newPlainText("onItemLongClick", content));//复制
            Toast.makeText(context, "复制成功", Toast.LENGTH_SHORT).show();
            dismiss();
        } else if (id == R.id.pai_item_report) {//举报
            // Dismisses before the checks, so the menu closes even when login or the self-check
            // stops the report.
            dismiss();
            if (!UserManager.getInstance().isLogin()) {
                AppNavigator.openLogin(context);
                return;
            }
            if (userId == UserManager.getInstance().getUserId()) {
                Toast.makeText(context, "不能举报自己哦", Toast.LENGTH_SHORT).show();
                return;
            }
            // Type 2 goes to submitBelongTwoString and every other type to submitBelongOne, both
            // with the target and author ids.
            if (entity.getTarget_type() == 2)
                BelongRequests.submitBelongTwoString(context, targetId, userId);
            else
                BelongRequests.submitBelongOne(context, targetId, userId);
        } else if (id == R.id.pai_item_cancel) {//取消
            dismiss();
        } else if (id == R.id.ll_cancenl_follow) {// 取消关注
            // Sends 0 to stop following; the menu stays open until the request's onAfter dismisses
            // it.
            updateFollow(userId + "", 0);
        }

    }
}
