/*
 * Lists topic types as tappable names in a RecyclerView and reports a tap through the application
 * event bus instead of a listener. replaceTypes swaps in a new list and redraws every row. Each
 * bound row gets its text, a letter spacing of 4 and a click handler that marks the type selected
 * and posts an ErrorInfo2 carrying the type id with the message THEME_CHANGE. Selected rows use
 * the main theme colour on a bordered background, and the others use white text with no
 * background.
 */
package com.belrivel.forum.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.belrivel.forum.MyApplication;
import com.belrivel.forum.R;
import com.belrivel.forum.wedgit.TextSpaceView;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;
import com.wangjing.dbhelper.model.TypesBean;

import app.forum.publish.ErrorInfo2;

import java.util.ArrayList;
import java.util.List;

public class FilterThemeAdapter extends  RecyclerView.Adapter{


    public class ThemeViewHolder extends RecyclerView.ViewHolder {
        private TextSpaceView nameView;

        public ThemeViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_name);
        }
    }


    /**
     * Owned by the adapter: replaceTypes copies entries in, so later changes to the passed list do
     * not show here.
     */
    private List<TypesBean> types;
    private Context context;

    public FilterThemeAdapter(Context context) {
        this.context = context;
        types = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return types.size();
    }

    /**
     * Clears, then copies, then redraws everything; datas must not be null, because addAll on an
     * ArrayList throws for null.
     */
    public void replaceTypes(List<TypesBean> datas) {
        types.clear();
        types.addAll(datas);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ThemeViewHolder holder = (ThemeViewHolder) viewHolder;
        final TypesBean type = types.get(position);
        holder.nameView.setText(type.getTypename());
        holder.nameView.setSpacing(4);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only this item's flag is set, and the row is not rebound here, so the selected
                // look shows on the next bind of this row.
                type.setSelect(true);
                ErrorInfo2 errorInfo = new ErrorInfo2();
                errorInfo.setCode(type.getTypeid());
                errorInfo.setMessage("THEME_CHANGE");
                MyApplication.getBus().post(errorInfo);
            }
        });
        if (type.isSelect()) {
            holder.nameView.setTextColor(ConfigHelper.getColorMainInt(context));
            holder.itemView.setBackgroundResource(R.drawable.bg_radius_border);
        } else  {
            holder.nameView.setTextColor(context.getResources().getColor(R.color.white));
            // Resource id 0 removes the background, so a recycled row does not keep the selected
            // border.
            holder.itemView.setBackgroundResource(0);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ThemeViewHolder(LayoutInflater.from(context).inflate(R.layout.item_filter_theme, parent, false));
    }
}
