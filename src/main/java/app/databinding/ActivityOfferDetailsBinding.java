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
 * Abstract data binding for R.layout.activity_offer_details; a concrete subclass fills these views
 * and variables.
 */
public abstract class ActivityOfferDetailsBinding extends ViewDataBinding {
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final PropertyOverviewBinding offerCharacteristics;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ComposeView rulesCompose;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final ComposeView highlightsCompose;

  @NonNull
  public final ComposeView faqCompose;

  @NonNull
  public final OfferLoadingBinding headerSection;

  @NonNull
  public final ComposeView policiesCompose;

  @NonNull
  public final View spacerView;

  @NonNull
  public final PaymentMethodsBinding offerHeader;

  @NonNull
  public final View dividerView;

  @NonNull
  public final ComposeView calendarCompose;

  @NonNull
  public final TextView priceTextView;

  @NonNull
  public final ComposeView mapCompose;

  @NonNull
  public final ComposeView hostCompose;

  @NonNull
  public final ComposeView extrasCompose;

  @NonNull
  public final ComposeView summaryCompose;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final AlternativeOffersBinding toolbarSection;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final View headerDivider;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final ComposeView headerCompose;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final View scrimView;

  @NonNull
  public final FragmentContainerView galleryContainer;

  @NonNull
  public final ComposeView photosCompose;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final AroundYouSectionBinding priceBreakdownSection;

  @NonNull
  public final GuestInformationBinding amenitiesSection;

  @NonNull
  public final CtaCardBinding reviewsSection;

  @NonNull
  public final ComposeView reviewsCompose;

  @NonNull
  public final ErrorBinding hostSection;

  @NonNull
  public final ComposeView locationCompose;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final ComposeView bookingCompose;

  @NonNull
  public final HouseRulesBinding gallerySection;

  @NonNull
  public final View footerDivider;

  @NonNull
  public final ComposeView footerCompose;

  @NonNull
  public final ComposeView cancellationCompose;

  /**
   * The m-prefixed fields hold data binding variables, read by the concrete subclass when bindings
   * run.
   */
  protected Offer mOffer;

  protected boolean mIsFavorite;

  protected Date mCheckInDate;

  protected Date mCheckOutDate;

  protected View.OnClickListener mClickListener;

  protected boolean mIsLoading;

  protected boolean mHasError;

  /**
   * Arguments are taken in a different order from the field declarations, so callers must match
   * this parameter list exactly, not the field order.
   */
  protected ActivityOfferDetailsBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull View headerDivider, @NonNull TextView titleTextView,
      @NonNull ComposeView headerCompose, @NonNull AppBarLayout appBarLayout,
      @NonNull View scrimView, @NonNull FragmentContainerView galleryContainer,
      @NonNull ComposeView photosCompose, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull AroundYouSectionBinding priceBreakdownSection,
      @NonNull GuestInformationBinding amenitiesSection,
      @NonNull CtaCardBinding reviewsSection, @NonNull ComposeView reviewsCompose,
      @NonNull ErrorBinding hostSection, @NonNull ComposeView locationCompose,
      @NonNull View bottomDivider, @NonNull ComposeView bookingCompose,
      @NonNull HouseRulesBinding gallerySection, @NonNull View footerDivider,
      @NonNull ComposeView footerCompose, @NonNull ComposeView cancellationCompose,
      @NonNull NestedScrollView scrollView,
      @NonNull PropertyOverviewBinding offerCharacteristics,
      @NonNull ConstraintLayout contentLayout, @NonNull ComposeView rulesCompose,
      @NonNull ConstraintLayout bottomLayout, @NonNull ComposeView highlightsCompose,
      @NonNull ComposeView faqCompose, @NonNull OfferLoadingBinding headerSection,
      @NonNull ComposeView policiesCompose, @NonNull View spacerView,
      @NonNull PaymentMethodsBinding offerHeader, @NonNull View dividerView,
      @NonNull ComposeView calendarCompose, @NonNull TextView priceTextView,
      @NonNull ComposeView mapCompose, @NonNull ComposeView hostCompose,
      @NonNull ComposeView extrasCompose, @NonNull ComposeView summaryCompose,
      @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull AlternativeOffersBinding toolbarSection, @NonNull MaterialToolbar toolbar) {
    // The superclass must be constructed first; the view fields are only assigned afterwards.
    super(_bindingComponent, _root, _localFieldCount);
    this.scrollView = scrollView;
    this.offerCharacteristics = offerCharacteristics;
    this.contentLayout = contentLayout;
    this.rulesCompose = rulesCompose;
    this.bottomLayout = bottomLayout;
    this.highlightsCompose = highlightsCompose;
    this.faqCompose = faqCompose;
    this.headerSection = headerSection;
    this.policiesCompose = policiesCompose;
    this.spacerView = spacerView;
    this.offerHeader = offerHeader;
    this.dividerView = dividerView;
    this.calendarCompose = calendarCompose;
    this.priceTextView = priceTextView;
    this.mapCompose = mapCompose;
    this.hostCompose = hostCompose;
    this.extrasCompose = extrasCompose;
    this.summaryCompose = summaryCompose;
    this.coordinatorLayout = coordinatorLayout;
    this.toolbarSection = toolbarSection;
    this.toolbar = toolbar;
    this.headerDivider = headerDivider;
    this.titleTextView = titleTextView;
    this.headerCompose = headerCompose;
    this.appBarLayout = appBarLayout;
    this.scrimView = scrimView;
    this.galleryContainer = galleryContainer;
    this.photosCompose = photosCompose;
    this.collapsingToolbar = collapsingToolbar;
    this.priceBreakdownSection = priceBreakdownSection;
    this.amenitiesSection = amenitiesSection;
    this.reviewsSection = reviewsSection;
    this.reviewsCompose = reviewsCompose;
    this.hostSection = hostSection;
    this.locationCompose = locationCompose;
    this.bottomDivider = bottomDivider;
    this.bookingCompose = bookingCompose;
    this.gallerySection = gallerySection;
    this.footerDivider = footerDivider;
    this.footerCompose = footerCompose;
    this.cancellationCompose = cancellationCompose;
  }

  /**
   * Uses the default binding component set on DataBindingUtil, which may be null.
   */
  @NonNull
  public static ActivityOfferDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOfferDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflated with no parent and not attached, so the caller must set the returned root as
    // content or add it.
    return ViewDataBinding.inflateInternal(inflater, com.brarivia.brarivia.R.layout.activity_offer_details, null, false, bindingComponent);
  }
}
