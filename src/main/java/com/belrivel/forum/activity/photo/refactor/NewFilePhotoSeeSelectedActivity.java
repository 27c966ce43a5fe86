/*
 * Works on two lists. files is a copy of the uploader's selection taken at start and fixes the
 * pages; uploader.selectedFiles is the live selection that the thumbnails and counts show.
 * Unselecting leaves a picture pageable so it can be picked again. showState refreshes the
 * counter, checkbox, commit button and highlighted thumbnail after each page change or toggle. The
 * original switch flips keepOriginal on the shared uploader.
 */
package com.belrivel.forum.activity.photo.refactor;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.belrivel.forum.R;
import com.belrivel.forum.base.BaseActivity;
import com.belrivel.forum.wedgit.MultiTouchViewPager;
import com.qianfanyun.base.entity.photo.FileEntity;
import com.qianfanyun.qfui.rlayout.RTextView;

import java.util.ArrayList;
import java.util.List;

import app.photo.picker.MediaUploader;
import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * The picker's preview of the selected pictures: pages through them, unselects or reselects the
 * shown one (within the uploader's maximum), keeps the original or not, opens the picture editor,
 * and uploads the selection with the commit button.
 */
public class NewFilePhotoSeeSelectedActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.rl_finish)
    RelativeLayout rl_finish;
    @BindView(R.id.btn_commit)
    Button btn_commit;
    @BindView(R.id.viewpager)
    MultiTouchViewPager viewpager;
    @BindView(R.id.tv_current_select)
    TextView tv_current_select;
    @BindView(R.id.rel_select)
    RelativeLayout rel_select;
    @BindView(R.id.cb_seclect)
    CheckBox cb_seclect;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;
    @BindView(R.id.ll_orginal_pic)
    LinearLayout ll_orginal_pic;
    @BindView(R.id.iv_show_orginal)
    ImageView iv_show_orginal;
    @BindView(R.id.tv_edit)
    RTextView tv_edit;
    @BindView(R.id.tv_select)
    TextView tv_select;
    @BindView(R.id.rl_select)
    RelativeLayout rl_select;

    /**
     * The page list never shrinks here, so current stays a valid index whenever files is
     * non-empty.
     */
    private final List<FileEntity> files = new ArrayList<>();
    private NewFilePhotoSeeSelected_RecyclerView_Adapter thumbAdapter;
    /**
     * Index of the shown page in files.
     */
    private int current;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_filephotoseeselected);
        ButterKnife.bind(this);
        final MediaUploader uploader = MediaUploader.getInstance();
        files.addAll(uploader.selectedFiles);
        // Clamps the start page into range: position 7 with 5 files gives 4. With no files, min
        // gives -1 and max lifts it to 0, which the other methods guard with isEmpty.
        current = Math.max(0, Math.min(getIntent().getIntExtra("position", 0), files.size() - 1));
        viewpager.setAdapter(new NewFilePhotoSeeSelectedAdapter(this, this, files, ""));
        viewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                current = position;
                showState();
            }
        });
        // Thumbnails show the live selection. Its order can differ from files once a picture is
        // dropped and reselected, since it then goes to the end.
        thumbAdapter = new NewFilePhotoSeeSelected_RecyclerView_Adapter(this, uploader.selectedFiles);
        thumbAdapter.setListener(new NewFilePhotoSeeSelected_RecyclerView_Adapter.OnItemClickListener() {
            @Override
            public void onItemClick(int postion) {
                // Thumbnail positions index selectedFiles, so the picture is looked up in files to
                // find its page; -1, for not found, changes nothing.
                int page = files.indexOf(uploader.selectedFiles.get(postion));
                if (page >= 0) {
                    viewpager.setCurrentItem(page);
                }
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(thumbAdapter);
        rl_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        rel_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleSelected();
            }
        });
        ll_orginal_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is held by the shared uploader instance, not by this screen, so it
                // outlasts the screen.
                uploader.keepOriginal = !uploader.keepOriginal;
                showOriginal();
            }
        });
        tv_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Editing is offered only while something is selected.
                if (!uploader.selectedFiles.isEmpty()) {
                    NewEditPicListActivity.naveToActivity(NewFilePhotoSeeSelectedActivity.this);
                }
            }
        });
        btn_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This repeats showState's disabling of the button, so this handler never starts
                // an upload of an empty selection.
                if (!uploader.selectedFiles.isEmpty()) {
                    uploader.startUpload();
                }
            }
        });
        // false skips the page animation. Page 0 is already current and sends no page-selected
        // event, so showState is called directly below.
        viewpager.setCurrentItem(current, false);
        showOriginal();
        showState();
    }

    private void toggleSelected() {
        if (files.isEmpty()) {
            return;
        }
        MediaUploader uploader = MediaUploader.getInstance();
        FileEntity file = files.get(current);
        if (uploader.selectedFiles.contains(file)) {
            uploader.selectedFiles.remove(file);
        } else {
            // A maximum of -1 from the uploader counts as 9; for example, with 9 chosen a tenth is
            // refused with a toast naming 9.
            int max = uploader.getMaxCount() == -1 ? 9 : uploader.getMaxCount();
            if (uploader.selectedFiles.size() >= max) {
                Toast.makeText(this, getString(R.string.add_image_tips, max + ""), Toast.LENGTH_SHORT).show();
                return;
            }
            // Reselected pictures go to the end of the selection.
            uploader.selectedFiles.add(file);
        }
        // Thumbnails mirror selectedFiles, so the whole list is redrawn after it changes.
        thumbAdapter.notifyDataSetChanged();
        showState();
    }

    private void showOriginal() {
        // As on the picker: the unselected icon stands for keeping the original.
        iv_show_orginal.setImageResource(MediaUploader.getInstance().keepOriginal ? R.mipmap.picture_unselected : R.mipmap.pictures_selected);
    }

    private void showState() {
        List<FileEntity> selected = MediaUploader.getInstance().selectedFiles;
        // The third of five pages shows 3/5; with no pages it shows 0/0.
        tv_current_select.setText((files.isEmpty() ? 0 : current + 1) + "/" + files.size());
        // Checked means the shown page's picture is in the live selection.
        cb_seclect.setChecked(!files.isEmpty() && selected.contains(files.get(current)));
        btn_commit.setEnabled(!selected.isEmpty());
        // The count is of the live selection, not of the pages.
        btn_commit.setText("完成(" + selected.size() + ")");
        // Highlights the thumbnail whose path matches the shown page, or none when there are no
        // pages.
        thumbAdapter.setSelectedPath(files.isEmpty() ? null : files.get(current).getPath());
    }

    @Override
    public void setAppTheme() {
    }
}
