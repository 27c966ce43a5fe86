/*
 * Holds one mutable int index, which starts at 0.
 */
package app.forum.publish;

public class IndexHolder {
    private int index;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
