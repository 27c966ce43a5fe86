/*
 * Shows the single-choice options carried by the "SINGLE_SELECT" intent extra and returns the
 * picked one as a ForumPostDraft on the application bus, then closes. init binds the views, copies
 * the extra's options into items, and records its kind id. It then wires the adapter's item clicks
 * and the close button. The click handler reads items, selectedKindId and selectedItem, so all
 * three must be filled in init before any click can arrive.
 */
package com.belrivel.forum.activity.Forum;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrivel.forum.MyApplication;
import com.belrivel.forum.R;
import com.belrivel.forum.activity.Forum.adapter.SingleSelectAdapter;
import com.belrivel.forum.base.BaseActivity;
import com.qianfanyun.base.entity.forum.MultiLevelEntity;
import com.qianfanyun.base.entity.forum.SortTypeEntity;

import app.forum.publish.ForumPostDraft;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc 单选发帖页面
 */
public class SingleSelectActivity extends BaseActivity {

    @BindView(R.id.publish_forum_toolbar)
    public Toolbar toolbar;
    @BindView(R.id.rv_select_content)
    public RecyclerView rv_select_content;
    @BindView(R.id.ll_finish)
    public LinearLayout ll_finish;
    @BindView(R.id.publish_forum_title)
    public TextView publish_forum_title;
    @BindView(R.id.tv_forum_commit)
    public TextView tv_forum_commit;
    private SingleSelectAdapter adapter;
    /**
     * This is the same list instance given to the adapter, so a position the adapter reports
     * indexes straight into it.
     */
    private List<MultiLevelEntity> items;
    /**
     * Stays -1 when no extra was passed.
     */
    private int selectedKindId = -1;
    /**
     * Null when the intent carries no "SINGLE_SELECT" extra, and then items stays empty.
     */
    private SortTypeEntity.DataBean selectedItem;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_type_select);
        // Must come after setContentView, because the views are looked up in the layout just set;
        // the fields used below are null until this runs.
        ButterKnife.bind(this);
        setSlideBack();// 设置滑动返回
        setSupportActionBar(toolbar);
        toolbar.setContentInsetsAbsolute(0, 0);
        // The commit button is hidden because tapping an option already finishes the screen.
        tv_forum_commit.setVisibility(View.GONE);
        publish_forum_title.setText(getResources().getString(R.string.publish_single_select));

        items = new ArrayList<>();
        // The extra must be a SortTypeEntity.DataBean, or the cast throws ClassCastException.
        selectedItem = (SortTypeEntity.DataBean) getIntent().getSerializableExtra("SINGLE_SELECT");
        if (selectedItem != null) {
            List<MultiLevelEntity> selectList = selectedItem.getSelect();
            // A null or empty option list leaves items empty, so nothing is added.
            if (selectList != null && selectList.size() > 0) {
                items.addAll(selectList);
            }
            selectedKindId = selectedItem.getKindid();
        }
        // The adapter holds items itself, so the options must be in the list before this call.
        adapter = new SingleSelectAdapter(this, items);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        rv_select_content.setLayoutManager(layoutManager);
        rv_select_content.setAdapter(adapter);

        adapter.setOnItemClickListener(new SingleSelectAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                ForumPostDraft post = new ForumPostDraft();
                post.setLocation("single_select");
                // The draft packs the choice: the option content as title, the option id as
                // summary, the kind id as type, and the whole entry as sort type.
                post.setTitle(items.get(position).getContent());
                post.setSummary(items.get(position).getOptionid());
                post.setType(selectedKindId);
                post.setSortType(selectedItem);
                // The draft is posted before finish(), so the choice goes out before this screen
                // closes.
                MyApplication.getBus().post(post);
                finish();
            }
        });

        ll_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SingleSelectActivity.this.finish();
            }
        });
    }

    @Override
    public void setAppTheme() {

    }

    @Override
    public void onBackPressed() {
        // Back closes the screen without posting a draft, just like ll_finish.
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
