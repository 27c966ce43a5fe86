/*
 * Lists chat notification settings in a RecyclerView, one row per entry with a name and an on/off
 * toggle, and sends each toggle change to the server through UserApi.changeAlertSetting. Rows
 * arrive through addData, which appends them to the held list. bindItem sets each row's toggle
 * from the entry's ignore_notice flag and attaches a listener that updates the entry and calls
 * sendSetting. Request failures show a toast, while a nonzero ret code is only logged.
 */
package com.belrivel.forum.activity.Setting.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrivel.forum.R;
import com.belrivel.forum.wedgit.ToggleButton;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.my.SettingEMChatEntity;

import app.api.UserApi;
import app.net.callback.ApiCallback;
import app.network.ApiClient;
import app.util2.Logger;
import retrofit2.Call;

import java.util.ArrayList;
import java.util.List;

public class SettingEMChatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<SettingEMChatEntity.SettingEMChatData> dataList;
    private Context context;
    /**
     * These constants are returned by getItemViewType and matched in onCreateViewHolder to choose
     * the row layout or the footer layout.
     */
    private final int itemType = 1204;
    private final int footerType = 1203;
    private String logTag;

    public SettingEMChatAdapter(Context context) {
        this.context = context;
        dataList = new ArrayList<>();
        logTag = getClass().getName();
    }

    /**
     * Appends to the existing list rather than replacing it. A null or empty list adds nothing but
     * still calls notifyDataSetChanged, which redraws every row.
     */
    public void addData(List<SettingEMChatEntity.SettingEMChatData> entityList) {
        if (entityList != null && entityList.size() != 0) {
            dataList.addAll(entityList);
        }
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // A view type other than the two constants falls through both branches and returns null.
        RecyclerView.ViewHolder viewHolder = null;
        if (viewType == itemType) {
            View v = LayoutInflater.from(context).inflate(R.layout.item_setting_emchat, parent, false);
            viewHolder = new MyViewHolder(v);
        } else if (viewType == footerType) {
            View v = LayoutInflater.from(context).inflate(R.layout.item_setting_emchat_footer, parent, false);
            viewHolder = new FooterViewHolder(v);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MyViewHolder) {
            bindItem((MyViewHolder) holder, position);
        } else if (holder instanceof FooterViewHolder) {
            Logger.e("onBindViewHolder", "FooterViewHolder");
        }
    }

    private void bindItem(MyViewHolder holder, final int position) {
        // Calling equals on the name needs it to be non-null. An empty name leaves the title text
        // unchanged and only logs.
        if (!dataList.get(position).getItem_name().equals("")) {
            holder.title.setText(dataList.get(position).getItem_name());
        } else {
            Logger.e(logTag, "没有获取到名称");
        }

        // The toggle is the inverse of ignore_notice: on means notices for this item are not
        // ignored, and off means they are ignored.
        if (!dataList.get(position).isIgnore_notice()) {
            holder.setting_togglebutton.toggleOn();
        } else {
            holder.setting_togglebutton.toggleOff();
        }

        final ToggleButton toggleButton = holder.setting_togglebutton;
        // The listener captures the position at bind time and reads the entry from dataList when
        // the toggle changes.
        toggleButton.setOnToggleChanged(new ToggleButton.OnToggleChangedListener() {
            @Override
            public void onToggleChanged(boolean on) {
                // Action 0 tells the server not to ignore the item and action 1 to ignore it. The
                // local entity is updated too, so a rebind shows the value just chosen.
                dataList.get(position).setIgnore_notice(!on);
                if (on) {
                    toggleButton.toggleOn();
                    //不忽略该消息
                    sendSetting(dataList.get(position).getItem(), 0);
                } else {
                    toggleButton.toggleOff();
                    //忽略该消息
                    sendSetting(dataList.get(position).getItem(), 1);
                }
            }
        });


    }

    /**
     * Sends the entry's item id and the action asynchronously. The toggle and the entry's flag
     * have already changed by this point, and neither a failure nor a nonzero ret changes them
     * back.
     */
    private void sendSetting(int item, int action) {
        ApiClient.getInstance().create(UserApi.class).changeAlertSetting(item, action).enqueue(new ApiCallback<BaseEntity<SettingEMChatEntity>>() {
            @Override
            public void onAfter() {

            }

            @Override
            public void onFail(Call<BaseEntity<SettingEMChatEntity>> call, Throwable e, int httpStatus) {
                Toast.makeText(context, "网络错误", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuc(BaseEntity<SettingEMChatEntity> data) {
                // A ret of 0 counts as success, and any other value reaching onSuc is only logged.
                if (data.getRet() != 0) {
                    Logger.e(logTag, "no such ret");
                }
            }

            @Override
            public void onOtherRet(BaseEntity<SettingEMChatEntity> data, int ret) {

            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return itemType;
    }

    /**
     * Holds one row. ButterKnife.bind fills title and setting_togglebutton through the matching
     * _ViewBinding class, which fails if either view is missing from the layout.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.setting_title)
        public TextView title;
        @BindView(R.id.setting_togglebutton)
        public ToggleButton setting_togglebutton;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public class FooterViewHolder extends RecyclerView.ViewHolder {

        public FooterViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
