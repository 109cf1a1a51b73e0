/*
 * Four private ints, each stored unchanged by its own setter. The class declares no getter and is
 * not a TupBaseObject, so toString is Object's default.
 */
package app.jalrovan;

public final class CallIntStateFour {
    private int first;
    private int second;
    private int third;
    private int fourth;

    public final void setFirst(int value) {
        first = value;
    }

    public final void setSecond(int value) {
        second = value;
    }
    
    public final void setThird(int value) {
        third = value;
    }
    
    public final void setFourth(int value) {
        fourth = value;
    }
}
