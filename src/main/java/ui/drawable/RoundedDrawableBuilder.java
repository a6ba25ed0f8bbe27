/*
 * Builds a rounded rectangle drawable. build converts the dp stroke width and corner radius to
 * pixels, takes per-corner radii from ViewCorners, and fills and strokes a GradientDrawable. When
 * a ripple color was set, the shape is wrapped in a RippleDrawable masked with the same radii.
 * Setters return the builder, so calls chain before build.
 */
package ui.drawable;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.util.TypedValue;

/**
 * Builds a rectangle drawable with rounded corners, fill color, optional stroke and optional
 * ripple effect.
 */
public class RoundedDrawableBuilder {

    private final Context context;
    private int fillColor = 0;
    private float cornerRadius = 0;
    /**
     * Bit mask of rounded corners: 1 top left, 2 top right, 4 bottom right, 8 bottom left; zero
     * leaves every corner square.
     */
    private int cornerMask;
    /**
     * Null means no ripple, and build then returns the shape without a RippleDrawable.
     */
    private Integer rippleColor;
    private int strokeWidth = 0;
    /**
     * Null makes build reuse the fill color, so the stroke blends into the fill.
     */
    private Integer strokeColor;

    private RoundedDrawableBuilder(Context context) {
        this.context = context;
    }

    public static RoundedDrawableBuilder create(Context context) {
        return new RoundedDrawableBuilder(context);
    }

    /**
     * Creates the drawable specified by the object.
     *
     * @return The drawable
     */
    public Drawable build() {
        // Stroke width is in dp; at density 2.0 a width of 3 becomes 6 pixels after rounding.
        final int pixelStrokeWidth = Math.round(
                TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        strokeWidth,
                        context.getResources().getDisplayMetrics()));

        final float pixelRadius = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            cornerRadius,
            context.getResources().getDisplayMetrics());

        final int strokeColor = this.strokeColor == null ? fillColor : this.strokeColor;
        final float[] cornerRadii = ViewCorners.cornerRadii(pixelRadius, cornerMask);

        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.RECTANGLE);
        shape.setCornerRadii(cornerRadii);
        shape.setColor(fillColor);
        shape.setStroke(pixelStrokeWidth, strokeColor);
        if (rippleColor == null) {
            return shape;
        }

        final ColorStateList rippleColor = ColorStateList.valueOf(this.rippleColor);
        // The mask reuses the shape's radii so the ripple stays inside the rounded corners; null
        // inset and inner radii give a solid shape.
        RoundRectShape maskShape = new RoundRectShape(cornerRadii, null, null);
        ShapeDrawable mask = new ShapeDrawable(maskShape);
        return new RippleDrawable(rippleColor, shape, mask);
    }

    public RoundedDrawableBuilder setFillColor(int fillColor) {
        this.fillColor = fillColor;
        return this;
    }

    public RoundedDrawableBuilder setCornerRadius(float radius, int cornerMask) {
        this.cornerMask = cornerMask;
        this.cornerRadius = radius;
        return this;
    }

    public RoundedDrawableBuilder setRippleColor(int rippleColor) {
        this.rippleColor = rippleColor;
        return this;
    }

    public RoundedDrawableBuilder setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
        return this;
    }

    public RoundedDrawableBuilder setStrokeWidth(int strokeWidth) {
        this.strokeWidth = strokeWidth;
        return this;
    }
}
