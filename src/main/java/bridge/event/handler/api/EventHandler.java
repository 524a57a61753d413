/*
 * TKView.dispatchEvent calls dispatch with a fresh, empty EventDispatcher.
 */
package bridge.event.handler.api;

import bridge.event.data.EventData;

/**
 * Fills an event before it is handed to a listener.
 */
public interface EventHandler {
    void dispatch(EventData eventData);
}
