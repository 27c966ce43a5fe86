/*
 * Mutable holder for five values: a name, a tip text and three integers named total, progress and
 * count. Each has a getter and setter that store the value as given, with no checks, so null
 * strings and any int are kept.
 */
package app.redpacket.data;

public class RedPacketInfo {
    private String name;
    private int total;
    private String tip;
    private int progress;
    private int count;

    public String getName() {
        return name;
    }

    public int getTotal() {
        return total;
    }

    public String getTip() {
        return tip;
    }

    public int getProgress() {
        return progress;
    }

    public int getCount() {
        return count;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
