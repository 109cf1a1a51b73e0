/*
 * Adds one count to the conference and call ids of CallCfgBase.
 */
package app.jalrovan;

public final class CallCfgCountOnly extends CallCfgBase {
    public int count;
}
