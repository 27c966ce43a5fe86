/*
 * Holds one selected index, which starts at -1 until set.
 */
package app.forum.publish;

public class SelectionHolder {
    private int selection = -1;

    public int getSelection() {
        return selection;
    }

    public void setSelection(int selection) {
        this.selection = selection;
    }
}
