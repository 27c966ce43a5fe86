/*
 * Shows a pager of the selected image URLs from the intent, with a "current/total" counter, a top
 * bar that toggles on tap, and a delete button. Every exit path (finish button, back key,
 * swipe-back, deleting the last image) first hands the possibly shortened list to the navigator's
 * one-shot photo callback. It then returns RESULT_OK with BACK_POSITION set to the ADD_POSITION
 * extra. The adapter is built while the extras are read, so listener setup has to come after that
 * step.
 */
package com.belrivel.forum.activity.photo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrivel.forum.R;
import com.belrivel.forum.activity.photo.adapter.SelectPhotoAdapter;
import com.belrivel.forum.base.BaseActivity;
import com.belrivel.forum.wedgit.MultiTouchViewPager;
import com.belrivel.forum.wedgit.slideback.SwipePanel;

import app.router.AppNavigator;

import java.util.ArrayList;

/**
 * Des: 查看已选择图片
 */
public class SeeSelectedPhotoActivity extends BaseActivity {

    @BindView(R.id.rl_top)
    public RelativeLayout rlTop;
    @BindView(R.id.tv_select)
    public TextView tv_select;
    @BindView(R.id.rl_finish)
    public RelativeLayout rl_finish;
    @BindView(R.id.btn_del)
    public Button btn_del;
    @BindView(R.id.viewpager)
    public MultiTouchViewPager viewpager;
    private SelectPhotoAdapter adapter;
    /**
     * position is the starting page index from the "position" extra; addPosition is sent back
     * unchanged as BACK_POSITION and is -1 when ADD_POSITION is absent.
     */
    private int position = 0, addPosition = 0;
    private ArrayList<String> imageUrls;


    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_selectphoto);
        // Binding has to happen before readIntentExtras, which writes to tv_select and the pager.
        ButterKnife.bind(this);
        setActivitySlidrCanBack();
        // Must run before initListeners: it creates the adapter through setViewPager, and
        // initListeners calls adapter.setListener, which would throw on a null adapter.
        readIntentExtras();
        initListeners();
    }


    @Override
    public void setAppTheme() {
        setStatusBarIconDark(false);
    }


    private void initListeners() {
        rl_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishWithResult();
                Intent intent = new Intent();
                intent.putExtra("BACK_POSITION", addPosition);
                SeeSelectedPhotoActivity.this.setResult(Activity.RESULT_OK, intent);
                SeeSelectedPhotoActivity.this.finish();
            }
        });
        btn_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {

                    // With an empty list there is nothing to delete, and the activity stays open.
                    if (imageUrls.isEmpty() || imageUrls.size() <= 0) {
                        return;
                    }
                    Intent intent = new Intent();
                    intent.putExtra("BACK_POSITION", addPosition);
                    // With more than one image, only the current page is removed and the activity
                    // stays open. The counter reads the pager index after the removal, so deleting
                    // the second of three while the pager stays on index 1 shows "2/2".
                    if (imageUrls.size() > 1) {
                        imageUrls.remove(viewpager.getCurrentItem());

                        adapter.notifyDataSetChanged();
                        tv_select.setText(viewpager.getCurrentItem() + 1 + "/" + imageUrls.size());
                    } else {
                        // Removing the only image leaves an empty list, and that empty list is
                        // what the callback receives before the activity closes.
                        imageUrls.remove(viewpager.getCurrentItem());
                        adapter.notifyDataSetChanged();
                        finishWithResult();
                        SeeSelectedPhotoActivity.this.setResult(Activity.RESULT_OK, intent);
                        SeeSelectedPhotoActivity.this.finish();

                    }

                } catch (Exception e) {
                    // A failure during deletion still closes the activity with RESULT_OK, but
                    // without the BACK_POSITION extra and without calling the photo callback.
                    e.printStackTrace();
                    SeeSelectedPhotoActivity.this.setResult(Activity.RESULT_OK);
                    SeeSelectedPhotoActivity.this.finish();
                }

            }
        });
        // 监听滚动事件
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {


            }

            @Override
            public void onPageSelected(int position) {
                // The counter is 1-based, so page index 0 shows "1/n".
                tv_select.setText(position + 1 + "/" + imageUrls.size());
            }


            @Override
            public void onPageScrollStateChanged(int state) {

            }

        });
        adapter.setListener(new SelectPhotoAdapter.SelectItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // A negative translation means hideTopBar has slid the bar up, so a tap shows it
                // again; otherwise the tap hides it.
                if (rlTop.getTranslationY() < 0) {
                    showTopBar();
                } else {
                    hideTopBar();
                }
            }
        });
    }

    private void hideTopBar() {
        // Posting the work makes getHeight return the measured height; the bar moves up by its
        // full height over 300 ms.
        rlTop.post(new Runnable() {
            @Override
            public void run() {
                rlTop.animate().translationY(-rlTop.getHeight()).setDuration(300).start();
            }
        });

    }

    private void readIntentExtras() {
        position = getIntent().getIntExtra("position", 0);
        imageUrls = getIntent().getStringArrayListExtra("IMAGE_URL");
        addPosition = getIntent().getIntExtra("ADD_POSITION", -1);
        // If IMAGE_URL is absent, the size call throws here; the exception is printed and
        // setViewPager still runs.
        try {
            tv_select.setText(position + 1 + "/" + imageUrls.size());
        } catch (Exception e) {
            e.printStackTrace();
        }
        setViewPager();
    }

    private void finishWithResult() {
        // The callback is cleared after one delivery, so only the first exit path to reach this
        // point delivers the list.
        AppNavigator.PhotoSelectNavigator s = AppNavigator.PhotoSelectNavigator.INSTANCE;
        if (s.getPhotoCallback() != null) {
            s.getPhotoCallback().getData(imageUrls);
            s.setPhotoCallback(null);
        }
    }

    private void showTopBar() {
        rlTop.post(new Runnable() {
            @Override
            public void run() {
                // The bar is placed fully hidden before it animates back to 0, so the slide-in
                // always starts off-screen.
                rlTop.setTranslationY(-rlTop.getHeight());
                rlTop.animate().translationY(0).setDuration(300).start();
            }
        });

    }

    private void setViewPager() {
        adapter = new SelectPhotoAdapter(this, this, imageUrls);
        viewpager.setAdapter(adapter);
        // setCurrentItem runs after setAdapter, so the pager opens on the page given by the
        // "position" extra.
        viewpager.setCurrentItem(position);
    }

    @Override
    public void onBackPressed() {
        finishWithResult();
        Intent intent = new Intent();
        intent.putExtra("BACK_POSITION", addPosition);
        SeeSelectedPhotoActivity.this.setResult(Activity.RESULT_OK, intent);
        this.finish();
    }

    public void setActivitySlidrCanBack() {
        setSlideBack(new SwipePanel.OnSwipeBackListener() {
            @Override
            public void onSwipeBack(SwipePanel view, int sensitivity) {
                // Locks the panel, then takes the same exit as the back key.
                view.setLocked(true);
                finishWithResult();
                Intent intent = new Intent();
                intent.putExtra("BACK_POSITION", addPosition);
                SeeSelectedPhotoActivity.this.setResult(Activity.RESULT_OK, intent);
                SeeSelectedPhotoActivity.this.finish();
            }
        });
    }
}
