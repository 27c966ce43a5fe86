/*
 * Binds the two text fields of MapSeachAdapter.BaiduMapViewHolder to their views in a row and
 * clears them again on unbind. The constructor fails when either view id is missing from source,
 * and the message names the field. unbind may run only once; a second call throws
 * IllegalStateException.
 */
package com.belrivel.forum.activity.Chat.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrivel.forum.R;

public class MapSeachAdapter$BaiduMapViewHolder_ViewBinding implements Unbinder {
  private MapSeachAdapter.BaiduMapViewHolder target;

  @UiThread
  public MapSeachAdapter$BaiduMapViewHolder_ViewBinding(MapSeachAdapter.BaiduMapViewHolder target,
      View source) {
    this.target = target;

    target.location_name = Utils.findRequiredViewAsType(source, R.id.poi_info, "field 'location_name'", TextView.class);
    target.location_detail = Utils.findRequiredViewAsType(source, R.id.poi_location, "field 'location_detail'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MapSeachAdapter.BaiduMapViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.location_name = null;
    target.location_detail = null;
  }
}
