package com.zalnedex.core.component.view;

import android.view.MotionEvent;

import com.zalnedex.core.component.TKYogaLayout;

/**
 * Routes touch events to the view as a "dispatch" event.
 */
public class TouchEventListener implements TKYogaLayout.TouchInterceptor {
    public final TKView view;

    public TouchEventListener(TKView view) {
        this.view = view;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Every touch is wrapped in a new action, sent under the name "dispatch", and its result
        // is returned unchanged.
        return TKView.dispatchEvent(view, "dispatch", new TouchDispatchAction(this, ev));
    }
}
