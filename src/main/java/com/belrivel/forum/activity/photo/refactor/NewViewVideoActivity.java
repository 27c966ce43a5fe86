/*
 * Shows the uploader's picked videos one per page, keeps the shown index in current, and redraws
 * the counter, size warning and commit button from it on every page change. init must run first:
 * it fills videos and maxSize, which the click handlers, showState and the pager adapter all read.
 * Edit hands the shown video to the edit screen. Commit makes that one video the uploader's whole
 * selection and starts the upload. Each page is a thumbnail whose play control passes the file to
 * an outside video player.
 */
package com.belrivel.forum.activity.photo.refactor;

import android.content.Intent;
import android.os.Bundle;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.belrivel.forum.R;
import com.belrivel.forum.base.BaseActivity;
import com.belrivel.forum.databinding.LayoutViewVideoBinding;
import com.belrivel.forum.wedgit.FixedViewPager;
import com.qianfanyun.base.entity.photo.FileEntity;

import java.io.File;
import java.util.List;

import app.image.ImageLoader;
import app.photo.picker.MediaUploader;
import app.util2.ApkInstaller;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * The picker's video viewer: pages through the uploader's video list from the tapped one. A video
 * over VIDEO_MAX_SIZE bytes (0: no limit) can only be edited; another is chosen with the commit
 * button, which uploads it as the picker's single result.
 */
public class NewViewVideoActivity extends BaseActivity {

    @BindView(R.id.rl_finish)
    RelativeLayout rlFinish;
    @BindView(R.id.tv_position)
    TextView tvPosition;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.viewPager)
    FixedViewPager viewPager;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    @BindView(R.id.tv_reason_title)
    TextView tvReasonTitle;
    @BindView(R.id.tv_reason_detail)
    TextView tvReasonDetail;
    @BindView(R.id.tv_edit_right)
    TextView tvEditRight;

    private Unbinder unbinder;
    /**
     * Set in init from the uploader's result list; the pager, counter and buttons all index into
     * it with current.
     */
    private List<FileEntity> videos;
    /**
     * Limit in bytes from the intent; 0 (the default) or any negative value turns the size check
     * off.
     */
    private long maxSize;
    /**
     * Index of the shown page: clamped below at 0 in init, then kept in step by the page listener.
     */
    private int current;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_view_video);
        unbinder = ButterKnife.bind(this);
        toolbar.setContentInsetsAbsolute(0, 0);
        videos = MediaUploader.getInstance().resultFiles;
        maxSize = getIntent().getLongExtra("VIDEO_MAX_SIZE", 0);
        // A negative position extra becomes 0; ViewPager itself limits one past the end when it
        // selects the page.
        current = Math.max(0, getIntent().getIntExtra("position", 0));
        viewPager.setAdapter(new VideoPagerAdapter());
        // Added before setCurrentItem so that opening on a page other than the first reaches this
        // listener and showState.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                current = position;
                showState();
            }
        });
        viewPager.setCurrentItem(current, false);
        rlFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // One handler for both edit labels; it sends the shown video even when it is over the
        // limit.
        View.OnClickListener edit = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (videos.isEmpty()) {
                    return;
                }
                Intent intent = new Intent(NewViewVideoActivity.this, NewEditVideoActivity.class);
                intent.putExtra("video", videos.get(current));
                startActivity(intent);
            }
        };
        tvEdit.setOnClickListener(edit);
        tvEditRight.setOnClickListener(edit);
        btnCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checked again although showState disables the button in these cases; an empty
                // list has no current item to read.
                if (videos.isEmpty() || isTooLarge(videos.get(current))) {
                    return;
                }
                MediaUploader uploader = MediaUploader.getInstance();
                // Cleared first so the upload carries this one video only, whatever was selected
                // before.
                uploader.selectedFiles.clear();
                uploader.selectedFiles.add(videos.get(current));
                uploader.startUpload();
            }
        });
        // Needed here because no page change is reported when the pager opens on the first page or
        // has no pages.
        showState();
    }

    private boolean isTooLarge(FileEntity video) {
        // With maxSize 10485760, a 12 MB video gives true; with maxSize 0 no video is too large.
        return maxSize > 0 && video.getSize() > maxSize;
    }

    private void showState() {
        // The counter is one-based: current 2 of 5 videos reads 3/5, and an empty list reads 0/0.
        tvPosition.setText((videos.isEmpty() ? 0 : current + 1) + "/" + videos.size());
        boolean tooLarge = !videos.isEmpty() && isTooLarge(videos.get(current));
        tvReasonTitle.setVisibility(tooLarge ? View.VISIBLE : View.GONE);
        tvReasonDetail.setVisibility(tooLarge ? View.VISIBLE : View.GONE);
        if (tooLarge) {
            tvReasonTitle.setText(R.string.pai_video_too_large);
            tvReasonDetail.setText(getString(R.string.pai_video_too_large_detail, Formatter.formatFileSize(this, maxSize)));
        }
        btnCommit.setEnabled(!tooLarge && !videos.isEmpty());
    }

    @Override
    public void setAppTheme() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    private class VideoPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return videos.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Pages are keyed by the root view that instantiateItem returns, so plain identity is
            // the match.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            final FileEntity video = videos.get(position);
            LayoutViewVideoBinding page = LayoutViewVideoBinding.inflate(LayoutInflater.from(container.getContext()), container, false);
            ImageLoader.INSTANCE.loadFile(page.thumbImage, new File(video.getPath()));
            page.playImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent play = new Intent(Intent.ACTION_VIEW);
                    // The file is offered as a FileProvider content URI under the app's authority,
                    // with read permission granted, so another app can open it.
                    play.setDataAndType(FileProvider.getUriForFile(NewViewVideoActivity.this, ApkInstaller.authority(NewViewVideoActivity.this), new File(video.getPath())), "video/*");
                    play.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    // Started only if some app handles video; otherwise the tap does nothing
                    // instead of throwing.
                    if (play.resolveActivity(getPackageManager()) != null) {
                        startActivity(play);
                    }
                }
            });
            // The adapter must add the page to the container itself; destroyItem removes the same
            // view.
            container.addView(page.getRoot());
            return page.getRoot();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
