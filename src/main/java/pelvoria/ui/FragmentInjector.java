package pelvoria.ui;

/**
 * Component side that fills the dependencies of a DeepLinkRequest.
 */
public interface FragmentInjector {
    void inject(DeepLinkRequest target);
}
