/*
 * Binds item_black_list, a RelativeLayout row with a remove button, an avatar image and a nickname
 * text. inflate creates the tree without attaching, adds it to the parent if requested, and hands
 * it to bind. bind looks up btn_remove, head and tx_nickname in that order. A null result stops
 * the walk and raises a NullPointerException carrying that id's resource name.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;

public final class ItemBlackListBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootLayout;

    /**
     * Taken from btn_remove and typed ImageButton, so the layout must declare that class or a
     * subclass under this id.
     */
    @NonNull
    public final ImageButton removeButton;

    @NonNull
    public final ImageView headImage;

    @NonNull
    public final TextView nicknameText;

    private ItemBlackListBinding(@NonNull RelativeLayout rootLayout,
            @NonNull ImageButton removeButton, @NonNull ImageView headImage,
            @NonNull TextView nicknameText) {
        this.rootLayout = rootLayout;
        this.removeButton = removeButton;
        this.headImage = headImage;
        this.nicknameText = nicknameText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ItemBlackListBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attach, leaving the caller to place the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBlackListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here. When attachToParent is true, the parent
        // must be non-null for the addView below.
        View root = inflater.inflate(R.layout.item_black_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBlackListBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be reported by name.
        int id;
        // The three lookups run in order and the first null exits the block with id set to it. For
        // example, a missing head is reported even if tx_nickname is also missing.
        missingId: {
            id = R.id.btn_remove;
            ImageButton removeButton = (ImageButton) rootView.findViewById(id);
            if (removeButton == null) {
                break missingId;
            }

            id = R.id.head;
            ImageView headImage = (ImageView) rootView.findViewById(id);
            if (headImage == null) {
                break missingId;
            }

            id = R.id.tx_nickname;
            TextView nicknameText = (TextView) rootView.findViewById(id);
            if (nicknameText == null) {
                break missingId;
            }

            // The root cast happens only after every child was found, so a wrong root type
            // surfaces as ClassCastException, not as a missing id.
            return new ItemBlackListBinding((RelativeLayout) rootView, removeButton, headImage,
                    nicknameText);
        }
        // Resolves the failed id to a readable resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
