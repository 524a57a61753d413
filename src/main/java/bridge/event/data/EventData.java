/*
 * Read-only to listeners: the fields are protected, so EventDispatcher can set them while
 * listeners typed as EventData can only read them.
 */
package bridge.event.data;

/**
 * What a listener receives: the event's type, its data and the event itself.
 */
public class EventData {
    protected String type;
    protected Object data;
    protected String event;

    public String getType() {
        return type;
    }

    public Object getData() {
        return data;
    }

    public String getEvent() {
        return event;
    }
}
