/*
 * Lists points of interest from a place search, colouring the search keyword in each name and
 * address and reporting the tapped position to a listener. Results build up over pages: addPois
 * appends a page and records its keyword, clearPois empties the list, and getPois returns the live
 * list so a caller can find the entry behind a reported position. The highlight colour is read
 * once from ConfigHelper in the constructor.
 */
package com.belrivel.forum.activity.Chat.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrivel.forum.R;
import com.qianfanyun.base.entity.PoisEntity;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;

import app.util2.Logger;

import java.util.ArrayList;
import java.util.List;

public class MapSeachAdapter extends RecyclerView.Adapter<MapSeachAdapter.BaiduMapViewHolder> {


    private LayoutInflater inflater;
    private OnPoiClickListener listener;

    public static class BaiduMapViewHolder extends RecyclerView.ViewHolder {

        public View rootView;
        @BindView(R.id.poi_info)
        public TextView location_name;
        @BindView(R.id.poi_location)
        public TextView location_detail;

        public BaiduMapViewHolder(View rootView) {
            super(rootView);
            this.rootView = rootView;
            ButterKnife.bind(this, rootView);
        }
    }

    public interface OnPoiClickListener {
        void onPoiClick(int position);
    }

    private List<PoisEntity> pois = new ArrayList<>();

    private int highlightColor = 0; // 高亮显示的颜色
    /**
     * One keyword is shared by all rows, so after addPois records a new one, earlier rows are
     * highlighted with it whenever they are rebound.
     */
    private String keyword;

    public MapSeachAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        highlightColor = ConfigHelper.getColorMainInt(context);
    }


    /**
     * Colours every match of keyword in s, resuming each search just past the last match: in
     * "abab" with "ab" it marks 0–2 and then 2–4. A null keyword fails here and an empty one
     * marks nothing, and the caller catches only exceptions.
     */
    private void highlightKeyword(String s, TextView tv) {
        SpannableString mSpannableString = new SpannableString(s);
        if (keyword.isEmpty()) {
            tv.setText(mSpannableString);
            return;
        }
        // -1 means both "not searched yet" and "no further match"; the loop ends on the first
        // indexOf that finds nothing.
        int start = -1;
        do {
            if (start == -1) {
                start = s.indexOf(keyword, 0);
            } else {
                start = s.indexOf(keyword, start + keyword.length());
            }
            if (start != -1) {
                mSpannableString.setSpan(new ForegroundColorSpan(highlightColor), start, start + keyword.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        } while (start != -1);
        tv.setText(mSpannableString);
    }

    @Override
    public int getItemCount() {
        return pois.size();
    }

    @Override
    public void onBindViewHolder(final BaiduMapViewHolder holder, final int position) {
        // Any exception while binding is printed, and the row keeps whatever text it showed
        // before.
        try {
            PoisEntity poisEntity = pois.get(position);
            highlightKeyword(poisEntity.getName(), holder.location_name);
            highlightKeyword(poisEntity.getAddr(), holder.location_detail);

            holder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        // Reports the position captured when this row was bound.
                        listener.onPoiClick(position);
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public BaiduMapViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rootView = inflater.inflate(R.layout.item_baidumap_address_detail, parent, false);
        return new BaiduMapViewHolder(rootView);
    }

    /**
     * Only the new range is announced; with 10 rows and 5 new ones that is positions 10–14. Rows
     * already on screen keep their old highlighting until they are rebound.
     */
    public void addPois(List<PoisEntity> list, String keyword) {
        int start = pois.size();
        this.keyword = keyword;
        pois.addAll(list);
        notifyItemRangeInserted(start, list.size());
        Logger.error("baiduMapAdapter", "addLocationData; DataSize ===>" + pois.size() + "; locationListSize===>" + pois.size());
    }

    public void setListener(OnPoiClickListener listener) {
        this.listener = listener;
    }

    public void clearPois() {
        pois.clear();
        notifyDataSetChanged();
    }

    /**
     * Returns the adapter's own list, so a change made through it without a notify call leaves the
     * RecyclerView out of step.
     */
    public List<PoisEntity> getPois() {
        return pois;
    }
}
