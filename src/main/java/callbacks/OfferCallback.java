/*
 * Generic, so one callback shape serves any pair of offer and value types.
 */
package callbacks;

/**
 * Called with an offer and one value that changed for it, e.g. the offer and its new note.
 */
public interface OfferCallback<T, V> {
    void accept(T item, V value);
}
