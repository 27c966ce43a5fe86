/*
 * Turns a map screen layout into typed view references: a map container, send-location,
 * reset-location and zoom buttons, marker images, a location list and a toolbar. bind looks up
 * fourteen required children by id in a fixed order and returns a binding only when every one is
 * found. The first missing id ends the search and is reported through its resource name. The root
 * is not looked up but is cast to LinearLayout when the binding is built. No separate rootLayout
 * field is kept, so getRoot is the only handle on the root.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;

/**
 * ActivityBaidumapBinding 类是地图页面视图绑定（ViewBinding）类
 */

public final class ActivityBaidumapBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound only as a FrameLayout, so this binding gives no typed access to any view placed inside
   * it.
   */
  @NonNull
  public final FrameLayout mapContainer;//地图容器

  @NonNull
  public final Button sendLocationButton;//发送位置按钮

  @NonNull
  public final ImageButton resetLocationButton;//重置位置按钮

  @NonNull
  public final ImageButton zoomInButton;//放大地图按钮

  @NonNull
  public final ImageButton zoomOutButton;//缩小地图按钮

  @NonNull
  public final ImageView selectedImage;//选中标记图片

  @NonNull
  public final RelativeLayout backLayout;//返回到上一层页面按钮

  @NonNull
  public final ImageView centerMarkImage;//定位在地图中央的标志

  @NonNull
  public final View dividerView;//分隔符线段

  @NonNull
  public final LinearLayout locationDetailLayout;//位置详情布局

  /**
   * This class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView locationRecyclerView;//位置列表

  @NonNull
  public final RelativeLayout myLocationLayout;//我的位置布局

  @NonNull
  public final Toolbar toolbar;//标题栏

  @NonNull
  public final TextView myLocationNameText;//我的位置名称

  /**
   * Private and fed only by bind, whose lookup order its parameters follow after the root.
   */
  private ActivityBaidumapBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout mapContainer, @NonNull Button sendLocationButton,
      @NonNull ImageButton resetLocationButton, @NonNull ImageButton zoomInButton,
      @NonNull ImageButton zoomOutButton, @NonNull ImageView selectedImage,
      @NonNull RelativeLayout backLayout, @NonNull ImageView centerMarkImage,
      @NonNull View dividerView, @NonNull LinearLayout locationDetailLayout,
      @NonNull RecyclerView locationRecyclerView, @NonNull RelativeLayout myLocationLayout,
      @NonNull Toolbar toolbar, @NonNull TextView myLocationNameText) {
    this.rootView = rootView;
    this.mapContainer = mapContainer;
    this.sendLocationButton = sendLocationButton;
    this.resetLocationButton = resetLocationButton;
    this.zoomInButton = zoomInButton;
    this.zoomOutButton = zoomOutButton;
    this.selectedImage = selectedImage;
    this.backLayout = backLayout;
    this.centerMarkImage = centerMarkImage;
    this.dividerView = dividerView;
    this.locationDetailLayout = locationDetailLayout;
    this.locationRecyclerView = locationRecyclerView;
    this.myLocationLayout = myLocationLayout;
    this.toolbar = toolbar;
    this.myLocationNameText = myLocationNameText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaidumapBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, giving a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaidumapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's root rather than the parent,
    // which is what bind must receive; when attaching is requested, the root is added to the
    // parent afterwards.
    View root = inflater.inflate(R.layout.activity_baidumap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaidumapBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    // No cast happens before the lookups, so a non-LinearLayout root with every child present
    // fails with ClassCastException only at the constructor call.
    missingId: {
      id = R.id.baidu_mapView;
      FrameLayout mapContainer = rootView.findViewById(id);
      if (mapContainer == null) {
        break missingId;
      }

      id = R.id.btn_location_send;
      Button sendLocationButton = rootView.findViewById(id);
      if (sendLocationButton == null) {
        break missingId;
      }

      id = R.id.btn_reset_location;
      ImageButton resetLocationButton = rootView.findViewById(id);
      if (resetLocationButton == null) {
        break missingId;
      }

      id = R.id.btn_zoom_in;
      ImageButton zoomInButton = rootView.findViewById(id);
      if (zoomInButton == null) {
        break missingId;
      }

      id = R.id.btn_zoom_out;
      ImageButton zoomOutButton = rootView.findViewById(id);
      if (zoomOutButton == null) {
        break missingId;
      }

      id = R.id.image_selected;
      ImageView selectedImage = rootView.findViewById(id);
      if (selectedImage == null) {
        break missingId;
      }

      // Bound as a RelativeLayout, so the imb_back id must sit on a RelativeLayout or a subclass,
      // or the assignment throws ClassCastException.
      id = R.id.imb_back;
      RelativeLayout backLayout = rootView.findViewById(id);
      if (backLayout == null) {
        break missingId;
      }

      id = R.id.imv_center_mark;
      ImageView centerMarkImage = rootView.findViewById(id);
      if (centerMarkImage == null) {
        break missingId;
      }

      // Bound as a plain View, so any view class under this id passes the lookup.
      id = R.id.line;
      View dividerView = rootView.findViewById(id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.ll_location_detail;
      LinearLayout locationDetailLayout = rootView.findViewById(id);
      if (locationDetailLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView locationRecyclerView = rootView.findViewById(id);
      if (locationRecyclerView == null) {
        break missingId;
      }

      id = R.id.rl_mylocation;
      RelativeLayout myLocationLayout = rootView.findViewById(id);
      if (myLocationLayout == null) {
        break missingId;
      }

      // Uses the id tool_bar, so the layout must carry that exact id.
      id = R.id.tool_bar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_mylocation_name;
      TextView myLocationNameText = rootView.findViewById(id);
      if (myLocationNameText == null) {
        break missingId;
      }

      // For example, a layout missing only tv_mylocation_name never reaches this line: all
      // thirteen earlier lookups succeed, id ends at R.id.tv_mylocation_name, and the throw below
      // names it.
      return new ActivityBaidumapBinding((LinearLayout) rootView, mapContainer, sendLocationButton,
          resetLocationButton, zoomInButton, zoomOutButton, selectedImage, backLayout,
          centerMarkImage, dividerView, locationDetailLayout, locationRecyclerView, myLocationLayout,
          toolbar, myLocationNameText);
    }
    // Runs only after a break, never after a successful return above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
