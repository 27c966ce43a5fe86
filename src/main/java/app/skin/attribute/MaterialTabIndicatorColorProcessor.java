/*
 * Skin processor for "tabIndicatorColor" on a Material TabLayout. entryName is parsed as a color
 * string with Color.parseColor and applied as the selected-tab indicator color. Empty entries are
 * skipped.
 */
package app.skin.attribute;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.qianfanyun.skinlibrary.BaseAttributeProcessor;
import com.qianfanyun.skinlibrary.ConfigProvider;

import app.util2.StringUtils2;

public class MaterialTabIndicatorColorProcessor extends BaseAttributeProcessor {
    @Override
    public void applySkin(Context context, View view, ConfigProvider configProvider, String typeName, String entryName) {
        if (view instanceof TabLayout) {
            TabLayout tabLayout = (TabLayout) view;
            if (!StringUtils2.isEmpty(entryName)) {
                tabLayout.setSelectedTabIndicatorColor(Color.parseColor(entryName));
            }
        }
    }

    @Override
    public String getAttributeName() {
        return "tabIndicatorColor";
    }
}
