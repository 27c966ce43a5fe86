/*
 * Binds the notification_view layout, a RelativeLayout root, to four child views found by ID.
 * inflate produces the tree and passes it to bind, which returns a binding only when all four IDs
 * resolve to views and otherwise throws naming the first one missing.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;

/**
 * Immutable: each view reference is assigned once in the constructor.
 */
public final class NotificationViewBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView largeIcon;

    @NonNull
    public final ImageView smallIcon;

    @NonNull
    public final TextView text;

    @NonNull
    public final TextView title;

    /**
     * Only bind calls this, after checking each argument against null.
     */
    private NotificationViewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView largeIcon,
            @NonNull ImageView smallIcon, @NonNull TextView text, @NonNull TextView title) {
        this.rootView = rootView;
        this.largeIcon = largeIcon;
        this.smallIcon = smallIcon;
        this.text = text;
        this.title = title;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NotificationViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent, so no container-based LayoutParams are built for the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NotificationViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false the call returns the RelativeLayout root itself, which bind
        // later casts.
        View root = inflater.inflate(R.layout.notification_view, parent, false);
        // A true flag needs a non-null parent; with null, addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NotificationViewBinding bind(@NonNull View rootView) {
        // Set before every lookup so its value after a break is the failing ID.
        int id;
        // Breaking out of this block skips the constructor and leads to the exception. The lookups
        // run in a fixed order, and the first null one is the one reported.
        missingId: {
            id = R.id.notification_large_icon;
            ImageView largeIcon = (ImageView) rootView.findViewById(id);
            if (largeIcon == null) {
                break missingId;
            }

            id = R.id.notification_small_icon;
            ImageView smallIcon = (ImageView) rootView.findViewById(id);
            if (smallIcon == null) {
                break missingId;
            }

            id = R.id.notification_text;
            TextView text = (TextView) rootView.findViewById(id);
            if (text == null) {
                break missingId;
            }

            id = R.id.notification_title;
            TextView title = (TextView) rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            // A root that is not a RelativeLayout fails this cast with ClassCastException, even
            // though all four children were found.
            return new NotificationViewBinding((RelativeLayout) rootView, largeIcon, smallIcon,
                    text, title);
        }
        // For example, without notification_text the two icon lookups pass, id stays at
        // R.id.notification_text, and its full resource name appears in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
