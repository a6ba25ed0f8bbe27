/*
 * Binds a list item layout with two images, a title and a subtitle on a ConstraintLayout root.
 * bind looks each child up under the root and throws naming the first missing one; otherwise it
 * builds the holder. inflate inflates item_destination_with_title_and_subtitle against an optional
 * parent and then calls bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.brarivia.brarivia.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DestinationItemBinding implements ViewBinding {
    @NonNull
    public final ImageView imageView;

    /**
     * Filled from the second lookup, the view with id imageView3, although the constructor
     * parameter for it is named imageView2.
     */
    @NonNull
    public final ImageView imageView3;

    @NonNull
    public final TextView subtitleTextView;

    @NonNull
    public final TextView titleTextView;

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Parameters run root, imageView, imageView3, subtitle, title, the same order bind uses for
     * its lookups.
     */
    private DestinationItemBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ImageView imageView, @NonNull ImageView imageView2,
            @NonNull TextView textView, @NonNull TextView textView2) {
        this.rootView = constraintLayout;
        this.imageView = imageView;
        this.imageView3 = imageView2;
        this.subtitleTextView = textView;
        this.titleTextView = textView2;
    }

    @NonNull
    public static DestinationItemBinding bind(@NonNull View view) {
        // Each lookup first stores its id so the final exception can report which child was
        // absent.
        int id = R.id.imageView;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
        if (imageView != null) {
            id = R.id.imageView3;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, id);
            if (imageView2 != null) {
                id = R.id.subtitleTextView;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                if (textView != null) {
                    id = R.id.titleTextView;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                    if (textView2 != null) {
                        return new DestinationItemBinding((ConstraintLayout) view, imageView, imageView2, textView, textView2);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static DestinationItemBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Passing viewGroup while attachToRoot stays false gives the root layout params from that
        // parent without adding it. attachToParent true adds it through addView and needs a
        // non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.item_destination_with_title_and_subtitle, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
