/*
 * Feeds a four-column picture grid and turns taps into messages for the owning screen through a
 * Handler. When the camera cell leads, positions shift by one, so getItem returns null for
 * position 0 and getView builds the camera cell from that null. The selection list is the caller's
 * own list object, changed in place, and each change redraws every cell so the order numbers stay
 * right. After release() taps still change the selection, but no message reaches the screen.
 */
package app.module.base.ui.photo.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.belrivel.forum.activity.photo.refactor.NewPhotoActivity;
import com.qianfanyun.base.entity.photo.FileEntity;

import java.io.File;
import java.util.List;

/**
 * The grid of the picture picker: the camera cell first when showCamera, then the files of one
 * folder. A tap on a picture selects or unselects it (up to maxSelectCount, in the shared
 * selection list) and tells the screen the new count; a tap on a video asks the screen to show it.
 */
public class PhotoAdapter extends BaseAdapter {
    /** The screen's message that asks for the camera permission before the camera opens. */
    private static final int MSG_REQUEST_CAMERA = 1567;

    private final Context context;
    private final List<FileEntity> files;
    /**
     * Held by reference, not copied: adds and removes here are seen by whoever passed the list;
     * setSelectedFiles swaps in another list and redraws.
     */
    private List<FileEntity> selectedFiles;
    /**
     * Set to null by release(); send checks it before every message.
     */
    private Handler handler;
    private final int maxSelectCount;
    private final boolean showCamera;
    private List<FileEntity> imageFiles;

    public PhotoAdapter(Context context, List<FileEntity> files, String dir, List<FileEntity> selectedFiles, Handler handler,
                        Activity activity, int maxSelectCount, boolean showCamera) {
        this.context = context;
        this.files = files;
        this.selectedFiles = selectedFiles;
        this.handler = handler;
        this.maxSelectCount = maxSelectCount;
        this.showCamera = showCamera;
    }

    /** The pictures among all files ("all pictures" folder). */
    public void setImageFiles(List<FileEntity> imageFiles) {
        this.imageFiles = imageFiles;
    }

    public List<FileEntity> getSelectedFiles() {
        return selectedFiles;
    }

    public void setSelectedFiles(List<FileEntity> selectedFiles) {
        this.selectedFiles = selectedFiles;
        notifyDataSetChanged();
    }

    /** The screen is closing: no more messages are sent to it. */
    public void release() {
        handler = null;
    }

    @Override
    public int getCount() {
        // One extra cell for the camera: 20 files with showCamera give 21 cells; a null file list
        // gives only the camera cell, or 0 cells without it.
        return (files == null ? 0 : files.size()) + (showCamera ? 1 : 0);
    }

    @Override
    public FileEntity getItem(int position) {
        // With the camera at 0, grid position 3 maps to files[2]; position 0 returns null, which
        // getView treats as the camera cell.
        return showCamera ? (position == 0 ? null : files.get(position - 1)) : files.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A quarter of the grid's width gives square cells in four columns, e.g. 1080 px wide
        // gives 270 px; before layout the width is 0 and the cell falls back to wrap-content.
        int size = parent.getWidth() > 0 ? parent.getWidth() / 4 : ViewGroup.LayoutParams.WRAP_CONTENT;
        // Cells are built fresh each call rather than from convertView, so notifyDataSetChanged
        // rebuilds every mark from the current selection.
        FrameLayout cell = new FrameLayout(context);
        cell.setLayoutParams(new AbsListView.LayoutParams(size, size));
        final FileEntity file = getItem(position);
        if (file == null) {
            TextView camera = new TextView(context);
            camera.setText("拍摄");
            camera.setGravity(Gravity.CENTER);
            cell.addView(camera, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            cell.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    send(MSG_REQUEST_CAMERA, 0, null);
                }
            });
            return cell;
        }
        ImageView image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        cell.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Glide loads the file in the background and puts it into this cell's image view.
        Glide.with(context).load(new File(file.getPath())).into(image);
        final TextView mark = new TextView(context);
        mark.setTextColor(Color.WHITE);
        cell.addView(mark, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.TOP));
        showMark(mark, file);
        cell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Files of type 2 go to the screen as MSG_VIEW_VIDEO with the file as payload and
                // never enter the selection.
                if (file.getType() == 2) {
                    send(NewPhotoActivity.MSG_VIEW_VIDEO, 0, file);
                    return;
                }
                // A second tap on a selected file removes it, which also frees a place at the cap;
                // contains and remove rely on FileEntity's equals.
                if (selectedFiles.contains(file)) {
                    selectedFiles.remove(file);
                } else if (selectedFiles.size() >= maxSelectCount) {
                    Toast.makeText(context, "最多选择" + maxSelectCount + "张", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    selectedFiles.add(file);
                }
                // arg1 carries the new count, e.g. 3 after the third pick; the redraw then
                // renumbers the marks, since removing the first of three shifts the others to 1
                // and 2.
                send(NewPhotoActivity.CHANGE_NUM, selectedFiles.size(), null);
                notifyDataSetChanged();
            }
        });
        return cell;
    }

    /** A selected picture shows its place in the selection. */
    private void showMark(TextView mark, FileEntity file) {
        // indexOf gives the selection order: the first pick shows 1, the second 2; an unselected
        // file, or no list at all, shows the empty circle.
        int index = selectedFiles == null ? -1 : selectedFiles.indexOf(file);
        mark.setText(index < 0 ? "○" : String.valueOf(index + 1));
    }

    private void send(int what, int arg1, Object obj) {
        if (handler != null) {
            // obtainMessage fills what, arg1, arg2 = 0 and obj from the handler's message pool.
            Message msg = handler.obtainMessage(what, arg1, 0, obj);
            handler.sendMessage(msg);
        }
    }
}
