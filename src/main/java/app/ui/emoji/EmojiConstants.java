/*
 * Shared constants for the emoji panel: the bracket tags that wrap an emoji code in text, the
 * delete icon resource, and fixed cell and panel dimensions.
 */
package app.ui.emoji;

import com.wangjing.base.R;

public class EmojiConstants {
    public static final String EMOJI_START = "[";
    public static final String EMOJI_END = "]";

    public static final int CELL_PADDING = 20;
    public static final int CELL_SPACING = 7;

    /**
     * 删除按钮
     */
    public static final int DELETE_ICON_RES = R.mipmap.del_on;

    public static final int PANEL_TOP_OFFSET = 19;
    public static final int PANEL_WIDTH = 370;
    public static final int PANEL_HEIGHT = 490;
}
