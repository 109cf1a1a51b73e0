/*
 * Three private state ints set through setters; as a TupBaseObject, it prints via TupParser.
 */
package app.jalrovan;

public final class CallIntStateA extends TupBaseObject {
    private int stateA;
    private int stateB;
    private int stateC;

    public final void setStateA(int value) {
        stateA = value;
    }

    public final void setStateB(int value) {
        stateB = value;
    }

    public final void setStateC(int value) {
        stateC = value;
    }
}
