/*
 * Binds the booking detail fragment layout: a CoordinatorLayout root with an app bar, collapsing
 * toolbar, image and toolbar, a NestedScrollView, three ComposeView hosts and eight included
 * sections. inflate builds the tree from R.layout.fragment_booking_detail and hands its root to
 * bind. bind resolves each child by ID in declaration order and wraps every included section in
 * its own binding; the payment section goes through BookingPaymentBinding.bind. It then either
 * calls the private constructor with all seventeen arguments or throws a NullPointerException
 * naming the first ID it could not find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.brarivia.brarivia.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentBookingDetailBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView apartmentImageView;

  @NonNull
  public final AppBarLayout bookingDetailsAppBar;

  @NonNull
  public final CollapsingToolbarLayout bookingDetailsCollapsingToolbar;

  @NonNull
  public final MaterialToolbar bookingDetailsToolbar;

  /**
   * Included sections are held as their own binding objects, so their inner views are reached
   * through them, for example componentBookingDetailPayment.paymentTotal.
   */
  @NonNull
  public final AddressMapBinding componentBookingDetailAddress;

  @NonNull
  public final CheckInInfoBinding componentBookingDetailCheckInInfo;

  @NonNull
  public final CheckInOutBinding2 componentBookingDetailDates;

  @NonNull
  public final OfferInfoBinding componentBookingDetailOfferInfo;

  @NonNull
  public final BookingPaymentBinding componentBookingDetailPayment;

  @NonNull
  public final ReservationInfoBinding componentBookingDetailReservationInfo;

  @NonNull
  public final CancelBookingBinding componentBookingDetailSupport;

  @NonNull
  public final CustomerServiceBinding componentCustomerService;

  /**
   * bind only checks that this ComposeView exists, like the two review hosts below; this binding
   * sets no Compose content on any of them.
   */
  @NonNull
  public final ComposeView failedPaymentComposeView;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final ComposeView pendingReviewComposeView;

  @NonNull
  public final ComposeView submittedReviewComposeView;

  /**
   * Private: bind is the only caller, and it passes only views it has found, so every field is
   * non-null once built.
   */
  private FragmentBookingDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView apartmentImageView, @NonNull AppBarLayout bookingDetailsAppBar,
      @NonNull CollapsingToolbarLayout bookingDetailsCollapsingToolbar,
      @NonNull MaterialToolbar bookingDetailsToolbar,
      @NonNull AddressMapBinding componentBookingDetailAddress,
      @NonNull CheckInInfoBinding componentBookingDetailCheckInInfo,
      @NonNull CheckInOutBinding2 componentBookingDetailDates,
      @NonNull OfferInfoBinding componentBookingDetailOfferInfo,
      @NonNull BookingPaymentBinding componentBookingDetailPayment,
      @NonNull ReservationInfoBinding componentBookingDetailReservationInfo,
      @NonNull CancelBookingBinding componentBookingDetailSupport,
      @NonNull CustomerServiceBinding componentCustomerService,
      @NonNull ComposeView failedPaymentComposeView, @NonNull NestedScrollView nestedScrollView,
      @NonNull ComposeView pendingReviewComposeView,
      @NonNull ComposeView submittedReviewComposeView) {
    // Plain assignments only; no view is read or changed here, so building the binding has no
    // effect on the view tree.
    this.rootView = rootView;
    this.apartmentImageView = apartmentImageView;
    this.bookingDetailsAppBar = bookingDetailsAppBar;
    this.bookingDetailsCollapsingToolbar = bookingDetailsCollapsingToolbar;
    this.bookingDetailsToolbar = bookingDetailsToolbar;
    this.componentBookingDetailAddress = componentBookingDetailAddress;
    this.componentBookingDetailCheckInInfo = componentBookingDetailCheckInInfo;
    this.componentBookingDetailDates = componentBookingDetailDates;
    this.componentBookingDetailOfferInfo = componentBookingDetailOfferInfo;
    this.componentBookingDetailPayment = componentBookingDetailPayment;
    this.componentBookingDetailReservationInfo = componentBookingDetailReservationInfo;
    this.componentBookingDetailSupport = componentBookingDetailSupport;
    this.componentCustomerService = componentCustomerService;
    this.failedPaymentComposeView = failedPaymentComposeView;
    this.nestedScrollView = nestedScrollView;
    this.pendingReviewComposeView = pendingReviewComposeView;
    this.submittedReviewComposeView = submittedReviewComposeView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the root with the CoordinatorLayout type that bind cast it to.
    return rootView;
  }

  @NonNull
  public static FragmentBookingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is this layout's own root; attaching, when asked,
    // is done separately below.
    View root = inflater.inflate(R.layout.fragment_booking_detail, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, despite its @Nullable mark.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookingDetailBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup leaves this labeled block with id holding the failing ID. Lookups run in
    // declaration order, so with both apartmentImageView and nestedScrollView missing, the message
    // names apartmentImageView, and nothing after the first failure is looked up.
    missingId: {
      id = R.id.apartmentImageView;
      // A view that exists under this ID but has another type fails this cast with
      // ClassCastException rather than the missing-ID error. The same holds for every cast lookup
      // below.
      ImageView apartmentImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (apartmentImageView == null) {
        break missingId;
      }

      id = R.id.bookingDetailsAppBar;
      AppBarLayout bookingDetailsAppBar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (bookingDetailsAppBar == null) {
        break missingId;
      }

      id = R.id.bookingDetailsCollapsingToolbar;
      CollapsingToolbarLayout bookingDetailsCollapsingToolbar = (CollapsingToolbarLayout) ViewBindings.findChildViewById(rootView, id);
      if (bookingDetailsCollapsingToolbar == null) {
        break missingId;
      }

      id = R.id.bookingDetailsToolbar;
      MaterialToolbar bookingDetailsToolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
      if (bookingDetailsToolbar == null) {
        break missingId;
      }

      // Included sections are found as plain Views by the include's ID and then wrapped; checks on
      // their inner children happen in the nested bind call.
      id = R.id.component_booking_detail_address;
      View componentBookingDetailAddress = ViewBindings.findChildViewById(rootView, id);
      if (componentBookingDetailAddress == null) {
        break missingId;
      }
      // Each wrap call runs its own lookups at once, so a failure inside an included section
      // aborts this bind before any later ID is checked.
      AddressMapBinding binding_componentBookingDetailAddress = AddressMapBinding.bind(componentBookingDetailAddress);

      id = R.id.component_booking_detail_check_in_info;
      View componentBookingDetailCheckInInfo = ViewBindings.findChildViewById(rootView, id);
      if (componentBookingDetailCheckInInfo == null) {
        break missingId;
      }
      CheckInInfoBinding binding_componentBookingDetailCheckInInfo = CheckInInfoBinding.bind(componentBookingDetailCheckInInfo);

      id = R.id.component_booking_detail_dates;
      View componentBookingDetailDates = ViewBindings.findChildViewById(rootView, id);
      if (componentBookingDetailDates == null) {
        break missingId;
      }
      CheckInOutBinding2 binding_componentBookingDetailDates = CheckInOutBinding2.bind(componentBookingDetailDates);

      id = R.id.component_booking_detail_offer_info;
      View componentBookingDetailOfferInfo = ViewBindings.findChildViewById(rootView, id);
      if (componentBookingDetailOfferInfo == null) {
        break missingId;
      }
      OfferInfoBinding binding_componentBookingDetailOfferInfo = OfferInfoBinding.bind(componentBookingDetailOfferInfo);

      // BookingPaymentBinding.bind casts this view to ConstraintLayout and requires six children
      // of its own. If one is absent, the exception comes from that call and names that child's
      // ID, not an ID from this layout.
      id = R.id.component_booking_detail_payment;
      View componentBookingDetailPayment = ViewBindings.findChildViewById(rootView, id);
      if (componentBookingDetailPayment == null) {
        break missingId;
      }
      BookingPaymentBinding binding_componentBookingDetailPayment = BookingPaymentBinding.bind(componentBookingDetailPayment);

      id = R.id.component_booking_detail_reservation_info;
      View componentBookingDetailReservationInfo = ViewBindings.findChildViewById(rootView, id);
      if (componentBookingDetailReservationInfo == null) {
        break missingId;
      }
      ReservationInfoBinding binding_componentBookingDetailReservationInfo = ReservationInfoBinding.bind(componentBookingDetailReservationInfo);

      id = R.id.component_booking_detail_support;
      View componentBookingDetailSupport = ViewBindings.findChildViewById(rootView, id);
      if (componentBookingDetailSupport == null) {
        break missingId;
      }
      CancelBookingBinding binding_componentBookingDetailSupport = CancelBookingBinding.bind(componentBookingDetailSupport);

      id = R.id.component_customer_service;
      View componentCustomerService = ViewBindings.findChildViewById(rootView, id);
      if (componentCustomerService == null) {
        break missingId;
      }
      CustomerServiceBinding binding_componentCustomerService = CustomerServiceBinding.bind(componentCustomerService);

      id = R.id.failedPaymentComposeView;
      ComposeView failedPaymentComposeView = (ComposeView) ViewBindings.findChildViewById(rootView, id);
      if (failedPaymentComposeView == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.pendingReviewComposeView;
      ComposeView pendingReviewComposeView = (ComposeView) ViewBindings.findChildViewById(rootView, id);
      if (pendingReviewComposeView == null) {
        break missingId;
      }

      id = R.id.submittedReviewComposeView;
      ComposeView submittedReviewComposeView = (ComposeView) ViewBindings.findChildViewById(rootView, id);
      if (submittedReviewComposeView == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly. Several share a type,
      // such as the three ComposeViews, so a swapped pair would still compile but put the wrong
      // view in a field.
      return new FragmentBookingDetailBinding((CoordinatorLayout) rootView, apartmentImageView,
          bookingDetailsAppBar, bookingDetailsCollapsingToolbar, bookingDetailsToolbar,
          binding_componentBookingDetailAddress, binding_componentBookingDetailCheckInInfo,
          binding_componentBookingDetailDates, binding_componentBookingDetailOfferInfo,
          binding_componentBookingDetailPayment, binding_componentBookingDetailReservationInfo,
          binding_componentBookingDetailSupport, binding_componentCustomerService,
          failedPaymentComposeView, nestedScrollView, pendingReviewComposeView,
          submittedReviewComposeView);
    }
    // Only reached through a break, so id is the first required ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    // The ID is resolved to its resource name so the message shows a layout ID rather than a bare
    // number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
