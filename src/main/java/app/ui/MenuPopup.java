/*
 * MenuPopup only creates and hands out a Builder. The Builder collects settings, and show() builds
 * a horizontal row of TextViews, one per text, inside a focusable PopupWindow. Icons, sizes and
 * paddings are applied per entry in show(). The click and dismiss handlers read the listener,
 * callback, anchor and index fields at the moment they fire, so these can still be changed after
 * show().
 */
package app.ui;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/**
 * A small popup menu of texts with optional icons, shown at a window position near an anchor
 * view. A tap on an entry closes the popup and tells the listener which entry was chosen; the
 * callback hears when the popup is dismissed.
 */
public class MenuPopup {

    public interface OnMenuClickListener {
        /** index is the anchor's list position given to setAnchor, position the chosen entry. */
        void onMenuClick(View anchor, int index, int position);
    }

    public interface Callback {
        void onDismiss();
    }

    /**
     * One Builder per MenuPopup; each show() call makes a new PopupWindow from the current
     * settings.
     */
    private final Builder builder;

    private MenuPopup(Context context) {
        builder = new Builder(context);
    }

    public static MenuPopup create(Context context) {
        return new MenuPopup(context);
    }

    public Builder getBuilder() {
        return builder;
    }

    public static class Builder {
        private final Context context;
        private View anchor;
        private int index;
        private int x;
        private int y;
        private int menuPaddingHorizontal;
        private int menuPaddingVertical;
        /**
         * Empty by default, so show() without texts makes a popup with no entries.
         */
        private String[] texts = new String[0];
        /**
         * Matched to texts by position: entries past its end get no icon. Each entry is unboxed,
         * so a null one throws.
         */
        private Integer[] icons;
        /**
         * Width and height of each icon in px; left at 0, icons get empty bounds and take no
         * space.
         */
        private int iconSize;
        private boolean tintIcon;
        /**
         * 0 by default, which ColorDrawable draws as fully transparent.
         */
        private int backgroundColor;
        /**
         * In sp, as show() applies it.
         */
        private int textSize = 14;
        /**
         * Left, top, right, bottom in px; all 0 until setTextPadding replaces the array.
         */
        private int[] textPadding = new int[4];
        private OnMenuClickListener listener;
        private Callback callback;

        Builder(Context context) {
            this.context = context;
        }

        public Builder setAnchor(View anchor, int index) {
            this.anchor = anchor;
            this.index = index;
            return this;
        }

        public Builder setLocation(int x, int y) {
            this.x = x;
            this.y = y;
            return this;
        }

        public Builder setMenuPadding(int horizontal, int vertical) {
            this.menuPaddingHorizontal = horizontal;
            this.menuPaddingVertical = vertical;
            return this;
        }

        public Builder setMenuTexts(String[] texts) {
            this.texts = texts;
            return this;
        }

        public Builder setMenuIcons(Integer[] icons) {
            this.icons = icons;
            return this;
        }

        public Builder setIconSize(int iconSize) {
            this.iconSize = iconSize;
            return this;
        }

        public Builder setTintIcon(boolean tintIcon) {
            this.tintIcon = tintIcon;
            return this;
        }

        public Builder setPopBackgroundColor(int color) {
            this.backgroundColor = color;
            return this;
        }

        public Builder setTextSize(int textSize) {
            this.textSize = textSize;
            return this;
        }

        public Builder setTextPadding(int left, int top, int right, int bottom) {
            this.textPadding = new int[]{left, top, right, bottom};
            return this;
        }

        public Builder setOnMenuClickListener(OnMenuClickListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setCallback(Callback callback) {
            this.callback = callback;
            return this;
        }

        public PopupWindow show() {
            LinearLayout menu = new LinearLayout(context);
            menu.setOrientation(LinearLayout.HORIZONTAL);
            menu.setPadding(menuPaddingHorizontal, menuPaddingVertical, menuPaddingHorizontal, menuPaddingVertical);
            // The last argument makes the popup focusable; the row built here is its only content.
            final PopupWindow popup = new PopupWindow(menu, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            for (int i = 0; i < texts.length; i++) {
                // A final copy of i, since the click handler needs this entry's own index after
                // the loop has moved on.
                final int position = i;
                TextView item = new TextView(context);
                item.setText(texts[i]);
                item.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
                item.setGravity(Gravity.CENTER);
                item.setPadding(textPadding[0], textPadding[1], textPadding[2], textPadding[3]);
                if (icons != null && i < icons.length) {
                    Drawable icon = ContextCompat.getDrawable(context, icons[i]);
                    if (icon != null) {
                        // setCompoundDrawables draws only within these bounds, which is why they
                        // are set first; the icon sits above the text.
                        icon.setBounds(0, 0, iconSize, iconSize);
                        if (tintIcon) {
                            // Tinted with the entry's text colour as it is at this moment.
                            icon.setTint(item.getCurrentTextColor());
                        }
                        item.setCompoundDrawables(null, icon, null, null);
                    }
                }
                item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Closing first means the dismiss handler, and with it Callback.onDismiss,
                        // has run before onMenuClick is called.
                        popup.dismiss();
                        if (listener != null) {
                            listener.onMenuClick(anchor, index, position);
                        }
                    }
                });
                menu.addView(item);
            }
            popup.setBackgroundDrawable(new ColorDrawable(backgroundColor));
            popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    if (callback != null) {
                        callback.onDismiss();
                    }
                }
            });
            // x and y are window coordinates with no gravity, and the anchor only supplies the
            // window. Without an anchor the popup is built but not shown, and the caller gets it
            // back to show.
            if (anchor != null) {
                popup.showAtLocation(anchor, Gravity.NO_GRAVITY, x, y);
            }
            return popup;
        }
    }
}
