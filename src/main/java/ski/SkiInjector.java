package ski;

/**
 * Injector interface of the fragment component (com.brarivia.brarivia.CompositeBase implements it). No
 * class injects itself through it, so it declares no inject method.
 */
public interface SkiInjector {
}
