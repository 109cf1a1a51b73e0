/*
 * Attendee list with a separate count, beside the CallCfgBase conference and call ids.
 */
package app.jalrovan;

import java.util.List;

public final class ConfAttendeeList extends CallCfgBase {
    public int count;
    public List<ConfAttendee> attendees;
}
