/*
 * Background drawable for cluster bubbles that recolors a mask shape. draw paints the mask, floods
 * the tint color in SRC_IN mode so the color survives only where the mask has pixels, then paints
 * the shadow overlay on top. Bounds go to both inner drawables and padding comes from the mask;
 * alpha and color filters are rejected.
 */
package app.map.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.brarivia.brarivia.R;

class TintedDrawable extends Drawable {

    /**
     * Supplies both the bubble shape and the padding reported by getPadding.
     */
    private final Drawable baseDrawable;

    private final Drawable overlayDrawable;

    /**
     * White until setTintColor is called.
     */
    private int tintColor = Color.WHITE;

    public TintedDrawable(Context context) {
        baseDrawable = ContextCompat.getDrawable(context, R.drawable.amu_bubble_mask);
        overlayDrawable = ContextCompat.getDrawable(context, R.drawable.amu_bubble_shadow);
    }

    public void setTintColor(int tintColor) {
        this.tintColor = tintColor;
    }

    @Override
    public void draw(Canvas canvas) {
        baseDrawable.draw(canvas);
        // The fill covers the whole canvas, so anything already drawn there is recolored too; on
        // an empty transparent bitmap only the mask's pixels take the color.
        canvas.drawColor(tintColor, PorterDuff.Mode.SRC_IN);
        overlayDrawable.draw(canvas);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public boolean getPadding(Rect padding) {
        return baseDrawable.getPadding(padding);
    }

    @Override
    public void setAlpha(int alpha) {
        // Callers must not set alpha or a color filter on this drawable; both throw
        // UnsupportedOperationException.
        throw new UnsupportedOperationException();
    }

    @Override
    public void setBounds(int left, int top, int right, int bottom) {
        // Forwarded to both layers so mask and shadow always share the same rectangle.
        baseDrawable.setBounds(left, top, right, bottom);
        overlayDrawable.setBounds(left, top, right, bottom);
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void setBounds(Rect bounds) {
        baseDrawable.setBounds(bounds);
        overlayDrawable.setBounds(bounds);
    }
}
