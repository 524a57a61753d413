/*
 * TKView.dispatchEvent makes one of these per dispatch, and the EventHandler fills it through
 * these setters before the listener reads it.
 */
package bridge.event.dispatch;

import bridge.event.data.EventData;

/**
 * An event that a handler fills.
 */
public class EventDispatcher extends EventData {

    public void setType(String type) {
        this.type = type;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public void setEvent(String event) {
        this.event = event;
    }
}
