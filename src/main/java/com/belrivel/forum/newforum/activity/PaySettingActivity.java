/*
 * Lets the user pick a paid-reading fee and write a summary, then hands both back to the screen
 * that opened it. The fee options come from the publish config in ForumPublishDataManager and are
 * shown in a four-column grid where at most one option can be selected at a time. Callers must
 * open the screen through navToActivity, which stores the result callback in a static field before
 * the activity starts. The next button checks the summary and the fee, calls the callback once,
 * clears it, and closes the screen.
 */
package com.belrivel.forum.newforum.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.belrivel.forum.R;
import com.belrivel.forum.base.BaseActivity;
import com.belrivel.forum.databinding.ActivityPaySettingBinding;
import com.belrivel.forum.newforum.utils.ForumPublishDataManager;
import com.qianfanyun.base.entity.forum.newforum.FeeStep;
import com.qianfanyun.base.wedgit.BaseRecyclerViewAdapterHelper.BaseQuickAdapter;
import com.qianfanyun.qfui.recycleview.adapter.BaseViewHolder;
import com.qianfanyun.qfui.rlayout.RTextView;

import app.base.core.ui.click.NoDoubleClickListener;

import java.util.List;

/**
 * 付费阅读的支付设置
 */
public class PaySettingActivity extends BaseActivity {
    public ActivityPaySettingBinding binding;
    /**
     * Selection state is kept as flags on these items, and the grid adapter reads those flags when
     * it binds each cell.
     */
    public List<FeeStep> feeSteps;
    public boolean isFromEdit;//是否是从编辑页过来的

    /**
     * Receives the summary text, which may be empty, and the selected cash amount, or 0 when no
     * option is selected.
     */
    public interface DataCallBack {
        void getData(String getsummary, float getpayReadFee);
    }

    /**
     * Static so it survives the hand-off from navToActivity to init. Cancelling leaves it set
     * until the next navToActivity overwrites it.
     */
    public static DataCallBack dataCallBack;

    /**
     * Fee the caller passed in; 0 when the extra is missing.
     */
    public float pay_read_fee;


    /**
     * The callback is stored before startActivity so it is already set when init runs. The extra
     * keys must match the ones init reads.
     */
    public static void navToActivity(Context context, String summary, float pay_read_fee, boolean isFromEdit, DataCallBack callBack) {
        Intent intent = new Intent(context, PaySettingActivity.class);
        dataCallBack = callBack;
        intent.putExtra("summary", summary);
        intent.putExtra("pay_read_fee", pay_read_fee);
        intent.putExtra("isFromEdit", isFromEdit);
        context.startActivity(intent);
    }

    @Override
    public void setAppTheme() {

    }

    @Override
    public void init(Bundle savedInstanceState) {
        binding = ActivityPaySettingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Dereferences publishInitConfig and pay_read, so both must be loaded before this screen
        // opens.
        feeSteps = ForumPublishDataManager.getInstance().publishInitConfig.pay_read.getFee_step();

        String summary = getIntent().getStringExtra("summary");
        isFromEdit = getIntent().getBooleanExtra("isFromEdit",false);
        binding.etSummary.setText(summary);

        pay_read_fee = getIntent().getFloatExtra("pay_read_fee", 0);
        // Clears all flags first, so only the incoming fee decides the initial selection.
        for (FeeStep item : feeSteps) {
            item.setSelected(false);
        }
        // Compares by exact float equality: an incoming 5.0 selects a step whose cash is 5.0,
        // while a fee that matches no step leaves nothing selected.
        if (pay_read_fee > 0) {
            for (FeeStep item : feeSteps) {
                if (item.getCash() == pay_read_fee) {
                    item.setSelected(true);
                }
            }
        } else {
            // With no fee passed in, the first option is preselected; an empty list leaves nothing
            // selected.
            if (feeSteps.size() > 0) {
                feeSteps.get(0).setSelected(true);
            }
        }
        binding.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        binding.tvClear.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                binding.etSummary.setText("");
            }
        });
        binding.rvFeiyong.setLayoutManager(new GridLayoutManager(this, 4));
        binding.rvFeiyong.setAdapter(new BaseQuickAdapter<FeeStep>(R.layout.pay_setting_item, feeSteps) {
            @Override
            public void convert(BaseViewHolder helper, FeeStep item) {
                RTextView text = helper.getView(R.id.item);
                text.setText(item.getCash() + "元");
                text.setSelected(item.isSelected());
                text.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping the selected option deselects it and leaves the fee at 0.
                        // Tapping any other option clears every flag and selects only that one.
                        // notifyDataSetChanged then rebinds every cell so the grid shows the new
                        // flags.
                        if (item.isSelected()) {
                            item.setSelected(!item.isSelected());
                            notifyDataSetChanged();
                        } else {
                            for (FeeStep feeStep : feeSteps) {
                                feeStep.setSelected(false);
                            }
                            item.setSelected(true);
                            notifyDataSetChanged();
                        }
                    }
                });
            }
        });
        binding.tvNext.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // An empty summary is allowed, but one with 1 to 15 characters is rejected: for
                // example, "abc" has length 3 and shows the toast.
                String content=binding.etSummary.getText().toString();
                if(content.length()>0){
                    if(content.length()<16){
                        showToast("摘要不得少于16个字");
                        return;
                    }
                }
                // Takes the cash of the last selected step, or 0 when none is selected.
                float selectFee=0;
                for(FeeStep feeStep:feeSteps){
                    if(feeStep.isSelected()){
                        selectFee=feeStep.getCash();
                    }
                }
                //是从帖子编辑过来的需要检验这个问题
                if(isFromEdit){
                    // Only when editing a post that already had a fee is an empty selection
                    // rejected; a new post may continue with 0.
                    if(pay_read_fee>0){
                        if(selectFee==0){
                            showToast("请选择解锁费用");
                            return;
                        }
                    }
                }
                // The callback runs once and is then cleared; it is null too when the activity was
                // recreated without navToActivity.
                if (dataCallBack != null) {
                    dataCallBack.getData(content,selectFee);
                }
                dataCallBack=null;
                onBackPressed();
            }
        });
        binding.etSummary.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                updateButton();
            }
        });
        updateButton();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    private void updateButton() {

    }
}
