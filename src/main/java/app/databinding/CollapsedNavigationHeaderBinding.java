/*
 * Binds a collapsed navigation header whose root is a MaterialCardView, resolving a
 * ConstraintLayout, a search text view and a nested user-photo layout beneath it. bind looks the
 * children up one at a time and hands the found photo container to UserPhotoBinding.bind, so the
 * header carries a child binding instead of a raw view. It throws naming the first child it cannot
 * find.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.brarivia.brarivia.R;

public final class CollapsedNavigationHeaderBinding implements ViewBinding {
    /**
     * Holds the same card as cardView, since both come from the single rootView passed to bind.
     */
    @NonNull
    private final MaterialCardView mRootCard;
    @NonNull
    public final MaterialCardView cardView;
    @NonNull
    public final ConstraintLayout navigationHeaderLayout;
    @NonNull
    public final TextView textSearchCollapsed;
    @NonNull
    public final UserPhotoBinding userPictureCollapsedBinding;

    private CollapsedNavigationHeaderBinding(
            @NonNull MaterialCardView mRootCard,
            @NonNull MaterialCardView cardView,
            @NonNull ConstraintLayout navigationHeaderLayout,
            @NonNull TextView textSearchCollapsed,
            @NonNull UserPhotoBinding userPictureCollapsedBinding) {
        this.mRootCard = mRootCard;
        this.cardView = cardView;
        this.navigationHeaderLayout = navigationHeaderLayout;
        this.textSearchCollapsed = textSearchCollapsed;
        this.userPictureCollapsedBinding = userPictureCollapsedBinding;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return mRootCard;
    }

    @NonNull
    public static CollapsedNavigationHeaderBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            MaterialCardView cardView = (MaterialCardView) rootView;

            // The layout field is filled from the navigationHeaderLongButton id, the same id
            // SearchBarBinding reads into its own ConstraintLayout field.
            id = R.id.navigationHeaderLongButton;
            ConstraintLayout navigationHeaderLayout = ViewBindings.findChildViewById(rootView, id);
            if (navigationHeaderLayout == null) {
                break missingId;
            }

            id = R.id.textSearchCollapsed;
            TextView textSearchCollapsed = ViewBindings.findChildViewById(rootView, id);
            if (textSearchCollapsed == null) {
                break missingId;
            }

            id = R.id.userPictureCollapsedLayout;
            View userPictureCollapsedLayout = ViewBindings.findChildViewById(rootView, id);
            if (userPictureCollapsedLayout == null) {
                break missingId;
            }

            // Reached only once the photo container has been found, so the nested bind always
            // receives a non-null view.
            UserPhotoBinding binding_userPictureCollapsedBinding =
                    UserPhotoBinding.bind(userPictureCollapsedLayout);

            return new CollapsedNavigationHeaderBinding((MaterialCardView) rootView, cardView,
                    navigationHeaderLayout, textSearchCollapsed,
                    binding_userPictureCollapsedBinding);
        }
        // Turns the numeric id of the absent child into its resource name for the exception text;
        // for example, a header lacking textSearchCollapsed reports that entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
