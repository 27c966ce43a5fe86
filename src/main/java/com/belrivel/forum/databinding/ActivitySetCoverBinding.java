/*
 * Ties the activity_set_cover layout to typed references, so callers can reach its views without
 * doing their own lookups. Either inflate overload inflates the layout and passes its root to
 * bind. bind looks up every required id beneath that root in a fixed order and builds an instance
 * only when all of them are found. If an id is absent, bind stops at the first gap and throws a
 * NullPointerException naming that id, so no instance holds a missing view. An instance keeps the
 * root and the views in final fields and never changes after construction.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;
import com.belrivel.forum.newforum.widget.ChooseCoverStyleRecycleView;
import com.belrivel.forum.newforum.widget.SetCoverRecycleView;
import com.qianfanyun.qfui.rlayout.RImageView;
import com.qianfanyun.qfui.rlayout.RLinearLayout;
import com.qianfanyun.qfui.rlayout.RRelativeLayout;

/**
 * Holds one final reference per required view plus the layout's root. The constructor is private,
 * so bind is the only way to get an instance.
 */
public final class ActivitySetCoverBinding implements ViewBinding {
    /**
     * The outermost view of the layout. bind casts the passed view to LinearLayout only when it
     * builds the instance, after all the lookups, so a root of another type fails there with a
     * ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivSinglePlayIcon;

    /**
     * A plain RecyclerView, unlike rvChooseStyle and setCoverRecycleview, which bind looks up as
     * their own widget types.
     */
    @NonNull
    public final RecyclerView recyclerViewMulity;

    @NonNull
    public final RLinearLayout rlMulityOrNopic;

    @NonNull
    public final RRelativeLayout rlSetCover;

    @NonNull
    public final RRelativeLayout rlSinglePic;

    @NonNull
    public final RelativeLayout rlSingleTip;

    @NonNull
    public final RelativeLayout rlSingleWrap;

    @NonNull
    public final RelativeLayout rlTip;

    @NonNull
    public final RelativeLayout rlTitleBar;

    @NonNull
    public final RelativeLayout rlVideoStyle;

    @NonNull
    public final ChooseCoverStyleRecycleView rvChooseStyle;

    @NonNull
    public final SetCoverRecycleView setCoverRecycleview;

    @NonNull
    public final RImageView singleImageCover;

    @NonNull
    public final TextView singlePicTitle;

    @NonNull
    public final RImageView singleVideoCover;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvComplete;

    @NonNull
    public final TextView tvData;

    @NonNull
    public final TextView tvSetCover;

    @NonNull
    public final TextView tvUserName;

    @NonNull
    public final TextView tvUserNameSingle;

