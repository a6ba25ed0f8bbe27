/*
 * Abstract base for a data binding over a list item with a title, a subtitle and a rounded image.
 * It holds the two binding variables that subclasses set and read in their binding code. Its
 * constructor only stores the three views handed to it; finding them is left to the subclass.
 */
package app.databinding;

import android.view.View;

public abstract class LocationItemBindingBase extends androidx.databinding.ViewDataBinding {

    // variables
    @androidx.annotation.Nullable
    protected android.view.View.OnClickListener clickListener;
    @androidx.annotation.Nullable
    protected com.brarivia.brarivia.model.Location location;

    // views
    @androidx.annotation.NonNull
    public final android.widget.TextView titleTextView;
    @androidx.annotation.NonNull
    public final com.joooonho.SelectableRoundedImageView imageView;
    @androidx.annotation.NonNull
    public final android.widget.TextView subtitleTextView;

    /**
     * localFieldCount is passed on to ViewDataBinding, which uses it to size the set of observable
     * fields the subclass can track.
     */
    protected LocationItemBindingBase(Object bindingComponent,
                                      @androidx.annotation.NonNull View root,
                                      int localFieldCount,
                                      @androidx.annotation.NonNull android.widget.TextView titleTextView,
                                      @androidx.annotation.NonNull com.joooonho.SelectableRoundedImageView imageView,
                                      @androidx.annotation.NonNull android.widget.TextView subtitleTextView) {
        super(bindingComponent, root, localFieldCount);
        this.titleTextView = titleTextView;
        this.imageView = imageView;
        this.subtitleTextView = subtitleTextView;
    }

}
