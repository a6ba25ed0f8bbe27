/*
 * Binds a search header card with a MaterialCardView root, exposing a back button, a long button
 * layout, the search and date texts and a nested UserPictureBinding. bind resolves the children by
 * id in order. The search card is the root itself rather than a looked-up child, and the user
 * picture layout is wrapped in its own binding before the instance is built. Any missing id ends
 * in a NullPointerException that names it.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.brarivia.brarivia.R;

public final class WhereToBinding implements ViewBinding {
    private final MaterialCardView rootView;

    public final ImageButton backButton;

    /**
     * Same object as rootView, since bind assigns the root to both.
     */
    public final MaterialCardView searchCard;

    public final ConstraintLayout longButtonLayout;

    public final TextView searchDateText;

    public final TextView searchTextView;

    public final UserPictureBinding userPictureBinding;

    private WhereToBinding(MaterialCardView rootView, ImageButton backButton,
                           MaterialCardView searchCard, ConstraintLayout longButtonLayout,
                           TextView searchDateText, TextView searchTextView,
                           UserPictureBinding userPictureBinding) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.searchCard = searchCard;
        this.longButtonLayout = longButtonLayout;
        this.searchDateText = searchDateText;
        this.searchTextView = searchTextView;
        this.userPictureBinding = userPictureBinding;
    }

    @Override
    public MaterialCardView getRoot() {
        return rootView;
    }

    public static WhereToBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.backButton;
            ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            // Needs no lookup, so id keeps the back button's id and no break can happen here; the
            // cast throws ClassCastException if the root is not a MaterialCardView.
            MaterialCardView searchCard = (MaterialCardView) rootView;

            id = R.id.navigationHeaderLongButton;
            ConstraintLayout longButtonLayout = ViewBindings.findChildViewById(rootView, id);
            if (longButtonLayout == null) {
                break missingId;
            }

            id = R.id.searchTextDateAndGuests;
            TextView searchDateText = ViewBindings.findChildViewById(rootView, id);
            if (searchDateText == null) {
                break missingId;
            }

            id = R.id.textSearch;
            TextView searchTextView = ViewBindings.findChildViewById(rootView, id);
            if (searchTextView == null) {
                break missingId;
            }

            id = R.id.userPictureLayout;
            View userPictureLayout = ViewBindings.findChildViewById(rootView, id);
            if (userPictureLayout == null) {
                break missingId;
            }
            // The found layout is handed to UserPictureBinding.bind, and the result is exposed as
            // the userPictureBinding field.
            UserPictureBinding userPictureBinding = UserPictureBinding.bind(userPictureLayout);

            return new WhereToBinding((MaterialCardView) rootView, backButton, searchCard,
                    longButtonLayout, searchDateText, searchTextView, userPictureBinding);
        }
        // After a break, id holds the first missing id; for example, searchTextDateAndGuests when
        // that text is absent, in which case textSearch and userPictureLayout are not searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
