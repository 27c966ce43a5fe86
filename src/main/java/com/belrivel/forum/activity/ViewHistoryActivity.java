/*
 * Shows the browsing history stored in the local database for the current user, with the entries
 * that have the highest ids first. init binds the views with ButterKnife, builds the adapter,
 * loads rows into it and then sets up the list. Swiping an item left removes it through the
 * adapter, and a clear button removes all items after a confirm dialog. An empty result hides the
 * clear button and shows the empty-state view.
 */
package com.belrivel.forum.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.greendao.ViewHistoryItemEntityDao;
import com.belrivel.forum.R;
import com.belrivel.forum.activity.adapter.ViewHistoryAdapter;
import com.belrivel.forum.base.BaseActivity;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import com.wangjing.dbhelper.model.ViewHistoryItemEntity;

import app.database.LocalDatabase;
import app.database.user.UserManager;

import java.util.List;

public class ViewHistoryActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.tool_bar)
    public Toolbar toolbar ;
    @BindView(R.id.tv_title)
    public TextView tvTitle;

    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;

    @BindView(R.id.rl_finish)
    public RelativeLayout rl_finish;

    @BindView(R.id.rl_clear_msg)
    public RelativeLayout rl_clear_msg;

    /**
     * Created in init before loadHistory, which adds the queried rows to it.
     */
    public ViewHistoryAdapter adapter;
    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_view_history);
        // Must run before any annotated view field is used, because those fields stay null until
        // it runs.
        ButterKnife.bind(this);
        setSlideBack();
        adapter = new ViewHistoryAdapter(this);
        loadHistory();
        initView();
    }

    private void initListener(){
        rl_finish.setOnClickListener(this);
        rl_clear_msg.setOnClickListener(this);
    }

    private void initView(){
        toolbar.setContentInsetsAbsolute(0,0);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Drag directions are 0 and the swipe direction is only LEFT, so items can't be reordered,
        // only swiped left.
        ItemTouchHelper helper = new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(0,
                ItemTouchHelper.LEFT) {
            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder viewHolder1) {
                return false;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {
                // The position is read when the swipe ends and passed to the adapter, which does
                // the removal.
                int position = viewHolder.getAdapterPosition();
                adapter.removeItem(position);

            }
        });
        helper.attachToRecyclerView(recyclerView);
        setUniversalTitle(tvTitle);
        initListener();
    }

    /**
     * Filters rows by the uid from UserManager and sorts by Id descending, so the entry with the
     * highest id comes first.
     */
    private void loadHistory(){
        List<ViewHistoryItemEntity> viewHistoryItemEntities =null;
        try{
            viewHistoryItemEntities = LocalDatabase.getInstance().queryViewHistory().where(ViewHistoryItemEntityDao.Properties.Uid.eq(UserManager.getInstance().getUid())).orderDesc(ViewHistoryItemEntityDao.Properties.Id).list();
            // The clear button is shown only when there is at least one row; otherwise the empty
            // message is shown with the empty icon.
            if(viewHistoryItemEntities.size()>0){
                adapter.addData(viewHistoryItemEntities);
                rl_clear_msg.setVisibility(View.VISIBLE);
            }else {
                rl_clear_msg.setVisibility(View.GONE);
                mLoadingView.showEmpty(R.mipmap.icon_empty,"浏览的内容，以后都会藏在这里哦~",true);
            }
        }catch (Exception e){
            // A failed query is only printed, so the adapter stays empty and neither branch above
            // runs.
            e.printStackTrace();
        }
    }

    @Override
    public void setAppTheme() {

    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.rl_clear_msg:
                // A new confirm dialog is built on each tap. Clearing runs only from its OK
                // button, which empties the adapter and shows the empty-state view; cancel just
                // closes it.
                final Custom2btnDialog dialog = new Custom2btnDialog(this);
                dialog.showInfo("确定要清空吗","清空","取消");
                dialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        adapter.clearAll();
                        mLoadingView.showEmpty(R.mipmap.icon_empty,"浏览的内容，以后都会藏在这里哦~",true);
                        dialog.dismiss();
                    }
                });
                dialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                break;
            case R.id.rl_finish:
                onBackPressed();
                break;
            default:
                break;
        }
    }
}
