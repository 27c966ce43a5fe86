// Stand-in for the Baidu Map SDK (not served; a map renderer is not rebuilt): the map view: a plain placeholder, a pale panel that names the map's centre and zoom
// level.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.Locale;

public class TextureMapView extends FrameLayout {

    private final TextView label;
    private final BaiduMap map;

    public TextureMapView(Context context) {
        super(context);
        setBackgroundColor(Color.rgb(0xE3, 0xEC, 0xE4));
        label = new TextView(context);
        label.setTextColor(Color.rgb(0x33, 0x33, 0x33));
        label.setGravity(Gravity.CENTER);
        addView(label, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        map = new BaiduMap(this);
    }

    public BaiduMap getMap() {
        return map;
    }

    /** The host screen is gone: the placeholder lets go of its label. */
    public void onDestroy() {
        removeAllViews();
    }

    void showStatus(MapStatus status) {
        label.setText(String.format(Locale.ROOT, "Map %.5f, %.5f (zoom %.0f)",
                status.target.latitude, status.target.longitude, status.zoom));
    }
}
