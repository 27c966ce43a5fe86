/*
 * Shows the user's novel reading records in a three-column grid, with a control that closes the
 * screen. init inflates the layout, binds the views and installs the toolbar as the action bar
 * with its title hidden. It then asks the novel provider for records asynchronously. The result is
 * moved to the UI thread and either handed to the adapter or turned into the empty view.
 */
package com.belrivel.forum.activity.pangolin;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrivel.forum.R;
import com.belrivel.forum.activity.adapter.NovelReadRecordAdapter;
import com.belrivel.forum.base.BaseActivity;

import app.novel.provider.NovelEntity;
import app.base.core.provider.novel.NovelListCallback;
import app.novel.provider.NovelProviderRegistry;

import java.util.List;

public class NovelReadRecordActivity extends BaseActivity {

    @BindView(R.id.title_novel_record)
    public TextView titleTv;

    @BindView(R.id.tool_bar_novel_record)
    public Toolbar toolbar;

    @BindView(R.id.finish_novel_record)
    public RelativeLayout rl_finish;

    @BindView(R.id.rv_novel_record)
    public RecyclerView rv;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_novel_readrecord);
        // This must follow setContentView, because each bound view is looked up in the window's
        // content. A missing or mistyped view makes the call throw.
        ButterKnife.bind(this);
        setSlideBack();
        toolbar.setContentInsetsAbsolute(0, 0);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        // Three columns per row, so seven records fill rows of 3, 3 and 1.
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        rv.setLayoutManager(gridLayoutManager);
        // This tells the RecyclerView that adapter changes never resize the list itself, so it can
        // skip a full relayout when records arrive.
        rv.setHasFixedSize(true);
        final NovelReadRecordAdapter adapter = new NovelReadRecordAdapter(this);
        rv.setAdapter(adapter);
        NovelProviderRegistry.getProvider().loadRecords(new NovelListCallback<List<NovelEntity>>() {
            @Override
            public void onResult(final List<NovelEntity> list) {
                // The callback may arrive off the main thread, so adapter and view work is posted
                // to the UI thread. A null list and an empty list both count as no records.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (list==null||list.size()==0){
                            mLoadingView.showEmpty(true);
                        }else {
                            adapter.setData(list);
                        }
                    }
                });
            }
        });
        rl_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void setAppTheme() {

    }
}
