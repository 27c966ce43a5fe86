/*
 * Turns server float-button configuration into a FloatEntrance model and mounts it over a
 * FrameLayout as either one floating button or an expandable button menu. buildEntrance and
 * buildInfoFlowEntrance map two config shapes into a single-button or menu FloatEntrance, filling
 * in fallback icons, routes and colours. addFloatEntranceAt, or addModuleFloatAt for a Module,
 * then removes earlier float views, places the control in a corner, wraps it in a FloatDragLayout
 * and appends that wrapper as the container's last child. Tags on the added views let hasFloatView
 * and removeFloatViews find them again. bindScrollVisibility hides the control while the first
 * RecyclerView or ScrollListenCoordinatorLayout inside the container scrolls, and clicks either
 * call the share callback or open the entry's route through UrlRouter.
 */
package app.animation;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.getbase.floatingactionbutton.FloatingActionButton;
import com.getbase.floatingactionbutton.FloatingActionsMenu;
import com.belrivel.forum.R;
import com.belrivel.forum.wedgit.channel.coodinator.ScrollListenCoordinatorLayout;
import com.belrivel.forum.wedgit.viewdrag.FloatDragLayout;
import com.qianfanyidong.bury_point.BuryPointManager;
import com.qianfanyun.base.entity.FloatBtnEntity;
import com.qianfanyun.base.entity.infoflowmodule.InfoFlowFloatButtonEntity;
import com.qianfanyun.skinlibrary.bean.config.Entrance;
import com.qianfanyun.skinlibrary.bean.config.FloatEntrance;
import com.qianfanyun.skinlibrary.bean.config.Module;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;
import com.qianfanyun.skinlibrary.resource.ResourcesHelper;

import app.chat.notify.UrlRouter;
import app.image.ImageLoader;
import app.net.url.media.DrawableTinter;
import app.runtime.AppConfig;
import app.util.DeviceInfo;
import app.util.NetworkStatusUtil;
import app.util2.AppContext;
import app.util2.Logger;
import app.util2.ScreenUtils2;
import app.util2.StringUtils2;

import java.util.ArrayList;
import java.util.List;

public class FloatButtonHelper {
    private static final String TAG = "FloatButtonHelper";
    /**
     * Level recorded on entrances built by buildEntrance; buildInfoFlowEntrance writes 2 instead.
     */
    private static final int LEVEL_PRIMARY = 1;//一级菜单
    public static final int STYLE_SINGLE = 1;
    public static final int STYLE_MENU = 2;
    /**
     * Tags set on the single button, the menu and the drag wrapper so that hasFloatView and
     * removeFloatViews can find them with findViewWithTag; changing a value here changes what
     * those methods look for.
     */
    public static final String TAG_FLOAT_BUTTON = "float_button";
    public static final String TAG_FLOAT_BUTTON_MENU = "float_button_menu";
    public static final String TAG_DRAGGED_LAYOUT = "dragged_framelayout";
    /**
     * Values stored as the FloatEntrance type and compared in addFloatEntranceAt to choose between
     * a menu and a single button; any other type adds only an empty drag wrapper.
     */
    private static final int TYPE_MENU = 2;//菜单
    private static final int TYPE_SINGLE = 3;//悬浮按钮


    /**
     * Callback for entries marked as share: buttons call onShareClick instead of opening a route,
     * but only when a listener was passed; with a null listener they open the entry's route
     * instead.
     */
    public interface FloatClickListener {
        void onShareClick();
    }

