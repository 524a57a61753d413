/*
 * Bundles a TKYogaLayout with its ViewBackgroundHelper and routes events by type. Listeners sit in
 * a map keyed by type, and dispatchEvent builds an EventDispatcher, lets the handler fill it and
 * hands it to that type's listener. A "dispatch" listener also takes the layout's touches.
 */
package com.zalnedex.core.component.view;

import android.content.Context;

import com.zalnedex.core.component.TKYogaLayout;

import bridge.event.data.EventData;
import bridge.event.dispatch.EventDispatcher;
import bridge.event.handler.api.EventHandler;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;

/**
 * A component: its layout, the helper that draws the layout's background, and one listener per
 * event type.
 */
public class TKView {
    public final TKYogaLayout layout;
    public final ViewBackgroundHelper backgroundHelper;
    private final Map<String, Consumer<EventData>> listeners = new HashMap<>();

    public TKView(Context context) {
        layout = new TKYogaLayout(context);
        backgroundHelper = new ViewBackgroundHelper(layout);
    }

    /**
     * A "dispatch" listener receives the layout's touches.
     */
    public void addEventListener(String type, Consumer<EventData> listener) {
        // One listener per type: registering again replaces the previous one.
        listeners.put(type, listener);
        if ("dispatch".equals(type)) {
            // A new TouchEventListener is installed on each such registration.
            layout.setTouchInterceptor(new TouchEventListener(this));
        }
    }

    /**
     * Lets the handler fill an event and hands it to the view's listener for the type; false when
     * there is none.
     */
    public static boolean dispatchEvent(TKView view, String type, EventHandler handler) {
        Consumer<EventData> listener = view.listeners.get(type);
        // Returns before the handler runs, so nothing is filled when no one listens.
        if (listener == null) {
            return false;
        }
        EventDispatcher dispatcher = new EventDispatcher();
        handler.dispatch(dispatcher);
        listener.accept(dispatcher);
        return true;
    }
}
