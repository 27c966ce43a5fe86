/*
 * Records the state of an emoji picker: whether it is shown, a tag, the anchor view, the adapter
 * view, a position and the emoji list. Callers set each field on its own through the setters and
 * read it back later, and nothing links the fields or checks them.
 */
package app.forum.publish;

import android.view.View;
import android.widget.AdapterView;

import com.qianfanyun.base.entity.emoji.Emojicon;

import java.util.List;

public class EmojiPickerState {
    /**
     * False until setVisible is called, and position starts at 0.
     */
    private boolean visible;
    private String tag;
    /**
     * Holds live View references, which stay reachable from this object for as long as it is kept.
     */
    private View anchorView;
    private AdapterView<?> adapterView;
    private int position;
    /**
     * Stored by reference rather than copied, so edits to the list made elsewhere show through
     * getEmojis.
     */
    private List<Emojicon> emojis;

    public List<Emojicon> getEmojis() {
        return emojis;
    }

    public AdapterView<?> getAdapterView() {
        return adapterView;
    }

    public int getPosition() {
        return position;
    }

    public String getTag() {
        return tag;
    }

    public View getAnchorView() {
        return anchorView;
    }

    public boolean getVisible() {
        return visible;
    }

    public void setEmojis(List<Emojicon> emojis) {
        this.emojis = emojis;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void setAdapterView(AdapterView<?> adapterView) {
        this.adapterView = adapterView;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setAnchorView(View anchorView) {
        this.anchorView = anchorView;
    }
}
