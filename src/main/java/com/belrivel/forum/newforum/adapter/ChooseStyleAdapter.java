/*
 * Adapter for a list of style names where tapping a row reports that row's position to a listener
 * set by the caller. Each bind looks up the row's name, selection and divider views and attaches
 * the click listener.
 */
package com.belrivel.forum.newforum.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrivel.forum.R;
import com.qianfanyun.base.BaseView;
import com.qianfanyun.qfui.recycleview.adapter.BaseQuickAdapter;

import java.util.List;

public class ChooseStyleAdapter extends BaseQuickAdapter<String, BaseView> {

    public interface ChooseStyleListener {
        void getChooseStyle(int position);
    }

    /**
     * Optional; while it is null, row taps do nothing.
     */
    public ChooseStyleListener chooseStyleListener;

    public ChooseStyleListener getChooseStyleListener() {
        return chooseStyleListener;
    }

    public void setChooseStyleListener(ChooseStyleListener chooseStyleListener) {
        this.chooseStyleListener = chooseStyleListener;
    }

    public ChooseStyleAdapter(int layoutResId, @Nullable List<String> data) {
        super(R.layout.item_cover_style, data);
    }

    @Override
    public void convert(@NonNull BaseView helper, String item) {
        TextView iv_name = helper.getView(R.id.iv_name);
        TextView iv_select = helper.getView(R.id.iv_select);
        View bottom_line = helper.getView(R.id.bottom_line);
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the tap happens, not captured at bind time, so it
                // stays right after items shift. It can be RecyclerView.NO_POSITION if the row is
                // being removed.
                if (chooseStyleListener!=null)
                    chooseStyleListener.getChooseStyle(helper.getAdapterPosition());
            }
        });
    }


}
