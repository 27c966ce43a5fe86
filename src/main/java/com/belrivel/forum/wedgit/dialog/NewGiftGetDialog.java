/*
 * Follow-up dialog that shows the claimed gold amount and a button that opens the mall URL. It
 * plugs into BaseDialogFragment's hooks: the layout id, listener setup, data filling and window
 * attributes. Both setters must run before show, because initData reads goldNum and the button
 * reads shopUrl when tapped.
 */
package com.belrivel.forum.wedgit.dialog;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;

import com.belrivel.forum.R;
import com.qianfanyun.base.base.BaseDialogFragment;

import app.chat.notify.UrlRouter;

public class NewGiftGetDialog extends BaseDialogFragment {

    @BindView(R.id.imv_close)
    public ImageView imvClose;
    @BindView(R.id.imv_gift)
    public ImageView imvGift;
    @BindView(R.id.tx_gold_num)
    public TextView txGoldNum;
    /**
     * The shop button uses the id btn_login_get, the same id as NewGiftDialog's button but in this
     * dialog's own layout.
     */
    @BindView(R.id.btn_login_get)
    public Button imvEnterShop;
    @BindView(R.id.ll_gold)
    public LinearLayout llGold;

    private String goldNum;
    private String shopUrl;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_new_gift_get;
    }

    @Override
    public void setListener() {
        imvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        imvEnterShop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The mall URL is opened before this dialog dismisses itself.
                UrlRouter.openUrl(getContext(), shopUrl);
                dismiss();
            }
        });
    }

    @Override
    public void init() {
    }

    @Override
    public void initData() {
        // Concatenating with an empty string turns a null goldNum into the text "null".
        txGoldNum.setText(goldNum + "");
    }

    @Override
    public void setDialogAttributes(Dialog dialog) {
        //手动设置dialog全屏大小
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);

        // The window is sized to the full display, as NewGiftDialog does in onStart.
        dialog.getWindow().setLayout(dm.widthPixels, dm.heightPixels);
        //去掉外边框
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        //设置背景色黑色


        WindowManager.LayoutParams attributes = getDialog().getWindow().getAttributes();
        // A dim amount of 0.65 darkens the content behind the dialog.
        attributes.dimAmount = 0.65f;
        dialog.getWindow().setAttributes(attributes);
    }

    public NewGiftGetDialog setGoldNum(String goldStr) {
        this.goldNum = goldStr;
        return this;
    }

    public NewGiftGetDialog setShopUrl(String shopUrl) {
        this.shopUrl = shopUrl;
        return this;
    }

    public void showGetDialog(FragmentManager fm) {
        // Unlike NewGiftDialog.showDialog, any exception from show propagates to the caller.
        show(fm, "newGiftGet");
    }

    /**
     * The nested factory shares its name with NewGiftDialog's and is reached as
     * NewGiftGetDialog.NewGiftDialogFactory.
     */
    public static class NewGiftDialogFactory {
        public static NewGiftGetDialog newInstance() {
            return new NewGiftGetDialog();
        }
    }
}
