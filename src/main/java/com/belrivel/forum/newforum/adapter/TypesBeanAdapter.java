/*
 * Shows type labels as toggles with a single choice and reports each change through the
 * DataCallback given at construction: the chosen type id, or 0 when the choice is cleared.
 */
package com.belrivel.forum.newforum.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.belrivel.forum.R;
import com.qianfanyun.base.BaseView;
import com.qianfanyun.qfui.recycleview.adapter.BaseQuickAdapter;
import com.qianfanyun.qfui.rlayout.RTextView;
import com.wangjing.dbhelper.model.TypesBean;

import app.common.DataCallback;
import app.base.core.ui.click.NoDoubleClickListener;

import java.util.List;

public class TypesBeanAdapter extends BaseQuickAdapter<TypesBean, BaseView> {
    private DataCallback<Integer> listener;

    public TypesBeanAdapter(List<TypesBean> types, DataCallback<Integer> listener) {
        super(R.layout.item_type, types);
        this.listener = listener;

    }

    @Override
    public void convert(@NonNull final BaseView helper, final TypesBean item) {
        final RTextView typeName = (RTextView) helper.getView(R.id.type_name);
        typeName.setSelected(item.isSelect());
        typeName.setText(item.getTypename());
        typeName.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Tapping the selected label clears it and reports 0. Tapping another label clears
                // every flag, selects that one and reports its type id. All labels are then
                // redrawn so the highlights match the flags.
                if (item.isSelect()) {// 单选
                    item.setIsSelect(false);
                    listener.getData(0);
                } else {
                    for (TypesBean types : mData) {
                        types.setIsSelect(false);
                    }
                    item.setIsSelect(true);
                    listener.getData(item.getTypeid());
                }
                notifyDataSetChanged();
            }
        });
    }
}
