/*
 * Shows a fragment from NovelProviderRegistry below a toolbar with a back button, and shows a
 * disclaimer dialog the first time the page opens. init inflates the layout, binds the views,
 * installs the fragment and then calls showDisclaimer. showDisclaimer stores a flag so later
 * visits skip the dialog.
 */
package com.belrivel.forum.activity.pangolin;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrivel.forum.R;
import com.belrivel.forum.base.BaseActivity;

import app.dialog2.SingleButtonDialog;
import app.novel.provider.NovelProviderRegistry;
import app.util2.cache.CacheManager;

public class NovelActivity extends BaseActivity {
    @BindView(R.id.ll_novel)
    public LinearLayout root;
    @BindView(R.id.tool_bar_novel)
    public Toolbar toolbar;
    @BindView(R.id.finish_novel)
    public RelativeLayout rl_finish;
    @BindView(R.id.title_novel)
    public TextView titleTv;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_novel);
        ButterKnife.bind(this);
        setSlideBack();
        toolbar.setContentInsetsAbsolute(0, 0);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // The provider supplies the fragment; this activity keeps no reference to it.
        Fragment fragment = NovelProviderRegistry.getProvider().createNovelFragment();
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment)
                .commitAllowingStateLoss();

        // Called on every init, but the stored flag limits the dialog to the first time.
        showDisclaimer(NovelActivity.this);
        rl_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    public static void showDisclaimer(Context context) {
        // Uses the same once-only pattern as the game disclaimer but under its own key, so seeing
        // one dialog does not hide the other; the flag is written before the dialog is shown.
        if (CacheManager.getInstance().getBoolean("isShowDisclaimer_Novel", true)) {
            CacheManager.getInstance().putBoolean("isShowDisclaimer_Novel", false);
            SingleButtonDialog dialog = SingleButtonDialog.create(context);
            dialog.setTitleText("\u514d\u8d23\u7533\u660e");
            dialog.setContentText("\u672c\u670d\u52a1\u7531\u756a\u8304\u5c0f\u8bf4\u63d0\u4f9b\u3002\u76f8\u5173\u670d\u52a1\u548c\u8d23\u4efb\u5c06\u7531\u8be5\u7b2c\u4e09\u65b9\u627f\u62c5\uff0c\u5982\u6709\u95ee\u9898\u8bf7\u54a8\u8be2\u8be5\u516c\u53f8\u5ba2\u670d\u3002");
            dialog.setOkText("\u6211\u77e5\u9053\u4e86");
            dialog.setOkClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            // Touches outside the dialog are ignored; the OK listener dismisses it.
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        }
    }

    /**
     * Empty override, so this page makes no theme or status bar changes here.
     */
    @Override
    public void setAppTheme() {
    }
}
