/*
 * Shows one editing page per selected file in a ViewPager and saves the edits of every page as one
 * batch. Pages are built lazily in instantiateItem and kept in viewCache by position, so a page
 * taken off the container is later re-added with its edit state intact instead of rebuilt. Each
 * page reports its edit mode so the pager can lock swiping during an edit. saveAllEdits commits
 * every page, counts the edited files, then starts one asynchronous save per edited page and uses
 * finishedCount and editedCount to report success once all saves succeed, or failure when one
 * fails.
 */
package com.belrivel.forum.activity.photo.refactor;

import android.app.ProgressDialog;
import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.belrivel.forum.activity.photo.editpic.EditCollectView;
import com.belrivel.forum.activity.photo.editpic.core.IMGMode;
import com.belrivel.forum.wedgit.EditPicViewPager;
import com.qianfanyun.base.entity.photo.FileEntity;

import app.common.DataCallback;
import app.util2.AppContext;

import java.util.List;

public class EditPicListViewPageAdapter extends PagerAdapter {
    private Context context;
    /**
     * Shared with every page's mode callback, which toggles its scrolling.
     */
    public EditPicViewPager viewPager;

    private List<FileEntity> files;
    /**
     * Holds the page view for each position once created; entries are never removed, so a view
     * lives as long as the adapter.
     */
    public SparseArray<View> viewCache;
    /**
     * Number of successful saves in the current batch; compared against editedCount to detect
     * completion.
     */
    public int finishedCount = 0;
    public int editedCount = 0;


    /**
     * The file list is kept by reference, so the page count follows whatever that list holds.
     */
    public EditPicListViewPageAdapter(Context context, List<FileEntity> files, EditPicViewPager viewPager) {
        this.context = context;
        this.files = files;
        this.viewPager = viewPager;
        viewCache = new SparseArray<>(this.files.size());
    }

    /**
     * Builds a fresh editing view for the file at this position and wires its edit-mode callback
     * to the shared pager.
     */
    private View createPageView(int position) {
        EditCollectView editCollectView = new EditCollectView(context);
        // paging is only allowed while no edit mode is active
        editCollectView.bindData(context, files.get(position), new DataCallback<IMGMode>() {
            @Override
            public void getData(IMGMode mode) {
                if (mode == IMGMode.NONE) {
                    viewPager.setScrollable(true);
                } else {
                    viewPager.setScrollable(false);
                }
            }
        });
        return editCollectView;
    }

    /**
     * Reports true once every edited page saved, false on a failed save, and true at once when
     * nothing was edited.
     */
    public void saveAllEdits(DataCallback<Boolean> callback) {
        // Counters are reset so a second press starts a new batch from zero.
        finishedCount = 0;
        editedCount = 0;
        // Relies on a cached view for every position; the activity sets the offscreen limit to the
        // file count so every page gets built.
        for (int i = 0; i < files.size(); i++) {
            ((EditCollectView) viewCache.get(i)).commitEdit();
        }
        // editedCount is fixed before any save starts, so a save that calls back right away is
        // still compared against the full total.
        for (int i = 0; i < files.size(); i++) {
            if (files.get(i).isHasEdited() == true) {
                editedCount++;
            }
        }
        if (editedCount > 0) {
            // The dialog is not cancelable, so the user cannot leave it while saves are still
            // running.
            ProgressDialog dialog = new ProgressDialog(AppContext.currentContext());
            dialog.setMessage("正在加载...");
            dialog.setCancelable(false);
            dialog.show();
            for (int i = 0; i < files.size(); i++) {
                if (files.get(i).isHasEdited()) {
                    ((EditCollectView) viewCache.get(i)).saveEdit(new DataCallback<Boolean>() {
                        @Override
                        public void getData(Boolean aBoolean) {
                            if (aBoolean) {
                                finishedCount++;
                                // With three edited files the third success makes finishedCount 3,
                                // equal to editedCount, so the dialog closes and true is reported.
                                if (finishedCount == editedCount) {
                                    dialog.dismiss();
                                    callback.getData(true);
                                }
                            } else {
                                // A failure reports false without waiting; finishedCount can then
                                // never reach editedCount, so true is not reported for this batch.
                                dialog.dismiss();
                                callback.getData(false);
                            }
                        }
                    });
                }
            }
        } else {
            // No edited files: report success without showing a dialog.
            callback.getData(true);
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return files.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // A cached view is reused so its edits survive leaving and re-entering the pager.
        View view = viewCache.get(position);
        if (view == null) {
            view = createPageView(position);
            viewCache.put(position, view);
        }
        container.addView(view);
        return view;
    }

    @Override
    public int getItemPosition(Object object) {
        // Every page counts as changed when the data set changes; the cache then hands back the
        // same views.
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
