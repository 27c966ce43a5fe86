/*
 * Skin processor for the "ci_drawable_unselected" attribute. On a CircleIndicator, it resolves the
 * drawable named by entryName and corTyp through ResourcesHelper and sets it as the background for
 * unselected indicators. Other views are ignored.
 */
package app.skin.attribute;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.qianfanyun.base.wedgit.CircleIndicator;
import com.qianfanyun.skinlibrary.BaseAttributeProcessor;
import com.qianfanyun.skinlibrary.ConfigProvider;
import com.qianfanyun.skinlibrary.resource.ResourcesHelper;

public class CircleIndicatorUnselectedDrawableProcessor extends BaseAttributeProcessor {
    @Override
    public void applySkin(Context context, View view, ConfigProvider configProvider, String entryName, String corTyp) {
        if (view instanceof CircleIndicator) {
            CircleIndicator circleIndicator = (CircleIndicator) view;
            Drawable drawable = ResourcesHelper.getDrawableByResEntry(context, entryName, corTyp);
            // When the drawable resolves to null, the existing unselected background is kept.
            if (drawable != null) {
                circleIndicator.setIndicatorUnselectedBackgroundDrawable(drawable);
            }
        }

    }

    @Override
    public String getAttributeName() {
        return "ci_drawable_unselected";
    }
}
