package app.model.publish;

import java.io.Serializable;

/**
 * A serializable set of publish settings: a code, a label, an on/off flag and two ints, level and
 * mode.
 */
public class PublishFlags implements Serializable {

    private String code;
    private String label;
    /**
     * Starts false, so the setting is off until setEnabled(true) is called.
     */
    private boolean enabled;
    private int level;
    private int mode;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * level and mode have setters but no getters in this class.
     */
    public void setLevel(int level) {
        this.level = level;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }
}
