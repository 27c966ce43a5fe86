/*
 * A bottom sheet style dialog that lists choices in a vertical RecyclerView, with cancel and
 * confirm buttons that both close it. It can be filled in two ways. initData installs a
 * VoteDialogAdapter over ItemSelectEntity items, and confirm hands that adapter's selected items
 * to the DialogClickListener. setData installs an inline single-choice adapter over RewardStepBean
 * items and reports every tap through a DataCallback. The window fills the screen width, wraps its
 * content height, sits at the bottom and dims what lies behind it.
 */
package com.belrivel.forum.newforum.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrivel.forum.R;
import com.belrivel.forum.newforum.adapter.VoteDialogAdapter;
import com.belrivel.forum.newforum.entity.ItemSelectEntity;
import com.qianfanyun.base.BaseView;
import com.qianfanyun.base.entity.forum.newforum.RewardStepBean;
import com.qianfanyun.qfui.recycleview.adapter.BaseQuickAdapter;

import app.common.DataCallback;
import app.util2.ScreenUtils2;

import java.util.ArrayList;
import java.util.List;

public class RewardDialog extends Dialog {

    public TextView tv_cancel;
    public TextView tv_title;
    public TextView tv_confirm;
    public RecyclerView recyclerView;
    public VoteDialogAdapter adapter;

    public RewardDialog(@NonNull Context context) {
        super(context, R.style.DialogTheme);
        // setContentView inside findView must run first, because every findViewById call and click
        // listener depends on the inflated layout.
        findView();
        initView();
    }

    private void findView() {
        setContentView(R.layout.bottom_reward_dialog);
        tv_cancel = findViewById(R.id.tv_cancel);
        tv_title = findViewById(R.id.tv_title);
        tv_confirm = findViewById(R.id.tv_confirm);
        recyclerView = findViewById(R.id.recyclerView);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the listener runs. getSelectedItems reads the
                // adapter field, which only initData sets, so initData must be called before
                // confirm is tapped while a listener is set.
                dismiss();
                if (listener != null) {
                    listener.onConfirmClick(adapter.getSelectedItems());
                }
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    private DialogClickListener listener;

    private void initView() {
        // Width is the full screen width in pixels, and height wraps the content, so a short list
        // gives a short sheet.
        getWindow().setLayout(ScreenUtils2.getScreenWidth(getContext()), ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM);//显示在底部
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    //填充数据即可
    public void initData(ArrayList<ItemSelectEntity> list) {
        // Each call builds a new adapter over the given list and replaces the previous one. The
        // confirm button then reads its selection from this adapter.
        adapter = new VoteDialogAdapter(R.layout.item_reward, list);
        recyclerView.setAdapter(adapter);
    }

    public void setCenterTitle(String title) {
        tv_title.setText(title);
    }

    public void setData(List<RewardStepBean> list, DataCallback<RewardStepBean> callBack) {
        // Installs a separate adapter without touching the adapter field. After this call, confirm
        // still reads from whichever adapter initData last set.
        recyclerView.setAdapter(new BaseQuickAdapter<RewardStepBean, BaseView>(R.layout.item_reward, list) {
            @Override
            public void convert(@NonNull BaseView item, RewardStepBean data) {
                item.setText(R.id.iv_name, data.title);
                item.setVisible(R.id.iv_select, data.isSelect);
                item.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clearing every flag in the adapter's data before setting the tapped one
                        // keeps exactly one item selected. For example, tapping the third of four
                        // items leaves only the third with isSelect true.
                        for (RewardStepBean bean : mData) {
                            bean.isSelect = false;
                        }
                        data.isSelect = true;
                        // The callback receives the bean after the flags are updated but before
                        // the rows are redrawn. notifyDataSetChanged then rebinds every row, so
                        // each iv_select visibility matches the new flags.
                        callBack.getData(data);
                        notifyDataSetChanged();
                    }
                });
            }
        });
    }

    /**
     * onConfirmClick receives the initData adapter's selection when confirm is tapped.
     */
    public interface DialogClickListener {
        void onConfirmClick(@NonNull List<ItemSelectEntity> selectItems);

        void onItemClick(@NonNull ItemSelectEntity item);
    }

    public void setListener(DialogClickListener listener) {
        this.listener = listener;
    }
}
