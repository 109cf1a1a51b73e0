/*
 * Plain holder of a label with kind and priority ints.
 */
package app.jalrovan;

public final class CallCfgTriple {
    public String label;
    public int kind;
    public int priority;
}
