/*
 * One attendee's contact details, role, state, join time and duration, printed via the inherited
 * TupParser toString.
 */
package app.jalrovan;

import common.ConfAttendeeState;
import common.ConfRole;

public final class ConfAttendee extends TupBaseObject {
    public String email;
    public String name;
    public String number;
    public String phone;
    public ConfRole role;
    public ConfAttendeeState state;
    public int joinTime;
    public int duration;
}
