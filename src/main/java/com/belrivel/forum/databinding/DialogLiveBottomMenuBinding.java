/*
 * Holds typed references into the view tree inflated from R.layout.dialog_live_bottom_menu: the
 * LinearLayout root plus twenty-four children. By name the children form eight sets (screen,
 * screenLiveCamera, fengmian, mirrorLiveCamera, splash, voiceCamera, switchCamera, filterCamera),
 * and each set has one ImageView, one LinearLayout and one TextView. Both inflate overloads
 * inflate that resource and hand its root to bind, and bind can also be called on a view that
 * already exists. bind looks up every child by id in a fixed order and builds the binding only
 * when all of them are found; otherwise it throws a NullPointerException naming the first id that
 * came back null. All fields are final, so a binding keeps pointing at the same views for as long
 * as it lives.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;

/**
 * Implements ViewBinding so code that accepts any binding can reach the tree through getRoot. The
 * constructor is private and is called only from bind, so every instance has passed all
 * twenty-four lookups.
 */
public final class DialogLiveBottomMenuBinding implements ViewBinding {
    /**
     * The view given to bind, cast to LinearLayout there. It is private and reached only through
     * getRoot, unlike the public child fields below.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * None of these fields can be null, because bind reaches the constructor only after
     * findViewById returned a view for every id. Callers may therefore use them without checks.
     */
    @NonNull
    public final ImageView screenImageBottomMenu;
    @NonNull
    public final ImageView screenLiveCameraImageBottomMenu;
    @NonNull
    public final ImageView fengmianImageBottomMenu;
    @NonNull
    public final ImageView mirrorLiveCameraImageBottomMenu;
    @NonNull
    public final ImageView splashImageBottomMenu;
    @NonNull
    public final ImageView voiceCameraImageBottomMenu;
    @NonNull
    public final ImageView switchCameraImageBottomMenu;
    @NonNull
    public final ImageView filterCameraImageBottomMenu;

    /**
     * Found under the R.id.ll_*_bottom_menu ids. Renaming or removing any of them in the layout
     * makes bind throw instead of leaving a field unset.
     */
    @NonNull
    public final LinearLayout screenLayoutBottomMenu;
    @NonNull
    public final LinearLayout screenLiveCameraLayoutBottomMenu;
    @NonNull
    public final LinearLayout fengmianLayoutBottomMenu;
    @NonNull
    public final LinearLayout mirrorLiveCameraLayoutBottomMenu;
    @NonNull
    public final LinearLayout splashLayoutBottomMenu;
    @NonNull
    public final LinearLayout voiceCameraLayoutBottomMenu;
    @NonNull
    public final LinearLayout switchCameraLayoutBottomMenu;
    @NonNull
    public final LinearLayout filterCameraLayoutBottomMenu;

    /**
     * Found under the R.id.tv_*_bottom_menu ids, and checked last in bind, after all ImageViews
     * and LinearLayouts.
     */
    @NonNull
    public final TextView fengmianTextBottomMenu;
    @NonNull
    public final TextView screenTextBottomMenu;
    @NonNull
    public final TextView screenLiveCameraTextBottomMenu;
    @NonNull
    public final TextView mirrorLiveCameraTextBottomMenu;
    @NonNull
    public final TextView splashTextBottomMenu;
    @NonNull
    public final TextView voiceCameraTextBottomMenu;
    @NonNull
    public final TextView switchCameraTextBottomMenu;
    @NonNull
    public final TextView filterCameraTextBottomMenu;