    /**
     * Depth-first, pre-order search for the first ScrollListenCoordinatorLayout below viewGroup;
     * the root itself is not tested, a match is returned without looking inside it, and null comes
     * back when none exists.
     */
    private static ScrollListenCoordinatorLayout findCoordinatorLayout(ViewGroup viewGroup) {
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View view = viewGroup.getChildAt(i);
            if (view instanceof ScrollListenCoordinatorLayout) {
                return (ScrollListenCoordinatorLayout) view;
            } else {
                if (view instanceof ViewGroup) {
                    // Recurse into a nested group and stop at the first hit, so an earlier
                    // sibling's subtree wins over later siblings.
                    ScrollListenCoordinatorLayout cViewGroup = findCoordinatorLayout((ViewGroup) view);
                    if (cViewGroup != null) {
                        return cViewGroup;
                    }
                }
            }
        }
        return null;
    }

    /**
     * 深度查找第一个rv
     */
    private static RecyclerView findRecyclerView(ViewGroup viewGroup) {
        // Same walk as findCoordinatorLayout: children in index order, recursing into each
        // ViewGroup before the next sibling, so a RecyclerView nested inside another RecyclerView
        // is never reached.
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View view = viewGroup.getChildAt(i);
            if (view instanceof RecyclerView) {
                return (RecyclerView) view;
            } else {
                if (view instanceof ViewGroup) {
                    RecyclerView cViewGroup = findRecyclerView((ViewGroup) view);
                    if (cViewGroup != null) {
                        return cViewGroup;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Builds the shade placed behind an expanded menu: a hidden MATCH_PARENT FrameLayout holding
     * one background strip docked to the bottom or top edge, depending on whether position
     * contains "bottom" or "top".
     */
    private static FrameLayout createEdgeLayout(Context context, String position) {
        FrameLayout frameLayout = new FrameLayout(context);

        frameLayout.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

        View childView = new View(context);
        FrameLayout.LayoutParams childParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        childParams.height = DeviceInfo.getNetworkType() / 2;
        childView.setLayoutParams(childParams);
        // Gravity is set on childParams after addView; it still applies because the child holds
        // this same params object and layout happens later.
        if (position.contains("bottom")) {
            frameLayout.addView(childView);
            childParams.gravity = Gravity.BOTTOM;
            childView.setBackgroundResource(R.mipmap.float_bg);
        }
        if (position.contains("top")) {
            frameLayout.addView(childView);
            childParams.gravity = Gravity.TOP;
            // The top strip starts below 50 dp, converted by ScreenUtils2.dp2px, plus the system
            // status bar height.
            childParams.topMargin = ScreenUtils2.dp2px(context, 50.0F) + NetworkStatusUtil.getSystemStatusBarHeight(AppContext.getContext());
            childView.setBackgroundResource(R.mipmap.float_bg_rotated);
        }

        // Starts GONE; the menu update listener set in fillMenu shows it on expand and hides it on
        // collapse.
        frameLayout.setVisibility(View.GONE);

        return frameLayout;
    }

    /**
     * Maps the fold-style config: fold 0 gives a single button from the first list item, fold 1
     * gives a menu with one Entrance per list item, and any other fold returns an entrance with
     * neither type nor items set. Null input is logged and returns null, which addFloatEntranceAt
     * treats as clear-only.
     */
    public static FloatEntrance buildEntrance(final FloatBtnEntity floatBtns, Context conext) {
        final FloatEntrance floatEntrance;
        if (floatBtns == null) {
            Logger.log(TAG, "floatBtns为空，不需要增加发布按钮");
            return null;
        } else {
            floatEntrance = new FloatEntrance();
            if (floatBtns.getFold() == 0) {
                // Fold 0 needs at least one list item; only the first is used and the rest are
                // ignored.
                FloatBtnEntity.ListEntity entrance = floatBtns.getList().get(0);
                floatEntrance.setType(TYPE_SINGLE);
                floatEntrance.setLevel(LEVEL_PRIMARY);
                // A configured icon and route are used only when both are non-empty; otherwise the
                // built-in icon and route for direct_type are used, e.g. direct_type 3 gives the
                // forum-publish icon and a publish route that needs login. Direct types 6 and any
                // unlisted value set neither icon nor route.
                if (!TextUtils.isEmpty(entrance.getIcon()) && !TextUtils.isEmpty(entrance.getDirect())) {
                    floatEntrance.setIconUrl(entrance.getIcon());
                    floatEntrance.setDirect(entrance.getDirect());
                } else {
                    switch (entrance.getDirect_type()) {
                        case 1:
                            // Icons are stored as the decimal text of a mipmap resource id;
                            // createFloatingButton passes this string to
                            // ResourcesHelper.getMipmapDrawableByEntryName when no icon URL is
                            // set.
                            floatEntrance.setIcon(String.valueOf(R.mipmap.icon_camera_pai));
                            floatEntrance.setDirect("2131755139://paipublishvideo");
                            break;
                        case 2:
                            floatEntrance.setIcon(String.valueOf(R.mipmap.icon_album_pai));
                            floatEntrance.setDirect("2131755139://paipublish");
                            break;
                        case 3:
                            floatEntrance.setIcon(String.valueOf(R.mipmap.icon_publish_forum));
                            floatEntrance.setDirect("2131755139://forumpublish?need_login=true");
                            break;
                        case 4:
                            floatEntrance.setIcon(String.valueOf(R.mipmap.icon_sign_in));
                            floatEntrance.setDirect("https://platform.example/store-view/assign/index");
                            break;
                        case 5:
                            floatEntrance.setIcon(String.valueOf(R.mipmap.icon_publishn_classify_info));
                            floatEntrance.setDirect("2131755139://publishclassify?need_login=true");
                            break;
                        case 7:
                            floatEntrance.setIcon(String.valueOf(R.mipmap.icon_make_friends));
                            floatEntrance.setDirect("2131755139://encounter?need_login=true");
                            break;
                        case 8:
                            //分享
                            floatEntrance.setShare(true);
                            floatEntrance.setIconUrl(entrance.getIcon());
                            break;
                    }
                }
                // Colour codes other than 0, 1 and 2 leave bg_color at the FloatEntrance default.
                floatEntrance.setBg_color_type(entrance.getIcon_color_type());
                switch (entrance.getIcon_color_type()) {
                    case 0://0:无色 图标本来是什么样子就是什么样子
                        floatEntrance.setBg_color("");
                        break;
                    case 1://1:主色 用主色处理icon图标
                        floatEntrance.setBg_color(ConfigHelper.getColorMain(conext));
                        break;
                    case 2:// 2:自定义色 自定义颜色处理icon图标
                        // A custom colour is accepted with or without a leading '#': "ff6600"
                        // becomes "#ff6600". The result must parse with Color.parseColor, which
                        // createFloatingButton calls whenever bg_color is non-empty.
                        if (entrance.getIcon_color().contains("#")) {
                            floatEntrance.setBg_color(entrance.getIcon_color());
                        } else {
                            floatEntrance.setBg_color("#" + entrance.getIcon_color());
                        }
                        break;
                }
            } else if (floatBtns.getFold() == 1) {
                // Menu entries keep their tint in tintColor, while the single-button branch above
                // uses bg_color; fillMenu reads tintColor.
                floatEntrance.setType(TYPE_MENU);
                floatEntrance.setLevel(LEVEL_PRIMARY);
                List<Entrance> entrances = new ArrayList<>();
                for (FloatBtnEntity.ListEntity fabEntry : floatBtns.getList()) {
                    Entrance entrance1 = new Entrance();
                    entrance1.setDesc(fabEntry.getText());
                    if (!TextUtils.isEmpty(fabEntry.getIcon()) && !TextUtils.isEmpty(fabEntry.getDirect())) {
                        entrance1.setIconUrl(fabEntry.getIcon());
                        entrance1.setDirect(fabEntry.getDirect());
                    } else {
                        // 按跳转类型生成icon。
                        switch (fabEntry.getDirect_type()) {
                            case 1:
                                entrance1.setIcon(String.valueOf(R.mipmap.icon_camera_pai));
                                entrance1.setDirect("2131755139://paipublishvideo");
                                break;
                            case 2:
                                entrance1.setIcon(String.valueOf(R.mipmap.icon_album_pai));
                                entrance1.setDirect("2131755139://paipublish");
                                break;
                            case 3:
                                entrance1.setIcon(String.valueOf(R.mipmap.icon_publish_forum));
                                entrance1.setDirect("2131755139://forumpublish?need_login=true");
                                break;
                            case 4:
                                entrance1.setIcon(String.valueOf(R.mipmap.icon_sign_in));
                                entrance1.setDirect("https://platform.example/store-view/assign/index");
                                break;
                            case 5:
                                entrance1.setIcon(String.valueOf(R.mipmap.icon_publishn_classify_info));
                                entrance1.setDirect("2131755139://publishclassify?need_login=true");
                                break;
                            case 7:
                                // 交友
                                entrance1.setIcon(String.valueOf(R.mipmap.icon_make_friends));
                                entrance1.setDirect("2131755139://encounter?need_login=true");
                                break;
                            case 8:
                                //分享
                                entrance1.setShare(true);
                                entrance1.setIconUrl(fabEntry.getIcon());
                                break;
                        }
                    }
                    // Same colour mapping as the single-button branch, written to tintColor;
                    // unlisted codes leave it unset.
                    switch (fabEntry.getIcon_color_type()) {
                        case 0://0:无色 图标本来是什么样子就是什么样子
                            entrance1.setTintColor("");
                            break;
                        case 1://1:主色 用主色处理icon图标
                            entrance1.setTintColor(ConfigHelper.getColorMain(conext));
                            break;
                        case 2:// 2:自定义色 自定义颜色处理icon图标
                            if (fabEntry.getIcon_color().contains("#")) {
                                entrance1.setTintColor(fabEntry.getIcon_color());
                            } else {
                                entrance1.setTintColor("#" + fabEntry.getIcon_color());
                            }
                            break;
                    }
                    entrances.add(entrance1);
                }
                floatEntrance.setEntrance_list(entrances);

                // Background of the menu's main toggle button: the configured bg with '#' added if
                // missing, else the main colour. fillMenu parses this with Color.parseColor, so it
                // must be a valid colour string.
                if (!TextUtils.isEmpty(floatBtns.getBg())) {
                    if (floatBtns.getBg().contains("#")) {
                        floatEntrance.setAggregation_bg_color(floatBtns.getBg());
                    } else {
                        floatEntrance.setAggregation_bg_color("#" + floatBtns.getBg());
                    }
                } else {
                    floatEntrance.setAggregation_bg_color(ConfigHelper.getColorMain(conext));
                }
            }
        }
        return floatEntrance;
    }

    /**
     * Maps the info-flow config: one item gives a single button, more than one a menu, both at
     * level 2, with can_close, can_drag and position copied from the config. An empty item list
     * returns an entrance carrying only those three fields, and null input returns null. Unlike
     * buildEntrance, icon and route always come from the item as given, with no built-in fallback
     * and no share entries.
     */
    public static FloatEntrance buildInfoFlowEntrance(final InfoFlowFloatButtonEntity infoFlowFloatButtonEntity, Context conext) {
        final FloatEntrance floatEntrance;
        if (infoFlowFloatButtonEntity == null) {
            Logger.log(TAG, "floatBtns为空，不需要增加发布按钮");
            return null;
        } else {
            floatEntrance = new FloatEntrance();
            floatEntrance.setCan_close(infoFlowFloatButtonEntity.can_close);
            floatEntrance.setCan_drag(infoFlowFloatButtonEntity.can_drag);
            floatEntrance.setPosition(infoFlowFloatButtonEntity.position);
            // items must be non-null, since size() is called on it.
            if (infoFlowFloatButtonEntity.items.size() == 1) {
                floatEntrance.setLevel(2);
                InfoFlowFloatButtonEntity.ItemsBean entrance = infoFlowFloatButtonEntity.items.get(0);
                floatEntrance.setType(TYPE_SINGLE);
                floatEntrance.setIconUrl(entrance.icon);
                floatEntrance.setDirect(entrance.direct);
                floatEntrance.setPosition(infoFlowFloatButtonEntity.position);
                floatEntrance.setBg_color_type(entrance.floating_color_type);
                floatEntrance.setId(entrance.id);
                // Colour codes are shifted by one compared with buildEntrance: 0 leaves bg_color
                // untouched, 1 clears it, 2 uses the main colour and 3 uses floating_color_value
                // with '#' added if missing.
                switch (entrance.floating_color_type) {
                    case 0:
                        break;
                    case 1://1:无色 图标本来是什么样子就是什么样子
                        floatEntrance.setBg_color("");
                        break;
                    case 2://2:随主色
                        floatEntrance.setBg_color(ConfigHelper.getColorMain(conext));
                        break;
                    case 3:
                        if (entrance.floating_color_value.contains("#")) {
                            floatEntrance.setBg_color(entrance.floating_color_value);
                        } else {
                            floatEntrance.setBg_color("#" + entrance.floating_color_value);
                        }
                        break;
                }
            } else if (infoFlowFloatButtonEntity.items.size() > 1) {
                floatEntrance.setType(TYPE_MENU);
                floatEntrance.setLevel(2);
                floatEntrance.setCan_close(infoFlowFloatButtonEntity.can_close);
                floatEntrance.setCan_drag(infoFlowFloatButtonEntity.can_drag);
                floatEntrance.setPosition(infoFlowFloatButtonEntity.position);
                List<Entrance> entrances = new ArrayList<>();
                for (InfoFlowFloatButtonEntity.ItemsBean fabEntry : infoFlowFloatButtonEntity.items) {
                    Entrance entrance1 = new Entrance();
                    entrance1.setDesc(fabEntry.title);
                    // Each menu entry keeps its id so the click handler in fillMenu can report it.
                    entrance1.setId(fabEntry.id);
                    entrance1.setIconUrl(fabEntry.icon);
                    entrance1.setDirect(fabEntry.direct);
                    switch (fabEntry.floating_color_type) {
                        case 0:
                            break;
                        case 1://1:无色 图标本来是什么样子就是什么样子
                            entrance1.setTintColor("");
                            break;
                        case 2://2:随主色
                            entrance1.setTintColor(ConfigHelper.getColorMain(conext));
                            break;
                        case 3:
                            if (fabEntry.floating_color_value.contains("#")) {
                                entrance1.setTintColor(fabEntry.floating_color_value);
                            } else {
                                entrance1.setTintColor("#" + fabEntry.floating_color_value);
                            }
                            break;
                    }
                    entrances.add(entrance1);
                }
                floatEntrance.setEntrance_list(entrances);

                // Same menu background rule as buildEntrance, taken from the config's color field.
                if (!TextUtils.isEmpty(infoFlowFloatButtonEntity.color)) {
                    if (infoFlowFloatButtonEntity.color.contains("#")) {
                        floatEntrance.setAggregation_bg_color(infoFlowFloatButtonEntity.color);
                    } else {
                        floatEntrance.setAggregation_bg_color("#" + infoFlowFloatButtonEntity.color);
                    }
                } else {
                    floatEntrance.setAggregation_bg_color(ConfigHelper.getColorMain(conext));
                }
            }
        }
        return floatEntrance;
    }

    /**
     * Creates the single button with a circle one eighth of the display width, e.g. 1080 px wide
     * gives 135 px. Transparent normal and pressed colours leave the icon itself as the visible
     * button.
     */
    private static FloatingActionButton createFloatingButton(Context context, final FloatEntrance entrance, final FloatClickListener listener, ViewGroup.LayoutParams params) {
        final FloatingActionButton floatingActionButton = new FloatingActionButton(context);
        floatingActionButton.setLayoutParams(params);
        floatingActionButton.setCircleSize(AppConfig.displayWidth / 8);
        floatingActionButton.setIconFill(true);
        floatingActionButton.setColorPressed(0);
        floatingActionButton.setColorNormal(0);
        // With an icon URL the image is loaded into the button and the background cleared, and
        // exceptions thrown here are only printed. Without one, the mipmap named by icon is used,
        // tinted by bg_color when that is non-empty.
        if (!TextUtils.isEmpty(entrance.getIconUrl())) {
            try {
                ImageLoader.INSTANCE.loadUrl(floatingActionButton, entrance.getIconUrl() + "");
                floatingActionButton.setBackground(null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            String bg_color = entrance.getBg_color();
            Drawable intrrupDrawable = ResourcesHelper.getMipmapDrawableByEntryName(context, entrance.getIcon());
            if (TextUtils.isEmpty(bg_color)) {
                floatingActionButton.setBackground(intrrupDrawable);
            } else {
                // bg_color must parse with Color.parseColor, e.g. "#ff6600"; both builders add the
                // leading '#' when it is missing.
                Drawable tintDrawable = DrawableTinter.tint(intrrupDrawable, Color.parseColor(bg_color));
                floatingActionButton.setBackground(tintDrawable);
            }
        }

        floatingActionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click is reported with the entrance id and a fixed "0" before sharing or
                // routing.
                BuryPointManager.getInstance().moduleClick(String.valueOf(entrance.getId()), "0");
                // Sharing needs both the share flag and a listener; otherwise the stored route is
                // opened through UrlRouter.
                if (entrance.isShare() && listener != null) {
                    listener.onShareClick();
                } else {
                    UrlRouter.openUrlNoExtras(context, entrance.getDirect(), false);
                }

            }
        });
        return floatingActionButton;
    }

    /**
     * Returns true if any of the three float tags is found anywhere in the subtree, including the
     * group itself. The check does not depend on i; the loop only makes a group with no children
     * return false without searching.
     */
    public static boolean hasFloatView(ViewGroup viewGroup) {
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            if (viewGroup.findViewWithTag(TAG_FLOAT_BUTTON) != null) {
                return true;
            } else if (viewGroup.findViewWithTag(TAG_FLOAT_BUTTON_MENU) != null) {
                return true;
            } else if (viewGroup.findViewWithTag(TAG_DRAGGED_LAYOUT) != null) {
                return true;
            }
        }
        return false;
    }

    /**
     * Convenience form that passes -1 as index.
     */
    public static void addFloatEntrance(FloatEntrance floatEntrance, final FloatClickListener listener, final FrameLayout viewGroup) {
        addFloatEntranceAt(floatEntrance, listener, viewGroup, -1);
    }

    /**
     * Always clears earlier float views first; a null entrance stops there. Otherwise the
     * entrance's position must be non-null, since equals is called on it, and values other than
     * the four corner strings keep the gravity and margins from the inflated layout.
     */
    public static void addFloatEntranceAt(FloatEntrance floatEntrance, final FloatClickListener listener, final FrameLayout viewGroup, int index) {
        Context context = viewGroup.getContext();
        // 添加悬浮球前，先移除父容器里旧的悬浮球
        removeFloatViews(viewGroup);
        if (floatEntrance == null) {
            return;
        }
        removeFloatViews(viewGroup);
        int type = floatEntrance.getType();
        // 实体化
        FrameLayout floatingActionMenuContainer = (FrameLayout) LayoutInflater.from(context).inflate(R.layout.layout_floating_actions_menu, null, false);
        final FloatingActionsMenu floatingActionMenu = (FloatingActionsMenu) floatingActionMenuContainer.findViewById(R.id.floatingActionMenu);
        // 确定位置
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) floatingActionMenu.getLayoutParams();
        // The control is sized to one eighth of the display width, the same circle size used by
        // createFloatingButton and fillMenu.
        layoutParams.width = AppConfig.displayWidth / 8;
        layoutParams.height = AppConfig.displayWidth / 8;
        // bottom is 50 dp and right is 16 dp; the same 16 dp serves as the left margin for left
        // corners.
        int bottom = ScreenUtils2.dp2px(context, 50.0F);
        int right = ScreenUtils2.dp2px(context, 16.0F);
        if (floatEntrance.getPosition().equals("right-bottom")) {
            layoutParams.gravity = Gravity.BOTTOM | Gravity.RIGHT;
            layoutParams.bottomMargin = bottom;
            layoutParams.rightMargin = right;
            // Right corners expand the menu to the left and left corners to the right, so items
            // open toward the screen's interior.
            floatingActionMenu.setDirection(FloatingActionsMenu.EXPAND_LEFT);
        }
        if (floatEntrance.getPosition().equals("right-top")) {
            layoutParams.gravity = Gravity.TOP | Gravity.RIGHT;
            // Top corners sit 50 dp + 50 dp + status bar height below the top edge.
            layoutParams.topMargin = bottom + ScreenUtils2.dp2px(context, 50.0F) + NetworkStatusUtil.getSystemStatusBarHeight(AppContext.getContext());
            layoutParams.rightMargin = right;
            floatingActionMenu.setDirection(FloatingActionsMenu.EXPAND_LEFT);
        }
        if (floatEntrance.getPosition().equals("left-bottom")) {
            layoutParams.gravity = Gravity.BOTTOM | Gravity.LEFT;
            layoutParams.bottomMargin = bottom;
            layoutParams.leftMargin = right;
            floatingActionMenu.setDirection(FloatingActionsMenu.EXPAND_RIGHT);
        }
        if (floatEntrance.getPosition().equals("left-top")) {
            floatingActionMenu.setDirection(FloatingActionsMenu.EXPAND_RIGHT);
            layoutParams.gravity = Gravity.TOP | Gravity.START;
            layoutParams.topMargin = bottom + ScreenUtils2.dp2px(context, 50.0F) + NetworkStatusUtil.getSystemStatusBarHeight(AppContext.getContext());
            layoutParams.leftMargin = right;
        }

        floatingActionMenu.setLayoutParams(layoutParams);

        // 可拖动的容器
        FloatDragLayout draggedFrameLayout = new FloatDragLayout(context);
        // 设置是否可拖动
        draggedFrameLayout.setCanDrag(floatEntrance.isCan_drag());
        // 设置可超出父窗口
        draggedFrameLayout.setOverflowEnabled(true);
        // 设置内边距（拖动的范围）
        draggedFrameLayout.setDragPadding(0, 0, 0, 0);
        // 设置初始偏移
        draggedFrameLayout.setFinalOffsets(0);
        draggedFrameLayout.requestLayout();
        draggedFrameLayout.invalidate();
        // tag 用于找到被添加的视图从而删除。
        draggedFrameLayout.setTag(TAG_DRAGGED_LAYOUT);
        // The wrapper fills the container so the control can be placed by gravity and dragged
        // anywhere within it.
        draggedFrameLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // Single: the button takes the menu's corner params and becomes the drag view; the
        // inflated menu itself is not attached.
        if (type == TYPE_SINGLE) {
            ImageView floatingActionButton = createFloatingButton(context, floatEntrance, listener, floatingActionMenu.getLayoutParams());
            floatingActionButton.setTag(TAG_FLOAT_BUTTON);
            // bindScrollVisibility searches viewGroup, the host container, for the scrolling
            // views, not the new wrapper.
            bindScrollVisibility(context, viewGroup, floatingActionButton);
            FrameLayout.LayoutParams floatLayoutParams = (FrameLayout.LayoutParams) floatingActionButton.getLayoutParams();
            // 修正父控件的位置
            draggedFrameLayout.setPostion(floatEntrance.getPosition());
            // Index 0 places the button first in the wrapper.
            draggedFrameLayout.addView(floatingActionButton, 0);
            // 设置拖动的视图
            draggedFrameLayout.setDragView(floatingActionButton);
        } else if (type == TYPE_MENU) {
            // Menu: the edge shade fills the wrapper and sits under the menu.
            final FrameLayout frameLayout = createEdgeLayout(context, floatEntrance.getPosition());
            // The menu must be detached from its inflated container before it can be added to the
            // wrapper, since a view with a parent cannot be added to another parent.
            floatingActionMenuContainer.removeAllViews();

            // Only the menu's main toggle button hides on scroll, not the expanded items.
            bindScrollVisibility(context, viewGroup, floatingActionMenu.findViewById(R.id.fab_expand_menu_button));
            fillMenu(context, floatEntrance, listener, floatingActionMenu, frameLayout);
            // Tapping the shade collapses the menu, which in turn hides the shade through
            // fillMenu's update listener.
            frameLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    floatingActionMenu.collapse();
                }
            });
            floatingActionMenu.setTag(TAG_FLOAT_BUTTON_MENU);
            // Shade at index 0 and menu at index 1, so the menu draws above the shade and gets
            // touches first.
            draggedFrameLayout.addView(frameLayout, 0);
            draggedFrameLayout.addView(floatingActionMenu, 1);
        }
        // Appended after all existing children so the float control draws above them.
        viewGroup.addView(draggedFrameLayout, viewGroup.getChildCount());
    }

    /**
     * Convenience form that passes -1 as index.
     */
    public static void addModuleFloat(Module module, final FloatClickListener listener, FrameLayout viewGroup) {
        addModuleFloatAt(module, listener, viewGroup, -1);
    }

    /**
     * A null module returns without touching the container; a module whose float entrance is null
     * still clears old float views through addFloatEntranceAt.
     */
    public static void addModuleFloatAt(Module module, final FloatClickListener listener, FrameLayout viewGroup, int index) {
        if (module == null) {
            return;
        }
        FloatEntrance floatEntrance = module.getFloat_entrance();
        addFloatEntranceAt(floatEntrance, listener, viewGroup, index);
    }


    /**
     * Styles the main button with the aggregation colour, adds one child button per entry and ties
     * the shade view to the menu's expanded state. Spacing is a third of the circle size, e.g. 135
     * / 3 = 45 px on a 1080 px wide display.
     */
    private static void fillMenu(final Context context, FloatEntrance floatEntrance, final FloatClickListener listener, final FloatingActionsMenu floatingActionMenu, final View view) {
        // The aggregation colour must be a parseable colour string; both builders set it for
        // menus, while an entrance taken from a Module is used as stored.
        floatingActionMenu.setAddButtonColorNormal(Color.parseColor(floatEntrance.getAggregation_bg_color()));
        floatingActionMenu.setAddButtonColorPressed(Color.parseColor(floatEntrance.getAggregation_bg_color()));
        final int bigCircleSize = AppConfig.displayWidth / 8;
        floatingActionMenu.setButtonSpacing(bigCircleSize / 3);
        // A null entrance list gives a menu with no child buttons.
        if (floatEntrance.getEntrance_list() != null) {

            for (final Entrance fabEntry : floatEntrance.getEntrance_list()) {
                final FloatingActionButton childButton1 = new FloatingActionButton(context);
                childButton1.setCircleSize(bigCircleSize);
                // A title is set only for a non-empty description.
                if (!StringUtils2.isEmpty(fabEntry.getDesc()))
                    childButton1.setTitle(fabEntry.getDesc());
                // Icon handling follows createFloatingButton, but uses tintColor as the tint.
                if (!TextUtils.isEmpty(fabEntry.getIconUrl())) {
                    try {
                        ImageLoader.INSTANCE.loadUrl(childButton1, fabEntry.getIconUrl());
                        childButton1.setBackground(null);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    String bg_color = fabEntry.getTintColor();
                    Drawable intrrupDrawable = ResourcesHelper.getMipmapDrawableByEntryName(context, fabEntry.getIcon());
                    if (TextUtils.isEmpty(bg_color)) {
                        childButton1.setBackground(intrrupDrawable);
                    } else {
                        Drawable tintDrawable = DrawableTinter.tint(intrrupDrawable, Color.parseColor(bg_color));
                        childButton1.setBackground(tintDrawable);
                    }
                }

                // Unlike the single button, a menu item shares or routes first, then collapses the
                // menu, then reports its id.
                childButton1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (fabEntry.isShare() && listener != null) {
                            // 分享
                            listener.onShareClick();
                        } else {
                            UrlRouter.openUrlNoExtras(context, fabEntry.getDirect(), false);
                        }
                        floatingActionMenu.collapse();
                        BuryPointManager.getInstance().moduleClick(String.valueOf(fabEntry.getId()), String.valueOf(0));
                    }
                });

                floatingActionMenu.addButton(childButton1);
            }
        }
        // Collapse hides the shade at once; expand shows it after a 100 ms delay. Each uses a 50
        // ms fade, and the shade is unclickable while hidden so taps reach the content below.
        floatingActionMenu.setOnFloatingActionsMenuUpdateListener(new FloatingActionsMenu.OnFloatingActionsMenuUpdateListener() {
            @Override
            public void onMenuCollapsed() {
                view.setVisibility(View.GONE);
                view.setEnabled(false);
                view.setClickable(false);
                view.startAnimation(AnimationFactory.fadeOut(context, 50));
            }

            @Override
            public void onMenuExpanded() {
                floatingActionMenu.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        view.startAnimation(AnimationFactory.fadeIn(context, 50));
                        view.setVisibility(View.VISIBLE);
                        view.setClickable(true);
                        view.setEnabled(true);
                    }
                }, 100);
            }
        });


    }

    // 按tag找到被添加的悬浮视图并删除。
    public static void removeFloatViews(ViewGroup viewGroup) {
        // Rescans from the group on every pass and removes at most one view per tag each pass. The
        // tagged drag wrapper is the direct child added by addFloatEntranceAt, and the tagged
        // button or menu inside it goes with it.
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View hasTheViewSingle = viewGroup.findViewWithTag(TAG_FLOAT_BUTTON);
            if (hasTheViewSingle != null) {
                viewGroup.removeView(hasTheViewSingle);
            }
            View hasTheViewMenu = viewGroup.findViewWithTag(TAG_FLOAT_BUTTON_MENU);
            if (hasTheViewMenu != null) {
                viewGroup.removeView(hasTheViewMenu);
            }
            View draggedView = viewGroup.findViewWithTag(TAG_DRAGGED_LAYOUT);
            if (draggedView != null) {
                viewGroup.removeView(draggedView);
            }

        }
    }

    /**
     * Hides the view with a scale-out while content scrolls and shows it with a scale-in once
     * scrolling stops. It binds to the first RecyclerView and the first
     * ScrollListenCoordinatorLayout found under viewGroup; either, both or neither may be bound.
     */
    private static void bindScrollVisibility(final Context context, FrameLayout viewGroup, final View view) {
        RecyclerView recyclerView = findRecyclerView(viewGroup);
        if (recyclerView != null) {
            // The animations are created once per binding and reused for every scroll.
            final Animation scaleIn = AnimationFactory.scaleIn(context, null);
            final Animation scaleOut = AnimationFactory.scaleOut(context, null);
            // addOnScrollListener adds to the RecyclerView's listeners, so each call to this
            // method leaves one more listener that hides and shows its own view.
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView rv, int newState) {
                    super.onScrollStateChanged(rv, newState);
                    // Dragging and settling both count as scrolling. The visibility checks keep
                    // the animation from restarting on repeated callbacks, e.g. DRAGGING then
                    // SETTLING animates only once.
                    if (newState == RecyclerView.SCROLL_STATE_DRAGGING || newState == RecyclerView.SCROLL_STATE_SETTLING) {
                        if (view.getVisibility() != View.GONE) {
                            view.setVisibility(View.GONE);
                            view.startAnimation(scaleOut);
                        }
                    } else if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        if (view.getVisibility() != View.VISIBLE) {
                            view.setVisibility(View.VISIBLE);
                            view.startAnimation(scaleIn);
                        }
                    }
                }
            });
        }

        ScrollListenCoordinatorLayout coordinatorLayout = findCoordinatorLayout(viewGroup);
        if (coordinatorLayout != null) {
            final Animation scaleIn = AnimationFactory.scaleIn(context, null);
            final Animation scaleOut = AnimationFactory.scaleOut(context, null);
            // onScrollStart and onScrollStop mirror the RecyclerView states above: hide on start,
            // show on stop, each only when visibility actually changes.
            coordinatorLayout.setScrollListener(new ScrollListenCoordinatorLayout.ScrollListener() {
                @Override
                public void onScrollStart() {
                    if (view.getVisibility() != View.GONE) {
                        view.setVisibility(View.GONE);
                        view.startAnimation(scaleOut);
                    }
                }

                @Override
                public void onScrollStop() {
                    if (view.getVisibility() != View.VISIBLE) {
                        view.setVisibility(View.VISIBLE);
                        view.startAnimation(scaleIn);
                    }
                }
            });
        }
    }


}
