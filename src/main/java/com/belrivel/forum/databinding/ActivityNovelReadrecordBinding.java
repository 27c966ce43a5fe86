/*
 * Binds a layout with a linear root holding a relative layout, a recycler list, a title text and a
 * toolbar. Both inflate overloads end in bind, which finds the four children in a fixed order. It
 * returns an instance only when all exist, otherwise it throws naming the first missing id. Unlike
 * sibling bindings, no alias field for the root is kept; getRoot is the only way to reach it.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;

public final class ActivityNovelReadrecordBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RelativeLayout finishNovelRecord;

    @NonNull
    public final RecyclerView rvNovelRecord;

    @NonNull
    public final TextView titleNovelRecord;

    @NonNull
    public final Toolbar toolBarNovelRecord;

    private ActivityNovelReadrecordBinding(@NonNull LinearLayout rootView,
            @NonNull RelativeLayout finishNovelRecord, @NonNull RecyclerView rvNovelRecord,
            @NonNull TextView titleNovelRecord, @NonNull Toolbar toolBarNovelRecord) {
        this.rootView = rootView;
        this.finishNovelRecord = finishNovelRecord;
        this.rvNovelRecord = rvNovelRecord;
        this.titleNovelRecord = titleNovelRecord;
        this.toolBarNovelRecord = toolBarNovelRecord;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityNovelReadrecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityNovelReadrecordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only; the view is attached below when attachToParent
        // is true, so parent must then be non-null.
        View root = inflater.inflate(R.layout.activity_novel_readrecord, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityNovelReadrecordBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // The order is finish_novel_record, rv_novel_record, title_novel_record,
        // tool_bar_novel_record. Because id is reassigned before every search, a layout missing
        // rv_novel_record breaks with id equal to R.id.rv_novel_record, and later lookups never
        // run.
        missingId: {
            id = R.id.finish_novel_record;
            RelativeLayout finishNovelRecord = rootView.findViewById(id);
            if (finishNovelRecord == null) {
                break missingId;
            }

            id = R.id.rv_novel_record;
            // The assignment casts the found view to RecyclerView, so a different class under this
            // id raises ClassCastException, not the missing-view exception.
            RecyclerView rvNovelRecord = rootView.findViewById(id);
            if (rvNovelRecord == null) {
                break missingId;
            }

            id = R.id.title_novel_record;
            TextView titleNovelRecord = rootView.findViewById(id);
            if (titleNovelRecord == null) {
                break missingId;
            }

            id = R.id.tool_bar_novel_record;
            Toolbar toolBarNovelRecord = rootView.findViewById(id);
            if (toolBarNovelRecord == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a LinearLayout; this happens only after
            // all four lookups succeed.
            return new ActivityNovelReadrecordBinding((LinearLayout) rootView, finishNovelRecord,
                    rvNovelRecord, titleNovelRecord, toolBarNovelRecord);
        }
        // Reached only through a break, so id always holds the id of the lookup that returned
        // null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
