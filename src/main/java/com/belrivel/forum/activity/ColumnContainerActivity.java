/*
 * Opens a single column page from a VIEW intent whose URI carries colType, colId, colName and
 * colExtra. init binds the toolbar views, parses these query values, asks ColumnFragmentFactory
 * for the matching fragment with its own title bar hidden, and adds it to fl_root, while the
 * toolbar title shows colName instead. Any exception during parsing or fragment creation is caught
 * and printed, which leaves the container empty.
 */
package com.belrivel.forum.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrivel.forum.R;
import com.belrivel.forum.base.BaseActivity;
import com.belrivel.forum.base.BaseLazyFragment;

import app.chat.notify.ColumnFragmentFactory;

/**
 * 通用-内容单页Activity
 */

public class ColumnContainerActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.tv_toolbar_title)
    public TextView tv_toolbar_title;


    private int columnType, columnId;
    private String columnName, columnExtra;

    public void goBack(View view) {
        this.finish();
    }

    @Override
    public void init(Bundle savedInstanceState) {

        setContentView(R.layout.activity_column_container);


        // Binding must follow setContentView, because the toolbar views are looked up in the
        // layout it installs.
        ButterKnife.bind(this);

        setSlideBack();

        // Removing the content insets lets the custom title view start at the toolbar's edge.
        toolbar.setContentInsetsAbsolute(0, 0);
        setUniversalTitle(tv_toolbar_title);

        try {
            if (getIntent() != null) {
                if (Intent.ACTION_VIEW.equals(getIntent().getAction())) {
                    Uri uri = getIntent().getData();
                    if (uri != null) {
                        // A missing or non-numeric colType or colId throws NumberFormatException,
                        // caught below, and then no fragment is added.
                        columnType = Integer.parseInt(uri.getQueryParameter("colType"));
                        columnId = Integer.parseInt(uri.getQueryParameter("colId"));
                        columnName = uri.getQueryParameter("colName");
                        columnExtra = uri.getQueryParameter("colExtra");

                        BaseLazyFragment fragment = ColumnFragmentFactory.createFragment(columnType, columnId, columnName, columnExtra, 0, false, null);
                        fragment.setShowTitleBar(false);
                        getSupportFragmentManager().beginTransaction().add(R.id.fl_root, fragment).commit();
                    }
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Runs even after a parse failure; columnName is assigned after both numbers, so in that
        // case the title is set to null.
        tv_toolbar_title.setText(columnName);
    }

    @Override
    public void onBackPressed() {
        this.finish();
    }

    @Override
    public void setAppTheme() {

    }

}
