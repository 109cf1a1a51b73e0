/*
 * Seven private ints, valueA to valueG, each stored unchanged by its own setter, with no getter
 * declared. Being a TupBaseObject, it uses the inherited TupParser-based toString.
 */
package app.jalrovan;

public final class CallIntStateB extends TupBaseObject {
    private int valueA;
    private int valueB;
    private int valueC;
    private int valueD;
    private int valueE;
    private int valueF;
    private int valueG;

    /**
     * No range check is made: any int, negative included, is stored.
     */
    public final void setValueA(int value) {
        valueA = value;
    }
    
    public final void setValueB(int value) {
        valueB = value;
    }
    
    public final void setValueC(int value) {
        valueC = value;
    }
    
    public final void setValueD(int value) {
        valueD = value;
    }
    
    public final void setValueE(int value) {
        valueE = value;
    }
    
    public final void setValueF(int value) {
        valueF = value;
    }
    
    public final void setValueG(int value) {
        valueG = value;
    }
}