    /**
     * All arguments are positional, and eight of them share each child type, so swapping two
     * ImageView, LinearLayout or TextView arguments still compiles but binds a field to the wrong
     * view. The ImageView and LinearLayout groups run screen, screenLiveCamera, fengmian,
     * mirrorLiveCamera, splash, voiceCamera, switchCamera, filterCamera. The TextView group starts
     * with fengmian and then follows the same order without it. The call in bind must match this
     * exactly.
     */
    private DialogLiveBottomMenuBinding(@NonNull LinearLayout rootView, @NonNull ImageView screenImageBottomMenu, @NonNull ImageView screenLiveCameraImageBottomMenu,
                                        @NonNull ImageView fengmianImageBottomMenu, @NonNull ImageView mirrorLiveCameraImageBottomMenu, @NonNull ImageView splashImageBottomMenu,
                                        @NonNull ImageView voiceCameraImageBottomMenu, @NonNull ImageView switchCameraImageBottomMenu, @NonNull ImageView filterCameraImageBottomMenu,
                                        @NonNull LinearLayout screenLayoutBottomMenu, @NonNull LinearLayout screenLiveCameraLayoutBottomMenu, @NonNull LinearLayout fengmianLayoutBottomMenu,
                                        @NonNull LinearLayout mirrorLiveCameraLayoutBottomMenu, @NonNull LinearLayout splashLayoutBottomMenu, @NonNull LinearLayout voiceCameraLayoutBottomMenu,
                                        @NonNull LinearLayout switchCameraLayoutBottomMenu, @NonNull LinearLayout filterCameraLayoutBottomMenu,
                                        @NonNull TextView fengmianTextBottomMenu, @NonNull TextView screenTextBottomMenu, @NonNull TextView screenLiveCameraTextBottomMenu,
                                        @NonNull TextView mirrorLiveCameraTextBottomMenu, @NonNull TextView splashTextBottomMenu, @NonNull TextView voiceCameraTextBottomMenu,
                                        @NonNull TextView switchCameraTextBottomMenu, @NonNull TextView filterCameraTextBottomMenu) {
        this.rootView = rootView;
        this.screenImageBottomMenu = screenImageBottomMenu;
        this.screenLiveCameraImageBottomMenu = screenLiveCameraImageBottomMenu;
        this.fengmianImageBottomMenu = fengmianImageBottomMenu;
        this.mirrorLiveCameraImageBottomMenu = mirrorLiveCameraImageBottomMenu;
        this.splashImageBottomMenu = splashImageBottomMenu;
        this.voiceCameraImageBottomMenu = voiceCameraImageBottomMenu;
        this.switchCameraImageBottomMenu = switchCameraImageBottomMenu;
        this.filterCameraImageBottomMenu = filterCameraImageBottomMenu;

        this.screenLayoutBottomMenu = screenLayoutBottomMenu;
        this.screenLiveCameraLayoutBottomMenu = screenLiveCameraLayoutBottomMenu;
        this.fengmianLayoutBottomMenu = fengmianLayoutBottomMenu;
        this.mirrorLiveCameraLayoutBottomMenu = mirrorLiveCameraLayoutBottomMenu;
        this.splashLayoutBottomMenu = splashLayoutBottomMenu;
        this.voiceCameraLayoutBottomMenu = voiceCameraLayoutBottomMenu;
        this.switchCameraLayoutBottomMenu = switchCameraLayoutBottomMenu;
        this.filterCameraLayoutBottomMenu = filterCameraLayoutBottomMenu;

        this.fengmianTextBottomMenu = fengmianTextBottomMenu;
        this.screenTextBottomMenu = screenTextBottomMenu;
        this.screenLiveCameraTextBottomMenu = screenLiveCameraTextBottomMenu;
        this.mirrorLiveCameraTextBottomMenu = mirrorLiveCameraTextBottomMenu;
        this.splashTextBottomMenu = splashTextBottomMenu;
        this.voiceCameraTextBottomMenu = voiceCameraTextBottomMenu;
        this.switchCameraTextBottomMenu = switchCameraTextBottomMenu;
        this.filterCameraTextBottomMenu = filterCameraTextBottomMenu;
    }

