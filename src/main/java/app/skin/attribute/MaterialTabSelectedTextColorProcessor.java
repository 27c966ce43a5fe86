/*
 * Skin processor for "tabSelectedTextColor" on a Material TabLayout. It parses entryName as a
 * color and changes only the text color of the selected tab.
 */
package app.skin.attribute;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.qianfanyun.skinlibrary.BaseAttributeProcessor;
import com.qianfanyun.skinlibrary.ConfigProvider;

import app.util2.StringUtils2;

public class MaterialTabSelectedTextColorProcessor extends BaseAttributeProcessor {
    @Override
    public void applySkin(Context context, View view, ConfigProvider configProvider, String typeName, String entryName) {
        if (view instanceof TabLayout) {
            TabLayout tabLayout = (TabLayout) view;
            if (!StringUtils2.isEmpty(entryName)) {
                // The current default color is reused as the unselected color, so only the
                // selected color changes. A TabLayout with no text colors yet is left unchanged.
                ColorStateList tabTextColors = tabLayout.getTabTextColors();
                if (tabTextColors != null) {
                    tabLayout.setTabTextColors(tabTextColors.getDefaultColor(), Color.parseColor(entryName));

                }

            }
        }
    }

    @Override
    public String getAttributeName() {
        return "tabSelectedTextColor";
    }
}
