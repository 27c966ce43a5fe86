/*
 * Shows a list of types in a popup that wraps its content and is placed horizontally centred on an
 * anchor view, at a fixed distance from the top of the screen. setTypes copies the given list into
 * the popup's own list and hands that to the adapter. showAtCenter measures the content to place
 * the popup and caps the list's height when there are many types.
 */
package app.forum.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrivel.forum.R;
import com.belrivel.forum.activity.adapter.FilterThemeAdapter;
import com.wangjing.dbhelper.model.TypesBean;

import app.util2.ScreenUtils2;

import java.util.ArrayList;
import java.util.List;

public class ThemePopup extends PopupWindow {

    private RecyclerView recyclerView;
    private Context context;
    private LayoutInflater inflater;
    private View contentView;
    private List<TypesBean> types;
    private FilterThemeAdapter adapter;

    public ThemePopup(Activity context) {
        super(context);
        this.context = context;
        inflater = LayoutInflater.from(context);
        contentView = inflater.inflate(R.layout.popup_title_change, null);

        setContentView(contentView);
        setWidth(LinearLayout.LayoutParams.WRAP_CONTENT);
        setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable());

        types = new ArrayList<>();
        recyclerView = (RecyclerView) contentView.findViewById(R.id.rv_title);
        adapter = new FilterThemeAdapter(this.context);
        LinearLayoutManager rvManager = new LinearLayoutManager(this.context);
        recyclerView.setLayoutManager(rvManager);
        recyclerView.setAdapter(adapter);


    }

    public void hide() {
        if (isShowing()) {
            dismiss();
        }

    }

    public void setTypes(List<TypesBean> list) {
        types.clear();
        types.addAll(list);
        adapter.replaceTypes(types);
    }

    public void showAtCenter(View showView) {

        try {
            if (!isShowing()) {
                // measure(0, 0) passes UNSPECIFIED specs, which gives the content's natural width
                // before it has been laid out in a window.
                contentView.measure(0, 0);
                int w = contentView.getMeasuredWidth();
                int[] location = new int[2];
                showView.getLocationOnScreen(location);

                // Centres the popup on the anchor. With the anchor at x=100 and 200 px wide, and
                // the popup 120 px wide, xPos is 100 + 100 - 60 = 140.
                int xPos = location[0] + showView.getWidth() / 2 - w / 2;
                // With NO_GRAVITY the y value is a fixed 60 dp from the top of the screen and does
                // not depend on where the anchor is.
                int yPos = ScreenUtils2.dp2px(context, 60.0F);
                this.showAtLocation(showView, Gravity.NO_GRAVITY, xPos, yPos);
                LinearLayout.LayoutParams lpa;
                // Eight or more types fix the list at 496 px tall so that it scrolls; fewer types
                // wrap. The margins below are in pixels as well.
                if (types.size() >= 8) {
                    lpa = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 496);

                } else {
                    lpa = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                }
                lpa.topMargin = 14;
                lpa.bottomMargin = 12;
                recyclerView.setLayoutParams(lpa);
                // Rebinds the rows after the layout change, so the list shows the types set by the
                // latest setTypes call.
                adapter.notifyDataSetChanged();

            }
        } catch (Exception e) {
        }
    }
}
