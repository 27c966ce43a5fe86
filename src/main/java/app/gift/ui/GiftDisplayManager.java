/*
 * Shows incoming gifts as dialogs in up to five screen slots at once. Each shown dialog takes the
 * lowest free slot and is dismissed by a handler callback 3000 ms later, which frees that slot
 * again. The slot array and handler are shared by every caller through the single instance. When
 * all slots are full, a new gift is dropped, not queued.
 */
package app.gift.ui;

import android.os.Handler;

import androidx.fragment.app.FragmentManager;

import com.qianfanyun.base.entity.gift.GiftDisplayEntity;
import com.qianfanyun.base.wedgit.dialog.gift.GiftDisplayDialog;

public class GiftDisplayManager {

    private static GiftDisplayManager instance;
    /**
     * Slot table: the index is the position handed to the dialog, and null marks a free slot.
     */
    private final GiftDisplayDialog[] dialogs = new GiftDisplayDialog[5];
    private FragmentManager fragmentManager;
    /**
     * The no-argument Handler binds to the looper of the thread that first calls getInstance, so
     * delayed dismissals run on that thread.
     */
    private Handler handler = new Handler();

    private GiftDisplayManager() {
    }

    /**
     * 获取单例
     */
    public static GiftDisplayManager getInstance() {
        if (instance == null) {
            synchronized (GiftDisplayManager.class) {
                if (instance == null) {
                    instance = new GiftDisplayManager();
                }
            }
        }

        return instance;
    }

    /**
     * This drops every pending dismissal and dismisses dialogs already on screen, freeing their
     * slots.
     */
    public void cancelPending() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        for (int i = 0; i < dialogs.length; i++) {
            if (dialogs[i] != null) {
                dialogs[i].dismiss();
                dialogs[i] = null;
            }
        }
    }

    public void show(GiftDisplayEntity gift, FragmentManager fragmentManager) {
        // 显示礼物, 根据当前显示情况确定显示位置
        final GiftDisplayDialog dialog = new GiftDisplayDialog();
        this.fragmentManager = fragmentManager;
        // The gift entity is set only after a slot is found, so with five dialogs on screen the
        // dialog built above is never shown.
        final int slot = getSlot();
        if (slot == -1) {
            return;
        }
        dialog.setData(gift, slot);
        dialog.showDialog(fragmentManager);
        dialogs[slot] = dialog;
        // The slot is cleared before dismissing so the next show can reuse it. For example, after
        // gifts in slots 0 and 1, slot 0 frees 3 s after its show and the next gift lands there.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                dialogs[slot] = null;
                dialog.dismiss();
            }
        }, 3000);
    }
    /**
     * 获取当前可显示的位置
     */
    private int getSlot() {
        for (int i = 0; i < dialogs.length; i++) {
            if (dialogs[i] == null) {
                return i;
            }
        }
        // 队列已满
        return -1;
    }
}
