/*
 * Wraps one ThemeTypeEntity reference, which starts null.
 */
package app.forum.publish;

import com.qianfanyun.base.entity.forum.ThemeTypeEntity;

public class ThemeHolder {
    private ThemeTypeEntity themeType;

    public ThemeTypeEntity getThemeType() {
        return themeType;
    }

    public void setThemeType(ThemeTypeEntity themeType) {
        this.themeType = themeType;
    }
}
