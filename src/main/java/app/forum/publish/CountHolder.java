/*
 * Holds one mutable int count, which is 0 until set.
 */
package app.forum.publish;

public class CountHolder {
    private int count;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
