package dk.jalnelia.ui.getResponse;

/**
 * A shift of a team member, as member_event lists it: the same fields as a shift.
 */
public class MemberEventsData extends EventData {
}
