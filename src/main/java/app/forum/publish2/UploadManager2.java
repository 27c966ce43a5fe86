/*
 * Process-wide singleton guarding one list with synchronized methods. Every mutation ends in
 * refresh, which posts a copy of the list to the bus so receivers never hold the live list.
 */
package app.forum.publish2;

import com.belrivel.forum.MyApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * The publish tasks whose files are uploading. Each change posts the current list on the bus
 * (a List of UploadTaskGroup), which the publish progress window shows.
 */
public class UploadManager2 {
    private static final UploadManager2 INSTANCE = new UploadManager2();

    private final List<UploadTaskGroup> tasks = new ArrayList<>();

    public static UploadManager2 getInstance() {
        return INSTANCE;
    }

    public synchronized void addTask(UploadTaskGroup task) {
        // Duplicates are skipped, but refresh still posts.
        if (!tasks.contains(task)) {
            tasks.add(task);
        }
        refresh();
    }

    public synchronized void removeTask(UploadTaskGroup task) {
        tasks.remove(task);
        refresh();
    }

    /** Cancels every task's uploads and forgets the tasks. */
    public synchronized void stopAll() {
        // Iterates over a copy, so a cancel that reaches removeTask on this thread cannot disturb
        // the loop. The lock is re-entrant, so such a call does not block.
        for (UploadTaskGroup task : new ArrayList<>(tasks)) {
            task.cancel();
        }
        tasks.clear();
        refresh();
    }

    /** Posts the current tasks, so that their progress is shown again. */
    public synchronized void refresh() {
        MyApplication.getBus().post(new ArrayList<>(tasks));
    }
}
