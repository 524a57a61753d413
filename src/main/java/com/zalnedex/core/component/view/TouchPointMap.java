package com.zalnedex.core.component.view;

import java.util.HashMap;

/**
 * Touch point coordinates of a dispatched touch event.
 */
public class TouchPointMap extends HashMap<String, Float> {
    public final TouchDispatchAction dispatch;

    public TouchPointMap(TouchDispatchAction dispatch) {
        this.dispatch = dispatch;

        // Coordinates are copied once here; the map does not follow later changes to the event.
        this.put("x", dispatch.event.getX());
        this.put("y", dispatch.event.getY());
    }
}
