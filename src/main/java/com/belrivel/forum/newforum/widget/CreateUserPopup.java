/*
 * Shows a bottom popup listing authors. Tapping a row opens that user's home page, and each row's
 * button either follows the user or opens a chat, depending on whether the user is already
 * followed. The constructor inflates the layout and builds an adapter over the caller's list, so
 * the rows reflect that same list object. showPopup displays the window, dims the current activity
 * with a half-transparent black layer on its root overlay, and registers a dismiss listener that
 * clears that overlay. A follow request that succeeds marks the entity as followed and rebinds the
 * list, so the row switches to the chat button.
 */
package com.belrivel.forum.newforum.widget;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroupOverlay;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrivel.forum.R;
import com.belrivel.forum.activity.Chat.ChatActivity;
import com.belrivel.forum.activity.LoginActivity;
import com.belrivel.forum.activity.My.PersonHomeActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.wedgit.BaseRecyclerViewAdapterHelper.BaseQuickAdapter;
import com.qianfanyun.qfui.recycleview.adapter.BaseViewHolder;
import com.wangjing.dbhelper.model.MyAuthorEntity;

import app.api.UserApi;
import app.database.user.UserManager;
import app.dialog.ProgressDialogs;
import app.image.ImageLoader;
import app.network.ApiClient;
import app.net.callback.ApiCallback;
import app.base.core.ui.click.NoDoubleClickListener;
import app.util.NotificationHelper;
import app.util2.AppContext;

import retrofit2.Call;

import java.util.List;

public class CreateUserPopup extends PopupWindow {
    public Context context;
    public View mView;
    public BaseQuickAdapter adapter;
    /**
     * Kept by reference: the adapter renders this list, and requestFollowUser changes its entries
     * in place.
     */
    public List<MyAuthorEntity> list;
    public RecyclerView rv_list;
    public ImageView iv_close;
    /**
     * Spinner for the current follow request. It is replaced on every request and dismissed in
     * onAfter or onFail.
     */
    public ProgressDialog dialog;


