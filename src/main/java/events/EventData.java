package events;

/**
 * Payload of event 52: the tab to show on the find-doc page and the page that asked for it.
 */
public class EventData {
    public int position;
    public String labelName;

    public EventData(int position, String labelName) {
        this.position = position;
        this.labelName = labelName;
    }
}
