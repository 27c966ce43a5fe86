/*
 * Skin processor for "color_background" on a VariableStateButton. entryName is read as a color
 * string, parsed with Color.parseColor and passed to setBgColor. Empty entries and views of any
 * other type leave the button unchanged.
 */
package app.skin.attribute;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.belrivel.forum.wedgit.Button.VariableStateButton;
import com.qianfanyun.skinlibrary.BaseAttributeProcessor;
import com.qianfanyun.skinlibrary.ConfigProvider;

import app.util2.StringUtils2;

public class VariableStateButtonBgColorProcessor extends BaseAttributeProcessor {
    @Override
    public void applySkin(Context context, View view, ConfigProvider configProvider, String typeName, String entryName) {
        if (view instanceof VariableStateButton) {
            VariableStateButton variableStateButton = (VariableStateButton) view;
            if (!StringUtils2.isEmpty(entryName)) {
                variableStateButton.setBgColor(Color.parseColor(entryName));
            }
        }
    }

    @Override
    public String getAttributeName() {
        return "color_background";
    }
}
