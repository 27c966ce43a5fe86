/*
 * Shows a swipeable full-screen pager of photos and videos handed in by navToActivity, with an
 * "n/total" counter, a top bar that a tap on a page shows or hides, and a delete button. The list
 * travels as a serializable intent extra, while the result callback sits in a static field, so
 * navToActivity must set it before the activity starts; back clears it. Whenever a page becomes
 * current (selection, resume, deletion), a VideoPlayView cached by the adapter at that index is
 * played. The shared PlayerManager is reset on page change and destroy, and suspended on stop.
 */
package com.belrivel.forum.activity.photo;

import android.content.Context;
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
import com.belrivel.forum.activity.photo.adapter.NewSelectPhotoAdapter;
import com.belrivel.forum.activity.video.VideoPlayView;
import com.belrivel.forum.base.BaseActivity;
import com.belrivel.forum.wedgit.MultiTouchViewPager;
import com.belrivel.forum.wedgit.slideback.SwipePanel;
import com.qianfanyun.base.entity.photo.FileEntity;

import app.common.DataCallback;
import app.audio.PlayerManager;

import java.io.Serializable;
import java.util.List;

/**
 * 图片浏览器
 */
public class PhotoAndVideoPreviewActivity extends BaseActivity {
    /**
     * Intent key for the FileEntity list; the list must be Serializable to pass through the
     * intent.
     */
    public static final String IMAGE_URL = "IMAGE_URL";
    /**
     * Intent key for the zero-based index to open first.
     */
    public static final String SEE_SELECTED_IMAGE_POSITION = "position";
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
    private NewSelectPhotoAdapter adapter;
    private List<FileEntity> fileEntities;
    private static DataCallback<Integer> selectCallback;
    /**
     * Zero-based index of the shown page, kept so onResume can restart the video on that page.
     */
    private int currentPosition = 0;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_selectphoto);
        // Binding must come before readIntentExtras, which writes to tv_select and the pager.
        ButterKnife.bind(this);
        setActivitySlidrCanBack();
        readIntentExtras();
        // Must follow readIntentExtras, because that call creates the adapter that receives the
        // click listener here.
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
                onBackPressed();
            }
        });
        btn_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the index about to be deleted before the list changes, so the caller can
                // drop the same entry on its side.
                if (selectCallback != null)
                    selectCallback.getData(viewpager.getCurrentItem());
                if (fileEntities.size() > 1) {
                    fileEntities.remove(viewpager.getCurrentItem());
                    adapter.notifyDataSetChanged();
                    // The pager keeps its index, so the next item slides in; with 4 items and
                    // index 3 deleted, the pager moves back to index 2 and shows "3/3".
                    tv_select.setText((viewpager.getCurrentItem() + 1) + "/" + fileEntities.size());
                    // Tests and plays the cached view at the pager's current item after removal.
                    if (adapter.viewCache.get(viewpager.getCurrentItem()) instanceof VideoPlayView) {
                        ((VideoPlayView) adapter.viewCache.get(viewpager.getCurrentItem())).play();
                    }
                } else {
                    // Removing the last remaining item leaves nothing to show, so the screen
                    // closes.
                    fileEntities.remove(viewpager.getCurrentItem());
                    adapter.notifyDataSetChanged();
                    finish();
                }

            }
        });
        adapter.setListener(new NewSelectPhotoAdapter.OnPhotoSelectListener() {
            @Override
            public void onPhotoClick(int position) {
                // A negative translation means hideTopBar has moved the bar above the screen.
                if (rlTop.getTranslationY() < 0) {
                    showTopBar();
                } else {
                    hideTopBar();
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Clears the static callback so later deletions from another launch don't reach this
        // caller.
        selectCallback = null;
        finish();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops any playback owned by this screen so it does not outlive it.
        PlayerManager.INSTANCE.reset();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Playback stopped in onStop starts again on the page the user was viewing.
        if (adapter.viewCache.get(currentPosition) instanceof VideoPlayView) {
            ((VideoPlayView) adapter.viewCache.get(currentPosition)).play();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        PlayerManager.INSTANCE.suspend();
    }

    /**
     * 解析启动参数
     */
    private void readIntentExtras() {
        currentPosition = getIntent().getIntExtra(SEE_SELECTED_IMAGE_POSITION, 0);
        // The cast is unchecked; the list keeps whatever element types the caller put in.
        fileEntities = (List<FileEntity>) getIntent().getSerializableExtra(IMAGE_URL);
        // If the extra is missing, the counter update throws, and the exception is printed and
        // swallowed.
        try {
            tv_select.setText((currentPosition + 1) + "/" + fileEntities.size());
        } catch (Exception e) {
            e.printStackTrace();
        }
        setViewPager();
    }

    private void hideTopBar() {
        // Posting defers the step until after layout, so getHeight returns the measured height
        // rather than 0.
        rlTop.post(new Runnable() {
            @Override
            public void run() {
                rlTop.animate()
                        .translationY(-rlTop.getHeight())
                        .setDuration(300)
                        .start();
            }
        });
    }

    private void showTopBar() {
        rlTop.post(new Runnable() {
            @Override
            public void run() {
                // Starts from fully hidden so the bar always slides down its whole height, even if
                // a hide animation was in progress.
                rlTop.setTranslationY(-rlTop.getHeight()); //ajust position
                rlTop.animate()
                        .translationY(0)
                        .setDuration(300)
                        .start();

            }
        });
    }

    /**
     * viewpager
     */
    private void setViewPager() {
        adapter = new NewSelectPhotoAdapter(this, this, fileEntities, currentPosition);
        // Setting the limit to the list size means the pager keeps every page alive instead of
        // rebuilding pages as the user swipes.
        viewpager.setOffscreenPageLimit(fileEntities.size());
        viewpager.setAdapter(adapter);
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Stops the previous page's playback before starting the new one.
                PlayerManager.INSTANCE.reset();
                currentPosition = position;
                if (adapter.viewCache.get(currentPosition) instanceof VideoPlayView) {
                    ((VideoPlayView) adapter.viewCache.get(position)).play();
                }
                // Converts the zero-based position to a one-based counter, e.g. position 0 of 5
                // shows "1/5".
                tv_select.setText((currentPosition + 1) + "/" + fileEntities.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Set after the listener is attached so the pager opens at the requested item.
        viewpager.setCurrentItem(currentPosition);
    }

    /**
     * 启动方法
     *
     * @param fileEntities          图片对象数组
     * @param currentItem           当前看到的第几张
     * @param dataCallback          点击后回调
     */
    public static void navToActivity(Context ctx, List<FileEntity> fileEntities, int currentItem, DataCallback<Integer> dataCallback) {
        // Stored statically because a callback cannot travel in an Intent; the next launch
        // overwrites it.
        selectCallback = dataCallback;
        Intent intent = new Intent(ctx, PhotoAndVideoPreviewActivity.class);
        // Throws ClassCastException if the caller's list type is not Serializable.
        intent.putExtra(IMAGE_URL, (Serializable) fileEntities);
        intent.putExtra(SEE_SELECTED_IMAGE_POSITION, currentItem);
        ctx.startActivity(intent);
    }

    public void setActivitySlidrCanBack() {
        setSlideBack(new SwipePanel.OnSwipeBackListener() {
            @Override
            public void onSwipeBack(SwipePanel view, int state) {
                // Routes the swipe gesture through onBackPressed, so it also clears the callback.
                view.setBackEnabled(true);
                onBackPressed();
            }
        });


    }
}
