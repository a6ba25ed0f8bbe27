/*
 * Binds an offer image item: a ConstraintLayout root with a dimmer overlay View, an ImageView,
 * like and share MaterialButtons, and subtitle and title TextViews. inflate creates the tree from
 * item_offer_image_like_share and passes it to bind. bind resolves all six children by id in order
 * and either returns a fully populated instance or throws naming the first id it could not find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.brarivia.brarivia.R;

public final class OfferImageLikeShareItemBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * Field names differ from their ids: each of the first five views is looked up under an
     * offerImageItem-prefixed id.
     */
    public final View offerImageDimmer;

    public final ImageView offerImageView;

    public final MaterialButton likeButton;

    public final MaterialButton shareButton;

    public final TextView subtitleText;

    public final TextView titleText;

    private OfferImageLikeShareItemBinding(ConstraintLayout rootView,
                                           View offerImageDimmer, ImageView offerImageView,
                                           MaterialButton likeButton, MaterialButton shareButton,
                                           TextView subtitleText, TextView titleText) {
        this.rootView = rootView;
        this.offerImageDimmer = offerImageDimmer;
        this.offerImageView = offerImageView;
        this.likeButton = likeButton;
        this.shareButton = shareButton;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static OfferImageLikeShareItemBinding inflate(LayoutInflater inflater,
                                                         ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so bind receives the item's own root carrying parent's
        // layout params; it is added to parent only when attachToParent is true, and a null parent
        // then throws at addView.
        View root = inflater.inflate(R.layout.item_offer_image_like_share, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static OfferImageLikeShareItemBinding bind(View rootView) {
        int id;
        // A null lookup breaks out of this block to the throw, with id naming the missing child;
        // for example, with only offerImageItemShareButton absent, the message names it and the
        // subtitle and title are never searched.
        missingId: {
            id = R.id.offerImageItemDimmer;
            View offerImageDimmer = ViewBindings.findChildViewById(rootView, id);
            if (offerImageDimmer == null) {
                break missingId;
            }

            id = R.id.offerImageItemImageView;
            ImageView offerImageView = ViewBindings.findChildViewById(rootView, id);
            if (offerImageView == null) {
                break missingId;
            }

            id = R.id.offerImageItemLikeButton;
            MaterialButton likeButton = ViewBindings.findChildViewById(rootView, id);
            if (likeButton == null) {
                break missingId;
            }

            id = R.id.offerImageItemShareButton;
            MaterialButton shareButton = ViewBindings.findChildViewById(rootView, id);
            if (shareButton == null) {
                break missingId;
            }

            id = R.id.offerImageItemSubtitleTextView;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            // The title field comes from the generic title id, not an offerImageItem one.
            id = R.id.title;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the bound view is not a ConstraintLayout.
            return new OfferImageLikeShareItemBinding((ConstraintLayout) rootView, offerImageDimmer,
                    offerImageView, likeButton, shareButton, subtitleText, titleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
