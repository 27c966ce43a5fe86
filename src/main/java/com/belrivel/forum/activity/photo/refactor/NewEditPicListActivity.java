/*
 * Screen for editing the pictures held in the shared uploader's selected files, one pager page
 * each. On commit it asks the adapter to save all edits, then either opens the crop screen or
 * starts the upload; on failure it shows a toast. The finish area leaves as a back press would.
 */
package com.belrivel.forum.activity.photo.refactor;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.belrivel.forum.R;
import com.belrivel.forum.activity.photo.NewCropImageActivity;
import com.belrivel.forum.base.BaseActivity;
import com.belrivel.forum.wedgit.EditPicViewPager;
import com.qianfanyun.base.entity.photo.FileEntity;

import app.common.DataCallback;
import app.photo.picker.MediaUploader;

import java.util.List;

public class NewEditPicListActivity extends BaseActivity {

    /**
     * Starts the screen with no extras; the files come from the shared uploader instance.
     */
    public static void naveToActivity(Context context) {
        Intent intent = new Intent(context, NewEditPicListActivity.class);
        context.startActivity(intent);
    }

    public EditPicViewPager viewPager;
    public EditPicListViewPageAdapter adapter;
    public Button commitButton;
    public RelativeLayout finishLayout;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_new_edit_pic_list);
        viewPager = (EditPicViewPager) findViewById(R.id.viewpager);
        commitButton = (Button) findViewById(R.id.btn_commit);
        finishLayout = (RelativeLayout) findViewById(R.id.rl_finish);
        List<FileEntity> list = MediaUploader.getInstance().selectedFiles;
        // Keeps every page alive offscreen so each page view exists when saveAllEdits reads the
        // cache.
        viewPager.setOffscreenPageLimit(list.size());
        adapter = new EditPicListViewPageAdapter(this, list, viewPager);
        viewPager.setAdapter(adapter);
        commitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                adapter.saveAllEdits(new DataCallback<Boolean>() {
                    @Override
                    public void getData(Boolean saveSuccess) {
                        if (saveSuccess) {
                            // The crop screen is used only when cropping is on and exactly one
                            // file is selected; with two files the upload starts directly.
                            if (MediaUploader.getInstance().cropped && MediaUploader.getInstance().selectedFiles.size() == 1) {
                                Intent intent = new Intent(contextOf(NewEditPicListActivity.this), NewCropImageActivity.class);
                                startActivity(intent);
                                return;
                            } else {
                                MediaUploader.getInstance().startUpload();
                            }
                        } else {
                            // Shown when any edited page fails to save; the upload does not start.
                            showToast("保存编辑图片失败");
                        }
                    }
                });
            }
        });
        finishLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    /**
     * Exposes the protected base context to the anonymous callback.
     */
    public static Context contextOf(NewEditPicListActivity activity) {
        return activity.mContext;
    }

    /**
     * Intentionally empty; no theme is applied for this screen.
     */
    @Override
    public void setAppTheme() {

    }
}
