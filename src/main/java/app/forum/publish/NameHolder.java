/*
 * Holds one mutable name string, which starts null.
 */
package app.forum.publish;

public class NameHolder {
    /** 名称 */
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
