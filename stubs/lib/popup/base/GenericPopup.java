// Stand-in for the base class of a popup library that no registry serves: a PopupWindow that its
// subclass sets up (initAttributes, then initViews on the inflated content) and that is shown next
// to an anchor view.
package lib.popup.base;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

public abstract class GenericPopup<T extends GenericPopup<T>> {

    private Context context;
    private int layoutId;
    private View contentView;
    private PopupWindow popupWindow;
    private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
    private boolean focusable = true;
    private boolean outsideTouchable = true;

    /** Sets the content layout, size and touch behaviour. */
    protected abstract void initAttributes();

    /** Binds the views of the inflated content. */
    protected abstract void initViews(View view, T popup);

    @SuppressWarnings("unchecked")
    private T self() {
        return (T) this;
    }

    public T setContext(Context context) {
        this.context = context;
        return self();
    }

    public T setContentView(int layoutId) {
        this.layoutId = layoutId;
        return self();
    }

    public T setContentView(Context context, int layoutId) {
        this.context = context;
        return setContentView(layoutId);
    }

    public T setWidth(int width) {
        this.width = width;
        return self();
    }

    public T setHeight(int height) {
        this.height = height;
        return self();
    }

    /** Focusable, and a touch outside closes the popup. */
    public T setFocusAndOutsideEnable(boolean enable) {
        this.focusable = enable;
        this.outsideTouchable = enable;
        return self();
    }

    public T setFocusable(boolean focusable) {
        this.focusable = focusable;
        return self();
    }

    /** Builds the window: the subclass's attributes first, then its views on the inflated layout. */
    public T apply() {
        initAttributes();
        contentView = LayoutInflater.from(context).inflate(layoutId, null);
        popupWindow = new PopupWindow(contentView, width, height, focusable);
        popupWindow.setOutsideTouchable(outsideTouchable);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        initViews(contentView, self());
        return self();
    }

    public void dismiss() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    public void showAtAnchorView(View anchor, int yGravity, int xGravity) {
        showAtAnchorView(anchor, yGravity, xGravity, 0, 0);
    }

    /**
     * yGravity: 0 centred on the anchor, 1 above it, 2 below it, 3 top edges aligned, 4 bottom edges
     * aligned. xGravity: 0 centred, 1 left of it, 2 right of it, 3 left edges aligned, 4 right edges
     * aligned. x and y are added to that place.
     */
    public void showAtAnchorView(View anchor, int yGravity, int xGravity, int x, int y) {
        if (popupWindow == null) {
            apply();
        }
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int popupWidth = width > 0 ? width : contentView.getMeasuredWidth();
        int popupHeight = height > 0 ? height : contentView.getMeasuredHeight();
        int anchorWidth = anchor.getWidth();
        int anchorHeight = anchor.getHeight();
        // Offsets are from the anchor's bottom-left corner, where showAsDropDown puts the popup.
        int offsetX;
        switch (xGravity) {
            case 1: offsetX = -popupWidth; break;
            case 2: offsetX = anchorWidth; break;
            case 3: offsetX = 0; break;
            case 4: offsetX = anchorWidth - popupWidth; break;
            default: offsetX = (anchorWidth - popupWidth) / 2; break;
        }
        int offsetY;
        switch (yGravity) {
            case 1: offsetY = -(anchorHeight + popupHeight); break;
            case 2: offsetY = 0; break;
            case 3: offsetY = -anchorHeight; break;
            case 4: offsetY = -popupHeight; break;
            default: offsetY = -(anchorHeight + popupHeight) / 2; break;
        }
        popupWindow.showAsDropDown(anchor, offsetX + x, offsetY + y);
    }
}
