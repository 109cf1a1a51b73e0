/*
 * Element type of CallCfgCounter.items, holding kind, text and index.
 */
package app.jalrovan;

public final class PhoneInfo {
    public int kind;
    public String text;
    public int index;
}
