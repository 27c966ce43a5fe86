/*
 * Lists a push template's settings as key–value rows, showing each key followed by a full-width
 * colon and its value beside it.
 */
package com.belrivel.forum.activity.Chat.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belrivel.forum.R;
import com.qianfanyun.base.entity.chat.ServicePushTemplateEntity;
import com.qianfanyun.qfui.recycleview.adapter.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class TemplateItemAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    private Context context;
    /**
     * Starts empty so getItemCount returns 0 before setData is called.
     */
    private List<ServicePushTemplateEntity.Setting> settings = new ArrayList<>();

    private LayoutInflater inflater;

    public TemplateItemAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return settings.size();
    }

    /**
     * Keeps the caller's list itself rather than a copy, then redraws every row. Later changes the
     * caller makes to that list appear on the next refresh.
     */
    public void setData(List<ServicePushTemplateEntity.Setting> settings) {
        this.settings = settings;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        // Both views are looked up by id in the layout that onCreateViewHolder inflates.
        TextView tvKey = holder.getView(R.id.tv_key);
        TextView tvValue = holder.getView(R.id.tv_value);
        ServicePushTemplateEntity.Setting settingEntity = settings.get(position);
        tvKey.setText(settingEntity.getSetKey() + "：");
        tvValue.setText(settingEntity.getSetValue());
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BaseViewHolder(inflater.inflate(R.layout.item_service_push_template_setting, parent, false));
    }
}
