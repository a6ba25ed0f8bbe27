/*
 * Combines every activity-level injector interface into one abstract type, together with Hilt's
 * ActivityComponent and the Hilt entry points for ViewModel factories and fragment component
 * builders. It declares no members of its own, so all of its inject methods come from the listed
 * interfaces. A concrete subclass therefore has to implement every one of them. Two injectors are
 * named by full package rather than imported: the v2 GalleryInjector and AutoCompleteInjector.
 */
package com.brarivia.brarivia;

import com.brarivia.brarivia.login.LoginActivityInjector;
import com.brarivia.brarivia.ui.ActivityInjector;
import com.brarivia.brarivia.ui.booking.add.AddBookingInjector;
import com.brarivia.brarivia.ui.booking.cancellation.CancellationInjector;
import com.brarivia.brarivia.ui.booking.review.ReviewInjector;
import com.brarivia.brarivia.ui.checkout.CheckoutInjector;
import com.brarivia.brarivia.ui.details.OfferDetailsInjector;
import com.brarivia.brarivia.ui.details.OfferPoiMapInjector;
import com.brarivia.brarivia.ui.details.reviews.ReviewsInjector;
import com.brarivia.brarivia.ui.gallery.FullScreenImageInjector;
import com.brarivia.brarivia.ui.gallery.ImageListGalleryInjector;
import com.brarivia.brarivia.ui.map.MapScreenInjector;
import com.brarivia.brarivia.ui.onboarding.OnboardingActivityInjector;
import com.brarivia.brarivia.ui.profile.FaqActivityInjector;
import com.brarivia.brarivia.ui.profile.FeedbackActivityInjector;
import com.brarivia.brarivia.ui.profile.LicensesActivityInjector;
import com.brarivia.brarivia.ui.profile.debugger.DeveloperConsoleActivityInjector;
import com.brarivia.brarivia.ui.settings.Settings2ActivityInjector;
import com.brarivia.brarivia.ui.splash.StartActivityInjector;
import com.brarivia.brarivia.ui.trip.input.createtrip.CreateTripActivityInjector;
import com.brarivia.brarivia.ui.trip.input.renametrip.RenameTripActivityInjector;
import com.brarivia.brarivia.ui.trip.input.username.UserNameInputActivityInjector;
import com.brarivia.brarivia.ui.webview.WebViewInjector;

/**
 * An activity's injector interface must be in this list for its inject method to exist on the
 * activity-scope type. Removing an entry drops that method. Two interfaces that declare the same
 * method signature merge into a single abstract method.
 */
public abstract class ActivityBase implements LoginActivityInjector,
        ActivityInjector,
        AddBookingInjector,
        CancellationInjector,
        ReviewInjector,
        CheckoutInjector,
        OfferDetailsInjector,
        OfferPoiMapInjector,
        ReviewsInjector,
        FullScreenImageInjector,
        ImageListGalleryInjector,
        com.brarivia.brarivia.ui.gallery.v2.GalleryInjector,
        MapScreenInjector,
        OnboardingActivityInjector,
        FaqActivityInjector,
        FeedbackActivityInjector,
        LicensesActivityInjector,
        DeveloperConsoleActivityInjector,
        Settings2ActivityInjector,
        StartActivityInjector,
        CreateTripActivityInjector,
        RenameTripActivityInjector,
        UserNameInputActivityInjector,
        WebViewInjector,
        com.brarivia.brarivia.ui.autocomplete.AutoCompleteInjector,
        dagger.hilt.android.components.ActivityComponent,
        dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint,
        dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
        dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint,
        dagger.hilt.internal.GeneratedComponent {}
