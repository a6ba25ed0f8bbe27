/*
 * Declares typed access to the offer details screen: one final field for each view found in the
 * activity_offer_details layout, plus protected variable slots that a concrete subclass reads when
 * it runs its bindings. Instances come from the static inflate methods. These pass the layout
 * resource to ViewDataBinding.inflateInternal, which builds the concrete subclass and calls the
 * protected constructor with every view already resolved. Plain views, Compose hosts, a fragment
 * container and bindings for included layouts sit side by side, so callers reach any section of
 * the screen through one object.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.brarivia.brarivia.model.search.Offer;

import java.util.Date;

/**
 * Abstract because variable setters and executeBindings belong to the subclass, so callers can
 * hold this type without naming the subclass.
 */
public abstract class ActivityOfferDetailsBinding extends ViewDataBinding {
  @NonNull
  public final View alternativeOffersDivider;

  @NonNull
  public final TextView alternativeOffersTitle;

  /**
   * ComposeView fields like this one are View hosts for Jetpack Compose content. The binding holds
   * only the host, and what it shows is set through ComposeView.setContent.
   */
  @NonNull
  public final ComposeView amenitiesComposeView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final View aroundYouDivider;

  /**
   * A FragmentContainerView holds a fragment's view rather than plain children, so what appears
   * here is managed through a FragmentManager, not through this binding.
   */
  @NonNull
  public final FragmentContainerView calendarFragment;

  @NonNull
  public final ComposeView cancellationOverviewComposeView;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  /**
   * Fields typed as another binding class, like this one, wrap included layouts. Views inside the
   * include are reached through that nested binding's own fields.
   */
  @NonNull
  public final AroundYouSectionBinding componentAroundYou;

  @NonNull
  public final GuestInformationBinding componentGuestInformation;

  @NonNull
  public final CtaCardBinding ctaLayout;

  @NonNull
  public final ComposeView ecoComposeView;

  @NonNull
  public final ErrorBinding errorLayout;

  @NonNull
  public final ComposeView floorPlanComposeView;

  @NonNull
  public final View guestInformationDivider;

  @NonNull
  public final ComposeView helpSectionComposeView;

  @NonNull
  public final HouseRulesBinding houseRules;

  @NonNull
  public final View houseRulesDivider;

  @NonNull
  public final ComposeView imageCarouselComposeView;

  @NonNull
  public final ComposeView multiUnitComposeView;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final PropertyOverviewBinding offerCharacteristics;

  @NonNull
  public final ConstraintLayout offerContentLayout;

  @NonNull
  public final ComposeView descriptionComposeView;

  @NonNull
  public final ConstraintLayout offerDetailsLayout;

  @NonNull
  public final ComposeView offerDiscountComposeView;

  @NonNull
  public final ComposeView headerComposeView;

  @NonNull
  public final OfferLoadingBinding offerLoadingLayout;

  @NonNull
  public final ComposeView offerTagsComposeView;

  @NonNull
  public final View overviewDivider;

  @NonNull
  public final PaymentMethodsBinding paymentMethods;

  @NonNull
  public final View paymentMethodsDivider;

  @NonNull
  public final ComposeView priceOverviewComposeView;

  @NonNull
  public final TextView propertyTitle;

  @NonNull
  public final ComposeView providerInformationComposeView;

  @NonNull
  public final ComposeView reviewHighlightsComposeView;

  @NonNull
  public final ComposeView reviewsComposeView;

  @NonNull
  public final ComposeView roomsComposeView;

  /**
   * Stored as its own field. The root returned by getRoot() comes from the _root argument given to
   * ViewDataBinding, and this class does not tie the two together.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AlternativeOffersBinding rowAlternativeOffersApartments;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * These fields hold data binding variables, read by the concrete subclass when bindings run.
   */
  protected Offer offer;

  /**
   * Java defaults apply until a value is assigned: the booleans start false and the dates and
   * listener start null. Binding code must therefore cope with nulls on the first pass.
   */
  protected boolean flagged;

  protected Date checkInDate;

  protected Date checkOutDate;

  protected View.OnClickListener backClickListener;

  protected boolean expanded;

  protected boolean showReviews;

