/*
 * Connects the dialog_join_black layout, whose root is a LinearLayout, to two buttons and two text
 * views held in final fields. The inflate overloads parse the layout without attaching it and then
 * call bind. bind looks up cancel, message, ok and title in that order. It builds the binding only
 * if all four are present and otherwise throws, naming the first ID that was not found.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;

public final class DialogJoinBlackBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button cancel;

    @NonNull
    public final TextView message;

    @NonNull
    public final Button ok;

    @NonNull
    public final TextView title;

    /**
     * Stores the references as given; all null checks happen in bind before this is called.
     */
    private DialogJoinBlackBinding(@NonNull LinearLayout rootView, @NonNull Button cancel,
            @NonNull TextView message, @NonNull Button ok, @NonNull TextView title) {
        this.rootView = rootView;
        this.cancel = cancel;
        this.message = message;
        this.ok = ok;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogJoinBlackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogJoinBlackBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflater returns the layout root. The parent, if given,
        // only supplies layout parameters until addView runs below.
        View root = inflater.inflate(R.layout.dialog_join_black, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogJoinBlackBinding bind(@NonNull View rootView) {
        int id;
        // Four sequential lookups share this block. A null at any step breaks out with id set to
        // that step's ID, so later lookups are skipped.
        missingId: {
            id = R.id.cancel;
            Button cancel = rootView.findViewById(id);
            if (cancel == null) {
                break missingId;
            }

            id = R.id.message;
            TextView message = rootView.findViewById(id);
            if (message == null) {
                break missingId;
            }

            id = R.id.ok;
            Button ok = rootView.findViewById(id);
            if (ok == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            // Runs only after every lookup has succeeded. The root cast throws ClassCastException
            // if the layout's top element is not a LinearLayout.
            return new DialogJoinBlackBinding((LinearLayout) rootView, cancel, message, ok, title);
        }
        // For example, if message is missing but cancel was found, id holds the message ID and its
        // resource name goes into the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
