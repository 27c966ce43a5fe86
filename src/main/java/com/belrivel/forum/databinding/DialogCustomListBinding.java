/*
 * Binds the dialog_custom_list layout, exposing its single required ListView under a LinearLayout
 * root. inflate builds the tree and bind checks for lv_content, throwing with the id's resource
 * name if it is absent.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;

/**
 * Bindings for {@link R.layout#dialog_custom_list}
 */
public final class DialogCustomListBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ListView contentList;

    private DialogCustomListBinding(@NonNull LinearLayout rootView, @NonNull ListView contentList) {
        this.rootView = rootView;
        this.contentList = contentList;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogCustomListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCustomListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent only decides whether addView runs after inflation; with true, parent must
        // not be null.
        View root = inflater.inflate(R.layout.dialog_custom_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCustomListBinding bind(@NonNull View rootView) {
        // A missing view leaves the block with its id in id.
        int id;
        missingId: {
            id = R.id.lv_content;
            // This is the only lookup; a view with this id that is not a ListView fails at the
            // cast instead.
            ListView contentList = (ListView) rootView.findViewById(id);
            if (contentList == null) {
                break missingId;
            }

            // The root cast requires the layout's top view to be a LinearLayout.
            return new DialogCustomListBinding((LinearLayout) rootView, contentList);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
