/*
 * Holds a tag and six int settings for a web page; only the tag has both a getter and a setter.
 */
package app.event;

import java.io.Serializable;

public class WebViewUtil implements Serializable {

    private String tag;
    private int locked;
    private int orientation;
    private int errorCount;
    private int isSeeMaster;
    private int supportOrder;
    private int replyOrder;

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    /**
     * locked, orientation and errorCount have no setter in this class and start at 0.
     */
    public int getLocked() {
        return locked;
    }

    public int getOrientation() {
        return orientation;
    }

    public int getErrorCount() {
        return errorCount;
    }

    /**
     * These three can be set but have no getter in this class.
     */
    public void setIsSeeMaster(int isSeeMaster) {
        this.isSeeMaster = isSeeMaster;
    }

    public void setSupportOrder(int supportOrder) {
        this.supportOrder = supportOrder;
    }

    public void setReplyOrder(int replyOrder) {
        this.replyOrder = replyOrder;
    }
}
