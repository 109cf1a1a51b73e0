/*
 * Two HdacceleType modes, both set to HdacceleType.BUT by a new instance, so neither starts null.
 */
package app.jalrovan;

import common.HdacceleType;

public final class HdacceleSettings extends TupBaseObject {
    public HdacceleType hdAccelerate;
    public HdacceleType hdAccelerateSecond;

    public HdacceleSettings() {
        hdAccelerate = HdacceleType.BUT;
        hdAccelerateSecond = HdacceleType.BUT;
    }
}
