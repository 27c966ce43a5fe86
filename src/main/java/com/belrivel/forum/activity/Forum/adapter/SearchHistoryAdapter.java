/*
 * Shows saved search keywords, newest first, followed by one footer row that either says there is
 * no history or clears all of it when tapped. The list belongs to the caller and is used in place,
 * so additions and removals here change that list too. Removing one keyword, or clearing all, also
 * deletes the matching rows from LocalDatabase; adding does not write to the database. Taps on a
 * keyword go to the ItemClickListener, and taps on its delete icon remove that keyword.
 */
package com.belrivel.forum.activity.Forum.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.greendao.SearchHistoryItemEntityDao;
import com.belrivel.forum.R;
import com.wangjing.dbhelper.model.SearchHistoryItemEntity;

import app.database.LocalDatabase;

import java.util.List;

public class SearchHistoryAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * The caller's list, kept by reference; row i shows entry i, and the footer sits at index
     * size.
     */
    private List<SearchHistoryItemEntity> histories;

    private static final int TYPE_ITEM = 110;
    private static final int TYPE_FOOT = 120;
    private ItemClickListener itemClickListener;

    public SearchHistoryAdapter(Context context , List<SearchHistoryItemEntity> list) {
        this.context = context;
        histories = list;
    }

    @Override
    public int getItemCount() {
        // The footer always counts, so an empty history still gives one row.
        return histories.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: 2 histories give 3 rows, with positions 0 and 1 as items and position 2 as the
        // footer.
        if (position < getItemCount() - 1){
            return TYPE_ITEM;
        }else{
            return TYPE_FOOT;
        }
    }

    public void addHistory(SearchHistoryItemEntity historyItemEntity){
        boolean isExist = false;
        // Compares keywords rather than entities, so a keyword already in the list is not added
        // again. The loop keeps going after a match, which does not change the result.
        for (SearchHistoryItemEntity item : histories){
            if (item.getKeyword().equals(historyItemEntity.getKeyword())){
                isExist = true;
            }
        }
        if (!isExist){
            histories.add(0, historyItemEntity);
            notifyItemInserted(0);
            // A count of 2 means this was the first entry, so the footer must be rebound as well
            // to switch from the empty text to the clear action.
            if (getItemCount() == 2){
                notifyDataSetChanged();
            }
        }
    }

    public void clearHistories(){
        histories.clear();
        notifyDataSetChanged();

        // The database delete runs only after the list and the rows on screen have been cleared.
        LocalDatabase.getInstance().deleteAll();
    }

    public void removeHistoryAt(int position){
        // A position at or past size is the footer or out of range, so it is ignored.
        if (position >= histories.size()){
            return ;
        }

        // Deletes every stored row whose keyword equals this entry's keyword, before the entry
        // leaves the list.
        LocalDatabase.getInstance().queryBuilder().where(SearchHistoryItemEntityDao.Properties.Keyword.eq("" + histories
                .get(position).getKeyword())).buildDelete().executeDeleteWithoutDetachingEntities();

        histories.remove(histories.get(position));
        notifyItemRemoved(position);

        // A count of 1 means the last entry is gone, so the footer is rebound to show the empty
        // text.
        if (getItemCount() == 1){
            notifyDataSetChanged();
        }
    }

    public void removeHistoryItem(SearchHistoryItemEntity item){
        LocalDatabase.getInstance().queryBuilder().where(SearchHistoryItemEntityDao.Properties.Keyword.eq("" + item.getKeyword
                ())).buildDelete().executeDeleteWithoutDetachingEntities();

        // The position is read before removal, because indexOf can no longer find the item
        // afterwards.
        int position = histories.indexOf(item);
        histories.remove(item);
        notifyItemRemoved(position);
    }

    public void setOnItemClickListener(ItemClickListener listener){
        this.itemClickListener = listener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MyViewHolder){
            ((MyViewHolder)holder).tx_keyword.setText(histories.get(position).getKeyword());
            ((MyViewHolder)holder).btn_del.setOnClickListener(new DeleteClickListener(histories.get(position)));
            ((MyViewHolder)holder).container.setOnClickListener(new KeywordClickListener(histories.get(position)));
        }else if (holder instanceof FootHolder ){
            // With only the footer left it shows the no-history text; otherwise it becomes the
            // clear-all button.
            if (getItemCount() <= 1){
                ((FootHolder) holder).tx_foot.setText("暂时没有搜索历史");
            }else {
                ((FootHolder) holder).tx_foot.setText("清除搜索记录");
                ((FootHolder) holder).tx_foot.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        clearHistories();
                    }
                });
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType){
            case TYPE_FOOT:
                // TYPE_FOOT and TYPE_ITEM are the values returned by getItemViewType.
                return new FootHolder(LayoutInflater.from(context).inflate(R.layout.search_history_foot, null));
            case TYPE_ITEM:
                return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_search_history, null));
        }
        return null;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.search_history_tx)
        public TextView tx_keyword;
        @BindView(R.id.search_history_img_del)
        public ImageView btn_del;
        @BindView(R.id.container)
        public RelativeLayout container;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public class FootHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.search_history_tx_foot)
        public TextView tx_foot;

        public FootHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface ItemClickListener{
        void onItemClick(SearchHistoryItemEntity item);
    }

    /**
     * Holds the entry itself rather than its position, so a delete still removes the right entry
     * after other rows have moved.
     */
    public class DeleteClickListener implements View.OnClickListener{
        public SearchHistoryItemEntity item;
        public DeleteClickListener(SearchHistoryItemEntity item) {
            this.item = item;
        }

        @Override
        public void onClick(View v) {
            removeHistoryItem(item);
        }
    }

    public class KeywordClickListener implements View.OnClickListener{
        public SearchHistoryItemEntity item;
        public KeywordClickListener(SearchHistoryItemEntity item) {
            this.item = item;
        }

        @Override
        public void onClick(View v) {
            // setOnItemClickListener must be called before any keyword row is tapped.
            itemClickListener.onItemClick(item);
        }
    }
}
