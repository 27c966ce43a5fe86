/*
 * Holds one shared gift selection and a send count for a gift picker. toggleGift selects a gift or
 * clears the current one, broadcasts the change to every registered select listener, and resets
 * the count to 1. next and previous step the count, and each change goes through setCount to the
 * single count listener. Listeners report onExhausted when the count cannot move further. reset
 * clears the selection, count and select listeners but keeps the count listener.
 */
package app.gift.ui;

import android.util.SparseArray;

import androidx.annotation.Nullable;

import com.qianfanyun.base.entity.gift.GiftDialogEntity;

public class GiftManager {


    public interface GiftSelectListener {
        void onSelected(@Nullable GiftDialogEntity gift);

        void onDeselected();
    }

    public interface GiftCountListener {
        void onCountChanged(int count);

        void onExhausted();
    }


    /**
     * NONE is null, so assigning it means nothing is selected.
     */
    public final static GiftDialogEntity NONE = null;

    private static GiftManager instance;
    private GiftDialogEntity currentGift;
    /**
     * Starts at 1. setCount stores any value without range checks.
     */
    private int count = 1;

    private GiftCountListener countListener;
    /**
     * Keyed by chip id, so registering the same id again replaces the earlier listener.
     */
    private SparseArray<GiftSelectListener> selectListeners = new SparseArray<>();

    /**
     * 获取单例
     */
    public static GiftManager getInstance() {
        if (instance == null) {
            synchronized (GiftManager.class) {
                if (instance == null) {
                    instance = new GiftManager();
                }
            }
        }

        return instance;
    }

    /**
     * No listener is notified here, and the count listener stays registered.
     */
    public void reset() {
        currentGift = NONE;
        count = 1;
        selectListeners.clear();
    }

    public GiftDialogEntity getCurrentGift() {
        return currentGift;
    }

    public int getCount() {
        return count;
    }

    public void next() {
        // Any non-negative count increments. At Integer.MAX_VALUE the increment wraps to
        // Integer.MIN_VALUE, which is stored and reported, and the next call then takes the
        // exhausted branch.
        if (count >= 0) {
            setCount(++count);
        } else {
            // 个数溢出
            if (countListener != null) {
                countListener.onExhausted();
            }
        }
    }

    public void previous() {
        // The count never drops below 1 through this method. At 1 it stays 1 and only onExhausted
        // fires.
        if (count > 1) {
            --count;
            setCount(count);
        } else {
            if (countListener != null) {
                countListener.onExhausted();
            }
        }
    }

    public void registerListener(int chipId, GiftSelectListener selectListener) {
        selectListeners.put(chipId, selectListener);
    }

    public void toggleGift(GiftDialogEntity newGift) {
        if (null == newGift) {
            return;
        }
        // Picking the gift that is already selected deselects it. Any other gift replaces the
        // selection and is broadcast as selected.
        if (newGift.equals(currentGift)) {
            for (int i = 0; i < selectListeners.size(); i++) {
                selectListeners.get(selectListeners.keyAt(i)).onDeselected();
            }
            currentGift = null;
        } else {
            for (int i = 0; i < selectListeners.size(); i++) {
                selectListeners.get(selectListeners.keyAt(i)).onSelected(newGift);
            }
            currentGift = newGift;
        }
        // Selecting and deselecting both reset the count to 1 and notify the count listener.
        setCount(1);
    }

    public void setCount(int count) {
        this.count = count;
        if (countListener != null) {
            countListener.onCountChanged(count);
        }
    }

    public void setCountListener(GiftCountListener countListener) {
        this.countListener = countListener;
    }

    /**
     * Returns false when nothing is selected, even for a null argument.
     */
    public boolean isCurrent(GiftDialogEntity gift) {
        return currentGift != null && currentGift.equals(gift);
    }
}
