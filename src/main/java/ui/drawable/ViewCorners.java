package ui.drawable;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewTreeObserver;

import java.lang.ref.WeakReference;

public abstract class ViewCorners {

    /**
     * Adds padding to the view for the rounded corners in the mask
     * (1 top left, 2 top right, 4 bottom right, 8 bottom left).
     */
    public static void applyCornerPadding(View view, float cornerRadius, int cornerMask) {
        // The view has no size yet, so apply the padding again before it is drawn.
        if (view.getWidth() == 0) {
            // Weak reference so the pending listener does not keep a detached view alive.
            final WeakReference<View> viewReference = new WeakReference<>(view);
            view.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    View view = viewReference.get();
                    if (view != null) {
                        if (view.getWidth() == 0) {
                            // Still no size: keep waiting and let this frame draw.
                            return true;
                        }
                        // The retry runs once the view has a size; the listener removes itself so
                        // it runs only once.
                        applyCornerPadding(view, cornerRadius, cornerMask);
                        view.getViewTreeObserver().removeOnPreDrawListener(this);
                    }
                    // Returning false cancels this frame so it is redrawn with the new padding.
                    return false;
                }
            });
        }

        // The radius is capped at half the smaller side; a 40x100 px view caps it at 20 px.
        float radius = Math.min(
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                cornerRadius,
                view.getResources().getDisplayMetrics()
            ),
            Math.min(view.getHeight() / 2, view.getWidth() / 2));

        // Distance from the corner to the arc at 45 degrees; for r=20 the padding is
        // round(20-14.14)=6.
        final float offset45X = (float) Math.sin(Math.toRadians(45)) * radius;
        final float offset45Y = (float) Math.sin(Math.toRadians(45)) * radius;

        int paddingLeft = 0;
        int paddingRight = 0;
        int paddingTop = 0;
        int paddingBottom = 0;

        // Apply a padding based on the corner radius.
        // top left
        if ((cornerMask & 1) == 1) {
            paddingTop = Math.round(radius - offset45Y);
            paddingLeft = Math.round(radius - offset45X);
        }
        // top right
        if ((cornerMask & 2) == 2) {
            paddingRight = Math.round(radius - offset45X);
            paddingTop = Math.round(radius - offset45Y);
        }
        // bottom right
        if ((cornerMask & 4) == 4) {
            paddingRight = Math.round(radius - offset45X);
            paddingBottom = Math.round(radius - offset45Y);
        }
        // bottom left
        if ((cornerMask & 8) == 8) {
            paddingLeft = Math.round(radius - offset45X);
            paddingBottom = Math.round(radius - offset45Y);
        }

        // Padding is added to the existing padding, so every call grows it further.
        view.setPadding(
            view.getPaddingLeft() + paddingLeft,
            view.getPaddingTop() + paddingTop,
            view.getPaddingRight() + paddingRight,
            view.getPaddingBottom() + paddingBottom);
    }

    /**
     * Returns the array of eight values to setup rounded corners for Drawables using
     * {@link android.graphics.drawable.GradientDrawable#setCornerRadii(float[])}.
     *
     * The corner mask specifies which corners should be rounded (1 top left, 2 top right,
     * 4 bottom right, 8 bottom left). Corners not in the mask get a radius of zero.

     * @param radius The radius to apply in pixels.
     * @param cornerMask The corner mask.
     * @return Returns the array of radii.
     */
    public static float[] cornerRadii(float radius, int cornerMask) {
        // Pairs of x and y radii in the order top left, top right, bottom right, bottom left.
        float[] radii = new float[8];
        if ((cornerMask & 1) == 1) {
            radii[0] = radius;
            radii[1] = radius;
        }
        if ((cornerMask & 2) == 2) {
            radii[2] = radius;
            radii[3] = radius;
        }
        if ((cornerMask & 4) == 4) {
            radii[4] = radius;
            radii[5] = radius;
        }
        if ((cornerMask & 8) == 8) {
            radii[6] = radius;
            radii[7] = radius;
        }
        return radii;
    }

}
