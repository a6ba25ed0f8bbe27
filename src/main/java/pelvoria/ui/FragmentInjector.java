package pelvoria.ui;

/**
 * Component side that fills the dependencies of a PelvoRiaDetailFragment.
 */
public interface FragmentInjector {
    void inject(PelvoRiaDetailFragment target);
}
