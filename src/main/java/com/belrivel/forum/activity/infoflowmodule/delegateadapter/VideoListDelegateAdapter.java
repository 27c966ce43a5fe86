/*
 * Builds a video list in which each module of type 128 becomes a pay-video adapter carrying the
 * module's line value. Any other type adds nothing here, and needCommonAdapter returns false.
 */
package com.belrivel.forum.activity.infoflowmodule.delegateadapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.belrivel.forum.activity.infoflowmodule.InfoFlowPayVideoAdapter;
import com.belrivel.forum.entity.infoflowmodule.InfoFlowVideoEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.qianfanyun.base.module.base.QfModuleAdapter;

import java.util.List;

public class VideoListDelegateAdapter extends BaseQfDelegateAdapter {
    public VideoListDelegateAdapter(Context context, RecyclerView.RecycledViewPool pool, VirtualLayoutManager layoutManager) {
        super(context,pool,layoutManager);
    }

    @Override
    public boolean needCommonAdapter() {
        return false;
    }

    @Override
    public void addExtraSingleData(List<QfModuleAdapter> adapterList, ModuleItemEntity moduleItemEntity) {
        switch (moduleItemEntity.getType()) {
            case 128:
                // If getInfoFlowEntity yields null, the module is skipped and no adapter is added.
                InfoFlowVideoEntity infoFlowVideoEntity = getInfoFlowEntity(moduleItemEntity.getData(), InfoFlowVideoEntity.class);
                if (infoFlowVideoEntity != null) {
                    adapterList.add(new InfoFlowPayVideoAdapter(mContext, infoFlowVideoEntity).withLine(moduleItemEntity.getLine()));
                }
                break;
        }
    }
}