    /**
     * initView must run after the layout is inflated, because it looks up the close button and
     * list inside mView.
     */
    public CreateUserPopup(Context context, List<MyAuthorEntity> list) {
        super(context);
        this.context = context;
        this.list = list;
        mView = LayoutInflater.from(context)
                .inflate(R.layout.layout_create_author_list, null);
        setContentView(mView);

        // 设置宽高
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        initView(mView);


        // 设置可获取焦点
        setFocusable(true);
        // With focus and outside touch enabled, a tap outside the popup or the back key dismisses
        // it, and that fires the dismiss listener that removes the dim.
        setOutsideTouchable(true);

        // 设置弹出窗体的背景
        setBackgroundDrawable(new ColorDrawable());


        // android 6.0以上使用WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            setWindowLayoutType(WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG);
        }
    }

    /**
     * Adds a black drawable to the root view's overlay at alpha 127, which is 255 × 0.5 truncated
     * to int. The drawable covers the root's current size and darkens everything behind the popup.
     * The bounds are read once, so the layer does not follow later size changes.
     */
    private void applyDim(@NonNull Activity activity) {
        ViewGroup rootView = (ViewGroup) activity.getWindow().getDecorView().getRootView();

        Drawable dim = new ColorDrawable(Color.BLACK);
        dim.setBounds(0, 0, rootView.getWidth(), rootView.getHeight());
        dim.setAlpha((int) (255 * 0.5f));

        ViewGroupOverlay overlay = rootView.getOverlay();
        overlay.add(dim);

    }

    /**
     * Clears the root overlay completely, so any other drawables placed there are removed along
     * with the dim layer.
     */
    private void clearDim(Activity activity) {
        ViewGroup rootView = (ViewGroup) activity.getWindow().getDecorView().getRootView();
        ViewGroupOverlay overlay = rootView.getOverlay();
        overlay.clear();
    }

    /**
     * Wires the close button and builds the adapter. Each bound row reads is_followed to choose
     * its button icon and click action.
     */
    private void initView(View mRootView) {
        rv_list = mRootView.findViewById(R.id.rv_list);
        iv_close = mRootView.findViewById(R.id.iv_close);
        iv_close.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                dismiss();
            }
        });
        rv_list.setLayoutManager(new LinearLayoutManager(mRootView.getContext()));
        adapter = new BaseQuickAdapter<MyAuthorEntity>(R.layout.create_author_item, list) {
            @Override
            public void convert(BaseViewHolder helper, MyAuthorEntity item) {
                ImageView icon = helper.getView(R.id.icon);
                ImageView iv_chat = helper.getView(R.id.iv_chat);
                TextView tv_new_user_name = helper.getView(R.id.tv_new_user_name);
                // Tapping anywhere on the row opens the user's home page, with the id passed as a
                // string extra by concatenating it with an empty string.
                helper.getView(R.id.root).setOnClickListener(new NoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        Intent homeIntent =
                                new Intent(mContext, PersonHomeActivity.class);
                        homeIntent.putExtra("uid",
                                "" + item.id);
                        mContext.startActivity(homeIntent);
                    }
                });
                ImageLoader.Companion.loadUrl(icon, item.getIcon());
                tv_new_user_name.setText(item.getUsername());
                // An is_followed of 0 shows the follow icon and a follow action. Any other value
                // shows the chat icon and opens a chat.
                if (item.is_followed == 0) {
                    iv_chat.setImageResource(R.mipmap.author_flower);
                    iv_chat.setOnClickListener(new NoDoubleClickListener() {
                        @Override
                        public void onNoDoubleClick(View v) {
                            // Following needs a logged-in user. Otherwise the login screen opens
                            // and no request is sent.
                            if (!UserManager.getInstance().isLoggedIn()) {
                                mContext.startActivity(
                                        new Intent(mContext, LoginActivity.class));
                                return;
                            }
                            // The tapped button is passed along so it can be disabled while the
                            // request runs.
                            requestFollowUser("" + item.getId(), iv_chat, item);
                        }
                    });
                } else {
                    iv_chat.setImageResource(R.mipmap.author_chat);
                    iv_chat.setOnClickListener(new NoDoubleClickListener() {
                        @Override
                        public void onNoDoubleClick(View v) {
                            // The chat screen receives uid, nickname and avatar as strings.
                            // Through concatenation, a null username or icon arrives as the text
                            // "null".
                            Intent chatIntent =
                                    new Intent(mContext, ChatActivity.class);
                            chatIntent.putExtra("uid",
                                    "" + item.getId());
                            chatIntent.putExtra("nickname",
                                    "" + item.getUsername());
                            chatIntent.putExtra("headimagename",
                                    "" + item.getIcon());
                            mContext.startActivity(chatIntent);
                        }
                    });
                }
            }
        };
        rv_list.setAdapter(adapter);
    }

    // 显示PopupWindow
    public void showPopup(View parent) {
        // Anchored to the bottom of the parent's window with no offset.
        this.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        // Rebinds the rows so they match any change made to the shared list since construction.
        adapter.notifyDataSetChanged();
        update();
        // The dim goes on whichever activity is current when the popup is shown. The listener
        // clears the overlay of whichever activity is current when it is dismissed.
        applyDim(AppContext.getCurrentActivity());
        // A new dismiss listener is set on every show, replacing the previous one.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                clearDim(AppContext.getCurrentActivity());
            }
        });
    }

    /**
     * Disables the tapped button and shows a spinner, then sends the follow call with the second
     * argument 1. When the call completes, onAfter re-enables the button and closes the dialog.
     */
    private void requestFollowUser(String uid, ImageView followButton, MyAuthorEntity entity) {
        try {
            if (followButton != null) {
                followButton.setEnabled(false);
            }
            // Errors while building or showing the dialog are caught and printed, so the request
            // below is still sent.
            dialog = ProgressDialogs.createProgressDialog(AppContext.getCurrentActivity());
            dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            dialog.setMessage(AppContext.getCurrentActivity().getString(R.string.pai_user_following));
            if (dialog != null) {
                dialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        ApiClient.getInstance().create(UserApi.class).followUser(uid, 1).enqueue(
                new ApiCallback<BaseEntity<String>>() {
                    @Override
                    public void onSuc(BaseEntity<String> data) {
                        try {
                            // A ret of 0 counts as success. The entity is marked as followed and
                            // the whole list is rebound, which reruns convert, so this row now
                            // shows the chat icon and chat action.
                            if (data.getRet() == 0) {
                                followButton.setBackgroundResource(R.mipmap.author_chat);
                                entity.setIs_followed(1);
                                adapter.notifyDataSetChanged();
                                NotificationHelper.INSTANCE.showNotificationDialog(
                                        AppContext.getCurrentActivity(),
                                        2);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onOtherRet(BaseEntity<String> data, int ret) {

                    }

                    @Override
                    public void onAfter() {
                        try {
                            if (followButton != null) {
                                followButton.setEnabled(true);
                            }
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFail(Call<BaseEntity<String>> call, Throwable cause, int what) {
                        try {
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

    }
}
