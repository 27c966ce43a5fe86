/*
 * A full-screen gift dialog fragment. Callers set the gift text and mall URL through chained
 * setters, then call showDialog. When the view is created it binds the widgets, sets the button
 * label from the login state, shows the configured gold name, and wires the clicks. The claim
 * button dismisses this dialog. If the user is logged in, it opens NewGiftGetDialog with the same
 * gift text and URL; otherwise it stores them in a data entity on MyApplication and starts
 * LoginActivity.
 */
package com.belrivel.forum.wedgit.dialog;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrivel.forum.MyApplication;
import com.belrivel.forum.R;
import com.belrivel.forum.activity.LoginActivity;
import com.qianfanyun.base.entity.gold.JudgeNewGiftEntity;

import app.database.user.UserManager;
import app.util2.StringUtils2;
import app.setting.base.AppSettings;

public class NewGiftDialog extends DialogFragment {

    /**
     * These fields are filled by ButterKnife.bind in onCreateView, so they are null until the view
     * exists.
     */
    @BindView(R.id.btn_login_get)
    public Button btnLoginGet;
    @BindView(R.id.imv_close)
    public ImageView imv_close;
    @BindView(R.id.tv_gold_num)
    public TextView tv_gold_num;
    @BindView(R.id.tv_gold_name)
    public TextView tv_gold_name;

    /**
     * The gift text is passed on as the claim dialog's gold amount, or stored on MyApplication
     * before login.
     */
    private String giftBackStr;
    private String giftTag;
    private String mallUrl;


    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // The fragment supplies its own Dialog with DialogTheme rather than the default one.
        return new Dialog(getContext(), R.style.DialogTheme);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = View.inflate(getContext(), R.layout.dialog_new_gift, container);
        // Binding must come before initViews, which sets text and listeners on the bound widgets.
        ButterKnife.bind(this, view);
        initViews();
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        //手动设置dialog全屏大小
        DisplayMetrics dm = new DisplayMetrics();
        // Window settings are applied in onStart because the dialog's window exists by then, and
        // they are reapplied each time the fragment starts.
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);

        // The window is sized to the full display in pixels, for example 1080 by 2340 on a
        // 1080×2340 screen.
        getDialog().getWindow().setLayout(dm.widthPixels, dm.heightPixels);
        //去掉外边框
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        //设置背景色黑色


        WindowManager.LayoutParams attributes = getDialog().getWindow().getAttributes();
        // A dim amount of 0.65 darkens the content behind the dialog while keeping it faintly
        // visible.
        attributes.dimAmount = 0.65f;
        getDialog().getWindow().setAttributes(attributes);

        getDialog().getWindow().setWindowAnimations(R.style.new_gift_dialog_anim);
    }


    private void bindClickListeners() {
        imv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The close icon dismisses the underlying Dialog directly, not through the
                // fragment's dismiss().
                getDialog().dismiss();
            }
        });

        btnLoginGet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This dialog is dismissed before either branch runs, so the next dialog or the
                // login screen replaces it.
                dismiss();
                if (UserManager.getInstance().isLogin()) {
                    NewGiftGetDialog.NewGiftDialogFactory.newInstance()
                            .setGoldNum(giftBackStr)
                            .setShopUrl(mallUrl)
                            .showGetDialog(getFragmentManager())
                    ;
                } else {
                    // The gift text and mall URL are put on MyApplication, because this dialog is
                    // gone once LoginActivity starts.
                    JudgeNewGiftEntity.DataEntity dataEntity = new JudgeNewGiftEntity.DataEntity();
                    dataEntity.setGift_back_str(giftBackStr);
                    dataEntity.setMall_url(mallUrl);
                    MyApplication.setJudgeNewData(dataEntity);
                    Intent intent2Login = new Intent(getContext(), LoginActivity.class);
                    startActivity(intent2Login);
                }
            }
        });
    }

    private void initViews() {
        // The label is chosen once, when the view is created, and does not change if the login
        // state changes while the dialog is shown.
        if (UserManager.getInstance().isLogin()) {
            btnLoginGet.setText("立即领取");
        } else {
            btnLoginGet.setText("登录领取");
        }
        // The layout's own gold name stays unless settings are fully loaded and the configured
        // name is non-empty.
        if (AppSettings.getInstance().isFullyLoaded() && !StringUtils2.isEmpty(AppSettings.getInstance().getGoldName())) {
            tv_gold_name.setText(AppSettings.getInstance().getGoldName());
        }
        bindClickListeners();
    }

    /**
     * The setters return this for chaining and must be called before the view is created. The tag
     * is only stored.
     */
    public NewGiftDialog setGiftTag(String tag) {
        this.giftTag = tag;
        return this;
    }

    public NewGiftDialog setGiftBackStr(String giftBackStr) {
        this.giftBackStr = giftBackStr;
        return this;
    }

    public NewGiftDialog setMallUrl(String url) {
        this.mallUrl = url;
        return this;
    }

    public void showDialog(FragmentManager fm) {
        // Any exception from show, such as a fragment-state error, is printed and the dialog
        // simply does not appear.
        try {
            show(fm, "newGift");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each call to newInstance returns a fresh, unconfigured dialog.
     */
    public static class NewGiftDialogFactory {
        public static NewGiftDialog newInstance() {
            return new NewGiftDialog();
        }
    }
}
