/*
 * Abstract data-binding base for a layout with three SelectableRoundedImageView views. It declares
 * the bitmaps, position and click listener as protected fields and leaves their setters abstract,
 * for a subclass to store and bind.
 */
package app.databinding;

import android.graphics.Bitmap;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.joooonho.SelectableRoundedImageView;

public abstract class RoundedImagesBinding extends ViewDataBinding {

    protected Bitmap mFirstBitmap;

    protected Bitmap mSecondBitmap;

    protected Bitmap mThirdBitmap;

    protected int mPosition;
    protected View.OnClickListener mClickListener;
    public final SelectableRoundedImageView firstImage;
    public final SelectableRoundedImageView secondImage;
    public final SelectableRoundedImageView thirdImage;

    /**
     * Passes the binding component, root and local field count to ViewDataBinding and keeps the
     * three image views the subclass supplies.
     */
    protected RoundedImagesBinding(Object _bindingComponent, View _root, int _localFieldCount, SelectableRoundedImageView firstImage, SelectableRoundedImageView secondImage, SelectableRoundedImageView thirdImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
    }

    public abstract void setFirstBitmap(Bitmap firstBitmap);

    public abstract void setSecondBitmap(Bitmap secondBitmap);

    public abstract void setThirdBitmap(Bitmap thirdBitmap);

    public abstract void setPosition(int position);

    public abstract void setClickListener(View.OnClickListener clickListener);
}
