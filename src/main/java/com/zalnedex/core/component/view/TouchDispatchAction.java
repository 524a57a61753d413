/*
 * Fills an event dispatcher with one touch event. The action keeps its listener and MotionEvent,
 * and dispatch sets the type "dispatch", a point map built from this action, and the converted
 * event.
 */
package com.zalnedex.core.component.view;

import android.view.MotionEvent;

import bridge.event.data.EventConverter;
import bridge.event.data.EventData;
import bridge.event.dispatch.EventDispatcher;
import bridge.event.handler.api.EventHandler;

/**
 * Touch event implementation of EventHandler
 *
 */
public class TouchDispatchAction implements EventHandler {
    public final TouchEventListener listener;
    public final MotionEvent event;

    public TouchDispatchAction(TouchEventListener listener, MotionEvent event) {
        this.listener = listener;
        this.event = event;
    }

    @Override
    public void dispatch(EventData eventData) {
        // Any other kind of EventData is ignored and left unchanged.
        if (!(eventData instanceof EventDispatcher)) {
            return;
        }

        EventDispatcher dispatcher = (EventDispatcher) eventData;
        dispatcher.setType("dispatch");
        dispatcher.setData(new TouchPointMap(this));
        dispatcher.setEvent(EventConverter.convert(event));
    }
}
