/*
 * Carries a tag and a count, implementing Serializable directly.
 */
package app.event.js;

import java.io.Serializable;

public class CountJsEvent implements Serializable {

    private String tag;
    private int page;

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public int getPage() {
        return page;
    }

    /**
     * The count is stored in page, so getPage returns what setCount wrote.
     */
    public void setCount(int count) {
        this.page = count;
    }
}
