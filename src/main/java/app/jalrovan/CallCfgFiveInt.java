/*
 * Plain holder of five ints and one string, not a TupBaseObject.
 */
package app.jalrovan;

public final class CallCfgFiveInt {
    public int first;
    public int second;
    public String text;
    public int third;
    public int fourth;
    public int fifth;
}
