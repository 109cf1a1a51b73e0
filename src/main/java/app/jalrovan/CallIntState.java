/*
 * Three private ints, each written by its own setter, with no getter declared.
 */
package app.jalrovan;

public final class CallIntState {
    private int first;
    private int second;
    private int third;

    public final void setFirst(int value) {
        first = value;
    }

    public final void setSecond(int value) {
        second = value;
    }
    
    public final void setThird(int value) {
        third = value;
    }
}
