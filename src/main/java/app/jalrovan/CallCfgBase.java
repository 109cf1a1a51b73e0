package app.jalrovan;

public class CallCfgBase extends TupBaseObject {
    public int firstValue;
    public int secondValue;

    /**
     * Setting both ints to zero gives the same values as Java's defaults.
     */
    public CallCfgBase() {
        firstValue = 0;
        secondValue = 0;
    }
}
