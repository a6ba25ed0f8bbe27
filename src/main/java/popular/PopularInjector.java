/*
 * The component that implements this sets the fragment's dependencies when inject is called with
 * the fragment.
 */
package popular;

import com.brarivia.brarivia.ui.home.popular.PopularOffersFragment;

/**
 * Injector interface of the fragment component (com.brarivia.brarivia.CompositeBase implements it):
 * home's popular offers inject themselves through it.
 */
public interface PopularInjector {
    void inject(PopularOffersFragment fragment);
}