    private ActivitySetCoverBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivSinglePlayIcon, @NonNull RecyclerView recyclerViewMulity,
            @NonNull RLinearLayout rlMulityOrNopic, @NonNull RRelativeLayout rlSetCover,
            @NonNull RRelativeLayout rlSinglePic, @NonNull RelativeLayout rlSingleTip,
            @NonNull RelativeLayout rlSingleWrap, @NonNull RelativeLayout rlTip,
            @NonNull RelativeLayout rlTitleBar, @NonNull RelativeLayout rlVideoStyle,
            @NonNull ChooseCoverStyleRecycleView rvChooseStyle,
            @NonNull SetCoverRecycleView setCoverRecycleview, @NonNull RImageView singleImageCover,
            @NonNull TextView singlePicTitle, @NonNull RImageView singleVideoCover,
            @NonNull TextView title, @NonNull TextView tvCancel, @NonNull TextView tvComplete,
            @NonNull TextView tvData, @NonNull TextView tvSetCover, @NonNull TextView tvUserName,
            @NonNull TextView tvUserNameSingle) {
        this.rootView = rootView;
        this.ivSinglePlayIcon = ivSinglePlayIcon;
        this.recyclerViewMulity = recyclerViewMulity;
        this.rlMulityOrNopic = rlMulityOrNopic;
        this.rlSetCover = rlSetCover;
        this.rlSinglePic = rlSinglePic;
        this.rlSingleTip = rlSingleTip;
        this.rlSingleWrap = rlSingleWrap;
        this.rlTip = rlTip;
        this.rlTitleBar = rlTitleBar;
        this.rlVideoStyle = rlVideoStyle;
        this.rvChooseStyle = rvChooseStyle;
        this.setCoverRecycleview = setCoverRecycleview;
        this.singleImageCover = singleImageCover;
        this.singlePicTitle = singlePicTitle;
        this.singleVideoCover = singleVideoCover;
        this.title = title;
        this.tvCancel = tvCancel;
        this.tvComplete = tvComplete;
        this.tvData = tvData;
        this.tvSetCover = tvSetCover;
        this.tvUserName = tvUserName;
        this.tvUserNameSingle = tvUserNameSingle;
    }

    /**
     * Returns the same object that bind received, so adding it to a parent or setting it as
     * content shows every view that the fields reference.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Calls the three-argument overload with no parent and no attaching. The root's own layout_
     * attributes then get no parent to build layout params from, and the caller must add the root
     * somewhere itself.
     */
    @NonNull
    public static ActivitySetCoverBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false, because attaching calls addView on it.
     */
    @NonNull
    public static ActivitySetCoverBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching, while a non-null parent still lets it
        // build layout params for the root. Attaching by hand below makes the returned view the
        // layout's own root rather than the parent, which is what bind must search.
        View root = inflater.inflate(R.layout.activity_set_cover, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The lookups run on the freshly inflated tree, so a layout that lacks a required id
        // throws here rather than on first use of a field.
        return bind(root);
    }

    /**
     * Also works on a tree inflated elsewhere. findViewById searches rootView and all its
     * descendants. Each result is assigned to its declared type, so a view of an unexpected class
     * throws a ClassCastException instead of being reported as missing.
     */
    @NonNull
    public static ActivitySetCoverBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is not found.
        int id;
        // The labeled block lets every failed lookup jump to the same throw below. id is
        // reassigned before each lookup, so at the jump it holds the view that was not found.
        missingId: {
            // Lookups run in field order, so when several ids are missing only the first one is
            // reported. For example, if rl_tip and title are both absent, the block ends at the
            // rl_tip check and the message names rl_tip.
            id = R.id.iv_single_play_icon;
            ImageView ivSinglePlayIcon = rootView.findViewById(id);
            if (ivSinglePlayIcon == null) {
                break missingId;
            }

            id = R.id.recyclerView_mulity;
            RecyclerView recyclerViewMulity = rootView.findViewById(id);
            if (recyclerViewMulity == null) {
                break missingId;
            }

            id = R.id.rl_mulity_or_nopic;
            RLinearLayout rlMulityOrNopic = rootView.findViewById(id);
            if (rlMulityOrNopic == null) {
                break missingId;
            }

            id = R.id.rl_set_cover;
            RRelativeLayout rlSetCover = rootView.findViewById(id);
            if (rlSetCover == null) {
                break missingId;
            }

            id = R.id.rl_single_pic;
            RRelativeLayout rlSinglePic = rootView.findViewById(id);
            if (rlSinglePic == null) {
                break missingId;
            }

            id = R.id.rl_single_tip;
            RelativeLayout rlSingleTip = rootView.findViewById(id);
            if (rlSingleTip == null) {
                break missingId;
            }

            id = R.id.rl_single_wrap;
            RelativeLayout rlSingleWrap = rootView.findViewById(id);
            if (rlSingleWrap == null) {
                break missingId;
            }

            id = R.id.rl_tip;
            RelativeLayout rlTip = rootView.findViewById(id);
            if (rlTip == null) {
                break missingId;
            }

            id = R.id.rl_title_bar;
            RelativeLayout rlTitleBar = rootView.findViewById(id);
            if (rlTitleBar == null) {
                break missingId;
            }

            id = R.id.rl_video_style;
            RelativeLayout rlVideoStyle = rootView.findViewById(id);
            if (rlVideoStyle == null) {
                break missingId;
            }

            id = R.id.rv_choose_style;
            ChooseCoverStyleRecycleView rvChooseStyle = rootView.findViewById(id);
            if (rvChooseStyle == null) {
                break missingId;
            }

            id = R.id.set_cover_recycleview;
            SetCoverRecycleView setCoverRecycleview = rootView.findViewById(id);
            if (setCoverRecycleview == null) {
                break missingId;
            }

            id = R.id.single_image_cover;
            RImageView singleImageCover = rootView.findViewById(id);
            if (singleImageCover == null) {
                break missingId;
            }

            id = R.id.single_pic_title;
            TextView singlePicTitle = rootView.findViewById(id);
            if (singlePicTitle == null) {
                break missingId;
            }

            id = R.id.single_video_cover;
            RImageView singleVideoCover = rootView.findViewById(id);
            if (singleVideoCover == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView tvCancel = rootView.findViewById(id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_complete;
            TextView tvComplete = rootView.findViewById(id);
            if (tvComplete == null) {
                break missingId;
            }

            id = R.id.tv_data;
            TextView tvData = rootView.findViewById(id);
            if (tvData == null) {
                break missingId;
            }

            id = R.id.tv_set_cover;
            TextView tvSetCover = rootView.findViewById(id);
            if (tvSetCover == null) {
                break missingId;
            }

            id = R.id.tv_user_name;
            TextView tvUserName = rootView.findViewById(id);
            if (tvUserName == null) {
                break missingId;
            }

            id = R.id.tv_user_name_single;
            TextView tvUserNameSingle = rootView.findViewById(id);
            if (tvUserNameSingle == null) {
                break missingId;
            }

            // Reached only when all twenty-two lookups succeeded. The root is cast here, after
            // every id check has passed.
            return new ActivitySetCoverBinding((LinearLayout) rootView, ivSinglePlayIcon,
                    recyclerViewMulity, rlMulityOrNopic, rlSetCover, rlSinglePic, rlSingleTip,
                    rlSingleWrap, rlTip, rlTitleBar, rlVideoStyle, rvChooseStyle,
                    setCoverRecycleview, singleImageCover, singlePicTitle, singleVideoCover, title,
                    tvCancel, tvComplete, tvData, tvSetCover, tvUserName, tvUserNameSingle);
        }
        // getResourceName gives the full package:type/entry name, so the message shows a readable
        // id rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        // Ends bind by throwing, so bind never returns null to its callers or to either inflate
        // overload.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
