/*
 * Lets the user tick several options of one kind and posts the ticked names and ids to the event
 * bus. The options and any previously chosen names arrive in the intent. Options whose text
 * matches a passed name are pre-marked, and the submit button starts enabled. The activity
 * registers on the bus in init and unregisters in onDestroy. While registered, draft events tagged
 * mu_select recheck whether submit is enabled. Submit collects the selected items in list order
 * and closes the screen.
 */
package com.belrivel.forum.activity.Forum;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belrivel.forum.MyApplication;
import com.belrivel.forum.R;
import com.belrivel.forum.activity.Forum.adapter.MultipleSelectAdapter;
import com.belrivel.forum.base.BaseActivity;
import com.qianfanyun.base.entity.forum.MultiLevelEntity;
import com.qianfanyun.base.entity.forum.SortTypeEntity;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;

import app.forum.publish.ForumPostDraft;

import java.util.ArrayList;
import java.util.List;

public class MultipleSelectActivity extends BaseActivity {
    @BindView(R.id.publish_forum_toolbar)
    public Toolbar toolbar;
    @BindView(R.id.tv_forum_publish)
    public TextView tv_forum_publish;
    @BindView(R.id.rv_content)
    public RecyclerView rv_content;
    private List<MultiLevelEntity> items;
    private MultipleSelectAdapter adapter;
    private int kindId = -1;
    /**
     * Names chosen earlier, from the SELECTED extra. May be null.
     */
    private ArrayList<String> selectedNames;
    /**
     * Passed to the adapter. Defaults to 0 when the MAX_CHOICE extra is absent.
     */
    private int maxChoice;
    private SortTypeEntity.DataBean selectedBean;

    @Override
    public void setAppTheme() {

    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_multiple_select);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        setSlideBack();
        toolbar.setContentInsetsAbsolute(0, 0);

        MyApplication.getBus().register(this);
        // Starts dimmed at alpha 120 out of 255. The main color replaces it once a selection
        // exists.
        tv_forum_publish.setTextColor(tv_forum_publish.getTextColors().withAlpha(120));
        items = new ArrayList<>();
        Intent intent = getIntent();
        selectedBean = (SortTypeEntity.DataBean) intent.getSerializableExtra("MU_SELECT");
        selectedNames = intent.getStringArrayListExtra("SELECTED");
        maxChoice = intent.getIntExtra("MAX_CHOICE", 0);
        if (selectedBean != null) {
            List<MultiLevelEntity> select = selectedBean.getSelect();
            if (select != null && select.size() > 0) {
                if (null != selectedNames && selectedNames.size() > 0) {
                    tv_forum_publish.setEnabled(true);
                    tv_forum_publish.setTextColor(ConfigHelper.getColorMainInt(mContext));
                    for (int i = 0; i < selectedNames.size(); i++) {
                        String s = selectedNames.get(i);
                        for (int j = 0; j < select.size(); j++) {
                            MultiLevelEntity multiLevelEntity = select.get(j);
                            // Matches by text rather than id, so every option with that text is
                            // marked. setSelect changes the entity objects that items and the
                            // bean's list share.
                            if (s.equals(multiLevelEntity.getContent())) {
                                multiLevelEntity.setSelect(true);
                            }
                        }
                    }
                }
                items.addAll(select);
            }
        }
        // selectedBean must be non-null here. The null check above only skips filling the list.
        kindId = selectedBean.getKindid();
        adapter = new MultipleSelectAdapter(this, items, maxChoice);
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,
                false);
        rv_content.setLayoutManager(manager);
        rv_content.setAdapter(adapter);
    }

    /**
     * One handler serves both views and dispatches by view id.
     */
    @OnClick({R.id.rl_finish, R.id.tv_forum_publish})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_finish:
                finish();
                break;
            case R.id.tv_forum_publish:
                submit();
                break;
        }
    }

    /**
     * The bus calls this for every posted draft, and only drafts with location mu_select change
     * the button.
     */
    public void onEvent(ForumPostDraft forumPostDraft) {
        if ("mu_select".equals(forumPostDraft.getLocation())) {
            // Returns at the first selected item with submit enabled. Each unselected item before
            // it reapplies the same state: enabled if names were passed in, otherwise disabled and
            // dimmed. For example, items [off, on] enable submit at index 1. All items off with no
            // passed names leaves it disabled. An empty list changes nothing.
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i).isSelect()) {
                    tv_forum_publish.setEnabled(true);
                    tv_forum_publish.setTextColor(ConfigHelper.getColorMainInt(mContext));
                    return;
                } else {
                    if (selectedNames != null && selectedNames.size() > 0) {
                        tv_forum_publish.setEnabled(true);
                        tv_forum_publish.setTextColor(ConfigHelper.getColorMainInt(mContext));
                    } else {
                        tv_forum_publish.setEnabled(false);
                        tv_forum_publish.setTextColor(ConfigHelper.getColorMainInt(mContext));
                        tv_forum_publish.setTextColor(tv_forum_publish.getTextColors().withAlpha(120));
                    }
                }
            }
        }
    }

    private void submit() {
        // These locals shadow the field, so the result reflects only the current select flags and
        // not the passed-in names.
        List<String> selectedNames = new ArrayList<>();
        List<String> selectedIds = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            MultiLevelEntity item = items.get(i);
            if (item.isSelect()) {
                selectedNames.add(item.getContent());
                selectedIds.add(item.getOptionid()); // 选中的ID列表
            }

        }
        ForumPostDraft forumPostDraft = new ForumPostDraft();
        forumPostDraft.setLocation("mu_commite");
        forumPostDraft.setTags(selectedNames);
        // Ids travel in the images field and names in the tags field. The location mu_commite
        // tells receivers which kind of draft this is.
        forumPostDraft.setImages(selectedIds);
        forumPostDraft.setType(kindId);
        forumPostDraft.setSortType(selectedBean);
        MyApplication.getBus().post(forumPostDraft);
        finish();
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops bus events from reaching this destroyed activity.
        MyApplication.getBus().unregister(this);

    }
}
