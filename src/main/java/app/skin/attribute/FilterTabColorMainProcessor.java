/*
 * Skin processor for "color_main" on a FilterTabView. entryName is read as a color string, parsed
 * with Color.parseColor and set as the view's main color. Empty entries and views of any other
 * type are left alone.
 */
package app.skin.attribute;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.qianfanyun.skinlibrary.BaseAttributeProcessor;
import com.qianfanyun.skinlibrary.ConfigProvider;
import com.samluys.filtertab.FilterTabView;

import app.util2.StringUtils2;

public class FilterTabColorMainProcessor extends BaseAttributeProcessor {
    @Override
    public void applySkin(Context context, View view, ConfigProvider configProvider, String typeName, String entryName) {
        if (view instanceof FilterTabView) {
            FilterTabView filterTabView = (FilterTabView) view;
            if (!StringUtils2.isEmpty(entryName)) {
                filterTabView.setColorMain(Color.parseColor(entryName));
            }

        }

    }

    @Override
    public String getAttributeName() {
        return "color_main";
    }
}
