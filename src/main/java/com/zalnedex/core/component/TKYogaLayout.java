/*
 * A FrameLayout whose touch dispatch one interceptor can take over; TKView installs it when a
 * "dispatch" listener is added.
 */
package com.zalnedex.core.component;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * The component's view group. A touch goes to its TouchInterceptor first; the children get what
 * the interceptor does not take.
 */
public class TKYogaLayout extends FrameLayout {

    public interface TouchInterceptor {
        boolean dispatchTouchEvent(MotionEvent ev);
    }

    private TouchInterceptor touchInterceptor;

    public TKYogaLayout(Context context) {
        super(context);
    }

    public void setTouchInterceptor(TouchInterceptor touchInterceptor) {
        this.touchInterceptor = touchInterceptor;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // An interceptor that returns true consumes the touch and the children never see it;
        // false, or no interceptor, falls through to normal dispatch.
        return (touchInterceptor != null && touchInterceptor.dispatchTouchEvent(ev)) || super.dispatchTouchEvent(ev);
    }
}
