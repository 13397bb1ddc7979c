package util;

/** One label/value row of a detail list. */
public class DetailItem {
    public final String label;
    public final String value;

    public DetailItem(String label, String value) {
        this.label = label;
        this.value = value;
    }
}
