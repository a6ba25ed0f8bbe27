/*
 * Generic in all three arguments, so callers choose the offer, position and view types.
 */
package callbacks;

/**
 * Called when a photo of an offer is tapped, with the offer, the photo's position and the view
 * that shows the photos.
 */
public interface OfferPhotoCallback<T, P, V> {
    void accept(T item, P position, V view);
}
