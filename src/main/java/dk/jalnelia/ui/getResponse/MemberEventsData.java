package dk.jalnelia.ui.getResponse;

public class MemberEventsData {
}
