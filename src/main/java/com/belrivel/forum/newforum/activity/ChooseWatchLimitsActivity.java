/*
 * Lets the user choose one visibility option for a forum post from the options in the shared
 * publish config, starting from the value the caller passed. init marks the matching option. The
 * list adapter draws each row and moves the single selection on tap. The complete button sends the
 * chosen type string to the static callback before closing. The selection flags live on the
 * config's own option objects, so init resets them each time.
 */
package com.belrivel.forum.newforum.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belrivel.forum.R;
import com.belrivel.forum.base.BaseActivity;
import com.belrivel.forum.newforum.utils.ForumPublishDataManager;
import com.qianfanyun.base.BaseView;
import com.qianfanyun.base.entity.forum.newforum.ShowRangeBean;
import com.qianfanyun.qfui.recycleview.adapter.BaseQuickAdapter;

import app.common.DataCallback;
import app.base.core.ui.click.NoDoubleClickListener;
import app.dialog2.SingleButtonDialog;

import java.util.List;

public class ChooseWatchLimitsActivity extends BaseActivity {

    @BindView(R.id.tv_finish)
    public TextView tvFinish;
    @BindView(R.id.tv_complete)
    public TextView tvComplete;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.rl_title_bar)
    public RelativeLayout rlTitleBar;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    /**
     * This is the same list object as publishInitConfig.show_range, so flag changes here are seen
     * by anything else holding that config.
     */
    public List<ShowRangeBean> limitEntities;
    /**
     * Kept in a static field because the callback cannot be put into the Intent.
     */
    public static DataCallback<String> dataListener;
    /**
     * Holds the type string of the current choice. It starts as the caller's value and changes on
     * each row tap, so completing without a tap returns the original value.
     */
    private String currrentShow_range;

    public static void navToActivity(Context context, String currrentShow_range, DataCallback<String> dataListener) {
        Intent intent = new Intent(context, ChooseWatchLimitsActivity.class);
        intent.putExtra("show_range", currrentShow_range);
        ChooseWatchLimitsActivity.dataListener = dataListener;
        context.startActivity(intent);
    }

    @Override
    public void setAppTheme() {

    }

    @OnClick({R.id.tv_finish, R.id.tv_complete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_finish:
                // This branch leaves without calling the callback, and the callback stays set.
                onBackPressed();
                break;
            case R.id.tv_complete:
                // dataListener is set by navToActivity and cleared after one delivery; without it
                // the screen just closes.
                if (dataListener != null) {
                    dataListener.getData(currrentShow_range);
                }
                dataListener = null;
                onBackPressed();
                break;
        }
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_choose_watch_limits);
        ButterKnife.bind(this);
        // The publish config lives only in memory, so a screen recreated after the process was
        // killed has none and just closes.
        if (ForumPublishDataManager.getInstance().publishInitConfig == null) {
            finish();
            return;
        }
        // The show_range extra must be present, because equals is called on it below.
        this.currrentShow_range = getIntent().getStringExtra("show_range");
        limitEntities = ForumPublishDataManager.getInstance().publishInitConfig.show_range;
        // Clearing every flag first removes marks left from an earlier visit, since these objects
        // outlive the screen.
        for (ShowRangeBean item : limitEntities) {
            item.isSelect = false;
        }
        for (ShowRangeBean item : limitEntities) {
            // Compares type strings. A value that matches no option marks nothing, and if several
            // options share the type, all of them are marked.
            if (currrentShow_range.equals(item.type)) {
                item.isSelect = true;
            }
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new BaseQuickAdapter<ShowRangeBean, BaseView>(R.layout.item_choose_watch_limits, limitEntities) {
            @Override
            public void convert(@NonNull BaseView helper, ShowRangeBean item) {
                // The last row hides its divider. For example, with three options position 2 hides
                // it while positions 0 and 1 show it.
                if (helper.getAdapterPosition() == mData.size() - 1) {
                    helper.setVisible(R.id.line, false);
                } else {
                    helper.setVisible(R.id.line, true);
                }
                helper.setText(R.id.tv_name, item.title);
                TextView tvTip = (TextView) helper.getView(R.id.tv_tip);
                ImageView ivNiming = (ImageView) helper.getView(R.id.iv_niming_tip);
                // A new listener is set each time the row is bound, replacing the old one on a
                // recycled view.
                ivNiming.setOnClickListener(new NoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        final SingleButtonDialog customOneButtonDialog = SingleButtonDialog.create(mContext)
                                .setTitleText("匿名功能说明")
                                .setContentText("匿名后，内容会所有人可见，匿名不代表可以随意攻击，造谣他人，请友善发言，如后期修改帖子取消匿名，则匿名费用不会退还。")
                                .setContentTextColor(ContextCompat.getColor(mContext, R.color.black))
                                .setOkText("确定")
                                .setOkTextColor(ContextCompat.getColor(mContext, R.color.color_account_dialog_confirm));
                        customOneButtonDialog.setOkClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                customOneButtonDialog.dismiss();
                            }
                        });
                        customOneButtonDialog.show();
                    }
                });
                // Rows of type "3" show the info icon and put need_cash in the tip in an accent
                // colour. All other types hide the icon and show desc in grey.
                if (item.type.equals("3")) {
                    ivNiming.setVisibility(View.VISIBLE);
                    tvTip.setTextColor(mContext.getResources().getColor(R.color.color_ff6633));
                    tvTip.setText(item.need_cash);
                } else {
                    ivNiming.setVisibility(View.GONE);
                    tvTip.setTextColor(mContext.getResources().getColor(R.color.color_999999));
                    tvTip.setText(item.desc);
                }

                helper.setVisible(R.id.iv_select, item.isSelect);
                // A tap clears every flag, marks only this row and redraws the whole list, so
                // exactly one row is checked afterwards.
                helper.itemView.setOnClickListener(new NoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        for (ShowRangeBean item : mData) {
                            item.isSelect = false;
                        }
                        item.isSelect = true;
                        // The new value reaches the caller only when complete is pressed.
                        currrentShow_range = item.type;
                        notifyDataSetChanged();

                    }
                });


            }
        });
    }
}
