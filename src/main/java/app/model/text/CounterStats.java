/*
 * Serializable pair of an int total and a String label, both filled in only through setters.
 */
package app.model.text;

import java.io.Serializable;

public class CounterStats implements Serializable {

    private int total;
    private String label;

    public void setTotal(int total) {
        this.total = total;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
