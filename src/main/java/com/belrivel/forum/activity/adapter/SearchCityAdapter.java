/*
 * Shows city search results followed by one footer row whose state (0 none, 1 loading, 2 end)
 * picks between a progress bar and a no-city text. The item count is always the city count plus
 * one, and the last position is always the footer. Tapping a city saves a copy to the local
 * database when DraftDao finds none with its id. It then opens the weather detail screen, finishes
 * the hosting activity, caches the chosen name and area code, marks WeatherHelper as refreshed and
 * posts a refresh_data event.
 */
package com.belrivel.forum.activity.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.belrivel.forum.MyApplication;
import com.belrivel.forum.R;
import com.belrivel.forum.activity.weather.WeatherDetailActivity;
import com.wangjing.dbhelper.model.CityInfoEntity;

import app.base.lib.event.DataEvent;
import app.database.LocalDatabase;
import app.util2.cache.CacheManager;
import app.draft.DraftDao;
import app.weather.WeatherHelper;

import java.util.ArrayList;
import java.util.List;

public class SearchCityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<CityInfoEntity> cities;
    private LayoutInflater inflater;
    private int footerState = 1;  //0:none 1:Loading 2:END
    private Context context;
    private Activity activity;
    private static final int[] COLORS = {R.color.color_1, R.color.color_2, R.color.color_3, R.color.color_4,
            R.color.color_5, R.color.color_6, R.color.color_7, R.color.color_8};

    public SearchCityAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        cities = new ArrayList<>();
        // The context must be an Activity, because the cast throws otherwise and the click handler
        // finishes it.
        activity = (Activity) context;
    }


    /**
     * Replaces the whole list with data rather than appending to it.
     */
    public void addData(List<CityInfoEntity> data) {
        cities.clear();
        cities.addAll(data);
        notifyDataSetChanged();
    }

    public void clear() {
        cities.clear();
        // Clearing also switches the footer to state 0, so an empty list shows a blank footer.
        footerState = 0;
        notifyDataSetChanged();
    }

    public int getFooterState() {
        return footerState;
    }

    @Override
    public int getItemCount() {
        // The footer is always counted, so an empty result still has one row.
        return cities.size() + 1;
    }

    private static final int TYPE_ITEM = 0;
    private static final int TYPE_FOOTER = 1;

    @Override
    public int getItemViewType(int position) {
        int dataItemCount = getItemCount();
        // With 3 cities the count is 4, so position 3 is the footer and positions 0 to 2 are
        // cities.
        if (position + 1 == dataItemCount) {
            return TYPE_FOOTER;
        } else {
            return TYPE_ITEM;
        }
    }

    public void insertCity(CityInfoEntity item, int position) {
        // The footer stays last, so the list index and the adapter position match for any index up
        // to the city count.
        cities.add(position, item);
        notifyItemInserted(position);
    }

    public void insertCities(List<CityInfoEntity> item, int position) {
        // The position counts the footer slot, so the list index is position minus 1; every
        // added city is reported as inserted.
        cities.addAll(position - 1, item);
        notifyItemRangeInserted(position - 1, item.size());
    }

    public void removeCity(int position) {
        cities.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * 设置footer状态并清空数据
     */
    public void resetWithFooterState(int state) {
        footerState = state;
        cities.clear();
        notifyDataSetChanged();
    }

    //刷新尾部状态
    public void setFooterState(int state) {
        // The footer is always the last adapter position, so only that row is rebound.
        this.footerState = state;
        notifyItemChanged(getItemCount() - 1);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder,  int position) {
        // The row kind is chosen by holder class, which onCreateViewHolder picks from
        // getItemViewType.
        if (holder instanceof FooterHolder2) {
            FooterHolder2 footerHolder = (FooterHolder2) holder;
            footerHolder.footerLayout.setBackgroundColor(ContextCompat.getColor
                    (context, R.color.white));
            // A state other than 0, 1 or 2 leaves both views as the previous bind left them.
            switch (footerState) {
                case 0:         //什么都不显示
                    footerHolder.progressBar.setVisibility(View.GONE);
                    footerHolder.emptyText.setVisibility(View.GONE);
                    break;
                case 1:         //loading
                    footerHolder.progressBar.setVisibility(View.VISIBLE);
                    footerHolder.emptyText.setVisibility(View.GONE);
                    break;
                case 2:         //END
                    footerHolder.progressBar.setVisibility(View.GONE);
                    footerHolder.emptyText.setVisibility(View.VISIBLE);
                    break;
            }
        } else if (holder instanceof CityHolder) {
            try {
                final CityInfoEntity city = cities.get(position);
                ((CityHolder) holder).cityView.setText("" + city.getCity_name());
                ((CityHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Looks up saved cities by id so that a city already stored is not
                            // inserted again.
                            List<CityInfoEntity> localCities = DraftDao.queryByCityId(city.getCity_id());
                            if (localCities == null || localCities.size() == 0) {
                                // Only the id, names, province fields and area name are copied
                                // into the saved record.
                                CityInfoEntity cityInfoEntity = new CityInfoEntity();
                                cityInfoEntity.setCity_id(city.getCity_id());
                                cityInfoEntity.setCity_name(city.getCity_name());
                                cityInfoEntity.setProvince(city.getProvince());
                                cityInfoEntity.setProv(city.getProv());
                                cityInfoEntity.setArea_name(city.getArea_name());
                                LocalDatabase.getInstance().insertCity(cityInfoEntity);
                            }

                            Intent intent = new Intent(context, WeatherDetailActivity.class);
                            intent.putExtra("city_name", city.getCity_name());
                            intent.putExtra("change_city", true);
                            context.startActivity(intent);
                            // The host activity finishes right after the weather screen starts,
                            // and the cache writes and the bus post still run afterwards in this
                            // handler.
                            activity.finish();
                            // The selected name and area code are cached under "select_name" and
                            // "select_city_adcode".
                            CacheManager.getInstance().put("select_name", city.getCity_name());
                            CacheManager.getInstance().put("select_city_adcode", city.getArea_code());
                            WeatherHelper.getInstance().refreshed = true;
                            MyApplication.getBus().post(new DataEvent("refresh_data", city.getCity_name()));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Any view type other than TYPE_ITEM inflates the footer layout.
        if (viewType == TYPE_ITEM) {
            View view = inflater.inflate(R.layout.item_search_city, parent, false);
            return new CityHolder(view);
        } else {
            View view = inflater.inflate(R.layout.item_city_footer, parent, false);
            return new FooterHolder2(view);
        }
    }

    public static class CityHolder extends RecyclerView.ViewHolder {

        public TextView cityView;

        public CityHolder(View v) {
            super(v);

            cityView = (TextView) v.findViewById(R.id.tv_content);

        }
    }

    public static class FooterHolder2 extends RecyclerView.ViewHolder {
        public TextView emptyText;
        public ProgressBar progressBar;
        public LinearLayout footerLayout;

        public FooterHolder2(View v) {
            super(v);
            emptyText = (TextView) v.findViewById(R.id.tv_footer_nocity);
            progressBar = (ProgressBar) v.findViewById(R.id.pro_footer);
            footerLayout = (LinearLayout) v.findViewById(R.id.ll_footer);
        }
    }

    /** The page of search results the list holds. */
    private int page = 1;

    public void setPage(int page) {
        this.page = page;
    }
}
