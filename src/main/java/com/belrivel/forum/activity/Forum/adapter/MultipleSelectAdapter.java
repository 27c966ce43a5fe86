/*
 * Multi-select list over MultiLevelEntity rows. Each entity's select flag is the selection state,
 * and a tinted check icon mirrors that flag. A tap counts the currently selected entities and
 * refuses a new selection once maxCount is reached, with 0 meaning no limit. Otherwise the tap
 * toggles the flag and the icon together and posts a ForumPostDraft tagged "mu_select" on the
 * application bus. Listeners read the selections from the shared entities, since the event carries
 * none.
 */
package com.belrivel.forum.activity.Forum.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belrivel.forum.MyApplication;
import com.belrivel.forum.R;
import com.qianfanyun.base.entity.forum.MultiLevelEntity;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;

import app.forum.publish.ForumPostDraft;
import app.util2.StringUtils2;

import java.util.ArrayList;
import java.util.List;

public class MultipleSelectAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<MultiLevelEntity> items;
    private int maxCount;

    /**
     * The list is shared with the caller, so select flags written here are visible to whoever
     * built it; a maxCount of 0 disables the limit.
     */
    public MultipleSelectAdapter(Context context, List<MultiLevelEntity> items, int maxCount) {
        this.items = items;
        this.context = context;
        this.maxCount = maxCount;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MultipleSelectViewHolder(LayoutInflater.from(context).inflate(R.layout.item_mu_select, parent, false));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class MultipleSelectViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout container;
        public ImageView checkIcon;
        public TextView contentText;

        public MultipleSelectViewHolder(@NonNull View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.ll_select_content);
            checkIcon = itemView.findViewById(R.id.iv_select);
            contentText = itemView.findViewById(R.id.tv_content);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        final MultipleSelectViewHolder viewHolder = (MultipleSelectViewHolder) holder;
        final MultiLevelEntity entity = items.get(position);
        // When StringUtils2 reports the content empty, the text is cleared explicitly, so a
        // recycled row does not keep a previous entry's label.
        if (StringUtils2.isEmpty(entity.getContent())) {
            viewHolder.contentText.setText("");
        } else {
            viewHolder.contentText.setText(entity.getContent());
        }
        // The check icon is tinted with the configured main color on every bind.
        viewHolder.checkIcon.setColorFilter(ConfigHelper.getColorMainInt(context));
        // Both branches set visibility because holders are recycled and may show a previous
        // entry's state.
        if (entity.isSelect()) {
            viewHolder.checkIcon.setVisibility(View.VISIBLE);
        } else {
            viewHolder.checkIcon.setVisibility(View.GONE);
        }
        viewHolder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The count is taken from the entities at tap time rather than from views, so
                // selected rows scrolled off screen still count. For example, with maxCount 3 and
                // three entities selected, tapping a fourth shows the limit toast and changes
                // nothing.
                List<MultiLevelEntity> selects = new ArrayList<>();
                for (int i = 0; i < items.size(); i++) {
                    if (items.get(i).isSelect()) {
                        selects.add(items.get(i));
                    }
                }
                // Once the limit is reached taps that would select another item are refused;
                // taps on an already selected item still untick it.
                if (maxCount != 0 && maxCount == selects.size() && !entity.isSelect()) {
                    Toast.makeText(context, "最多选择" + maxCount + "个", Toast.LENGTH_LONG).show();
                } else {
                    // The toggle reads the icon's visibility rather than entity.isSelect(); the
                    // bind and the two branches below keep the two in step.
                    if (viewHolder.checkIcon.getVisibility() == View.GONE) {
                        viewHolder.checkIcon.setVisibility(View.VISIBLE);
                        entity.setSelect(true);
                    } else {
                        viewHolder.checkIcon.setVisibility(View.GONE);
                        entity.setSelect(false);
                    }
                    // The event carries only the location tag, so receivers must re-read the
                    // shared entities to learn what is selected.
                    ForumPostDraft mData = new ForumPostDraft();
                    mData.setLocation("mu_select");
                    MyApplication.getBus().post(mData);
                }

            }
        });
    }
}
