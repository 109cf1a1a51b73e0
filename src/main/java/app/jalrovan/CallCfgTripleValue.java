/*
 * Label, address and port on top of the CallCfgBase conference and call ids.
 */
package app.jalrovan;

public final class CallCfgTripleValue extends CallCfgBase {
    public String label;
    public String address;
    public int port;
}
