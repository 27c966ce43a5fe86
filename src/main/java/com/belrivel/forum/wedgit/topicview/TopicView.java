/*
 * setTopic rebuilds the row and the topics and selected lists together, so index i in each refers
 * to the same topic and child view. A tap toggles by that index and posts a bus event. The limit
 * compares against mCurrentTopicSize, which only the host sets. setTopicSelected lets the host
 * change a mark without any event being posted.
 */
package com.belrivel.forum.wedgit.topicview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.belrivel.forum.MyApplication;
import com.qianfanyun.base.entity.event.pai.TopicSelectEvent;
import com.qianfanyun.base.entity.pai.TopicEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The publish screen's row of topics: a tap selects or unselects one and posts a
 * TopicSelectEvent; selecting is refused once the text already holds the maximum number of topics.
 */
public class TopicView extends HorizontalScrollView {

    private final LinearLayout row;
    private final List<TopicEntity.DataEntity> topics = new ArrayList<>();
    /**
     * Parallel to topics and to the row's children. All three are filled and cleared together.
     */
    private final List<Boolean> selected = new ArrayList<>();
    /**
     * There is no limit until setMaxSize is called.
     */
    private int maxSize = Integer.MAX_VALUE;
    /**
     * Taps here never change this count. The limit is enforced only as far as the host keeps it
     * current.
     */
    private int mCurrentTopicSize;

    public TopicView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        addView(row);
    }

    public void setTopic(List<TopicEntity.DataEntity> list) {
        topics.clear();
        selected.clear();
        row.removeAllViews();
        // A null list leaves the row empty.
        if (list == null) {
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            // The captured index ties each listener to its place in the parallel lists. The index
            // stays valid because those lists are only ever rebuilt as a whole.
            final int index = i;
            topics.add(list.get(i));
            selected.add(false);
            TextView item = new TextView(getContext());
            item.setText("#" + list.get(i).getName() + "#");
            // The padding is in raw pixels, not dp.
            item.setPadding(24, 12, 24, 12);
            item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    boolean select = !selected.get(index);
                    // Only selecting is limited, and unselecting always goes through. With a
                    // maxSize of 3 and a mCurrentTopicSize of 3, a tap on an unselected topic
                    // shows the toast and changes nothing.
                    if (select && mCurrentTopicSize >= maxSize) {
                        Toast.makeText(getContext(), "最多只能选择" + maxSize + "个", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    setTopicSelected(index, select);
                    // The event carries the new state and the topic. It is posted after the colour
                    // has already changed.
                    MyApplication.getBus().post(new TopicSelectEvent(select, topics.get(index)));
                }
            });
            row.addView(item);
            // This runs after addView, so getChildAt(index) finds the item just added.
            showSelected(index);
        }
    }

    /** Marks a topic of the row; an index outside the row (such as -1) is ignored. */
    public void setTopicSelected(int index, boolean isSelected) {
        if (index < 0 || index >= topics.size()) {
            return;
        }
        selected.set(index, isSelected);
        showSelected(index);
    }

    private void showSelected(int index) {
        TextView item = (TextView) row.getChildAt(index);
        item.setTextColor(selected.get(index) ? Color.parseColor("#15BFFF") : Color.DKGRAY);
    }

    public void setMaxSize(int maxSize) {
        this.maxSize = maxSize;
    }

    public void setmCurrentTopicSize(int currentTopicSize) {
        this.mCurrentTopicSize = currentTopicSize;
    }
}
