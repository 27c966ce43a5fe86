/*
 * Lists the locally stored browsing history as rows showing content, author, time, like count and
 * reply count, and lets each row open its post. Items arrive through addData, which swaps in the
 * caller's list. removeItem and clearAll change both the in-memory list and the LocalDatabase
 * records, so the screen and storage stay in step. Row views are bound with ButterKnife inside
 * ItemViewHolder. onBindViewHolder fills them and attaches a click handler that picks the target
 * screen from the item's type.
 */
package com.belrivel.forum.activity.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.greendao.ViewHistoryItemEntityDao;
import com.belrivel.forum.R;
import com.belrivel.forum.activity.Forum.SystemPostActivity;
import com.belrivel.forum.activity.Pai.PaiDetailActivity;
import com.wangjing.dbhelper.model.ViewHistoryItemEntity;

import app.database.LocalDatabase;
import app.util.RichTextUtils;

import java.util.ArrayList;
import java.util.List;

// 浏览历史
public class ViewHistoryAdapter extends RecyclerView.Adapter {

  /**
   * Starts empty so getItemCount returns 0 before addData is called.
   */
  public List<ViewHistoryItemEntity> items = new ArrayList<>();
  public Context context;

  public ViewHistoryAdapter(Context context) {
    this.context = context;
  }

  public void addData(List<ViewHistoryItemEntity> items) {
    // The list is replaced, not appended to, and the adapter keeps the caller's list object. Later
    // clearAll or removeItem calls therefore also change that list.
    this.items = items;
    notifyDataSetChanged();
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  public void clearAll() {
    // Clears the list, then deletes every stored history record (not only the ones shown), then
    // redraws.
    items.clear();
    LocalDatabase.getInstance().deleteAllViewHistory();
    notifyDataSetChanged();
  }

  public void removeItem(int index) {
    // Deletes every stored row whose Side_id matches this item's, so two entries sharing a Side_id
    // would both leave the database while only the one at index leaves the list. The item must be
    // read before items.remove, because after removal the index points at the next entry.
    LocalDatabase.getInstance().getViewHistoryQuery().where(ViewHistoryItemEntityDao.Properties.Side_id.eq(items.get(index).getSide_id())).buildDelete().executeDeleteWithoutDetachingEntities();
    items.remove(index);
    // notifyItemRemoved updates just this row instead of redrawing the whole list.
    notifyItemRemoved(index);
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    ItemViewHolder viewHolder = (ItemViewHolder) holder;
    final ViewHistoryItemEntity item = items.get(position);
    viewHolder.content.setText(RichTextUtils.getTopicContent(context, viewHolder.content, item.getContent()));
    viewHolder.numComment.setText(item.getNum_replay() + "");
    // A like count of -1 hides the like field; any other value, including 0, is shown as text.
    if (item.getNum_like() != -1) {
      viewHolder.numLike.setVisibility(View.VISIBLE);
      viewHolder.numLike.setText(item.getNum_like() + "");
    } else {
      viewHolder.numLike.setVisibility(View.GONE);
    }
    viewHolder.time.setText(item.getTime());
    viewHolder.userName.setText(item.getUser_name());
    ((ItemViewHolder) holder).container.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Type 0 opens PaiDetailActivity with the side id under "id", and type 1 opens
        // SystemPostActivity with it under "tid"; any other type makes the tap do nothing. For
        // example, type 1 with Side_id 42 starts SystemPostActivity with tid "42".
        switch (item.getType()) {
          case 0:
            Intent intent = new Intent(context, PaiDetailActivity.class);
            intent.putExtra("id", item.getSide_id() + "");
            context.startActivity(intent);
            break;
          case 1:
            Intent intent1 = new Intent(context, SystemPostActivity.class);
            intent1.putExtra("tid", item.getSide_id() + "");
            context.startActivity(intent1);
            break;
        }
      }
    });
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(context).inflate(R.layout.item_view_history, parent, false);
    return new ItemViewHolder(view);
  }

  public class ItemViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.content)
    public TextView content;
    @BindView(R.id.user_name)
    public TextView userName;
    @BindView(R.id.time)
    public TextView time;
    @BindView(R.id.num_like)
    public TextView numLike;
    @BindView(R.id.num_comment)
    public TextView numComment;
    @BindView(R.id.container)
    public LinearLayout container;

    public ItemViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);

    }
  }
}
