/*
 * Lets the user drill down through a tree of options, one level per click, and posts the full path
 * to the event bus once a leaf is chosen. The items list is shared with the adapter and replaced
 * in place on each step. Before descending, a copy of the current list is saved in levelStack
 * under the new level number, and the clicked name and id are appended to selectedNames and
 * selectedIds. Back restores the saved list and drops the last selection, and closes the screen at
 * the top level. The starting options and kind id come from the serialized bean in the intent.
 */
package com.belrivel.forum.activity.Forum;

import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;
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
import com.belrivel.forum.activity.Forum.adapter.MultiLevelSelectAdapter;
import com.belrivel.forum.base.BaseActivity;
import com.qianfanyun.base.entity.forum.MultiLevelEntity;
import com.qianfanyun.base.entity.forum.SortTypeEntity;

import app.forum.publish.ForumPostDraft;

import java.util.ArrayList;
import java.util.List;

public class MultiLevelSelectActivity extends BaseActivity {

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
    private List<MultiLevelEntity> items;
    private MultiLevelSelectAdapter adapter;
    /**
     * The -1 default is replaced from the intent bean in setupViews.
     */
    private int kindId = -1;
    /**
     * Also the key of the newest levelStack entry. Level 0, the top list, has no entry.
     */
    private int level = 0; // 层级，初始是0    
    private List<String> selectedNames = new ArrayList<>(); // 点选的数据名称
    private List<String> selectedIds = new ArrayList<>();// 点选的数据ID
    /**
     * Maps level n to the list that was shown before the nth click, so stepping back from level n
     * restores it. Keys run from 1 to level.
     */
    private SparseArray<List<MultiLevelEntity>> levelStack = new SparseArray<>();
    /**
     * Forwarded unchanged in the posted draft so receivers know which option group was answered.
     */
    private SortTypeEntity.DataBean selectedBean;

    @Override
    public void setAppTheme() {

    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_type_select);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        setSlideBack();
        toolbar.setContentInsetsAbsolute(0, 0);
        // The commit button stays hidden because choosing a leaf item completes the selection by
        // itself.
        tv_forum_commit.setVisibility(View.GONE);
        publish_forum_title.setText(getResources().getString(R.string.publish_select));
        setupViews();
    }


    private void setupViews() {
        ll_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });


        // The same list instance is given to the adapter, so clear/addAll followed by
        // notifyDataSetChanged updates the display.
        items = new ArrayList<>();
        Intent intent = getIntent();
        SortTypeEntity.DataBean mSortTypeDataBean = (SortTypeEntity.DataBean) intent.getSerializableExtra("MU_LEV_SELECT");
        selectedBean = mSortTypeDataBean;
        if (mSortTypeDataBean != null) {
            List<MultiLevelEntity> select = mSortTypeDataBean.getSelect();
            if (select != null && select.size() > 0) {
                items.addAll(select);
            }
        }
        // Read outside the null check above, so the intent must carry the MU_LEV_SELECT bean.
        kindId = selectedBean.getKindid();

        LinearLayoutManager manager = new LinearLayoutManager(this);
        rv_select_content.setLayoutManager(manager);
        adapter = new MultiLevelSelectAdapter(this, items);
        rv_select_content.setAdapter(adapter);

        adapter.setListener(new MultiLevelSelectAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                MultiLevelEntity item = items.get(position);
                // 复制当前层级的数据
                List<MultiLevelEntity> newItems = new ArrayList<>();
                // Builds new entity objects so the saved level keeps its own select flags. The
                // children lists are shared with the originals, not copied.
                for (int i = 0; i < items.size(); i++) {
                    MultiLevelEntity oldItem = items.get(i);
                    MultiLevelEntity newItem = new MultiLevelEntity();
                    newItem.setSelect(oldItem.isSelect());
                    newItem.setContent(oldItem.getContent());
                    newItem.setFoptionid(oldItem.getFoptionid());
                    newItem.setOptionid(oldItem.getOptionid());
                    newItem.setChildren(oldItem.getChildren());
                    newItems.add(newItem);
                }
                // For example, the first click saves the top list as level 1, and a click in the
                // child list then saves that list as level 2.
                level++;
                levelStack.put(level, newItems);
                selectedIds.add(String.valueOf(item.getOptionid()));
                selectedNames.add(item.getContent());
                // An item with children opens them as the next level. An item without children is
                // a leaf and ends the selection.
                if (item.getChildren() != null && item.getChildren().size() > 0) {
                    items.clear();
                    items.addAll(item.getChildren());
                    adapter.notifyDataSetChanged();
                } else {
                    ForumPostDraft forumPostDraft = new ForumPostDraft();
                    // The location tag lets bus subscribers tell this result apart from other
                    // draft events.
                    forumPostDraft.setLocation("mu_lev_select");

                    // 设置是选择到的 option_id
                    String name = "";
                    String option_id = "";
                    // Joins the names with spaces and keeps only the last id. For example, names
                    // [A, B, C] with ids [1, 2, 3] give title "A B C" and summary "3".
                    for (int i = 0; i < selectedNames.size(); i++) {
                        if (i == selectedNames.size() - 1) {
                            name = name + selectedNames.get(i);
                            option_id = selectedIds.get(i);
                        } else {
                            name = name + selectedNames.get(i) + " ";
                        }
                    }
                    forumPostDraft.setTitle(name);
                    forumPostDraft.setSummary(option_id);
                    forumPostDraft.setType(kindId);
                    forumPostDraft.setSortType(selectedBean);
                    MyApplication.getBus().post(forumPostDraft);
                    finish();
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back steps up one level instead of closing, until the top list is reached.
        popLevel();
    }

    private void popLevel() {
        if (level >= 1) {
            // If the saved list is null or empty, nothing changes: the level stays the same and
            // the screen stays open.
            List<MultiLevelEntity> data = levelStack.get(level);
            if (data != null && data.size() > 0) {
                level--;
                items.clear();
                items.addAll(data);
                adapter.notifyDataSetChanged();
                // 从selectedNames开始删除对应的名称及ID
                List<String> tmpNames = new ArrayList<>();
                List<String> tmpIds = new ArrayList<>();
                // Only the last selection, the one made from the restored list, is matched against
                // it and removed by position, so earlier entries with equal names or ids stay.
                for (int i = Math.max(0, selectedNames.size() - 1); i < selectedNames.size(); i++) {
                    String s = selectedNames.get(i);
                    for (int j = 0; j < data.size(); j++) {
                        if (s.equals(data.get(j).getContent())) {
                            tmpNames.add(s);
                            // Names and ids are appended together on each click, so this index
                            // check matters only if the two lists differ in length.
                            if (i < selectedIds.size()) {
                                tmpIds.add(selectedIds.get(i));
                            }
                        }
                    }
                }
                // A name and id are removed only when the last chosen name appears in the restored
                // list. Otherwise the selection lists stay as they are while the level drops.
                if (!tmpNames.isEmpty()) {
                    selectedNames.remove(selectedNames.size() - 1);
                }
                if (!tmpIds.isEmpty()) {
                    selectedIds.remove(selectedIds.size() - 1);
                }
            }
        } else { // 当前处于顶层
            finish();
        }
    }
}
