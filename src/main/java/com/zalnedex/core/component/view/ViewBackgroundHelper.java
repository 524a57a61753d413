/*
 * Builds a view's background lazily. The first style setter creates one TKViewBackgroundDrawable
 * and installs it, and later radius, shadow, color, border and gradient setters reuse that
 * drawable. Installing a drawable while another background exists stacks both in a two-layer
 * LayerDrawable instead of replacing it. release clears the stored view reference.
 */
package com.zalnedex.core.component.view;

import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.text.TextUtils;
import android.view.View;

import com.zalnedex.core.utility.ResourceUtils;

/**
 * Give view the ability to draw background.
 *
 */
public class ViewBackgroundHelper {
    /**
     * Starts as white and changes only when setBackgroundColor gets past its early return.
     */
    public int backgroundColor = Color.WHITE;
    public float radius;
    public View view;
    public TKViewBackgroundDrawable backgroundDrawable;
    /**
     * Eight slots hold an x and a y radius for each corner; cornerType modulo 4 picks the pair,
     * e.g. cornerType 5 gives index 1 and fills slots 2 and 3.
     */
    public float[] cornerRadii = new float[8];

    public ViewBackgroundHelper(View view) {
        this.view = view;
    }

    public void release() {
        view = null;
    }

    //
    // Attributes
    //
    public void setRadius2(float radius) {
        ensureDrawable().setRadius(radius);
        this.radius = radius;
    }

    public void setShadow2(float dx, float dy, float radius, int color) {
        ensureDrawable().setShadow(dx, dy, radius, color);
    }

    public void setCornerRadius(float radius, int cornerType) {
        ensureDrawable().setRadius(radius, cornerType);
        int index = cornerType % 4;
        this.cornerRadii[index * 2] = radius;
        this.cornerRadii[index * 2 + 1] = radius;
    }

    //
    // Style implementation
    //

    public void setBackgroundColor(int color) {
        // A zero color with no drawable yet returns without creating one, leaving the view and
        // backgroundColor unchanged. Once a drawable exists, zero is applied like any other color.
        if (color == 0 && backgroundDrawable == null) {
            return;
        }
        backgroundColor = color;
        ensureDrawable().setColor(color);
    }

    public void setBorderWidth2(int side, float borderWidth) {
        ensureDrawable().setBorderWidth(side, borderWidth);
    }

    public void setBorderColor2(int side, float progress, float borderColor) {
        ensureDrawable().setBorderColor(side, progress, borderColor);
    }

    public void setBackgroundGradient(int orientation, int[] colors, float[] locations) {
        ensureDrawable().setBackgroundGradientColor(orientation, colors, locations);
    }

    public void setBackgroundImage(String background) {
        Drawable drawable = null;
        if (!TextUtils.isEmpty(background)) {
            // A leading slash marks a file path that is decoded to a bitmap. Any other text is
            // looked up as a drawable resource name, and id 0 gives null. An empty or null string
            // also yields null, which is still passed to applyDrawable.
            if (background.startsWith("/")) {
                drawable = new BitmapDrawable(BitmapFactory.decodeFile(background));
            } else {
                int id = ResourceUtils.getIdentifier(background, "drawable", null);
                drawable = id == 0 ? null : view.getResources().getDrawable(id);
            }
        }
        applyDrawable(drawable);
    }

    public void setBorderColorName(String value) {
        ensureDrawable().setBorderColor(value);
    }

    public void setBorderStyle2(String value) {
        ensureDrawable().setBorderStyle(value);
    }

    //
    // private implementation
    //
    private TKViewBackgroundDrawable ensureDrawable() {
        // Created only once; the first call also layers it with whatever background the view
        // already had.
        if (backgroundDrawable == null) {
            backgroundDrawable = new TKViewBackgroundDrawable(view.getContext());
            applyDrawable(backgroundDrawable);
        }
        return backgroundDrawable;
    }

    private void applyDrawable(Drawable drawable) {
        // For the helper's own drawable, the other layer is the view's current background; for any
        // other drawable, it is the helper's drawable. Layer 0 is drawn first, so the new drawable
        // sits beneath the existing one, e.g. an image lies under the bordered or colored
        // background drawable.
        Drawable originDrawable = drawable instanceof TKViewBackgroundDrawable ? view.getBackground() : backgroundDrawable;
        ViewBackgroundUtils.setBackground(view, null);
        if (originDrawable == null) {
            ViewBackgroundUtils.setBackground(view, drawable);
        } else {
            Drawable[] layers = new Drawable[2];
            layers[0] = drawable;
            layers[1] = originDrawable;
            ViewBackgroundUtils.setBackground(view, new LayerDrawable(layers));
        }
    }
}
