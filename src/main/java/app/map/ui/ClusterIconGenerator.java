/*
 * Renders map cluster icons as bitmaps from an inflated layout. The constructor inflates a
 * container whose first child is a RotationLayout holding the clusterText view, then applies the
 * bucket-1 look. setBucket picks a tint for the shared TintedDrawable background and a text style
 * for textView; makeBitmap measures the container at its natural size and draws it, optionally
 * turned by quarter turns, into a fresh transparent bitmap. setContentView swaps the content and
 * may leave textView null, after which text styling is skipped.
 */
package app.map.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brarivia.brarivia.R;

import com.google.maps.android.ui.RotationLayout;

public class ClusterIconGenerator {

    private final Context context;
    private ViewGroup container;
    private RotationLayout rotationLayout;
    private TextView textView;
    private View contentView;
    /**
     * One shared bubble drawable; setBackgroundTint changes its color in place, so every bucket
     * change reuses this instance.
     */
    private TintedDrawable background;
    /**
     * Number of quarter turns applied in makeBitmap: 1, 2 and 3 rotate, any other value draws
     * unrotated.
     */
    private int rotation;
    private float anchorU = 0.5f;
    private float anchorV = 1f;

    public ClusterIconGenerator(Context context) {
        this.context = context;
        background = new TintedDrawable(context);
        // Inflated without a parent; the layout's first child must be a RotationLayout, which is
        // where clusterText is looked up.
        container = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.clusterIcon, null);
        rotationLayout = (RotationLayout) container.getChildAt(0);
        textView = rotationLayout.findViewById(R.id.clusterText);
        contentView = textView;
        // Bucket 1 falls to the default branches of both lookup methods: white tint and regular
        // text.
        setBucket(1);
    }

    /**
     * Only buckets 3 to 7 get a distinct opaque color; any other value, including 1, 2, zero,
     * negatives or anything above 7, gets white.
     */
    private static int backgroundColorForBucket(int bucket) {
        switch (bucket) {
            case 3:
                return 0xFFCC0000;
            case 4:
                return 0xFF0099CC;
            case 5:
                return 0xFF669900;
            case 6:
                return 0xFF9933CC;
            case 7:
                return 0xFFFF8800;
            default:
                return Color.WHITE;
        }
    }

    /**
     * Uses the same range as the color table: buckets 3 to 7 are bold, every other value regular.
     */
    private static int textStyleForBucket(int bucket) {
        switch (bucket) {
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
                return R.style.textBold;
            default:
                return R.style.textRegular;
        }
    }

    public Bitmap makeBitmap() {
        // UNSPECIFIED specs let the container take its content's natural size, including
        // background padding, with no upper limit.
        int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        container.measure(widthMeasureSpec, heightMeasureSpec);
        int measuredWidth = container.getMeasuredWidth();
        int measuredHeight = container.getMeasuredHeight();
        // Laid out at the origin so drawing onto the canvas starts at its top-left corner.
        container.layout(0, 0, measuredWidth, measuredHeight);

        // A quarter turn swaps the bitmap's width and height
        int w = measuredWidth, h = measuredHeight;
        // For example a 40 by 60 measured view with rotation 1 yields a 60 by 40 bitmap.
        if (rotation == 1 || rotation == 3) {
            w = measuredHeight;
            h = measuredWidth;
        }
        Bitmap r = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        // Cleared to transparent so pixels outside the bubble shape stay see-through.
        r.eraseColor(Color.TRANSPARENT);
        Canvas canvas = new Canvas(r);

        // For rotation 1 the canvas is shifted right by w and then turned 90 degrees, mapping
        // content point (x, y) to (w - y, x); with w 60 the content's top-left (0, 0) lands at
        // (60, 0). Rotation 2 turns in place about the centre, and 3 shifts down by h then turns
        // 270 degrees.
        switch (rotation) {
            case 1:
                canvas.translate(w, 0.f);
                canvas.rotate(90.f);
                break;
            case 2:
                canvas.rotate(180.f, w / 2, h / 2);
                break;
            case 3:
                canvas.translate(0.f, h);
                canvas.rotate(270.f);
                break;
        }
        container.draw(canvas);
        return r;
    }

    /**
     * Copies the drawable's own padding onto the container so content sits inside the bubble's
     * inner area; a null background also resets the padding to zero.
     */
    public void setBackground(Drawable background) {
        container.setBackgroundDrawable(background);
        if (background != null) {
            Rect rect = new Rect();
            background.getPadding(rect);
            container.setPadding(rect.left, rect.top, rect.right, rect.bottom);
        } else {
            container.setPadding(0, 0, 0, 0);
        }
    }

    public void setBackgroundTint(int color) {
        background.setTintColor(color);
        // The tint is read when the drawable draws, so the next makeBitmap shows the new color;
        // padding is reapplied from the same drawable.
        setBackground(background);
    }

    public void setContentView(View view) {
        // Removes the previous content, including the default clusterText view; textView is then
        // looked up inside the new view and becomes null if it holds no TextView with that id.
        rotationLayout.removeAllViews();
        rotationLayout.addView(contentView = view);
        View found = rotationLayout.findViewById(R.id.clusterText);
        textView = (found instanceof TextView) ? (TextView) found : null;
    }

    public void setBucket(int bucket) {
        setBackgroundTint(backgroundColorForBucket(bucket));
        // Tint is applied before text style; if textView is null only the tint changes.
        setTextAppearance(context, textStyleForBucket(bucket));
    }

    public void setTextAppearance(Context context, int id) {
        if (textView != null) {
            textView.setTextAppearance(context, id);
        }
    }
}
