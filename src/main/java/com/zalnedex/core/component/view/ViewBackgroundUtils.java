/*
 * Puts a drawable behind a view; a null drawable removes the background.
 */
package com.zalnedex.core.component.view;

import android.graphics.drawable.Drawable;
import android.view.View;

public class ViewBackgroundUtils {

    public static void setBackground(View view, Drawable drawable) {
        view.setBackground(drawable);
    }
}
