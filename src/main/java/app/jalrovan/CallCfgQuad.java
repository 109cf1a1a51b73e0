/*
 * Plain holder of two ints, a text and a label.
 */
package app.jalrovan;

public final class CallCfgQuad {
    public int first;
    public String text;
    public int second;
    public String label;
}
