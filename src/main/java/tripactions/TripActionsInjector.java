/*
 * Java interface the fragment component implements so TripDetailsFragment can receive its injected
 * fields.
 */
package tripactions;

/**
 * Injector interface of the fragment component (com.brarivia.brarivia.CompositeBase implements it); the
 * Hilt base casts the component to this type to inject.
 */
public interface TripActionsInjector {
    void inject(com.brarivia.brarivia.ui.trip.details.TripDetailsFragment fragment);
}
