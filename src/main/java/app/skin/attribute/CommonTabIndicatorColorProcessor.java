/*
 * Skin processor for "tl_indicator_color" on a CommonTabLayout. entryName is itself a color
 * string, such as "#FF5722". It is parsed with Color.parseColor and set as the tab indicator
 * color, and an empty entry leaves the color unchanged.
 */
package app.skin.attribute;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.belrivel.forum.wedgit.CommonTabLayout;
import com.qianfanyun.skinlibrary.BaseAttributeProcessor;
import com.qianfanyun.skinlibrary.ConfigProvider;

import app.util2.StringUtils2;

public class CommonTabIndicatorColorProcessor extends BaseAttributeProcessor {
    @Override
    public void applySkin(Context context, View view, ConfigProvider configProvider, String typeName, String entryName) {
        if (view instanceof CommonTabLayout) {
            CommonTabLayout commonTabLayout = (CommonTabLayout) view;
            if (!StringUtils2.isEmpty(entryName)) {
                commonTabLayout.setIndicatorColor(Color.parseColor(entryName));
            }
        }
    }

    @Override
    public String getAttributeName() {
        return "tl_indicator_color";
    }
}
