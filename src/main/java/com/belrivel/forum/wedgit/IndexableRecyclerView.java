/*
 * Combines a vertical RecyclerView with a letter SideBar so that touching a letter scrolls the
 * list to that letter's first row. The adapter passed to setAdapter also acts as the
 * SectionIndexer that maps letters to positions. Until it is set, only the first side-bar entry
 * does anything. An optional SwipeRefreshLayout is switched off while the side bar is being
 * touched. flattenContacts turns letter-grouped contact data into the flat row list such an
 * adapter can show.
 */
package com.belrivel.forum.wedgit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.belrivel.forum.R;
import com.belrivel.forum.entity.chat.AllContactsEntity;
import com.belrivel.forum.entity.chat.ResultContactsEntity;

import java.util.ArrayList;
import java.util.List;

public class IndexableRecyclerView extends RelativeLayout {

    private TextView indexDialog;
    private SideBar sideBar;
    private RecyclerView recyclerView;
    /**
     * The same object as adapter, cast in setAdapter; while it is null, every letter except the
     * first is ignored.
     */
    private SectionIndexer sectionIndexer;
    private LinearLayoutManager layoutManager;
    private SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView.Adapter adapter;

    public IndexableRecyclerView(Context context) {
        super(context);
        initView();
    }

    public IndexableRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndexableRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // Inflates the layout into this view itself, so the layout must contain the three ids
        // looked up below for the side bar setup to work.
        inflate(getContext(), R.layout.item_index_recyclerview, this);
        recyclerView = findViewById(R.id.index_recyclerView);

        indexDialog = findViewById(R.id.tv_index_dialog);
        sideBar = findViewById(R.id.sideBar);

        sideBar.setTextView(indexDialog);

        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);

        //设置右侧触摸监听
        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {

            @Override
            public void onLetterChanged(String s) {
                //该字母首次出现的位置
                if (s.equals(SideBar.LETTERS[0])) {
                    // The first side-bar entry always jumps to the very top without asking the
                    // indexer; offset 0 puts that row flush with the top edge.
                    layoutManager.scrollToPositionWithOffset(0, 0);
                } else {
                    if (sectionIndexer == null) {
                        return;
                    }
                    // The letter's char code is passed as the section number, so the adapter's
                    // getPositionForSection must read sections as characters ('B' arrives as 66);
                    // -1 means no row starts with that letter and the list stays where it is.
                    int position = sectionIndexer.getPositionForSection(s.charAt(0));
                    String texts = "position=" + position;
                    //有此项
                    if (position != -1) {
                        layoutManager.scrollToPositionWithOffset(position, 0);
                    }
                }
            }
        });

        // Pull-to-refresh is disabled while a finger is on the side bar, so a vertical drag along
        // the letters does not start a refresh, and it is re-enabled on touch up.
        sideBar.setTouchStateListener(new SideBar.TouchStateListener() {
            @Override
            public void onTouchUp() {
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setEnabled(true);
                }
            }

            @Override
            public void onTouchDown() {
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setEnabled(false);
                }
            }
        });
    }

    /**
     * 把分好组的通讯录变成平铺的
     */
    public List<AllContactsEntity> flattenContacts(ResultContactsEntity.ContactsDataEntity contactsDataEntity) {
        // Each contact becomes one row, and only the first contact of each group is flagged
        // isLetter so that it can act as the group header. Example: groups A=[x, y] and B=[z] give
        // [A/x header, A/y, B/z header]. A group with no contacts adds no row, and a null group
        // list gives an empty result.
        List<AllContactsEntity> allContactsEntityList = new ArrayList<>();
        if (contactsDataEntity.getList() == null) {
            return allContactsEntityList;
        }
        for (int i = 0; i < contactsDataEntity.getList().size(); i++) {
            String contactsLetter = contactsDataEntity.getList().get(i).getLetter();
            AllContactsEntity allContactsEntityNew = new AllContactsEntity();
            allContactsEntityNew.setIsLetter(true);
            allContactsEntityNew.setLetter(contactsLetter);
            for (int j = 0; j < contactsDataEntity.getList().get(i).getList().size(); j++) {
                if (j == 0) {
                    allContactsEntityNew.setContactsDetailEntity(contactsDataEntity.getList().get(i).getList().get(j));
                    allContactsEntityList.add(allContactsEntityNew);
                } else {
                    AllContactsEntity detailEntity = new AllContactsEntity();
                    detailEntity.setIsLetter(false);
                    detailEntity.setLetter(contactsLetter);
                    detailEntity.setContactsDetailEntity(contactsDataEntity.getList().get(i).getList().get(j));
                    allContactsEntityList.add(detailEntity);
                }
            }
        }
        return allContactsEntityList;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public SideBar getSideBar() {
        return sideBar;
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
        recyclerView.setAdapter(adapter);
        // The cast throws ClassCastException unless the adapter also implements SectionIndexer.
        this.sectionIndexer = (SectionIndexer) adapter;
    }

    public void setSwipeRefreshLayout(SwipeRefreshLayout swipeRefreshLayout) {
        this.swipeRefreshLayout = swipeRefreshLayout;
    }
}
