/*
 * Adds no behaviour of its own: both constructors pass straight to ListView, so fast scrolling and
 * sections come from ListView and its adapter.
 */
package com.belrivel.forum.wedgit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * The contact list: a ListView whose fast-scroll thumb shows the section index of an adapter
 * that implements SectionIndexer.
 */
public class IndexableListView extends ListView {

    public IndexableListView(Context context) {
        super(context);
    }

    public IndexableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
