/*
 * Callbacks for a task's start, finish and cancel, keyed by an int id.
 */
package app.forum.publish2;

public interface TaskStateListener {
    void onStart(int taskId);
    void onFinish(int taskId);
    void onCancel(int taskId);
}