  protected ActivityOfferDetailsBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull View alternativeOffersDivider,
      @NonNull TextView alternativeOffersTitle,
      @NonNull ComposeView amenitiesComposeView,
      @NonNull AppBarLayout appBarLayout,
      @NonNull View aroundYouDivider,
      @NonNull FragmentContainerView calendarFragment,
      @NonNull ComposeView cancellationOverviewComposeView,
      @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull AroundYouSectionBinding componentAroundYou,
      @NonNull GuestInformationBinding componentGuestInformation,
      @NonNull CtaCardBinding ctaLayout,
      @NonNull ComposeView ecoComposeView,
      @NonNull ErrorBinding errorLayout,
      @NonNull ComposeView floorPlanComposeView,
      @NonNull View guestInformationDivider,
      @NonNull ComposeView helpSectionComposeView,
      @NonNull HouseRulesBinding houseRules,
      @NonNull View houseRulesDivider,
      @NonNull ComposeView imageCarouselComposeView,
      @NonNull ComposeView multiUnitComposeView,
      @NonNull NestedScrollView nestedScrollView,
      @NonNull PropertyOverviewBinding offerCharacteristics,
      @NonNull ConstraintLayout offerContentLayout,
      @NonNull ComposeView descriptionComposeView,
      @NonNull ConstraintLayout offerDetailsLayout,
      @NonNull ComposeView offerDiscountComposeView,
      @NonNull ComposeView headerComposeView,
      @NonNull OfferLoadingBinding offerLoadingLayout,
      @NonNull ComposeView offerTagsComposeView,
      @NonNull View overviewDivider,
      @NonNull PaymentMethodsBinding paymentMethods,
      @NonNull View paymentMethodsDivider,
      @NonNull ComposeView priceOverviewComposeView,
      @NonNull TextView propertyTitle,
      @NonNull ComposeView providerInformationComposeView,
      @NonNull ComposeView reviewHighlightsComposeView,
      @NonNull ComposeView reviewsComposeView,
      @NonNull ComposeView roomsComposeView,
      @NonNull CoordinatorLayout rootView,
      @NonNull AlternativeOffersBinding rowAlternativeOffersApartments,
      @NonNull MaterialToolbar toolbar) {
    // super must run first, since it records the binding component and the root and sizes the
    // per-field listener table from _localFieldCount.
    super(_bindingComponent, _root, _localFieldCount);
    this.alternativeOffersDivider = alternativeOffersDivider;
    this.alternativeOffersTitle = alternativeOffersTitle;
    this.amenitiesComposeView = amenitiesComposeView;
    this.appBarLayout = appBarLayout;
    this.aroundYouDivider = aroundYouDivider;
    this.calendarFragment = calendarFragment;
    this.cancellationOverviewComposeView = cancellationOverviewComposeView;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.componentAroundYou = componentAroundYou;
    this.componentGuestInformation = componentGuestInformation;
    this.ctaLayout = ctaLayout;
    this.ecoComposeView = ecoComposeView;
    this.errorLayout = errorLayout;
    this.floorPlanComposeView = floorPlanComposeView;
    this.guestInformationDivider = guestInformationDivider;
    this.helpSectionComposeView = helpSectionComposeView;
    this.houseRules = houseRules;
    this.houseRulesDivider = houseRulesDivider;
    this.imageCarouselComposeView = imageCarouselComposeView;
    this.multiUnitComposeView = multiUnitComposeView;
    this.nestedScrollView = nestedScrollView;
    this.offerCharacteristics = offerCharacteristics;
    this.offerContentLayout = offerContentLayout;
    this.descriptionComposeView = descriptionComposeView;
    this.offerDetailsLayout = offerDetailsLayout;
    this.offerDiscountComposeView = offerDiscountComposeView;
    this.headerComposeView = headerComposeView;
    this.offerLoadingLayout = offerLoadingLayout;
    this.offerTagsComposeView = offerTagsComposeView;
    this.overviewDivider = overviewDivider;
    this.paymentMethods = paymentMethods;
    this.paymentMethodsDivider = paymentMethodsDivider;
    this.priceOverviewComposeView = priceOverviewComposeView;
    this.propertyTitle = propertyTitle;
    this.providerInformationComposeView = providerInformationComposeView;
    this.reviewHighlightsComposeView = reviewHighlightsComposeView;
    this.reviewsComposeView = reviewsComposeView;
    this.roomsComposeView = roomsComposeView;
    this.rootView = rootView;
    this.rowAlternativeOffersApartments = rowAlternativeOffersApartments;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityOfferDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses whatever component was set through DataBindingUtil.setDefaultComponent, which may be
    // null. Binding adapters that need a component therefore resolve it from that global setting.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and attachToRoot false, so the root is created detached and its
   * layout_ attributes are not resolved against a parent. The caller places getRoot() itself, for
   * example through setContentView.
   */
  @NonNull
  @Deprecated
  public static ActivityOfferDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // inflateInternal is generic and returns the concrete subclass registered for this layout,
    // which is assigned here to this abstract type.
    return ViewDataBinding.inflateInternal(inflater, com.brarivia.brarivia.R.layout.activity_offer_details, null, false, bindingComponent);
  }
}
