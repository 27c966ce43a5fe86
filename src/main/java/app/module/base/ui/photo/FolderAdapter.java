/*
 * Shows picture folders in a full-width popup and reports the tapped folder to one registered
 * listener. The constructor builds a white ListView over the given folders, each row showing a
 * folder's name, and maps row taps back to that same list by position. The listener can be set or
 * replaced at any time after construction, and taps made while it is null are ignored.
 */
package app.module.base.ui.photo;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.belrivel.forum.entity.photo.FolderBean;

import java.util.List;

/**
 * The folder list of the picture picker, shown as a popup above the grid: a tap on a folder tells
 * the listener which one was chosen.
 */
public class FolderAdapter extends PopupWindow {

    public interface OnFolderSelectedListener {
        void onFolderSelected(FolderBean folderBean);
    }

    private OnFolderSelectedListener listener;

    public FolderAdapter(Context context, final List<FolderBean> folders) {
        super(context);
        ListView list = new ListView(context);
        list.setBackgroundColor(Color.WHITE);
        list.setAdapter(new ArrayAdapter<FolderBean>(context, android.R.layout.simple_list_item_1, folders) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // The stock row layout is a single TextView, so the cast holds; the name is set
                // here so the row does not show FolderBean's toString.
                android.widget.TextView view = (android.widget.TextView) super.getView(position, convertView, parent);
                view.setText(getItem(position).getName());
                return view;
            }
        });
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (listener != null) {
                    // The position indexes the same list the adapter shows, so the reported folder
                    // is always the tapped row's.
                    listener.onFolderSelected(folders.get(position));
                }
            }
        });
        setContentView(list);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Being focusable with a non-null background lets a touch outside or the back key dismiss
        // the popup.
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void setOnFolderSelectedListener(OnFolderSelectedListener listener) {
        this.listener = listener;
    }
}
