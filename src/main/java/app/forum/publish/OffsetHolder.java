/*
 * Holds one mutable int offset, which starts at 0.
 */
package app.forum.publish;

public class OffsetHolder {
    private int offset;


    public int getOffset() {
        return offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }
}