    /**
     * Returns the same LinearLayout that was given to bind. The return type is narrower than
     * ViewBinding's View, so callers can use LinearLayout methods without casting.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent, so LayoutInflater does not turn the root element's layout_ attributes
     * into LayoutParams. The caller must set them when adding the view, or use the overload that
     * takes a parent.
     */
    @NonNull
    public static DialogLiveBottomMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because it is dereferenced to add the
     * inflated view. When attachToParent is false, parent may be null and is used only during
     * inflation.
     */
    @NonNull
    public static DialogLiveBottomMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so inflate returns the layout's own root rather than
        // parent, which is what bind needs. A non-null parent still supplies LayoutParams for that
        // root.
        View root = inflater.inflate(R.layout.dialog_live_bottom_menu, parent, false);
        // The view is added before bind runs, so if bind throws for a missing child, the inflated
        // view is already inside parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind gets the inflated root, not parent, so all lookups are limited to this layout's
        // tree.
        return bind(root);
    }

    /**
     * Accepts any view whose tree holds all twenty-four ids and whose own type is LinearLayout. A
     * view of another type passes every lookup and then fails the cast at the return with
     * ClassCastException.
     */
    @NonNull
    public static DialogLiveBottomMenuBinding bind(@NonNull View rootView) {
        // id is set to the next id before each findViewById. Whenever a lookup returns null and
        // control falls out of the nested ifs, id names that first missing view for the message at
        // the end.
        int id = R.id.iv_fengmian_bottom_menu;
        // findViewById checks rootView itself and then its descendants and returns the first
        // match. The result is cast to the declared type, so a view with this id that is not an
        // ImageView throws ClassCastException rather than yielding null.
        ImageView fengmianImageBottomMenu = rootView.findViewById(R.id.iv_fengmian_bottom_menu);
        // ImageViews are checked first, in the alphabetical order of their ids: fengmian,
        // filter_camera, mirror_live_camera, screen, screen_live_camera, splash, switch_camera,
        // voice_camera. This differs from the field and constructor order.
        if (fengmianImageBottomMenu != null) {
            id = R.id.iv_filter_camera_bottom_menu;
            ImageView filterCameraImageBottomMenu = rootView.findViewById(R.id.iv_filter_camera_bottom_menu);
            if (filterCameraImageBottomMenu != null) {
                // Example: if iv_fengmian_bottom_menu and iv_filter_camera_bottom_menu exist but
                // this one does not, the check below fails while id equals
                // R.id.iv_mirror_live_camera_bottom_menu. The message then names that id, and no
                // later id is searched, even if later views are missing too.
                id = R.id.iv_mirror_live_camera_bottom_menu;
                ImageView mirrorLiveCameraImageBottomMenu = rootView.findViewById(R.id.iv_mirror_live_camera_bottom_menu);
                if (mirrorLiveCameraImageBottomMenu != null) {
                    id = R.id.iv_screen_bottom_menu;
                    ImageView screenImageBottomMenu = rootView.findViewById(R.id.iv_screen_bottom_menu);
                    if (screenImageBottomMenu != null) {
                        id = R.id.iv_screen_live_camera_bottom_menu;
                        ImageView screenLiveCameraImageBottomMenu = rootView.findViewById(R.id.iv_screen_live_camera_bottom_menu);
                        if (screenLiveCameraImageBottomMenu != null) {
                            id = R.id.iv_splash_bottom_menu;
                            ImageView splashImageBottomMenu = rootView.findViewById(R.id.iv_splash_bottom_menu);
                            if (splashImageBottomMenu != null) {
                                id = R.id.iv_switch_camera_bottom_menu;
                                ImageView switchCameraImageBottomMenu = rootView.findViewById(R.id.iv_switch_camera_bottom_menu);
                                if (switchCameraImageBottomMenu != null) {
                                    id = R.id.iv_voice_camera_bottom_menu;
                                    ImageView voiceCameraImageBottomMenu = rootView.findViewById(R.id.iv_voice_camera_bottom_menu);
                                    if (voiceCameraImageBottomMenu != null) {


                                        // LinearLayout lookups begin only after all eight
                                        // ImageViews are found, so a layout missing both an iv_
                                        // and an ll_ view reports the iv_ one. The ll_ ids follow
                                        // the same alphabetical order.
                                        id = R.id.ll_fengmian_bottom_menu;
                                        LinearLayout fengmianLayoutBottomMenu = rootView.findViewById(R.id.ll_fengmian_bottom_menu);
                                        if (fengmianLayoutBottomMenu != null) {
                                            id = R.id.ll_filter_camera_bottom_menu;
                                            LinearLayout filterCameraLayoutBottomMenu = rootView.findViewById(R.id.ll_filter_camera_bottom_menu);
                                            if (filterCameraLayoutBottomMenu != null) {
                                                id = R.id.ll_mirror_live_camera_bottom_menu;
                                                LinearLayout mirrorLiveCameraLayoutBottomMenu = rootView.findViewById(R.id.ll_mirror_live_camera_bottom_menu);
                                                if (mirrorLiveCameraLayoutBottomMenu != null) {
                                                    id = R.id.ll_screen_bottom_menu;
                                                    LinearLayout screenLayoutBottomMenu = rootView.findViewById(R.id.ll_screen_bottom_menu);
                                                    if (screenLayoutBottomMenu != null) {
                                                        id = R.id.ll_screen_live_camera_bottom_menu;
                                                        LinearLayout screenLiveCameraLayoutBottomMenu = rootView.findViewById(R.id.ll_screen_live_camera_bottom_menu);
                                                        if (screenLiveCameraLayoutBottomMenu != null) {
                                                            id = R.id.ll_splash_bottom_menu;
                                                            LinearLayout splashLayoutBottomMenu = rootView.findViewById(R.id.ll_splash_bottom_menu);
                                                            if (splashLayoutBottomMenu != null) {
                                                                id = R.id.ll_switch_camera_bottom_menu;
                                                                LinearLayout switchCameraLayoutBottomMenu = rootView.findViewById(R.id.ll_switch_camera_bottom_menu);
                                                                if (switchCameraLayoutBottomMenu != null) {
                                                                    id = R.id.ll_voice_camera_bottom_menu;
                                                                    LinearLayout voiceCameraLayoutBottomMenu = rootView.findViewById(R.id.ll_voice_camera_bottom_menu);
                                                                    if (voiceCameraLayoutBottomMenu != null) {


                                                                        // TextViews come last, again in alphabetical order
                                                                        // of id. Reaching this point means sixteen of the
                                                                        // twenty-four lookups have already succeeded.
                                                                        id = R.id.tv_fengmian_bottom_menu;
                                                                        TextView fengmianTextBottomMenu = rootView.findViewById(R.id.tv_fengmian_bottom_menu);
                                                                        if (fengmianTextBottomMenu != null) {
                                                                            id = R.id.tv_filter_camera_bottom_menu;
                                                                            TextView filterCameraTextBottomMenu = rootView.findViewById(R.id.tv_filter_camera_bottom_menu);
                                                                            if (filterCameraTextBottomMenu != null) {
                                                                                id = R.id.tv_mirror_live_camera_bottom_menu;
                                                                                TextView mirrorLiveCameraTextBottomMenu = rootView.findViewById(R.id.tv_mirror_live_camera_bottom_menu);
                                                                                if (mirrorLiveCameraTextBottomMenu != null) {
                                                                                    id = R.id.tv_screen_bottom_menu;
                                                                                    TextView screenTextBottomMenu = rootView.findViewById(R.id.tv_screen_bottom_menu);
                                                                                    if (screenTextBottomMenu != null) {
                                                                                        id = R.id.tv_screen_live_camera_bottom_menu;
                                                                                        TextView screenLiveCameraTextBottomMenu = rootView.findViewById(R.id.tv_screen_live_camera_bottom_menu);
                                                                                        if (screenLiveCameraTextBottomMenu != null) {
                                                                                            id = R.id.tv_splash_bottom_menu;
                                                                                            TextView splashTextBottomMenu = rootView.findViewById(R.id.tv_splash_bottom_menu);
                                                                                            if (splashTextBottomMenu != null) {
                                                                                                id = R.id.tv_switch_camera_bottom_menu;
                                                                                                TextView switchCameraTextBottomMenu = rootView.findViewById(R.id.tv_switch_camera_bottom_menu);
                                                                                                if (switchCameraTextBottomMenu != null) {
                                                                                                    id = R.id.tv_voice_camera_bottom_menu;
                                                                                                    TextView voiceCameraTextBottomMenu = rootView.findViewById(R.id.tv_voice_camera_bottom_menu);
                                                                                                    if (voiceCameraTextBottomMenu != null) {


                                                                                                        // This is the only return in bind; every other path
                                                                                                        // leaves the nested ifs and reaches the throw.
                                                                                                        // Arguments are grouped by type in the constructor's
                                                                                                        // order, not the lookup order above, so they must be
                                                                                                        // matched to the constructor by name.
                                                                                                        return new DialogLiveBottomMenuBinding((LinearLayout) rootView, screenImageBottomMenu, screenLiveCameraImageBottomMenu,
                                                                                                                fengmianImageBottomMenu, mirrorLiveCameraImageBottomMenu, splashImageBottomMenu, voiceCameraImageBottomMenu, switchCameraImageBottomMenu, filterCameraImageBottomMenu,
                                                                                                                screenLayoutBottomMenu, screenLiveCameraLayoutBottomMenu, fengmianLayoutBottomMenu, mirrorLiveCameraLayoutBottomMenu, splashLayoutBottomMenu,
                                                                                                                voiceCameraLayoutBottomMenu, switchCameraLayoutBottomMenu, filterCameraLayoutBottomMenu,
                                                                                                                fengmianTextBottomMenu, screenTextBottomMenu, screenLiveCameraTextBottomMenu, mirrorLiveCameraTextBottomMenu, splashTextBottomMenu, voiceCameraTextBottomMenu, switchCameraTextBottomMenu, filterCameraTextBottomMenu);
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the package:type/entry form of id. A missing tv_splash_bottom_menu
        // is therefore reported with a name ending in id/tv_splash_bottom_menu rather than a bare
        // integer.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure is an unchecked NullPointerException, so callers of bind or inflate are not
        // forced to handle it, and a layout mismatch only surfaces at run time.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
