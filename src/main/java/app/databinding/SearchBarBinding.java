/*
 * Binds a search bar layout rooted in a FrameLayout, resolving its required child views by id and
 * wrapping the user-photo container in a nested UserPhotoBinding. bind searches in a fixed order
 * and stops at the first absent child, throwing with that child's resource name. Only when every
 * lookup succeeds is the root cast and a binding built, so getRoot returns the same FrameLayout
 * the caller passed in.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarivia.brarivia.R;
import com.brarivia.brarivia.widget.MorphView;

public final class SearchBarBinding implements ViewBinding {
    /**
     * The passed-in root view, kept apart from the child fields because it is the value getRoot
     * must return.
     */
    @NonNull
    private final FrameLayout mRootView;
    @NonNull
    public final View buttonBlueBackground;
    @NonNull
    public final ImageButton buttonClearText;
    @NonNull
    public final EditText editTextSearch;
    @NonNull
    public final MorphView morphingNavigationButton;
    @NonNull
    public final ConstraintLayout navigationHeaderLongButton;
    @NonNull
    public final TextView searchTextDateAndGuests;
    @NonNull
    public final TextView textSearch;
    @NonNull
    public final LinearLayout textSearchLayout;
    /**
     * Holds the binding built from the userPictureLayout container, not the container view itself.
     */
    @NonNull
    public final UserPhotoBinding userPictureLayout;

    private SearchBarBinding(
            @NonNull FrameLayout mRootView,
            @NonNull View buttonBlueBackground,
            @NonNull ImageButton buttonClearText,
            @NonNull EditText editTextSearch,
            @NonNull MorphView morphingNavigationButton,
            @NonNull ConstraintLayout navigationHeaderLongButton,
            @NonNull TextView searchTextDateAndGuests,
            @NonNull TextView textSearch,
            @NonNull LinearLayout textSearchLayout,
            @NonNull UserPhotoBinding userPictureLayout) {
        this.mRootView = mRootView;
        this.buttonBlueBackground = buttonBlueBackground;
        this.buttonClearText = buttonClearText;
        this.editTextSearch = editTextSearch;
        this.morphingNavigationButton = morphingNavigationButton;
        this.navigationHeaderLongButton = navigationHeaderLongButton;
        this.searchTextDateAndGuests = searchTextDateAndGuests;
        this.textSearch = textSearch;
        this.textSearchLayout = textSearchLayout;
        this.userPictureLayout = userPictureLayout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return mRootView;
    }

    @NonNull
    public static SearchBarBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id in id before searching, so a break from any check leaves the
        // id of the absent view for the exception text. For a layout lacking editTextSearch, the
        // first two lookups pass and the third breaks with id set to R.id.editTextSearch.
        missingId: {
            id = R.id.buttonBlueBackground;
            // The generic lookup's result is cast to the declared field type on assignment, so a
            // child of another class under the same id fails with ClassCastException.
            View buttonBlueBackground = ViewBindings.findChildViewById(rootView, id);
            if (buttonBlueBackground == null) {
                break missingId;
            }

            id = R.id.buttonClearText;
            ImageButton buttonClearText = ViewBindings.findChildViewById(rootView, id);
            if (buttonClearText == null) {
                break missingId;
            }

            id = R.id.editTextSearch;
            EditText editTextSearch = ViewBindings.findChildViewById(rootView, id);
            if (editTextSearch == null) {
                break missingId;
            }

            id = R.id.morphingNavigationButton;
            MorphView morphingNavigationButton = ViewBindings.findChildViewById(rootView, id);
            if (morphingNavigationButton == null) {
                break missingId;
            }

            id = R.id.navigationHeaderLongButton;
            ConstraintLayout navigationHeaderLongButton = ViewBindings.findChildViewById(rootView, id);
            if (navigationHeaderLongButton == null) {
                break missingId;
            }

            id = R.id.searchTextDateAndGuests;
            TextView searchTextDateAndGuests = ViewBindings.findChildViewById(rootView, id);
            if (searchTextDateAndGuests == null) {
                break missingId;
            }

            id = R.id.textSearch;
            TextView textSearch = ViewBindings.findChildViewById(rootView, id);
            if (textSearch == null) {
                break missingId;
            }

            id = R.id.textSearchLayout;
            LinearLayout textSearchLayout = ViewBindings.findChildViewById(rootView, id);
            if (textSearchLayout == null) {
                break missingId;
            }

            id = R.id.userPictureLayout;
            View userPictureLayout = ViewBindings.findChildViewById(rootView, id);
            if (userPictureLayout == null) {
                break missingId;
            }

            // Reached only after all nine lookups succeed, so the nested bind always receives a
            // non-null container.
            UserPhotoBinding binding_userPictureLayout = UserPhotoBinding.bind(userPictureLayout);

            // The root cast happens here, after the lookups, so a root that is not a FrameLayout
            // fails only once every child has been found, unlike the bindings above that cast
            // first.
            return new SearchBarBinding((FrameLayout) rootView, buttonBlueBackground,
                    buttonClearText, editTextSearch, morphingNavigationButton,
                    navigationHeaderLongButton, searchTextDateAndGuests, textSearch,
                    textSearchLayout, binding_userPictureLayout);
        }
        // getResourceName turns the int id into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
