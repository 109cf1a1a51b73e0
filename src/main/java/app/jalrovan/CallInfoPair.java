package app.jalrovan;

/**
 * Plain holder for a caller's name and number; both start null until assigned.
 */
public final class CallInfoPair extends TupBaseObject {
    public String callerName;
    public String callerNumber;
}
