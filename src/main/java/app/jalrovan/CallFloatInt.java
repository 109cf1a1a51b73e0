/*
 * Holds a float ratio and four ints, each written by its own setter; the class declares no getter.
 */
package app.jalrovan;

public final class CallFloatInt {
    private float ratio;
    private int first;
    private int second;
    private int third;
    private int fourth;

    /**
     * Each setter stores its argument unchanged, with no range check.
     */
    public final void setRatio(float value) {
        ratio = value;
    }
    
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
