/*
 * Draws in two passes: first the rounded shape, filled with a colour or gradient and casting the
 * fill paint's shadow, then each side's border, clipped to its own triangle from the centre.
 * Setters only store state and invalidate, and draw() rebuilds the paths and gradient from that
 * state on every call, so the setters may be called in any order.
 */
package com.zalnedex.core.component.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

import java.util.Arrays;

/**
 * A view's background: a rounded shape filled with a colour or a gradient, casting a shadow, and a
 * border whose width and colour are set per side. Corners are 0 top-left, 1 top-right,
 * 2 bottom-right, 3 bottom-left; sides 0 left, 1 top, 2 right, 3 bottom; larger numbers wrap.
 */
public class TKViewBackgroundDrawable extends Drawable {

    /**
     * Its ordinal indexes BackgroundStyleSwitchMap.BORDER_STYLE_CASES in borderEffect, so
     * reordering the constants changes that lookup.
     */
    public enum BorderStyle {
        SOLID, DASHED, DOTTED
    }

    /**
     * Carries the colour, the gradient shader and the shadow layer, so the shadow follows the
     * rounded shape.
     */
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    // An x/y pair per corner, as Path.addRoundRect takes them.
    private final float[] radii = new float[8];
    /**
     * All zero at first, and draw() skips a side whose width is zero or less, so no border shows
     * until a width is set.
     */
    private final float[] borderWidths = new float[4];
    /**
     * Black until set, so a side given only a width draws black.
     */
    private final int[] borderColors = {Color.BLACK, Color.BLACK, Color.BLACK, Color.BLACK};
    private BorderStyle borderStyle = BorderStyle.SOLID;
    private int gradientOrientation;
    /**
     * Null means the plain fill colour; otherwise draw() fills with the gradient instead.
     */
    private int[] gradientColors;
    private float[] gradientLocations;

    public TKViewBackgroundDrawable(Context context) {
        fillPaint.setColor(Color.TRANSPARENT);
        borderPaint.setStyle(Paint.Style.STROKE);
    }

    public void setColor(int color) {
        fillPaint.setColor(color);
        invalidateSelf();
    }

    public void setRadius(float radius) {
        Arrays.fill(radii, radius);
        invalidateSelf();
    }

    public void setRadius(float radius, int corner) {
        // corner must not be negative, because Java's % keeps the sign; e.g. corner 5 gives index
        // 1, which sets radii[2] and radii[3], the top-right pair.
        int index = corner % 4;
        radii[index * 2] = radius;
        radii[index * 2 + 1] = radius;
        invalidateSelf();
    }

    public void setShadow(float dx, float dy, float radius, int color) {
        fillPaint.setShadowLayer(radius, dx, dy, color);
        invalidateSelf();
    }

    public void setBorderWidth(int side, float borderWidth) {
        borderWidths[side % 4] = borderWidth;
        invalidateSelf();
    }

    /**
     * The side is drawn in borderColor, an ARGB colour int carried as a float (exact for opaque
     * colours); progress does not change it.
     */
    public void setBorderColor(int side, float progress, float borderColor) {
        borderColors[side % 4] = (int) borderColor;
        invalidateSelf();
    }

    /**
     * A colour as Color.parseColor reads it, for every side.
     */
    public void setBorderColor(String color) {
        Arrays.fill(borderColors, Color.parseColor(color));
        invalidateSelf();
    }

    /**
     * "solid", "dashed" or "dotted", in any case; another name draws the border unbroken.
     */
    public void setBorderStyle(String style) {
        // Starting from null means that a name matching no constant, or a null name, leaves null,
        // which borderEffect maps to no path effect.
        borderStyle = null;
        for (BorderStyle each : BorderStyle.values()) {
            if (each.name().equalsIgnoreCase(style)) {
                borderStyle = each;
            }
        }
        invalidateSelf();
    }

    /**
     * Orientation 0 runs the colours left to right, any other value top to bottom; null locations
     * space them evenly.
     */
    public void setBackgroundGradientColor(int orientation, int[] colors, float[] locations) {
        gradientOrientation = orientation;
        // The arrays are kept as passed, not copied, so later changes to them show at the next
        // draw.
        gradientColors = colors;
        gradientLocations = locations;
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        RectF bounds = new RectF(getBounds());
        Path shape = new Path();
        shape.addRoundRect(bounds, radii, Path.Direction.CW);
        boolean horizontal = gradientOrientation == 0;
        // Rebuilt on each draw to fit the bounds: on 0, 0, 100, 100 a horizontal gradient runs
        // from x 0 to 100 and a vertical one from y 0 to 100. Null colours clear an earlier
        // shader.
        fillPaint.setShader(gradientColors == null ? null : new LinearGradient(bounds.left, bounds.top,
                horizontal ? bounds.right : bounds.left, horizontal ? bounds.top : bounds.bottom,
                gradientColors, gradientLocations, Shader.TileMode.CLAMP));
        canvas.drawPath(shape, fillPaint);

        // Side s lies between corner point s and s + 1 of the bounds, from the bottom-left round;
        // each side is drawn in the wedge from the centre to its two ends.
        float[] points = {bounds.left, bounds.bottom, bounds.left, bounds.top, bounds.right, bounds.top,
                bounds.right, bounds.bottom, bounds.left, bounds.bottom};
        // E.g. side 1 takes points 2 to 5, (left, top) and (right, top); on 100 by 100 bounds its
        // wedge is (50, 50), (0, 0), (100, 0), so neighbouring sides meet on the diagonals.
        for (int side = 0; side < 4; side++) {
            float width = borderWidths[side];
            if (width <= 0) {
                continue;
            }
            borderPaint.setStrokeWidth(width);
            borderPaint.setColor(borderColors[side]);
            borderPaint.setPathEffect(borderEffect(width));
            RectF line = new RectF(bounds);
            // A stroke straddles its path, so the half-width inset keeps it inside: width 10 on 0
            // to 100 puts the path at 5 to 95 and the ink at 0 to 10.
            line.inset(width / 2, width / 2);
            Path border = new Path();
            border.addRoundRect(line, radii, Path.Direction.CW);
            Path wedge = new Path();
            wedge.moveTo(bounds.centerX(), bounds.centerY());
            wedge.lineTo(points[side * 2], points[side * 2 + 1]);
            wedge.lineTo(points[side * 2 + 2], points[side * 2 + 3]);
            wedge.close();
            canvas.save();
            canvas.clipPath(wedge);
            canvas.drawPath(border, borderPaint);
            canvas.restore();
        }
    }

    private PathEffect borderEffect(float width) {
        // Case 2 gives dashes and gaps three widths long, e.g. 12 and 12 pixels at width 4; case 3
        // gives one width each; any other case, or a null style, returns null, which draws a solid
        // line.
        int style = borderStyle == null ? 0
                : BackgroundStyleSwitchMap.BORDER_STYLE_CASES[borderStyle.ordinal()];
        switch (style) {
            case 2:
                return new DashPathEffect(new float[]{3 * width, 3 * width}, 0);
            case 3:
                return new DashPathEffect(new float[]{width, width}, 0);
            default:
                return null;
        }
    }

    @Override
    public void setAlpha(int alpha) {
        fillPaint.setAlpha(alpha);
        borderPaint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        fillPaint.setColorFilter(colorFilter);
        borderPaint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    /**
     * Reported as translucent whatever colours are set; rounded corners and the transparent
     * default fill can leave parts uncovered.
     */
    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
