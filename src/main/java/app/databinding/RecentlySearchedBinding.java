/*
 * Binds the item_recently_searched card, exposing three required text views and the card itself.
 * inflate builds the view and delegates to bind. bind checks the three texts in order and throws,
 * naming the first one missing. The root is exposed twice, through getRoot and as rootCard, and
 * both hold the same object.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.brarivia.brarivia.R;

public final class RecentlySearchedBinding implements ViewBinding {

    @NonNull private final MaterialCardView root;

    @NonNull public final TextView durationTextView;

    @NonNull public final TextView guestsTextView;

    /**
     * The same instance as root. bind takes it from the view passed in by a cast, not by a child
     * lookup.
     */
    @NonNull public final MaterialCardView rootCard;

    @NonNull public final TextView searchTermTextView;

    private RecentlySearchedBinding(
            @NonNull MaterialCardView root,
            @NonNull TextView durationTextView,
            @NonNull TextView guestsTextView,
            @NonNull MaterialCardView rootCard,
            @NonNull TextView searchTermTextView
    ) {
        this.root = root;
        this.durationTextView = durationTextView;
        this.guestsTextView = guestsTextView;
        this.rootCard = rootCard;
        this.searchTermTextView = searchTermTextView;
    }

    @NonNull
    @Override
    public MaterialCardView getRoot() {
        return root;
    }

    @NonNull
    public static RecentlySearchedBinding bind(@NonNull View view) {
        int id = R.id.durationTextView;
        TextView durationTextView = ViewBindings.findChildViewById(view, id);
        if (durationTextView != null) {
            id = R.id.guestsTextView;
            TextView guestsTextView = ViewBindings.findChildViewById(view, id);
            if (guestsTextView != null) {
                // The root is the card itself, so it is cast rather than searched for. Doing this
                // between lookups does not change which id an error reports, because id is not
                // reassigned here.
                MaterialCardView rootCard = (MaterialCardView) view;
                id = R.id.searchTermTextView;
                TextView searchTermTextView = ViewBindings.findChildViewById(view, id);
                if (searchTermTextView != null) {
                    // Casting view again yields the very card already held in rootCard.
                    return new RecentlySearchedBinding((MaterialCardView) view, durationTextView,
                            guestsTextView, rootCard, searchTermTextView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }

    @NonNull
    public static RecentlySearchedBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // parent may be null when attachToParent is false. With true, addView is called on it, so
        // it must be non-null.
        View view = inflater.inflate(R.layout.item_recently_searched, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
