/*
 * Holds layout data: a long timestamp, a level, a name, a width and a height. Each field has a
 * plain get and set pair: the numbers start at 0 and the name starts null, with no range checks,
 * so negative sizes are stored as given.
 */
package app.forum.publish;

public class LayoutInfo {
    /**
     * Kept as a long, so values beyond the int range fit without overflow.
     */
    private long timestamp;
    private int level;
    private String name;
    private int width;
    private int height;

    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }


    public long getTimestamp() {
        return timestamp;
    }

    public String getName() {
        return name;
    }

    public int getLevel() {
        return level;
    }

    public void setHeight(int height) {
        this.height = height;
    }


    public void setWidth(int width) {
        this.width = width;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setLevel(int level) {
        this.level = level;
    }
}
